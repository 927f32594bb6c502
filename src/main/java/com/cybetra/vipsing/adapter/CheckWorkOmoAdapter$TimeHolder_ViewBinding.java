/*
 * Connects the row views of CheckWorkOmoAdapter.TimeHolder to its fields and later releases them.
 * The constructor finds each view by id under source and casts it to the field's type. unbind sets
 * the fields back to null and forgets the holder, and a second unbind throws.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.TextDrawable;

import butterknife.internal.Utils;

public class CheckWorkOmoAdapter$TimeHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  public CheckWorkOmoAdapter.TimeHolder target;

  /**
   * Must run on the UI thread. A missing id, or a view of another type, throws with a message
   * naming the field from the quoted text.
   */
  @UiThread
  public CheckWorkOmoAdapter$TimeHolder_ViewBinding(CheckWorkOmoAdapter.TimeHolder target,
      View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.iv_work_type = Utils.findRequiredViewAsType(source, R.id.iv_work_type, "field 'iv_work_type'", ImageView.class);
    target.tv_dohomework = Utils.findRequiredViewAsType(source, R.id.tv_dohomework, "field 'tv_dohomework'", TextView.class);
    // The layout must use TextDrawable for the record and select-file views, or the cast here
    // fails.
    target.tv_work_record = Utils.findRequiredViewAsType(source, R.id.tv_work_record, "field 'tv_work_record'", TextDrawable.class);
    target.tv_work_selectfile = Utils.findRequiredViewAsType(source, R.id.tv_work_selectfile, "field 'tv_work_selectfile'", TextDrawable.class);
    target.tv_audio_control = Utils.findRequiredViewAsType(source, R.id.tv_audio_control, "field 'tv_audio_control'", TextView.class);
    target.tv_audio_control_view = Utils.findRequiredViewAsType(source, R.id.tv_audio_control_view, "field 'tv_audio_control_view'", TextView.class);
    // The video controls are bound as text views, not images.
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", TextView.class);
    target.iv_video_view = Utils.findRequiredViewAsType(source, R.id.iv_video_view, "field 'iv_video_view'", TextView.class);
    target.tv_upload_fail = Utils.findRequiredViewAsType(source, R.id.tv_upload_fail, "field 'tv_upload_fail'", TextView.class);
    target.iv_upload_fail = Utils.findRequiredViewAsType(source, R.id.iv_upload_fail, "field 'iv_upload_fail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckWorkOmoAdapter.TimeHolder target = this.target;
    // Detects a second unbind by the target that the first one cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields, including the record, select-file and upload-fail views, are cleared
    // here.
    target.tv_number = null;
    target.tv_description = null;
    target.iv_work_type = null;
    target.tv_dohomework = null;
    target.tv_audio_control = null;
    target.tv_audio_control_view = null;
    target.iv_video = null;
    target.iv_video_view = null;
    target.tv_work_record = null;
    target.tv_work_selectfile = null;
    target.tv_upload_fail = null;
    target.iv_upload_fail = null;
  }
}
