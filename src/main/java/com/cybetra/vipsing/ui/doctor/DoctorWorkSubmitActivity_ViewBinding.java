/*
 * Finds the start button by id and routes its clicks through a debouncing listener to the
 * activity's onClick. unbind removes the listener and drops the view reference.
 */
package com.cybetra.vipsing.ui.doctor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorWorkSubmitActivity_ViewBinding implements Unbinder {
  public DoctorWorkSubmitActivity target;

  public View view7f0703cd;

  @UiThread
  public DoctorWorkSubmitActivity_ViewBinding(final DoctorWorkSubmitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_task_start, "method 'onClick'");
    view7f0703cd = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap sends only one token request.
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
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0703cd.setOnClickListener(null);
    view7f0703cd = null;
  }
}
