/*
 * Runs the student side of a live class screen. It lays out the teacher and student video tiles, a
 * shared whiteboard, a courseware pager, a video player and an instrument panel, and keeps them in
 * step with the teacher through binary room messages. Setup runs in order: initView sizes views
 * from the screen, then initData maps each participant id to its views, requests resources, the
 * room token and stars, and checks permissions. enterRoom starts the RTC engine and joins the
 * board channel; it is reached from onRequestPermissionsResult once every requested permission is
 * granted, and through joinRoom. Incoming RoomMessage objects reach onMessage, which moves to the
 * UI thread and dispatches on signal type to the drawing, scene, media, instrument, mute and star
 * handlers, while local strokes, undo, clear and knocks travel the other way as serialized
 * RoomMessage bytes unless observing. displayMode and liveLayoutMode record which main panel and
 * which tile arrangement are showing.
 */
package com.cybetra.vipsing.ui.homepage;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import class_room.ClassRoom;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.OmoCoursePicAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import classroom.messages.ClassRoomEvent;
import classroom.messages.DrawCommand;
import classroom.messages.InstrumentCommand;
import classroom.messages.MediaCommand;
import classroom.messages.RoomMessage;
import classroom.messages.TitleContentMessage;

import com.bumptech.glide.Glide;

import app.rx.ApiRequester;
import app.common.core.board.BoardChannel;
import app.common.core.board.ChannelLeaveCallback;
import app.common.core.board.RtcManager;
import app.common.core.board.StreamInfo;
import app.presenter.GiftCallback;
import app.presenter.CourseResourceObserver;
import app.presenter.EnterRoomCallback;
import app.presenter.OmoClassPresenter;
import app.common.core.prefs.PreferenceStore;
import app.homepage.callback.OmoPlayerStateListener;
import app.media.AppLog;
import app.media.RxBus;
import app.ui.dialog.LoadDialog;
import app.ui.video.VideoController;

import io.agora.rtm.RtmChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own listener for four sources: board_student touches arrive in onTouch, the RTC
 * manager reports remote video and errors through notifyRemoteVideo and onError, the Lottie reward
 * animation drives onAnimationUpdate, and the board channel delivers RoomMessage objects to
 * onMessage. Much of the UI work is keyed by participant id through the maps declared further
 * down, so each incoming signal finds its views by the id it carries.
 */
public class OMOClassActivity extends BaseActivity implements
        DrawPenView.OnTouchBoardListener, RtcManager.RoomCallback,
        ValueAnimator.AnimatorUpdateListener, BoardChannel.MessageListener {
    /**
     * Request code passed to ActivityCompat.requestPermissions in checkPermissions;
     * onRequestPermissionsResult acts only on results that carry this value, and results with any
     * other code get only the base handling.
     */
    private static final int REQUESTCODE_PERMISSIONS = 4096;
    /**
     * Highest index of the music stream, read in initData; static, so the value is shared by every
     * instance of the screen. The volume-up key stops raising musicVolume at this value, and
     * initData lifts a quiet device to half of it.
     */
    public static int maxMusicVolume;
    /**
     * Voice-call counterpart of maxMusicVolume, used the same way for voiceCallVolume.
     */
    public static int maxVoiceCallVolume;
    /**
     * Number of PERMISSION_GRANTED entries in one permission result; it is compared with the
     * number of requested permissions to decide whether to enter the room, and set back to 0 once
     * a result has been handled that far.
     */
    public int permissionGrantCount = 0;
    /**
     * Board that shows the teacher's strokes, registered in drawPenViews under teacherId; it
     * starts out as teacherBoard, the board shown in the public area.
     */
    @BindView(R.id.db_teacher)
    public DrawPenView db_teacher;
    /**
     * Remote boards for the other students; initData hands them out in student-list order and tags
     * each with that student's id, so incoming strokes find them through drawPenViews.
     */
    @BindView(R.id.db_student1)
    public DrawPenView db_student1;
    @BindView(R.id.db_student2)
    public DrawPenView db_student2;
    @BindView(R.id.db_student3)
    public DrawPenView db_student3;
    /**
     * Used only in observer mode: it holds the observed student's strokes under studentId, while
     * board_student stays the observer's own scratch board.
     */
    @BindView(R.id.db_student_ob)
    public DrawPenView db_student_ob;
    /**
     * The local drawing surface; its touches come back through onTouch and are broadcast, and the
     * undo, clear, pen size and pen colour buttons act on it. It is sized boardWidth by
     * boardHeight, the size that outgoing points are normalised against.
     */
    @BindView(R.id.board_student)
    public DrawPenView board_student;
    /**
     * Undo and clear buttons for board_student; onClick also sends the matching e_clean_last or
     * e_clean signal unless observing.
     */
    @BindView(R.id.iv_board_retreat)
    public ImageView iv_board_retreat;
    @BindView(R.id.iv_board_clear)
    public ImageView iv_board_clear;
    /**
     * Pen size buttons; onClick keeps one of them selected through currentPenView, which initView
     * starts at ivPen2.
     */
    @BindView(R.id.iv_pen)
    public ImageView ivPen;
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
    @BindView(R.id.iv_pen_color)
    public ImageView iv_pen_color;
    /**
     * Pen colour buttons; the selected one is tracked in currentPenColorView, which starts at
     * ivPenBlack to match the black default that initData gives penColorHex.
     */
    @BindView(R.id.iv_pen_black)
    public ImageView ivPenBlack;
    /**
     * Avatar images drawn over the video frames; notifyRemoteVideo hides one when that user's
     * video joins and shows it again when the video leaves.
     */
    @BindView(R.id.view_teacher)
    public ImageView view_teacher;
    @BindView(R.id.view_student2)
    public ImageView view_student2;
    @BindView(R.id.view_student3)
    public ImageView view_student3;
    @BindView(R.id.view_student4)
    public ImageView view_student4;
    /**
     * Observed student's avatar in seat 1, made visible in observer mode and hidden once the
     * observed student's video is bound.
     */
    @BindView(R.id.view_observer)
    public ImageView view_observer;
    @BindView(R.id.iv_pen_red)
    public ImageView ivPenRed;
    @BindView(R.id.iv_pen_blue)
    public ImageView ivPenBlue;
    @BindView(R.id.iv_pen_green)
    public ImageView ivPenGreen;
    @BindView(R.id.iv_pen_orange)
    public ImageView ivPenOrange;

    /**
     * Background images behind the student and teacher boards; resetBoards and the page-change
     * signals load the first or the current image material into both.
     */
    @BindView(R.id.iv_boarad_student_bg)
    public ImageView iv_boarad_student_bg;
    @BindView(R.id.iv_boarad_teacher_bg)
    public ImageView iv_boarad_teacher_bg;
    /**
     * Pen size button now marked selected; onClick deselects it before pointing it at the newly
     * pressed button.
     */
    public ImageView currentPenView;
    //白板画笔颜色
    public String penColorHex;
    /**
     * Network status icons for the four student seats and the teacher; initData registers them in
     * netStatusViews by participant id.
     */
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

    /**
     * Mute buttons for seats 1 to 4. Buttons 2 to 4 toggle the remote audio of the other students
     * by their position in streamInfos; button 1 is made visible and acts only in observer mode.
     */
    @BindView(R.id.iv_live_mute1)
    public ImageView iv_live_mute1;
    @BindView(R.id.iv_live_mute2)
    public ImageView iv_live_mute2;
    @BindView(R.id.iv_live_mute3)
    public ImageView iv_live_mute3;
    @BindView(R.id.iv_live_mute4)
    public ImageView iv_live_mute4;
    @BindView(R.id.live_video_window)
    public View live_video_window;
    @BindView(R.id.live_music_window)
    public View live_music_window;
    @BindView(R.id.live_student_window)
    public View live_student_window;
    /**
     * Spacer that the full live layout shows and the other three layouts hide.
     */
    @BindView(R.id.live_margin_view)
    public View live_margin_view;
    /**
     * Rounded containers of the teacher tile and the four student tiles; setLiveLayoutMode
     * rewrites their widths, heights and margins for each layout, and studentContainers maps the
     * other students' ids to ll_student2 to ll_student4.
     */
    @BindView(R.id.ll_teacher)
    public CornersRelativeLayout ll_teacher;
    @BindView(R.id.ll_student1)
    public CornersRelativeLayout ll_student1;
    @BindView(R.id.ll_student2)
    public CornersRelativeLayout ll_student2;
    @BindView(R.id.ll_student3)
    public CornersRelativeLayout ll_student3;
    @BindView(R.id.ll_student4)
    public CornersRelativeLayout ll_student4;
    /**
     * Rows holding the student and teacher tiles; their orientation, gravity and ConstraintLayout
     * margins change with the live layout.
     */
    @BindView(R.id.ll_student_liveview)
    public LinearLayout ll_student_liveview;
    @BindView(R.id.ll_teacher_liveview)
    public LinearLayout ll_teacher_liveview;
    /**
     * Set to half the media frame width in initView; it also serves as the view that schedules the
     * delayed finish after the class ends.
     */
    @BindView(R.id.mediacourse_view)
    public View mediacourse_view;
    /**
     * Music name label and icon; hidden on each scene change and shown when the new resource
     * includes an mp3 material.
     */
    @BindView(R.id.tv_music_name)
    public TextView tv_music_name;
    @BindView(R.id.attend_music)
    public ImageView attend_music;
    @BindView(R.id.tv_teacher)
    public TextView tv_teacher;
    @BindView(R.id.tv_sdname1)
    public TextView tv_sdname1;
    @BindView(R.id.tv_sdname2)
    public TextView tv_sdname2;
    @BindView(R.id.tv_sdname3)
    public TextView tv_sdname3;
    @BindView(R.id.tv_sdname4)
    public TextView tv_sdname4;
    /**
     * Frames that receive RTC video views: fl_student1 gets the local preview or the observed
     * student's video, and the others are mapped by participant id in studentFrameLayouts for
     * notifyRemoteVideo.
     */
    @BindView(R.id.fl_student1)
    public FrameLayout fl_student1;
    @BindView(R.id.fl_student2)
    public FrameLayout fl_student2;
    @BindView(R.id.fl_student3)
    public FrameLayout fl_student3;
    @BindView(R.id.fl_student4)
    public FrameLayout fl_student4;
    @BindView(R.id.fl_teacher)
    public FrameLayout fl_teacher;
    /**
     * Star total for the seat this client shows; onMessage rewrites it from starCount on each star
     * award, and it is hidden in observer mode.
     */
    @BindView(R.id.tv_star)
    public TextView tv_star;
    @BindView(R.id.iv_class_star)
    public ImageView iv_class_star;
    /**
     * Shows the value of the latest award: 1, 3 or 5 depending on the star type.
     */
    @BindView(R.id.tv_star_value)
    public TextView tv_star_value;
    /**
     * Reward animation played when this student receives stars; initView makes it repeat without
     * limit, and onAnimationUpdate hides it and its mask when a loop finishes.
     */
    @BindView(R.id.lottie_view)
    public LottieAnimationView lottie_view;
    @BindView(R.id.rl_lottie_mask)
    public RelativeLayout rl_lottie_mask;
    @BindView(R.id.tv_board_studentname)
    public TextView tv_board_studentname;

    /**
     * Per-gift counters; onMessage parses their current text as an integer and writes back one
     * more, so their text has to be a plain integer or Integer.parseInt throws.
     */
    @BindView(R.id.tv_gift_flower)
    public TextView tv_gift_flower;
    @BindView(R.id.tv_gift_car)
    public TextView tv_gift_car;
    @BindView(R.id.tv_gift_mike)
    public TextView tv_gift_mike;
    @BindView(R.id.tv_gift_crown)
    public TextView tv_gift_crown;
    @BindView(R.id.tv_gift_plane)
    public TextView tv_gift_plane;

    /**
     * Knock buttons that play the confirmed instrument's sound: the centre one for instruments
     * with setting 1, the left and right ones for setting 2.
     */
    @BindView(R.id.iv_musiclive_knock_left)
    public ImageView iv_musiclive_knock_left;
    @BindView(R.id.iv_musiclive_knock_center)
    public ImageView iv_musiclive_knock_center;
    @BindView(R.id.iv_musiclive_knock_right)
    public ImageView iv_musiclive_knock_right;
    /**
     * Placeholder marks over the instrument slots; shown when the music layout starts and hidden
     * per user as each instrument is confirmed.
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
     * Large play area for the student's own instrument; it gets the instrument gif on confirmation
     * and replays it on each knock.
     */
    @BindView(R.id.iv_musiclive_click)
    public ImageView iv_musiclive_click;
    /**
     * Instrument icons beside each seat, registered in instrumentImageViews by participant id;
     * incoming playing signals animate the icon of the user who played.
     */
    @BindView(R.id.iv_music_student1)
    public ImageView iv_music_student1;
    @BindView(R.id.iv_music_student2)
    public ImageView iv_music_student2;
    @BindView(R.id.iv_music_student3)
    public ImageView iv_music_student3;
    @BindView(R.id.iv_music_student4)
    public ImageView iv_music_student4;

    /**
     * Backgrounds of the instrument slots, shown by the music layout and showInstrument and hidden
     * by the other layouts.
     */
    @BindView(R.id.iv_musicbg_student1)
    public ImageView iv_musicbg_student1;
    @BindView(R.id.iv_musicbg_student2)
    public ImageView iv_musicbg_student2;
    @BindView(R.id.iv_musicbg_student3)
    public ImageView iv_musicbg_student3;
    @BindView(R.id.iv_musicbg_student4)
    public ImageView iv_musicbg_student4;
    /**
     * Instrument panel holding the score image and its drawing overlay; initView gives it and the
     * overlay the height instrumentHeight.
     */
    @BindView(R.id.fl_musical_instrument)
    public CornersFrameLayout fl_musical_instrument;
    @BindView(R.id.iv_teacher_musicinstruments)
    public ImageView iv_teacher_musicinstruments;
    @BindView(R.id.iv_musical_instrument)
    public ImageView iv_musical_instrument;
    /**
     * Drawing overlay on the score; remote sheet-music strokes land here and are scaled by
     * instrumentWidth and instrumentHeight.
     */
    @BindView(R.id.dp_musical_instrument)
    public DrawPenView dp_musical_instrument;
    /**
     * Cover image shown over the player until playback starts or a seek on an idle player begins.
     */
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    @BindView(R.id.rl_musiclive_knock)
    public RelativeLayout rl_musiclive_knock;

    /**
     * Courseware video player; initData installs the IJK player factory, playVideo sets its URL,
     * and handleMediaSignal starts, pauses and seeks it on the teacher's commands.
     */
    @BindView(R.id.videoView)
    public VideoView videoView;
    /**
     * Drawing overlay over the media area; remote image strokes land here, scaled by mediaWidth
     * and mediaHeight.
     */
    @BindView(R.id.dp_media_course)
    public DrawPenView dp_media_course;
    @BindView(R.id.fl_media_course)
    public FrameLayout fl_media_course;
    @BindView(R.id.fl_public_whiteboard)
    public FrameLayout fl_public_whiteboard;
    @BindView(R.id.fl_private_whiteboard)
    public RelativeLayout fl_private_whiteboard;
    /**
     * Pager for image courseware; initView turns off user swipes, so pages change only through
     * setCurrentItem from the teacher's signals.
     */
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    /**
     * Board currently visible in the public area. switchBoardTo hides it, swaps in the board for
     * the requested id and shows that one, so the previous board is hidden before the next
     * appears.
     */
    public DrawPenView teacherBoard;

    /**
     * Target of incoming strokes, undo and clear. It starts as board_student and is moved by
     * whiteboard signals to the board of the id they carry, or to dp_media_course or
     * dp_musical_instrument for image or sheet-music strokes.
     */
    public DrawPenView currentBoard;
    /**
     * Pixel size of board_student's drawing area. Outgoing points are divided by it and incoming
     * whiteboard points multiplied by it, so both ends exchange fractions of the board.
     */
    public int boardWidth;
    public int boardHeight;
    /**
     * Pixel size of dp_media_course's drawing area, used to scale incoming image strokes.
     */
    public int mediaWidth;
    public int mediaHeight;
    /**
     * Pixel size of dp_musical_instrument, used to scale incoming sheet-music strokes.
     */
    public int instrumentWidth;
    public int instrumentHeight;
    /**
     * Current LIVE_LAYOUT_* value; 0 is the full layout that initView sets up, so a first
     * setLiveLayoutMode(0) changes nothing.
     */
    public int liveLayoutMode = 0;
    /**
     * Class description from the launching intent: ids, teacher data, student list, room type and
     * resource package URL.
     */
    public ClassRoomStatus classRoomStatus;
    /**
     * Resource of the current scene, looked up by id from the presenter on scene and state
     * signals; null until the first one arrives, and resetBoards and the page-change gesture read
     * its file list.
     */
    public CourseResourceMoude courseResource;
    /**
     * Resource package URL; its tail names the zip file deleted when the class ends.
     */
    public String zipUrl;
    /**
     * Id of the student whose seat, board, stars and stream this screen represents. In observer
     * mode initData replaces it with the first student in the list, while loginId keeps the
     * logged-in user's id.
     */
    public String studentId;
    public String classId;
    /**
     * Class id used as the name of the downloaded resource folder under the app's Downloads
     * directory.
     */
    public String roomClassId;
    public String roomId;
    public String teacherId;
    public String lessonId;
    /**
     * Logged-in user's id; used to join the board channel and, when observing, to match state and
     * star signals addressed to this client.
     */
    public String loginId;
    /**
     * Material id last given to the player; playVideo uses it to skip reloading a video that is
     * still playing.
     */
    public String currentMaterialId;
    /**
     * Star total for studentId, loaded from the class status and raised by star signals.
     */
    public int starCount;
    public OmoCoursePicAdapter picAdapter;
    /**
     * Current DISPALY_* value, starting at 10 (DISPALY_LIVE), so an early
     * setDisplayMode(DISPALY_LIVE) changes nothing. The knock buttons act only when it is 13.
     */
    public int displayMode = 10;
    public AudioManager audioManager;
    /**
     * Volume indexes this screen keeps for the music and voice-call streams; the volume keys step
     * them and write them back through audioManager.
     */
    public int musicVolume;
    public int voiceCallVolume;
    /**
     * Time of the last back press that only showed the confirmation toast; a second press within
     * 2000 ms leaves.
     */
    public long lastBackPressTime;
    /**
     * Loading dialog shown for the 3 seconds between the end-of-class signal and finish; created
     * on first use.
     */
    public LoadDialog roomDialog;
    /**
     * Remote audio states in mute-button order: the other students for seats 2 to 4, followed, in
     * observer mode, by the observed student for seat 1. Each enabled flag starts false and is
     * flipped by the mute buttons.
     */
    public List<StreamInfo> streamInfos = new ArrayList<>();
    /**
     * Instrument assigned to studentId, set when an instrument confirmation names that id; the
     * knock buttons and score pages read it, and null means nothing has been confirmed.
     */
    public CourseResourceMoude.FileList currentInstrumentFile;
    /**
     * True when the user watches another student's seat: local strokes, undo, clear and knocks are
     * then not broadcast, and the first student's seat is shown instead of the user's own.
     */
    public boolean observerMode = false;

    /**
     * Sizes the screen before any data arrives. The teacher tile and seat 1 share the screen
     * width, the whiteboard area, media area and instrument panel get heights derived from the
     * screen height less 48dp, and each DrawPenView bitmap is resized to match, because stroke
     * coordinates are scaled against these sizes later.
     */
    @Override
    public void initView() {
        // Screen height less 48dp is the vertical space for the class area; e.g. 1080 px with 48dp
        // = 96 px leaves 984.
        float screenWidth = ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp);
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) ll_teacher.getLayoutParams();
        LinearLayout.LayoutParams layoutParam1 = (LinearLayout.LayoutParams) ll_student1.getLayoutParams();
        // Teacher tile and own tile each take half of the screen width less 14dp, and 76% of the
        // class area in height; e.g. a 2000 px width with 14dp = 28 px gives 986 px, and 984 px of
        // height gives 747.
        layoutParam.width = layoutParam1.width = (ScreenUtils.getScreenWidth() - getDimensionSize(R.dimen.dimen_14dp)) / 2;
        layoutParam.height = layoutParam1.height = (int) (screenWidth * 0.76);
        // Turns off swiping so the courseware page follows only the teacher's page signals.
        viewPager.setUserInputEnabled(false);
        currentPenView = ivPen2;
        currentPenColorView = ivPenBlack;
        // Seats 2 to 4 show the default avatar until initData loads the avatars of the students
        // who fill them.
        Glide.with(this).load(R.mipmap.ic_default_attend_head).into(view_student2);
        Glide.with(this).load(R.mipmap.ic_default_attend_head).into(view_student3);
        Glide.with(this).load(R.mipmap.ic_default_attend_head).into(view_student4);

        lottie_view.setImageAssetsFolder("images");
        // A repeat count of -1 loops forever; the view is hidden instead by onAnimationUpdate when
        // a loop reaches fraction 1.
        lottie_view.setRepeatCount(-1);
        lottie_view.addAnimatorUpdateListener(this);
        ConstraintLayout.LayoutParams layoutParamsPublic = (ConstraintLayout.LayoutParams) fl_public_whiteboard.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamsPrivate = (ConstraintLayout.LayoutParams) fl_private_whiteboard.getLayoutParams();
        float screenWidth11 = ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp);
        // The public board area takes 47.6% of the class area and the private area the remainder,
        // both 2.62 times as wide as the public height; e.g. 984 px gives 468 and 516 high and
        // 1226 wide.
        layoutParamsPublic.height = (int) (screenWidth11 * 0.476);
        layoutParamsPrivate.height = (int) (screenWidth11 - layoutParamsPublic.height);
        int boardAreaWidth = (int) (layoutParamsPublic.height * 2.62);
        layoutParamsPrivate.width = boardAreaWidth;
        layoutParamsPublic.width = boardAreaWidth;
        // boardWidth and boardHeight are the private area less its padding, 30dp across and 21dp
        // down, which is board_student's drawing size; e.g. 1226 − 60 = 1166 by 516 − 42 = 474 at
        // 2 px per dp.
        boardWidth = boardAreaWidth - getDimensionSize(R.dimen.dimen_30dp);
        boardHeight = layoutParamsPrivate.height - getDimensionSize(R.dimen.dimen_21dp);

        // Remote boards are sized boardWidth by the public area height, while board_student is
        // boardWidth by boardHeight.
        db_teacher.resizeBitmap(boardWidth, layoutParamsPublic.height);
        db_student1.resizeBitmap(boardWidth, layoutParamsPublic.height);
        db_student2.resizeBitmap(boardWidth, layoutParamsPublic.height);
        db_student3.resizeBitmap(boardWidth, layoutParamsPublic.height);
        db_student_ob.resizeBitmap(boardWidth, layoutParamsPublic.height);
        board_student.resizeBitmap(boardWidth, boardHeight);


        // The media frame is 76% of the display height less 48dp tall and 1.278 times that wide;
        // e.g. 984 px gives 747 by 954.
        double screenWidth1 = ScreenUtils.getDisplayHeight(this) - getDimensionSize(R.dimen.dimen_48dp);
        mediaHeight = (int) (0.76 * screenWidth1);
        mediaWidth = (int) (mediaHeight * 1.278);
        ViewGroup.LayoutParams layoutParams = fl_media_course.getLayoutParams();
        layoutParams.height = mediaHeight;
        layoutParams.width = mediaWidth;

        ViewGroup.LayoutParams layoutParams2 = mediacourse_view.getLayoutParams();
        // The halving uses the full frame width, so it has to come before mediaWidth and
        // mediaHeight are reduced to the padded drawing size of dp_media_course.
        layoutParams2.width = mediaWidth / 2;
        // Frame less 35dp across and 8dp down; e.g. 954 − 70 = 884 by 747 − 16 = 731 at 2 px per
        // dp.
        mediaWidth =
                mediaWidth - getDimensionSize(R.dimen.dimen_28dp) - getDimensionSize(R.dimen.dimen_7dp);
        mediaHeight = mediaHeight - getDimensionSize(R.dimen.dimen_8dp);
        dp_media_course.resizeBitmap(mediaWidth, mediaHeight);

        // The instrument panel is the screen width less 112dp wide and 34% of the display height
        // less 48dp tall; the overlay, its bitmap and the frame all take this height.
        instrumentWidth = ScreenUtils.getScreenWidth() - getDimensionSize(R.dimen.dimen_112dp);
        instrumentHeight = (int) (screenWidth1 * 0.34);
        dp_musical_instrument.getLayoutParams().height = instrumentHeight;
        dp_musical_instrument.resizeBitmap(instrumentWidth, instrumentHeight);
        fl_musical_instrument.getLayoutParams().height = instrumentHeight;

        // Re-applies the immersive full-screen flags whenever the system bars change visibility,
        // so a swipe that reveals them does not leave them showing; onWindowFocusChanged does the
        // same when focus returns.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            int topFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(topFlags);
        });
    }

    /**
     * Reads the class from the intent and wires every participant id to its views, then starts the
     * network work: resources, room token and stars, plus the permission check. The maps filled
     * here are what onMessage, notifyRemoteVideo and onInstrumentSignal later look ids up in, so
     * an id that is not registered here gets no board, tile or icon.
     */
    @Override
    public void initData() {
        // The extra keys have to match the ones put by start.
        classRoomStatus = (ClassRoomStatus) getIntent().getSerializableExtra("homecourse");
        // May be null when no login id is stored; the token request below then shows an error
        // instead of joining.
        studentId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        loginId = studentId;
        observerMode = getIntent().getBooleanExtra("observerstudent", false);
        AppLog.logInfo("observerStudent=" + observerMode);

        // An observer takes over the first student's seat; with an empty list studentId stays the
        // login id.
        if (observerMode) {
            if (classRoomStatus.studentList.size() > 0) {
                studentId = classRoomStatus.studentList.get(0).id;
            }
        }

        classId = classRoomStatus.classId;
        teacherId = classRoomStatus.teacherId;
        lessonId = classRoomStatus.lessonId;
        zipUrl = classRoomStatus.zipUrl;
        roomClassId = classId;
        roomId = classRoomStatus.roomId;

        penColorHex = "000000";//默认黑色
        // Remote boards take no touch input; they are drawn only by handleMessageTouch from
        // incoming strokes.
        db_teacher.setTouchDraw(false);
        db_student1.setTouchDraw(false);
        db_student2.setTouchDraw(false);
        db_student3.setTouchDraw(false);

        dp_media_course.setTouchDraw(false);
        dp_musical_instrument.setTouchDraw(false);
        // Gives the overlays non-null tags, which matters because onMessage and switchBoardTo call
        // currentBoard.getTag().equals(...) and currentBoard can point at an overlay after an
        // image or sheet-music stroke.
        dp_media_course.setTag("1");
        dp_musical_instrument.setTag("2");

        // Only board_student reports touches, so only its strokes are broadcast.
        board_student.setOnTouchBoradListen(this);
        // Free remote boards, handed out in order to the students other than studentId.
        List<DrawPenView> drawlists = new ArrayList<>();
        drawlists.add(db_student1);
        drawlists.add(db_student2);
        drawlists.add(db_student3);

        db_teacher.setTag(teacherId);//老师
        // An observer's own board is tagged loginId and kept out of drawPenViews, so incoming
        // signals for the observed student reach db_student_ob instead; a student registers
        // board_student under its own id, so remote undo and clear for that id reach it.
        if (observerMode){
            currentBoard = board_student;
            db_student_ob.setTouchDraw(false);
            db_student_ob.setTag(studentId);
            drawPenViews.put(studentId, db_student_ob);
            board_student.setTag(loginId);
        } else {
            currentBoard = board_student;
            board_student.setTag(studentId);
            drawPenViews.put(studentId, board_student);
        }

        // The teacher's board starts as the one shown in the public area.
        teacherBoard = db_teacher;

        drawPenViews.put(teacherId, db_teacher);
        studentVideoViews.put(teacherId, view_teacher);

        //初始化互动人员
        instrumentImageViews.put(teacherId, iv_teacher_musicinstruments);
        instrumentImageViews.put(studentId, iv_music_student1);
        markViews.put(studentId, iv_musiclive_mark1);
        studentFrameLayouts.put(teacherId, fl_teacher);
        netStatusViews.put(teacherId,iv_teacher_net);
        netStatusViews.put(studentId,iv_studnet_net1);

        List<ClassRoomStatus.StudentList> list = new ArrayList<>();
        List<ClassRoomStatus.StudentList> studentLists = classRoomStatus.studentList;
        { // 改变集合中数据顺序
            // First pass: each student other than studentId gets the next free board; e.g. the
            // list [A, self, B] gives A db_student1 and B db_student2.
            int p = 0;
            for (int i = 0; i < studentLists.size(); i++) {
                if (!studentLists.get(i).id.equals(studentId)) {
                    drawlists.get(p).setTag(studentLists.get(i).id);
                    drawPenViews.put(studentLists.get(i).id, drawlists.get(p));
                    p++;
                }
            }

            // Second pass: the entry for studentId fills the star count and the seat 1 name, and
            // every other student is collected into list for seats 2 to 4.
            for (int i = 0; i < studentLists.size(); i++) {
                if (studentLists.get(i).id.equals(studentId)) { //本人的信息
                    starCount = studentLists.get(i).obtainStars;
                    tv_star.setText(String.valueOf(starCount));
                    tv_sdname1.setText(ScreenUtils.limitLength(studentLists.get(i).name, 4));

                    if (observerMode) {
                        view_observer.setVisibility(View.VISIBLE);
                        ((com.bumptech.glide.RequestBuilder) Glide.with(this).load(studentLists.get(i).avatar).placeholder(R.mipmap.ic_aboutus_logo)).into(view_observer);
                    }
                } else {
                    list.add(studentLists.get(i));
                }
                // Every student id, and then the teacher id, is passed to toShortUid on the RTC
                // manager before the room is entered.
                RtcManager.SingletonHolder.instance.toShortUid(studentLists.get(i).id);
            }
            RtcManager.SingletonHolder.instance.toShortUid(teacherId);

            // Position in list picks the seat: index 0 goes to seat 2, 1 to seat 3 and 2 to seat
            // 4, and streamInfos gets an entry in the same order, which is how iv_live_mute2 to
            // iv_live_mute4 find their user. A fourth other student gets no seat.
            for (int i = 0; i < list.size(); i++) {
                switch (i) {
                    case 0:
                        studentContainers.put(list.get(i).id, ll_student2);
                        studentFrameLayouts.put(list.get(i).id, fl_student2);
                        tv_sdname2.setVisibility(View.VISIBLE);
                        iv_live_mute2.setVisibility(View.VISIBLE);
                        ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                                .load(list.get(i).avatar)
                                .placeholder(R.mipmap.ic_default_attend_head))
                                .into(view_student2);
                        tv_sdname2.setText(ScreenUtils.limitLength(list.get(i).name, 4));
                        studentVideoViews.put(list.get(i).id, view_student2);
                        streamInfos.add(new StreamInfo(list.get(i).id, false));

                        //初始化互动人员
                        instrumentImageViews.put(list.get(i).id, iv_music_student2);
                        markViews.put(list.get(i).id, iv_musiclive_mark2);
                        netStatusViews.put(list.get(i).id,iv_studnet_net2);
                        break;
                    case 1:
                        studentContainers.put(list.get(i).id, ll_student3);
                        studentFrameLayouts.put(list.get(i).id, fl_student3);
                        tv_sdname3.setVisibility(View.VISIBLE);
                        iv_live_mute3.setVisibility(View.VISIBLE);
                        ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                                .load(list.get(i).avatar)
                                .placeholder(R.mipmap.ic_default_attend_head))
                                .into(view_student3);
                        tv_sdname3.setText(ScreenUtils.limitLength(list.get(i).name, 4));
                        studentVideoViews.put(list.get(i).id, view_student3);
                        streamInfos.add(new StreamInfo(list.get(i).id, false));

                        //初始化互动人员
                        instrumentImageViews.put(list.get(i).id, iv_music_student3);
                        markViews.put(list.get(i).id, iv_musiclive_mark3);
                        netStatusViews.put(list.get(i).id,iv_studnet_net3);
                        break;
                    case 2:
                        studentContainers.put(list.get(i).id, ll_student4);
                        studentFrameLayouts.put(list.get(i).id, fl_student4);
                        tv_sdname4.setVisibility(View.VISIBLE);
                        iv_live_mute4.setVisibility(View.VISIBLE);
                        ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                                .load(list.get(i).avatar)
                                .placeholder(R.mipmap.ic_default_attend_head))
                                .into(view_student4);
                        tv_sdname4.setText(ScreenUtils.limitLength(list.get(i).name, 4));
                        studentVideoViews.put(list.get(i).id, view_student4);
                        streamInfos.add(new StreamInfo(list.get(i).id, false));

                        //初始化互动人员
                        instrumentImageViews.put(list.get(i).id, iv_music_student4);
                        markViews.put(list.get(i).id, iv_musiclive_mark4);
                        netStatusViews.put(list.get(i).id,iv_studnet_net4);
                        break;
                }
            }

            // In observer mode the observed student's stream is appended last, where iv_live_mute1
            // looks for it, and the star display is hidden.
            if (observerMode) {
                iv_live_mute1.setVisibility(View.VISIBLE);
                streamInfos.add(new StreamInfo(studentId, false));
                iv_class_star.setVisibility(View.GONE);
                tv_star.setVisibility(View.GONE);
            }
        }
        tv_board_studentname.setText(classRoomStatus.teacherName);
        tv_teacher.setText(ScreenUtils.limitLength(classRoomStatus.teacherName, 4));
        loadImageWithPlaceholder(view_teacher, classRoomStatus.teacherAvatar, R.mipmap.ic_default_attend_head);
        // Course resources are requested only when there is a lesson id; CourseResourceObserver
        // receives the response.
        if (!TextUtils.isEmpty(lessonId)) {
            OmoClassPresenter resourcePresenter = (OmoClassPresenter) presenter;
            resourcePresenter.subscribe(resourcePresenter.api.getOmoResources(PreferenceStore.getInstance().preferences.getString("loginid", null), lessonId), new CourseResourceObserver(resourcePresenter));
        }
        ((OmoClassPresenter) presenter).lastResourceId = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + roomClassId;
        // The return value is not used here; when a request is shown, onRequestPermissionsResult
        // calls enterRoom once every requested permission is granted.
        checkPermissions();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The stream maxima are read before the current levels so the half-volume floor below can
        // be computed.
        maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        maxVoiceCallVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        voiceCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        // Raises a quiet device to half volume on both streams; e.g. music max 15 at level 4
        // becomes 7, and a voice-call max of 5 gives 2. The player is then set to half volume too.
        if (musicVolume < maxMusicVolume / 2) {
            musicVolume = maxMusicVolume / 2;
            voiceCallVolume = maxVoiceCallVolume / 2;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, AudioManager.FLAG_PLAY_SOUND);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, voiceCallVolume, AudioManager.FLAG_PLAY_SOUND);
            videoView.setVolume(0.5f, 0.5f);
        }
        OmoClassPresenter roomPresenter = (OmoClassPresenter) presenter;
        String userId = loginId;
        // the room api takes the last 9 characters of the user id
        if (!TextUtils.isEmpty(userId) && userId.length() >= 9) {
            // Requires at least 9 characters; a 12-character id sends characters 4 to 12.
            // EnterRoomCallback handles the token response.
            roomPresenter.subscribe(roomPresenter.api.getAgoraToken(userId.substring(userId.length() - 9), roomId), new EnterRoomCallback(roomPresenter));
        } else {
            // A short or missing id shows a toast through the presenter's activity, and the room
            // is not joined.
            OMOClassActivity activity = roomPresenter.value;
            if (!activity.isFinishing()) {
                activity.toaster.show(activity.activity, "用户id有误，请退出教室重试");
            }
        }
        OmoClassPresenter powerPresenter = (OmoClassPresenter) presenter;
        // Star totals are requested for studentId, which in observer mode is the observed student.
        powerPresenter.subscribe(powerPresenter.api.getOmoStars(studentId, classId), new GiftCallback(powerPresenter));
        // The player factory is installed here, before playVideo first gives the view a URL.
        videoView.setPlayerFactory(IjkPlayerFactory.create());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendclass_omo;
    }

    /**
     * Handles the board tools, knock buttons and mute buttons. Board and knock actions apply
     * locally first and then, unless observing, send a RoomMessage over the board channel with
     * studentId as its description and the current time in milliseconds as its source id.
     */
    @OnClick({
            R.id.iv_board_retreat,
            R.id.iv_board_clear,
            R.id.iv_pen_black,
            R.id.iv_pen_blue,
            R.id.iv_pen_green,
            R.id.iv_pen_orange,
            R.id.iv_pen_red,
            R.id.iv_pen0,
            R.id.iv_pen1,
            R.id.iv_pen2,
            R.id.iv_pen3,
            R.id.iv_pen4,
            R.id.iv_musiclive_knock_center,
            R.id.iv_musiclive_knock_left,
            R.id.iv_musiclive_knock_right,
            R.id.iv_live_mute1,
            R.id.iv_live_mute2,
            R.id.iv_live_mute3,
            R.id.iv_live_mute4,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_board_retreat:
                // Undo runs locally even when observing; the e_clean_last signal names studentId
                // as its payload title, so other clients undo the board registered under that id.
                board_student.undo();
                if (!observerMode) {
                    RoomMessage.RoomMessageBuilder roomMessage = RoomMessage.newBuilder();
                    roomMessage.setSignalType(ClassRoom.eSignalType.e_white_board);
                    ClassRoom.class_white_draw_signal.WhiteDrawSignalBuilder class_white_draw_signal = ClassRoom.class_white_draw_signal.newBuilder();
                    TitleContentMessage.TitleContentMessageBuilder titleContentMessageBuilder = TitleContentMessage.newBuilder();
                    titleContentMessageBuilder.setTitle(studentId);
                    class_white_draw_signal.setPayload(titleContentMessageBuilder);
                    class_white_draw_signal.setAction(ClassRoom.class_white_draw_signal.eAction.e_clean_last);
                    roomMessage.setWhiteDrawSignal(class_white_draw_signal);
                    roomMessage.setDescription(studentId);
                    roomMessage.setSourceId(String.valueOf(System.currentTimeMillis()));
                    byte[] bytes = roomMessage.build().toByteArray();
                    BoardChannel.SingletonHolder.INSTANCE.send(bytes);
                }
                break;
            case R.id.iv_board_clear:
                // Same as undo but with e_clean, which makes receivers clear the whole board for
                // that id.
                board_student.clear();
                if (!observerMode) {
                    RoomMessage.RoomMessageBuilder roomMessage = RoomMessage.newBuilder();
                    roomMessage.setSignalType(ClassRoom.eSignalType.e_white_board);
                    ClassRoom.class_white_draw_signal.WhiteDrawSignalBuilder class_white_draw_signal = ClassRoom.class_white_draw_signal.newBuilder();
                    TitleContentMessage.TitleContentMessageBuilder titleContentMessageBuilder = TitleContentMessage.newBuilder();
                    titleContentMessageBuilder.setTitle(studentId);
                    class_white_draw_signal.setPayload(titleContentMessageBuilder);
                    class_white_draw_signal.setAction(ClassRoom.class_white_draw_signal.eAction.e_clean);
                    roomMessage.setWhiteDrawSignal(class_white_draw_signal);
                    roomMessage.setDescription(studentId);
                    roomMessage.setSourceId(String.valueOf(System.currentTimeMillis()));
                    byte[] bytes = roomMessage.build().toByteArray();
                    BoardChannel.SingletonHolder.INSTANCE.send(bytes);
                }
                break;
            case R.id.iv_pen0:
                // Pen buttons 0 and 1 both use size 2, and buttons 2 to 4 use 3, 4 and 5; onTouch
                // sends getPenSize() as the layer of each stroke.
                board_student.applyPenSizeAndWidth(2,2);
                currentPenView.setSelected(false);
                currentPenView = ivPen0;
                currentPenView.setSelected(true);
                break;
            case R.id.iv_pen1:
                board_student.applyPenSizeAndWidth(2,2);
                currentPenView.setSelected(false);
                currentPenView = ivPen1;
                currentPenView.setSelected(true);
                break;
            case R.id.iv_pen2:
                board_student.applyPenSizeAndWidth(3,3);
                currentPenView.setSelected(false);
                currentPenView = ivPen2;
                currentPenView.setSelected(true);
                break;
            case R.id.iv_pen3:
                board_student.applyPenSizeAndWidth(4,4);
                currentPenView.setSelected(false);
                currentPenView = ivPen3;
                currentPenView.setSelected(true);
                break;
            case R.id.iv_pen4:
                board_student.applyPenSizeAndWidth(5,5);
                currentPenView.setSelected(false);
                currentPenView = ivPen4;
                currentPenView.setSelected(true);
                break;
            case R.id.iv_pen_red:
                // Each colour case sets the local pen colour from resources and penColorHex to the
                // six hex digits remote clients receive in the stroke's name field, so both have
                // to name the same colour.
                board_student.setPenColor(ContextCompat.getColor(this,R.color.red));
                currentPenColorView.setSelected(false);
                currentPenColorView = ivPenRed;
                currentPenColorView.setSelected(true);
                penColorHex = "D7303A";
                break;
            case R.id.iv_pen_green:
                board_student.setPenColor(ContextCompat.getColor(this,R.color.green));
                currentPenColorView.setSelected(false);
                currentPenColorView = ivPenGreen;
                currentPenColorView.setSelected(true);
                penColorHex = "6EB62E";
                break;
            case R.id.iv_pen_blue:
                board_student.setPenColor(ContextCompat.getColor(this,R.color.blue));
                currentPenColorView.setSelected(false);
                currentPenColorView = ivPenBlue;
                currentPenColorView.setSelected(true);
                penColorHex = "398DFF";
                break;
            case R.id.iv_pen_orange:
                board_student.setPenColor(ContextCompat.getColor(this,R.color.orange));
                currentPenColorView.setSelected(false);
                currentPenColorView = ivPenOrange;
                currentPenColorView.setSelected(true);
                penColorHex = "F8683D";
                break;
            case R.id.iv_pen_black:
                board_student.setPenColor(ContextCompat.getColor(this,R.color.black));
                currentPenColorView.setSelected(false);
                currentPenColorView = ivPenBlack;
                currentPenColorView.setSelected(true);
                penColorHex = "000000";
                break;
            case R.id.iv_musiclive_knock_center:
                // Knocks work only once an instrument is confirmed and the screen is in playing
                // mode (13). The sound comes from the downloaded file
                // lastResourceId/instrumentId-0.mp3 when it exists, otherwise from the
                // instrument's firstAreaUrl; e.g. instrument 7 uses 7-0.mp3.
                if (currentInstrumentFile != null && displayMode == 13) {
                    String instrumentId = currentInstrumentFile.instrument.id;
                    String musicPath = ((OmoClassPresenter) presenter).lastResourceId + File.separator + instrumentId + "-0.mp3";
                    File musicFile = new File(musicPath);
                    if (!musicFile.exists()) {
                        musicPath = currentInstrumentFile.instrument.firstAreaUrl;
                    }
                    // Animates the instrument gif on the play area and on seat 1's icon at once,
                    // which is why onInstrumentSignal ignores incoming playing signals for
                    // studentId when not observing.
                    if (currentInstrumentFile != null && currentInstrumentFile.instrument != null && currentInstrumentFile.instrument.gif != null) {
                        loadImage(currentInstrumentFile.instrument.gif, iv_musiclive_click);
                        loadImage(currentInstrumentFile.instrument.gif, iv_music_student1);
                    }
                    RtcManager.SingletonHolder.instance.playBackgroundMusic(musicPath);
                    // An observer hears the knock but broadcasts nothing.
                    if (observerMode) {
                        break;
                    }
                    // An e_playing command with one studentId to instrumentId parameter; receivers
                    // pass it to onInstrumentSignal, which animates that user's icon.
                    RoomMessage.RoomMessageBuilder roomMessage = RoomMessage.newBuilder();
                    roomMessage.setSignalType(ClassRoom.eSignalType.e_instrument);
                    InstrumentCommand.Builder builder = InstrumentCommand.newBuilder();
                    builder.setAction(ClassRoom.eInstrumentAction.e_playing);
                    builder.putParams(studentId, instrumentId);
                    roomMessage.setUserSignal(builder);
                    roomMessage.setDescription(studentId);
                    roomMessage.setSourceId(String.valueOf(System.currentTimeMillis()));
                    byte[] bytes = roomMessage.build().toByteArray();

                    BoardChannel.SingletonHolder.INSTANCE.send(bytes);
                }
                break;
            case R.id.iv_musiclive_knock_left:
                // The left knock matches the centre knock and uses the first sound, the -0.mp3
                // file or firstAreaUrl.
                if (currentInstrumentFile != null && displayMode == 13) {
                    String instrumentId = currentInstrumentFile.instrument.id;
                    String musicPath = ((OmoClassPresenter) presenter).lastResourceId + File.separator + instrumentId + "-0.mp3";
                    File musicFile = new File(musicPath);
                    if (!musicFile.exists()) {
                        musicPath = currentInstrumentFile.instrument.firstAreaUrl;
                    }
                    if (currentInstrumentFile != null && currentInstrumentFile.instrument != null && currentInstrumentFile.instrument.gif != null) {
                        loadImage(currentInstrumentFile.instrument.gif, iv_musiclive_click);
                        loadImage(currentInstrumentFile.instrument.gif, iv_music_student1);
                    }
                    RtcManager.SingletonHolder.instance.playBackgroundMusic(musicPath);
                    if (observerMode) {
                        break;
                    }
                    RoomMessage.RoomMessageBuilder roomMessage = RoomMessage.newBuilder();
                    roomMessage.setSignalType(ClassRoom.eSignalType.e_instrument);
                    InstrumentCommand.Builder builder = InstrumentCommand.newBuilder();
                    builder.setAction(ClassRoom.eInstrumentAction.e_playing);
                    builder.putParams(studentId, instrumentId);
                    roomMessage.setUserSignal(builder);
                    roomMessage.setDescription(studentId);
                    roomMessage.setSourceId(String.valueOf(System.currentTimeMillis()));
                    byte[] bytes = roomMessage.build().toByteArray();

                    BoardChannel.SingletonHolder.INSTANCE.send(bytes);
                }
                break;
            case R.id.iv_musiclive_knock_right:
                // The right knock uses the second sound: instrumentId-1.mp3, falling back to
                // secondAreaUrl.
                if (currentInstrumentFile != null && displayMode == 13) {
                    String instrumentId = currentInstrumentFile.instrument.id;
                    String musicPath = ((OmoClassPresenter) presenter).lastResourceId + File.separator + instrumentId + "-1.mp3";
                    File musicFile = new File(musicPath);
                    if (!musicFile.exists()) {
                        musicPath = currentInstrumentFile.instrument.secondAreaUrl;
                    }
                    if (currentInstrumentFile != null && currentInstrumentFile.instrument != null && currentInstrumentFile.instrument.gif != null) {
                        loadImage(currentInstrumentFile.instrument.gif, iv_musiclive_click);
                        loadImage(currentInstrumentFile.instrument.gif, iv_music_student1);
                    }
                    RtcManager.SingletonHolder.instance.playBackgroundMusic(musicPath);
                    if (observerMode) {
                        break;
                    }

                    RoomMessage.RoomMessageBuilder roomMessage = RoomMessage.newBuilder();
                    roomMessage.setSignalType(ClassRoom.eSignalType.e_instrument);
                    InstrumentCommand.Builder builder = InstrumentCommand.newBuilder();
                    builder.setAction(ClassRoom.eInstrumentAction.e_playing);
                    builder.putParams(studentId, instrumentId);
                    roomMessage.setUserSignal(builder);
                    roomMessage.setDescription(studentId);
                    roomMessage.setSourceId(String.valueOf(System.currentTimeMillis()));
                    byte[] bytes = roomMessage.build().toByteArray();

                    BoardChannel.SingletonHolder.INSTANCE.send(bytes);

                }
                break;
            case R.id.iv_live_mute1:
                // Seat 1 toggles the last streamInfos entry, which is the observed student in
                // observer mode. enabled starts false, so the first press calls
                // muteRemoteAudio(id, true), sets enabled to true and shows the live_student_mute
                // image; the next press reverses all three.
                if (streamInfos != null && observerMode) {
                    int p = streamInfos.size() - 1;
                    RtcManager.SingletonHolder.instance.muteRemoteAudio(streamInfos.get(p).userId, !streamInfos.get(p).enabled);
                    streamInfos.get(p).enabled = !streamInfos.get(p).enabled;
                    iv_live_mute1.setImageDrawable(ContextCompat.getDrawable(this, streamInfos.get(p).enabled ? R.mipmap.live_student_mute : R.mipmap.live_student_unmute));
                }
                break;
            case R.id.iv_live_mute2:
                // Seats 2 to 4 use entries 0 to 2; the size checks make a press on a seat with no
                // student do nothing.
                if (streamInfos != null && streamInfos.size() > 0) {
                    RtcManager.SingletonHolder.instance.muteRemoteAudio(streamInfos.get(0).userId, !streamInfos.get(0).enabled);
                    streamInfos.get(0).enabled = !streamInfos.get(0).enabled;
                    iv_live_mute2.setImageDrawable(ContextCompat.getDrawable(this, streamInfos.get(0).enabled ? R.mipmap.live_student_mute : R.mipmap.live_student_unmute));
                }
                break;
            case R.id.iv_live_mute3:
                if (streamInfos != null && streamInfos.size() > 1) {
                    RtcManager.SingletonHolder.instance.muteRemoteAudio(streamInfos.get(1).userId, !streamInfos.get(1).enabled);
                    streamInfos.get(1).enabled = !streamInfos.get(1).enabled;
                    iv_live_mute3.setImageDrawable(ContextCompat.getDrawable(this, streamInfos.get(1).enabled ? R.mipmap.live_student_mute : R.mipmap.live_student_unmute));
                }
                break;
            case R.id.iv_live_mute4:
                if (streamInfos != null && streamInfos.size() > 2) {
                    RtcManager.SingletonHolder.instance.muteRemoteAudio(streamInfos.get(2).userId, !streamInfos.get(2).enabled);
                    streamInfos.get(2).enabled = !streamInfos.get(2).enabled;
                    iv_live_mute4.setImageDrawable(ContextCompat.getDrawable(this, streamInfos.get(2).enabled ? R.mipmap.live_student_mute : R.mipmap.live_student_unmute));
                }
                break;
        }
    }

    /**
     * Releases the player, leaves RTC and the message channels, detaches from the RTC manager and
     * clears the board channel listener so no later message reaches onMessage on a destroyed
     * screen, then completes teardown in the base class.
     */
    @Override
    public void onDestroy() {
        if (videoView != null) {
            videoView.release();
        }
        leaveRoom();
        RtcManager.SingletonHolder.instance.detachActivity();
        BoardChannel.SingletonHolder.INSTANCE.messageListener = null;
        super.onDestroy();
    }

    /**
     * Called for each touch point on board_student. Points are normalised and buffered per stroke;
     * a message goes out when the stroke ends or when more than 100 points are waiting, so a long
     * stroke is split into chunks. Observers draw locally but send nothing.
     */
    @Override
    public void onTouch(float x, float y, int action) {
        if (!observerMode) {
            ClassRoom.draw_data_signal.draw_point.DrawPointBuilder draw_point = ClassRoom.draw_data_signal.draw_point.newBuilder();
            // 0 = stroke start, 1 = move, 2 = stroke end
            switch (action) {
                case 0:
                    draw_point.setStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_start);
                    break;
                case 1:
                    draw_point.setStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_move);
                    break;
                case 2:
                    draw_point.setStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_end);
                    break;
            }
            // Coordinates travel as decimal strings holding fractions of the board; e.g. x = 583
            // on a 1166 px board is sent as 0.5.
            draw_point.setX(String.valueOf(x / boardWidth));
            draw_point.setY(String.valueOf(y / boardHeight));
            AppLog.logInfo("width:" + draw_point.getX() + " height:" + draw_point.getY());
            // A stroke start drops any unsent points left from the previous stroke.
            if (action == 0) {
                pendingDrawPoints.clear();
            }
            pendingDrawPoints.add(draw_point);
            // The 101st buffered point triggers a send, so a chunk holds up to 101 points and the
            // next chunk starts with move points.
            if (action == 2 || pendingDrawPoints.size() > 100) {
                RoomMessage.RoomMessageBuilder roomMessage = RoomMessage.newBuilder();
                roomMessage.setSignalType(ClassRoom.eSignalType.e_white_board_draw);
                ClassRoom.draw_data_signal.DrawDataSignalBuilder builder = ClassRoom.draw_data_signal.newBuilder();
                for (int p = 0; p < pendingDrawPoints.size(); p++) {
                    builder.addPoints((ClassRoom.draw_data_signal.draw_point.DrawPointBuilder) pendingDrawPoints.get(p));
                }
                TitleContentMessage.TitleContentMessageBuilder titleContentMessageBuilder = TitleContentMessage.newBuilder();
                titleContentMessageBuilder.setTitle(studentId);
                builder.setImageInfo(titleContentMessageBuilder);
                // layer carries the pen size and name the hex colour; receivers divide layer by 3.
                builder.setLayer(board_student.getPenSize());
                builder.setName(penColorHex);
                roomMessage.setDrawDataSignal(builder);
                roomMessage.setDescription(studentId);
                roomMessage.setSourceId(String.valueOf(System.currentTimeMillis()));
                byte[] bytes = roomMessage.build().toByteArray();

                BoardChannel.SingletonHolder.INSTANCE.send(bytes);
                // The buffer is emptied after each send so no point is sent twice.
                pendingDrawPoints.clear();
            }
        }
    }

    /**
     * @param fromLessonStep 是否来自于课程步骤切换
     */
    public void handleMediaSignal(Object signal, boolean fromLessonStep) {
        // Accepts a ClassRoomEvent.MediaMessage from a state snapshot, using its position, or a
        // MediaCommand, using its duration as the position; any other object gives action 0 and
        // position 0. Numbers matching no eMediaAction become UNRECOGNIZED's number. Positions are
        // in seconds, so every seek multiplies by 1000.
        int action = 0;
        int position;
        if (signal instanceof ClassRoomEvent.MediaMessage) {
            ClassRoomEvent.MediaMessage mediaMessage = (ClassRoomEvent.MediaMessage) signal;
            position = mediaMessage.position;
            ClassRoom.eMediaAction mediaAction = ClassRoom.eMediaAction.forNumber(mediaMessage.mediaAction);
            action = (mediaAction == null ? ClassRoom.eMediaAction.UNRECOGNIZED : mediaAction).getNumber();
        } else {
            position = 0;
        }
        if (signal instanceof MediaCommand) {
            MediaCommand mediaCommand = (MediaCommand) signal;
            position = mediaCommand.duration;
            ClassRoom.eMediaAction eMediaAction3 = ClassRoom.eMediaAction.forNumber(mediaCommand.action);
            action = (eMediaAction3 == null ? ClassRoom.eMediaAction.UNRECOGNIZED : eMediaAction3).getNumber();
        }
        // Play from the beginning or from the current point: a completed video is replayed;
        // otherwise the cover is hidden, playback starts and a new OmoPlayerStateListener is
        // installed.
        if (action == ClassRoom.eMediaAction.e_play_from_begin.getNumber() ||
                action == ClassRoom.eMediaAction.e_play_from_current.getNumber()) {
            ((OmoClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓视频播放，事件类型：" + (action == ClassRoom.eMediaAction.e_play_from_begin.getNumber() ? "从头播放" : "暂停后播放"));
            // 5 = playback completed
            if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                videoView.replay(true);
                iv_video_pic.setVisibility(View.GONE);
            } else {
                iv_video_pic.setVisibility(View.GONE);
                videoView.start();
                videoView.setOnStateChangeListener(new OmoPlayerStateListener(this));
            }
            if (isFinishing() || videoView == null) {
                return;
            }
            // During a scene restore the seek waits 500 ms for playback to start; e.g. position 42
            // seeks to 42000 ms.
            if (fromLessonStep) {
                final int finalPosition = position;
                videoView.postDelayed(() -> videoView.seekTo(finalPosition * 1000), 500L);
                return;
            }
            // 4 = paused
            if (!videoView.isPlaying() && videoView.getCurrentPlayState() != VideoView.STATE_PAUSED) {
                if (position == 0) {
                    return;
                }
                final int finalPosition1 = position;
                videoView.postDelayed(() -> videoView.seekTo(finalPosition1 * 1000), 500L);
                return;
            }
        } else {
            // Pause returns without seeking.
            if (action == ClassRoom.eMediaAction.e_pause.getNumber()) {
                ((OmoClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "视频暂停");
                videoView.pause();
                return;
            }
            // Only e_seek continues past here; stop and every other action return.
            if (action == ClassRoom.eMediaAction.e_stop.getNumber() || action != ClassRoom.eMediaAction.e_seek.getNumber()) {
                return;
            }
            // 0 = idle
            if (videoView.getCurrentPlayState() == VideoView.STATE_IDLE) {
                videoView.start();
                videoView.postDelayed(() -> videoView.pause(), 500L);
                iv_video_pic.setVisibility(View.GONE);
                int finalPosition2 = position;
                iv_video_pic.postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (videoView != null) {
                        videoView.seekTo(finalPosition2 * 1000);
                    }
                }, 500L);
                return;
            }
        }
        // Reached by a play command on a playing player and by a seek on a player that is not
        // idle; seeks straight to the position.
        videoView.seekTo(position * 1000);
    }

    /**
     * Configures the shared RTC manager for this class and starts it, binds the local camera
     * preview into seat 1 under loginId when observing or studentId otherwise, then registers this
     * screen as the board channel's listener before joining, so messages arriving right after the
     * join reach onMessage.
     */
    public final void enterRoom() {
        AppLog.logInfo("start-enterRoom");
        RtcManager rtcManager = RtcManager.SingletonHolder.instance;
        rtcManager.localUserId = studentId;
        rtcManager.classRoomId = classId;
        rtcManager.roomId = roomId;
        rtcManager.isObserver = observerMode;
        rtcManager.observerId = loginId;
        rtcManager.callback = this;
        // The engine type comes from the class's room type; a channel-change signal can swap it
        // later.
        rtcManager.setEngineType(classRoomStatus.roomType);
        RtcManager.SingletonHolder.instance.initEngine(this);
        RtcManager.SingletonHolder.instance.bindVideoView(fl_student1, RtcManager.SingletonHolder.instance.createLocalPreview(), observerMode ? loginId : studentId);
        BoardChannel.SingletonHolder.INSTANCE.messageListener = this;
        BoardChannel.SingletonHolder.INSTANCE.join(roomId, loginId);
    }

    /**
     * Joins once the Agora token is stored and every permission is granted (EnterRoomCallback).
     */
    public final void joinRoom() {
        enterRoom();
    }

    /**
     * Asks only for the permissions that are still missing. Returns true when all four are already
     * granted; otherwise the answer arrives in onRequestPermissionsResult.
     */
    public final boolean checkPermissions() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Requests only the missing permissions under REQUESTCODE_PERMISSIONS; e.g. with both
        // storage permissions granted, the prompt asks for camera and microphone, and
        // onRequestPermissionsResult compares 2 grants with 2 requested.
        if (permissions.size() != 0) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUESTCODE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Leaves the RTC room, removes the board channel's group message listener and leaves its RTM
     * channel if one exists; onDestroy and the fatal branch of onError call it.
     */
    public final void leaveRoom() {
        RtcManager.SingletonHolder.instance.leaveRoom();
        BoardChannel boardChannel = BoardChannel.SingletonHolder.INSTANCE;
        V2TIMManager.getInstance().removeSimpleMsgListener(boardChannel.groupMsgListener);
        RtmChannel rtmChannel = boardChannel.rtmChannel;
        if (rtmChannel != null) {
            rtmChannel.leave(new ChannelLeaveCallback(boardChannel));
        }
    }

    /**
     * Entry point for opening a class; passing observerMode true opens the first student's seat
     * for watching. initData reads the two extras back.
     */
    public static void start(Context context, ClassRoomStatus classRoomStatus, boolean observerMode) {
        AppLog.logInfo(classRoomStatus.lessonId + "====" + classRoomStatus.roomId);
        context.startActivity(new Intent(context, OMOClassActivity.class).putExtra("homecourse", classRoomStatus).putExtra("observerstudent", observerMode));
    }

    /**
     * Plays a gif on a view in one of three ways: a SimpleDraweeView gets a Fresco controller that
     * auto-plays the URL, a view already holding a Glide GifDrawable has that drawable restarted
     * if it has stopped, without loading url, and any other view goes through loadGif. A null url
     * does nothing.
     */
    public void loadImage(String url, ImageView imageView) {
        if (url == null) return;
        if (imageView instanceof SimpleDraweeView){
            com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
            controller.setUri(Uri.parse(url));
            controller.setAutoPlayAnimations(true);
            com.facebook.drawee.controller.AbstractDraweeController mDraweeController = controller.build();
            ((SimpleDraweeView) imageView).setController(mDraweeController);
        }else if (imageView != null && imageView.getDrawable()!=null&&imageView.getDrawable() instanceof GifDrawable){
            GifDrawable gifDrawable = (GifDrawable) imageView.getDrawable();
            if (!gifDrawable.isRunning()){
                gifDrawable.start();
            }
        }else {
            loadGif(url,imageView);
        }
    }

    /**
     * 加载gif图
     */
    public void loadGif(String url,ImageView imageView){
        // Loads a generic Drawable and shows the result only when it is a GifDrawable, set to play
        // once; a still image leaves the view unchanged. Because it plays once, the restart branch
        // of loadImage can replay the same gif on later knocks.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = Glide.with(this).asDrawable();
        requestBuilder.load(url);
        requestBuilder.into(new com.bumptech.glide.request.target.CustomTarget<Drawable>(){
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                Drawable drawable = resource;
                if (drawable instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) drawable;
                    gifDrawable.setLoopCount(1);
                    imageView.setImageDrawable(drawable);
                    gifDrawable.start();
                }
            }

            // Nothing to release here: the view keeps its last frame when the request is cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
            }
        });
    }

    /**
     * Clears every registered board, plus board_student when observing since it is then outside
     * the map, resets both backgrounds to the first image material (type 0 with a URL) of
     * courseResource, and switches to the whiteboard display. courseResource has to be set before
     * this runs.
     */
    public void resetBoards() {
        for (DrawPenView board : drawPenViews.values()) {
            board.clear();
        }
        if (observerMode){
            board_student.clear();
        }
        iv_boarad_teacher_bg.setImageDrawable(null);
        iv_boarad_student_bg.setImageDrawable(null);
        List<String> courseList = new ArrayList<>();
        if (courseResource.fileList != null && courseResource.fileList.size() > 0) {
            for (CourseResourceMoude.FileList file : courseResource.fileList) {
                if (file.material != null && file.material.url != null && file.material.type == 0) {
                    courseList.add(file.material.url);
                }
            }
        }
        if (courseList.size() > 0) {
            loadThumbnailImage(iv_boarad_teacher_bg, courseList.get(0));
            loadThumbnailImage(iv_boarad_student_bg, courseList.get(0));
        }
        setDisplayMode(DISPALY_WHITEBOARD);
    }

    /**
     * Prepares a courseware video without starting it; playback begins when handleMediaSignal
     * receives a play command, and the cover stays visible until then.
     */
    public void playVideo(CourseResourceMoude.FileList fileList, String format) {
        String materialId = fileList.material.id;
        iv_video_pic.setVisibility(View.VISIBLE);
        // The same material still playing is left alone, so a repeated scene signal does not
        // restart it.
        if (currentMaterialId != null && currentMaterialId.equals(materialId) && videoView != null && videoView.isPlaying()) {
            return;
        }
        setDisplayMode(DISPALY_VIDEO);
        String videoNetUrl;
        // Prefers the downloaded copy lastResourceId/materialId.format, e.g. m9.mp4 in the class
        // folder, and falls back to the material URL.
        String videoUrl = ((OmoClassPresenter) presenter).lastResourceId + File.separator + materialId + "." + format;
        AppLog.logInfo("videoUrl=" + videoUrl);
        File videoFile = new File(videoUrl);
        if (videoFile.exists()) {
            videoView.setUrl(videoUrl);
        } else {
            videoNetUrl = fileList.material.url;
            AppLog.logInfo("videoNetUrl=" + videoNetUrl);
            videoView.setUrl(videoNetUrl);
        }
        currentMaterialId = materialId;
        VideoController controller = new VideoController(this);
        controller.init();
        // The cover is requested from the local path whether or not that file exists.
        loadFileImage(iv_video_pic, videoUrl, true);
    }

    /**
     * Shows the instrument panel and the other seats' instrument slots, loads the first score page
     * of currentInstrumentFile in RGB_565 with the score placeholder on error, and shows the knock
     * buttons for its setting: 1 shows the centre one, 2 the left and right; other settings leave
     * them as they are. A null argument does nothing.
     */
    public void showInstrument(CourseResourceMoude courseResourceMoude4) {
        if (courseResourceMoude4 == null) {
            return;
        }
        if (currentInstrumentFile != null) {
            if (currentInstrumentFile.scoreList != null && currentInstrumentFile.scoreList.size() > 0) {
                if (currentInstrumentFile.scoreList.get(0).url != null) {
                    com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) Glide.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565);
                    requestBuilder.load(currentInstrumentFile.scoreList.get(0).url);
                    ((com.bumptech.glide.RequestBuilder) requestBuilder.error(R.mipmap.ic_attend_musicscore)).into(iv_musical_instrument);
                }
            }
        }
        dp_musical_instrument.setVisibility(View.VISIBLE);
        fl_musical_instrument.setVisibility(View.VISIBLE);
        iv_music_student2.setVisibility(View.VISIBLE);
        iv_music_student3.setVisibility(View.VISIBLE);
        iv_music_student4.setVisibility(View.VISIBLE);
        iv_musicbg_student2.setVisibility(View.VISIBLE);
        iv_musicbg_student3.setVisibility(View.VISIBLE);
        iv_musicbg_student4.setVisibility(View.VISIBLE);
        if (currentInstrumentFile != null && currentInstrumentFile.instrument.setting == 1) {//单曲
            iv_musiclive_knock_center.setVisibility(View.VISIBLE);
            iv_musiclive_knock_left.setVisibility(View.GONE);
            iv_musiclive_knock_right.setVisibility(View.GONE);
        } else if (currentInstrumentFile != null && currentInstrumentFile.instrument.setting == 2) {//双曲
            iv_musiclive_knock_center.setVisibility(View.GONE);
            iv_musiclive_knock_left.setVisibility(View.VISIBLE);
            iv_musiclive_knock_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draw point builders of the current stroke chunk, stored as Object and cast back when onTouch
     * builds the message.
     */
    public List<Object> pendingDrawPoints = new ArrayList<>();
    /**
     * Maps keyed by participant id, filled in initData, except instrumentGifUrls, which
     * onInstrumentSignal fills when an instrument is confirmed and whose entries decide whether a
     * playing signal is animated.
     */
    public Map<String, ViewGroup> studentContainers = new HashMap<>();
    public Map<String, FrameLayout> studentFrameLayouts = new HashMap<>();
    public Map<String, String> instrumentGifUrls = new HashMap<>();
    public Map<String, ImageView> instrumentImageViews = new HashMap<>();
    public Map<String, View> markViews = new HashMap<>();
    public Map<String, DrawPenView> drawPenViews = new HashMap<>();
    public Map<String, ImageView> studentVideoViews = new HashMap<>();
    public Map<String,ImageView> netStatusViews = new HashMap<>();

    /**
     * The layout ids equal the resource types that scene signals pass straight to
     * setLiveLayoutMode: 0 stage gives FULL, 1 whiteboard ALL_VIDEO, 2 instrument ALL_MUSIC and 3
     * courseware ALL_OFF.
     */
    private static final int LIVE_LAYOUT_FULL = 0;
    private static final int LIVE_LAYOUT_ALL_VIDEO = 1;
    private static final int LIVE_LAYOUT_ALL_MUSIC = 2;
    private static final int LIVE_LAYOUT_ALL_OFF = 3;
    /**
     * Selected pen colour button; onClick deselects it before pointing it at the newly pressed
     * one.
     */
    public ImageView currentPenColorView;

    /**
     * Values of displayMode; the knock buttons compare displayMode with the literal 13, which is
     * DISPALY_LIVE_INSTRUMENT_PLAYING.
     */
    private static final int DISPALY_DOCUMENT = 0;
    private static final int DISPALY_VIDEO = 2;
    private static final int DISPALY_LIVE = 10;
    private static final int DISPALY_LIVE_INSTRUMENT_PLAYING = 13;
    private static final int DISPALY_LIVE_INSTRUMENT_SCORE = 14;
    private static final int DISPALY_WHITEBOARD = 15;

    /**
     * Receives every message from the board channel and moves the work to the UI thread because it
     * touches views. Whiteboard and stroke messages are handled even while finishing; every other
     * type is dispatched on the signal type's ordinal and ignored once the screen is finishing.
     */
    @Override
    public void onMessage(RoomMessage signal) {
        runOnUiThread(() -> {
            if (signal == null) return;
            int signalType = signal.getSignalType().getNumber();
            // Each message yields a draw type from its draw data signal, but only the stroke
            // branch uses it; unknown numbers become UNRECOGNIZED.
            ClassRoom.eDrawType drawType = ClassRoom.eDrawType.forNumber(signal.getDrawDataSignal().drawType);
            if (drawType == null) {
                drawType = ClassRoom.eDrawType.UNRECOGNIZED;
            }
            if (signalType == ClassRoom.eSignalType.e_white_board.getNumber()) {
                ClassRoom.class_white_draw_signal message1 = signal.getWhiteDrawSignal();
                ClassRoom.eDrawType whiteboardDrawType = ClassRoom.eDrawType.forNumber(message1.drawType);
                if (whiteboardDrawType == null) {
                    whiteboardDrawType = ClassRoom.eDrawType.UNRECOGNIZED;
                }

                // e_remote moves the public board area and currentBoard to the board of the
                // payload's id.
                if (message1.getAction() == ClassRoom.class_white_draw_signal.eAction.e_remote) {
                    switchBoardTo(message1.getPayload().title);
                } else if (message1.getAction() == ClassRoom.class_white_draw_signal.eAction.e_clean) {
                    // On e_clean a whiteboard target is looked up by the payload id and also
                    // becomes currentBoard; other draw types clear whatever currentBoard is, and
                    // nothing happens when it is null.
                    DrawPenView board;
                    if (whiteboardDrawType == ClassRoom.eDrawType.e_draw_white_board) {
                        if (!currentBoard.getTag().equals(message1.getPayload().title)) {
                            currentBoard = drawPenViews.get(message1.getPayload().title);
                        }
                        board = drawPenViews.get(message1.getPayload().title);
                    } else {
                        if (currentBoard == null)
                            return;
                        board = currentBoard;
                    }
                    board.clear();
                } else if (message1.getAction() == ClassRoom.class_white_draw_signal.eAction.e_clean_last) {
                    // e_clean_last picks its target by the same rules but undoes one step.
                    DrawPenView board;
                    if (whiteboardDrawType == ClassRoom.eDrawType.e_draw_white_board) {
                        if (!currentBoard.getTag().equals(message1.getPayload().title)) {
                            currentBoard = drawPenViews.get(message1.getPayload().title);
                        }
                        board = currentBoard;
                    } else {
                        if (currentBoard == null)
                            return;
                        board = currentBoard;
                    }
                    board.undo();
                }
            } else if (signalType == ClassRoom.eSignalType.e_white_board_draw.getNumber()) {
                // Picks the target board and its pixel size from the draw type: a known whiteboard
                // id moves currentBoard, while image and sheet-music strokes go to their overlays.
                // An unrecognised type keeps currentBoard and scales every point to 0.
                ClassRoom.draw_data_signal message1 = signal.getDrawDataSignal();
                int screenWidth;
                int screenHeight;
                if (drawType == ClassRoom.eDrawType.e_draw_white_board) {
                    if (!currentBoard.getTag().equals(message1.getImageInfo().title) && drawPenViews.containsKey(message1.getImageInfo().title)) {
                        currentBoard = drawPenViews.get(message1.getImageInfo().title);
                    }
                    screenWidth = boardWidth;
                    screenHeight = boardHeight;
                } else if (drawType == ClassRoom.eDrawType.e_draw_image) {
                    currentBoard = dp_media_course;
                    screenWidth = mediaWidth;
                    screenHeight = mediaHeight;
                } else if (drawType == ClassRoom.eDrawType.e_draw_sheet_music) {
                    currentBoard = dp_musical_instrument;
                    screenWidth = instrumentWidth;
                    screenHeight = instrumentHeight;
                } else {
                    screenWidth = 0;
                    screenHeight = 0;
                }
                if (currentBoard != null) {
                    //画笔颜色
                    if (message1.name != null) {
                        // name carries the sender's hex colour, as onTouch sends penColorHex.
                        currentBoard.setPenColor(message1.name);
                    }
                    //画笔尺寸大小
                    if (message1.layer != 0) {
                        // Integer division: layer 9 gives size 3, and a layer below 3 gives 0.
                        currentBoard.setMessagePenSize(message1.layer / 3);
                    }
                    //绘制点信息
                    for (int idx = 0; idx < message1.points.size(); idx++) {
                        ClassRoom.draw_data_signal.draw_point point = message1.points.get(idx);
                        if (currentBoard != null&&point!=null) {
                            // Fractions become pixels of the target area; e.g. 0.5 on a 1166 px
                            // wide board gives x = 583.
                            int x = (int) (Double.valueOf(point.x) * screenWidth);
                            int y = (int) (Double.valueOf(point.y) * screenHeight);
                            long downTime = SystemClock.uptimeMillis();
                            long eventTime = SystemClock.uptimeMillis() + 100;
                            int metaState = 0;
                            // Step 1 becomes ACTION_DOWN, 3 ACTION_UP and anything else
                            // ACTION_MOVE; each point is replayed as a synthetic MotionEvent with
                            // a fresh timestamp.
                            int step = point.getStep().getNumber() == 1 ? MotionEvent.ACTION_DOWN :
                                    point.getStep().getNumber() == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                            MotionEvent motionEvent = MotionEvent.obtain(
                                    downTime,
                                    eventTime,
                                    step,
                                    x,
                                    y,
                                    metaState
                            );
                            currentBoard.handleMessageTouch(motionEvent);
                        }
                    }
                }
            } else if (!isFinishing()) {
                // The cases are ordinals of the signal type enum, not the getNumber() values
                // compared above.
                switch (signal.getSignalType().ordinal()) {
                    case 2: {//教室信号
                        ClassRoom.class_room_signal classRoomSignal = signal.getRoomSignal();
                        // End of class: deletes the downloaded package and resource folder, shows
                        // the loading dialog, tells other screens to refresh through RxBus, and
                        // finishes after 3 seconds.
                        if (classRoomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_end.getNumber()) {
                            //清除资源文件
                            OmoClassPresenter endPresenter = (OmoClassPresenter) presenter;
                            String zipPath = zipUrl;
                            String resourceDirName = roomClassId;
                            // URLs of 36 characters or fewer delete nothing; e.g. a 100-character
                            // URL gives substring(64, 96), the 32 characters before the last four.
                            if (!TextUtils.isEmpty(zipPath) && zipPath.length() > 36) {
                                // the package name is the last 36 characters of the url without its ".zip"
                                String zipName = zipPath.trim().substring(zipPath.length() - 36, zipPath.length() - 4);
                                File externalFilesDir = endPresenter.value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                // The Downloads folder is created if it is missing before the
                                // deletes.
                                if (!externalFilesDir.exists()) {
                                    externalFilesDir.mkdirs();
                                }
                                new File(externalFilesDir + File.separator + zipName + ".zip").delete();
                                com.blankj.utilcode.util.FileUtils.delete(new File(externalFilesDir + File.separator + resourceDirName));
                            }

                            if (roomDialog == null) {
                                roomDialog = new LoadDialog(this, R.style.CustomDialog);
                            }
                            roomDialog.show();
                            //刷新课程列表
                            RxBus.getInstance().subject.onNext("classcourserefresh");
                            RxBus.getInstance().subject.onNext("homelistrefresh");
                            mediacourse_view.postDelayed(() -> {
                                roomDialog.dismiss();
                                finish();
                            }, 3000L);
                            ((OmoClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓结束上课");
                        } else if (classRoomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_change.getNumber()) {
                            // Scene change: stops the player, looks up the new resource by content
                            // id (an unknown id ends handling without feedback), sets the live
                            // layout from its type and shows the music label if any file is an
                            // mp3.
                            if (videoView != null) {
                                videoView.pause();
                                videoView.release();
                            }

                            courseResource = ((OmoClassPresenter) presenter).findResourceById(classRoomSignal.content);
                            if (courseResource == null)
                                return;
                            setLiveLayoutMode(courseResource.type);
                            tv_music_name.setVisibility(View.GONE);
                            attend_music.setVisibility(View.GONE);
                            for (CourseResourceMoude.FileList file : courseResource.fileList) {
                                if (file.material.format != null && file.material.format.equals("mp3")) {
                                    tv_music_name.setVisibility(View.VISIBLE);
                                    attend_music.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                            String sceneName;
                            // Type 0, the stage, shows the live tiles and nothing else.
                            if (courseResource.type == 0) { //舞台
                                setDisplayMode(DISPALY_LIVE);
                                sceneName = "舞台";
                            } else if (courseResource.type == 1) { //白板
                                // Whiteboard: the public area returns to the teacher's board, then
                                // resetBoards clears every board and reloads the first image
                                // background.
                                switchBoardTo(teacherId);
                                iv_boarad_teacher_bg.setImageDrawable(null);
                                iv_boarad_student_bg.setImageDrawable(null);
                                resetBoards();
                                sceneName = "白板";
                            } else if (courseResource.type == 2) { //乐器
                                // Instrument: clears the score overlay and every instrument icon
                                // and shows the score panel; the knock buttons stay hidden until a
                                // confirmation.
                                dp_musical_instrument.clear();
                                iv_musiclive_click.setImageDrawable(null);
                                for (ImageView imageView : instrumentImageViews.values()) {
                                    imageView.setImageDrawable(null);
                                }
                                setDisplayMode(DISPALY_LIVE_INSTRUMENT_SCORE);
                                sceneName = "乐器";
                            } else if (courseResource.type == 3) { //课件
                                // Courseware: an mp4 takes priority, the last one winning when
                                // there are several, mp3 files are skipped, and images go to the
                                // pager only when there is no video. format holds the last image's
                                // format.
                                dp_media_course.clear();
                                List<CourseResourceMoude.FileList> fileList = new ArrayList<>();
                                boolean hasVideo = false;
                                CourseResourceMoude.FileList videoFile = null;
                                String format = null;
                                for (CourseResourceMoude.FileList file : courseResource.fileList) {
                                    if (file.material.format == null) continue;
                                    if (file.material.format.equals("mp4")) {
                                        hasVideo = true;
                                        videoFile = file;
                                    } else if (file.material.format.equals("mp3")) {
                                        continue;
                                    } else if (file.material.format.equals("png") || file.material.format.equals("jpg") || file.material.format.equals("jpeg")) {
                                        fileList.add(file);
                                        format = file.material.format;
                                    }
                                }
                                if (hasVideo && videoFile != null) {//包含视频
                                    playVideo(videoFile, "mp4");
                                } else if (!TextUtils.isEmpty(format) && (format.equals("png") || format.equals("jpg") || format.equals("jpeg"))) {//课件
                                    setDisplayMode(DISPALY_DOCUMENT);
                                    initPicAdapter(fileList);
                                }
                                sceneName = "课件";
                            } else {
                                sceneName = "";
                            }
                            ((OmoClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓场景切换：" + sceneName);
                        } else if (classRoomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_stage.getNumber()) { //舞台
                            // Stage signal: stops the player and returns to the live display and
                            // the full layout.
                            if (videoView != null) {
                                videoView.pause();
                                videoView.release();
                            }
                            setDisplayMode(DISPALY_LIVE);
                            setLiveLayoutMode(0);
                            ((OmoClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓舞台模式");
                        } else if (classRoomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_channle_change.getNumber()) { //切换信道
                            // Channel switch: the RTC engine is torn down and rebuilt only when
                            // the requested engine type differs; the local preview is then rebound
                            // into seat 1 and a wait message shown.
                            boolean channelChange = false;
                            RtcManager rtcManager = RtcManager.SingletonHolder.instance;
                            ClassRoom.eChannleAction action = ClassRoom.eChannleAction.forNumber(classRoomSignal.channel);
                            int channel = (action == null ? ClassRoom.eChannleAction.UNRECOGNIZED : action).getNumber();
                            if (rtcManager.engineType != channel) {
                                rtcManager.remoteUsers.clear();
                                rtcManager.leaveRoom();
                                rtcManager.engineType = channel;
                                rtcManager.initEngine(rtcManager.activity);
                                channelChange = true;
                            }
                            if (channelChange) {//重新绑定运行窗口
                                RtcManager.SingletonHolder.instance.bindVideoView(fl_student1, RtcManager.SingletonHolder.instance.createLocalPreview(), observerMode ? loginId : studentId);
                                showToastById(R.string.liveline_change_wait);
                            }
                            ((OmoClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓切换线路");
                        }
                        break;
                    }
                    case 6: //媒体信号，负责视频播放的控制
                        // Media control from the teacher, applied as a live command rather than a
                        // scene restore.
                        handleMediaSignal(signal.getSessionSignal(), false);
                        break;
                    case 7: {//乐器信息
                        // Each entry maps a user id to an instrument id.
                        for (Map.Entry<String, String> kv : Collections.unmodifiableMap(signal.getUserSignal().params).entrySet()) {
                            onInstrumentSignal(kv.getKey(), kv.getValue(), signal.getUserSignal().getAction().getNumber());
                        }
                        //老师下发乐器确认
                        if (signal.getUserSignal().getAction().getNumber() == ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber()) {
                            // The guard matters because calling setLiveLayoutMode(2) while already
                            // in mode 2 takes its same-mode branch, which hides the knock buttons
                            // and clears every instrument icon.
                            if (liveLayoutMode != 2) {
                                setLiveLayoutMode(2);
                            }
                            setDisplayMode(DISPALY_LIVE_INSTRUMENT_PLAYING);
                            showInstrument(courseResource);
                        }
                        break;
                    }
                    case 8: {//静音
                        // Mute: each item naming studentId, which is the observed student when
                        // observing, mutes or unmutes the local microphone according to the
                        // action.
                        ClassRoom.class_live_signal liveSignal = signal.getLiveSignal();
                        ((OmoClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓静音模式：" + (liveSignal.getAction() == ClassRoom.class_live_signal.eLiveAction.e_mute ? "静音" : "解除静音"));
                        Iterator<TitleContentMessage> iterator = liveSignal.items.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().title.equals(studentId)) {
                                RtcManager.SingletonHolder.instance.muteLocalAudio(liveSignal.getAction() == ClassRoom.class_live_signal.eLiveAction.e_mute);
                            }
                        }
                        break;
                    }
                    case 9: {//一些状态信息
                        // Full state snapshot, applied only when addressed to this client: loginId
                        // when observing, studentId otherwise. It rebuilds the scene from the
                        // resource id in the label, and an unknown id ends handling.
                        ClassRoomEvent stateSignal = signal.getStateSignal();
                        if (observerMode && stateSignal.getExtra().title.equals(loginId) ||
                                !observerMode && stateSignal.getExtra().title.equals(studentId)) {
                            courseResource = ((OmoClassPresenter) presenter).findResourceById(stateSignal.label);
                            if (courseResource == null)
                                return;
                            setLiveLayoutMode(courseResource.type);
                            switch (courseResource.type) {
                                case 0: {//视频
                                    // Stage: the music label is shown when the last mp3 has a
                                    // non-empty name.
                                    setDisplayMode(DISPALY_LIVE);
                                    List<CourseResourceMoude.FileList> fileList1 = courseResource.fileList;
                                    String musicName = null;
                                    if (fileList1 != null && fileList1.size() > 0) {
                                        for (CourseResourceMoude.FileList file : courseResource.fileList) {
                                            if (file != null && file.material.format != null && file.material.format.equals("mp3")) {
                                                musicName = file.material.name;
                                            }
                                        }
                                    }
                                    if (!TextUtils.isEmpty(musicName)) {
                                        tv_music_name.setVisibility(View.VISIBLE);
                                        attend_music.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                }
                                case 1: {//白板
                                    // Whiteboard: after the reset the background becomes the image
                                    // material at the snapshot's page index, e.g. page 2 needs at
                                    // least three image materials; then the public area shows the
                                    // board of the id in the text item.
                                    resetBoards();
                                    int p = stateSignal.getDraw().pageIndex; //页数
                                    //获取物料
                                    List<CourseResourceMoude.FileList> fileList = courseResource.fileList;
                                    List<String> courseList2 = new ArrayList<>();
                                    for (CourseResourceMoude.FileList file : fileList) {
                                        if (file.material != null && file.material.url != null && file.material.type == 0) {
                                            courseList2.add(file.material.url);
                                        }
                                    }
                                    if (courseList2.size() > p) {
                                        loadThumbnailImage(iv_boarad_teacher_bg, courseList2.get(p));
                                        loadThumbnailImage(iv_boarad_student_bg, courseList2.get(p));
                                    }
                                    switchBoardTo(stateSignal.getText().title);
                                    break;
                                }
                                case 2: {
                                    // Instrument: shows the score; if the snapshot's action is a
                                    // confirmation, each assignment is replayed through
                                    // onInstrumentSignal, studentId's own file is taken, and
                                    // playing mode and the instrument are shown. The snapshot's
                                    // score page is then loaded when it is in range.
                                    ClassRoomEvent.InstrumentMessage instrument = stateSignal.getInstrument();
                                    setDisplayMode(DISPALY_LIVE_INSTRUMENT_SCORE);
                                    ClassRoom.eInstrumentAction instrumentAction = ClassRoom.eInstrumentAction.forNumber(instrument.action);
                                    if ((instrumentAction == null ? ClassRoom.eInstrumentAction.UNRECOGNIZED : instrumentAction) == ClassRoom.eInstrumentAction.e_distribute_confirm) {
                                        for (Map.Entry<String, String> kv : Collections.unmodifiableMap(instrument.values).entrySet()) {
                                            onInstrumentSignal(kv.getKey(), kv.getValue(), ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber());
                                            if (kv.getKey().equals(studentId)){
                                                currentInstrumentFile = ((OmoClassPresenter) presenter).findFileById(courseResource,kv.getValue());
                                            }
                                        }

                                        //如果 乐器确认
                                        if (currentInstrumentFile!=null){
                                            setDisplayMode(DISPALY_LIVE_INSTRUMENT_PLAYING);
                                            showInstrument(courseResource);
                                        }
                                    }
                                    int curPage = stateSignal.getDraw().pageIndex; //页数
                                    if (currentInstrumentFile != null) {
                                        if (currentInstrumentFile.scoreList != null && currentInstrumentFile.scoreList.size() > 0) {
                                            if (currentInstrumentFile.scoreList.size() > curPage && currentInstrumentFile.scoreList.get(curPage).url != null) {
                                                com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) Glide.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565);
                                                requestBuilder.load(currentInstrumentFile.scoreList.get(curPage).url);
                                                ((com.bumptech.glide.RequestBuilder) requestBuilder.error(R.mipmap.ic_attend_musicscore)).into(iv_musical_instrument);
                                            }
                                        }
                                    }
                                    break;
                                }
                                case 3: { //课件切换
                                    // Courseware: as in the scene change, but the mp3 label is
                                    // checked too and the state is restored after 500 ms: the
                                    // video seeks to the snapshot position through
                                    // handleMediaSignal with fromLessonStep true, or the pager
                                    // moves to the snapshot page.
                                    List<CourseResourceMoude.FileList> fileList3 = courseResource.fileList;
                                    boolean HasVideo = false;
                                    boolean HasMp3 = false;
                                    CourseResourceMoude.FileList videoFile = null;
                                    CourseResourceMoude.FileList mp3File = null;
                                    List<CourseResourceMoude.FileList> fileList = new ArrayList<>();
                                    String format = null;
                                    for (CourseResourceMoude.FileList file : fileList3) {
                                        if (file.material.format.equals("mp4")) {
                                            HasVideo = true;
                                            videoFile = file;
                                        } else if (file.material.format.equals("mp3")) {
                                            HasMp3 = true;
                                            mp3File = file;
                                        } else if (file.material.format.equals("png") || file.material.format.equals("jpg") || file.material.format.equals("jpeg")) {
                                            fileList.add(file);
                                            format = file.material.format;
                                        }
                                    }
                                    if (HasMp3) {
                                        if (mp3File != null && !TextUtils.isEmpty(mp3File.material.name)) {
                                            tv_music_name.setVisibility(View.VISIBLE);
                                            attend_music.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if (HasVideo && videoFile != null) {//包含视频
                                        playVideo(videoFile, "mp4");
                                        tv_music_name.postDelayed(() -> {
                                            handleMediaSignal(stateSignal.getMedia(), true);
                                        }, 500L);
                                    } else if (!HasVideo && !TextUtils.isEmpty(format) && (format.equals("png") || format.equals("jpg") || format.equals("jpeg"))) {//课件
                                        setDisplayMode(DISPALY_DOCUMENT);
                                        initPicAdapter(fileList);
                                        viewPager.postDelayed(() -> {
                                            viewPager.setCurrentItem(stateSignal.getDraw().pageIndex);
                                        }, 500L);
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    case 10: {//手势指令
                        // Page change from the teacher: for the whiteboard the count is the page
                        // index, all six boards are cleared and both backgrounds switch to that
                        // image; image courseware clears the overlay and pages the pager; sheet
                        // music clears the overlay and loads that score page when it exists.
                        DrawCommand gestureSignal = signal.getGestureSignal();
                        if (gestureSignal.getDrawType() == ClassRoom.eDrawType.e_draw_white_board) {
                            int curPage = gestureSignal.count; //页数
                            //获取物料
                            List<CourseResourceMoude.FileList> fileList1 = courseResource.fileList;
                            if (fileList1 != null && fileList1.size() > 0) {
                                //清除白板
                                db_teacher.clear();
                                db_student1.clear();
                                db_student2.clear();
                                db_student3.clear();
                                db_student_ob.clear();
                                board_student.clear();

                                //切换当前课件
                                List<String> courseList2 = new ArrayList<>();
                                for (CourseResourceMoude.FileList file : courseResource.fileList) {
                                    if (file.material != null && file.material.url != null && file.material.type == 0) {
                                        courseList2.add(file.material.url);
                                    }
                                }
                                if (courseList2.size() > curPage) {
                                    loadThumbnailImage(iv_boarad_teacher_bg, courseList2.get(curPage));
                                    loadThumbnailImage(iv_boarad_student_bg, courseList2.get(curPage));
                                }
                            }
                        } else if (gestureSignal.getDrawType() == ClassRoom.eDrawType.e_draw_image) {  //课件
                            dp_media_course.clear();
                            DrawCommand drawCommand = signal.getGestureSignal();
                            viewPager.setCurrentItem(drawCommand.count);
                        } else if (gestureSignal.getDrawType() == ClassRoom.eDrawType.e_draw_sheet_music) {  //乐谱
                            int curPage = gestureSignal.count;
                            if (currentInstrumentFile != null) {
                                if (currentInstrumentFile.scoreList != null && currentInstrumentFile.scoreList.size() > 0) {
                                    if (currentInstrumentFile.scoreList.size() > curPage && currentInstrumentFile.scoreList.get(curPage).url != null) {
                                        dp_musical_instrument.clear();
                                        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) Glide.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565);
                                        requestBuilder.load(currentInstrumentFile.scoreList.get(curPage).url);
                                        ((com.bumptech.glide.RequestBuilder) requestBuilder.error(R.mipmap.ic_attend_musicscore)).into(iv_musical_instrument);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 11: {//更新明星值
                        // Star award, applied when its action is e_star and the payload names this
                        // client: loginId when observing, studentId otherwise.
                        ClassRoom.class_data_update_signal classDataUpdateSignal = signal.getDataUpdateSignal();
                        ClassRoom.class_data_update_signal.eUpdateAction updateAction = ClassRoom.class_data_update_signal.eUpdateAction.forNumber(classDataUpdateSignal.updateAction);
                        if ((updateAction == null ? ClassRoom.class_data_update_signal.eUpdateAction.UNRECOGNIZED : updateAction) == ClassRoom.class_data_update_signal.eUpdateAction.e_star
                                && classDataUpdateSignal.getPayload().title.equals((observerMode ? loginId : studentId))) {
                            // Awards add 1 for type 1, 3 for types 2 and 3, and 5 for types 4 and
                            // 5, each also adding one to its gift counter. Counting stops once the
                            // total passes 100: e.g. 98 plus a type 4 gives 103, and later awards
                            // leave the numbers as they are.
                            if (starCount <= 100) {
                                switch (classDataUpdateSignal.getStarType().getNumber()) {
                                    case 1:
                                        starCount += 1;
                                        tv_star_value.setText("1");
                                        int flower = Integer.parseInt(tv_gift_flower.getText().toString());
                                        tv_gift_flower.setText(String.valueOf(flower + 1));
                                        break;
                                    case 2:
                                        starCount += 3;
                                        tv_star_value.setText("3");
                                        int mike = Integer.parseInt(tv_gift_mike.getText().toString());
                                        tv_gift_mike.setText(String.valueOf(mike + 1));
                                        break;
                                    case 3:
                                        starCount += 3;
                                        tv_star_value.setText("3");
                                        int crown = Integer.parseInt(tv_gift_crown.getText().toString());
                                        tv_gift_crown.setText(String.valueOf(crown + 1));
                                        break;
                                    case 4:
                                        starCount += 5;
                                        tv_star_value.setText("5");
                                        int car = Integer.parseInt(tv_gift_car.getText().toString());
                                        tv_gift_car.setText(String.valueOf(car + 1));
                                        break;
                                    case 5:
                                        starCount += 5;
                                        tv_star_value.setText("5");
                                        int plane = Integer.parseInt(tv_gift_plane.getText().toString());
                                        tv_gift_plane.setText(String.valueOf(plane + 1));
                                        break;

                                }
                                tv_star.setText(String.valueOf(starCount));
                            }

                            // The reward animation plays only for a participating student,
                            // choosing the Lottie file by star type; onAnimationUpdate hides it at
                            // the end of the loop.
                            if (classDataUpdateSignal.getPayload().title.equals(studentId) && !observerMode) {
                                //播放动画
                                switch (classDataUpdateSignal.getStarType().getNumber()) {
                                    case 1:
                                        lottie_view.setAnimation("animation_flower.json");
                                        break;
                                    case 2:
                                        lottie_view.setAnimation("animation_microphone.json");
                                        break;
                                    case 3:
                                        lottie_view.setAnimation("animation_crown.json");
                                        break;
                                    case 4:
                                        lottie_view.setAnimation("animation_car.json");
                                        break;
                                    case 5:
                                        lottie_view.setAnimation("animation_airplane.json");
                                        break;

                                }
                                lottie_view.setVisibility(View.VISIBLE);
                                rl_lottie_mask.setVisibility(View.VISIBLE);
                                lottie_view.playAnimation();
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Presenter that runs the network requests and resource lookups; the activity casts presenter
     * back to OmoClassPresenter wherever it needs them.
     */
    @Override
    public ApiRequester createPresenter() {
        return new OmoClassPresenter(this);
    }

    /**
     * The offscreen limit equals the page count so every page stays built and setCurrentItem jumps
     * show at once. Callers pass at least one image, which matters because ViewPager2 rejects a
     * limit of 0.
     */
    public void initPicAdapter(List<CourseResourceMoude.FileList> fileLists) {
        int size = fileLists.size();
        picAdapter = new OmoCoursePicAdapter(this, fileLists, ((OmoClassPresenter) presenter).lastResourceId);
        viewPager.setAdapter(picAdapter);
        viewPager.setOffscreenPageLimit(size);
    }

    /**
     * RTC callback for a remote video joining or leaving, handled on the UI thread. For a user
     * with a seat, the avatar is hidden and the container shown while the video is present, and
     * the video is bound into that user's frame on join. In observer mode any uid without a seat,
     * such as the observed student, is bound into fl_student1 and hides the observer avatar.
     */
    @Override
    public void notifyRemoteVideo(String uid, boolean joined) {
        runOnUiThread(() -> {
            if (!TextUtils.isEmpty(uid) && (studentVideoViews.containsKey(uid) || observerMode)) {
                if (observerMode && !studentVideoViews.containsKey(uid)) {
                    view_observer.setVisibility(joined ? View.GONE : View.VISIBLE);
                    if (joined) {
                        RtcManager.SingletonHolder.instance.bindVideoView(fl_student1, RtcManager.SingletonHolder.instance.getVideoView(uid), uid);
                    }
                } else {
                    studentVideoViews.get(uid).setVisibility(joined ? View.GONE : View.VISIBLE);
                    if (studentContainers.containsKey(uid)) {
                        studentContainers.get(uid).setVisibility(joined ? View.VISIBLE : View.GONE);
                    }
                    if (joined) {
                        RtcManager.SingletonHolder.instance.bindVideoView(studentFrameLayouts.get(uid), RtcManager.SingletonHolder.instance.getVideoView(uid), uid);
                    }
                }
            }
        });
    }

    /**
     * Linear search of the class's student list by id; returns null when no student matches.
     */
    public ClassRoomStatus.StudentList findStudentById(String id) {
        for (int i = 0; i < classRoomStatus.studentList.size(); i++) {
            if (classRoomStatus.studentList.get(i).id.equals(id)) {
                return classRoomStatus.studentList.get(i);
            }
        }
        return null;
    }

    /**
     * 切换当前白板
     */
    public void switchBoardTo(String title) {
        // An empty id is ignored. currentBoard follows any known id; the public area changes only
        // for the teacher's id, another student's id, or the observed student's id when observing,
        // and not when that board is already shown. A student's own id leaves the public area
        // alone because its board is the private one.
        if (TextUtils.isEmpty(title))
            return;
        if (!currentBoard.getTag().equals(title) && drawPenViews.containsKey(title)) {
            currentBoard = drawPenViews.get(title);
        }
        if (currentBoard == null)
            return;
        if (title.equals(teacherId)) {
            teacherBoard.setVisibility(View.GONE);
            teacherBoard = drawPenViews.get(title);
            teacherBoard.setVisibility(View.VISIBLE);
            tv_board_studentname.setText(classRoomStatus.teacherName);
        } else if (!title.equals(studentId) && !teacherBoard.getTag().equals(title) ||
                (title.equals(studentId) && observerMode && !teacherBoard.getTag().equals(title))) {
            teacherBoard.setVisibility(View.GONE);
            teacherBoard = drawPenViews.get(title);
            teacherBoard.setVisibility(View.VISIBLE);
            tv_board_studentname.setText(findStudentById(title).name);
        }
    }

    /**
     * With endless repeat the fraction reaches 1 at the end of each loop, so the animation and its
     * mask disappear after one play.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation.getAnimatedFraction() == 1.0f) {
            lottie_view.setVisibility(View.GONE);
            rl_lottie_mask.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one instrument action for user uid. Distribution hides the teacher's icon and clears
     * all icons; confirmation shows that user's instrument, records its gif and, for studentId,
     * also sets currentInstrumentFile and the play area; playing animates the user's icon.
     */
    public void onInstrumentSignal(String uid, String instrumentId, int type) {
        if (type == ClassRoom.eInstrumentAction.e_distribute.getNumber()) {
            //乐器下发
            iv_teacher_musicinstruments.setVisibility(View.GONE);
            for (ImageView instrumentIcon : instrumentImageViews.values()) {
                instrumentIcon.setImageDrawable(null);
            }
        } else if (type == ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber()) {
            //乐器确认
            CourseResourceMoude.FileList file = ((OmoClassPresenter) presenter).findFileById(courseResource, instrumentId);

            if (uid.equals(studentId)) {//自己的
                currentInstrumentFile = ((OmoClassPresenter) presenter).findFileById(courseResource, instrumentId);
            }
            if (file != null) {
                if (file.instrument != null) {
                    if (!TextUtils.isEmpty(file.instrument.png)) {
                        if (instrumentImageViews.containsKey(uid)) {
                            if (instrumentImageViews.get(uid) instanceof SimpleDraweeView){
                                // A SimpleDraweeView shows the gif; other views get the still png
                                // through Glide.
                                instrumentImageViews.get(uid).setImageURI(Uri.parse(file.instrument.gif));
                            }else {
                                com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) Glide.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565);
                                requestBuilder.load(file.instrument.png);
                                requestBuilder.into(instrumentImageViews.get(uid));
                            }
                        }
                    }
                    // The user's placeholder mark is hidden once an instrument is confirmed.
                    if (markViews.containsKey(uid)) {
                        markViews.get(uid).setVisibility(View.GONE);
                    }
                    if (uid.equals(studentId)) {
                        iv_musiclive_mark.setVisibility(View.GONE);
                        iv_musiclive_click.setImageURI(TextUtils.isEmpty(file.instrument.gif) ? null : Uri.parse(file.instrument.gif));
                    }
                    if (!TextUtils.isEmpty(file.instrument.gif)) {
                        instrumentGifUrls.put(uid, file.instrument.gif);
                    }
                }
            }
        } else if (type == ClassRoom.eInstrumentAction.e_playing.getNumber()) {//乐器弹奏
            // Playing animations show only for users with a confirmed gif and only in playing
            // mode. A student ignores its own knocks, which it has already animated locally.
            if (instrumentGifUrls.containsKey(uid) && displayMode == DISPALY_LIVE_INSTRUMENT_PLAYING) {
                if (uid.equals(studentId) && !observerMode) {
                    return;
                }
                loadImage(instrumentGifUrls.get(uid), instrumentImageViews.get(uid));
            }
        }
    }

    /**
     * RTC errors: the listed codes show a matching message, leave the room and close the screen;
     * any other code shows a generic message and keeps the class running.
     */
    @Override
    public void onError(int err, String msg) {
        runOnUiThread(() -> {
            int resId;
            switch (err) {
                case -3301:
                case -3308:
                case 0:
                case 1002:
                    resId = R.string.ERR_ROOM_ENTER_FAIL;
                    break;
                case -1317:
                case 9:
                    resId = R.string.ERR_MIC_NOT_AUTHORIZED;
                    break;
                case -1319:
                    resId = R.string.ERR_MIC_OCCUPY;
                    break;
                case -1314:
                    resId = R.string.ERR_CAMERA_NOT_AUTHORIZED;
                    break;
                case -1316:
                case 16:
                    resId = R.string.ERR_CAMERA_OCCUPY;
                    break;
                case 110:
                case 109:
                case 8:
                    resId = R.string.ERR_INVALID_TOKEN;
                    break;
                default:
                    showToastById(R.string.unknown_error_exception);
                    return;
            }
            showToastById(resId);
            leaveRoom();
            finish();
        });

    }

    /**
     * Back needs two presses within 2 seconds; e.g. presses at 0 ms and 1500 ms leave, while a
     * second press at 2500 ms shows the toast again. Volume keys step this screen's music and
     * voice-call levels between their floors (music 2, voice 1) and the stream maxima, and the key
     * still goes on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                return super.onKeyDown(keyCode, event);
            } else {
                showToast(getString(R.string.attendback_confirm));
                lastBackPressTime = System.currentTimeMillis();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (musicVolume < maxMusicVolume) {
                musicVolume++;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, AudioManager.FLAG_PLAY_SOUND);
            }
            if (voiceCallVolume < maxVoiceCallVolume) {
                voiceCallVolume++;
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, voiceCallVolume, AudioManager.FLAG_PLAY_SOUND);
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (musicVolume > 2) {
                musicVolume--;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, AudioManager.FLAG_PLAY_SOUND);
            }
            if (voiceCallVolume > 1) {
                voiceCallVolume--;
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, voiceCallVolume, AudioManager.FLAG_PLAY_SOUND);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Counts grants, then closes the screen with a specific message at the first denied camera,
     * microphone or storage permission. When every requested permission is granted, e.g. 3 of 3,
     * the room is entered; otherwise a general message is shown and the screen closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUESTCODE_PERMISSIONS) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    permissionGrantCount++;
                }
            }
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
                if (permission.equals(Manifest.permission.CAMERA)) {
                    showToastById(R.string.ERR_CAMERA_NOT_AUTHORIZED);
                    finish();
                    return;
                } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    showToastById(R.string.ERR_MIC_NOT_AUTHORIZED);
                    finish();
                    return;
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showToastById(R.string.ERR_EXTERNAL_STORAGE_NOT_AUTHORIZED);
                    finish();
                    return;
                }
            }
            if (permissionGrantCount == permissions.length) {
                enterRoom();
            } else {
                showToastById(R.string.rtc_permisson_error_tip);
                finish();
            }
            // Reset so the next result is counted from zero.
            permissionGrantCount = 0;
        }
    }

    /**
     * Restores immersive full-screen whenever the window regains focus, for instance after a
     * dialog or the permission prompt.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            int topFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(topFlags);
        }
    }

    /**
     * Switches the main panel; the current mode returns at once. Each mode sets the visibility of
     * the media, whiteboard and instrument panels and the knock row. The two instrument modes
     * differ only in whether the teacher's instrument icon shows, and both reset the score image
     * to the placeholder.
     */
    public void setDisplayMode(int mode) {
        if (displayMode == mode) return;
        displayMode = mode;
        switch (displayMode) {
            case DISPALY_DOCUMENT:
                fl_media_course.setVisibility(View.VISIBLE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                fl_musical_instrument.setVisibility(View.GONE);
                dp_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);

                videoView.setVisibility(View.GONE);
                iv_video_pic.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                break;
            case DISPALY_VIDEO:
                fl_media_course.setVisibility(View.VISIBLE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                fl_musical_instrument.setVisibility(View.GONE);
                dp_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);

                viewPager.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                iv_video_pic.setVisibility(View.VISIBLE);
                break;
            case DISPALY_LIVE:
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                fl_musical_instrument.setVisibility(View.GONE);
                dp_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                break;
            case DISPALY_LIVE_INSTRUMENT_PLAYING:
                iv_teacher_musicinstruments.setVisibility(View.VISIBLE);
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                iv_musical_instrument.setImageDrawable(getDrawable(R.mipmap.ic_attend_musicscore));
                fl_musical_instrument.setVisibility(View.VISIBLE);
                dp_musical_instrument.setVisibility(View.VISIBLE);
                rl_musiclive_knock.setVisibility(View.VISIBLE);
                break;
            case DISPALY_LIVE_INSTRUMENT_SCORE:
                iv_teacher_musicinstruments.setVisibility(View.GONE);
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                iv_musical_instrument.setImageDrawable(getDrawable(R.mipmap.ic_attend_musicscore));
                fl_musical_instrument.setVisibility(View.VISIBLE);
                dp_musical_instrument.setVisibility(View.VISIBLE);
                rl_musiclive_knock.setVisibility(View.VISIBLE);
                break;
            case DISPALY_WHITEBOARD:
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.VISIBLE);
                fl_private_whiteboard.setVisibility(View.VISIBLE);
                fl_musical_instrument.setVisibility(View.GONE);
                dp_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reports the message as class feedback, shows it and closes; calls made while already
     * finishing do nothing.
     */
    public void showErrorAndExit(@StringRes int messageId) {
        if (!isFinishing()) {
            ((OmoClassPresenter) presenter).submitFeedback(classId, "classRoomStep", getString(messageId));
            showToast(getString(messageId));
            finish();
        }
    }

    /**
     * Arranges the teacher and student tiles for a layout. Repeating the current layout changes no
     * sizes; for ALL_MUSIC it resets the instrument state instead, hiding knocks, showing marks
     * and clearing icons.
     */
    public void setLiveLayoutMode(int mode) {
        if (liveLayoutMode == mode) {
            if (liveLayoutMode == LIVE_LAYOUT_ALL_MUSIC) {
                iv_musiclive_knock_center.setVisibility(View.GONE);
                iv_musiclive_knock_left.setVisibility(View.GONE);
                iv_musiclive_knock_right.setVisibility(View.GONE);
                iv_musiclive_mark.setVisibility(View.VISIBLE);
                iv_musiclive_mark1.setVisibility(View.VISIBLE);
                iv_musiclive_mark2.setVisibility(View.VISIBLE);
                iv_musiclive_mark3.setVisibility(View.VISIBLE);
                iv_musiclive_mark4.setVisibility(View.VISIBLE);
                iv_music_student1.setImageResource(0);
                iv_music_student2.setImageResource(0);
                iv_music_student3.setImageResource(0);
                iv_music_student4.setImageResource(0);
                iv_musiclive_click.setImageResource(0);
                iv_teacher_musicinstruments.setImageResource(0);
            }
            return;
        }
        liveLayoutMode = mode;
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) ll_teacher.getLayoutParams();
        LinearLayout.LayoutParams layoutParam1 = (LinearLayout.LayoutParams) ll_student1.getLayoutParams();
        LinearLayout.LayoutParams layoutParam2 = (LinearLayout.LayoutParams) ll_student3.getLayoutParams();
        LinearLayout.LayoutParams layoutParam3 = (LinearLayout.LayoutParams) ll_student4.getLayoutParams();
        LinearLayout.LayoutParams layoutParam4 = (LinearLayout.LayoutParams) ll_student2.getLayoutParams();
        // The live rows sit in a ConstraintLayout, so their params are cast to its LayoutParams.
        ViewGroup.MarginLayoutParams layoutParam5 = (ConstraintLayout.LayoutParams) ll_teacher_liveview.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParam6 = (ConstraintLayout.LayoutParams) ll_student_liveview.getLayoutParams();
        RelativeLayout.LayoutParams layoutParam7 = (RelativeLayout.LayoutParams) tv_teacher.getLayoutParams();
        RelativeLayout.LayoutParams layoutParam8 = (RelativeLayout.LayoutParams) tv_sdname1.getLayoutParams();
        switch (mode) {
            case LIVE_LAYOUT_FULL: {
                // Full: the teacher tile and seat 1 are half the screen width less 14dp wide and
                // 76% of the class area tall, and seats 2 to 4 are 20% of the screen width; e.g. a
                // 2000 px screen gives 400 px side tiles.
                float A1 = ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp);
                layoutParam.width = layoutParam1.width = (ScreenUtils.getScreenWidth() - getDimensionSize(R.dimen.dimen_14dp)) / 2;
                layoutParam.height = layoutParam1.height = (int) (A1 * 0.76);
                int B = (int) (ScreenUtils.getScreenWidth() * 0.2);
                layoutParam3.width = layoutParam2.width = layoutParam4.width = B;
                layoutParam3.height = layoutParam2.height = layoutParam4.height = ViewGroup.LayoutParams.MATCH_PARENT;
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);
                ll_teacher_liveview.setOrientation(LinearLayout.HORIZONTAL);
                ll_student_liveview.setOrientation(LinearLayout.HORIZONTAL);

                layoutParam5.setMargins(0, getDimensionSize(R.dimen.dimen_4dp), 0, 0);
                ll_teacher_liveview.setGravity(Gravity.CENTER);
                layoutParam6.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                ll_student_liveview.setGravity(Gravity.CENTER);

                live_margin_view.setVisibility(View.VISIBLE);

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);

                layoutParam7.width = layoutParam8.width = getDimensionSize(R.dimen.dimen_58dp);
                layoutParam7.height = layoutParam8.height = getDimensionSize(R.dimen.dimen_15dp);
                layoutParam7.setMargins(getDimensionSize(R.dimen.dimen_5dp), getDimensionSize(R.dimen.dimen_5dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_7sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_7sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                layoutParam8.setMargins(getDimensionSize(R.dimen.dimen_5dp), getDimensionSize(R.dimen.dimen_5dp), 0, 0);

                ViewGroup.LayoutParams layoutParams = iv_live_mute1.getLayoutParams();
                layoutParams.width = layoutParams.height = getDimensionSize(R.dimen.dimen_22dp);
                break;
            }
            case LIVE_LAYOUT_ALL_VIDEO: {
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);
                live_margin_view.setVisibility(View.GONE);
                // All-video: every tile is 100dp wide and a fifth of the display height less 48dp
                // tall, stacked vertically; e.g. 1080 − 96 = 984 gives 196 px.
                int widthMax = getDimensionSize(R.dimen.dimen_100dp);
                layoutParam3.width = layoutParam2.width = layoutParam4.width = layoutParam1.width = layoutParam.width = widthMax;
                int height = (ScreenUtils.getDisplayHeight(this) - getDimensionSize(R.dimen.dimen_48dp)) / 5;
                layoutParam3.height = layoutParam2.height = layoutParam4.height = layoutParam1.height = layoutParam.height = height;
                layoutParam4.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                layoutParam2.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                layoutParam3.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                layoutParam1.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                layoutParam5.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);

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
                layoutParam6.setMargins(0, 0, 0,0);
                ll_student_liveview.setGravity(Gravity.LEFT);

                layoutParam7.width = layoutParam8.width = getDimensionSize(R.dimen.dimen_26dp);
                layoutParam7.height = layoutParam8.height = getDimensionSize(R.dimen.dimen_7dp);
                layoutParam7.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                layoutParam8.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));

                ViewGroup.LayoutParams layoutParams1 = iv_live_mute1.getLayoutParams();
                layoutParams1.width = layoutParams1.height = getDimensionSize(R.dimen.dimen_17dp);
                break;
            }
            case LIVE_LAYOUT_ALL_MUSIC: {
                // All-music: the same tile sizes as all-video, but instrument icons are cleared
                // and their slots shown, and every mark is shown while the knocks stay hidden
                // until a confirmation.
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
                iv_musiclive_mark.setVisibility(View.VISIBLE);
                iv_musiclive_mark1.setVisibility(View.VISIBLE);
                iv_musiclive_mark2.setVisibility(View.VISIBLE);
                iv_musiclive_mark3.setVisibility(View.VISIBLE);
                iv_musiclive_mark4.setVisibility(View.VISIBLE);
                live_margin_view.setVisibility(View.GONE);
                int width = getDimensionSize(R.dimen.dimen_100dp);
                layoutParam3.width = layoutParam2.width = layoutParam4.width = layoutParam1.width = layoutParam.width = width;
                int height = (ScreenUtils.getDisplayHeight(this) - getDimensionSize(R.dimen.dimen_48dp)) / 5;
                layoutParam3.height = layoutParam2.height = layoutParam4.height = layoutParam1.height = layoutParam.height = height;
                layoutParam4.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                layoutParam2.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                layoutParam3.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                layoutParam1.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                layoutParam5.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);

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
                layoutParam6.setMargins(0, 0, 0,0);
                ll_student_liveview.setGravity(Gravity.LEFT);

                layoutParam7.width = layoutParam8.width = getDimensionSize(R.dimen.dimen_26dp);
                layoutParam7.height = layoutParam8.height = getDimensionSize(R.dimen.dimen_7dp);
                layoutParam7.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                layoutParam8.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));

                ViewGroup.LayoutParams layoutParams1 = iv_live_mute1.getLayoutParams();
                layoutParams1.width = layoutParams1.height = getDimensionSize(R.dimen.dimen_17dp);
                break;
            }
            case LIVE_LAYOUT_ALL_OFF: {
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);
                live_margin_view.setVisibility(View.GONE);
                // All-off: 76% of the class area is the base; the teacher tile and seat 1 are 1.29
                // times it, halved, wide and half of it less 2dp tall. E.g. 984 px gives 747, so
                // 481 wide and 371 tall at 2 px per dp, while seats 2 to 4 take 20% of the screen
                // width.
                layoutParam1.setMargins(0, getDimensionSize(R.dimen.dimen_4dp), 0, 0);
                int screenWidth = (int) ((ScreenUtils.getDisplayHeight(this) - getDimensionSize(R.dimen.dimen_48dp)) * 0.76);
                int temp = (int) (ScreenUtils.getScreenWidth() * 0.2);
                layoutParam3.width = layoutParam2.width = layoutParam4.width = temp;
                layoutParam3.height = layoutParam2.height = layoutParam4.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParam4.setMargins(getDimensionSize(R.dimen.dimen_2dp), 0, getDimensionSize(R.dimen.dimen_2dp), 0);
                layoutParam2.setMargins(0, 0, getDimensionSize(R.dimen.dimen_2dp), 0);
                layoutParam3.setMargins(getDimensionSize(R.dimen.dimen_2dp), 0, 0, 0);
                layoutParam.width = layoutParam1.width = (int) (screenWidth * 1.29) / 2;
                layoutParam.height = layoutParam1.height = (screenWidth - getDimensionSize(R.dimen.dimen_2dp)) / 2;

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);
                //布局控制
                ll_teacher_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_student_liveview.setOrientation(LinearLayout.HORIZONTAL);
                // The teacher row keeps a right margin of a tenth of the screen width.
                layoutParam5.setMargins(0, getDimensionSize(R.dimen.dimen_4dp), ScreenUtils.getScreenWidth() / 10, 0);
                ll_teacher_liveview.setGravity(Gravity.LEFT);
                layoutParam6.setMargins(0, getDimensionSize(R.dimen.dimen_4dp),0, 0);
                ll_student_liveview.setGravity(Gravity.CENTER);

                layoutParam7.width = layoutParam8.width = getDimensionSize(R.dimen.dimen_36dp);
                layoutParam7.height = layoutParam8.height = getDimensionSize(R.dimen.dimen_12dp);
                layoutParam7.setMargins(getDimensionSize(R.dimen.dimen_3dp), getDimensionSize(R.dimen.dimen_3dp), 0, 0);
                layoutParam8.setMargins(getDimensionSize(R.dimen.dimen_3dp), getDimensionSize(R.dimen.dimen_3dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_6sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_6sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));

                ViewGroup.LayoutParams layoutParams1 = iv_live_mute1.getLayoutParams();
                layoutParams1.width = layoutParams1.height = getDimensionSize(R.dimen.dimen_17dp);
                break;
            }
        }
    }
}
