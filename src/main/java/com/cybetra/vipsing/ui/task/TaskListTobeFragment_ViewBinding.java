/*
 * Binds TaskListTobeFragment's view fields to views found by id in a source layout and sends
 * clicks on both tab labels to the fragment's onClick. The constructor fills every field and
 * attaches both listeners. unbind undoes this by nulling the fields and detaching the two
 * listeners, and it may run only once.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TaskListTobeFragment_ViewBinding implements Unbinder {
  public TaskListTobeFragment target;

  /**
   * Kept so that unbind can remove the system tab's click listener.
   */
  public View view1;

  /**
   * Kept for the same purpose for the OMO tab.
   */
  public View view2;

  @UiThread
  public TaskListTobeFragment_ViewBinding(final TaskListTobeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.srlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'srlayout'", SwipeRefreshLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.ll_classtype = Utils.findRequiredViewAsType(source, R.id.ll_classtype, "field 'll_classtype'", LinearLayout.class);
    // The system tab label is looked up once, cast to TextView for the field, and kept in view1
    // for its listener.
    view = Utils.findRequiredView(source, R.id.tv_classtype_system, "field 'tv_classtype_system' and method 'onClick'");
    target.tv_classtype_system = Utils.castView(view, R.id.tv_classtype_system, "field 'tv_classtype_system'", TextView.class);
    view1 = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classtype_omo, "field 'tv_classtype_omo' and method 'onClick'");
    target.tv_classtype_omo = Utils.castView(view, R.id.tv_classtype_omo, "field 'tv_classtype_omo'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListTobeFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
    target.srlayout = null;
    // iv_nodata is reset to null here, so the fragment drops that reference after unbind.
    target.iv_nodata = null;
    target.tv_nodata = null;
    target.rl_nodata = null;
    target.ll_classtype = null;
    target.tv_classtype_system = null;
    target.tv_classtype_omo = null;

    // Detaching the listeners releases the anonymous listener classes, which hold a reference to
    // target.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
