/*
 * Runs the student side of a live experience class. It handles instrument and stage events, plays
 * instrument sounds and lesson videos, swaps the whiteboard on screen and shows the final
 * ability-card tally. State is shared through public fields: currentFileList is the instrument
 * given to this device's student, mUserUseInstrumentMap and mMusicUserImageViewMap link user ids
 * to instrument animations and their views, and mChannelTag records who is on stage.
 * accompanimentPlaying and type decide whether sounds are only played or also signalled. A user's
 * e_distribute_confirm must arrive in setMusicKey before their e_playing signals can animate
 * anything. Media files are looked up in the repository's cacheDir first, with the network URL as
 * the fallback.
 */
package com.cybetra.vipsing.ui.homepage;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import class_room.ClassRoom;

import com.bumptech.glide.load.DecodeFormat;
import com.dueeeke.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.AbilityCardMoudle;
import com.cybetra.vipsing.modle.ClassHeartbeatModle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.TextDrawable;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import h.g.a.ImageLoader;
import h.j.a.AudioUtils;
import app.media.AppLog;
import h.t.a.b0.h.ClassRoomDialog;
import h.t.a.b0.h.ClassRoomListener;
import h.t.a.b0.n.MediaLoader;
import h.t.a.u.AudioPlayer;
import h.t.a.u.SeatItem;
import h.t.a.u.SignalSender;
import h.t.a.v.ClassRoomRepository;
import h.t.a.z.h.CardSettlementRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceClassActivity extends BaseActivity
        implements DrawPenView.Listener,
        AudioPlayer.PlayerListener,
        SignalSender.SignalListener,
        ClassRoomListener.RoomListener {
    public MediaPlayer effectPlayer;
    public String channelName;
    /**
     * 当前上台伴奏的用户id
     */
    public String mChannelTag;
    public int point;
    public boolean isDrawBoardDown;
    /**
     * Indexed by a key's 1-based serialNumber minus one in setInstrument, so serial 3 uses element
     * 2; it must be at least as long as the largest serial number.
     */
    public ImageView[] imageViewKeys;
    /**
     * sendHeart writes eventType into this same object before sending it, so the last event type
     * stays stored here.
     */
    public ClassHeartbeatModle classHeartbeat;
    public String teacherId;
    @BindView(R.id.acc_bg_stage)
    public CornersFrameLayout acc_bg_stage;
    @BindView(R.id.board_student)
    public DrawPenView board_student;
    /**
     * Id of the user on this device; incoming user ids are compared with it to decide whether a
     * signal or layout change concerns the local student.
     */
    public String studentId;
    @BindView(R.id.dp_musical_instrument)
    public DrawPenView dp_musical_instrument;
    @BindView(R.id.fl_media_accompanimentview)
    public LinearLayout fl_media_accompanimentview;
    @BindView(R.id.fl_student1)
    public FrameLayout fl_student1;
    /**
     * 当前分发给自己的乐器
     */
    public CourseResourceMoude.FileList currentFileList;
    @BindView(R.id.iv_boarad_student_bg)
    public ImageView iv_boarad_student_bg;
    @BindView(R.id.iv_boarad_teacher_bg)
    public ImageView iv_boarad_teacher_bg;
    @BindView(R.id.iv_music_student1)
    public ImageView iv_music_student1;
    @BindView(R.id.iv_music_student2)
    public ImageView iv_music_student2;
    @BindView(R.id.iv_music_student3)
    public ImageView iv_music_student3;
    @BindView(R.id.iv_music_student4)
    public ImageView iv_music_student4;
    @BindView(R.id.iv_musical_instrument)
    public ImageView iv_musical_instrument;
    @BindView(R.id.iv_musicbg_student2)
    public ImageView iv_musicbg_student2;
    @BindView(R.id.iv_musicbg_student3)
    public ImageView iv_musicbg_student3;
    @BindView(R.id.iv_musicbg_student4)
    public ImageView iv_musicbg_student4;
    @BindView(R.id.iv_musiclive_click)
    public ImageView iv_musiclive_click;
    @BindView(R.id.iv_musiclive_knock_center)
    public ImageView iv_musiclive_knock_center;
    @BindView(R.id.iv_musiclive_knock_left)
    public ImageView iv_musiclive_knock_left;
    @BindView(R.id.iv_musiclive_knock_right)
    public ImageView iv_musiclive_knock_right;
    @BindView(R.id.iv_musiclive_knock_several_high)
    public ImageView iv_musiclive_knock_several_high;
    @BindView(R.id.iv_musiclive_knock_several_left)
    public ImageView iv_musiclive_knock_several_left;
    @BindView(R.id.iv_musiclive_knock_several_low)
    public ImageView iv_musiclive_knock_several_low;
    @BindView(R.id.iv_musiclive_knock_several_right)
    public ImageView iv_musiclive_knock_several_right;
    @BindView(R.id.iv_musiclive_mark)
    public ImageView iv_musiclive_mark;
    @BindView(R.id.iv_musiclive_several_center)
    public ImageView iv_musiclive_several_center;
    @BindView(R.id.iv_musiclive_several_click)
    public ImageView iv_musiclive_several_click;
    @BindView(R.id.iv_musiclive_several_knock_center)
    public ImageView iv_musiclive_several_knock_center;
    @BindView(R.id.iv_musiclive_several_left)
    public ImageView iv_musiclive_several_left;
    @BindView(R.id.iv_musiclive_several_mark)
    public ImageView iv_musiclive_several_mark;
    @BindView(R.id.iv_musiclive_several_right)
    public ImageView iv_musiclive_several_right;
    @BindView(R.id.iv_teacher_musicinstruments)
    public ImageView iv_teacher_musicinstruments;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    public CourseResourceMoude mCourseResource;
    public ClassRoomStatus classRoomStatus;
    @BindView(R.id.live_margin_view)
    public View live_margin_view;
    @BindView(R.id.ll_card_settlement)
    public ConstraintLayout ll_card_settlement;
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
    @BindView(R.id.ll_teacher)
    public CornersRelativeLayout ll_teacher;
    @BindView(R.id.rl_accompanimentview)
    public CornersRelativeLayout rl_accompanimentview;
    /**
     * 当前播放视频的资料id
     */
    public String mCurrentMusicName;
    /**
     * 当前选中的画笔颜色按钮
     */
    public ImageView backgroundImage;
    public int mUseInstrumentId;
    @BindView(R.id.td_confidence)
    public TextDrawable td_confidence;
    @BindView(R.id.td_create)
    public TextDrawable td_create;
    @BindView(R.id.td_focus)
    public TextDrawable td_focus;
    @BindView(R.id.td_which_performed)
    public TextDrawable td_which_performed;
    @BindView(R.id.tv_board_studentname)
    public TextView tv_board_studentname;
    /**
     * 当前显示的白板
     */
    public DrawPenView mBoardDrawView;
    /**
     * Board last chosen by selectTUser; its tag is compared with the requested user id, so it must
     * be set, with a tag, before the first selectTUser call.
     */
    public DrawPenView drawPenB;
    @BindView(R.id.videoView)
    public VideoView videoView;
    /**
     * Colour string of the pen last chosen in selectPaintColor, kept next to the colour applied to
     * board_student.
     */
    public String defaultColor;
    public ClassRoomDialog classRoomDialog;
    public MediaPlayer player;
    public MediaPlayer musicPlayer;
    public List<Object> mPts = new ArrayList<>();
    /**
     * The volatile modifier covers only reassignment of this field; the list behind it is a plain
     * ArrayList.
     */
    public volatile List<Integer> unCheckRaiseSeatHand = new ArrayList<>();
    public Map<String, ViewGroup> userLayoutMap = new HashMap<>();
    /**
     * User id to the FrameLayout whose first child is that student's video view;
     * showAccompanimentView moves that child onto the stage.
     */
    public Map<String, FrameLayout> studentMap = new HashMap<>();
    /**
     * 用户id - 乐器gif地址
     */
    public Map<String, String> mUserUseInstrumentMap = new HashMap<>();
    /**
     * 上台用户的乐器图
     */
    public Map<String, ImageView> mMusicUserImageViewMap = new HashMap<>();
    /**
     * 存的是上台用户占位图
     */
    public Map<String, View> mMusicUserViewMap = new HashMap<>();
    /**
     * 用户id - 画板布局
     */
    public Map<String, DrawPenView> mStudentBoardMap = new HashMap<>();
    /**
     * Per-user image that showAccompanimentView makes visible for the performer and binds to every
     * seat item.
     */
    public Map<String, ImageView> mInstrumentMapLocal = new HashMap<>();
    /**
     * setMusicKey's e_playing branch and onlyMus act only when this equals 13; it starts at 10.
     */
    public int type = 10;
    public int mBoardDisplayType = 0;
    /**
     * When true, onlyMus plays sounds without signalling, setMusicKey ignores the local user's
     * playing events, restoreBoard also clears board_student, and selectTUser may switch to the
     * local student's own board.
     */
    public boolean accompanimentPlaying = false;
    /**
     * Seat entries addressed by position in setMuteStudent; each carries a userId and a mute flag.
     */
    public List<SeatItem> studentMuteList = new ArrayList<>();
    /**
     * Read by showCardSettlement, where cardType 1 to 4 picks the counter that shows cardNumber.
     */
    public List<AbilityCardMoudle> abilityCardList = new ArrayList<>();

    /**
     * 切换学生的静音状态
     *
     * @param index
     */
    public void setMuteStudent(int index, ImageView studentRedMute) {
        AudioPlayer.Holder.INSTANCE.setMuted(studentMuteList.get(index).userId,
                !studentMuteList.get(index).mute);
        studentMuteList.get(index).mute = !studentMuteList.get(index).mute;
        studentRedMute.setImageDrawable(ContextCompat.getDrawable(this, studentMuteList.get(index).mute ?
                R.mipmap.live_student_mute : R.mipmap.live_student_unmute));
    }

    /**
     * 播放乐器音效，未在伴奏时发送乐器演奏信号
     *
     * @param audioKeyId
     */
    public final void onlyMus(String audioKeyId) {
        if (currentFileList != null && type == 13) {
            final String id = currentFileList.instrument.id;
            // Cached sound files are named instrumentId-keyId.mp3 under cacheDir; for example,
            // instrument "a1" and key "0" give cacheDir/a1-0.mp3.
            String curPath = ((ClassRoomRepository) mRepository).cacheDir + File.separator + id + "-" + audioKeyId + ".mp3";
            if (!new File(curPath).exists()) {
                // Without a cached file, key "0" streams firstAreaUrl and any other key streams
                // secondAreaUrl.
                curPath = audioKeyId.equals("0") ? currentFileList.instrument.firstAreaUrl
                        : currentFileList.instrument.secondAreaUrl;
            }
            if (currentFileList != null && currentFileList.instrument != null) {
                // The same gif is shown on the play button and on the student's own seat image, so
                // the local view animates without waiting for its own signal to come back.
                showInstrumentGif(currentFileList.instrument.gif, iv_musiclive_click);
                showInstrumentGif(currentFileList.instrument.gif, iv_music_student1);
            }
            if (accompanimentPlaying) {
                AudioPlayer.Holder.INSTANCE.play(curPath);
            } else {
                AudioPlayer.Holder.INSTANCE.play(curPath);
                final ClassRoom.signal.Builder signalBuilder = ClassRoom.signal.newBuilder();
                signalBuilder.setType(ClassRoom.eSignalType.e_instrument);
                final ClassRoom.class_instrument_signal.Builder musicInstrument = ClassRoom.class_instrument_signal.newBuilder();
                musicInstrument.setAction(ClassRoom.eInstrumentAction.e_playing);
                // The map ties the sender to the instrument id, and setUserId lets receivers find
                // the sender's gif in mUserUseInstrumentMap.
                musicInstrument.putUserInstrument(studentId, id);
                signalBuilder.setInstrument(musicInstrument);
                signalBuilder.setUserId(studentId);
                // Timestamp is the current epoch time in milliseconds, sent as a decimal string.
                signalBuilder.setTimestamp(String.valueOf(System.currentTimeMillis()));
                final byte[] signalBytes = signalBuilder.build().toByteArray();
                SignalSender.Holder.INSTANCE.send(signalBytes);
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
            ImageLoader.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565)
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
                    // imageViewKeys.length, goes outside the array bounds and throws.
                    ImageView imageView = imageViewKeys[instrumentKeyListBean.serialNumber - 1];
                    // Serial 1 or 2 with touchKeyArea 1 goes to the dedicated low or high view
                    // instead of the array slot. Example: serial 2 and area 1 go to
                    // iv_musiclive_knock_several_high, while serial 2 and area 0 go to
                    // imageViewKeys[1].
                    if (instrumentKeyListBean.serialNumber == 1 && instrumentKeyListBean.touchKeyArea == 1) {
                        imageView = iv_musiclive_knock_several_low;
                    } else if (instrumentKeyListBean.serialNumber == 2 && instrumentKeyListBean.touchKeyArea == 1) {
                        imageView = iv_musiclive_knock_several_high;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setTag(instrumentKeyListBean.id);
                    // The key's icon is chosen from its touchKeyName through
                    // AudioUtils.getKeyResource.
                    imageView.setImageResource(AudioUtils.getKeyResource(instrumentKeyListBean.touchKeyName));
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
            for (ImageView iv : mMusicUserImageViewMap.values()) {
                iv.setImageDrawable(null);
            }
        } else if (actionType == ClassRoom.eInstrumentAction.e_distribute_confirm.getNumber()) {//分发成功
            final CourseResourceMoude.FileList distributeInstrument = ((ClassRoomRepository) mRepository).findFileList(mCourseResource, instrumentId);
            if (userId.equals(studentId)) {
                currentFileList = ((ClassRoomRepository) mRepository).findFileList(mCourseResource, instrumentId);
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
                if (mMusicUserImageViewMap.containsKey(userId)) {
                    ImageLoader.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                            .load(url).into(mMusicUserImageViewMap.get(userId));
                }
                if (mMusicUserViewMap.containsKey(userId)) {
                    // Hides the placeholder covering the user's avatar once their instrument
                    // picture is loading.
                    mMusicUserViewMap.get(userId).setVisibility(View.GONE);//头像遮挡层
                }
                if (userId.equals(studentId)) {
                    // The local student's control is the single-area click view when a gif exists,
                    // and the multi-key click view otherwise; the matching mark is hidden.
                    if (distributeInstrument.instrument != null && distributeInstrument.instrument.gif != null) {
                        iv_musiclive_mark.setVisibility(View.GONE);
                        ImageLoader.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                                .load(url).into(iv_musiclive_click);
                    } else {
                        iv_musiclive_several_mark.setVisibility(View.GONE);
                        ImageLoader.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565)
                                .load(url).into(iv_musiclive_several_click);
                    }

                }
                // Only non-empty urls are stored, so a user with an empty url never passes the
                // containsKey check in the e_playing branch.
                if (!TextUtils.isEmpty(url)) {
                    mUserUseInstrumentMap.put(userId, url);
                }
            }
        } else if (actionType == ClassRoom.eInstrumentAction.e_playing.getNumber()
                && mUserUseInstrumentMap.containsKey(userId) && type == 13) {
            // The local student's own playing events are ignored during accompaniment.
            if (userId.equals(studentId) && accompanimentPlaying) {
                return;
            }
            showInstrumentGif(mUserUseInstrumentMap.get(userId), mMusicUserImageViewMap.get(userId));
        }
    }

    /**
     * 学生上台(拖拽伴奏到指定区域)
     */
    public final void showAccompanimentView(final String accId) {
        if (!TextUtils.isEmpty(mChannelTag) && mChannelTag.equals(accId)) {
            return;
        }
        if (mCourseResource != null && mCourseResource.type != 6) {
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
        if (mChannelTag != null && !accId.equals(mChannelTag)) {
            restoreAccompanimentView(false);
        }
        ll_student_accompanimentview.setVisibility(View.VISIBLE);
        fl_media_accompanimentview.setVisibility(View.VISIBLE);
        rl_accompanimentview.setVisibility(View.VISIBLE);
        acc_bg_stage.setVisibility(View.VISIBLE);
        // Each view is detached first because ViewGroup.addView throws IllegalStateException for a
        // child that still has a parent.
        AudioUtils.removeFromParent(live_margin_view);
        AudioUtils.removeFromParent(ll_teacher);
        AudioUtils.removeFromParent(ll_student1);
        AudioUtils.removeFromParent(ll_student3);
        AudioUtils.removeFromParent(ll_student2);
        AudioUtils.removeFromParent(ll_student4);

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
        // studentMap, so accId must be either studentId or a key of that map.
        if (accId.equals(studentId)) {
            frameLayout = fl_student1;
        } else {
            frameLayout = studentMap.get(accId);
        }
        View childAt = frameLayout.getChildAt(0);

        // Only the first child moves. If the frame is empty, the stage keeps whatever it held
        // before.
        if (childAt != null) {
            AudioUtils.removeFromParent(childAt);
            rl_accompanimentview.removeAllViews();
            rl_accompanimentview.addView(childAt);
        }
        if (mInstrumentMapLocal.get(accId) != null) {
            mInstrumentMapLocal.get(accId).setVisibility(View.VISIBLE);
            // The performer's instrument image is bound to slot 0 of every seat item.
            for (int i = 0; i < studentMuteList.size(); i++) {
                studentMuteList.get(i).bindView(0, mInstrumentMapLocal.get(accId));
            }
        }
        mChannelTag = accId;
    }

    /**
     * 播放视频，本地有缓存时播放缓存文件
     *
     */
    public void playVideo(CourseResourceMoude.FileList fileList, String url_type) {
        String url = fileList.material.id;
        iv_video_pic.setVisibility(View.VISIBLE);
        if (mCurrentMusicName != null && mCurrentMusicName.equals(url)) {
            if (videoView != null && videoView.isPlaying()) {
                return;
            }
        }
        switchDisplayMode(2);
        // The cache path is cacheDir/id.url_type; for example, id "m7" with url_type "mp4" gives
        // cacheDir/m7.mp4.
        String video_url = ((ClassRoomRepository) mRepository).cacheDir +
                File.separator +
                url +
                "." + url_type;
        AppLog.debug("videoUrl=" + video_url);
        if (new File(video_url).exists()) {
            videoView.setUrl(video_url);
            AppLog.debug("videoUrl=" + video_url);
        } else {
            AppLog.debug("videoNetUrl=" + fileList.material.url);
            // Without a cached copy the video streams from material.url.
            videoView.setUrl(fileList.material.url);
        }
        mCurrentMusicName = url;
        new MediaLoader(this).load();
        // The thumbnail is always requested from the cache path, even when the video itself is
        // streamed.
        loadVideoThumbnail(iv_video_pic, video_url, true);
    }

    /**
     * 清除原本白板所有，重置底图
     */
    public void restoreBoard() {
        for (DrawPenView boadView : mStudentBoardMap.values()) {
            boadView.clear();
        }
        if (accompanimentPlaying) {
            board_student.clear();
        }
        String url = null;
        iv_boarad_teacher_bg.setImageDrawable(null);
        iv_boarad_student_bg.setImageDrawable(null);
        if (mCourseResource.fileList != null && mCourseResource.fileList.size() > 0) {
            // Every material of type 0 with a url overwrites url, so the last such entry wins.
            // Example: entries of type 0 "a", type 1 "b" and type 0 "c" give "c" for both
            // backgrounds.
            for (CourseResourceMoude.FileList fileList : mCourseResource.fileList) {
                if (fileList.material != null && fileList.material.url != null) {
                    if (fileList.material.type == 0) {
                        url = fileList.material.url;
                    }
                }
            }
            if (url != null) {
                loadImage(iv_boarad_teacher_bg, url);
                loadImage(iv_boarad_student_bg, url);
            }
        }
        switchDisplayMode(15);
    }

    /**
     * 选择画笔颜色
     */
    public void selectPaintColor(int defaultId, ImageView v, String color) {
        board_student.setPenColor(ContextCompat.getColor(this, defaultId));
        backgroundImage.setSelected(false);
        backgroundImage = v;
        v.setSelected(true);
        defaultColor = color;
    }

    /**
     * 发送心跳事件
     */
    public void sendHeart(int eventType) {
        ClassHeartbeatModle heartbeat = classHeartbeat;
        heartbeat.eventType = eventType;
        ((ClassRoomRepository) mRepository).sendHeartbeat(heartbeat);
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * 展示能力卡结算
     */
    public void showCardSettlement() {
        ll_card_settlement.setVisibility(View.VISIBLE);
        for (AbilityCardMoudle abilityCardMoudle : abilityCardList) {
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

    @Override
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
        if (!drawPenB.getTag().equals(userId) && mStudentBoardMap.containsKey(userId)) {
            drawPenB = mStudentBoardMap.get(userId);
        }
        if (drawPenB == null) {
            return;
        }
        if (userId.equals(teacherId)) {
            mBoardDrawView.setVisibility(View.GONE);
            mBoardDrawView = mStudentBoardMap.get(userId);
            mBoardDrawView.setVisibility(View.VISIBLE);
            tv_board_studentname.setText(classRoomStatus.teacherName);
        } else if (!userId.equals(studentId) && !mBoardDrawView.getTag().equals(userId)
                || userId.equals(studentId) && accompanimentPlaying && !mBoardDrawView.getTag().equals(userId)) {
            mBoardDrawView.setVisibility(View.GONE);
            mBoardDrawView = mStudentBoardMap.get(userId);
            mBoardDrawView.setVisibility(View.VISIBLE);
            tv_board_studentname.setText(findStudentById(userId).name);
        }
    }

}
