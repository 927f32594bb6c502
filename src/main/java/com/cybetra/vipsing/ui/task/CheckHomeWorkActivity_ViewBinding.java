/*
 * Connects the four view fields of CheckHomeWorkActivity to views found under a source view, and
 * sets them back to null on unbind. Binding has to run after the layout is inflated, because each
 * lookup needs its id present with the expected type.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class CheckHomeWorkActivity_ViewBinding implements Unbinder {
  public CheckHomeWorkActivity target;

  @UiThread
  public CheckHomeWorkActivity_ViewBinding(CheckHomeWorkActivity target, View source) {
    this.target = target;

    target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.view_commit = Utils.findRequiredViewAsType(source, R.id.view_commit, "field 'view_commit'", TextView.class);
    // view_line is bound as a plain View, so its type is not checked.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckHomeWorkActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws. Each binding
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTasktitle = null;
    target.recyclerview = null;
    target.view_commit = null;
    target.view_line = null;
  }
}
