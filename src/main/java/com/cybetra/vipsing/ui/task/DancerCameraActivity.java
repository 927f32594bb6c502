/*
 * Drives a screen that records the user on camera while a reference dance video plays. It fetches
 * or reuses the video, shows the camera preview through a GL renderer whose frames pass through a
 * CameraFrameFilter, and on record runs a countdown before starting the video and a background
 * StartTask together. Each camera frame reaches onFrameAvailable, is filtered, and is drawn into
 * the GlFrameProcessor that recordListener publishes under lock. The volatile idle flag and
 * countdownSeconds (5 when no countdown is running) together hold the screen state that clicks,
 * the back key, onPause and player callbacks read. Recording ends when the user stops it, which
 * shows a guide, or when the video reaches play state 5, which opens DancerRecordDoneActivity with
 * videoFile.
 */
package com.cybetra.vipsing.ui.task;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.EffectAdapter;
import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.cameratask.AudioObserver;
import com.cybetra.vipsing.cameratask.EffectEnum;
import com.cybetra.vipsing.widget.SrcScrollFrameLayout;

import lib.beauty.CameraFrameFilter;
import lib.beauty.effect.Effect;
import lib.beauty.render.gl.GlUtil;
import lib.beauty.audio.AudioConfig;
import app.media.ClickUtils;
import app.media.AppLog;
import app.media.AnimationHelper;
import app.ui.dialog.GuideHelper;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;
import app.rx.ApiRequester;
import lib.app.core.record.CameraView;
import lib.app.core.record.GlEvent;
import lib.app.core.record.DancerEngine;
import lib.app.core.record.GlFrameProcessor;
import lib.app.core.record.GlRenderer;
import lib.app.core.record.RendererHolder;
import lib.app.core.record.TextureHelper;
import app.presenter.DancerPresenter;
import app.presenter.RecordCallback;
import app.presenter.ProgressUpdateListener;
import app.presenter.StartTask;
import app.presenter.StopRecordTask;
import app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Records the user on camera while a dance video plays, after a short countdown.
 */
public class DancerCameraActivity extends BaseActivity implements
        CameraView,
        CameraFrameFilter.FrameCallback
        , CameraFrameFilter.SurfaceCallback,
        RecyclerAdapter.OnItemClickListener
        , ListenVideoVodView.ProgressTimeListener,
        VideoView.OnStateChangeListener, GuideHelper.Callback {

    public static final int DEFAULT_FLAG = 0;


    @BindView(R.id.cl_dancercamrea)
    public ConstraintLayout cl_dancercamrea;

    @BindView(R.id.pb_progress)
    public ProgressBar pb_progress;
    @BindView(R.id.tv_effect_tip)
    public TextView tv_effect_tip;
    @BindView(R.id.iv_back)
    public View iv_back;
    @BindView(R.id.dancer_beauty)
    public TextView dancer_beauty;
    @BindView(R.id.dancer_prop)
    public TextView dancer_prop;
    @BindView(R.id.fu_effect_recycler)
    public RecyclerView fu_effect_recycler;
    @BindView(R.id.iv_dancer_prop)
    public ImageView iv_dancer_prop;
    @BindView(R.id.iv_dancer_record)
    public ImageView iv_dancer_record;

    @BindView(R.id.gl_surface)
    public GLSurfaceView mGlSurfaceView;
    @BindView(R.id.video_view)
    public VideoView mVideoView;
    @BindView(R.id.fl_dance_countdown)
    public FrameLayout fl_dance_countdown;
    @BindView(R.id.iv_dance_countdown)
    public ImageView iv_dance_countdown;
    @BindView(R.id.pb_down_progress)
    public ProgressBar pb_down_progress;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.iv_dancer_beauty)
    public View iv_dancer_beauty;
    @BindView(R.id.fl_main_scroll)
    public SrcScrollFrameLayout fl_main_scroll;

    public EffectAdapter effectAdapter;

    /**
     * Set on the UI thread and read on the GL thread, hence volatile. True means no recording is
     * running. While it is true, the GL-thread runnable queued in recordListener.onBegin will not
     * publish a new recorder.
     */
    public volatile boolean idle = true;

    /**
     * Counted down once per recorder onEnd event. The flush in recordListener only runs when the
     * count reaches zero.
     */
    public CountDownLatch frameLatch;
    /**
     * Target for filtered frames. Assigned on the GL thread and read in sendFrame, always under
     * lock. While it is null, sendFrame drops frames.
     */
    public GlFrameProcessor glRecorder;

    public final Object lock = new Object();


    public DancerEngine audioRecorder;

    public File videoFile;

    /**
     * Chooses between the texture-based and the CPU-based filter path in onFrameAvailable.
     * Volatile because that method runs on the camera or GL thread.
     */
    public volatile boolean useGlPath = true;

    public VideoController videoController;//videoplayer


    public Handler handler = new Handler();
    /**
     * 5 doubles as the "no countdown running" marker. countdownTask decrements it from 5 down to
     * -1 and then resets it to 5. The onClick checks for 5 depend on that reset.
     */
    public int countdownSeconds = 5;

    public ValueAnimator progressAnimator;
    public RendererHolder renderer;
    public CameraFrameFilter filter;
    public int textureId;

    public int effectType;

    public MediaPlayer startPlayer;
    public MediaPlayer stopPlayer;
    public MediaPlayer bgmPlayer;
    public GuideHelper tipHelper;

    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dancercamera;
    }

    public boolean needsLogin() {
        return false;
    }

    public boolean enableTouch() {
        return true;
    }

    @Override
    public ApiRequester createPresenter() {
        return new DancerPresenter(this);
    }

    @Override
    public void initData() {
        // The URL drives both the cache file name and the download when no cached copy exists.
        String videoUrl = getIntent().getStringExtra("videourl");
        String fileName = StringUtils.toFileName(videoUrl);
        DancerPresenter dancerPresenter = (DancerPresenter) presenter;
        File externalFilesDir = dancerPresenter.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        // Reuse a previously downloaded copy of the video if there is one
        File file = new File(externalFilesDir + File.separator + dancerPresenter.fileNamePrefix + fileName + ".mp4");
        // A zero-length file counts as not cached, so an empty leftover triggers a fresh download
        // instead of being played.
        boolean cached = file.exists() && file.length() > 0L;
        if (cached) {
            dancerPresenter.videoPath = file.getPath();
            // Cached: the bar runs quickly to 100. Download: it runs over 8 s only to 90, and the
            // rest of the progress is handled outside this method.
            startProgressAnimation(1500, 0, 100);
        } else {
            startProgressAnimation(8000, 0, 90);
            AppLog.logInfo(videoUrl);
            dancerPresenter.downloadApi.downloadVideo(videoUrl).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RecordCallback(dancerPresenter, fileName));
        }
        AnimationHelper.resetView(iv_dancer_record);
    }

    @Override
    public void initView() {
        setupBase();
        mGlSurfaceView = findViewById(R.id.gl_surface);
        mGlSurfaceView.setEGLContextClientVersion(GlUtil.getGlVersion(this));
        // The renderer is given the surface view and this activity, so surface and frame events
        // come back through the CameraView and filter callbacks implemented here.
        renderer = new GlRenderer(this, mGlSurfaceView, this);
        // This texture id is passed on to the filter as its input texture.
        textureId = TextureHelper.createTexture(1);
        effectType = getIntent().getIntExtra("effecttype", 1);
        // Only effect type 9 attaches an AudioObserver to the lifecycle.
        if (effectType == 9) {
            AudioObserver observer = new AudioObserver(this);
            getLifecycle().addObserver(observer);
        }
        ArrayList<Effect> effect = EffectEnum.getEffectsByEffectType(effectType);
        // Effect type 6 enables two-pass filtering, types 3 and 5 enable the mask, and every type
        // except 3 mirrors the image horizontally.
        boolean twopass = (effectType == 6);
        boolean useMask = (effectType == 3
                || effectType == 5);
        boolean flipx = (effectType != 3);
        filter = new CameraFrameFilter(getApplicationContext(), false, null);
        filter.maxFaces = 4;
        filter.maxHumans = 1;
        filter.inputTextureType = 1;
        filter.inputImageFormat = 0;
        filter.textureId = textureId;
        filter.deviceOrientation = -1;
        // A default effect is set only when the list holds more than one entry. With zero or one
        // entry it stays null.
        filter.defaultEffect = effect.size() > 1 ? effect.get(0) : null;
        filter.flipX = flipx;
        filter.useFilter = false;
        filter.useSticker = false;
        filter.useMusic = false;
        filter.useHdr = false;
        filter.quality = 1;
        filter.errorListener = null;
        // Registers this activity, so each filtered camera frame comes back through
        // onFrameAvailable.
        filter.frameCallback = this;
        filter.detectCallback = null;
        filter.surfaceCallback = this;
        filter.twoPass = twopass;
        filter.useMask = useMask;
        mGlSurfaceView.setRenderer(renderer);
        // With RENDERMODE_WHEN_DIRTY, the GLSurfaceView draws only when a render is requested, not
        // continuously.
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        //init videoPlayer
        videoController = new VideoController(this);
        videoController.init();
        // Routes playback progress into onProgress, which moves pb_progress. onDestroy clears this
        // listener again.
        videoController.getListenVideoVodView().setProgressTimeListen(this);
        mVideoView.setVideoController(videoController);
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setOnStateChangeListener(this);
        fu_effect_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        fu_effect_recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ((SimpleItemAnimator) fu_effect_recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        effectAdapter = new EffectAdapter(this, EffectEnum.getEffectsByEffectType(
                effectType));
        effectAdapter.itemClickListener = this;
        fu_effect_recycler.setAdapter(effectAdapter);
    }

    /**
     * Animates the loading bar from start to end with a decelerating curve, and ProgressUpdater
     * applies each value. The animator is created once and reused. A duration of 0 is replaced
     * with 30000 ms, so callers can ask for a slow default.
     */
    public void startProgressAnimation(int duration, int start, int end) {
        if (progressAnimator == null) {
            progressAnimator = new ValueAnimator();
        }
        if (duration == 0) {
            duration = 30000;
        }
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setIntValues(start, end);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.start();
    }

    /**
     * Draws one filtered texture into the current recorder. Holding lock keeps glRecorder from
     * being swapped in the middle of a draw.
     */
    public void sendFrame(int tex, float[] texMatrix, float[] mvpMatrix) {
        synchronized (lock) {
            if (glRecorder == null) {
                return;
            }
            // Works on a copy because the caller passes the shared GlUtil.IDENTITY array. Rotating
            // it in place would change the matrix for every other user.
            float[] matrix = new float[texMatrix.length];
            System.arraycopy(texMatrix, 0, matrix, 0, texMatrix.length);
            // A 180° turn about the z axis inverts both x and y, so the recorded frame is turned
            // upside down relative to the texture.
            Matrix.rotateM(matrix, 0, 180, 0, 0, 1);
            glRecorder.drawFrame(tex, mvpMatrix, matrix);
        }
    }

    /**
     * Tracks recorder GL events. onBegin stamps lastTime and, for a GlFrameProcessor, publishes it
     * on the GL thread. onEnd flushes once the latch is drained.
     */
    public final GlEvent.Listener recordListener = new GlEvent.Listener() {
        private long lastTime;

        @Override
        public void onEnd(GlEvent event) {
            frameLatch.countDown();
            if (frameLatch.getCount() == 0) {
                // If the latch empties within 1000 ms of the last onBegin, the flush is skipped.
                // For example, an onBegin at t=0 followed by the final onEnd at t=800 ms returns
                // early.
                if (System.currentTimeMillis() - lastTime <= 1000) {
                    return;
                }
                lastTime = 0;
                glRecorder.flush();
            }
        }

        @Override
        public void onBegin(GlEvent event) {
            if (event instanceof GlFrameProcessor) {
                // Runs on the GL thread so that eglGetCurrentContext returns the preview's EGL
                // context, which the processor needs in order to share its textures.
                mGlSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        // If recording stopped before this runnable ran, the processor is not
                        // published, so late frames are not written after a stop.
                        if (idle) {
                            return;
                        }
                        GlFrameProcessor processor = (GlFrameProcessor) event;
                        processor.setEglContext(EGL14.eglGetCurrentContext());
                        synchronized (lock) {
                            glRecorder = processor;
                        }
                    }
                });
            }
            lastTime = System.currentTimeMillis();
        }
    };

    @Override
    public void onSizeChanged(int width, int height) {
    }

    @Override
    public void onCameraSizeChanged(int width, int height) {
    }

    /**
     * Runs on the main handler once per second. Case 5 has no branch, so the first run at tap time
     * only decrements. Images 4 to 0 then appear at 1 s through 5 s, and recording starts at 6 s
     * when the count reaches -1.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds >= 0) {
                switch (countdownSeconds) {
                    case 4:
                        iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown4));
                        break;
                    case 3:
                        iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown3));
                        break;
                    case 2:
                        iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown2));
                        break;
                    case 1:
                        iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown1));
                        break;
                    case 0:
                        iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown0));
                }
                countdownSeconds--;
                handler.postDelayed(this, 1000);
            } else {
                // Countdown finished: shrink the preview and start recording with the video
                countdownSeconds = 5;
                idle = false;
                // Shrinks the preview to a 180 by 101 dp window while recording. showRecordedState
                // restores it to full size.
                mGlSurfaceView.getLayoutParams().width = getDimenPx(R.dimen.dimen_180dp);
                mGlSurfaceView.getLayoutParams().height = getDimenPx(R.dimen.dimen_101dp);
                AsyncTask.execute(new StartTask(DancerCameraActivity.this));
                // State 5 is the same state that onPlayStateChanged treats as the end of the
                // video. In that state the video is replayed from the start, because start alone
                // would not resume playback.
                if (mVideoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                    mVideoView.replay(true);
                } else {
                    mVideoView.start();
                }
                fl_dance_countdown.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Ends a user-stopped recording. idle is set first, so queued GL work and the video-end
     * callback ignore the session. The recorder is then stopped off the main thread, the video is
     * rewound, and the stop prompt and guide are shown.
     */
    public void stopRecording() {
        idle = true;
        AsyncTask.execute(new StopRecordTask(DancerCameraActivity.this));
        mVideoView.pause();
        mVideoView.seekTo(0);
        // The guide is created lazily once. Its callbacks, onRepeatRecord and exitPage, come back
        // to this activity.
        if (tipHelper == null) {
            tipHelper = new GuideHelper(this);
            tipHelper.listener = this;
        }
        if (startPlayer != null && startPlayer.isPlaying()) {
            startPlayer.stop();
        }
        if (stopPlayer != null) {
            stopPlayer.release();
        }
        stopPlayer = MediaPlayer.create(this, R.raw.dancer_camera_tip3);
        stopPlayer.start();
        tipHelper.show();
    }

    /**
     * Brings back the pre-recording controls and the full-size preview, so another take can start.
     */
    public void showRecordedState() {
        AnimationHelper.resetView(iv_dancer_record);
        iv_dancer_record.setBackground(getDrawable(R.mipmap.bt_dancer_record));
        tv_effect_tip.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        fu_effect_recycler.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mGlSurfaceView.getLayoutParams();
        // -1 is MATCH_PARENT, which undoes the small size set when the countdown ends.
        mGlSurfaceView.getLayoutParams().width = -1;
        layoutParams.height = -1;
    }

    @Override
    public void onDestroy() {
        // Both prompt players are released here. bgmPlayer is not released in this method.
        AnimationHelper.clearAll();
        if (startPlayer != null) {
            startPlayer.release();
        }
        if (stopPlayer != null) {
            stopPlayer.release();
        }
        videoController.getListenVideoVodView().setProgressTimeListen(null);
        mVideoView.release();
        // Cancels any pending countdownTask, so it cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_dancer_record, R.id.iv_dancer_beauty, R.id.iv_dancer_prop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Nothing is running, so back leaves the screen. During a countdown, the overlay
                // is visible and the tap is ignored. During a recording, it stops.
                if (idle && countdownSeconds == 5) {
                    finish();
                } else if (fl_dance_countdown.getVisibility() == View.GONE) {
                    stopRecording();
                }
                break;
            case R.id.iv_dancer_beauty:
                filter.showBeautyPanel();
                break;
            case R.id.iv_dancer_prop:
                fu_effect_recycler.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_dancer_record:
                // A rapid second tap is ignored, so the countdown cannot start twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (idle && countdownSeconds == 5) {
                    tv_effect_tip.setVisibility(View.GONE);
                    iv_back.setVisibility(View.GONE);
                    fu_effect_recycler.setVisibility(View.GONE);
                    iv_dancer_record.setBackground(getDrawable(R.mipmap.bt_dancer_pause));
                    // Background music is stopped only before the first start prompt has ever been
                    // created.
                    if (startPlayer == null && bgmPlayer != null && bgmPlayer.isPlaying()) {
                        bgmPlayer.stop();
                    }
                    if (stopPlayer != null && stopPlayer.isPlaying()) {
                        stopPlayer.stop();
                    }
                    if (startPlayer != null) {
                        startPlayer.release();
                    }
                    startPlayer = MediaPlayer.create(this, R.raw.dancer_camera_tip);
                    startPlayer.start();
                    // Clears any leftover countdown runnable before posting a fresh one. Otherwise
                    // two countdowns could decrement the same counter.
                    handler.removeCallbacksAndMessages(null);
                    iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown5));
                    fl_dance_countdown.setVisibility(View.VISIBLE);
                    handler.post(countdownTask);
                    AnimationHelper.clearAll();
                    ((DancerPresenter) presenter).trackEvent("game_dance_start", "小小舞蹈家开始录制", null);
                    ((DancerPresenter) presenter).trackClassEvent(getIntent().getStringExtra("classid"),
                            "musicScoring", "小小舞蹈家开始录制");
                } else if (fl_dance_countdown.getVisibility() == View.GONE) {
                    stopRecording();
                    ((DancerPresenter) presenter).trackEvent("game_dance_stop", "小小舞蹈家停止录制", null);
                    ((DancerPresenter) presenter).trackClassEvent(getIntent().getStringExtra("classid"),
                            "musicScoring", "小小舞蹈家停止录制");
                }
                break;
        }
    }

    @Override
    public void onRepeatRecord() {
        showRecordedState();
        ((DancerPresenter) presenter).trackEvent("game_dance_repeat", "小小舞蹈家重新录制", null);
        ((DancerPresenter) presenter).trackClassEvent(getIntent().getStringExtra("classid"),
                "musicScoring", "小小舞蹈家重新录制");
    }


    @Override
    public void applyBeauty() {
        filter.apply();
    }

    @Override
    public void resetCamera() {
        filter.reset();
        filter.setPreviewEnabled(true);
    }

    @Override
    public void onViewSizeChanged(int width, int height) {
        this.filter.setViewSize(width, height);
    }

    // Called for each camera frame; filters it and forwards it to the recorder
    @Override
    public int onFrameAvailable(final byte[] data, final int texId, final int width,
                                final int height, final float[] texMatrix,
                                final float[] mvpMatrix, long timestampNanos) {
        int ret = 0;
        if (this.useGlPath) {
            // The GL path filters the texture. The CPU path filters the raw bytes. Either way, the
            // result is treated as a texture id and passed to sendFrame.
            ret = filter.filterFrame(data, texId, width, height);
        } else {
            ret = filter.filterFrameCpu(data, width, height);
        }
        float[] m = GlUtil.IDENTITY;
        String name = AudioConfig.defaultName;
        long timestamp = timestampNanos / 1000000;
        // Passes the identity matrix in place of the camera's texMatrix, because the filtered
        // output is already upright in texture space.
        sendFrame(ret, m, mvpMatrix);
        return ret;
    }

    @Override
    public void exitPage() {
        finish();
    }


    @Override
    public void onPause() {
        // Pausing the renderer stops GL callbacks until onResume resumes it.
        super.onPause();
        if (renderer != null) {
            renderer.pause();
        }
        if (bgmPlayer != null && bgmPlayer.isPlaying()) {
            bgmPlayer.stop();
        }
        // Stop the countdown or the running recording when leaving the screen
        if (fl_dance_countdown.getVisibility() != View.GONE || idle) {
            if (fl_dance_countdown.getVisibility() != View.VISIBLE) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            fl_dance_countdown.setVisibility(View.GONE);
            countdownSeconds = 5;
        }
        stopRecording();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any scroll still in progress on fl_main_scroll when the screen is no longer
        // visible.
        fl_main_scroll.stopScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (renderer != null) {
            renderer.resume();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back during a recording, with both the countdown and fl_main_scroll hidden, stops
            // the recording and consumes the key instead of closing the screen.
            if (fl_dance_countdown.getVisibility() == View.GONE && fl_main_scroll.getVisibility() == View.GONE) {
                stopRecording();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The video ending while a recording runs completes the take. The check on idle skips the
        // paused and rewound state that stopRecording leaves behind, and the check on videoFile
        // being non-null prevents a null path in the extras below.
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED && !idle && videoFile != null) {
            idle = true;
            AsyncTask.execute(new StopRecordTask(DancerCameraActivity.this));
            showRecordedState();
            ((DancerPresenter) presenter).trackEvent("game_dance_done", "小小舞蹈家完成录制", null);
            ((DancerPresenter) presenter).trackClassEvent(getIntent().getStringExtra("classid"),
                    "musicScoring", "小小舞蹈家完成录制");
            // The recorded file path and the lesson-related extras from the incoming intent are
            // forwarded to the done screen.
            startActivity(new Intent(this, DancerRecordDoneActivity.class)
                    .putExtra("videourl", videoFile.getPath())
                    .putExtra("classid", getIntent().getStringExtra("classid"))
                    .putExtra("practiceId", getIntent().getStringExtra("practiceId"))
                    .putExtra("text", getIntent().getStringExtra("text"))
                    .putExtra("lessonid", getIntent().getStringExtra("lessonid"))
                    .putExtra("imgurl", getIntent().getStringExtra("imgurl")));
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onItemClick(View view, Object t, int position) {
        // Position 0 gets the ic_dance_propf icon, and every other position gets ic_dance_prop.
        iv_dancer_prop.setBackground
                (getDrawable(position == 0 ? R.mipmap.ic_dance_propf : R.mipmap.ic_dance_prop));
        effectAdapter.selectedPosition = position;
        effectAdapter.notifyDataSetChanged();
        // The effect is looked up by position in the list for the effectType this screen was
        // opened with, the same list the adapter shows.
        filter.setEffect(EffectEnum.getEffectsByEffectType(effectType).get(position));
        ((DancerPresenter) presenter).trackEvent("game_dance_paster", "小小舞蹈家选择贴纸", null);
        ((DancerPresenter) presenter).trackClassEvent(getIntent().getStringExtra("classid"),
                "musicScoring", "小小舞蹈家选择贴纸");
    }

    @Override
    public void updateProgress(int progress, String bufferedPercentage, String duration) {
        // Only the integer progress is used. The buffered percentage and duration strings are
        // ignored.
        pb_progress.setProgress(progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

}
