/*
 * Attaches debounced click listeners to the two answer buttons of the sound step, each forwarding
 * the clicked view to the fragment's onClick. Both views are kept so unbind can detach the
 * listeners. The buttons must exist in the layout, and unbind works only once, as a second call
 * finds the target null and throws.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class PhoneReceiverFragment_ViewBinding implements Unbinder {
  public PhoneReceiverFragment target;

  public View soundSureView;

  public View soundNosureView;

  @UiThread
  public PhoneReceiverFragment_ViewBinding(PhoneReceiverFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_sound_sure, "method 'onClick'");
    soundSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sound_nosure, "method 'onClick'");
    soundNosureView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are removed so the buttons no longer call into the released fragment.
    soundSureView.setOnClickListener(null);
    soundSureView = null;
    soundNosureView.setOnClickListener(null);
    soundNosureView = null;
  }
}
