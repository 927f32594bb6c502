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
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import class_room.ClassRoom;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassCourseResource;
import com.cybetra.vipsing.modle.ClassHeartbeatModle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseHighlightModle;
import com.cybetra.vipsing.modle.ExperienceCourseResource;
import com.cybetra.vipsing.utils.apng.APNGDrawable;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import h.j.a.AudioUtils;
import app.media.AppLog;
import app.media.RxBus;
import h.t.a.b0.h.ClassRoomListener;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import h.t.a.u.AudioPlayerHolder;
import h.t.a.u.SeatItem;
import h.t.a.u.SignalSender;
import h.t.a.v.ClassInitCallback;
import h.t.a.v.ClassRoomRepository;
import h.t.a.v.LessonCallback;
import h.t.a.v.UserIdCallback;
import h.t.a.z.h.CoverHideTask;
import h.t.a.z.h.DelayedVideoSeek;
import h.t.a.z.h.PlayFromPositionTask;
import h.t.a.z.h.VideoStartTask;
import h.t.a.z.h.VideoStateListener;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceClassActivity extends BaseActivity implements DrawPenView.DrawListener,
        AudioPlayerHolder.PlayListener, SignalSender.SignalListener, ClassRoomListener.BoardTouchListener {
    /**
     * Written in initData from the STREAM_MUSIC maximum; static, so every instance shares the last
     * value written.
     */
    public static int maxVolume;
    /**
     * STREAM_VOICE_CALL maximum, kept next to maxVolume and written in initData.
     */
    public static int maxVolumes;
    /**
     * Filled only for the other students, in seat order: first other student to ll_student2,
     * second to ll_student3, third to ll_student4.
     */
    public Map<String, ViewGroup> cardLayouts = new HashMap<String, ViewGroup>();
    /**
     * Keys are user ids: the teacher maps to fl_teacher and the other students to fl_student2..4.
     * The current student has no entry.
     */
    public Map<String, FrameLayout> studentFrames = new HashMap<String, FrameLayout>();//流地址和布局的映射
    public Map<String, ImageView> imageViewsByUser = new HashMap<String, ImageView>();
    public Map<String, View> liveMarksByUser = new HashMap<String, View>();
    /**
     * Teacher to db_teacher, the current student to board_student (db_student_ob in observer
     * mode), others to db_student1..3 in list order.
     */
    public Map<String, DrawPenView> boardsByUser = new HashMap<String, DrawPenView>();
    /**
     * Avatar views per user; the current student has no entry.
     */
    public Map<String, ImageView> stageIcons = new HashMap<String, ImageView>();
    /**
     * Values are the iv_teacher_net and iv_studnet_net views for the same seats as the other maps.
     */
    public Map<String, ImageView> muteIconsByUser = new HashMap<String, ImageView>();
    public Map<String, ImageView> instrumentBackgrounds = new HashMap<String, ImageView>();
    /**
     * Holds full names; the on-screen labels get the shortened form from AudioUtils.ellipsize.
     */
    public Map<String, String> stageNames = new HashMap<String, String>();
    /**
     * Same object as board_student, assigned in initData.
     */
    public DrawPenView drawPenB;
    public MediaPlayer instrumentPlayer;
    /**
     * Same object as db_teacher, assigned in initData.
     */
    public DrawPenView boardDrawView;
    public int currentPosition = 0;
    public int musicProgress;
    /**
     * Written in initData with the voice-call volume, so it may be raised to half that stream's
     * maximum.
     */
    public int musicIndex;
    public int accompanimentType = 10;
    public String musicPath = "";
    /**
     * True in observer mode, read from the "observerstudent" extra; it then makes studentId the
     * watched student instead of the login id.
     */
    public boolean playStatue = false;
    /**
     * Starts as the login id and becomes the first listed student's id in observer mode; most
     * lookups and requests use it.
     */
    public String studentId;
    /**
     * 当前课堂id
     */
    public String classRoomId;
    public String teacherId;
    public String courseId;
    public String courseFileName;
    public String defaultColor;
    public String lessonTag;
    public String loginId;
    public int cameraGiftCount;
    public int currentVolume;
    /**
     * Teacher seat first, then the other students in seat order; the current student is added
     * last, and only in observer mode.
     */
    public List<SeatItem> userItems = new ArrayList<>();
    public CourseHighlightModle highlightModel;
    //教室心跳数据
    public ClassHeartbeatModle heartbeatModel;
    public ImageView backgroundImage;
    public ImageView overlayImageA;

    public int boardWidth;
    public int currentStep = 0;
    public int audioVolume;
    public MediaPlayer audioPlayer;
    public MediaPlayer mediaPlayer;
    public ClassRoomStatus roomStatus;
    @BindView(R.id.db_teacher)
    public DrawPenView db_teacher;
    @BindView(R.id.db_student1)
    public DrawPenView db_student1;
    @BindView(R.id.db_student2)
    public DrawPenView db_student2;
    @BindView(R.id.db_student3)
    public DrawPenView db_student3;
    @BindView(R.id.board_student)
    public DrawPenView board_student;
    @BindView(R.id.db_student_ob)
    public DrawPenView db_student_ob;
    @BindView(R.id.dp_media_course)
    public DrawPenView dp_media_course;
    @BindView(R.id.dp_musical_instrument)
    public DrawPenView dp_musical_instrument;
    @BindView(R.id.dp_accompanimentview)
    public DrawPenView dp_accompanimentview;
    @BindView(R.id.videoView)
    public VideoView videoView;
    @BindView(R.id.fl_teacher)
    public FrameLayout fl_teacher;
    @BindView(R.id.fl_student2)
    public FrameLayout fl_student2;
    @BindView(R.id.fl_student3)
    public FrameLayout fl_student3;
    @BindView(R.id.fl_student4)
    public FrameLayout fl_student4;
    @BindView(R.id.iv_musiclive_mark1)
    public ImageView iv_musiclive_mark1;
    @BindView(R.id.iv_musiclive_mark2)
    public ImageView iv_musiclive_mark2;
    @BindView(R.id.iv_musiclive_mark3)
    public ImageView iv_musiclive_mark3;
    @BindView(R.id.iv_musiclive_mark4)
    public ImageView iv_musiclive_mark4;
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
    @BindView(R.id.iv_teacher_musicinstruments)
    public ImageView iv_teacher_musicinstruments;
    @BindView(R.id.iv_music_student1)
    public ImageView iv_music_student1;
    @BindView(R.id.iv_music_student2)
    public ImageView iv_music_student2;
    @BindView(R.id.iv_music_student3)
    public ImageView iv_music_student3;
    @BindView(R.id.iv_music_student4)
    public ImageView iv_music_student4;
    @BindView(R.id.iv_state_teacher)
    public ImageView iv_state_teacher;
    @BindView(R.id.iv_state_student1)
    public ImageView iv_state_student1;
    @BindView(R.id.iv_state_student2)
    public ImageView iv_state_student2;
    @BindView(R.id.iv_state_student3)
    public ImageView iv_state_student3;
    @BindView(R.id.iv_state_student4)
    public ImageView iv_state_student4;
    @BindView(R.id.view_teacher)
    public ImageView view_teacher;
    @BindView(R.id.view_student2)
    public ImageView view_student2;
    @BindView(R.id.view_student3)
    public ImageView view_student3;
    @BindView(R.id.view_student4)
    public ImageView view_student4;
    @BindView(R.id.iv_live_mute1)
    public ImageView iv_live_mute1;
    @BindView(R.id.iv_live_mute2)
    public ImageView iv_live_mute2;
    @BindView(R.id.iv_live_mute3)
    public ImageView iv_live_mute3;
    @BindView(R.id.iv_live_mute4)
    public ImageView iv_live_mute4;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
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
    public APNGDrawable apngDrawable1, apngDrawable2, apngDrawable3;
    public AudioManager audioManager;
    @BindView(R.id.ll_student2)
    public CornersRelativeLayout ll_student2;
    @BindView(R.id.ll_student3)
    public CornersRelativeLayout ll_student3;
    @BindView(R.id.ll_student4)
    public CornersRelativeLayout ll_student4;
    @BindView(R.id.view_observer)
    public ImageView view_observer;

    @Override
    public void initData() {
        roomStatus = (ClassRoomStatus) getIntent().getSerializableExtra("homecourse");
        // Both ids start from the stored login id, which may be null; only studentId can change
        // below.
        loginId = studentId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        playStatue = getIntent().getBooleanExtra("observerstudent", false);
        ClassCourseResource mCourseOfferResource = (ClassCourseResource) getIntent().getSerializableExtra("coursedata");
        ClassRoomRepository resourceRepository = (ClassRoomRepository) presenter;
        // Appends every courseware entry's lesson list into the repository's single
        // lessonResources list, so resources from all courseware entries end up in one list.
        for (ExperienceCourseResource resource : mCourseOfferResource.coursewareResource) {
            resourceRepository.lessonResources.addAll(resource.lessonResourceList);
        }
        resourceRepository.lessonScoreResults = mCourseOfferResource.courseToolResult.lessonScoreResults;
        AppLog.info("observerStudent=" + playStatue);
        if (playStatue) {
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
        if (playStatue) {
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
        liveMarksByUser.put(studentId, iv_musiclive_mark1);
        studentFrames.put(teacherId, fl_teacher);
        muteIconsByUser.put(teacherId, iv_teacher_net);
        muteIconsByUser.put(studentId, iv_studnet_net1);
        // The teacher seat is always added first, so it heads userItems.
        userItems.add(new SeatItem(teacherId));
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
        // the entry matching studentId, and registers every student with AudioPlayerHolder.
        for (int i = 0; i < studentLists.size(); i++) {
            stageNames.put(studentLists.get(i).id, studentLists.get(i).name);
            if (!studentLists.get(i).id.equals(studentId)) {
                student_ob.add(studentLists.get(i));
            } else {
                // The current or watched student's obtainStars is stored as musicProgress.
                musicProgress = studentLists.get(i).obtainStars;
                tv_sdname1.setText(AudioUtils.ellipsize(studentLists.get(i).name, 4));
                if (playStatue) {
                    view_observer.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.i(this).q(studentLists.get(i).avatar).m(R.mipmap.ic_aboutus_logo)).C(view_observer);
                }
            }
            AudioPlayerHolder.Holder.INSTANCE.register(studentLists.get(i).id);
        }
        // The teacher is registered after all students.
        AudioPlayerHolder.Holder.INSTANCE.register(teacherId);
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
                    ((RequestBuilder) Glide.i(this).q(student_ob.get(i).avatar).m(R.mipmap.ic_default_attend_head)).C(view_student2);
                    tv_sdname2.setText(AudioUtils.ellipsize(student_ob.get(i).name, 4));
                    stageIcons.put(id_ob, view_student2);
                    userItems.add(new SeatItem(id_ob));
                    imageViewsByUser.put(id_ob, iv_music_student2);
                    liveMarksByUser.put(id_ob, iv_musiclive_mark2);
                    muteIconsByUser.put(id_ob, iv_studnet_net2);
                    instrumentBackgrounds.put(id_ob, iv_state_student2);
                    break;
                case 1: // 学生3
                    cardLayouts.put(id_ob, ll_student3);
                    studentFrames.put(id_ob, fl_student3);
                    tv_sdname3.setVisibility(View.VISIBLE);
                    iv_live_mute3.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.i(this).q(student_ob.get(i).avatar).m(R.mipmap.ic_default_attend_head)).C(view_student3);
                    tv_sdname3.setText(AudioUtils.ellipsize(student_ob.get(i).name, 4));
                    stageIcons.put(id_ob, view_student3);
                    userItems.add(new SeatItem(id_ob));
                    imageViewsByUser.put(id_ob, iv_music_student3);
                    liveMarksByUser.put(id_ob, iv_musiclive_mark3);
                    muteIconsByUser.put(id_ob, iv_studnet_net3);
                    instrumentBackgrounds.put(id_ob, iv_state_student3);
                    break;
                case 2: // 学生4
                    cardLayouts.put(id_ob, ll_student4);
                    studentFrames.put(id_ob, fl_student4);
                    tv_sdname4.setVisibility(View.VISIBLE);
                    iv_live_mute4.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.i(this).q(student_ob.get(i).avatar).m(R.mipmap.ic_default_attend_head)).C(view_student4);
                    tv_sdname4.setText(AudioUtils.ellipsize(student_ob.get(i).name, 4));
                    stageIcons.put(id_ob, view_student4);
                    userItems.add(new SeatItem(id_ob));
                    imageViewsByUser.put(id_ob, iv_music_student4);
                    liveMarksByUser.put(id_ob, iv_musiclive_mark4);
                    muteIconsByUser.put(id_ob, iv_studnet_net4);
                    instrumentBackgrounds.put(id_ob, iv_state_student4);
                    break;
            }
            stageNames.put(id_ob, student_ob.get(i).name);
        }
        // Only an observer shows iv_live_mute1 and gets a seat item for the watched student. That
        // item comes after the teacher and the other students.
        if (playStatue) {
            iv_live_mute1.setVisibility(View.VISIBLE);
            userItems.add(new SeatItem(studentId));
        }
        // The board label gets the teacher's full name, while the teacher card gets the shortened
        // form.
        tv_board_studentname.setText(roomStatus.teacherName);
        tv_teacher.setText(AudioUtils.ellipsize(roomStatus.teacherName, 4));
        loadAvatar(view_teacher, roomStatus.teacherAvatar, R.mipmap.ic_default_attend_head);
        ClassRoomRepository roomRepository = (ClassRoomRepository) presenter;
        // Queries with the stored login id rather than studentId, so an observer still asks as
        // themself. The result is handled by ClassInitCallback.
        roomRepository.request(roomRepository.apiService.fetchRoomInfo(PreferenceStore.getInstance().preferences.getString("loginid", null), classRoomId),
                new ClassInitCallback(roomRepository, this));
        ((ClassRoomRepository) presenter).courseFilePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + m.a.a.x.a.a(courseFileName);

        loadCourseResources();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 获取系统最大音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取通话音量的最大值
        maxVolumes = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        //获取当前音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //获取通话音量的当前值
        musicIndex = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        // 当前音量低于一半时，把媒体和通话音量调到一半
        if (currentVolume < maxVolume / 2) {
            currentVolume = maxVolume / 2;
            musicIndex = maxVolumes / 2;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, musicIndex, AudioManager.FLAG_PLAY_SOUND);
        }

        // Full left and right volume for the course video player.
        videoView.setVolume(1.0f, 1.0f);

        ClassRoomRepository userRepository = (ClassRoomRepository) presenter;
        // 接口只接收登录id的后9位
        if (!TextUtils.isEmpty(loginId) && loginId.length() >= 9) {
            userRepository.request(userRepository.apiService.getUserInfo(loginId.substring(loginId.length() - 9), lessonTag),
                    new UserIdCallback(userRepository));
        } else {
            userRepository.view.showError("用户id有误，请退出教室重试");
        }
        ClassRoomRepository lessonRepository = (ClassRoomRepository) presenter;
        // Uses studentId, so in observer mode the lesson data belongs to the watched student.
        lessonRepository.request(lessonRepository.apiService.getLessonInfo(studentId, classRoomId), new LessonCallback(lessonRepository));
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
        RxBus.getInstance().toObservable(Object.class).a(new Observer<Object>() {
            @Override
            public void onNext(Object object) {
                if (object instanceof String && ((String) object).equals("onkickedoffline")) {
                    // Reposts "classcoursekick" for other subscribers, logs the device model, and
                    // opens the course details page with the room's details and a final argument
                    // of 2. It then finishes this activity.
                    RxBus.getInstance().post("classcoursekick");
                    ((ClassRoomRepository) presenter).sendLogData(classRoomId, "classRoomStep", "用户（" + Build.MODEL + "）被踢出教室");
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
    public ApiRequester createPresenter() {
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
            ((ClassRoomRepository) presenter).sendLogData(classRoomId, "classRoomStep", "安卓视频播放，事件类型：" + (action == ClassRoom.eMediaAction.e_play_from_begin.getNumber() ? "从头播放" : "暂停后播放"));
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
            ((ClassRoomRepository) presenter).sendLogData(classRoomId, "classRoomStep", "安卓视频暂停");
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

}
