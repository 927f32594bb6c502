/*
 * Runs a student's trial-class screen, joining audio and signalling, then turning button taps into
 * local effects and outgoing class signals. enterRoom loads the room, lesson and user ids into the
 * shared AudioPlayerHolder, attaches the local seat view, joins SignalSender as its listener,
 * sends a request-consistent signal and reports heartbeat event 1. After that, onClick dispatches
 * pen, gift, whiteboard, mute and instrument-key taps. Most of these also build a protobuf
 * ClassRoom.signal, which is sent only while accompanimentPlaying is false. onPause reports
 * heartbeat event 3 and removes the repository's scheduled task, and onDestroy releases the video,
 * leaves audio and signalling, destroys the audio holder and detaches the signal listener.
 */
package com.cybetra.vipsing.ui.homepage;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.common.live.AudioPlayerHolder;
import app.core.common.live.SeatItem;
import app.core.common.live.SignalSender;
import app.core.common.presenter.ClassRoomRepository;
import app.core.common.ui.classroom.AudioController;
import app.core.common.ui.classroom.ClassRoomListener;
import app.media.AppLog;
import butterknife.BindView;
import butterknife.OnClick;
import class_room.ClassRoom;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dueeeke.videoplayer.player.VideoView;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassHeartbeatModle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseHighlightModle;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.utils.apng.APNGDrawable;
import com.cybetra.vipsing.widget.liveclass.MusicScoreView;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体验课页面
 */

public class ExperienceClassActivity extends BaseActivity implements DrawPenView.OnDrawListener, AudioPlayerHolder.Callback, SignalSender.Listener, ClassRoomListener.Callback {

    /**
     * Released first in onDestroy, before the audio and signalling teardown.
     */
    @BindView(R.id.videoView)
    public VideoView videoView; // 视频播放视图

    @BindView(R.id.board_student)
    public DrawPenView board_student; //学生画板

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
    // 切换画笔颜色的五个按钮
    @BindView(R.id.iv_pen_black)
    public ImageView ivPenBlack;
    @BindView(R.id.iv_pen_blue)
    public ImageView ivPenBlue;
    @BindView(R.id.iv_pen_green)
    public ImageView ivPenGreen;
    @BindView(R.id.iv_pen_orange)
    public ImageView ivPenOrange;
    @BindView(R.id.iv_pen_red)
    public ImageView ivPenRed;
    // 奖励演出界面的三个按钮
    @BindView(R.id.iv_stage_gift_camera)
    public ImageView iv_stage_gift_camera;
    @BindView(R.id.iv_stage_gift_hand)
    public ImageView iv_stage_gift_hand;
    @BindView(R.id.iv_stage_gift_love)
    public ImageView iv_stage_gift_love;
    /**
     * While this animation is running, gift taps put their event id into pendingEventIds instead
     * of calling playGiftAnimation, so a second gift animation is never started on top of a
     * running one.
     */
    public APNGDrawable apngDrawable1;

    //单人坐宫格
    @BindView(R.id.fl_student1)
    public FrameLayout fl_student1;
    @BindView(R.id.iv_live_mute1)
    public ImageView iv_live_mute1;
    @BindView(R.id.iv_live_mute2)
    public ImageView iv_live_mute2;
    @BindView(R.id.iv_live_mute3)
    public ImageView iv_live_mute3;
    @BindView(R.id.iv_live_mute4)
    public ImageView iv_live_mute4;

    @BindView(R.id.iv_music_student1)
    public ImageView iv_music_student1;

    @BindView(R.id.music_score)
    public MusicScoreView music_score;

    @BindView(R.id.iv_musiclive_several_click)
    public ImageView iv_musiclive_several_click;

    /**
     * Reset to false whenever any of the three gift buttons is tapped.
     */
    public boolean drawBoardShown = false;
    public long lastBackPressTime = 0;

    public String currentMusicName;
    /**
     * Source of the newInstrument key list used by the instrument-key branch of onClick; while it
     * is null, those key taps do nothing.
     */
    public CourseResourceMoude.FileList currentFileList;
    /**
     * Must be set before enterRoom, which reads roomType from it without a null check.
     */
    public ClassRoomStatus roomStatus;

    public MediaPlayer audioPlayer; //音频播放器
    public AudioController audioController;
    public ClassRoomListener abilityCardDialog;
    public String classRoomId;
    public String lessonTag;
    public String studentId;
    public String loginId;
    /**
     * Gift event ids queued while apngDrawable1 runs: 2 for hand, 3 for love, 4 for camera.
     */
    public volatile List<Integer> pendingEventIds = new ArrayList<>();
    public Map<String, ImageView> instrumentBackgrounds = new HashMap<>();
    /**
     * Cleared in onDestroy.
     */
    public List<String> onlineUids = new ArrayList<>();
    public int cameraGiftCount;
    public int stepIndex;
    public ImageView selectedWidthView;
    public ImageView selectedColorView;
    /**
     * Instrument-key taps are handled only when this equals 13, so with the initial 10 they are
     * ignored until something changes it.
     */
    public int musicIndex = 10;
    public ImageView[] keyViews;

    /**
     * Needs classRoomId, lessonTag, studentId, loginId and roomStatus already set. All holder
     * fields and the listener are assigned before init(this, true), so they are in place when init
     * runs.
     */
    public final void enterRoom() {
        AppLog.log("start-enterRoom");
        AudioPlayerHolder audioPlayerHolder = AudioPlayerHolder.Holder.instance;
        audioPlayerHolder.studentId = studentId;
        audioPlayerHolder.roomId = classRoomId;
        audioPlayerHolder.lessonTag = lessonTag;
        audioPlayerHolder.accompanimentPlaying = accompanimentPlaying;
        audioPlayerHolder.loginId = loginId;
        audioPlayerHolder.listener = this;
        audioPlayerHolder.setRoomType(roomStatus.roomType);
        audioPlayerHolder.init(this, true);
        // The local seat is labelled with loginId while accompanimentPlaying is true and with
        // studentId otherwise.
        audioPlayerHolder.addUserView(fl_student1, audioPlayerHolder.getLocalUid(), accompanimentPlaying ? loginId : studentId);
        // Student seat views are bound only when the holder reports roleType 1.
        if (audioPlayerHolder.roleType == 1) {
            audioPlayerHolder.bindStudentViews(getStudentViews());
        }
        SignalSender signalSender = SignalSender.Holder.instance;
        signalSender.listener = this;
        signalSender.join(lessonTag, loginId);

        // The announcement is an e_student_operation signal with action e_request_consistent.
        // studentId is both the sender and the user, and the timestamp is the current epoch
        // milliseconds as a string.
        ClassRoom.signal.Builder signalBuilder = ClassRoom.signal.newBuilder();
        signalBuilder.setSignalType(ClassRoom.eSignalType.e_student_operation);
        ClassRoom.class_student_operation_signal.Builder operationBuilder = ClassRoom.class_student_operation_signal.newBuilder();
        ClassRoom.user.Builder userBuilder = ClassRoom.user.newBuilder();
        userBuilder.setUserId(studentId);
        operationBuilder.setUser(userBuilder);
        operationBuilder.setAction(ClassRoom.class_student_operation_signal.eOperationAction.e_request_consistent);
        signalBuilder.setStudentOperation(operationBuilder);
        signalBuilder.setSenderId(studentId);
        signalBuilder.setTimestamp(String.valueOf(System.currentTimeMillis()));
        ClassRoom.signal signal = signalBuilder.build();
        signalSender.send(signal.toByteArray());
        // Event 1 is sent on entering the room. onPause sends event 3.
        sendHeartbeatEvent(1);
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
                selectPenColor(R.color.black, ivPenBlack, "000000");
                break;
            case R.id.iv_pen_blue:
                selectPenColor(R.color.blue, ivPenBlue, "398DFF");
                break;
            case R.id.iv_pen_green:
                selectPenColor(R.color.green, ivPenGreen, "6EB62E");
                break;
            case R.id.iv_pen_orange:
                selectPenColor(R.color.orange, ivPenOrange, "F8683D");
                break;
            case R.id.iv_pen_red:
                selectPenColor(R.color.red, ivPenRed, "D7303A");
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
                ClassRoom.user.Builder userBuilder = ClassRoom.user.newBuilder();
                userBuilder.setUserId(studentId);
                stageBuilder.setUser(userBuilder);
                signalBuilder.setOnStage(stageBuilder);
                signalBuilder.setSenderId(studentId);
                signalBuilder.setTimestamp(String.valueOf(System.currentTimeMillis()));
                // The local animation or queueing above always happens. Only the broadcast depends
                // on accompanimentPlaying.
                if (!accompanimentPlaying) {
                    ClassRoom.signal signal = signalBuilder.build();
                    SignalSender.Holder.instance.send(signal.toByteArray());
                }
                break;
            }
            // The local board call always runs first. The matching e_clean_last action is
            // broadcast only when accompanimentPlaying is false, and iv_board_clear does the same
            // with e_clean.
            case R.id.iv_board_retreat:
                board_student.g();
                if (!accompanimentPlaying) {
                    sendWhiteBoardAction(ClassRoom.class_white_draw_signal.eAction.e_clean_last);
                }
                break;
            case R.id.iv_board_clear:
                board_student.a();
                if (!accompanimentPlaying) {
                    sendWhiteBoardAction(ClassRoom.class_white_draw_signal.eAction.e_clean);
                }
                break;
            // Both the centre and left knock buttons play sound "0", and the right one plays "1".
            case R.id.iv_musiclive_knock_center:
            case R.id.iv_musiclive_knock_left:
                playInstrumentSound("0");
                break;
            case R.id.iv_musiclive_knock_right:
                playInstrumentSound("1");
                break;
            // Mute button 1 targets the last seat in userItems and works only while
            // accompanimentPlaying is true. Buttons 2 to 4 target fixed seats 1 to 3, each guarded
            // by a size check. For example, with 3 seats, buttons 2 and 3 work and button 4 does
            // nothing.
            case R.id.iv_live_mute1:
                if (userItems != null && accompanimentPlaying) {
                    toggleStudentMute(userItems.size() - 1, iv_live_mute1);
                }
                break;
            case R.id.iv_live_mute2:
                if (userItems != null && userItems.size() > 1) {
                    toggleStudentMute(1, iv_live_mute2);
                }
                break;
            case R.id.iv_live_mute3:
                if (userItems != null && userItems.size() > 2) {
                    toggleStudentMute(2, iv_live_mute3);
                }
                break;
            case R.id.iv_live_mute4:
                if (userItems != null && userItems.size() > 3) {
                    toggleStudentMute(3, iv_live_mute4);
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
                if (fileList != null && musicIndex == 13) {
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
                    String mp3_path = ((ClassRoomRepository) classRoomRepository).resourceDir + File.separator + "new-instrument-key-audio-" + keyItem.id + ".mp3";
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
                        AudioPlayerHolder.Holder.instance.playAudio(mp3_path);
                    } else {
                        AudioPlayerHolder.Holder.instance.playAudio(mp3_path);
                        ClassRoom.signal.Builder signalBuilder = ClassRoom.signal.newBuilder();
                        signalBuilder.setSignalType(ClassRoom.eSignalType.e_instrument);
                        ClassRoom.class_instrument_signal.Builder instrumentBuilder = ClassRoom.class_instrument_signal.newBuilder();
                        instrumentBuilder.setAction(ClassRoom.eInstrumentAction.e_playing);
                        instrumentBuilder.putUserInstrument(studentId, keyItem.instrumentId);
                        signalBuilder.setInstrument(instrumentBuilder);
                        signalBuilder.setSenderId(studentId);
                        signalBuilder.setTimestamp(String.valueOf(System.currentTimeMillis()));
                        ClassRoom.signal signal = signalBuilder.build();
                        SignalSender.Holder.instance.send(signal.toByteArray());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: release the video, clear the online uids, leave audio and disconnect
        // signalling, destroy the audio holder, then clear the signal listener so SignalSender no
        // longer references this activity.
        if (videoView != null) {
            videoView.release();
        }
        if (onlineUids != null) {
            onlineUids.clear();
        }
        releaseSenders();
        AudioPlayerHolder.Holder.instance.destroy();
        SignalSender.Holder.instance.listener = null;
        super.onDestroy();
    }

    /**
     * Seat list indexed by the mute buttons in onClick.
     */
    public List<SeatItem> userItems = new ArrayList<>();

    public ClassHeartbeatModle heartbeatModel;
    public CourseHighlightModle highlightModel;

    @Override
    public void onPause() {
        super.onPause();
        music_score.c();
        // Heartbeat event 3 marks the pause, paired with event 1 sent from enterRoom.
        sendHeartbeatEvent(3);
        ClassRoomRepository classRoomRepository1 = ((ClassRoomRepository) classRoomRepository);
        // Removes the repository's pending scheduledTask from its handler, so it does not fire
        // while the screen is paused.
        classRoomRepository1.handler.removeCallbacks(classRoomRepository1.scheduledTask);
    }

    /**
     * Leaves the audio room before disconnecting signalling. onDestroy calls this before
     * destroying the audio holder.
     */
    public final void releaseSenders() {
        AudioPlayerHolder.Holder.instance.leaveRoom();
        SignalSender.Holder.instance.disconnect();
    }

    /**
     * Decides whether taps are broadcast and which id the local seat shows. enterRoom copies its
     * value at that moment into the audio holder.
     */
    public boolean accompanimentPlaying = false;
    public String musicPath = "";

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
            AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.a_4.get().e(Uri.parse(url));
            builder.j = true;
            com.facebook.drawee.controller.AbstractDraweeController controller = builder.a();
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
        com.bumptech.glide.RequestBuilder requestBuilder = Glide.i(this).l();
        requestBuilder.I = url;
        requestBuilder.M = true;
        requestBuilder.A(new com.bumptech.glide.request.target.CustomTarget() {
            @Override
            public void b(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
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
            public void h(@Nullable Drawable placeholder) {
            }
        });
    }
}
