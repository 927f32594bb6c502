/*
 * Shows the video the user just recorded and lets them play, pause, seek and resize it; it also
 * starts the upload of that file. initData prepares the player from the "videourl" intent extra
 * and attaches a VideoController controller whose progress callbacks feed updateProgress. It also
 * copies the intent extras into the DancerRecordDonePresenter that createPresenter supplies.
 * Player state comes back through onPlayStateChanged, which keeps the control icon, cover image
 * and duration label in step and schedules resetRunnable after a failure. onClick receives every
 * tap wired by the generated binding and dispatches on the view id.
 */
package com.cybetra.vipsing.ui.karaoke;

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

import app.util.StringUtils;
import shared.view.util.AudioUtils;
import app.media.AnimationHelper;
import app.util.TaskExecutor;
import app.util.FontUtils;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;
import app.rx.ApiRequester;
import app.presenter.DancerRecordDonePresenter;
import app.presenter.UploadObserver;
import app.presenter.UploadVideoTask;

import java.io.File;
import java.util.Objects;

/**
 * Acts as its own progress, player-state and seek-bar listener. All three are registered in
 * initData, so none of these callbacks fires before initData has run.
 */
public class KaraokeDancerRecordDoneActivity extends BaseActivity implements ListenVideoVodView.ProgressTimeListener, VideoView.OnStateChangeListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    /**
     * Created and initialised in initData, then installed as video_view's controller. onDestroy
     * detaches it from the player before releasing the player.
     */
    public VideoController controller;
    @BindView(R.id.fl_video)
    public FrameLayout fl_video;
    @BindView(R.id.iv_done_animation)
    public ImageView iv_done_animation;
    @BindView(R.id.iv_next)
    public ImageView iv_next;
    @BindView(R.id.iv_upload)
    public ImageView iv_upload;
    @BindView(R.id.iv_video_back)
    public ImageView iv_video_back;
    @BindView(R.id.iv_video_enlarge)
    public ImageView iv_video_enlarge;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    @BindView(R.id.iv_view_control)
    public ImageView iv_view_control;
    @BindView(R.id.rl_record_know)
    public ViewGroup rl_record_know;
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    @BindView(R.id.tv_over_time)
    public TextView tv_over_time;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_upload_progress)
    public TextView tv_upload_progress;
    @BindView(R.id.tv_works_name)
    public TextView tv_works_name;
    @BindView(R.id.video_seekbar)
    public SeekBar video_seekbar;
    @BindView(R.id.video_view)
    public VideoView video_view;
    /**
     * Holds the recorded video's path, read from the "videourl" extra. The cover image and the
     * player both load from it, and resetRunnable does nothing while it is null.
     */
    public String videoUrl;
    /**
     * Created on the thread that builds the activity and used for the delayed reset and the two
     * startup steps of initData, so onDestroy can cancel them with removeCallbacksAndMessages(null).
     */
    public Handler handler = new Handler();
    /**
     * Posted 4 seconds after the player reports state -1. It reloads the cover and the source and
     * shows the play icon, so the next tap on iv_view_control starts again. It returns early if
     * the activity is finishing, so a post that outlives the screen changes nothing.
     */
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            if (KaraokeDancerRecordDoneActivity.this.isFinishing() || KaraokeDancerRecordDoneActivity.this.videoUrl == null) {
                return;
            }
            KaraokeDancerRecordDoneActivity karaokeDancerRecordDoneActivity = KaraokeDancerRecordDoneActivity.this;
            karaokeDancerRecordDoneActivity.loadImage(karaokeDancerRecordDoneActivity.iv_video_pic, karaokeDancerRecordDoneActivity.videoUrl, true);
            KaraokeDancerRecordDoneActivity karaokeDancerRecordDoneActivity2 = KaraokeDancerRecordDoneActivity.this;
            karaokeDancerRecordDoneActivity2.video_view.setUrl(karaokeDancerRecordDoneActivity2.videoUrl);
            KaraokeDancerRecordDoneActivity karaokeDancerRecordDoneActivity3 = KaraokeDancerRecordDoneActivity.this;
            karaokeDancerRecordDoneActivity3.iv_view_control.setBackground(ContextCompat.getDrawable(karaokeDancerRecordDoneActivity3, R.mipmap.ic_audio_play_omo));
        }
    };

    /**
     * The presenter returned here is cast to DancerRecordDonePresenter throughout this class, so
     * it must stay that type.
     */
    @Override
    public ApiRequester createPresenter() {
        return new DancerRecordDonePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dancerrecorddone;
    }

    /**
     * setupPlayer runs first and the title is built next. The controller and all listeners are
     * attached before setUrl is given the source.
     */
    @Override
    public void initData() {
        setupPlayer();
        // The title is the "text" extra placed between two fixed phrases. If the extra is missing,
        // null is passed to append.
        this.tv_works_name.setText(StringUtils.newBuilder("-   你刚刚完成了一部新的作品《").append(getIntent().getStringExtra("text")).append("》快去秀一下吧！   -").toString());
        VideoController mediaLoader = new VideoController(this);
        this.controller = mediaLoader;
        mediaLoader.init();
        // Routes playback progress from the controller's view into updateProgress, which moves the
        // seek bar and updates the start-time label.
        this.controller.getListenVideoVodView().setProgressTimeListen(this);
        this.video_view.setVideoController(this.controller);
        this.video_view.setOnStateChangeListener(this);
        this.video_seekbar.setOnSeekBarChangeListener(this);
        this.videoUrl = getIntent().getStringExtra("videourl");
        StringUtils.log(StringUtils.newBuilder("donevideoUrl:"), this.videoUrl);
        this.video_view.setUrl(this.videoUrl);
        // iv_video_pic is loaded from the same path as the player and stays visible until
        // onPlayStateChanged hides it.
        loadImage(this.iv_video_pic, this.videoUrl, true);
        // iv_done_animation plays the animated PNG asset "ic_dancer_great.png", read through
        // AssetStreamLoader.
        AssetStreamLoader apngAssetLoader = new AssetStreamLoader(this, "ic_dancer_great.png");
        APNGDrawable aPNGDrawable = new APNGDrawable(apngAssetLoader);
        this.iv_done_animation.setImageDrawable(aPNGDrawable);
        ((DancerRecordDonePresenter) this.presenter).videoUrl = getIntent().getStringExtra("videourl");
        ((DancerRecordDonePresenter) this.presenter).musicbookId = getIntent().getStringExtra("musicbookId");
        ((DancerRecordDonePresenter) this.presenter).entryType = getIntent().getIntExtra("entryType", -1);
        // Two delayed posts run on handler. At 1000 ms the player is started, and at 1500 ms it
        // is rewound to 0 and paused, with the total duration written to tv_over_time. The result
        // is a player sitting at position 0 with its length shown, waiting for a tap.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KaraokeDancerRecordDoneActivity.this.video_view.start();
            }
        }, 1000L);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KaraokeDancerRecordDoneActivity.this.video_view.seekTo(0L);
                KaraokeDancerRecordDoneActivity.this.video_view.pause();
                KaraokeDancerRecordDoneActivity karaokeDancerRecordDoneActivity = KaraokeDancerRecordDoneActivity.this;
                karaokeDancerRecordDoneActivity.tv_over_time.setText(PlayerUtils.stringForTime((int) karaokeDancerRecordDoneActivity.video_view.getDuration()));
            }
        }, 1500L);
    }

    @Override
    public void initView() {
        // iv_next starts pulsing here. AnimationHelper.release is called when the upload begins and
        // again in onDestroy.
        this.iv_next.setBackgroundResource(R.mipmap.ic_dancer_done_ok);
        AnimationHelper.pulse(this.iv_next);
        // tv_upload_progress uses the "montserrat.ttf" typeface loaded through TypefaceLoader.
        this.tv_upload_progress.setTypeface(FontUtils.load("montserrat.ttf", this));
    }

    public boolean isImmersiveEnabled() {
        return true;
    }

    public boolean isLoginRequired() {
        return false;
    }

    /**
     * Handles every view the binding wires up, dispatched on getId. iv_record_again and
     * iv_review_back only arrive through the binding, because this class holds no field for them.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // The upload reads the file at the "videourl" extra, fetched from the intent again
                // rather than from videoUrl; it is the same path the player uses.
                File file = new File(getIntent().getStringExtra("videourl"));
                TaskExecutor instance = TaskExecutor.Holder.instance;
                UploadVideoTask uploadTask = new UploadVideoTask(this, file);
                Objects.requireNonNull(instance);
                // UploadVideoTask is handed to the TaskManager singleton's executor. The UI then hides
                // iv_next, shows iv_upload and tv_upload_progress, and the presenter shows its
                // progress view and requests the upload URL with an UploadCallback.
                instance.executor.execute(uploadTask);
                AnimationHelper.release();
                this.iv_next.setVisibility(View.GONE);
                this.iv_upload.setVisibility(View.VISIBLE);
                this.tv_upload_progress.setVisibility(View.VISIBLE);
                DancerRecordDonePresenter dancerRecordDonePresenter = (DancerRecordDonePresenter) this.presenter;
                dancerRecordDonePresenter.progressView.showProgress(false, false);
                dancerRecordDonePresenter.request(dancerRecordDonePresenter.model.getUploadUrl(), new UploadObserver(dancerRecordDonePresenter));
                return;
            // Records the repeat event and a musicScoring click for the "musicbookId" extra, then
            // finishes the activity.
            case R.id.iv_record_again:
                ((DancerRecordDonePresenter) this.presenter).trackEvent("game_dance_repeat", "小小舞蹈家重新录制", null);
                ((DancerRecordDonePresenter) this.presenter).reportClick(getIntent().getStringExtra("musicbookId"), "musicScoring", "小小舞蹈家重新录制");
                finish();
                return;
            // Records the publish event and click, sets rl_record_know to GONE, then passes it to
            // AudioUtils.show.
            case R.id.iv_review_back:
                ((DancerRecordDonePresenter) this.presenter).trackEvent("game_dance_publish", "小小舞蹈家点击完成", null);
                ((DancerRecordDonePresenter) this.presenter).reportClick(getIntent().getStringExtra("musicbookId"), "musicScoring", "小小舞蹈家点击完成");
                this.rl_record_know.setVisibility(View.GONE);
                AudioUtils.show(this.rl_record_know);
                return;
            // The back and enlarge branches mirror each other. Enlarge adds rl_video to cl_parent,
            // hides itself (INVISIBLE) and shows back; back adds rl_video to fl_video again and
            // restores enlarge.
            case R.id.iv_video_back:
                this.iv_video_back.setVisibility(View.GONE);
                this.iv_video_enlarge.setVisibility(View.VISIBLE);
                AudioUtils.show(this.rl_video);
                this.fl_video.addView(this.rl_video);
                return;
            case R.id.iv_video_enlarge:
                this.iv_video_back.setVisibility(View.VISIBLE);
                this.iv_video_enlarge.setVisibility(View.INVISIBLE);
                AudioUtils.show(this.rl_video);
                this.cl_parent.addView(this.rl_video);
                return;
            case R.id.iv_view_control:
                // After an error the video is reloaded and the play icon is shown
                int controlBackground = R.mipmap.ic_audio_play_omo;
                // controlBackground keeps the play icon only in the reload case. The playing case
                // sets the play icon itself and returns early, and every other path ends with the
                // pause icon.
                if (this.video_view.getCurrentPlayState() == VideoView.STATE_ERROR) {
                    loadImage(this.iv_video_pic, this.videoUrl, true);
                    this.video_view.setUrl(this.videoUrl);
                } else {
                    if (this.video_view.isPlaying()) {
                        this.iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
                        this.video_view.pause();
                        return;
                    }
                    controlBackground = R.mipmap.ic_audio_puase_omo;
                    // State 5 is the one case that calls replay(true) instead of start.
                    if (this.video_view.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                        this.video_view.replay(true);
                    } else {
                        this.video_view.start();
                    }
                }
                this.iv_view_control.setBackground(ContextCompat.getDrawable(this, controlBackground));
                return;
            default:
                return;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * Keeps the control icon in step with the player. States 5 and 4 fall through to the play
     * icon, 3 hides the cover and shows pause, 2 writes the duration, and -1 schedules
     * resetRunnable; any other state is ignored.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == -1) {
            // The reload is delayed, not immediate. If the activity is destroyed first, onDestroy
            // removes the pending post.
            this.handler.postDelayed(this.resetRunnable, 4000L);
            return;
        } else if (playState != 5 && playState != 4) {
            if (playState == 3) {
                this.iv_video_pic.setVisibility(View.GONE);
                this.iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));
                return;
            } else if (playState == 2) {
                this.tv_over_time.setText(PlayerUtils.stringForTime((int) this.video_view.getDuration()));
                return;
            } else {
                return;
            }
        }
        // Reached only for states 5 and 4.
        this.iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Detaches the controller, then releases the player before super.onDestroy. The null check
     * covers video_view having been cleared, which the binding's unbind does.
     */
    @Override
    public void onDestroy() {
        AnimationHelper.release();
        this.handler.removeCallbacksAndMessages(null);
        VideoView videoView = this.video_view;
        if (videoView != null) {
            videoView.setVideoController(null);
            this.video_view.release();
        }
        super.onDestroy();
    }

    /**
     * Pauses whenever the activity leaves the foreground. Nothing in this class resumes playback,
     * so the user restarts it with iv_view_control.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.video_view.pause();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Seeks only when the drag ends. The target is duration × progress / max, computed as a long
     * before the int cast. For example, duration 90000, progress 50 and max 100 gives 45000, which
     * goes to seekTo and is formatted into tv_start_time.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isFinishing()) {
            return;
        }
        int duration = (int) ((this.video_view.getDuration() * seekBar.getProgress()) / seekBar.getMax());
        this.video_view.seekTo(duration);
        this.tv_start_time.setText(PlayerUtils.stringForTime(duration));
    }

    /**
     * Called by the controller's view registered in initData. progress becomes the seek bar
     * position and currentTime the start-time text; duration is not displayed. Skipped once the
     * activity is finishing so a closing screen is not updated.
     */
    @Override
    public void updateProgress(int progress, String duration, String currentTime) {
        if (isFinishing()) {
            return;
        }
        this.video_seekbar.setProgress(progress);
        this.tv_start_time.setText(currentTime);
    }
}
