/*
 * Shows the result of a singing round. It reads score data and a recording path from the launching
 * intent, fills in score texts, submits the scores and requests publish info through
 * SingDancePresenter, and lets the user replay the recording on a disc-style player. Playback
 * lives on the presenter's MediaPlayer, while this activity keeps its own second counter,
 * playedSeconds, which progressUpdater advances once a second on the main handler and shows on the
 * seek bar and time labels. The seek bar's max is the song length in seconds, so its progress and
 * playedSeconds share units. Pausing the activity tears playback down completely.
 */
package com.cybetra.vipsing.ui.task;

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
import app.media.ClickUtils;
import app.media.AppLog;
import app.media.RxBus;
import app.media.AudioPlayer;
import app.media.DateUtils;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.ScoreSubmitCallback;
import app.presenter.SingDancePresenter;
import app.presenter.PublishCallback;
import app.ui.common.UiVisibilityListener;

public class SingDanceRankActivity extends BaseActivity implements ValueAnimator.AnimatorUpdateListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.iv_music_carddisc_audioimg)
    public ImageView iv_music_carddisc_audioimg;
    @BindView(R.id.audio_seekbar)
    public SeekBar audio_seekbar;
    @BindView(R.id.ll_music_rankrise)
    public LinearLayout ll_music_rankrise;
    @BindView(R.id.iv_music_carddisc_audio_play)
    public ImageView iv_music_carddisc_audio_play;
    @BindView(R.id.iv_goback)
    public ImageView iv_goback;
    @BindView(R.id.tv_sing_title)
    public TextView tv_sing_title;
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
    @BindView(R.id.tv_music_scorefraction_integral)
    public TextView tv_music_scorefraction_integral;
    @BindView(R.id.tv_music_score_combnum)
    public TextView tv_music_score_combnum;
    @BindView(R.id.iv_music_rank_num)
    public TextView iv_music_rank_num;
    @BindView(R.id.iv_music_rankrise_num)
    public TextView iv_music_rankrise_num;
    @BindView(R.id.iv_music_scoredance_num)
    public TextView iv_music_scoredance_num;
    @BindView(R.id.ll_music_rankrise_num)
    public LinearLayout ll_music_rankrise_num;
    @BindView(R.id.ll_music_renknum)
    public LinearLayout ll_music_renknum;
    @BindView(R.id.tv_music_time)
    public TextView tv_music_time;
    @BindView(R.id.tv_music_time2)
    public TextView tv_music_time2;
    @BindView(R.id.cl_music_carddisc_audio)
    public ConstraintLayout cl_music_carddisc_audio;
    @BindView(R.id.tv_sdr_next)
    public TextView tv_sdr_next;
    @BindView(R.id.tv_sdr_go)
    public TextView tv_sdr_go;
    @BindView(R.id.cl_music_scorerank)
    public ConstraintLayout cl_music_scorerank;
    @BindView(R.id.iv_music_scorerank_info)
    public TextView iv_music_scorerank_info;
    @BindView(R.id.iv_music_scorerank_trophy)
    public ImageView iv_music_scorerank_trophy;
    @BindView(R.id.iv_music_challengebg_result)
    public ImageView iv_music_challengebg_result;
    @BindView(R.id.iv_challenge_result)
    public ImageView iv_challenge_result;
    @BindView(R.id.iv_singdance_challengesuccess)
    public ImageView iv_singdance_challengesuccess;
    @BindView(R.id.iv_finger_motion)
    public ImageView iv_finger_motion;
    /**
     * Path of the recording to replay; when it is empty, no player is prepared from this class and
     * the play button does nothing.
     */
    public String audioPath;
    public String classId;
    public String practiceId;
    public String songTitle;
    public PracticeMusicDataModel musicData;
    /**
     * Choose which of the five star sounds the next star plays: rankStepIndex serves
     * showStarSoundAnimation and sdmStepIndex serves showRankStarAnimation. Each starts at 1 and
     * rises after every star shown, so a sixth star in a series plays no sound.
     */
    public int rankStepIndex = 1;
    public int sdmStepIndex = 1;
    /**
     * Song length and elapsed playback, both in whole seconds; musicDuration stays 0 until
     * setMusicDuration is called.
     */
    public int musicDuration = 0;
    public int playedSeconds = 0;
    /**
     * Created during activity construction on the main thread, so progressUpdater runs there and
     * may touch the views directly.
     */
    public Handler handler = new Handler();
    /**
     * Delay in milliseconds for the next queued star. Each star call adds 500 before using it, so
     * stars queued together appear at 500, 1000, 1500 ms; no method here resets it.
     */
    public int animDelay = 0;

    /**
     * Without a player, a press only prepares one from audioPath and does not start playback in
     * this method. With a player, the play state is read first so the ticker is stopped when
     * pausing and restarted when resuming, keeping playedSeconds in step with the audio.
     */
    public void togglePlay() {
        if (((SingDancePresenter) presenter).mediaPlayer == null) {
            if (!TextUtils.isEmpty(audioPath)) {
                ((SingDancePresenter) presenter).preparePlayer(audioPath);
            }
        } else {
            boolean isPlaying = ((SingDancePresenter) presenter).mediaPlayer != null && ((SingDancePresenter) presenter).mediaPlayer.isPlaying();

            if (isPlaying) {
                handler.removeCallbacks(progressUpdater);
            } else {
                // post runs the ticker on the next loop pass, and each run adds a second before
                // showing it, so resuming from 0 shows 1 second at once.
                handler.post(progressUpdater);
            }

            SingDancePresenter singPresenter = (SingDancePresenter) presenter;
            MediaPlayer mediaPlayer = singPresenter.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    singPresenter.mediaPlayer.pause();
                    updatePlayIcon(false);
                } else {
                    singPresenter.mediaPlayer.start();
                    updatePlayIcon(true);
                }
            }
        }
    }

    /**
     * Ticks once a second while playing: it adds one to playedSeconds, reposts itself and updates
     * the labels and seek bar. When the count passes musicDuration, the song counts as finished:
     * the counter returns to 0, the player is paused and rewound, and the ticker stops because it
     * does not repost. For a 3-second song the runs show 1, 2, 3, and the fourth run resets to 0.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            AppLog.logInfo("220", "audioTime==AAAA===" + playedSeconds + "==musicTime=====" + musicDuration);
            // Once the views are unbound the ticker returns here and also stops rescheduling.
            if (audio_seekbar == null) return;

            playedSeconds++;
            if (playedSeconds > musicDuration) {
                // With no duration known, the first run already exceeds 0 and the ticker stops
                // without resetting the counter or rewinding.
                if (musicDuration != 0) {
                    // 歌曲播放完毕
                    playedSeconds = 0;
                    updatePlayIcon(false);
                    if (presenter != null) {
                        SingDancePresenter singPresenter = (SingDancePresenter) presenter;
                        MediaPlayer mediaPlayer = singPresenter.mediaPlayer;
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            singPresenter.mediaPlayer.pause();
                        }
                        ((SingDancePresenter) presenter).seekTo(playedSeconds);
                    }
                    audio_seekbar.setProgress(playedSeconds);
                }
                return;
            }

            handler.postDelayed(this, 1000);
            tv_music_time.setText(DateUtils.formatDuration(playedSeconds));
            tv_music_time2.setText(DateUtils.formatDuration(musicDuration));
            audio_seekbar.setProgress(playedSeconds);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_singdance_rank;
    }

    @Override
    public ApiRequester createPresenter() {
        return new SingDancePresenter(this);
    }

    /**
     * The player is prepared and the completion events are reported before musicData is checked
     * for null. Those steps therefore still happen when the screen closes at once for lack of
     * score data.
     */
    @Override
    public void initData() {
        musicData = (PracticeMusicDataModel) getIntent().getSerializableExtra("musicdata");
        practiceId = getIntent().getStringExtra("practiceId");
        audioPath = getIntent().getStringExtra("audiopath");
        classId = getIntent().getStringExtra("classid");
        songTitle = getIntent().getStringExtra("text");

        // These two reads are discarded; goNext reads the same extras again when starting the next
        // song.
        getIntent().getStringExtra("lessonid");
        getIntent().getStringExtra("imgurl");

        String useravatar = PreferenceStore.getInstance().preferences.getString("useravatar", null);
        if (!TextUtils.isEmpty(useravatar)) {
            // Loads the saved avatar into the disc image only when one is stored; otherwise the
            // layout's own image stays.
            StringUtils.prepareRequest(Glide.with(iv_music_carddisc_audioimg.getContext()).load(useravatar)).into(iv_music_carddisc_audioimg);
        }

        if (!TextUtils.isEmpty(songTitle)) {
            tv_sing_title.setText(songTitle);
        }

        if (!TextUtils.isEmpty(audioPath)) {
            ((SingDancePresenter) presenter).preparePlayer(audioPath);
        }

        ((SingDancePresenter) presenter).trackEvent("game_sing_done", "小小歌唱家完成演唱", null);

        ((SingDancePresenter) presenter).reportLessonEvent(classId, "musicScoring", "小小歌唱家完成演唱");

        if (musicData == null) {
            finish();
            return;
        }

        // Of the score data, only gold and combo are written to the screen here.
        tv_music_scorefraction_integral.setText(musicData.getGold);
        tv_music_score_combnum.setText(musicData.combo);

        SingDancePresenter scorePresenter = (SingDancePresenter) presenter;
        // Submits the sing, intonation and tonality scores and their totals with the stored login
        // id; ScoreSubmitCallback handles the response.
        scorePresenter.subscribe(scorePresenter.api.submitSingScore(PreferenceStore.getInstance().preferences.getString("loginid", null),
                musicData.musicbookId, musicData.singTotalScore, musicData.singScore, musicData.intonationTotalScore,
                musicData.intonationScore, musicData.tonalityTotalScore, musicData.tonalityScore),
                new ScoreSubmitCallback(scorePresenter));

        ((SingDancePresenter) presenter).trackEvent("game_sing_publish", "小小歌唱家点击完成", null);

        SingDancePresenter publishPresenter = (SingDancePresenter) presenter;
        // The loading indicator is shown before publish info is requested; PublishCallback gets
        // the presenter and audioPath to handle the result.
        publishPresenter.view.showLoading(false, false);
        publishPresenter.subscribe(publishPresenter.api.getPublishInfo(), new PublishCallback(publishPresenter, audioPath));

        ((SingDancePresenter) presenter).reportLessonEvent(classId, "musicScoring", "小小歌唱家点击完成");

    }

    @Override
    public void initView() {
        // Registers a listener for system UI visibility changes before hiding the system UI.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
        hideSystemUi();

        audio_seekbar.setOnSeekBarChangeListener(this);
        setupStatusBar();

        // The finger hint animation is loaded only while the finger_motion preference is false or
        // absent; nothing in this class sets that preference.
        if (!PreferenceStore.getInstance().preferences.getBoolean("finger_motion", false)) {
            APNGDrawable drawable = APNGDrawable.fromAsset(iv_finger_motion.getContext(), "ic_finger_motion.png");
            iv_finger_motion.setImageDrawable(drawable);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks only when the user lets go, mapping the seek bar's fraction onto the player's own
     * duration. With max 200 and progress 50 on a 200000 ms track, the player seeks to 50000.
     * playedSeconds takes the progress so the ticker continues from the new spot.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        SingDancePresenter singPresenter = (SingDancePresenter) presenter;
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        MediaPlayer mediaPlayer = singPresenter.mediaPlayer;
        if (mediaPlayer != null) {
            // Multiplying before dividing keeps the integer result fine-grained; dividing first
            // would round the fraction to 0 or 1.
            mediaPlayer.seekTo(mediaPlayer.getDuration() * progress / max);
        }
        SingDanceRankActivity view = (SingDanceRankActivity) singPresenter.view;
        view.playedSeconds = progress;
        view.tv_music_time.setText(DateUtils.formatDuration(progress));
    }

    public boolean isTranslucent() {
        return false;
    }

    @OnClick({R.id.tv_sdr_next, R.id.tv_sdr_go, R.id.iv_goback, R.id.iv_music_carddisc_audio_play})
    public void onClickListen(View view) {
        switch (view.getId()) {
            case R.id.tv_sdr_next:
                if (ClickUtils.isFastClick()) return;
                goNext(1);
                break;
            case R.id.iv_goback:
                goNext(2);
                break;
            case R.id.tv_sdr_go:
                if (ClickUtils.isFastClick()) return;

                // 再次挑战
                ((SingDancePresenter) presenter).trackEvent("game_sing_repeat", "小小歌唱家再次挑战", null);

                ((SingDancePresenter) presenter).reportLessonEvent(classId, "musicScoring", "小小歌唱家再次挑战");

                // Retry posts "musicscoring" on the RxBus before finishing, for whatever screen
                // listens for it.
                RxBus.getInstance().subject.onNext("musicscoring");
                finish();
                break;
            case R.id.iv_music_carddisc_audio_play:
                togglePlay();
        }
    }

    /**
     * Closes the grades, scoring and rank screens by name so the user does not return to them. An
     * index of 1 then opens the dancer loading screen for the stored nextid with the class, lesson
     * and image extras. Any other index, such as 2 from back, only closes them.
     */
    public void goNext(int index) {
        MyApplication.finishActivity("SingDanceGradesActivity");
        MyApplication.finishActivity("MusicScoringActivity");
        MyApplication.finishActivity("SingDanceRankActivity");

        if (index == 1) {
            // 下一首
            DancerLoadingActivity.start(this, PreferenceStore.getInstance().preferences.getString("nextid", null), classId,
                    getIntent().getStringExtra("lessonid"), getIntent().getStringExtra("imgurl"));

            ((SingDancePresenter) presenter).reportLessonEvent(classId, "musicScoring", "小小舞蹈家准备页");
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to goNext(2), so it closes the whole result flow instead of
        // only this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goNext(2);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        // Tears playback down completely: pending ticks are dropped, the counter, seek bar, label
        // and player are rewound to 0, and the player is stopped, released and set to null. A
        // later play press therefore prepares a fresh player through togglePlay.
        super.onPause();

        playedSeconds = 0;
        // Clears every task pending on this handler, the ticker included.
        handler.removeCallbacksAndMessages(null);

        if (presenter != null) {
            SingDancePresenter singPresenter = (SingDancePresenter) presenter;
            MediaPlayer mediaPlayer = singPresenter.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                singPresenter.mediaPlayer.pause();
            }
        }

        playedSeconds = 0;
        if (audio_seekbar != null) {
            audio_seekbar.setProgress(0);
        }
        tv_music_time.setText("00:00");
        if (presenter != null) {
            ((SingDancePresenter) presenter).seekTo(playedSeconds);
        }
        updatePlayIcon(false);

        SingDancePresenter singPresenter = (SingDancePresenter) presenter;
        MediaPlayer mediaPlayer = singPresenter.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // stop is called only on a playing player; release follows in either case.
                singPresenter.mediaPlayer.stop();
            }
            singPresenter.mediaPlayer.release();
            singPresenter.mediaPlayer = null;
        }
    }


    // 设置歌曲时长
    public void setMusicDuration(int musicDuration) {
        this.musicDuration = musicDuration;
        if (audio_seekbar != null) {
            audio_seekbar.setMax(musicDuration);
        }

        tv_music_time.setText("00:00");
        tv_music_time2.setText(DateUtils.formatDuration(musicDuration));

    }

    // 更新按钮样式
    public void updatePlayIcon(boolean isPlay) {
        ImageView view = iv_music_carddisc_audio_play;
        if (isPlay) {
            view.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_music_scorepause));
        } else {
            view.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_music_scoreplay));
        }
    }

    /**
     * Queues one star to light after the accumulated animDelay. The image switches to the lit star
     * and scales for 500 ms, and any sound still playing is stopped before the sound for the
     * current sdmStepIndex plays. The index rises only when the star appears, so calls queued
     * together still play sounds 1, 2, 3 in order.
     */
    public void showRankStarAnimation(final ImageView imageView) {
        animDelay += 500;
        final Animation anim = AnimationUtils.loadAnimation(SingDanceRankActivity.this, R.anim.anim_scale);
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageResource(R.mipmap.ic_sdm_started);
                anim.setDuration(500);
                imageView.startAnimation(anim);
                AudioPlayer soundPlayer = AudioPlayer.Holder.INSTANCE;
                soundPlayer.stop();
                switch (sdmStepIndex) {
                    case 1:
                        soundPlayer.play(SingDanceRankActivity.this, R.raw.sing_rank_star1, true);
                        break;
                    case 2:
                        soundPlayer.play(SingDanceRankActivity.this, R.raw.sing_rank_star2, true);
                        break;
                    case 3:
                        soundPlayer.play(SingDanceRankActivity.this, R.raw.sing_rank_star3, true);
                        break;
                    case 4:
                        soundPlayer.play(SingDanceRankActivity.this, R.raw.sing_rank_star4, true);
                        break;
                    case 5:
                        soundPlayer.play(SingDanceRankActivity.this, R.raw.sing_rank_star5, true);
                        break;
                }
                sdmStepIndex++;
            }
        }, animDelay);

    }


    /**
     * Works like showRankStarAnimation but counts with rankStepIndex; both methods add to the same
     * animDelay, so calls to either lengthen the wait of the next.
     */
    public void showStarSoundAnimation(final ImageView imageView) {
        animDelay += 500;
        final Animation anim = AnimationUtils.loadAnimation(SingDanceRankActivity.this, R.anim.anim_scale);
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageResource(R.mipmap.ic_sdm_started);
                anim.setDuration(500);
                imageView.startAnimation(anim);
                AudioPlayer soundPlayer = AudioPlayer.Holder.INSTANCE;
                soundPlayer.stop();
                switch (rankStepIndex) {
                    case 1:
                        soundPlayer.play(SingDanceRankActivity.this, R.raw.sing_rank_star1, true);
                        break;
                    case 2:
                        soundPlayer.play(SingDanceRankActivity.this, R.raw.sing_rank_star2, true);
                        break;
                    case 3:
                        soundPlayer.play(SingDanceRankActivity.this, R.raw.sing_rank_star3, true);
                        break;
                    case 4:
                        soundPlayer.play(SingDanceRankActivity.this, R.raw.sing_rank_star4, true);
                        break;
                    case 5:
                        soundPlayer.play(SingDanceRankActivity.this, R.raw.sing_rank_star5, true);
                        break;
                }
                rankStepIndex++;
            }
        }, animDelay);

    }
}
