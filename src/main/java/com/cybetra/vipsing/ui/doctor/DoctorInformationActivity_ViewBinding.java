/*
 * Wires DoctorInformationActivity's views to its fields and routes clicks on tv_code and bt_ok to
 * its onClick, then undoes both in unbind. The constructor finds each view in source by id, and
 * Utils fails if a required view is absent or of the wrong type. It keeps the two clickable views
 * so their listeners can be removed later. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.cybetra.vipsing.ui.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorInformationActivity_ViewBinding implements Unbinder {
  public DoctorInformationActivity target;

  public View tvCodeView;

  public View btOkView;

  @UiThread
  public DoctorInformationActivity_ViewBinding(final DoctorInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_ok is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
    btOkView = view;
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
    DoctorInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_grade = null;
    target.tv_class = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
