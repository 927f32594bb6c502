/*
 * Shows a homework video to watch before recording an answer. initView reads the Intent extras
 * written by start, loads a cover frame and attaches a VideoController whose progress callbacks
 * update audio_seekbar and the time labels. Dragging the seek bar maps back to a position in the
 * video. The start button opens DoctorVideoRecordActivity with the commit id and video URL, and
 * initData listens on RxBus so this screen closes when the "doctordoworkfinish" string is posted.
 */
package com.cybetra.vipsing.ui.doctor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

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
import app.presenter.DoctorDoWorkPresenter;
import app.media.RxBus;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DoctorDoWorkActivity extends BaseActivity<DoctorDoWorkPresenter> implements SeekBar.OnSeekBarChangeListener, VideoView.OnStateChangeListener, ListenVideoVodView.ProgressTimeListener {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    public String videoUrl;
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
    public String homeworkCommitId;
    @BindView(R.id.tv_remind)
    public TextView tv_remind;

    @Override
    public void initView() {
        // Extras are read under the keys that start writes; homeworkCommitId and videoUrl are kept
        // for the recording screen.
        videoUrl = getIntent().getStringExtra("videourl");
        homeworkCommitId = getIntent().getStringExtra("homeworkcommitid");
        tv_title.setText(getIntent().getStringExtra("homeworkentity"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("homeworkcontent"))) {
            tv_remind.setText(getIntent().getStringExtra("homeworkcontent"));
        }

        //显示封面
        RequestManager imageLoader = Glide.with(this);
        // A frame at 1000000 microseconds gives the image one second into the video as the cover.
        imageLoader.setDefaultRequestOptions(new RequestOptions().frame(1000000L).centerCrop());
        imageLoader.load(videoUrl).into(iv_video_cover);


        video_view.setUrl(videoUrl);
        // The controller's listen view reports progress to updateProgress, and state changes reach
        // onPlayStateChanged, which switches the label text.
        VideoController controller = new VideoController(this);
        controller.init();
        controller.getListenVideoVodView().setProgressTimeListen(this);

        video_view.setOnStateChangeListener(this);
        video_view.setVideoController(controller);

        audio_seekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    public DoctorDoWorkPresenter createPresenter() {
        return new DoctorDoWorkPresenter(this);
    }

    public static void start(Context context, String videoUrl, String homeworkCommitId,
                             String entity, String content) {
        Intent starter = new Intent();
        starter.putExtra("videourl", videoUrl);
        starter.putExtra("homeworkcommitid", homeworkCommitId);
        starter.putExtra("homeworkentity", entity);
        starter.putExtra("homeworkcontent", content);
        starter.setClass(context, DoctorDoWorkActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void updateProgress(int progress, String duration, String currentTime) {
        // Progress updates are dropped while the activity is finishing, so views of a closing
        // screen are not touched.
        if (isFinishing()) {
            return;
        }
        audio_seekbar.setProgress(progress);
        tv_progress_time.setText(currentTime);
        tv_duration.setText(duration);
    }

    @OnClick({R.id.rl_audition, R.id.tv_task_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_audition:
                if (video_view.isPlaying()) {
                    video_view.pause();
                } else {
                    // The cover is hidden only on starting; after a pause the current video frame
                    // stays visible.
                    iv_video_cover.setVisibility(View.GONE);
                    video_view.start();
                }
                break;
            case R.id.tv_task_start:
                // Passes the commit id and the same video URL to the recording screen. This screen
                // stays open until the finish event arrives.
                DoctorVideoRecordActivity.start(this, homeworkCommitId, videoUrl);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (video_view.isPlaying()) {
            video_view.pause();
        }
        // The player is released here, while onPause only pauses it, so its resources go away only
        // with the screen.
        video_view.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        video_view.pause();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PAUSED) {
            tv_audition.setText(getString(R.string.audition));
        } else if (playState == VideoView.STATE_PLAYING) {
            tv_audition.setText(getString(R.string.pause));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }

        // Proportional mapping: duration 120000 ms, progress 50 and max 100 give 60000 ms. This
        // value is only shown in the label; the seek waits for onStopTrackingTouch.
        final long newPosition = video_view.getDuration() * progress / audio_seekbar.getMax();
        if (tv_progress_time != null)
            tv_progress_time.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final long newPosition = video_view.getDuration() * seekBar.getProgress() / audio_seekbar.getMax();
        video_view.seekTo((int) newPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_dowork;
    }

    @Override
    public void initData() {
        // ofType passes only String events, so the cast in onNext holds, and any string other than
        // the finish event is ignored. The Disposable is stored in the inherited disposable field
        // so the subscription can be ended.
        RxBus.getInstance().ofType(String.class).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object message) {
                String event = (String) message;
                if (event.equals("doctordoworkfinish")) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
