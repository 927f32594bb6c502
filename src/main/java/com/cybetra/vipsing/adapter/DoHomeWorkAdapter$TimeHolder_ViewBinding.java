/*
 * Connects each view field of a DoHomeWorkAdapter.TimeHolder to the child of a row view with the
 * matching resource id, and later releases those references. The constructor runs every lookup
 * once against source, and unbind clears them, so the holder's fields are only usable between
 * those two calls. A required lookup fails with an exception carrying the given field description
 * when the id is absent from the row layout. A typed lookup also fails this way when the view is
 * not of the stated class.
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
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.TextDrawable;

public class DoHomeWorkAdapter$TimeHolder_ViewBinding implements Unbinder {
  /**
   * Points at the holder while the bindings are live; unbind sets it to null, and that null is how
   * a second unbind is detected.
   */
  public DoHomeWorkAdapter.TimeHolder target;

  /**
   * Must run on the UI thread because it reads the view hierarchy; the layout passed as source has
   * to contain all twenty ids, or construction throws at the first missing one.
   */
  @UiThread
  public DoHomeWorkAdapter$TimeHolder_ViewBinding(DoHomeWorkAdapter.TimeHolder target, View source) {
    this.target = target;

    target.ll_work_videotip = Utils.findRequiredViewAsType(source, R.id.ll_work_videotip, "field 'll_work_videotip'", LinearLayout.class);
    // The two divider lines are fetched without a type check because their fields are declared as
    // plain View.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.tv_work_videotip = Utils.findRequiredViewAsType(source, R.id.tv_work_videotip, "field 'tv_work_videotip'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.iv_work_type = Utils.findRequiredViewAsType(source, R.id.iv_work_type, "field 'iv_work_type'", ImageView.class);
    target.tv_dohomework = Utils.findRequiredViewAsType(source, R.id.tv_dohomework, "field 'tv_dohomework'", TextView.class);
    // Both action buttons are cast to the app's TextDrawable widget, so the layout must declare
    // them with that class for the lookup to pass.
    target.tv_work_record = Utils.findRequiredViewAsType(source, R.id.tv_work_record, "field 'tv_work_record'", TextDrawable.class);
    target.tv_work_selectfile = Utils.findRequiredViewAsType(source, R.id.tv_work_selectfile, "field 'tv_work_selectfile'", TextDrawable.class);
    target.tv_audio_control = Utils.findRequiredViewAsType(source, R.id.tv_audio_control, "field 'tv_audio_control'", TextView.class);
    target.tv_audio_control_view = Utils.findRequiredViewAsType(source, R.id.tv_audio_control_view, "field 'tv_audio_control_view'", TextView.class);
    // Both video views are read as TextView, which matches how their fields are declared in the
    // holder.
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", TextView.class);
    target.iv_video_view = Utils.findRequiredViewAsType(source, R.id.iv_video_view, "field 'iv_video_view'", TextView.class);
    target.tv_whiteboard = Utils.findRequiredViewAsType(source, R.id.tv_whiteboard, "field 'tv_whiteboard'", TextView.class);
    target.iv_whiteboard_view = Utils.findRequiredViewAsType(source, R.id.iv_whiteboard_view, "field 'iv_whiteboard_view'", TextView.class);
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.tv_upload_fail = Utils.findRequiredViewAsType(source, R.id.tv_upload_fail, "field 'tv_upload_fail'", TextView.class);
    target.tv_zhuti = Utils.findRequiredViewAsType(source, R.id.tv_zhuti, "field 'tv_zhuti'", TextView.class);
    target.rl_title_num = Utils.findRequiredViewAsType(source, R.id.rl_title_num, "field 'rl_title_num'", RelativeLayout.class);
    target.iv_upload_fail = Utils.findRequiredViewAsType(source, R.id.iv_upload_fail, "field 'iv_upload_fail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoHomeWorkAdapter.TimeHolder target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the holder keeps no references to the row's views; holder code
    // that touches them after this sees null.
    target.ll_work_videotip = null;
    target.view_line1 = null;
    target.tv_work_videotip = null;
    target.tv_number = null;
    target.tv_description = null;
    target.iv_work_type = null;
    target.tv_dohomework = null;
    target.tv_work_record = null;
    target.tv_work_selectfile = null;
    target.tv_audio_control = null;
    target.tv_audio_control_view = null;
    target.iv_video = null;
    target.iv_video_view = null;
    target.tv_whiteboard = null;
    target.iv_whiteboard_view = null;
    target.view_line2 = null;
    target.tv_upload_fail = null;
    target.tv_zhuti = null;
    target.rl_title_num = null;
    target.iv_upload_fail = null;
  }
}
