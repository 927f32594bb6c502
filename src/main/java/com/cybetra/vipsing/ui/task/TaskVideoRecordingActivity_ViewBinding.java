/*
 * Binds the recording activity's layout: the constructor looks up each required view in source and
 * stores it in the activity's public fields. Seven views also get a DebouncingOnClickListener that
 * forwards the click to the activity's onClick. Those seven views are kept in this object's own
 * fields so that unbind can remove their listeners. unbind clears every binding and throws if it
 * is called a second time.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.CornersFrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskVideoRecordingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  public TaskVideoRecordingActivity target;

  /**
   * This and the six View fields below are held only so unbind can remove their click listeners.
   */
  public View rlAuditionPlaybackView;

  public View ivVideoCoverPlaybackView;

  public View rlAuditionView;

  public View llRecordVideoView;

  public View ivBackView;

  public View flRerecordView;

  public View rlSaveView;

  /**
   * The description string passed with each lookup names the field or method that needs the view,
   * and it is used in the error raised when a required id is missing from source.
   */
  @UiThread
  public TaskVideoRecordingActivity_ViewBinding(final TaskVideoRecordingActivity target,
      View source) {
    this.target = target;

    View view;
    // Views looked up with Utils.b are only bound to fields. Views looked up with Utils.a also get a
    // click listener.
    target.video_view_playback = Utils.findRequiredViewAsType(source, R.id.video_view_playback, "field 'video_view_playback'", VideoView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast, so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_audition_playback, "field 'rl_audition_playback' and method 'onClick'");
    target.rl_audition_playback = Utils.castView(view, R.id.rl_audition_playback, "field 'rl_audition_playback'", RelativeLayout.class);
    rlAuditionPlaybackView = view;
    // The debouncing listener drops clicks that arrive before its re-enable post has run on the
    // main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_audition_playback = Utils.findRequiredViewAsType(source, R.id.iv_audition_playback, "field 'iv_audition_playback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_cover_playback, "field 'iv_video_cover_playback' and method 'onClick'");
    target.iv_video_cover_playback = Utils.castView(view, R.id.iv_video_cover_playback, "field 'iv_video_cover_playback'", ImageView.class);
    ivVideoCoverPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cf_layout_video = Utils.findRequiredViewAsType(source, R.id.cf_layout_video, "field 'cf_layout_video'", CornersFrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
    target.iv_audition_play = Utils.findRequiredViewAsType(source, R.id.iv_audition_play, "field 'iv_audition_play'", ImageView.class);
    target.ivRecordVideo = Utils.findRequiredViewAsType(source, R.id.iv_record_video, "field 'ivRecordVideo'", ImageView.class);
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
    target.rl_record_finish = Utils.findRequiredViewAsType(source, R.id.rl_record_finish, "field 'rl_record_finish'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_audition, "field 'rl_audition' and method 'onClick'");
    target.rl_audition = Utils.castView(view, R.id.rl_audition, "field 'rl_audition'", RelativeLayout.class);
    rlAuditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_video, "field 'll_record_video' and method 'onClick'");
    target.ll_record_video = Utils.castView(view, R.id.ll_record_video, "field 'll_record_video'", LinearLayout.class);
    llRecordVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Back, rerecord and save have no field in the activity; they are looked up only to attach the
    // click forwarder.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_rerecord, "method 'onClick'");
    flRerecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save, "method 'onClick'");
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this method so that these bindings are also
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskVideoRecordingActivity target = this.target;
    // Clearing target first means any later call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the activity keeps no view
    // reference after unbind.
    target.video_view_playback = null;
    target.iv_audition_playback = null;
    target.iv_video_cover_playback = null;
    target.cf_layout_video = null;
    target.videoView = null;
    target.iv_video_cover = null;
    target.iv_audition_play = null;
    target.ivRecordVideo = null;
    target.tv_video_time = null;
    target.rl_record_finish = null;
    target.rl_audition = null;
    target.ll_record_video = null;
    target.tv_title = null;

    // Each listener is removed before the reference is dropped, so clicks on these views stop
    // reaching the activity's onClick.
    rlAuditionPlaybackView.setOnClickListener(null);
    rlAuditionPlaybackView = null;
    ivVideoCoverPlaybackView.setOnClickListener(null);
    ivVideoCoverPlaybackView = null;
    rlAuditionView.setOnClickListener(null);
    rlAuditionView = null;
    llRecordVideoView.setOnClickListener(null);
    llRecordVideoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flRerecordView.setOnClickListener(null);
    flRerecordView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
  }
}
