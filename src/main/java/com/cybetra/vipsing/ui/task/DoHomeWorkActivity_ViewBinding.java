/*
 * Connects a DoHomeWorkActivity to its inflated layout. The constructor finds the title text,
 * commit text view and list by id and stores them in the activity's fields. It also sends clicks
 * on the commit and back views to the activity's onClickListen through debouncing listeners.
 * unbind reverses each of these steps.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class DoHomeWorkActivity_ViewBinding implements Unbinder {
  public DoHomeWorkActivity target;

  public View viewCommit;

  public View viewBack;

  @UiThread
  public DoHomeWorkActivity_ViewBinding(final DoHomeWorkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
    // The commit view is kept both as a typed field on the activity and as a raw view here, so
    // unbind can detach its listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.view_commit, "field 'view_commit' and method 'onClickListen'");
    target.view_commit = Utils.castView(view, R.id.view_commit, "field 'view_commit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListen(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickListen'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListen(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoHomeWorkActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here and never touches
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTasktitle = null;
    target.view_commit = null;
    target.recyclerview = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
