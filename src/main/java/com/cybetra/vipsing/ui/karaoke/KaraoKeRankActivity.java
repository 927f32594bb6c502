/*
 * Shows the result screen after a karaoke recording and lets the user replay it. initData reads
 * the song data and recording path from the launching intent, fills the score labels, submits the
 * scores and starts the upload, all through KaraokePresenter. The presenter owns the MediaPlayer.
 * This activity keeps the playback position in audioTime and advances it with a one-second
 * Runnable that also drives the seek bar and time labels. Back and next close the related karaoke
 * screens by name; retry posts an RxBus message and closes only this screen. The star methods
 * stagger their reveal animations and sounds through one shared delay counter.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.PracticeMusicDataModel;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import app.util.StringUtils;
import com.bumptech.glide.Glide;
import app.media.DateUtils;
import app.media.ClickUtils;
import app.media.AppLog;
import app.media.AudioPlayer;
import app.media.RxBus;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import core.app.base.presenter.ScoreSubscriber;
import core.app.base.presenter.KaraokePresenter;
import core.app.base.presenter.ResultSubscriber;
import app.ui.common.UiVisibilityListener;

/**
 * Listens to its own seek bar to map a drag to a player position. The animator callback is left
 * empty.
 */
public class KaraoKeRankActivity extends BaseActivity implements ValueAnimator.AnimatorUpdateListener, SeekBar.OnSeekBarChangeListener {


    @BindView(R.id.iv_goback)
    public ImageView iv_goback;
    @BindView(R.id.tv_sing_title)
    public TextView tv_sing_title;


    @BindView(R.id.audio_seekbar)
    public SeekBar audio_seekbar;
    @BindView(R.id.tv_music_time)
    public TextView tv_music_time;
    @BindView(R.id.tv_music_time2)
    public TextView tv_music_time2;
    @BindView(R.id.tv_music_scorefraction_integral)
    public TextView tv_music_scorefraction_integral;
    @BindView(R.id.tv_music_score_combnum)
    public TextView tv_music_score_combnum;
    @BindView(R.id.iv_music_rank_num)
    public TextView iv_music_rank_num;
    @BindView(R.id.iv_music_rankrise_num)
    public TextView iv_music_rankrise_num;
    @BindView(R.id.iv_music_carddisc_audio_play)
    public ImageView iv_music_carddisc_audio_play;
    @BindView(R.id.iv_music_carddisc_audioimg)
    public ImageView iv_music_carddisc_audioimg;
    @BindView(R.id.cl_music_carddisc_audio)
    public ConstraintLayout cl_music_carddisc_audio;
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
    @BindView(R.id.ll_music_rankrise)
    public LinearLayout ll_music_rankrise;
    @BindView(R.id.ll_music_rankrise_num)
    public LinearLayout ll_music_rankrise_num;
    @BindView(R.id.ll_music_renknum)
    public LinearLayout ll_music_renknum;
    @BindView(R.id.iv_music_scoredance_num)
    public TextView iv_music_scoredance_num;
    @BindView(R.id.iv_music_scorerank_info)
    public TextView iv_music_scorerank_info;


    @BindView(R.id.tv_sdr_go)
    public TextView tv_sdr_go;
    @BindView(R.id.tv_sdr_next)
    public TextView tv_sdr_next;
    @BindView(R.id.iv_finger_motion)
    public ImageView iv_finger_motion;

    @BindView(R.id.iv_singdance_challengesuccess)
    public ImageView iv_singdance_challengesuccess;

    @BindView(R.id.cl_music_scorerank)
    public ConstraintLayout cl_music_scorerank;
    @BindView(R.id.iv_challenge_result)
    public ImageView iv_challenge_result;
    @BindView(R.id.iv_music_challengebg_result)
    public ImageView iv_music_challengebg_result;
    @BindView(R.id.iv_music_scorerank_trophy)
    public ImageView iv_music_scorerank_trophy;
    /*跟音录音路径*/
    public String audioPath;
    //类别、课程id
    public String classId;
    /*播放的音频名称*/
    public String singText;

    /**
     * Holds the scores sent to the server and shown on screen. When it is null, initData finishes
     * the activity before any score is submitted.
     */
    public PracticeMusicDataModel musicData;


    /**
     * Chooses which star sound showRankStar plays, starting at 1 and rising by one after each
     * reveal. A sixth or later reveal matches no case and plays no sound.
     */
    public int scoreStarLevel = 1;
    /**
     * Does the same as scoreStarLevel for showRankRiseStar, but counts separately, so both rows
     * start at the first sound.
     */
    public int riseStarLevel = 1;

    /*点击进入方式*/
    public int entryType = 1;

    //歌曲总时间
    public int musicTime = 0;
    //音频当前时间
    public int audioTime = 0;
    /**
     * Running delay in milliseconds shared by both star methods. Each call adds 500 before
     * scheduling and nothing here resets it. Three calls in a row therefore fire at 500, 1000 and
     * 1500 ms.
     */
    public int animDelay = 0;

    /**
     * Reads the intent extras. When the extra is missing, entryType falls back to 0, not the
     * field's initial 1.
     */
    @Override
    public void initData() {
        musicData = (PracticeMusicDataModel) getIntent().getSerializableExtra("musicdata");
        audioPath = getIntent().getStringExtra("audiopath");
        classId = getIntent().getStringExtra("classid");
        singText = getIntent().getStringExtra("text");
        getIntent().getStringExtra("imgurl");
        entryType = getIntent().getIntExtra("entryType", 0);
        // The avatar is loaded only when a stored URL exists, so the disc image keeps its layout
        // default otherwise.
        String usericon = PreferenceStore.getInstance().preferences.getString("useravatar", null);
        if (!TextUtils.isEmpty(usericon)) {
            StringUtils.prepareRequest(Glide.with(iv_music_carddisc_audioimg.getContext()).load(usericon)).into(iv_music_carddisc_audioimg);
        }
        if (!TextUtils.isEmpty(singText)) {
            tv_sing_title.setText(singText);
        }
        // Preparing the recording here happens before the musicData check. A screen that is about
        // to finish may still start preparing audio and still send both completion events.
        if (!TextUtils.isEmpty(audioPath)) {
            ((KaraokePresenter) presenter).prepareAudio(audioPath);
        }

        ((KaraokePresenter) presenter).trackEvent("game_sing_done", "小小歌唱家完成演唱", null);
        ((KaraokePresenter) presenter).reportClassEvent(classId, "musicScoring", "小小歌唱家完成演唱");

        // Returns before touching musicData, so none of the label or score-submission lines below
        // can run with a null model.
        if (musicData == null) {
            finish();
            return;
        }
        tv_music_scorefraction_integral.setText(musicData.getGold);
        tv_music_score_combnum.setText(musicData.combo);


        //录音打分
        KaraokePresenter karaokePresenter = (KaraokePresenter) presenter;
        // Sends the user id, song id, entry type and the three score pairs (sing, intonation,
        // tonality, each total and actual) in one request. The subscription is registered with the
        // presenter, and ScoreSubscriber receives the result. The login id may be null when
        // nothing is stored.
        karaokePresenter.addSubscription(karaokePresenter.apiService.submitSingScore(
                PreferenceStore.getInstance().preferences.getString("loginid", null),
                musicData.musicbookId,
                entryType,
                musicData.singTotalScore,
                musicData.singScore,
                musicData.intonationTotalScore,
                musicData.intonationScore,
                musicData.tonalityTotalScore,
                musicData.tonalityScore
        ), new ScoreSubscriber(karaokePresenter));

        ((KaraokePresenter) presenter).trackEvent("game_sing_publish", "小小歌唱家点击完成", null);
        KaraokePresenter publishPresenter = (KaraokePresenter) presenter;
        // The loading indicator is shown just before the upload-info request. ResultSubscriber
        // gets the recording path so the reply can be tied to this recording.
        publishPresenter.activity.showLoading(false, false);
        publishPresenter.addSubscription(publishPresenter.apiService.getUploadInfo(), new ResultSubscriber(publishPresenter, audioPath));
        ((KaraokePresenter) presenter).reportClassEvent(classId, "musicScoring", "小小歌唱家点击完成");


    }

    @Override
    public void initView() {
        // Registered before hideSystemBars, so later system UI visibility changes reach
        // UiVisibilityListener.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
        hideSystemBars();
        audio_seekbar.setOnSeekBarChangeListener(this);
        setupStatusBar();


        // The animated finger hint is set only while the stored flag is false. Once it is true,
        // the view keeps whatever its layout shows.
        boolean fingerMotion = PreferenceStore.getInstance().preferences.getBoolean("finger_motion", false);
        if (!fingerMotion) {
            APNGDrawable apngDrawable = APNGDrawable.fromAsset(iv_finger_motion.getContext(), "ic_finger_motion.png");
            iv_finger_motion.setImageDrawable(apngDrawable);
        }

    }

    @Override
    public ApiRequester createPresenter() {
        return new KaraokePresenter(this);
    }

    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_singdance_rank;
    }

    /**
     * Back and next share one branch. It closes the grades, sing and rank screens by name and then
     * finishes this one directly as well.
     */
    @OnClick({R.id.iv_goback, R.id.iv_music_carddisc_audio_play, R.id.tv_sdr_go, R.id.tv_sdr_next})
    public void onClickListen(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:
            case R.id.tv_sdr_next:
                MyApplication.finishActivity("KaraoKeGradesActivity");
                MyApplication.finishActivity("KaraoKeSingActivity");
                MyApplication.finishActivity("KaraoKeRankActivity");
                finish();
                break;
            case R.id.iv_music_carddisc_audio_play:
                togglePlay();
                break;
            case R.id.tv_sdr_go:
                // Ignores rapid repeat taps so the retry event and RxBus message are not sent
                // twice.
                if (ClickUtils.isFastClick()) return;
                //再次挑战
                ((KaraokePresenter) presenter).trackEvent("game_sing_repeat", "小小歌唱家再次挑战", null);
                ((KaraokePresenter) presenter).reportClassEvent(classId, "musicScoring", "小小歌唱家再次挑战");
                // Emits the message before finishing, so subscribers can react while this screen
                // closes. Unlike next, the other karaoke screens are not closed here.
                RxBus.getInstance().subject.onNext("musicscoring");
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * The hardware back key runs the same closing sequence as the back button and returns true so
     * the default back handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.finishActivity("KaraoKeGradesActivity");
            MyApplication.finishActivity("KaraoKeSingActivity");
            MyApplication.finishActivity("KaraoKeRankActivity");
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created without a Looper, so it posts to the thread that builds the activity. That lets
     * progressTask update views directly.
     */
    public Handler handler = new Handler();
    /**
     * Runs once and reschedules itself every second while audioTime has not passed musicTime. With
     * musicTime 3, ticks give 1, 2, 3. The fourth tick sees 4, resets to 0, pauses, seeks to 0 and
     * stops rescheduling.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {

            AppLog.logInfo("220", "audioTime==AAAA===" + audioTime +
                    "==musicTime=====" + musicTime);
            // Stops a late tick from touching views that are no longer bound.
            if (audio_seekbar == null) {
                return;
            }
            // The pre-increment means each run counts the second that has just elapsed before the
            // bound check.
            if (++audioTime <= musicTime) {
                handler.postDelayed(this, 1000);
                tv_music_time.setText(DateUtils.formatDuration(audioTime));
                tv_music_time2.setText(DateUtils.formatDuration(musicTime));
                audio_seekbar.setProgress(audioTime);
            } else {
                // When no duration was set (musicTime 0), the first tick lands here and does
                // nothing. The task stops without rescheduling, and audioTime stays at 1.
                if (musicTime != 0) {
                    audioTime = 0;
                    updatePlayButton(false);
                    if (presenter != null) {
                        KaraokePresenter karaokePresenter = (KaraokePresenter) presenter;
                        MediaPlayer mediaPlayer = karaokePresenter.mediaPlayer;
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            karaokePresenter.mediaPlayer.pause();
                        }
                        ((KaraokePresenter) presenter).seekTo(0);
                    }
                    audio_seekbar.setProgress(0);
                }
            }
        }
    };

    /**
     * Pauses playback and resets the position and labels. It then stops and releases the player
     * and clears the presenter's reference. After returning, the next togglePlay takes the prepare
     * branch again.
     */
    @Override
    public void onPause() {
        super.onPause();
        audioTime = 0;
        // Removes every pending callback on this handler, including progressTask. The star reveals
        // are posted on their views, not on this handler, so they are not cancelled.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            KaraokePresenter karaokePresenter = (KaraokePresenter) presenter;
            MediaPlayer mediaPlayer = karaokePresenter.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                karaokePresenter.mediaPlayer.pause();
            }
        }

        audioTime = 0;
        if (audio_seekbar != null) {
            audio_seekbar.setProgress(0);
        }
        tv_music_time.setText("00:00");
        if (presenter != null) {
            ((KaraokePresenter) presenter).seekTo(0);
        }
        updatePlayButton(false);
        // 停止并释放播放器
        KaraokePresenter releasePresenter = (KaraokePresenter) presenter;
        MediaPlayer player = releasePresenter.mediaPlayer;
        if (player != null) {
            if (player.isPlaying()) {
                releasePresenter.mediaPlayer.stop();
            }
            releasePresenter.mediaPlayer.release();
            // Clearing the reference stops later code from using a released player. The other
            // player checks here test for null.
            releasePresenter.mediaPlayer = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Applies the drag only when the touch ends, converting seek bar units to player time with
     * duration × progress / max. With a 120000 ms track and max 120, progress 30 seeks to 30000.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        KaraokePresenter karaokePresenter = (KaraokePresenter) presenter;
        int currentPosition = seekBar.getProgress();
        int maxDuration = seekBar.getMax();
        MediaPlayer mediaPlayer = karaokePresenter.mediaPlayer;
        if (mediaPlayer != null) {
            // 按进度比例定位播放位置
            mediaPlayer.seekTo(mediaPlayer.getDuration() * currentPosition / maxDuration);
        }
        KaraoKeRankActivity activity = karaokePresenter.activity;
        // Stores the raw progress in audioTime, so the next tick of progressTask continues
        // counting from the dragged point.
        activity.audioTime = currentPosition;
        activity.tv_music_time.setText(DateUtils.formatDuration(currentPosition));
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }


    /**
     * With no player, this only asks the presenter to prepare the recording. It neither starts the
     * progress task nor changes the button. With a player, it toggles the task and then the
     * playback.
     */
    public void togglePlay() {
        if (((KaraokePresenter) presenter).mediaPlayer == null) {
            if (!TextUtils.isEmpty(audioPath)) {
                ((KaraokePresenter) presenter).prepareAudio(audioPath);
            }
        } else {
            // Both this check and the one below read isPlaying before pause or start changes it,
            // so the ticker and the player always move in the same direction.
            if (((KaraokePresenter) presenter).mediaPlayer != null && ((KaraokePresenter) presenter).mediaPlayer.isPlaying()) {
                handler.removeCallbacks(progressTask);
            } else {
                // post runs the task almost at once, so audioTime moves up by one right after
                // pressing play, not a second later.
                handler.post(progressTask);
            }
            KaraokePresenter karaokePresenter = (KaraokePresenter) presenter;
            MediaPlayer mediaPlayer = karaokePresenter.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    karaokePresenter.mediaPlayer.pause();
                    karaokePresenter.activity.updatePlayButton(false);
                } else {
                    karaokePresenter.mediaPlayer.start();
                    karaokePresenter.activity.updatePlayButton(true);
                }
            }
        }
    }

    /**
     * Sets both musicTime and the seek bar max from the same value, so the seek bar and
     * progressTask share one unit. It must run before playback, or progressTask stops on its first
     * tick.
     */
    public void setMusicDuration(int duration) {
        this.musicTime = duration;
        if (audio_seekbar != null) {
            audio_seekbar.setMax(duration);
        }
        tv_music_time.setText("00:00");
        tv_music_time2.setText(DateUtils.formatDuration(duration));
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise.
     */
    public void updatePlayButton(boolean isPlaying) {
        if (isPlaying) {
            iv_music_carddisc_audio_play.setImageDrawable(ContextCompat.getDrawable(KaraoKeRankActivity.this, R.mipmap.ic_music_scorepause));
        } else {
            iv_music_carddisc_audio_play.setImageDrawable(ContextCompat.getDrawable(KaraoKeRankActivity.this, R.mipmap.ic_music_scoreplay));
        }
    }


    /**
     * Each call pushes animDelay up by 500 before scheduling, so stars requested together appear
     * one after another. The sound is picked from scoreStarLevel when the reveal runs, not when it
     * is requested.
     */
    public void showRankStar(final ImageView view) {
        animDelay = animDelay + 500;
        final Animation scaleAnim = AnimationUtils.loadAnimation(this, R.anim.anim_scale);

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setImageResource(R.mipmap.ic_sdm_started);
                scaleAnim.setDuration(500);
                view.startAnimation(scaleAnim);

                // Stops the previous star sound first, so back-to-back reveals never overlap.
                AudioPlayer.Holder.INSTANCE.stop();
                switch (scoreStarLevel) {
                    case 1:
                        AudioPlayer.Holder.INSTANCE.play(KaraoKeRankActivity.this, R.raw.sing_rank_star1, true);
                        break;
                    case 2:
                        AudioPlayer.Holder.INSTANCE.play(KaraoKeRankActivity.this, R.raw.sing_rank_star2, true);
                        break;
                    case 3:
                        AudioPlayer.Holder.INSTANCE.play(KaraoKeRankActivity.this, R.raw.sing_rank_star3, true);
                        break;
                    case 4:
                        AudioPlayer.Holder.INSTANCE.play(KaraoKeRankActivity.this, R.raw.sing_rank_star4, true);
                        break;
                    case 5:
                        AudioPlayer.Holder.INSTANCE.play(KaraoKeRankActivity.this, R.raw.sing_rank_star5, true);
                        break;
                }
                // Increments only after playing, so the nth reveal plays the nth sound.
                scoreStarLevel = scoreStarLevel + 1;
            }
        }, animDelay);
    }


    /**
     * Works like showRankStar but counts with riseStarLevel. Because both share animDelay, rise
     * stars requested after score stars appear after them.
     */
    public void showRankRiseStar(final ImageView view) {
        animDelay = animDelay + 500;
        final Animation scaleAnim = AnimationUtils.loadAnimation(this, R.anim.anim_scale);

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setImageResource(R.mipmap.ic_sdm_started);
                scaleAnim.setDuration(500);
                view.startAnimation(scaleAnim);

                // Cuts off any star sound still playing before choosing the next one.
                AudioPlayer.Holder.INSTANCE.stop();
                switch (riseStarLevel) {
                    case 1:
                        AudioPlayer.Holder.INSTANCE.play(KaraoKeRankActivity.this, R.raw.sing_rank_star1, true);
                        break;
                    case 2:
                        AudioPlayer.Holder.INSTANCE.play(KaraoKeRankActivity.this, R.raw.sing_rank_star2, true);
                        break;
                    case 3:
                        AudioPlayer.Holder.INSTANCE.play(KaraoKeRankActivity.this, R.raw.sing_rank_star3, true);
                        break;
                    case 4:
                        AudioPlayer.Holder.INSTANCE.play(KaraoKeRankActivity.this, R.raw.sing_rank_star4, true);
                        break;
                    case 5:
                        AudioPlayer.Holder.INSTANCE.play(KaraoKeRankActivity.this, R.raw.sing_rank_star5, true);
                        break;
                }
                // Advances only this row's counter, so the score row's sounds are unaffected.
                riseStarLevel = riseStarLevel + 1;
            }
        }, animDelay);
    }

}
