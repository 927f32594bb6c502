/*
 * Connects the course review screen's layout to its activity with ButterKnife. The constructor
 * looks up each needed view in the given source view, stores it in the activity's field and
 * attaches click listeners, and unbind reverses all of it. Every tappable view is routed to the
 * activity's single onClick(View), so that method has to tell the views apart by id. The binding
 * keeps its own reference to each clicked view so that unbind can detach the listeners later. The
 * constructor runs on the UI thread against an inflated layout, and unbind may be called only
 * once.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.lrc.impl.LrcView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseReviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null and uses that to reject a second
   * call.
   */
  public CourseReviewActivity target;

  /**
   * Each View field below holds a view that received a click listener. It is kept only so unbind
   * can remove that listener, and is separate from the typed copy stored in the activity.
   */
  public View lottieHornView;

  public View ivViewControlView;

  public View ivVideoEnlargeView;

  public View ivVideoBackView;

  public View ivMusicControlView;

  public View ivMusicEnlargeView;

  public View ivReviewLastView;

  public View ivReviewNextView;

  public View lottieSoundView;

  public View ivReviewBackView;

  public View ivBackView;

  /**
   * Performs the lookups in a fixed sequence. If an id is missing from source, or the view found
   * there is not of the requested class, ButterKnife throws an IllegalStateException whose message
   * quotes the description string.
   */
  @UiThread
  public CourseReviewActivity_ViewBinding(CourseReviewActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without cl_parent, or with a view there that is not a
    // ConstraintLayout, makes this throw instead of leaving the field null.
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.fl_camera = Utils.findRequiredViewAsType(source, R.id.fl_camera, "field 'fl_camera'", FrameLayout.class);
    target.rl_review_content = Utils.findRequiredViewAsType(source, R.id.rl_review_content, "field 'rl_review_content'", RelativeLayout.class);
    target.rl_review_ai = Utils.findRequiredViewAsType(source, R.id.rl_review_ai, "field 'rl_review_ai'", RelativeLayout.class);
    target.tv_review_content_title = Utils.findRequiredViewAsType(source, R.id.tv_review_content_title, "field 'tv_review_content_title'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    target.cr_pic = Utils.findRequiredViewAsType(source, R.id.cr_pic, "field 'cr_pic'", RelativeLayout.class);
    // Clickable views take two steps. An untyped required lookup returns the View that will carry
    // the listener, then castView converts it to the field's type. The description mentions both
    // the field and onClick, so an error names both uses.
    view = Utils.findRequiredView(source, R.id.lottie_horn, "field 'lottie_horn' and method 'onClick'");
    target.lottie_horn = Utils.castView(view, R.id.lottie_horn, "field 'lottie_horn'", LottieAnimationView.class);
    lottieHornView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has run a re-enable task posted by the first click, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not the field, so it keeps
        // calling the activity until unbind detaches it.
        target.onClick(v);
      }
    });
    target.cr_video = Utils.findRequiredViewAsType(source, R.id.cr_video, "field 'cr_video'", RelativeLayout.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_view_control, "field 'iv_view_control' and method 'onClick'");
    target.iv_view_control = Utils.castView(view, R.id.iv_view_control, "field 'iv_view_control'", ImageView.class);
    ivViewControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.video_seekbar = Utils.findRequiredViewAsType(source, R.id.video_seekbar, "field 'video_seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_video_enlarge, "field 'iv_video_enlarge' and method 'onClick'");
    target.iv_video_enlarge = Utils.castView(view, R.id.iv_video_enlarge, "field 'iv_video_enlarge'", ImageView.class);
    ivVideoEnlargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_back, "field 'iv_video_back' and method 'onClick'");
    target.iv_video_back = Utils.castView(view, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
    ivVideoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
    target.cr_music = Utils.findRequiredViewAsType(source, R.id.cr_music, "field 'cr_music'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_music_control, "field 'iv_music_control' and method 'onClick'");
    target.iv_music_control = Utils.castView(view, R.id.iv_music_control, "field 'iv_music_control'", ImageView.class);
    ivMusicControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_music_start_time = Utils.findRequiredViewAsType(source, R.id.tv_music_start_time, "field 'tv_music_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_music_enlarge, "field 'iv_music_enlarge' and method 'onClick'");
    target.iv_music_enlarge = Utils.castView(view, R.id.iv_music_enlarge, "field 'iv_music_enlarge'", ImageView.class);
    ivMusicEnlargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_music_over_time = Utils.findRequiredViewAsType(source, R.id.tv_music_over_time, "field 'tv_music_over_time'", TextView.class);
    target.music_seekbar = Utils.findRequiredViewAsType(source, R.id.music_seekbar, "field 'music_seekbar'", SeekBar.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    target.tv_music_author = Utils.findRequiredViewAsType(source, R.id.tv_music_author, "field 'tv_music_author'", TextView.class);
    target.iv_music_cover = Utils.findRequiredViewAsType(source, R.id.iv_music_cover, "field 'iv_music_cover'", ImageView.class);
    // Field names and layout ids can differ, as here with lrcView and R.id.lrcview, or mVideoView
    // and R.id.video_view. The description quotes the field name, so an error points to the Java
    // field, while the id shows where to look in the layout.
    target.lrcView = Utils.findRequiredViewAsType(source, R.id.lrcview, "field 'lrcView'", LrcView.class);
    target.iv_vague = Utils.findRequiredViewAsType(source, R.id.iv_vague, "field 'iv_vague'", ImageView.class);
    target.cr_review_summary = Utils.findRequiredViewAsType(source, R.id.cr_review_summary, "field 'cr_review_summary'", RelativeLayout.class);
    target.tv_review_duration = Utils.findRequiredViewAsType(source, R.id.tv_review_duration, "field 'tv_review_duration'", TextView.class);
    target.tv_review_completion_date = Utils.findRequiredViewAsType(source, R.id.tv_review_completion_date, "field 'tv_review_completion_date'", TextView.class);
    target.tv_review_reward = Utils.findRequiredViewAsType(source, R.id.tv_review_reward, "field 'tv_review_reward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_review_last, "field 'iv_review_last' and method 'onClick'");
    target.iv_review_last = Utils.castView(view, R.id.iv_review_last, "field 'iv_review_last'", ImageView.class);
    ivReviewLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_review_next, "field 'iv_review_next' and method 'onClick'");
    target.iv_review_next = Utils.castView(view, R.id.iv_review_next, "field 'iv_review_next'", ImageView.class);
    ivReviewNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_page_number = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tv_page_number'", TextView.class);
    target.rl_review_done = Utils.findRequiredViewAsType(source, R.id.rl_review_done, "field 'rl_review_done'", RelativeLayout.class);
    target.iv_done_animation = Utils.findRequiredViewAsType(source, R.id.iv_done_animation, "field 'iv_done_animation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lottie_sound, "field 'lottie_sound' and method 'onClick'");
    target.lottie_sound = Utils.castView(view, R.id.lottie_sound, "field 'lottie_sound'", LottieAnimationView.class);
    lottieSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and iv_back are bound only for clicks, and no activity field receives them. The
    // description therefore names just the method, and the stored View field is the only way
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_review_back, "method 'onClick'");
    ivReviewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the activity's view references and all listeners; subclasses overriding it must call
   * super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseReviewActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding stops pointing at the activity before the
    // per-field resets run.
    this.target = null;

    // Nulling the activity fields drops its references to the old views. Only fields set in the
    // constructor appear here, so iv_review_back and iv_back have no entry.
    target.cl_parent = null;
    target.rg = null;
    target.fl_camera = null;
    target.rl_review_content = null;
    target.rl_review_ai = null;
    target.tv_review_content_title = null;
    target.mVideoView = null;
    target.viewpager = null;
    target.cr_pic = null;
    target.lottie_horn = null;
    target.cr_video = null;
    target.rl_video = null;
    target.iv_view_control = null;
    target.tv_start_time = null;
    target.tv_over_time = null;
    target.video_seekbar = null;
    target.iv_video_enlarge = null;
    target.iv_video_back = null;
    target.iv_video_pic = null;
    target.cr_music = null;
    target.iv_music_control = null;
    target.tv_music_start_time = null;
    target.iv_music_enlarge = null;
    target.tv_music_over_time = null;
    target.music_seekbar = null;
    target.tv_music_name = null;
    target.tv_music_author = null;
    target.iv_music_cover = null;
    target.lrcView = null;
    target.iv_vague = null;
    target.cr_review_summary = null;
    target.tv_review_duration = null;
    target.tv_review_completion_date = null;
    target.tv_review_reward = null;
    target.iv_review_last = null;
    target.iv_review_next = null;
    target.tv_page_number = null;
    target.rl_review_done = null;
    target.iv_done_animation = null;
    target.lottie_sound = null;

    // Each anonymous listener holds the activity, so removing the listeners and dropping the
    // stored views breaks the link from the view tree back to the activity.
    lottieHornView.setOnClickListener(null);
    lottieHornView = null;
    ivViewControlView.setOnClickListener(null);
    ivViewControlView = null;
    ivVideoEnlargeView.setOnClickListener(null);
    ivVideoEnlargeView = null;
    ivVideoBackView.setOnClickListener(null);
    ivVideoBackView = null;
    ivMusicControlView.setOnClickListener(null);
    ivMusicControlView = null;
    ivMusicEnlargeView.setOnClickListener(null);
    ivMusicEnlargeView = null;
    ivReviewLastView.setOnClickListener(null);
    ivReviewLastView = null;
    ivReviewNextView.setOnClickListener(null);
    ivReviewNextView = null;
    lottieSoundView.setOnClickListener(null);
    lottieSoundView = null;
    ivReviewBackView.setOnClickListener(null);
    ivReviewBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
