package com.cybetra.vipsing.ui.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;

import d.c.b_2;
import d.c.c_2;

/**
 * Binds eight fields and two click targets; unbind may run once and clears everything it set.
 */
public class DoctorDoWorkActivity_ViewBinding implements Unbinder {
  public DoctorDoWorkActivity target;

  public View viewAudition;

  /**
   * Held so the start button's listener can be removed in unbind.
   */
  public View viewTaskStart;

  @UiThread
  public DoctorDoWorkActivity_ViewBinding(final DoctorDoWorkActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = c_2.b(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_remind = c_2.b(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.iv_video_cover = c_2.b(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
    target.tv_audition = c_2.b(source, R.id.tv_audition, "field 'tv_audition'", TextView.class);
    target.tv_progress_time = c_2.b(source, R.id.tv_progress_time, "field 'tv_progress_time'", TextView.class);
    target.tv_duration = c_2.b(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.audio_seekbar = c_2.b(source, R.id.audio_seekbar, "field 'audio_seekbar'", SeekBar.class);
    target.video_view = c_2.b(source, R.id.video_view, "field 'video_view'", VideoView.class);
    // This view is a click target only, so it is looked up without a cast to a field type.
    view = c_2.a(source, R.id.rl_audition, "method 'onClick'");
    viewAudition = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.a(source, R.id.tv_task_start, "method 'onClick'");
    viewTaskStart = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDoWorkActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_remind = null;
    target.iv_video_cover = null;
    target.tv_audition = null;
    target.tv_progress_time = null;
    target.tv_duration = null;
    target.audio_seekbar = null;
    target.video_view = null;

    // Removing the listeners drops their references to the activity.
    viewAudition.setOnClickListener(null);
    viewAudition = null;
    viewTaskStart.setOnClickListener(null);
    viewTaskStart = null;
  }
}
