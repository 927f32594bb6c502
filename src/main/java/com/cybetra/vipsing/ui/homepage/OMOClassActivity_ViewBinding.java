/*
 * Binds the views of OMOClassActivity's layout to fields on that activity and sends clicks on
 * selected controls to its onClick method, using ButterKnife's helper classes. The constructor
 * finds each view by resource id under source, casts it to the field's declared type and stores it
 * on target. For clickable views it also keeps the view in a field of this binding and installs a
 * debouncing listener that calls target.onClick. unbind undoes this: it nulls every activity field
 * the constructor set, detaches each listener and drops the kept views, and it can succeed only
 * once per binding. Every lookup is required, so a layout that lacks a listed id, or holds a view
 * of a different type under it, fails while the binding is built rather than later when the field
 * is used.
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

import com.airbnb.lottie.LottieAnimationView;
import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the caller holding this object can release all bindings
 * through unbind once the activity's views are no longer needed.
 */
public class OMOClassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind uses null here as its "already
   * cleared" marker, so this field doubles as the binding's state flag.
   */
  public OMOClassActivity target;

  /**
   * Each of these fields holds a view that received a click listener, kept so unbind can detach
   * that listener after the matching activity field has already been set to null.
   */
  public View attendMusicView;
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
  public View boardClearView;
  public View boardRetreatView;
  public View liveMute1View;
  public View liveMute2View;
  public View liveMute3View;
  public View liveMute4View;
  public View knockCenterView;
  public View knockLeftView;
  public View knockRightView;
  /**
   * Holds the ll_gift view, which gets a listener but has no field on the activity, so this
   * reference is the only way unbind can reach it.
   */
  public View giftView;

  /**
   * Must run on the main thread, because it sets click listeners on views. source must be a view
   * whose hierarchy contains every id below. If any lookup throws, the constructor stops at that
   * point, so fields assigned before it stay set and no binding object is returned.
   */
  @UiThread
  public OMOClassActivity_ViewBinding(final OMOClassActivity target, View source) {
    this.target = target;

    // The quoted third argument only feeds the exception message, naming the field when the id is
    // missing or the view has another type. findRequiredViewAsType combines the lookup and the
    // cast in one call.
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    // Reused for every clickable view: each holds the uncast View just long enough to store it in
    // the activity field, keep it in this binding and attach the listener.
    View view;
    // Lookup and cast are separate calls here because the raw View is still needed after the cast,
    // both for attendMusicView and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.attend_music, "field 'attend_music' and method 'onClick'");
    target.attend_music = Utils.castView(view, R.id.attend_music, "field 'attend_music'", ImageView.class);
    attendMusicView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // from any such listener has not yet been cleared by a posted reset, so quick double taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's final target parameter, not this.target, so it
        // keeps calling the activity even after unbind has cleared the field; that is why unbind
        // must also detach the listener.
        target.onClick(v);
      }
    });
    // These two layouts, then the five rounded ll_ containers and five fl_ frames, form the
    // teacher tile and four student tiles; each must be the exact class named, or castView throws.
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
    // view_teacher and the view_ fields after it are plain ImageViews with no listeners, so they
    // are nulled in unbind but never detached.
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
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.iv_class_star = Utils.findRequiredViewAsType(source, R.id.iv_class_star, "field 'iv_class_star'", ImageView.class);
    target.tv_gift_flower = Utils.findRequiredViewAsType(source, R.id.tv_gift_flower, "field 'tv_gift_flower'", TextView.class);
    target.tv_gift_crown = Utils.findRequiredViewAsType(source, R.id.tv_gift_crown, "field 'tv_gift_crown'", TextView.class);
    target.tv_gift_mike = Utils.findRequiredViewAsType(source, R.id.tv_gift_mike, "field 'tv_gift_mike'", TextView.class);
    target.tv_gift_car = Utils.findRequiredViewAsType(source, R.id.tv_gift_car, "field 'tv_gift_car'", TextView.class);
    target.tv_gift_plane = Utils.findRequiredViewAsType(source, R.id.tv_gift_plane, "field 'tv_gift_plane'", TextView.class);
    // VideoView comes from the xyz.doikki player library; the layout must declare that exact class
    // under R.id.video_view, or the cast check fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.iv_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
    // The field name viewPager differs from the resource name viewpager; the error text quotes the
    // field name, so search by field when a lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.fl_media_course = Utils.findRequiredViewAsType(source, R.id.fl_media_course, "field 'fl_media_course'", FrameLayout.class);
    // dp_media_course and the db_ fields are all DrawPenView whiteboard surfaces, one for the
    // media course and one each for the observer, teacher and three students.
    target.dp_media_course = Utils.findRequiredViewAsType(source, R.id.dp_media_course, "field 'dp_media_course'", DrawPenView.class);
    target.db_student_ob = Utils.findRequiredViewAsType(source, R.id.db_student_ob, "field 'db_student_ob'", DrawPenView.class);
    target.db_teacher = Utils.findRequiredViewAsType(source, R.id.db_teacher, "field 'db_teacher'", DrawPenView.class);
    target.db_student1 = Utils.findRequiredViewAsType(source, R.id.db_student1, "field 'db_student1'", DrawPenView.class);
    target.db_student2 = Utils.findRequiredViewAsType(source, R.id.db_student2, "field 'db_student2'", DrawPenView.class);
    target.db_student3 = Utils.findRequiredViewAsType(source, R.id.db_student3, "field 'db_student3'", DrawPenView.class);
    // Field and id names differ here: board_student is looked up under R.id.dp_student and
    // tv_board_studentname under R.id.tv_board_name, so renaming either id in the layout must be
    // matched in these calls.
    target.board_student = Utils.findRequiredViewAsType(source, R.id.dp_student, "field 'board_student'", DrawPenView.class);
    target.tv_board_studentname = Utils.findRequiredViewAsType(source, R.id.tv_board_name, "field 'tv_board_studentname'", TextView.class);
    // ivPen itself has no listener, unlike ivPen0 to ivPen4 below, so it is only nulled in unbind
    // and has no kept view in this binding.
    target.ivPen = Utils.findRequiredViewAsType(source, R.id.iv_pen, "field 'ivPen'", ImageView.class);
    // ivPen0 to ivPen4 share one pattern: look up, cast to ImageView, keep the raw view for
    // unbind, and route the click to target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_pen0, "field 'ivPen0' and method 'onClick'");
    target.ivPen0 = Utils.castView(view, R.id.iv_pen0, "field 'ivPen0'", ImageView.class);
    ivPen0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views in this binding share this one onClick, so the activity has to tell
        // them apart, for example by the id of v.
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
    // iv_pen_color gets no listener, while the five color options that follow do; only those five
    // have kept views that unbind detaches.
    target.iv_pen_color = Utils.findRequiredViewAsType(source, R.id.iv_pen_color, "field 'iv_pen_color'", ImageView.class);
    // The red, green, orange, blue and black options repeat the ivPen0 pattern, each with its own
    // kept view field.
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
    // The field names iv_boarad_student_bg and iv_boarad_teacher_bg are spelled the same way as
    // their ids, so the two have to stay in step.
    target.iv_boarad_student_bg = Utils.findRequiredViewAsType(source, R.id.iv_boarad_student_bg, "field 'iv_boarad_student_bg'", ImageView.class);
    target.iv_boarad_teacher_bg = Utils.findRequiredViewAsType(source, R.id.iv_boarad_teacher_bg, "field 'iv_boarad_teacher_bg'", ImageView.class);
    // iv_board_clear and iv_board_retreat are the last whiteboard controls with listeners; they
    // are kept in boardClearView and boardRetreatView.
    view = Utils.findRequiredView(source, R.id.iv_board_clear, "field 'iv_board_clear' and method 'onClick'");
    target.iv_board_clear = Utils.castView(view, R.id.iv_board_clear, "field 'iv_board_clear'", ImageView.class);
    boardClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_board_retreat, "field 'iv_board_retreat' and method 'onClick'");
    target.iv_board_retreat = Utils.castView(view, R.id.iv_board_retreat, "field 'iv_board_retreat'", ImageView.class);
    boardRetreatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two whiteboard containers have different types, FrameLayout and RelativeLayout; changing
    // either tag in the layout needs the matching change to the activity field's type and to this
    // class argument.
    target.fl_public_whiteboard = Utils.findRequiredViewAsType(source, R.id.fl_public_whiteboard, "field 'fl_public_whiteboard'", FrameLayout.class);
    target.fl_private_whiteboard = Utils.findRequiredViewAsType(source, R.id.fl_private_whiteboard, "field 'fl_private_whiteboard'", RelativeLayout.class);
    // The four mute buttons follow the same click pattern, kept in liveMute1View to liveMute4View
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_live_mute1, "field 'iv_live_mute1' and method 'onClick'");
    target.iv_live_mute1 = Utils.castView(view, R.id.iv_live_mute1, "field 'iv_live_mute1'", ImageView.class);
    liveMute1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_mute2, "field 'iv_live_mute2' and method 'onClick'");
    target.iv_live_mute2 = Utils.castView(view, R.id.iv_live_mute2, "field 'iv_live_mute2'", ImageView.class);
    liveMute2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_mute3, "field 'iv_live_mute3' and method 'onClick'");
    target.iv_live_mute3 = Utils.castView(view, R.id.iv_live_mute3, "field 'iv_live_mute3'", ImageView.class);
    liveMute3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_mute4, "field 'iv_live_mute4' and method 'onClick'");
    target.iv_live_mute4 = Utils.castView(view, R.id.iv_live_mute4, "field 'iv_live_mute4'", ImageView.class);
    liveMute4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // CornersFrameLayout is a custom widget from this app's widget package, so the layout tag must
    // name that class rather than a plain FrameLayout.
    target.fl_musical_instrument = Utils.findRequiredViewAsType(source, R.id.fl_musical_instrument, "field 'fl_musical_instrument'", CornersFrameLayout.class);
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
    // The knock container and the mark and click images are display-only; only the three knock_
    // buttons below get listeners.
    target.rl_musiclive_knock = Utils.findRequiredViewAsType(source, R.id.rl_musiclive_knock, "field 'rl_musiclive_knock'", RelativeLayout.class);
    target.iv_musiclive_mark = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_mark, "field 'iv_musiclive_mark'", ImageView.class);
    target.iv_musiclive_mark1 = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_mark1, "field 'iv_musiclive_mark1'", ImageView.class);
    target.iv_musiclive_mark2 = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_mark2, "field 'iv_musiclive_mark2'", ImageView.class);
    target.iv_musiclive_mark3 = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_mark3, "field 'iv_musiclive_mark3'", ImageView.class);
    target.iv_musiclive_mark4 = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_mark4, "field 'iv_musiclive_mark4'", ImageView.class);
    target.iv_musiclive_click = Utils.findRequiredViewAsType(source, R.id.iv_musiclive_click, "field 'iv_musiclive_click'", ImageView.class);
    // The center, left and right knock buttons each get a debouncing listener and a kept view,
    // like the other clickable controls.
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_center, "field 'iv_musiclive_knock_center' and method 'onClick'");
    target.iv_musiclive_knock_center = Utils.castView(view, R.id.iv_musiclive_knock_center, "field 'iv_musiclive_knock_center'", ImageView.class);
    knockCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_left, "field 'iv_musiclive_knock_left' and method 'onClick'");
    target.iv_musiclive_knock_left = Utils.castView(view, R.id.iv_musiclive_knock_left, "field 'iv_musiclive_knock_left'", ImageView.class);
    knockLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_right, "field 'iv_musiclive_knock_right' and method 'onClick'");
    target.iv_musiclive_knock_right = Utils.castView(view, R.id.iv_musiclive_knock_right, "field 'iv_musiclive_knock_right'", ImageView.class);
    knockRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dp_musical_instrument = Utils.findRequiredViewAsType(source, R.id.dp_musical_instrument, "field 'dp_musical_instrument'", DrawPenView.class);
    // findRequiredView has no class argument and returns a plain View, so these five window and
    // margin fields get no type check; only a missing id can make these calls fail.
    target.live_margin_view = Utils.findRequiredView(source, R.id.live_margin_view, "field 'live_margin_view'");
    target.live_video_window = Utils.findRequiredView(source, R.id.live_video_window, "field 'live_video_window'");
    target.live_music_window = Utils.findRequiredView(source, R.id.live_music_window, "field 'live_music_window'");
    target.live_student_window = Utils.findRequiredView(source, R.id.live_student_window, "field 'live_student_window'");
    target.mediacourse_view = Utils.findRequiredView(source, R.id.mediacourse_view, "field 'mediacourse_view'");
    // LottieAnimationView comes from the Lottie library; rl_lottie_mask and tv_star_value below it
    // are plain required lookups.
    target.lottie_view = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottie_view'", LottieAnimationView.class);
    // The iv_studnet_net names are spelled the same in field and id; a rename must change both.
    target.iv_teacher_net = Utils.findRequiredViewAsType(source, R.id.iv_teacher_net, "field 'iv_teacher_net'", ImageView.class);
    target.iv_studnet_net1 = Utils.findRequiredViewAsType(source, R.id.iv_studnet_net1, "field 'iv_studnet_net1'", ImageView.class);
    target.iv_studnet_net2 = Utils.findRequiredViewAsType(source, R.id.iv_studnet_net2, "field 'iv_studnet_net2'", ImageView.class);
    target.iv_studnet_net3 = Utils.findRequiredViewAsType(source, R.id.iv_studnet_net3, "field 'iv_studnet_net3'", ImageView.class);
    target.iv_studnet_net4 = Utils.findRequiredViewAsType(source, R.id.iv_studnet_net4, "field 'iv_studnet_net4'", ImageView.class);
    target.rl_lottie_mask = Utils.findRequiredViewAsType(source, R.id.rl_lottie_mask, "field 'rl_lottie_mask'", RelativeLayout.class);
    target.tv_star_value = Utils.findRequiredViewAsType(source, R.id.tv_star_value, "field 'tv_star_value'", TextView.class);
    // The message names only the method because ll_gift has no activity field: the view is looked
    // up, kept in giftView and given a listener, with no castView call.
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onClick'");
    giftView = view;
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
    // Read into a local so the field can be cleared at once while the local is still used to null
    // every activity field below.
    OMOClassActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException; callers must not
    // unbind the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the nulling below, so the binding counts as released even if a later
    // statement throws.
    this.target = null;

    // After this block every field the constructor set on the activity is null, so activity code
    // that may run after unbind must check them for null before use.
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
    target.tv_star = null;
    target.iv_class_star = null;
    target.tv_gift_flower = null;
    target.tv_gift_crown = null;
    target.tv_gift_mike = null;
    target.tv_gift_car = null;
    target.tv_gift_plane = null;
    target.videoView = null;
    target.iv_video_pic = null;
    target.viewPager = null;
    target.fl_media_course = null;
    target.dp_media_course = null;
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
    target.fl_musical_instrument = null;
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
    target.dp_musical_instrument = null;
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

    // Each listener holds a reference to the activity; setting the listener to null breaks that
    // link from the view, and nulling the kept field then drops this binding's reference to the
    // view.
    attendMusicView.setOnClickListener(null);
    attendMusicView = null;
    // The remaining kept views are handled the same way, in the same order the constructor
    // attached their listeners.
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
    boardClearView.setOnClickListener(null);
    boardClearView = null;
    boardRetreatView.setOnClickListener(null);
    boardRetreatView = null;
    liveMute1View.setOnClickListener(null);
    liveMute1View = null;
    liveMute2View.setOnClickListener(null);
    liveMute2View = null;
    liveMute3View.setOnClickListener(null);
    liveMute3View = null;
    liveMute4View.setOnClickListener(null);
    liveMute4View = null;
    knockCenterView.setOnClickListener(null);
    knockCenterView = null;
    knockLeftView.setOnClickListener(null);
    knockLeftView = null;
    knockRightView.setOnClickListener(null);
    knockRightView = null;
    // giftView is detached last, like the others; since ll_gift has no activity field, it is not
    // part of the nulling block above.
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
