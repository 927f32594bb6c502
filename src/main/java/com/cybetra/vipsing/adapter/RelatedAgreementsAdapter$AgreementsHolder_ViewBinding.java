/*
 * Connects a RelatedAgreementsAdapter.AgreementsHolder to its one text view for ButterKnife. The
 * constructor finds tv_name by id and stores it in the holder, and it throws if the view is
 * missing or is not a TextView. unbind sets the field to null and throws on a second call.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class RelatedAgreementsAdapter$AgreementsHolder_ViewBinding implements Unbinder {
  public RelatedAgreementsAdapter.AgreementsHolder target;

  @UiThread
  public RelatedAgreementsAdapter$AgreementsHolder_ViewBinding(
      RelatedAgreementsAdapter.AgreementsHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedAgreementsAdapter.AgreementsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
