/*
 * Runs a student's live class screen. It binds the stage, whiteboard, student tile and gift views,
 * and streams the student's whiteboard strokes and mute changes to the room. Each outgoing message
 * is a ClassRoom.signal built with a signal type, the student id as sender and a millisecond
 * timestamp, then serialized to bytes and handed to BoardChannel.Holder.INSTANCE. Stage and gift
 * effects are one-shot APNG drawables whose end callbacks hide or clear their views. Gift ids
 * waiting in pendingEventIds are played one after another, each started from the end callback of
 * the one before. The pen selectors update the shared PenConfig and the local board, and the
 * drawing callback reads the board's pen size and defaultColor when it sends.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager2.widget.ViewPager2;

import app.common.core.board.BoardChannel;
import app.common.core.board.RoomMember;
import app.common.core.board.RtcManager;
import app.common.core.prefs.PreferenceStore;
import app.live.core.widget.component.AbilityCardDialog;
import app.live.core.widget.component.AccompanimentHelper;
import app.live.core.widget.component.AudioController;
import app.live.core.widget.component.CardSettlementDialog;
import app.live.core.widget.component.StarRewardDialog;
import app.live.core.widget.whiteboard.PenConfig;
import app.media.AppLog;
import app.media.RxBus;
import app.presenter.ClassInitCallback;
import app.presenter.ClassRoomRepository;
import app.presenter.LessonCallback;
import app.presenter.UserIdCallback;
import app.ui.video.VideoController;
import app.util.FileUtils;
import butterknife.BindView;
import butterknife.OnClick;
import class_room.ClassRoom;
import classroom.messages.TitleContentMessage;
import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.CoursePicAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.AbilityCardMoudle;
import com.cybetra.vipsing.modle.ClassCourseResource;
import com.cybetra.vipsing.modle.ClassHeartbeatModle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseHighlightModle;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.modle.ExperienceCourseResource;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.TextDrawable;
import com.cybetra.vipsing.widget.liveclass.MusicScoreView;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import io.reactivex.Observer;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.cybetra.vipsing.ui.homepage.ExperienceClassTasks.*;

/**
 * 体验课教室
 */
public class ExperienceClassActivity extends BaseActivity<ClassRoomRepository> implements DrawPenView.OnTouchBoardListener,
        RtcManager.RoomCallback, BoardChannel.OnMessageListener, AbilityCardDialog.OnCardListener {
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;

    /**
     * playGiftAnimation returns early unless this container is VISIBLE. A gift that arrives while
     * it is hidden is neither shown, queued nor counted.
     */
    @BindView(R.id.fl_stage_only)
    public FrameLayout fl_stage_only;

    /**
     * ButterKnife fills these fields from the layout ids when the activity is bound; before
     * binding they are null, and every layout mode dereferences them.
     */
    @BindView(R.id.acc_bg_stage)
    public CornersFrameLayout acc_bg_stage;

    @BindView(R.id.iv_pen_color)
    public ImageView iv_pen_color;

    @BindView(R.id.fl_bg_stage)
    public FrameLayout fl_bg_stage;

    @BindView(R.id.fl_public_whiteboard)
    public FrameLayout fl_public_whiteboard;

    @BindView(R.id.fl_private_whiteboard)
    public RelativeLayout fl_private_whiteboard;

    /**
     * The local student's board. onTouch reads its pen size for every batch it sends, and
     * selectPenWidth sets the stroke width of its paint.
     */
    @BindView(R.id.dp_student)
    public DrawPenView board_student;

    @BindView(R.id.db_student1)
    public DrawPenView db_student1;

    @BindView(R.id.db_student2)
    public DrawPenView db_student2;

    @BindView(R.id.db_student3)
    public DrawPenView db_student3;

    @BindView(R.id.db_student_ob)
    public DrawPenView db_student_ob;

    @BindView(R.id.iv_pen)
    public ImageView ivPen;

    @BindView(R.id.iv_pen_blue)
    public ImageView ivPenBlue;

    // 切换画笔颜色的五个按钮
    @BindView(R.id.iv_pen_black)
    public ImageView ivPenBlack;

    @BindView(R.id.iv_pen_green)
    public ImageView ivPenGreen;

    @BindView(R.id.iv_pen_orange)
    public ImageView ivPenOrange;

    @BindView(R.id.iv_pen_red)
    public ImageView ivPenRed;

    // 切换画笔线宽的五个按钮
    @BindView(R.id.iv_pen0)
    public ImageView ivPen0;

    @BindView(R.id.iv_pen1)
    public ImageView ivPen1;

    @BindView(R.id.iv_pen2)
    public ImageView ivPen2;

    @BindView(R.id.iv_pen3)
    public ImageView ivPen3;

    @BindView(R.id.iv_pen4)
    public ImageView ivPen4;

    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;

    @BindView(R.id.fl_teacher)
    public FrameLayout fl_teacher;

    @BindView(R.id.view_teacher)
    public ImageView view_teacher;

    @BindView(R.id.db_teacher)
    public DrawPenView db_teacher;

    @BindView(R.id.tv_teacher)
    public TextView tv_teacher;

    //单人坐宫格
    @BindView(R.id.fl_student1)
    public FrameLayout fl_student1;

    @BindView(R.id.fl_student2)
    public FrameLayout fl_student2;

    @BindView(R.id.fl_student3)
    public FrameLayout fl_student3;

    @BindView(R.id.fl_student4)
    public FrameLayout fl_student4;

    @BindView(R.id.view_student2)
    public ImageView view_student2;

    @BindView(R.id.tv_sdname2)
    public TextView tv_sdname2;

    @BindView(R.id.view_student3)
    public ImageView view_student3;

    @BindView(R.id.tv_sdname3)
    public TextView tv_sdname3;

    @BindView(R.id.view_student4)
    public ImageView view_student4;

    @BindView(R.id.tv_sdname4)
    public TextView tv_sdname4;

    @BindView(R.id.view_observer)
    public ImageView view_observer;

    /**
     * Only tv_teacher's and this label's LayoutParams are resized per mode; tv_sdname2 to
     * tv_sdname4 get new text sizes only.
     */
    @BindView(R.id.tv_sdname1)
    public TextView tv_sdname1;

    @BindView(R.id.iv_music_student1)
    public ImageView iv_music_student1;

    @BindView(R.id.iv_music_student2)
    public ImageView iv_music_student2;

    @BindView(R.id.iv_music_student3)
    public ImageView iv_music_student3;

    @BindView(R.id.iv_music_student4)
    public ImageView iv_music_student4;

    @BindView(R.id.iv_musicbg_student1)
    public ImageView iv_musicbg_student1;

    @BindView(R.id.iv_musicbg_student2)
    public ImageView iv_musicbg_student2;

    @BindView(R.id.iv_musicbg_student3)
    public ImageView iv_musicbg_student3;

    @BindView(R.id.iv_musicbg_student4)
    public ImageView iv_musicbg_student4;

    @BindView(R.id.iv_studnet_net1)
    public ImageView iv_studnet_net1;

    @BindView(R.id.iv_studnet_net2)
    public ImageView iv_studnet_net2;

    @BindView(R.id.iv_studnet_net3)
    public ImageView iv_studnet_net3;

    @BindView(R.id.iv_studnet_net4)
    public ImageView iv_studnet_net4;

    @BindView(R.id.iv_teacher_net)
    public ImageView iv_teacher_net;

    @BindView(R.id.iv_teacher_musicinstruments)
    public ImageView iv_teacher_musicinstruments;

    @BindView(R.id.iv_musical_instrument)
    public ImageView iv_musical_instrument;

    /**
     * Shows the up-stage or down-stage APNG. The end callbacks hide it and drop its drawable.
     */
    @BindView(R.id.iv_stage_animation)
    public ImageView iv_stage_animation;

    @BindView(R.id.iv_boarad_teacher_bg)
    public ImageView iv_boarad_teacher_bg;

    @BindView(R.id.iv_boarad_student_bg)
    public ImageView iv_boarad_student_bg;

    @BindView(R.id.tv_board_name)
    public TextView tv_board_studentname;

    @BindView(R.id.iv_board_retreat)
    public ImageView iv_board_retreat;

    @BindView(R.id.iv_board_clear)
    public ImageView iv_board_clear;

    /**
     * Shows the stage_success text for down-stage moves. For up-stage moves it is made visible
     * with whatever text it already holds.
     */
    @BindView(R.id.tv_stage_name)
    public TextView tv_stage_name;

    /**
     * Hosts the current gift APNG. When the gift queue is empty, its drawable is cleared at the
     * end of the animation, but its visibility is left as it is.
     */
    @BindView(R.id.iv_stage_gift)
    public ImageView iv_stage_gift;

    /**
     * The hand, camera and love icons are hidden while a gift plays. They are shown again only
     * under the conditions checked in the gift end callback.
     */
    @BindView(R.id.iv_stage_gift_hand)
    public ImageView iv_stage_gift_hand;

    // 奖励演出界面的三个按钮
    @BindView(R.id.iv_stage_gift_camera)
    public ImageView iv_stage_gift_camera;

    @BindView(R.id.iv_stage_gift_love)
    public ImageView iv_stage_gift_love;

    /**
     * Kept square: mode 0 sets both sides to dimen_22dp and every other handled mode sets both to
     * dimen_17dp.
     */
    @BindView(R.id.iv_live_mute1)
    public ImageView iv_live_mute1;

    @BindView(R.id.iv_live_mute2)
    public ImageView iv_live_mute2;

    @BindView(R.id.iv_live_mute3)
    public ImageView iv_live_mute3;

    @BindView(R.id.iv_live_mute4)
    public ImageView iv_live_mute4;

    /**
     * Drawing layer for instrument courseware; it is cleared each time an instrument courseware
     * (type 2) is loaded.
     */
    @BindView(R.id.dp_musical_instrument)
    public DrawPenView dp_musical_instrument;

    @BindView(R.id.iv_gift_plane)
    public ImageView iv_gift_plane;

    @BindView(R.id.tv_gift_plane)
    public TextView tv_gift_plane;

    @BindView(R.id.iv_gift_crown)
    public ImageView iv_gift_crown;

    @BindView(R.id.tv_gift_crown)
    public TextView tv_gift_crown;

    @BindView(R.id.iv_gift_car)
    public ImageView iv_gift_car;

    @BindView(R.id.tv_gift_car)
    public TextView tv_gift_car;

    @BindView(R.id.iv_gift_mike)
    public ImageView iv_gift_mike;

    @BindView(R.id.tv_gift_mike)
    public TextView tv_gift_mike;

    /**
     * Each gift icon stays GONE until its first reward of that kind arrives, then it is made
     * visible together with its counter.
     */
    @BindView(R.id.iv_gift_flower)
    public ImageView iv_gift_flower;

    @BindView(R.id.tv_gift_flower)
    public TextView tv_gift_flower;

    @BindView(R.id.mediacourse_view)
    public View mediacourse_view;

    @BindView(R.id.fl_media_course)
    public FrameLayout fl_media_course;

    @BindView(R.id.viewpager)
    public ViewPager2 viewPagerMedia;

    /**
     * Drawing layer over the media pages; it is cleared whenever media courseware loads or the
     * image page changes, so strokes never carry over to another page.
     */
    @BindView(R.id.dp_media_course)
    public DrawPenView dp_media_course;

    /**
     * Spacer shown only in mode 0, and re-added between the first two views of the teacher row
     * when views leave the accompaniment row.
     */
    @BindView(R.id.live_margin_view)
    public View live_margin_view;

    /**
     * Released first in onDestroy, before the audio and signalling teardown.
     */
    @BindView(R.id.video_view)
    public VideoView videoView;

    @BindView(R.id.viewpager_accompanimentview)
    public ViewPager2 viewpager_accompanimentview;

    /**
     * Drawing layer over the accompaniment pages; it is cleared when accompaniment courseware
     * loads and on every accompaniment page switch.
     */
    @BindView(R.id.dp_accompanimentview)
    public DrawPenView dp_accompanimentview;

    @BindView(R.id.fl_media_accompanimentview)
    public LinearLayout fl_media_accompanimentview;

    @BindView(R.id.cfl_accompanimentview)
    public CornersFrameLayout cfl_accompanimentview;

    /**
     * Row for three of the student tiles, laid out horizontally in modes 0 and 3 and vertically in
     * modes 1, 2 and 5.
     */
    @BindView(R.id.ll_student_liveview)
    public LinearLayout ll_student_liveview;

    /**
     * The five tile containers; their LinearLayout params are resized by every mode, so their
     * parents must stay LinearLayouts or the casts in applyLayoutMode fail.
     */
    @BindView(R.id.ll_student1)
    public CornersRelativeLayout ll_student1;

    @BindView(R.id.ll_student2)
    public CornersRelativeLayout ll_student2;

    @BindView(R.id.ll_student3)
    public CornersRelativeLayout ll_student3;

    @BindView(R.id.ll_student4)
    public CornersRelativeLayout ll_student4;

    /**
     * When it holds exactly five children, applyLayoutMode treats them as the live views to hand
     * back to the teacher and student rows on any mode other than 6.
     */
    @BindView(R.id.ll_student_accompanimentview)
    public LinearLayout ll_student_accompanimentview;

    @BindView(R.id.rl_accompanimentview)
    public CornersRelativeLayout rl_accompanimentview;

    @BindView(R.id.ll_teacher)
    public CornersRelativeLayout ll_teacher;

    /**
     * Row for the teacher and first student tiles, horizontal only in mode 0 and vertical in modes
     * 1, 2, 3 and 5.
     */
    @BindView(R.id.ll_teacher_liveview)
    public LinearLayout ll_teacher_liveview;

    /**
     * Hidden, together with attend_music, on every courseware change and shown again only when the
     * new courseware holds an mp3 file.
     */
    @BindView(R.id.tv_music_name)
    public TextView tv_music_name;

    @BindView(R.id.attend_music)
    public ImageView attend_music;

    /**
     * In the shown handler this layout is used only as a handler to post the card settlement task
     * 10 seconds after cards are shown.
     */
    @BindView(R.id.ll_card_settlement)
    public ConstraintLayout ll_card_settlement;

    @BindView(R.id.td_focus)
    public TextDrawable td_focus;

    @BindView(R.id.td_confidence)
    public TextDrawable td_confidence;

    @BindView(R.id.td_create)
    public TextDrawable td_create;

    @BindView(R.id.td_which_performed)
    public TextDrawable td_which_performed;

    @BindView(R.id.rl_musiclive_knock)
    public RelativeLayout rl_musiclive_knock;

    @BindView(R.id.iv_musiclive_click)
    public ImageView iv_musiclive_click;

    @BindView(R.id.iv_musiclive_knock_left)
    public ImageView iv_musiclive_knock_left;

    /**
     * The knock hints are hidden when mode 2 is entered or reapplied, and shown by no other branch
     * of applyLayoutMode.
     */
    @BindView(R.id.iv_musiclive_knock_center)
    public ImageView iv_musiclive_knock_center;

    @BindView(R.id.iv_musiclive_knock_right)
    public ImageView iv_musiclive_knock_right;

    @BindView(R.id.iv_musiclive_knock_several_low)
    public ImageView iv_musiclive_knock_several_low;

    @BindView(R.id.iv_musiclive_knock_several_right)
    public ImageView iv_musiclive_knock_several_right;

    @BindView(R.id.iv_musiclive_knock_several_high)
    public ImageView iv_musiclive_knock_several_high;

    @BindView(R.id.iv_musiclive_knock_several_left)
    public ImageView iv_musiclive_knock_several_left;

    /**
     * The mark images are made VISIBLE only in mode 2 and set GONE in modes 0, 1, 3, 5 and 6.
     */
    @BindView(R.id.iv_musiclive_mark)
    public ImageView iv_musiclive_mark;

    @BindView(R.id.iv_musiclive_mark1)
    public ImageView iv_musiclive_mark1;

    @BindView(R.id.iv_musiclive_mark2)
    public ImageView iv_musiclive_mark2;

    @BindView(R.id.iv_musiclive_mark3)
    public ImageView iv_musiclive_mark3;

    @BindView(R.id.iv_musiclive_mark4)
    public ImageView iv_musiclive_mark4;

    /**
     * Shown by a music store show signal that has scores, and hidden by any other non-switch music
     * store action and by a line change.
     */
    @BindView(R.id.music_score)
    public MusicScoreView music_score;

    @BindView(R.id.rl_musiclive_several_knock)
    public RelativeLayout rl_musiclive_several_knock;

    @BindView(R.id.iv_musiclive_several_click)
    public ImageView iv_musiclive_several_click;

    @BindView(R.id.iv_musiclive_several_left)
    public ImageView iv_musiclive_several_left;

    @BindView(R.id.iv_musiclive_several_mark)
    public ImageView iv_musiclive_several_mark;

    @BindView(R.id.iv_musiclive_knock_several1)
    public ImageView iv_musiclive_knock_several1;

    @BindView(R.id.iv_musiclive_knock_several2)
    public ImageView iv_musiclive_knock_several2;

    @BindView(R.id.iv_musiclive_knock_several3)
    public ImageView iv_musiclive_knock_several3;

    @BindView(R.id.iv_musiclive_knock_several4)
    public ImageView iv_musiclive_knock_several4;

    @BindView(R.id.iv_musiclive_knock_several5)
    public ImageView iv_musiclive_knock_several5;

    @BindView(R.id.iv_musiclive_knock_several6)
    public ImageView iv_musiclive_knock_several6;

    @BindView(R.id.iv_musiclive_knock_several7)
    public ImageView iv_musiclive_knock_several7;

    @BindView(R.id.iv_musiclive_knock_several8)
    public ImageView iv_musiclive_knock_several8;

    @BindView(R.id.iv_musiclive_several_knock_center)
    public ImageView iv_musiclive_several_knock_center;

    @BindView(R.id.iv_musiclive_several_center)
    public ImageView iv_musiclive_several_center;

    @BindView(R.id.iv_musiclive_several_right)
    public ImageView iv_musiclive_several_right;

    @BindView(R.id.iv_state_student1)
    public ImageView iv_state_student1;

    @BindView(R.id.iv_state_student2)
    public ImageView iv_state_student2;

    @BindView(R.id.iv_state_student3)
    public ImageView iv_state_student3;

    @BindView(R.id.iv_state_student4)
    public ImageView iv_state_student4;

    @BindView(R.id.iv_state_teacher)
    public ImageView iv_state_teacher;

    /**
     * 当前页面需要收集和发送的点数据
     */
    public List<Object> drawPoints = new ArrayList<>();

    /**
     * 当前页面未执行动画的事件
     */
    public volatile List<Integer> pendingEventIds = new ArrayList<>();

    /**
     * Sent as both sender id and user id in every outgoing signal. It is also compared with
     * stageUserId to decide whether gift sounds play locally.
     */
    public String studentId;

  /**
   * Id of the user whose view sits in the accompaniment area; null after restoreAccompanimentView.
   */
    public String channelTag;

    /**
     * 当前课堂id
     */
    public String classRoomId;

    public String teacherId;

    public String courseFileName;

    public String courseId;

    /**
     * Id of the user currently on stage. It keys stageNames for the stage text, and gift sounds
     * are skipped when it matches studentId.
     */
    public String stageUserId;

    /**
     * Filled only for the other students, in seat order: first other student to ll_student2,
     * second to ll_student3, third to ll_student4.
     */
    public Map<String, ViewGroup> cardLayouts = new HashMap<>();

    /**
     * Keys are user ids: the teacher maps to fl_teacher and the other students to fl_student2..4.
     * The current student has no entry.
     */
    public Map<String, FrameLayout> studentFrames = new HashMap<>();

    /**
     * 用户id - 乐器gif地址
     */
    public Map<String, String> instrumentUrls = new HashMap<>();

    /**
     * Per-user images, all emptied when instrument courseware loads.
     */
    public Map<String, ImageView> imageViewsByUser = new HashMap<>();

    /**
     * 存的是上台用户占位图
     */
    public Map<String, View> viewsByUser = new HashMap<>();

    /**
     * Teacher to db_teacher, the current student to board_student (db_student_ob in observer
     * mode), others to db_student1..3 in list order.
     */
    public Map<String, DrawPenView> boardsByUser = new HashMap<>();

    /**
     * Avatar views per user; the current student has no entry.
     */
    public Map<String, ImageView> stageIcons = new HashMap<>();

    /**
     * Values are the iv_teacher_net and iv_studnet_net views for the same seats as the other maps.
     */
    public Map<String, ImageView> muteIconsByUser = new HashMap<>();

    /**
     * Per-user image that showAccompanimentView makes visible for the performer and binds to every
     * seat item.
     */
    public Map<String, ImageView> instrumentBackgrounds = new HashMap<>();

    /**
     * Display names keyed by user id. The stage text is formatted only when the stage user has an
     * entry here.
     */
    public Map<String, String> stageNames = new HashMap<>();

    /**
     * Sound started by stage animations and by hand gifts. Only playStageAnimation checks it for
     * null and for already playing.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Sound for love gifts (type 3), started without a null check.
     */
    public MediaPlayer instrumentPlayer;

    /**
     * Sound for camera gifts (type 4) and any unrecognized gift type.
     */
    public MediaPlayer audioPlayer;

    /**
     * Replaced with a new drawable on every gift, so it always refers to the most recent gift
     * animation.
     */
    public APNGDrawable apngDrawable1;

    /**
     * The up-stage drawable and the down-stage drawable below are created once, on first use, and
     * then reset before each play.
     */
    public APNGDrawable apngDrawable2;

    public APNGDrawable apngDrawable3;

    /**
     * Cleared in onDestroy.
     */
    public List<String> onlineUids = new ArrayList<>();

    public AudioManager audioManager;

    /**
     * Written in initData from the STREAM_MUSIC maximum; static, so every instance shares the last
     * value written.
     */
    public static int instanceCount;

    /**
     * STREAM_VOICE_CALL maximum, kept next to instanceCount and written in initData.
     */
    public static int maxRingVolume;

    /**
     * Colour hex attached to every stroke batch sent from onTouch.
     */
    public String defaultColor;

    public DrawPenView firstDrawPenView;

    public DrawPenView secondDrawPenView;

    /**
     * Divisors that turn touch coordinates into board fractions. If either is zero, the float
     * division gives Infinity or NaN instead of throwing, and that string is what gets sent.
     */
    public int boardWidth, boardHeight;

    public int accompanimentWidth, accompanimentHeight;

    public int instrumentWidth;

    /**
     * initView sets this to the pixel height of the instrument area, then reuses it as the height
     * and draw height of dp_musical_instrument.
     */
    public int instrumentHeight;

    /**
     * Must already point to a view before selectPenWidth is first called, because that method
     * deselects it without a null check.
     */
    public ImageView selectedPenView;

    /**
     * 当前选中的画笔颜色按钮
     */
    public ImageView selectedColorView;

    /**
     * Indexed by a key's 1-based serialNumber minus one in setInstrument, so serial 3 uses element
     * 2; it must be at least as long as the largest serial number.
     */
    public ImageView[] iconViews;

    /**
     * Counts granted results inside one onRequestPermissionsResult call and is reset to 0 at the
     * end of that call, so results never add up across requests.
     */
    public int currentStep = 0;

    /**
     * One of the conditions for showing the hand, camera and love gift icons again after the gift
     * queue empties.
     */
    public boolean drawBoardShown;

    public String loginId;

    /**
     * Last mode applied. It starts at 0, so a first call with position 0 takes the early-return
     * path and applies none of the mode 0 sizes.
     */
    public int currentPosition = 0;

    public AccompanimentHelper accompanimentHelper = new AccompanimentHelper();

    /**
     * Instrument-key taps are handled only when this equals 13, so with the initial 10 they are
     * ignored until something changes it.
     */
    public int accompanimentType = 10;

    /**
     * Stays empty until mp3 courseware is loaded; the empty value makes accompaniment
     * play-from-begin skip playback.
     */
    public String musicPath = "";

    /**
     * A new StarRewardDialog is assigned to this field for every reward shown.
     */
    public StarRewardDialog musicPlayer;

    /**
     * Taken from the last three characters of the mp3 material id, e.g. id "A0123" gives "123" and
     * musicId 123; it also keys every accompanimentHelper call.
     */
    public int musicId = 0;

    public AudioController audioController;

    public CoursePicAdapter accompanimentAdapter;

    /**
     * The observer flag (the "observerstudent" extra): an observer watches a student and sends
     * nothing; while true, onTouch returns at once, so strokes are neither buffered nor sent.
     */
    public boolean accompanimentPlaying = false;

    //教室心跳数据
    public ClassHeartbeatModle heartbeatModel;

    /**
     * Must be set before enterRoom, which reads roomType from it without a null check.
     */
    public ClassRoomStatus roomStatus;

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * leaves the screen.
     */
    public long lastBackPressTime;

    public CourseResourceMoude courseResource;

    /**
     * Source of the newInstrument key list used by the instrument-key branch of onClick; while it
     * is null, those key taps do nothing.
     */
    public CourseResourceMoude.FileList currentFileList;

    public int mediaDrawWidth;

    public int mediaCourseHeight;

    public String lessonTag;

    public CoursePicAdapter mediaPicAdapter;

    /**
     * 当前播放视频的资料id
     */
    public String currentMusicName;

    /**
     * Written in initData with the voice-call volume, so it may be raised to half that stream's
     * maximum.
     */
    public int musicIndex;

    public int musicProgress;

    /**
     * Teacher seat first, then the other students in seat order; the current student is added
     * last, and only in observer mode.
     */
    public List<RoomMember> userItems = new ArrayList<>();

    public int currentMediaIndex;

    /**
     * highlightType and streamUid are rewritten on every audio signal (type 1) and accompaniment
     * signal (type 2), so this must be non-null before either arrives.
     */
    public CourseHighlightModle highlightModel;

    //abilityCard
    public AbilityCardDialog abilityCardDialog;

    /**
     * Ability card totals per cardType; received cards are added onto existing entries of the same
     * type.
     */
    public List<AbilityCardMoudle> abilityCards = new ArrayList<>();

    /**
     * This counter and the two below count gifts that actually played. Type 4 and unknown types
     * both add to cameraGiftCount.
     */
    public int loveGiftCount;

  /**
   * Gift tallies handed to AudioController when the local student leaves the stage, then reset to
   * zero.
   */
    public int handGiftCount;

    public int cameraGiftCount;

    /**
     * Same object as board_student, assigned in initData.
     */
    public DrawPenView drawPenB;

    /**
     * Same object as db_teacher, assigned in initData.
     */
    public DrawPenView boardDrawView;

    public int currentVolume;

    public int audioVolume;

    /**
     * Not annotated with BindView, so ButterKnife leaves it null.
     */
    public ImageView imageView;

    /**
     * Settlement dialog, created lazily on the first settlement signal; a room signal whose
     * courseware id differs from the current courseResource dismisses it.
     */
    public CardSettlementDialog settlementDialog;

    /**
     * Running star total: a flower adds 1, a mike or crown adds 3, and a car or plane adds 5.
     */
    public int starCount;

    public MediaPlayer effectPlayer;

    public String channelName;

    public int point;

    public int mUseInstrumentId;

    public MediaPlayer player;

    public int mBoardDisplayType = 0;

    public String filePath;

    public boolean isOpenVideo = false;

    public String currentName;

    public boolean isPlaying;

    public String roomId;

    public int maxVolume;

    public ImageView ivBackground;

    /**
     * Buffers each stroke point as a draw_point builder and sends them in batches inside an
     * e_white_board_draw signal. Coordinates are sent as board fractions, for example x=540 on a
     * 1080-wide board is sent as "0.5". A 250-point stroke (start, 248 moves, end) goes out as
     * batches of 101, 101 and 48 points.
     */
    @Override
    public void onTouch(float x, float y, int step) {
        // Drops the point before anything is buffered, so no partial stroke can be flushed later.
        if (accompanimentPlaying) {
            return;
        }
        ClassRoom.draw_data_signal.draw_point.DrawPointBuilder drawPoint = ClassRoom.draw_data_signal.draw_point.newBuilder();
        // Steps 0, 1 and 2 map to start, move and end. Any other value leaves the draw step unset,
        // but the point is still buffered.
        switch (step) {
            case 0:
                drawPoint.setStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_start);
                break;
            case 1:
                drawPoint.setStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_move);
                break;
            case 2:
                drawPoint.setStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_end);
                break;
        }
        // coordinates are sent relative to the board size
        drawPoint.setX(String.valueOf(x / boardWidth));
        drawPoint.setY(String.valueOf(y / boardHeight));

        AppLog.logInfo("width:" + drawPoint.getX() + " height:" + drawPoint.getY());
        // A new stroke throws away any points left in the buffer, so a batch never mixes two
        // strokes.
        if (step == 0) {
            drawPoints.clear();
        }
        drawPoints.add(drawPoint);
        // send the collected points at the end of a stroke or once more than 100 are buffered
        if (step == 2 || drawPoints.size() > 100) {
            // The batch reaches this point when the end point arrives or when the buffer grows
            // past 100 points. Move points after a size-triggered flush start a new batch that
            // carries no start point.
            ClassRoom.signal.Builder signal = ClassRoom.signal.newBuilder();
            signal.setSignalType(ClassRoom.eSignalType.e_white_board_draw);
            ClassRoom.draw_data_signal.DrawDataSignalBuilder drawDataSingal = ClassRoom.draw_data_signal.newBuilder();
            for (int i = 0; i < drawPoints.size(); i++) {
                // drawPoints is typed as List<Object> but holds only draw_point builders. Anything
                // else added to it would fail this cast with a ClassCastException.
                drawDataSingal.addPoints((ClassRoom.draw_data_signal.draw_point.DrawPointBuilder) drawPoints.get(i));
            }
            TitleContentMessage.TitleContentMessageBuilder user = TitleContentMessage.newBuilder();
            user.setTitle(studentId);
            drawDataSingal.setImageInfo(user);
            // The pen size is read when the batch is sent, so the whole batch carries the board's
            // width at that moment.
            drawDataSingal.setLayer(board_student.getPenSize());
            drawDataSingal.setName(defaultColor);
            drawDataSingal.setDrawType(ClassRoom.eDrawType.e_draw_white_board);

            signal.setDrawData(drawDataSingal);

            signal.setSenderId(studentId);
            signal.setTimestamp(String.valueOf(System.currentTimeMillis()));

            byte[] sendData = signal.build().toByteArray();
            BoardChannel.Holder.INSTANCE.send(sendData);
            // Clearing after sending makes the next batch begin empty. Without it, points would be
            // sent again.
            drawPoints.clear();
        }
    }

    /**
     * Plays the one-shot up-stage or down-stage APNG over the stage, together with the name text
     * and the mediaPlayer sound.
     */
    public final void playStageAnimation(boolean isUpStage) {
        // Only the down-stage path with a known name formats new text, filling the stage_success
        // template with the stage user's name.
        if (!isUpStage && stageNames.containsKey(stageUserId)) {
            String template = getResources().getString(R.string.stage_success);
            tv_stage_name.setText(String.format(template, stageNames.get(stageUserId)));
        }
        // Starts the sound only when a player exists and is not already playing, so repeated calls
        // do not restart it.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        // Created lazily and kept. A loop limit of 1 makes it play once, and its end callback
        // hides the animation view and the text.
        if (apngDrawable2 == null) {
            apngDrawable2 = new APNGDrawable(new AssetStreamLoader(this,
                    "upstage.png"));
            apngDrawable2.setLoopLimit(1);
            apngDrawable2.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);

                    // Skips touching views once the activity is finishing, because the callback
                    // may fire during teardown.
                    if (!isFinishing()) {
                        if (iv_stage_animation != null) {
                            iv_stage_animation.setVisibility(View.GONE);
                            iv_stage_animation.setImageDrawable(null);
                            tv_stage_name.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        // Both drawables are reset on every call so that whichever one is attached starts from its
        // first frame.
        apngDrawable2.reset();
        if (apngDrawable3 == null) {
            apngDrawable3 = new APNGDrawable(new AssetStreamLoader(this,
                    "downstage.png"));
            apngDrawable3.setLoopLimit(1);
            apngDrawable3.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);

                    if (!isFinishing()) {
                        if (iv_stage_animation != null) {
                            iv_stage_animation.setVisibility(View.GONE);
                            iv_stage_animation.setImageDrawable(null);
                            tv_stage_name.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        apngDrawable3.reset();

        tv_stage_name.setVisibility(View.VISIBLE);
        iv_stage_animation.setVisibility(View.VISIBLE);
        // Setting the drawable here comes after the resets, so the view always receives a rewound
        // animation.
        iv_stage_animation.setImageDrawable(isUpStage ? apngDrawable2 : apngDrawable3);
    }

    /**
     * Plays one gift APNG on the stage, with a sound and a counter for each type. Animations run
     * one at a time: the end callback starts the next queued id from pendingEventIds.
     */
    public final synchronized void playGiftAnimation(int giftType) {
        if (fl_stage_only.getVisibility() != View.VISIBLE) {
            return;
        } else {
            // The three gift icons are hidden for the whole animation.
            iv_stage_gift_hand.setVisibility(View.GONE);
            iv_stage_gift_camera.setVisibility(View.GONE);
            iv_stage_gift_love.setVisibility(View.GONE);
        }
        String giftPng;
        // Type 2 uses the hand image and mediaPlayer, and type 3 the love image and
        // instrumentPlayer. Type 4 and every other value use the camera image and audioPlayer. A
        // sound plays only when isSameId(studentId, stageUserId) is false.
        switch (giftType) {
            case 2:
                giftPng = "ic_gift_hand.png";
                if (!isSameId(studentId, stageUserId)) {
                    mediaPlayer.start();
                }
                handGiftCount++;
                break;
            case 3:
                giftPng = "ic_gift_love.png";
                if (!isSameId(studentId, stageUserId)) {
                    instrumentPlayer.start();
                }
                loveGiftCount++;
                break;
            case 4:
                if (!isSameId(studentId, stageUserId)) {
                    audioPlayer.start();
                }
                cameraGiftCount++;
                giftPng = "ic_gift_camera.png";
                break;
            default:
                if (!isSameId(studentId, stageUserId)) {
                    audioPlayer.start();
                }
                cameraGiftCount++;
                giftPng = "ic_gift_camera.png";
                break;
        }
        // A new drawable is built for each gift, so the previous gift's callback stays with the
        // old drawable.
        apngDrawable1 = new APNGDrawable(new AssetStreamLoader(this,
                giftPng));
        apngDrawable1.setLoopLimit(1);
        apngDrawable1.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);

                // On end, the head of the queue is played first and then removed. For example,
                // with pending [3, 2] the love gift plays and the list becomes [2]. When that gift
                // ends, the hand gift plays and the list becomes empty. The gift after that clears
                // the image.
                if (!isFinishing()) {
                    // play the next queued gift, if any
                    if (!pendingEventIds.isEmpty()) {
                        playGiftAnimation(pendingEventIds.get(0));
                        pendingEventIds.remove(0);
                    } else {
                        iv_stage_gift.setImageDrawable(null);
                        // Icons come back only when drawBoardShown is true and the stage user is
                        // neither this student nor the teacher.
                        if (drawBoardShown && stageUserId != null && !stageUserId.equals(studentId)
                                && !stageUserId.equals(teacherId)) {
                            iv_stage_gift_hand.setVisibility(View.VISIBLE);
                            iv_stage_gift_camera.setVisibility(View.VISIBLE);
                            iv_stage_gift_love.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // The view is made visible before the new drawable is attached.
        iv_stage_gift.setVisibility(View.VISIBLE);
        iv_stage_gift.setImageDrawable(apngDrawable1);
    }

    /**
     * Stores the chosen size index in the shared PenConfig singleton and converts it to a stroke
     * width for the board's paint. The board is then redrawn, and the selection highlight moves
     * from the previously selected view to imageView.
     */
    public void selectPenWidth(int index, ImageView imageView) {
        PenConfig.getInstance().penSize = index;
        board_student.paint.setStrokeWidth(board_student.penSizeToWidth(index));
        board_student.setPenSize(index);
        board_student.postInvalidate();
        selectedPenView.setSelected(false);
        selectedPenView = imageView;
        selectedPenView.setSelected(true);
    }

    /**
     * Sends an e_student_operation signal with the e_mute_status action and the given mute status
     * for this student. It uses the same sender id and timestamp envelope as the whiteboard
     * batches.
     */
    public void sendMuteStatus(ClassRoom.class_student_operation_signal.eMuteStatus muteStatus) {
        ClassRoom.signal.Builder signal = ClassRoom.signal.newBuilder();
        signal.setSignalType(ClassRoom.eSignalType.e_student_operation);
        ClassRoom.class_student_operation_signal.Builder muteSignal = ClassRoom.class_student_operation_signal.newBuilder();
        TitleContentMessage.TitleContentMessageBuilder user = TitleContentMessage.newBuilder();
        user.setTitle(studentId);
        muteSignal.setUsr(user);
        muteSignal.setMuteStatus(muteStatus);
        muteSignal.setOperationAction(ClassRoom.class_student_operation_signal.eOperationAction.e_mute_status);
        signal.setStudentOperation(muteSignal);
        signal.setSenderId(studentId);
        signal.setTimestamp(String.valueOf(System.currentTimeMillis()));

        // The serialized bytes are handed to the BoardChannel singleton at once. Nothing is
        // buffered or retried here.
        byte[] commandData = signal.build().toByteArray();
        BoardChannel.Holder.INSTANCE.send(commandData);
    }

    // ---- Setup from the intent, and the course video commands (formerly part 2) ----
    /*
     * Sets up the trial-class screen and applies the teacher's video commands to it. initData reads
     * the room status, course data and observer flag from the intent, then wires each participant id
     * (teacher, the current or observed student, and up to three other students) to their board, name
     * label, icons and frame through the id-keyed maps below, which stay as shared state for the rest
     * of the class. It then starts the room, user and lesson requests, raises low stream volumes,
     * prepares gift sounds and the heartbeat and highlight models, and listens on RxBus for a
     * kick-offline event. handleMediaSignal turns a play, pause or seek signal into VideoView calls,
     * and its log calls use the classRoomId set in initData.
     */

    @Override
    public void initData() {
        roomStatus = (ClassRoomStatus) getIntent().getSerializableExtra("homecourse");
        // Both ids start from the stored login id, which may be null; only studentId can change
        // below.
        loginId = studentId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        accompanimentPlaying = getIntent().getBooleanExtra("observerstudent", false);
        ClassCourseResource mCourseOfferResource = (ClassCourseResource) getIntent().getSerializableExtra("coursedata");
        ClassRoomRepository resourceRepository = presenter;
        // Appends every courseware entry's lesson list into the repository's single
        // lessonResources list, so resources from all courseware entries end up in one list.
        for (ExperienceCourseResource resource : mCourseOfferResource.coursewareResource) {
            resourceRepository.lessonResources.addAll(resource.lessonResourceList);
        }
        resourceRepository.lessonScores = mCourseOfferResource.courseToolResult.lessonScoreResults;
        AppLog.logInfo("observerStudent=" + accompanimentPlaying);
        if (accompanimentPlaying) {
            // If the student list is empty, the observer keeps studentId equal to loginId.
            if (roomStatus.studentList.size() > 0) {
                studentId = roomStatus.studentList.get(0).id;
            }
        }
        classRoomId = roomStatus.classId;
        teacherId = roomStatus.teacherId;
        courseId = roomStatus.lessonId;
        courseFileName = roomStatus.zipUrl;
        lessonTag = roomStatus.roomId;
        defaultColor = "000000";
        // Every board except board_student is made read-only here; db_student_ob is locked only in
        // the observer branch. board_student keeps touch drawing and gets this activity as its
        // touch listener.
        db_teacher.setTouchDraw(false);
        db_student1.setTouchDraw(false);
        db_student2.setTouchDraw(false);
        db_student3.setTouchDraw(false);
        dp_media_course.setTouchDraw(false);
        dp_musical_instrument.setTouchDraw(false);
        dp_accompanimentview.setTouchDraw(false);
        // These fixed tags tell the media, instrument and accompaniment boards apart, since the
        // other boards are tagged with user ids.
        dp_media_course.setTag("1");
        dp_musical_instrument.setTag("2");
        dp_accompanimentview.setTag("3");
        board_student.setOnTouchBoradListen(this);
        // Pool of boards for students other than studentId. There are only three, matching the
        // three seat cases of the switch further down.
        List<DrawPenView> boards = new ArrayList<>();
        boards.add(db_student1);
        boards.add(db_student2);
        boards.add(db_student3);
        db_teacher.setTag(teacherId);
        drawPenB = board_student;
        boardDrawView = db_teacher;
        // In observer mode the watched student draws on db_student_ob and board_student is tagged
        // with the viewer's own login id. Otherwise board_student carries studentId.
        if (accompanimentPlaying) {
            db_student_ob.setTouchDraw(false);
            db_student_ob.setTag(studentId);
            boardsByUser.put(studentId, db_student_ob);
            board_student.setTag(loginId);
        } else {
            drawPenB.setTag(studentId);
            boardsByUser.put(studentId, drawPenB);
        }
        boardsByUser.put(teacherId, boardDrawView);
        stageIcons.put(teacherId, view_teacher);
        imageViewsByUser.put(teacherId, iv_teacher_musicinstruments);
        imageViewsByUser.put(studentId, iv_music_student1);
        viewsByUser.put(studentId, iv_musiclive_mark1);
        studentFrames.put(teacherId, fl_teacher);
        muteIconsByUser.put(teacherId, iv_teacher_net);
        muteIconsByUser.put(studentId, iv_studnet_net1);
        // The teacher seat is always added first, so it heads userItems.
        userItems.add(new RoomMember(teacherId));
        instrumentBackgrounds.put(teacherId, iv_state_teacher);
        instrumentBackgrounds.put(studentId, iv_state_student1);
        stageNames.put(teacherId, roomStatus.teacherName);
        List<ClassRoomStatus.StudentList> studentLists = roomStatus.studentList; //原学生列表
        List<ClassRoomStatus.StudentList> student_ob = new ArrayList<>();//除自己以外的学生
        int j = 0;
        // j advances only for other students. Example: list [A, B, C] with studentId B gives A to
        // db_student1 and C to db_student2.
        for (int i = 0; i < studentLists.size(); i++) {
            //画板tag赋值
            if (!studentLists.get(i).id.equals(studentId)) {
                boards.get(j).setTag(studentLists.get(i).id);
                boardsByUser.put(studentLists.get(i).id, boards.get(j));
                j++;
            }
        }

        // Second pass: it records every name, collects the other students, fills the own seat from
        // the entry matching studentId, and registers every student's RTC uid with RtcManager.
        for (int i = 0; i < studentLists.size(); i++) {
            stageNames.put(studentLists.get(i).id, studentLists.get(i).name);
            if (!studentLists.get(i).id.equals(studentId)) {
                student_ob.add(studentLists.get(i));
            } else {
                // The current or watched student's obtainStars is stored as musicProgress.
                musicProgress = studentLists.get(i).obtainStars;
                tv_sdname1.setText(ScreenUtils.limitLength(studentLists.get(i).name, 4));
                if (accompanimentPlaying) {
                    view_observer.setVisibility(View.VISIBLE);
                    Glide.with(this).load(studentLists.get(i).avatar).placeholder(R.mipmap.ic_aboutus_logo).into(view_observer);
                }
            }
            RtcManager.Holder.INSTANCE.toShortUid(studentLists.get(i).id);
        }
        // The teacher is registered after all students.
        RtcManager.Holder.INSTANCE.toShortUid(teacherId);
        // Seat order follows student_ob, which keeps the list order with studentId removed. Index
        // 0 goes to seat 2, 1 to seat 3 and 2 to seat 4. A larger index matches no case and gets
        // only its name entry.
        for (int i = 0; i < student_ob.size(); i++) {
            String id_ob = student_ob.get(i).id;
            switch (i) {
                case 0: // 学生2
                    cardLayouts.put(id_ob, ll_student2);
                    studentFrames.put(id_ob, fl_student2);
                    tv_sdname2.setVisibility(View.VISIBLE);
                    iv_live_mute2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(student_ob.get(i).avatar).placeholder(R.mipmap.ic_default_attend_head).into(view_student2);
                    tv_sdname2.setText(ScreenUtils.limitLength(student_ob.get(i).name, 4));
                    stageIcons.put(id_ob, view_student2);
                    userItems.add(new RoomMember(id_ob));
                    imageViewsByUser.put(id_ob, iv_music_student2);
                    viewsByUser.put(id_ob, iv_musiclive_mark2);
                    muteIconsByUser.put(id_ob, iv_studnet_net2);
                    instrumentBackgrounds.put(id_ob, iv_state_student2);
                    break;
                case 1: // 学生3
                    cardLayouts.put(id_ob, ll_student3);
                    studentFrames.put(id_ob, fl_student3);
                    tv_sdname3.setVisibility(View.VISIBLE);
                    iv_live_mute3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(student_ob.get(i).avatar).placeholder(R.mipmap.ic_default_attend_head).into(view_student3);
                    tv_sdname3.setText(ScreenUtils.limitLength(student_ob.get(i).name, 4));
                    stageIcons.put(id_ob, view_student3);
                    userItems.add(new RoomMember(id_ob));
                    imageViewsByUser.put(id_ob, iv_music_student3);
                    viewsByUser.put(id_ob, iv_musiclive_mark3);
                    muteIconsByUser.put(id_ob, iv_studnet_net3);
                    instrumentBackgrounds.put(id_ob, iv_state_student3);
                    break;
                case 2: // 学生4
                    cardLayouts.put(id_ob, ll_student4);
                    studentFrames.put(id_ob, fl_student4);
                    tv_sdname4.setVisibility(View.VISIBLE);
                    iv_live_mute4.setVisibility(View.VISIBLE);
                    Glide.with(this).load(student_ob.get(i).avatar).placeholder(R.mipmap.ic_default_attend_head).into(view_student4);
                    tv_sdname4.setText(ScreenUtils.limitLength(student_ob.get(i).name, 4));
                    stageIcons.put(id_ob, view_student4);
                    userItems.add(new RoomMember(id_ob));
                    imageViewsByUser.put(id_ob, iv_music_student4);
                    viewsByUser.put(id_ob, iv_musiclive_mark4);
                    muteIconsByUser.put(id_ob, iv_studnet_net4);
                    instrumentBackgrounds.put(id_ob, iv_state_student4);
                    break;
            }
            stageNames.put(id_ob, student_ob.get(i).name);
        }
        // Only an observer shows iv_live_mute1 and gets a seat item for the watched student. That
        // item comes after the teacher and the other students.
        if (accompanimentPlaying) {
            iv_live_mute1.setVisibility(View.VISIBLE);
            userItems.add(new RoomMember(studentId));
        }
        // The board label gets the teacher's full name, while the teacher card gets the shortened
        // form.
        tv_board_studentname.setText(roomStatus.teacherName);
        tv_teacher.setText(ScreenUtils.limitLength(roomStatus.teacherName, 4));
        loadImageWithPlaceholder(view_teacher, roomStatus.teacherAvatar, R.mipmap.ic_default_attend_head);
        ClassRoomRepository roomRepository = presenter;
        // Queries with the stored login id rather than studentId, so an observer still asks as
        // themself. The result is handled by ClassInitCallback.
        roomRepository.subscribe(roomRepository.api.getCourseDetail(PreferenceStore.getInstance().preferences.getString("loginid", null), classRoomId),
                new ClassInitCallback(roomRepository, this));
        presenter.resourceDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + EncryptUtils.encryptMD5ToString(courseFileName);

        loadCourseResources();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 获取系统最大音量
        instanceCount = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取通话音量的最大值
        maxRingVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        //获取当前音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //获取通话音量的当前值
        musicIndex = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        // 当前音量低于一半时，把媒体和通话音量调到一半
        if (currentVolume < instanceCount / 2) {
            currentVolume = instanceCount / 2;
            musicIndex = maxRingVolume / 2;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, musicIndex, AudioManager.FLAG_PLAY_SOUND);
        }

        // Full left and right volume for the course video player.
        videoView.setVolume(1.0f, 1.0f);

        ClassRoomRepository userRepository = presenter;
        // 接口只接收登录id的后9位
        if (!TextUtils.isEmpty(loginId) && loginId.length() >= 9) {
            userRepository.subscribe(userRepository.api.getAgoraToken(loginId.substring(loginId.length() - 9), lessonTag),
                    new UserIdCallback(userRepository));
        } else {
            userRepository.value.showError("用户id有误，请退出教室重试");
        }
        ClassRoomRepository lessonRepository = presenter;
        // Uses studentId, so in observer mode the lesson data belongs to the watched student.
        lessonRepository.subscribe(lessonRepository.api.getCourseStars(studentId, classRoomId), new LessonCallback(lessonRepository));
        // The Ijk player factory is set here, inside initData.
        videoView.setPlayerFactory(IjkPlayerFactory.create());

        // Three gift sounds are loaded from raw resources. MediaPlayer.create returns null if a
        // player cannot be created.
        audioPlayer = MediaPlayer.create(this, R.raw.gift_camera);
        mediaPlayer = MediaPlayer.create(this, R.raw.gift_hand);
        instrumentPlayer = MediaPlayer.create(this, R.raw.gift_love);

        // Stream type 1 and the class id, with the stream id set to studentId (the watched student
        // when observing).
        highlightModel = new CourseHighlightModle();
        highlightModel.streamType = 1;
        highlightModel.classId = classRoomId;
        highlightModel.streamId = studentId;

        heartbeatModel = new ClassHeartbeatModle();
        // Uses an empty-string default, while loginId used null. User type, course type and event
        // type start at 1, 1 and 0.
        heartbeatModel.userId = PreferenceStore.getInstance().preferences.getString("loginid", "");
        heartbeatModel.userType = 1;
        heartbeatModel.userName = PreferenceStore.getInstance().preferences.getString("username", "");
        heartbeatModel.classId = classRoomId;
        heartbeatModel.courseType = 1;
        heartbeatModel.eventType = 0;

        // Receives every object posted on the bus but acts only on the string "onkickedoffline".
        RxBus.getInstance().ofType(Object.class).subscribe(new Observer<Object>() {
            @Override
            public void onNext(Object object) {
                if (object instanceof String && ((String) object).equals("onkickedoffline")) {
                    // Reposts "classcoursekick" for other subscribers, logs the device model, and
                    // opens the course details page with the room's details and a final argument
                    // of 2. It then finishes this activity.
                    RxBus.getInstance().subject.onNext("classcoursekick");
                    presenter.logStep(classRoomId, "classRoomStep", "用户（" + Build.MODEL + "）被踢出教室");
                    ClassCourseDetailsActivity.start(ExperienceClassActivity.this, classRoomId, courseId, roomStatus.coverUrl,
                            roomStatus.teacherAvatar, roomStatus.courseType, roomStatus.lessonName, roomStatus.teacherName, roomStatus.startTime, roomStatus.endTime, 2);
                    finish();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // The subscription handle is kept in disposable.
                disposable = d;
            }
        });
    }

    @Override
    public ClassRoomRepository createPresenter() {
        return new ClassRoomRepository(this);
    }

    /**
     * 处理视频相关的指令
     *
     * @param signal 视频信令
     * @param isInit 是否为进入教室时的同步
     */
    public void handleMediaSignal(Object signal, boolean isInit) {
        if (isFinishing()) { // 判断当前Activity是否在销毁状态
            return;
        }
        if (videoView == null) { //判断是否存在播放
            return;
        }
        // If signal is neither known type, both stay 0 and action 0 goes through the same
        // comparisons as any other number.
        long currentTime = 0;
        int action = 0;
        // The join-time sync message carries getCurrentTime, while a live video signal carries
        // getSeekTime. Both are multiplied by 1000 before seekTo, so 12 becomes 12000.
        if (signal instanceof ClassRoom.class_be_consistent_signal.media_consistent) {
            ClassRoom.class_be_consistent_signal.media_consistent mediaSignal = (ClassRoom.class_be_consistent_signal.media_consistent) signal;
            currentTime = mediaSignal.getCurrentTime();
            action = mediaSignal.getAction().getNumber();
        }
        if (signal instanceof ClassRoom.class_video_signal) {
            ClassRoom.class_video_signal mediaSignal = (ClassRoom.class_video_signal) signal;
            currentTime = mediaSignal.getSeekTime();
            action = mediaSignal.getAction().getNumber();
        }

        // Play-from-begin and play-from-current take the same path; only the log text tells them
        // apart.
        if (action == ClassRoom.eMediaAction.e_play_from_begin.getNumber() ||
                action == ClassRoom.eMediaAction.e_play_from_current.getNumber()) {
            presenter.logStep(classRoomId, "classRoomStep", "安卓视频播放，事件类型：" + (action == ClassRoom.eMediaAction.e_play_from_begin.getNumber() ? "从头播放" : "暂停后播放"));
            // A finished video is replayed with replay(true), and any other state calls start.
            // Only the start path attaches a new VideoStateListener, which happens on each such
            // signal. Both paths hide the cover image.
            if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                videoView.replay(true);     //如果之前播放完成，重头播放
                iv_video_pic.setVisibility(View.GONE);

            } else {
                iv_video_pic.setVisibility(View.GONE);
                videoView.start();
                videoView.setOnStateChangeListener(new VideoStateListener(ExperienceClassActivity.this));
            }
            // The finishing and null checks are repeated after starting, before any delayed task
            // is posted.
            if (isFinishing() || videoView == null) {
                return;
            }
            // Join-time sync always posts a DelayedVideoSeek after 500 ms. A live signal seeks
            // directly when the player is playing or paused; otherwise it posts a
            // PlayFromPositionTask, but only for a nonzero time.
            if (isInit) {
                videoView.postDelayed(new DelayedVideoSeek(ExperienceClassActivity.this, currentTime), 500);
            } else {
                if (videoView.isPlaying() || videoView.getCurrentPlayState() == VideoView.STATE_PAUSED) {
                    videoView.seekTo(currentTime * 1000);
                } else {
                    if (currentTime != 0) {
                        videoView.postDelayed(new PlayFromPositionTask(ExperienceClassActivity.this, currentTime), 500);
                    }
                }
            }
        } else if (action == ClassRoom.eMediaAction.e_pause.getNumber()) {
            presenter.logStep(classRoomId, "classRoomStep", "安卓视频暂停");
            // Seeks before pausing, so the paused frame sits at the signalled time.
            videoView.seekTo(currentTime * 1000);
            videoView.pause();
        } else if (action == ClassRoom.eMediaAction.e_stop.getNumber()) { // 停止时不做处理
        } else if (action == ClassRoom.eMediaAction.e_seek.getNumber()) { //跳转
            // In the idle state the player is started first, with a VideoStartTask and a
            // CoverHideTask carrying the target time posted 500 ms later. The cover is also hidden
            // at once. Any other state seeks directly.
            if (videoView.getCurrentPlayState() == VideoView.STATE_IDLE) {
                videoView.start();
                videoView.postDelayed(new VideoStartTask(this), 500);
                iv_video_pic.setVisibility(View.GONE);
                iv_video_pic.postDelayed(new CoverHideTask(this, currentTime), 500);
            } else {
                videoView.seekTo(currentTime * 1000);
            }
        }
    }

    // ---- Whiteboard actions out; seats back from the stage and accompaniment areas (formerly part 3) ----
    /*
     * Moves a participant's video view back to its home frame, either from the accompaniment area or
     * from the stage-only area, and sends whiteboard actions as serialized protobuf signals. Both
     * restore methods first stop the audio for musicId and take the first child of the source
     * container. They then pick a destination in order: the teacher frame, the local student frame, or
     * the studentFrames entry keyed by the owner id. The owner id is channelTag for the accompaniment
     * area and stageUserId for the stage, and both are cleared at the end, so a second call finds
     * no owner.
     */

  /**
   * The nested user and the outer signal both carry studentId, and the timestamp is the current
   * epoch milliseconds as a decimal string.
   */
  public void sendWhiteBoardAction(ClassRoom.class_white_draw_signal.eAction action) {
    ClassRoom.signal.Builder signal = ClassRoom.signal.newBuilder();
    signal.setSignalType(ClassRoom.eSignalType.e_white_board);
    ClassRoom.class_white_draw_signal.WhiteDrawSignalBuilder draw = ClassRoom.class_white_draw_signal.newBuilder();
    TitleContentMessage.TitleContentMessageBuilder user = TitleContentMessage.newBuilder();
    user.setTitle(studentId);
    draw.setPayload(user);
    draw.setAction(action);
    ClassRoom.eDrawType type = ClassRoom.eDrawType.e_draw_white_board;
    draw.setDrawType(type);
    signal.setWhiteDrawSignal(draw);
    signal.setSenderId(studentId);
    signal.setTimestamp(String.valueOf(System.currentTimeMillis()));
    byte[] buffer = signal.build().toByteArray();//序列化
    BoardChannel.Holder.INSTANCE.send(buffer);

  }

  public final void restoreAccompanimentView(boolean hide) {
    // Playback stops first, even when the container holds no view.
    accompanimentHelper.stop(musicId);
    if (rl_accompanimentview.getChildCount() > 0) {

      View tempV = rl_accompanimentview.getChildAt(0);
      ScreenUtils.removeFromParent(tempV);

      // The teacher frame is used only when it is empty and channelTag matches teacherId;
      // otherwise the local student frame is used under the same two conditions, and failing both,
      // the frame mapped to channelTag.
      if (fl_teacher.getChildCount() == 0 && isSameId(teacherId, channelTag)) {
        iv_state_teacher.setVisibility(View.GONE);
        fl_teacher.addView(tempV);
      } else if (fl_student1.getChildCount() == 0 && isSameId(studentId, channelTag)) {
        resetStudentState(null);
        iv_state_student1.setVisibility(View.GONE);
        fl_student1.addView(tempV);
      } else {
        iv_state_student2.setVisibility(View.GONE);
        iv_state_student3.setVisibility(View.GONE);
        iv_state_student4.setVisibility(View.GONE);
        if (studentFrames.containsKey(channelTag)) {
          FrameLayout targetFl = studentFrames.get(channelTag);
          targetFl.addView(tempV);
        }
      }
    }
    if (hide) {

      ll_student_accompanimentview.setVisibility(View.GONE);
      fl_media_accompanimentview.setVisibility(View.GONE);
      rl_accompanimentview.setVisibility(View.GONE);
      acc_bg_stage.setVisibility(View.GONE);
    }
    // Cleared on every call, so calling again only stops audio and optionally hides the views.
    channelTag = null;
  }

  public final void restoreStageOnlyView(boolean hide) {
    accompanimentHelper.stop(musicId);
    if (fl_stage_only.getChildCount() > 0) {

      View tempV = fl_stage_only.getChildAt(0);
      ScreenUtils.removeFromParent(tempV);
      // Same destination order as the accompaniment restore, but stageUserId is the owner id.
      if (fl_teacher.getChildCount() == 0 && isSameId(teacherId, stageUserId)) {
        iv_state_teacher.setVisibility(View.GONE);
        fl_teacher.addView(tempV);
      } else if (fl_student1.getChildCount() == 0 && isSameId(studentId, stageUserId)) {
        resetStudentState(null);
        iv_state_student1.setVisibility(View.GONE);
        fl_student1.addView(tempV);
        // The controller is created lazily and gets the gift counts before they are zeroed at the
        // end of this method, so moving that reset above this point would pass zeros.
        if (audioController == null) {
          audioController = new AudioController(this);
        }
        audioController.setGiftCounts(handGiftCount, loveGiftCount, cameraGiftCount);
        audioController.refresh();

      } else {
        iv_state_student2.setVisibility(View.GONE);
        iv_state_student3.setVisibility(View.GONE);
        iv_state_student4.setVisibility(View.GONE);
        if (studentFrames.containsKey(stageUserId)) {
          studentFrames.get(stageUserId).addView(tempV);
        }
        playStageAnimation(false);
      }
      presenter.logStep(classRoomId, "classRoomStep",
          "下台，id=" + stageUserId);
    }
    if (hide) {
      fl_bg_stage.setVisibility(View.GONE);
      fl_stage_only.setVisibility(View.GONE);
      iv_stage_gift_hand.setVisibility(View.GONE);
      iv_stage_gift_camera.setVisibility(View.GONE);
      iv_stage_gift_love.setVisibility(View.GONE);
    }
    // This reset runs even when the stage was already empty.
    pendingEventIds.clear();
    stageUserId = null;
    loveGiftCount = 0;
    handGiftCount = 0;
    cameraGiftCount = 0;
  }

    // ---- Tile layout modes (formerly part 4) ----
    /*
     * Resizes and rearranges the teacher's and four students' live tiles in a class screen, according
     * to a numbered layout mode, and shows or hides instrument and mark overlays for that mode. All of
     * the work is in applyLayoutMode, which reads screen, window or parent sizes, converts dimension
     * resources to pixels through getDimen, and edits the tiles' existing LayoutParams objects in
     * place. currentPosition records the last mode applied, so a repeated call is mostly a no-op. In
     * mode 6 it also sizes an accompaniment area and stores that size in accompanimentWidth and
     * accompanimentHeight before passing it to the drawing board.
     */

    /**
     * Applies layout mode position. It first returns live views from the accompaniment row to the
     * live rows when leaving mode 6. It then either re-resets mode 2 or returns on a repeated
     * mode. Otherwise it records the new mode and rewrites sizes, margins, orientation, gravity,
     * label sizes and overlay visibility for that mode.
     */
    public void applyLayoutMode(int position) {
        // Leaving mode 6: move the five live views out of the accompaniment row back into the live rows
        if (position != 6) {
            // Only the exact count of five triggers the move; with any other count the views stay
            // where they are. This step runs before the same-mode check, so it happens even when
            // position equals currentPosition.
            if (ll_student_accompanimentview.getChildCount() == 5) {
                View liveview1 = ll_student_accompanimentview.getChildAt(0);
                View liveview2 = ll_student_accompanimentview.getChildAt(1);
                View liveview3 = ll_student_accompanimentview.getChildAt(2);
                View liveview4 = ll_student_accompanimentview.getChildAt(3);
                View liveview5 = ll_student_accompanimentview.getChildAt(4);

                if (liveview1 != null) {
                    // Each view is detached first because a ViewGroup refuses to add a child that
                    // still has a parent.
                    ScreenUtils.removeFromParent(liveview1);
                    ll_teacher_liveview.addView(liveview1);
                }

                if (liveview2 != null) {
                    ScreenUtils.removeFromParent(liveview2);
                    // The spacer goes in before the second view, giving the order first view,
                    // spacer, second view in the teacher row.
                    ll_teacher_liveview.addView(live_margin_view);
                    ll_teacher_liveview.addView(liveview2);
                }

                if (liveview3 != null) {
                    ScreenUtils.removeFromParent(liveview3);
                    // The last three views are appended to the student row in their
                    // accompaniment-row order, after any children it still holds.
                    ll_student_liveview.addView(liveview3);
                }

                if (liveview4 != null) {
                    ScreenUtils.removeFromParent(liveview4);
                    ll_student_liveview.addView(liveview4);
                }

                if (liveview5 != null) {
                    ScreenUtils.removeFromParent(liveview5);
                    ll_student_liveview.addView(liveview5);
                }
            }
        }

        // A repeated mode skips every size and margin change below. Only the overlay reset for
        // mode 2 and the move back from the accompaniment row still take effect.
        if (currentPosition == position) {
            // Same mode again: only mode 2 resets its instrument hints
            if (currentPosition == 2) {
                iv_musiclive_knock_center.setVisibility(View.GONE);
                iv_musiclive_knock_left.setVisibility(View.GONE);
                iv_musiclive_knock_right.setVisibility(View.GONE);
                iv_musiclive_knock_several_low.setVisibility(View.GONE);
                iv_musiclive_knock_several_high.setVisibility(View.GONE);
                // The eight numbered knock hints use INVISIBLE, which keeps their layout space,
                // while the other hints use GONE, which removes it.
                iv_musiclive_knock_several1.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several2.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several3.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several4.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several5.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several6.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several7.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several8.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several_left.setVisibility(View.GONE);
                iv_musiclive_knock_several_right.setVisibility(View.GONE);
                iv_musiclive_several_knock_center.setVisibility(View.GONE);
                iv_musiclive_several_center.setVisibility(View.GONE);
                iv_musiclive_several_left.setVisibility(View.GONE);
                iv_musiclive_several_right.setVisibility(View.GONE);
                iv_musiclive_mark.setVisibility(View.VISIBLE);
                iv_musiclive_several_mark.setVisibility(View.VISIBLE);
                iv_musiclive_mark1.setVisibility(View.VISIBLE);
                iv_musiclive_mark2.setVisibility(View.VISIBLE);
                iv_musiclive_mark3.setVisibility(View.VISIBLE);
                iv_musiclive_mark4.setVisibility(View.VISIBLE);

                // A resource id of 0 leaves these ImageViews with no drawable, clearing any
                // instrument image set earlier.
                iv_music_student1.setImageResource(0);
                iv_music_student2.setImageResource(0);
                iv_music_student3.setImageResource(0);
                iv_music_student4.setImageResource(0);
                iv_musiclive_click.setImageResource(0);
                iv_teacher_musicinstruments.setImageResource(0);
            }
            return;
        }
        // Recorded before the switch, so a position with no case, such as 4, becomes
        // currentPosition with no layout change. A later call with that same value then returns
        // early.
        currentPosition = position;

        // These are the views' own params objects, edited in place. Each cast assumes the view's
        // current parent type: LinearLayout for the tiles, ConstraintLayout for the two rows and
        // RelativeLayout for the two labels.
        LinearLayout.LayoutParams paramsLayout = (LinearLayout.LayoutParams) ll_teacher.getLayoutParams();
        LinearLayout.LayoutParams student1paramsLayout = (LinearLayout.LayoutParams) ll_student1.getLayoutParams();
        // The variable names are shifted against the views: student2paramsLayout belongs to
        // ll_student3, student3paramsLayout to ll_student4 and student4paramsLayout to
        // ll_student2.
        LinearLayout.LayoutParams student2paramsLayout = (LinearLayout.LayoutParams) ll_student3.getLayoutParams();
        LinearLayout.LayoutParams student3paramsLayout = (LinearLayout.LayoutParams) ll_student4.getLayoutParams();
        LinearLayout.LayoutParams student4paramsLayout = (LinearLayout.LayoutParams) ll_student2.getLayoutParams();

        ConstraintLayout.LayoutParams liveTeacherParmas = (ConstraintLayout.LayoutParams) ll_teacher_liveview.getLayoutParams();
        ConstraintLayout.LayoutParams liveStudentParmas = (ConstraintLayout.LayoutParams) ll_student_liveview.getLayoutParams();

        // Only the teacher label and the first student label have their boxes resized; both always
        // receive the same width and height.
        RelativeLayout.LayoutParams liveLivemicParams = (RelativeLayout.LayoutParams) tv_teacher.getLayoutParams();
        RelativeLayout.LayoutParams liveStudentMicParams = (RelativeLayout.LayoutParams) tv_sdname1.getLayoutParams();

        // Handles positions 0, 1, 2, 3, 5 and 6; any other value leaves every view as it was.
        switch (position) {
            case 0:
                // Despite its name, this is the screen height minus dimen_48dp, as a float; e.g. a
                // 1000 px screen and a 96 px dimen give 904.
                float dimen_48dp = ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp);
                // Teacher and first student split the screen width minus dimen_14dp equally; e.g.
                // (2000 - 28) / 2 = 986 px each.
                paramsLayout.width = student1paramsLayout.width = (ScreenUtils.getScreenWidth() - getDimensionSize(R.dimen.dimen_14dp)) / 2;
                // Both big tiles are 76% of the remaining height, truncated; e.g. 904 * 0.76 =
                // 687.04, giving 687 px.
                paramsLayout.height = student1paramsLayout.height = (int) (dimen_48dp * 0.76);

                // The other three tiles are each 20% of the screen width; e.g. 2000 * 0.20 gives
                // 400 px.
                int width = (int) (ScreenUtils.getScreenWidth() * 0.20);
                student3paramsLayout.width = student2paramsLayout.width = student4paramsLayout.width = width;
                // -1 is MATCH_PARENT, so these tiles take the student row's full height.
                student3paramsLayout.height = student2paramsLayout.height = student4paramsLayout.height = -1;

                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                // Both rows become horizontal and centred, each 9dp below its constraint anchor.
                ll_teacher_liveview.setOrientation(LinearLayout.HORIZONTAL);
                ll_student_liveview.setOrientation(LinearLayout.HORIZONTAL);
                liveTeacherParmas.setMargins(0, getDimensionSize(R.dimen.dimen_9dp), 0, 0);
                ll_teacher_liveview.setGravity(Gravity.CENTER);
                liveStudentParmas.setMargins(0, getDimensionSize(R.dimen.dimen_9dp), 0, 0);
                ll_student_liveview.setGravity(Gravity.CENTER);

                // Mode 0 is the only mode that shows the spacer between the teacher tile and the
                // first student tile.
                live_margin_view.setVisibility(View.VISIBLE);

                // Only ll_student2 gets 2dp on both sides; ll_student3 gets 2dp on its right and
                // ll_student4 2dp on its left.
                student4paramsLayout.setMargins(getDimensionSize(R.dimen.dimen_2dp), 0, getDimensionSize(R.dimen.dimen_2dp), 0);
                student2paramsLayout.setMargins(0, 0, getDimensionSize(R.dimen.dimen_2dp), 0);
                student3paramsLayout.setMargins(getDimensionSize(R.dimen.dimen_2dp), 0, 0, 0);
                student1paramsLayout.setMargins(0, 0, 0, 0);

                // No instrument overlays in this mode.
                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);

                // The labels get their largest boxes here, 58dp by 15dp, inset 5dp from the
                // top-left.
                liveLivemicParams.width = liveStudentMicParams.width = getDimensionSize(R.dimen.dimen_58dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimensionSize(R.dimen.dimen_15dp);
                liveLivemicParams.setMargins(getDimensionSize(R.dimen.dimen_5dp), getDimensionSize(R.dimen.dimen_5dp), 0, 0);
                // COMPLEX_UNIT_PX makes the text size the raw number returned by getDimen, with no
                // further sp scaling.
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_7sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_7sp));
                // Students two to four get smaller name text than the teacher and the first
                // student.
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                liveStudentMicParams.setMargins(getDimensionSize(R.dimen.dimen_5dp), getDimensionSize(R.dimen.dimen_5dp), 0, 0);
                // Both sides of the mute icon get the same value, keeping it square at its mode 0
                // size.
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimensionSize(R.dimen.dimen_22dp);
                break;
            // Mode 1 puts all five tiles in narrow vertical columns of equal size, with no
            // overlays.
            case 1:
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                live_margin_view.setVisibility(View.GONE);

                // Every tile gets the same fixed width of dimen_100dp.
                paramsLayout.width = student4paramsLayout.width = student2paramsLayout.width = student3paramsLayout.width = student1paramsLayout.width = getDimensionSize(R.dimen.dimen_100dp);
                // Height is one fifth of the screen height minus dimen_48dp, using integer
                // division; e.g. (1000 - 96) / 5 = 180 px, and the remainder of 4 is dropped.
                int itemHeight = ((ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp)) /5);
                paramsLayout.height = student4paramsLayout.height = student2paramsLayout.height = student3paramsLayout.height = student1paramsLayout.height = itemHeight;

                // Each student tile sits 2dp below its neighbour, and the teacher row is 2dp below
                // its anchor.
                student2paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                student3paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                student4paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                student1paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                liveTeacherParmas.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);

                ll_teacher_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_student_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_teacher_liveview.setGravity(Gravity.LEFT);
                // The student row's margins go back to zero after modes 0 and 3 set them.
                liveStudentParmas.setMargins(0, 0, 0, 0);
                ll_student_liveview.setGravity(Gravity.LEFT);

                // Labels shrink to 31dp by 10dp with a 1dp inset.
                liveLivemicParams.width = liveStudentMicParams.width = getDimensionSize(R.dimen.dimen_31dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimensionSize(R.dimen.dimen_10dp);
                liveLivemicParams.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                liveStudentMicParams.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimensionSize(R.dimen.dimen_17dp);
                break;
            // Mode 2 uses the mode 1 column geometry and adds the instrument overlays with empty
            // images, hidden knock hints and visible marks.
            case 2:
                // Images from an earlier session of this mode are cleared before the overlays are
                // shown again.
                iv_music_student1.setImageResource(0);
                iv_music_student2.setImageResource(0);
                iv_music_student3.setImageResource(0);
                iv_music_student4.setImageResource(0);
                iv_musiclive_click.setImageResource(0);
                iv_teacher_musicinstruments.setImageResource(0);

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musiclive_knock_center.setVisibility(View.GONE);
                iv_musiclive_knock_left.setVisibility(View.GONE);
                iv_musiclive_knock_right.setVisibility(View.GONE);
                iv_musiclive_knock_several_low.setVisibility(View.GONE);
                iv_musiclive_knock_several_high.setVisibility(View.GONE);
                // INVISIBLE keeps the eight numbered hint slots in the layout while hiding them.
                iv_musiclive_knock_several1.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several2.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several3.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several4.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several5.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several6.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several7.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several8.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several_left.setVisibility(View.GONE);
                iv_musiclive_knock_several_right.setVisibility(View.GONE);
                iv_musiclive_several_knock_center.setVisibility(View.GONE);
                iv_musiclive_several_center.setVisibility(View.GONE);
                iv_musiclive_several_left.setVisibility(View.GONE);
                iv_musiclive_several_right.setVisibility(View.GONE);
                // The mark images are visible only in this mode.
                iv_musiclive_mark.setVisibility(View.VISIBLE);
                iv_musiclive_several_mark.setVisibility(View.VISIBLE);
                iv_musiclive_mark1.setVisibility(View.VISIBLE);
                iv_musiclive_mark2.setVisibility(View.VISIBLE);
                iv_musiclive_mark3.setVisibility(View.VISIBLE);
                iv_musiclive_mark4.setVisibility(View.VISIBLE);

                live_margin_view.setVisibility(View.GONE);
                paramsLayout.width = student4paramsLayout.width = student2paramsLayout.width = student3paramsLayout.width = student1paramsLayout.width = getDimensionSize(R.dimen.dimen_100dp);
                // Same height formula as mode 1; e.g. 904 / 5 = 180 px.
                int height = ((ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp)) /5);
                paramsLayout.height = student4paramsLayout.height = student2paramsLayout.height = student3paramsLayout.height = student1paramsLayout.height = height;

                student2paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                student3paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                student4paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                student1paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                liveTeacherParmas.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);

                // The per-student instrument background and image become visible only in mode 2.
                iv_musicbg_student1.setVisibility(View.VISIBLE);
                iv_music_student1.setVisibility(View.VISIBLE);
                iv_musicbg_student2.setVisibility(View.VISIBLE);
                iv_music_student2.setVisibility(View.VISIBLE);
                iv_musicbg_student3.setVisibility(View.VISIBLE);
                iv_music_student3.setVisibility(View.VISIBLE);
                iv_musicbg_student4.setVisibility(View.VISIBLE);
                iv_music_student4.setVisibility(View.VISIBLE);

                ll_teacher_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_student_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_teacher_liveview.setGravity(Gravity.LEFT);
                liveStudentParmas.setMargins(0, 0, 0, 0);
                ll_student_liveview.setGravity(Gravity.LEFT);
                // Labels are smallest here, at 26dp by 7dp, the only difference in label size from
                // mode 1.
                liveLivemicParams.width = liveStudentMicParams.width = getDimensionSize(R.dimen.dimen_26dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimensionSize(R.dimen.dimen_7dp);
                liveLivemicParams.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                liveStudentMicParams.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimensionSize(R.dimen.dimen_17dp);
                break;
            // Mode 3 stacks the teacher and first student tiles in a vertical teacher row, with
            // the other three students side by side in a horizontal row.
            case 3:
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                live_margin_view.setVisibility(View.GONE);

                // Gives the first student tile a 4dp gap under the teacher tile in the vertical
                // teacher row.
                student1paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_4dp), 0, 0);

                // Despite its name, this is 76% of the screen height minus dimen_48dp; e.g.
                // (int)(904 * 0.76) = 687 px, the same value mode 0 uses for its large tiles.
                int dimen_56dp = (int)((ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp)) * 0.76);
                int live_width = (int)(ScreenUtils.getScreenWidth() * 0.2);
                // The three side tiles take 20% of the screen width each and the full row height,
                // as in mode 0.
                student4paramsLayout.width = student3paramsLayout.width = student2paramsLayout.width = live_width;
                student4paramsLayout.height = student3paramsLayout.height = student2paramsLayout.height = -1;

                // Same 2dp side spacing as mode 0.
                student4paramsLayout.setMargins(getDimensionSize(R.dimen.dimen_2dp), 0, getDimensionSize(R.dimen.dimen_2dp), 0 );
                student2paramsLayout.setMargins(0, 0, getDimensionSize(R.dimen.dimen_2dp), 0 );
                student3paramsLayout.setMargins(getDimensionSize(R.dimen.dimen_2dp), 0, 0, 0 );

                // The cast truncates before the integer halving; e.g. (int)(687 * 1.29) = 886,
                // then 886 / 2 = 443 px.
                paramsLayout.width = student1paramsLayout.width = (int)(dimen_56dp * 1.29) / 2;
                // Height is half of the value after removing dimen_2dp; e.g. (687 - 4) / 2 = 341
                // px.
                paramsLayout.height = student1paramsLayout.height = (dimen_56dp - getDimensionSize(R.dimen.dimen_2dp)) / 2;

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);

                ll_teacher_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_student_liveview.setOrientation(LinearLayout.HORIZONTAL);
                // The teacher row keeps a right margin of one tenth of the screen width, e.g. 200
                // px on a 2000 px screen.
                liveTeacherParmas.setMargins(0, getDimensionSize(R.dimen.dimen_4dp), ScreenUtils.getScreenWidth() / 10, 0);
                ll_teacher_liveview.setGravity(Gravity.LEFT);
                // The student row gets 4dp above and below it and stays centred horizontally.
                liveStudentParmas.setMargins(0, getDimensionSize(R.dimen.dimen_4dp), 0, getDimensionSize(R.dimen.dimen_4dp));
                ll_student_liveview.setGravity(Gravity.CENTER);

                // Labels are 36dp by 12dp with a 3dp inset; the students' names are smaller than
                // the teacher's.
                liveLivemicParams.width = liveStudentMicParams.width = getDimensionSize(R.dimen.dimen_36dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimensionSize(R.dimen.dimen_12dp);
                liveLivemicParams.setMargins(getDimensionSize(R.dimen.dimen_3dp), getDimensionSize(R.dimen.dimen_3dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_6sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_6sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                liveStudentMicParams.setMargins(getDimensionSize(R.dimen.dimen_3dp), getDimensionSize(R.dimen.dimen_3dp), 0, 0);
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimensionSize(R.dimen.dimen_17dp);
                break;
            // Mode 5 applies the same tile sizes, margins, orientations and label sizes as mode 1,
            // with all overlays hidden.
            case 5:
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                live_margin_view.setVisibility(View.GONE);
                paramsLayout.width = student4paramsLayout.width = student2paramsLayout.width = student3paramsLayout.width = student1paramsLayout.width = getDimensionSize(R.dimen.dimen_100dp);
                // Same formula as mode 1; e.g. (1000 - 96) / 5 = 180 px.
                int h = ((ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp)) /5);
                paramsLayout.height = student4paramsLayout.height = student2paramsLayout.height = student3paramsLayout.height = student1paramsLayout.height = h;

                student2paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                student3paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                student4paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                student1paramsLayout.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                liveTeacherParmas.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);

                ll_teacher_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_student_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_teacher_liveview.setGravity(Gravity.LEFT);
                liveStudentParmas.setMargins(0, 0, 0, 0);
                ll_student_liveview.setGravity(Gravity.LEFT);

                liveLivemicParams.width = liveStudentMicParams.width = getDimensionSize(R.dimen.dimen_31dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimensionSize(R.dimen.dimen_10dp);
                liveLivemicParams.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                liveStudentMicParams.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimensionSize(R.dimen.dimen_17dp);
                break;
            // Mode 6 shows the accompaniment area and sizes five equal tiles across the parent
            // width. It does not change row orientation or gravity, so the rows keep those
            // settings from the previous mode.
            case 6:
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                live_margin_view.setVisibility(View.GONE);
                // The accompaniment containers become visible here.
                ll_student_accompanimentview.setVisibility(View.VISIBLE);
                fl_media_accompanimentview.setVisibility(View.VISIBLE);
                rl_accompanimentview.setVisibility(View.VISIBLE);
                acc_bg_stage.setVisibility(View.VISIBLE);
                // Width is the parent's width, as ScreenUtils.getViewWidth reports it, minus
                // dimen_36dp, split into five; e.g. (2000 - 72) / 5 = 385 px.
                paramsLayout.width = student4paramsLayout.width = student2paramsLayout.width = student3paramsLayout.width = student1paramsLayout.width = ( ScreenUtils.getViewWidth(cl_parent) - getDimensionSize(R.dimen.dimen_36dp)) / 5;
                // Evaluated left to right in integers: divide by 5, multiply by 20, then divide by
                // 27; e.g. 385 * 20 = 7700, and 7700 / 27 = 285 px.
                paramsLayout.height = student4paramsLayout.height = student2paramsLayout.height = student3paramsLayout.height = student1paramsLayout.height = ( ScreenUtils.getViewWidth(cl_parent) - getDimensionSize(R.dimen.dimen_36dp)) / 5 * 20 / 27;

                // Every tile and the teacher row get a 6dp left gap and no vertical margin.
                student2paramsLayout.setMargins(getDimensionSize(R.dimen.dimen_6dp), 0, 0, 0);
                student3paramsLayout.setMargins(getDimensionSize(R.dimen.dimen_6dp), 0, 0, 0);
                student4paramsLayout.setMargins(getDimensionSize(R.dimen.dimen_6dp), 0, 0, 0);
                student1paramsLayout.setMargins(getDimensionSize(R.dimen.dimen_6dp), 0, 0, 0);
                liveTeacherParmas.setMargins(getDimensionSize(R.dimen.dimen_6dp), 0, 0, 0);

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);
                // Labels use the mode 3 box of 36dp by 12dp with a 3dp inset, but all five use the
                // same small text size.
                liveLivemicParams.width = liveStudentMicParams.width = getDimensionSize(R.dimen.dimen_36dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimensionSize(R.dimen.dimen_12dp);
                liveLivemicParams.setMargins(getDimensionSize(R.dimen.dimen_3dp), getDimensionSize(R.dimen.dimen_3dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                liveStudentMicParams.setMargins(getDimensionSize(R.dimen.dimen_3dp), getDimensionSize(R.dimen.dimen_3dp), 0, 0);
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimensionSize(R.dimen.dimen_17dp);
                Rect rect = new Rect();
                ViewGroup viewParent = cl_parent;
                // Fills rect with the part of the window that is currently visible, so the height
                // below reflects that area rather than the full screen.
                viewParent.getWindowVisibleDisplayFrame(rect);
                // Accompaniment area takes the visible height left under the live row
                int rootViewHeight = (rect.height() - getDimensionSize(R.dimen.dimen_60dp)) - paramsLayout.height;
                // Worked example: a 1000 px visible frame, a 120 px dimen_60dp and 285 px tiles
                // give 1000 - 120 - 285 = 595 px for both accompaniment frames.
                fl_media_accompanimentview.getLayoutParams().height = rootViewHeight;
                fl_media_accompanimentview.getLayoutParams().width = ScreenUtils.getViewWidth(cl_parent);
                cfl_accompanimentview.getLayoutParams().height = rootViewHeight;
                // Width follows the height by the factor 1.171, truncated; e.g. 595 * 1.171 =
                // 696.745, giving 696 px.
                int   accompanimentwidth = (int)(rootViewHeight * 1.171);
                cfl_accompanimentview.getLayoutParams().width = accompanimentwidth;
                // The side panel takes the parent width left after the board and dimen_28dp; e.g.
                // 2000 - 696 - 56 = 1248 px.
                rl_accompanimentview.getLayoutParams().width = ScreenUtils.getViewWidth(cl_parent) - accompanimentwidth - getDimensionSize(R.dimen.dimen_28dp);
                rl_accompanimentview.getLayoutParams().height = rootViewHeight;
                // The stage background is dimen_8dp narrower than the side panel and dimen_5dp
                // shorter; e.g. 1232 by 585 px.
                acc_bg_stage.getLayoutParams().width = ScreenUtils.getViewWidth(cl_parent) - accompanimentwidth - getDimensionSize(R.dimen.dimen_36dp);
                acc_bg_stage.getLayoutParams().height = rootViewHeight - getDimensionSize(R.dimen.dimen_5dp);
                // The board size is kept in fields, so other code can read the last size that mode
                // 6 computed.
                accompanimentWidth = accompanimentwidth;
                accompanimentHeight = rootViewHeight;
                // The drawing board gets the same pixel size as its frame cfl_accompanimentview.
                dp_accompanimentview.setBoardSize(accompanimentwidth, rootViewHeight);
                break;
        }
    }

    // ---- Joining the room, taps, teardown (formerly part 5) ----
    /*
     * Runs a student's trial-class screen, joining audio and signalling, then turning button taps into
     * local effects and outgoing class signals. enterRoom loads the room, lesson and user ids into the
     * shared RtcManager, attaches the local seat view, joins BoardChannel as its listener,
     * sends a request-consistent signal and reports heartbeat event 1. After that, onClick dispatches
     * pen, gift, whiteboard, mute and instrument-key taps. Most of these also build a protobuf
     * ClassRoom.signal, which is sent only while accompanimentPlaying is false. onPause reports
     * heartbeat event 3 and removes the repository's scheduled task, and onDestroy releases the video,
     * leaves audio and signalling, destroys the audio holder and detaches the signal listener.
     */

    /**
     * Needs classRoomId, lessonTag, studentId, loginId and roomStatus already set. All holder
     * fields and the listener are assigned before init(this, true), so they are in place when init
     * runs.
     */
    public final void enterRoom() {
        AppLog.logInfo("start-enterRoom");
        RtcManager audioPlayerHolder = RtcManager.Holder.instance;
        audioPlayerHolder.localUserId = studentId;
        audioPlayerHolder.classRoomId = classRoomId;
        audioPlayerHolder.roomId = lessonTag;
        audioPlayerHolder.isObserver = accompanimentPlaying;
        audioPlayerHolder.observerId = loginId;
        audioPlayerHolder.callback = this;
        audioPlayerHolder.setEngineType(roomStatus.roomType);
        audioPlayerHolder.initEngineOptionalJoin(this, true);
        // The local seat is labelled with loginId while accompanimentPlaying is true and with
        // studentId otherwise.
        audioPlayerHolder.bindVideoView(fl_student1, audioPlayerHolder.createLocalPreview(), accompanimentPlaying ? loginId : studentId);
        // Student seat views are bound only when the holder reports roleType 1.
        if (audioPlayerHolder.engineType == 1) {
            audioPlayerHolder.bindStudentViews(getStudentViews());
        }
        BoardChannel signalSender = BoardChannel.Holder.instance;
        signalSender.listener = this;
        signalSender.join(lessonTag, loginId);

        // The announcement is an e_student_operation signal with action e_request_consistent.
        // studentId is both the sender and the user, and the timestamp is the current epoch
        // milliseconds as a string.
        ClassRoom.signal.Builder signalBuilder = ClassRoom.signal.newBuilder();
        signalBuilder.setSignalType(ClassRoom.eSignalType.e_student_operation);
        ClassRoom.class_student_operation_signal.Builder operationBuilder = ClassRoom.class_student_operation_signal.newBuilder();
        TitleContentMessage.TitleContentMessageBuilder userBuilder = TitleContentMessage.newBuilder();
        userBuilder.setTitle(studentId);
        operationBuilder.setUsr(userBuilder);
        operationBuilder.setOperationAction(ClassRoom.class_student_operation_signal.eOperationAction.e_request_consistent);
        signalBuilder.setStudentOperation(operationBuilder);
        signalBuilder.setSenderId(studentId);
        signalBuilder.setTimestamp(String.valueOf(System.currentTimeMillis()));
        ClassRoom.signal signal = signalBuilder.build();
        signalSender.send(signal.toByteArray());
        // Event 1 is sent on entering the room. onPause sends event 3.
        sendHeart(1);
    }

    @OnClick({R.id.iv_pen0, R.id.iv_pen1, R.id.iv_pen2, R.id.iv_pen3,
            R.id.iv_pen4, R.id.iv_pen_black, R.id.iv_pen_blue, R.id.iv_pen_green, R.id.iv_pen_orange,
            R.id.iv_pen_red, R.id.iv_stage_gift_hand, R.id.iv_stage_gift_camera,
            R.id.iv_stage_gift_love, R.id.iv_board_retreat, R.id.iv_board_clear, R.id.iv_musiclive_several_left,
            R.id.iv_musiclive_several_center, R.id.iv_musiclive_several_right, R.id.iv_musiclive_knock_left,
            R.id.iv_musiclive_knock_center, R.id.iv_musiclive_knock_right, R.id.iv_musiclive_knock_several_right,
            R.id.iv_musiclive_knock_several_left, R.id.iv_musiclive_knock_several_low, R.id.iv_musiclive_knock_several_high,
            R.id.iv_musiclive_knock_several1, R.id.iv_musiclive_knock_several2, R.id.iv_musiclive_knock_several3,
            R.id.iv_musiclive_knock_several4, R.id.iv_musiclive_knock_several5, R.id.iv_musiclive_knock_several6,
            R.id.iv_musiclive_knock_several7, R.id.iv_musiclive_knock_several8,
            R.id.iv_musiclive_several_knock_center, R.id.iv_live_mute1, R.id.iv_live_mute2, R.id.iv_live_mute3, R.id.iv_live_mute4})
    public void onClick(View v) {
        switch (v.getId()) {
            // The width buttons ivPen0 to ivPen4 pass widths 2, 2, 3, 4 and 5, each together with
            // its own view.
            case R.id.iv_pen0:
                selectPenWidth(2, ivPen0);
                break;
            case R.id.iv_pen1:
                selectPenWidth(2, ivPen1);
                break;
            case R.id.iv_pen2:
                selectPenWidth(3, ivPen2);
                break;
            case R.id.iv_pen3:
                selectPenWidth(4, ivPen3);
                break;
            case R.id.iv_pen4:
                selectPenWidth(5, ivPen4);
                break;
            // Each colour button passes a colour resource, its own view and a six-digit hex string
            // for that colour.
            case R.id.iv_pen_black:
                selectPaintColor(R.color.black, ivPenBlack, "000000");
                break;
            case R.id.iv_pen_blue:
                selectPaintColor(R.color.blue, ivPenBlue, "398DFF");
                break;
            case R.id.iv_pen_green:
                selectPaintColor(R.color.green, ivPenGreen, "6EB62E");
                break;
            case R.id.iv_pen_orange:
                selectPaintColor(R.color.orange, ivPenOrange, "F8683D");
                break;
            case R.id.iv_pen_red:
                selectPaintColor(R.color.red, ivPenRed, "D7303A");
                break;
            case R.id.iv_stage_gift_hand:
            case R.id.iv_stage_gift_camera:
            case R.id.iv_stage_gift_love: {
                // Tapping any gift hides all three gift buttons, so each showing of them allows
                // one gift.
                drawBoardShown = false;
                iv_stage_gift_hand.setVisibility(View.GONE);
                iv_stage_gift_camera.setVisibility(View.GONE);
                iv_stage_gift_love.setVisibility(View.GONE);
                ClassRoom.signal.Builder signalBuilder = ClassRoom.signal.newBuilder();
                signalBuilder.setSignalType(ClassRoom.eSignalType.e_on_stage);
                ClassRoom.class_on_stage_signal.Builder stageBuilder = ClassRoom.class_on_stage_signal.newBuilder();
                switch (v.getId()) {
                    case R.id.iv_stage_gift_hand:
                        // The inner switch picks both the local animation id and the on-stage
                        // action: hand maps to 2 and e_praise, love to 3 and e_send_heart, camera
                        // to 4 and e_send_camera.
                        if (apngDrawable1 != null && apngDrawable1.isRunning()) {
                            pendingEventIds.add(2);
                        } else {
                            playGiftAnimation(2);
                        }
                        stageBuilder.setAction(ClassRoom.class_on_stage_signal.eOnStageAction.e_praise);
                        break;
                    case R.id.iv_stage_gift_love:
                        if (apngDrawable1 != null && apngDrawable1.isRunning()) {
                            pendingEventIds.add(3);
                        } else {
                            playGiftAnimation(3);
                        }
                        stageBuilder.setAction(ClassRoom.class_on_stage_signal.eOnStageAction.e_send_heart);
                        break;
                    case R.id.iv_stage_gift_camera:
                        // 摄像头奖励
                        if (apngDrawable1 != null && apngDrawable1.isRunning()) {
                            pendingEventIds.add(4);
                        } else {
                            playGiftAnimation(4);
                        }
                        stageBuilder.setAction(ClassRoom.class_on_stage_signal.eOnStageAction.e_send_camera);
                        break;
                }
                TitleContentMessage.TitleContentMessageBuilder userBuilder = TitleContentMessage.newBuilder();
                userBuilder.setTitle(studentId);
                stageBuilder.setUsr(userBuilder);
                signalBuilder.setOnStageSignal(stageBuilder);
                signalBuilder.setSenderId(studentId);
                signalBuilder.setTimestamp(String.valueOf(System.currentTimeMillis()));
                // The local animation or queueing above always happens. Only the broadcast depends
                // on accompanimentPlaying.
                if (!accompanimentPlaying) {
                    ClassRoom.signal signal = signalBuilder.build();
                    BoardChannel.Holder.instance.send(signal.toByteArray());
                }
                break;
            }
            // The local board call always runs first. The matching e_clean_last action is
            // broadcast only when accompanimentPlaying is false, and iv_board_clear does the same
            // with e_clean.
            case R.id.iv_board_retreat:
                board_student.undo();
                if (!accompanimentPlaying) {
                    sendWhiteBoardAction(ClassRoom.class_white_draw_signal.eAction.e_clean_last);
                }
                break;
            case R.id.iv_board_clear:
                board_student.clear();
                if (!accompanimentPlaying) {
                    sendWhiteBoardAction(ClassRoom.class_white_draw_signal.eAction.e_clean);
                }
                break;
            // Both the centre and left knock buttons play sound "0", and the right one plays "1".
            case R.id.iv_musiclive_knock_center:
            case R.id.iv_musiclive_knock_left:
                onlyMus("0");
                break;
            case R.id.iv_musiclive_knock_right:
                onlyMus("1");
                break;
            // Mute button 1 targets the last seat in userItems and works only while
            // accompanimentPlaying is true. Buttons 2 to 4 target fixed seats 1 to 3, each guarded
            // by a size check. For example, with 3 seats, buttons 2 and 3 work and button 4 does
            // nothing.
            case R.id.iv_live_mute1:
                if (userItems != null && accompanimentPlaying) {
                    setMuteStudent(userItems.size() - 1, iv_live_mute1);
                }
                break;
            case R.id.iv_live_mute2:
                if (userItems != null && userItems.size() > 1) {
                    setMuteStudent(1, iv_live_mute2);
                }
                break;
            case R.id.iv_live_mute3:
                if (userItems != null && userItems.size() > 2) {
                    setMuteStudent(2, iv_live_mute3);
                }
                break;
            case R.id.iv_live_mute4:
                if (userItems != null && userItems.size() > 3) {
                    setMuteStudent(3, iv_live_mute4);
                }
                break;
            case R.id.iv_musiclive_several_left:
            case R.id.iv_musiclive_several_center:
            case R.id.iv_musiclive_several_right:
            case R.id.iv_musiclive_several_knock_center:
            case R.id.iv_musiclive_knock_several1:
            case R.id.iv_musiclive_knock_several2:
            case R.id.iv_musiclive_knock_several3:
            case R.id.iv_musiclive_knock_several4:
            case R.id.iv_musiclive_knock_several5:
            case R.id.iv_musiclive_knock_several6:
            case R.id.iv_musiclive_knock_several7:
            case R.id.iv_musiclive_knock_several8:
            case R.id.iv_musiclive_knock_several_low:
            case R.id.iv_musiclive_knock_several_high:
            case R.id.iv_musiclive_knock_several_left:
            case R.id.iv_musiclive_knock_several_right: {
                // The button's tag string is matched against the key ids of the current
                // instrument, so every key button must carry a tag.
                String audioUrl = v.getTag().toString();
                CourseResourceMoude.FileList fileList = currentFileList;
                // Instrument taps are ignored unless a file list is loaded and musicIndex is 13.
                if (fileList != null && accompanimentType == 13) {
                    // 按按键的 tag 查找对应琴键
                    CourseResourceMoude.InstrumentKeyList keyItem = null;
                    CourseResourceMoude.NewInstrument newInstrument = fileList.newInstrument;
                    if (newInstrument != null) {
                        // Linear scan where the first key whose id equals the tag wins. Null
                        // entries and null ids are skipped.
                        for (CourseResourceMoude.InstrumentKeyList item : newInstrument.instrumentKeyList) {
                            if (item != null) {
                                String keyId = item.id;
                                if (keyId != null && keyId.equals(audioUrl)) {
                                    keyItem = item;
                                    break;
                                }
                            }
                        }
                    }
                    // 尝试本地读取
                    String mp3_path = presenter.resourceDir + File.separator + "new-instrument-key-audio-" + keyItem.id + ".mp3";
                    File filePath = new File(mp3_path);
                    // When no cached file exists, the key's touchKeyAudio value is played instead.
                    if (!filePath.exists()) {
                        mp3_path = keyItem.touchKeyAudio;
                    }

                    // The instrument's motion picture is shown on both the key-press view and the
                    // student's instrument view.
                    showMediaImage(currentFileList.newInstrument.motionPicture, iv_musiclive_several_click);
                    showMediaImage(currentFileList.newInstrument.motionPicture, iv_music_student1);
                    // The audio plays in both branches. Only the non-accompaniment branch also
                    // broadcasts an e_instrument signal with action e_playing, mapping studentId
                    // to the key's instrumentId.
                    if (accompanimentPlaying) {
                        RtcManager.Holder.instance.playBackgroundMusic(mp3_path);
                    } else {
                        RtcManager.Holder.instance.playBackgroundMusic(mp3_path);
                        ClassRoom.signal.Builder signalBuilder = ClassRoom.signal.newBuilder();
                        signalBuilder.setSignalType(ClassRoom.eSignalType.e_instrument);
                        ClassRoom.class_instrument_signal.Builder instrumentBuilder = ClassRoom.class_instrument_signal.newBuilder();
                        instrumentBuilder.setAction(ClassRoom.eInstrumentAction.e_playing);
                        instrumentBuilder.putConfirmData(studentId, keyItem.instrumentId);
                        signalBuilder.setInstrumentSignal(instrumentBuilder);
                        signalBuilder.setSenderId(studentId);
                        signalBuilder.setTimestamp(String.valueOf(System.currentTimeMillis()));
                        ClassRoom.signal signal = signalBuilder.build();
                        BoardChannel.Holder.instance.send(signal.toByteArray());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: release the video, clear the online uids, release the gift sounds, leave
        // audio and disconnect signalling, detach the RTC manager, then clear the signal listener
        // so BoardChannel no longer references this activity.
        if (videoView != null) {
            videoView.release();
        }
        if (onlineUids != null) {
            onlineUids.clear();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (instrumentPlayer != null) {
            instrumentPlayer.release();
        }
        releaseSenders();
        accompanimentHelper.release();
        RtcManager.Holder.instance.detachActivity();
        BoardChannel.Holder.instance.listener = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        music_score.saveCurrentDraw();
        // Heartbeat event 3 marks the pause, paired with event 1 sent from enterRoom.
        sendHeart(3);
        ClassRoomRepository classRoomRepository1 = ((ClassRoomRepository) presenter);
        // Removes the repository's pending scheduledTask from its handler, so it does not fire
        // while the screen is paused.
        classRoomRepository1.handler.removeCallbacks(classRoomRepository1.scheduledTask);
    }

    /**
     * Leaves the audio room before disconnecting signalling. onDestroy calls this before
     * destroying the audio holder.
     */
    public final void releaseSenders() {
        RtcManager.Holder.instance.leaveRoom();
        BoardChannel.Holder.instance.disconnect();
    }

    /**
     * Three paths. A null url does nothing. A SimpleDraweeView gets a new controller built from
     * the parsed URI. An ImageView already showing a GifDrawable restarts that GIF if it has
     * stopped and ignores url. Anything else is loaded through loadGifInto.
     */
    public void showMediaImage(String url, ImageView imageView) {
        if (url == null) {
            return;
        }
        if (imageView instanceof SimpleDraweeView) {
            AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url));
            builder.setAutoPlayAnimations(true);
            com.facebook.drawee.controller.AbstractDraweeController controller = builder.build();
            ((SimpleDraweeView) imageView).setController(controller);
        } else if (imageView != null && imageView.getDrawable() != null && imageView.getDrawable() instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) imageView.getDrawable();
            if (!gifDrawable.isRunning()) {
                gifDrawable.start();
            }
        } else {
            loadGifInto(url, imageView);
        }
    }

    /**
     * Requests url into a callback that only takes GifDrawable results. Other drawable types are
     * dropped and leave the view unchanged.
     */
    public void loadGifInto(String url, ImageView imageView) {
        com.bumptech.glide.RequestBuilder requestBuilder = Glide.with(this).asGif();
        requestBuilder = requestBuilder.load(url);
        requestBuilder.into(new com.bumptech.glide.request.target.CustomTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                Drawable drawable = (Drawable) resource;
                if (drawable instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) drawable;
                    // A loop count of 1 makes the GIF play once per start, which is why
                    // showMediaImage restarts a stopped GIF on later key taps.
                    gifDrawable.setLoopCount(1);
                    imageView.setImageDrawable(drawable);
                    gifDrawable.start();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    // ---- The teacher's signals (formerly part 6) ----
    /*
     * Turns each incoming classroom signal into changes to this student's class screen: views, audio
     * playback, rewards and dialogs. handleSignal reads the typed sub-signal for the signal's type and
     * updates fields that later signals rely on, such as courseResource, musicPath, musicId,
     * starCount, abilityCards and pendingEventIds. For example, a courseware change must set musicPath
     * and musicId before any play, pause or seek signal for that track arrives. Views come from
     * @BindView fields, courseware lookups and resource paths from the presenter cast to
     * ClassRoomRepository, and audio goes through accompanimentHelper keyed by musicId.
     * Many actions apply only when the signal names studentId, or loginId while an accompaniment is
     * playing.
     */

    /**
     * Dispatches on the signal type (protocol B types of ClassRoom.eSignalType); nothing is done
     * once the activity is finishing.
     */
    public void handleSignal(ClassRoom.signal signal) {
        if (isFinishing()) return;

        // e_class_room handles room actions: stage, courseware change, class end and line change.
        switch (signal.getSignalType()) {
            case e_class_room:
                ClassRoom.class_room_signal roomSignal = signal.getRoomSignal();
                // A room signal carrying a different courseware id than the current one closes any
                // open settlement dialog before the action itself is handled.
                if (!isFinishing() && settlementDialog != null && courseResource != null && !courseResource.id.equals(roomSignal.content) ){
                    settlementDialog.dismiss();
                }
                // For the stage action, the video is released first, then both the stage-only and
                // accompaniment views are restored before display mode 10 and layout 0 are
                // applied.
                if (roomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_stage.getNumber()) {
                    if (videoView != null) {
                        videoView.pause();
                        videoView.release();

                    }
                    restoreStageOnlyView(true);
                    restoreAccompanimentView(true);

                    switchDisplayMode(10);
                    applyLayoutMode(0);
                    presenter.logStep(classRoomId, "classRoomStep", "安卓舞台模式");
                } else if (roomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_change.getNumber()) {
                    // For a courseware change, the video is released before the new courseware
                    // replaces the one it was playing.
                    if (videoView != null) {
                        videoView.pause();
                        videoView.release();
                    }

                    AppLog.logInfo("courseware_id   " + roomSignal.content);

                    // If the courseware id is unknown, the method returns without touching the
                    // current views or writing the step log.
                    courseResource = presenter.getCourseware(roomSignal.content);

                    if (courseResource == null) {
                        return;

                    }
                    // Leaving stage courseware (type 5) or accompaniment courseware (type 6) while
                    // its view is still visible restores that view before the new layout is
                    // applied.
                    if (courseResource.type != 5 && fl_bg_stage.getVisibility() == View.VISIBLE) restoreStageOnlyView(true);
                    if (courseResource.type != 6 && ll_student_accompanimentview.getVisibility() == View.VISIBLE) restoreAccompanimentView(true);
                    // This stops the track under the old musicId, which matters because cases 5
                    // and 6 below overwrite musicId.
                    accompanimentHelper.stop(musicId); // 停止当前播放
                    applyLayoutMode(courseResource.type);
                    // Both music views are hidden first and reshown only if a file with a non-null
                    // material and format "mp3" exists; the loop stops at the first one.
                    tv_music_name.setVisibility(View.GONE);
                    attend_music.setVisibility(View.GONE);

                    for (CourseResourceMoude.FileList fileList : courseResource.fileList) {
                        if (fileList.material == null) continue;
                        if (fileList.material.format != null && fileList.material.format.equals("mp3")) {
                            tv_music_name.setVisibility(View.VISIBLE);
                            attend_music.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    // coursewareType is used only for the step log; format ends up holding the
                    // lower-cased format of the last image file seen.
                    String coursewareType = "";
                    String format = null;
                    switch (courseResource.type) {

                        // Type 0 is the plain stage, display mode 10.
                        case 0:
                            switchDisplayMode(10);
                            coursewareType = "舞台";
                            break;

                        case 1:
                            // Type 1 is the whiteboard: the teacher's board is selected and both
                            // board backgrounds are emptied before resetBoardBackgrounds runs.
                            selectTUser(teacherId);
                            iv_boarad_teacher_bg.setImageDrawable(null);
                            iv_boarad_student_bg.setImageDrawable(null);
                            restoreBoard();
                            coursewareType = "白板";
                            break;

                        case 2:
                            // Type 2 is instrument courseware: old strokes and every per-user
                            // image are cleared before switching to display mode 14.
                            dp_musical_instrument.clear();

                            iv_musiclive_click.setImageDrawable(null);
                            iv_musiclive_several_click.setImageDrawable(null);
                            for (ImageView iv : imageViewsByUser.values()) {
                                iv.setImageDrawable(null);
                            }
                            switchDisplayMode(14);
                            coursewareType = "乐器";
                            break;

                        case 3:
                            // Type 3 is media courseware: mp4 files become the video (the last one
                            // wins), mp3 files are skipped, and png, jpg or jpeg files in any case
                            // become pages.
                            dp_media_course.clear();

                            ArrayList<CourseResourceMoude.FileList> mediaList = new ArrayList<>();
                            CourseResourceMoude.FileList videoFile = null;
                            boolean hasVideo = false;
                            for (CourseResourceMoude.FileList fileList : courseResource.fileList) {
                                if (fileList.material == null) continue;
                                if (!fileList.material.format.equals("mp4")) {
                                    if (!fileList.material.format.equals("mp3")) {
                                        if (fileList.material.format.equalsIgnoreCase("png") || fileList.material.format.equalsIgnoreCase("jpg") || fileList.material.format.equalsIgnoreCase("jpeg")) {
                                            mediaList.add(fileList);
                                            format = fileList.material.format.toLowerCase();
                                        }

                                    }
                                } else {
                                    videoFile = fileList;
                                    hasVideo = true;
                                }

                            }

                            // A video takes precedence; images are paged only when there is no
                            // mp4, with display mode 0 set before the list is handed over.
                            if (hasVideo) {
                                playVideo(videoFile, "mp4");

                            } else if (!TextUtils.isEmpty(format) && (format.equals("png") || format.equals("jpg") || format.equals("jpeg"))) {
                                switchDisplayMode(0);
                                setMediaList(mediaList);
                            }
                            coursewareType = "课件";
                            break;

                        case 5:
                            // Type 5 is stage courseware with music: the first mp3 gives musicPath
                            // as resourceDir/<id>.mp3, or the material url when that file does not
                            // exist locally.
                            for (CourseResourceMoude.FileList fileList : courseResource.fileList) {
                                if (fileList.material != null && fileList.material.format.equals("mp3")) {
                                    String mus = new StringBuilder()
                                            .append(presenter.resourceDir)
                                            .append(File.separator).append(fileList.material.id).append(".mp3").toString();
                                    musicPath = mus;
                                    musicId = Integer.valueOf(fileList.material.id.substring(fileList.material.id.length() - 3, fileList.material.id.length()));
                                    File mp3File = new File(musicPath);
                                    if (!mp3File.exists()) {
                                        musicPath = fileList.material.url;
                                    }
                                    break;
                                }

                            }

                            // Display mode 5 is set before the teacher's on-stage setup runs.
                            switchDisplayMode(5);

                            onStageSetting(teacherId);
                            coursewareType = "登台无课件";

                            break;

                        case 6:

                            // Type 6 is accompaniment: unlike type 5, every mp3 file overwrites
                            // musicPath and musicId, so the last one wins; image files are
                            // collected as pages.
                            dp_accompanimentview.clear();

                            ArrayList<CourseResourceMoude.FileList> mediaList1 = new ArrayList<>();
                            for (CourseResourceMoude.FileList fileList : courseResource.fileList) {
                                if (fileList.material != null && fileList.material.format.equals("mp3")) {
                                    musicPath = new StringBuilder()
                                            .append(presenter.resourceDir)
                                            .append(File.separator).append(fileList.material.id).append(".mp3").toString();
                                    musicId = Integer.valueOf(fileList.material.id.substring(fileList.material.id.length() - 3, fileList.material.id.length()));
                                    File mp3File = new File(musicPath);
                                    if (!mp3File.exists()) {
                                        musicPath = fileList.material.url;
                                    }
                                } else if (fileList.material != null && (fileList.material.format.equalsIgnoreCase("png") || fileList.material.format.equalsIgnoreCase("jpg") || fileList.material.format.equalsIgnoreCase("jpeg"))) {
                                    mediaList1.add(fileList);

                                    format = fileList.material.format.toLowerCase();

                                }
                            }
                            // Pages are set only when at least one image was found; the
                            // accompaniment view for the teacher and display mode 6 follow either
                            // way.
                            if (!TextUtils.isEmpty(format) && (format.equals("png") || format.equals("jpg") || format.equals("jpeg"))) {
                                setAccompanimentList(mediaList1);
                            }
                            showAccompanimentView(teacherId);
                            switchDisplayMode(6);
                            coursewareType = "登台伴奏";
                            break;
                    }
                    presenter.logStep(classRoomId, "classRoomStep", "安卓场景切换：" + coursewareType);

                } else if (roomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_end.getNumber()) {
                    // 删除本节课下载的课件压缩包及解压目录
                    File externalFilesDir = presenter.value
                            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // At class end, the courseware zip and its folder, both named by
                    // EncryptUtils.encryptMD5ToString(courseFileName), are deleted from the app's downloads
                    // directory.
                    String separator = File.separator;
                    new File(externalFilesDir + separator + EncryptUtils.encryptMD5ToString(courseFileName) + ".zip").delete();
                    com.blankj.utilcode.util.FileUtils.delete(new File(externalFilesDir + separator + EncryptUtils.encryptMD5ToString(courseFileName)));

                    // Heartbeat event 5 is sent and "classcourserefresh" is posted on RxBus before
                    // the course details screen opens.
                    sendHeart(5);

                    RxBus.getInstance().subject.onNext("classcourserefresh");
                    ClassCourseDetailsActivity.start(this, classRoomId, courseId, roomStatus.coverUrl, roomStatus.teacherAvatar, roomStatus.courseType, roomStatus.lessonName, roomStatus.teacherName, roomStatus.startTime, roomStatus.endTime, 1);

                    // finish() only schedules the close, so the step log call after it still runs.
                    finish();
                    presenter.logStep(classRoomId, "classRoomStep", "安卓结束上课");
                } else if (roomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_channle_change.getNumber()) {

                    // The reset below happens only when RtcManager accepts the new line
                    // number; the step log is written either way.
                    RtcManager audioHolder = RtcManager.Holder.INSTANCE;
                    if (audioHolder.switchChannel(roomSignal.channel)) {

                        music_score.setVisibility(View.GONE);
                        fl_bg_stage.setVisibility(View.GONE);
                        fl_stage_only.setVisibility(View.GONE);

                        iv_stage_gift_hand.setVisibility(View.GONE);
                        iv_stage_gift_camera.setVisibility(View.GONE);
                        iv_stage_gift_love.setVisibility(View.GONE);
                        pendingEventIds.clear();
                        stageUserId = null;
                        channelTag = null;
                        loveGiftCount = 0;
                        handGiftCount = 0;
                        cameraGiftCount = 0;

                        // Video is reattached for loginId while an accompaniment plays and for
                        // studentId otherwise; a client with clientRole 1 also reapplies the live
                        // config.
                        audioHolder.bindVideoView(fl_student1, audioHolder.createLocalPreview(), accompanimentPlaying ? loginId : studentId);
                        if (audioHolder.engineType == 1) {
                            audioHolder.bindStudentViews(getStudentViews());
                        }

                        showToastById(com.cybetra.vipsing.R.string.liveline_change_wait);
                    }
                    presenter.logStep(classRoomId, "classRoomStep", "安卓切换线路");
                }
                break;

            // On-stage signals: e_to_be_on_stage sets up the named user, action 0 is ignored, and
            // any other action number is a gift animation.
            case e_on_stage:
                ClassRoom.class_on_stage_signal onStageSignal = signal.getOnStageSignal();

                if (onStageSignal.getAction().getNumber() == ClassRoom.class_on_stage_signal.eOnStageAction.e_to_be_on_stage.getNumber()) {
                    onStageSetting(onStageSignal.getUsr().title);

                } else if (onStageSignal.getAction().getNumber() != 0) {

                    // A gift plays at once unless apngDrawable1 is running; in that case its
                    // number is queued in pendingEventIds.
                    if (apngDrawable1 == null || !apngDrawable1.isRunning()) {
                        playGiftAnimation(onStageSignal.getAction().getNumber());

                    } else {
                        pendingEventIds.add(onStageSignal.getAction().getNumber());
                    }
                }
                break;

            // Image index signals move the media pager, then clear strokes drawn on the previous
            // page.
            case e_image:
                ClassRoom.class_image_signal imageSignal = signal.getImageSignal();

                int position = imageSignal.getImageIndex();

                if (!isFinishing() && viewPagerMedia != null) {
                    viewPagerMedia.setCurrentItem(position);
                }

                dp_media_course.clear();

                break;

            case e_audio:
                // Audio signal: streamUid is built from the current fields, e.g. room "r1",
                // student "s2", streamType 0, highlightType 1 and musicId 123 give
                // "r1_s2_0_1_123".
                highlightModel.highlightType = 1;
                highlightModel.streamUid = classRoomId + "_" +
                        studentId + "_" +
                        highlightModel.streamType + "_" +
                        highlightModel.highlightType + "_" + musicId;

                ClassRoom.class_audio_signal audioSignal = signal.getAudioSignal();

                // Only entries naming studentId drive the player, and each one maps a media action
                // onto the matching accompanimentHelper call for musicId.
                for (TitleContentMessage usr : audioSignal.getUsrsList()) {
                    if (usr.title.equals(studentId)) {
                        int action = audioSignal.getAction().getNumber();

                        if (action == ClassRoom.eMediaAction.e_play_from_begin.getNumber())
                            accompanimentHelper.playFromBegin(musicId, musicPath);
                        else if (action == ClassRoom.eMediaAction.e_play_from_current.getNumber())
                            accompanimentHelper.playFromCurrent(musicId);
                        else if (action == ClassRoom.eMediaAction.e_pause.getNumber())
                            accompanimentHelper.pause(musicId);
                        else if (action == ClassRoom.eMediaAction.e_stop.getNumber())
                            accompanimentHelper.stop(musicId);
                        else if (action == ClassRoom.eMediaAction.e_seek.getNumber())
                            accompanimentHelper.seek(musicPath, musicId, audioSignal.getSeekTime());
                    }
                }

                break;

            case e_video:
                // Video signals go to handleMediaSignal with false as the second argument.
                handleMediaSignal(signal.getVideoSignal(), false);

                break;

            case e_instrument:
                // Each confirm-data entry is handled with the signal's action; a
                // distribute-confirm also switches to layout 2 if needed, then display mode 13,
                // then shows the current courseware's instrument resource.
                for (Map.Entry<String, String> entry : signal.getInstrumentSignal().getConfirmDataMap().entrySet()) {
                    setMusicKey(entry.getKey(), entry.getValue(), signal.getInstrumentSignal().getAction().getNumber());
                }
                if (signal.getInstrumentSignal().getAction().getNumber() == ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber()) {
                    if (currentPosition != 2) {
                        applyLayoutMode(2);
                    }
                    switchDisplayMode(13);
                    setInstrument(courseResource);
                }
                break;

            case e_live:
                ClassRoom.class_live_signal liveSignal = signal.getLiveSignal();

                // Mute and unmute change local audio and report the new status only when studentId
                // is in the user list and this device is not an observer.
                if (liveSignal.getAction() == ClassRoom.class_live_signal.eLiveAction.e_mute) {
                    presenter.logStep(classRoomId, "classRoomStep", "安卓静音模式：静音");

                    List<TitleContentMessage> usersList = liveSignal.items;
                    for (TitleContentMessage usr : usersList) {
                        if (usr.title.equals(studentId) && !accompanimentPlaying) {
                            RtcManager.Holder.INSTANCE.muteLocalAudio(true);
                            sendMuteStatus(ClassRoom.class_student_operation_signal.eMuteStatus.e_mute);
                        }
                    }
                } else if (liveSignal.getAction() == ClassRoom.class_live_signal.eLiveAction.e_un_mute) {
                    presenter.logStep(classRoomId, "classRoomStep", "安卓静音模式：解除静音");

                    List<TitleContentMessage> usersList = liveSignal.items;
                    for (TitleContentMessage usr : usersList) {
                        if (usr.title.equals(studentId) && !accompanimentPlaying) {
                            RtcManager.Holder.INSTANCE.muteLocalAudio(false);
                            sendMuteStatus(ClassRoom.class_student_operation_signal.eMuteStatus.e_un_mute);
                        }
                    }
                } else if (liveSignal.getAction() == ClassRoom.class_live_signal.eLiveAction.e_screen_video) {
                    // Screen-video signals record each uid once and show the stage view for every
                    // user except this student.
                    List<TitleContentMessage> usersList = liveSignal.items;
                    for (TitleContentMessage usr : usersList) {
                        if (!onlineUids.contains(usr.title)) {
                            onlineUids.add(usr.title);
                        }

                        if (!usr.title.equals(studentId))
                        {
                            setStageVisibility(usr.title, true);
                        }
                    }
                } else if (liveSignal.getAction() == ClassRoom.class_live_signal.eLiveAction.e_un_screen_video) {
                    List<TitleContentMessage> usersList = liveSignal.items;
                    for (TitleContentMessage usr : usersList) {
                        // List.remove(Object) removes only the first matching uid, which is enough
                        // because adds never create duplicates.
                        onlineUids.remove(usr.title);
                        if (!usr.title.equals(studentId))
                        {
                            setStageVisibility(usr.title, false);
                        }
                    }
                }

                break;

            case e_accompaniment:
                ClassRoom.class_accompaniment_signal accompSignal = signal.getAccompanimentSignal();
                // Accompaniment signals replace courseResource with the signal's courseware and
                // set highlightType to 2 before streamUid is rebuilt.
                courseResource = presenter.getCourseware(accompSignal.getCoursewareId());

                highlightModel.highlightType = 2;
                highlightModel.streamUid = classRoomId + "_" + studentId + "_" + highlightModel.streamType + "_" + highlightModel.highlightType + "_" + musicId;

                if (accompSignal.getAction().getNumber() == ClassRoom.class_accompaniment_signal.eAccompanimentAction.e_to_be_on_stage.getNumber()) {
                    showAccompanimentView(accompSignal.getUsr().title);

                } else if (accompSignal.getAction().getNumber() == ClassRoom.class_accompaniment_signal.eAccompanimentAction.e_play_from_begin.getNumber()) {
                    // Play-from-begin needs this student to be targeted, a non-empty musicPath and
                    // accompanimentType 6; the other playback actions need only the user check.
                    if (accompSignal.getUsr().title.equals(studentId)) {
                        if (musicPath.length() > 0) {
                            if (accompanimentType == 6) {
                                accompanimentHelper.playFromBegin(musicId, musicPath);
                            }
                        }
                    }
                } else if (accompSignal.getAction().getNumber() == ClassRoom.class_accompaniment_signal.eAccompanimentAction.e_play_from_current.getNumber()) {
                    if (accompSignal.getUsr().title.equals(studentId)) {
                        accompanimentHelper.playFromCurrent(musicId);
                    }
                } else if (accompSignal.getAction().getNumber() == ClassRoom.class_accompaniment_signal.eAccompanimentAction.e_pause.getNumber()) {
                    if (accompSignal.getUsr().title.equals(studentId)) {
                        accompanimentHelper.pause(musicId);
                    }
                } else if (accompSignal.getAction().getNumber() == ClassRoom.class_accompaniment_signal.eAccompanimentAction.e_stop.getNumber()) {
                    if (accompSignal.getUsr().title.equals(studentId)) {
                        accompanimentHelper.stop(musicId);
                    }
                } else if (accompSignal.getAction().getNumber() == ClassRoom.class_accompaniment_signal.eAccompanimentAction.e_seek.getNumber()) {
                    if (accompSignal.getUsr().title.equals(studentId)) {
                        accompanimentHelper.seek(musicPath, musicId, accompSignal.getSeekTime());
                    }
                } else if (accompSignal.getAction().getNumber() == ClassRoom.class_accompaniment_signal.eAccompanimentAction.e_switch.getNumber()) {
                    // A page switch clears strokes and moves the pager, but only when the
                    // accompaniment adapter exists.
                    int currentIndex = accompSignal.getIndex();

                    if (!isFinishing() && viewpager_accompanimentview != null && accompanimentAdapter != null) {
                        dp_accompanimentview.clear();
                        viewpager_accompanimentview.setCurrentItem(currentIndex);
                    }
                }

                break;

            case e_be_consistent:
                ClassRoom.class_be_consistent_signal consistentSignal = signal.getBeConsistentSignal();

                // Since && binds tighter than ||, this reads as (playing and uid is loginId) or
                // (not playing and uid is studentId).
                if (accompanimentPlaying && consistentSignal.getUsr().title.equals(loginId) || !accompanimentPlaying && consistentSignal.getUsr().title.equals(studentId)) {
                    handleClassSignal(consistentSignal);
                }
                break;

            case e_data_update:
                // Star signals count only for loginId while an accompaniment plays, and for
                // studentId otherwise.
                ClassRoom.class_data_update_signal dataUpdateSignal = signal.getDataUpdateSignal();
                if (dataUpdateSignal.updateAction == ClassRoom.class_data_update_signal.eUpdateAction.e_star.getNumber()
                        && dataUpdateSignal.getPayload().title.equals(accompanimentPlaying ? loginId : studentId)) {
                    // 奖励分值，超过 100 颗星后不再累计
                    int starScore = 3;
                    // The check comes before the add, so a total of 100 plus a plane reaches 105,
                    // and any later reward gives starScore 0 without touching the counters.
                    if (starCount <= 100) {
                        int starType = dataUpdateSignal.getStarType().getNumber();
                        if (starType == 1) {
                            starCount++;
                            int count = Integer.valueOf(tv_gift_flower.getText().toString());
                            tv_gift_flower.setText(String.valueOf(count + 1));
                            if (iv_gift_flower.getVisibility() == View.GONE) {
                                iv_gift_flower.setVisibility(View.VISIBLE);
                                tv_gift_flower.setVisibility(View.VISIBLE);
                            }
                            // starScore stays at its default of 3 for mike and crown, is 1 for a
                            // flower and 5 for a car or plane, and is 0 for any unknown type.
                            starScore = 1;
                        } else if (starType == 2) {
                            starCount += 3;
                            int count = Integer.valueOf(tv_gift_mike.getText().toString());
                            tv_gift_mike.setText(String.valueOf(count + 1));
                            if (iv_gift_mike.getVisibility() == View.GONE) {
                                iv_gift_mike.setVisibility(View.VISIBLE);
                                tv_gift_mike.setVisibility(View.VISIBLE);
                            }
                        } else if (starType == 3) {
                            starCount += 3;
                            int count = Integer.valueOf(tv_gift_crown.getText().toString());
                            tv_gift_crown.setText(String.valueOf(count + 1));
                            if (iv_gift_crown.getVisibility() == View.GONE) {
                                iv_gift_crown.setVisibility(View.VISIBLE);
                                tv_gift_crown.setVisibility(View.VISIBLE);
                            }
                        } else if (starType == 4) {
                            starCount += 5;
                            int count = Integer.valueOf(tv_gift_car.getText().toString());
                            tv_gift_car.setText(String.valueOf(count + 1));
                            if (iv_gift_car.getVisibility() == View.GONE) {
                                iv_gift_car.setVisibility(View.VISIBLE);
                                tv_gift_car.setVisibility(View.VISIBLE);
                            }
                            starScore = 5;
                        } else if (starType == 5) {
                            starCount += 5;
                            int count = Integer.valueOf(tv_gift_plane.getText().toString());
                            tv_gift_plane.setText(String.valueOf(count + 1));
                            if (iv_gift_plane.getVisibility() == View.GONE) {
                                iv_gift_plane.setVisibility(View.VISIBLE);
                                tv_gift_plane.setVisibility(View.VISIBLE);
                            }
                            starScore = 5;
                        } else {
                            starScore = 0;
                        }
                    } else {
                        starScore = 0;
                    }
                    // The reward dialog appears only for studentId outside accompaniment, so
                    // rewards counted for loginId update the counters silently.
                    if (dataUpdateSignal.getPayload().title.equals(studentId) && !accompanimentPlaying) {
                        (musicPlayer = new StarRewardDialog(this)).setStar(dataUpdateSignal.getStarType().getNumber(), starScore);
                        musicPlayer.show();
                    }
                }
                break;

            case e_card:
                // Card signals replace courseResource with the signal's courseware before cards
                // are built from its file list.
                ClassRoom.class_card_signal cardSignal = signal.getCardSignal();
                // 获取课程资源
                courseResource = presenter.getCourseware(cardSignal.getCoursewareId());

                if (cardSignal.getAction() == ClassRoom.class_card_signal.eCardAction.e_distribute && courseResource != null) {
                    // 初始化卡片模型列表
                    ArrayList<AbilityCardMoudle> cards = new ArrayList<>();
                    for (CourseResourceMoude.FileList res : courseResource.fileList) {
                        AbilityCardMoudle card = new AbilityCardMoudle();
                        card.cardType = res.abilityCard.cardType;
                        // The dynamic image path is resourceDir/card-dynamic-<cardId>.png; if that
                        // file is missing, the download url's file name gives a path in the
                        // pictures directory from the download url.
                        card.dynamicDiagramPath = presenter.resourceDir +
                                File.separator + "card-dynamic-" + res.abilityCard.cardId + ".png";

                        // 本地文件不存在时，改用图片目录下以下载地址文件名命名的路径
                        if (!FileUtils.isFileExists(card.dynamicDiagramPath)) {
                            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            String baseName = new StringBuilder().append(dir).append(File.separator).append(
                                    res.abilityCard.dynamicDiagramUrl.substring(res.abilityCard.dynamicDiagramUrl.lastIndexOf("/") + 1)).toString();
                            card.dynamicDiagramPath = baseName;
                        }

                        card.staticDiagramPath = presenter.
                                resourceDir + File.separator + "card-static-" + res.abilityCard.cardId + ".png";
                        card.cardNumber = res.abilityCard.cardNumber;
                        cards.add(card);
                    }

                    // 显示能力卡片动画
                    if (abilityCardDialog == null) abilityCardDialog = new AbilityCardDialog(this);
                    // The dialog is given its cards and a new callback, shown, then animated, and
                    // the settlement task is posted to run 10000 ms later.
                    abilityCardDialog.setCards(cards, "恭喜你获得了以下能力卡片");

                    abilityCardDialog.listener = new CardDialogCallback(this);
                    abilityCardDialog.show();

                    abilityCardDialog.startAnimation();

                    ll_card_settlement.postDelayed(new CardSettlementTask(this), 10000L);

                    // 更新能力卡片总数
                    for (AbilityCardMoudle owned : abilityCards) {
                        // Each owned card takes the count of the first received card with the same
                        // cardType; received types not already in abilityCards are not added.
                        for (AbilityCardMoudle received : cards) {
                            if (owned.cardType == received.cardType) {
                                owned.cardNumber += received.cardNumber;
                                break;
                            }
                        }
                    }
                }

                if (cardSignal.getAction() == ClassRoom.class_card_signal.eCardAction.e_settlement) {
                    // 每节课的结算信号
                    if (settlementDialog == null) {
                        settlementDialog = new CardSettlementDialog(this);
                    }
                    // The settlement dialog appears only when the summed cardNumber of all owned
                    // cards is above zero.
                    int totalCount = 0;
                    for (AbilityCardMoudle ability : abilityCards) {
                        totalCount += ability.cardNumber; // 累加 cardNumber
                    }
                    if (totalCount > 0) {
                        settlementDialog.setCards(abilityCards, "在这堂课，你一共收获了以下能力卡片");
                        settlementDialog.show();
                    }
                }
                break;
            case e_sticker:
                ClassRoom.class_sticker_signal stickerSignal = signal.getStickerSignal();
                // Sticker signals apply only to studentId: e_sticker shows
                // resourceDir/<stickerName>, and any other action passes null.
                if (stickerSignal.getUsr().title.equals(studentId)) {
                    if (stickerSignal.getAction().getNumber() == ClassRoom.class_sticker_signal.eStickerAction.e_sticker.getNumber()) {
                        showSticker(presenter.resourceDir + File.separator + stickerSignal.getStickerName());
                    } else {
                        showSticker(null);
                    }
                }
                break;

            case e_music_store:

                ClassRoom.class_music_store_signal musicStoreSignal =
                        signal.getMusicStoreSignal();

                // e_switch only moves the score page; e_show needs non-empty lessonScores; every
                // other case, including e_show without scores, hides the view.
                if (musicStoreSignal.getAction() == ClassRoom.eMusicStoreAction.e_switch) {
                    music_score.setViewPagerPosition(musicStoreSignal.getIndex());
                } else if (musicStoreSignal.getAction() ==
                        ClassRoom.eMusicStoreAction.e_show &&
                        presenter.lessonScores != null &&
                        presenter.lessonScores.size() > 0) {
                    music_score.initScoreView(presenter.lessonScores,
                            presenter.resourceDir,
                            roomStatus.classId,
                            musicStoreSignal.getIndex());
                    music_score.setVisibility(View.VISIBLE);

                } else {
                    music_score.setVisibility(View.GONE);
                }
                break;

            case e_dynamic_image:
                ClassRoom.class_dynamic_image_signal dynamicImageSignal =
                        signal.getDynamicImageSignal();
                // 获取课程资源
                courseResource = presenter.getCourseware(dynamicImageSignal.getCoursewareId());

                int index = dynamicImageSignal.getImageIndex();
                // e_play sets isGif and refreshes only the item at index; e_switch resets the gif
                // state before moving to that page.
                if (dynamicImageSignal.getAction() == ClassRoom.class_dynamic_image_signal.e_dynamic_image_action.e_play) {
                    if (!isFinishing() && viewPagerMedia != null) {
                        if (mediaPicAdapter != null) {
                            mediaPicAdapter.isGif = true;
                            mediaPicAdapter.notifyItemChanged(index);
                        }
                    }
                } else if (dynamicImageSignal.getAction() == ClassRoom.class_dynamic_image_signal.e_dynamic_image_action.e_switch) {
                    if (!isFinishing() && viewPagerMedia != null) {
                        if (mediaPicAdapter != null) {
                            mediaPicAdapter.resetGif();
                            viewPagerMedia.setCurrentItem(index);
                        }
                    }
                }
                break;

            // Signal types without a case are ignored.
            default:
                break;
        }
    }

    // ---- Instruments, boards, colours, heartbeat, card tally (formerly part 7) ----
    /*
     * Runs the student side of a live experience class. It handles instrument and stage events, plays
     * instrument sounds and lesson videos, swaps the whiteboard on screen and shows the final
     * ability-card tally. State is shared through public fields: currentFileList is the instrument
     * given to this device's student, instrumentUrls and imageViewsByUser link user ids
     * to instrument animations and their views, and channelTag records who is on stage.
     * accompanimentPlaying and accompanimentType decide whether sounds are only played or also signalled. A user's
     * e_distribute_confirm must arrive in setMusicKey before their e_playing signals can animate
     * anything. Media files are looked up in the repository's resourceDir first, with the network URL as
     * the fallback.
     */

    /**
     * 切换学生的静音状态
     *
     * @param index
     */
    public void setMuteStudent(int index, ImageView studentRedMute) {
        RtcManager.Holder.INSTANCE.muteRemoteAudio(userItems.get(index).userId,
                !userItems.get(index).mute);
        userItems.get(index).mute = !userItems.get(index).mute;
        studentRedMute.setImageDrawable(ContextCompat.getDrawable(this, userItems.get(index).mute ?
                R.mipmap.live_student_mute : R.mipmap.live_student_unmute));
    }

    /**
     * 播放乐器音效，未在伴奏时发送乐器演奏信号
     *
     * @param audioKeyId
     */
    public final void onlyMus(String audioKeyId) {
        if (currentFileList != null && accompanimentType == 13) {
            final String id = currentFileList.instrument.id;
            // Cached sound files are named instrumentId-keyId.mp3 under resourceDir; for example,
            // instrument "a1" and key "0" give resourceDir/a1-0.mp3.
            String curPath = presenter.resourceDir + File.separator + id + "-" + audioKeyId + ".mp3";
            if (!new File(curPath).exists()) {
                // Without a cached file, key "0" streams firstAreaUrl and any other key streams
                // secondAreaUrl.
                curPath = audioKeyId.equals("0") ? currentFileList.instrument.firstAreaUrl
                        : currentFileList.instrument.secondAreaUrl;
            }
            if (currentFileList != null && currentFileList.instrument != null) {
                // The same gif is shown on the play button and on the student's own seat image, so
                // the local view animates without waiting for its own signal to come back.
                showMediaImage(currentFileList.instrument.gif, iv_musiclive_click);
                showMediaImage(currentFileList.instrument.gif, iv_music_student1);
            }
            if (accompanimentPlaying) {
                RtcManager.Holder.INSTANCE.playBackgroundMusic(curPath);
            } else {
                RtcManager.Holder.INSTANCE.playBackgroundMusic(curPath);
                final ClassRoom.signal.Builder signalBuilder = ClassRoom.signal.newBuilder();
                signalBuilder.setSignalType(ClassRoom.eSignalType.e_instrument);
                final ClassRoom.class_instrument_signal.Builder musicInstrument = ClassRoom.class_instrument_signal.newBuilder();
                musicInstrument.setAction(ClassRoom.eInstrumentAction.e_playing);
                // The map ties the sender to the instrument id, and setUserId lets receivers find
                // the sender's gif in instrumentUrls.
                musicInstrument.putConfirmData(studentId, id);
                signalBuilder.setInstrumentSignal(musicInstrument);
                signalBuilder.setSenderId(studentId);
                // Timestamp is the current epoch time in milliseconds, sent as a decimal string.
                signalBuilder.setTimestamp(String.valueOf(System.currentTimeMillis()));
                final byte[] signalBytes = signalBuilder.build().toByteArray();
                BoardChannel.Holder.INSTANCE.send(signalBytes);
            }
        }
    }

    /**
     * 设置乐器图片及按键布局
     *
     * @param courseResource
     */
    public void setInstrument(CourseResourceMoude courseResource) {
        if (courseResource == null) {
            return;
        }
        if (currentFileList != null && currentFileList.material != null && currentFileList.material.url != null) {
            // PREFER_RGB_565 asks Glide for 2 bytes per pixel instead of 4, and the score
            // placeholder shows until the image loads.
            Glide.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                    .load(currentFileList.material.url).placeholder(R.mipmap.ic_attend_musicscore).into(iv_musical_instrument);
        }
        dp_musical_instrument.setVisibility(View.VISIBLE);
        iv_musical_instrument.setVisibility(View.VISIBLE);
        iv_music_student2.setVisibility(View.VISIBLE);
        iv_music_student3.setVisibility(View.VISIBLE);
        iv_music_student4.setVisibility(View.VISIBLE);
        iv_musicbg_student2.setVisibility(View.VISIBLE);
        iv_musicbg_student3.setVisibility(View.VISIBLE);
        iv_musicbg_student4.setVisibility(View.VISIBLE);
        if (currentFileList != null && currentFileList.instrument != null) {//单区乐器
            if (currentFileList != null && currentFileList.instrument.setting == 1) {//乐器位置，1--居中  2--左右
                iv_musiclive_knock_center.setVisibility(View.VISIBLE);
                iv_musiclive_knock_left.setVisibility(View.GONE);
                iv_musiclive_knock_right.setVisibility(View.GONE);
            } else if (currentFileList != null && currentFileList.instrument.setting == 2) {
                iv_musiclive_knock_center.setVisibility(View.GONE);
                iv_musiclive_knock_left.setVisibility(View.VISIBLE);
                iv_musiclive_knock_right.setVisibility(View.VISIBLE);
            }
        } else if (currentFileList != null && currentFileList.newInstrument != null) {//多琴键乐器
            int instrumentType = currentFileList.newInstrument.instrumentType;
            List<CourseResourceMoude.InstrumentKeyList> instrumentKeyList = currentFileList.newInstrument.instrumentKeyList;
            // For type 2, the key count picks the layout. Three keys get left, centre and right
            // views with the multi-key layout. Two keys get left and right views with the
            // single-key layout. Any other count shows only the first key, centred, so the list
            // must not be empty.
            if (instrumentType == 2) {
                if (instrumentKeyList.size() == 3) {
                    iv_musiclive_several_knock_center.setVisibility(View.VISIBLE);
                    iv_musiclive_knock_several_left.setVisibility(View.VISIBLE);
                    iv_musiclive_knock_several_right.setVisibility(View.VISIBLE);
                    // Each key view stores its key id as its tag, so the id can later be read back
                    // from the view itself.
                    iv_musiclive_knock_several_left.setTag(instrumentKeyList.get(0).id);
                    iv_musiclive_several_knock_center.setTag(instrumentKeyList.get(1).id);
                    iv_musiclive_knock_several_right.setTag(instrumentKeyList.get(2).id);
                    applyMultiKeyLayout();
                } else if (instrumentKeyList.size() == 2) {
                    iv_musiclive_several_left.setVisibility(View.VISIBLE);
                    iv_musiclive_several_right.setVisibility(View.VISIBLE);
                    iv_musiclive_several_left.setTag(instrumentKeyList.get(0).id);
                    iv_musiclive_several_right.setTag(instrumentKeyList.get(1).id);
                    applySingleKeyLayout();
                } else {
                    iv_musiclive_several_center.setVisibility(View.VISIBLE);
                    iv_musiclive_several_center.setTag(instrumentKeyList.get(0).id);
                    applySingleKeyLayout();
                }
            } else {
                // Other instrument types always use the multi-key layout, and each key is placed
                // by its serial number.
                applyMultiKeyLayout();
                for (CourseResourceMoude.InstrumentKeyList instrumentKeyListBean : instrumentKeyList) {
                    // Serial numbers are 1-based. A serial of 0, or one above
                    // iconViews.length, goes outside the array bounds and throws.
                    ImageView imageView = iconViews[instrumentKeyListBean.serialNumber - 1];
                    // Serial 1 or 2 with touchKeyArea 1 goes to the dedicated low or high view
                    // instead of the array slot. Example: serial 2 and area 1 go to
                    // iv_musiclive_knock_several_high, while serial 2 and area 0 go to
                    // iconViews[1].
                    if (instrumentKeyListBean.serialNumber == 1 && instrumentKeyListBean.touchKeyArea == 1) {
                        imageView = iv_musiclive_knock_several_low;
                    } else if (instrumentKeyListBean.serialNumber == 2 && instrumentKeyListBean.touchKeyArea == 1) {
                        imageView = iv_musiclive_knock_several_high;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setTag(instrumentKeyListBean.id);
                    // The key's icon is chosen from its touchKeyName through
                    // ScreenUtils.getKeyResource.
                    imageView.setImageResource(ScreenUtils.getKeyResource(instrumentKeyListBean.touchKeyName));
                }
            }
        }
    }

    /**
     * 多按键布局
     */
    public void applyMultiKeyLayout() {
        RelativeLayout.LayoutParams p1 = (RelativeLayout.LayoutParams) iv_musiclive_several_click.getLayoutParams();
        p1.setMargins(0, getDimensionSize(R.dimen.dimen_22dp), 0, 0);
        p1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        p1.removeRule(RelativeLayout.CENTER_IN_PARENT);
        p1.width = p1.height = getDimensionSize(R.dimen.dimen_72dp);
        RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) iv_musiclive_several_mark.getLayoutParams();
        p2.setMargins(0, getDimensionSize(R.dimen.dimen_46dp), 0, 0);
        p2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        p2.removeRule(RelativeLayout.CENTER_IN_PARENT);
        p2.width = getDimensionSize(R.dimen.dimen_35dp);
    }

    /**
     * 单按键布局
     */
    public void applySingleKeyLayout() {
        RelativeLayout.LayoutParams p1 = (RelativeLayout.LayoutParams) iv_musiclive_several_click.getLayoutParams();
        p1.setMargins(0, 0, 0, 0);
        p1.addRule(RelativeLayout.CENTER_IN_PARENT);
        p1.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        p1.width = p1.height = getDimensionSize(R.dimen.dimen_100dp);
        RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) iv_musiclive_several_mark.getLayoutParams();
        p2.setMargins(0, 0, 0, 0);
        p2.addRule(RelativeLayout.CENTER_IN_PARENT);
        p2.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        p2.width = getDimensionSize(R.dimen.dimen_61dp);
    }

    /**
     * 处理乐器信号
     *
     * @param userId
     * @param instrumentId
     * @param actionType
     */
    public void setMusicKey(String userId, String instrumentId, int actionType) {
        if (actionType == ClassRoom.eInstrumentAction.e_distribute.getNumber()) {
            //清除按键
            iv_teacher_musicinstruments.setVisibility(View.GONE);
            for (ImageView iv : imageViewsByUser.values()) {
                iv.setImageDrawable(null);
            }
        } else if (actionType == ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber()) {//分发成功
            final CourseResourceMoude.FileList distributeInstrument = presenter.findFileList(courseResource, instrumentId);
            if (userId.equals(studentId)) {
                currentFileList = presenter.findFileList(courseResource, instrumentId);
            }
            if (distributeInstrument != null) {
                String url;
                if (distributeInstrument.instrument != null && distributeInstrument.instrument.gif != null) {
                    url = distributeInstrument.instrument.gif;
                } else {
                    // When the single-area gif is absent, newInstrument's motionPicture is used,
                    // so newInstrument must be present in that case.
                    url = distributeInstrument.newInstrument.motionPicture;
                }
                if (imageViewsByUser.containsKey(userId)) {
                    Glide.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                            .load(url).into(imageViewsByUser.get(userId));
                }
                if (viewsByUser.containsKey(userId)) {
                    // Hides the placeholder covering the user's avatar once their instrument
                    // picture is loading.
                    viewsByUser.get(userId).setVisibility(View.GONE);//头像遮挡层
                }
                if (userId.equals(studentId)) {
                    // The local student's control is the single-area click view when a gif exists,
                    // and the multi-key click view otherwise; the matching mark is hidden.
                    if (distributeInstrument.instrument != null && distributeInstrument.instrument.gif != null) {
                        iv_musiclive_mark.setVisibility(View.GONE);
                        Glide.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                                .load(url).into(iv_musiclive_click);
                    } else {
                        iv_musiclive_several_mark.setVisibility(View.GONE);
                        Glide.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                                .load(url).into(iv_musiclive_several_click);
                    }

                }
                // Only non-empty urls are stored, so a user with an empty url never passes the
                // containsKey check in the e_playing branch.
                if (!TextUtils.isEmpty(url)) {
                    instrumentUrls.put(userId, url);
                }
            }
        } else if (actionType == ClassRoom.eInstrumentAction.e_playing.getNumber()
                && instrumentUrls.containsKey(userId) && accompanimentType == 13) {
            // The local student's own playing events are ignored; an observer still shows the
            // watched student's.
            if (userId.equals(studentId) && !accompanimentPlaying) {
                return;
            }
            showMediaImage(instrumentUrls.get(userId), imageViewsByUser.get(userId));
        }
    }

    /**
     * 学生上台(拖拽伴奏到指定区域)
     */
    public final void showAccompanimentView(final String accId) {
        if (!TextUtils.isEmpty(channelTag) && channelTag.equals(accId)) {
            return;
        }
        if (courseResource != null && courseResource.type != 6) {
            return;
        }
        // Because of this check, the stage can only be entered while the container is already
        // VISIBLE or INVISIBLE.
        if (ll_student_accompanimentview.getVisibility() == View.GONE) {
            return;
        }
        if (accId.length() == 0) {
            return;
        }
        // A different performer already on stage is restored before the new one takes the stage.
        if (channelTag != null && !accId.equals(channelTag)) {
            restoreAccompanimentView(false);
        }
        ll_student_accompanimentview.setVisibility(View.VISIBLE);
        fl_media_accompanimentview.setVisibility(View.VISIBLE);
        rl_accompanimentview.setVisibility(View.VISIBLE);
        acc_bg_stage.setVisibility(View.VISIBLE);
        // Each view is detached first because ViewGroup.addView throws IllegalStateException for a
        // child that still has a parent.
        ScreenUtils.removeFromParent(live_margin_view);
        ScreenUtils.removeFromParent(ll_teacher);
        ScreenUtils.removeFromParent(ll_student1);
        ScreenUtils.removeFromParent(ll_student3);
        ScreenUtils.removeFromParent(ll_student2);
        ScreenUtils.removeFromParent(ll_student4);

        ll_student_accompanimentview.removeAllViews();
        // The seat order in the row is teacher, student1, student3, student2, student4.
        ll_student_accompanimentview.addView(ll_teacher);
        ll_student_accompanimentview.addView(ll_student1);
        ll_student_accompanimentview.addView(ll_student3);
        ll_student_accompanimentview.addView(ll_student2);
        ll_student_accompanimentview.addView(ll_student4);
        ll_student_accompanimentview.setOrientation(LinearLayout.HORIZONTAL);


        final FrameLayout frameLayout;
        // The local student's video sits in fl_student1, and other students are found in
        // studentFrames, so accId must be either studentId or a key of that map.
        if (accId.equals(studentId)) {
            frameLayout = fl_student1;
        } else {
            frameLayout = studentFrames.get(accId);
        }
        View childAt = frameLayout.getChildAt(0);

        // Only the first child moves. If the frame is empty, the stage keeps whatever it held
        // before.
        if (childAt != null) {
            ScreenUtils.removeFromParent(childAt);
            rl_accompanimentview.removeAllViews();
            rl_accompanimentview.addView(childAt);
        }
        if (instrumentBackgrounds.get(accId) != null) {
            instrumentBackgrounds.get(accId).setVisibility(View.VISIBLE);
            // The performer's instrument image is bound to slot 0 of every seat item.
            for (int i = 0; i < userItems.size(); i++) {
                userItems.get(i).bindView(0, instrumentBackgrounds.get(accId));
            }
        }
        channelTag = accId;
    }

    /**
     * 播放视频，本地有缓存时播放缓存文件
     *
     */
    public void playVideo(CourseResourceMoude.FileList fileList, String url_type) {
        String url = fileList.material.id;
        iv_video_pic.setVisibility(View.VISIBLE);
        if (currentMusicName != null && currentMusicName.equals(url)) {
            if (videoView != null && videoView.isPlaying()) {
                return;
            }
        }
        switchDisplayMode(2);
        // The cache path is cacheDir/id.url_type; for example, id "m7" with url_type "mp4" gives
        // cacheDir/m7.mp4.
        String video_url = presenter.resourceDir +
                File.separator +
                url +
                "." + url_type;
        AppLog.logInfo("videoUrl=" + video_url);
        if (new File(video_url).exists()) {
            videoView.setUrl(video_url);
            AppLog.logInfo("videoUrl=" + video_url);
        } else {
            AppLog.logInfo("videoNetUrl=" + fileList.material.url);
            // Without a cached copy the video streams from material.url.
            videoView.setUrl(fileList.material.url);
        }
        currentMusicName = url;
        new VideoController(this).init();
        // The thumbnail is always requested from the cache path, even when the video itself is
        // streamed.
        loadFileImage(iv_video_pic, video_url, true);
    }

    /**
     * 清除原本白板所有，重置底图
     */
    public void restoreBoard() {
        for (DrawPenView boadView : boardsByUser.values()) {
            boadView.clear();
        }
        if (accompanimentPlaying) {
            board_student.clear();
        }
        String url = null;
        iv_boarad_teacher_bg.setImageDrawable(null);
        iv_boarad_student_bg.setImageDrawable(null);
        if (courseResource.fileList != null && courseResource.fileList.size() > 0) {
            // Every material of type 0 with a url overwrites url, so the last such entry wins.
            // Example: entries of type 0 "a", type 1 "b" and type 0 "c" give "c" for both
            // backgrounds.
            for (CourseResourceMoude.FileList fileList : courseResource.fileList) {
                if (fileList.material != null && fileList.material.url != null) {
                    if (fileList.material.type == 0) {
                        url = fileList.material.url;
                    }
                }
            }
            if (url != null) {
                loadThumbnailImage(iv_boarad_teacher_bg, url);
                loadThumbnailImage(iv_boarad_student_bg, url);
            }
        }
        switchDisplayMode(15);
    }

    /**
     * 选择画笔颜色
     */
    public void selectPaintColor(int defaultId, ImageView v, String color) {
        board_student.setPenColor(ContextCompat.getColor(this, defaultId));
        selectedColorView.setSelected(false);
        selectedColorView = v;
        v.setSelected(true);
        defaultColor = color;
    }

    /**
     * 发送心跳事件
     */
    public void sendHeart(int eventType) {
        ClassHeartbeatModle heartbeat = heartbeatModel;
        heartbeat.eventType = eventType;
        presenter.sendHeartbeat(heartbeat);
    }

    @Override
    public boolean useTransparentStatusBar() {
        return true;
    }

    /**
     * 展示能力卡结算
     */
    public void showCardSettlement() {
        ll_card_settlement.setVisibility(View.VISIBLE);
        for (AbilityCardMoudle abilityCardMoudle : abilityCards) {
            if (abilityCardMoudle.cardType == 1) {
                // Appending "" turns the numeric count into the text shown.
                td_confidence.setText(abilityCardMoudle.cardNumber + "");
            } else if (abilityCardMoudle.cardType == 2) {
                td_focus.setText(abilityCardMoudle.cardNumber + "");
            } else if (abilityCardMoudle.cardType == 3) {
                td_which_performed.setText(abilityCardMoudle.cardNumber + "");
            } else if (abilityCardMoudle.cardType == 4) {
                td_create.setText(abilityCardMoudle.cardNumber + "");
            }
        }
        ll_card_settlement.postDelayed(new CardSettlementRunnable(this), 2000L);
    }

    public boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * 切换白板显示的用户
     *
     * @param userId
     */
    public void selectTUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // drawPenB follows userId only when the map holds a board for that user; otherwise the old
        // board is kept.
        if (!drawPenB.getTag().equals(userId) && boardsByUser.containsKey(userId)) {
            drawPenB = boardsByUser.get(userId);
        }
        if (drawPenB == null) {
            return;
        }
        if (userId.equals(teacherId)) {
            boardDrawView.setVisibility(View.GONE);
            boardDrawView = boardsByUser.get(userId);
            boardDrawView.setVisibility(View.VISIBLE);
            tv_board_studentname.setText(roomStatus.teacherName);
        } else if (!userId.equals(studentId) && !boardDrawView.getTag().equals(userId)
                || userId.equals(studentId) && accompanimentPlaying && !boardDrawView.getTag().equals(userId)) {
            boardDrawView.setVisibility(View.GONE);
            boardDrawView = boardsByUser.get(userId);
            boardDrawView.setVisibility(View.VISIBLE);
            tv_board_studentname.setText(findStudentById(userId).name);
        }
    }

    // ---- Panel sizes, display modes, stage, lifecycle and callbacks (formerly part 8) ----
    /*
     * Builds and drives a live class screen that holds teacher and student video frames, public and
     * private whiteboards, a media course pager, an instrument or score area and a single stage slot.
     * Room, engine and listener callbacks can arrive off the main thread, so each one is wrapped in a
     * task and posted with runOnUiThread before it touches views. The views are tied together by maps
     * keyed by user id: studentFrames holds each user's video container, instrumentBackgrounds holds
     * their stage badge and stageNames holds their display name. accompanimentType records the current
     * display mode and stageUserId records the last user put on stage. initView must size the
     * panels before any mode switch, and heartbeatModel must be set before the activity resumes.
     */

    @Override
    public int getLayoutId() {
        return R.layout.activity_experience;
    }

    @Override
    public void initView() {
        // All sizes below are fractions of the content height, which is the screen height less the
        // 48dp title bar.
        int screenHeight = ScreenUtils.getScreenHeight();
        int titleLayoutHeight = getDimensionSize(R.dimen.dimen_48dp);

        LinearLayout.LayoutParams teacherLayoutParams = (LinearLayout.LayoutParams) ll_teacher.getLayoutParams();
        LinearLayout.LayoutParams student1LayoutParams = (LinearLayout.LayoutParams) ll_student1.getLayoutParams();
        //把屏幕宽度除去间距后的数据宽度，分别给老师+一个学生的视频框来显示
        int videoFrameWidth = (ScreenUtils.getScreenWidth() - getDimensionSize(R.dimen.dimen_14dp)) / 2;
        teacherLayoutParams.width = videoFrameWidth;
        student1LayoutParams.width = videoFrameWidth;
        // Both frames take 76% of the content height; a 1080 px screen with a 96 px title gives
        // 984 * 0.76 = 747 px.
        teacherLayoutParams.height = student1LayoutParams.height = (int) ((screenHeight - titleLayoutHeight) * 0.76);


        // Swiping is turned off so that pages change only when code selects them.
        viewPagerMedia.setUserInputEnabled(false);
        viewpager_accompanimentview.setUserInputEnabled(false);
        // selectedPenView and selectedColorView are aliases of the two pen image views, so a change
        // made through either name acts on the same view.
        selectedPenView = ivPen2;
        selectedColorView = ivPenBlack;


        // Puts the default head image into each small student tile.
        Glide.with(this).load(R.mipmap.ic_default_attend_head).into(view_student2);
        Glide.with(this).load(R.mipmap.ic_default_attend_head).into(view_student3);
        Glide.with(this).load(R.mipmap.ic_default_attend_head).into(view_student4);
        ViewGroup.LayoutParams ll_student2Params = ll_student2.getLayoutParams();
        ViewGroup.LayoutParams ll_student3Params = ll_student3.getLayoutParams();
        ViewGroup.LayoutParams ll_student4Params = ll_student4.getLayoutParams();
        // Each of the three small student tiles is 20% of the screen width.
        ll_student4Params.width = ll_student3Params.width = ll_student2Params.width = (int) (ScreenUtils.getScreenWidth() * 0.2);

        final ConstraintLayout.LayoutParams fl_public_whiteboardLayoutParams = (ConstraintLayout.LayoutParams) fl_public_whiteboard.getLayoutParams();

        final ConstraintLayout.LayoutParams fl_private_whiteboardLayoutParams = (ConstraintLayout.LayoutParams)
                fl_private_whiteboard.getLayoutParams();


        // The public board gets 47.6% of the content height and the private board gets the rest;
        // both share a width of 2.62 times the public height. With 984 px of content: public 468,
        // private 516, width 1226.
        fl_public_whiteboardLayoutParams.height = (int) ((ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp)) * 0.476);
        fl_private_whiteboardLayoutParams.height = (ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp)) - (fl_public_whiteboardLayoutParams.height);
        fl_private_whiteboardLayoutParams.width = (int) (fl_public_whiteboardLayoutParams.height * 2.62);
        fl_public_whiteboardLayoutParams.width = fl_private_whiteboardLayoutParams.width;


        // Student boards draw at the full public board height, while board_student uses the padded
        // boardHeight.
        boardWidth = fl_public_whiteboardLayoutParams.width - getDimensionSize(R.dimen.dimen_30dp);
        boardHeight = fl_private_whiteboardLayoutParams.height - getDimensionSize(R.dimen.dimen_21dp);
        db_teacher.setBoardSize(boardWidth, fl_public_whiteboardLayoutParams.height);
        db_student1.setBoardSize(boardWidth, fl_public_whiteboardLayoutParams.height);
        db_student2.setBoardSize(boardWidth, fl_public_whiteboardLayoutParams.height);
        db_student3.setBoardSize(boardWidth, fl_public_whiteboardLayoutParams.height);
        db_student_ob.setBoardSize(boardWidth, fl_public_whiteboardLayoutParams.height);
        board_student.setBoardSize(boardWidth, boardHeight);

        double contentHeight = ScreenUtils.getScreenHeight() - titleLayoutHeight;
        // The media course panel is 76% of the content height and 1.278 times as wide; 747 px tall
        // gives 954 px wide. mediacourse_view takes half of that width.
        int MediaCourseheight = (int) (contentHeight * 0.76);
        int MediaCoursewidth = (int) (MediaCourseheight * 1.278);
        ViewGroup.LayoutParams flMediaCourseLayoutParams = fl_media_course.getLayoutParams();
        flMediaCourseLayoutParams.height = MediaCourseheight;
        flMediaCourseLayoutParams.width = MediaCoursewidth;
        mediacourse_view.getLayoutParams().width = MediaCoursewidth / 2;

        ViewGroup.LayoutParams musicalInstrumentLayoutParams = iv_musical_instrument.getLayoutParams();
        // The instrument strip is 34% of the content height and 3.388 times as wide. The width is
        // computed from the unrounded double: 984 px gives 334 tall and 1133 wide.
        double instrumentHeight = contentHeight * 0.34;
        this.instrumentHeight = musicalInstrumentLayoutParams.height = (int) instrumentHeight;
        instrumentWidth = iv_musical_instrument.getLayoutParams().width = (int) (instrumentHeight * 3.388);

        // The drawable media area is the panel less 28dp and 7dp across and less 8dp down, so
        // strokes stay inside the panel's inner padding.
        mediaDrawWidth = (MediaCoursewidth - getDimensionSize(R.dimen.dimen_28dp)) - getDimensionSize(R.dimen.dimen_7dp);
        mediaCourseHeight = MediaCourseheight - getDimensionSize(R.dimen.dimen_8dp);
        dp_media_course.setBoardSize(mediaDrawWidth, mediaCourseHeight);
        dp_musical_instrument.getLayoutParams().height = this.instrumentHeight;
        // The instrument draw layer is given exactly the size of the instrument image so the two
        // line up.
        dp_musical_instrument.setBoardSize(instrumentWidth, this.instrumentHeight);

        // The trailing comma in the array initializer is legal and adds no ninth element.
        iconViews = new ImageView[]{iv_musiclive_knock_several1, iv_musiclive_knock_several2, iv_musiclive_knock_several3, iv_musiclive_knock_several4, iv_musiclive_knock_several5, iv_musiclive_knock_several6, iv_musiclive_knock_several7, iv_musiclive_knock_several8,};
    }

    @Override
    public void onClassRoomSignal(ClassRoom.signal signal) {
        // The signal is handled in ClassRoomSignalTask on the UI thread.
        runOnUiThread(new ClassRoomSignalTask(this, signal));
    }

    /**
     * 登台设置
     */
    public final void onStageSetting(String stageStudentId) {
        AppLog.logInfo("fl_teacher OnStageSetting:" + stageStudentId + "===" + (courseResource != null ? courseResource.type : "null") + "===" + (studentFrames.containsKey(stageStudentId) ? studentFrames.get(stageStudentId).getChildCount() : "null"));
        // Staging applies only when there is no course resource or its type is 5, which is the
        // mode where switchDisplayMode shows fl_stage_only. It also does nothing while the stage
        // container is hidden.
        if (courseResource != null && courseResource.type != 5) {
            return;
        }
        if (fl_stage_only.getVisibility() == View.GONE) {
            return;
        }
        // When the teacher goes on stage, neither the name banner nor the stage animation is
        // shown.
        if (!stageStudentId.equals(teacherId)) {
            if (stageNames.containsKey(stageStudentId)) {
                tv_stage_name.setText(String.format(getResources().getString(R.string.stage_qualification), stageNames.get(stageStudentId)));
            }
            playStageAnimation(true);
        }
        // The previous user is restored only when the staged id changes; restaging the same id
        // skips the restore.
        if (null != stageUserId && !stageStudentId.equals(stageUserId)) {
            restoreStageOnlyView(false);
        }

        FrameLayout frameLayout;
        // The local student's video sits in fl_student1 rather than in the map, so the id must be
        // the local student or a key of studentFrames.
        if (stageStudentId.equals(studentId)) {
            frameLayout = fl_student1;
        } else {
            frameLayout = studentFrames.get(stageStudentId);
        }
        View stageView = frameLayout.getChildAt(0);

        // The three gift icons appear only while a classmate is on stage, and they are hidden when
        // the local student or the teacher is.
        if (!stageStudentId.equals(studentId) && !stageStudentId.equals(teacherId)) {
            drawBoardShown = true;
            iv_stage_gift_hand.setVisibility(View.VISIBLE);
            iv_stage_gift_camera.setVisibility(View.VISIBLE);
            iv_stage_gift_love.setVisibility(View.VISIBLE);
        } else {
            iv_stage_gift_hand.setVisibility(View.GONE);
            iv_stage_gift_camera.setVisibility(View.GONE);
            iv_stage_gift_love.setVisibility(View.GONE);
        }
        // Every seat gets updateStageIcon with code 0 and the staged user's badge, not just the
        // seat of the staged user.
        if (instrumentBackgrounds.get(stageStudentId) != null) {
            instrumentBackgrounds.get(stageStudentId).setVisibility(View.VISIBLE);
            for (int i = 0; i < userItems.size(); i++) {
                RoomMember seatItem = userItems.get(i);
                seatItem.updateStageIcon(0, instrumentBackgrounds.get(stageStudentId));
            }
        }

        // The video view is detached from its old parent before it is added, because Android
        // refuses to add a view that still has a parent. Clearing the stage first keeps at most
        // one view on it.
        if (stageView != null) {
            ScreenUtils.removeFromParent(stageView);
            fl_stage_only.removeAllViews();
            fl_stage_only.addView(stageView);
        }
        //设置登台
        presenter.logStep(classRoomId, "classRoomStep", "登台，id=" + stageStudentId);
        stageUserId = stageStudentId;
    }

    /**
     * Shows or hides the stage badge of one user. Only the seat whose userId matches is updated,
     * with code 1. The call does nothing when the user's container has no video child. The id must
     * be a key of studentFrames.
     */
    public final void setStageVisibility(String stageStudentId, boolean isStage) {

        FrameLayout frameLayout = studentFrames.get(stageStudentId);
        View stageView = frameLayout.getChildAt(0);
        if (stageView == null) {
            return;
        }
        if (instrumentBackgrounds.get(stageStudentId) != null) {
            instrumentBackgrounds.get(stageStudentId).setVisibility(isStage ? View.VISIBLE : View.GONE);
            for (int i = 0; i < userItems.size(); i++) {
                RoomMember seatItem = userItems.get(i);
                if (seatItem.userId.equals(stageStudentId)) {
                    seatItem.updateStageIcon(1, instrumentBackgrounds.get(stageStudentId));
                }
            }
        }
    }

    /**
     * Switches the main area between display modes: 0 picture pager, 2 video, 5 stage, 6
     * accompaniment, 10 all main panels hidden, 13 and 14 score with or without the teacher
     * instrument image, 15 large whiteboard. A repeated type returns at once. An unknown type is
     * still stored but changes no view.
     */
    public void switchDisplayMode(int type) {
        if (accompanimentType == type) {
            return;
        }
        accompanimentType = type;
        switch (type) {

            // Shows the media panel with the picture pager and hides the video player and its
            // cover image.
            case 0:
                fl_media_course.setVisibility(View.VISIBLE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                dp_musical_instrument.setVisibility(View.GONE);
                iv_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                rl_musiclive_several_knock.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                iv_video_pic.setVisibility(View.GONE);
                viewPagerMedia.setVisibility(View.VISIBLE);
                break;
            // Shows the media panel with the video player and its cover image, and hides the
            // picture pager.
            case 2: //视频

                fl_media_course.setVisibility(View.VISIBLE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                dp_musical_instrument.setVisibility(View.GONE);
                iv_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                rl_musiclive_several_knock.setVisibility(View.GONE);
                viewPagerMedia.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                iv_video_pic.setVisibility(View.VISIBLE);
                break;
            // Shows the stage background and stage slot; the accompaniment views are then hidden
            // by the shared tail below the switch.
            case 5:


                fl_bg_stage.setVisibility(View.VISIBLE);
                fl_stage_only.setVisibility(View.VISIBLE);
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);

                dp_musical_instrument.setVisibility(View.GONE);
                iv_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                rl_musiclive_several_knock.setVisibility(View.GONE);
                break;
            // Returns early so that the accompaniment views it just made visible are not hidden by
            // the shared tail.
            case 6:
                ll_student_accompanimentview.setVisibility(View.VISIBLE);
                fl_media_accompanimentview.setVisibility(View.VISIBLE);
                rl_accompanimentview.setVisibility(View.VISIBLE);
                acc_bg_stage.setVisibility(View.VISIBLE);
                fl_stage_only.setVisibility(View.GONE);
                fl_bg_stage.setVisibility(View.GONE);
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                dp_musical_instrument.setVisibility(View.GONE);
                iv_musical_instrument.setVisibility(View.GONE);

                rl_musiclive_knock.setVisibility(View.GONE);
                rl_musiclive_several_knock.setVisibility(View.GONE);
                return;
            // Hides every main panel and leaves only the video frames.
            case 10:

                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                dp_musical_instrument.setVisibility(View.GONE);
                iv_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                rl_musiclive_several_knock.setVisibility(View.GONE);
                break;
            // Modes 13 and 14 differ only in whether the teacher's instrument image is shown. Both
            // load the score image and hide the accompaniment views themselves, because they
            // return before the shared tail.
            case 13:
                iv_teacher_musicinstruments.setVisibility(View.VISIBLE);
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                dp_musical_instrument.setVisibility(View.VISIBLE);

                iv_musical_instrument.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_attend_musicscore));
                iv_musical_instrument.setVisibility(View.VISIBLE);

                ll_student_accompanimentview.setVisibility(View.GONE);
                fl_media_accompanimentview.setVisibility(View.GONE);
                rl_accompanimentview.setVisibility(View.GONE);
                acc_bg_stage.setVisibility(View.GONE);
                // An entry with newInstrument shows the eight-key panel, and any other case,
                // including no current entry, shows the single knock panel.
                if (currentFileList != null && currentFileList.newInstrument != null) {
                    rl_musiclive_several_knock.setVisibility(View.VISIBLE);
                    rl_musiclive_knock.setVisibility(View.GONE);
                } else {
                    rl_musiclive_knock.setVisibility(View.VISIBLE);
                    rl_musiclive_several_knock.setVisibility(View.GONE);
                }
                return;
            case 14:
                iv_teacher_musicinstruments.setVisibility(View.GONE);
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                dp_musical_instrument.setVisibility(View.VISIBLE);
                iv_musical_instrument.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_attend_musicscore));

                iv_musical_instrument.setVisibility(View.VISIBLE);
                ll_student_accompanimentview.setVisibility(View.GONE);
                fl_media_accompanimentview.setVisibility(View.GONE);
                rl_accompanimentview.setVisibility(View.GONE);
                acc_bg_stage.setVisibility(View.GONE);

                if (currentFileList != null && currentFileList.newInstrument != null) {
                    rl_musiclive_several_knock.setVisibility(View.VISIBLE);
                    rl_musiclive_knock.setVisibility(View.GONE);
                } else {
                    rl_musiclive_knock.setVisibility(View.VISIBLE);
                    rl_musiclive_several_knock.setVisibility(View.GONE);
                }
                return;
            // Shows both the public and private whiteboards.
            case 15: // 大白板
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.VISIBLE);
                fl_private_whiteboard.setVisibility(View.VISIBLE);
                dp_musical_instrument.setVisibility(View.GONE);
                iv_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                rl_musiclive_several_knock.setVisibility(View.GONE);
                break;
            default:
                return;
        }
        // the accompaniment views are hidden in every mode that does not return early
        ll_student_accompanimentview.setVisibility(View.GONE);
        fl_media_accompanimentview.setVisibility(View.GONE);
        rl_accompanimentview.setVisibility(View.GONE);
        acc_bg_stage.setVisibility(View.GONE);
    }

    /**
     * Compares two ids without risking a null dereference; returns false if either is null, so two
     * nulls do not count as the same id.
     */
    public final boolean isSameId(String id, String teacherId) {
        if (teacherId == null || id == null) {
            return false;
        }
        if (teacherId.equals(id)) {
            return true;
        }
        return false;
    }

    @Override
    public void notifyRemoteVideo(String id, boolean isAdd) {
        // The video add or remove is applied by UserVideoStatusTask on the UI thread.
        runOnUiThread(new UserVideoStatusTask(this, id, isAdd));
    }

    @Override
    public void onAnimationEnd() {
        AppLog.logInfo("动画结束");
        // The settlement end step runs 2000 ms after the animation ends, posted through the card
        // view's handler.
        ll_card_settlement.postDelayed(new SettlementEndTask(this), 2000L);
    }

    @Override
    public void onError(int error, String msg) {
        // Only the error code reaches ErrorTask; the message text is dropped.
        runOnUiThread(new ErrorTask(this, error));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果两次按键时间间隔大于2秒，则不退出
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                return super.onKeyDown(keyCode, event);
            }
            showToast(getString(R.string.attendback_confirm));

            //更新lastBackPressTime
            lastBackPressTime = System.currentTimeMillis();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Both volume keys are always consumed. In player state 3 they adjust the music
            // stream, bounded by instanceCount above and 2 below. In any other state they adjust the
            // voice call stream, bounded by maxRingVolume above and 1 below.
            if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYING) {
                if (currentVolume >= instanceCount) {
                } else {
                    int flags = AudioManager.FLAG_SHOW_UI;
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, flags);
                }
            } else {
                if (musicIndex >= maxRingVolume) {
                } else {
                    int flags = AudioManager.FLAG_SHOW_UI;
                    // FLAG_SHOW_UI makes the system volume slider appear while the stream is
                    // changed.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, flags);
                }
            }

            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            musicIndex = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYING) {
                if (currentVolume <= 2) {
                } else {
                    int flags = AudioManager.FLAG_SHOW_UI;
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, flags);
                }
            } else {
                if (musicIndex <= 1) {
                } else {
                    int flags = AudioManager.FLAG_SHOW_UI;
                    audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, flags);
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues only when every requested permission was granted and otherwise shows a toast
        // and closes the screen. For example, 3 requested with 2 granted gives 2, which is not 3,
        // so the screen finishes. An empty result counts as all granted, because 0 equals 0.
        if (requestCode == 4096) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    currentStep++;
                }
            }
            if (currentStep == permissions.length) {
                enterRoom();
            } else {
                showToastById(R.string.rtc_permisson_error_tip);
                finish();
            }
            currentStep = 0;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reports heartbeat event 4 when the activity comes back after being stopped.
        sendHeart(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends heartbeat event 0 on every resume; heartbeatModel must already be set by then.
        heartbeatModel.eventType = 0;
        presenter.sendHeartbeat(heartbeatModel);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 初始化伴奏列表
     */
    public void setAccompanimentList(List<CourseResourceMoude.FileList> fileLists) {
        // Offscreen page limit equals the list size so every page stays loaded. ViewPager2 rejects
        // a limit of 0, so the list must not be empty.
        int listTotal = fileLists.size();
        AppLog.logInfo("fl_teacher OnStage " + " listTotal:" + listTotal);
        accompanimentAdapter = new CoursePicAdapter(this, fileLists, presenter.resourceDir);
        viewpager_accompanimentview.setAdapter(accompanimentAdapter);
        viewpager_accompanimentview.setOffscreenPageLimit(listTotal);
    }

    /**
     * 初始化媒体列表
     */
    public void setMediaList(List<CourseResourceMoude.FileList> fileLists) {
        int listTotal = fileLists.size();

        // Uses the same adapter type and base URL as the accompaniment list; the empty list rule
        // applies here too.
        mediaPicAdapter = new CoursePicAdapter(this, fileLists, presenter.resourceDir);
        viewPagerMedia.setAdapter(mediaPicAdapter);
        viewPagerMedia.setOffscreenPageLimit(listTotal);
    }

    /**
     * 学生根据id获取model
     */
    public ClassRoomStatus.StudentList findStudentById(String studentId) {
        // Linear scan of the room's student list that returns the first id match, or null when
        // none matches; roomStatus must be set before the call.
        for (int i = 0; i < roomStatus.studentList.size(); i++) {
            if (roomStatus.studentList.get(i).id.equals(studentId)) {
                return roomStatus.studentList.get(i);
            }
        }
        return null;
    }

    // ---- Rebuilding the room from a join-time state signal (formerly part 9) ----
    /*
     * Rebuilds the classroom screen from one consistency signal. It first marks the listed users
     * online, shows their instrument backgrounds and updates their seats. It then looks up the
     * courseware by id and, by the courseware type, switches the display mode and sets up music,
     * images, video, whiteboard or instrument views. Repository data is read through the presenter
     * cast to ClassRoomRepository. Fields such as musicPath, musicId, currentFileList and
     * courseResource are left set for the activity's other methods. For image pages and video, a delay
     * task carrying the same signal is posted 500 ms after the views are filled.
     */

    public void handleClassSignal(ClassRoom.class_be_consistent_signal mClass_be_consistent_signal) {
        List<TitleContentMessage> usrsList = mClass_be_consistent_signal.getLiveSignal().items;
        // Used as a set of remote users whose seats must be updated; only the keys are read.
        Map<String, Integer> uid = new HashMap<>();
        for (TitleContentMessage user : usrsList) {
            if (instrumentBackgrounds.get(user.title) != null) {
                if (!onlineUids.contains(user.title))
                    onlineUids.add(user.title);
                // The local student is recorded as online, but its own background is not shown and
                // its seat is not updated.
                if (!user.title.equals(studentId)) {
                    instrumentBackgrounds.get(user.title).setVisibility(View.VISIBLE);
                    uid.put(user.title, 0);
                }

            }
        }
        for (int i = 0; i < userItems.size(); i++) {
            RoomMember item = userItems.get(i);
            String uid1 = item.userId;
            if (uid.containsKey(uid1)) {
                // Seats are matched by uid, and each matched seat gets state 1 together with that
                // user's background view.
                item.updateStageIcon(1, instrumentBackgrounds.get(uid1));
            }
        }

        //TODO 课件显示
        courseResource = presenter.getCourseware(mClass_be_consistent_signal.getCoursewareId());
        if (courseResource == null) {
            return;
        }

        ClassRoom.class_be_consistent_signal.class_music_store_consistent musicStoreConsistent = mClass_be_consistent_signal.getMusicStoreConsistent();
        // The score is shown only for the show action and only when scores are loaded; it opens at
        // the index carried in the signal and reads roomStatus.classId, so roomStatus must be set
        // by then.
        if (musicStoreConsistent != null && musicStoreConsistent.getAction() == ClassRoom.eMusicStoreAction.e_show) {
            if (presenter.lessonScores != null && presenter.lessonScores.size() > 0){
                music_score.initScoreView(presenter.lessonScores,presenter.resourceDir,roomStatus.classId,musicStoreConsistent.getIndex());
                music_score.setVisibility(View.VISIBLE);
            }
        }
        applyLayoutMode(courseResource.type);
        switch (courseResource.type) {
            case 0:
                switchDisplayMode(10);
                // Only the name of the last mp3 material decides whether the music name and icon
                // become visible; the text itself is not set here.
                String music = null;
                if (courseResource.fileList != null&& courseResource.fileList.size() > 0) {
                    for (CourseResourceMoude.FileList fileList : courseResource.fileList) {
                        if (fileList != null) {
                            String format = fileList.material.format;
                            if (format != null && format.equals("mp3")) {
                                music = fileList.material.name;
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(music)) {
                    tv_music_name.setVisibility(View.VISIBLE);
                    attend_music.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                restoreBoard();
                // The board of the user given as top in the draw-board part of the signal is
                // switched in after all board backgrounds are reset.
                selectTUser(mClass_be_consistent_signal.getDrawBoard().getTopUid());
                break;
            case 2:
                ClassRoom.class_be_consistent_signal.instrument_consistent instrument = mClass_be_consistent_signal.getInstrument();
                // Mode 14 is shown first and is replaced by 13 only when the confirm action leaves
                // a file list for this student.
                switchDisplayMode(14);
                if (instrument.getAction() == ClassRoom.eInstrumentAction.e_distribute_confirm) {
                    Map<String, String> confirmDataMap = instrument.getConfirmDataMap();
                    for (Map.Entry<String, String> entry : confirmDataMap.entrySet()) {
                        // Every confirmed uid/value pair is applied, including the local student's
                        // own entry, which also selects currentFileList.
                        setMusicKey(entry.getKey(), entry.getValue(), ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber());
                        if (entry.getKey().equals(studentId)) {
                            currentFileList = presenter.findFileList(courseResource, entry.getValue());
                        }
                    }
                    // currentFileList is not cleared beforehand, so a value kept from an earlier
                    // signal also leads to mode 13 here.
                    if (currentFileList != null) {
                        switchDisplayMode(13);
                        setInstrument(courseResource);
                    }
                }
                break;
            //伴奏卡（多图）
            case 6:
                String type = null;
                ArrayList<CourseResourceMoude.FileList> files = new ArrayList<>();
                // Each mp3 overwrites musicPath, so the last one wins. For example, resourceDir
                // "/r" and id "m001" give "/r/m001.mp3" and musicId 1, and the URL is used if that
                // file does not exist.
                for (CourseResourceMoude.FileList file : courseResource.fileList) {
                    if (file.material != null && file.material.format.equals("mp3")) {
                        musicPath = presenter.resourceDir + File.separator + file.material.id + ".mp3";
                        String substring = file.material.id;
                        musicId = Integer.valueOf(substring.substring(substring.length() - 3, file.material.id.length()));
                        if (!new File(musicPath).exists())
                            musicPath = file.material.url;
                    } else if (file.material != null && (file.material.format.equalsIgnoreCase("png") || file.material.format.equalsIgnoreCase("jpg") || file.material.format.equalsIgnoreCase("jpeg"))) {
                        files.add(file);
                        // type ends up as the lower-cased format of the last image, and stays null
                        // when there are no images.
                        type = file.material.format.toLowerCase();
                    }
                }
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("png") || type.equals("jpg") || type.equals("jpeg")) {
                        setAccompanimentList(files);
                        // The accompaniment pages are filled first, and the delay task with this
                        // signal runs 500 ms later.
                        viewpager_accompanimentview.postDelayed(new AccompanimentDelayTask(this, mClass_be_consistent_signal), 500L);
                    }
                }
                // Mode 6 and the on-stage user's view are applied whether or not any images were
                // found.
                switchDisplayMode(6);
                showAccompanimentView(mClass_be_consistent_signal.getAccompanimentSignal().getOnStgaeUid());
                break;
            case 5:
                // Unlike type 6, only the first mp3 is taken, because the loop breaks after it.
                for (CourseResourceMoude.FileList fileList : courseResource.fileList) {
                    if (fileList.material != null && fileList.material.format.equals("mp3")) {
                        musicPath = presenter.resourceDir + File.separator + fileList.material.id + ".mp3";
                        String substring = fileList.material.id;
                        musicId = Integer.valueOf(substring.substring(substring.length() - 3, fileList.material.id.length()));
                        if (!new File(musicPath).exists())
                            musicPath = fileList.material.url;
                        break;
                    }
                }
                // After mode 5 is set, the stage is arranged for the on-stage user id carried in
                // the signal's on-stage part.
                switchDisplayMode(5);
                onStageSetting(mClass_be_consistent_signal.getOnStage().getOnStgaeUid());
                break;
            case 3:
                boolean isMp4 = false;
                boolean isMp3 = false;
                CourseResourceMoude.FileList mp3File = null;
                CourseResourceMoude.FileList mp4File = null;
                ArrayList<CourseResourceMoude.FileList> mediaList = new ArrayList<>();
                String type1 = null;
                // Every file here is assumed to have material and a format, since neither is
                // null-checked. When several mp4 or mp3 files appear, the last one is kept.
                for (CourseResourceMoude.FileList fileList : courseResource.fileList) {
                    if (fileList.material.format.equals("mp4")) {
                        isMp4 = true;
                        mp4File = (fileList);
                    } else if (fileList.material.format.equals("mp3")) {
                        isMp3 = true;
                        mp3File = (fileList);
                    } else if (fileList.material.format.equalsIgnoreCase("png") || fileList.material.format.equalsIgnoreCase("jpg") || fileList.material.format.equalsIgnoreCase("jpeg")) {
                        mediaList.add(fileList);
                        type1 = fileList.material.format.toLowerCase();
                    }
                }

                if (isMp3) {
                    if (mp3File != null && !TextUtils.isEmpty(mp3File.material.name)) {
                        tv_music_name.setVisibility(View.VISIBLE);
                        attend_music.setVisibility(View.VISIBLE);
                    }
                }
                // Video takes precedence: when there is an mp4, it plays and the image pages are
                // skipped entirely.
                if (isMp4 && mp4File != null) {
                    playVideo(mp4File, "mp4");
                    tv_music_name.postDelayed(new VideoDelayTask(this, mClass_be_consistent_signal), 500L);
                } else {
                    if (!isMp4) {
                        if (!TextUtils.isEmpty(type1)) {
                            if (type1.equals("png") || type1.equals("jpg") || type1.equals("jpeg")) {
                                // Images switch to mode 0, fill the media pager, and then post the
                                // media delay task 500 ms later with this signal.
                                switchDisplayMode(0);
                                setMediaList(mediaList);
                                viewPagerMedia.postDelayed(new MediaDelayTask(this, mClass_be_consistent_signal), 500L);
                            }
                        }
                    }
                }
                break;
        }
    }

    // ---- Methods the parts call and none of them defined ----

    /**
     * Prepares the ability-card tally of the lesson: one entry per card type that the lesson's
     * courseware hands out, at 0 cards; the teacher's distributions add to these.
     */
    public void loadCourseResources() {
        Set<Integer> cardTypes = new HashSet<>();
        for (CourseResourceMoude resource : presenter.lessonResources) {
            if (resource.fileList == null) {
                continue;
            }
            for (CourseResourceMoude.FileList file : resource.fileList) {
                if (file.abilityCard != null && cardTypes.add(file.abilityCard.cardType)) {
                    AbilityCardMoudle card = new AbilityCardMoudle();
                    card.cardType = file.abilityCard.cardType;
                    card.cardId = file.abilityCard.cardId;
                    card.cardName = file.abilityCard.cardName;
                    card.dynamicDiagramPath = presenter.resourceDir + File.separator + "card-dynamic-" + card.cardId + ".png";
                    abilityCards.add(card);
                }
            }
        }
    }

    /** Clears a user's instrument picture and stage badge (null: this device's student). */
    public void resetStudentState(String userId) {
        String id = userId == null ? studentId : userId;
        if (imageViewsByUser.get(id) != null) {
            imageViewsByUser.get(id).setImageDrawable(null);
        }
        if (instrumentBackgrounds.get(id) != null) {
            instrumentBackgrounds.get(id).setVisibility(View.GONE);
        }
    }

    /** The video frame of every other user in the room, by user id. */
    public Map<String, FrameLayout> getStudentViews() {
        return studentFrames;
    }

    /** The sticker the teacher put on this student's picture, or none (null). */
    public ImageView stickerView;

    public void showSticker(String path) {
        if (stickerView == null) {
            stickerView = new ImageView(this);
            ll_student1.addView(stickerView, new RelativeLayout.LayoutParams(getDimensionSize(R.dimen.dimen_36dp), getDimensionSize(R.dimen.dimen_36dp)));
        }
        if (path == null || !new File(path).exists()) {
            stickerView.setImageDrawable(null);
            stickerView.setVisibility(View.GONE);
        } else {
            stickerView.setImageBitmap(BitmapFactory.decodeFile(path));
            stickerView.setVisibility(View.VISIBLE);
        }
    }

    /** A message shown while the screen starts (the toast helper exists only afterwards). */
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
