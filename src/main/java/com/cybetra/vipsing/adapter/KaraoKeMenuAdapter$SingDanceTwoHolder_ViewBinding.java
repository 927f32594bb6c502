/*
 * Fills SingDanceTwoHolder's background image and go-button fields from its item view, then clears
 * them. The constructor passes each id and a field description to c_2 and assigns the results.
 * unbind nulls both fields and the target, so calling it a second time throws.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class KaraoKeMenuAdapter$SingDanceTwoHolder_ViewBinding implements Unbinder {
  public KaraoKeMenuAdapter.SingDanceTwoHolder target;

  @UiThread
  public KaraoKeMenuAdapter$SingDanceTwoHolder_ViewBinding(KaraoKeMenuAdapter.SingDanceTwoHolder target,
      View source) {
    this.target = target;

    target.iv_smd_bg = Utils.castView(Utils.findRequiredView(source, R.id.iv_smd_bg, "field 'iv_smd_bg'"), R.id.iv_smd_bg, "field 'iv_smd_bg'", ImageView.class);
    target.tv_sdr_go = Utils.castView(Utils.findRequiredView(source, R.id.tv_sdr_go, "field 'tv_sdr_go'"), R.id.tv_sdr_go, "field 'tv_sdr_go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaraoKeMenuAdapter.SingDanceTwoHolder target = this.target;
    // A null target means unbind already ran; a second call is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled.
    this.target = null;

    target.iv_smd_bg = null;
    target.tv_sdr_go = null;
  }
}
