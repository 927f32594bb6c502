/*
 * Connects DancerRecordDoneActivity's layout to the activity: each id is found in source, checked
 * against the field's type and stored on the target. Six views are tappable. Each is kept in view2
 * to view12 and given a debouncing listener that forwards the tapped view to target.onClick. Any
 * id missing from the layout, or of the wrong class, stops the bind with an exception naming the
 * field. unbind may run only once; it nulls the fields and removes every listener.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;

/**
 * Non-null only between construction and unbind; unbind uses null to detect a second call.
 */
public class DancerRecordDoneActivity_ViewBinding implements Unbinder {
  public DancerRecordDoneActivity target;

  @UiThread
  public DancerRecordDoneActivity_ViewBinding(DancerRecordDoneActivity target, View source) {
    // Stored before any lookup so unbind can retrieve and clear it.
    this.target = target;

    // findRequiredView throws IllegalStateException quoting the description if the id is missing,
    // and castView throws if the class differs, so no field is left null by a layout mismatch.
    target.cl_parent = Utils.castView(Utils.findRequiredView(source, R.id.cl_parent, "field 'cl_parent'"), R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    target.video_view = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'video_view'"), R.id.video_view, "field 'video_view'", VideoView.class);
    target.iv_video_pic = Utils.castView(Utils.findRequiredView(source, R.id.iv_video_pic, "field 'iv_video_pic'"), R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.iv_view_control, "field 'iv_view_control' and method 'onClick'");
    target.iv_view_control = Utils.castView(view, R.id.iv_view_control, "field 'iv_view_control'", ImageView.class);
    // Kept because unbind must reach this view after the activity's field has been nulled.
    view2 = view;
    // Debounces rapid repeat taps and passes the tapped view on, so the activity's single onClick
    // tells the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_start_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_over_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_over_time, "field 'tv_over_time'"), R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.video_seekbar = Utils.castView(Utils.findRequiredView(source, R.id.video_seekbar, "field 'video_seekbar'"), R.id.video_seekbar, "field 'video_seekbar'", SeekBar.class);
    View view3 = Utils.findRequiredView(source, R.id.iv_video_back, "field 'iv_video_back' and method 'onClick'");
    target.iv_video_back = Utils.castView(view3, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
    view4 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.iv_video_enlarge, "field 'iv_video_enlarge' and method 'onClick'");
    target.iv_video_enlarge = Utils.castView(view5, R.id.iv_video_enlarge, "field 'iv_video_enlarge'", ImageView.class);
    view6 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_video = Utils.castView(Utils.findRequiredView(source, R.id.fl_video, "field 'fl_video'"), R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.rl_video = Utils.castView(Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video'"), R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    // Cast only to ViewGroup: the activity just hides it and removes it from its parent, so any
    // container type in the layout satisfies the bind.
    target.rl_record_know = Utils.castView(Utils.findRequiredView(source, R.id.rl_record_know, "field 'rl_record_know'"), R.id.rl_record_know, "field 'rl_record_know'", ViewGroup.class);
    target.iv_done_animation = Utils.castView(Utils.findRequiredView(source, R.id.iv_done_animation, "field 'iv_done_animation'"), R.id.iv_done_animation, "field 'iv_done_animation'", ImageView.class);
    target.tv_works_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_works_name, "field 'tv_works_name'"), R.id.tv_works_name, "field 'tv_works_name'", TextView.class);
    // iv_next is both stored and tappable; the activity hides it once an upload starts.
    View view7 = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = Utils.castView(view7, R.id.iv_next, "field 'iv_next'", ImageView.class);
    view8 = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_upload = Utils.castView(Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload'"), R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    target.tv_upload_progress = Utils.castView(Utils.findRequiredView(source, R.id.tv_upload_progress, "field 'tv_upload_progress'"), R.id.tv_upload_progress, "field 'tv_upload_progress'", TextView.class);
    // iv_record_again and iv_review_back are bound for taps only. No activity field receives them,
    // so the description names only the method, and afterwards they are reachable only through
    // view10 and view12.
    View view9 = Utils.findRequiredView(source, R.id.iv_record_again, "method 'onClick'");
    view10 = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view11 = Utils.findRequiredView(source, R.id.iv_review_back, "method 'onClick'");
    view12 = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * view2 to view12 each pair with one tappable view above and are reset to null in unbind.
   */
  public View view2;

  public View view4;

  public View view6;

  public View view8;

  public View view10;

  public View view12;

  /**
   * this.target is nulled first, so a repeated call throws IllegalStateException before touching
   * any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    DancerRecordDoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null rather than a detached view.
    target.cl_parent = null;
    target.video_view = null;
    target.iv_video_pic = null;
    target.iv_view_control = null;
    target.tv_start_time = null;
    target.tv_over_time = null;
    target.video_seekbar = null;
    target.iv_video_back = null;
    target.iv_video_enlarge = null;
    target.fl_video = null;
    target.rl_video = null;
    target.rl_record_know = null;
    target.iv_done_animation = null;
    target.tv_works_name = null;
    target.iv_next = null;
    target.iv_upload = null;
    target.tv_upload_progress = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener before the kept reference is dropped.
    view2.setOnClickListener(null);
    view2 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view12.setOnClickListener(null);
    view12 = null;
  }
}
