/*
 * Binds the fragment's recycler view, empty-state layout and reminder text from the inflated view,
 * requiring each id to exist with the matching type. unbind nulls those fields so the fragment
 * stops referencing views that have been destroyed. unbind may run only once, and a second call
 * throws.
 */
package com.cybetra.vipsing.ui.doctor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class DoctorWorkingFragment_ViewBinding implements Unbinder {
  public DoctorWorkingFragment target;

  @UiThread
  public DoctorWorkingFragment_ViewBinding(DoctorWorkingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been reset to null.
    DoctorWorkingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_nodata = null;
    target.tv_remind = null;
  }
}
