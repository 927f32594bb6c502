/*
 * Binds the two text views of the unfinished-homework row holder from its item view and releases
 * them on unbind. unbind throws on a second call because target is already null by then.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class DoctorWorkAdapter$DoctorWorkingHolder_ViewBinding implements Unbinder {
  public DoctorWorkAdapter.DoctorWorkingHolder target;

  @UiThread
  public DoctorWorkAdapter$DoctorWorkingHolder_ViewBinding(DoctorWorkAdapter.DoctorWorkingHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the holder's layout; a missing or wrongly typed view makes the
    // lookup fail with the quoted field name in the message.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_taskname = Utils.findRequiredViewAsType(source, R.id.tv_taskname, "field 'tv_taskname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorWorkAdapter.DoctorWorkingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_taskname = null;
  }
}
