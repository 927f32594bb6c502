/*
 * Connects DancerLoadingActivity's layout to the activity: each view id is looked up in the source
 * view, checked against the field's declared type and stored in the matching public field of the
 * target. Seven images are tappable. Each one is also kept in one of the viewN fields and given a
 * debouncing listener that forwards the tapped view to target.onClick. unbind reverses all of this
 * exactly once, dropping the target's view references and removing every listener.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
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
 * Holds the target only between construction and unbind; a null target marks that the bindings
 * were already cleared.
 */
public class DancerLoadingActivity_ViewBinding implements Unbinder {
  public DancerLoadingActivity target;

  @UiThread
  public DancerLoadingActivity_ViewBinding(DancerLoadingActivity target, View source) {
    // Stored first because unbind reads the target from this field, not from the parameter, and
    // nulls it there.
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field if the id is absent
    // from source, and castView throws if the view has another class, so a layout mismatch fails
    // here rather than leaving a null field.
    target.cl_parent = Utils.castView(Utils.findRequiredView(source, R.id.cl_parent, "field 'cl_parent'"), R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    target.video_view = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'video_view'"), R.id.video_view, "field 'video_view'", VideoView.class);
    target.iv_video_pic = Utils.castView(Utils.findRequiredView(source, R.id.iv_video_pic, "field 'iv_video_pic'"), R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
    // The description names both the field and onClick, so a missing id reports both uses in its
    // error message.
    View view = Utils.findRequiredView(source, R.id.iv_view_control, "field 'iv_view_control' and method 'onClick'");
    target.iv_view_control = Utils.castView(view, R.id.iv_view_control, "field 'iv_view_control'", ImageView.class);
    // Kept so unbind can still reach this view to remove its listener after the activity's fields
    // are nulled.
    view2 = view;
    // The debouncing listener drops rapid repeat taps. Every tappable image routes to the same
    // target.onClick with the tapped view, so that one handler receives all seven.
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
    target.fl_dancer_loading = Utils.castView(Utils.findRequiredView(source, R.id.fl_dancer_loading, "field 'fl_dancer_loading'"), R.id.fl_dancer_loading, "field 'fl_dancer_loading'", FrameLayout.class);
    // Same pattern as above: the view is both stored on the target and kept in view8 for listener
    // removal.
    View view7 = Utils.findRequiredView(source, R.id.iv_dancer_gocamera, "field 'iv_dancer_gocamera' and method 'onClick'");
    target.iv_dancer_gocamera = Utils.castView(view7, R.id.iv_dancer_gocamera, "field 'iv_dancer_gocamera'", ImageView.class);
    view8 = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view9 = Utils.findRequiredView(source, R.id.iv_dancer_video, "field 'iv_dancer_video' and method 'onClick'");
    target.iv_dancer_video = Utils.castView(view9, R.id.iv_dancer_video, "field 'iv_dancer_video'", ImageView.class);
    view10 = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view11 = Utils.findRequiredView(source, R.id.iv_dancer_my, "field 'iv_dancer_my' and method 'onClick'");
    target.iv_dancer_my = Utils.castView(view11, R.id.iv_dancer_my, "field 'iv_dancer_my'", ImageView.class);
    view12 = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view13 = Utils.findRequiredView(source, R.id.iv_dancer_camera_again, "field 'iv_dancer_camera_again' and method 'onClick'");
    target.iv_dancer_camera_again = Utils.castView(view13, R.id.iv_dancer_camera_again, "field 'iv_dancer_camera_again'", ImageView.class);
    view14 = view13;
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * view2 to view14 each pair with one tappable image bound above and are reset to null in unbind.
   */
  public View view2;

  public View view4;

  public View view6;

  public View view8;

  public View view10;

  public View view12;

  public View view14;

  /**
   * this.target is nulled before any view is touched, so a second call hits the null check and
   * throws IllegalStateException instead of clearing listeners twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DancerLoadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null rather than a stale view.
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
    target.fl_dancer_loading = null;
    target.iv_dancer_gocamera = null;
    target.iv_dancer_video = null;
    target.iv_dancer_my = null;
    target.iv_dancer_camera_again = null;

    // Clearing the listener breaks the link from the view back to the target through the anonymous
    // listener; the kept reference is then dropped as well.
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
    view14.setOnClickListener(null);
    view14 = null;
  }
}
