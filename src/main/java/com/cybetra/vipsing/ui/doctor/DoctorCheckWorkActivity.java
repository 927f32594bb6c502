/*
 * Shows a homework item for review with two players. A library VideoView plays the reference video
 * through a VideoController, whose progress callbacks move audio_seekbar. A platform VideoView has
 * play and pause paired with the shared PlaybackController ticker, and its progress arrives
 * through onProgress and onPrepared. initView reads the Intent extras written by start and sets up
 * the first player, and initData asks the presenter to load the homework for homeworkId. onPause
 * and onDestroy stop both players and cancel the ticker, and seek bar drags are mapped back to a
 * position by proportion.
 */
package com.cybetra.vipsing.ui.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import app.rx.ApiRequester;
import app.presenter.DoctorCheckWorkCallback;
import app.presenter.DoctorCheckWorkPresenter;
import app.media.DateUtils;
import app.media.PlaybackController;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;

public class DoctorCheckWorkActivity extends BaseActivity<DoctorCheckWorkPresenter> implements SeekBar.OnSeekBarChangeListener, PlaybackController.PlaybackListener, ListenVideoVodView.ProgressTimeListener, VideoView.OnStateChangeListener {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_remind)
    public TextView tv_remind;
    public String homeworkId;
    @BindView(R.id.iv_video_cover)
    public ImageView iv_video_cover;
    @BindView(R.id.video_view)
    public VideoView video_view;
    @BindView(R.id.tv_audition)
    public TextView tv_audition;
    @BindView(R.id.tv_progress_time)
    public TextView tv_progress_time;
    @BindView(R.id.tv_duration)
    public TextView tv_duration;
    @BindView(R.id.audio_seekbar)
    public SeekBar audio_seekbar;
    public String videoUrl;

    public String coverUrl;
    @BindView(R.id.my_video_view)
    public android.widget.VideoView my_video_view;
    //控制视频播放
    @BindView(R.id.iv_audition_playback)
    public ImageView iv_audition_playback;
    @BindView(R.id.tv_progress_time_playback)
    public TextView tv_progress_time_playback;
    @BindView(R.id.tv_duration_playback)
    public TextView tv_duration_playback;
    @BindView(R.id.audio_seekbar_playback)
    public SeekBar audio_seekbar_playback;
    @BindView(R.id.iv_video_cover_playback)
    public ImageView iv_video_cover_playback;
    @BindView(R.id.rl_evaluate)
    public RelativeLayout rl_evaluate;
    @BindView(R.id.tv_review_time)
    public TextView tv_review_time;
    @BindView(R.id.iv_star1)
    public ImageView iv_star1;
    @BindView(R.id.iv_star2)
    public ImageView iv_star2;
    @BindView(R.id.iv_star3)
    public ImageView iv_star3;
    @BindView(R.id.iv_star4)
    public ImageView iv_star4;
    @BindView(R.id.iv_star5)
    public ImageView iv_star5;

    @Override
    public void initView() {
        // Extras are read under the same keys that start writes. A missing extra yields null,
        // which setText shows as empty text.
        tv_title.setText(getIntent().getStringExtra("homeworkentity"));
        videoUrl = getIntent().getStringExtra("videourl");
        homeworkId = getIntent().getStringExtra("id");

        // The reminder is replaced only when the extra is non-empty; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("homeworkcontent"))) {
            tv_remind.setText(getIntent().getStringExtra("homeworkcontent"));
        }
        //显示封面
        RequestManager imageLoader = Glide.with(this);
        // Glide's frame option is in microseconds, so the cover is the video frame one second in,
        // center-cropped into the image view.
        imageLoader.setDefaultRequestOptions(new RequestOptions().frame(1000000L).centerCrop());
        imageLoader.load(videoUrl).into(iv_video_cover);

        video_view.setUrl(videoUrl);
        // The controller is initialised and its listen view reports to this activity, so
        // updateProgress receives the first player's position while onPlayStateChanged receives
        // its state.
        VideoController controller = new VideoController(this);
        controller.init();
        controller.getListenVideoVodView().setProgressTimeListen(this);

        video_view.setOnStateChangeListener(this);
        video_view.setVideoController(controller);

        audio_seekbar.setOnSeekBarChangeListener(this);
    }

    @OnClick({R.id.rl_audition, R.id.rl_audition_playback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_audition:
                // The cover is hidden only when starting, so after a pause the current video frame
                // stays visible rather than the cover.
                if (video_view.isPlaying()) {
                    video_view.pause();
                } else {
                    iv_video_cover.setVisibility(View.GONE);
                    video_view.start();
                }
                break;
            case R.id.rl_audition_playback:
                // Pausing first cancels the pending ticker on the shared controller, so no tick
                // runs while paused. It then pauses the platform player and switches the icon back
                // to play.
                if (my_video_view.isPlaying()) {
                    PlaybackController controller = PlaybackController.InstanceHolder.INSTANCE;
                    Handler handler = controller.handler;
                    if (handler != null) {
                        handler.removeCallbacks(controller.ticker);
                    }
                    if (my_video_view.isPlaying()) {
                        my_video_view.pause();
                    }
                    iv_audition_playback.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_task_cover_play));
                } else {
                    iv_video_cover_playback.setVisibility(View.GONE);
                    // Starting schedules the ticker one second ahead and then starts the platform
                    // player. If the controller's handler is null, playback starts without any
                    // tick being scheduled.
                    PlaybackController controller = PlaybackController.InstanceHolder.INSTANCE;
                    Handler handler = controller.handler;
                    if (handler != null) {
                        handler.postDelayed(controller.ticker, 1000L);
                    }
                    my_video_view.start();
                    iv_audition_playback.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_task_cover_pause));

                }
                break;
        }
    }

    @Override
    public DoctorCheckWorkPresenter createPresenter() {
        return new DoctorCheckWorkPresenter(this);
    }

    @Override
    public void onDestroy() {
        // The library player is released, and the shared controller's playTime is reset to 0
        // because that single instance would otherwise carry this screen's time into the next
        // screen using it. The ticker is removed before stopPlayback.
        if (video_view.isPlaying()) {
            video_view.pause();
        }
        video_view.release();

        PlaybackController controller = PlaybackController.InstanceHolder.INSTANCE;
        controller.playTime = 0;
        Handler handler = controller.handler;
        if (handler != null) {
            handler.removeCallbacks(controller.ticker);
        }
        my_video_view.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both players pause and the ticker is cancelled when the screen leaves the foreground.
        // Playback resumes only through onClick, the sole place that starts either player.
        video_view.pause();
        PlaybackController controller = PlaybackController.InstanceHolder.INSTANCE;
        Handler handler = controller.handler;
        if (handler != null) {
            handler.removeCallbacks(controller.ticker);
        }
        if (my_video_view.isPlaying()) {
            my_video_view.pause();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_checkwork;
    }

    @Override
    public void initData() {
        // The presenter's subscribe pairs the homework request for homeworkId with a
        // DoctorCheckWorkCallback, which handles the response.
        DoctorCheckWorkPresenter presenter = this.presenter;
        presenter.subscribe(presenter.api.getDoctorHomeWork(homeworkId), new DoctorCheckWorkCallback(presenter));
    }

    /**
     * Packs the four values under the keys initView reads and launches this activity from the
     * given context.
     */
    public static void start(Context context, String videoUrl, String id, String entity, String content) {
        Intent starter = new Intent();
        starter.putExtra("videourl", videoUrl);
        starter.putExtra("id", id);
        starter.putExtra("homeworkentity", entity);
        starter.putExtra("homeworkcontent", content);
        starter.setClass(context, DoctorCheckWorkActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void updateProgress(int progress, String duration, String currentTime) {
        // Callbacks that arrive while the activity is finishing are dropped, so a closing screen's
        // views are not updated.
        if (isFinishing()) return;

        audio_seekbar.setProgress(progress);
        tv_progress_time.setText(currentTime);
        tv_duration.setText(duration);
    }

    @Override
    public void onProgress(int progress, int totalDuration) {
        // The same progress value is formatted by DateUtils.formatDuration and drives the seek
        // bar. The bar's max was set from totalDuration in onPrepared, so both use that unit.
        tv_progress_time_playback.setText(DateUtils.formatDuration(progress));
        audio_seekbar_playback.setProgress(progress);
    }

    @Override
    public void onPrepared(int totalDuration) {
        if (isFinishing()) return;

        // The seek bar range is totalDuration, while the label divides the platform player's
        // millisecond duration by 1000 before formatting.
        audio_seekbar_playback.setMax(totalDuration);
        tv_duration_playback.setText(DateUtils.formatDuration(my_video_view.getDuration() / 1000));

        //显示封面
        RequestManager imageLoader = Glide.with(this);
        // The second player's cover is loaded from coverUrl with the same one-second, center-crop
        // frame options.
        imageLoader.setDefaultRequestOptions(new RequestOptions().frame(1000000L).centerCrop());
        imageLoader.load(coverUrl).into(iv_video_cover_playback);
    }

    @Override
    public void onCompletion() {
        // At the end of playback only the icon is reset to play; the cover stays hidden.
        iv_audition_playback.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_task_cover_play));
    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only the paused and playing states change the label; any other state leaves it
        // unchanged.
        if (playState == VideoView.STATE_PAUSED) {
            tv_audition.setText(getString(R.string.audition));
        } else if (playState == VideoView.STATE_PLAYING) {
            tv_audition.setText(getString(R.string.pause));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user update the time label; programmatic setProgress calls from
        // updateProgress are skipped.
        if (!fromUser) {
            return;
        }

        // The position is the same fraction of the duration as progress is of max. For example,
        // duration 180000 ms, progress 25 and max 100 give 45000 ms. Only the label changes here;
        // the actual seek waits for onStopTrackingTouch.
        final long newPosition = video_view.getDuration() * progress / audio_seekbar.getMax();
        if (tv_progress_time != null)
            tv_progress_time.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens once, when the finger lifts, using the same proportional mapping, so
        // dragging does not seek on every step.
        final long newPosition = video_view.getDuration() * seekBar.getProgress() / audio_seekbar.getMax();
        video_view.seekTo((int) newPosition);
    }
}
