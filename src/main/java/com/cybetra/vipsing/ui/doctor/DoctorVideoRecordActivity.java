/*
 * Records the user on camera while a reference video plays, then lets them replay the take and
 * pass its path to the submit screen. A tap on the record button while recordSeconds is 0 plays a
 * ready sound on the shared AudioPlayer and disables the button. The player's onProgress callback
 * opens the countdown dialog on one event code. At progress 100 it restarts the reference video
 * from zero, starts the recorder into a new timestamped mp4 under saveDir and starts the seconds
 * timer. A tap once recordSeconds has counted up, the reference video completing, or a later
 * progress-100 callback stops the recorder, shows the finish panel and builds the playback view
 * for recordPath; onResume rebuilds the GL preview and recorder, and onStop tears them down.
 */
package com.cybetra.vipsing.ui.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.daasuu.camerarecorder.LensFacing;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.recordvideo.SampleGLView;

import app.media.AudioPlayer;
import app.media.DateUtils;
import app.presenter.DoctorVideoRecordBase;
import app.rx.ApiRequester;
import app.client.core.ui.doctor.CountdownDialog;
import app.client.core.ui.doctor.VideoRecordCallback;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;
import app.util.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.daasuu.camerarecorder.CameraRecorder;
import com.daasuu.camerarecorder.CameraRecorderBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述：医生作业录制视频
 */
public class DoctorVideoRecordActivity extends BaseActivity implements ListenVideoVodView.ProgressTimeListener, VideoView.OnStateChangeListener, SeekBar.OnSeekBarChangeListener, AudioPlayer.PlayerListener, CountdownDialog.CountdownListener {
    @BindView(R.id.rl_bglayout)
    public RelativeLayout rl_bglayout;
    //录制
    @BindView(R.id.video_view_playback)
    public VideoView video_view_playback;
    @BindView(R.id.iv_video_cover_playback)
    public ImageView iv_video_cover_playback;
    @BindView(R.id.rl_audition_playback)
    public RelativeLayout rl_audition_playback;
    @BindView(R.id.tv_progress_time_playback)
    public TextView tv_progress_time_playback;
    @BindView(R.id.tv_duration_playback)
    public TextView tv_duration_playback;
    @BindView(R.id.audio_seekbar_playback)
    public SeekBar audio_seekbar_playback;
    @BindView(R.id.iv_audition_playback)
    public ImageView iv_audition_playback;

    @BindView(R.id.cf_layout_video)
    public CornersFrameLayout cf_layout_video;
    /**
     * Plays the reference video from videoUrl; its play-state changes arrive in
     * onPlayStateChanged, which can end a running take.
     */
    @BindView(R.id.video_view)
    public VideoView videoView;
    @BindView(R.id.iv_video_cover)
    public ImageView iv_video_cover;
    @BindView(R.id.tv_audition)
    public TextView tv_audition;
    @BindView(R.id.tv_progress_time)
    public TextView tv_progress_time;
    @BindView(R.id.tv_duration)
    public TextView tv_duration;
    @BindView(R.id.audio_seekbar)
    public SeekBar audio_seekbar;
    @BindView(R.id.iv_record_video)
    public ImageView ivRecordVideo;
    @BindView(R.id.tv_video_time)
    public TextView tv_video_time;
    /**
     * Visible only once a take has finished; onStop and onPlayStateChanged read its visibility as
     * the flag for a finished take.
     */
    @BindView(R.id.rl_record_finish)
    public RelativeLayout rl_record_finish;
    /**
     * onResume replaces this with a new instance and onStop drops it, so the bound instance only
     * lives until the first resume.
     */
    @BindView(R.id.sg_view)
    public SampleGLView sampleGLView;
    @BindView(R.id.rl_audition)
    public RelativeLayout rl_audition;
    @BindView(R.id.ll_record_video)
    public LinearLayout ll_record_video;

    public String videoUrl;
    /**
     * Read from the intent in initData and handed unchanged to the submit screen on save.
     */
    public String homeworkCommitId;
    public CountdownDialog countdown;
    /**
     * Path of the current take: set just before recording starts, and null after a rerecord or
     * when the screen stops without a finished take.
     */
    public String recordPath;
    public String saveDir;
    public LensFacing lensFacing = LensFacing.FRONT;
    /**
     * The camera captures at 1280x720 while the recorder writes a square 720x720 video.
     */
    public int cameraWidth = 1280;
    public int cameraHeight = 720;
    public int videoWidth = 720;
    public int videoHeight = 720;
    /**
     * Seconds elapsed in the current take; 0 means no take is running, and both the record button
     * and onProgress choose between start and stop on that value.
     */
    public int recordSeconds;
    public Handler uiHandler = new Handler();
    public CameraRecorder recorder;
    /**
     * Adds one second, shows it and reposts itself every 1000 ms until removed; the first run is
     * posted 1500 ms after recording starts, so the count reaches 1 at 1.5 s and 2 at 2.5 s.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            recordSeconds++;
            tv_video_time.setText(DateUtils.formatDuration(recordSeconds));
            uiHandler.postDelayed(timerTask, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_video_doctor;
    }

    @Override
    public void initView() {
        rl_bglayout.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_doctor_practice));
        audio_seekbar.setOnSeekBarChangeListener(this);
        // The dialog reports the end of its countdown back through onCountdownFinish.
        countdown = new CountdownDialog(this);
        countdown.listener = this;
    }

    @Override
    public ApiRequester createPresenter() {
        return new DoctorVideoRecordBase(this);
    }

    @Override
    public void onCountdownFinish() {
        countdown.dismissDialog();
        countdown.count = 3;
        countdown.countdownText.setText(String.valueOf(3));
        ll_record_video.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    ll_record_video.setEnabled(true);
                }
            }
        }, 1000);
    }

    @OnClick({R.id.iv_back, R.id.fl_rerecord, R.id.rl_save,
            R.id.rl_audition, R.id.iv_video_cover_playback, R.id.rl_audition_playback, R.id.ll_record_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_record_video:
                // No take is running, so this plays the ready sound and blocks further taps until
                // the button is re-enabled; recording itself begins in onProgress.
                if (recordSeconds == 0) {
                    AudioPlayer audioPlayer = AudioPlayer.InstanceHolder.instance;
                    audioPlayer.listener = this;
                    audioPlayer.playResource(this, R.raw.recorder_video_ready, true);
                    ll_record_video.setEnabled(false);
                } else {
                    //停止录制
                    tv_audition.setText(getString(R.string.audition));
                    rl_audition.setVisibility(View.VISIBLE);
                    videoView.pause();
                    cf_layout_video.setVisibility(View.VISIBLE);
                    recorder.stop();
                    rl_record_finish.setVisibility(View.VISIBLE);
                    // Removing timerTask freezes the shown time at the take's length.
                    uiHandler.removeCallbacks(timerTask);
                    setupPlaybackView();
                }
                break;
            case R.id.rl_audition:
                // Toggles the reference video preview; hiding the cover image lets the video
                // surface show through.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    iv_video_cover.setVisibility(View.GONE);
                    videoView.start();
                }
                break;
            case R.id.fl_rerecord:
                // Returns to the pre-recording state: path cleared, countdown back at 3, playback
                // released, and recordSeconds at 0 so the next record tap starts a new take.
                recordPath = null;
                countdown.count = 3;
                countdown.countdownText.setText(String.valueOf(3));
                video_view_playback.pause();
                video_view_playback.release();
                recordSeconds = 0;
                tv_video_time.setText("00:00");
                cf_layout_video.setVisibility(View.GONE);
                rl_record_finish.setVisibility(View.GONE);
                break;
            case R.id.iv_video_cover_playback:
            case R.id.rl_audition_playback:
                iv_video_cover_playback.setVisibility(View.GONE);
                // A completed playback is restarted with replay(true); otherwise the tap toggles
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
            case R.id.rl_save:
                // Hands the commit id and the take's path to the submit screen and closes this
                // one.
                DoctorWorkSubmitActivity.start(this, homeworkCommitId, recordPath);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Detaching the listener keeps the dialog from calling onCountdownFinish on a destroyed
        // activity.
        countdown.listener = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on the main thread, so runOnUiThread runs this at once and the new
        // SampleGLView exists before the recorder below is built on it.
        runOnUiThread(() -> {
            FrameLayout glviewLayout = (FrameLayout) this.findViewById(R.id.glview_layout);
            glviewLayout.removeAllViews();
            sampleGLView = null;
            sampleGLView = new SampleGLView(getApplicationContext());
            // Taps on the preview set a manual focus point; they are ignored while no recorder
            // exists, as after onStop.
            sampleGLView.setTouchListener((event, width, height) -> {
                if (recorder == null) {
                    return;
                }
                recorder.changeManualFocusPoint(event.getX(), event.getY(), width, height);
            });
            glviewLayout.addView(sampleGLView);
        });
        // Re-enabled here because a tap may have disabled it before the screen was left.
        ll_record_video.setEnabled(true);
        // A new recorder is built on every resume because onStop releases the old one; recorder
        // events go to VideoRecordCallback.
        recorder = new CameraRecorderBuilder(this, sampleGLView)
                .cameraRecorderListener(new VideoRecordCallback(this))
                .videoSize(videoWidth, videoHeight)
                .cameraSize(cameraWidth, cameraHeight)
                .lensFacing(lensFacing)
                .build();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen abandons any recording in progress. recordSeconds goes back to 0 so
        // the next tap starts over, and the path of an unfinished recording is dropped.
        recordSeconds = 0;
        // A finished take keeps its path so it can still be saved, while the path of an unfinished
        // one is dropped.
        if (rl_record_finish.getVisibility() != View.VISIBLE) {
            recordPath = null;
        }
        // The shared AudioPlayer may still hold this activity as its listener, so it is stopped
        // and released here.
        AudioPlayer.InstanceHolder.instance.stop();
        AudioPlayer.InstanceHolder.instance.release();
        if (sampleGLView != null) {
            sampleGLView.onPause();
        }
        // The recorder is stopped and released, then set to null so the focus listener and later
        // code see that no recorder exists.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        if (sampleGLView != null) {
            FrameLayout glviewLayout = findViewById(R.id.glview_layout);
            glviewLayout.removeView(sampleGLView);
            sampleGLView = null;
        }
        videoView.release();
        video_view_playback.release();
        // Cancels timerTask and any other pending posts on uiHandler.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData() {
        // Takes are saved in a video subfolder of the app's external Downloads folder, which is
        // created here if it is missing.
        saveDir = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "video/";
        FileUtils.makeDirs(saveDir);
        homeworkCommitId = getIntent().getStringExtra("homeworkcommitid");
        videoUrl = getIntent().getStringExtra("videourl");
        RequestManager requestManager = Glide.with(this);
        // The cover thumbnail is the frame at 1,000,000 microseconds, i.e. 1 s into the reference
        // video, center-cropped.
        requestManager.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().frame(1000000L).centerCrop());
        requestManager.load(videoUrl).into(iv_video_cover);
        videoView.setUrl(videoUrl);
        // The controller's progress callbacks go to updateProgress, and play-state changes go to
        // onPlayStateChanged.
        VideoController controller = new VideoController(this);
        controller.init();
        controller.getListenVideoVodView().setProgressTimeListen(this);
        videoView.setOnStateChangeListener(this);
        videoView.setVideoController(controller);
    }

    /**
     * The extras use the same keys that initData reads.
     */
    public static void start(Context context, String homeworkcommitid, String videourl) {
        context.startActivity(new Intent(context, DoctorVideoRecordActivity.class)
                .putExtra("homeworkcommitid", homeworkcommitid)
                .putExtra("videourl", videourl));
    }

    @Override
    public void updateProgress(int progress, String duration, String toTime) {
        // Callbacks may arrive while the activity is finishing or after its views are unbound, so
        // both are checked first.
        if (!isFinishing() && audio_seekbar != null) {
            audio_seekbar.setProgress(progress);
            tv_progress_time.setText(toTime);
            tv_duration.setText(duration);
        }
    }

    @Override
    public void onPrepared2(int type) {
    }

    @Override
    public void onStateChanged(int completion) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                tv_audition.setText(getString(R.string.pause));
                break;
            case VideoView.STATE_PAUSED:
                tv_audition.setText(getString(R.string.audition));
                break;
            // When the reference video ends during a take (path set, finish panel hidden), the
            // take is stopped the same way a tap stops it.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                tv_audition.setText(getString(R.string.audition));
                rl_audition.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(recordPath) && rl_record_finish.getVisibility() != View.VISIBLE) {
                    cf_layout_video.setVisibility(View.VISIBLE);
                    recorder.stop();
                    rl_record_finish.setVisibility(View.VISIBLE);
                    uiHandler.removeCallbacks(timerTask);
                    setupPlaybackView();
                }
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(int What, int progress) {
        // Event code 7 from the player opens the countdown dialog.
        if (What == 7) {
            countdown.showDialog();
        }
        // At progress 100, recordSeconds chooses the branch: 0 starts a take, and any other value
        // stops it.
        if (progress == 100) {
            if (recordSeconds == 0) {
                // The file name is the current time in the yyyyMM_dd-HHmmss pattern plus .mp4, so
                // takes started in different seconds get different files.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMM_dd-HHmmss");
                recordPath = saveDir + "/" + format.format(new Date()) + ".mp4";
                // The reference video restarts from 0 to line up with the take; a completed video
                // needs replay, while a paused one only needs start.
                videoView.seekTo(0);
                if (!videoView.isPlaying()) {
                    if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                        videoView.replay(true);
                    } else {
                        videoView.start();
                    }
                }
                rl_audition.setVisibility(View.INVISIBLE);
                //开始录制
                recorder.start(recordPath);
                uiHandler.postDelayed(timerTask, 1500);
                iv_video_cover.setVisibility(View.GONE);
            } else {
                //停止录制
                videoView.pause();
                cf_layout_video.setVisibility(View.VISIBLE);
                recorder.stop();
                rl_record_finish.setVisibility(View.VISIBLE);
                uiHandler.removeCallbacks(timerTask);
                setupPlaybackView();
            }
        }
    }

    /**
     * Shows the take's cover frame, points the playback view at recordPath and gives it a new
     * controller whose progress drives the playback seek bar through progressListener, while its
     * state listener switches the play/pause icon.
     */
    public void setupPlaybackView() {
        iv_video_cover_playback.setVisibility(View.VISIBLE);
        loadFileImage(iv_video_cover_playback, recordPath, true);
        video_view_playback.setUrl(recordPath);
        VideoController controller = new VideoController(this);
        controller.init();
        controller.getListenVideoVodView().setProgressTimeListen(progressListener);
        video_view_playback.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    case VideoView.STATE_PLAYING:
                        iv_audition_playback.setBackground(ContextCompat.getDrawable(DoctorVideoRecordActivity.this, R.mipmap.ic_task_cover_pause));
                        break;
                    case VideoView.STATE_PAUSED:
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        iv_audition_playback.setBackground(ContextCompat.getDrawable(DoctorVideoRecordActivity.this, R.mipmap.ic_task_cover_play));
                        break;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
        video_view_playback.setVideoController(controller);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // While dragging, this only shows the target time and does not seek; for example,
            // duration 60000, progress 25 and max 100 give 15000.
            long newPosition = (videoView.getDuration() * progress / audio_seekbar.getMax());
            if (tv_progress_time != null)
                tv_progress_time.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens once, on release, using the same scaling as the drag display.
        long newPosition = (videoView.getDuration() * seekBar.getProgress() / audio_seekbar.getMax());
        videoView.seekTo((int) newPosition);
    }

    @Override
    public void onCompletion2(int type) {
    }

    /**
     * Feeds the playback seek bar and time labels the same way updateProgress does for the
     * reference video.
     */
    public ListenVideoVodView.ProgressTimeListener progressListener = new ListenVideoVodView.ProgressTimeListener() {
        @Override
        public void updateProgress(int progress, String duration, String toTime) {
            if (!isFinishing() && audio_seekbar_playback != null) {
                audio_seekbar_playback.setProgress(progress);
                tv_progress_time_playback.setText(toTime);
                tv_duration_playback.setText(duration);
            }
        }
    };
}
