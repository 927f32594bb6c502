/*
 * Wires the start button of a StartTestFragment layout to a click handler. Instead of calling the
 * fragment, the handler asks the hosting DeviceTestActivity for its checkPermissions result and,
 * on true, navigates it to the camera destination. The button view is kept so unbind can detach
 * the listener.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartTestFragment_ViewBinding implements Unbinder {
  public StartTestFragment target;

  public View startTestView;

  @UiThread
  public StartTestFragment_ViewBinding(final StartTestFragment target, View source) {
    this.target = target;

    View view;
    // Utils throws if the layout has no bt_start_test view, so the fragment layout must contain
    // it.
    view = Utils.findRequiredView(source, R.id.bt_start_test, "method 'onClick'");
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens the camera step only once the hosting activity reports it is ready
        if (v.getId() == R.id.bt_start_test && ((DeviceTestActivity) target.getActivity()).checkPermissions()) {
          ((DeviceTestActivity) target.getActivity()).navigate(R.id.cameraFragment);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared directly, so a second unbind call hits the null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
