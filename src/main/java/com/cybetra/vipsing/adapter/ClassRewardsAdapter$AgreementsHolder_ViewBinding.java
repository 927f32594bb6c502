/*
 * Attaches a reward-record holder to its layout. The constructor looks up the type, class-hour,
 * time and star text views by id in the source view and stores them on the holder. unbind drops
 * the target and nulls tv_type, tv_time and tv_star.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class ClassRewardsAdapter$AgreementsHolder_ViewBinding implements Unbinder {
  public ClassRewardsAdapter.AgreementsHolder target;

  @UiThread
  public ClassRewardsAdapter$AgreementsHolder_ViewBinding(
      ClassRewardsAdapter.AgreementsHolder target, View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_class_hour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'tv_class_hour'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRewardsAdapter.AgreementsHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_time = null;
    target.tv_star = null;
  }
}
