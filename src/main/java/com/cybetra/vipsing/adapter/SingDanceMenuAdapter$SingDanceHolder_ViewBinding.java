/*
 * Connects SingDanceHolder's view fields to the views in its item layout and releases them again,
 * following the ButterKnife binding pattern. The constructor looks up each id in source and
 * assigns the view to the matching field. unbind drops the held target and nulls every field, and
 * may be called only once per binding.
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

public class SingDanceMenuAdapter$SingDanceHolder_ViewBinding implements Unbinder {
  public SingDanceMenuAdapter.SingDanceHolder target;

  @UiThread
  public SingDanceMenuAdapter$SingDanceHolder_ViewBinding(SingDanceMenuAdapter.SingDanceHolder target, View source) {
    this.target = target;

    // findRequiredView fails, naming the field, when the id is absent from source, and castView
    // does the same when the view is not of the given class. A layout mismatch therefore surfaces
    // here rather than as a null later.
    target.iv_smd_bg = Utils.castView(Utils.findRequiredView(source, R.id.iv_smd_bg, "field 'iv_smd_bg'"), R.id.iv_smd_bg, "field 'iv_smd_bg'", ImageView.class);
    target.iv_smd_start1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_smd_start1, "field 'iv_smd_start1'"), R.id.iv_smd_start1, "field 'iv_smd_start1'", ImageView.class);
    target.iv_smd_start2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_smd_start2, "field 'iv_smd_start2'"), R.id.iv_smd_start2, "field 'iv_smd_start2'", ImageView.class);
    target.iv_smd_start3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_smd_start3, "field 'iv_smd_start3'"), R.id.iv_smd_start3, "field 'iv_smd_start3'", ImageView.class);
    target.tv_info = Utils.castView(Utils.findRequiredView(source, R.id.tv_info, "field 'tv_info'"), R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_sdm_mycreation = Utils.castView(Utils.findRequiredView(source, R.id.tv_sdm_mycreation, "field 'tv_sdm_mycreation'"), R.id.tv_sdm_mycreation, "field 'tv_sdm_mycreation'", TextView.class);
    target.iv_sdm_viewreport = Utils.castView(Utils.findRequiredView(source, R.id.iv_sdm_viewreport, "field 'iv_sdm_viewreport'"), R.id.iv_sdm_viewreport, "field 'iv_sdm_viewreport'", TextView.class);
    target.iv_finger_motion = Utils.castView(Utils.findRequiredView(source, R.id.iv_finger_motion, "field 'iv_finger_motion'"), R.id.iv_finger_motion, "field 'iv_finger_motion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingDanceMenuAdapter.SingDanceHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer references the views once it is unbound.
    target.iv_smd_bg = null;
    target.iv_smd_start1 = null;
    target.iv_smd_start2 = null;
    target.iv_smd_start3 = null;
    target.tv_info = null;
    target.tv_sdm_mycreation = null;
    target.iv_sdm_viewreport = null;
    target.iv_finger_motion = null;
  }
}
