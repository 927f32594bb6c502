/*
 * Rebuilds the classroom screen from one consistency signal. It first marks the listed users
 * online, shows their instrument backgrounds and updates their seats. It then looks up the
 * courseware by id and, by the courseware type, switches the display mode and sets up music,
 * images, video, whiteboard or instrument views. Repository data is read through the presenter
 * cast to ClassRoomRepository. Fields such as musicPath, musicId, currentFileList and
 * courseResource are left set for the activity's other methods. For image pages and video, a delay
 * task carrying the same signal is posted 500 ms after the views are filled.
 */
package com.cybetra.vipsing.ui.homepage;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import class_room.ClassRoom;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.AbilityCardMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.widget.liveclass.MusicScoreView;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import shared.app.base.view.classroom.ClassRoomListener;
import shared.app.base.view.classroom.ClassRoomPanel;
import shared.app.base.signal.SignalSender;
import shared.app.base.signal.AudioPlayerHolder;
import shared.app.base.signal.SeatItem;
import shared.app.base.presenter.ClassRoomRepository;
import shared.app.base.ui.homepage.MediaDelayTask;
import shared.app.base.ui.homepage.VideoDelayTask;
import shared.app.base.ui.homepage.AccompanimentDelayTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity listens for drawing, music changes, experience signals and classroom callbacks, and
 * its public fields carry state between handleClassSignal and those callbacks.
 */
public class ExperienceClassActivity extends BaseActivity implements DrawPenView.OnDrawListener, AudioPlayerHolder.OnMusicChangeListener, SignalSender.ExperienceListener, ClassRoomListener.Callback {
    public String currentName;
    public int currentPosition;
    public boolean isPlaying;
    @BindView(R.id.attend_music)
    public ImageView attend_music;
    public String roomId;
    public String studentId;
    public CourseResourceMoude.FileList currentFileList;
    public CourseResourceMoude courseResource;
    public ClassRoomStatus roomStatus;
    @BindView(R.id.music_score)
    public MusicScoreView music_score;
    public AudioManager audioManager;
    public int maxVolume;
    public ImageView ivBackground;
    @BindView(R.id.tv_music_name)
    public TextView tv_music_name;//播放歌曲的名称
    @BindView(R.id.viewPagerMedia)
    public ViewPager2 viewPagerMedia;
    @BindView(R.id.viewpager_accompanimentview)
    public ViewPager2 viewpager_accompanimentview;
    public ClassRoomPanel classRoomPanel;
    public MediaPlayer mediaPlayer;
    /**
     * Keyed by user id; handleClassSignal treats a user as online only when this map has an entry
     * for that id.
     */
    public Map<String, ImageView> instrumentBackgrounds = new HashMap<>();
    /**
     * Only grows: handleClassSignal adds each id at most once and never removes any.
     */
    public List<String> onlineUids = new ArrayList<>();
    public int layMode = 0;
    /**
     * Starts at 10, the same mode that type 0 courseware switches to.
     */
    public int displayMode = 10;
    /**
     * Stays empty until type 5 or 6 courseware with mp3 material is handled, then holds either a
     * local path or the material URL.
     */
    public String musicPath = "";
    /**
     * Parsed from the last three characters of the material id, e.g. id "m012" gives
     * Integer.valueOf("012") = 12; a shorter or non-numeric id makes the parse throw.
     */
    public int musicId = 0;
    public List<SeatItem> userItems = new ArrayList<>();
    public List<AbilityCardMoudle> abilityCards = new ArrayList<>();

    public void handleClassSignal(ClassRoom.class_be_consistent_signal mClass_be_consistent_signal) {
        List<ClassRoom.user> usrsList = mClass_be_consistent_signal.getLiveSignal().getUsrsList();
        // Used as a set of remote users whose seats must be updated; only the keys are read.
        Map<String, Integer> uid = new HashMap<>();
        for (ClassRoom.user user : usrsList) {
            if (instrumentBackgrounds.get(user.getUid()) != null) {
                if (!onlineUids.contains(user.getUid()))
                    onlineUids.add(user.getUid());
                // The local student is recorded as online, but its own background is not shown and
                // its seat is not updated.
                if (!user.getUid().equals(studentId)) {
                    instrumentBackgrounds.get(user.getUid()).setVisibility(View.VISIBLE);
                    uid.put(user.getUid(), 0);
                }

            }
        }
        for (int i = 0; i < userItems.size(); i++) {
            SeatItem item = userItems.get(i);
            String uid1 = item.uid;
            if (uid.containsKey(uid1)) {
                // Seats are matched by uid, and each matched seat gets state 1 together with that
                // user's background view.
                item.updateState(1, instrumentBackgrounds.get(uid1));
            }
        }

        //TODO 课件显示
        courseResource = ((ClassRoomRepository) presenter).findCourseware(mClass_be_consistent_signal.getCoursewareId());
        if (courseResource == null) {
            return;
        }

        ClassRoom.class_be_consistent_signal.class_music_store_consistent musicStoreConsistent = mClass_be_consistent_signal.getMusicStoreConsistent();
        // The score is shown only for the show action and only when scores are loaded; it opens at
        // the index carried in the signal and reads roomStatus.classId, so roomStatus must be set
        // by then.
        if (musicStoreConsistent != null && musicStoreConsistent.getAction() == ClassRoom.eMusicStoreAction.e_show) {
            if (((ClassRoomRepository) presenter).musicScores != null && ((ClassRoomRepository) presenter).musicScores.size() > 0){
                music_score.initScoreView(((ClassRoomRepository) presenter).musicScores,((ClassRoomRepository) presenter).resourceDir,roomStatus.classId,musicStoreConsistent.getIndex());
                music_score.setVisibility(View.VISIBLE);
            }
        }
        showLayMode(courseResource.type);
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
                resetBoardBackgrounds();
                // The board of the user given as top in the draw-board part of the signal is
                // switched in after all board backgrounds are reset.
                switchStudentBoard(mClass_be_consistent_signal.getDrawBoard().getTopUid());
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
                        handleInstrumentAction(entry.getKey(), entry.getValue(), ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber());
                        if (entry.getKey().equals(studentId)) {
                            currentFileList = ((ClassRoomRepository) presenter).findFileList(courseResource, entry.getValue());
                        }
                    }
                    // currentFileList is not cleared beforehand, so a value kept from an earlier
                    // signal also leads to mode 13 here.
                    if (currentFileList != null) {
                        switchDisplayMode(13);
                        showInstrumentResource(courseResource);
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
                        musicPath = ((ClassRoomRepository) presenter).resourceDir + File.separator + file.material.id + ".mp3";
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
                        musicPath = ((ClassRoomRepository) presenter).resourceDir + File.separator + fileList.material.id + ".mp3";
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
                CourseResourceMoude.FileList f1 = null;
                CourseResourceMoude.FileList f2 = null;
                ArrayList<CourseResourceMoude.FileList> mediaList = new ArrayList<>();
                String type1 = null;
                // Every file here is assumed to have material and a format, since neither is
                // null-checked. When several mp4 or mp3 files appear, the last one is kept.
                for (CourseResourceMoude.FileList fileList : courseResource.fileList) {
                    if (fileList.material.format.equals("mp4")) {
                        isMp4 = true;
                        f2 = (fileList);
                    } else if (fileList.material.format.equals("mp3")) {
                        isMp3 = true;
                        f1 = (fileList);
                    } else if (fileList.material.format.equalsIgnoreCase("png") || fileList.material.format.equalsIgnoreCase("jpg") || fileList.material.format.equalsIgnoreCase("jpeg")) {
                        mediaList.add(fileList);
                        type1 = fileList.material.format.toLowerCase();
                    }
                }

                if (isMp3) {
                    if (f1 != null && !TextUtils.isEmpty(f1.material.name)) {
                        tv_music_name.setVisibility(View.VISIBLE);
                        attend_music.setVisibility(View.VISIBLE);
                    }
                }
                // Video takes precedence: when there is an mp4, it plays and the image pages are
                // skipped entirely.
                if (isMp4 && f2 != null) {
                    playVideo(f2, "mp4");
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
}
