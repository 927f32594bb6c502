/*
 * Runs a dance-recording screen: camera frames are filtered by a CameraFrameFilter and drawn in a
 * GLSurfaceView while a reference video plays in a VideoView. Pressing record starts a five-step
 * countdown run by a Handler. When the countdown runs out, the preview shrinks, isIdle turns
 * false, a CountdownCallback task starts on a background thread and the video begins. Frames reach
 * processFrame, are filtered and passed under frameLock to the GlFrameProcessor, which the GL
 * event listener attaches only while recording. A recording ends when the video reaches play state
 * 5, which opens the done screen, or when the user stops, backs out or the activity pauses; every
 * path runs CopyFileTask and sets isIdle back to true.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.animation.ValueAnimator;
import android.content.Context;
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

import app.util.StringUtils;
import lib.app.core.record.CameraView;
import lib.app.core.record.DancerEngine;
import lib.app.core.record.GlEvent;
import lib.app.core.record.GlFrameProcessor;
import lib.app.core.record.GlLifecycle;
import lib.app.core.record.GlRenderer;
import lib.app.core.record.TextureHelper;
import app.rx.ApiRequester;
import app.presenter.DancerPresenter;
import app.presenter.RecordCallback;
import app.presenter.StopRecordTask;
import app.presenter.StartTask;
import app.presenter.ProgressUpdateListener;
import app.media.AnimationHelper;
import app.media.ClickUtils;
import app.media.AppLog;
import app.ui.dialog.GuideHelper;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;
import lib.beauty.CameraFrameFilter;
import lib.beauty.audio.AudioConfig;
import lib.beauty.effect.Effect;
import lib.beauty.render.gl.GlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Serves as the CameraView for DancerPresenter and as the listener for filter frames and state,
 * effect-list clicks, video progress, player state and the guide dialog, so most public methods
 * here are callbacks driven by those collaborators.
 */
public class KaraokeDancerCameraActivity extends BaseActivity implements CameraView, CameraFrameFilter.FrameListener, CameraFrameFilter.StateListener, RecyclerAdapter.OnItemClickListener, ListenVideoVodView.ProgressTimeListener, VideoView.OnStateChangeListener, GuideHelper.Callback {
    /**
     * Starts true, becomes false when the countdown finishes and true again when a recording stops
     * or completes; volatile because a runnable queued on the GL thread reads it.
     */
    public volatile boolean isIdle = true;
    /**
     * Not assigned anywhere in this class; onPlayStateChanged opens the done screen only when it
     * is non-null.
     */
    public File recordFile;
    //滤镜相关业务
    public CameraFrameFilter frameFilter;
    /**
     * Holds the texture created by TextureHelper.createTexture(1) in initViews and is given to the
     * filter as its textureId.
     */
    public int cameraId;
    public GlLifecycle glRenderer;
    /**
     * Null until the listener receives a GlFrameProcessor start event during a recording; it is
     * written on the GL thread and read in renderFrame, both under frameLock.
     */
    public GlFrameProcessor glFrameProcessor;
    public DancerEngine dancerEngine;
    /**
     * Guards glFrameProcessor between the queued GL runnable that sets it and renderFrame that
     * uses it.
     */
    public final Object frameLock = new Object();
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.gl_surface)
    public GLSurfaceView mGlSurfaceView;
    @BindView(R.id.fu_effect_recycler)
    public RecyclerView fu_effect_recycler;
    @BindView(R.id.player_video)
    public VideoView mVideoView;
    public MediaPlayer musicPlayer;
    public int effectType;
    @BindView(R.id.iv_dancer_record)
    public ImageView iv_dancer_record;
    @BindView(R.id.pb_progress)
    public ProgressBar pb_progress;
    @BindView(R.id.pb_down_progress)
    public ProgressBar pb_down_progress;
    public GuideHelper guideHelper;
    @BindView(R.id.iv_dance_countdown)
    public ImageView iv_dance_countdown;
    @BindView(R.id.fl_dance_countdown)
    public FrameLayout fl_dance_countdown;
    /**
     * Created during construction on the main thread, so countdownTask runs on the UI thread;
     * removeCallbacksAndMessages(null) cancels a running countdown.
     */
    public Handler handler = new Handler();
    //秒数,控制读秒
    public int countdownValue = 5;
    /**
     * Ticks once per second. The switch has no case for 5, so the first tick keeps the image that
     * onClick set and only decrements; ticks then show 4 through 0, and the seventh tick, about
     * six seconds after posting, starts the recording.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Reached on the tick after the one that showed 0. The task restores the counter,
            // leaves idle and shrinks the preview to 180x101dp; restoreLayout later undoes that
            // size.
            if (countdownValue < 0) {
                countdownValue = 5;
                isIdle = false;
                mGlSurfaceView.getLayoutParams().width = dimenPx(R.dimen.dimen_180dp);
                mGlSurfaceView.getLayoutParams().height = dimenPx(R.dimen.dimen_101dp);
                // Inside the anonymous class, this is the countdown runnable itself, not the
                // activity; AsyncTask.execute runs the task on the serial background executor.
                AsyncTask.execute(new StartTask(KaraokeDancerCameraActivity.this));
                // State 5 is the same state that onPlayStateChanged uses to finish a recording; in
                // it the video is replayed from the start, and in any other state start() is
                // called.
                if (mVideoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                    mVideoView.replay(true);
                } else {
                    mVideoView.start();
                }
                fl_dance_countdown.setVisibility(View.GONE);
                return;
            }
            // Only values 0 to 4 change the image; each value stays on screen for the one-second
            // delay.
            switch (countdownValue) {
                case 0:
                    iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown0));
                    break;
                case 1:
                    iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown1));
                    break;
                case 2:
                    iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown2));
                    break;
                case 3:
                    iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown3));
                    break;
                case 4:
                    iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown4));
                    break;
            }
            countdownValue--;
            // Reschedules itself; the chain stops only through the early return above or when the
            // handler's callbacks are removed.
            handler.postDelayed(this, 1000);
        }
    };
    @BindView(R.id.tv_effect_tip)
    public TextView tv_effect_tip;
    @BindView(R.id.iv_back)
    public View iv_back;
    /**
     * Counted down in onEventEnd and not created in this class, so it must be set before any GL
     * event ends.
     */
    public CountDownLatch frameLatch;
    @BindView(R.id.cl_dancercamrea)
    public ConstraintLayout cl_dancercamrea;
    @BindView(R.id.fl_main_scroll)
    public SrcScrollFrameLayout fl_main_scroll;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.iv_dancer_beauty)
    public View iv_dancer_beauty;
    @BindView(R.id.iv_dancer_prop)
    public ImageView iv_dancer_prop;
    @BindView(R.id.dancer_beauty)
    public TextView dancer_beauty;
    public EffectAdapter effectAdapter;
    @BindView(R.id.dancer_prop)
    public TextView dancer_prop;
    public MediaPlayer countdownPlayer;
    public MediaPlayer tipPlayer;
    public ValueAnimator countdownAnimator;
    public VideoController videoController;

    public boolean showTitleBar() {
        return false;
    }

    public boolean supportsFullScreen() {
        return true;
    }

    public boolean isKeepScreenOn() {
        return false;
    }

    /**
     * Forwards start events from a GlFrameProcessor to the GL thread, where the processor gets the
     * current EGL context and becomes the render target; end events may start the processor.
     */
    public final GlEvent.Listener glEventListener = new GlEvent.Listener() {
        // Wall-clock time in ms of the latest start event; onEventEnd compares against it and
        // zeroes it once the processor is started.
        public long lastTime;

        @Override
        public void onEventStart(GlEvent event) {
            if (event instanceof GlFrameProcessor) {
                // queueEvent runs on the GL thread, so EGL14.eglGetCurrentContext returns the
                // renderer's own context for the processor to share.
                mGlSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        // Ignored while idle, so an event that arrives after a stop does not
                        // reattach a processor.
                        if (isIdle) {
                            return;
                        }
                        GlFrameProcessor glFrame = (GlFrameProcessor) event;
                        glFrame.setEglContext(EGL14.eglGetCurrentContext());
                        synchronized (frameLock) {
                            glFrameProcessor = glFrame;
                        }
                    }
                });
            }
            lastTime = System.currentTimeMillis();
        }

        @Override
        public void onEventEnd(GlEvent event) {
            // Every end event decrements the latch. When the count reaches zero, the processor
            // starts only if more than 1000 ms passed since the last start: a start at 10000 and
            // an end at 10800 gives 800, so nothing starts. After lastTime is zeroed, the
            // difference is the full clock value and the check passes.
            frameLatch.countDown();
            if (frameLatch.getCount() == 0) {
                if (System.currentTimeMillis() - lastTime > 1000) {
                    lastTime = 0;
                    glFrameProcessor.start();
                }
            }
        }
    };

    @Override
    public void initData() {
        // Looks in the app's external Movies directory for a local copy of the video, named from
        // the presenter's filePrefix and a key derived from the URL.
        String videourl = getIntent().getStringExtra("videourl");
        String unique = StringUtils.toFileName(videourl);
        DancerPresenter dancerPresenter = (DancerPresenter) presenter;
        File externalFilesDir = dancerPresenter.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        // The name is filePrefix + unique + ".mp4", so the same URL always maps to the same file.
        File file = new File(externalFilesDir + File.separator + dancerPresenter.filePrefix + unique + ".mp4");
        // a non-empty local copy means the video was downloaded before
        boolean downloaded = file.exists() && file.length() > 0;
        if (downloaded) {
            dancerPresenter.videoPath = file.getPath();
        }
        if (downloaded) {
            // A cached file fills the progress animation from 0 to 100 over 1.5 s; for a download
            // it runs to 90 over 8 s while the request proceeds.
            startProgress(1500, 0, 100);
        } else {
            startProgress(8000, 0, 90);
            AppLog.logInfo(videourl);
            // The download goes through the presenter's apiService with a RecordCallback that
            // holds the presenter and the cache key.
            dancerPresenter.apiService.downloadVideo(videourl).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RecordCallback(dancerPresenter, unique));
        }
        AnimationHelper.resetView(iv_dancer_record);
    }

    @Override
    public void initView() {
        initWindow();
        // setEGLContextClientVersion must come before setRenderer, and setRenderMode after it, or
        // GLSurfaceView throws.
        mGlSurfaceView = findViewById(R.id.gl_surface);
        // 设置预览 View 的 OpenGL ES 版本
        mGlSurfaceView.setEGLContextClientVersion(GlUtil.getGlVersion(this));
        glRenderer = new GlRenderer(this, mGlSurfaceView, this);
        cameraId = TextureHelper.createTexture(1);
        Intent intent = getIntent();
        effectType = intent.getIntExtra("effecttype", 1);
        // Only effect type 9 registers an AudioObserver on the activity lifecycle.
        if (effectType == 9) {
            //添加音频监听
            AudioObserver audioObserver = new AudioObserver(this);
            getLifecycle().addObserver(audioObserver);
        }
        ArrayList<Effect> effects = EffectEnum.getEffectsByEffectType(effectType);
        // Effect type 3 turns mirroring off and horizontal flip on; type 5 keeps mirroring and
        // adds a horizontal flip; type 6 keeps mirroring and adds only a vertical flip.
        boolean frontCamera = effectType == 3;
        boolean flipHorizontal = effectType == 5;
        boolean flipVertical = effectType == 6;
        Context applicationContext = getApplicationContext();
        // The first effect is preselected only when the list has more than one entry; with one or
        // none, the filter starts with no effect.
        Effect defaultEffect = effects.size() > 1 ? effects.get(0) : null;
        // effect renderer configuration
        CameraFrameFilter filter = new CameraFrameFilter(applicationContext, false, null);
        filter.filterType = 4;
        filter.encoderType = 1;
        filter.outputRatio = 1;
        filter.rotation = 0;
        filter.textureId = cameraId;
        filter.secondaryTextureId = -1;
        filter.effect = defaultEffect;
        filter.mirror = !frontCamera;
        filter.beauty = false;
        filter.effectBgmAudio = false;
        filter.effectAudio = false;
        filter.needsAudio = false;
        filter.beautyLevel = 1;
        filter.listener = null;
        filter.callback = this;
        filter.errorCallback = null;
        filter.stateListener = this;
        filter.flipVertical = flipVertical;
        filter.flipHorizontal = frontCamera || flipHorizontal;
        frameFilter = filter;
        // setRenderer starts the GL thread; WHEN_DIRTY then draws only on explicit render
        // requests.
        mGlSurfaceView.setRenderer(glRenderer);
        // 设置渲染模式, GLSurfaceView.RENDERMODE_CONTINUOUSLY: 自动刷新, GLSurfaceView.RENDERMODE_WHEN_DIRTY: 手动刷新
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        videoController = new VideoController(this);
        videoController.init();
        videoController.getListenVideoVodView().setProgressTimeListen(this);
        // The controller's ListenVideoVodView reports playback progress to onProgress, and
        // ExoPlayer backs the VideoView.
        mVideoView.setVideoController(videoController);
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setOnStateChangeListener(this);
        fu_effect_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fu_effect_recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ((SimpleItemAnimator) fu_effect_recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        ArrayList<Effect> effectsByEffectType = EffectEnum.getEffectsByEffectType(effectType);
        effectAdapter = new EffectAdapter(this, effectsByEffectType);
        effectAdapter.itemClickListener = this;
        fu_effect_recycler.setAdapter(effectAdapter);
    }

    @Override
    public ApiRequester createPresenter() {
        return new DancerPresenter(this);
    }

    /**
     * Stops a recording. isIdle is set first so the GL listener ignores later start events; then
     * the file copy runs, the video is rewound and the guide is shown with a voice tip. The guide
     * helper is created once and reused.
     */
    public void resetRecording() {
        AppLog.logDebug("DancerCameraFilePath", "copyFilePath:" + "-----------------=====================--------=========");
        isIdle = true;
        AsyncTask.execute(new StopRecordTask(this));
        mVideoView.pause();
        mVideoView.seekTo(0);
        if (guideHelper == null) {
            guideHelper = new GuideHelper(this);
            guideHelper.listener = this;
        }
        // Silences the countdown voice if it is still playing when the user stops.
        if (countdownPlayer != null && countdownPlayer.isPlaying()) {
            countdownPlayer.stop();
        }
        // Plays the tip sound and then shows the guide.
        if (tipPlayer != null) {
            tipPlayer.release();
        }
        tipPlayer = MediaPlayer.create(this, R.raw.dancer_camera_tip3);
        tipPlayer.start();
        guideHelper.show();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Play state 5, during a recording with an output file, ends the take normally. The same
        // copy as resetRecording runs, the layout is restored, and the done screen receives the
        // recorded path along with the incoming musicbookId, entryType, text and imgurl extras.
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED && !isIdle && recordFile != null) {
            AppLog.logDebug("DancerCameraFilePath", "copyFilePath:" + "-----------------=====================--------=========");
            isIdle = true;
            AsyncTask.execute(new StopRecordTask(this));
            restoreLayout();
            ((DancerPresenter) presenter).track("game_dance_done", "小小舞蹈家完成录制", null);
            ((DancerPresenter) presenter).trackMusic(getIntent().getStringExtra("musicbookId"), "musicScoring", "小小舞蹈家完成录制");
            startActivity(new Intent(this, KaraokeDancerRecordDoneActivity.class)
                    .putExtra("videourl", recordFile.getPath())
                    .putExtra("musicbookId", getIntent().getStringExtra("musicbookId"))
                    .putExtra("entryType", getIntent().getIntExtra("entryType", 0))
                    .putExtra("text", getIntent().getStringExtra("text"))
                    .putExtra("imgurl", getIntent().getStringExtra("imgurl")));
        }
    }

    /**
     * Undoes the recording layout: it brings back the record button image and the hidden controls,
     * and returns the preview from the countdown's 180x101dp size to full size.
     */
    public void restoreLayout() {
        AnimationHelper.resetView(iv_dancer_record);
        iv_dancer_record.setBackground(getDrawable(R.mipmap.bt_dancer_record));
        tv_effect_tip.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        fu_effect_recycler.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mGlSurfaceView.getLayoutParams();
        mGlSurfaceView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        iv_dancer_prop.setBackground(getDrawable(position == 0 ? R.mipmap.ic_dance_propf : R.mipmap.ic_dance_prop));
        effectAdapter.selectedPosition = position;
        effectAdapter.notifyDataSetChanged();
        Effect effectItem = EffectEnum.getEffectsByEffectType(effectType).get(position);
        frameFilter.setEffect(effectItem);
        ((DancerPresenter) presenter).track("game_dance_paster", "小小舞蹈家选择贴纸", null);
        ((DancerPresenter) presenter).trackMusic(getIntent().getStringExtra("musicbookId"), "musicScoring", "小小舞蹈家选择贴纸");
    }

    /**
     * Video playback progress drives pb_progress; the time strings are not used.
     */
    @Override
    public void updateProgress(int progress, String currPos, String duration) {
        pb_progress.setProgress(progress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dancercamera;
    }

    @Override
    public void applyBeauty() {
        frameFilter.toggleBeauty();
    }

    @Override
    public void exitPage() {
        finish();
    }

    /**
     * Animates an int from start to end over len ms on a decelerating curve and reports each value
     * to a ProgressListener; a len of 0 means 30000 ms. The animator is created once and reused
     * across calls.
     */
    public void startProgress(int len, int start, int end) {
        if (countdownAnimator == null) {
            countdownAnimator = new ValueAnimator();
        }
        len = len == 0 ? 30000 : len;
        countdownAnimator.setDuration(len);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        countdownAnimator.setInterpolator(interpolator);
        countdownAnimator.setIntValues(start, end);
        countdownAnimator.addUpdateListener(new ProgressUpdateListener(this));
        countdownAnimator.start();
    }

    @OnClick({R.id.iv_back, R.id.iv_dancer_record, R.id.iv_dancer_beauty, R.id.iv_dancer_prop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dancer_record:
                // Repeated taps within ClickUtils' interval are ignored.
                if (ClickUtils.isFastClick())
                    return;
                // A new take needs both idle and no active countdown (countdownValue 5). Otherwise
                // the tap means stop, which only takes effect once the countdown overlay is gone,
                // so taps during the countdown do nothing.
                if (isIdle && countdownValue == 5) {
                    //执行录制操作
                    tv_effect_tip.setVisibility(View.GONE);
                    iv_back.setVisibility(View.GONE);
                    fu_effect_recycler.setVisibility(View.GONE);
                    iv_dancer_record.setBackground(getDrawable(R.mipmap.bt_dancer_pause));
                    // The music player is checked only before the first countdown, while
                    // countdownPlayer is still null.
                    if (countdownPlayer == null) {
                        if (musicPlayer != null && musicPlayer.isPlaying()) {
                            musicPlayer.stop();
                        }
                    }
                    if (tipPlayer != null) {
                        if (tipPlayer.isPlaying()) {
                            tipPlayer.stop();
                        }
                    }
                    if (countdownPlayer != null) {
                        countdownPlayer.release();
                    }
                    countdownPlayer = MediaPlayer.create(this, R.raw.dancer_camera_tip);
                    countdownPlayer.start();
                    // Any pending tick is cleared before posting, so only one countdown chain runs
                    // at a time.
                    handler.removeCallbacksAndMessages(null);
                    iv_dance_countdown.setBackground(getDrawable(R.mipmap.iv_dance_countdown5));
                    fl_dance_countdown.setVisibility(View.VISIBLE);
                    handler.post(countdownTask);
                    AnimationHelper.reset();
                    ((DancerPresenter) presenter).track("game_dance_start", "小小舞蹈家开始录制", null);
                    ((DancerPresenter) presenter).trackMusic(getIntent().getStringExtra("musicbookId"), "musicScoring", "小小舞蹈家开始录制");
                } else {
                    if (fl_dance_countdown.getVisibility() == View.GONE) {
                        //重新绘制界面，停止录制操作
                        resetRecording();
                        ((DancerPresenter) presenter).track("game_dance_stop", "小小舞蹈家停止录制", null);
                        ((DancerPresenter) presenter).trackMusic(getIntent().getStringExtra("musicbookId"), "musicScoring", "小小舞蹈家停止录制");
                    }
                }
                break;
            case R.id.iv_dancer_prop:
                fu_effect_recycler.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_dancer_beauty:
                frameFilter.showBeauty();
                break;
            case R.id.iv_back:
                // When nothing is running, back leaves the screen; during a recording it stops the
                // take instead, and during the countdown it is ignored.
                if (isIdle && countdownValue == 5) {
                    finish();
                } else {
                    if (fl_dance_countdown.getVisibility() == View.GONE) {
                        resetRecording();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the voice players, detaches the progress listener and releases the video before
        // the base class tears down.
        AnimationHelper.reset();
        if (countdownPlayer != null) {
            countdownPlayer.release();
        }
        if (tipPlayer != null) {
            tipPlayer.release();
        }
        videoController.getListenVideoVodView().setProgressTimeListen(null);
        mVideoView.release();
        // Drops pending countdown ticks so none run after the views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed to stop recording only when neither the countdown overlay nor
        // fl_main_scroll is visible; otherwise the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && fl_dance_countdown.getVisibility() == View.GONE && fl_main_scroll.getVisibility() == View.GONE) {
            //重绘界面、停止录制
            resetRecording();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (glRenderer != null) {
            // 通知渲染线程暂停
            glRenderer.pause();
        }
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
        // A hidden overlay together with a non-idle state means a recording is under way.
        if (fl_dance_countdown.getVisibility() == View.GONE && !isIdle) {
            resetRecording();
        } else if (fl_dance_countdown.getVisibility() ==  View.VISIBLE){
            handler.removeCallbacksAndMessages(null);
            fl_dance_countdown.setVisibility(View.GONE);
            countdownValue = 5;
            resetRecording();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (glRenderer != null) {
            // 通知渲染线程继续
            glRenderer.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Scrolls fl_main_scroll back to its start whenever the screen is no longer visible.
        fl_main_scroll.resetScroll();
    }

    @Override
    public void onRepeatRecord() {
        // Called back by the guide to return the screen to its pre-recording layout for another
        // take.
        restoreLayout();
        ((DancerPresenter) presenter).track("game_dance_repeat", "小小舞蹈家重新录制", null);
        ((DancerPresenter) presenter).trackMusic(getIntent().getStringExtra("musicbookId"), "musicScoring", "小小舞蹈家重新录制");
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onBufferChange(int buffer) {

    }

    @Override
    public void onRecordStart() {
        frameFilter.reset();
        frameFilter.setRecording(true);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    @Override
    public void onFrameSize(int width, int height) {
        // Passes the camera frame size to the filter.
        frameFilter.setSize(width, height);
    }

    @Override
    public int processFrame(byte[] data, int cameraId, int degree, int frontCamera, float[] transform, float[] bgmMatrix, long time) {
        int textureId = useFastPath
                ? frameFilter.filterFrame(data, cameraId, degree, frontCamera)
                : frameFilter.filterFrameSimple(data, degree, frontCamera);
        float[] matrix = GlUtil.identityMatrix;
        String filePath = AudioConfig.defaultName;
        long timeMS = time / 1000000;
        renderFrame(textureId, matrix, bgmMatrix);
        return textureId;
    }

    /**
     * Volatile so that another thread can switch between filterFrame and filterFrameSimple for the
     * next frame.
     */
    public volatile boolean useFastPath = true;

    /**
     * Copies the matrix before rotating so the shared GlUtil.identityMatrix stays unchanged.
     * Rotating 180° about z negates x and y: the identity becomes diag(-1, -1, 1, 1), which turns
     * the picture upside down and mirrors it.
     */
    public void renderFrame(final int textureId, final float[] transform, final float[] transformBgm) {
        synchronized (frameLock) {
            // Frames are dropped until a processor is attached during a recording.
            if (glFrameProcessor == null) {
                return;
            }
            float[] scaleTransform = new float[transform.length];
            System.arraycopy(transform, 0, scaleTransform, 0, transform.length);
            Matrix.rotateM(scaleTransform, 0, 180f, 0f, 0f, 1f);
            glFrameProcessor.render(textureId, transformBgm, scaleTransform);
        }
    }
}
