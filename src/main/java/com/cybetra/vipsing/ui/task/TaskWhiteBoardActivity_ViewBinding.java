/*
 * Looks up the whiteboard screen's views from the window's decor view, or from a given root, and
 * stores them in the activity's fields. It also attaches one shared debouncing listener that
 * forwards taps on a fixed set of ids to target.onClick. Some ids are both fields and click
 * targets, while ivPen3 and ivPen4 are fields only. unbind must run at most once: it nulls the
 * fields, then detaches the listeners.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds the whiteboard screen's views to TaskWhiteBoardActivity's fields and routes every
 * clickable view to target.onClick; unbind clears the fields and detaches the listeners.
 */
public class TaskWhiteBoardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public TaskWhiteBoardActivity target;

  /** The views wired to onClick, kept so unbind can remove their listeners. */
  public View[] clickViews;

  @UiThread
  public TaskWhiteBoardActivity_ViewBinding(TaskWhiteBoardActivity target) {
    // Binds against the decor view, so the ids may be anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskWhiteBoardActivity_ViewBinding(final TaskWhiteBoardActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view is of another class, so a
    // layout change without a matching field change fails here, at bind time.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.iv_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
    target.start_play = Utils.findRequiredViewAsType(source, R.id.start_play, "field 'start_play'", ImageView.class);
    target.audioSeekbar = Utils.findRequiredViewAsType(source, R.id.audio_seekbar, "field 'audioSeekbar'", SeekBar.class);
    target.ivAudioRecording = Utils.findRequiredViewAsType(source, R.id.iv_audio_recording, "field 'ivAudioRecording'", ImageView.class);
    target.tvMusicTime = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'tvMusicTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlMusic = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rlMusic'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_boarad_student_bg = Utils.findRequiredViewAsType(source, R.id.iv_board_student_bg, "field 'iv_boarad_student_bg'", ImageView.class);
    target.ivPen0 = Utils.findRequiredViewAsType(source, R.id.iv_pen0, "field 'ivPen0'", ImageView.class);
    target.ivPen1 = Utils.findRequiredViewAsType(source, R.id.iv_pen1, "field 'ivPen1'", ImageView.class);
    target.ivPen2 = Utils.findRequiredViewAsType(source, R.id.iv_pen2, "field 'ivPen2'", ImageView.class);
    target.ivPen3 = Utils.findRequiredViewAsType(source, R.id.iv_pen3, "field 'ivPen3'", ImageView.class);
    target.ivPen4 = Utils.findRequiredViewAsType(source, R.id.iv_pen4, "field 'ivPen4'", ImageView.class);
    target.ivPenBlack = Utils.findRequiredViewAsType(source, R.id.iv_pen_black, "field 'ivPenBlack'", ImageView.class);
    target.ivPenRed = Utils.findRequiredViewAsType(source, R.id.iv_pen_red, "field 'ivPenRed'", ImageView.class);
    target.ivPenOrange = Utils.findRequiredViewAsType(source, R.id.iv_pen_orange, "field 'ivPenOrange'", ImageView.class);
    target.ivPenBlue = Utils.findRequiredViewAsType(source, R.id.iv_pen_blue, "field 'ivPenBlue'", ImageView.class);
    target.ivPenGreen = Utils.findRequiredViewAsType(source, R.id.iv_pen_green, "field 'ivPenGreen'", ImageView.class);
    target.board_student = Utils.findRequiredViewAsType(source, R.id.board_student, "field 'board_student'", DrawPenView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.v_save = Utils.findRequiredViewAsType(source, R.id.v_save, "field 'v_save'", View.class);
    target.rl_task_board = Utils.findRequiredViewAsType(source, R.id.rl_task_board, "field 'rl_task_board'", FrameLayout.class);
    target.rl_corners = Utils.findRequiredViewAsType(source, R.id.rl_coners, "field 'rl_corners'", CornersRelativeLayout.class);
    target.ivPicLeft = Utils.findRequiredViewAsType(source, R.id.iv_pic_left, "field 'ivPicLeft'", ImageView.class);
    target.ivPicRight = Utils.findRequiredViewAsType(source, R.id.iv_pic_right, "field 'ivPicRight'", ImageView.class);

    // Sixteen ids, including back, undo and clear buttons that have no field. The order only has
    // to match clickViews index by index.
    int[] clickIds = {R.id.iv_pen0, R.id.iv_pen1, R.id.iv_pen2, R.id.iv_pen_black, R.id.iv_pen_blue, R.id.iv_pen_green, R.id.iv_pen_orange, R.id.iv_pen_red, R.id.iv_board_retreat, R.id.iv_board_clear, R.id.iv_play, R.id.tv_save, R.id.iv_back, R.id.start_play, R.id.iv_pic_left, R.id.iv_pic_right};
    // One listener instance is shared by every view. ButterKnife's debounce drops a second tap
    // that arrives before the main thread has reset it.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Sized from clickIds so that unbind can reach every view it wired.
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // The same id may also be bound as a field above; finding it again returns the same view.
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskWhiteBoardActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object counts as unbound even if a later step throws.
    this.target = null;

    target.video_view = null;
    target.iv_video_pic = null;
    target.start_play = null;
    target.audioSeekbar = null;
    target.ivAudioRecording = null;
    target.tvMusicTime = null;
    target.ivPlay = null;
    target.rlMusic = null;
    target.recyclerview = null;
    target.tv_title = null;
    target.iv_boarad_student_bg = null;
    target.ivPen0 = null;
    target.ivPen1 = null;
    target.ivPen2 = null;
    target.ivPen3 = null;
    target.ivPen4 = null;
    target.ivPenBlack = null;
    target.ivPenRed = null;
    target.ivPenOrange = null;
    target.ivPenBlue = null;
    target.ivPenGreen = null;
    target.board_student = null;
    target.tv_save = null;
    target.v_save = null;
    target.rl_task_board = null;
    target.rl_corners = null;
    target.ivPicLeft = null;
    target.ivPicRight = null;

    // The anonymous listener holds target. Removing it stops the views from keeping a reference to
    // the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
