/*
 * Drives the screen where a finished recording is turned into a music video: it plays a preview
 * video, lets the user choose between their own voice and the original song, starts a server-side
 * synthesis and then offers save, publish and re-synthesis. Input goes through onClick, the radio
 * listeners and onDisabledTouch into DancerSynthesisPresenter. Results come back through
 * showSynthesisResult and through updateProgress from the MediaLoader controller. The
 * handler-driven pollRunnable asks for the works status until showSynthesisResult or onDestroy
 * clears every handler callback. Several MediaPlayer tip sounds, the shared AudioPlayer and the
 * VideoView all compete for audio, so nearly every action first stops the others before it starts
 * its own playback.
 */
package com.cybetra.vipsing.ui.task;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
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
import com.cybetra.vipsing.modle.CreativeResource;
import com.cybetra.vipsing.widget.EnableListenView;
import com.cybetra.vipsing.widget.SrcScrollFrameLayout;

import shared.view.util.AudioUtils;
import app.media.ClickUtils;
import app.media.AudioPlayer;
import app.ui.dialog.PublishDialog;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.DancerSynthesisPresenter;
import app.presenter.LessonLoadCallback;
import app.presenter.PollCallback;
import app.presenter.ProgressUpdateListener;
import app.presenter.ThumbnailTask;

import java.util.ArrayList;

/**
 * 小小创作家合成
 */
public class DancerSynthesisActivity extends BaseActivity implements ListenVideoVodView.ProgressTimeListener, VideoView.OnStateChangeListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, EnableListenView.OnDisabledTouchListener, PublishDialog.Callback {
    /**
     * Created in initView and attached to video_view as its controller; its listen view calls back
     * into updateProgress as playback moves.
     */
    public VideoController videoController;
    /**
     * Built when the activity is constructed, so it posts onto that thread's looper; it carries
     * pollRunnable, and removeCallbacksAndMessages(null) on it is the only thing that stops
     * polling.
     */
    public Handler handler = new Handler();
    /**
     * True from onResume until onPause or until the publish screen is launched; updateProgress
     * refreshes the seek bar only while this is set.
     */
    public boolean resumed;
    /**
     * Null until assigned from outside this class; the synthesis, animation and video-loading
     * paths all return early or skip work while it is null.
     */
    public CreativeResource creativeResource;
    /**
     * Identifies the produced works for status polling, saving and the cover screen; polling sends
     * no request while it is empty.
     */
    public String workId;
    /**
     * Stays null until loadWorksVideo picks a URL; the play/pause button ignores taps and onResume
     * keeps trying to load while it is null.
     */
    public String videoUrl;
    public static final int defaultValue = 0;
    @BindView(R.id.iv_view_control)
    public ImageView iv_view_control;
    @BindView(R.id.fl_main_scroll)
    public SrcScrollFrameLayout fl_main_scroll;
    @BindView(R.id.video_view)
    public VideoView video_view;
    @BindView(R.id.fl_video)
    public FrameLayout fl_video;
    @BindView(R.id.iv_video_enlarge)
    public ImageView iv_video_enlarge;
    /**
     * The video container that the enlarge and back buttons move between fl_video and cl_parent to
     * switch between inline and full-size display.
     */
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    @BindView(R.id.iv_video_back)
    public ImageView iv_video_back;
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    @BindView(R.id.rl_synthesis)
    public RelativeLayout rl_synthesis;
    @BindView(R.id.iv_head_my)
    public ImageView iv_head_my;
    @BindView(R.id.iv_head_original)
    public ImageView iv_head_original;

    @BindView(R.id.ll_synthesis_tip)
    public ViewGroup ll_synthesis_tip;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    @BindView(R.id.rb_synthesis_my)
    public RadioButton rb_synthesis_my;
    @BindView(R.id.rb_synthesis_original)
    public RadioButton rb_synthesis_original;
    @BindView(R.id.tv_synthesis_my)
    public TextView tv_synthesis_my;
    @BindView(R.id.tv_synthesis_original)
    public TextView tv_synthesis_original;
    @BindView(R.id.rb_my_bg)
    public View rb_my_bg;
    @BindView(R.id.rb_original_bg)
    public View rb_original_bg;
    @BindView(R.id.pb_progress)
    public ProgressBar pb_progress;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    @BindView(R.id.video_seekbar)
    public SeekBar video_seekbar;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_over_time)
    public TextView tv_over_time;
    @BindView(R.id.iv_publish)
    public EnableListenView iv_publish;
    @BindView(R.id.iv_synthesis_start)
    public EnableListenView iv_synthesis_start;
    @BindView(R.id.iv_save)
    public TextView iv_save;
    @BindView(R.id.iv_synthesis)
    public TextView iv_synthesis;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    /**
     * Created once and then reused by every startProgressAnimation call, which resets its
     * duration, values and interpolator each time.
     */
    public ValueAnimator progressAnimator;
    /**
     * Filled from video_view.getDuration() when playback reaches the playing state; it stays 0
     * until then.
     */
    public int videoDuration;
    /**
     * Tip and background players; each one is checked for null and for isPlaying before it is
     * stopped, because most are only created on demand.
     */
    public MediaPlayer releaseTipPlayer;
    public MediaPlayer releaseTip8Player;
    public MediaPlayer releaseTip11Player;
    public MediaPlayer backgroundPlayer;
    /**
     * Created lazily on the first synthesis result, with this activity as its callback, and reused
     * for later results.
     */
    public PublishDialog publishDialog;

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isTransparentTitle() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dancersynthesis;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The controller must exist and be initialised before it is attached to video_view; the
        // progress listener is registered on its listen view so that updateProgress receives time
        // updates.
        setupWindow();
        videoController = new VideoController(this);
        videoController.init();
        videoController.getListenVideoVodView().setProgressTimeListen(this);
        video_view.setVideoController(videoController);
        video_view.setOnStateChangeListener(this);
        video_seekbar.setOnSeekBarChangeListener(this);

        // Loads the lesson resource only when a lesson id extra is present, using the stored login
        // id; the response is handled by LessonLoadCallback.
        DancerSynthesisPresenter synthesisPresenter = (DancerSynthesisPresenter) presenter;
        String lessonId = getIntent().getStringExtra("lessonid");
        if (!TextUtils.isEmpty(lessonId)) {
            synthesisPresenter.subscribe(synthesisPresenter.api.getLessonResource(PreferenceStore.getInstance().preferences.getString("loginid", null), lessonId), new LessonLoadCallback(synthesisPresenter));
        }
        // When either button is tapped while disabled, the view reports it to onDisabledTouch,
        // which plays a spoken tip instead of performing the action.
        iv_publish.setViewEnabledListen(this);
        iv_synthesis_start.setViewEnabledListen(this);
    }

    @Override
    public ApiRequester createPresenter() {
        return new DancerSynthesisPresenter(this);
    }

    /**
     * Cases that end in return only change the UI locally; cases that end in break have set
     * eventDesc and reach reportClassEvent below the switch.
     */
    @OnClick({R.id.iv_save, R.id.iv_publish, R.id.iv_synthesis_start, R.id.iv_synthesis, R.id.iv_view_control, R.id.rb_synthesis_my, R.id.rb_synthesis_original, R.id.iv_video_enlarge, R.id.iv_video_back, R.id.iv_tip_dismiss})
    public void onClick(View v) {
        // Assigned only in the cases that break, so the class event after the switch always has a
        // description.
        String eventDesc;
        switch (v.getId()) {
            case R.id.iv_tip_dismiss:
                ll_synthesis_tip.setVisibility(View.GONE);
                return;

            case R.id.iv_video_enlarge:
                iv_video_back.setVisibility(View.VISIBLE);
                iv_video_enlarge.setVisibility(View.INVISIBLE);
                // A view can have only one parent, so rl_video is detached before it is added to
                // the full-size or inline container; the back case below mirrors this.
                AudioUtils.removeFromParent(rl_video);
                cl_parent.addView(rl_video);
                return;
            case R.id.iv_video_back:
                iv_video_back.setVisibility(View.GONE);
                iv_video_enlarge.setVisibility(View.VISIBLE);
                AudioUtils.removeFromParent(rl_video);
                fl_video.addView(rl_video);
                return;
            case R.id.iv_view_control:
                // Nothing is loaded to play until loadWorksVideo has set a URL.
                if (videoUrl == null) {
                    return;
                }
                // Stopping both rotations before toggling keeps the voice preview visuals from
                // running alongside the video.
                stopOriginalAnimations();
                stopMyAnimations();
                if (video_view.isPlaying()) {
                    iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
                    video_view.pause();
                } else {
                    // 5: playback completed
                    if (video_view.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                        // A completed video is restarted with replay after the shared AudioPlayer
                        // is silenced, rather than resumed with start.
                        AudioPlayer.Holder.INSTANCE.stop();
                        video_view.replay(true);
                    } else {
                        // Any running tip, background or AudioPlayer audio is stopped first so
                        // that it does not overlap the video soundtrack.
                        if (releaseTip11Player != null && releaseTip11Player.isPlaying()) {
                            releaseTip11Player.stop();
                        }
                        if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
                            backgroundPlayer.stop();
                        }
                        if (releaseTipPlayer != null && releaseTipPlayer.isPlaying()) {
                            releaseTipPlayer.stop();
                        }
                        AudioPlayer.Holder.INSTANCE.stop();
                        video_view.start();
                    }
                    iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));
                }
                return;
            case R.id.iv_synthesis_start:

                // Ignores rapid repeat taps so that one synthesis request is not sent twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (creativeResource == null) {
                    return;
                }

                long startTime = System.currentTimeMillis();

                // Pauses the preview and silences the voice preview before the scrolling wait
                // animation is shown.
                video_view.pause();

                AudioPlayer.Holder.INSTANCE.stop();
                fl_main_scroll.setVisibility(View.VISIBLE);
                fl_main_scroll.startScroll();
                // The fake progress runs to 90 over four times the video length; for example a
                // 30000 ms video gives 120000 ms, and with videoDuration still 0
                // startProgressAnimation falls back to 30000 ms.
                startProgressAnimation(videoDuration * 4, 0, 90);
                // 0: synthesize with my voice, 1: with the original song
                if (rb_synthesis_my.isChecked()) {
                    ((DancerSynthesisPresenter) presenter).synthesize(creativeResource.musicbookId, 0, creativeResource.produceMaterialResult.lastSubmitAudioId, creativeResource.produceMaterialResult.lastSubmitVideoId);
                } else {
                    ((DancerSynthesisPresenter) presenter).synthesize(creativeResource.musicbookId, 1, creativeResource.produceMaterialResult.originalMusicId, creativeResource.produceMaterialResult.lastSubmitVideoId);
                }
                // The first status check runs 3 seconds after the request; pollRunnable then
                // repeats every 5 seconds.
                handler.postDelayed(pollRunnable, 3000);
                eventDesc = "小小创作家开始合成";
                presenter.trackEvent("game_mv_start", eventDesc, null);
                break;
            case R.id.iv_publish:
                // Cleared before leaving so that progress callbacks arriving during the transition
                // do not update the seek bar.
                resumed = false;
                startActivity(new Intent(this, DancerCoverActivity.class)
                        .putExtra("id", workId));
                return;
            case R.id.iv_synthesis:
                // Returns to the choice panel: the result buttons are hidden, the preview is
                // paused and a spoken tip plays; when the tip finishes it starts the video if it
                // is not already playing.
                ll_synthesis_tip.setVisibility(View.GONE);
                rl_synthesis.setVisibility(View.VISIBLE);
                iv_synthesis.setVisibility(View.GONE);
                iv_publish.setVisibility(View.GONE);
                iv_save.setVisibility(View.GONE);
                if (video_view.isPlaying()) {
                    video_view.pause();
                }
                if (releaseTipPlayer != null && releaseTipPlayer.isPlaying()) {
                    releaseTipPlayer.stop();
                }

                if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
                    backgroundPlayer.stop();
                }
                // A new player is created on every tap after the previous one is released; the
                // field keeps only the latest one for the stop checks elsewhere.
                if (releaseTip11Player != null) {
                    releaseTip11Player.release();
                }
                releaseTip11Player = MediaPlayer.create(this, R.raw.dancer_release_tip11);
                releaseTip11Player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (video_view != null && !video_view.isPlaying()) {
                            video_view.start();
                        }
                    }
                });
                releaseTip11Player.start();
                // The player is released before the URL is switched back to the last submitted
                // material video, and a thumbnail is generated for it on a background thread.
                video_view.release();
                if (creativeResource != null) {
                    video_view.setUrl(creativeResource.produceMaterialResult.lastSubmitVideoUrl);
                    prepareVideoThumb(creativeResource.produceMaterialResult.lastSubmitVideoUrl);
                }
                iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
                eventDesc = "小小创作家重新合成";
                presenter.trackEvent("game_mv_repeat", eventDesc, null);
                break;
            case R.id.iv_save:

                if (ClickUtils.isFastClick()) {
                    return;
                }

                // Collects only the storage permissions that are not granted yet; if any are
                // missing, saving is deferred to onRequestPermissionsResult.
                ArrayList<String> permissionList = new ArrayList<>();
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                boolean canSave = true;
                if (permissionList.size() != 0) {
                    requestPermissionList(permissionList);
                    canSave = false;
                }

                if (canSave) {
                    ((DancerSynthesisPresenter) presenter).saveWorks(workId);
                }

                // The save event is reported even when saving waits for a permission prompt.
                eventDesc = "小小创作家保存本地";
                presenter.trackEvent("game_mv_localsave", eventDesc, null);
                break;
            case R.id.rb_synthesis_my:

                // Selecting one voice disables its own label and background and enables the other
                // side's, disables publish and enables the synthesis start button; the
                // original-song case mirrors this.
                rb_synthesis_my.setChecked(true);
                tv_synthesis_my.setEnabled(false);
                tv_synthesis_original.setEnabled(true);
                rb_synthesis_original.setEnabled(true);
                iv_publish.setEnabled(false);
                iv_synthesis_start.setEnabled(true);
                rb_original_bg.setEnabled(true);
                rb_my_bg.setEnabled(false);
                // Only one voice preview spins at a time: the other side's rotations are cancelled
                // before this one starts.
                stopOriginalAnimations();
                playMyVoiceAnimation();
                eventDesc = "小小创作家选择我的歌声";
                presenter.trackEvent("game_mv_mysong", eventDesc, null);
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
                stopMyAnimations();
                playOriginalAnimation();
                eventDesc = "小小创作家选择原唱歌声";
                presenter.trackEvent("game_mv_originsong", eventDesc, null);
                break;
            default:
                return;
        }
        ((DancerSynthesisPresenter) presenter).reportClassEvent(getIntent().getStringExtra("classid"), "musicScoring", eventDesc);

    }

    /**
     * The animations are nulled after cancel so that the next play call builds fresh ones.
     */
    public void stopMyAnimations() {
        if (myBgRotation != null) {
            myBgRotation.cancel();
            myBgRotation = null;
        }
        if (myHeadRotation != null) {
            myHeadRotation.cancel();
            myHeadRotation = null;
        }
    }

    public void stopOriginalAnimations() {
        if (originalBgRotation != null) {
            originalBgRotation.cancel();
            originalBgRotation = null;
        }
        if (originalHeadRotation != null) {
            originalHeadRotation.cancel();
            originalHeadRotation = null;
        }
    }

    /**
     * Animates the synthesis progress bar from startVal to endVal with deceleration, so it moves
     * quickly at first and slows near the end.
     */
    public void startProgressAnimation(int duration, int startVal, int endVal) {
        if (progressAnimator == null) {
            progressAnimator = new ValueAnimator();
        }
        // A duration of 0, which happens when the video never reached the playing state, is
        // replaced with 30000 ms.
        if (duration == 0) {
            duration = 30000;
        }
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setIntValues(startVal, endVal);
        // A new ProgressUpdateListener is added on every call to the shared animator; onDestroy
        // removes them all.
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.start();
    }

    // Polls the synthesis status of the works every 5 seconds
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            DancerSynthesisPresenter synthesisPresenter = (DancerSynthesisPresenter) presenter;
            if (!TextUtils.isEmpty(workId)) {
                synthesisPresenter.subscribe(synthesisPresenter.api.checkWorksStatus(PreferenceStore.getInstance().preferences.getString("loginid", null), workId), new PollCallback(synthesisPresenter));
            }
            // Rescheduled whether or not a request was sent, so the loop continues until the
            // handler's callbacks are removed.
            handler.postDelayed(pollRunnable, 5000);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the gate for updateProgress before the video may be loaded.
        resumed = true;
        // Loads and autoplays only if a resource exists, its produce status is not 1 and no URL
        // has been chosen yet, so later resumes do not reload the video.
        if (creativeResource != null && creativeResource.worksProduceStatus != 1 && videoUrl == null) {
            loadWorksVideo(true);
        }
    }

    /**
     * Chooses the works video or the last submitted material video, silences the competing players
     * when autoPlay is set, and then either starts playback or only prepares a thumbnail.
     */
    public void loadWorksVideo(boolean autoPlay) {
        if (creativeResource == null) {
            return;
        }
        // The finished works URL is used only when status is 2 and the URL is present; otherwise
        // it falls back to lastSubmitVideoUrl, which assumes produceMaterialResult is present.
        if (creativeResource.worksProduceStatus == 2 && creativeResource.produceWorksResult != null && creativeResource.produceWorksResult.worksUrl != null) {
            videoUrl = creativeResource.produceWorksResult.worksUrl;
        } else {
            videoUrl = creativeResource.produceMaterialResult.lastSubmitVideoUrl;
        }

        // The players are stopped only when autoPlay is set; a load that only shows a thumbnail
        // leaves their audio running.
        if (releaseTip11Player != null && releaseTip11Player.isPlaying() && autoPlay) {
            releaseTip11Player.stop();
        }

        if (backgroundPlayer != null && backgroundPlayer.isPlaying() && autoPlay) {
            backgroundPlayer.stop();
        }
        video_view.setUrl(videoUrl);
        // Starts playback only when autoPlay is requested and the page is visible; otherwise a
        // thumbnail stands in for the first frame.
        if (autoPlay && resumed) {
            video_view.start();
        } else {
            prepareVideoThumb(videoUrl);
        }
    }

    /**
     * ThumbnailTask runs on a new thread so that reading the video frame does not block the UI
     * thread.
     */
    public void prepareVideoThumb(String url) {
        new Thread(new ThumbnailTask(this, url)).start();
    }

    public Animation myBgRotation;
    public Animation myHeadRotation;

    /**
     * Pauses the video and the competing players, streams the user's last submitted audio through
     * the shared AudioPlayer if its URL exists, and spins the radio button and the head image.
     */
    public void playMyVoiceAnimation() {
        if (creativeResource == null) {
            return;
        }

        if (video_view.isPlaying()) {
            video_view.pause();
        }

        if (releaseTip11Player != null && releaseTip11Player.isPlaying()) {
            releaseTip11Player.stop();
        }

        if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
            backgroundPlayer.stop();
        }

        // The AudioPlayer call runs only when a submitted audio URL exists; the rotation
        // animations start either way.
        if (creativeResource.produceMaterialResult != null && creativeResource.produceMaterialResult.lastSubmitAudioUrl != null) {
            AudioPlayer.Holder.INSTANCE.play(creativeResource.produceMaterialResult.lastSubmitAudioUrl, true, false);
        }

        // One rotation every 4000 ms about the view's centre, repeated without end at constant
        // speed; it stops only when it is cancelled.
        if (myBgRotation == null) {
            myBgRotation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            myBgRotation.setDuration(4000);
            myBgRotation.setRepeatMode(Animation.RESTART);
            myBgRotation.setInterpolator(new LinearInterpolator());
            myBgRotation.setRepeatCount(Animation.INFINITE);
        }
        rb_synthesis_my.startAnimation(myBgRotation);

        if (myHeadRotation == null) {
            myHeadRotation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            myHeadRotation.setDuration(4000);
            myHeadRotation.setRepeatMode(Animation.RESTART);
            myHeadRotation.setInterpolator(new LinearInterpolator());
            myHeadRotation.setRepeatCount(Animation.INFINITE);
        }
        iv_head_my.startAnimation(myHeadRotation);
    }

    public Animation originalBgRotation;
    public Animation originalHeadRotation;

    /**
     * Same steps as playMyVoiceAnimation, but it streams originalMusicURL and spins the
     * original-song views.
     */
    public void playOriginalAnimation() {
        if (creativeResource == null) {
            return;
        }

        if (video_view.isPlaying()) {
            video_view.pause();
        }

        if (releaseTip11Player != null && releaseTip11Player.isPlaying()) {
            releaseTip11Player.stop();
        }

        if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
            backgroundPlayer.stop();
        }

        if (creativeResource.produceMaterialResult != null && creativeResource.produceMaterialResult.originalMusicURL != null) {
            AudioPlayer.Holder.INSTANCE.play(creativeResource.produceMaterialResult.originalMusicURL, true, false);
        }

        if (originalBgRotation == null) {
            originalBgRotation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            originalBgRotation.setDuration(4000);
            originalBgRotation.setRepeatMode(Animation.RESTART);
            originalBgRotation.setInterpolator(new LinearInterpolator());
            originalBgRotation.setRepeatCount(Animation.INFINITE);
        }
        rb_synthesis_original.startAnimation(originalBgRotation);

        if (originalHeadRotation == null) {
            originalHeadRotation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            originalHeadRotation.setDuration(4000);
            originalHeadRotation.setRepeatMode(Animation.RESTART);
            originalHeadRotation.setInterpolator(new LinearInterpolator());
            originalHeadRotation.setRepeatCount(Animation.INFINITE);
        }
        iv_head_original.startAnimation(originalHeadRotation);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the result of the request code 4096 prompt is handled here.
        if (requestCode == 4096) {
            // saveWorks runs once if any entry is granted, and a toast appears for each denied
            // one.
            boolean granted = false;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    showToast(R.string.rtc_permisson_error_tip);
                }
            }
            if (granted) {
                ((DancerSynthesisPresenter) presenter).saveWorks(workId);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All audio sources are silenced and resumed is cleared, so that no sound continues and no
        // progress updates land while the page is hidden.
        AudioPlayer.Holder.INSTANCE.pause();
        video_view.pause();
        resumed = false;
        if (releaseTip11Player != null && releaseTip11Player.isPlaying()) {
            releaseTip11Player.stop();
        }
        if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
            backgroundPlayer.stop();
        }
        if (releaseTipPlayer != null && releaseTipPlayer.isPlaying()) {
            releaseTipPlayer.stop();
        }
        if (releaseTip8Player != null && releaseTip8Player.isPlaying()) {
            releaseTip8Player.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // releaseTipPlayer is stopped without an isPlaying check, unlike the checks in onPause.
        if (releaseTipPlayer != null) {
            releaseTipPlayer.stop();
        }
        fl_main_scroll.stopScroll();
        // Stops the scrolling wait view and calls a() on the Lottie view.
        lottieAnimationView.cancelAnimation();

        // Only the background rotations are cancelled here; the head rotations keep their objects
        // until a stop method runs.
        if (myBgRotation != null) {
            myBgRotation.cancel();
        }
        if (originalBgRotation != null) {
            originalBgRotation.cancel();
        }
    }

    /**
     * Launches the screen with lesson id, image URL and text extras; initView reads only lessonid.
     */
    public static void start(Context context, String lessonid, String imgurl, String content) {
        context.startActivity(new Intent(context, DancerSynthesisActivity.class).putExtra("lessonid", lessonid).putExtra("imgurl", imgurl).putExtra("text", content));
    }


    @Override
    public void onDestroy() {
        // Releases the shared AudioPlayer and clears every pending handler message, which ends the
        // pollRunnable loop.
        AudioPlayer.Holder.INSTANCE.release();
        handler.removeCallbacksAndMessages(null);
        if (releaseTipPlayer != null) {
            releaseTipPlayer.release();
        }
        if (releaseTip11Player != null) {
            releaseTip11Player.release();
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
        }
        stopMyAnimations();
        stopOriginalAnimations();
        // The controller is detached before release so the video view no longer references it.
        if (video_view != null) {
            video_view.setVideoController(null);
            video_view.release();
        }
        super.onDestroy();
    }


    @Override
    public void updateProgress(int progress, String over, String start) {
        if (!isFinishing()) {
            if (resumed) {
                video_seekbar.setProgress(progress);
                tv_start_time.setText(start);
                tv_over_time.setText(over);
            } else {
                onPause();
            }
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
        if (isFinishing()) {
            return;
        }
        // Maps the seek bar position to a time, for example duration 120000 ms at progress 50 of
        // max 100 gives 60000 ms.
        int seek = (int) (video_view.getDuration() * seekBar.getProgress() / seekBar.getMax());
        video_view.seekTo(seek);
        tv_start_time.setText(PlayerUtils.stringForTime(seek));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 5: playback completed, 4: paused, 3: playing
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
        } else if (playState == VideoView.STATE_PAUSED) {
            iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
        } else if (playState == VideoView.STATE_PLAYING) {
            // The thumbnail placeholder is hidden once real frames are playing.
            iv_video_pic.setVisibility(View.GONE);
            iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));
            // The duration is captured here because it is known only after playback starts;
            // startProgressAnimation uses it.
            videoDuration = (int) video_view.getDuration();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayRequested() {
        video_view.start();
    }

    @Override
    public void onDisabledTouch(int id) {
        MediaPlayer mediaPlayer;
        if (id == R.id.iv_publish) {
            if (video_view.isPlaying()) {
                video_view.pause();
            }
            if (releaseTipPlayer == null || !releaseTipPlayer.isPlaying()) {
                if (releaseTipPlayer != null) {
                    releaseTipPlayer.release();
                }
                releaseTipPlayer = MediaPlayer.create(this, R.raw.dancer_release_tip);
            }
            mediaPlayer = releaseTipPlayer;
        } else {
            if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
                backgroundPlayer.stop();
            }
            if (releaseTip11Player != null && releaseTip11Player.isPlaying()) {
                releaseTip11Player.stop();
            }
            if (releaseTip8Player == null || !releaseTip8Player.isPlaying()) {
                if (releaseTip8Player != null) {
                    releaseTip8Player.release();
                }
                releaseTip8Player = MediaPlayer.create(this, R.raw.dancer_release_tip8);
            }
            mediaPlayer = releaseTip8Player;
        }
        // The chosen player is always non-null here, because both branches create it when it is
        // missing.
        mediaPlayer.start();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && buttonView.getId() == R.id.rb_synthesis_my) {
            tv_synthesis_my.setEnabled(false);
            tv_synthesis_original.setEnabled(true);
            rb_synthesis_original.setEnabled(true);
            iv_publish.setEnabled(false);
            iv_synthesis_start.setEnabled(true);
            rb_original_bg.setEnabled(true);
            rb_my_bg.setEnabled(false);
            stopOriginalAnimations();
            playMyVoiceAnimation();
        } else if (isChecked && buttonView.getId() == R.id.rb_synthesis_original) {
            tv_synthesis_my.setEnabled(true);
            tv_synthesis_original.setEnabled(false);
            rb_synthesis_my.setEnabled(true);
            iv_publish.setEnabled(false);
            iv_synthesis_start.setEnabled(true);
            rb_my_bg.setEnabled(true);
            rb_original_bg.setEnabled(false);
            stopMyAnimations();
            playOriginalAnimation();
        }
    }

    /**
     * Leaves the progress panel for the result view, stops polling, loads the works video and its
     * thumbnail, and opens the publish dialog.
     */
    public void showSynthesisResult(CheackResult cheackResult) {
        if (isFinishing()) {
            return;
        }
        rl_synthesis.setVisibility(View.GONE);

        iv_synthesis.setVisibility(View.VISIBLE);
        iv_publish.setVisibility(View.VISIBLE);
        iv_save.setVisibility(View.VISIBLE);
        fl_main_scroll.setVisibility(View.GONE);
        // Clearing every handler callback also cancels the pending pollRunnable.
        handler.removeCallbacksAndMessages(null);
        iv_publish.setEnabled(true);
        // 3: playing, 4: paused, 5: playback completed
        if (video_view.getCurrentPlayState() == VideoView.STATE_PLAYING || video_view.getCurrentPlayState() == VideoView.STATE_PAUSED || video_view.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
            // In any of these states the old source is released before the works URL is set.
            video_view.release();
        }
        video_view.setUrl(cheackResult.worksUrl);
        prepareVideoThumb(cheackResult.worksUrl);

        // The dialog is built once and reused, with this activity registered as its callback.
        if (publishDialog == null) {
            publishDialog = new PublishDialog(this);
            publishDialog.callback = this;
        }
        if (creativeResource != null) {
            publishDialog.setWorkTitle(creativeResource.title);

        }
        publishDialog.initDialog();
        publishDialog.showDialog();

        // Overrides the earlier setEnabled(true): publishing stays enabled only when worksStatus
        // is 0.
        iv_publish.setEnabled(cheackResult.worksStatus == 0);
    }


}
