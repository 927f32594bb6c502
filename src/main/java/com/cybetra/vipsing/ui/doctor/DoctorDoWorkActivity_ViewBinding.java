/*
 * Binds DoctorDoWorkActivity's eight views to its fields and routes taps on the audition and
 * task-start views to its onClick. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.cybetra.vipsing.ui.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorDoWorkActivity_ViewBinding implements Unbinder {
  public DoctorDoWorkActivity target;

  /**
   * Kept only so unbind can detach the listeners; neither view is a field of the activity.
   */
  public View viewAudition;

  public View viewTaskStart;

  @UiThread
  public DoctorDoWorkActivity_ViewBinding(final DoctorDoWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the view is absent or of another class, so
    // the layout must hold all eight ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
    target.tv_audition = Utils.findRequiredViewAsType(source, R.id.tv_audition, "field 'tv_audition'", TextView.class);
    target.tv_progress_time = Utils.findRequiredViewAsType(source, R.id.tv_progress_time, "field 'tv_progress_time'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.audio_seekbar = Utils.findRequiredViewAsType(source, R.id.audio_seekbar, "field 'audio_seekbar'", SeekBar.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.rl_audition, "method 'onClick'");
    viewAudition = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap on
    // start does not open the recording screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_start, "method 'onClick'");
    viewTaskStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDoWorkActivity target = this.target;
    // Nulling target before the fields makes any later unbind throw.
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

    viewAudition.setOnClickListener(null);
    viewAudition = null;
    viewTaskStart.setOnClickListener(null);
    viewTaskStart = null;
  }
}
