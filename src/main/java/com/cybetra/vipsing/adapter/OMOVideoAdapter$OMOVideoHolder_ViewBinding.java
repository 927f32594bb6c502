/*
 * Fills OMOVideoHolder's name and time text fields from its item view and clears them again. The
 * constructor passes each id and a field description to c_2 and assigns the results. unbind nulls
 * both fields and the target, so a second call throws.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class OMOVideoAdapter$OMOVideoHolder_ViewBinding implements Unbinder {
  public OMOVideoAdapter.OMOVideoHolder target;

  @UiThread
  public OMOVideoAdapter$OMOVideoHolder_ViewBinding(OMOVideoAdapter.OMOVideoHolder target,
      View source) {
    this.target = target;

    target.tv_video_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_video_name, "field 'tv_video_name'"), R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_video_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_video_time, "field 'tv_video_time'"), R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OMOVideoAdapter.OMOVideoHolder target = this.target;
    // A null target marks bindings already cleared; unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then the holder's fields are nulled.
    this.target = null;

    target.tv_video_name = null;
    target.tv_video_time = null;
  }
}
