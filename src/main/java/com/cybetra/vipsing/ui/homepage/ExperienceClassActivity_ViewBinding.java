/*
 * Binds the views of the ExperienceClassActivity layout into that activity's fields and routes
 * their clicks, using ButterKnife's Unbinder contract. The constructor looks up each id under the
 * given source view, checks it against the field's declared class and assigns it to target. For
 * clickable ids it also keeps the raw View in a field of this class and installs a debouncing
 * listener that forwards to target.onClick(View). unbind() reverses this: it nulls every target
 * field, then detaches each stored listener and drops the stored view. It may be called only once
 * per instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.TextDrawable;
import com.cybetra.vipsing.widget.liveclass.MusicScoreView;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

/**
 * Holds two kinds of references: target, the activity whose fields are filled, and one View per
 * click-bound id. Each View is kept only so unbind() can clear its listener without going back
 * through target, whose fields unbind() has already nulled by then.
 */
public class ExperienceClassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind(). A null here means the bindings are
   * already cleared, and unbind() turns that state into an IllegalStateException.
   */
  public ExperienceClassActivity target;

  /**
   * Each xxxView field below holds the same object as the matching cast field on target, for
   * example attendMusicView and target.attend_music. The one exception is llGiftView, which has no
   * target field at all. Inside this class these fields are read only by unbind().
   */
  public View attendMusicView;

  /**
   * ivPen0View to ivPen4View follow the numbering of the ivPen0 to ivPen4 fields on target, one
   * listener holder per numbered pen button.
   */
  public View ivPen0View;

  public View ivPen1View;

  public View ivPen2View;

  public View ivPen3View;

  public View ivPen4View;

  /**
   * ivPenRedView through ivPenBlackView, like the numbered pen views above, are separate ids whose
   * clicks all land in the same target.onClick. The only thing that differs between those calls is
   * the v argument.
   */
  public View ivPenRedView;

  public View ivPenGreenView;

  public View ivPenOrangeView;

  public View ivPenBlueView;

  public View ivPenBlackView;

  /**
   * boardClearView and boardRetreatView hold the two board buttons that take clicks. The other
   * board images bound in the constructor take none.
   */
  public View boardClearView;

  public View boardRetreatView;

  /**
   * liveMute1View to liveMute4View form a numbered set of four, matching iv_live_mute1 to
   * iv_live_mute4. No unnumbered or fifth mute view is bound here.
   */
  public View liveMute1View;

  public View liveMute2View;

  public View liveMute3View;

  public View liveMute4View;

  /**
   * The knock group, knockCenterView through severalRightView, holds 19 clickable views: three
   * single knocks, high and low, eight numbered ones, a left and right pair, and four with
   * several_ ids. All of them forward to the same onClick as every other button here.
   */
  public View knockCenterView;

  public View knockLeftView;

  public View knockRightView;

  public View knockSeveralHighView;

  public View knockSeveralLowView;

  public View knockSeveral1View;

  public View knockSeveral2View;

  public View knockSeveral3View;

  public View knockSeveral4View;

  public View knockSeveral5View;

  public View knockSeveral6View;

  public View knockSeveral7View;

  public View knockSeveral8View;

  public View knockSeveralLeftView;

  public View knockSeveralRightView;

  public View severalKnockCenterView;

  public View severalCenterView;

  public View severalLeftView;

  public View severalRightView;

  /**
   * stageGiftHandView, stageGiftLoveView and stageGiftCameraView are the only clickable views in
   * the stage area. The other stage images and text are bound as plain fields.
   */
  public View stageGiftHandView;

  public View stageGiftLoveView;

  public View stageGiftCameraView;

  /**
   * Holds the ll_gift view, which is bound only for its click. It is this class's only reference
   * to that view, because the constructor assigns no target field for it.
   */
  public View llGiftView;

  @UiThread
  public ExperienceClassActivity_ViewBinding(ExperienceClassActivity target, View source) {
    // Stored before any lookup. The click forwarders below call the target parameter captured by
    // each anonymous class, not this field, so clearing this field alone would not stop clicks
    // from reaching the activity.
    this.target = target;

    // Every plain binding is two calls. findRequiredView searches the hierarchy under source for
    // the id and throws if it is absent. castView then checks the found View against
    // TextView.class. The quoted string only feeds the error message, so a missing id here is
    // reported as field 'tv_music_name'.
    target.tv_music_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_music_name, "field 'tv_music_name'"), R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    // A single scratch local reused for every click-bound id. Each block must copy it into its own
    // field before the next findRequiredView call overwrites it, or unbind() would lose the
    // handle.
    View view;
    // For an id bound to both a field and a click handler, the description names both. A layout
    // without attend_music therefore reports field 'attend_music' and method 'onClick' in one
    // message.
    view = Utils.findRequiredView(source, R.id.attend_music, "field 'attend_music' and method 'onClick'");
    target.attend_music = Utils.castView(view, R.id.attend_music, "field 'attend_music'", ImageView.class);
    // Keeping the uncast View here lets unbind() remove the listener after target.attend_music has
    // already been set to null.
    attendMusicView = view;
    // ButterKnife's DebouncingOnClickListener passes a click to doClick only when no earlier click
    // is still pending. Its enabled flag is shared by all instances and re-enabled by a post to
    // the main thread. So two of these buttons tapped within the same frame produce one onClick,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler in this class calls the same target.onClick with the clicked view. The
        // activity gets no other hint of which button fired, so v, usually through its id, is how
        // the source is told apart. Here target is the constructor parameter captured at bind
        // time.
        target.onClick(v);
      }
    });
    // The teacher and student areas come as parallel numbered sets: ll_student1..4,
    // fl_student1..4, tv_sdname1..4 and so on. Index n in one set is a separate id from index n in
    // another. Nothing here links them, so any pairing is up to the activity.
    target.ll_teacher_liveview = Utils.castView(Utils.findRequiredView(source, R.id.ll_teacher_liveview, "field 'll_teacher_liveview'"), R.id.ll_teacher_liveview, "field 'll_teacher_liveview'", LinearLayout.class);
    target.ll_student_liveview = Utils.castView(Utils.findRequiredView(source, R.id.ll_student_liveview, "field 'll_student_liveview'"), R.id.ll_student_liveview, "field 'll_student_liveview'", LinearLayout.class);
    // ll_teacher and ll_student1..4 are cast to CornersRelativeLayout, a class of this app.
    // castView only checks instance type, so the layout must declare that class, or a subclass,
    // for each of these ids.
    target.ll_teacher = Utils.castView(Utils.findRequiredView(source, R.id.ll_teacher, "field 'll_teacher'"), R.id.ll_teacher, "field 'll_teacher'", CornersRelativeLayout.class);
    target.ll_student1 = Utils.castView(Utils.findRequiredView(source, R.id.ll_student1, "field 'll_student1'"), R.id.ll_student1, "field 'll_student1'", CornersRelativeLayout.class);
    target.ll_student2 = Utils.castView(Utils.findRequiredView(source, R.id.ll_student2, "field 'll_student2'"), R.id.ll_student2, "field 'll_student2'", CornersRelativeLayout.class);
    target.ll_student3 = Utils.castView(Utils.findRequiredView(source, R.id.ll_student3, "field 'll_student3'"), R.id.ll_student3, "field 'll_student3'", CornersRelativeLayout.class);
    target.ll_student4 = Utils.castView(Utils.findRequiredView(source, R.id.ll_student4, "field 'll_student4'"), R.id.ll_student4, "field 'll_student4'", CornersRelativeLayout.class);
    target.fl_teacher = Utils.castView(Utils.findRequiredView(source, R.id.fl_teacher, "field 'fl_teacher'"), R.id.fl_teacher, "field 'fl_teacher'", FrameLayout.class);
    target.fl_student1 = Utils.castView(Utils.findRequiredView(source, R.id.fl_student1, "field 'fl_student1'"), R.id.fl_student1, "field 'fl_student1'", FrameLayout.class);
    target.fl_student2 = Utils.castView(Utils.findRequiredView(source, R.id.fl_student2, "field 'fl_student2'"), R.id.fl_student2, "field 'fl_student2'", FrameLayout.class);
    target.fl_student3 = Utils.castView(Utils.findRequiredView(source, R.id.fl_student3, "field 'fl_student3'"), R.id.fl_student3, "field 'fl_student3'", FrameLayout.class);
    target.fl_student4 = Utils.castView(Utils.findRequiredView(source, R.id.fl_student4, "field 'fl_student4'"), R.id.fl_student4, "field 'fl_student4'", FrameLayout.class);
    target.view_teacher = Utils.castView(Utils.findRequiredView(source, R.id.view_teacher, "field 'view_teacher'"), R.id.view_teacher, "field 'view_teacher'", ImageView.class);
    target.view_student2 = Utils.castView(Utils.findRequiredView(source, R.id.view_student2, "field 'view_student2'"), R.id.view_student2, "field 'view_student2'", ImageView.class);
    target.view_student3 = Utils.castView(Utils.findRequiredView(source, R.id.view_student3, "field 'view_student3'"), R.id.view_student3, "field 'view_student3'", ImageView.class);
    target.view_student4 = Utils.castView(Utils.findRequiredView(source, R.id.view_student4, "field 'view_student4'"), R.id.view_student4, "field 'view_student4'", ImageView.class);
    target.view_observer = Utils.castView(Utils.findRequiredView(source, R.id.view_observer, "field 'view_observer'"), R.id.view_observer, "field 'view_observer'", ImageView.class);
    target.tv_teacher = Utils.castView(Utils.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher'"), R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_sdname1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_sdname1, "field 'tv_sdname1'"), R.id.tv_sdname1, "field 'tv_sdname1'", TextView.class);
    target.tv_sdname2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_sdname2, "field 'tv_sdname2'"), R.id.tv_sdname2, "field 'tv_sdname2'", TextView.class);
    target.tv_sdname3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_sdname3, "field 'tv_sdname3'"), R.id.tv_sdname3, "field 'tv_sdname3'", TextView.class);
    target.tv_sdname4 = Utils.castView(Utils.findRequiredView(source, R.id.tv_sdname4, "field 'tv_sdname4'"), R.id.tv_sdname4, "field 'tv_sdname4'", TextView.class);
    // The field name and the id differ here: videoView against R.id.video_view. The error text
    // uses the field name, so a layout missing video_view reports field 'videoView'. The same
    // split applies to viewPagerMedia and R.id.viewpager just below.
    target.videoView = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'videoView'"), R.id.video_view, "field 'videoView'", VideoView.class);
    target.iv_video_pic = Utils.castView(Utils.findRequiredView(source, R.id.iv_video_pic, "field 'iv_video_pic'"), R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
    target.viewPagerMedia = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewPagerMedia'"), R.id.viewpager, "field 'viewPagerMedia'", ViewPager2.class);
    target.fl_media_course = Utils.castView(Utils.findRequiredView(source, R.id.fl_media_course, "field 'fl_media_course'"), R.id.fl_media_course, "field 'fl_media_course'", FrameLayout.class);
    // DrawPenView is a class of this app. castView only checks that each of these ids resolves to
    // an instance of it, so a layout that puts another view type there fails at bind time rather
    // than at first use.
    target.dp_media_course = Utils.castView(Utils.findRequiredView(source, R.id.dp_media_course, "field 'dp_media_course'"), R.id.dp_media_course, "field 'dp_media_course'", DrawPenView.class);
    target.db_student_ob = Utils.castView(Utils.findRequiredView(source, R.id.db_student_ob, "field 'db_student_ob'"), R.id.db_student_ob, "field 'db_student_ob'", DrawPenView.class);
    target.db_teacher = Utils.castView(Utils.findRequiredView(source, R.id.db_teacher, "field 'db_teacher'"), R.id.db_teacher, "field 'db_teacher'", DrawPenView.class);
    target.db_student1 = Utils.castView(Utils.findRequiredView(source, R.id.db_student1, "field 'db_student1'"), R.id.db_student1, "field 'db_student1'", DrawPenView.class);
    target.db_student2 = Utils.castView(Utils.findRequiredView(source, R.id.db_student2, "field 'db_student2'"), R.id.db_student2, "field 'db_student2'", DrawPenView.class);
    target.db_student3 = Utils.castView(Utils.findRequiredView(source, R.id.db_student3, "field 'db_student3'"), R.id.db_student3, "field 'db_student3'", DrawPenView.class);
    // Here too the field and the id differ: board_student is found under R.id.dp_student, and
    // tv_board_studentname under R.id.tv_board_name. A rename must change the id constant and the
    // message text together.
    target.board_student = Utils.castView(Utils.findRequiredView(source, R.id.dp_student, "field 'board_student'"), R.id.dp_student, "field 'board_student'", DrawPenView.class);
    target.tv_board_studentname = Utils.castView(Utils.findRequiredView(source, R.id.tv_board_name, "field 'tv_board_studentname'"), R.id.tv_board_name, "field 'tv_board_studentname'", TextView.class);
    // ivPen is bound as a plain field with no click handler, unlike ivPen0 to ivPen4 that follow.
    // Taps on it never reach target.onClick through this class.
    target.ivPen = Utils.castView(Utils.findRequiredView(source, R.id.iv_pen, "field 'ivPen'"), R.id.iv_pen, "field 'ivPen'", ImageView.class);
    // The five numbered pen buttons repeat the attend_music pattern: cast into target, keep the
    // raw View in ivPenNView, install a debouncing forwarder. Adding a sixth needs a new holder
    // field, a new block here and a matching pair of lines in unbind(). Otherwise its listener,
    // and the activity it captured, outlive unbind().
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
    // iv_pen_color sits between ivPen4 and the colour buttons but takes no click handler, so it is
    // only ever cleared on target, never detached.
    target.iv_pen_color = Utils.castView(Utils.findRequiredView(source, R.id.iv_pen_color, "field 'iv_pen_color'"), R.id.iv_pen_color, "field 'iv_pen_color'", ImageView.class);
    // The red, green, orange, blue and black buttons each get their own forwarder object. Because
    // they share target.onClick and the single debounce flag, tapping red then blue within one
    // frame delivers only the red click.
    view = Utils.findRequiredView(source, R.id.iv_pen_red, "field 'ivPenRed' and method 'onClick'");
    target.ivPenRed = Utils.castView(view, R.id.iv_pen_red, "field 'ivPenRed'", ImageView.class);
    // Trace for a tap on iv_pen_red: its listener runs, the shared flag is open, so doClick calls
    // target.onClick with that same view. target.ivPenRed and ivPenRedView are one object, so
    // inside onClick v == target.ivPenRed holds until unbind().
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
    // The ids and the fields share the spelling iv_boarad_*, which appears in the layout, in the
    // activity and here. All three must change together.
    target.iv_boarad_student_bg = Utils.castView(Utils.findRequiredView(source, R.id.iv_boarad_student_bg, "field 'iv_boarad_student_bg'"), R.id.iv_boarad_student_bg, "field 'iv_boarad_student_bg'", ImageView.class);
    target.iv_boarad_teacher_bg = Utils.castView(Utils.findRequiredView(source, R.id.iv_boarad_teacher_bg, "field 'iv_boarad_teacher_bg'"), R.id.iv_boarad_teacher_bg, "field 'iv_boarad_teacher_bg'", ImageView.class);
    // iv_board_clear and iv_board_retreat are the only click-bound board controls apart from the
    // pens. Both forward to the same onClick, so telling clear from retreat depends on v alone.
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
    target.fl_public_whiteboard = Utils.castView(Utils.findRequiredView(source, R.id.fl_public_whiteboard, "field 'fl_public_whiteboard'"), R.id.fl_public_whiteboard, "field 'fl_public_whiteboard'", FrameLayout.class);
    // fl_private_whiteboard is cast to RelativeLayout, although its name begins with fl_ like the
    // FrameLayout above it. The class in the cast, not the prefix, decides what the layout must
    // contain for this id.
    target.fl_private_whiteboard = Utils.castView(Utils.findRequiredView(source, R.id.fl_private_whiteboard, "field 'fl_private_whiteboard'"), R.id.fl_private_whiteboard, "field 'fl_private_whiteboard'", RelativeLayout.class);
    // The four mute buttons are bound one by one with identical blocks. Each keeps its own
    // liveMuteNView so unbind() can clear that listener separately.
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
    // The instrument and per-student music images are plain ImageView fields without handlers.
    // Their numbering, 1 to 4, again runs in parallel with the student sets above.
    target.iv_musical_instrument = Utils.castView(Utils.findRequiredView(source, R.id.iv_musical_instrument, "field 'iv_musical_instrument'"), R.id.iv_musical_instrument, "field 'iv_musical_instrument'", ImageView.class);
    target.iv_teacher_musicinstruments = Utils.castView(Utils.findRequiredView(source, R.id.iv_teacher_musicinstruments, "field 'iv_teacher_musicinstruments'"), R.id.iv_teacher_musicinstruments, "field 'iv_teacher_musicinstruments'", ImageView.class);
    target.iv_music_student1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_student1, "field 'iv_music_student1'"), R.id.iv_music_student1, "field 'iv_music_student1'", ImageView.class);
    target.iv_music_student2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_student2, "field 'iv_music_student2'"), R.id.iv_music_student2, "field 'iv_music_student2'", ImageView.class);
    target.iv_music_student3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_student3, "field 'iv_music_student3'"), R.id.iv_music_student3, "field 'iv_music_student3'", ImageView.class);
    target.iv_music_student4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_student4, "field 'iv_music_student4'"), R.id.iv_music_student4, "field 'iv_music_student4'", ImageView.class);
    target.iv_musicbg_student1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_musicbg_student1, "field 'iv_musicbg_student1'"), R.id.iv_musicbg_student1, "field 'iv_musicbg_student1'", ImageView.class);
    target.iv_musicbg_student2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_musicbg_student2, "field 'iv_musicbg_student2'"), R.id.iv_musicbg_student2, "field 'iv_musicbg_student2'", ImageView.class);
    target.iv_musicbg_student3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_musicbg_student3, "field 'iv_musicbg_student3'"), R.id.iv_musicbg_student3, "field 'iv_musicbg_student3'", ImageView.class);
    target.iv_musicbg_student4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_musicbg_student4, "field 'iv_musicbg_student4'"), R.id.iv_musicbg_student4, "field 'iv_musicbg_student4'", ImageView.class);
    // rl_musiclive_knock and its mark images and click image are plain fields. The tappable parts
    // of this area are the three knock views bound next.
    target.rl_musiclive_knock = Utils.castView(Utils.findRequiredView(source, R.id.rl_musiclive_knock, "field 'rl_musiclive_knock'"), R.id.rl_musiclive_knock, "field 'rl_musiclive_knock'", RelativeLayout.class);
    target.iv_musiclive_mark = Utils.castView(Utils.findRequiredView(source, R.id.iv_musiclive_mark, "field 'iv_musiclive_mark'"), R.id.iv_musiclive_mark, "field 'iv_musiclive_mark'", ImageView.class);
    target.iv_musiclive_mark1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_musiclive_mark1, "field 'iv_musiclive_mark1'"), R.id.iv_musiclive_mark1, "field 'iv_musiclive_mark1'", ImageView.class);
    target.iv_musiclive_mark2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_musiclive_mark2, "field 'iv_musiclive_mark2'"), R.id.iv_musiclive_mark2, "field 'iv_musiclive_mark2'", ImageView.class);
    target.iv_musiclive_mark3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_musiclive_mark3, "field 'iv_musiclive_mark3'"), R.id.iv_musiclive_mark3, "field 'iv_musiclive_mark3'", ImageView.class);
    target.iv_musiclive_mark4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_musiclive_mark4, "field 'iv_musiclive_mark4'"), R.id.iv_musiclive_mark4, "field 'iv_musiclive_mark4'", ImageView.class);
    target.iv_musiclive_click = Utils.castView(Utils.findRequiredView(source, R.id.iv_musiclive_click, "field 'iv_musiclive_click'"), R.id.iv_musiclive_click, "field 'iv_musiclive_click'", ImageView.class);
    // The centre, left and right knock views each forward to the same onClick. Because of the
    // shared debounce flag, two quick taps on different knocks in one frame count once.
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
    // dp_musical_instrument is one more DrawPenView, checked the same way as the board views. It
    // takes no click handler here.
    target.dp_musical_instrument = Utils.castView(Utils.findRequiredView(source, R.id.dp_musical_instrument, "field 'dp_musical_instrument'"), R.id.dp_musical_instrument, "field 'dp_musical_instrument'", DrawPenView.class);
    // The several-knock area follows the same split as the single-knock one: its container, mark
    // and click images are plain fields, and the knock buttons below take clicks.
    target.rl_musiclive_several_knock = Utils.castView(Utils.findRequiredView(source, R.id.rl_musiclive_several_knock, "field 'rl_musiclive_several_knock'"), R.id.rl_musiclive_several_knock, "field 'rl_musiclive_several_knock'", RelativeLayout.class);
    target.iv_musiclive_several_mark = Utils.castView(Utils.findRequiredView(source, R.id.iv_musiclive_several_mark, "field 'iv_musiclive_several_mark'"), R.id.iv_musiclive_several_mark, "field 'iv_musiclive_several_mark'", ImageView.class);
    target.iv_musiclive_several_click = Utils.castView(Utils.findRequiredView(source, R.id.iv_musiclive_several_click, "field 'iv_musiclive_several_click'"), R.id.iv_musiclive_several_click, "field 'iv_musiclive_several_click'", ImageView.class);
    // The high and low knock views come first in the several-knock group. Their holders are
    // knockSeveralHighView and knockSeveralLowView.
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several_high, "field 'iv_musiclive_knock_several_high' and method 'onClick'");
    target.iv_musiclive_knock_several_high = Utils.castView(view, R.id.iv_musiclive_knock_several_high, "field 'iv_musiclive_knock_several_high'", ImageView.class);
    knockSeveralHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several_low, "field 'iv_musiclive_knock_several_low' and method 'onClick'");
    target.iv_musiclive_knock_several_low = Utils.castView(view, R.id.iv_musiclive_knock_several_low, "field 'iv_musiclive_knock_several_low'", ImageView.class);
    knockSeveralLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Eight numbered knock views, several1 through several8, each with its own id, target field
    // and holder. knockSeveral1View to knockSeveral8View follow the same numbering, so unbind()
    // clears each one by name.
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several1, "field 'iv_musiclive_knock_several1' and method 'onClick'");
    target.iv_musiclive_knock_several1 = Utils.castView(view, R.id.iv_musiclive_knock_several1, "field 'iv_musiclive_knock_several1'", ImageView.class);
    knockSeveral1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several2, "field 'iv_musiclive_knock_several2' and method 'onClick'");
    target.iv_musiclive_knock_several2 = Utils.castView(view, R.id.iv_musiclive_knock_several2, "field 'iv_musiclive_knock_several2'", ImageView.class);
    knockSeveral2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several3, "field 'iv_musiclive_knock_several3' and method 'onClick'");
    target.iv_musiclive_knock_several3 = Utils.castView(view, R.id.iv_musiclive_knock_several3, "field 'iv_musiclive_knock_several3'", ImageView.class);
    knockSeveral3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several4, "field 'iv_musiclive_knock_several4' and method 'onClick'");
    target.iv_musiclive_knock_several4 = Utils.castView(view, R.id.iv_musiclive_knock_several4, "field 'iv_musiclive_knock_several4'", ImageView.class);
    knockSeveral4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several5, "field 'iv_musiclive_knock_several5' and method 'onClick'");
    target.iv_musiclive_knock_several5 = Utils.castView(view, R.id.iv_musiclive_knock_several5, "field 'iv_musiclive_knock_several5'", ImageView.class);
    knockSeveral5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several6, "field 'iv_musiclive_knock_several6' and method 'onClick'");
    target.iv_musiclive_knock_several6 = Utils.castView(view, R.id.iv_musiclive_knock_several6, "field 'iv_musiclive_knock_several6'", ImageView.class);
    knockSeveral6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several7, "field 'iv_musiclive_knock_several7' and method 'onClick'");
    target.iv_musiclive_knock_several7 = Utils.castView(view, R.id.iv_musiclive_knock_several7, "field 'iv_musiclive_knock_several7'", ImageView.class);
    knockSeveral7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several8, "field 'iv_musiclive_knock_several8' and method 'onClick'");
    target.iv_musiclive_knock_several8 = Utils.castView(view, R.id.iv_musiclive_knock_several8, "field 'iv_musiclive_knock_several8'", ImageView.class);
    knockSeveral8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The several-knock left and right views finish the iv_musiclive_knock_several_* ids. Four
    // more clickable views with iv_musiclive_several_* ids come next and are forwarded
    // identically.
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several_left, "field 'iv_musiclive_knock_several_left' and method 'onClick'");
    target.iv_musiclive_knock_several_left = Utils.castView(view, R.id.iv_musiclive_knock_several_left, "field 'iv_musiclive_knock_several_left'", ImageView.class);
    knockSeveralLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_knock_several_right, "field 'iv_musiclive_knock_several_right' and method 'onClick'");
    target.iv_musiclive_knock_several_right = Utils.castView(view, R.id.iv_musiclive_knock_several_right, "field 'iv_musiclive_knock_several_right'", ImageView.class);
    knockSeveralRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_musiclive_several_knock_center differs from iv_musiclive_knock_center above only in word
    // order. They are separate ids with separate holders: severalKnockCenterView here,
    // knockCenterView there.
    view = Utils.findRequiredView(source, R.id.iv_musiclive_several_knock_center, "field 'iv_musiclive_several_knock_center' and method 'onClick'");
    target.iv_musiclive_several_knock_center = Utils.castView(view, R.id.iv_musiclive_several_knock_center, "field 'iv_musiclive_several_knock_center'", ImageView.class);
    severalKnockCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_several_center, "field 'iv_musiclive_several_center' and method 'onClick'");
    target.iv_musiclive_several_center = Utils.castView(view, R.id.iv_musiclive_several_center, "field 'iv_musiclive_several_center'", ImageView.class);
    severalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_several_left, "field 'iv_musiclive_several_left' and method 'onClick'");
    target.iv_musiclive_several_left = Utils.castView(view, R.id.iv_musiclive_several_left, "field 'iv_musiclive_several_left'", ImageView.class);
    severalLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_musiclive_several_right, "field 'iv_musiclive_several_right' and method 'onClick'");
    target.iv_musiclive_several_right = Utils.castView(view, R.id.iv_musiclive_several_right, "field 'iv_musiclive_several_right'", ImageView.class);
    severalRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // live_margin_view and mediacourse_view skip castView because their target fields are plain
    // View. Any view class found under these ids is accepted, and only absence throws.
    target.live_margin_view = Utils.findRequiredView(source, R.id.live_margin_view, "field 'live_margin_view'");
    target.mediacourse_view = Utils.findRequiredView(source, R.id.mediacourse_view, "field 'mediacourse_view'");
    // The student network images use the spelling iv_studnet_net1..4 in both the id and the field,
    // next to the correctly spelled iv_teacher_net. Renaming must keep the layout, the activity
    // and this code in step.
    target.iv_teacher_net = Utils.castView(Utils.findRequiredView(source, R.id.iv_teacher_net, "field 'iv_teacher_net'"), R.id.iv_teacher_net, "field 'iv_teacher_net'", ImageView.class);
    target.iv_studnet_net1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_studnet_net1, "field 'iv_studnet_net1'"), R.id.iv_studnet_net1, "field 'iv_studnet_net1'", ImageView.class);
    target.iv_studnet_net2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_studnet_net2, "field 'iv_studnet_net2'"), R.id.iv_studnet_net2, "field 'iv_studnet_net2'", ImageView.class);
    target.iv_studnet_net3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_studnet_net3, "field 'iv_studnet_net3'"), R.id.iv_studnet_net3, "field 'iv_studnet_net3'", ImageView.class);
    target.iv_studnet_net4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_studnet_net4, "field 'iv_studnet_net4'"), R.id.iv_studnet_net4, "field 'iv_studnet_net4'", ImageView.class);
    // Five gift images are bound, followed by five text views with the same suffixes: flower,
    // crown, mike, car and plane. None of them takes clicks here.
    target.iv_gift_flower = Utils.castView(Utils.findRequiredView(source, R.id.iv_gift_flower, "field 'iv_gift_flower'"), R.id.iv_gift_flower, "field 'iv_gift_flower'", ImageView.class);
    target.iv_gift_crown = Utils.castView(Utils.findRequiredView(source, R.id.iv_gift_crown, "field 'iv_gift_crown'"), R.id.iv_gift_crown, "field 'iv_gift_crown'", ImageView.class);
    target.iv_gift_mike = Utils.castView(Utils.findRequiredView(source, R.id.iv_gift_mike, "field 'iv_gift_mike'"), R.id.iv_gift_mike, "field 'iv_gift_mike'", ImageView.class);
    target.iv_gift_car = Utils.castView(Utils.findRequiredView(source, R.id.iv_gift_car, "field 'iv_gift_car'"), R.id.iv_gift_car, "field 'iv_gift_car'", ImageView.class);
    target.iv_gift_plane = Utils.castView(Utils.findRequiredView(source, R.id.iv_gift_plane, "field 'iv_gift_plane'"), R.id.iv_gift_plane, "field 'iv_gift_plane'", ImageView.class);
    target.tv_gift_flower = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_flower, "field 'tv_gift_flower'"), R.id.tv_gift_flower, "field 'tv_gift_flower'", TextView.class);
    target.tv_gift_crown = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_crown, "field 'tv_gift_crown'"), R.id.tv_gift_crown, "field 'tv_gift_crown'", TextView.class);
    target.tv_gift_mike = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_mike, "field 'tv_gift_mike'"), R.id.tv_gift_mike, "field 'tv_gift_mike'", TextView.class);
    target.tv_gift_car = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_car, "field 'tv_gift_car'"), R.id.tv_gift_car, "field 'tv_gift_car'", TextView.class);
    target.tv_gift_plane = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_plane, "field 'tv_gift_plane'"), R.id.tv_gift_plane, "field 'tv_gift_plane'", TextView.class);
    // fl_bg_stage and fl_stage_only are FrameLayout containers. The three stage gift buttons bound
    // next are the only clickable views in this stage block.
    target.fl_bg_stage = Utils.castView(Utils.findRequiredView(source, R.id.fl_bg_stage, "field 'fl_bg_stage'"), R.id.fl_bg_stage, "field 'fl_bg_stage'", FrameLayout.class);
    target.fl_stage_only = Utils.castView(Utils.findRequiredView(source, R.id.fl_stage_only, "field 'fl_stage_only'"), R.id.fl_stage_only, "field 'fl_stage_only'", FrameLayout.class);
    // The hand, love and camera stage gift buttons each get a holder field and a debouncing
    // forwarder, like every other clickable view in this class.
    view = Utils.findRequiredView(source, R.id.iv_stage_gift_hand, "field 'iv_stage_gift_hand' and method 'onClick'");
    target.iv_stage_gift_hand = Utils.castView(view, R.id.iv_stage_gift_hand, "field 'iv_stage_gift_hand'", ImageView.class);
    stageGiftHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stage_gift_love, "field 'iv_stage_gift_love' and method 'onClick'");
    target.iv_stage_gift_love = Utils.castView(view, R.id.iv_stage_gift_love, "field 'iv_stage_gift_love'", ImageView.class);
    stageGiftLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stage_gift_camera, "field 'iv_stage_gift_camera' and method 'onClick'");
    target.iv_stage_gift_camera = Utils.castView(view, R.id.iv_stage_gift_camera, "field 'iv_stage_gift_camera'", ImageView.class);
    stageGiftCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_state_teacher and iv_state_student1..4 form another numbered set of five, teacher first,
    // parallel to the other per-seat sets.
    target.iv_state_teacher = Utils.castView(Utils.findRequiredView(source, R.id.iv_state_teacher, "field 'iv_state_teacher'"), R.id.iv_state_teacher, "field 'iv_state_teacher'", ImageView.class);
    target.iv_state_student1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_state_student1, "field 'iv_state_student1'"), R.id.iv_state_student1, "field 'iv_state_student1'", ImageView.class);
    target.iv_state_student2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_state_student2, "field 'iv_state_student2'"), R.id.iv_state_student2, "field 'iv_state_student2'", ImageView.class);
    target.iv_state_student3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_state_student3, "field 'iv_state_student3'"), R.id.iv_state_student3, "field 'iv_state_student3'", ImageView.class);
    target.iv_state_student4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_state_student4, "field 'iv_state_student4'"), R.id.iv_state_student4, "field 'iv_state_student4'", ImageView.class);
    target.iv_stage_gift = Utils.castView(Utils.findRequiredView(source, R.id.iv_stage_gift, "field 'iv_stage_gift'"), R.id.iv_stage_gift, "field 'iv_stage_gift'", ImageView.class);
    target.iv_stage_animation = Utils.castView(Utils.findRequiredView(source, R.id.iv_stage_animation, "field 'iv_stage_animation'"), R.id.iv_stage_animation, "field 'iv_stage_animation'", ImageView.class);
    target.tv_stage_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_stage_name, "field 'tv_stage_name'"), R.id.tv_stage_name, "field 'tv_stage_name'", TextView.class);
    // ll_card_settlement is cast to ConstraintLayout despite its ll_ prefix. As with
    // fl_private_whiteboard, the cast class is what the layout must provide.
    target.ll_card_settlement = Utils.castView(Utils.findRequiredView(source, R.id.ll_card_settlement, "field 'll_card_settlement'"), R.id.ll_card_settlement, "field 'll_card_settlement'", ConstraintLayout.class);
    // The four td_ fields are checked against TextDrawable, a class of this app. Only the type is
    // verified here; no listener is attached.
    target.td_confidence = Utils.castView(Utils.findRequiredView(source, R.id.td_confidence, "field 'td_confidence'"), R.id.td_confidence, "field 'td_confidence'", TextDrawable.class);
    target.td_focus = Utils.castView(Utils.findRequiredView(source, R.id.td_focus, "field 'td_focus'"), R.id.td_focus, "field 'td_focus'", TextDrawable.class);
    target.td_which_performed = Utils.castView(Utils.findRequiredView(source, R.id.td_which_performed, "field 'td_which_performed'"), R.id.td_which_performed, "field 'td_which_performed'", TextDrawable.class);
    target.td_create = Utils.castView(Utils.findRequiredView(source, R.id.td_create, "field 'td_create'"), R.id.td_create, "field 'td_create'", TextDrawable.class);
    // fl_media_accompanimentview is cast to LinearLayout. Most other names in this group carry a
    // different layout prefix, so the cast class, not the name, is the rule to follow.
    target.fl_media_accompanimentview = Utils.castView(Utils.findRequiredView(source, R.id.fl_media_accompanimentview, "field 'fl_media_accompanimentview'"), R.id.fl_media_accompanimentview, "field 'fl_media_accompanimentview'", LinearLayout.class);
    target.cfl_accompanimentview = Utils.castView(Utils.findRequiredView(source, R.id.cfl_accompanimentview, "field 'cfl_accompanimentview'"), R.id.cfl_accompanimentview, "field 'cfl_accompanimentview'", CornersFrameLayout.class);
    target.viewpager_accompanimentview = Utils.castView(Utils.findRequiredView(source, R.id.viewpager_accompanimentview, "field 'viewpager_accompanimentview'"), R.id.viewpager_accompanimentview, "field 'viewpager_accompanimentview'", ViewPager2.class);
    target.rl_accompanimentview = Utils.castView(Utils.findRequiredView(source, R.id.rl_accompanimentview, "field 'rl_accompanimentview'"), R.id.rl_accompanimentview, "field 'rl_accompanimentview'", CornersRelativeLayout.class);
    target.ll_student_accompanimentview = Utils.castView(Utils.findRequiredView(source, R.id.ll_student_accompanimentview, "field 'll_student_accompanimentview'"), R.id.ll_student_accompanimentview, "field 'll_student_accompanimentview'", LinearLayout.class);
    target.dp_accompanimentview = Utils.castView(Utils.findRequiredView(source, R.id.dp_accompanimentview, "field 'dp_accompanimentview'"), R.id.dp_accompanimentview, "field 'dp_accompanimentview'", DrawPenView.class);
    target.acc_bg_stage = Utils.castView(Utils.findRequiredView(source, R.id.acc_bg_stage, "field 'acc_bg_stage'"), R.id.acc_bg_stage, "field 'acc_bg_stage'", CornersFrameLayout.class);
    // cl_parent and music_score are the last plain fields. music_score must be an instance of
    // MusicScoreView, a class of this app.
    target.cl_parent = Utils.castView(Utils.findRequiredView(source, R.id.cl_parent, "field 'cl_parent'"), R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    target.music_score = Utils.castView(Utils.findRequiredView(source, R.id.music_score, "field 'music_score'"), R.id.music_score, "field 'music_score'", MusicScoreView.class);
    // ll_gift is looked up only for its click. The description names the method alone and no
    // target field is assigned, so llGiftView is the only handle through which unbind() can detach
    // it. Because it is bound last, a layout missing ll_gift fails only after every field and
    // listener above is already in place.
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
    // Copied to a local so the null check and all the field writes below use one reference, even
    // though this.target is cleared right after.
    ExperienceClassActivity target = this.target;
    // A second unbind() hits this throw. Callers that might unbind twice must guard against it
    // themselves.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so from this point on the binding counts as released for
    // any later unbind() call.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity drops its
    // view references. Code in the activity that reads these fields after unbind() sees null. This
    // list must stay in step with the constructor: a field bound there but not cleared here keeps
    // its view after unbind().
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
    // videoView is only set to null here. This class never stops or releases the player, so that
    // has to happen elsewhere.
    target.videoView = null;
    target.iv_video_pic = null;
    target.viewPagerMedia = null;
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
    target.rl_musiclive_several_knock = null;
    target.iv_musiclive_several_mark = null;
    target.iv_musiclive_several_click = null;
    target.iv_musiclive_knock_several_high = null;
    target.iv_musiclive_knock_several_low = null;
    target.iv_musiclive_knock_several1 = null;
    target.iv_musiclive_knock_several2 = null;
    target.iv_musiclive_knock_several3 = null;
    target.iv_musiclive_knock_several4 = null;
    target.iv_musiclive_knock_several5 = null;
    target.iv_musiclive_knock_several6 = null;
    target.iv_musiclive_knock_several7 = null;
    target.iv_musiclive_knock_several8 = null;
    target.iv_musiclive_knock_several_left = null;
    target.iv_musiclive_knock_several_right = null;
    target.iv_musiclive_several_knock_center = null;
    target.iv_musiclive_several_center = null;
    target.iv_musiclive_several_left = null;
    target.iv_musiclive_several_right = null;
    // The two plain View fields are cleared like the cast ones. Their target fields are typed
    // View, so null is assigned without any cast.
    target.live_margin_view = null;
    target.mediacourse_view = null;
    target.iv_teacher_net = null;
    target.iv_studnet_net1 = null;
    target.iv_studnet_net2 = null;
    target.iv_studnet_net3 = null;
    target.iv_studnet_net4 = null;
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
    target.fl_bg_stage = null;
    target.fl_stage_only = null;
    target.iv_stage_gift_hand = null;
    target.iv_stage_gift_love = null;
    target.iv_stage_gift_camera = null;
    target.iv_state_teacher = null;
    target.iv_state_student1 = null;
    target.iv_state_student2 = null;
    target.iv_state_student3 = null;
    target.iv_state_student4 = null;
    target.iv_stage_gift = null;
    target.iv_stage_animation = null;
    target.tv_stage_name = null;
    target.ll_card_settlement = null;
    target.td_confidence = null;
    target.td_focus = null;
    target.td_which_performed = null;
    target.td_create = null;
    target.fl_media_accompanimentview = null;
    target.cfl_accompanimentview = null;
    target.viewpager_accompanimentview = null;
    target.rl_accompanimentview = null;
    target.ll_student_accompanimentview = null;
    target.dp_accompanimentview = null;
    target.acc_bg_stage = null;
    target.cl_parent = null;
    // music_score is the last target field. Only ll_gift, which has no target field, is missing
    // from this list.
    target.music_score = null;

    // Listeners are removed only after the target fields are cleared. That works because each raw
    // View is held here rather than read back from target. Removing them matters because each
    // forwarder captured the activity itself, so without this a later click would still reach
    // target.onClick.
    attendMusicView.setOnClickListener(null);
    attendMusicView = null;
    // Each pair repeats the same two steps, so this block has one pair per xxxView field, in the
    // constructor's order. A pair left out keeps that button's listener, and the activity it
    // captured, reachable from the view.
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
    // The four mute holders are cleared one by one, mirroring the four separate blocks that
    // installed their listeners.
    liveMute1View.setOnClickListener(null);
    liveMute1View = null;
    liveMute2View.setOnClickListener(null);
    liveMute2View = null;
    liveMute3View.setOnClickListener(null);
    liveMute3View = null;
    liveMute4View.setOnClickListener(null);
    liveMute4View = null;
    // The knock holders follow in the same order they were bound: single knocks, high and low, the
    // eight numbered ones, left and right, then the four several_ views.
    knockCenterView.setOnClickListener(null);
    knockCenterView = null;
    knockLeftView.setOnClickListener(null);
    knockLeftView = null;
    knockRightView.setOnClickListener(null);
    knockRightView = null;
    knockSeveralHighView.setOnClickListener(null);
    knockSeveralHighView = null;
    knockSeveralLowView.setOnClickListener(null);
    knockSeveralLowView = null;
    knockSeveral1View.setOnClickListener(null);
    knockSeveral1View = null;
    knockSeveral2View.setOnClickListener(null);
    knockSeveral2View = null;
    knockSeveral3View.setOnClickListener(null);
    knockSeveral3View = null;
    knockSeveral4View.setOnClickListener(null);
    knockSeveral4View = null;
    knockSeveral5View.setOnClickListener(null);
    knockSeveral5View = null;
    knockSeveral6View.setOnClickListener(null);
    knockSeveral6View = null;
    knockSeveral7View.setOnClickListener(null);
    knockSeveral7View = null;
    knockSeveral8View.setOnClickListener(null);
    knockSeveral8View = null;
    knockSeveralLeftView.setOnClickListener(null);
    knockSeveralLeftView = null;
    knockSeveralRightView.setOnClickListener(null);
    knockSeveralRightView = null;
    severalKnockCenterView.setOnClickListener(null);
    severalKnockCenterView = null;
    severalCenterView.setOnClickListener(null);
    severalCenterView = null;
    severalLeftView.setOnClickListener(null);
    severalLeftView = null;
    severalRightView.setOnClickListener(null);
    severalRightView = null;
    // The stage gift holders are cleared like the others. Their target fields were already nulled
    // in the first part of this method.
    stageGiftHandView.setOnClickListener(null);
    stageGiftHandView = null;
    stageGiftLoveView.setOnClickListener(null);
    stageGiftLoveView = null;
    stageGiftCameraView.setOnClickListener(null);
    stageGiftCameraView = null;
    // llGiftView is cleared last, matching its place at the end of the constructor. Since ll_gift
    // has no target field, this pair is the whole teardown for that view.
    llGiftView.setOnClickListener(null);
    llGiftView = null;
  }
}
