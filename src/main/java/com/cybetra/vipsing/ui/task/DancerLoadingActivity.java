/*
 * Shows a practice dance video before recording and opens the camera screen. initData wires a
 * MediaLoader controller into the VideoView, registers this activity for progress, play state and
 * seek-bar callbacks, and asks the DancerLoadingPresenter to load the resource by practiceId and
 * classid; onRestart repeats that load. The play, my-video and camera buttons read danceResource,
 * and only the camera and my-video branches tolerate it being null. The container rl_video is
 * moved between fl_video and cl_parent to enlarge or shrink the player. Playback is released in onPause, so
 * after returning the user has to tap to play again.
 */
package com.cybetra.vipsing.ui.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.DanceResource;

import shared.view.util.AudioUtils;
import app.media.AnimationHelper;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;
import app.rx.ApiRequester;
import app.presenter.DancerLoadingPresenter;

import java.util.ArrayList;

public class DancerLoadingActivity extends BaseActivity implements ListenVideoVodView.ProgressTimeListener,
        VideoView.OnStateChangeListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    @BindView(R.id.video_view)
    public VideoView video_view;
    @BindView(R.id.iv_dancer_video)
    public ImageView iv_dancer_video;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_over_time)
    public TextView tv_over_time;
    @BindView(R.id.video_seekbar)
    public SeekBar video_seekbar;
    @BindView(R.id.iv_view_control)
    public ImageView iv_view_control;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    @BindView(R.id.iv_dancer_gocamera)
    public ImageView iv_dancer_gocamera;
    @BindView(R.id.iv_dancer_camera_again)
    public ImageView iv_dancer_camera_again;
    @BindView(R.id.iv_dancer_my)
    public ImageView iv_dancer_my;
    @BindView(R.id.fl_video)
    public FrameLayout fl_video;
    @BindView(R.id.iv_video_enlarge)
    public ImageView iv_video_enlarge;
    @BindView(R.id.iv_video_back)
    public ImageView iv_video_back;
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    @BindView(R.id.fl_dancer_loading)
    public FrameLayout fl_dancer_loading;
    /**
     * While null, taps on the play/pause button are ignored.
     */
    public String playUrl = null;
    public VideoController videoController;
    public DanceResource danceResource;

    @Override
    public ApiRequester createPresenter() {
        return new DancerLoadingPresenter(this);
    }

    @OnClick({R.id.iv_view_control, R.id.iv_dancer_video, R.id.iv_dancer_gocamera, R.id.iv_dancer_camera_again, R.id.iv_dancer_my, R.id.iv_video_enlarge, R.id.iv_video_back})
    public void onClick(View view) {
        boolean permission = true;
        switch (view.getId()) {
            // A first recording and a retake take the same path into the camera screen.
            case R.id.iv_dancer_gocamera:
            case R.id.iv_dancer_camera_again:
                AnimationHelper.release();
                //媒体播放器控件
                if (video_view.isPlaying()) {
                    //定住播放器
                    video_view.pause();
                }
                if (danceResource != null) {
                    // Collects every permission not yet granted. If any is missing, they are
                    // requested and the camera screen is not opened on this tap, so the user has
                    // to tap again after granting.
                    ArrayList<String> unaccessarray = new ArrayList<>();
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        unaccessarray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        unaccessarray.add(Manifest.permission.CAMERA);
                    }
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        unaccessarray.add(Manifest.permission.RECORD_AUDIO);
                    }
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        unaccessarray.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    if (unaccessarray.size() != 0) {
                        permission = false;
                        requestMissingPermissions(unaccessarray);
                    }
                    if (permission) {
                        String videoUrl = danceResource.videoMVUrl;
                        String classid = getIntent().getStringExtra("classid");
                        String practiceId = getIntent().getStringExtra("practiceId");
                        String text = danceResource.title;
                        String lessonid = getIntent().getStringExtra("lessonid");
                        String imgurl = getIntent().getStringExtra("imgurl");
                        // The video URL and title come from the loaded resource, and classid,
                        // practiceId, lessonid and imgurl are forwarded unchanged from this
                        // activity's own intent.
                        startActivity(new Intent(this, DancerCameraActivity.class)
                                .putExtra("videourl", videoUrl)
                                .putExtra("classid", classid)
                                .putExtra("practiceId", practiceId)
                                .putExtra("text", text)
                                .putExtra("lessonid", lessonid)
                                .putExtra("imgurl", imgurl));
                    }
                }
                break;
            case R.id.iv_dancer_video:
                // The player is released first so the demonstration URL plays from the start
                // instead of continuing the current source; danceResource must already be loaded
                // here.
                video_view.release();
                video_view.setUrl(danceResource.videoMVUrl);
                video_view.start();
                // iv_dancer_video is shown only while the user's own video is loaded, so it acts
                // as the way back to the demonstration.
                iv_dancer_video.setVisibility(View.GONE);
                break;
            case R.id.iv_view_control:
                if (playUrl == null) {
                    return;
                }
                if (video_view.isPlaying()) {
                    // Sets the same icons that onPlayStateChanged sets for playing and paused, so
                    // the button looks right even before the state callback arrives.
                    iv_view_control.setBackground(ContextCompat.getDrawable(DancerLoadingActivity.this, R.mipmap.ic_audio_play_omo));
                    video_view.pause();
                } else {
                    // A finished video is restarted with replay instead of start, so a tap after
                    // the end plays it again from the beginning.
                    if (video_view.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                        video_view.replay(true);
                    } else {
                        video_view.start();
                    }
                    iv_view_control.setBackground(ContextCompat.getDrawable(DancerLoadingActivity.this, R.mipmap.ic_audio_puase_omo));
                }
                break;
            case R.id.iv_dancer_my:
                if (danceResource == null) {
                    break;
                }
                video_view.release();
                // Falls back to the demonstration video when the resource has no earlier recording
                // of the user.
                String myurl = danceResource.lastOriginalVideoUrl;//我的视频
                video_view.setUrl(myurl == null ? danceResource.videoMVUrl : myurl);
                video_view.start();
                iv_dancer_video.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_video_enlarge:
                iv_video_back.setVisibility(View.VISIBLE);
                iv_video_enlarge.setVisibility(View.INVISIBLE);
                // A view can have only one parent, so rl_video is detached before addView;
                // enlarging moves it into the root layout, and the back button returns it to
                // fl_video.
                AudioUtils.removeFromParent(rl_video);
                cl_parent.addView(rl_video);
                break;
            case R.id.iv_video_back:
                iv_video_back.setVisibility(View.GONE);
                iv_video_enlarge.setVisibility(View.VISIBLE);
                AudioUtils.removeFromParent(rl_video);
                fl_video.addView(rl_video);
                break;
        }
    }

    /**
     * Builds the launch intent from the four extras that initData, onRestart and the camera branch
     * read back.
     */
    public static void start(Context context, String practiceId, String classid, String lessonid, String imgurl) {
        context.startActivity(new Intent(context, DancerLoadingActivity.class).putExtra("classid", classid).putExtra("practiceId", practiceId).putExtra("lessonid", lessonid).putExtra("imgurl", imgurl));
    }

    /**
     * 获取当前的播放百分比
     */
    @Override
    public void updateProgress(int percentage, String duringTime, String curren) {
        // Progress callbacks can still arrive while the activity is finishing; they are dropped so
        // the views are not updated then. The total duration is not set here but in
        // onPlayStateChanged.
        if (isFinishing()) {
            return;
        }
        //更新已播放时长和时长进度
        video_seekbar.setProgress(percentage);
        tv_start_time.setText(curren);
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isNeedLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dancerloading;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initBaseView();
        // The controller must be initialized before its ListenVideoVodView is asked for, and the
        // player factory is set before any URL is played.
        videoController = new VideoController(this);
        videoController.init();
        videoController.getListenVideoVodView().setProgressTimeListen(this);
        video_view.setVideoController(videoController);
        video_view.setPlayerFactory(IjkPlayerFactory.create());
        video_view.setOnStateChangeListener(this);
        video_seekbar.setOnSeekBarChangeListener(this);
        ((DancerLoadingPresenter) presenter).loadDanceResource(getIntent().getStringExtra("practiceId"), getIntent().getStringExtra("classid"));
    }

    @Override
    public void onDestroy() {
        AnimationHelper.release();
        // Clears the progress listener so the controller stops calling back into this destroyed
        // activity.
        videoController.getListenVideoVodView().setProgressTimeListen(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player on every pause, not only when finishing, so a video playing in the
        // background does not keep running.
        video_view.release();
    }

    /**
     * 播放器状态改变,会回调到这个方法
     *
     * @param playState
     */
    @Override
    public void onPlayStateChanged(int playState) {
        if (isFinishing()) {
            return;
        }
        switch (playState) {
            case VideoView.STATE_IDLE:
                break;
            // The play/pause button shows the pause icon only while playing; the paused and
            // completed states both show the play icon.
            case VideoView.STATE_PLAYING:
                iv_view_control.setBackground(ContextCompat.getDrawable(DancerLoadingActivity.this, R.mipmap.ic_audio_puase_omo));
                break;
            case VideoView.STATE_PAUSED:
                iv_view_control.setBackground(ContextCompat.getDrawable(DancerLoadingActivity.this, R.mipmap.ic_audio_play_omo));
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                iv_view_control.setBackground(ContextCompat.getDrawable(DancerLoadingActivity.this, R.mipmap.ic_audio_play_omo));
                break;
            case VideoView.STATE_ERROR:

                //播放错误
                break;
            case VideoView.STATE_PREPARED:
                //准备就绪
                tv_over_time.setText(PlayerUtils.stringForTime((int) video_view.getDuration()));
                break;
        }

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * Dragging the thumb neither seeks nor updates the label; only releasing it in
     * onStopTrackingTouch does.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isFinishing()) {
            return;
        }
        // Converts the bar position to milliseconds; for example, with a duration of 200000 ms,
        // progress 25 and max 100, it gives 200000 * 25 / 100 = 50000, a seek to the 50-second
        // point.
        int duration = (int) (video_view.getDuration() * seekBar.getProgress() / seekBar.getMax());
        video_view.seekTo(duration);
        tv_start_time.setText(PlayerUtils.stringForTime(duration));
    }

    /**
     * 申请权限返回结果： PERMISSION_GRANTED表示已授权，PERMISSION_DENIED表示未授权
     *
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 4096 is handled. A single denied permission is enough to show the
            // error toast, and the inner break stops the loop so the toast appears once.
            case 4096:
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        showToast(R.string.rtc_permisson_error_tip);
                        break;
                    }
                }
                //当用户拒绝了权限之后，显示toast提示用户
                break;
        }
    }

    @Override
    public void onRestart() {
        // Reloads the resource whenever the activity comes back after being stopped, such as on
        // return from DancerCameraActivity.
        super.onRestart();
        ((DancerLoadingPresenter) presenter).loadDanceResource(getIntent().getStringExtra("practiceId"), getIntent().getStringExtra("classid"));
    }
}
