/*
 * Runs one course review as a sequence of steps, each holding items that are pictures, pictures
 * with voice, songs with lyrics or videos, and gates the next button until the current item has
 * been watched or heard far enough. initData requests the step list, checking a step's radio
 * button requests that step's items, and goToNextStep / showPreviousStep move currentIndex through
 * those items, tearing down whatever was playing before showing the next one. Progress callbacks
 * from the video view, the shared AudioPlayer and the presenter's music player record finished
 * items in completedReviewIds and call refreshNextButton, which sets submitMode and the button
 * image. The last item of the last step submits the step, finishes the review, plays a done
 * animation and sound and reports the elapsed time. The activity also keeps a local camera preview
 * through RtcManager and releases all players and leaves the RTC room in onDestroy.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.rx.ApiRequester;
import app.homepage.callback.BlurCoverListener;
import app.media.AppLog;
import app.media.AudioPlayer;
import app.media.DateUtils;
import app.media.MediaPlayerHolder;
import app.media.PlayerCompletionListener;
import app.common.core.prefs.PreferenceStore;
import app.presenter.CourseReviewDetailsCallback;
import app.presenter.CourseReviewPlayer;
import app.presenter.CourseReviewStepsCallback;
import app.presenter.ReviewDetailsObserver;
import app.common.core.board.RtcManager;
import app.ui.dialog.PreviewReviewDialog;
import transform.DpRoundCornerTransform;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;

import app.media.ClickUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DecodeFormat;
import xyz.doikki.videoplayer.player.VideoView;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.adapter.ReviewPicAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ReviewDetails;
import com.cybetra.vipsing.modle.ReviewSteps;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.widget.ReviewRadioButton;
import com.cybetra.vipsing.widget.lrc.impl.LrcView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import org.json.JSONObject;

public class CourseReviewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PreviewReviewDialog.PreviewReviewListener, AudioPlayer.PlayerListener, ListenVideoVodView.ProgressTimeListener, VideoView.OnStateChangeListener, View.OnLongClickListener, ReviewRadioButton.OnNextListener, RecyclerAdapter.OnItemClickListener {
    /**
     * Class id from the "classid" extra; sent in the exit and completion reports.
     */
    public String classId;
    /**
     * Dialog served by previewListener; its continue path resumes at reviewIndex and its exit path
     * goes back to the first step.
     */
    public PreviewReviewDialog confirmDialog;
    public int courseStatus;
    public int courseType;
    /**
     * Position of the shown item inside reviewDetails for the checked step; onCheckedChanged
     * resets it to 0 and the page label shows it plus one.
     */
    public int currentIndex;
    /**
     * Player for the completion sound, created on the finishing branch of goToNextStep and
     * released in onDestroy.
     */
    public MediaPlayer doneSound;
    /**
     * From the "firstreview" extra (default true). When false, every item counts as unlocked in
     * refreshNextButton and back exits without the confirm dialog.
     */
    public boolean firstReview;
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    @BindView(R.id.fl_camera)
    public FrameLayout fl_camera;
    @BindView(R.id.iv_done_animation)
    public ImageView iv_done_animation;
    @BindView(R.id.iv_music_control)
    public ImageView iv_music_control;
    @BindView(R.id.iv_music_cover)
    public ImageView iv_music_cover;
    @BindView(R.id.iv_music_enlarge)
    public ImageView iv_music_enlarge;
    @BindView(R.id.iv_review_last)
    public ImageView iv_review_last;
    @BindView(R.id.iv_review_next)
    public ImageView iv_review_next;
    @BindView(R.id.iv_vague)
    public ImageView iv_vague;
    @BindView(R.id.iv_video_back)
    public ImageView iv_video_back;
    @BindView(R.id.iv_video_enlarge)
    public ImageView iv_video_enlarge;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    @BindView(R.id.iv_view_control)
    public ImageView iv_view_control;
    @BindView(R.id.cr_music)
    public RelativeLayout cr_music;
    @BindView(R.id.cr_pic)
    public RelativeLayout cr_pic;
    @BindView(R.id.cr_review_summary)
    public RelativeLayout cr_review_summary;
    @BindView(R.id.cr_video)
    public RelativeLayout cr_video;
    public String lessonId;
    @BindView(R.id.lottie_horn)
    public LottieAnimationView lottie_horn;
    @BindView(R.id.lottie_sound)
    public LottieAnimationView lottie_sound;
    @BindView(R.id.lrc)
    public LrcView lrcView;
    @BindView(R.id.music_seekbar)
    public SeekBar music_seekbar;
    public ReviewPicAdapter picAdapter;
    public PreviewReviewDialog previewDialog;
    @BindView(R.id.rg)
    public RadioGroup rg;
    @BindView(R.id.rl_review_ai)
    public RelativeLayout rl_review_ai;
    @BindView(R.id.rl_review_content)
    public RelativeLayout rl_review_content;
    @BindView(R.id.rl_review_done)
    public RelativeLayout rl_review_done;
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    public String reviewTimestamp;
    @BindView(R.id.tv_music_author)
    public TextView tv_music_author;
    @BindView(R.id.tv_music_name)
    public TextView tv_music_name;
    @BindView(R.id.tv_music_over_time)
    public TextView tv_music_over_time;
    @BindView(R.id.tv_music_start_time)
    public TextView tv_music_start_time;
    @BindView(R.id.tv_over_time)
    public TextView tv_over_time;
    @BindView(R.id.tv_page_number)
    public TextView tv_page_number;
    @BindView(R.id.tv_review_completion_date)
    public TextView tv_review_completion_date;
    @BindView(R.id.tv_review_content_title)
    public TextView tv_review_content_title;
    @BindView(R.id.tv_review_duration)
    public TextView tv_review_duration;
    @BindView(R.id.tv_review_reward)
    public TextView tv_review_reward;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.videoView)
    public VideoView mVideoView;
    public VideoController videoController;
    @BindView(R.id.video_seekbar)
    public SeekBar video_seekbar;
    @BindView(R.id.viewpager)
    public ViewPager2 viewpager;
    /**
     * Epoch seconds at initData; subtracted from the current time to give the review duration for
     * onExit and reportCompletion.
     */
    public int startTime;
    /**
     * Single-item looping for the music player; every navigation and step change resets it to
     * false and reapplies it through updateLoopIcon.
     */
    public boolean loopOne = false;
    /**
     * Step index used as a threshold: when nonzero, steps whose index is below it count as
     * unlocked, and the confirm dialog's continue path checks the radio button with this id.
     */
    public int reviewIndex = 0;
    /**
     * When true, a click on the next button advances through goToNextStep; when false it plays the
     * enable tip instead. Only refreshNextButton assigns it.
     */
    public boolean submitMode = false;
    /**
     * Step indices counted as done; read when unlocking the next button and when deciding whether
     * back should ask for confirmation.
     */
    public Set<Integer> completedSteps = new HashSet<>();
    /**
     * Ids of items that reached the completion threshold (90% video or music, 100% voice, or a
     * long press on next). Entries are never removed, so going back to such an item leaves next
     * enabled.
     */
    public Set<String> completedReviewIds = new HashSet<>();
    public List<ReviewSteps> reviewSteps = null;
    public List<ReviewDetails> reviewDetails = null;
    /**
     * Music seek handler; it only acts when the touch ends, so dragging does not seek on every
     * step of progress.
     */
    public SeekBar.OnSeekBarChangeListener musicSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (!CourseReviewActivity.this.isFinishing()) {
                CourseReviewPlayer presenter = (CourseReviewPlayer) CourseReviewActivity.this.presenter;
                MediaPlayer player = presenter.player;
                // the seek bar runs from 0 to 100
                int unit = (player == null ? 0 : player.getDuration()) / 100;
                int position = seekBar.getProgress() * unit;
                // The presenter keeps its position in seconds, so 90000 ms is stored as 90.
                presenter.position = position / 1000;
                MediaPlayer mediaPlayer = presenter.player;
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(position);
                }
            }
        }
    };
    /**
     * Video seek handler, applied only when the touch is released.
     */
    public SeekBar.OnSeekBarChangeListener videoSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Scales progress against the seek bar's max, e.g. a 60000 ms video with progress 30
            // of 100 seeks to 18000 ms.
            CourseReviewActivity.this.mVideoView.seekTo((int) (CourseReviewActivity.this.mVideoView.getDuration() * seekBar.getProgress() / seekBar.getMax()));
        }
    };
    /**
     * Listener for confirmDialog. Checking a radio button fires onCheckedChanged, which resets the
     * item index and reloads that step's items.
     */
    public PreviewReviewDialog.PreviewReviewListener previewListener = new PreviewReviewDialog.PreviewReviewListener() {
        @Override
        public void onContinue() {
            // Continue dismisses the dialog, rechecks the step at reviewIndex and plays that
            // step's guide voice through the presenter.
            CourseReviewActivity.this.confirmDialog.dismissDialog();
            ((RadioButton) CourseReviewActivity.this.rg.findViewById(CourseReviewActivity.this.reviewIndex)).setChecked(true);
            ((CourseReviewPlayer) CourseReviewActivity.this.presenter).playReviewVoice(CourseReviewActivity.this.reviewSteps.get(CourseReviewActivity.this.reviewIndex).guideVoice, true);
        }

        @Override
        public void onExit() {
            // Exit here dismisses the dialog and returns to the first step instead of leaving the
            // activity.
            CourseReviewActivity.this.confirmDialog.dismissDialog();
            ((RadioButton) CourseReviewActivity.this.rg.findViewById(0)).setChecked(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_review;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public void initView() {
        // 5894: immersive full screen with hidden navigation and status bars
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                CourseReviewActivity.this.getWindow().getDecorView().setSystemUiVisibility(5894);
            }
        });
        keepScreenOn();
        // Screen width left after the three fixed widths; half of it becomes the side margin so
        // the group sits centered. With a 1000 px screen and 900 px of fixed widths, freeSpace is
        // 100 and each margin is 50; a negative result falls back to 0.
        int freeSpace = ScreenUtils.getScreenWidth() - getDimensionSize(R.dimen.dimen_143dp) - getDimensionSize(R.dimen.dimen_327dp) - getDimensionSize(R.dimen.dimen_20dp);
        ((ConstraintLayout.LayoutParams) this.fl_camera.getLayoutParams()).setMargins(freeSpace > 0 ? freeSpace / 2 : 0, getDimensionSize(R.dimen.dimen_11dp), 0, 0);
        ((ConstraintLayout.LayoutParams) this.rl_review_ai.getLayoutParams()).setMargins(freeSpace > 0 ? freeSpace / 2 : 0, getDimensionSize(R.dimen.dimen_6dp), 0, 0);
        ((ConstraintLayout.LayoutParams) this.rl_review_content.getLayoutParams()).setMargins(0, getDimensionSize(R.dimen.dimen_5dp), freeSpace > 0 ? freeSpace / 2 : 0, 0);
        this.rg.setOnCheckedChangeListener(this);
        // Engine type is set, then the engine is initialised, then a local preview is created and
        // bound into fl_camera, in that order.
        RtcManager.Holder.INSTANCE.setEngineType(1);
        RtcManager.Holder.INSTANCE.initEngineOptionalJoin(this, false);
        RtcManager rtcManager = RtcManager.Holder.INSTANCE;
        rtcManager.bindVideoView(this.fl_camera, rtcManager.createLocalPreview(), null);
        this.music_seekbar.setOnSeekBarChangeListener(this.musicSeekListener);
        this.video_seekbar.setOnSeekBarChangeListener(this.videoSeekListener);
        this.videoController = new VideoController(this);
        this.videoController.init();
        this.videoController.getListenVideoVodView().setProgressTimeListen(this);
        this.mVideoView.setVideoController(this.videoController);
        this.mVideoView.setOnStateChangeListener(this);
        // Swiping is off; the pager is only moved by setCurrentItem with the index from
        // getPictureIndex.
        this.viewpager.setUserInputEnabled(false);
        this.previewDialog = new PreviewReviewDialog(this);
        // This activity is the listener for previewDialog, so its onContinue and onExit handle the
        // back-press confirmation.
        this.previewDialog.listener = this;
        this.previewDialog.setupWindow();
        this.lottie_sound.setImageAssetsFolder("images");
        this.lottie_sound.setAnimation("review_sound.json");
        // -1 is Lottie's infinite repeat count; both animations loop until stopSoundAnimation or
        // stopHornAnimation cancels them.
        this.lottie_sound.setRepeatCount(-1);
        this.lottie_horn.setImageAssetsFolder("images");
        this.lottie_horn.setAnimation("review_horn.json");
        this.lottie_horn.setRepeatCount(-1);
        // Long press on next is an override that marks the current item done; see onLongClick.
        this.iv_review_next.setOnLongClickListener(this);
        // Cover for the song view, passed by start(); when absent the cover image is not loaded.
        String stringExtra = getIntent().getStringExtra("lrcCover");
        if (!TextUtils.isEmpty(stringExtra)) {
            RequestBuilder requestBuilder = Glide.with(this.iv_music_cover.getContext()).asBitmap();
            requestBuilder = requestBuilder.load(stringExtra);
            // RGB_565 uses 2 bytes per pixel instead of 4, halving the bitmap's memory.
            BaseRequestOptions options = (RequestBuilder) requestBuilder.format(DecodeFormat.PREFER_RGB_565);
            RequestBuilder roundedRequest = (RequestBuilder) options.transform(new DpRoundCornerTransform(5));
            // BlurCoverListener is attached to the cover request and receives its load result.
            BlurCoverListener coverListener = new BlurCoverListener(this);
            roundedRequest = roundedRequest.listener(coverListener);
            roundedRequest.into(this.iv_music_cover);
        }
    }

    @Override
    public ApiRequester createPresenter() {
        // CourseReviewPlayer is the presenter for this screen; every (CourseReviewPlayer)
        // this.presenter cast in the class relies on this.
        return new CourseReviewPlayer(this);
    }

    @Override
    public void initData() {
        // Epoch seconds as a string, sent with each step submission through submitReviewAndNext.
        this.reviewTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
        this.startTime = (int) (System.currentTimeMillis() / 1000);
        this.classId = getIntent().getStringExtra("classid");
        this.lessonId = getIntent().getStringExtra("lessonid");
        this.firstReview = getIntent().getBooleanExtra("firstreview", true);
        this.courseStatus = getIntent().getIntExtra("courseStatus", 0);
        this.courseType = getIntent().getIntExtra("courseType", 0);
        CourseReviewPlayer presenter = (CourseReviewPlayer) this.presenter;
        // Login id comes from preferences and may be null if no login id is stored. The steps
        // arrive through CourseReviewStepsCallback; until reviewSteps is set, the null checks in
        // navigation and on lottie_sound show the data error toast.
        presenter.subscribe(presenter.api.getReviewSteps(PreferenceStore.getInstance().preferences.getString("loginid", null), presenter.value.classId, presenter.value.lessonId), new CourseReviewStepsCallback(presenter));
    }

    @Override
    public void onContinue() {
        this.previewDialog.dismissDialog();
    }

    @Override
    public void onExit() {
        ApiRequester presenter = this.presenter;
        int courseStatus = this.courseStatus;
        int courseType = this.courseType;
        // Elapsed seconds, e.g. started at 1000 and exiting at 1125 gives 125.
        int duration = ((int) (System.currentTimeMillis() / 1000)) - this.startTime;
        String classId = this.classId;
        try {
            JSONObject object = new JSONObject();
            object.put("course_status", courseStatus);
            object.put("course_type", courseType);
            object.put("duration", duration);
            object.put("classId", classId);
            presenter.submitReport("revise_exited", "退出复习", object.toString());
        } catch (Exception e) {
            // A failure building the JSON skips the report but finish() below still runs.
            e.fillInStackTrace();
        }
        finish();
    }

    /**
     * Shows pause while music plays and play while it is stopped.
     */
    public void setPlayIcon(boolean playing) {
        this.iv_music_control.setBackground(ContextCompat.getDrawable(this, playing ? R.mipmap.ic_audio_puase_omo : R.mipmap.ic_audio_play_omo));
    }

    /**
     * Video progress callback from the controller's ListenVideoVodView; only delivered while this
     * activity is set as its progress listener.
     */
    @Override
    public void updateProgress(int progress, String totalTime, String currentTime) {
        if (isFinishing()) {
            return;
        }
        // Video progress is a percentage, so 90 means 90% watched. That is enough to mark the item
        // done and enable the next button.
        if (progress >= 90) {
            if (this.reviewDetails.size() > this.currentIndex) {
                this.completedReviewIds.add(this.reviewDetails.get(this.currentIndex).id);
            }
            refreshNextButton(true);
        }
        // Each tick also stops the shared audio player and the presenter's voice so they never
        // play over a running video.
        if (this.video_seekbar != null) {
            this.video_seekbar.setProgress(progress);
            this.tv_start_time.setText(currentTime);
            this.tv_over_time.setText(totalTime);
            MediaPlayer audioMediaPlayer = AudioPlayer.InstanceHolder.instance.player;
            if (audioMediaPlayer != null && audioMediaPlayer.isPlaying()) {
                AudioPlayer.InstanceHolder.instance.stop();
            }
            ((CourseReviewPlayer) this.presenter).stopVoice();
            // The sound animation is left running while the video is paused, so a guide voice
            // started during a pause keeps its animation.
            if (this.mVideoView.getCurrentPlayState() != VideoView.STATE_PAUSED) {
                stopSoundAnimation();
            }
        }
    }

    @Override
    public void onProgress(int position, int percent) {
        if (percent >= 100) {
            if (this.reviewDetails.size() > this.currentIndex) {
                this.completedReviewIds.add(this.reviewDetails.get(this.currentIndex).id);
            }
            refreshNextButton(true);
        }
        ((CourseReviewPlayer) this.presenter).stopVoice();
    }

    @Override
    public boolean onLongClick(View v) {
        clampCurrentIndex();
        if (this.reviewDetails != null && this.reviewDetails.size() > this.currentIndex) {
            this.completedReviewIds.add(this.reviewDetails.get(this.currentIndex).id);
        }
        refreshNextButton(true);
        // Returning false leaves the event unconsumed, so on release the regular click can still
        // run and, with submitMode now true, advance.
        return false;
    }

    /**
     * Advances one item, or finishes the step or the whole review. Synchronized so overlapping
     * calls run one after another.
     */
    public synchronized void goToNextStep() {
        if (!isFinishing() && this.reviewDetails != null && this.reviewSteps != null && this.reviewDetails.size() > this.currentIndex) {
            clampCurrentIndex();
            // Teardown of the current item: loop, voices, tip, video, poster, music and lyrics,
            // horn and audio are all reset before the branch below decides what comes next.
            this.loopOne = false;
            updateLoopIcon();
            ((CourseReviewPlayer) this.presenter).stopVoice();
            ((CourseReviewPlayer) this.presenter).stopTip();
            this.mVideoView.release();
            // The progress listener is detached so the released video cannot report progress for
            // the next item; the video cases reattach it.
            this.videoController.getListenVideoVodView().setProgressTimeListen(null);
            this.iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
            this.iv_video_pic.setVisibility(View.VISIBLE);
            loadFileImage(this.iv_video_pic, this.reviewDetails.get(this.currentIndex).videoUrl, true);
            ((CourseReviewPlayer) this.presenter).stopPlayback();
            this.lrcView.updateTime(0, false);
            this.tv_music_start_time.setText("00:00");
            this.music_seekbar.setProgress(0);
            stopHornAnimation();
            AudioPlayer.InstanceHolder.instance.stop();
            int checkedRadioButtonId = this.rg.getCheckedRadioButtonId();
            // Radio button ids equal step indices. Example: with 3 steps and 5 items, checked id 2
            // and currentIndex 4 take this finishing branch.
            if (checkedRadioButtonId == this.reviewSteps.size() - 1 && this.currentIndex == this.reviewDetails.size() - 1) {
                // Resets the item index before the final step is submitted and the review
                // finished.
                this.currentIndex = 0;
                ((CourseReviewPlayer) this.presenter).submitReviewAndNext(this.reviewSteps.get(checkedRadioButtonId).stepId, this.reviewSteps.get(checkedRadioButtonId).stepName, this.reviewTimestamp, checkedRadioButtonId);
                CourseReviewPlayer presenter = (CourseReviewPlayer) this.presenter;
                // Marks the whole review finished through finishReview, handled by
                // ReviewDetailsObserver.
                presenter.subscribe(presenter.api.finishReview(PreferenceStore.getInstance().preferences.getString("loginid", null), presenter.value.classId, presenter.value.lessonId), new ReviewDetailsObserver(presenter));
                // Shows the animated done image and overlay, then plays the done sound.
                this.iv_done_animation.setImageDrawable(APNGDrawable.fromAsset(this, "ic_review_done.png"));
                this.rl_review_done.setVisibility(View.VISIBLE);
                this.doneSound = MediaPlayer.create(this, R.raw.review_done);
                this.doneSound.start();
                ((CourseReviewPlayer) this.presenter).reportCompletion(this.courseStatus, this.courseType, ((int) (System.currentTimeMillis() / 1000)) - this.startTime, this.classId);
            } else if (this.currentIndex < this.reviewDetails.size() - 1) {
                if (this.iv_review_last.getVisibility() == View.INVISIBLE) {
                    this.iv_review_last.setVisibility(View.VISIBLE);
                }
                // Incremented before the switch, so the refreshNextButton calls in each case judge
                // the newly shown item.
                this.currentIndex++;
                // 1: picture, 2: picture with voice, 3: song with lyrics, 4: video
                switch (this.reviewDetails.get(this.currentIndex).resourceType) {
                    case 1:
                        // Plain pictures need no playback, so next is enabled at once.
                        refreshNextButton(true);
                        this.cr_pic.setVisibility(View.VISIBLE);
                        this.cr_video.setVisibility(View.GONE);
                        this.cr_music.setVisibility(View.GONE);
                        this.lottie_horn.setVisibility(View.GONE);
                        this.viewpager.setCurrentItem(getPictureIndex());
                        break;
                    case 2:
                        this.lottie_horn.setVisibility(View.VISIBLE);
                        this.lottie_horn.playAnimation();
                        if (this.reviewDetails.size() > this.currentIndex) {
                            AudioPlayer audioPlayer = AudioPlayer.InstanceHolder.instance;
                            audioPlayer.listener = this;
                            audioPlayer.playUrlAsync(this.reviewDetails.get(this.currentIndex).voiceUrl, true, true);
                        }
                        // Voice, music and video items start disabled; their progress callbacks
                        // enable next once the threshold is reached. An item already in
                        // completedReviewIds stays enabled because refreshNextButton ignores the
                        // flag in that case.
                        refreshNextButton(false);
                        this.cr_pic.setVisibility(View.VISIBLE);
                        this.cr_video.setVisibility(View.GONE);
                        this.cr_music.setVisibility(View.GONE);
                        this.viewpager.setCurrentItem(getPictureIndex());
                        break;
                    case 3:
                        ((CourseReviewPlayer) this.presenter).downloadLrc(this.reviewDetails.get(this.currentIndex).lrcUrl, String.valueOf(this.reviewDetails.get(this.currentIndex).id), this.reviewDetails.get(this.currentIndex).voiceUrl, true);
                        refreshNextButton(false);
                        this.cr_pic.setVisibility(View.GONE);
                        this.cr_video.setVisibility(View.GONE);
                        this.lottie_horn.setVisibility(View.GONE);
                        this.cr_music.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        this.mVideoView.setUrl(this.reviewDetails.get(this.currentIndex).videoUrl);
                        loadFileImage(this.iv_video_pic, this.reviewDetails.get(this.currentIndex).videoUrl, true);
                        refreshNextButton(false);
                        this.cr_pic.setVisibility(View.GONE);
                        this.lottie_horn.setVisibility(View.GONE);
                        this.cr_video.setVisibility(View.VISIBLE);
                        this.cr_music.setVisibility(View.GONE);
                        this.videoController.getListenVideoVodView().setProgressTimeListen(this);
                        // Reattaching the progress listener before start() lets this video's
                        // progress mark the item done.
                        this.mVideoView.start();
                        break;
                }
                // One-based page label, e.g. the third of five items shows "3/5".
                this.tv_page_number.setText((this.currentIndex + 1) + "/" + this.reviewDetails.size());
            } else {
                ((CourseReviewPlayer) this.presenter).submitReviewAndNext(this.reviewSteps.get(checkedRadioButtonId).stepId, this.reviewSteps.get(checkedRadioButtonId).stepName, this.reviewTimestamp, checkedRadioButtonId);
            }
        } else if (!isFinishing()) {
            toaster.show(this.activity, "数据异常，请检查网络");
        }
    }

    /**
     * Steps back one item within the current step, with the same teardown as goToNextStep; it
     * never moves to an earlier step.
     */
    public synchronized void showPreviousStep() {
        if (!isFinishing() && this.reviewDetails != null && this.reviewSteps != null && this.reviewDetails.size() > this.currentIndex) {
            clampCurrentIndex();
            this.loopOne = false;
            updateLoopIcon();
            ((CourseReviewPlayer) this.presenter).stopVoice();
            ((CourseReviewPlayer) this.presenter).stopTip();
            this.mVideoView.release();
            this.videoController.getListenVideoVodView().setProgressTimeListen(null);
            this.iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
            this.iv_video_pic.setVisibility(View.VISIBLE);
            loadFileImage(this.iv_video_pic, this.reviewDetails.get(this.currentIndex).videoUrl, true);
            ((CourseReviewPlayer) this.presenter).stopPlayback();
            this.lrcView.updateTime(0, false);
            this.tv_music_start_time.setText("00:00");
            this.music_seekbar.setProgress(0);
            stopHornAnimation();
            AudioPlayer.InstanceHolder.instance.stop();
            // Decrement is floored at 0, and at 0 the previous arrow is hidden.
            this.currentIndex--;
            if (this.currentIndex < 0) {
                this.currentIndex = 0;
            }
            if (this.currentIndex == 0) {
                this.iv_review_last.setVisibility(View.INVISIBLE);
            }
            // Returning to an earlier item enables next first; only the voice case below sets it
            // back to disabled, so picture, music and video items stay enabled here.
            refreshNextButton(true);
            switch (this.reviewDetails.get(this.currentIndex).resourceType) {
                case 1:
                    this.cr_pic.setVisibility(View.VISIBLE);
                    this.cr_video.setVisibility(View.GONE);
                    this.cr_music.setVisibility(View.GONE);
                    this.lottie_horn.setVisibility(View.GONE);
                    this.viewpager.setCurrentItem(getPictureIndex());
                    break;
                case 2:
                    this.lottie_horn.setVisibility(View.VISIBLE);
                    this.lottie_horn.playAnimation();
                    if (this.reviewDetails.size() > this.currentIndex) {
                        AudioPlayer audioPlayer = AudioPlayer.InstanceHolder.instance;
                        audioPlayer.listener = this;
                        audioPlayer.playUrlAsync(this.reviewDetails.get(this.currentIndex).voiceUrl, true, true);
                    }
                    refreshNextButton(false);
                    this.cr_pic.setVisibility(View.VISIBLE);
                    this.cr_video.setVisibility(View.GONE);
                    this.cr_music.setVisibility(View.GONE);
                    this.viewpager.setCurrentItem(getPictureIndex());
                    break;
                case 3:
                    ((CourseReviewPlayer) this.presenter).downloadLrc(this.reviewDetails.get(this.currentIndex).lrcUrl, String.valueOf(this.reviewDetails.get(this.currentIndex).id), this.reviewDetails.get(this.currentIndex).voiceUrl, true);
                    this.cr_pic.setVisibility(View.GONE);
                    this.cr_video.setVisibility(View.GONE);
                    this.lottie_horn.setVisibility(View.GONE);
                    this.cr_music.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    this.mVideoView.setUrl(this.reviewDetails.get(this.currentIndex).videoUrl);
                    loadFileImage(this.iv_video_pic, this.reviewDetails.get(this.currentIndex).videoUrl, true);
                    this.cr_pic.setVisibility(View.GONE);
                    this.lottie_horn.setVisibility(View.GONE);
                    this.cr_video.setVisibility(View.VISIBLE);
                    this.cr_music.setVisibility(View.GONE);
                    this.videoController.getListenVideoVodView().setProgressTimeListen(this);
                    this.mVideoView.start();
                    break;
            }
            this.tv_page_number.setText((this.currentIndex + 1) + "/" + this.reviewDetails.size());
        } else if (!isFinishing()) {
            toaster.show(this.activity, "数据异常，请检查网络");
        }
    }

    /**
     * Pauses every playback and plays a short tip sound; runs when next is pressed while locked or
     * when playback is blocked.
     */
    public void playEnableTip() {
        if (this.mVideoView.isPlaying()) {
            this.mVideoView.pause();
        }
        // The sound animation is cancelled only when the tip is not already playing, so a tip in
        // progress keeps its animation.
        if (!((CourseReviewPlayer) this.presenter).tipPlayer.isPlaying()) {
            stopSoundAnimation();
        }
        stopHornAnimation();
        ((CourseReviewPlayer) this.presenter).pausePlayback();
        ((CourseReviewPlayer) this.presenter).stopVoice();
        AudioPlayer.InstanceHolder.instance.pause();
        CourseReviewPlayer presenter = (CourseReviewPlayer) this.presenter;
        // A new MediaPlayer is created only when no tip is playing, so repeated presses do not
        // stack tips.
        if (!presenter.tipPlayer.isPlaying()) {
            presenter.value.lottie_sound.playAnimation();
            MediaPlayerHolder tipPlayer = presenter.tipPlayer;
            tipPlayer.player = MediaPlayer.create(presenter.value, R.raw.review_enable_tip);
            tipPlayer.player.setScreenOnWhilePlaying(true);
            // PlayerCompletionListener gets the holder, so it handles the tip player when it
            // finishes.
            tipPlayer.player.setOnCompletionListener(new PlayerCompletionListener(tipPlayer));
            tipPlayer.player.start();
        }
    }

    /**
     * Swaps the loop icon and applies loopOne to the presenter's music player if one exists; with
     * no player only the icon changes.
     */
    public void updateLoopIcon() {
        this.iv_music_enlarge.setBackground(ContextCompat.getDrawable(this, this.loopOne ? R.mipmap.ic_review_musicloop_one : R.mipmap.ic_review_musicloop));
        MediaPlayer mediaPlayer = ((CourseReviewPlayer) this.presenter).player;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(this.loopOne);
        }
    }

    /**
     * Music progress from the presenter: elapsed time for the label and a percent for the seek
     * bar; 90% or more marks the item done and enables next.
     */
    public void updateMusicProgress(int playDuration, int progress) {
        if (!isFinishing()) {
            this.tv_music_start_time.setText(DateUtils.formatDuration(playDuration));
            this.music_seekbar.setProgress(progress);
            if (this.reviewDetails.size() > this.currentIndex && progress >= 90) {
                this.completedReviewIds.add(this.reviewDetails.get(this.currentIndex).id);
                refreshNextButton(true);
            }
        }
    }

    public void stopHornAnimation() {
        // Jumping to the last frame before cancelling leaves the horn drawn in its end state
        // instead of frozen mid-frame.
        this.lottie_horn.setProgress(1.0f);
        this.lottie_horn.cancelAnimation();
    }

    public void stopSoundAnimation() {
        // Cancels only a running animation, leaving an idle one untouched.
        if (this.lottie_sound.isAnimating()) {
            this.lottie_sound.setProgress(1.0f);
            this.lottie_sound.cancelAnimation();
        }
    }

    @Override
    public void onStateNormal(int position) {
    }

    @Override
    public void onStateChecked(int position) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * Keeps the play/pause icon and poster in step with the video state.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                ((CourseReviewPlayer) this.presenter).stopTip();
                this.iv_video_pic.setVisibility(View.GONE);
                this.iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));
                return;
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                this.iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
                return;
            default:
                return;
        }
    }

    @Override
    public void onStateFinished(int position) {
    }

    @Override
    public void onPrepared2(int duration) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCompletion2(int duration) {
        stopHornAnimation();
    }

    @Override
    public void onPlayBlocked() {
        playEnableTip();
    }

    /**
     * Decides whether next advances (submitMode) and which image it shows. Nothing happens when
     * the list is missing or currentIndex is out of range.
     */
    public void refreshNextButton(boolean canSubmit) {
        if (this.rg != null && this.reviewDetails != null && this.reviewDetails.size() > this.currentIndex && this.currentIndex >= 0) {
            AppLog.logInfo(this.reviewDetails.size() + "====" + this.currentIndex);
            int checkedRadioButtonId = this.rg.getCheckedRadioButtonId();
            AppLog.logInfo(checkedRadioButtonId + "===" + this.reviewIndex + "===" + (!this.completedSteps.contains(Integer.valueOf(checkedRadioButtonId))) + "===" + (!this.completedReviewIds.contains(String.valueOf(this.reviewDetails.get(this.currentIndex).id))) + "===" + this.firstReview + "===" + canSubmit);
            // The item counts as unlocked when its step is below a nonzero reviewIndex, its step
            // is in completedSteps, the item id is in completedReviewIds, or this is not a first
            // review; canSubmit is then ignored.
            if (checkedRadioButtonId < this.reviewIndex && this.reviewIndex != 0 || this.completedSteps.contains(Integer.valueOf(checkedRadioButtonId)) || this.completedReviewIds.contains(String.valueOf(this.reviewDetails.get(this.currentIndex).id)) || !this.firstReview) {
                this.submitMode = true;
                // Image depends on position: first item of the first step shows start, last item
                // of the last step shows done, everything else shows next.
                if (checkedRadioButtonId == 0 && this.currentIndex == 0) {
                    this.iv_review_next.setBackground(ContextCompat.getDrawable(this, R.mipmap.btn_review_start));
                } else if (checkedRadioButtonId == this.reviewSteps.size() - 1 && this.currentIndex == this.reviewDetails.size() - 1) {
                    this.iv_review_next.setBackground(ContextCompat.getDrawable(this, R.mipmap.btn_review_done));
                } else {
                    this.iv_review_next.setBackground(ContextCompat.getDrawable(this, R.mipmap.btn_review_next));
                }
            } else {
                // Locked item: canSubmit decides both the mode and whether the plain or the
                // _enable image variant is shown.
                this.submitMode = canSubmit;
                if (checkedRadioButtonId == 0 && this.currentIndex == 0) {
                    this.iv_review_next.setBackground(ContextCompat.getDrawable(this, R.mipmap.btn_review_start));
                } else if (checkedRadioButtonId == this.reviewSteps.size() - 1 && this.currentIndex == this.reviewDetails.size() - 1) {
                    this.iv_review_next.setBackground(ContextCompat.getDrawable(this, canSubmit ? R.mipmap.btn_review_done : R.mipmap.btn_review_done_enable));
                } else {
                    this.iv_review_next.setBackground(ContextCompat.getDrawable(this, canSubmit ? R.mipmap.btn_review_next : R.mipmap.btn_review_next_enable));
                }
            }
        }
    }

    /**
     * Pulls currentIndex back into the list: negative values become 0 and values above size become
     * size - 1, e.g. 7 with 5 items becomes 4. A null list is left alone.
     */
    public void clampCurrentIndex() {
        if (this.reviewDetails == null) {
            return;
        }
        if (this.currentIndex < 0) {
            this.currentIndex = 0;
        } else if (this.currentIndex > this.reviewDetails.size()) {
            this.currentIndex = this.reviewDetails.size() - 1;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // A visible video back button means the video is fullscreen; back then only leaves
        // fullscreen.
        if (this.iv_video_back.getVisibility() == View.VISIBLE) {
            exitVideoFullscreen();
            return true;
        } else if (this.completedSteps.size() <= 0 && this.reviewIndex == 0) {
            return super.onKeyDown(keyCode, event);
        } else {
            // In a first review with progress, back asks for confirmation; the answer is handled
            // by onContinue / onExit.
            if (this.firstReview) {
                this.previewDialog.contentText.setText(getString(R.string.review_exit_tip));
                this.previewDialog.showDialog();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * One handler for every button; cases that break fall through to finish() at the end.
     */
    @OnClick({R.id.iv_back, R.id.iv_review_back, R.id.iv_music_control, R.id.iv_music_enlarge, R.id.iv_review_last, R.id.iv_review_next, R.id.iv_view_control, R.id.iv_video_enlarge, R.id.iv_video_back, R.id.lottie_sound, R.id.lottie_horn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same rule as the back key: without progress, or outside a first review, the back
                // icon finishes at once; otherwise the exit confirmation is shown.
                if (this.completedSteps.size() <= 0 && this.reviewIndex == 0 || !this.firstReview) {
                    break;
                }
                this.previewDialog.contentText.setText(getString(R.string.review_exit_tip));
                this.previewDialog.showDialog();
                return;
            case R.id.iv_music_control: {
                ((CourseReviewPlayer) this.presenter).stopTip();
                ((CourseReviewPlayer) this.presenter).stopVoice();
                CourseReviewPlayer presenter = (CourseReviewPlayer) this.presenter;
                MediaPlayer mediaPlayer = presenter.player;
                // Nothing to toggle until the presenter has created a music player.
                if (mediaPlayer == null) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    presenter.value.setPlayIcon(false);
                    presenter.player.pause();
                    // Pausing also removes the progress runnable so labels stop updating.
                    presenter.handler.removeCallbacks(presenter.progressRunnable);
                    return;
                }
                presenter.value.setPlayIcon(true);
                presenter.player.start();
                presenter.handler.post(presenter.progressRunnable);
                // The progress timer is created only once; later resumes reuse it and only repost
                // the runnable.
                if (presenter.progressTimer == null) {
                    presenter.progressTimer = new Timer();
                    presenter.progressTask = presenter.new ProgressTask();
                    presenter.progressTimer.scheduleAtFixedRate(presenter.progressTask, 0L, presenter.updatePeriod);
                }
                return;
            }
            case R.id.iv_music_enlarge:
                // Toggles single-item looping and applies it to the player.
                this.loopOne = !this.loopOne;
                updateLoopIcon();
                return;
            case R.id.iv_review_back:
                // Breaks out of the switch, so this button always finishes the activity.
                break;
            case R.id.iv_review_last:
                // Taps within 500 ms of the last one are ignored, so a double tap cannot skip two
                // items.
                if (ClickUtils.isFastClick(500)) {
                    return;
                }
                showPreviousStep();
                return;
            case R.id.iv_review_next:
                if (ClickUtils.isFastClick(500)) {
                    return;
                }
                // A locked next button plays the enable tip instead of advancing.
                if (this.submitMode) {
                    goToNextStep();
                    return;
                } else {
                    playEnableTip();
                    return;
                }
            case R.id.iv_video_back:
                exitVideoFullscreen();
                return;
            case R.id.iv_video_enlarge:
                // Fullscreen moves rl_video from its card into the root layout; iv_video_back's
                // visibility then serves as the fullscreen flag for exitVideoFullscreen and the
                // back key.
                this.iv_video_back.setVisibility(View.VISIBLE);
                this.iv_video_enlarge.setVisibility(View.INVISIBLE);
                ScreenUtils.removeFromParent(this.rl_video);
                this.cl_parent.addView(this.rl_video);
                return;
            case R.id.iv_view_control:
                if (this.mVideoView.isPlaying()) {
                    this.iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
                    this.mVideoView.pause();
                    return;
                }
                // A finished video is replayed from its start; otherwise the progress listener is
                // reattached and playback resumes.
                if (this.mVideoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                    ((CourseReviewPlayer) this.presenter).stopVoice();
                    this.mVideoView.replay(true);
                } else {
                    ((CourseReviewPlayer) this.presenter).stopVoice();
                    this.videoController.getListenVideoVodView().setProgressTimeListen(this);
                    this.mVideoView.start();
                }
                this.iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));
                return;
            case R.id.lottie_horn:
                // Replays the current item's voice; the tip and guide voice are stopped first so
                // only one sound plays.
                stopSoundAnimation();
                ((CourseReviewPlayer) this.presenter).stopTip();
                this.lottie_horn.playAnimation();
                ((CourseReviewPlayer) this.presenter).stopVoice();
                if (this.reviewDetails.size() > this.currentIndex) {
                    AudioPlayer audioPlayer = AudioPlayer.InstanceHolder.instance;
                    audioPlayer.listener = this;
                    audioPlayer.playUrlAsync(this.reviewDetails.get(this.currentIndex).voiceUrl, true, true);
                }
                return;
            case R.id.lottie_sound: {
                // Guide voice needs the step list; without it the data error toast is shown.
                if (this.reviewSteps == null) {
                    if (!isFinishing()) {
                        toaster.show(this.activity, "数据异常，请检查网络");
                    }
                    return;
                }
                int checkedRadioButtonId = this.rg.getCheckedRadioButtonId();
                // Plays the checked step's guide voice only when the index is in range and the
                // voice is not already playing, pausing video, music, horn, audio and tip so it
                // plays alone.
                if (this.reviewSteps.size() > checkedRadioButtonId && !((CourseReviewPlayer) this.presenter).voicePlayer.isPlaying()) {
                    if (this.mVideoView.isPlaying()) {
                        this.mVideoView.pause();
                    }
                    ((CourseReviewPlayer) this.presenter).playReviewVoice(this.reviewSteps.get(checkedRadioButtonId).guideVoice, false);
                    ((CourseReviewPlayer) this.presenter).pausePlayback();
                    this.lottie_horn.setProgress(1.0f);
                    this.lottie_horn.cancelAnimation();
                    AudioPlayer.InstanceHolder.instance.pause();
                    ((CourseReviewPlayer) this.presenter).stopTip();
                }
                return;
            }
            default:
                return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        VideoView videoView = this.mVideoView;
        if (videoView != null) {
            videoView.release();
        }
        MediaPlayer mediaPlayer = this.doneSound;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        ((CourseReviewPlayer) this.presenter).stopPlayback();
        ((CourseReviewPlayer) this.presenter).voicePlayer.release();
        ((CourseReviewPlayer) this.presenter).tipPlayer.release();
        AudioPlayer.InstanceHolder.instance.release();
        RtcManager.Holder.INSTANCE.leaveRoom();
        RtcManager.Holder.INSTANCE.detachActivity();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopHornAnimation();
        ((CourseReviewPlayer) this.presenter).stopTip();
        AudioPlayer.InstanceHolder.instance.stop();
    }

    /**
     * Converts currentIndex into a pager page, counting only picture items (types 1 and 2) up to
     * and including it. For types [1, 4, 2, 3, 1] and currentIndex 2, count reaches 2 and page 1
     * is returned. If currentIndex lies past the list, the total picture count is returned.
     */
    public int getPictureIndex() {
        int count = 0;
        for (int i = 0; i < this.reviewDetails.size(); i++) {
            if (this.reviewDetails.get(i).resourceType == 1 || this.reviewDetails.get(i).resourceType == 2) {
                count++;
            }
            if (i == this.currentIndex) {
                return count - 1;
            }
        }
        return count;
    }

    /**
     * Moves rl_video back from the root into its card and swaps the back and enlarge icons.
     */
    public void exitVideoFullscreen() {
        this.iv_video_back.setVisibility(View.GONE);
        this.iv_video_enlarge.setVisibility(View.VISIBLE);
        ScreenUtils.removeFromParent(this.rl_video);
        this.cr_video.addView(this.rl_video);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AppLog.logInfo(checkedId + "---");
        if (isFinishing()) {
            return;
        }
        this.currentIndex = 0;
        TextView textView = this.tv_review_content_title;
        // Radio button ids are used directly as step indices, so ids must run 0..size-1 in step
        // order.
        String str = this.reviewSteps.get(checkedId).stepName;
        // show the step name vertically, one character per line
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            stringBuffer.append(str.charAt(i) + "\n");
        }
        // Drops the trailing newline, e.g. "ABC" becomes "A\nB\nC".
        textView.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
        this.iv_review_last.setVisibility(View.INVISIBLE);
        this.mVideoView.release();
        this.videoController.getListenVideoVodView().setProgressTimeListen(null);
        if (this.mVideoView.isPlaying()) {
            this.iv_view_control.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
        }
        this.loopOne = false;
        updateLoopIcon();
        this.tv_start_time.setText("00:00");
        this.tv_over_time.setText("00:00");
        this.video_seekbar.setProgress(0);
        ((CourseReviewPlayer) this.presenter).stopTip();
        ((CourseReviewPlayer) this.presenter).stopVoice();
        stopHornAnimation();
        AudioPlayer.InstanceHolder.instance.stop();
        ((CourseReviewPlayer) this.presenter).stopPlayback();
        this.lrcView.updateTime(0, false);
        this.tv_music_start_time.setText("00:00");
        this.music_seekbar.setProgress(0);
        CourseReviewPlayer presenter = (CourseReviewPlayer) this.presenter;
        // Items are requested with the step's reviewId and handled by CourseReviewDetailsCallback.
        presenter.subscribe(presenter.api.getReviewDetails(PreferenceStore.getInstance().preferences.getString("loginid", null), this.reviewSteps.get(checkedId).reviewId, presenter.value.lessonId), new CourseReviewDetailsCallback(presenter));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus, e.g. after a dialog closes, reapplies the same fullscreen flags as
        // initView.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onItemClick(View view, Object data, int pos) {
        if (this.lottie_horn.getVisibility() == View.VISIBLE) {
            stopSoundAnimation();
            ((CourseReviewPlayer) this.presenter).stopTip();
            this.lottie_horn.playAnimation();
            ((CourseReviewPlayer) this.presenter).stopVoice();
            if (this.reviewDetails.size() > this.currentIndex) {
                AudioPlayer audioPlayer = AudioPlayer.InstanceHolder.instance;
                audioPlayer.listener = this;
                audioPlayer.playUrlAsync(this.reviewDetails.get(this.currentIndex).voiceUrl, true, true);
            }
        }
    }

    /**
     * Launch helper; the extra keys here must match the ones read in initView and initData.
     */
    public static void start(Context ctx, String classId, String lessonId, String cover, boolean firstReview, int courseType, int courseStatus) {
        ctx.startActivity(new Intent(ctx, CourseReviewActivity.class).putExtra("lrcCover", cover).putExtra("classid", classId).putExtra("lessonid", lessonId).putExtra("firstreview", firstReview).putExtra("courseStatus", courseStatus).putExtra("courseType", courseType));
    }
}
