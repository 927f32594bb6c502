/*
 * Copies four views of the notice screen, found by resource id in the given root view, into the
 * activity's public fields, and nulls those fields again on unbind. The constructor is meant for
 * the UI thread, and each id must exist in the layout with the expected view type. Unbind may run
 * only once, because it clears the target first and a second call throws.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NoticeRewardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here marks the binding as already released.
   */
  public NoticeRewardActivity target;

  @UiThread
  public NoticeRewardActivity_ViewBinding(NoticeRewardActivity target, View source) {
    this.target = target;

    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nodata = null;
    target.rl_nodata = null;
    target.swipeRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
