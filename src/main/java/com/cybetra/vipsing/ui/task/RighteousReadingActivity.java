/*
 * Runs a pronunciation-reading lesson screen that steps through a list of items, each shown either
 * as a rounded image with audio or as a video. initData asks the presenter for the lesson's items,
 * onPronunciationsLoaded fills pronunciations, and showItem renders the item at currentIndex while
 * the up and next buttons move that index. Audio goes through the shared AudioPlayer singleton and
 * video through the bound VideoView, and most paths stop or release one before starting the other.
 * The ok button marks the lesson finished, shows the completion dialog and reports completion,
 * while leaving an unfinished first review asks for confirmation first.
 */
package com.cybetra.vipsing.ui.task;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.CoursePronunciationModel;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.widget.CornersRelativeLayout;

import app.util.StringUtils;
import app.media.AudioPlayer;
import app.presenter.RighteousReadingCallback;
import app.presenter.RighteousReadingCallback2;
import app.presenter.RighteousReadingPresenter;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.ui.dialog.CompleteExerciseDialog;
import app.ui.dialog.PreviewReviewDialog;
import app.ui.dialog.WindowFlagClearListener;
import transform.RoundCornerTransform;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RighteousReadingActivity extends BaseActivity implements AudioPlayer.PlayerListener, CompleteExerciseDialog.ExerciseListener, PreviewReviewDialog.PreviewReviewListener, VideoView.OnStateChangeListener, ValueAnimator.AnimatorUpdateListener, ListenVideoVodView.ProgressTimeListener {
    /**
     * Read from the intent in initView; lessonId selects the items to load, and both ids go into
     * the finish request.
     */
    public String classId;
    public String lessonId;
    @BindView(R.id.iv_goback)
    public ImageView iv_goback;
    @BindView(R.id.iv_righteousreading_img)
    public ImageView iv_righteousreading_img;
    @BindView(R.id.iv_righteousreading_up)
    public ImageView iv_righteousreading_up;
    @BindView(R.id.iv_righteousreading_next)
    public ImageView iv_righteousreading_next;
    @BindView(R.id.iv_righteousreading_ok)
    public TextView iv_righteousreading_ok;
    @BindView(R.id.iv_righteousreading_play)
    public ImageView iv_righteousreading_play;
    @BindView(R.id.iv_righteousreading_speaker)
    public LottieAnimationView iv_righteousreading_speaker;
    public CompleteExerciseDialog complateDialog;

    public ArrayList<CoursePronunciationModel> pronunciations;
    /**
     * Set only by the ok button; once true, the back key and back arrow close the screen without
     * the exit prompt.
     */
    public boolean finished;
    /**
     * Index into pronunciations of the item on screen; kept in range by disabling up at 0 and
     * swapping next for ok at the last index.
     */
    public int currentIndex;
    /**
     * Set in initData; the completion report sends the milliseconds elapsed since this moment.
     */
    public long startTime;
    @BindView(R.id.cr_video)
    public CornersRelativeLayout cr_video;
    @BindView(R.id.mVideoView)
    public VideoView mVideoView;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    @BindView(R.id.video_seekbar)
    public SeekBar video_seekbar;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_over_time)
    public TextView tv_over_time;
    @BindView(R.id.iv_view_control)
    public ImageView iv_view_control;
    @BindView(R.id.iv_video_back)
    public ImageView iv_video_back;
    @BindView(R.id.iv_video_enlarge)
    public ImageView iv_video_enlarge;
    /**
     * 0 until the first full buffer or any click. onProgress uses the 0 state to auto-play the
     * current item once, setting it to 2 while that auto-play is pending, and every click sets it
     * to 1, which cancels that pending auto-play.
     */
    public int playStatus;
    /**
     * From the intent, default true; together with finished being false it makes leaving show the
     * exit dialog.
     */
    public boolean firstReview;
    /**
     * Both course values come from the intent and are used only in the completion report.
     */
    public int courseType;
    public int courseStatus;
    public PreviewReviewDialog previewDialog;
    /**
     * Gates the play button: a press clears it until onFinish or a speaker press sets it again, so
     * repeated presses do not restart the item.
     */
    public boolean canPlay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_righteous_reading;
    }

    @Override
    public ApiRequester createPresenter() {
        return new RighteousReadingPresenter(this);
    }


    @Override
    public void initData() {
        RighteousReadingPresenter rPresenter = (RighteousReadingPresenter) presenter;
        String logid = PreferenceStore.getInstance().preferences.getString("loginid", "");
        rPresenter.value.showLoadingDialog();
        // Depends on lessonId having been read from the intent in initView; the response is
        // handled by RighteousReadingCallback.
        rPresenter.subscribe(rPresenter.api.getCoursePronunciation(logid, lessonId), new RighteousReadingCallback(rPresenter));
        startTime = System.currentTimeMillis();
        currentIndex = 0;
        finished = false;
        // Starts empty so a speaker press before the response arrives finds no items and does
        // nothing.
        pronunciations = new ArrayList<>();
        iv_righteousreading_ok.setVisibility(View.GONE);

        // Index 0 has no previous item, so up starts disabled with its inactive icon, and ok stays
        // hidden until the last item is reached.
        iv_righteousreading_up.setEnabled(false);
        iv_righteousreading_up.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_righteousreading_up));
    }


    @OnClick({R.id.iv_view_control, R.id.iv_video_back, R.id.iv_video_enlarge, R.id.iv_righteousreading_speaker, R.id.iv_righteousreading_up, R.id.iv_righteousreading_next, R.id.iv_righteousreading_ok, R.id.iv_goback, R.id.iv_righteousreading_play})
    public void onClickListen(View v) {
        // Any click stops the looping speaker animation on its last frame before the specific
        // action runs.
        iv_righteousreading_speaker.setProgress(1);
        iv_righteousreading_speaker.cancelAnimation();
        playStatus = 1;
        switch (v.getId()) {
            case R.id.iv_view_control:
                // Stopping the audio first keeps guide or item audio from playing over the video;
                // the icon then shows what the next press will do.
                AudioPlayer.InstanceHolder.instance.listener = this;
                AudioPlayer.InstanceHolder.instance.stop();
                if (mVideoView.isPlaying()) {
                    iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                    iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));

                }
                break;
            case R.id.iv_goback:
                // Only an unfinished first review gets the confirmation dialog; otherwise the
                // screen closes at once.
                if (!finished && firstReview) {
                    showExitDialog();
                } else {
                    finish();
                }
                break;
            case R.id.iv_righteousreading_ok:
                // Marking finished first means a back press while the completion dialog is up
                // closes without the exit prompt.
                finished = true;
                AudioPlayer.InstanceHolder.instance.listener = this;
                AudioPlayer.InstanceHolder.instance.stop();
                AudioPlayer.InstanceHolder.instance.listener = this;
                // The end sound plays through the shared player, whose listener is set to this
                // activity so its callbacks land here.
                AudioPlayer.InstanceHolder.instance.playResource(this, R.raw.righteous_reading_end, true);
                // The dialog is created once and reused on later presses.
                if (complateDialog == null) {
                    complateDialog = new CompleteExerciseDialog(this);
                }
                CompleteExerciseDialog exerciseDialog = complateDialog;
                // The dialog reports exit back here through onExercise, which closes the
                // activity.
                exerciseDialog.listener = this;
                // show the dialog without focus and keep the navigation bar hidden
                Window window = exerciseDialog.dialog.getWindow();
                if (window != null && window.getDecorView() != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    exerciseDialog.dialog.setOnShowListener(new WindowFlagClearListener(window));
                    window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> CompleteExerciseDialog.hideNavigation(window, visibility));
                    View decorView = exerciseDialog.dialog.getWindow().getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> exerciseDialog.hideSystemUi(window, visibility));
                }
                complateDialog.showDialog();

                RighteousReadingPresenter rPresenter = (RighteousReadingPresenter) presenter;
                String logid = PreferenceStore.getInstance().preferences.getString("loginid", "");

                rPresenter.value.showLoadingDialog();
                // Tells the server this class lesson is finished, showing the loading dialog while
                // the request runs.
                rPresenter.subscribe(rPresenter.api.finishProCourse(logid, classId, lessonId), new RighteousReadingCallback2(rPresenter));

                try {
                    JSONObject object = new JSONObject();
                    object.put("course_status", courseStatus);
                    object.put("course_type", courseType);
                    // Elapsed time in milliseconds; for example, finishing 90 seconds after
                    // initData sends 90000.
                    object.put("duration", System.currentTimeMillis() - startTime);
                    object.put("classId", classId);
                    String extra = object.toString();
                    rPresenter.submitReport("pronunciation_completed", "正音念读完成", extra);
                } catch (Exception e) {
                    // A JSON failure only skips the report; the dialog and the finish request have
                    // already been issued.
                    e.fillInStackTrace();
                }
                break;

            case R.id.iv_righteousreading_play:
                if (canPlay) {
                    canPlay = false;
                    iv_righteousreading_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_righteousreading_pause));
                    // Passes false so the image is not reloaded, and true so the item's own audio
                    // plays, or the video restarts for a video item.
                    showItem(false, true);
                }
                break;
            case R.id.iv_righteousreading_speaker:
                canPlay = true;
                // The speaker animation restarts and the play icon resets, since the guide audio
                // replaces whatever was playing.
                iv_righteousreading_speaker.setAnimation("speaker.json");
                iv_righteousreading_speaker.playAnimation();
                iv_righteousreading_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_righteousreading_play));
                // A press before loading completes, or with an empty result, has no item to voice.
                if (pronunciations == null || pronunciations.isEmpty()) {
                    break;
                }
                CoursePronunciationModel pronunciation = pronunciations.get(currentIndex);
                // Items with a guide voice play it; the first item without one plays the bundled
                // start sound, and later items without one play nothing, but showItem hides the
                // speaker for those.
                if (pronunciation.guideVoice.length() > 0) {
                    playAudio(pronunciation.guideVoice);
                } else {
                    if (currentIndex == 0) {
                        AudioPlayer.InstanceHolder.instance.listener = this;
                        AudioPlayer.InstanceHolder.instance.stop();
                        AudioPlayer.InstanceHolder.instance.listener = this;
                        AudioPlayer.InstanceHolder.instance.playResource(this, R.raw.righteous_reading_start, true);
                    }
                }
                break;
            case R.id.iv_righteousreading_up:
                // No lower bound check here: the button is disabled at index 0, so a press can
                // only come from index 1 or more.
                currentIndex--;
                showItem(true, true);
                if (currentIndex == 0) {
                    iv_righteousreading_up.setEnabled(false);
                    iv_righteousreading_up.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_righteousreading_up));
                } else {
                    iv_righteousreading_up.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_righteousreading_upl));
                }
                iv_righteousreading_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_righteousreading_pause));
                iv_righteousreading_ok.setVisibility(View.GONE);
                iv_righteousreading_next.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_righteousreading_next:
                // With 3 items, moving from 1 to 2 makes currentIndex equal size minus 1, so ok
                // appears and next hides, which stops further increments.
                currentIndex++;
                showItem(true, true);
                if (currentIndex > 0) {
                    iv_righteousreading_up.setEnabled(true);
                    iv_righteousreading_up.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_righteousreading_upl));
                }
                iv_righteousreading_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_righteousreading_pause));
                if (currentIndex == pronunciations.size() - 1) {
                    iv_righteousreading_ok.setVisibility(View.VISIBLE);
                    iv_righteousreading_next.setVisibility(View.GONE);
                } else {
                    iv_righteousreading_ok.setVisibility(View.GONE);
                    iv_righteousreading_next.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_video_enlarge:
                iv_video_back.setVisibility(View.VISIBLE);
                iv_video_enlarge.setVisibility(View.INVISIBLE);
                // Enlarging moves the video container from the rounded frame into the root layout;
                // restoreVideo reverses this.
                ScreenUtils.removeFromParent(rl_video);
                cl_parent.addView(rl_video);
                break;
            case R.id.iv_video_back:
                restoreVideo();
                break;

        }
    }

    /**
     * Puts the video container back into its rounded frame and swaps the back and enlarge buttons,
     * used by the back button and by the back key while enlarged.
     */
    public void restoreVideo() {
        iv_video_back.setVisibility(View.GONE);
        iv_video_enlarge.setVisibility(View.VISIBLE);
        ScreenUtils.removeFromParent(rl_video);
        cr_video.addView(rl_video);
    }

    /**
     * Reuses one dialog, fills its texts, stops audio so nothing plays behind it, and routes exit
     * or continue back to onExit and onContinue.
     */
    public void showExitDialog() {
        if (previewDialog == null) {
            previewDialog = new PreviewReviewDialog(this);
        }
        previewDialog.dialog.setTitle("提示");
        previewDialog.contentText.setText("本次预习还没有完成哦，是否确认退出？");
        previewDialog.exitText.setText("退出");
        previewDialog.cancelText.setText("取消");
        previewDialog.listener = this;
        previewDialog.setupWindow();
        AudioPlayer.InstanceHolder.instance.listener = this;
        AudioPlayer.InstanceHolder.instance.stop();
        previewDialog.showDialog();
    }


    @Override
    public void initView() {
        // Reapplies immersive full-screen flags whenever system UI visibility changes, so bars
        // revealed by a swipe get hidden again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener((visibility -> {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }));
        classId = getIntent().getStringExtra("classid");
        lessonId = getIntent().getStringExtra("lessonid");
        courseStatus = getIntent().getIntExtra("courseStatus",0);
        courseType = getIntent().getIntExtra("courseType",0);
        // The intent keys here must match those written by start, otherwise ids stay null and
        // numbers fall back to 0.
        firstReview = getIntent().getBooleanExtra("firstreview", true);
        tv_title.setText(StringUtils.newBuilder("正音念读-").append(getIntent().getStringExtra("classlessonName")).toString());
        // Resetting playStatus to 0 arms the one-time auto-play in onProgress, and canPlay starts
        // true so the first play press works.
        playStatus = 0;
        canPlay = true;
        video_seekbar.setOnSeekBarChangeListener(seekListener);

        // The controller's progress view reports time and buffer progress to this activity through
        // updateProgress and onProgress.
        VideoController videoController = new VideoController(this);
        videoController.init();
        videoController.getListenVideoVodView().setProgressTimeListen(this);
        mVideoView.setVideoController(videoController);
        mVideoView.setOnStateChangeListener(this);
        iv_righteousreading_speaker.setImageAssetsFolder("images");
        // The speaker loops forever until a click or onFinish cancels it on its last frame.
        iv_righteousreading_speaker.setRepeatCount(ValueAnimator.INFINITE);
        iv_righteousreading_speaker.addAnimatorUpdateListener(this);
        iv_righteousreading_speaker.setAnimation("speaker.json");
        iv_righteousreading_speaker.playAnimation();
    }


    @Override
    public void onStop() {
        // Pausing video and stopping audio on stop keeps playback from continuing while the screen
        // is hidden.
        if (mVideoView != null) {
            mVideoView.pause();
        }
        AudioPlayer.InstanceHolder.instance.listener = this;
        AudioPlayer.InstanceHolder.instance.stop();

        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        AudioPlayer.InstanceHolder.instance.listener = this;
        AudioPlayer.InstanceHolder.instance.stop();
        // The listener is cleared after stop so the singleton player no longer refers to this
        // destroyed activity.
        AudioPlayer.InstanceHolder.instance.listener = null;
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Resets the lesson state fields alongside releasing the players.
        currentIndex = 0;
        finished = false;
        playStatus = 0;
        super.onDestroy();
    }

    /**
     * Launches this screen with the lesson name, ids, course values and review flag under the keys
     * initView reads.
     */
    public static void start(Context context, String classlessonName, String lessonId, String classId, int courseType, int courseStatus,boolean firstReview) {
        context.startActivity(new Intent(context, RighteousReadingActivity.class)
                .putExtra("classlessonName", classlessonName)
                .putExtra("lessonid", lessonId)
                .putExtra("classid", classId)
                .putExtra("courseType", courseType)
                .putExtra("courseStatus", courseStatus)

                .putExtra("firstreview", firstReview));
    }

    /**
     * Appends the loaded items, sets the ok and next buttons for a one-item list, plays the first
     * item's guide voice or the start sound, and renders the item without playing its own audio.
     */
    public void onPronunciationsLoaded(List<CoursePronunciationModel> infos) {
        pronunciations.addAll(infos);
        // A single item gives size minus 1 equal to 0, so ok shows immediately; an empty list
        // gives minus 1, which never matches.
        if (currentIndex == pronunciations.size() - 1) {
            iv_righteousreading_ok.setVisibility(View.VISIBLE);
            iv_righteousreading_next.setVisibility(View.GONE);
        }
        if (pronunciations.size() > 0) {
            // The guide voice or start sound plays before showItem; for a video item showItem then
            // stops that audio and starts the video.
            if (currentIndex == 0 && pronunciations.get(0).guideVoice.length() > 0) {
                playAudio(pronunciations.get(0).guideVoice);
            } else {
                if (currentIndex == 0) {
                    AudioPlayer.InstanceHolder.instance.listener = this;
                    AudioPlayer.InstanceHolder.instance.stop();
                    AudioPlayer.InstanceHolder.instance.listener = this;
                    AudioPlayer.InstanceHolder.instance.playResource(this, R.raw.righteous_reading_start, true);
                }
            }
            // Loads the image but skips item audio, leaving it to the auto-play in onProgress or a
            // play press.
            showItem(true, false);
        }
    }

    /**
     * Renders the item at currentIndex: isUrl reloads the image and audio plays the item audio,
     * while a video item ignores both flags and always restarts the video.
     */
    public void showItem(boolean isUrl, boolean audio) {
        if (pronunciations == null || cr_video == null) {
            return;
        }
        // Requires a non-empty list and an index in range; callers reach here only after items
        // have loaded.
        CoursePronunciationModel pronunciation = pronunciations.get(currentIndex);
        if (pronunciation.type == 2) {
            cr_video.setVisibility(View.VISIBLE);
            iv_righteousreading_img.setVisibility(View.GONE);
            iv_righteousreading_play.setVisibility(View.INVISIBLE);
        } else {
            cr_video.setVisibility(View.GONE);
            iv_righteousreading_img.setVisibility(View.VISIBLE);
            iv_righteousreading_play.setVisibility(View.VISIBLE);
        }
        if (!isFinishing()){
            // The speaker stays visible on the first item even without a guide voice, because a
            // press there falls back to the start sound.
            if (pronunciation.guideVoice.length() > 0 || currentIndex == 0) {
                iv_righteousreading_speaker.setVisibility(View.VISIBLE);
            } else {
                iv_righteousreading_speaker.setVisibility(View.GONE);
            }
        }

        if (pronunciation.type == 2) {
            String videoUrl = pronunciation.videoUrl;
            AudioPlayer.InstanceHolder.instance.listener = this;
            AudioPlayer.InstanceHolder.instance.stop();
            if (mVideoView != null) {
                // The previous video is released before setting the new URL so a fresh player
                // starts; the cover image shows until onPlayStateChanged sees playing.
                mVideoView.release();
            }
            mVideoView.setUrl(videoUrl);
            loadFileImage(iv_video_pic, videoUrl, true);
            mVideoView.start();
        } else {
            // Image loading is skipped when only the audio needs replaying, which avoids a visible
            // reload of the same picture.
            if (isUrl) {
                Glide.with(this).load(pronunciation.imageUrl)
                        .apply(StringUtils.newRequestOptions().format(DecodeFormat.PREFER_RGB_565)
                                .transform(new RoundCornerTransform(this, -1, ScreenUtils.dpToPx(26.0F))))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(iv_righteousreading_img);
            }
            if (audio) {
                playAudio(pronunciation.audioUrl);
            }
        }
    }

    /**
     * Pauses and releases any video, then stops the shared audio before starting the URL, so one
     * source plays at a time.
     */
    public void playAudio(String url) {
        if (mVideoView != null) {
            mVideoView.pause();
            mVideoView.release();
        }
        AudioPlayer.InstanceHolder.instance.listener = this;
        AudioPlayer.InstanceHolder.instance.stop();
        AudioPlayer.InstanceHolder.instance.listener = this;
        AudioPlayer.InstanceHolder.instance.playUrlAsync(url, true, true);
    }

    @Override
    public void onExercise() {
        finish();
    }

    /**
     * Confirming exit closes the dialog and the screen; onContinue only closes the dialog and
     * leaves the lesson open.
     */
    @Override
    public void onExit() {
        previewDialog.dismissDialog();
        finish();
    }

    @Override
    public void onContinue() {
        previewDialog.dismissDialog();
    }


    @Override
    public void onCompletion2(int playmode) {

    }

    @Override
    public void onPrepared2(int playmode) {

    }

    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Seeks to the same fraction of the video as the thumb; duration 60000 ms at progress
            // 25 of 100 gives 15000 ms.
            int duration = (int) (mVideoView.getDuration() * seekBar.getProgress() / seekBar.getMax());
            mVideoView.seekTo(duration);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int duration = (int) (mVideoView.getDuration() * seekBar.getProgress() / seekBar.getMax());
            mVideoView.seekTo(duration);
        }
    };

    /**
     * Back first shrinks an enlarged video, then asks for confirmation on an unfinished first
     * review, and otherwise uses the default handling.
     */
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            if (iv_video_back.getVisibility() == View.VISIBLE) {
                restoreVideo();
                return true;
            } else {
                if (!finished && firstReview) {
                    showExitDialog();
                    return true;
                } else {
                    return super.onKeyDown(KeyCode, event);
                }
            }
        } else {
            return super.onKeyDown(KeyCode, event);
        }

    }

    @Override
    public void onStateChanged(int state) {

    }

    /**
     * Keeps the video control icon in step with the player, and hides the cover picture once
     * playback actually starts.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // paused or playback completed
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_PAUSED:
                iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
                break;
            // playing
            case VideoView.STATE_PLAYING:
                iv_video_pic.setVisibility(View.GONE);
                iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));
                break;
        }


    }

    @Override
    public void onPlayerStateChanged(int playState) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

    /**
     * Mirrors the controller's progress and time strings into the seek bar and labels, skipped
     * once the screen is closing.
     */
    @Override
    public void updateProgress(int progress, String overTime, String startTime) {
        if (isFinishing()) {
            return;
        }
        video_seekbar.setProgress(progress);
        tv_start_time.setText(startTime);
        tv_over_time.setText(overTime);
    }

    @Override
    public void onProgress(int progress, int bufferPercentage) {
        if (isFinishing()) {
            return;
        }
        // The first time buffering reaches 100% with no interaction yet, the current item
        // auto-plays after 1.5 s. playStatus is set to 2 immediately so this fires once, and the
        // task runs only if no click has since set it to 1. The delayed task also checks
        // isFinishing because it may run after the screen closes.
        if (bufferPercentage == 100 && playStatus == 0) {
            playStatus = 2;
            iv_righteousreading_play.postDelayed(() -> {
                if (isFinishing() || playStatus != 2) {
                    return;
                }
                showItem(false, true);
                iv_righteousreading_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_righteousreading_pause));

            }, 1500);
        }

    }

    /**
     * Runs when the shared audio finishes: the speaker stops, the play icon returns, and canPlay
     * lets the play button replay the item.
     */
    @Override
    public void onFinish() {
        iv_righteousreading_speaker.setProgress(1);
        iv_righteousreading_speaker.cancelAnimation();
        iv_righteousreading_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_righteousreading_play));
        canPlay = true;
    }

}
