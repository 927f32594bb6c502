/*
 * Connects the row views of CheckHomeWorkAdapter.TimeHolder to its fields and later releases them.
 * The constructor looks up each view by id under source and casts it to the field's type. unbind
 * then nulls the fields and forgets the holder, so it no longer keeps the views. Create one binder
 * per holder and call unbind once.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class CheckHomeWorkAdapter$TimeHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  public CheckHomeWorkAdapter.TimeHolder target;

  /**
   * Must run on the UI thread. Each lookup throws with a message naming the field from the quoted
   * text if the id is missing under source or the view has a different type.
   */
  @UiThread
  public CheckHomeWorkAdapter$TimeHolder_ViewBinding(CheckHomeWorkAdapter.TimeHolder target,
      View source) {
    this.target = target;

    target.ll_work_videotip = Utils.findRequiredViewAsType(source, R.id.ll_work_videotip, "field 'll_work_videotip'", LinearLayout.class);
    // Divider lines are taken as plain View, so no type check is made for them.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.tv_work_videotip = Utils.findRequiredViewAsType(source, R.id.tv_work_videotip, "field 'tv_work_videotip'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.iv_work_type = Utils.findRequiredViewAsType(source, R.id.iv_work_type, "field 'iv_work_type'", ImageView.class);
    target.tv_dohomework = Utils.findRequiredViewAsType(source, R.id.tv_dohomework, "field 'tv_dohomework'", TextView.class);
    target.tv_audio_control = Utils.findRequiredViewAsType(source, R.id.tv_audio_control, "field 'tv_audio_control'", TextView.class);
    target.tv_audio_control_view = Utils.findRequiredViewAsType(source, R.id.tv_audio_control_view, "field 'tv_audio_control_view'", TextView.class);
    // The video and whiteboard controls are text views despite their iv_ prefix, so the layout
    // must use a TextView at these ids.
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", TextView.class);
    target.iv_video_view = Utils.findRequiredViewAsType(source, R.id.iv_video_view, "field 'iv_video_view'", TextView.class);
    target.tv_whiteboard = Utils.findRequiredViewAsType(source, R.id.tv_whiteboard, "field 'tv_whiteboard'", TextView.class);
    target.iv_whiteboard_view = Utils.findRequiredViewAsType(source, R.id.iv_whiteboard_view, "field 'iv_whiteboard_view'", TextView.class);
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.tv_zhuti = Utils.findRequiredViewAsType(source, R.id.tv_zhuti, "field 'tv_zhuti'", TextView.class);
    target.rl_title_num = Utils.findRequiredViewAsType(source, R.id.rl_title_num, "field 'rl_title_num'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckHomeWorkAdapter.TimeHolder target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the holder's fields.
    this.target = null;

    target.ll_work_videotip = null;
    target.view_line1 = null;
    target.tv_work_videotip = null;
    target.tv_number = null;
    target.tv_description = null;
    target.iv_work_type = null;
    target.tv_dohomework = null;
    target.tv_audio_control = null;
    target.tv_audio_control_view = null;
    target.iv_video = null;
    target.iv_video_view = null;
    target.tv_whiteboard = null;
    target.iv_whiteboard_view = null;
    target.tv_zhuti = null;
    target.rl_title_num = null;
  }
}
