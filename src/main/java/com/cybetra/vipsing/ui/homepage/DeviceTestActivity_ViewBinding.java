/*
 * Binds the device test activity's eight progress views into its fields and sends taps on iv_back
 * to the activity's onClick through ButterKnife's debouncing listener. unbind clears the fields
 * and that listener, and may run only once.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceTestActivity_ViewBinding implements Unbinder {
  public DeviceTestActivity target;

  public View backView;

  @UiThread
  public DeviceTestActivity_ViewBinding(DeviceTestActivity target, View source) {
    this.target = target;

    View view;
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
    target.iv_testing = Utils.findRequiredViewAsType(source, R.id.iv_testing, "field 'iv_testing'", ImageView.class);
    target.iv_done = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'iv_done'", ImageView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_testing = Utils.findRequiredViewAsType(source, R.id.tv_testing, "field 'tv_testing'", TextView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    // findRequiredView needs no cast here because both line fields are typed as plain View.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    // iv_back has no field in the activity, so backView is the only reference unbind can use to
    // remove the listener, which would otherwise keep the activity reachable from the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    DeviceTestActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_start = null;
    target.iv_testing = null;
    target.iv_done = null;
    target.tv_start = null;
    target.tv_testing = null;
    target.tv_done = null;
    target.view_line1 = null;
    target.view_line2 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
