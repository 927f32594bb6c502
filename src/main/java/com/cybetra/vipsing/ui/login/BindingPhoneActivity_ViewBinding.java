/*
 * Fills a BindingPhoneActivity's view fields from a root view. Taps on the obtain button, the two
 * clear icons and the area-code row go to the activity's onClick(View), which branches on the id.
 * Each of those four clickable views is also stored here so unbind can remove its listener. The
 * login button is bound only as a field; its click handler comes from the activity's initView.
 * Binding is done once on the UI thread, and unbind throws if it is called a second time.
 */
package com.cybetra.vipsing.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already undone.
   */
  public BindingPhoneActivity target;

  /**
   * These views are kept only for unbind: the obtain button, the code clear icon, the phone clear
   * icon and the area-code row.
   */
  public View obtainView;

  public View clearCodeView;

  public View clearPhoneView;

  public View areaCodeView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_admin = Utils.findRequiredViewAsType(source, R.id.et_admin, "field 'et_admin'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // One lookup feeds both the typed field and the listener. The id must exist and be a TextView,
    // or Utils throws.
    view = Utils.findRequiredView(source, R.id.bt_obtain, "field 'bt_obtain' and method 'onClick'");
    target.bt_obtain = Utils.castView(view, R.id.bt_obtain, "field 'bt_obtain'", TextView.class);
    obtainView = view;
    // Quick repeated taps are dropped by DebouncingOnClickListener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCodeerr = Utils.findRequiredViewAsType(source, R.id.ll_codeerr, "field 'llCodeerr'", LinearLayout.class);
    // clear_text1 is stored as clearCodeView and clear_text as clearPhoneView, matching the input
    // each one empties in onClick.
    view = Utils.findRequiredView(source, R.id.clear_text1, "field 'clear_text1' and method 'onClick'");
    target.clear_text1 = Utils.castView(view, R.id.clear_text1, "field 'clear_text1'", ImageView.class);
    clearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_text, "field 'clear_text' and method 'onClick'");
    target.clear_text = Utils.castView(view, R.id.clear_text, "field 'clear_text'", ImageView.class);
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four are bound as plain fields with no listener.
    target.tvLoginErrormsg = Utils.findRequiredViewAsType(source, R.id.tv_login_errormsg, "field 'tvLoginErrormsg'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
    target.tv_areacode = Utils.findRequiredViewAsType(source, R.id.tv_areacode, "field 'tv_areacode'", TextView.class);
    // The area-code row has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.vt_areacode_click, "method 'onClick'");
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // set to null.
    BindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listed activity fields are set to null so the activity stops referencing those views.
    target.et_admin = null;
    target.et_code = null;
    target.bt_obtain = null;
    target.llCodeerr = null;
    target.clear_text1 = null;
    target.clear_text = null;
    target.btLogin = null;
    target.tv_areacode = null;

    // The anonymous listeners capture the activity, so removing them breaks the path from each
    // view back to it.
    obtainView.setOnClickListener(null);
    obtainView = null;
    clearCodeView.setOnClickListener(null);
    clearCodeView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
  }
}
