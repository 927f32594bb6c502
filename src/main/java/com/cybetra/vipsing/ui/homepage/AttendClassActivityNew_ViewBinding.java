/*
 * Wires the views of a class-screen layout into the fields of an AttendClassActivityNew and later
 * releases them. The constructor runs once. For each activity field it looks up a view by resource
 * id inside source, checks the view's type and writes it into the activity. For each clickable
 * view it also installs a listener that forwards clicks to the activity's single onClick(View)
 * handler. References to the clickable views are kept on this object so that unbind, which must
 * follow the constructor and may run only once, can detach those listeners after the activity's
 * fields have been nulled. A missing or wrongly typed view makes construction throw rather than
 * leave a field null.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when its views are torn
 * down; everything unbind needs is held in the public fields below.
 */
public class AttendClassActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is set in the constructor and cleared by unbind, where a null
   * value signals that unbinding has already happened.
   */
  public AttendClassActivityNew target;

  /**
   * Each of these View fields keeps a clickable view whose listener was installed in the
   * constructor, so unbind can still reach that view after the matching activity field has been
   * set to null.
   */
  public View attendMusicView;

  /**
   * The gift container has no field on the activity, so this is the only reference unbind can use
   * to remove its listener.
   */
  public View llGiftView;

  public View ivPen0View;

  public View ivPen1View;

  public View ivPen2View;

  public View ivPen3View;

  public View ivPen4View;

  public View ivPenRedView;

  public View ivPenGreenView;

  public View ivPenOrangeView;

  public View ivPenBlueView;

  public View ivPenBlackView;

  public View ivBoardClearView;

  public View ivBoardRetreatView;

  public View ivLiveMute1View;

  public View ivLiveMute2View;

  public View ivLiveMute3View;

  public View ivLiveMute4View;

  public View ivMusicliveKnockCenterView;

  public View ivMusicliveKnockLeftView;

  public View ivMusicliveKnockRightView;

  /**
   * Must run on the main thread, since it reads and modifies views. Lookups happen in the listed
   * order, and the first missing or mistyped id throws IllegalStateException. Fields assigned
   * before that point stay set on the activity, the rest stay untouched, and no binding object is
   * returned to call unbind on.
   */
  @UiThread
  public AttendClassActivityNew_ViewBinding(AttendClassActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the cast. The quoted description only feeds
    // the exception message, naming the field that failed, so it should follow the field name if
    // that is renamed.
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    // Reused local that holds each clickable view between its lookup, its cast and its listener
    // registration.
    View view;
    // Clickable views are looked up untyped first because the same View object is needed three
    // times: cast into the activity field, saved in the binding field, and given a listener.
    view = Utils.findRequiredView(source, R.id.attend_music, "field 'attend_music' and method 'onClick'");
    // castView checks the found view against ImageView and throws IllegalStateException if the
    // layout declares an unrelated type under attend_music, for example a TextView.
    target.attend_music = Utils.castView(view, R.id.attend_music, "field 'attend_music'", ImageView.class);
    // Saved alongside the listener registration so unbind has a reference for each listener it
    // must remove.
    attendMusicView = view;
    // DebouncingOnClickListener guards all such listeners with one shared static flag. After a
    // click is delivered, further clicks on any debounced view are dropped until a runnable posted
    // to the clicked view runs and re-enables the flag. For example, two near-simultaneous taps on
    // a pen button and a colour button produce only the first callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor parameter target, not this.target, so it
        // keeps calling the activity after unbind clears the field; only removing the listener
        // stops that. Every clickable view ends up here, so the activity has to tell the views
        // apart from the View it receives, such as by its id.
        target.onClick(v);
      }
    });
    // Plain lookups like this one only assign a field; the activity reads these fields directly
    // and no listener is involved.
    target.ll_teacher_liveview = Utils.findRequiredViewAsType(source, R.id.ll_teacher_liveview, "field 'll_teacher_liveview'", LinearLayout.class);
    target.ll_student_liveview = Utils.findRequiredViewAsType(source, R.id.ll_student_liveview, "field 'll_student_liveview'", LinearLayout.class);
    target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", CornersRelativeLayout.class);
    target.ll_student1 = Utils.findRequiredViewAsType(source, R.id.ll_student1, "field 'll_student1'", CornersRelativeLayout.class);
    target.ll_student2 = Utils.findRequiredViewAsType(source, R.id.ll_student2, "field 'll_student2'", CornersRelativeLayout.class);
    target.ll_student3 = Utils.findRequiredViewAsType(source, R.id.ll_student3, "field 'll_student3'", CornersRelativeLayout.class);
    target.ll_student4 = Utils.findRequiredViewAsType(source, R.id.ll_student4, "field 'll_student4'", CornersRelativeLayout.class);
    target.fl_teacher = Utils.findRequiredViewAsType(source, R.id.fl_teacher, "field 'fl_teacher'", FrameLayout.class);
    target.fl_student1 = Utils.findRequiredViewAsType(source, R.id.fl_student1, "field 'fl_student1'", FrameLayout.class);
    target.fl_student2 = Utils.findRequiredViewAsType(source, R.id.fl_student2, "field 'fl_student2'", FrameLayout.class);
    target.fl_student3 = Utils.findRequiredViewAsType(source, R.id.fl_student3, "field 'fl_student3'", FrameLayout.class);
    target.fl_student4 = Utils.findRequiredViewAsType(source, R.id.fl_student4, "field 'fl_student4'", FrameLayout.class);
    target.view_teacher = Utils.findRequiredViewAsType(source, R.id.view_teacher, "field 'view_teacher'", ImageView.class);
    target.view_student2 = Utils.findRequiredViewAsType(source, R.id.view_student2, "field 'view_student2'", ImageView.class);
    target.view_student3 = Utils.findRequiredViewAsType(source, R.id.view_student3, "field 'view_student3'", ImageView.class);
    target.view_student4 = Utils.findRequiredViewAsType(source, R.id.view_student4, "field 'view_student4'", ImageView.class);
    target.view_observer = Utils.findRequiredViewAsType(source, R.id.view_observer, "field 'view_observer'", ImageView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_sdname1 = Utils.findRequiredViewAsType(source, R.id.tv_sdname1, "field 'tv_sdname1'", TextView.class);
    target.tv_sdname2 = Utils.findRequiredViewAsType(source, R.id.tv_sdname2, "field 'tv_sdname2'", TextView.class);
    target.tv_sdname3 = Utils.findRequiredViewAsType(source, R.id.tv_sdname3, "field 'tv_sdname3'", TextView.class);
    target.tv_sdname4 = Utils.findRequiredViewAsType(source, R.id.tv_sdname4, "field 'tv_sdname4'", TextView.class);
    // Field name and resource id differ here: videoView is bound from R.id.video_view, so renaming
    // either side means editing this line rather than relying on matching names.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.iv_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
    // Bound as ViewPager2, so the layout must declare that class or a subclass under the viewpager
    // id, or castView fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.fl_media_course = Utils.findRequiredViewAsType(source, R.id.fl_media_course, "field 'fl_media_course'", FrameLayout.class);
    target.db_student_ob = Utils.findRequiredViewAsType(source, R.id.db_student_ob, "field 'db_student_ob'", DrawPenView.class);
    target.db_teacher = Utils.findRequiredViewAsType(source, R.id.db_teacher, "field 'db_teacher'", DrawPenView.class);
    target.db_student1 = Utils.findRequiredViewAsType(source, R.id.db_student1, "field 'db_student1'", DrawPenView.class);
    target.db_student2 = Utils.findRequiredViewAsType(source, R.id.db_student2, "field 'db_student2'", DrawPenView.class);
    target.db_student3 = Utils.findRequiredViewAsType(source, R.id.db_student3, "field 'db_student3'", DrawPenView.class);
    // Another name mismatch: board_student comes from R.id.dp_student, and the next line fills
    // tv_board_studentname from R.id.tv_board_name.
    target.board_student = Utils.findRequiredViewAsType(source, R.id.dp_student, "field 'board_student'", DrawPenView.class);
    target.tv_board_studentname = Utils.findRequiredViewAsType(source, R.id.tv_board_name, "field 'tv_board_studentname'", TextView.class);
    target.ivPen = Utils.findRequiredViewAsType(source, R.id.iv_pen, "field 'ivPen'", ImageView.class);
    // The five numbered pen buttons, five colour buttons, two board actions, four mute buttons and
    // three knock buttons all follow the same four steps as attend_music; only the ids and field
    // names change.
    view = Utils.findRequiredView(source, R.id.iv_pen0, "field 'ivPen0' and method 'onClick'");
    target.ivPen0 = Utils.castView(view, R.id.iv_pen0, "field 'ivPen0'", ImageView.class);
    ivPen0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pen1, "field 'ivPen1' and method 'onClick'");
    target.ivPen1 = Utils.castView(view, R.id.iv_pen1, "field 'ivPen1'", ImageView.class);
    ivPen1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pen2, "field 'ivPen2' and method 'onClick'");
    target.ivPen2 = Utils.castView(view, R.id.iv_pen2, "field 'ivPen2'", ImageView.class);
    ivPen2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pen3, "field 'ivPen3' and method 'onClick'");
    target.ivPen3 = Utils.castView(view, R.id.iv_pen3, "field 'ivPen3'", ImageView.class);
    ivPen3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pen4, "field 'ivPen4' and method 'onClick'");
    target.ivPen4 = Utils.castView(view, R.id.iv_pen4, "field 'ivPen4'", ImageView.class);
    ivPen4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_pen_color sits between the pen and colour button groups but gets no listener here, only a
    // field assignment.
    target.iv_pen_color = Utils.findRequiredViewAsType(source, R.id.iv_pen_color, "field 'iv_pen_color'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pen_red, "field 'ivPenRed' and method 'onClick'");
    target.ivPenRed = Utils.castView(view, R.id.iv_pen_red, "field 'ivPenRed'", ImageView.class);
    ivPenRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pen_green, "field 'ivPenGreen' and method 'onClick'");
    target.ivPenGreen = Utils.castView(view, R.id.iv_pen_green, "field 'ivPenGreen'", ImageView.class);
    ivPenGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pen_orange, "field 'ivPenOrange' and method 'onClick'");
    target.ivPenOrange = Utils.castView(view, R.id.iv_pen_orange, "field 'ivPenOrange'", ImageView.class);
    ivPenOrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pen_blue, "field 'ivPenBlue' and method 'onClick'");
    target.ivPenBlue = Utils.castView(view, R.id.iv_pen_blue, "field 'ivPenBlue'", ImageView.class);
    ivPenBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pen_black, "field 'ivPenBlack' and method 'onClick'");
    target.ivPenBlack = Utils.castView(view, R.id.iv_pen_black, "field 'ivPenBlack'", ImageView.class);
    ivPenBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_boarad_student_bg = Utils.findRequiredViewAsType(source, R.id.iv_boarad_student_bg, "field 'iv_boarad_student_bg'", ImageView.class);
    target.iv_boarad_teacher_bg = Utils.findRequiredViewAsType(source, R.id.iv_boarad_teacher_bg, "field 'iv_boarad_teacher_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_board_clear, "field 'iv_board_clear' and method 'onClick'");
    target.iv_board_clear = Utils.castView(view, R.id.iv_board_clear, "field 'iv_board_clear'", ImageView.class);
    ivBoardClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_board_retreat, "field 'iv_board_retreat' and method 'onClick'");
    target.iv_board_retreat = Utils.castView(view, R.id.iv_board_retreat, "field 'iv_board_retreat'", ImageView.class);
    ivBoardRetreatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_public_whiteboard = Utils.findRequiredViewAsType(source, R.id.fl_public_whiteboard, "field 'fl_public_whiteboard'", FrameLayout.class);
    // fl_private_whiteboard is cast to RelativeLayout while fl_public_whiteboard is a FrameLayout,
    // so changing either container's type in the layout must be matched on these lines.
    target.fl_private_whiteboard = Utils.findRequiredViewAsType(source, R.id.fl_private_whiteboard, "field 'fl_private_whiteboard'", RelativeLayout.class);
    // Mute buttons 1 to 4 each get their own listener and binding field, giving four separate
    // entries that unbind must clear.
    view = Utils.findRequiredView(source, R.id.iv_live_mute1, "field 'iv_live_mute1' and method 'onClick'");
    target.iv_live_mute1 = Utils.castView(view, R.id.iv_live_mute1, "field 'iv_live_mute1'", ImageView.class);
    ivLiveMute1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_mute2, "field 'iv_live_mute2' and method 'onClick'");
    target.iv_live_mute2 = Utils.castView(view, R.id.iv_live_mute2, "field 'iv_live_mute2'", ImageView.class);
    ivLiveMute2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_mute3, "field 'iv_live_mute3' and method 'onClick'");
    target.iv_live_mute3 = Utils.castView(view, R.id.iv_live_mute3, "field 'iv_live_mute3'", ImageView.class);
    ivLiveMute3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_mute4, "field 'iv_live_mute4' and method 'onClick'");
    target.iv_live_mute4 = Utils.castView(view, R.id.iv_live_mute4, "field 'iv_live_mute4'", ImageView.class);
    ivLiveMute4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Per-seat images for the instrument, music icon and music background of students 1 to 4
    // follow; all are assignment only, with no listeners.
    target.iv_musical_instrument = Utils.findRequiredViewAsType(source, R.id.iv_musical_instrument, "field 'iv_musical_instrument'", ImageView.class);
    target.iv_teacher_musicinstruments = Utils.findRequiredViewAsType(source, R.id.iv_teacher_musicinstruments, "field 'iv_teacher_musicinstruments'", ImageView.class);
    target.iv_music_student1 = Utils.findRequiredViewAsType(source, R.id.iv_music_student1, "field 'iv_music_student1'", ImageView.class);
    target.iv_music_student2 = Utils.findRequiredViewAsType(source, R.id.iv_music_student2, "field 'iv_music_student2'", ImageView.class);
    target.iv_music_student3 = Utils.findRequiredViewAsType(source, R.id.iv_music_student3, "field 'iv_music_student3'", ImageView.class);
    target.iv_music_student4 = Utils.findRequiredViewAsType(source, R.id.iv_music_student4, "field 'iv_music_student4'", ImageView.class);
    target.iv_musicbg_student1 = Utils.findRequiredViewAsType(source, R.id.iv_musicbg_student1, "field 'iv_musicbg_student1'", ImageView.class);
    target.iv_musicbg_student2 = Utils.findRequiredViewAsType(source, R.id.iv_musicbg_student2, "field 'iv_musicbg_student2'", ImageView.class);
    target.iv_musicbg_student3 = Utils.findRequiredViewAsType(source, R.id.iv_musicbg_student3, "field 'iv_musicbg_student3'", ImageView.class);
    target.iv_musicbg_student4 = Utils.findRequiredViewAsType(source, R.id.iv_musicbg_student4, "field 'iv_musicbg_student4'", ImageView.class);
    target.rl_musiclive_knock = Utils.findRequiredViewAsType(source, R.id.rl_musiclive_knock, "field 'rl_musiclive_knock'", RelativeLayout.class);
    target.iv_musiclive_mark = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_mark, "field 'iv_musiclive_mark'", ImageView.class);
    target.iv_musiclive_mark1 = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_mark1, "field 'iv_musiclive_mark1'", ImageView.class);
    target.iv_musiclive_mark2 = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_mark2, "field 'iv_musiclive_mark2'", ImageView.class);
    target.iv_musiclive_mark3 = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_mark3, "field 'iv_musiclive_mark3'", ImageView.class);
    target.iv_musiclive_mark4 = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_mark4, "field 'iv_musiclive_mark4'", ImageView.class);
    target.iv_musiclive_click = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_click, "field 'iv_musiclive_click'", ImageView.class);
    // In the knock area only these three buttons are clickable; rl_musiclive_knock, the mark
    // images and iv_musiclive_click above are assignment only.
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_center, "field 'iv_musiclive_knock_center' and method 'onClick'");
    target.iv_musiclive_knock_center = Utils.castView(view, R.id.iv_musiclive_knock_center, "field 'iv_musiclive_knock_center'", ImageView.class);
    ivMusicliveKnockCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_left, "field 'iv_musiclive_knock_left' and method 'onClick'");
    target.iv_musiclive_knock_left = Utils.castView(view, R.id.iv_musiclive_knock_left, "field 'iv_musiclive_knock_left'", ImageView.class);
    ivMusicliveKnockLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_right, "field 'iv_musiclive_knock_right' and method 'onClick'");
    target.iv_musiclive_knock_right = Utils.castView(view, R.id.iv_musiclive_knock_right, "field 'iv_musiclive_knock_right'", ImageView.class);
    ivMusicliveKnockRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredView without a type returns a plain View, so these five fields accept any widget
    // class and no cast check happens; a missing id still throws.
    target.live_margin_view = Utils.findRequiredView(source, R.id.live_margin_view, "field 'live_margin_view'");
    target.live_video_window = Utils.findRequiredView(source, R.id.live_video_window, "field 'live_video_window'");
    target.live_music_window = Utils.findRequiredView(source, R.id.live_music_window, "field 'live_music_window'");
    target.live_student_window = Utils.findRequiredView(source, R.id.live_student_window, "field 'live_student_window'");
    target.mediacourse_view = Utils.findRequiredView(source, R.id.mediacourse_view, "field 'mediacourse_view'");
    // Requires the Lottie library's LottieAnimationView under lottie_view; any other widget type
    // there fails the cast.
    target.lottie_view = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottie_view'", LottieAnimationView.class);
    target.iv_teacher_net = Utils.findRequiredViewAsType(source, R.id.iv_teacher_net, "field 'iv_teacher_net'", ImageView.class);
    target.iv_studnet_net1 = Utils.findRequiredViewAsType(source, R.id.iv_studnet_net1, "field 'iv_studnet_net1'", ImageView.class);
    target.iv_studnet_net2 = Utils.findRequiredViewAsType(source, R.id.iv_studnet_net2, "field 'iv_studnet_net2'", ImageView.class);
    target.iv_studnet_net3 = Utils.findRequiredViewAsType(source, R.id.iv_studnet_net3, "field 'iv_studnet_net3'", ImageView.class);
    target.iv_studnet_net4 = Utils.findRequiredViewAsType(source, R.id.iv_studnet_net4, "field 'iv_studnet_net4'", ImageView.class);
    target.rl_lottie_mask = Utils.findRequiredViewAsType(source, R.id.rl_lottie_mask, "field 'rl_lottie_mask'", RelativeLayout.class);
    target.tv_star_value = Utils.findRequiredViewAsType(source, R.id.tv_star_value, "field 'tv_star_value'", TextView.class);
    // The five gift images and the five gift text fields below are paired by name and are
    // assignment only.
    target.iv_gift_flower = Utils.findRequiredViewAsType(source, R.id.iv_gift_flower, "field 'iv_gift_flower'", ImageView.class);
    target.iv_gift_crown = Utils.findRequiredViewAsType(source, R.id.iv_gift_crown, "field 'iv_gift_crown'", ImageView.class);
    target.iv_gift_mike = Utils.findRequiredViewAsType(source, R.id.iv_gift_mike, "field 'iv_gift_mike'", ImageView.class);
    target.iv_gift_car = Utils.findRequiredViewAsType(source, R.id.iv_gift_car, "field 'iv_gift_car'", ImageView.class);
    target.iv_gift_plane = Utils.findRequiredViewAsType(source, R.id.iv_gift_plane, "field 'iv_gift_plane'", ImageView.class);
    target.tv_gift_flower = Utils.findRequiredViewAsType(source, R.id.tv_gift_flower, "field 'tv_gift_flower'", TextView.class);
    target.tv_gift_crown = Utils.findRequiredViewAsType(source, R.id.tv_gift_crown, "field 'tv_gift_crown'", TextView.class);
    target.tv_gift_mike = Utils.findRequiredViewAsType(source, R.id.tv_gift_mike, "field 'tv_gift_mike'", TextView.class);
    target.tv_gift_car = Utils.findRequiredViewAsType(source, R.id.tv_gift_car, "field 'tv_gift_car'", TextView.class);
    target.tv_gift_plane = Utils.findRequiredViewAsType(source, R.id.tv_gift_plane, "field 'tv_gift_plane'", TextView.class);
    // The description names only the method because there is no activity field for ll_gift; the
    // view is kept solely in llGiftView so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onClick'");
    llGiftView = view;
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
    // Copied into a local so the field can be cleared first while the rest of the method still has
    // the activity to null out.
    AttendClassActivityNew target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once and callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as unbound as soon as this line runs.
    this.target = null;

    // Nulls every view field on the activity so it no longer holds the layout's views; activity
    // code that touches these fields after unbind sees null.
    target.tv_music_name = null;
    target.attend_music = null;
    target.ll_teacher_liveview = null;
    target.ll_student_liveview = null;
    target.ll_teacher = null;
    target.ll_student1 = null;
    target.ll_student2 = null;
    target.ll_student3 = null;
    target.ll_student4 = null;
    target.fl_teacher = null;
    target.fl_student1 = null;
    target.fl_student2 = null;
    target.fl_student3 = null;
    target.fl_student4 = null;
    target.view_teacher = null;
    target.view_student2 = null;
    target.view_student3 = null;
    target.view_student4 = null;
    target.view_observer = null;
    target.tv_teacher = null;
    target.tv_sdname1 = null;
    target.tv_sdname2 = null;
    target.tv_sdname3 = null;
    target.tv_sdname4 = null;
    target.videoView = null;
    target.iv_video_pic = null;
    target.viewPager = null;
    target.fl_media_course = null;
    target.db_student_ob = null;
    target.db_teacher = null;
    target.db_student1 = null;
    target.db_student2 = null;
    target.db_student3 = null;
    target.board_student = null;
    target.tv_board_studentname = null;
    target.ivPen = null;
    target.ivPen0 = null;
    target.ivPen1 = null;
    target.ivPen2 = null;
    target.ivPen3 = null;
    target.ivPen4 = null;
    target.iv_pen_color = null;
    target.ivPenRed = null;
    target.ivPenGreen = null;
    target.ivPenOrange = null;
    target.ivPenBlue = null;
    target.ivPenBlack = null;
    target.iv_boarad_student_bg = null;
    target.iv_boarad_teacher_bg = null;
    target.iv_board_clear = null;
    target.iv_board_retreat = null;
    target.fl_public_whiteboard = null;
    target.fl_private_whiteboard = null;
    target.iv_live_mute1 = null;
    target.iv_live_mute2 = null;
    target.iv_live_mute3 = null;
    target.iv_live_mute4 = null;
    target.iv_musical_instrument = null;
    target.iv_teacher_musicinstruments = null;
    target.iv_music_student1 = null;
    target.iv_music_student2 = null;
    target.iv_music_student3 = null;
    target.iv_music_student4 = null;
    target.iv_musicbg_student1 = null;
    target.iv_musicbg_student2 = null;
    target.iv_musicbg_student3 = null;
    target.iv_musicbg_student4 = null;
    target.rl_musiclive_knock = null;
    target.iv_musiclive_mark = null;
    target.iv_musiclive_mark1 = null;
    target.iv_musiclive_mark2 = null;
    target.iv_musiclive_mark3 = null;
    target.iv_musiclive_mark4 = null;
    target.iv_musiclive_click = null;
    target.iv_musiclive_knock_center = null;
    target.iv_musiclive_knock_left = null;
    target.iv_musiclive_knock_right = null;
    target.live_margin_view = null;
    target.live_video_window = null;
    target.live_music_window = null;
    target.live_student_window = null;
    target.mediacourse_view = null;
    target.lottie_view = null;
    target.iv_teacher_net = null;
    target.iv_studnet_net1 = null;
    target.iv_studnet_net2 = null;
    target.iv_studnet_net3 = null;
    target.iv_studnet_net4 = null;
    target.rl_lottie_mask = null;
    target.tv_star_value = null;
    target.iv_gift_flower = null;
    target.iv_gift_crown = null;
    target.iv_gift_mike = null;
    target.iv_gift_car = null;
    target.iv_gift_plane = null;
    target.tv_gift_flower = null;
    target.tv_gift_crown = null;
    target.tv_gift_mike = null;
    target.tv_gift_car = null;
    target.tv_gift_plane = null;

    // Listeners are removed through the binding's own references. Without this, each view would
    // keep its anonymous listener, and through it the activity, and clicks could still reach
    // onClick after unbind.
    attendMusicView.setOnClickListener(null);
    attendMusicView = null;
    ivPen0View.setOnClickListener(null);
    ivPen0View = null;
    ivPen1View.setOnClickListener(null);
    ivPen1View = null;
    ivPen2View.setOnClickListener(null);
    ivPen2View = null;
    ivPen3View.setOnClickListener(null);
    ivPen3View = null;
    ivPen4View.setOnClickListener(null);
    ivPen4View = null;
    ivPenRedView.setOnClickListener(null);
    ivPenRedView = null;
    ivPenGreenView.setOnClickListener(null);
    ivPenGreenView = null;
    ivPenOrangeView.setOnClickListener(null);
    ivPenOrangeView = null;
    ivPenBlueView.setOnClickListener(null);
    ivPenBlueView = null;
    ivPenBlackView.setOnClickListener(null);
    ivPenBlackView = null;
    ivBoardClearView.setOnClickListener(null);
    ivBoardClearView = null;
    ivBoardRetreatView.setOnClickListener(null);
    ivBoardRetreatView = null;
    ivLiveMute1View.setOnClickListener(null);
    ivLiveMute1View = null;
    ivLiveMute2View.setOnClickListener(null);
    ivLiveMute2View = null;
    ivLiveMute3View.setOnClickListener(null);
    ivLiveMute3View = null;
    ivLiveMute4View.setOnClickListener(null);
    ivLiveMute4View = null;
    ivMusicliveKnockCenterView.setOnClickListener(null);
    ivMusicliveKnockCenterView = null;
    ivMusicliveKnockLeftView.setOnClickListener(null);
    ivMusicliveKnockLeftView = null;
    ivMusicliveKnockRightView.setOnClickListener(null);
    ivMusicliveKnockRightView = null;
    // The gift container is released last in the same two steps, listener removed and then
    // reference dropped, leaving the binding holding no view references.
    llGiftView.setOnClickListener(null);
    llGiftView = null;
  }
}
