/*
 * Fills the text-view fields of the finished-homework row holder from its item view, and clears
 * them again on unbind. The constructor looks each view up by its layout id and casts it to
 * TextView. unbind can run only once, since it empties target before touching any field and throws
 * IllegalStateException if target is already null.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class DoctorWorkAdapter$DoctorWorkFinishHolder_ViewBinding implements Unbinder {
  public DoctorWorkAdapter.DoctorWorkFinishHolder target;

  @UiThread
  public DoctorWorkAdapter$DoctorWorkFinishHolder_ViewBinding(
      DoctorWorkAdapter.DoctorWorkFinishHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the holder's layout or is not a TextView, so all five ids must exist there.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_taskname = Utils.findRequiredViewAsType(source, R.id.tv_taskname, "field 'tv_taskname'", TextView.class);
    target.tv_doctorwork_star = Utils.findRequiredViewAsType(source, R.id.tv_doctorwork_star, "field 'tv_doctorwork_star'", TextView.class);
    target.waiting_approval = Utils.findRequiredViewAsType(source, R.id.waiting_approval, "field 'waiting_approval'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorWorkAdapter.DoctorWorkFinishHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_taskname = null;
    target.tv_doctorwork_star = null;
    target.waiting_approval = null;
    target.tv_time = null;
  }
}
