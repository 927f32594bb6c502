/*
 * Runs a student's live class screen. It binds the stage, whiteboard, student tile and gift views,
 * and streams the student's whiteboard strokes and mute changes to the room. Each outgoing message
 * is a ClassRoom.signal built with a signal type, the student id as sender and a millisecond
 * timestamp, then serialized to bytes and handed to SocketClient.Holder.INSTANCE. Stage and gift
 * effects are one-shot APNG drawables whose end callbacks hide or clear their views. Gift ids
 * waiting in pendingEventIds are played one after another, each started from the end callback of
 * the one before. The pen selectors update the shared PenConfig and the local board, and the
 * drawing callback reads the board's pen size and defaultColor when it sends.
 */
package com.cybetra.vipsing.ui.homepage;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager2.widget.ViewPager2;

import app.live.core.signal.RoomMember;
import app.live.core.signal.SignalHandler;
import app.live.core.signal.SocketClient;
import app.media.AppLog;
import app.live.core.util.apng.loader.ApngAssetLoader;
import app.live.core.widget.component.AbilityCardDialog;
import app.live.core.widget.component.AccompanimentHelper;
import app.live.core.widget.component.AudioController;
import app.live.core.widget.component.MusicPlayer;
import app.live.core.widget.whiteboard.PenConfig;
import butterknife.BindView;
import class_room.ClassRoom;
import com.dueeeke.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.CoursePicAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.AbilityCardMoudle;
import com.cybetra.vipsing.modle.ClassHeartbeatModle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseHighlightModle;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.utils.apng.APNGDrawable;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.TextDrawable;
import com.cybetra.vipsing.widget.liveclass.MusicScoreView;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体验课教室
 */
public class ExperienceClassActivity extends BaseActivity implements DrawPenView.OnDrawListener,
        SignalHandler.Callback, SocketClient.OnMessageListener, AbilityCardDialog.OnCardListener {
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;

    /**
     * playGiftAnimation returns early unless this container is VISIBLE. A gift that arrives while
     * it is hidden is neither shown, queued nor counted.
     */
    @BindView(R.id.fl_stage_only)
    public FrameLayout fl_stage_only;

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
     * The local student's board. onDrawStep reads its pen size for every batch it sends, and
     * selectPenWidth sets the stroke width of its paint.
     */
    @BindView(R.id.board_student)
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

    @BindView(R.id.iv_pen_black)
    public ImageView ivPenBlack;

    @BindView(R.id.iv_pen_green)
    public ImageView ivPenGreen;

    @BindView(R.id.iv_pen_orange)
    public ImageView ivPenOrange;

    @BindView(R.id.iv_pen_red)
    public ImageView ivPenRed;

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

    @BindView(R.id.tv_board_studentname)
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

    @BindView(R.id.iv_stage_gift_camera)
    public ImageView iv_stage_gift_camera;

    @BindView(R.id.iv_stage_gift_love)
    public ImageView iv_stage_gift_love;

    @BindView(R.id.iv_live_mute1)
    public ImageView iv_live_mute1;

    @BindView(R.id.iv_live_mute2)
    public ImageView iv_live_mute2;

    @BindView(R.id.iv_live_mute3)
    public ImageView iv_live_mute3;

    @BindView(R.id.iv_live_mute4)
    public ImageView iv_live_mute4;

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

    @BindView(R.id.iv_gift_flower)
    public ImageView iv_gift_flower;

    @BindView(R.id.tv_gift_flower)
    public TextView tv_gift_flower;

    @BindView(R.id.mediacourse_view)
    public View mediacourse_view;

    @BindView(R.id.fl_media_course)
    public FrameLayout fl_media_course;

    @BindView(R.id.viewPagerMedia)
    public ViewPager2 viewPagerMedia;

    @BindView(R.id.dp_media_course)
    public DrawPenView dp_media_course;

    @BindView(R.id.live_margin_view)
    public View live_margin_view;

    @BindView(R.id.videoView)
    public VideoView videoView;

    @BindView(R.id.viewpager_accompanimentview)
    public ViewPager2 viewpager_accompanimentview;

    @BindView(R.id.dp_accompanimentview)
    public DrawPenView dp_accompanimentview;

    @BindView(R.id.fl_media_accompanimentview)
    public LinearLayout fl_media_accompanimentview;

    @BindView(R.id.cfl_accompanimentview)
    public CornersFrameLayout cfl_accompanimentview;

    @BindView(R.id.ll_student_liveview)
    public LinearLayout ll_student_liveview;

    @BindView(R.id.ll_student1)
    public CornersRelativeLayout ll_student1;

    @BindView(R.id.ll_student2)
    public CornersRelativeLayout ll_student2;

    @BindView(R.id.ll_student3)
    public CornersRelativeLayout ll_student3;

    @BindView(R.id.ll_student4)
    public CornersRelativeLayout ll_student4;

    @BindView(R.id.ll_student_accompanimentview)
    public LinearLayout ll_student_accompanimentview;

    @BindView(R.id.rl_accompanimentview)
    public CornersRelativeLayout rl_accompanimentview;

    @BindView(R.id.ll_teacher)
    public CornersRelativeLayout ll_teacher;

    @BindView(R.id.ll_teacher_liveview)
    public LinearLayout ll_teacher_liveview;

    @BindView(R.id.tv_music_name)
    public TextView tv_music_name;

    @BindView(R.id.attend_music)
    public ImageView attend_music;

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

    public String channelTag;

    public String classRoomId;

    public String teacherId;

    public String courseFileName;

    public String courseId;

    /**
     * Id of the user currently on stage. It keys stageNames for the stage text, and gift sounds
     * are skipped when it matches studentId.
     */
    public String stageUserId;

    public Map<String, ViewGroup> cardLayouts = new HashMap<>();

    public Map<String, FrameLayout> studentFrames = new HashMap<>();

    public Map<String, String> instrumentUrls = new HashMap<>();

    public Map<String, ImageView> imageViewsByUser = new HashMap<>();

    public Map<String, View> viewsByUser = new HashMap<>();

    public Map<String, DrawPenView> boardsByUser = new HashMap<>();

    public Map<String, ImageView> stageIcons = new HashMap<>();

    public Map<String, ImageView> muteIconsByUser = new HashMap<>();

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
    public List<String> onlineUids = new ArrayList<>();
    public AudioManager audioManager;
    public static int instanceCount;
    public static int maxRingVolume;

    /**
     * Colour hex attached to every stroke batch sent from onDrawStep.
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
    public int instrumentHeight;

    /**
     * Must already point to a view before selectPenWidth is first called, because that method
     * deselects it without a null check.
     */
    public ImageView selectedPenView;
    public ImageView selectedColorView;
    public ImageView[] iconViews;
    public int currentStep = 0;


    /**
     * One of the conditions for showing the hand, camera and love gift icons again after the gift
     * queue empties.
     */
    public boolean drawBoardShown;

    public String loginId;
    public int currentPosition = 0;
    public AccompanimentHelper accompanimentHelper;
    public int accompanimentType = 10;
    public String musicPath = "";
    public MusicPlayer musicPlayer;
    public int musicId = 0;
    public AudioController audioController;
    public CoursePicAdapter accompanimentAdapter;
    /**
     * While true, onDrawStep returns at once, so strokes are neither buffered nor sent.
     */
    public boolean accompanimentPlaying = false;

    public ClassHeartbeatModle heartbeatModel;
    public ClassRoomStatus roomStatus;

    public long lastBackPressTime;

    public CourseResourceMoude courseResource;
    public CourseResourceMoude.FileList currentFileList;
    public int mediaDrawWidth;
    public int mediaCourseHeight;
    public String lessonTag;
    public CoursePicAdapter mediaPicAdapter;
    public String currentMusicName;
    public int musicIndex;
    public int musicProgress;
    public List<RoomMember> userItems = new ArrayList<>();
    public int currentMediaIndex;
    public CourseHighlightModle highlightModel;

    //abilityCard
    public AbilityCardDialog abilityCardDialog;
    public List<AbilityCardMoudle> abilityCards = new ArrayList<>();

    /**
     * This counter and the two below count gifts that actually played. Type 4 and unknown types
     * both add to cameraGiftCount.
     */
    public int loveGiftCount;
    public int handGiftCount;
    public int cameraGiftCount;

    /**
     * Buffers each stroke point as a draw_point builder and sends them in batches inside an
     * e_white_board_draw signal. Coordinates are sent as board fractions, for example x=540 on a
     * 1080-wide board is sent as "0.5". A 250-point stroke (start, 248 moves, end) goes out as
     * batches of 101, 101 and 48 points.
     */
    @Override
    public void onDrawStep(float x, float y, int step) {
        // Drops the point before anything is buffered, so no partial stroke can be flushed later.
        if (accompanimentPlaying) {
            return;
        }
        ClassRoom.draw_data_signal.draw_point.Builder drawPoint = ClassRoom.draw_data_signal.draw_point.newBuilder();
        // Steps 0, 1 and 2 map to start, move and end. Any other value leaves the draw step unset,
        // but the point is still buffered.
        switch (step) {
            case 0:
                drawPoint.setDrawStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_start);
                break;
            case 1:
                drawPoint.setDrawStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_move);
                break;
            case 2:
                drawPoint.setDrawStep(ClassRoom.draw_data_signal.draw_point.DrawStep.e_end);
                break;
        }
        // coordinates are sent relative to the board size
        drawPoint.setXs(String.valueOf(x / boardWidth));
        drawPoint.setYs(String.valueOf(y / boardHeight));

        AppLog.debug("width:" + drawPoint.getXs() + " height:" + drawPoint.getYs());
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
            ClassRoom.draw_data_signal.Builder drawDataSingal = ClassRoom.draw_data_signal.newBuilder();
            for (int i = 0; i < drawPoints.size(); i++) {
                // drawPoints is typed as List<Object> but holds only draw_point builders. Anything
                // else added to it would fail this cast with a ClassCastException.
                drawDataSingal.addPoints((ClassRoom.draw_data_signal.draw_point.Builder) drawPoints.get(i));
            }
            ClassRoom.user.Builder user = ClassRoom.user.newBuilder();
            user.setUserId(studentId);
            drawDataSingal.setUser(user);
            // The pen size is read when the batch is sent, so the whole batch carries the board's
            // width at that moment.
            drawDataSingal.setLineWidth(board_student.getPenSize());
            drawDataSingal.setColorHex(defaultColor);
            drawDataSingal.setDrawType(ClassRoom.eDrawType.e_draw_white_board);

            signal.setDrawData(drawDataSingal);

            signal.setSenderId(studentId);
            signal.setTimestamp(String.valueOf(System.currentTimeMillis()));

            byte[] sendData = signal.build().toByteArray();
            SocketClient.Holder.INSTANCE.send(sendData);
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
            apngDrawable2 = new APNGDrawable(new ApngAssetLoader(this,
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
            apngDrawable3 = new APNGDrawable(new ApngAssetLoader(this,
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
        apngDrawable1 = new APNGDrawable(new ApngAssetLoader(this,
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
        board_student.penSizeToWidth(index);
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
        ClassRoom.user.Builder user = ClassRoom.user.newBuilder();
        user.setUserId(studentId);
        muteSignal.setUser(user);
        muteSignal.setMuteStatus(muteStatus);
        muteSignal.setOperationAction(ClassRoom.class_student_operation_signal.eOperationAction.e_mute_status);
        signal.setStudentOperation(muteSignal);
        signal.setSenderId(studentId);
        signal.setTimestamp(String.valueOf(System.currentTimeMillis()));

        // The serialized bytes are handed to the SocketClient singleton at once. Nothing is
        // buffered or retried here.
        byte[] commandData = signal.build().toByteArray();
        SocketClient.Holder.INSTANCE.send(commandData);
    }
}
