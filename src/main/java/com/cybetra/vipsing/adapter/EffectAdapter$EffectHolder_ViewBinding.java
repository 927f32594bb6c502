/*
 * Fills EffectHolder's two view fields from its item view and clears them again. The constructor
 * passes each id and a field description to c_2 and assigns the results. unbind nulls the fields
 * and drops the target, so a second unbind throws.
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

public class EffectAdapter$EffectHolder_ViewBinding implements Unbinder {
  public EffectAdapter.EffectHolder target;

  @UiThread
  public EffectAdapter$EffectHolder_ViewBinding(EffectAdapter.EffectHolder target, View source) {
    this.target = target;

    target.iv_effect = Utils.castView(Utils.findRequiredView(source, R.id.iv_effect, "field 'iv_effect'"), R.id.iv_effect, "field 'iv_effect'", ImageView.class);
    target.tv_effect_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_effect_name, "field 'tv_effect_name'"), R.id.tv_effect_name, "field 'tv_effect_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectAdapter.EffectHolder target = this.target;
    // A null target marks a binding already cleared; unbinding twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the binding no longer
    // holds the holder.
    this.target = null;

    target.iv_effect = null;
    target.tv_effect_name = null;
  }
}
