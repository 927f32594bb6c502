/*
 * Connects LoginActivity's fields to views under the source root and sends clicks on eight views
 * to target.onClick through Butterknife's DebouncingOnClickListener. It keeps a reference to each
 * of those eight clickable views so unbind can detach their listeners. Every lookup is required,
 * so a layout missing any id fails during construction. unbind works once: it nulls the activity's
 * fields and removes the listeners.
 */
package com.cybetra.vipsing.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * Each of these View fields holds one clickable view so unbind can remove its listener.
   */
  public View agreementView;

  public View obtainView;

  public View wxLoginView;

  public View clearTextView1;

  public View clearTextView;

  public View areaCodeView;

  public View logoView;

  public View doctorLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.et_admin = Utils.findRequiredViewAsType(source, R.id.et_admin, "field 'et_admin'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    // Views that are both a field and a click target are first fetched as plain View, then cast.
    // The description string names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    agreementView = view;
    // Each anonymous listener captures target and forwards the click to onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_obtain, "field 'bt_obtain' and method 'onClick'");
    target.bt_obtain = Utils.castView(view, R.id.bt_obtain, "field 'bt_obtain'", TextView.class);
    obtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCodeerr = Utils.findRequiredViewAsType(source, R.id.ll_codeerr, "field 'llCodeerr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onClick'");
    target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_text1, "field 'clear_text1' and method 'onClick'");
    target.clear_text1 = Utils.castView(view, R.id.clear_text1, "field 'clear_text1'", ImageView.class);
    clearTextView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_text, "field 'clear_text' and method 'onClick'");
    target.clear_text = Utils.castView(view, R.id.clear_text, "field 'clear_text'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginErrormsg = Utils.findRequiredViewAsType(source, R.id.tv_login_errormsg, "field 'tvLoginErrormsg'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
    target.tvDoctorLogin = Utils.findRequiredViewAsType(source, R.id.tv_doctor_login, "field 'tvDoctorLogin'", TextView.class);
    target.tv_areacode = Utils.findRequiredViewAsType(source, R.id.tv_areacode, "field 'tv_areacode'", TextView.class);
    target.tv_other_login = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tv_other_login'", TextView.class);
    // These two are bound as plain View because LoginActivity only sets their visibility.
    target.tv_other_login1 = Utils.findRequiredView(source, R.id.tv_other_login1, "field 'tv_other_login1'");
    target.tv_other_login2 = Utils.findRequiredView(source, R.id.tv_other_login2, "field 'tv_other_login2'");
    // The area-code row, the logo and the doctor-login row have no field. They are looked up only
    // to receive clicks.
    view = Utils.findRequiredView(source, R.id.vt_areacode_click, "method 'onClick'");
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onClick'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doctor_login, "method 'onClick'");
    doctorLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_admin = null;
    target.et_code = null;
    target.cb_agreement = null;
    target.tv_agreement = null;
    target.bt_obtain = null;
    target.llCodeerr = null;
    target.ivWxLogin = null;
    target.clear_text1 = null;
    target.clear_text = null;
    target.tvLoginErrormsg = null;
    target.btLogin = null;
    target.tv_areacode = null;
    target.tv_other_login = null;
    target.tv_other_login1 = null;
    target.tv_other_login2 = null;

    // The listeners capture target, so removing them stops these views from holding on to the
    // activity.
    agreementView.setOnClickListener(null);
    agreementView = null;
    obtainView.setOnClickListener(null);
    obtainView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    clearTextView1.setOnClickListener(null);
    clearTextView1 = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    doctorLoginView.setOnClickListener(null);
    doctorLoginView = null;
  }
}
