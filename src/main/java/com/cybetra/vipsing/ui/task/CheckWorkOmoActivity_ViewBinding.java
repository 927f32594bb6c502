/*
 * Connects the four view fields of CheckWorkOmoActivity to views under a source view and clears
 * them on unbind. It has to run after the layout is inflated, since each lookup needs its id
 * present with the expected type.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class CheckWorkOmoActivity_ViewBinding implements Unbinder {
  public CheckWorkOmoActivity target;

  @UiThread
  public CheckWorkOmoActivity_ViewBinding(CheckWorkOmoActivity target, View source) {
    this.target = target;

    target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // This screen's commit view is checked as a Button, not a TextView.
    target.view_commit = Utils.findRequiredViewAsType(source, R.id.view_commit, "field 'view_commit'", Button.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckWorkOmoActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTasktitle = null;
    target.recyclerview = null;
    target.view_commit = null;
    target.view_line = null;
  }
}
