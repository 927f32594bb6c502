/*
 * Shows a dance video preview, lets the user pick either their own recorded singing or the
 * original vocal, asks the presenter to synthesize a new work from that vocal and the dance
 * material, then shows the result in a PublishDialog and enables publish, save and redo. The works
 * record from the intent extra "musicdata" drives the screen: worksProduceStatus 0 means the work
 * still needs synthesizing, 1 means synthesis is in progress, and 2 means it is finished. After a
 * start tap, pollRunnable runs first after 3 s and then every 5 s until showSynthesisResult or
 * onDestroy clears the handler. Several short prompt clips (tipPlayer, introPlayer, repeatPlayer,
 * clickSoundPlayer), the shared AudioPlayer and the VideoView all compete for audio, so each
 * action stops the others before it plays. isResumed, videoUrl, videoDuration and worksId are
 * shared between the lifecycle callbacks, the click handlers and the polling runnable.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.CheackResult;
import com.cybetra.vipsing.modle.karaoke.KaraoKeWorksResource;
import com.cybetra.vipsing.widget.EnableListenView;
import com.cybetra.vipsing.widget.SrcScrollFrameLayout;

import shared.view.util.AudioUtils;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.DancerSynthesisPresenter;
import app.presenter.PollCallback;
import app.presenter.ThumbnailTask;
import app.presenter.ProgressUpdateListener;
import app.media.ClickUtils;
import app.media.AudioPlayer;
import app.ui.dialog.PublishDialog;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;

import java.util.ArrayList;

/**
 * 描述: 跳舞合成页
 */
public class KaraokeDancerSynthesisActivity extends BaseActivity implements ListenVideoVodView.ProgressTimeListener, VideoView.OnStateChangeListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, EnableListenView.OnDisabledTouchListener, PublishDialog.Callback {
    @BindView(R.id.rb_synthesis_my)
    public RadioButton rb_synthesis_my;
    @BindView(R.id.rb_synthesis_original)
    public RadioButton rb_synthesis_original;
    @BindView(R.id.iv_save)
    public TextView iv_save;
    @BindView(R.id.iv_synthesis)
    public TextView iv_synthesis;
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;

    // 播放器
    @BindView(R.id.video_view)
    public VideoView video_view;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    // 合成提示
    @BindView(R.id.ll_synthesis_tip)
    public ViewGroup ll_synthesis_tip;
    @BindView(R.id.fl_main_scroll)
    public SrcScrollFrameLayout fl_main_scroll;
    // 开始合成按键
    @BindView(R.id.iv_synthesis_start)
    public EnableListenView iv_synthesis_start;
    @BindView(R.id.rl_synthesis)
    public RelativeLayout rl_synthesis;
    // 结果弹窗
    public PublishDialog synthesisHelper;
    @BindView(R.id.iv_publish)
    public EnableListenView iv_publish;
    // 播放预览按键
    @BindView(R.id.iv_view_control)
    public ImageView iv_view_control;
    // 存放视频
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    // 小窗口时的放大图标
    @BindView(R.id.iv_video_enlarge)
    public ImageView iv_video_enlarge;
    // 全屏播放时的返回图标
    @BindView(R.id.iv_video_back)
    public ImageView iv_video_back;
    // 单指控制视频跳转
    @BindView(R.id.video_seekbar)
    public SeekBar video_seekbar;
    // 开始时间
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    // 结束时间
    @BindView(R.id.tv_over_time)
    public TextView tv_over_time;
    // 进度条
    @BindView(R.id.pb_progress)
    public ProgressBar pb_progress;
    // 用户指定大小视频时临时放置的
    @BindView(R.id.fl_video)
    public FrameLayout fl_video;
    // 歌手图像
    @BindView(R.id.iv_head_my)
    public ImageView iv_head_my;
    @BindView(R.id.iv_head_original)
    public ImageView iv_head_original;
    // 原唱
    @BindView(R.id.rb_original_bg)
    public View rb_original_bg;
    @BindView(R.id.tv_synthesis_original)
    public TextView tv_synthesis_original;
    @BindView(R.id.rb_my_bg)
    public View rb_my_bg;
    @BindView(R.id.tv_synthesis_my)
    public TextView tv_synthesis_my;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    // 发布不可用时的提示
    public MediaPlayer tipPlayer;
    // 素材更新提示
    public MediaPlayer introPlayer;
    /**
     * Repeat prompt player; bindWorksData (status 0) and the redo tap each create a fresh
     * instance, and only the redo tap attaches a listener that starts the video when the prompt
     * ends.
     */
    public MediaPlayer repeatPlayer;
    // 点击合成播放
    public MediaPlayer clickSoundPlayer;
    // 播放器使用
    public VideoController videoController;
    /**
     * Works record read from the "musicdata" extra in bindWorksData; most handlers return early
     * while it is still null.
     */
    public KaraoKeWorksResource karaokeWorks;
    /**
     * Works id; only bindWorksData sets it, in the finished case (status 2). pollRunnable, publish
     * and save all read it, and pollRunnable skips its query while it is empty.
     */
    public String worksId;
    // 轮播的的动画
    public Animation myRingAnimation;
    public Animation originalRingAnimation;
    // 轮盘上图像的动画
    public Animation myHeadAnimation;
    public Animation originalHeadAnimation;
    /**
     * Video length in ms, copied from the player each time it enters STATE_PLAYING; it stays 0
     * until then, and startProgressAnimation treats 0 as 30000 ms.
     */
    public int videoDuration;
    /**
     * URL that loadVideo chose; null until the first loadVideo. While null, onResume will load a
     * video and the play/pause button ignores taps.
     */
    public String videoUrl;
    /**
     * Entry type from the intent (0 when the extra is absent), passed through unchanged to
     * startSynthesis.
     */
    public int entryType;
    /**
     * Created lazily and reused by every startProgressAnimation call; onDestroy strips its update
     * listeners.
     */
    public ValueAnimator progressAnimator;
    /**
     * True between onResume and the next onPause or publish tap; onProgressUpdate uses it to
     * decide whether to update the seek UI or halt playback.
     */
    public boolean isResumed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dancersynthesis;
    }

    /**
     * Wires the VideoController controller into the VideoView and registers this activity for progress
     * ticks, play states and seek-bar releases. It also makes the publish and start buttons report
     * taps made while they are disabled (see onDisabledTouch).
     */
    @Override
    public void initView() {
        setupWindow();
        videoController = new VideoController(this);
        videoController.init();
        videoController.getListenVideoVodView().setProgressTimeListen(this);
        video_view.setVideoController(videoController);
        video_view.setOnStateChangeListener(this);
        video_seekbar.setOnSeekBarChangeListener(this);
        entryType = getIntent().getIntExtra("entryType", 0);
        iv_publish.setViewEnabledListen(this);
        iv_synthesis_start.setViewEnabledListen(this);
    }

    /**
     * Keeps the play/pause icon in step with the player. Reaching STATE_PLAYING also hides the
     * cover image and records the duration that later sizes the synthesis progress animation.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                iv_video_pic.setVisibility(View.GONE);
                iv_view_control.setBackground(ContextCompat.getDrawable(KaraokeDancerSynthesisActivity.this, R.mipmap.ic_audio_puase_omo));
                videoDuration = (int) video_view.getDuration();
                break;
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                iv_view_control.setBackground(ContextCompat.getDrawable(KaraokeDancerSynthesisActivity.this, R.mipmap.ic_audio_play_omo));
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }


    /**
     * Loads both avatars, using the launcher icon when the stored "headportrait" or the "imgurl"
     * extra gives nothing, then sets up the screen for the works' produce status.
     */
    @Override
    public void initData() {
        KaraoKeWorksResource karaoKeWorksResource = (KaraoKeWorksResource) getIntent().getSerializableExtra("musicdata");
        ImageView imageView = iv_head_my;
        String string =
        PreferenceStore.getInstance().preferences.getString("headportrait", null);
        int defaultHead = R.mipmap.ic_launcher;
        loadImage(imageView, string, defaultHead);
        loadImage(iv_head_original, getIntent().getStringExtra("imgurl"), defaultHead);
        // 作品相关
        karaokeWorks = karaoKeWorksResource;
        // Status 0: the work is unsynthesized, so the dance material is loaded and auto-played
        // only if the activity is already resumed and nothing is playing; the repeat prompt plays
        // either way.
        switch (karaokeWorks.worksProduceStatus) {
            case 0:
                if (isResumed && !video_view.isPlaying()) {
                    loadVideo(true);
                }
                repeatPlayer = MediaPlayer.create(KaraokeDancerSynthesisActivity.this, R.raw.dancer_release_tip11);
                repeatPlayer.start();
                break;
            // Status 1: synthesis is already running, so only the scrolling overlay and the
            // progress bar are shown. Example: a 45000 ms video gives a 180000 ms animation toward
            // 90; if no duration has been reported yet, videoDuration is 0 and the 30000 ms
            // default applies.
            case 1:
                fl_main_scroll.setVisibility(View.VISIBLE);
                fl_main_scroll.startScroll();
                startProgressAnimation(videoDuration * 4, 0, 90);
                break;
            // Status 2: the work is finished, so the result controls replace the synthesis panel.
            // When the material has changed since the work was made, the update tip and intro
            // prompt are shown and the video is only prepared, not auto-played, so the prompt is
            // not talked over.
            case 2:
                // 作品id
                if (karaokeWorks.musicWorks != null && karaokeWorks.musicWorks.id != null) {
                    worksId = karaoKeWorksResource.musicWorks.id;
                }
                rl_synthesis.setVisibility(View.GONE);
                iv_synthesis.setVisibility(View.VISIBLE);
                iv_publish.setVisibility(View.VISIBLE);
                iv_save.setVisibility(View.VISIBLE);
                if (karaokeWorks.musicWorks != null && karaokeWorks.musicWorks.produceMaterialUpdate != 0) {
                    ll_synthesis_tip.setVisibility(View.VISIBLE);
                    introPlayer = MediaPlayer.create(this, R.raw.dancer_release_tip10);
                    introPlayer.start();
                    loadVideo(false);
                } else if (isResumed && !video_view.isPlaying()) {
                    loadVideo(true);
                }
                // Publishing is enabled only when worksStatus is exactly 0; otherwise the button
                // keeps whatever enabled state it already had.
                if (karaokeWorks.musicWorks != null && karaokeWorks.musicWorks.worksStatus == 0) {
                    iv_publish.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Animates the synthesis progress from startProgress to endSoftProgress with a decelerating
     * curve, so the bar slows as it nears the soft limit (90 at both call sites);
     * SynthesisProgressListener receives each value.
     */
    public void startProgressAnimation(int dur, int startProgress, int endSoftProgress) {
        if (progressAnimator == null) {
            progressAnimator = new ValueAnimator();
        }
        // A duration of 0 would finish instantly, so 0 is replaced with 30000 ms; this is what
        // happens when videoDuration has not been set yet.
        if (dur == 0) {
            dur = 30000;
        }
        progressAnimator.setDuration(dur);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setIntValues(startProgress, endSoftProgress);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.start();
    }


    /**
     * 播放原唱
     */
    public void playOriginalVoice() {
        if (karaokeWorks == null) {
            return;
        }
        if (video_view.isPlaying()) {
            video_view.pause();
        }
        if (repeatPlayer != null && repeatPlayer.isPlaying()) {
            repeatPlayer.stop();
        }

        if (introPlayer != null && introPlayer.isPlaying()) {
            introPlayer.stop();
        }
        if (karaokeWorks.musicWorksMaterial != null && karaokeWorks.musicWorksMaterial.originalMusicUrl != null) {
            // Only the original vocal plays, so the video is paused and the repeat and intro
            // prompts are stopped first; nothing plays when the works have no original music URL.
            AudioPlayer.Holder.INSTANCE.play(karaokeWorks.musicWorksMaterial.originalMusicUrl, true, false);
        }
        // The ring and the avatar each get their own infinite 4000 ms linear spin around their
        // centres. Both are built lazily, so a repeat call restarts the same objects until
        // clearOriginalAnimations discards them.
        if (originalRingAnimation == null) {
            originalRingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            originalRingAnimation.setDuration(4000);
            originalRingAnimation.setRepeatMode(Animation.RESTART);
            originalRingAnimation.setInterpolator(new LinearInterpolator());
            originalRingAnimation.setRepeatCount(Animation.INFINITE);
        }
        rb_synthesis_original.startAnimation(originalRingAnimation);
        if (originalHeadAnimation == null) {
            originalHeadAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            originalHeadAnimation.setDuration(4000);
            originalHeadAnimation.setRepeatMode(Animation.RESTART);
            originalHeadAnimation.setInterpolator(new LinearInterpolator());
            originalHeadAnimation.setRepeatCount(Animation.INFINITE);
        }
        iv_head_original.startAnimation(originalHeadAnimation);
    }

    /**
     * 播放我的歌曲
     */
    public void playMyVoice() {
        // Mirror of playOriginalVoice for the user's own recording: it pauses the video, stops the
        // prompts and plays lastMusicSingUrl when present.
        if (karaokeWorks == null) {
            return;
        }
        if (video_view.isPlaying()) {
            video_view.pause();
        }
        if (repeatPlayer != null && repeatPlayer.isPlaying()) {
            repeatPlayer.stop();
        }
        if (introPlayer != null && introPlayer.isPlaying()) {
            introPlayer.stop();
        }
        if (karaokeWorks.musicWorksMaterial != null && karaokeWorks.musicWorksMaterial.lastMusicSingUrl != null) {
            AudioPlayer.Holder.INSTANCE.play(karaokeWorks.musicWorksMaterial.lastMusicSingUrl, true, false);
        }
        // Separate ring and head animations for the "my" side, built only when absent;
        // clearMyAnimations nulls them so the next call builds fresh ones.
        if (myRingAnimation == null) {
            myRingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            myRingAnimation.setDuration(4000);
            myRingAnimation.setRepeatMode(Animation.RESTART);
            myRingAnimation.setInterpolator(new LinearInterpolator());
            myRingAnimation.setRepeatCount(Animation.INFINITE);
        }
        rb_synthesis_my.startAnimation(myRingAnimation);
        if (myHeadAnimation == null) {
            myHeadAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            myHeadAnimation.setDuration(4000);
            myHeadAnimation.setRepeatMode(Animation.RESTART);
            myHeadAnimation.setInterpolator(new LinearInterpolator());
            myHeadAnimation.setRepeatCount(Animation.INFINITE);
        }
        iv_head_my.startAnimation(myHeadAnimation);
    }

    /**
     * Cancels and drops both "my" animations so that the next playMyVoice rebuilds them; it is
     * safe to call when they are already null. clearOriginalAnimations does the same for the
     * original side.
     */
    public void clearMyAnimations() {
        if (myRingAnimation != null) {
            myRingAnimation.cancel();
            myRingAnimation = null;
        }
        if (myHeadAnimation != null) {
            myHeadAnimation.cancel();
            myHeadAnimation = null;
        }
    }

    public void clearOriginalAnimations() {
        if (originalRingAnimation != null) {
            originalRingAnimation.cancel();
            originalRingAnimation = null;
        }
        if (originalHeadAnimation != null) {
            originalHeadAnimation.cancel();
            originalHeadAnimation = null;
        }
    }

    /**
     * 稍等片刻合成，合成完毕后 提供选择
     *
     * @param works 合成结果
     */
    public void showSynthesisResult(CheackResult works) {
        // The poll result can arrive after the activity has started finishing, so nothing is
        // touched in that case.
        if (isFinishing()) {
            return;
        }
        rl_synthesis.setVisibility(View.GONE);
        iv_synthesis.setVisibility(View.VISIBLE);
        iv_publish.setVisibility(View.VISIBLE);
        iv_save.setVisibility(View.VISIBLE);
        fl_main_scroll.setVisibility(View.GONE);
        // Removing every callback stops pollRunnable from rescheduling itself, which ends the
        // polling loop.
        handler.removeCallbacksAndMessages(null);
        iv_publish.setEnabled(true);
        // The player is released only if it has reached playing, paused or completed; it is then
        // pointed at the new works URL and prepared off the main thread.
        if ((video_view.getCurrentPlayState() == VideoView.STATE_PLAYING) || (video_view.getCurrentPlayState() == VideoView.STATE_PAUSED) || (video_view.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED)) {
            video_view.release();
        }
        video_view.setUrl(works.worksUrl);
        prepareVideoFile(works.worksUrl);
        // The dialog is created once with this activity as its callback and reused for later
        // results; it is re-initialised and shown on every call.
        if (synthesisHelper == null) {
            synthesisHelper = new PublishDialog(this);
            synthesisHelper.callback = this;
        }
        if (karaokeWorks != null) {
            synthesisHelper.setMusicName(karaokeWorks.musicName);
        }
        synthesisHelper.initDialog();
        synthesisHelper.showDialog();
        // This overrides the unconditional enable above: publishing ends up enabled only when the
        // result's worksStatus is 0.
        iv_publish.setEnabled(works.worksStatus == 0);
    }

    @OnClick({R.id.iv_publish, R.id.iv_save, R.id.iv_synthesis, R.id.iv_synthesis_start, R.id.iv_tip_dismiss,
            R.id.iv_video_back, R.id.iv_video_enlarge, R.id.iv_view_control, R.id.rb_synthesis_my,
            R.id.rb_synthesis_original})
    public void onClick(View view) {
        switch (view.getId()) {
            // Redo: the screen goes back to the synthesis panel, the tip and intro prompts stop,
            // and the repeat prompt plays. When that prompt finishes, the video starts, unless it
            // is already playing.
            case R.id.iv_synthesis: {
                ll_synthesis_tip.setVisibility(View.GONE);
                rl_synthesis.setVisibility(View.VISIBLE);
                iv_synthesis.setVisibility(View.GONE);
                iv_publish.setVisibility(View.GONE);
                iv_save.setVisibility(View.GONE);
                if (video_view.isPlaying()) {
                    video_view.pause();
                }
                if (tipPlayer != null && tipPlayer.isPlaying()) {
                    tipPlayer.stop();
                }
                if (introPlayer != null && introPlayer.isPlaying()) {
                    introPlayer.stop();
                }
                if (repeatPlayer != null) {
                    repeatPlayer.release();
                }
                repeatPlayer = MediaPlayer.create(KaraokeDancerSynthesisActivity.this, R.raw.dancer_release_tip11);
                repeatPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (video_view != null && !video_view.isPlaying()) {
                            video_view.start();
                        }
                    }
                });
                repeatPlayer.start();
                // The player is released and reloaded with the dance material, so the preview
                // shows the source dance again instead of the previous result.
                video_view.release();
                if (karaokeWorks != null) {
                    video_view.setUrl(karaokeWorks.musicWorksMaterial.lastMusicDanceUrl);
                    prepareVideoFile(karaokeWorks.musicWorksMaterial.lastMusicDanceUrl);
                }
                iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
                presenter.trackEvent("game_mv_repeat", "小小创作家重新合成", null);
                ((DancerSynthesisPresenter) presenter).reportEvent(getIntent().getStringExtra("classid"), "musicScoring", "小小创作家重新合成");
                break;
            }
            case R.id.iv_synthesis_start:
                // Fast repeated taps are ignored, as are taps before the works record is loaded.
                if (ClickUtils.isFastClick() || karaokeWorks == null) {
                    return;
                }
                long timeMillis = System.currentTimeMillis();
                video_view.pause();
                AudioPlayer.Holder.INSTANCE.stop();
                fl_main_scroll.setVisibility(View.VISIBLE);
                fl_main_scroll.startScroll();
                // The progress animation length comes from the video length (4× videoDuration),
                // and the scrolling overlay covers the screen while the server works.
                startProgressAnimation(videoDuration * 4, 0, 90);
                // The mode argument selects the vocal: 0 pairs the user's recording
                // (lastMusicSingId) with the dance material, and 1 pairs the original music id
                // with the same dance id.
                if (rb_synthesis_my.isChecked()) {
                    ((DancerSynthesisPresenter) presenter).startSynthesis(karaokeWorks.musicbookId, 0, karaokeWorks.musicWorksMaterial.lastMusicSingId, karaokeWorks.musicWorksMaterial.lastMusicDanceId, entryType);
                } else {
                    ((DancerSynthesisPresenter) presenter).startSynthesis(karaokeWorks.musicbookId, 1, karaokeWorks.musicWorksMaterial.originalMusicId, karaokeWorks.musicWorksMaterial.lastMusicDanceId, entryType);
                }
                // The first poll runs after 3000 ms; pollRunnable then keeps rescheduling itself
                // every 5000 ms.
                handler.postDelayed(pollRunnable, 3000);
                presenter.trackEvent("game_mv_start", "小小创作家开始合成", null);
                ((DancerSynthesisPresenter) presenter).reportEvent(getIntent().getStringExtra("classid"), "musicScoring", "小小创作家开始合成");
                break;
            case R.id.iv_view_control:
                // Play/pause does nothing until loadVideo has chosen a URL. Vocal playback stops
                // spinning because the video is about to take over.
                if (videoUrl == null) {
                    return;
                }
                clearOriginalAnimations();
                clearMyAnimations();
                if (video_view.isPlaying()) {
                    iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
                    video_view.pause();
                } else {
                    // A finished video restarts via replay(true) after the shared AudioPlayer is
                    // stopped. Otherwise every prompt and the AudioPlayer are stopped first so
                    // that only the video's audio is heard.
                    if (video_view.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                        AudioPlayer.Holder.INSTANCE.stop();
                        video_view.replay(true);
                    } else {
                        if (repeatPlayer != null && repeatPlayer.isPlaying()) {
                            repeatPlayer.stop();
                        }
                        if (introPlayer != null && introPlayer.isPlaying()) {
                            introPlayer.stop();
                        }
                        if (tipPlayer != null && tipPlayer.isPlaying()) {
                            tipPlayer.stop();
                        }
                        AudioPlayer.Holder.INSTANCE.stop();
                        video_view.start();
                    }
                    iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));
                }
                break;
            // 关闭弹窗
            case R.id.iv_tip_dismiss:
                ll_synthesis_tip.setVisibility(View.GONE);
                break;
            case R.id.iv_video_enlarge: {
                // 放大视频
                iv_video_back.setVisibility(View.VISIBLE);
                iv_video_enlarge.setVisibility(View.INVISIBLE);
                // A View can have only one parent, so rl_video is detached before being added to
                // the full-size parent; the back button reverses this into fl_video.
                AudioUtils.removeFromParent(rl_video);
                cl_parent.addView(rl_video);
                break;
            }
            case R.id.iv_video_back: {
                // 返回原始大小
                iv_video_back.setVisibility(View.GONE);
                iv_video_enlarge.setVisibility(View.VISIBLE);
                AudioUtils.removeFromParent(rl_video);
                fl_video.addView(rl_video);
                break;
            }
            case R.id.iv_publish: {
                // Clearing isResumed before leaving means progress ticks that arrive in the
                // meantime pause playback through onProgressUpdate; onResume sets it again on
                // return.
                isResumed = false;
                String id = worksId;
                startActivity(new Intent(this, KaraokeDancerCoverActivity.class).putExtra("id", id));
                break;
            }
            case R.id.rb_synthesis_my:
                // Selecting the user's vocal disables the selected side's label and background,
                // re-enables the other side, and disables publish until a new synthesis result
                // sets it again.
                rb_synthesis_my.setChecked(true);
                tv_synthesis_my.setEnabled(false);
                tv_synthesis_original.setEnabled(true);
                rb_synthesis_original.setEnabled(true);
                iv_publish.setEnabled(false);
                iv_synthesis_start.setEnabled(true);
                rb_original_bg.setEnabled(true);
                rb_my_bg.setEnabled(false);
                clearOriginalAnimations();
                playMyVoice();
                presenter.trackEvent("game_mv_mysong", "小小创作家选择我的歌声", null);
                ((DancerSynthesisPresenter) presenter).reportEvent(getIntent().getStringExtra("classid"), "musicScoring", "小小创作家选择我的歌声");
                break;
            case R.id.rb_synthesis_original:
                rb_synthesis_original.setChecked(true);
                tv_synthesis_my.setEnabled(true);
                tv_synthesis_original.setEnabled(false);
                rb_synthesis_my.setEnabled(true);
                iv_publish.setEnabled(false);
                iv_synthesis_start.setEnabled(true);
                rb_my_bg.setEnabled(true);
                rb_original_bg.setEnabled(false);
                clearMyAnimations();
                playOriginalVoice();
                presenter.trackEvent("game_mv_originsong", "小小创作家选择原唱歌声", null);
                ((DancerSynthesisPresenter) presenter).reportEvent(getIntent().getStringExtra("classid"), "musicScoring", "小小创作家选择原唱歌声");
                break;
            case R.id.iv_save:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Missing storage permissions are collected and requested together. The save then
                // waits for onRequestPermissionsResult instead of running now.
                boolean booleans = true;
                ArrayList<String> permissionsList = new ArrayList<>();
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (permissionsList.size() != 0) {
                    requestPermissionList(permissionsList);
                    booleans = false;
                }
                if (booleans) {
                    ((DancerSynthesisPresenter) presenter).saveVideo(worksId);
                }

                // These tracking events are sent on every non-fast tap, whether or not the save
                // runs now.
                presenter.trackEvent("game_mv_localsave", "小小创作家保存本地", null);
                ((DancerSynthesisPresenter) presenter).reportEvent(getIntent().getStringExtra("classid"), "musicScoring", "小小创作家保存本地");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: release the shared AudioPlayer, stop polling, free the prompt players, then
        // detach the controller before releasing the video, and call the superclass last.
        AudioPlayer.Holder.INSTANCE.release();
        handler.removeCallbacksAndMessages(null);
        if (tipPlayer != null) {
            tipPlayer.release();
        }
        if (repeatPlayer != null) {
            repeatPlayer.release();
        }
        if (introPlayer != null) {
            introPlayer.release();
        }
        if (clickSoundPlayer != null) {
            clickSoundPlayer.release();
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
        }
        clearMyAnimations();
        clearOriginalAnimations();
        if (video_view != null) {
            video_view.setVideoController(null);
            video_view.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every audio source is stopped when the activity leaves the foreground; the prompt
        // players are stopped, not paused.
        AudioPlayer.Holder.INSTANCE.pause();
        video_view.pause();
        isResumed = false;
        if (repeatPlayer != null && repeatPlayer.isPlaying()) {
            repeatPlayer.stop();
        }
        if (introPlayer != null && introPlayer.isPlaying()) {
            introPlayer.stop();
        }
        if (tipPlayer != null && tipPlayer.isPlaying()) {
            tipPlayer.stop();
        }
        if (clickSoundPlayer != null && clickSoundPlayer.isPlaying()) {
            clickSoundPlayer.pause();
            clickSoundPlayer.seekTo(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The scroll overlay and the Lottie view are halted. Only the ring animations are
        // cancelled, and they stay non-null, so the next play call reuses them.
        if (tipPlayer != null) {
            tipPlayer.stop();
        }
        fl_main_scroll.stopScroll();
        lottieAnimationView.cancelAnimation();
        if (myRingAnimation != null) {
            myRingAnimation.cancel();
        }
        if (originalRingAnimation != null) {
            originalRingAnimation.cancel();
        }
    }

    @Override
    public void updateProgress(int progress, String totalTime, String currentTime) {
        // Progress ticks are ignored once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Ticks that arrive while not resumed (for example, after the publish tap) route to
        // onPause, which stops the video and all prompts.
        if (isResumed) {
            video_seekbar.setProgress(progress);
            tv_start_time.setText(currentTime);
            tv_over_time.setText(totalTime);
        } else {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The video is loaded on resume only when the works record exists, synthesis is not in
        // progress (status 1), and no URL has been chosen yet, so returning to the screen does not
        // reload a video that is already set.
        if (karaokeWorks != null && karaokeWorks.worksProduceStatus != 1 && videoUrl == null) {
            loadVideo(true);
        }
    }

    /**
     * @param isIntro 是否停止提示音并直接播放
     */
    public void loadVideo(boolean isIntro) {
        // Chooses the source: a finished work (status 2) with a result URL plays that result;
        // anything else plays the dance material. Example: status 0 always uses lastMusicDanceUrl.
        if (karaokeWorks == null) {
            return;
        }
        // 合成成功
        if (karaokeWorks.worksProduceStatus == 2 && karaokeWorks.musicWorks != null && karaokeWorks.musicWorks.worksUrl != null) {
            videoUrl = karaokeWorks.musicWorks.worksUrl;
        } else {
            // 未合成和重新合成
            videoUrl = karaokeWorks.musicWorksMaterial.lastMusicDanceUrl;
        }
        // With isIntro set, any repeat or intro prompt still playing is cut off so the video can
        // start right away.
        if ((repeatPlayer != null && repeatPlayer.isPlaying()) && isIntro) {
            repeatPlayer.stop();
        }
        if ((introPlayer != null && introPlayer.isPlaying()) && isIntro) {
            introPlayer.stop();
        }
        video_view.setUrl(videoUrl);
        // Direct start needs both isIntro and canAutoPlay; in every other case the file is only
        // prepared and playback waits for a later start.
        if (isIntro && isResumed) {
            video_view.start();
        } else {
            prepareVideoFile(videoUrl);
        }
    }

    /**
     * 准备视频文件
     *
     * @param url 视频来源
     */
    public void prepareVideoFile(String url) {
        // Runs PrepareVideoRunnable on a new plain thread on every call, keeping the preparation
        // off the UI thread.
        new Thread(new ThumbnailTask(this, url)).start();
    }


    /**
     * Dragging does nothing until release; the seek is applied only in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isFinishing()) {
            return;
        }
        long duration = video_view.getDuration();
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        // Maps the bar position onto the video length; the product is computed in long, so it
        // cannot overflow int before the division. Example: duration 200000 ms, progress 50, max
        // 100 gives 100000 ms.
        int total = (int) (duration * progress / max);
        video_view.seekTo(total);
        tv_start_time.setText(PlayerUtils.stringForTime(total));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4096 with a non-empty result array is handled; the save runs only if
        // every entry equals PERMISSION_GRANTED (0), otherwise an error toast is shown.
        if (requestCode == 4096 && grantResults.length > 0) {
            boolean allGranted = true;
            for (int i : grantResults) {
                if (i != 0) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                ((DancerSynthesisPresenter) presenter).saveVideo(worksId);
            } else {
                showToast(R.string.rtc_permisson_error_tip);
            }
        }
    }

    @Override
    public ApiRequester createPresenter() {
        // Every cast of presenter to DancerSynthesisPresenter in this activity depends on this
        // factory returning that type.
        return new DancerSynthesisPresenter(this);
    }

    public boolean isStatusBarLight() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same selection logic as the radio-button click cases, applied when a button becomes
        // checked; the unchecked callback of the other button is ignored.
        if (isChecked && buttonView.getId() == R.id.rb_synthesis_my) {
            tv_synthesis_my.setEnabled(false);
            tv_synthesis_original.setEnabled(true);
            rb_synthesis_original.setEnabled(true);
            iv_publish.setEnabled(false);
            iv_synthesis_start.setEnabled(true);
            rb_original_bg.setEnabled(true);
            rb_my_bg.setEnabled(false);
            clearOriginalAnimations();
            playMyVoice();
        } else if (isChecked && buttonView.getId() == R.id.rb_synthesis_original) {
            tv_synthesis_my.setEnabled(true);
            tv_synthesis_original.setEnabled(false);
            rb_synthesis_my.setEnabled(true);
            iv_publish.setEnabled(false);
            iv_synthesis_start.setEnabled(true);
            rb_my_bg.setEnabled(true);
            rb_original_bg.setEnabled(false);
            clearMyAnimations();
            playOriginalVoice();
        }
    }

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper;
     * pollRunnable and showSynthesisResult share it.
     */
    public Handler handler = new Handler();
    // 轮询合成结果
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends one status query for worksId with the stored "loginid" and hands the response
            // to SynthesisCheckObserver; the query is skipped while worksId is empty.
            DancerSynthesisPresenter synthesisPresenter = (DancerSynthesisPresenter) presenter;
            String id = worksId;
            if (!TextUtils.isEmpty(id)) {
                synthesisPresenter.subscribe(synthesisPresenter.api.checkSynthesis(PreferenceStore.getInstance().preferences.getString("loginid", null), id), new PollCallback(synthesisPresenter));
            }
            // It reschedules itself unconditionally, so polling continues until the handler's
            // callbacks are removed in showSynthesisResult or onDestroy.
            handler.postDelayed(pollRunnable, 5000);
        }
    };

    @Override
    public void onPlayRequested() {
        // Callback that starts playback on the current URL.
        video_view.start();
    }

    @Override
    public void onDisabledTouch(int viewID) {
        // A tap on the disabled publish button pauses the video and plays the publish tip. A new
        // player is created only when none exists or the current one has stopped playing.
        if (viewID == R.id.iv_publish) {
            if (video_view.isPlaying()) {
                video_view.pause();
            }
            if (tipPlayer == null || !tipPlayer.isPlaying()) {
                if (tipPlayer != null) {
                    tipPlayer.release();
                }
                tipPlayer = MediaPlayer.create(KaraokeDancerSynthesisActivity.this, R.raw.dancer_release_tip);
            }
            tipPlayer.start();
        } else {
            if (introPlayer != null && introPlayer.isPlaying()) {
                introPlayer.stop();
            }
            if (repeatPlayer != null && repeatPlayer.isPlaying()) {
                repeatPlayer.stop();
            }
            // A tap on the disabled start button stops the intro and repeat prompts and plays the
            // click sound. Its player is created once and reused for later taps.
            if (clickSoundPlayer == null) {
                clickSoundPlayer = MediaPlayer.create(KaraokeDancerSynthesisActivity.this, R.raw.dancer_release_tip8);
            }
            clickSoundPlayer.start();
        }
    }
}
