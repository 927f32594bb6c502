/*
 * Binds LoginWxActivity's QR image and its two text views from the source root, and clears them on
 * unbind. No click listeners are attached.
 */
package com.cybetra.vipsing.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class LoginWxActivity_ViewBinding implements Unbinder {
  public LoginWxActivity target;

  @UiThread
  public LoginWxActivity_ViewBinding(LoginWxActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, naming the field.
    target.iv_wchat_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_wchat_qrcode, "field 'iv_wchat_qrcode'", ImageView.class);
    target.iv_wchat_wxnum = Utils.findRequiredViewAsType(source, R.id.iv_wchat_wxnum, "field 'iv_wchat_wxnum'", TextView.class);
    target.tv_binding_phone = Utils.findRequiredViewAsType(source, R.id.tv_binding_phone, "field 'tv_binding_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWxActivity target = this.target;
    // Unbinding is allowed once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wchat_qrcode = null;
    target.iv_wchat_wxnum = null;
    target.tv_binding_phone = null;
  }
}
