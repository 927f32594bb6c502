/*
 * Binds DoctorLoginActivity's phone, code, agreement checkbox and agreement text fields by id, and
 * sends clicks on tv_agreement and bt_login to its onClick through debouncing listeners. unbind
 * clears the fields and listeners. It can run only once, because it nulls target first and throws
 * IllegalStateException when target is already null.
 */
package com.cybetra.vipsing.ui.doctor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorLoginActivity_ViewBinding implements Unbinder {
  public DoctorLoginActivity target;

  public View tvAgreementView;

  public View btLoginView;

  @UiThread
  public DoctorLoginActivity_ViewBinding(final DoctorLoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_admin = Utils.findRequiredViewAsType(source, R.id.et_admin, "field 'et_admin'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    // tv_agreement is both a bound field and a click source, so its view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_login has no field on the activity; its view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DoctorLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_admin = null;
    target.et_code = null;
    target.cb_agreement = null;
    target.tv_agreement = null;

    // Clearing these listeners stops them from calling onClick on the released activity.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
