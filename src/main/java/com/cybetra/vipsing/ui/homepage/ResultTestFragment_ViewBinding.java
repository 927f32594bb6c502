/*
 * Binds the four result icons of the summary step into the fragment's fields and wires the confirm
 * button with a debounced listener. That listener finishes the host activity directly, so the
 * fragment itself has no click method. The button view is kept so unbind can detach its listener.
 * unbind also nulls the icon fields and the target, and a second call throws because the target is
 * already null.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class ResultTestFragment_ViewBinding implements Unbinder {
  public ResultTestFragment target;

  public View iknowView;

  @UiThread
  public ResultTestFragment_ViewBinding(ResultTestFragment target, View source) {
    this.target = target;

    View view;
    target.iv_result_network = Utils.findRequiredViewAsType(source, R.id.iv_result_network, "field 'iv_result_network'", ImageView.class);
    target.iv_result_micro = Utils.findRequiredViewAsType(source, R.id.iv_result_micro, "field 'iv_result_micro'", ImageView.class);
    target.iv_result_camera = Utils.findRequiredViewAsType(source, R.id.iv_result_camera, "field 'iv_result_camera'", ImageView.class);
    target.iv_result_sound = Utils.findRequiredViewAsType(source, R.id.iv_result_sound, "field 'iv_result_sound'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_iknow, "method 'onClick'");
    iknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This listener is set only on this button, so the id check always passes here.
        if (v.getId() == R.id.bt_iknow) {
          target.getActivity().finish();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_result_network = null;
    target.iv_result_micro = null;
    target.iv_result_camera = null;
    target.iv_result_sound = null;

    iknowView.setOnClickListener(null);
    iknowView = null;
  }
}
