/*
 * Turns each incoming classroom signal into changes to this student's class screen: views, audio
 * playback, rewards and dialogs. handleSignal reads the typed sub-signal for the signal's type and
 * updates fields that later signals rely on, such as courseResource, musicPath, musicId,
 * starCount, abilityCards and pendingEventIds. For example, a courseware change must set musicPath
 * and musicId before any play, pause or seek signal for that track arrives. Views come from
 * @BindView fields, courseware lookups and resource paths from the presenter cast to
 * ClassRoomRepository, and audio goes through the AudioPlayerHolder singleton keyed by musicId.
 * Many actions apply only when the signal names studentId, or loginId while an accompaniment is
 * playing.
 */
package com.cybetra.vipsing.ui.homepage;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import class_room.ClassRoom;
import codec.util.digest.hash.HashUtil;
import com.dueeeke.videoplayer.player.VideoView;
import com.cybetra.vipsing.adapter.CoursePicAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.AbilityCardMoudle;
import com.cybetra.vipsing.modle.ClassHeartbeatModle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseHighlightModle;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.utils.apng.APNGDrawable;
import com.cybetra.vipsing.widget.liveclass.MusicScoreView;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import common.file.helper.io.FileChecker;
import common.text.helper.outline.TextOutline;
import common.vipsing.app.live.AudioPlayerHolder;
import common.vipsing.app.live.SeatItem;
import common.vipsing.app.live.SignalSender;
import common.vipsing.app.presenter.ClassRoomRepository;
import common.vipsing.app.ui.homepage.CardDialogCallback;
import common.vipsing.app.ui.homepage.CardSettlementTask;
import app.media.AppLog;
import app.media.RxBus;
import common.vipsing.app.widget.dialog.CardSettlementDialog;
import common.vipsing.app.widget.dialog.ClassRoomListener;
import common.vipsing.app.widget.dialog.StarRewardDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is also the draw listener, audio callback, signal listener and card dialog
 * callback, so those components call back into this one instance and share its fields.
 */
public class ExperienceClassActivity extends BaseActivity implements DrawPenView.DrawListener, AudioPlayerHolder.Callback, SignalSender.SignalListener, ClassRoomListener.Callback {

    /**
     * Drawing layer over the media pages; it is cleared whenever media courseware loads or the
     * image page changes, so strokes never carry over to another page.
     */
    @BindView
    public DrawPenView dp_media_course;
    /**
     * Drawing layer for instrument courseware; it is cleared each time an instrument courseware
     * (type 2) is loaded.
     */
    @BindView
    public DrawPenView dp_musical_instrument;
    /**
     * Drawing layer over the accompaniment pages; it is cleared when accompaniment courseware
     * loads and on every accompaniment page switch.
     */
    @BindView
    public DrawPenView dp_accompanimentview;

    /**
     * The three stage gift icons are hidden on a line change, the two board backgrounds are
     * emptied for whiteboard courseware, and the two musiclive images are emptied for instrument
     * courseware.
     */
    @BindView
    public ImageView iv_stage_gift_hand, iv_stage_gift_camera, iv_stage_gift_love, iv_boarad_student_bg, iv_boarad_teacher_bg,
            iv_musiclive_click, iv_musiclive_several_click;

    /**
     * fl_bg_stage being visible means the stage-only view is up, and a non-type-5 courseware
     * change then restores it; fl_student1 hosts the video that is reattached after a line change.
     */
    @BindView
    public FrameLayout fl_bg_stage, fl_stage_only, fl_student1;

    /**
     * Ability card dialog, created on the first card distribution and reused afterwards; each
     * distribution gives it a fresh CardDialogCallback.
     */
    public ClassRoomListener abilityCardDialog;
    public int boardWidth;
    public DrawPenView boardDrawView;
    public DrawPenView drawPenB;
    public boolean drawBoardShown;
    public String lessonTag;
    public String loginId;
    public String teacherId;
    public String studentId;
    public String classRoomId;
    public String courseId;
    public String courseFileName;
    /**
     * Supplies the course details passed on at class end and the classId used by the music score
     * view.
     */
    public ClassRoomStatus roomStatus;

    /**
     * Compared with 2 so that an instrument distribute-confirm calls applyLayoutMode(2) only when
     * that layout is not already set.
     */
    public int layoutMode = 0;
    /**
     * Starts at 10; an accompaniment play-from-begin signal starts the track only when this equals
     * 6.
     */
    public int accompanimentType = 10;
    /**
     * Settlement dialog, created lazily on the first settlement signal; a room signal whose
     * courseware id differs from the current courseResource dismisses it.
     */
    public CardSettlementDialog accompanimentHelper;

    /**
     * highlightType and streamUid are rewritten on every audio signal (type 1) and accompaniment
     * signal (type 2), so this must be non-null before either arrives.
     */
    public CourseHighlightModle highlightModel;

    public ClassHeartbeatModle heartbeatModel;

    /**
     * Hidden, together with attend_music, on every courseware change and shown again only when the
     * new courseware holds an mp3 file.
     */
    @BindView
    public TextView tv_music_name;

    @BindView
    public ImageView attend_music;

    /**
     * Shown by a music store show signal that has scores, and hidden by any other non-switch music
     * store action and by a line change.
     */
    @BindView
    public MusicScoreView music_score;

    /**
     * Each gift icon stays GONE until its first reward of that kind arrives, then it is made
     * visible together with its counter.
     */
    @BindView
    public ImageView iv_gift_flower;
    @BindView
    public ImageView iv_gift_car;
    @BindView
    public ImageView iv_gift_plane;
    @BindView
    public ImageView iv_gift_mike;
    @BindView
    public ImageView iv_gift_crown;

    /**
     * The counters are parsed with Integer.valueOf and incremented by one, so their text must
     * always hold a plain integer.
     */
    @BindView
    public TextView tv_gift_car, tv_gift_flower, tv_gift_mike, tv_gift_plane, tv_gift_crown;

    /**
     * viewPagerMedia follows image and dynamic image index signals; viewpager_accompanimentview
     * follows accompaniment switch signals.
     */
    @BindView
    public ViewPager2 viewPagerMedia, viewpager_accompanimentview;

    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    /**
     * mediaPicAdapter carries the isGif flag used by dynamic image play; accompanimentAdapter must
     * exist before an accompaniment switch moves the pager.
     */
    public CoursePicAdapter mediaPicAdapter, accompanimentAdapter;

    /**
     * In the shown handler this layout is used only as a handler to post the card settlement task
     * 10 seconds after cards are shown.
     */
    @BindView
    public ConstraintLayout ll_card_settlement;

    /**
     * Its visibility tells a courseware change that the accompaniment view is open and must be
     * restored when the new type is not 6.
     */
    @BindView
    public LinearLayout ll_student_accompanimentview;

    /**
     * Paused and released before a stage switch or courseware change, so an old video never keeps
     * playing under the new scene.
     */
    @BindView
    public VideoView videoView;

    public CourseResourceMoude.FileList currentFileList;

    public CourseResourceMoude courseResource;

    /**
     * Cleared on a line change.
     */
    public String cachedVideoPath;
    /**
     * Per-user images, all emptied when instrument courseware loads.
     */
    public Map<String, ImageView> imageViewsByUser = new HashMap<>();
    public Map<String, View> userViews = new HashMap<>();
    public Map<String, ImageView> instrumentBackgrounds = new HashMap<>();

    public Map<String, String> stageNames = new HashMap<>();

    /**
     * Uids whose video is currently on screen; a screen-video signal adds them without duplicates
     * and an un-screen signal removes them.
     */
    public List<String> onlineUids = new ArrayList<>();

    public APNGDrawable apngDrawable1;
    public APNGDrawable apngDrawable2;
    public APNGDrawable apngDrawable3;
    public ImageView overlayImageA;
    public ImageView backgroundImage;

    /**
     * Stays empty until mp3 courseware is loaded; the empty value makes accompaniment
     * play-from-begin skip playback.
     */
    public String musicPath = "";

    /**
     * Cleared on a line change.
     */
    public String channelTag;
    /**
     * Taken from the last three characters of the mp3 material id, e.g. id "A0123" gives "123" and
     * musicId 123; it also keys every AudioPlayerHolder call.
     */
    public int musicId = 0;
    /**
     * When true, signals addressed to loginId count for this screen; otherwise those addressed to
     * studentId do.
     */
    public boolean accompanimentPlaying = false;
    public int currentMediaIndex;
    /**
     * Running star total: a flower adds 1, a mike or crown adds 3, and a car or plane adds 5.
     */
    public int starCount;

    /**
     * All three counters are reset to zero on a line change.
     */
    public int handGiftCount, loveGiftCount, cameraGiftCount;
    /**
     * A new StarRewardDialog is assigned to this field for every reward shown.
     */
    public StarRewardDialog musicPlayer;

    public List<SeatItem> userItems = new ArrayList<>();

    /**
     * Ability card totals per cardType; received cards are added onto existing entries of the same
     * type.
     */
    public List<AbilityCardMoudle> abilityCards = new ArrayList<>();

    public static int instanceCount;

    /**
     * Gift animation action numbers queued while apngDrawable1 is running; a line change clears
     * the queue.
     */
    public volatile List<Integer> pendingEventIds = new ArrayList<>();

    /**
     * Dispatches on the ordinal of the signal type, so every case number depends on the
     * declaration order of that enum's constants; nothing is done once the activity is finishing.
     */
    public void handleSignal(ClassRoom$signal signal) {
        if (isFinishing()) return;

        // Case 2 handles room actions: stage, courseware change, class end and line change.
        switch (signal.getType().ordinal()) {
            case 2:
                ClassRoom$class_room_signal roomSignal = signal.getRoomSignal();
                // A room signal carrying a different courseware id than the current one closes any
                // open settlement dialog before the action itself is handled.
                if (!isFinishing() && accompanimentHelper != null && courseResource != null && courseResource.id!=roomSignal.getCoursewareId() ){
                    accompanimentHelper.dismiss();
                }
                // For the stage action, the video is released first, then both the stage-only and
                // accompaniment views are restored before display mode 10 and layout 0 are
                // applied.
                if (roomSignal.getAction().getNumber() == ClassRoom$class_room_signal.eAction.e_stage.getNumber()) {
                    if (videoView != null) {
                        videoView.pause();
                        videoView.release();

                    }
                    restoreStageOnlyView(true);
                    restoreAccompanimentView(true);

                    switchDisplayMode(10);
                    applyLayoutMode(0);
                    ((ClassRoomRepository) presenter).logStep(classRoomId, "classRoomStep", "安卓舞台模式");
                } else if (roomSignal.getAction().getNumber() == ClassRoom$class_room_signal.eAction.e_change.getNumber()) {
                    // For a courseware change, the video is released before the new courseware
                    // replaces the one it was playing.
                    if (videoView != null) {
                        videoView.pause();
                        videoView.release();
                    }

                    AppLog.log("courseware_id   " + roomSignal.getCoursewareId());

                    // If the courseware id is unknown, the method returns without touching the
                    // current views or writing the step log.
                    courseResource = ((ClassRoomRepository) presenter).getCourseware(roomSignal.getCoursewareId());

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
                    AudioPlayerHolder.Holder.INSTANCE.stop(musicId); // 停止当前播放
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
                            switchStudentBoard(teacherId);
                            iv_boarad_teacher_bg.setImageDrawable(null);
                            iv_boarad_student_bg.setImageDrawable(null);
                            resetBoardBackgrounds();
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
                                            .append(((ClassRoomRepository) presenter).resourceDir)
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
                                            .append(((ClassRoomRepository) presenter).resourceDir)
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
                    ((ClassRoomRepository) presenter).logStep(classRoomId, "classRoomStep", "安卓场景切换：" + coursewareType);

                } else if (roomSignal.getAction().getNumber() == ClassRoom$class_room_signal.eAction.e_end.getNumber()) {
                    // 删除本节课下载的课件压缩包及解压目录
                    File externalFilesDir = ((ExperienceClassActivity) ((ClassRoomRepository) presenter).view)
                            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // At class end, the courseware zip and its folder, both named by
                    // HashUtil.encode(courseFileName), are deleted from the app's downloads
                    // directory.
                    String separator = File.separator;
                    new File(externalFilesDir + separator + HashUtil.encode(courseFileName) + ".zip").delete();
                    new File(externalFilesDir + separator + HashUtil.encode(courseFileName)).delete();

                    // Heartbeat event 5 is sent and "classcourserefresh" is posted on RxBus before
                    // the course details screen opens.
                    sendHeartbeatEvent(5);

                    RxBus.getInstance().subject.onNext("classcourserefresh");
                    ClassCourseDetailsActivity.start(this, classRoomId, courseId, roomStatus.coverUrl, roomStatus.teacherAvatar, roomStatus.courseType, roomStatus.lessonName, roomStatus.teacherName, roomStatus.startTime, roomStatus.endTime, 1);

                    // finish() only schedules the close, so the step log call after it still runs.
                    finish();
                    ((ClassRoomRepository) presenter).logStep(classRoomId, "classRoomStep", "安卓结束上课");
                } else if (roomSignal.getAction().getNumber() == ClassRoom$class_room_signal.eAction.e_channle_change.getNumber()) {

                    // The reset below happens only when AudioPlayerHolder accepts the new line
                    // number; the step log is written either way.
                    AudioPlayerHolder audioHolder = AudioPlayerHolder.Holder.INSTANCE;
                    if (audioHolder.switchChannel(roomSignal.getChannle().getNumber())) {

                        music_score.setVisibility(View.GONE);
                        fl_bg_stage.setVisibility(View.GONE);
                        fl_stage_only.setVisibility(View.GONE);

                        iv_stage_gift_hand.setVisibility(View.GONE);
                        iv_stage_gift_camera.setVisibility(View.GONE);
                        iv_stage_gift_love.setVisibility(View.GONE);
                        pendingEventIds.clear();
                        cachedVideoPath = null;
                        channelTag = null;
                        loveGiftCount = 0;
                        handGiftCount = 0;
                        cameraGiftCount = 0;

                        // Video is reattached for loginId while an accompaniment plays and for
                        // studentId otherwise; a client with clientRole 1 also reapplies the live
                        // config.
                        audioHolder.attachVideo(fl_student1, audioHolder.getVideoMode(), accompanimentPlaying ? loginId : studentId);
                        if (audioHolder.clientRole == 1) {
                            audioHolder.applyConfig(getLiveConfig());
                        }

                        showToast(com.cybetra.vipsing.R.string.liveline_change_wait);
                    }
                    ((ClassRoomRepository) presenter).logStep(classRoomId, "classRoomStep", "安卓切换线路");
                }
                break;

            // On-stage signals: e_to_be_on_stage sets up the named user, action 0 is ignored, and
            // any other action number is a gift animation.
            case 13:
                ClassRoom$class_on_stage_signal onStageSignal = signal.getOnStageSignal();

                if (onStageSignal.getAction().getNumber() == ClassRoom$class_on_stage_signal.eOnStageAction.e_to_be_on_stage.getNumber()) {
                    onStageSetting(onStageSignal.getUsr().getUid());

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
            case 10:
                ClassRoom$class_image_signal imageSignal = signal.getImageSignal();

                int position = imageSignal.getImageIndex();

                if (!isFinishing() && viewPagerMedia != null) {
                    viewPagerMedia.setCurrentItem(position);
                }

                dp_media_course.clear();

                break;

            case 5:
                // Audio signal: streamUid is built from the current fields, e.g. room "r1",
                // student "s2", streamType 0, highlightType 1 and musicId 123 give
                // "r1_s2_0_1_123".
                highlightModel.highlightType = 1;
                highlightModel.streamUid = classRoomId + "_" +
                        studentId + "_" +
                        highlightModel.streamType + "_" +
                        highlightModel.highlightType + "_" + musicId;

                ClassRoom$class_audio_signal audioSignal = signal.getAudioSignal();

                // Only entries naming studentId drive the player, and each one maps a media action
                // onto the matching AudioPlayerHolder call for musicId.
                for (ClassRoom$user usr : audioSignal.getUsrsList()) {
                    if (usr.getUid().equals(studentId)) {
                        int action = audioSignal.getAction().getNumber();

                        if (action == ClassRoom$eMediaAction.e_play_from_begin.getNumber())
                            AudioPlayerHolder.Holder.INSTANCE.playFromBegin(musicId, musicPath);
                        else if (action == ClassRoom$eMediaAction.e_play_from_current.getNumber())
                            AudioPlayerHolder.Holder.INSTANCE.playFromCurrent(musicId);
                        else if (action == ClassRoom$eMediaAction.e_pause.getNumber())
                            AudioPlayerHolder.Holder.INSTANCE.pause(musicId);
                        else if (action == ClassRoom$eMediaAction.e_stop.getNumber())
                            AudioPlayerHolder.Holder.INSTANCE.stop(musicId);
                        else if (action == ClassRoom$eMediaAction.e_seek.getNumber())
                            AudioPlayerHolder.Holder.INSTANCE.seek(musicPath, musicId, audioSignal.getSeekTime());
                    }
                }

                break;

            case 6:
                // Video signals go to handleMediaSignal with false as the second argument.
                handleMediaSignal(signal.getVideoSignal(), false);

                break;

            case 7:
                // Each confirm-data entry is handled with the signal's action; a
                // distribute-confirm also switches to layout 2 if needed, then display mode 13,
                // then shows the current courseware's instrument resource.
                for (Map.Entry<String, String> entry : signal.getInstrumentSignal().getConfirmDataMap().entrySet()) {
                    handleInstrumentAction(entry.getKey(), entry.getValue(), signal.getInstrumentSignal().getAction().getNumber());
                }
                if (signal.getInstrumentSignal().getAction().getNumber() == ClassRoom$eInstrumentAction.e_distribute_confirm.getNumber()) {
                    if (layoutMode != 2) {
                        applyLayoutMode(2);
                    }
                    switchDisplayMode(13);
                    showInstrumentResource(courseResource);
                }
                break;

            case 8:
                ClassRoom$class_live_signal liveSignal = signal.getLiveSignal();

                // Mute and unmute change local audio and report the new status only when studentId
                // is in the user list.
                if (liveSignal.getAction() == ClassRoom$class_live_signal.eLiveAction.e_mute) {
                    ((ClassRoomRepository) presenter).logStep(classRoomId, "classRoomStep", "安卓静音模式：静音");

                    List<ClassRoom$user> usersList = liveSignal.getUsrsList();
                    for (ClassRoom$user usr : usersList) {
                        if (usr.getUid().equals(studentId)) {
                            AudioPlayerHolder.Holder.INSTANCE.setMute(true);
                            sendMuteStatus(ClassRoom$class_student_operation_signal.eMuteStatus.e_mute);
                        }
                    }
                } else if (liveSignal.getAction() == ClassRoom$class_live_signal.eLiveAction.e_un_mute) {
                    ((ClassRoomRepository) presenter).logStep(classRoomId, "classRoomStep", "安卓静音模式：解除静音");

                    List<ClassRoom$user> usersList = liveSignal.getUsrsList();
                    for (ClassRoom$user usr : usersList) {
                        if (usr.getUid().equals(studentId)) {
                            AudioPlayerHolder.Holder.INSTANCE.setMute(false);
                            sendMuteStatus(ClassRoom$class_student_operation_signal.eMuteStatus.e_un_mute);
                        }
                    }
                } else if (liveSignal.getAction() == ClassRoom$class_live_signal.eLiveAction.e_screen_video) {
                    // Screen-video signals record each uid once and show the stage view for every
                    // user except this student.
                    List<ClassRoom$user> usersList = liveSignal.getUsrsList();
                    for (ClassRoom$user usr : usersList) {
                        if (!onlineUids.contains(usr.getUid())) {
                            onlineUids.add(usr.getUid());
                        }

                        if (!usr.getUid().equals(studentId))
                        {
                            setStageVisibility(usr.getUid(), true);
                        }
                    }
                } else if (liveSignal.getAction() == ClassRoom$class_live_signal.eLiveAction.e_un_screen_video) {
                    List<ClassRoom$user> usersList = liveSignal.getUsrsList();
                    for (ClassRoom$user usr : usersList) {
                        // List.remove(Object) removes only the first matching uid, which is enough
                        // because adds never create duplicates.
                        onlineUids.remove(usr.getUid());
                        if (!usr.getUid().equals(studentId))
                        {
                            setStageVisibility(usr.getUid(), false);
                        }
                    }
                }

                break;

            case 17:
                ClassRoom$class_accompaniment_signal accompSignal = signal.getAccompanimentSignal();
                // Accompaniment signals replace courseResource with the signal's courseware and
                // set highlightType to 2 before streamUid is rebuilt.
                courseResource = ((ClassRoomRepository) presenter).getCourseware(accompSignal.getCoursewareId());

                highlightModel.highlightType = 2;
                highlightModel.streamUid = classRoomId + "_" + studentId + "_" + highlightModel.streamType + "_" + highlightModel.highlightType + "_" + musicId;

                if (accompSignal.getAction().getNumber() == ClassRoom$class_accompaniment_signal.eAccompanimentAction.e_to_be_on_stage.getNumber()) {
                    showAccompanimentView(accompSignal.getUsr().getUid());

                } else if (accompSignal.getAction().getNumber() == ClassRoom$class_accompaniment_signal.eAccompanimentAction.e_play_from_begin.getNumber()) {
                    // Play-from-begin needs this student to be targeted, a non-empty musicPath and
                    // accompanimentType 6; the other playback actions need only the user check.
                    if (TextOutline.isSignalUser(accompSignal, studentId)) {
                        if (musicPath.length() > 0) {
                            if (accompanimentType == 6) {
                                AudioPlayerHolder.Holder.INSTANCE.playFromBegin(musicId, musicPath);
                            }
                        }
                    }
                } else if (accompSignal.getAction().getNumber() == ClassRoom$class_accompaniment_signal.eAccompanimentAction.e_play_from_current.getNumber()) {
                    if (TextOutline.isSignalUser(accompSignal, studentId)) {
                        AudioPlayerHolder.Holder.INSTANCE.playFromCurrent(musicId);
                    }
                } else if (accompSignal.getAction().getNumber() == ClassRoom$class_accompaniment_signal.eAccompanimentAction.e_pause.getNumber()) {
                    if (TextOutline.isSignalUser(accompSignal, studentId)) {
                        AudioPlayerHolder.Holder.INSTANCE.pause(musicId);
                    }
                } else if (accompSignal.getAction().getNumber() == ClassRoom$class_accompaniment_signal.eAccompanimentAction.e_stop.getNumber()) {
                    if (TextOutline.isSignalUser(accompSignal, studentId)) {
                        AudioPlayerHolder.Holder.INSTANCE.stop(musicId);
                    }
                } else if (accompSignal.getAction().getNumber() == ClassRoom$class_accompaniment_signal.eAccompanimentAction.e_seek.getNumber()) {
                    if (TextOutline.isSignalUser(accompSignal, studentId)) {
                        AudioPlayerHolder.Holder.INSTANCE.seek(musicPath, musicId, accompSignal.getSeekTime());
                    }
                } else if (accompSignal.getAction().getNumber() == ClassRoom$class_accompaniment_signal.eAccompanimentAction.e_switch.getNumber()) {
                    // A page switch clears strokes and moves the pager, but only when the
                    // accompaniment adapter exists.
                    int currentIndex = accompSignal.getIndex();

                    if (!isFinishing() && viewpager_accompanimentview != null && accompanimentAdapter != null) {
                        dp_accompanimentview.clear();
                        viewpager_accompanimentview.setCurrentItem(currentIndex);
                    }
                }

                break;

            case 9:
                ClassRoom$class_be_consistent_signal consistentSignal = signal.getBeConsistentSignal();

                // Since && binds tighter than ||, this reads as (playing and uid is loginId) or
                // (not playing and uid is studentId).
                if (accompanimentPlaying && consistentSignal.getUsr().getUid().equals(loginId) || !accompanimentPlaying && consistentSignal.getUsr().getUid().equals(studentId)) {
                    handleClassSignal(consistentSignal);
                }
                break;

            case 11:
                // Star signals count only for loginId while an accompaniment plays, and for
                // studentId otherwise.
                ClassRoom$class_data_update_signal dataUpdateSignal = signal.getDataUpdateSignal();
                if (dataUpdateSignal.getAction() == ClassRoom$class_data_update_signal.eUpdateAction.e_star
                        && dataUpdateSignal.getUsr().getUid().equals(accompanimentPlaying ? loginId : studentId)) {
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
                    if (dataUpdateSignal.getUsr().getUid().equals(studentId) && !accompanimentPlaying) {
                        (musicPlayer = new StarRewardDialog(context)).setStar(dataUpdateSignal.getStarType().getNumber(), starScore);
                        musicPlayer.show();
                    }
                }
                break;

            case 12:
                // Card signals replace courseResource with the signal's courseware before cards
                // are built from its file list.
                ClassRoom$class_card_signal cardSignal = signal.getCardSignal();
                // 获取课程资源
                courseResource = ((ClassRoomRepository) presenter).getCourseware(cardSignal.getCoursewareId());

                if (cardSignal.getAction() == ClassRoom$class_card_signal.eCardAction.e_distribute) {
                    // 初始化卡片模型列表
                    ArrayList<AbilityCardMoudle> cards = new ArrayList<>();
                    for (CourseResourceMoude.FileList res : courseResource.fileList) {
                        AbilityCardMoudle card = new AbilityCardMoudle();
                        card.cardType = res.abilityCard.cardType;
                        // The dynamic image path is resourceDir/card-dynamic-<cardId>.png; if that
                        // file is missing, TextOutline.appendAfterLast builds a path in the
                        // pictures directory from the download url.
                        card.dynamicDiagramPath = ((ClassRoomRepository) presenter).resourceDir +
                                File.separator + "card-dynamic-" + res.abilityCard.cardId + ".png";

                        // 本地文件不存在时，改用图片目录下以下载地址文件名命名的路径
                        if (!FileChecker.exists(card.dynamicDiagramPath)) {
                            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            String baseName = TextOutline.appendAfterLast(
                                    res.abilityCard.dynamicDiagramUrl, "/", 1, new StringBuilder().append(dir).append(File.separator));
                            card.dynamicDiagramPath = baseName;
                        }

                        card.staticDiagramPath = ((ClassRoomRepository) presenter).
                                resourceDir + File.separator + "card-static-" + res.abilityCard.cardId + ".png";
                        card.cardNumber = res.abilityCard.cardNumber;
                        cards.add(card);
                    }

                    // 显示能力卡片动画
                    if (abilityCardDialog == null) abilityCardDialog = new ClassRoomListener(context);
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

                if (cardSignal.getAction() == ClassRoom$class_card_signal.eCardAction.e_settlement) {
                    // 每节课的结算信号
                    if (accompanimentHelper == null) {
                        accompanimentHelper = new CardSettlementDialog(context);
                    }
                    // The settlement dialog appears only when the summed cardNumber of all owned
                    // cards is above zero.
                    int totalCount = 0;
                    for (AbilityCardMoudle ability : abilityCards) {
                        totalCount += ability.cardNumber; // 累加 cardNumber
                    }
                    if (totalCount > 0) {
                        accompanimentHelper.setCards(abilityCards, "在这堂课，你一共收获了以下能力卡片");
                        accompanimentHelper.show();
                    }
                }
                break;
            case 15:
                ClassRoom$class_sticker_signal stickerSignal = signal.getStickerSignal();
                // Sticker signals apply only to studentId: e_sticker shows
                // resourceDir/<stickerName>, and any other action passes null.
                if (stickerSignal.getUsr().getUid().equals(studentId)) {
                    if (stickerSignal.getAction().getNumber() == ClassRoom$class_sticker_signal.eStickerAction.e_sticker.getNumber()) {
                        showSticker(((ClassRoomRepository) presenter).resourceDir + File.separator + stickerSignal.getStickerName());
                    } else {
                        showSticker(null);
                    }
                }
                break;

            case 16:

                ClassRoom$class_music_store_signal musicStoreSignal =
                        signal.getMusicStoreSignal();

                // e_switch only moves the score page; e_show needs non-empty lessonScores; every
                // other case, including e_show without scores, hides the view.
                if (musicStoreSignal.getAction() == ClassRoom$eMusicStoreAction.e_switch) {
                    music_score.setViewPagerPosition(musicStoreSignal.getIndex());
                } else if (musicStoreSignal.getAction() ==
                        ClassRoom$eMusicStoreAction.e_show &&
                        ((ClassRoomRepository) presenter).lessonScores != null &&
                        ((ClassRoomRepository) presenter).lessonScores.size() > 0) {
                    music_score.initScoreView(((ClassRoomRepository) presenter).lessonScores,
                            ((ClassRoomRepository) presenter).resourceDir,
                            roomStatus.classId,
                            musicStoreSignal.getIndex());
                    music_score.setVisibility(View.VISIBLE);

                } else {
                    music_score.setVisibility(View.GONE);
                }
                break;

            case 14:
                ClassRoom$class_dynamic_image_signal dynamicImageSignal =
                        signal.getDynamicImageSignal();
                // 获取课程资源
                courseResource = ((ClassRoomRepository) presenter).getCourseware(dynamicImageSignal.getCoursewareId());

                int index = dynamicImageSignal.getImageIndex();
                // e_play sets isGif and refreshes only the item at index; e_switch resets the gif
                // state before moving to that page.
                if (dynamicImageSignal.getAction() == ClassRoom$class_dynamic_image_signal.e_dynamic_image_action.e_play) {
                    if (!isFinishing() && viewPagerMedia != null) {
                        if (mediaPicAdapter != null) {
                            mediaPicAdapter.isGif = true;
                            mediaPicAdapter.notifyItemChanged(index);
                        }
                    }
                } else if (dynamicImageSignal.getAction() == ClassRoom$class_dynamic_image_signal.e_dynamic_image_action.e_switch) {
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
}
