/*
 * Binds SingDanceTwoHolder's six view fields to ids in its layout and clears them on unbind,
 * following the same ButterKnife pattern as the other holder's binding.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class SingDanceMenuAdapter$SingDanceTwoHolder_ViewBinding implements Unbinder {
  public SingDanceMenuAdapter.SingDanceTwoHolder target;

  @UiThread
  public SingDanceMenuAdapter$SingDanceTwoHolder_ViewBinding(SingDanceMenuAdapter.SingDanceTwoHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be in source and the view to be of the stated class. Both
    // holders' layouts must contain iv_smd_bg and iv_finger_motion, because each binding looks
    // them up.
    target.iv_smd_bg = Utils.castView(Utils.findRequiredView(source, R.id.iv_smd_bg, "field 'iv_smd_bg'"), R.id.iv_smd_bg, "field 'iv_smd_bg'", ImageView.class);
    target.tv_sdr_go = Utils.castView(Utils.findRequiredView(source, R.id.tv_sdr_go, "field 'tv_sdr_go'"), R.id.tv_sdr_go, "field 'tv_sdr_go'", TextView.class);
    target.iv_smd_newvideo = Utils.castView(Utils.findRequiredView(source, R.id.iv_smd_newvideo, "field 'iv_smd_newvideo'"), R.id.iv_smd_newvideo, "field 'iv_smd_newvideo'", ImageView.class);
    target.iv_smd_lock = Utils.castView(Utils.findRequiredView(source, R.id.iv_smd_lock, "field 'iv_smd_lock'"), R.id.iv_smd_lock, "field 'iv_smd_lock'", ImageView.class);
    target.iv_smd_lock_bg = Utils.castView(Utils.findRequiredView(source, R.id.iv_smd_lock_bg, "field 'iv_smd_lock_bg'"), R.id.iv_smd_lock_bg, "field 'iv_smd_lock_bg'", ImageView.class);
    target.iv_finger_motion = Utils.castView(Utils.findRequiredView(source, R.id.iv_finger_motion, "field 'iv_finger_motion'"), R.id.iv_finger_motion, "field 'iv_finger_motion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingDanceMenuAdapter.SingDanceTwoHolder target = this.target;
    // target is cleared before the fields are nulled, so any further unbind call throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_smd_bg = null;
    target.tv_sdr_go = null;
    target.iv_smd_newvideo = null;
    target.iv_smd_lock = null;
    target.iv_smd_lock_bg = null;
    target.iv_finger_motion = null;
  }
}
