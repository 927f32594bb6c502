/*
 * Shows the preparation screen shown before a singing challenge. It reads the song resource from
 * the launching intent and plays a preview track through SingDancePresenter's MediaPlayer. It then
 * shows either the first-challenge layout or the last record's scores and star rows. When the
 * needed local files fail the h.f.a.a.a.i check, it asks the presenter to download them and keeps
 * the start button disabled until onFileDownloaded has counted every file in. A Handler-posted
 * runnable advances a one-second counter that drives the seek bar and time labels, so playMusic,
 * setDuration and resetPlayback must start and stop it in step with the player.
 */
package com.cybetra.vipsing.ui.task;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.PracticeMusicResource;
import com.cybetra.vipsing.modle.PracticeRecordResult;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import app.util.StringUtils;
import app.util.FileUtils;
import com.bumptech.glide.Glide;
import app.media.AnimationHelper;
import app.media.ClickUtils;
import app.media.AppLog;
import app.media.AudioPlayer;
import app.media.DateUtils;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.CompletionListener;
import app.presenter.SingCountDownTimer;
import app.presenter.SingDancePresenter;
import app.presenter.HeadsetListener;
import app.ui.common.UiVisibilityListener;

import java.io.File;
import java.io.IOException;

/**
 * 小小歌唱家的准备页面
 */
public class SingDanceGradesActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    // ---------------- 视图控件 ----------------
    @BindView(R.id.audio_seekbar)
    public SeekBar audio_seekbar;
    @BindView(R.id.iv_finger_motion)
    public ImageView iv_finger_motion;
    @BindView(R.id.iv_music_score_notchallenged)
    public ImageView iv_music_score_notchallenged;
    @BindView(R.id.iv_music_carddisc_play)
    public ImageView iv_music_carddisc_play;
    @BindView(R.id.iv_sdm_see)
    public TextView iv_sdm_see;
    @BindView(R.id.iv_music_scoredance_trophy)
    public ImageView iv_music_scoredance_trophy;
    @BindView(R.id.ll_music_dancenum)
    public LinearLayout ll_music_dancenum;
    @BindView(R.id.ll_music_danceRank)
    public LinearLayout ll_music_danceRank;
    @BindView(R.id.iv_music_carddiscimg)
    public ImageView iv_music_carddiscimg;
    @BindView(R.id.tv_sing_title)
    public TextView tv_sing_title;
    @BindView(R.id.tv_originalsing)
    public TextView tv_originalsing;
    @BindView(R.id.tv_mysing)
    public TextView tv_mysing;
    @BindView(R.id.pb_load)
    public ProgressBar pb_load;
    @BindView(R.id.vlin_originalsing)
    public View vlin_originalsing;
    @BindView(R.id.vlin_mysing)
    public View vlin_mysing;
    @BindView(R.id.tv_music_time)
    public TextView tv_music_time;
    @BindView(R.id.tv_music_time2)
    public TextView tv_music_time2;

    // 评分统计
    @BindView(R.id.tv_music_scorefraction_integral)
    public TextView tv_music_scorefraction_integral;
    @BindView(R.id.tv_music_score_combnum)
    public TextView tv_music_score_combnum;
    @BindView(R.id.iv_music_scoredance_rank)
    public TextView iv_music_scoredance_rank;
    @BindView(R.id.iv_music_scoredance_num)
    public TextView iv_music_scoredance_num;
    @BindView(R.id.iv_music_scorestart_intonation1)
    public ImageView iv_music_scorestart_intonation1;
    @BindView(R.id.iv_music_scorestart_intonation2)
    public ImageView iv_music_scorestart_intonation2;
    @BindView(R.id.iv_music_scorestart_intonation3)
    public ImageView iv_music_scorestart_intonation3;
    @BindView(R.id.iv_music_scorestart_intonation4)
    public ImageView iv_music_scorestart_intonation4;
    @BindView(R.id.iv_music_scorestart_intonation5)
    public ImageView iv_music_scorestart_intonation5;
    @BindView(R.id.iv_music_scorestart_rhythm1)
    public ImageView iv_music_scorestart_rhythm1;
    @BindView(R.id.iv_music_scorestart_rhythm2)
    public ImageView iv_music_scorestart_rhythm2;
    @BindView(R.id.iv_music_scorestart_rhythm3)
    public ImageView iv_music_scorestart_rhythm3;
    @BindView(R.id.iv_music_scorestart_rhythm4)
    public ImageView iv_music_scorestart_rhythm4;
    @BindView(R.id.iv_music_scorestart_rhythm5)
    public ImageView iv_music_scorestart_rhythm5;

    // ---------------- 播放进度控制 ----------------
    public Handler handler = new Handler();
    /**
     * Advanced only by progressRunnable ticks and overwritten when a seek-bar drag ends, so it
     * follows the timer rather than querying MediaPlayer; it shares its unit with totalDuration
     * and the seek bar's max.
     */
    public int currentPosition = 0;     // 已播放时长（秒）
    /**
     * Set by setDuration from the player's millisecond duration divided by 1000. It stays 0 until
     * a playMusic call prepares successfully, and while it is 0 a tick neither repeats nor resets.
     */
    public int totalDuration = 0;       // 总时长（秒）


    // ---------------- 业务变量 ----------------
    public String title;                // 歌名
    public String classid;
    public String practiceid;
    public String imgurl;               // 封面图
    public String url;                  // MIDI地址
    public String mMusicUrl;            // 音乐播放地址
    public String original_musicpath;   // 原声本地路径
    public String mysing_musicpath;     // 演唱版本路径
    public String accompaniment_musicpath; // 伴奏版本路径
    public String lessonid;

    /**
     * Only the exact value 1 selects the first-challenge layout; any other value takes the record
     * branch.
     */
    public int isfirst;                 // 1=首次挑战
    /**
     * Guards the two tab handlers so tapping the already active tab returns early.
     * onFileDownloaded also replays the original track only while this is 1.
     */
    public int original_state = 1;       // 0我的演唱 1原版

    public PracticeMusicResource musicResource;
    public boolean hasVideo;
    /**
     * Counts every completed download whatever its id; it is compared with fileSize by equality,
     * so only the call that reaches fileSize exactly enables the button.
     */
    public int suffixNo = 0;            // 下载完成数
    /**
     * Stays 0 unless initData starts downloads, where it is set to 2 or 3 before the requests go
     * out.
     */
    public int fileSize = 0;            // 下载文件总数
    /**
     * Set true only when the user switches to the original tab. It is never cleared here, so from
     * then on a finished original-track download starts original playback while that tab is
     * active.
     */
    public boolean isPlay = false;      // 播放控制标志
    /**
     * The player playMusic is still preparing; onPrepared hands it to the presenter.
     */
    public MediaPlayer preparingPlayer;

    @Override
    public ApiRequester createPresenter() {
        // Every cast to SingDancePresenter in this class relies on this being the presenter
        // instance.
        return new SingDancePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_singdance_grades;
    }

    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void initData() {
        // The extra keys read here must match those written by launch; "text" and "mididownpath"
        // are not read here.
        practiceid = getIntent().getStringExtra("practiceId");
        classid = getIntent().getStringExtra("classid");
        imgurl = getIntent().getStringExtra("imgurl");
        mMusicUrl = getIntent().getStringExtra("musicurl");
        lessonid = getIntent().getStringExtra("lessonid");
        hasVideo = getIntent().getBooleanExtra("hasVideo", false);
        musicResource = (PracticeMusicResource) getIntent().getSerializableExtra("musicresource");

        // 数据打点
        ((SingDancePresenter) presenter).trackEvent("game_sing_prepare", "小小歌唱家准备页", null);
        ((SingDancePresenter) presenter).trackPageEvent(classid, "musicScoring", "小小歌唱家准备页");

        // （开始播放） 设置播发地址
        playMusic(mMusicUrl);

        // 如果资源信息不存在，直接退出页面
        if (musicResource == null) {
            // finish() does not return from initData, so the headset prompt at the end of the
            // method still runs on this path.
            finish();
        } else {
            PracticeMusicResource.PracticeResourceResult resourceResult = musicResource.practiceResourceResult;
            url = resourceResult.midiUrl;
            title = musicResource.title;
            tv_sing_title.setText(title);

            // 获取本地版本
            File file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Local MIDI path built with StringUtils.fileName from the MIDI URL and the external
            // downloads directory plus a separator; onClickListen rebuilds the same value for the
            // scoring screen.
            String mididownpath = StringUtils.fileName(url, "/", 1, StringUtils.newBuilder(file).append(File.separator));
            // Starts as the remote accompaniment URL; onFileDownloaded replaces it with the
            // absolute file path when the download with id 2 finishes.
            accompaniment_musicpath = resourceResult.accompanyMusicUrl;

            isfirst = musicResource.isFirst;
            PracticeRecordResult recordResult = musicResource.practiceRecordResult;

            if (isfirst == 1) {
                // ------------------------- 首次挑战
                tv_originalsing.setVisibility(View.VISIBLE);
                vlin_originalsing.setVisibility(View.VISIBLE);
                tv_mysing.setVisibility(View.GONE);
                vlin_mysing.setVisibility(View.GONE);

                iv_music_scoredance_trophy.setVisibility(View.INVISIBLE);
                ll_music_dancenum.setVisibility(View.INVISIBLE);
                ll_music_danceRank.setVisibility(View.INVISIBLE);
                iv_music_score_notchallenged.setVisibility(View.VISIBLE);

                // For a first challenge the original track is the intent's music URL, not a local
                // file, so it can be played without any download.
                original_musicpath = mMusicUrl;
                original_state = 1;
                StringUtils.prepareRequest(Glide.with(iv_music_carddiscimg.getContext()).load(imgurl)).into(iv_music_carddiscimg);

                // Local accompaniment path, built the same way as the MIDI path.
                String body = StringUtils.fileName(resourceResult.accompanyMusicUrl, "/", 1,
                        new StringBuilder().append(file).append(File.separator));

                // 判断本地是否有曲谱和伴奏
                if (FileUtils.isFileExists(mididownpath) && FileUtils.isFileExists(body)) {
                    // Both paths pass h.f.a.a.a.i, so nothing is downloaded and the start button
                    // is enabled at once.
                    iv_sdm_see.setEnabled(true);
                    pb_load.setVisibility(View.GONE);
                    iv_sdm_see.setBackgroundResource(R.mipmap.ic_start_challenge_now);

                    // The finger animation appears only while the "finger_motion" preference is
                    // false, which is its default; this class never writes that key.
                    if (!PreferenceStore.getInstance().preferences.getBoolean("finger_motion", false)) {
                        APNGDrawable asset = APNGDrawable.fromAsset(iv_finger_motion.getContext(), "ic_finger_motion.png");
                        iv_finger_motion.setImageDrawable(asset);
                    }
                } else {
                    // 显示下载
                    pb_load.setVisibility(View.VISIBLE);
                    iv_sdm_see.setBackgroundResource(R.mipmap.ic_start_challenge);
                    iv_sdm_see.setEnabled(false);
                    // fileSize is set before the requests so onFileDownloaded can compare its
                    // count against it. The ids 3 and 2 tell onFileDownloaded what arrived, and id
                    // 3 stores no path.
                    fileSize = 2;
                    ((SingDancePresenter) presenter).downloadFile(url, 3);
                    ((SingDancePresenter) presenter).downloadFile(accompaniment_musicpath, 2);
                }
            } else {
                // ------------------------- 已有挑战记录
                original_state = 0;
                iv_music_score_notchallenged.setVisibility(View.GONE);
                iv_music_scoredance_trophy.setVisibility(View.VISIBLE);
                ll_music_dancenum.setVisibility(View.VISIBLE);
                ll_music_danceRank.setVisibility(View.VISIBLE);

                tv_originalsing.setVisibility(View.VISIBLE);
                vlin_originalsing.setVisibility(View.GONE);
                tv_mysing.setVisibility(View.VISIBLE);
                vlin_mysing.setVisibility(View.VISIBLE);

                // The original and accompaniment local paths are derived from their URLs in the
                // same way as the MIDI path.
                String original = StringUtils.fileName(resourceResult.originalMusicUrl, "/", 1,
                        new StringBuilder().append(file).append(File.separator));
                String accompany = StringUtils.fileName(resourceResult.accompanyMusicUrl, "/", 1,
                        new StringBuilder().append(file).append(File.separator));

                // All three local files must pass before the restart button is enabled; otherwise
                // all three are downloaded again.
                if (FileUtils.isFileExists(mididownpath) &&
                        FileUtils.isFileExists(original) &&
                        FileUtils.isFileExists(accompany)) {

                    // The original tab plays this local file instead of the remote URL.
                    original_musicpath = original;
                    iv_sdm_see.setEnabled(true);
                    iv_sdm_see.setBackgroundResource(R.mipmap.ic_restart_challenge_now);
                    pb_load.setVisibility(View.GONE);

                    if (!PreferenceStore.getInstance().preferences.getBoolean("finger_motion", false)) {
                        APNGDrawable asset = APNGDrawable.fromAsset(iv_finger_motion.getContext(), "ic_finger_motion.png");
                        iv_finger_motion.setImageDrawable(asset);
                    }
                } else {
                    pb_load.setVisibility(View.VISIBLE);
                    iv_sdm_see.setBackgroundResource(R.mipmap.ic_start_challenge);
                    iv_sdm_see.setEnabled(false);
                    // Three downloads are counted here. Id 1 fills original_musicpath, so the
                    // original tab has no local path until that download reports in.
                    fileSize = 3;
                    ((SingDancePresenter) presenter).downloadFile(resourceResult.originalMusicUrl, 1);   // 1原声 2伴奏 3midi
                    ((SingDancePresenter) presenter).downloadFile(resourceResult.accompanyMusicUrl, 2);
                    ((SingDancePresenter) presenter).downloadFile(url, 3);
                }

                // 头像
                String userAvatar = PreferenceStore.getInstance().preferences.getString("useravatar", null);
                // The disc image switches to the stored avatar only when the preference holds a
                // non-empty value; otherwise the view keeps whatever it showed before.
                if (!TextUtils.isEmpty(userAvatar)) {
                    StringUtils.prepareRequest(Glide.with(iv_music_carddiscimg.getContext()).load(userAvatar)).into(iv_music_carddiscimg);
                }

                // The "my singing" track is the same intent URL already started at the top of
                // initData. playMusic releases that player and prepares a new one from the start.
                mysing_musicpath = mMusicUrl;
                playMusic(mysing_musicpath);

                // 奖杯图标
                Glide.with(iv_music_scoredance_trophy.getContext()).load(recordResult.rankIcon).into(iv_music_scoredance_trophy);

                // 排名相关
                iv_music_scoredance_num.setText(recordResult.rank + "%");
                // Gold, combo and people rank are written through StringUtils.setValueText, each
                // with a fresh builder and an empty suffix.
                StringUtils.setValueText(new StringBuilder(), recordResult.getGold, "", tv_music_scorefraction_integral);
                StringUtils.setValueText(new StringBuilder(), recordResult.combo, "", tv_music_score_combnum);
                StringUtils.setValueText(new StringBuilder(), recordResult.peopleRank, "", iv_music_scoredance_rank);

                // 音准
                if (recordResult.intonationRating == 1) {
                    // A rating from 1 to 5 lights that many intonation stars counting from the
                    // first; for example, a rating of 3 lights stars 1 to 3. A value of 0 or any
                    // value outside 1..5 leaves every star at its layout image.
                    iv_music_scorestart_intonation1.setImageResource(R.mipmap.ic_sdm_started);
                } else if (recordResult.intonationRating == 2) {
                    iv_music_scorestart_intonation1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation2.setImageResource(R.mipmap.ic_sdm_started);
                } else if (recordResult.intonationRating == 3) {
                    iv_music_scorestart_intonation1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation3.setImageResource(R.mipmap.ic_sdm_started);
                } else if (recordResult.intonationRating == 4) {
                    iv_music_scorestart_intonation1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation3.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation4.setImageResource(R.mipmap.ic_sdm_started);
                } else if (recordResult.intonationRating == 5) {
                    iv_music_scorestart_intonation1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation3.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation4.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation5.setImageResource(R.mipmap.ic_sdm_started);
                }

                // 节奏
                if (recordResult.tonalityRating == 1) {
                    // tonalityRating fills the rhythm row by the same rule: a rating of n from 1
                    // to 5 lights stars 1..n.
                    iv_music_scorestart_rhythm1.setImageResource(R.mipmap.ic_sdm_started);
                } else if (recordResult.tonalityRating == 2) {
                    iv_music_scorestart_rhythm1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm2.setImageResource(R.mipmap.ic_sdm_started);
                } else if (recordResult.tonalityRating == 3) {
                    iv_music_scorestart_rhythm1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm3.setImageResource(R.mipmap.ic_sdm_started);
                } else if (recordResult.tonalityRating == 4) {
                    iv_music_scorestart_rhythm1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm3.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm4.setImageResource(R.mipmap.ic_sdm_started);
                } else if (recordResult.tonalityRating == 5) {
                    iv_music_scorestart_rhythm1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm3.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm4.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm5.setImageResource(R.mipmap.ic_sdm_started);
                }
            }
        }

        // 耳机播放提示
        boolean mHeadset = PreferenceStore.getInstance().preferences.getBoolean("music_headset", false);
        // The headset prompt is played only once per stored preference: the flag is written true
        // afterwards even if no sound was played because presenter.view was null.
        if (!mHeadset) {
            if (presenter.value != null) {
                AudioPlayer soundPlayer = AudioPlayer.Holder.INSTANCE;
                soundPlayer.stop();
                // Other AudioPlayer sounds are stopped first so the prompt does not overlap them.
                soundPlayer.play((Context) presenter.value, R.raw.music_headset, true);
            }
            PreferenceStore preferences = PreferenceStore.getInstance();
            preferences.editor.putBoolean("music_headset", true);
            // commit() writes the preference synchronously before initData returns.
            preferences.editor.commit();
        }
    }

    /* ------------------------------------------------------------------------- 播放进度条控制 ------------------------------------------------------------------------- */

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter is incremented before the comparison, and setDuration posts the first
            // tick without delay. With totalDuration 3, the ticks show 1, 2 and 3; the fourth
            // finds 4 > 3 and resets.
            currentPosition++;
            if (currentPosition <= totalDuration) {
                // Re-posting itself every 1000 ms keeps one tick chain alive. Any path that stops
                // playback must remove this callback, or the labels keep counting.
                handler.postDelayed(this, 1000);
                tv_music_time.setText(DateUtils.formatDuration(currentPosition));
                tv_music_time2.setText(DateUtils.formatDuration(totalDuration));
                audio_seekbar.setProgress(currentPosition);
            } else if (totalDuration != 0) {
                // 播放结束重置
                currentPosition = 0;
                ((SingDancePresenter) presenter).stopPlayback();
                // After the end of the track, the play icon is restored and both the presenter
                // position and the seek bar go back to 0. No new tick is posted, so the next press
                // of the play button starts the chain again.
                updatePlayIcon(false);

                ((SingDancePresenter) presenter).setPosition(0);
                audio_seekbar.setProgress(0);
            }
        }
    };

    /**
     * 重置播放
     */
    public void resetPlayback() {
        // removeCallbacksAndMessages(null) drops every pending message on this handler, not just
        // progressRunnable.
        handler.removeCallbacksAndMessages(null);
        currentPosition = 0;
        ((SingDancePresenter) presenter).stopPlayback();
        audio_seekbar.setProgress(0);
        // Only the elapsed label is reset; tv_music_time2 keeps showing the total duration.
        tv_music_time.setText("00:00");
        ((SingDancePresenter) presenter).setPosition(0);
        updatePlayIcon(false);
    }

    /**
     * Called by playMusic after prepare. The seek bar max is set in seconds so that progress,
     * currentPosition and totalDuration share one unit. It then calls togglePlayPause and posts
     * the first tick, so the counter starts together with that call.
     */
    public void setDuration(int duration) {
        totalDuration = duration;
        audio_seekbar.setMax(totalDuration);
        tv_music_time.setText("00:00");
        tv_music_time2.setText(DateUtils.formatDuration(duration));

        ((SingDancePresenter) presenter).togglePlayPause();
        handler.post(progressRunnable);
    }

    public void updatePlayIcon(boolean isReady) {
        // true shows the pause image while playing; false shows the play image.
        iv_music_carddisc_play.setImageDrawable(ContextCompat.getDrawable(this,
                isReady ? R.mipmap.ic_music_scorepause : R.mipmap.ic_music_scoreplay));
    }

    /* ------------------------------------------------------------------------- 事件监听 ------------------------------------------------------------------------- */

    @Override
    public void initView() {
        // A UiVisibilityListener is attached to the decor view before hideSystemUI is called.
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
        hideSystemUI();

        // Reuses MusicScoringActivity's receiver for wired plug and Bluetooth headset, adapter,
        // ACL and bond events. onDestroy unregisters it.
        headsetReceiver = new MusicScoringActivity.HeadsetReceiver(new HeadsetListener(SingDanceGradesActivity.this));
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(headsetReceiver, filter);

        // Only onStopTrackingTouch acts on seek-bar input; the other two callbacks are empty.
        audio_seekbar.setOnSeekBarChangeListener(this);
    }

    public MusicScoringActivity.HeadsetReceiver headsetReceiver;

    @OnClick({R.id.iv_goback, R.id.iv_music_carddisc_play, R.id.iv_sdm_see, R.id.tv_mysing, R.id.tv_originalsing})
    public void onClickListen(View view) {
        switch (view.getId()) {
            case R.id.iv_sdm_see:
                // Repeated fast taps are ignored so that only one scoring screen is started.
                if (ClickUtils.isFastClick()) return;
                AnimationHelper.finishAll();
                // Playback and every AudioPlayer sound are stopped before the scoring screen
                // starts, so the preview does not keep playing under it.
                resetPlayback();
                AudioPlayer.Holder.INSTANCE.stop();
                File file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                String mididownpath = StringUtils.fileName(url, "/", 1, StringUtils.newBuilder(file).append(File.separator));

                // The extras repeat launch's keys, add the recomputed MIDI path, pass the title
                // under "text" and pass the static isHeadSet flag.
                startActivity(new Intent(this, MusicScoringActivity.class)
                        .putExtra("musicresource", musicResource)
                        .putExtra("mididownpath", mididownpath)
                        .putExtra("text", title)
                        .putExtra("classid", classid)
                        .putExtra("practiceId", practiceid)
                        .putExtra("lessonid", lessonid)
                        .putExtra("hasVideo", hasVideo)
                        .putExtra("imgurl", imgurl)
                        .putExtra("isHeadSet", isHeadSet));
                break;

            case R.id.iv_music_carddisc_play:
                // The playing state is read before togglePlayPause, so the ticks stop when the
                // player was playing and resume when it was not. A null player counts as not
                // playing.
                MediaPlayer mediaPlayer = ((SingDancePresenter) presenter).mediaPlayer;
                boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
                if (playing) {
                    handler.removeCallbacks(progressRunnable);
                } else {
                    handler.post(progressRunnable);
                }
                ((SingDancePresenter) presenter).togglePlayPause();
                break;

            case R.id.tv_originalsing:
                // Returns early if the original tab is already active; otherwise playback is reset
                // before the disc image and underline change.
                if (original_state == 1) return;
                resetPlayback();

                vlin_mysing.setVisibility(View.GONE);
                vlin_originalsing.setVisibility(View.VISIBLE);
                StringUtils.prepareRequest(Glide.with(iv_music_carddiscimg.getContext()).load(imgurl)).into(iv_music_carddiscimg);

                original_state = 1;
                // Setting isPlay lets a later original-track download start original playback while
                // this tab stays active.
                isPlay = true;
                // A null or empty original path switches the tab without starting playback.
                if (original_musicpath != null && original_musicpath.length() > 0) {
                    playMusic(original_musicpath);
                }
                break;

            case R.id.tv_mysing:
                // Returns early if the "my singing" tab is already active; unlike the original
                // tab, the path is played without an emptiness check.
                if (original_state == 0) return;
                String userAvatar = PreferenceStore.getInstance().preferences.getString("useravatar", null);
                if (!TextUtils.isEmpty(userAvatar)) {
                    StringUtils.prepareRequest(Glide.with(iv_music_carddiscimg.getContext()).load(userAvatar)).into(iv_music_carddiscimg);
                }
                resetPlayback();
                vlin_mysing.setVisibility(View.VISIBLE);

                vlin_originalsing.setVisibility(View.GONE);

                original_state = 0;
                playMusic(mysing_musicpath);
                break;

            case R.id.iv_goback:
                resetPlayback();
                ((SingDancePresenter) presenter).stopPlayback();
                this.finish();
                break;
        }
    }

    /**
     * 下载文件完成
     */
    public void onFileDownloaded(File file, int id) {
        // Example: a first challenge sets fileSize to 2 and requests ids 3 and 2. The first
        // completion makes suffixNo 1; the second makes it 2, which equals fileSize and enables
        // the button.
        suffixNo++;
        if (id == 1) {
            original_musicpath = file.getAbsolutePath();
        } else if (id == 2) {
            accompaniment_musicpath = file.getAbsolutePath();
        }
        if (fileSize == suffixNo) {
            if (!PreferenceStore.getInstance().preferences.getBoolean("finger_motion", false)) {
                APNGDrawable asset = APNGDrawable.fromAsset(iv_finger_motion.getContext(), "ic_finger_motion.png");
                iv_finger_motion.setImageDrawable(asset);
            }
            iv_sdm_see.setEnabled(true);
            pb_load.setVisibility(View.GONE);
            // The button image follows isfirst, as in initData: "start now" for a first challenge,
            // "restart now" otherwise.
            iv_sdm_see.setBackgroundResource(isfirst == 1 ? R.mipmap.ic_start_challenge_now : R.mipmap.ic_restart_challenge_now);
        }
        // Only the original-track download (id 1) starts original playback, so MIDI and
        // accompaniment completions neither restart it nor play a path that is not known yet.
        if (original_state == 1 && isPlay && id == 1) {
            playMusic(original_musicpath);
        }
    }

    /* 拨放 */
    public void playMusic(String mMusicUrl) {
        ((SingDancePresenter) presenter).releasePlayer();
        if (preparingPlayer != null) {
            preparingPlayer.release();
            preparingPlayer = null;
        }
        // The old player is released and the pending tick removed before a new player is built, so
        // two players or two tick chains never run together.
        handler.removeCallbacks(progressRunnable);
        SingDancePresenter singPresenter = (SingDancePresenter) presenter;
        // Player setup is synchronized on the presenter instance, which also owns mediaPlayer and
        // countDownTimer.
        synchronized (singPresenter) {
            AppLog.logInfo("220", "拨打的===" + mMusicUrl);
            try {
                // Each call also starts a fresh SingCountDownTimer of 5000 ms with 500 ms ticks;
                // onStop and onDestroy cancel it.
                preparingPlayer = new MediaPlayer();
                (singPresenter.countDownTimer = new SingCountDownTimer(singPresenter, 5000L, 500L)).start();
                preparingPlayer.reset();
                preparingPlayer.setDataSource(mMusicUrl);
                preparingPlayer.setScreenOnWhilePlaying(true);
                // prepareAsync() does not block the calling thread; setDuration runs once the
                // source is ready. Until then the player is kept out of the presenter, so taps,
                // seeks and onPause find no player to act on. An IOException skips setDuration, so
                // totalDuration keeps its old value and no tick is posted.
                preparingPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (mp != preparingPlayer) {
                            return;
                        }
                        preparingPlayer = null;
                        singPresenter.mediaPlayer = mp;
                        // The duration is converted from milliseconds to seconds by integer
                        // division; for example, 203999 ms gives 203.
                        // 时长换算为秒
                        setDuration(mp.getDuration() / 1000);
                        // The completion listener is attached only after setDuration has started
                        // the counter.
                        mp.setOnCompletionListener(new CompletionListener(singPresenter));
                        // Ready after the screen was left: it waits at 0, as onPause leaves it.
                        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            resetPlayback();
                        }
                    }
                });
                preparingPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The extra keys here must match those read by initData; the resource is sent as a
     * Serializable extra.
     */
    public static void launch(Context context, PracticeMusicResource yxgsResource, String practiceid, String newClassroomId, String imgSrc, String musicUrl, String lessonId, boolean hasVideo) {
        context.startActivity(new Intent(context, SingDanceGradesActivity.class)
                .putExtra("practiceId", practiceid)
                .putExtra("musicresource", yxgsResource)
                .putExtra("classid", newClassroomId)
                .putExtra("musicurl", musicUrl)
                .putExtra("imgurl", imgSrc)
                .putExtra("lessonid", lessonId)
                .putExtra("hasVideo", hasVideo));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered; the catch lets the rest
            // of onDestroy still cancel the timer and release the player.
            unregisterReceiver(headsetReceiver);
        } catch (Throwable ignored) {
        }
        // The timer is cancelled before the player is released, so no timer callback runs after
        // destruction.
        if (((SingDancePresenter) presenter).countDownTimer != null) {
            ((SingDancePresenter) presenter).countDownTimer.cancel();
        }
        ((SingDancePresenter) presenter).releasePlayer();
        if (preparingPlayer != null) {
            preparingPlayer.release();
            preparingPlayer = null;
        }
    }

    // 用户在停留的时候前 停止音乐播放
    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen rewinds it to zero, and the countdown timer is cancelled as well.
        resetPlayback();
        if (((SingDancePresenter) presenter).countDownTimer != null) {
            ((SingDancePresenter) presenter).countDownTimer.cancel();
        }
        ((SingDancePresenter) presenter).stopPlayback();
    }

    // 耳机需要用到
    public static boolean isHeadSet;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 拖动滚动条 获取进度  自定义进度 操作拨放的时长
        SingDancePresenter singPresenter = (SingDancePresenter) presenter;
        // Progress is in seconds because setDuration set the max to the duration in seconds.
        int pro = seekBar.getProgress();
        int max = seekBar.getMax();
        MediaPlayer mediaPlayer = singPresenter.mediaPlayer;
        if (mediaPlayer != null) {
            // Seconds are mapped back to milliseconds proportionally. For example, a 200000 ms
            // track with max 200 and progress 50 seeks to 200000 * 50 / 200 = 50000 ms.
            mediaPlayer.seekTo(mediaPlayer.getDuration() * pro / max);
        }
        SingDanceGradesActivity gradesView = (SingDanceGradesActivity) singPresenter.view;
        // currentPosition takes the dropped value so the next tick continues counting from there.
        gradesView.currentPosition = pro;
        //重设置播放时长
        gradesView.tv_music_time.setText(DateUtils.formatDuration(pro));
    }

    @Override
    public void onResume() {
        // Nothing restarts here, so playback stopped by onPause stays stopped until the user
        // presses play.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause resets the counter and player position to zero, so returning to the screen never
        // resumes mid-track.
        resetPlayback();
        ((SingDancePresenter) presenter).stopPlayback();
    }
}
