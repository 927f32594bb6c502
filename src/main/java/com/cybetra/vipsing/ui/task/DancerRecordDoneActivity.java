/*
 * Plays back the dance video just recorded and lets the user pause, seek, enlarge, upload it or go
 * back to record again. initData reads the video path, work title and ids from the launching
 * intent and passes the ids to DancerRecordDonePresenter. It also attaches a MediaLoader
 * controller and registers this activity for progress, play-state and seek-bar callbacks.
 * onPlayStateChanged sets the control icon and hides the cover, while updateProgress and
 * onStopTrackingTouch keep the seek bar, time text and player position in step. Every bound tap
 * arrives in onClick, keyed on view id, and onDestroy clears pending handler work and releases the
 * player.
 */
package com.cybetra.vipsing.ui.task;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import app.rx.ApiRequester;
import app.presenter.DancerRecordDonePresenter;
import app.presenter.UploadObserver;
import app.presenter.UploadVideoTask;
import app.media.AnimationHelper;
import app.util.FontUtils;
import app.util.TaskExecutor;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;
import app.util.StringUtils;
import shared.view.util.AudioUtils;

import java.io.File;
import java.util.Objects;

/**
 * ProgressTimeListener feeds updateProgress, OnStateChangeListener feeds onPlayStateChanged, and
 * the seek-bar listener acts only when a drag ends.
 */
public class DancerRecordDoneActivity extends BaseActivity implements ListenVideoVodView.ProgressTimeListener, VideoView.OnStateChangeListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Filled by DancerRecordDoneActivity_ViewBinding before initView and initData use them, and
     * set to null by its unbind.
     */
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    @BindView(R.id.video_view)
    public VideoView video_view;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    @BindView(R.id.iv_view_control)
    public ImageView iv_view_control;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_over_time)
    public TextView tv_over_time;
    @BindView(R.id.video_seekbar)
    public SeekBar video_seekbar;
    @BindView(R.id.iv_video_back)
    public ImageView iv_video_back;
    @BindView(R.id.iv_video_enlarge)
    public ImageView iv_video_enlarge;
    @BindView(R.id.fl_video)
    public FrameLayout fl_video;
    /**
     * rl_video is moved between fl_video (normal size) and cl_parent (enlarged) by the enlarge and
     * back taps.
     */
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    /**
     * Removed from the tree for good once iv_review_back is tapped.
     */
    @BindView(R.id.rl_record_know)
    public ViewGroup rl_record_know;
    @BindView(R.id.iv_done_animation)
    public ImageView iv_done_animation;
    @BindView(R.id.tv_works_name)
    public TextView tv_works_name;
    @BindView(R.id.iv_next)
    public ImageView iv_next;
    @BindView(R.id.iv_upload)
    public ImageView iv_upload;
    @BindView(R.id.tv_upload_progress)
    public TextView tv_upload_progress;
    /**
     * Read from the videourl extra in initData; the same extra is used as a file path when
     * uploading.
     */
    public String videoUrl;
    public VideoController videoController;
    /**
     * Only delayedLoadTask and the two startup steps of initData are posted here, which lets
     * onDestroy cancel them with one call.
     */
    public Handler handler = new Handler();

    /**
     * Reload run after the player reports state -1: it shows the cover again, resets the URL and
     * sets the play icon, but does nothing once the activity is finishing or when no URL was
     * given.
     */
    public Runnable delayedLoadTask = new Runnable() {
        @Override
        public void run() {
            if(!isFinishing()) {
                if (videoUrl != null) {
                    loadVideoCover(iv_video_pic, videoUrl, true);
                    video_view.setUrl(videoUrl);
                    iv_view_control.setBackground(ContextCompat.getDrawable(DancerRecordDoneActivity.this, R.mipmap.ic_audio_play_omo));

                }
            }
        }
    };

    @Override
    public void initData() {
        setupWindow();
        tv_works_name.setText(StringUtils.newBuilder("-   你刚刚完成了一部新的作品《").append(getIntent().getStringExtra("text")).append("》快去秀一下吧！   -").toString());
        // The controller is set up and given this activity as its progress listener, which is how
        // updateProgress gets called, before it is attached to video_view.
        videoController = new VideoController(this);
        videoController.init();
        videoController.getListenVideoVodView().setProgressTimeListen(this);
        video_view.setVideoController(videoController);
        video_view.setOnStateChangeListener(this);
        video_seekbar.setOnSeekBarChangeListener(this);

        videoUrl = getIntent().getStringExtra("videourl");
        StringUtils.log(StringUtils.newBuilder("donevideoUrl:"), videoUrl);
        video_view.setUrl(videoUrl);
        loadVideoCover(iv_video_pic, videoUrl, true);
        APNGDrawable drawable = new APNGDrawable(new AssetStreamLoader(this, "ic_dancer_great.png"));
        iv_done_animation.setImageDrawable(drawable);
        ((DancerRecordDonePresenter) presenter).videoUrl = getIntent().getStringExtra("videourl");
        ((DancerRecordDonePresenter) presenter).classId = getIntent().getStringExtra("classid");
        ((DancerRecordDonePresenter) presenter).practiceId = getIntent().getStringExtra("practiceId");

        // Two delayed steps on handler: at 1000 the player starts, and at 1500 it is rewound to
        // 0 and paused. The screen therefore settles paused at the beginning, with the duration
        // read from the started player shown in tv_over_time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                video_view.start();
            }
        }, 1000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                video_view.seekTo(0);
                video_view.pause();
                tv_over_time.setText(PlayerUtils.stringForTime((int) video_view.getDuration()));
            }
        }, 1500);

    }

    /**
     * Every presenter use in this class casts to DancerRecordDonePresenter, so this must return
     * that type.
     */
    @Override
    public ApiRequester createPresenter() {
        return new DancerRecordDonePresenter(this);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // Tracks and reports the completion tap, then hides rl_record_know and detaches it
            // from its parent.
            case R.id.iv_review_back:
                ((DancerRecordDonePresenter) presenter).trackEvent("game_dance_publish", "小小舞蹈家点击完成", null);
                ((DancerRecordDonePresenter) presenter).reportAction(getIntent().getStringExtra("classid"), "musicScoring", "小小舞蹈家点击完成");

                rl_record_know.setVisibility(View.GONE);
                AudioUtils.removeFromParent(rl_record_know);
                break;
            case R.id.iv_next:
                uploadSong(getIntent().getStringExtra("videourl"));
                break;
            // Tracks and reports the retry, then finishes only this activity.
            case R.id.iv_record_again:
                ((DancerRecordDonePresenter) presenter).trackEvent("game_dance_repeat", "小小舞蹈家重新录制", null);
                ((DancerRecordDonePresenter) presenter).reportAction(getIntent().getStringExtra("classid"), "musicScoring", "小小舞蹈家重新录制");

                finish();
                break;
            // A view may have one parent only, and addView throws IllegalStateException otherwise,
            // so rl_video is detached first. The back case below moves it into fl_video again and
            // swaps which button is shown.
            case R.id.iv_video_enlarge:
                iv_video_back.setVisibility(View.VISIBLE);
                iv_video_enlarge.setVisibility(View.INVISIBLE);
                AudioUtils.removeFromParent(rl_video);
                cl_parent.addView(rl_video);
                break;
            case R.id.iv_video_back:
                iv_video_back.setVisibility(View.GONE);
                iv_video_enlarge.setVisibility(View.VISIBLE);
                AudioUtils.removeFromParent(rl_video);
                fl_video.addView(rl_video);
                break;
            // The icon defaults to play. In state -1 the cover and URL are reloaded and play is
            // shown. While playing, the tap pauses, and the break skips the shared icon update
            // below. Otherwise the icon becomes pause, and the player calls replay(true) in state
            // 5 or start in any other state.
            case R.id.iv_view_control:
                int controlIcon = R.mipmap.ic_audio_play_omo;
                if (video_view.getCurrentPlayState() == VideoView.STATE_ERROR) {
                    loadVideoCover(iv_video_pic, videoUrl, true);
                    video_view.setUrl(videoUrl);
                } else {
                    if (video_view.isPlaying()) {
                        iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
                        video_view.pause();
                        break;
                    }
                    controlIcon = R.mipmap.ic_audio_puase_omo;
                    if (video_view.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                        video_view.replay(true);
                    } else {
                        video_view.start();
                    }
                }
                iv_view_control.setBackground(ContextCompat.getDrawable(this, controlIcon));
                break;
            default:
                break;
        }
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Queues an UploadVideoTask for the file at path on the shared TaskExecutor's executor. It
     * then swaps iv_next for the upload icon and progress text, and has the presenter show its
     * progress view and subscribe an UploadObserver to the model's upload request.
     */
    private void uploadSong(String path) {

        File file = new File(path);
        TaskExecutor taskExecutor = TaskExecutor.Holder.INSTANCE;
        UploadVideoTask uploadTask = new UploadVideoTask(this, file);
        // Throws NullPointerException here if the shared instance is absent, before any task is
        // submitted.
        Objects.requireNonNull(taskExecutor);
        taskExecutor.executor.execute(uploadTask);
        // Paired with AnimationHelper.attach(iv_next) in initView; onDestroy calls release as well.
        AnimationHelper.release();
        iv_next.setVisibility(View.GONE);
        iv_upload.setVisibility(View.VISIBLE);
        tv_upload_progress.setVisibility(View.VISIBLE);

        DancerRecordDonePresenter m5Presenter = (DancerRecordDonePresenter) this.presenter;
        m5Presenter.view.showProgress(false, false);
        m5Presenter.subscribe(m5Presenter.model.requestUpload(), new UploadObserver(m5Presenter));
    }

    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dancerrecorddone;
    }

    @Override
    public void initView() {
        AnimationHelper.attach(iv_next);
        // The montserrat.ttf face is applied only to the upload progress text.
        Typeface typeFace = FontUtils.getTypeface("montserrat.ttf", this);
        tv_upload_progress.setTypeface(typeFace);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post, so a queued delayedLoadTask
     * cannot reload after destruction. The controller is detached before the player is released,
     * and both happen before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        AnimationHelper.release();
        handler.removeCallbacksAndMessages(null);
        if (video_view != null) {
            video_view.setVideoController(null);
            video_view.release();
        }
        super.onDestroy();
    }

    /**
     * Called through the controller's progress listener. totalProgress goes straight into the seek
     * bar, so it must lie in the bar's 0..max range, and totalDuration is not read here.
     */
    @Override
    public void updateProgress(int totalProgress, String totalDuration, String currentPosition) {
        if(!isFinishing()) {
            video_seekbar.setProgress(totalProgress);
            tv_start_time.setText(currentPosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground; nothing resumes it
        // automatically.
        video_view.pause();
    }

    /**
     * Each report of state -1 posts another delayedLoadTask for 4000 later, so repeated reports
     * queue repeated reloads. State 5 or 4 sets the play icon, 3 hides the cover and sets pause,
     * and 2 writes the total time.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_ERROR) {
            handler.postDelayed(delayedLoadTask, 4000);
        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED || playState == VideoView.STATE_PAUSED) {
            iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
        } else if (playState == VideoView.STATE_PLAYING) {
            iv_video_pic.setVisibility(View.GONE);
            iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));

        } else if (playState == VideoView.STATE_PREPARED) {
            tv_over_time.setText(PlayerUtils.stringForTime((int) video_view.getDuration()));
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks only when the drag ends. getDuration returns a long, so the product is computed as a
     * long before dividing. For example, a duration of 60000 with progress 250 of max 1000 gives
     * 15000. The bar's max must stay above zero, since it is the divisor.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(!isFinishing()) {
            int time = (int) (video_view.getDuration() * seekBar.getProgress() / seekBar.getMax());
            video_view.seekTo(time);
            tv_start_time.setText(PlayerUtils.stringForTime(time));
        }
    }
}
