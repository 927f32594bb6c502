/*
 * Connects DoctorCheckWorkActivity's layout to its fields and clicks. The constructor looks up
 * each bound view in source, assigns it to the matching public field, and gives both audition
 * controls a listener that forwards to target.onClick. unbind reverses this by nulling each field
 * and detaching both listeners, and it throws if called twice because target is cleared first. The
 * quoted field names appear in the error raised when a view is missing or of the wrong type.
 */
package com.cybetra.vipsing.ui.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorCheckWorkActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  public DoctorCheckWorkActivity target;

  /**
   * The two click sources are kept so unbind can remove their listeners; neither view is a field
   * of the activity.
   */
  public View viewAudition;

  public View viewAuditionPlayback;

  @UiThread
  public DoctorCheckWorkActivity_ViewBinding(final DoctorCheckWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if its id is absent from the inflated layout, so the layout must
    // contain every one of these ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
    target.tv_audition = Utils.findRequiredViewAsType(source, R.id.tv_audition, "field 'tv_audition'", TextView.class);
    target.tv_progress_time = Utils.findRequiredViewAsType(source, R.id.tv_progress_time, "field 'tv_progress_time'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.audio_seekbar = Utils.findRequiredViewAsType(source, R.id.audio_seekbar, "field 'audio_seekbar'", SeekBar.class);
    // The library VideoView and the platform android.widget.VideoView are checked by class, so
    // giving either id the other kind of view fails the cast.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.my_video_view = Utils.findRequiredViewAsType(source, R.id.my_video_view, "field 'my_video_view'", android.widget.VideoView.class);
    target.iv_audition_playback = Utils.findRequiredViewAsType(source, R.id.iv_audition_playback, "field 'iv_audition_playback'", ImageView.class);
    target.tv_progress_time_playback = Utils.findRequiredViewAsType(source, R.id.tv_progress_time_playback, "field 'tv_progress_time_playback'", TextView.class);
    target.tv_duration_playback = Utils.findRequiredViewAsType(source, R.id.tv_duration_playback, "field 'tv_duration_playback'", TextView.class);
    target.audio_seekbar_playback = Utils.findRequiredViewAsType(source, R.id.audio_seekbar_playback, "field 'audio_seekbar_playback'", SeekBar.class);
    target.iv_video_cover_playback = Utils.findRequiredViewAsType(source, R.id.iv_video_cover_playback, "field 'iv_video_cover_playback'", ImageView.class);
    target.rl_evaluate = Utils.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'rl_evaluate'", RelativeLayout.class);
    target.tv_review_time = Utils.findRequiredViewAsType(source, R.id.tv_review_time, "field 'tv_review_time'", TextView.class);
    target.iv_star1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'iv_star1'", ImageView.class);
    target.iv_star2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'iv_star2'", ImageView.class);
    target.iv_star3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'iv_star3'", ImageView.class);
    target.iv_star4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'iv_star4'", ImageView.class);
    target.iv_star5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'iv_star5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_audition, "method 'onClick'");
    viewAudition = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not start and then pause in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both ids share target.onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_audition_playback, "method 'onClick'");
    viewAuditionPlayback = view;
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
    DoctorCheckWorkActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast instead of nulling the
    // fields twice.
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
    target.my_video_view = null;
    target.iv_audition_playback = null;
    target.tv_progress_time_playback = null;
    target.tv_duration_playback = null;
    target.audio_seekbar_playback = null;
    target.iv_video_cover_playback = null;
    target.rl_evaluate = null;
    target.tv_review_time = null;
    target.iv_star1 = null;
    target.iv_star2 = null;
    target.iv_star3 = null;
    target.iv_star4 = null;
    target.iv_star5 = null;

    // The listeners are removed so these views stop holding this binding, and through the
    // anonymous classes its target.
    viewAudition.setOnClickListener(null);
    viewAudition = null;
    viewAuditionPlayback.setOnClickListener(null);
    viewAuditionPlayback = null;
  }
}
