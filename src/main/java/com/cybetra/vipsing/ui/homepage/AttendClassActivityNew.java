/*
 * Runs the student side of a live class screen. It reads the room description passed to start and
 * maps every participant id to a video tile, a whiteboard, an instrument slot and a network icon.
 * It then asks the presenter for the course files, an RTC token and the star counts. When the
 * permission result is fully granted, enterRoom joins the RTC engine and the board message
 * channel. From then on, onMessage turns each incoming RoomMessage into scene changes, board
 * strokes, video commands, instrument plays, mute orders or reward animations, all on the UI
 * thread, while local strokes, undo, clear and instrument taps are encoded as RoomMessage bytes
 * and sent through the same channel. Two counters, currentMode for the tile layout and currentPage
 * for the content area, let applyLayoutMode and showCourseMode skip repeated requests, and
 * onDestroy releases the player and leaves both channels.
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
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import class_room.ClassRoom;

import classroom.messages.ClassRoomEvent;
import classroom.messages.DrawCommand;
import classroom.messages.InstrumentCommand;
import classroom.messages.MediaCommand;
import classroom.messages.RoomMessage;
import classroom.messages.TitleContentMessage;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.CoursePicAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import app.homepage.callback.HomePlayerStateListener;
import app.media.AppLog;
import app.media.RxBus;
import app.util.StringUtils;
import app.presenter.AttendClassCallback;
import app.presenter.AttendClassPresenter;
import app.presenter.ClassGiftCallback;
import app.presenter.CourseResourceCallback;
import app.common.core.board.BoardChannel;
import app.common.core.board.ChannelLeaveCallback;
import app.common.core.board.RtcManager;
import app.common.core.board.StreamInfo;
import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;
import app.ui.dialog.LoadDialog;
import app.ui.video.VideoController;

import io.agora.rtm.RtmChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements four callback interfaces. DrawPenView touches from board_student arrive at onTouch.
 * RtcManager room events arrive at notifyRemoteVideo and onError. Lottie frame updates arrive at
 * onAnimationUpdate. BoardChannel delivers decoded messages to onMessage. The bound view fields
 * below are filled by ButterKnife from activity_attendclass_new.
 */
public class AttendClassActivityNew extends BaseActivity implements DrawPenView.OnTouchBoardListener,
        RtcManager.RoomCallback, ValueAnimator.AnimatorUpdateListener, BoardChannel.MessageListener {
    /**
     * Room description from the launching intent. Its student list decides which ids get boards,
     * tiles, instrument slots and mute entries in initData.
     */
    public ClassRoomStatus classRoomStatus;
    /**
     * Currently highlighted pen-width and pen-colour buttons. onClick deselects the stored button
     * before selecting the new one, so the old highlight is cleared. initView starts them at
     * ivPen2 and ivPenBlack.
     */
    public ImageView selectedPenView;
    public ImageView selectedColorView;
    @BindView(R.id.ivPen0)
    public ImageView ivPen0;
    @BindView(R.id.ivPen1)
    public ImageView ivPen1;
    @BindView(R.id.ivPen2)
    public ImageView ivPen2;
    @BindView(R.id.ivPen3)
    public ImageView ivPen3;
    @BindView(R.id.ivPen4)
    public ImageView ivPen4;
    @BindView(R.id.ivPenBlack)
    public ImageView ivPenBlack;
    @BindView(R.id.ivPenRed)
    public ImageView ivPenRed;
    @BindView(R.id.ivPenOrange)
    public ImageView ivPenOrange;
    @BindView(R.id.ivPenGreen)
    public ImageView ivPenGreen;
    @BindView(R.id.ivPenBlue)
    public ImageView ivPenBlue;
    /**
     * Holds the three instrument tap buttons; showCourseMode makes it visible only for the
     * instrument pages 13 and 14.
     */
    @BindView(R.id.rl_musiclive_knock)
    public RelativeLayout rl_musiclive_knock;
    @BindView(R.id.iv_musiclive_knock_center)
    public ImageView iv_musiclive_knock_center;
    @BindView(R.id.iv_musiclive_knock_left)
    public ImageView iv_musiclive_knock_left;
    @BindView(R.id.iv_musiclive_knock_right)
    public ImageView iv_musiclive_knock_right;
    /**
     * Placeholder marks over the instrument slots. applyLayoutMode(2) shows them all;
     * handleInstrumentAction hides a user's mark once an instrument is confirmed for that user,
     * and hides this unsuffixed one for the own user.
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
    @BindView(R.id.ll_student_liveview)
    public LinearLayout ll_student_liveview;
    @BindView(R.id.ll_teacher_liveview)
    public LinearLayout ll_teacher_liveview;
    /**
     * Area holding board_student; showCourseMode shows it, together with the public board area,
     * only on page 15.
     */
    @BindView(R.id.fl_private_whiteboard)
    public RelativeLayout fl_private_whiteboard;
    @BindView(R.id.fl_public_whiteboard)
    public FrameLayout fl_public_whiteboard;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.fl_media_course)
    public FrameLayout fl_media_course;

    /**
     * Shared course video player; initData sets an IjkPlayer factory on it, and playVideo and
     * playVideoAction drive it from teacher messages.
     */
    @BindView(R.id.videoView)
    public VideoView videoView;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    @BindView(R.id.ll_teacher)
    public CornersRelativeLayout ll_teacher;
    @BindView(R.id.fl_teacher)
    public FrameLayout fl_teacher;

    /**
     * Per-tile remote audio toggles. onClick maps mute2 to mute4 onto liveMuteStates entries 0 to
     * 2, and maps mute1 onto the last entry.
     */
    @BindView(R.id.iv_live_mute1)
    public ImageView iv_live_mute1;
    @BindView(R.id.iv_live_mute2)
    public ImageView iv_live_mute2;
    @BindView(R.id.iv_live_mute3)
    public ImageView iv_live_mute3;
    @BindView(R.id.iv_live_mute4)
    public ImageView iv_live_mute4;
    @BindView(R.id.ll_student1)
    public CornersRelativeLayout ll_student1;
    @BindView(R.id.fl_student1)
    public FrameLayout fl_student1;
    @BindView(R.id.ll_student2)
    public CornersRelativeLayout ll_student2;
    @BindView(R.id.fl_student2)
    public FrameLayout fl_student2;
    @BindView(R.id.ll_student3)
    public CornersRelativeLayout ll_student3;
    @BindView(R.id.fl_student3)
    public FrameLayout fl_student3;
    @BindView(R.id.ll_student4)
    public CornersRelativeLayout ll_student4;
    @BindView(R.id.fl_student4)
    public FrameLayout fl_student4;
    @BindView(R.id.view_teacher)
    public ImageView view_teacher;
    @BindView(R.id.view_observer)
    public ImageView view_observer;
    @BindView(R.id.iv_teacher_musicinstruments)
    public ImageView iv_teacher_musicinstruments;
    @BindView(R.id.iv_musical_instrument)
    public ImageView iv_musical_instrument;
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
    @BindView(R.id.view_student2)
    public ImageView view_student2;
    @BindView(R.id.view_student3)
    public ImageView view_student3;
    @BindView(R.id.view_student4)
    public ImageView view_student4;
    /**
     * Read-only boards that mirror remote strokes: the teacher's board, up to three other
     * students' boards in list order, and, for observers, the watched student's board. initData
     * disables touch on each and tags it with its owner id.
     */
    @BindView(R.id.db_teacher)
    public DrawPenView db_teacher;
    @BindView(R.id.db_student1)
    public DrawPenView db_student1;
    @BindView(R.id.db_student2)
    public DrawPenView db_student2;
    @BindView(R.id.db_student3)
    public DrawPenView db_student3;
    @BindView(R.id.db_student_ob)
    public DrawPenView db_student_ob;

    /**
     * The board that feeds onTouch; it is the one the undo and clear buttons act on.
     */
    @BindView(R.id.board_student)
    public DrawPenView board_student;
    @BindView(R.id.iv_musiclive_click)
    public ImageView iv_musiclive_click;
    @BindView(R.id.mediacourse_view)
    public View mediacourse_view;
    @BindView(R.id.attend_music)
    public ImageView attend_music;
    @BindView(R.id.tv_music_name)
    public TextView tv_music_name;
    @BindView(R.id.iv_teacher_net)
    public ImageView iv_teacher_net;
    @BindView(R.id.iv_studnet_net1)
    public ImageView iv_studnet_net1;
    @BindView(R.id.iv_studnet_net2)
    public ImageView iv_studnet_net2;
    @BindView(R.id.iv_studnet_net3)
    public ImageView iv_studnet_net3;
    @BindView(R.id.iv_studnet_net4)
    public ImageView iv_studnet_net4;
    @BindView(R.id.iv_pen_color)
    public ImageView iv_pen_color;
    @BindView(R.id.ivPen)
    public ImageView ivPen;

    @BindView(R.id.iv_boarad_teacher_bg)
    public ImageView iv_boarad_teacher_bg;
    @BindView(R.id.iv_boarad_student_bg)
    public ImageView iv_boarad_student_bg;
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
    @BindView(R.id.tv_board_studentname)
    public TextView tv_board_studentname;
    /**
     * Shows the size of the last star award (1, 3 or 5), not the running total.
     */
    @BindView(R.id.tv_star_value)
    public TextView tv_star_value;
    @BindView(R.id.rl_lottie_mask)
    public RelativeLayout rl_lottie_mask;
    @BindView(R.id.lottie_view)
    public LottieAnimationView lottie_view;
    @BindView(R.id.live_margin_view)
    public View live_margin_view;
    @BindView(R.id.iv_board_retreat)
    public ImageView iv_board_retreat;
    @BindView(R.id.iv_board_clear)
    public ImageView iv_board_clear;
    @BindView(R.id.iv_gift_flower)
    public ImageView iv_gift_flower;
    @BindView(R.id.tv_gift_flower)
    public TextView tv_gift_flower;
    @BindView(R.id.iv_gift_mike)
    public ImageView iv_gift_mike;
    @BindView(R.id.tv_gift_mike)
    public TextView tv_gift_mike;
    @BindView(R.id.iv_gift_crown)
    public ImageView iv_gift_crown;
    @BindView(R.id.tv_gift_crown)
    public TextView tv_gift_crown;
    @BindView(R.id.iv_gift_car)
    public ImageView iv_gift_car;
    @BindView(R.id.tv_gift_car)
    public TextView tv_gift_car;
    @BindView(R.id.iv_gift_plane)
    public ImageView iv_gift_plane;
    @BindView(R.id.tv_gift_plane)
    public TextView tv_gift_plane;
    @BindView(R.id.live_video_window)
    public View live_video_window;
    @BindView(R.id.live_student_window)
    public View live_student_window;
    @BindView(R.id.live_music_window)
    public View live_music_window;
    /**
     * Id stored at login. For a normal student it equals userId. For an observer, userId becomes
     * the watched student while loginId stays the signed-in account, and loginId is then used for
     * the board channel, the local preview and state-sync matching.
     */
    public String loginId;
    public String userId;
    public String teacherId;
    public String lessonId;
    public String zipUrl;
    public String classFolderName;
    /**
     * Size of board_student in pixels, set in initView. Outgoing points are divided by these
     * values and incoming points are multiplied by them, so coordinates travel as fractions of the
     * board.
     */
    public int boardWidth, boardHeight;
    /**
     * Counts granted results within one onRequestPermissionsResult call. It is compared with the
     * number of permissions and then reset to zero.
     */
    public int permissionGrantedCount = 0;
    /**
     * Points of the stroke being drawn, held until onTouch sends them as one message. The entries
     * are DrawPointBuilder objects, and the send loop casts them back.
     */
    public List<Object> drawPointBuffer = new ArrayList<>();
    /**
     * Video tile containers and frames keyed by user id. The container's visibility follows the
     * video state in notifyRemoteVideo, and bindVideoView places the remote video into the frame.
     */
    public Map<String, ViewGroup> liveContainerMap = new HashMap<>();
    public Map<String, FrameLayout> liveFrameMap = new HashMap<>();
    /**
     * GIF URL of each user's confirmed instrument. handleInstrumentAction records it when an
     * instrument is confirmed and plays it on e_playing.
     */
    public Map<String, String> instrumentGifMap = new HashMap<>();
    /**
     * Instrument slot image per user: the teacher, the own user in slot 1, and the other students
     * in slots 2 to 4.
     */
    public Map<String, ImageView> instrumentImageMap = new HashMap<>();
    /**
     * Placeholder mark per user; it is hidden once that user's instrument is confirmed.
     */
    public Map<String, View> instrumentMarkMap = new HashMap<>();
    /**
     * Board that draws each user's strokes, looked up by the title carried in draw, undo and clear
     * messages. board_student is registered here only for a normal student.
     */
    public Map<String, DrawPenView> boardMap = new HashMap<>();
    /**
     * Avatar image per user, shown while no video is bound. It has entries for the teacher and the
     * other students, but not for the own user.
     */
    public Map<String, ImageView> studentViewMap = new HashMap<>();

    /**
     * Replaced with a new adapter every time setupCoursePics runs.
     */
    public CoursePicAdapter picAdapter;
    public String classId;
    public String roomId;
    /**
     * Created on the first class-end message and reused after that.
     */
    public LoadDialog loadingDialog2;
    /**
     * Board that receives incoming strokes, undo and clear. Message handlers repoint it to the
     * board tagged with the sender's id; it starts as board_student.
     */
    public DrawPenView currentBoard;
    /**
     * Read-only board now visible in the public area. switchBoard hides it before showing another
     * one; it starts as db_teacher.
     */
    public DrawPenView shownTeacherBoard;
    /**
     * File entry of the instrument assigned to this user. The tap buttons do nothing while it is
     * null.
     */
    public CourseResourceMoude.FileList currentInstrumentFile;
    /**
     * Resource of the current scene, set by scene switches and state sync. It stays null when the
     * id is not found, and the handlers return before using it in that case.
     */
    public CourseResourceMoude currentCourse;
    /**
     * Colour as hex text without a leading '#'. It is sent as the stroke name, and receivers pass
     * it to setPenColor.
     */
    public String penColorHex;
    /**
     * Time of the last back press that only showed the exit hint; onKeyDown compares against it.
     */
    public long lastBackPressTime;
    /**
     * True when the screen watches a student instead of taking part. In that case outgoing board
     * and instrument messages are suppressed, and userId refers to the watched student.
     */
    public boolean isObserver = false;

    /**
     * Network-quality icon per user id, filled in initData for the teacher, the own user and the
     * tiles of the other students.
     */
    public Map<String, ImageView> netStatusMap = new HashMap<>();

    /**
     * Stream maxima read in initData. They are static, so every instance shares them.
     */
    public static int maxMusicVolume;
    public static int maxSystemVolume;
    /**
     * Volume levels tracked by this screen. onKeyDown steps them and writes them to AudioManager
     * without reading the system value back.
     */
    public int musicStreamVolume;   //获取当前值
    public int systemStreamVolume;  //获取当前值
    public AudioManager audioManager;

    /**
     * Material id of the video loaded last. playVideo skips reloading when the same id is already
     * playing.
     */
    public String currentVideoId;

    /**
     * Running star total, seeded from the own entry's obtainStars. Awards stop being counted once
     * the total is above 100.
     */
    public int starValue;

    /**
     * Launches the class screen. The room status goes under "homecourse" and the observer flag
     * under "observerstudent", which are the keys initData reads back.
     */
    public static void start(Context context, ClassRoomStatus classRoomStatus, boolean observerStudent) {
        AppLog.logInfo(classRoomStatus.lessonId + "====" + classRoomStatus.roomId);
        context.startActivity(new Intent(context, AttendClassActivityNew.class)
                .putExtra("homecourse", classRoomStatus)
                .putExtra("observerstudent", observerStudent)
        );
    }

    /**
     * Builds every per-user lookup from the room status, then starts the presenter requests for
     * course resources, the RTC token and the stars. It writes into bound views directly, so the
     * views must already be bound.
     */
    @Override
    public void initData() {
        classRoomStatus = (ClassRoomStatus) getIntent().getSerializableExtra("homecourse");
        userId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        loginId = userId;
        isObserver = getIntent().getBooleanExtra("observerstudent", false);

        AppLog.logInfo("observerStudent=" + isObserver);
        // Observers adopt the first student's id as userId, so every later lookup treats that
        // student as self. With an empty student list, the login id stays in place.
        if (isObserver && classRoomStatus.studentList.size() > 0) {
            userId = classRoomStatus.studentList.get(0).id;
        }

        classId = classRoomStatus.classId;
        teacherId = classRoomStatus.teacherId;
        lessonId = classRoomStatus.lessonId;
        zipUrl = classRoomStatus.zipUrl;
        classFolderName = classId;
        roomId = classRoomStatus.roomId;
        penColorHex = "000000";

        // Boards for the other students are handed out in list order, skipping the own id. With
        // students [A, B, C] and userId B, A gets db_student1 and C gets db_student2.
        List<DrawPenView> drawPenViews = new ArrayList<>();
        drawPenViews.add(db_student1);
        drawPenViews.add(db_student2);
        drawPenViews.add(db_student3);

        // Mirror boards are driven only by handleMessageTouch from onMessage; only board_student
        // reports touches back to this activity.
        db_teacher.setTouchDraw(false);
        db_student1.setTouchDraw(false);
        db_student2.setTouchDraw(false);
        db_student3.setTouchDraw(false);
        board_student.setOnTouchBoradListen(this);

        db_teacher.setTag(teacherId);
        currentBoard = board_student;
        shownTeacherBoard = db_teacher;
        // An observer's watched student is drawn on the read-only db_student_ob. board_student is
        // tagged with the login id but is not put in boardMap, so incoming strokes never land on
        // it.
        if (isObserver) {
            db_student_ob.setTouchDraw(false);
            db_student_ob.setTag(userId);
            boardMap.put(userId, db_student_ob);
            board_student.setTag(loginId);
        } else {
            currentBoard.setTag(userId);
            boardMap.put(userId, board_student);
        }
        // The teacher's board, avatar, instrument slot, video frame and network icon are
        // registered, plus the own user's slot 1 entries.
        boardMap.put(teacherId, db_teacher);
        studentViewMap.put(teacherId, view_teacher);
        instrumentImageMap.put(teacherId, iv_teacher_musicinstruments);
        instrumentImageMap.put(userId, iv_music_student1);
        instrumentMarkMap.put(userId, iv_musiclive_mark1);
        liveFrameMap.put(teacherId, fl_teacher);
        netStatusMap.put(teacherId, iv_teacher_net);
        netStatusMap.put(userId, iv_studnet_net1);

        int count = 0;
        List<ClassRoomStatus.StudentList> studentLists = new ArrayList<>();
        for (int i = 0; i < classRoomStatus.studentList.size(); i++) {
            if (!classRoomStatus.studentList.get(i).id.equals(userId)) {
                drawPenViews.get(count).setTag(classRoomStatus.studentList.get(i).id);
                boardMap.put(classRoomStatus.studentList.get(i).id, drawPenViews.get(count));
                count++;
            }
        }

        // Second pass over the students. The own entry supplies the star total and the slot 1
        // name, cut to four characters by limitLength. Everyone else is collected for slots 2 to
        // 4.
        for (int i = 0; i < classRoomStatus.studentList.size(); i++) {
            if (classRoomStatus.studentList.get(i).id.equals(userId)) {
                starValue = classRoomStatus.studentList.get(i).obtainStars;
                tv_sdname1.setText(ScreenUtils.limitLength(classRoomStatus.studentList.get(i).name, 4));
                // An observer sees the watched student's avatar over tile 1.
                if (isObserver) {
                    view_observer.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.with(this).load(classRoomStatus.studentList.get(i).avatar)
                            .placeholder(R.mipmap.ic_aboutus_logo)).into(view_observer);
                }
            } else {
                studentLists.add(classRoomStatus.studentList.get(i));
            }
            // Every student id, and the teacher id after the loop, is passed through RtcManager's
            // toShortUid before the engine starts.
            RtcManager.SingletonHolder.instance.toShortUid(classRoomStatus.studentList.get(i).id);
        }
        RtcManager.SingletonHolder.instance.toShortUid(teacherId);

        // The first three other students fill tiles 2, 3 and 4 in list order. Each one adds a
        // StreamInfo with enabled false to liveMuteStates, so entry i belongs to tile i+2. A
        // fourth other student gets no tile.
        for (int i = 0; i < studentLists.size(); i++) {
            switch (i) {
                case 0:
                    liveContainerMap.put(studentLists.get(i).id, ll_student2);
                    liveFrameMap.put(studentLists.get(i).id, fl_student2);
                    tv_sdname2.setVisibility(View.VISIBLE);
                    iv_live_mute2.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.with(this).load(studentLists.get(i).avatar)
                            .placeholder(R.mipmap.ic_default_attend_head)).into(view_student2);
                    tv_sdname2.setText(ScreenUtils.limitLength(studentLists.get(i).name, 4));
                    studentViewMap.put(studentLists.get(i).id, view_student2);
                    liveMuteStates.add(new StreamInfo(studentLists.get(i).id, false));
                    instrumentImageMap.put(studentLists.get(i).id, iv_music_student2);
                    instrumentMarkMap.put(studentLists.get(i).id, iv_musiclive_mark2);
                    netStatusMap.put(studentLists.get(i).id, iv_studnet_net2);
                    break;
                case 1:
                    liveContainerMap.put(studentLists.get(i).id, ll_student3);
                    liveFrameMap.put(studentLists.get(i).id, fl_student3);
                    tv_sdname3.setVisibility(View.VISIBLE);
                    iv_live_mute3.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.with(this).load(studentLists.get(i).avatar)
                            .placeholder(R.mipmap.ic_default_attend_head)).into(view_student3);
                    tv_sdname3.setText(ScreenUtils.limitLength(studentLists.get(i).name, 4));
                    studentViewMap.put(studentLists.get(i).id, view_student3);
                    liveMuteStates.add(new StreamInfo(studentLists.get(i).id, false));
                    instrumentImageMap.put(studentLists.get(i).id, iv_music_student3);
                    instrumentMarkMap.put(studentLists.get(i).id, iv_musiclive_mark3);
                    netStatusMap.put(studentLists.get(i).id, iv_studnet_net3);
                    break;
                case 2:
                    liveContainerMap.put(studentLists.get(i).id, ll_student4);
                    liveFrameMap.put(studentLists.get(i).id, fl_student4);
                    tv_sdname4.setVisibility(View.VISIBLE);
                    iv_live_mute4.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.with(this).load(studentLists.get(i).avatar)
                            .placeholder(R.mipmap.ic_default_attend_head)).into(view_student4);
                    tv_sdname4.setText(ScreenUtils.limitLength(studentLists.get(i).name, 4));
                    studentViewMap.put(studentLists.get(i).id, view_student4);
                    liveMuteStates.add(new StreamInfo(studentLists.get(i).id, false));
                    instrumentImageMap.put(studentLists.get(i).id, iv_music_student4);
                    instrumentMarkMap.put(studentLists.get(i).id, iv_musiclive_mark4);
                    netStatusMap.put(studentLists.get(i).id, iv_studnet_net4);
                    break;
            }
        }
        // The watched student's StreamInfo is appended after the others, which is why the mute1
        // handler uses the last entry.
        if (isObserver) {
            iv_live_mute1.setVisibility(View.VISIBLE);
            liveMuteStates.add(new StreamInfo(userId, false));
        }

        // The board label starts with the teacher's name because db_teacher is the board shown
        // first.
        tv_board_studentname.setText(classRoomStatus.teacherName);
        tv_teacher.setText(ScreenUtils.limitLength(classRoomStatus.teacherName, 4));
        loadImageWithPlaceholder(view_teacher, classRoomStatus.teacherAvatar, R.mipmap.ic_default_attend_head);
        //获取课件id
        if (!TextUtils.isEmpty(lessonId)) {
            AttendClassPresenter resourcePresenter = (AttendClassPresenter) presenter;
            resourcePresenter.subscribe(resourcePresenter.api.getCourseResources(
                    PreferenceStore.getInstance().preferences.getString("loginid", null), lessonId),
                    new CourseResourceCallback(resourcePresenter));
        }
        //设置课件资源下载路径
        ((AttendClassPresenter) presenter).courseDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + classFolderName;

        keepScreenOn();

        // When the music volume is below half its maximum, both the music and voice-call volumes
        // are raised to half, using integer halves (a maximum of 15 gives 7), and the player gain
        // is set to 0.5. Louder settings are left as they are.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); //最大值
        maxSystemVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        musicStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        systemStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        if (musicStreamVolume < maxMusicVolume / 2) {
            musicStreamVolume = maxMusicVolume / 2;
            systemStreamVolume = maxSystemVolume / 2;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicStreamVolume, AudioManager.FLAG_PLAY_SOUND);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, systemStreamVolume, AudioManager.FLAG_PLAY_SOUND);
            videoView.setVolume(0.5f, 0.5f);
        }

        // 用登录id的后9位和房间id请求房间数据
        AttendClassPresenter roomPresenter = (AttendClassPresenter) presenter;
        // The token request uses only the last nine characters of loginId, so "u123456789012"
        // sends "456789012". A missing or shorter id shows a toast and makes no token request.
        if (!TextUtils.isEmpty(loginId) && loginId.length() >= 9) {
            roomPresenter.subscribe(roomPresenter.api.getAgoraToken(loginId.substring(loginId.length() - 9), roomId),
                    new AttendClassCallback(roomPresenter));
        } else {
            // The presenter's value is this activity; the toast is skipped while it is finishing.
            AttendClassActivityNew activity = roomPresenter.value;
            if (!activity.isFinishing()) {
                activity.toaster.show(activity.activity, "用户id有误，请退出教室重试");
            }
        }
        // Stars are fetched for userId, which for an observer is the watched student.
        AttendClassPresenter starPresenter = (AttendClassPresenter) presenter;
        starPresenter.subscribe(starPresenter.api.getCourseStars(userId, classId), new ClassGiftCallback(starPresenter));

        // 使用IjkPlayer解码
        videoView.setPlayerFactory(IjkPlayerFactory.create());

    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_attendclass_new;
    }

    /**
     * Sizes views for the default stage layout. The teacher tile and own tile split the width
     * minus a 14dp gap, and take 76% of the height below a 48dp bar. On a 2340x1080 screen with
     * those dimensions at 42 and 144 px, each tile is 1149 px wide and 711 px tall.
     */
    @Override
    public void initView() {
        float containerHeight2 = ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_teacher.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ll_student1.getLayoutParams();
        layoutParams.width = (ScreenUtils.getScreenWidth() - getDimensionSize(R.dimen.dimen_14dp)) / 2;
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height = (int) (containerHeight2 * 0.76);
        // Swiping is disabled; pages change only through teacher messages (signal 10 and state
        // sync).
        viewPager.setUserInputEnabled(false);

        selectedPenView = ivPen2;
        selectedColorView = ivPenBlack;

        Glide.with(this).load(R.mipmap.ic_default_attend_head).into(view_student2);
        Glide.with(this).load(R.mipmap.ic_default_attend_head).into(view_student3);
        Glide.with(this).load(R.mipmap.ic_default_attend_head).into(view_student4);

        // The other three tiles are each a fifth of the screen width, for example 468 px of 2340.
        ViewGroup.LayoutParams l21 = ll_student2.getLayoutParams();
        ViewGroup.LayoutParams l3 = ll_student3.getLayoutParams();
        ViewGroup.LayoutParams l4 = ll_student4.getLayoutParams();
        l21.width = (int) (ScreenUtils.getScreenWidth() * 0.2);
        l3.width = l21.width;
        l4.width = l21.width;

        // Repeat count -1 loops without end, so onAnimationUpdate is what hides a reward animation
        // once a frame reaches fraction 1.
        lottie_view.setImageAssetsFolder("images");
        lottie_view.setRepeatCount(-1);
        lottie_view.addAnimatorUpdateListener(this);

        // The public board takes 47.6% of the height below the bar and the private board takes the
        // rest; both are 2.62 times the public height wide. With 936 px available, that gives 445
        // px and 491 px tall, each 1165 px wide.
        ConstraintLayout.LayoutParams layou1 = (ConstraintLayout.LayoutParams) fl_public_whiteboard.getLayoutParams();
        ConstraintLayout.LayoutParams layout2 = (ConstraintLayout.LayoutParams) fl_private_whiteboard.getLayoutParams();
        float containerHeight = ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp);
        layou1.height = (int) (containerHeight * 0.476);
        layout2.height = (int) (containerHeight - layou1.height);
        layou1.width = (int) (2.62 * layou1.height);
        layout2.width = layou1.width;

        // The board drawing area is the frame minus a 30dp and a 21dp inset (1075 by 428 px with
        // 90 and 63 px insets). The mirror boards get the public height instead of boardHeight.
        boardWidth = layou1.width - getDimensionSize(R.dimen.dimen_30dp);
        boardHeight = layout2.height - getDimensionSize(R.dimen.dimen_21dp);
        db_teacher.setBoardSize(boardWidth, layou1.height);
        db_student1.setBoardSize(boardWidth, layou1.height);
        db_student2.setBoardSize(boardWidth, layou1.height);
        db_student3.setBoardSize(boardWidth, layou1.height);
        db_student_ob.setBoardSize(boardWidth, layou1.height);
        board_student.setBoardSize(boardWidth, boardHeight);

        //设置教学课件区域宽高
        double containerHeight1 = ((double) ScreenUtils.getScreenRealHeight(this) - (double) getDimensionSize(R.dimen.dimen_48dp)) * 0.76;
        int mediaHeight = (int) containerHeight1;
        int mediaWidth = (int) (mediaHeight * 1.278);
        fl_media_course.getLayoutParams().height = mediaHeight;
        fl_media_course.getLayoutParams().width = mediaWidth;
        mediacourse_view.getLayoutParams().width = mediaWidth / 2;

        // The instrument score image gets 34% of the same usable real height.
        iv_musical_instrument.getLayoutParams().height = (int) (((double) ScreenUtils.getScreenRealHeight(this) - (double) getDimensionSize(R.dimen.dimen_48dp)) * 0.34);

        // 5894：沉浸式全屏，隐藏状态栏和导航栏
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                getWindow().getDecorView().setSystemUiVisibility(5894);
            }
        });
    }

    /**
     * Sends the local student's strokes. Each point is divided by the board size (x 540 on a 1080
     * px board becomes "0.5"), buffered, and sent in one e_white_board_draw message. The message
     * carries the pen size, colour and userId as image title, so receivers route it to this user's
     * board. Observers send nothing.
     */
    @Override
    public void onTouch(float xPercentage, float yPercentage, int action) {
        if (!isObserver) {
            ClassRoom.draw_data_signal.draw_point.DrawPointBuilder point = ClassRoom.draw_data_signal.draw_point.newBuilder();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    point.setStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_start);
                    break;
                case MotionEvent.ACTION_UP:
                    point.setStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_move);
                    break;
                case MotionEvent.ACTION_MOVE:
                    point.setStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_end);
                    break;
            }
            // Coordinates go out as decimal strings; onMessage parses them with Double.valueOf.
            point.setX(String.valueOf(xPercentage / boardWidth));
            point.setY(String.valueOf(yPercentage / boardHeight));
            AppLog.logInfo("width:" + point.getX() + " height:" + point.getY());

            // A down event empties the buffer, so each stroke starts without points left over from
            // the previous one.
            if (action == MotionEvent.ACTION_DOWN) {
                drawPointBuffer.clear();
            }
            drawPointBuffer.add(point);

            // 笔画结束或缓存超过100个点时发送
            if (action == MotionEvent.ACTION_MOVE || drawPointBuffer.size() > 100) {

                RoomMessage.RoomMessageBuilder message = RoomMessage.newBuilder();
                message.setSignalType(ClassRoom.eSignalType.e_white_board_draw);
                ClassRoom.draw_data_signal.DrawDataSignalBuilder drawDataSignal = ClassRoom.draw_data_signal.newBuilder();

                for (int i = 0; i < drawPointBuffer.size(); i++) {
                    drawDataSignal.addPoints((ClassRoom.draw_data_signal.draw_point.DrawPointBuilder) drawPointBuffer.get(i));
                }

                TitleContentMessage.TitleContentMessageBuilder imageInfo = TitleContentMessage.newBuilder();
                imageInfo.setTitle(userId);
                drawDataSignal.setImageInfo(imageInfo);
                // The pen size rides in the layer field; receivers divide it by 3 before applying
                // it.
                drawDataSignal.setLayer(board_student.getPenSize());
                drawDataSignal.setName(penColorHex);
                message.setDrawDataSignal(drawDataSignal);

                message.setDescription(userId);
                // The send time in milliseconds serves as the message's source id.
                message.setSourceId(String.valueOf(System.currentTimeMillis()));
                byte[] bytes = message.build().toByteArray();
                BoardChannel.SingletonHolder.INSTANCE.send(bytes);

                drawPointBuffer.clear();
            }
        }
    }

    /**
     * Every presenter call in this class casts presenter to AttendClassPresenter, so this factory
     * must keep returning that type.
     */
    @Override
    public ApiRequester createPresenter() {
        return new AttendClassPresenter(this);
    }

    /**
     * Fills the shared RtcManager's identity, room, observer and callback fields before its engine
     * is initialised. The local preview goes into tile 1 under loginId for observers and userId
     * otherwise. The board channel gets this activity as listener before joining, so messages that
     * follow the join reach onMessage. In this class it is called only after every requested
     * permission is granted.
     */
    public final void enterRoom() {
        AppLog.logInfo("start-enterRoom");
        RtcManager manager = RtcManager.SingletonHolder.instance;
        manager.localUserId = userId;
        manager.classRoomId = classId;
        manager.roomId = roomId;
        manager.isObserver = isObserver;
        manager.observerId = loginId;
        manager.callback = this;
        manager.setEngineType(classRoomStatus.roomType);
        RtcManager.SingletonHolder.instance.initEngineOptionalJoin(this, true);
        RtcManager previewManager = RtcManager.SingletonHolder.instance;
        previewManager.bindVideoView(fl_student1, previewManager.createLocalPreview(), isObserver ? loginId : userId);
        BoardChannel channel = BoardChannel.SingletonHolder.INSTANCE;
        channel.messageListener = this;
        channel.join(roomId, loginId);
    }

    /**
     * Leaves the RTC room, removes the channel's IM group listener, and leaves the RTM channel
     * when one exists. It is used by onDestroy and by the fatal branches of onError.
     */
    public final void leaveRoom() {
        RtcManager.SingletonHolder.instance.leaveRoom();
        BoardChannel channel = BoardChannel.SingletonHolder.INSTANCE;
        V2TIMManager.getInstance().removeSimpleMsgListener(channel.groupMsgListener);
        RtmChannel rtmChannel = channel.rtmChannel;
        if (rtmChannel != null) {
            rtmChannel.leave(new ChannelLeaveCallback(channel));
        }
    }

    /**
     * Remote audio state per tile, in the order initData added the entries: tiles 2 to 4 first,
     * then the watched student for observers.
     */
    public List<StreamInfo> liveMuteStates = new ArrayList<>();

    @OnClick({R.id.iv_live_mute1, R.id.iv_live_mute2, R.id.iv_live_mute3, R.id.iv_live_mute4, R.id.iv_board_retreat, R.id.iv_board_clear, R.id.iv_musiclive_knock_center, R.id.iv_musiclive_knock_left, R.id.iv_musiclive_knock_right, R.id.iv_pen0, R.id.iv_pen1, R.id.iv_pen2, R.id.iv_pen3, R.id.iv_pen4, R.id.iv_pen_black, R.id.iv_pen_red, R.id.iv_pen_orange, R.id.iv_pen_green, R.id.iv_pen_blue})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_live_mute1:
                // Tile 1 shows a remote stream only for observers, so only they can mute it; it
                // uses the last entry, which belongs to the watched student.
                if (liveMuteStates != null && isObserver) {
                    RtcManager.SingletonHolder.instance.muteRemoteAudio(liveMuteStates.get(liveMuteStates.size() - 1).userId, !liveMuteStates.get(liveMuteStates.size() - 1).enabled);
                    liveMuteStates.get(liveMuteStates.size() - 1).enabled = !liveMuteStates.get(liveMuteStates.size() - 1).enabled;
                    iv_live_mute1.setImageDrawable(ContextCompat.getDrawable(this, liveMuteStates.get(liveMuteStates.size() - 1).enabled ? R.mipmap.live_student_mute : R.mipmap.live_student_unmute));
                }
                break;
            case R.id.iv_live_mute2:
                // Each toggle passes the flipped flag to muteRemoteAudio and then stores it. The
                // flag starts false, so the first tap sends true and shows live_student_mute. The
                // size check ignores taps on a tile that has no student.
                if (liveMuteStates != null && liveMuteStates.size() > 0) {
                    RtcManager.SingletonHolder.instance.muteRemoteAudio(liveMuteStates.get(0).userId, !liveMuteStates.get(0).enabled);
                    liveMuteStates.get(0).enabled = !liveMuteStates.get(0).enabled;
                    iv_live_mute2.setImageDrawable(ContextCompat.getDrawable(this, liveMuteStates.get(0).enabled ? R.mipmap.live_student_mute : R.mipmap.live_student_unmute));
                }
                break;
            case R.id.iv_live_mute3:
                if (liveMuteStates != null && liveMuteStates.size() > 1) {
                    RtcManager.SingletonHolder.instance.muteRemoteAudio(liveMuteStates.get(1).userId, !liveMuteStates.get(1).enabled);
                    liveMuteStates.get(1).enabled = !liveMuteStates.get(1).enabled;
                    iv_live_mute3.setImageDrawable(ContextCompat.getDrawable(this, liveMuteStates.get(1).enabled ? R.mipmap.live_student_mute : R.mipmap.live_student_unmute));
                }
                break;
            case R.id.iv_live_mute4:
                if (liveMuteStates != null && liveMuteStates.size() > 2) {
                    RtcManager.SingletonHolder.instance.muteRemoteAudio(liveMuteStates.get(2).userId, !liveMuteStates.get(2).enabled);
                    liveMuteStates.get(2).enabled = !liveMuteStates.get(2).enabled;
                    iv_live_mute4.setImageDrawable(ContextCompat.getDrawable(this, liveMuteStates.get(2).enabled ? R.mipmap.live_student_mute : R.mipmap.live_student_unmute));
                }
                break;
            // Undo and clear act on the local board first, then send an e_white_board message
            // whose payload title is userId, and receivers point currentBoard at the matching
            // board. Observers change only their own view.
            case R.id.iv_board_retreat:
                board_student.undo();

                if (!isObserver) {
                    RoomMessage.RoomMessageBuilder message = RoomMessage.newBuilder();
                    message.setSignalType(ClassRoom.eSignalType.e_white_board);
                    ClassRoom.class_white_draw_signal.WhiteDrawSignalBuilder signal = ClassRoom.class_white_draw_signal.newBuilder();
                    TitleContentMessage.TitleContentMessageBuilder titleContentMessageBuilder = TitleContentMessage.newBuilder();
                    titleContentMessageBuilder.setTitle(userId);
                    signal.setPayload(titleContentMessageBuilder);
                    signal.setAction(ClassRoom.class_white_draw_signal.eAction.e_clean_last);
                    message.setWhiteDrawSignal(signal);
                    message.setDescription(userId);
                    message.setSourceId(String.valueOf(System.currentTimeMillis()));
                    byte[] bytes = message.build().toByteArray();
                    BoardChannel.SingletonHolder.INSTANCE.send(bytes);
                }

                break;
            case R.id.iv_board_clear:
                board_student.clear();
                if (!isObserver) {
                    RoomMessage.RoomMessageBuilder message = RoomMessage.newBuilder();
                    message.setSignalType(ClassRoom.eSignalType.e_white_board);
                    ClassRoom.class_white_draw_signal.WhiteDrawSignalBuilder signal = ClassRoom.class_white_draw_signal.newBuilder();
                    TitleContentMessage.TitleContentMessageBuilder titleContentMessageBuilder = TitleContentMessage.newBuilder();
                    titleContentMessageBuilder.setTitle(userId);
                    signal.setPayload(titleContentMessageBuilder);
                    signal.setAction(ClassRoom.class_white_draw_signal.eAction.e_clean);
                    message.setWhiteDrawSignal(signal);
                    message.setDescription(userId);
                    message.setSourceId(String.valueOf(System.currentTimeMillis()));
                    byte[] bytes = message.build().toByteArray();
                    BoardChannel.SingletonHolder.INSTANCE.send(bytes);
                }

                break;
            case R.id.iv_musiclive_knock_center:
                // Taps count only while an instrument is assigned and the instrument page 13 is
                // showing. Center and left taps play the first sound area from
                // courseDir/<instrumentId>-0.mp3 when that file exists (id 7 gives ".../7-0.mp3"),
                // otherwise from firstAreaUrl.
                if (currentInstrumentFile != null && currentPage == 13) {
                    String instrumentId = currentInstrumentFile.instrument.id;
                    String instrumentUrl = ((AttendClassPresenter) presenter).courseDir + File.separator + instrumentId + "-" + 0 + ".mp3";
                    if (!new File(instrumentUrl).exists()) {
                        instrumentUrl = currentInstrumentFile.instrument.firstAreaUrl;
                    }
                    // The instrument GIF plays on the large tap view and in the own slot 1.
                    if (currentInstrumentFile != null && currentInstrumentFile.instrument != null && currentInstrumentFile.instrument.gif != null) {
                        loadMediaImage(currentInstrumentFile.instrument.gif, iv_musiclive_click);
                        loadMediaImage(currentInstrumentFile.instrument.gif, iv_music_student1);
                    }
                    RtcManager.SingletonHolder.instance.playBackgroundMusic(instrumentUrl);
                    // An e_playing message mapping userId to the instrument id lets other clients
                    // animate this user's slot; handleInstrumentAction on this client ignores its
                    // own echo.
                    if (!isObserver) {
                        RoomMessage.RoomMessageBuilder message = RoomMessage.newBuilder();
                        message.setSignalType(ClassRoom.eSignalType.e_instrument);
                        InstrumentCommand.Builder instrumentSignal = InstrumentCommand.newBuilder();
                        instrumentSignal.setAction(ClassRoom.eInstrumentAction.e_playing);
                        instrumentSignal.putParams(userId, instrumentId);
                        message.setUserSignal(instrumentSignal);
                        message.setDescription(userId);
                        message.setSourceId(String.valueOf(System.currentTimeMillis()));
                        byte[] bytes = message.build().toByteArray();
                        BoardChannel.SingletonHolder.INSTANCE.send(bytes);
                    }
                }
                break;
            case R.id.iv_musiclive_knock_left:
                // Same as the center tap: first sound area, then a GIF, sound and broadcast.
                if (currentInstrumentFile != null && currentPage == 13) {
                    String instrumentId = currentInstrumentFile.instrument.id;
                    String instrumentUrl = ((AttendClassPresenter) presenter).courseDir + File.separator + instrumentId + "-" + 0 + ".mp3";
                    if (!new File(instrumentUrl).exists()) {
                        instrumentUrl = currentInstrumentFile.instrument.firstAreaUrl;
                    }
                    if (currentInstrumentFile != null && currentInstrumentFile.instrument != null && currentInstrumentFile.instrument.gif != null) {
                        loadMediaImage(currentInstrumentFile.instrument.gif, iv_musiclive_click);
                        loadMediaImage(currentInstrumentFile.instrument.gif, iv_music_student1);
                    }
                    RtcManager.SingletonHolder.instance.playBackgroundMusic(instrumentUrl);
                    if (!isObserver) {
                        RoomMessage.RoomMessageBuilder message = RoomMessage.newBuilder();
                        message.setSignalType(ClassRoom.eSignalType.e_instrument);
                        InstrumentCommand.Builder instrumentSignal = InstrumentCommand.newBuilder();
                        instrumentSignal.setAction(ClassRoom.eInstrumentAction.e_playing);
                        instrumentSignal.putParams(userId, instrumentId);
                        message.setUserSignal(instrumentSignal);
                        message.setDescription(userId);
                        message.setSourceId(String.valueOf(System.currentTimeMillis()));
                        byte[] bytes = message.build().toByteArray();
                        BoardChannel.SingletonHolder.INSTANCE.send(bytes);
                    }
                }
                break;
            case R.id.iv_musiclive_knock_right:
                // The right tap uses the second sound area: "-1.mp3" locally, or else
                // secondAreaUrl.
                if (currentInstrumentFile != null && currentPage == 13) {
                    String instrumentId = currentInstrumentFile.instrument.id;
                    String instrumentUrl = ((AttendClassPresenter) presenter).courseDir + File.separator + instrumentId + "-" + 1 + ".mp3";
                    if (!new File(instrumentUrl).exists()) {
                        instrumentUrl = currentInstrumentFile.instrument.secondAreaUrl;
                    }
                    if (currentInstrumentFile != null && currentInstrumentFile.instrument != null && currentInstrumentFile.instrument.gif != null) {
                        loadMediaImage(currentInstrumentFile.instrument.gif, iv_musiclive_click);
                        loadMediaImage(currentInstrumentFile.instrument.gif, iv_music_student1);
                    }
                    RtcManager.SingletonHolder.instance.playBackgroundMusic(instrumentUrl);
                    if (!isObserver) {
                        RoomMessage.RoomMessageBuilder message = RoomMessage.newBuilder();
                        message.setSignalType(ClassRoom.eSignalType.e_instrument);
                        InstrumentCommand.Builder instrumentSignal = InstrumentCommand.newBuilder();
                        instrumentSignal.setAction(ClassRoom.eInstrumentAction.e_playing);
                        instrumentSignal.putParams(userId, instrumentId);
                        message.setUserSignal(instrumentSignal);
                        message.setDescription(userId);
                        message.setSourceId(String.valueOf(System.currentTimeMillis()));
                        byte[] bytes = message.build().toByteArray();
                        BoardChannel.SingletonHolder.INSTANCE.send(bytes);
                    }
                }
                break;
            // Each colour button sets the local pen colour from resources and stores the hex text
            // that goes out with strokes. Both must change together, or remote boards draw in a
            // different colour.
            case R.id.iv_pen_black:
                board_student.setPenColor(ContextCompat.getColor(this, R.color.black));
                selectedColorView.setSelected(false);
                selectedColorView = ivPenBlack;
                ivPenBlack.setSelected(true);
                penColorHex = "000000";
                break;
            case R.id.iv_pen_red:
                board_student.setPenColor(ContextCompat.getColor(this, R.color.red));
                selectedColorView.setSelected(false);
                selectedColorView = ivPenRed;
                ivPenRed.setSelected(true);
                penColorHex = "D7303A";
                break;
            case R.id.iv_pen_orange:
                board_student.setPenColor(ContextCompat.getColor(this, R.color.orange));
                selectedColorView.setSelected(false);
                selectedColorView = ivPenOrange;
                ivPenOrange.setSelected(true);
                penColorHex = "F8683D";
                break;
            case R.id.iv_pen_green:
                board_student.setPenColor(ContextCompat.getColor(this, R.color.green));
                selectedColorView.setSelected(false);
                selectedColorView = ivPenGreen;
                ivPenGreen.setSelected(true);
                penColorHex = "6EB62E";
                break;
            case R.id.iv_pen_blue:
                board_student.setPenColor(ContextCompat.getColor(this, R.color.blue));
                selectedColorView.setSelected(false);
                selectedColorView = ivPenBlue;
                ivPenBlue.setSelected(true);
                penColorHex = "398DFF";
                break;

            // Pen buttons set the stroke size: ivPen0 and ivPen1 both give 2, and ivPen2 to ivPen4
            // give 3, 4 and 5. The size also reaches remote boards through the layer field in
            // onTouch.
            case R.id.iv_pen0:
                board_student.setStrokeSize(2, 2);
                selectedPenView.setSelected(false);
                selectedPenView = ivPen0;
                selectedPenView.setSelected(true);
                break;
            case R.id.iv_pen1:
                board_student.setStrokeSize(2, 2);
                selectedPenView.setSelected(false);
                selectedPenView = ivPen1;
                selectedPenView.setSelected(true);
                break;
            case R.id.iv_pen2:
                board_student.setStrokeSize(3, 3);
                selectedPenView.setSelected(false);
                selectedPenView = ivPen2;
                selectedPenView.setSelected(true);
                break;
            case R.id.iv_pen3:
                board_student.setStrokeSize(4, 4);
                selectedPenView.setSelected(false);
                selectedPenView = ivPen3;
                selectedPenView.setSelected(true);
                break;
            case R.id.iv_pen4:
                board_student.setStrokeSize(5, 5);
                selectedPenView.setSelected(false);
                selectedPenView = ivPen4;
                selectedPenView.setSelected(true);
                break;
        }
    }

    /**
     * Plays an instrument GIF in a view. Fresco views get a new auto-playing controller. A view
     * that already holds a Glide GifDrawable just restarts it, without reloading the URL. Anything
     * else goes to loadGifImage. A null URL does nothing.
     */
    public void loadMediaImage(String url, ImageView imageView) {
        if (url == null) {
            return;
        }
        if (imageView instanceof SimpleDraweeView) {
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setUri(Uri.parse(url));
            builder.setAutoPlayAnimations(true);
            AbstractDraweeController controller = builder.build();
            ((SimpleDraweeView) imageView).setController(controller);
        } else {
            if (imageView != null && imageView.getDrawable() != null && imageView.getDrawable() instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) imageView.getDrawable();
                if (!gifDrawable.isRunning()) {
                    gifDrawable.start();
                }
            } else {
                loadGifImage(url, imageView);
            }
        }
    }

    /**
     * Loads the URL through Glide into a custom target and plays it once. Only GifDrawable results
     * are set on the view; any other drawable is dropped and the view keeps what it showed.
     */
    public void loadGifImage(String url, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(this).asDrawable();
        builder.load(url);
        builder.into(new CustomTarget<Drawable>() {
                      @Override
                      public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                          if (resource instanceof GifDrawable) {
                              GifDrawable gifDrawable = (GifDrawable) resource;
                              gifDrawable.setLoopCount(1);
                              imageView.setImageDrawable(resource);
                              gifDrawable.start();
                          }
                      }

                      @Override
                      public void onLoadCleared(@Nullable Drawable placeholder) {
                      }
                  }
        );
    }

    /**
     * Releases the player, leaves both channels, detaches RtcManager from this activity and clears
     * the board listener before the base teardown, so channel callbacks have no listener to reach
     * afterwards.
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

    @Override
    public void notifyRemoteVideo(String userId, boolean mute) {
        runOnUiThread(() -> {
            // Ids that are empty, or that belong to no known tile while not observing, are
            // ignored.
            if (!TextUtils.isEmpty(userId) && (studentViewMap.containsKey(userId) || isObserver)) {
                // For an observer, an id missing from studentViewMap is the watched student or
                // another unknown user. When the flag is true, the avatar is hidden and that
                // user's video is bound into tile 1; when it is false, the avatar is shown and
                // nothing is bound.
                if (isObserver && !studentViewMap.containsKey(userId)) {
                    view_observer.setVisibility(mute ? View.GONE : View.VISIBLE);
                    if (!mute) {
                        return;
                    }
                    RtcManager.SingletonHolder.instance.bindVideoView(fl_student1, RtcManager.SingletonHolder.instance.getVideoView(userId), userId);
                } else {
                    // For a known user, the avatar hides and the tile container shows when the
                    // flag is true; only then is the remote video bound into that user's frame.
                    // The teacher has no container entry, so only the avatar and frame change for
                    // the teacher.
                    studentViewMap.get(userId).setVisibility(mute ? View.GONE : View.VISIBLE);
                    if (liveContainerMap.containsKey(userId)) {
                        liveContainerMap.get(userId).setVisibility(mute ? View.VISIBLE : View.GONE);
                    }
                    if (!mute) {
                        return;
                    }
                    RtcManager.SingletonHolder.instance.bindVideoView(liveFrameMap.get(userId), RtcManager.SingletonHolder.instance.getVideoView(userId), userId);
                }
            }
        });
    }

    /**
     * Applies a teacher video command to the shared player. The position comes from
     * MediaMessage.position or MediaCommand.duration and is treated as seconds, so 12 becomes
     * seekTo(12000). Unknown action numbers map to UNRECOGNIZED and reach one of the early
     * returns.
     */
    public void playVideoAction(Object message, boolean seekOnStart) {
        int time = 0, action = 0;
        if (message instanceof ClassRoomEvent.MediaMessage) {
            ClassRoomEvent.MediaMessage msg1 = (ClassRoomEvent.MediaMessage) message;
            time = msg1.position;
            ClassRoom.eMediaAction mediaAction = ClassRoom.eMediaAction.forNumber(msg1.mediaAction);
            action = (mediaAction == null ? ClassRoom.eMediaAction.UNRECOGNIZED : mediaAction).getNumber();
        }
        if (message instanceof MediaCommand) {
            MediaCommand msg2 = (MediaCommand) message;
            time = msg2.duration;
            ClassRoom.eMediaAction mediaAction = ClassRoom.eMediaAction.forNumber(msg2.action);
            action = (mediaAction == null ? ClassRoom.eMediaAction.UNRECOGNIZED : mediaAction).getNumber();
        }
        final int seekTime = time;

        // Play from the beginning, or from the current position, restarts a finished video with
        // replay. Otherwise it starts the player and attaches the state listener. Either way the
        // cover picture is hidden.
        if (action == ClassRoom.eMediaAction.e_play_from_begin.getNumber() || action == ClassRoom.eMediaAction.e_play_from_current.getNumber()) {
            ((AttendClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓视频播放，事件类型：" + (action == ClassRoom.eMediaAction.e_play_from_begin.getNumber() ? "从头播放" : "暂停后播放"));
            // 5：播放完成
            if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                videoView.replay(true);
                iv_video_pic.setVisibility(View.GONE);
            } else {
                iv_video_pic.setVisibility(View.GONE);
                videoView.start();
                videoView.setOnStateChangeListener(new HomePlayerStateListener(this));
            }
            if (isFinishing() || videoView == null) {
                return;
            }
            // State sync passes seekOnStart, so a started video jumps to the synced position after
            // 500 ms.
            if (seekOnStart) {
                videoView.postDelayed(() -> {
                    videoView.seekTo(seekTime * 1000);
                }, 500L);
                return;
            }
            // 4：已暂停
            if (!videoView.isPlaying() && videoView.getCurrentPlayState() != VideoView.STATE_PAUSED) {
                // When the player is neither playing nor paused after start, position 0 needs no
                // seek and any other position is applied after 500 ms. In every other case the
                // code falls through to the immediate seek at the end.
                if (seekTime == 0) {
                    return;
                }
                videoView.postDelayed(() -> {
                    videoView.seekTo(seekTime * 1000);
                }, 500L);
                return;
            }
        } else if (action == ClassRoom.eMediaAction.e_pause.getNumber()) {
            ((AttendClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓视频暂停");
            // Pause stops at the current spot without seeking.
            videoView.pause();
            return;
        } else if (action == ClassRoom.eMediaAction.e_stop.getNumber()) {
            return;
        } else if (action != ClassRoom.eMediaAction.e_seek.getNumber()) {
            return;
        } else {
            // 空闲状态下先启动播放，延时暂停并seek到对应位置
            if (videoView.getCurrentPlayState() == VideoView.STATE_IDLE) {
                videoView.start();
                videoView.postDelayed(() -> {
                    videoView.pause();
                }, 500L);
                iv_video_pic.setVisibility(View.GONE);
                iv_video_pic.postDelayed(() -> {
                    if (!isFinishing() && videoView != null) {
                        videoView.seekTo(seekTime * 1000);
                    }
                }, 500L);
                return;
            }
        }
        // Reached by play actions while the player is running or paused, and by seek when the
        // player is not idle.
        videoView.seekTo(seekTime * 1000);
    }

    /**
     * Replaces the adapter with the new picture list and keeps every page attached offscreen. Its
     * callers pass at least one image, because they reach here only after setting imgFormat from
     * an image entry.
     */
    public void setupCoursePics(List<CourseResourceMoude.FileList> imageList) {
        int noticeSize = imageList.size();
        picAdapter = new CoursePicAdapter(this, imageList, ((AttendClassPresenter) presenter).courseDir);
        viewPager.setAdapter(picAdapter);
        viewPager.setOffscreenPageLimit(noticeSize);
    }

    /**
     * Single entry point for channel traffic, moved onto the UI thread. Board and stroke signals
     * are matched by signal number and handled even while finishing. Every other signal is
     * dispatched by enum ordinal and dropped once the activity is finishing.
     */
    @Override
    public void onMessage(RoomMessage message) {
        runOnUiThread(() -> {
            if (message == null) {
                return;
            }

            int signalType = message.getSignalType().getNumber();
            if (signalType == ClassRoom.eSignalType.e_white_board.getNumber()) {
                ClassRoom.class_white_draw_signal draw = message.getWhiteDrawSignal();
                // e_remote shows the board of the user named in the payload.
                if (draw.getAction() == ClassRoom.class_white_draw_signal.eAction.e_remote) {
                    switchBoard(draw.getPayload().title);
                } else if (draw.getAction() == ClassRoom.class_white_draw_signal.eAction.e_clean) {
                    // Clear points currentBoard at the sender's board, then clears the board
                    // registered under the payload title.
                    if (!currentBoard.getTag().equals(draw.getPayload().title)) {
                        currentBoard = boardMap.get(draw.getPayload().title);
                    }
                    boardMap.get(draw.getPayload().title).clear();
                } else if (draw.getAction() == ClassRoom.class_white_draw_signal.eAction.e_clean_last) {
                    // Undo first points currentBoard at the sender's board, then removes that
                    // board's last stroke.
                    if (!currentBoard.getTag().equals(draw.getPayload().title)) {
                        currentBoard = boardMap.get(draw.getPayload().title);
                    }
                    currentBoard.undo();
                }
            } else if (signalType == ClassRoom.eSignalType.e_white_board_draw.getNumber()) {
                ClassRoom.draw_data_signal drawDataSignal = message.getDrawDataSignal();
                // The current board follows the sender only when a board is registered for that
                // title. Strokes from an unknown sender are drawn on whichever board was current.
                if (!currentBoard.getTag().equals(drawDataSignal.getImageInfo().title)) {
                    if (boardMap.containsKey(drawDataSignal.getImageInfo().title)) {
                        currentBoard = boardMap.get(drawDataSignal.getImageInfo().title);
                    }
                }
                if (currentBoard != null) {
                    // The stroke colour arrives as hex text in the name field, as written by
                    // onTouch.
                    if (drawDataSignal.name != null) {
                        currentBoard.setPenColor(drawDataSignal.name);
                    }
                    // The sender's layer is divided by 3, so 9 gives 3; a zero layer keeps the
                    // board's current size.
                    if (drawDataSignal.layer != 0) {
                        currentBoard.setMessagePenSize(drawDataSignal.layer / 3);
                    }
                    for (int i = 0; i < drawDataSignal.points.size(); i++) {
                        ClassRoom.draw_data_signal.draw_point point = drawDataSignal.points.get(i);
                        if (currentBoard != null && point != null) {
                            // Each point is scaled back to pixels ("0.5" on a 1075 px wide board
                            // gives 537) and replayed as a synthetic MotionEvent. Step 1 becomes a
                            // down event, step 3 an up event, and anything else a move.
                            int x = (int) (Double.valueOf(point.x) * (double) boardWidth);
                            int y = (int) (Double.valueOf(point.y) * (double) boardHeight);
                            long downTime = SystemClock.uptimeMillis();
                            long eventTime = SystemClock.uptimeMillis() + 100L;
                            int touchAction = (point.getStep().getNumber() == 1) ? MotionEvent.ACTION_DOWN :
                                    (point.getStep().getNumber() == 3) ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                            currentBoard.handleMessageTouch(MotionEvent.obtain(downTime, eventTime, touchAction, x, y, 0));
                        }
                    }
                }
            } else if (!isFinishing()) {
                // 其余信令按枚举序号分发
                switch (message.getSignalType().ordinal()) {
                    // Classroom control signals: end of class, scene change, stage mode and line
                    // change.
                    case 2: {
                        ClassRoom.class_room_signal roomSignal = message.getRoomSignal();
                        // End of class deletes this class's cached zip and folder, shows a loading
                        // dialog, and posts "classcourserefresh". After 3 seconds it posts
                        // "homelistrefresh", dismisses the dialog and finishes.
                        if (roomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_end.getNumber()) {
                            // 删除本节课下载的课件缓存
                            ApiRequester cachePresenter = (AttendClassPresenter) presenter;
                            // Cache deletion needs a zip URL longer than 36 characters, from which
                            // the zip name is cut. The class folder is deleted with its files.
                            if (!TextUtils.isEmpty(zipUrl) && zipUrl.length() > 36) {
                                // The zip file name is cut from zipUrl by the StringUtils helper;
                                // the folder name is classId, the same one used for courseDir.
                                String zipName = StringUtils.substring(zipUrl, -4, zipUrl.trim(), zipUrl.length() - 36);
                                File externalFilesDir = ((AttendClassActivityNew) cachePresenter.value)
                                        .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                if (!externalFilesDir.exists()) {
                                    externalFilesDir.mkdirs();
                                }
                                new File(externalFilesDir + File.separator + zipName + ".zip").delete();
                                com.blankj.utilcode.util.FileUtils.delete(new File(externalFilesDir + File.separator + classFolderName));
                            }

                            // The dialog is created once and reused; the delayed task dismisses it
                            // before finish.
                            if (loadingDialog2 == null) {
                                loadingDialog2 = new LoadDialog(this, R.style.CustomDialog);
                            }
                            loadingDialog2.show();

                            RxBus.getInstance().subject.onNext("classcourserefresh");
                            mediacourse_view.postDelayed(() -> {
                                RxBus.getInstance().subject.onNext("homelistrefresh");
                                loadingDialog2.dismiss();
                                finish();
                            }, 3000L);
                            ((AttendClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓结束上课");
                        } else if (roomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_change.getNumber()) {
                            // A scene switch first pauses and releases the player, so a previous
                            // video stops. An unknown resource id leaves currentCourse null and
                            // ends handling.
                            if (videoView != null) {
                                videoView.pause();
                                videoView.release();
                            }
                            CourseResourceMoude courseResourceMoude = ((AttendClassPresenter) presenter).findResourceById(roomSignal.content);
                            currentCourse = courseResourceMoude;
                            if (courseResourceMoude == null) {
                                return;
                            }
                            /*一级菜单切换*/
                            applyLayoutMode(courseResourceMoude.type);

                            /*隐藏音频*/
                            tv_music_name.setVisibility(View.GONE);
                            // The music name and icon are hidden, then shown again if any file in
                            // the scene is an mp3.
                            attend_music.setVisibility(View.GONE);
                            for (CourseResourceMoude.FileList fileList : courseResourceMoude.fileList) {
                                String format = fileList.material.format;
                                if (format != null && format.equals("mp3")) {
                                    tv_music_name.setVisibility(View.VISIBLE);
                                    attend_music.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }

                            String courseName;
                            /*开启对应的二级菜单*/
                            switch (courseResourceMoude.type) {
                                // Stage scenes show page 10 and nothing else.
                                case 0:
                                    /*舞台*/
                                    showCourseMode(10);
                                    courseName = "舞台";
                                    break;
                                case 1:
                                    /*白板*/
                                    switchBoard(teacherId);

                                    // Board scenes show the teacher's board, drop old backgrounds,
                                    // and let refreshBoardBackground clear the strokes, load the
                                    // new background and show page 15.
                                    iv_boarad_teacher_bg.setImageDrawable(null);
                                    iv_boarad_student_bg.setImageDrawable(null);
                                    refreshBoardBackground();
                                    courseName = "白板";
                                    break;
                                case 2:
                                    /*乐器*/
                                    iv_musiclive_click.setImageDrawable(null);
                                    // Instrument scenes clear every slot image and show page 14,
                                    // which shows the score and tap area but not the teacher's
                                    // instrument image until a distribution is confirmed.
                                    for (ImageView imageView : instrumentImageMap.values()) {
                                        imageView.setImageDrawable(null);
                                    }
                                    showCourseMode(14);
                                    courseName = "乐器";

                                    break;
                                case 3:
                                    /*课件*/
                                    ArrayList<CourseResourceMoude.FileList> imageList = new ArrayList<>();
                                    // In courseware scenes a video wins over pictures: the last
                                    // mp4 entry is played. Otherwise the png, jpg and jpeg entries
                                    // become pages, and mp3 entries are skipped.
                                    boolean mp4 = false;
                                    CourseResourceMoude.FileList mp4Url = null;
                                    String imgFormat = null;
                                    for (CourseResourceMoude.FileList fileList : courseResourceMoude.fileList
                                    ) {
                                        if (fileList.material.format.equals("mp4")) {
                                            mp4 = true;
                                            mp4Url = fileList;
                                        } else if (fileList.material.format.equals("mp3")) {
                                            continue;
                                        } else if (fileList.material.format.equals("png") || fileList.material.format.equals("jpg") || fileList.material.format.equals("jpeg")) {
                                            imageList.add(fileList);
                                            imgFormat = fileList.material.format;
                                        }
                                    }

                                    if (mp4 && mp4Url != null) {
                                        playVideo(mp4Url, "mp4");
                                    } else if (!TextUtils.isEmpty(imgFormat) && (imgFormat.equals("png") || imgFormat.equals("jpg") || imgFormat.equals("jpeg"))) {
                                        showCourseMode(0);
                                        setupCoursePics(imageList);
                                    }
                                    courseName = "课件";
                                    break;
                                default:
                                    courseName = "";
                                    break;
                            }
                            ((AttendClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓场景切换：" + courseName);
                            return;
                        } else if (roomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_stage.getNumber()) {
                            if (videoView != null) {
                                videoView.pause();
                                videoView.release();
                            }
                            showCourseMode(10);
                            applyLayoutMode(0);
                            ((AttendClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓舞台模式");
                        } else if (roomSignal.getAction().getNumber() == ClassRoom.class_room_signal.eAction.e_channle_change.getNumber()) {
                            // A line change compares the signalled code, or UNRECOGNIZED's number
                            // when unknown, with the engine in use. If engine 1 is in use and 2
                            // arrives, remote users are cleared, the room is left and the engine
                            // is rebuilt on the new line. The local preview is then bound again
                            // and a wait hint shown. The same code changes nothing but the
                            // feedback.
                            boolean lineChanged = false;
                            RtcManager manager = RtcManager.SingletonHolder.instance;
                            ClassRoom.eChannleAction channelAction = ClassRoom.eChannleAction.forNumber(roomSignal.channel);
                            int signallingLineCode = (channelAction == null ? ClassRoom.eChannleAction.UNRECOGNIZED : channelAction).getNumber();
                            // 线路变化时重新初始化引擎
                            if (manager.engineType != signallingLineCode) {
                                manager.remoteUsers.clear();
                                manager.leaveRoom();
                                manager.engineType = signallingLineCode;
                                lineChanged = true;
                                manager.initEngineOptionalJoin(manager.activity, true);
                            }
                            if (lineChanged) {
                                RtcManager previewManager = RtcManager.SingletonHolder.instance;
                                previewManager.bindVideoView(fl_student1, previewManager.createLocalPreview(), isObserver ? loginId : userId);
                                showToastById(R.string.liveline_change_wait);
                            }
                            ((AttendClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓切换线路");
                        }
                        break;
                    }
                    case 6:
                        // Video commands from the session signal are applied without the
                        // start-time seek.
                        playVideoAction(message.getSessionSignal(), false);
                        break;
                    case 7:
                        // Instrument signals carry a map from user id to instrument id; each pair
                        // goes to handleInstrumentAction with the signal's action.
                        for (Map.Entry entry : Collections.unmodifiableMap(message.getUserSignal().params).entrySet()) {
                            handleInstrumentAction((String) entry.getKey(), (String) entry.getValue(), message.getUserSignal().getAction().getNumber());
                        }
                        if (message.getUserSignal().getAction().getNumber() == ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber()) {
                            // The layout switches to instrument mode only when it is not already
                            // in it, because applyLayoutMode(2) in that mode would clear the slot
                            // images just assigned.
                            if (currentMode != 2) {
                                applyLayoutMode(2);
                            }

                            showCourseMode(13);
                            showInstrument(currentCourse);
                        }
                        break;
                    case 8: {
                        // A mute order changes the local microphone only when this user's id is
                        // among the listed items.
                        ClassRoom.class_live_signal liveSignal = message.getLiveSignal();
                        ((AttendClassPresenter) presenter).submitFeedback(classId, "classRoomStep", "安卓静音模式：" + (liveSignal.getAction() == ClassRoom.class_live_signal.eLiveAction.e_mute ? "静音" : "解除静音"));
                        for (TitleContentMessage msg : liveSignal.items) {
                            if (msg.title.equals(userId)) {
                                RtcManager.SingletonHolder.instance.muteLocalAudio(liveSignal.getAction() == ClassRoom.class_live_signal.eLiveAction.e_mute);
                            }
                        }
                        break;
                    }
                    case 9: {
                        // State sync for a joining client. It applies only when the extra title is
                        // this client: loginId for observers, userId otherwise. It restores the
                        // scene, tile layout and mode-specific state of the current resource.
                        ClassRoomEvent event = message.getStateSignal();
                        if (isObserver && event.getExtra().title.equals(loginId) || !isObserver && event.getExtra().title.equals(userId)) {
                            CourseResourceMoude courseResourceMoude = ((AttendClassPresenter) presenter).findResourceById(event.label);
                            currentCourse = courseResourceMoude;
                            if (courseResourceMoude == null) {
                                break;
                            }
                            applyLayoutMode(courseResourceMoude.type);

                            switch (courseResourceMoude.type) {
                                case 0:
                                    /*舞台*/
                                    showCourseMode(10);

                                    /*显示音频*/
                                    String musicName = null;
                                    // The music indicator is shown when an mp3 with a non-empty
                                    // name exists; the last one found wins.
                                    if (courseResourceMoude.fileList != null && courseResourceMoude.fileList.size() > 0) {
                                        for (CourseResourceMoude.FileList fileList : courseResourceMoude.fileList) {
                                            if (fileList != null) {
                                                String format = fileList.material.format;
                                                if (format != null && format.equals("mp3")) {
                                                    musicName = fileList.material.name;
                                                }
                                            }
                                        }
                                    }
                                    if (!TextUtils.isEmpty(musicName)) {
                                        tv_music_name.setVisibility(View.VISIBLE);
                                        attend_music.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 1:
                                    /*白板*/
                                    refreshBoardBackground();
                                    // Board state shows page 15 with the background, then the
                                    // board named in the event text.
                                    switchBoard(event.getText().title);
                                    break;
                                case 2:
                                    /*乐器*/
                                    ClassRoomEvent.InstrumentMessage instrumentMessage = event.getInstrument();
                                    // Instrument state shows page 14. If the assignments were
                                    // confirmed, it registers each one, picks this user's file
                                    // and, when found, moves to page 13 with the score.
                                    showCourseMode(14);
                                    ClassRoom.eInstrumentAction instrumentAction = ClassRoom.eInstrumentAction.forNumber(instrumentMessage.action);
                                    if ((instrumentAction == null ? ClassRoom.eInstrumentAction.UNRECOGNIZED : instrumentAction) == ClassRoom.eInstrumentAction.e_distribute_confirm) {
                                        for (Map.Entry entry : Collections.unmodifiableMap(instrumentMessage.values).entrySet()) {
                                            handleInstrumentAction((String) entry.getKey(), (String) entry.getValue(), ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber());
                                            if (((String) entry.getKey()).equals(userId)) {
                                                currentInstrumentFile = ((AttendClassPresenter) presenter).findFileByInstrumentId(courseResourceMoude, (String) entry.getValue());
                                            }
                                        }
                                        if (currentInstrumentFile != null) {
                                            showCourseMode(13);
                                            showInstrument(courseResourceMoude);
                                        }
                                    }
                                    break;
                                case 3:
                                    /*课件*/
                                    ArrayList<CourseResourceMoude.FileList> imageList = new ArrayList<>();
                                    // Courseware state plays the mp4 and then, after 500 ms,
                                    // replays the saved media command with seekOnStart. Without a
                                    // video it shows the pictures and, after 500 ms, turns to the
                                    // saved page index.
                                    CourseResourceMoude.FileList mp3Url = null;
                                    boolean mp3 = false;
                                    boolean mp4 = false;
                                    CourseResourceMoude.FileList mp4Url = null;
                                    String imgFormat = null;
                                    for (CourseResourceMoude.FileList fileList : courseResourceMoude.fileList
                                    ) {
                                        if (fileList.material.format.equals("mp4")) {
                                            mp4 = true;
                                            mp4Url = fileList;
                                        } else if (fileList.material.format.equals("mp3")) {
                                            mp3 = true;
                                            mp3Url = fileList;
                                        } else if (fileList.material.format.equals("png") || fileList.material.format.equals("jpg") || fileList.material.format.equals("jpeg")) {
                                            imageList.add(fileList);
                                            imgFormat = fileList.material.format;
                                        }
                                    }
                                    /*如果有音频，则显示名称*/
                                    if (mp3 && mp3Url != null && !TextUtils.isEmpty(mp3Url.material.name)) {
                                        tv_music_name.setVisibility(View.VISIBLE);
                                        attend_music.setVisibility(View.VISIBLE);
                                    }
                                    if (mp4 && mp4Url != null) {
                                        playVideo(mp4Url, "mp4");
                                        tv_music_name.postDelayed(() -> playVideoAction(event.getMedia(), true), 500L);
                                        break;
                                    }
                                    if (!mp4 && !TextUtils.isEmpty(imgFormat) && (imgFormat.equals("png") || imgFormat.equals("jpg") || imgFormat.equals("jpeg"))) {
                                        showCourseMode(0);
                                        setupCoursePics(imageList);
                                        viewPager.postDelayed(() -> {
                                            if (!isFinishing()) {
                                                viewPager.setCurrentItem(event.getDraw().pageIndex);
                                            }
                                        }, 500L);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        break;
                    }
                    case 10: {
                        DrawCommand gestureSignal = message.getGestureSignal();
                        if (!isFinishing()) {
                            if (viewPager != null) {
                                // Page-turn signals carry the target page in count; the pager
                                // accepts no swipes of its own.
                                viewPager.setCurrentItem(gestureSignal.count);
                            }
                        }
                        break;
                    }
                    case 11: {
                        // Star awards for this client (loginId for observers, userId otherwise).
                        ClassRoom.class_data_update_signal dataUpdateSignal = message.getDataUpdateSignal();
                        ClassRoom.class_data_update_signal.eUpdateAction updateAction = ClassRoom.class_data_update_signal.eUpdateAction.forNumber(dataUpdateSignal.updateAction);
                        if ((updateAction == null ? ClassRoom.class_data_update_signal.eUpdateAction.UNRECOGNIZED : updateAction) == ClassRoom.class_data_update_signal.eUpdateAction.e_star
                                && dataUpdateSignal.getPayload().title.equals(isObserver ? loginId : userId)) {
                            // Star types 1 to 5 add 1, 3, 3, 5 and 5 stars and bump the matching
                            // gift counter, showing it on first use. Awards are counted only while
                            // the total is at most 100, so 99 plus a type 4 gives 104 and the next
                            // award is not counted.
                            if (starValue <= 100) {
                                switch (dataUpdateSignal.getStarType().getNumber()) {
                                    case 1:
                                        starValue += 1;
                                        tv_star_value.setText("1");
                                        tv_gift_flower.setText(String.valueOf(StringUtils.parseInt(tv_gift_flower) + 1));
                                        if (iv_gift_flower.getVisibility() == View.GONE) {
                                            iv_gift_flower.setVisibility(View.VISIBLE);
                                            tv_gift_flower.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 2:
                                        starValue += 3;
                                        tv_star_value.setText("3");
                                        tv_gift_mike.setText(String.valueOf(StringUtils.parseInt(tv_gift_mike) + 1));
                                        if (iv_gift_mike.getVisibility() == View.GONE) {
                                            iv_gift_mike.setVisibility(View.VISIBLE);
                                            tv_gift_mike.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 3:
                                        starValue += 3;
                                        tv_star_value.setText("3");
                                        tv_gift_crown.setText(String.valueOf(StringUtils.parseInt(tv_gift_crown) + 1));
                                        if (iv_gift_crown.getVisibility() == View.GONE) {
                                            iv_gift_crown.setVisibility(View.VISIBLE);
                                            tv_gift_crown.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 4:
                                        starValue += 5;
                                        tv_star_value.setText("5");
                                        tv_gift_car.setText(String.valueOf(StringUtils.parseInt(tv_gift_car) + 1));
                                        if (iv_gift_car.getVisibility() == View.GONE) {
                                            iv_gift_car.setVisibility(View.VISIBLE);
                                            tv_gift_car.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 5:
                                        starValue += 5;
                                        tv_star_value.setText("5");
                                        tv_gift_plane.setText(String.valueOf(StringUtils.parseInt(tv_gift_plane) + 1));
                                        if (iv_gift_plane.getVisibility() == View.GONE) {
                                            iv_gift_plane.setVisibility(View.VISIBLE);
                                            tv_gift_plane.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                }
                            }
                            // The reward animation plays only for a normal student's own award.
                            // Observers get the counters without the animation.
                            if (dataUpdateSignal.getPayload().title.equals(userId) && !isObserver) {
                                switch (dataUpdateSignal.getStarType().getNumber()) {
                                    case 1:
                                        lottie_view.setAnimation("animation_flower.json");//设置动画
                                        break;
                                    case 2:
                                        lottie_view.setAnimation("animation_microphone.json");//设置动画
                                        break;
                                    case 3:
                                        lottie_view.setAnimation("animation_crown.json");//设置动画
                                        break;
                                    case 4:
                                        lottie_view.setAnimation("animation_car.json");//设置动画
                                        break;
                                    case 5:
                                        lottie_view.setAnimation("animation_airplane.json");//设置动画
                                        break;
                                }

                                // The animation and its mask hide again in onAnimationUpdate.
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
     * Applies one instrument action for one user.
     */
    public void handleInstrumentAction(String uid, String instid, int action) {
        // Distribution hides the teacher's instrument image and blanks every slot.
        if (action == ClassRoom.eInstrumentAction.e_distribute.getNumber()) {
            iv_teacher_musicinstruments.setVisibility(View.GONE);
            for (ImageView imageView : instrumentImageMap.values()) {
                imageView.setImageDrawable(null);
            }
        } else if (action == ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber()) {
            // Confirmation looks up the instrument file in currentCourse; for this user it also
            // becomes currentInstrumentFile, which enables the tap buttons.
            CourseResourceMoude.FileList fileList = ((AttendClassPresenter) presenter).findFileByInstrumentId(currentCourse, instid);
            if (uid.equals(userId)) {
                currentInstrumentFile = ((AttendClassPresenter) presenter).findFileByInstrumentId(currentCourse, instid);
            }
            if (fileList != null && fileList.instrument != null) {
                // A slot image is set only when the instrument has a png and the user has a slot.
                // Fresco views get the GIF URI, and other views load the png as an RGB_565 bitmap.
                if (!TextUtils.isEmpty(fileList.instrument.png) && instrumentImageMap.containsKey(uid)) {
                    if (instrumentImageMap.get(uid) instanceof SimpleDraweeView) {
                        instrumentImageMap.get(uid).setImageURI(Uri.parse(fileList.instrument.gif));
                    } else {
                        RequestBuilder builder = (RequestBuilder) Glide.with(this).asBitmap()
                                .format(DecodeFormat.PREFER_RGB_565);
                        builder.load(fileList.instrument.png);
                        builder.into(instrumentImageMap.get(uid));
                    }
                }
                // The user's placeholder mark hides; for this user the large mark hides as well,
                // and the tap view gets the GIF.
                if (instrumentMarkMap.containsKey(uid)) {
                    instrumentMarkMap.get(uid).setVisibility(View.GONE);
                }
                if (uid.equals(userId)) {
                    iv_musiclive_mark.setVisibility(View.GONE);
                    iv_musiclive_click.setImageURI(TextUtils.isEmpty(fileList.instrument.gif) ? null : Uri.parse(fileList.instrument.gif));
                }
                // The GIF is remembered so that later e_playing messages from this user can
                // animate their slot.
                if (!TextUtils.isEmpty(fileList.instrument.gif)) {
                    instrumentGifMap.put(uid, fileList.instrument.gif);
                }
            }
        } else if (action == ClassRoom.eInstrumentAction.e_playing.getNumber()) {
            // Play messages animate a slot only on page 13 and only for users with a remembered
            // GIF. A normal student's own echo is skipped because the tap handler already animated
            // it, while observers animate the watched student.
            if (instrumentGifMap.containsKey(uid) && currentPage == 13) {
                //如果是自己触发的
                if (uid.equals(userId) && !isObserver) {
                    return;
                }

                loadMediaImage(instrumentGifMap.get(uid), instrumentImageMap.get(uid));
            }
        }
    }

    /**
     * Shows the instrument page contents for the current resource. The score comes from the
     * assigned file's URL, with ic_attend_musicscore on error. The other students' slots are
     * shown.
     */
    public void showInstrument(CourseResourceMoude info) {
        if (info == null) {
            return;
        }
        if (currentInstrumentFile != null && currentInstrumentFile.material.url != null) {
            RequestBuilder builder = (RequestBuilder) Glide.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565);
            builder.load(currentInstrumentFile.material.url);
            ((RequestBuilder) builder.error(R.mipmap.ic_attend_musicscore)).into(iv_musical_instrument);
        }
        iv_musical_instrument.setVisibility(View.VISIBLE);
        iv_music_student2.setVisibility(View.VISIBLE);
        iv_music_student3.setVisibility(View.VISIBLE);
        iv_music_student4.setVisibility(View.VISIBLE);
        iv_musicbg_student2.setVisibility(View.VISIBLE);
        iv_musicbg_student3.setVisibility(View.VISIBLE);
        iv_musicbg_student4.setVisibility(View.VISIBLE);
        /*0 全部 1 中间 2 左右*/
        if (currentInstrumentFile != null && currentInstrumentFile.instrument.setting == 1) {
            iv_musiclive_knock_center.setVisibility(View.VISIBLE);
            iv_musiclive_knock_left.setVisibility(View.GONE);
            iv_musiclive_knock_right.setVisibility(View.GONE);
        } else if (currentInstrumentFile != null && currentInstrumentFile.instrument.setting == 2) {
            iv_musiclive_knock_center.setVisibility(View.GONE);
            iv_musiclive_knock_left.setVisibility(View.VISIBLE);
            iv_musiclive_knock_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads a course video into the player and shows its cover. It returns early when the same
     * material is already playing. Otherwise it switches to page 2 and prefers
     * courseDir/<materialId>.<format> when that file exists (id 42 with "mp4" gives ".../42.mp4"),
     * falling back to the network URL.
     */
    public void playVideo(CourseResourceMoude.FileList fileList, String format) {

        String name = fileList.material.id;
        iv_video_pic.setVisibility(View.VISIBLE);
        if ((currentVideoId != null && currentVideoId.equals(name)) && (videoView != null && videoView.isPlaying())) {
            return;
        }
        showCourseMode(2);
        String videoUrl = ((AttendClassPresenter) presenter).courseDir + File.separator + name + "." + format;
        AppLog.logInfo("videoUrl=" + videoUrl);
        File file = new File(videoUrl);
        if (file.exists()) {
            videoView.setUrl(videoUrl);
            AppLog.logInfo("videoUrl=" + videoUrl);
        } else {
            AppLog.logInfo("videoNetUrl=" + fileList.material.url);
            videoView.setUrl(fileList.material.url);
        }

        // The id is stored before the controller is set up, so a repeated request for a video that
        // is playing is skipped.
        currentVideoId = name;
        new VideoController(this).init();

        loadFileImage(iv_video_pic, videoUrl, true);
    }

    /**
     * Switches the content area between pages: 0 pictures, 2 video, 10 stage, 13 instrument with
     * the teacher's instrument image, 14 instrument without it, and 15 boards. A repeated page is
     * ignored, and an unlisted number only updates currentPage.
     */
    public void showCourseMode(int mode) {
        if (currentPage == mode) {
            return;
        }
        currentPage = mode;
        switch (mode) {
            case 0:
                fl_media_course.setVisibility(View.VISIBLE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                iv_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                // The pictures page hides the player and cover, so a video from an earlier scene
                // does not show over the pager.
                videoView.setVisibility(View.GONE);
                iv_video_pic.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                break;
            case 10:
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);

                iv_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                break;
            case 2:
                fl_media_course.setVisibility(View.VISIBLE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);
                iv_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                iv_video_pic.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                break;
            case 13:
            case 14:
                iv_teacher_musicinstruments.setVisibility(mode == 13 ? View.VISIBLE : View.GONE);
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.GONE);
                fl_private_whiteboard.setVisibility(View.GONE);

                iv_musical_instrument.setImageDrawable(getDrawable(R.mipmap.ic_attend_musicscore));
                iv_musical_instrument.setVisibility(View.VISIBLE);
                rl_musiclive_knock.setVisibility(View.VISIBLE);
                break;
            case 15:
                fl_media_course.setVisibility(View.GONE);
                fl_public_whiteboard.setVisibility(View.VISIBLE);
                fl_private_whiteboard.setVisibility(View.VISIBLE);
                iv_musical_instrument.setVisibility(View.GONE);
                rl_musiclive_knock.setVisibility(View.GONE);
                break;


            default:
                break;
        }
    }

    /**
     * Clears every registered board, plus an observer's board_student, which is not in boardMap.
     * It loads the last file whose material type is 0 and has a URL as the background of both
     * boards, then shows page 15. currentCourse must be set; both callers assign it and return
     * when it is null.
     */
    public void refreshBoardBackground() {
        for (DrawPenView penView : boardMap.values()) {
            penView.clear();
        }
        if (isObserver) {
            board_student.clear();
        }
        iv_boarad_teacher_bg.setImageDrawable(null);
        iv_boarad_student_bg.setImageDrawable(null);

        String bgUrl = null;
        if (currentCourse.fileList != null && currentCourse.fileList.size() > 0) {
            for (CourseResourceMoude.FileList fileList : currentCourse.fileList) {
                if (fileList.material != null) {
                    if (fileList.material.url != null && fileList.material.type == 0) {
                        bgUrl = fileList.material.url;
                    }
                }
            }
            if (bgUrl != null) {
                loadThumbnailImage(iv_boarad_teacher_bg, bgUrl);
                loadThumbnailImage(iv_boarad_student_bg, bgUrl);
            }
        }
        showCourseMode(15);
    }

    /**
     * Linear search of the room's students by id; returns null when none matches.
     */
    public ClassRoomStatus.StudentList findStudent(String id) {
        for (int i = 0; i < classRoomStatus.studentList.size(); i++) {
            if (classRoomStatus.studentList.get(i).id.equals(id)) {
                return classRoomStatus.studentList.get(i);
            }
        }
        return null;
    }

    /**
     * Points currentBoard at the board registered for id. It changes the visible mirror board when
     * id is the teacher, another student whose board is not already shown, or, for an observer,
     * the watched student. A normal student's own id changes only currentBoard.
     */
    public void switchBoard(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (!currentBoard.getTag().equals(id)) {
            if (boardMap.containsKey(id)) {
                currentBoard = boardMap.get(id);
            }
        }
        if (currentBoard == null) {
            return;
        }

        if (id.equals(teacherId)) {
            shownTeacherBoard.setVisibility(View.GONE);
            shownTeacherBoard = boardMap.get(id);
            shownTeacherBoard.setVisibility(View.VISIBLE);
            tv_board_studentname.setText(classRoomStatus.teacherName);
        } else if (!id.equals(userId) && !shownTeacherBoard.getTag().equals(id) ||
                (id.equals(userId) && isObserver && !shownTeacherBoard.getTag().equals(id))
        ) {
            shownTeacherBoard.setVisibility(View.GONE);
            shownTeacherBoard = boardMap.get(id);
            shownTeacherBoard.setVisibility(View.VISIBLE);
            tv_board_studentname.setText(findStudent(id).name);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Called on every animation frame. The frame at fraction 1 hides the reward animation and
        // its mask.
        if (animation.getAnimatedFraction() == 1f) {
            lottie_view.setVisibility(View.GONE);
            rl_lottie_mask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int type, String msg) {
        runOnUiThread(() -> {
            switch (type) {
                case -3301:
                case -3308:
                case 0:
                case 1002:
                    showToastById(R.string.ERR_ROOM_ENTER_FAIL);
                    leaveRoom();
                    finish();
                    break;
                case -1317:
                case 9:
                    showToastById(R.string.ERR_MIC_NOT_AUTHORIZED);
                    leaveRoom();
                    finish();
                    break;
                case -1316:
                case 16:
                    showToastById(R.string.ERR_CAMERA_OCCUPY);
                    leaveRoom();
                    finish();
                    break;
                case 110:
                case 109:
                case 8:
                    showToastById(R.string.ERR_INVALID_TOKEN);
                    leaveRoom();
                    finish();
                    break;
                case -1319:
                    showToastById(R.string.ERR_MIC_OCCUPY);
                    leaveRoom();
                    finish();
                    break;
                case -1314:
                    showToastById(R.string.ERR_CAMERA_NOT_AUTHORIZED);
                    leaveRoom();
                    finish();
                    break;
                default:
                    showToastById(R.string.unknown_error_exception);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                return super.onKeyDown(keyCode, event);
            }
            showToast(getString(R.string.attendback_confirm));
            lastBackPressTime = System.currentTimeMillis();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Volume up raises the tracked music and voice-call levels by one each, up to their
            // maxima.
            if (musicStreamVolume < maxMusicVolume) {
                musicStreamVolume = musicStreamVolume + 1;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicStreamVolume, AudioManager.FLAG_PLAY_SOUND);
            }
            if (systemStreamVolume < maxSystemVolume) {
                systemStreamVolume = systemStreamVolume + 1;
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, systemStreamVolume, AudioManager.FLAG_PLAY_SOUND);
            }

        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume down stops music at 2 and voice call at 1, so music at 3 drops to 2 and then
            // stays there.
            if (musicStreamVolume > 2) {
                musicStreamVolume = musicStreamVolume - 1;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicStreamVolume, AudioManager.FLAG_PLAY_SOUND);
            }
            if (systemStreamVolume > 1) {
                systemStreamVolume = systemStreamVolume - 1;
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, systemStreamVolume, AudioManager.FLAG_PLAY_SOUND);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0x00001000) {
            // Counts granted results so they can be compared with the number of permissions
            // requested.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    permissionGrantedCount++;
                }
            }
            // The first refused camera, microphone or storage permission closes the screen with
            // its own message. Other refused permissions fall through to the count check.
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                String permission = permissions[i];
                if (permission.equals(Manifest.permission.CAMERA)) {
                    showToastById(R.string.ERR_CAMERA_NOT_AUTHORIZED);
                    finish();
                    return;
                }
                if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    showToastById(R.string.ERR_MIC_NOT_AUTHORIZED);
                    finish();
                    return;
                }
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showToastById(R.string.ERR_EXTERNAL_STORAGE_NOT_AUTHORIZED);
                    finish();
                    return;
                }
            }
            // The room is entered only when every requested permission was granted; otherwise a
            // general hint shows and the screen closes.
            if (permissionGrantedCount == permissions.length) {
                enterRoom();
            } else {
                showToastById(R.string.rtc_permisson_error_tip);
                finish();
            }
            permissionGrantedCount = 0;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Content page now showing. It starts at 10, the stage page, so the first showCourseMode(10)
     * does nothing, and the instrument tap handlers check it for 13.
     */
    public int currentPage = 10;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    public void exitWithMessage(@StringRes int resId) {
        // Reports the message to the presenter as a class step, shows it and closes the screen,
        // unless the screen is already finishing.
        if (!isFinishing()) {
            ((AttendClassPresenter) presenter).submitFeedback(classId, "classRoomStep", getString(resId));
            showToast(getString(resId));
            finish();
        }
    }

    /**
     * Tile layout now applied. It starts at 0, the stage layout that initView sizes for.
     */
    public int currentMode = 0;

    /**
     * Rearranges the video tiles for a course type: 0 stage, 1 board, 2 instrument, 3 courseware.
     * Layout params are changed in place. Asking for the current mode skips the layout work, but
     * in mode 2 it still resets the instrument slots, marks and tap buttons.
     */
    public void applyLayoutMode(int mode) {
        if (currentMode == mode) {
            if (currentMode == 2) {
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
        currentMode = mode;
        LinearLayout.LayoutParams ll_student1_layoutParams = (LinearLayout.LayoutParams) ll_student1.getLayoutParams();
        LinearLayout.LayoutParams ll_student3_layoutParams = (LinearLayout.LayoutParams) ll_student3.getLayoutParams();
        LinearLayout.LayoutParams ll_student4_layoutParams = (LinearLayout.LayoutParams) ll_student4.getLayoutParams();
        LinearLayout.LayoutParams ll_student2_layoutParams = (LinearLayout.LayoutParams) ll_student2.getLayoutParams();
        LinearLayout.LayoutParams ll_teacher_layoutParams = (LinearLayout.LayoutParams) ll_teacher.getLayoutParams();
        ConstraintLayout.LayoutParams ll_teacher_liveview_layoutParams = (ConstraintLayout.LayoutParams) ll_teacher_liveview.getLayoutParams();
        ConstraintLayout.LayoutParams ll_student_liveview_layoutParams = (ConstraintLayout.LayoutParams) ll_student_liveview.getLayoutParams();
        RelativeLayout.LayoutParams tv_teacher_layoutParams = (RelativeLayout.LayoutParams) tv_teacher.getLayoutParams();
        RelativeLayout.LayoutParams tv_sdname1_layoutParams = (RelativeLayout.LayoutParams) tv_sdname1.getLayoutParams();
        switch (mode) {
            // Stage layout: large teacher and own tiles side by side, the other tiles a fifth of
            // the width at full height, all in centred horizontal rows with the instrument views
            // hidden.
            case 0:
                float containerHeight2 = ScreenUtils.getScreenHeight() - getDimensionSize(R.dimen.dimen_48dp);
                ll_teacher_layoutParams.width = (ScreenUtils.getScreenWidth() - getDimensionSize(R.dimen.dimen_14dp)) / 2;
                ll_student1_layoutParams.width = ll_teacher_layoutParams.width;
                ll_teacher_layoutParams.height = ll_student1_layoutParams.height = (int) (containerHeight2 * 0.76);

                ll_student2_layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.2);
                ll_student3_layoutParams.width = ll_student2_layoutParams.width;
                ll_student4_layoutParams.width = ll_student2_layoutParams.width;
                ll_student2_layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ll_student3_layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ll_student4_layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                ll_teacher_liveview.setOrientation(LinearLayout.HORIZONTAL);
                ll_student_liveview.setOrientation(LinearLayout.HORIZONTAL);
                ll_teacher_liveview_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_9dp), 0, 0);
                ll_teacher_liveview.setGravity(Gravity.CENTER);
                ll_student_liveview_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_9dp), 0, 0);
                ll_student_liveview.setGravity(Gravity.CENTER);
                live_margin_view.setVisibility(View.VISIBLE);

                ll_student2_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_2dp), 0, getDimensionSize(R.dimen.dimen_2dp), 0);
                ll_student3_layoutParams.setMargins(0, 0, getDimensionSize(R.dimen.dimen_2dp), 0);
                ll_student4_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_2dp), 0, 0, 0);
                ll_student1_layoutParams.setMargins(0, 0, 0, 0);

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);

                tv_teacher_layoutParams.width = tv_sdname1_layoutParams.width = getDimensionSize(R.dimen.dimen_58dp);
                tv_teacher_layoutParams.height = tv_sdname1_layoutParams.height = getDimensionSize(R.dimen.dimen_15dp);
                tv_teacher_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_5dp), getDimensionSize(R.dimen.dimen_5dp), 0, 0);
                tv_sdname1_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_5dp), getDimensionSize(R.dimen.dimen_5dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_7sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_7sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));

                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimensionSize(R.dimen.dimen_22dp);
                break;
            // Board layout: every tile is 100dp wide and a fifth of the usable real height tall
            // (936 px gives 187 px), stacked in left-aligned columns with small name labels.
            case 1:
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);
                live_margin_view.setVisibility(View.GONE);

                ll_student2_layoutParams.width = getDimensionSize(R.dimen.dimen_100dp);
                ll_student3_layoutParams.width = ll_student2_layoutParams.width;
                ll_student4_layoutParams.width = ll_student2_layoutParams.width;
                ll_student1_layoutParams.width = ll_student2_layoutParams.width;
                ll_teacher_layoutParams.width = ll_student2_layoutParams.width;
                int fourModeHeight = (ScreenUtils.getScreenRealHeight(this) - getDimensionSize(R.dimen.dimen_48dp)) / 5;
                ll_student2_layoutParams.height = fourModeHeight;
                ll_student3_layoutParams.height = fourModeHeight;
                ll_student4_layoutParams.height = fourModeHeight;
                ll_student1_layoutParams.height = fourModeHeight;
                ll_teacher_layoutParams.height = fourModeHeight;
                ll_student2_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                ll_student3_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                ll_student4_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                ll_student1_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                ll_teacher_liveview_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);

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
                ll_student_liveview_layoutParams.setMargins(0, 0, 0, 0);
                ll_student_liveview.setGravity(Gravity.LEFT);

                tv_teacher_layoutParams.width = tv_sdname1_layoutParams.width = getDimensionSize(R.dimen.dimen_26dp);
                tv_teacher_layoutParams.height = tv_sdname1_layoutParams.height = getDimensionSize(R.dimen.dimen_7dp);
                tv_teacher_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                tv_sdname1_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));

                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimensionSize(R.dimen.dimen_17dp);
                break;
            // Instrument layout: the same column geometry as the board layout, with slot images
            // cleared and placeholder marks shown. The tap buttons stay hidden until
            // showInstrument picks them.
            case 2:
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

                ll_student2_layoutParams.width = getDimensionSize(R.dimen.dimen_100dp);
                ll_student3_layoutParams.width = ll_student2_layoutParams.width;
                ll_student4_layoutParams.width = ll_student2_layoutParams.width;
                ll_student1_layoutParams.width = ll_student2_layoutParams.width;
                ll_teacher_layoutParams.width = ll_student2_layoutParams.width;
                int fourModeHeight1 = (ScreenUtils.getScreenRealHeight(this) - getDimensionSize(R.dimen.dimen_48dp)) / 5;
                ll_student2_layoutParams.height = fourModeHeight1;
                ll_student3_layoutParams.height = fourModeHeight1;
                ll_student4_layoutParams.height = fourModeHeight1;
                ll_student1_layoutParams.height = fourModeHeight1;
                ll_teacher_layoutParams.height = fourModeHeight1;
                ll_student2_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                ll_student3_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                ll_student4_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                ll_student1_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);
                ll_teacher_liveview_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_2dp), 0, 0);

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
                ll_student_liveview_layoutParams.setMargins(0, 0, 0, 0);
                ll_student_liveview.setGravity(Gravity.LEFT);

                tv_teacher_layoutParams.width = tv_sdname1_layoutParams.width = getDimensionSize(R.dimen.dimen_26dp);
                tv_teacher_layoutParams.height = tv_sdname1_layoutParams.height = getDimensionSize(R.dimen.dimen_7dp);
                tv_teacher_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                tv_sdname1_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_1dp), getDimensionSize(R.dimen.dimen_1dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_4sp));

                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimensionSize(R.dimen.dimen_17dp);
                break;
            // Courseware layout: the teacher and own tiles are stacked beside the media area and
            // the other tiles sit in a row. With 936 px usable, the shared height is 711 px, so
            // the two stacked tiles are 458 px wide and (711 - 2dp) / 2 tall, which is 352 px with
            // a 6 px gap.
            case 3:
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                live_margin_view.setVisibility(View.GONE);
                ll_student1_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_4dp), 0, 0);
                int shareModeHeight = (int) ((ScreenUtils.getScreenRealHeight(this) - getDimensionSize(R.dimen.dimen_48dp)) * 0.76);
                int shareModeWidth = (int) (ScreenUtils.getScreenWidth() * 0.2);
                ll_student4_layoutParams.width = shareModeWidth;
                ll_student3_layoutParams.width = shareModeWidth;
                ll_student2_layoutParams.width = shareModeWidth;
                ll_student4_layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ll_student3_layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ll_student2_layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ll_student2_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_2dp), 0, getDimensionSize(R.dimen.dimen_2dp), 0);
                ll_student3_layoutParams.setMargins(0, 0, getDimensionSize(R.dimen.dimen_2dp), 0);
                ll_student4_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_2dp), 0, 0, 0);
                ll_teacher_layoutParams.width = ll_student1_layoutParams.width = (int) (shareModeHeight * 1.29) / 2;
                ll_teacher_layoutParams.height = ll_student1_layoutParams.height = (shareModeHeight - getDimensionSize(R.dimen.dimen_2dp)) / 2;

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
                // The teacher column keeps a right margin of a tenth of the screen width,
                // separating it from the media area.
                ll_teacher_liveview_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_4dp), ScreenUtils.getScreenWidth() / 10, 0);
                ll_teacher_liveview.setGravity(Gravity.LEFT);
                ll_student_liveview_layoutParams.setMargins(0, getDimensionSize(R.dimen.dimen_4dp), 0, getDimensionSize(R.dimen.dimen_4dp));
                ll_student_liveview.setGravity(Gravity.CENTER);

                tv_teacher_layoutParams.width = tv_sdname1_layoutParams.width = getDimensionSize(R.dimen.dimen_36dp);
                tv_teacher_layoutParams.height = tv_sdname1_layoutParams.height = getDimensionSize(R.dimen.dimen_12dp);
                tv_teacher_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_3dp), getDimensionSize(R.dimen.dimen_3dp), 0, 0);
                tv_sdname1_layoutParams.setMargins(getDimensionSize(R.dimen.dimen_3dp), getDimensionSize(R.dimen.dimen_3dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_6sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_6sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionSize(R.dimen.dimen_5sp));

                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimensionSize(R.dimen.dimen_17dp);
                break;
        }
    }
}
