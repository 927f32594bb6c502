/*
 * Builds and drives a live class screen that holds teacher and student video frames, public and
 * private whiteboards, a media course pager, an instrument or score area and a single stage slot.
 * Room, engine and listener callbacks can arrive off the main thread, so each one is wrapped in a
 * task and posted with runOnUiThread before it touches views. The views are tied together by maps
 * keyed by user id: frameLayoutMap holds each user's video container, instrument_stage_icon holds
 * their stage badge and stage_name holds their display name. accompanimentType records the current
 * display mode and cachedVideoPath records the last user put on stage. initView must size the
 * panels before any mode switch, and heartbeatModel must be set before the activity resumes.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import class_room.ClassRoom;
import com.dueeeke.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.CoursePicAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassHeartbeatModle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import com.bumptech.glide.Glide;
import shared.app.main.live.RoomChannel;
import shared.app.main.live.RoomEngine;
import shared.app.main.live.SeatItem;
import shared.app.main.page.homepage.ClassRoomSignalTask;
import shared.app.main.page.homepage.ErrorTask;
import shared.app.main.page.homepage.SettlementEndTask;
import shared.app.main.page.homepage.UserVideoStatusTask;
import shared.app.main.repository.ClassRoomRepository;
import shared.app.main.ui.classroom.ClassRoomListener;
import app.media.AppLog;
import shared.view.util.AudioUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity acts as the listener for drawing, room channel, room engine and classroom
 * callbacks; cross-thread callbacks are forwarded to the UI thread as tasks.
 */
public class ExperienceClassActivity extends BaseActivity implements DrawPenView.Callback, RoomChannel.Listener, RoomEngine.Listener, ClassRoomListener.Callback {

    /**
     * Upper bound for currentIndex in onKeyDown; when the video player reports state 3 and
     * currentIndex has reached this value, volume-up does nothing.
     */
    public static int instance;
    /**
     * Upper bound for musicIndex in onKeyDown when the player is in any other state.
     */
    public static int ring;

    @BindView
    public FrameLayout fl_public_whiteboard;
    @BindView
    public RelativeLayout fl_private_whiteboard;
    @BindView
    public DrawPenView db_teacher;
    @BindView
    public DrawPenView db_student1;
    @BindView
    public DrawPenView db_student2;
    @BindView
    public DrawPenView db_student3;
    @BindView
    public DrawPenView db_student_ob;
    @BindView
    public DrawPenView board_student;
    @BindView
    public DrawPenView dp_media_course;
    @BindView
    public DrawPenView dp_musical_instrument;
    @BindView
    public FrameLayout fl_media_course;
    @BindView
    public RelativeLayout rl_musiclive_knock;
    @BindView
    public RelativeLayout rl_musiclive_several_knock;
    @BindView
    public FrameLayout fl_bg_stage;
    @BindView
    public CornersFrameLayout acc_bg_stage;
    @BindView
    public FrameLayout fl_stage_only;
    @BindView
    public LinearLayout ll_student_accompanimentview;
    @BindView
    public LinearLayout fl_media_accompanimentview;
    @BindView
    public CornersRelativeLayout rl_accompanimentview;

    public CoursePicAdapter mediaPicAdapter;
    @BindView
    public ViewPager2 viewPagerMedia;
    @BindView
    public ViewPager2 viewpager_accompanimentview;
    @BindView
    public FrameLayout fl_student1;
    @BindView
    public ImageView view_student2;
    @BindView
    public ImageView view_student3;
    @BindView
    public ImageView view_student4;

    /**
     * User id to that user's video container; onStageSetting and setStageVisibility treat child 0
     * of the container as the video view.
     */
    public Map<String, FrameLayout> frameLayoutMap = new HashMap<>();
    public Map<String, DrawPenView> drawPenViewMap = new HashMap<>();
    /**
     * User id to the badge that is shown when that user is on stage; it is passed to every seat
     * through updateStageIcon.
     */
    public Map<String, ImageView> iv_stage_icon = new HashMap<>();
    public Map<String, ImageView> instrument_stage_icon = new HashMap<>();
    /**
     * User id to display name, used to fill the stage_qualification banner text.
     */
    public Map<String, String> stage_name = new HashMap<>();

    /**
     * Counts granted results inside one onRequestPermissionsResult call and is reset to 0 at the
     * end of that call, so results never add up across requests.
     */
    public int currentStep = 0;
    public CourseResourceMoude courseResource;
    public ClassRoomStatus roomStatus;
    public String studentId;
    public String teacherId;
    /**
     * initView sets this to the pixel height of the instrument area, then reuses it as the height
     * and draw height of dp_musical_instrument.
     */
    public int classIndex;
    @BindView
    public ImageView iv_musiclive_knock_several1, iv_musiclive_knock_several2, iv_musiclive_knock_several3, iv_musiclive_knock_several4, iv_musiclive_knock_several5, iv_musiclive_knock_several6, iv_musiclive_knock_several7, iv_musiclive_knock_several8;

    /**
     * The eight multi-key views, filled at the end of initView in order 1 to 8, so an array index
     * matches the view number minus one.
     */
    public ImageView[] keyViews;

    public ClassHeartbeatModle heartbeatModel;
    /**
     * Drawable size of the whiteboards, computed in initView as the public board width less 30dp
     * and the private board height less 21dp.
     */
    public int boardWidth;
    public int boardHeight;
    public CoursePicAdapter accompanimentAdapter;

    public int mediaDrawWidth;
    @BindView
    public ConstraintLayout ll_card_settlement;

    public int instrumentWidth;
    @BindView
    public CornersRelativeLayout ll_teacher;
    @BindView
    public CornersRelativeLayout ll_student1;
    @BindView
    public CornersRelativeLayout ll_student2;
    @BindView
    public CornersRelativeLayout ll_student3;
    @BindView
    public CornersRelativeLayout ll_student4;

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * leaves the screen.
     */
    public long lastBackPressTime;
    public AudioManager audioManager;
    public int currentIndex;
    public int musicIndex;
    public ImageView backgroundImage;
    public ImageView overlayImageA;
    /**
     * Set to true in onStageSetting when the staged user is neither the local student nor the
     * teacher.
     */
    public boolean isDrawBoardPlus;
    public String filePath;
    @BindView
    public ImageView ivPen2;
    @BindView
    public ImageView ivPenBlack;
    /**
     * Holds the id of the user last put on stage. When a different id is staged,
     * restoreStageOnlyView(false) runs first.
     */
    public String cachedVideoPath;
    /**
     * Modes 13 and 14 read newInstrument from this entry to choose between the multi-key panel and
     * the single knock panel.
     */
    public CourseResourceMoude.FileList currentFileList;
    @BindView
    public ImageView iv_musical_instrument;
    @BindView
    public ImageView iv_teacher_musicinstruments;
    @BindView
    public ImageView iv_stage_gift_hand;
    @BindView
    public ImageView iv_stage_gift_camera;
    @BindView
    public ImageView iv_stage_gift_love;
    @BindView
    public ImageView iv_video_pic;
    public int mediaCourseHeight;
    public String classRoomId;
    /**
     * Seats that are told about stage changes through updateStageIcon.
     */
    public List<SeatItem> userItems = new ArrayList<>();

    @BindView
    public TextView tv_stage_name;
    /**
     * Starts at 10, so a first call to switchDisplayMode(10) returns at once and leaves the
     * initial layout as it is.
     */
    public int accompanimentType = 10;
    public String musicPath;
    public boolean isOpenVideo = false;
    public int musicId = 0;
    public int handGiftCount;

    @BindView
    public VideoView videoView;
    @BindView
    public View mediacourse_view;

    public int instanceCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_experience;
    }

    @Override
    public void initView() {
        // All sizes below are fractions of the content height, which is the screen height less the
        // 48dp title bar.
        int screenHeight = AudioUtils.getScreenHeight(this);
        int titleLayoutHeight = dimenPx(R.dimen.dimen_48dp);

        LinearLayout.LayoutParams teacherLayoutParams = (LinearLayout.LayoutParams) ll_teacher.getLayoutParams();
        LinearLayout.LayoutParams student1LayoutParams = (LinearLayout.LayoutParams) ll_student1.getLayoutParams();
        //把屏幕宽度除去间距后的数据宽度，分别给老师+一个学生的视频框来显示
        int videoFrameWidth = (AudioUtils.getScreenWidth(this) - dimenPx(R.dimen.dimen_14dp)) / 2;
        teacherLayoutParams.width = videoFrameWidth;
        student1LayoutParams.width = videoFrameWidth;
        // Both frames take 76% of the content height; a 1080 px screen with a 96 px title gives
        // 984 * 0.76 = 747 px.
        teacherLayoutParams.height = student1LayoutParams.height = (int) ((screenHeight - titleLayoutHeight) * 0.76);


        // Swiping is turned off so that pages change only when code selects them.
        viewPagerMedia.setUserInputEnabled(false);
        viewpager_accompanimentview.setUserInputEnabled(false);
        // overlayImageA and backgroundImage are aliases of the two pen image views, so a change
        // made through either name acts on the same view.
        overlayImageA = ivPen2;
        backgroundImage = ivPenBlack;


        // Puts the default head image into each small student tile.
        Glide.i(this).o(R.mipmap.ic_default_attend_head).C(view_student2);
        Glide.i(this).o(R.mipmap.ic_default_attend_head).C(view_student3);
        Glide.i(this).o(R.mipmap.ic_default_attend_head).C(view_student4);
        ViewGroup.LayoutParams ll_student2Params = ll_student2.getLayoutParams();
        ViewGroup.LayoutParams ll_student3Params = ll_student3.getLayoutParams();
        ViewGroup.LayoutParams ll_student4Params = ll_student4.getLayoutParams();
        // Each of the three small student tiles is 20% of the screen width.
        ll_student4Params.width = ll_student3Params.width = ll_student2Params.width = (int) (AudioUtils.getScreenWidth(this) * 0.2);

        final ConstraintLayout.LayoutParams fl_public_whiteboardLayoutParams = (ConstraintLayout.LayoutParams) fl_public_whiteboard.getLayoutParams();

        final ConstraintLayout.LayoutParams fl_private_whiteboardLayoutParams = (ConstraintLayout.LayoutParams)
                fl_private_whiteboard.getLayoutParams();


        // The public board gets 47.6% of the content height and the private board gets the rest;
        // both share a width of 2.62 times the public height. With 984 px of content: public 468,
        // private 516, width 1226.
        fl_public_whiteboardLayoutParams.height = (int) ((AudioUtils.getScreenHeight(this) - (int) dimenPx(R.dimen.dimen_48dp)) * 0.476);
        fl_private_whiteboardLayoutParams.height = (AudioUtils.getScreenHeight(this) - (int) dimenPx(R.dimen.dimen_48dp)) - (fl_public_whiteboardLayoutParams.height);
        fl_private_whiteboardLayoutParams.width = (int) (fl_public_whiteboardLayoutParams.height * 2.62);
        fl_public_whiteboardLayoutParams.width = fl_private_whiteboardLayoutParams.width;


        // Student boards draw at the full public board height, while board_student uses the padded
        // boardHeight.
        boardWidth = (int) fl_public_whiteboardLayoutParams.width - dimenPx(R.dimen.dimen_30dp);
        boardHeight = (int) fl_private_whiteboardLayoutParams.height - dimenPx(R.dimen.dimen_21dp);
        db_teacher.setDrawSize(boardWidth, fl_public_whiteboardLayoutParams.height);
        db_student1.setDrawSize(boardWidth, fl_public_whiteboardLayoutParams.height);
        db_student2.setDrawSize(boardWidth, fl_public_whiteboardLayoutParams.height);
        db_student3.setDrawSize(boardWidth, fl_public_whiteboardLayoutParams.height);
        db_student_ob.setDrawSize(boardWidth, fl_public_whiteboardLayoutParams.height);
        board_student.setDrawSize(boardWidth, boardHeight);

        double contentHeight = AudioUtils.getScreenHeight(this) - titleLayoutHeight;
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
        classIndex = musicalInstrumentLayoutParams.height = (int) instrumentHeight;
        instrumentWidth = iv_musical_instrument.getLayoutParams().width = (int) (instrumentHeight * 3.388);

        // The drawable media area is the panel less 28dp and 7dp across and less 8dp down, so
        // strokes stay inside the panel's inner padding.
        mediaDrawWidth = (MediaCoursewidth - dimenPx(R.dimen.dimen_28dp)) - dimenPx(R.dimen.dimen_7dp);
        mediaCourseHeight = MediaCourseheight - dimenPx(R.dimen.dimen_8dp);
        dp_media_course.setDrawSize(mediaDrawWidth, mediaCourseHeight);
        dp_musical_instrument.getLayoutParams().height = classIndex;
        // The instrument draw layer is given exactly the size of the instrument image so the two
        // line up.
        dp_musical_instrument.setDrawSize(instrumentWidth, classIndex);

        // The trailing comma in the array initializer is legal and adds no ninth element.
        keyViews = new ImageView[]{iv_musiclive_knock_several1, iv_musiclive_knock_several2, iv_musiclive_knock_several3, iv_musiclive_knock_several4, iv_musiclive_knock_several5, iv_musiclive_knock_several6, iv_musiclive_knock_several7, iv_musiclive_knock_several8,};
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
        AppLog.log("fl_teacher OnStageSetting:" + stageStudentId + "===" + (courseResource != null ? courseResource.type : "null") + "===" + (frameLayoutMap.containsKey(stageStudentId) ? frameLayoutMap.get(stageStudentId).getChildCount() : "null"));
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
            if (stage_name.containsKey(stageStudentId)) {
                tv_stage_name.setText(String.format(getResources().getString(R.string.stage_qualification), stage_name.get(stageStudentId)));
            }
            playStageAnimation(true);
        }
        // The previous user is restored only when the staged id changes; restaging the same id
        // skips the restore.
        if (null != cachedVideoPath && !stageStudentId.equals(cachedVideoPath)) {
            restoreStageOnlyView(false);
        }

        FrameLayout frameLayout;
        // The local student's video sits in fl_student1 rather than in the map, so the id must be
        // the local student or a key of frameLayoutMap.
        if (stageStudentId.equals(studentId)) {
            frameLayout = fl_student1;
        } else {
            frameLayout = frameLayoutMap.get(stageStudentId);
        }
        View stageView = frameLayout.getChildAt(0);

        // The three gift icons appear only while a classmate is on stage, and they are hidden when
        // the local student or the teacher is.
        if (!stageStudentId.equals(studentId) && !stageStudentId.equals(teacherId)) {
            isDrawBoardPlus = true;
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
        if (instrument_stage_icon.get(stageStudentId) != null) {
            instrument_stage_icon.get(stageStudentId).setVisibility(View.VISIBLE);
            for (int i = 0; i < userItems.size(); i++) {
                SeatItem seatItem = userItems.get(i);
                seatItem.updateStageIcon(0, instrument_stage_icon.get(stageStudentId));
            }
        }

        // The video view is detached from its old parent before it is added, because Android
        // refuses to add a view that still has a parent. Clearing the stage first keeps at most
        // one view on it.
        if (stageView != null) {
            AudioUtils.removeFromParent(stageView);
            fl_stage_only.removeAllViews();
            fl_stage_only.addView(stageView);
        }
        //设置登台
        ((ClassRoomRepository) repository).sendClassRoomLog(classRoomId, "classRoomStep", "登台，id=" + stageStudentId);
        cachedVideoPath = stageStudentId;
    }

    /**
     * Shows or hides the stage badge of one user. Only the seat whose userId matches is updated,
     * with code 1. The call does nothing when the user's container has no video child. The id must
     * be a key of frameLayoutMap.
     */
    public final void setStageVisibility(String stageStudentId, boolean isStage) {

        FrameLayout frameLayout = frameLayoutMap.get(stageStudentId);
        View stageView = frameLayout.getChildAt(0);
        if (stageView == null) {
            return;
        }
        if (instrument_stage_icon.get(stageStudentId) != null) {
            instrument_stage_icon.get(stageStudentId).setVisibility(isStage ? View.VISIBLE : View.GONE);
            for (int i = 0; i < userItems.size(); i++) {
                SeatItem seatItem = userItems.get(i);
                if (seatItem.userId.equals(stageStudentId)) {
                    seatItem.updateStageIcon(1, instrument_stage_icon.get(stageStudentId));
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
    public void onUserVideoStatus(String id, boolean isAdd) {
        // The video add or remove is applied by UserVideoStatusTask on the UI thread.
        runOnUiThread(new UserVideoStatusTask(this, id, isAdd));
    }


    @Override
    public void onAnimationEnd() {
        AppLog.log("动画结束");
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
            // stream, bounded by instance above and 2 below. In any other state they adjust the
            // voice call stream, bounded by ring above and 1 below.
            if (videoView.getCurrentPlayState() == 3) {
                if (currentIndex >= instance) {
                } else {
                    int flags = AudioManager.FLAG_SHOW_UI;
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, flags);
                }
            } else {
                if (musicIndex >= ring) {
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
            if (videoView.getCurrentPlayState() == 3) {
                if (currentIndex <= 2) {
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
                onPermissionsGranted();
            } else {
                showToast(R.string.rtc_permisson_error_tip);
                finish();
            }
            currentStep = 0;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reports heartbeat event 4 when the activity comes back after being stopped.
        sendHeartbeatEvent(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends heartbeat event 0 on every resume; heartbeatModel must already be set by then.
        heartbeatModel.eventType = 0;
        ((ClassRoomRepository) repository).sendHeartbeat(heartbeatModel);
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
        AppLog.log("fl_teacher OnStage " + " listTotal:" + listTotal);
        accompanimentAdapter = new CoursePicAdapter(this, fileLists, ((ClassRoomRepository) repository).fileBaseUrl);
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
        mediaPicAdapter = new CoursePicAdapter(this, fileLists, ((ClassRoomRepository) repository).fileBaseUrl);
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

}
