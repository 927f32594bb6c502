/*
 * Plays a reference video while the front camera records the user, then lets them preview the
 * take, rerecord it or save it. A take starts when the record button is tapped with recordSeconds
 * at zero: a ready sound plays and the countdown dialog opens. Event 7 in onProgress starts the
 * countdown ticking, and onFinish2 then starts the reference video, the recorder and timeTicker. A
 * second tap, the reference video completing, or onFinish2 with a nonzero count all stop the take
 * and open the preview. onResume and onStop build and tear down the camera pipeline around
 * recorder and glView, and the count in recordSeconds tells each path whether a take exists.
 */
package com.cybetra.vipsing.ui.task;

import android.app.Dialog;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.daasuu.camerarecorder.CameraRecorder;
import com.daasuu.camerarecorder.CameraRecorderBuilder;
import com.daasuu.camerarecorder.LensFacing;
import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.recordvideo.SampleGLView;

import app.media.AudioPlayer;
import app.media.DateUtils;
import app.media.FileNameUtils;
import app.presenter.StsTokenCallback5;
import app.presenter.TaskVideoRecordingPresenter;
import app.rx.ApiRequester;
import app.task.listener.TaskVideoSaveCallback;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;
import app.ui.dialog.CountdownDialog;

/**
 * One instance receives the reference video's state changes, the audio player's callbacks and the
 * countdown dialog's callbacks, so all of them act on the same fields below.
 */
public class TaskVideoRecordingActivity extends BaseActivity implements ListenVideoVodView.ProgressTimeListener, VideoView.OnStateChangeListener, SeekBar.OnSeekBarChangeListener, AudioPlayer.PlayerListener, CountdownDialog.CountdownListener {

    @BindView(R.id.video_view_playback)
    public VideoView video_view_playback;
    @BindView(R.id.rl_audition_playback)
    public RelativeLayout rl_audition_playback;
    @BindView(R.id.iv_audition_playback)
    public ImageView iv_audition_playback;
    @BindView(R.id.iv_video_cover_playback)
    public ImageView iv_video_cover_playback;
    @BindView(R.id.cf_layout_video)
    public CornersFrameLayout cf_layout_video;
    @BindView(R.id.video_view)
    public VideoView videoView;
    @BindView(R.id.iv_video_cover)
    public ImageView iv_video_cover;
    @BindView(R.id.iv_audition_play)
    public ImageView iv_audition_play;
    @BindView(R.id.iv_record_video)
    public ImageView ivRecordVideo;
    @BindView(R.id.tv_video_time)
    public TextView tv_video_time;
    @BindView(R.id.rl_record_finish)
    public RelativeLayout rl_record_finish;
    @BindView(R.id.rl_audition)
    public RelativeLayout rl_audition;
    @BindView(R.id.ll_record_video)
    public LinearLayout ll_record_video;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Base of the output name: onFinish2 appends the current time, passes the result through
     * toSafeFileName and adds .mp4 under outputDir.
     */
    public String homeworkFileName;
    public String outputDir;
    /**
     * Whole seconds of the current take, counted by timeTicker; zero means no take has started,
     * which the record button, onFinish2 and onPlayStateChanged use to choose between starting and
     * stopping.
     */
    public int recordSeconds;
    public Handler handler = new Handler();
    public String homeworkCommitId;
    public String homeworkClassId;
    public String homeworkId;
    /**
     * Set each time a take starts; showPlaybackPreview loads both the cover image and the playback
     * video from this path.
     */
    public String recordPath;
    public String videoUrl;
    public CameraRecorder recorder;
    /**
     * Set to true in initData and when a new take is started, and false when the user stops a
     * take. onResume and onStop rebuild or tear down the camera pipeline while this is true, and
     * also for a stopped take, whose recorder onStop releases and onResume rebuilds.
     */
    public boolean isRecording;
    public boolean isOmo;
    public SampleGLView glView;
    public LensFacing cameraFacing = LensFacing.FRONT;
    /**
     * The builder receives the camera size as videoWidth by videoHeight and the output size as
     * outputWidth by outputHeight, so a 1280 by 720 camera feeds a 720 by 720 recording.
     */
    public int videoWidth = 1280;
    public int videoHeight = 720;
    public int outputWidth = 720;
    public int outputHeight = 720;
    /**
     * 1 when onStop tore the pipeline down while isRecording was true; onResume then calls
     * resetRecording and sets it back to 0.
     */
    public int wasRecordingOnStop;
    public CountdownDialog recordController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_video_recording;
    }

    @Override
    public ApiRequester createPresenter() {
        return new TaskVideoRecordingPresenter(this);
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public void initView() {
        keepScreenOn();
        (recordController = new CountdownDialog(this)).countdownListener = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initData() {
        // Starting true makes onStop take its full teardown branch before any take has been
        // stopped.
        isRecording = true;
        homeworkFileName = getIntent().getStringExtra("homeworkfilename");
        isOmo = getIntent().getBooleanExtra("isOMO", false);
        // Takes are written to the app's own Movies directory, which is created here if it does
        // not exist before the recorder writes into it.
        outputDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath();
        FileUtils.createOrExistsDir(outputDir);
        homeworkCommitId = getIntent().getStringExtra("homeworkcommitid");
        homeworkClassId = getIntent().getStringExtra("homeworkcommitclassId");
        homeworkId = getIntent().getStringExtra("homeworkcommithomeworkId");

        videoUrl = getIntent().getStringExtra("videourl");
        tv_title.setText(getIntent().getStringExtra("homeworkname"));

        videoView.setUrl(videoUrl);
        VideoController videoController = new VideoController(this);
        videoController.init();
        videoController.getListenVideoVodView().setProgressTimeListen(this);
        videoView.setOnStateChangeListener(this);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        // The VideoController above is only used to register this activity as its progress
        // listener; passing null leaves videoView with no controller UI.
        videoView.setVideoController(null);
    }

    /**
     * One handler serves all seven bound views and dispatches on the view id.
     */
    @OnClick({R.id.rl_audition_playback, R.id.iv_video_cover_playback,R.id.rl_audition, R.id.ll_record_video, R.id.iv_back, R.id.fl_rerecord, R.id.rl_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_audition_playback:
            case R.id.iv_video_cover_playback:
                iv_video_cover_playback.setVisibility(View.GONE);
                // A finished preview restarts from the beginning; otherwise the tap toggles
                // between pause and play.
                if (video_view_playback.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                    video_view_playback.replay(true);
                } else {
                    if (video_view_playback.isPlaying()) {
                        video_view_playback.pause();
                    } else {
                        video_view_playback.start();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_save:
                // Save copies isOmo into the presenter, shows a loading dialog, and requests an
                // OSS token; the next steps run in StsTokenCallback5 with this presenter.
                TaskVideoRecordingPresenter presenter = (TaskVideoRecordingPresenter) this.presenter;
                presenter.recording = isOmo;
                presenter.value.showLoadingDialogWithFlags(false, false);
                presenter.subscribe(presenter.api.getOssToken(), new StsTokenCallback5(presenter));
                break;
            case R.id.fl_rerecord:
                resetRecording();
                break;
            case R.id.rl_audition:
                // The cover is hidden only when starting playback, so a pause leaves the current
                // frame on screen.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    iv_video_cover.setVisibility(View.GONE);
                    if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                        videoView.replay(true);
                    } else {
                        videoView.start();
                    }
                }
                break;
            case R.id.ll_record_video:
                setAuditionEnabled(false);
                // A count of zero means no take is running, so this tap starts the ready sequence;
                // any other value means a take is running and this tap stops it.
                if (recordSeconds == 0) {
                    isRecording = true;
                    AudioPlayer audioPlayer = AudioPlayer.InstanceHolder.instance;
                    audioPlayer.listener = this;
                    audioPlayer.playResource(this, R.raw.recorder_video_ready, true);
                    // The button stays disabled until timeTicker's first tick sets recordSeconds
                    // to 1, so a take cannot be stopped before it has lasted one second.
                    ll_record_video.setEnabled(false);
                    recordController.setMessage("Ready");
                    recordController.showDialog();
                    // The reference is rewound so onFinish2 starts it from the beginning together
                    // with the recorder.
                    if (videoView.isPlaying()) {
                        videoView.seekTo(0);
                        videoView.pause();
                    }
                } else {
                    // Stop path, repeated in onPlayStateChanged: the recorder is stopped before
                    // the preview is pointed at recordPath.
                    isRecording = false;
                    setAuditionEnabled(true);
                    videoView.pause();
                    cf_layout_video.setVisibility(View.VISIBLE);
                    recorder.stop();
                    rl_record_finish.setVisibility(View.VISIBLE);
                    ll_record_video.setVisibility(View.GONE);
                    // Only the ticker is removed; recordSeconds keeps its last value, and onStop
                    // reads that nonzero count as a finished take that has not been saved.
                    handler.removeCallbacks(timeTicker);
                    showPlaybackPreview();
                }
                break;
        }
    }

    /**
     * Shows a thumbnail of recordPath, loads the same file into the preview player, and switches
     * the play icon as that player pauses, plays or completes.
     */
    public void showPlaybackPreview() {
        iv_video_cover_playback.setVisibility(View.VISIBLE);
        loadFileImage(iv_video_cover_playback, recordPath,true);
        video_view_playback.setUrl(recordPath);
        VideoController videoController = new VideoController(this);
        videoController.init();
        video_view_playback.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // State changes that arrive while the activity is finishing are ignored, so no
                // view is touched during teardown.
                if (!isFinishing()) {
                    switch (playState) {
                        case VideoView.STATE_PLAYING:
                            iv_audition_playback.setVisibility(View.GONE);
                            break;
                        case VideoView.STATE_PAUSED:
                        case VideoView.STATE_PLAYBACK_COMPLETED:
                            iv_audition_playback.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });
        video_view_playback.setVideoController(null);
    }

    /**
     * Returns the screen to its idle state: the countdown goes back to 3, the preview player is
     * released, the reference is rewound, and recordSeconds is set to 0 so the next record tap
     * starts a new take.
     */
    public void resetRecording() {
        recordController.setCountdown(3);
        if (video_view_playback != null) {
            video_view_playback.pause();
            video_view_playback.release();
        }
        if (videoView != null) {
            videoView.seekTo(0);
        }
        recordSeconds = 0;
        tv_video_time.setText("00:00");
        cf_layout_video.setVisibility(View.GONE);
        rl_record_finish.setVisibility(View.GONE);
        ll_record_video.setVisibility(View.VISIBLE);
    }

    /**
     * The three seek bar callbacks are empty; this screen does no seek bar handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    public void onError(int what) {

    }

    public void onRecordEvent(int event, String msg, String data) {

    }

    @Override
    public void updateProgress(int progress, String duration, String currentTime) {

    }

    /**
     * Handles the reference video: the play icon follows pause and play, and completion turns the
     * record button back on.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PAUSED) {
            iv_audition_play.setVisibility(View.VISIBLE);
        } else if (playState == VideoView.STATE_PLAYING) {
            iv_audition_play.setVisibility(View.GONE);
        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            ll_record_video.setEnabled(true);
            iv_audition_play.setVisibility(View.VISIBLE);
            iv_video_cover.setVisibility(View.VISIBLE);
            // A take that reaches the end of the reference video stops the same way as a manual
            // stop; with a count of zero nothing was recording, so only the idle icons and cover
            // return.
            if (recordSeconds != 0) {
                isRecording = false;
                setAuditionEnabled(true);
                cf_layout_video.setVisibility(View.VISIBLE);
                recorder.stop();
                rl_record_finish.setVisibility(View.VISIBLE);
                ll_record_video.setVisibility(View.GONE);
                handler.removeCallbacks(timeTicker);
                showPlaybackPreview();
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onProgress(int event, int progress) {
        if (isFinishing()) return;
        // Only event 7 is handled: the countdown goes back to 3 and the dialog's tick task is
        // posted one second later; other events are ignored.
        switch (event) {
            case 7:
                Log.i("MediaUpdateProgress", "嘻嘻嘻嘻嘻");
                recordController.setCountdown(3);
                recordController.handler.postDelayed(recordController.tickTask, 1000);
                break;
        }
    }

    @Override
    public void onStateChanged(int playState) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFinish2() {
        // With no take running this starts one, and otherwise it stops the current take as the
        // record button does.
        if (recordSeconds == 0) {
            // With outputDir set to /x/Movies, the file becomes /x/Movies/ followed by the safe
            // form of homeworkFileName plus the current time, then .mp4.
            recordPath = outputDir + "/" + FileNameUtils.toSafeFileName(homeworkFileName + DateUtils.getCurrentTime()) + ".mp4";
            if (!videoView.isPlaying()) {
                if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                    videoView.replay(true);
                } else {
                    videoView.start();
                }
            }
            recorder.start(recordPath);
            // The first tick comes after 1500 ms and each later one after 1000 ms, so the display
            // reads 1 at 1.5 s and 2 at 2.5 s.
            handler.postDelayed(timeTicker, 1500);
            iv_video_cover.setVisibility(View.GONE);
        } else {
            videoView.pause();
            cf_layout_video.setVisibility(View.VISIBLE);
            recorder.stop();
            rl_record_finish.setVisibility(View.VISIBLE);
            ll_record_video.setVisibility(View.GONE);
            handler.removeCallbacks(timeTicker);
            showPlaybackPreview();
        }
    }

    @Override
    public void onPrepared2(int tag) {

    }

    @Override
    public void onCompletion2(int duration) {

    }

    /**
     * Reposts itself every second until a stop path or onStop removes it; the first tick turns the
     * record button back on after onClick disabled it.
     */
    public Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            recordSeconds++;
            if (recordSeconds == 1) {
                ll_record_video.setEnabled(true);
            }
            tv_video_time.setText(DateUtils.formatDuration(recordSeconds));
            handler.postDelayed(timeTicker, 1000);
        }
    };

    @Override
    public void onDestroy() {
        // AudioPlayer is a shared instance, so its listener is cleared here to keep it from
        // calling back into this activity after it is destroyed.
        AudioPlayer.InstanceHolder.instance.listener = null;
        recordController.countdownListener = null;
        if (videoView != null) {
            videoView.pause();
            videoView.release();
        }
        if (video_view_playback != null) {
            video_view_playback.pause();
            video_view_playback.release();
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the camera pipeline when a take is in progress or when no recorder exists, such as
     * after onStop released one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRecording || recorder == null) {
            // Called from onResume, runOnUiThread runs this block at once on the main thread, so
            // glView is already set when the builder below receives it.
            runOnUiThread(() -> {
                FrameLayout layout = findViewById(R.id.glview_layout);
                layout.removeAllViews();
                glView = null;
                glView = new SampleGLView(getApplicationContext());
                glView.setTouchListener((event, width, height) -> {
                    // The recorder can be released while the view still exists, so touches are
                    // dropped until a new recorder is built.
                    if (recorder == null) return;
                    recorder.changeManualFocusPoint(event.getX(), event.getY(), width, height);
                });
                layout.addView(glView);
            });
            app.util.FileUtils.getChannel(this).equals("hht");
            final CameraRecorderBuilder builder = new CameraRecorderBuilder(this, glView)
                    .cameraRecorderListener(new TaskVideoSaveCallback(this))
                    .videoSize(outputWidth, outputHeight)
                    .cameraSize(videoWidth, videoHeight)
                    .lensFacing(cameraFacing);
            recorder = builder.build();

            // A new recorder holds no take, so the count starts again from zero.
            recordSeconds = 0;
            ll_record_video.setEnabled(true);
            iv_audition_play.setBackground(ContextCompat.getDrawable(TaskVideoRecordingActivity.this, R.mipmap.ic_audio_play_omo));
            setAuditionEnabled(true);
            // A take cut short by onStop cannot be resumed, so the idle state is restored.
            if (wasRecordingOnStop == 1) {
                resetRecording();
                wasRecordingOnStop = 0;
            }
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout, so hiding it during a take does not move
     * the views around it.
     */
    public final void setAuditionEnabled(boolean enabled) {
        if (enabled) {
            rl_audition.setVisibility(View.VISIBLE);
            rl_audition.setEnabled(true);
        } else {
            rl_audition.setVisibility(View.INVISIBLE);
            rl_audition.setEnabled(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A take in progress or a pending start is abandoned: the dialog and sound stop, the
        // recorder and GL view are released, and wasRecordingOnStop makes onResume reset the
        // screen.
        if (isRecording) {
            wasRecordingOnStop = 1;
            recorder.stop();
            if (recordController != null) {
                Dialog dialog = recordController.dialog;
                if (dialog != null && dialog.isShowing()) {
                    recordController.dismissDialog();
                }
            }
            AudioPlayer.InstanceHolder.instance.stop();
            AudioPlayer.InstanceHolder.instance.release();
            if (glView != null) {
                glView.onPause();
            }
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
            if (glView != null) {
                CornersFrameLayout group = findViewById(R.id.glview_layout);
                group.removeView(glView);
                glView = null;
            }
            if (videoView != null) {
                videoView.pause();
            }
            if (video_view_playback != null) {
                video_view_playback.pause();
            }
            // A null token removes every pending callback and message on this handler, including
            // timeTicker; the countdown dialog's own handler is separate and is not touched here.
            handler.removeCallbacksAndMessages(null);
            //如果但当前录制时间大于0说明录制好了视频只是还没保存
            if (recordSeconds != 0) {
                cf_layout_video.setVisibility(View.VISIBLE);
                rl_record_finish.setVisibility(View.VISIBLE);
                showPlaybackPreview();
            }
        } else {
            // After a take has stopped, only the camera pipeline is released and the finished
            // panel stays as it is; onResume builds a new recorder because this one is set to
            // null.
            if (glView != null) {
                glView.onPause();
            }
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            if (glView != null) {
                CornersFrameLayout group = findViewById(R.id.glview_layout);
                group.removeView(glView);
                glView = null;
            }
            if (video_view_playback != null) {
                video_view_playback.pause();
            }
        }

    }

    /**
     * Only delegates; all teardown happens in onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

}
