/*
 * Shows a karaoke song's preparation or results screen: it plays a recording, shows the stored
 * score, makes sure the song's files are in local storage, and opens KaraoKeSingActivity for a new
 * attempt. Once permissions are granted, a posted runnable calls playMusic and then bindResource.
 * bindResource either enables the start button or asks the presenter to download what is missing,
 * and onFileLoaded counts the downloads back in. Playback is shared with KaraokeGradesPresenter
 * through its mediaPlayer and countDownTimer fields, while progressRunnable on the activity's
 * handler moves the seek bar once a second. HeadsetReceiver keeps the static headsetConnected
 * flag, which is passed on to the singing screen.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.cybetra.vipsing.modle.karaoke.KaraoKeResource;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import com.bumptech.glide.Glide;
import app.media.AnimationHelper;
import app.media.ClickUtils;
import app.media.AppLog;
import app.media.AudioPlayer;
import app.media.DateUtils;
import app.common.core.prefs.PreferenceStore;
import app.presenter.KaraokeGradesPresenter;
import app.presenter.CompletionListener;
import app.presenter.SingCountDownTimer;
import app.presenter.HeadsetListener;
import app.util.FileUtils;
import app.ui.common.UiVisibilityListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;

public class KaraoKeGradesActivity extends BaseActivity<KaraokeGradesPresenter> implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.iv_music_carddisc_play)
    public ImageView iv_music_carddisc_play;
    @BindView(R.id.iv_music_carddiscimg)
    public ImageView iv_music_carddiscimg;
    @BindView(R.id.iv_music_score_notchallenged)
    public ImageView iv_music_score_notchallenged;
    @BindView(R.id.iv_music_scoredance_trophy)
    public ImageView iv_music_scoredance_trophy;
    @BindView(R.id.iv_music_scoredance_num)
    public TextView iv_music_scoredance_num;
    @BindView(R.id.iv_music_scoredance_rank)
    public TextView iv_music_scoredance_rank;
    @BindView(R.id.ll_music_dancenum)
    public LinearLayout ll_music_dancenum;
    @BindView(R.id.ll_music_danceRank)
    public LinearLayout ll_music_danceRank;

    @BindView(R.id.iv_sdm_see)
    public TextView iv_sdm_see;
    @BindView(R.id.tv_music_time)
    public TextView tv_music_time;
    @BindView(R.id.tv_music_time2)
    public TextView tv_music_time2;
    @BindView(R.id.audio_seekbar)
    public SeekBar audio_seekbar;
    @BindView(R.id.tv_music_scorefraction_integral) //分数
    public TextView tv_music_scorefraction_integral;
    @BindView(R.id.tv_music_score_combnum)  //连击数
    public TextView tv_music_score_combnum;

    @BindView(R.id.iv_music_scorestart_intonation1) //音准
    public ImageView iv_music_scorestart_intonation1;
    @BindView(R.id.iv_music_scorestart_intonation2) //音准
    public ImageView iv_music_scorestart_intonation2;
    @BindView(R.id.iv_music_scorestart_intonation3) //音准
    public ImageView iv_music_scorestart_intonation3;
    @BindView(R.id.iv_music_scorestart_intonation4) //音准
    public ImageView iv_music_scorestart_intonation4;
    @BindView(R.id.iv_music_scorestart_intonation5) //音准
    public ImageView iv_music_scorestart_intonation5;


    @BindView(R.id.iv_music_scorestart_rhythm1)  //节奏
    public ImageView iv_music_scorestart_rhythm1;
    @BindView(R.id.iv_music_scorestart_rhythm2)  //节奏
    public ImageView iv_music_scorestart_rhythm2;
    @BindView(R.id.iv_music_scorestart_rhythm3)  //节奏
    public ImageView iv_music_scorestart_rhythm3;
    @BindView(R.id.iv_music_scorestart_rhythm4)  //节奏
    public ImageView iv_music_scorestart_rhythm4;
    @BindView(R.id.iv_music_scorestart_rhythm5)  //节奏
    public ImageView iv_music_scorestart_rhythm5;

    @BindView(R.id.iv_finger_motion)
    public ImageView iv_finger_motion;

    @BindView(R.id.tv_sing_title)
    public TextView tv_sing_title;

    @BindView(R.id.tv_originalsing)
    public TextView tv_originalsing; //原唱

    @BindView(R.id.tv_mysing)
    public TextView tv_mysing; //我的歌声

    @BindView(R.id.vlin_originalsing)
    public View vlin_originalsing; //原唱下划线

    @BindView(R.id.vlin_mysing)
    public View vlin_mysing; //我的歌声下划线
    @BindView(R.id.pb_load)
    public ProgressBar pb_load; //加载

    /**
     * Song data read from the intent; bindResource replaces it and closes the screen when it is
     * null.
     */
    public KaraoKeResource resource;

    public String musicName;
    public String midiUrl;
    public String mySingPath;
    public String originalPath; //原唱
    public String accompanimentPath; //伴奏
    /**
     * Both duration and position count whole seconds, not milliseconds; the seek bar's max and
     * progress use the same unit.
     */
    public int duration = 0;//总时长
    public int position = 0;
    public String musicUrl;
    public int entryType;

    /**
     * Chooses which tab is active and which path the tab clicks play; bindResource sets it from
     * isFirst (1 for not yet challenged, 0 otherwise).
     */
    public int originalMode = 1; // 0 我的 1原唱

    /**
     * The number of downloads bindResource started (2 or 3); once loadedCount reaches it,
     * onFileLoaded enables the start button.
     */
    public int expectedLoads;
    public int loadedCount = 0;

    /**
     * Set when the user picks the original tab, so a later onFileLoaded call plays originalPath as
     * soon as it has been downloaded.
     */
    public boolean pendingPlay = false;

    /**
     * Posts progressRunnable on the thread that creates the activity; resetPlayback clears every
     * pending post on it.
     */
    public Handler handler = new Handler();

    /**
     * Static, so it is written by the receiver and read when the singing screen is opened; the
     * code here only ever sets it to true.
     */
    public static boolean headsetConnected;
    public HeadsetReceiver headsetReceiver;
    public String musicbookId;
    public String imgUrl;
    public int isFirst ;

    /**
     * Builds the launch intent with the extra keys that initData reads back; resource must be
     * Serializable, since it is read with getSerializableExtra.
     */
    public static void startWithResource(Context context, KaraoKeResource resource, String musicbookId, String imgurl, String url, int entryType) {
        context.startActivity(new Intent(context, KaraoKeGradesActivity.class)
                .putExtra("musicresource", resource)
                .putExtra("musicbookId", musicbookId)
                .putExtra("musicurl", url)
                .putExtra("entryType", entryType)
                .putExtra("imgurl", imgurl));
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_singdance_grades;
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
        hideSystemUi();
        audio_seekbar.setOnSeekBarChangeListener(this);
        // The start button stays disabled until bindResource or onFileLoaded confirms that every
        // needed file is in local storage.
        iv_sdm_see.setEnabled(false);
    }

    @Override
    public void initData() {
        musicbookId = getIntent().getStringExtra("musicbookId");
        imgUrl = getIntent().getStringExtra("imgurl");
        musicUrl = getIntent().getStringExtra("musicurl");
        entryType = getIntent().getIntExtra("entryType", 0);
        resource = (KaraoKeResource) getIntent().getSerializableExtra("musicresource");
        // The receiver's listener is a HeadsetListener wrapping this activity, and the
        // receiver casts it back to that type before each call.
        headsetReceiver = new HeadsetReceiver(new HeadsetListener(this));
        // 监听耳机插拔状态
        IntentFilter filters = new IntentFilter();
        filters.addAction("android.intent.action.HEADSET_PLUG");
        filters.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED); //蓝牙连接状态改变
        filters.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED); //蓝牙播放状态改变
        filters.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //蓝牙适配器状态改变
        filters.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filters.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filters.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filters.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Registered here and unregistered in onDestroy, so it lives for the whole activity.
        registerReceiver(headsetReceiver, filters);
        // Posting to a view delays the permission check and the first playMusic/bindResource until
        // the view is attached and the UI thread is free. If permissions are missing, the same two
        // calls run later from onRequestPermissionsResult.
        iv_finger_motion.post(new Runnable() {
            @Override
            public void run() {
                presenter.trackEvent("game_sing_prepare", "小小歌唱家准备页", null);//打点统计
                presenter.trackPage(musicbookId, "musicScoring", "小小歌唱家准备页");
                boolean permission = KaraoKeGradesActivity.this.hasPermission();
                if (permission) {
                    KaraoKeGradesActivity.this.playMusic(KaraoKeGradesActivity.this.musicUrl);
                    KaraoKeGradesActivity.this.bindResource(KaraoKeGradesActivity.this.resource);
                }
            }
        });

        // The "music_headset" flag makes the headset prompt sound play only on the first entry
        // ever, because the flag is committed as true right after.
        boolean music_headset = PreferenceStore.getInstance().preferences.getBoolean("music_headset",false);
        if (!music_headset){
            // 首次进入时播放耳机提示音
            if (presenter.view != null) {
                AudioPlayer soundPlayer = AudioPlayer.Holder.INSTANCE;
                soundPlayer.stop();
                soundPlayer.play((Context) presenter.view, R.raw.music_headset, true);
            }
            PreferenceStore appPreferences = PreferenceStore.getInstance();
            appPreferences.editor.putBoolean("music_headset", true);
            appPreferences.editor.commit();
        }
    }

    @Override
    public KaraokeGradesPresenter createPresenter() {
        return new KaraokeGradesPresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the ticks and rewinds so that nothing keeps playing in the background; onStop
        // repeats this and also cancels the presenter's countdown timer.
        resetPlayback();
        presenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        resetPlayback();
        CountDownTimer timer = presenter.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, and this catch keeps that from breaking teardown.
            unregisterReceiver(headsetReceiver);
        } catch (Throwable ignored) {

        }
        CountDownTimer timer = presenter.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // Cancels the timer before release, so a pending tick cannot reach a released presenter.
        presenter.release();
        if (preparingPlayer != null) {
            preparingPlayer.release();
            preparingPlayer = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the bar's position, in seconds, into a millisecond seek: player duration times
        // progress divided by max. For example, progress 60 of max 180 on a 180000 ms track seeks
        // to 60000 ms.
        KaraokeGradesPresenter gradesPresenter = this.presenter;
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        MediaPlayer player = gradesPresenter.mediaPlayer;
        if (player != null) {
            player.seekTo(player.getDuration() * progress / max);
        }
        KaraoKeGradesActivity view = gradesPresenter.view;
        // Writing position back makes progressRunnable continue counting from the dragged point
        // instead of from the old second.
        view.position = progress;
        view.tv_music_time.setText(DateUtils.formatDuration(progress));
    }

    /**
     * Called by playMusic with the prepared length in seconds. It sets the bar's range, shows the
     * total, calls the presenter's togglePlay and starts ticking. The first tick runs as soon as
     * it is posted, so the clock shows 00:01 at once.
     */
    public void startProgress(int duration) {
        this.duration = duration;
        audio_seekbar.setMax(duration);
        tv_music_time.setText("00:00");
        tv_music_time2.setText(DateUtils.formatDuration(duration));
        presenter.togglePlay();
        handler.post(progressRunnable);
    }

    /**
     * One tick per second: it increments position, re-posts itself while position is at most
     * duration, and updates both labels and the bar. With duration 3, the ticks show 1, 2 and 3,
     * and the fourth tick finds 4 greater than 3, so it rewinds to 0, pauses and stops re-posting.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            position++;
            if (position <= duration) {
                handler.postDelayed(this, 1000);
                tv_music_time.setText(DateUtils.formatDuration(position));
                tv_music_time2.setText(DateUtils.formatDuration(duration));
                audio_seekbar.setProgress(position);
            } else if (duration != 0) {
                position = 0;
                presenter.pause();
                setPlayIcon(false);
                presenter.seekTo(0);
                audio_seekbar.setProgress(0);
            }
        }
    };

    /**
     * The player playMusic is still preparing; onPrepared hands it to the presenter.
     */
    public MediaPlayer preparingPlayer;

    /**
     * Replaces the presenter's player with a fresh one for path, so any earlier playback is
     * released and its ticks are removed before the new one starts.
     */
    public void playMusic(String path) {
        presenter.release();
        if (preparingPlayer != null) {
            preparingPlayer.release();
            preparingPlayer = null;
        }
        handler.removeCallbacks(progressRunnable);
        position = 0;
        KaraokeGradesPresenter gradesPresenter = presenter;
        // The presenter is the lock, so that its player and timer fields are replaced together.
        synchronized (gradesPresenter) {
            AppLog.logInfo("220", "拨打的===" + path);
            try {
                // 新建播放器并准备音频，准备完成后开始进度计时
                preparingPlayer = new MediaPlayer();
                // A ProgressCountDownTimer lasting 5000 ms with a 500 ms interval is started
                // before prepare, using the presenter it is given.
                gradesPresenter.countDownTimer = new SingCountDownTimer(gradesPresenter, 5000L, 500L);
                gradesPresenter.countDownTimer.start();
                preparingPlayer.reset();
                preparingPlayer.setDataSource(path);
                preparingPlayer.setScreenOnWhilePlaying(true);
                // prepareAsync() does not block the calling thread, which a remote source would;
                // startProgress runs once the source is ready. Until then the player is kept out
                // of the presenter, so taps and onPause find no player to act on. An IOException
                // is only printed, and in that case startProgress never runs, so the bar and
                // labels keep their old values.
                preparingPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        if (player != preparingPlayer) {
                            return;
                        }
                        preparingPlayer = null;
                        gradesPresenter.mediaPlayer = player;
                        // Converts the player's milliseconds to whole seconds with integer
                        // division, so 183500 ms becomes 183.
                        gradesPresenter.view.startProgress(player.getDuration() / 1000);
                        // The completion listener is set after startProgress, and startProgress
                        // has already called togglePlay.
                        player.setOnCompletionListener(new CompletionListener(gradesPresenter));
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
     * Stops every pending post on the handler, not only progressRunnable. It then rewinds the
     * counter, bar, label and player to zero and shows the play icon.
     */
    public void resetPlayback() {
        handler.removeCallbacksAndMessages(null);
        position = 0;
        presenter.pause();
        audio_seekbar.setProgress(0);
        tv_music_time.setText("00:00");
        presenter.seekTo(0);
        setPlayIcon(false);
    }

    /**
     * A true argument shows the pause image and false shows the play image.
     */
    public void setPlayIcon(boolean methodpause) {
        iv_music_carddisc_play.setImageDrawable(
                ContextCompat.getDrawable(this,
                        methodpause ? R.mipmap.ic_music_scorepause : R.mipmap.ic_music_scoreplay));
    }

    /**
     * Sets up the screen in one of two modes depending on isFirst. Each mode checks whether the
     * needed files are already in the app's external Downloads folder, and either enables the
     * start button or downloads what is missing. onFileLoaded later completes the same setup.
     */
    public void bindResource(KaraoKeResource resource) {
        this.resource = resource;
        if (resource == null) {
            finish();
            return;
        }
        KaraoKeResource.KaraoKeResourceResult musicSing = resource.musicSing;
        midiUrl = resource.midiUrl;
        musicName = resource.musicName;
        tv_sing_title.setText(musicName);
        // Local file names are the last segment of each URL, placed in this folder. For example,
        // "a/b/song.mid" becomes "<Downloads dir>/song.mid". The click handler for the start
        // button builds the MIDI path the same way.
        File cacheDir = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String midiPath = new StringBuilder().append(cacheDir).append(File.separator)
                .append(midiUrl.substring(midiUrl.lastIndexOf("/") + 1)).toString();

        accompanimentPath = resource.accompanimentUrl;
        isFirst = resource.isFirst;
        // With isFirst 1, only the original tab is shown, the score area is replaced by the
        // not-challenged image, and originalPath points at the intent's musicUrl.
        if(isFirst==1){//判断是否挑战过
            tv_originalsing.setVisibility(View.VISIBLE);
            vlin_originalsing.setVisibility(View.VISIBLE);
            tv_mysing.setVisibility(View.GONE);
            vlin_mysing.setVisibility(View.GONE);
            iv_music_scoredance_trophy.setVisibility(View.INVISIBLE);
            ll_music_dancenum.setVisibility(View.INVISIBLE);
            ll_music_danceRank.setVisibility(View.INVISIBLE);
            iv_music_score_notchallenged.setVisibility(View.VISIBLE);
            originalMode = 1;
            originalPath = musicUrl;
            Glide.with(iv_music_carddiscimg.getContext()).load(imgUrl).into(iv_music_carddiscimg);
            String accompanimentPath = new StringBuilder().append(cacheDir).append(File.separator)
                    .append(resource.accompanimentUrl.substring(resource.accompanimentUrl.lastIndexOf("/") + 1)).toString();//伴奏
            // Only when h.f.a.a.a.i returns true for both paths is the start button enabled at
            // once. The finger animation is shown only while the "finger_motion" preference is
            // still false.
            if(FileUtils.isFileExists(midiPath) && FileUtils.isFileExists(accompanimentPath)){
                iv_sdm_see.setEnabled(true);
                pb_load.setVisibility(View.GONE);
                iv_sdm_see.setBackgroundResource(R.mipmap.ic_start_challenge_now);
                boolean finger_motion = PreferenceStore.getInstance().preferences.getBoolean("finger_motion", false);
                if (!finger_motion) {
                    APNGDrawable drawable = APNGDrawable.fromAsset(iv_finger_motion.getContext(),
                            "ic_finger_motion.png");
                    iv_finger_motion.setImageDrawable(drawable);
                }
            }else{
                pb_load.setVisibility(View.VISIBLE);
                iv_sdm_see.setBackgroundResource(R.mipmap.ic_start_challenge);
                iv_sdm_see.setEnabled(false);
                // Two downloads are expected here: MIDI with type 3 and accompaniment with type 2.
                // onFileLoaded stores only types 1 and 2.
                expectedLoads = 2;
                presenter.download(midiUrl, 3);
                // this.accompanimentPath still holds resource.accompanimentUrl at this point,
                // because the local variable of the same name shadows the field only inside this
                // block.
                presenter.download(this.accompanimentPath, 2);
            }
        } else {
            // With any other isFirst value, the screen shows the user's earlier result: both tabs
            // are visible, "my singing" is underlined, and the trophy, score and rank rows are
            // shown.
            originalMode = 0;
            iv_music_score_notchallenged.setVisibility(View.GONE);
            iv_music_scoredance_trophy.setVisibility(View.VISIBLE);
            ll_music_dancenum.setVisibility(View.VISIBLE);
            ll_music_danceRank.setVisibility(View.VISIBLE);
            tv_originalsing.setVisibility(View.VISIBLE);
            vlin_originalsing.setVisibility(View.GONE);
            tv_mysing.setVisibility(View.VISIBLE);
            vlin_mysing.setVisibility(View.VISIBLE);
            String originalVocalsPath = new StringBuilder().append(cacheDir).append(File.separator)
                    .append(resource.originalUrl.substring(resource.originalUrl.lastIndexOf("/") + 1)).toString();//原唱
            String accompanimentPath = new StringBuilder().append(cacheDir).append(File.separator)
                    .append(resource.accompanimentUrl.substring(resource.accompanimentUrl.lastIndexOf("/") + 1)).toString();//伴奏
            // All three files (MIDI, original vocals and accompaniment) must pass the h.f.a.a.a.i
            // check. originalPath then switches from the intent URL to the local original-vocals
            // file.
            if(FileUtils.isFileExists(midiPath) && FileUtils.isFileExists(originalVocalsPath)
                    && FileUtils.isFileExists(accompanimentPath)){
                originalPath =originalVocalsPath;
                iv_sdm_see.setEnabled(true);
                iv_sdm_see.setBackgroundResource(R.mipmap.ic_restart_challenge_now);
                pb_load.setVisibility(View.GONE);
                boolean finger_motion = PreferenceStore.getInstance().preferences.getBoolean("finger_motion", false);
                if (!finger_motion) {
                    APNGDrawable drawable = APNGDrawable.fromAsset(iv_finger_motion.getContext(),
                            "ic_finger_motion.png");
                    iv_finger_motion.setImageDrawable(drawable);
                }
            }else{
                pb_load.setVisibility(View.VISIBLE);
                iv_sdm_see.setBackgroundResource(R.mipmap.ic_start_challenge);
                iv_sdm_see.setEnabled(false);
                // Three downloads are started with types 1 (original), 2 (accompaniment) and 3
                // (MIDI), matching the cases in onFileLoaded.
                expectedLoads = 3;
                presenter.download(resource.originalUrl, 1);
                presenter.download(resource.accompanimentUrl, 2);
                presenter.download(midiUrl, 3);
            }

            String useravatar = PreferenceStore.getInstance().preferences.getString("useravatar", null);
            if (!TextUtils.isEmpty(useravatar))
                Glide.with(iv_music_carddiscimg.getContext()).load(useravatar).into(iv_music_carddiscimg);// 加载头像


            // In this mode the intent's musicUrl is treated as the user's recording and plays
            // right away, which replaces the player that was started from initData.
            mySingPath =musicUrl;
            playMusic(mySingPath);

            Glide.with(iv_music_scoredance_trophy.getContext()).load(musicSing.rankIcon).into(iv_music_scoredance_trophy);
            iv_music_scoredance_num.setText(musicSing.rank + "%");
            tv_music_scorefraction_integral.setText(musicSing.getGold + "");
            tv_music_score_combnum.setText(musicSing.combo + "");
            iv_music_scoredance_rank.setText(musicSing.peopleRank + "");

            // A rating of n fills the first n intonation stars. Values outside 1 to 5 fill none,
            // and the rest keep their layout image.
            switch (musicSing.intonationRating) {
                case 1:
                    iv_music_scorestart_intonation1.setImageResource(R.mipmap.ic_sdm_started);
                    break;
                case 2:
                    iv_music_scorestart_intonation1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation2.setImageResource(R.mipmap.ic_sdm_started);
                    break;
                case 3:
                    iv_music_scorestart_intonation1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation3.setImageResource(R.mipmap.ic_sdm_started);
                    break;
                case 4:
                    iv_music_scorestart_intonation1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation3.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation4.setImageResource(R.mipmap.ic_sdm_started);
                    break;
                case 5:
                    iv_music_scorestart_intonation1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation3.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation4.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_intonation5.setImageResource(R.mipmap.ic_sdm_started);
                    break;
            }

            // tonalityRating drives the rhythm stars in the same way: n lights stars 1 to n.
            switch (musicSing.tonalityRating) {
                case 1:
                    iv_music_scorestart_rhythm1.setImageResource(R.mipmap.ic_sdm_started);
                    break;
                case 2:
                    iv_music_scorestart_rhythm1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm2.setImageResource(R.mipmap.ic_sdm_started);
                    break;
                case 3:
                    iv_music_scorestart_rhythm1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm3.setImageResource(R.mipmap.ic_sdm_started);
                    break;
                case 4:
                    iv_music_scorestart_rhythm1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm3.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm4.setImageResource(R.mipmap.ic_sdm_started);
                    break;
                case 5:
                    iv_music_scorestart_rhythm1.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm2.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm3.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm4.setImageResource(R.mipmap.ic_sdm_started);
                    iv_music_scorestart_rhythm5.setImageResource(R.mipmap.ic_sdm_started);
                    break;
            }
        }
        // Runs after either branch, so isAloneActivity set to 1 always hides the rank and count
        // rows, even in the results mode.
        if (resource.isAloneActivity ==1){
            ll_music_dancenum.setVisibility(View.INVISIBLE);
            ll_music_danceRank.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Download callback from the presenter. It counts every call, records local paths for type 1
     * (original) and type 2 (accompaniment), and counts type 3 only. For example, with
     * expectedLoads 3, the third call enables the button and sets its image according to isFirst.
     */
    public void onFileLoaded(File file, int type) {
        loadedCount++;
        if (type == 1) {
            originalPath = file.getAbsolutePath();
        } else if (type == 2) {
            accompanimentPath = file.getAbsolutePath();
        }
        if (expectedLoads == loadedCount) {
            boolean finger_motion = PreferenceStore.getInstance().preferences.getBoolean("finger_motion", false);
            if (!finger_motion) {
                APNGDrawable drawable = APNGDrawable.fromAsset(iv_finger_motion.getContext(),
                        "ic_finger_motion.png");
                iv_finger_motion.setImageDrawable(drawable);
            }
            iv_sdm_see.setEnabled(true);
            pb_load.setVisibility(View.GONE);
            if(isFirst==1){
                iv_sdm_see.setBackgroundResource(R.mipmap.ic_start_challenge_now);
            }else{
                iv_sdm_see.setBackgroundResource(R.mipmap.ic_restart_challenge_now);
            }
        }
        // This check runs on every callback, but after the user picks the original tab only the
        // original-vocals download (type 1) starts originalPath.
        if (originalMode == 1) {
            if (pendingPlay && type == 1) {
                playMusic(originalPath);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.logInfo("appToEvaluate", "onResumel===");
    }


    /**
     * Handles back, the two tab switches, play/pause on the disc, and the start button.
     */
    @OnClick({R.id.iv_goback, R.id.tv_originalsing, R.id.tv_mysing, R.id.iv_music_carddisc_play, R.id.iv_sdm_see})
    public void onClickListen(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                resetPlayback();
                presenter.pause();
                finish();
                break;
            case R.id.iv_music_carddisc_play:
                // A null player counts as not playing, so the tap posts ticks and toggles.
                MediaPlayer player = presenter.mediaPlayer;
                boolean isPlaying = player != null ? player.isPlaying() : false;
                if (isPlaying) {
                    handler.removeCallbacks(progressRunnable);
                } else {
                    handler.postDelayed(progressRunnable, 1000);
                }
                presenter.togglePlay();
                break;
            case R.id.iv_sdm_see:
                // Fast repeat taps are dropped, so only one KaraoKeSingActivity is started.
                // Playback and the prompt sound are stopped before leaving.
                if (ClickUtils.isFastClick()) return;
                AnimationHelper.onNavigate();
                resetPlayback();
                AudioPlayer.Holder.INSTANCE.stop();
                File cacheDir = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // Rebuilds the same local MIDI path as bindResource, so the singing screen
                // receives the file checked or downloaded here.
                String midiPath = new StringBuilder().append(cacheDir).append(File.separator)
                        .append(midiUrl.substring(midiUrl.lastIndexOf("/") + 1)).toString();
                startActivity(new Intent(this, KaraoKeSingActivity.class)
                        .putExtra("musicresource", resource)
                        .putExtra("mididownpath", midiPath)
                        .putExtra("text", musicName)
                        .putExtra("musicbookId", musicbookId)
                        .putExtra("imgurl", imgUrl)
                        .putExtra("entryType", entryType)
                        .putExtra("isHeadSet", headsetConnected)
                );
                break;
            // Does nothing if already on the original tab. Otherwise it switches the underline and
            // marks pendingPlay, so that a later download plays the original even when no path is
            // known yet.
            case R.id.tv_originalsing:
                if (originalMode == 1) return;
                resetPlayback();
                vlin_mysing.setVisibility(View.GONE);
                vlin_originalsing.setVisibility(View.VISIBLE);
                Glide.with(iv_music_carddiscimg.getContext()).load(imgUrl).into(iv_music_carddiscimg);
                originalMode = 1;
                pendingPlay = true;
                if (originalPath != null && originalPath.length() > 0) {
                    playMusic(originalPath);
                }
                break;
            case R.id.tv_mysing:
                // Does nothing if already on the user's tab. It plays mySingPath, which is set
                // only in the results branch of bindResource.
                if (originalMode == 0) return;
                String useravatar = PreferenceStore.getInstance().preferences.getString("useravatar", null);
                if (!TextUtils.isEmpty(useravatar))
                    Glide.with(iv_music_carddiscimg.getContext()).load(useravatar).into(iv_music_carddiscimg);// 加载头像
                resetPlayback();
                vlin_mysing.setVisibility(View.VISIBLE);
                vlin_originalsing.setVisibility(View.GONE);
                originalMode = 0;
                playMusic(mySingPath);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4096 is handled. The request counts as successful only if every listed
        // permission was granted. For example, with 3 asked and 2 granted, 2 is not 3, so the
        // screen shows a toast and closes.
        if (requestCode == 4096) {
            int result = 0;
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_GRANTED) {
                    result++;
                }
            }
            if (permissions.length == result) {
                playMusic(KaraoKeGradesActivity.this.musicUrl);
                bindResource(KaraoKeGradesActivity.this.resource);
            } else {
                showToast(R.string.rtc_permisson_error_tip);
                finish();
            }

        }
    }

    /**
     * Collects whichever of write storage, record audio and read storage are not yet granted. If
     * any are missing, it requests them and returns false, leaving the result to
     * onRequestPermissionsResult.
     */
    public boolean hasPermission() {
        ArrayList<String> hasPermission = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            hasPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            hasPermission.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            hasPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (hasPermission.size() != 0) {
            requestPermissionList(hasPermission);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Static nested class, so it holds no implicit reference to the activity; it reaches the
     * screen only through its listener.
     */
    public static class HeadsetReceiver extends BroadcastReceiver {

        public StateListener listener;

        public HeadsetReceiver(StateListener listener) {
            this.listener = listener;
        }

        /**
         * First looks for a connected Bluetooth audio device; if it finds one, it sets
         * headsetConnected and returns without notifying the listener. Otherwise it reports a
         * disconnect (true) or a wired plug-in (false) based on the broadcast action.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            boolean blePlugged = false;
            Method getConnectionState = null;
            Method isConnected = null;
            // 通过反射检查是否有已连接的蓝牙耳机
            try {
                // getConnectionState is reached by reflection and called on the default adapter.
                // Reflection failures are printed, and the method then goes on to check the
                // broadcast action.
                getConnectionState = BluetoothAdapter.class.getDeclaredMethod(
                        "getConnectionState");
                getConnectionState.setAccessible(true);
                int state = adapter != null ? (int) getConnectionState.invoke(adapter) : BluetoothAdapter.STATE_DISCONNECTED;
                // Only in the connected state are the bonded devices walked. Each one is asked
                // isConnected by reflection, and the first connected device whose class is
                // headset, hands-free, headphones or uncategorized counts as a headset.
                if (state == BluetoothAdapter.STATE_CONNECTED) {
                    Set<BluetoothDevice> devices = adapter.getBondedDevices();
                    for (BluetoothDevice device : devices) {
                        isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected");
                        getConnectionState.setAccessible(true);
                        if ((Boolean) isConnected.invoke(device)) {
                            if (device != null) {
                                int deviceClass = device.getBluetoothClass().getDeviceClass();
                                if (AppLog.enabled)
                                    Log.e("HeadSetPlugListenner",
                                            "getConnectInfo    " + deviceClass + "  7936===" + BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET);
                                if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE
                                        || deviceClass == BluetoothClass.Device.Major.UNCATEGORIZED || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES) {
                                    headsetConnected = true;
                                    blePlugged = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            // When a Bluetooth headset is found, none of the actions below are reported, even a
            // wired unplug.
            if (blePlugged)
                return;


            String action = intent.getAction();

            // The listener is called with true when the Bluetooth adapter turns off, or when a
            // headset-profile change leaves the profile disconnected. StateListener declares no
            // methods, so every call casts to HeadsetListener.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action) &&
                    BluetoothAdapter.STATE_OFF == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                ((HeadsetListener) listener).onHeadsetStateChanged(true);
            }
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action) &&
                    BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                ((HeadsetListener) listener).onHeadsetStateChanged(true);
            }
            // For the wired plug action with a "state" extra, state 0 reports true and state 1
            // reports false; other values are ignored.
            if (Intent.ACTION_HEADSET_PLUG.equals(action) && intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    ((HeadsetListener) listener).onHeadsetStateChanged(true);
                } else if (intent.getIntExtra("state", 0) == 1) {
                    ((HeadsetListener) listener).onHeadsetStateChanged(false);
                }
            }
        }

        /**
         * Declares no methods, so it serves only as the constructor's parameter type.
         */
        public interface StateListener {

        }
    }
}
