/*
 * Plays a song's dance video and lets the user start a dance recording for it. initViews wires a
 * VideoController controller and an IJK player into the VideoView, then asks DancerLoadingPresenter to
 * load the DanceSave for the intent's musicbookId and entryType. That load runs again on every
 * restart. Click handlers switch between the user's last dance and the original MV, move the
 * player between a small and a large container, and toggle play and pause. Starting a recording
 * first checks four runtime permissions. The playback, progress and seek callbacks keep the play
 * icon, time labels and seek bar in step with the player.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.karaoke.DanceSave;

import shared.view.util.AudioUtils;
import app.media.AnimationHelper;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;
import app.rx.ApiRequester;
import app.presenter.DancerLoadingPresenter;

import java.util.ArrayList;

public class KaraokeDancerLoadingActivity extends BaseActivity implements  ListenVideoVodView.ProgressTimeListener,
        VideoView.OnStateChangeListener, SeekBar.OnSeekBarChangeListener {
    public ImageView iv_dancer_my,iv_dancer_video,iv_dancer_camera_again,iv_dancer_gocamera,iv_video_back,
            iv_video_enlarge,iv_view_control,iv_video_pic;
    /**
     * 背景图片   控制器
     */
    public FrameLayout fl_dancer_loading,fl_video;
    /**
     * 进度时间
     */
    public TextView tv_start_time,tv_over_time;
    /**
     * 进度
     */
    @BindView(R.id.video_seekbar)
    public SeekBar video_seekbar;
    /**
     * 视频
     */
    @BindView(R.id.video_view)
    public VideoView video_view;

    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;

    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;


    /**
     * This is created in initViews, and onDestroy dereferences it to remove the progress listener.
     */
    public VideoController videoController;
    /**
     * Read by the click branches; the my-video, MV and camera branches do nothing while it is null.
     */
    public DanceSave danceSave;
    /**
     * While this is null, the play/pause button ignores taps.
     */
    public String playUrl = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dancerloading;
    }

    @Override
    public ApiRequester createPresenter() {
        return new DancerLoadingPresenter(this);
    }

    @Override
    public void initView() {
        //标题栏
        initTitleBar();

        //控制器
        videoController = new VideoController(this);
        // The controller is initialised before its view is fetched to register this activity for
        // onProgress updates.
        videoController.init();
        videoController.getListenVideoVodView().setProgressTimeListen(this);

        //播放控制器
        video_view.setVideoController(videoController);
        // Playback goes through IJK's player, and state changes come back through
        // onPlayStateChanged.
        video_view.setPlayerFactory(IjkPlayerFactory.create());
        video_view.setOnStateChangeListener(this);

        //设置进度
        video_seekbar.setOnSeekBarChangeListener(this);

        //获取视频地址
        ((DancerLoadingPresenter)presenter).loadDanceSave(
                getIntent().getStringExtra("musicbookId"),
                getIntent().getIntExtra("entryType",0)
        );
    }

    @Override
    public void initData() {
    }

    @OnClick
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_dancer_my:
                if (danceSave == null) {
                    break;
                }
                // The current player is released first, so start opens the newly set URL rather
                // than resuming the old stream.
                video_view.release();
                // The user's last dance is preferred. When lastDanceUrl is null, the original MV
                // plays instead.
                video_view.setUrl(
                        danceSave.lastDanceUrl == null ?
                        danceSave.musicMvUrl : danceSave.lastDanceUrl
                );
                video_view.start();
                // iv_dancer_video is shown so the user can switch back to the MV. That branch
                // hides it again.
                iv_dancer_video.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_dancer_video:
                //原始MV
                if (danceSave == null) {
                    break;
                }
                video_view.release();
                video_view.setUrl(danceSave.musicMvUrl);
                video_view.start();
                iv_dancer_video.setVisibility(View.GONE);
                break;
            case R.id.iv_dancer_camera_again:
            case R.id.iv_dancer_gocamera:
                AnimationHelper.clear();
                // The preview is paused before leaving for the camera screen.
                if (video_view.isPlaying()) {
                    video_view.pause();
                }

                if (danceSave !=null ) {
                    // only stays true only when all four checks below find the permission already
                    // granted.
                    boolean only = true;
                    ArrayList<String> per = new ArrayList<>();
                    //存储
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED || false) {
                        only = false;
                        per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    //摄像头
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED || false) {
                        only = false;
                        per.add(Manifest.permission.CAMERA);
                    }
                    //麦克风
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO) !=
                            PackageManager.PERMISSION_GRANTED || false) {
                        only = false;
                        per.add(Manifest.permission.RECORD_AUDIO);
                    }
                    //获取读取
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED || false) {
                        only = false;
                        per.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    // Only the missing permissions are requested; nothing is requested when all
                    // are granted.
                    if (per.size() != 0) {
                      this.requestPermissionList(per);
                    }

                    // Any missing permission ends the tap here, even one granted in the dialog
                    // just shown. The user must tap again, and the camera screen opens only once
                    // all four are held.
                    if (!only) {
                        return;
                    }

                    //开始录制
                    {
                        // The camera screen gets the MV URL, the song name and the intent's
                        // musicbookId, entryType and imgurl. entryType defaults to 0 when absent.
                        startActivity(
                                new Intent(this,KaraokeDancerCameraActivity.class)
                                        .putExtra("videourl",danceSave.musicMvUrl)
                                        .putExtra("musicbookId", getIntent().getStringExtra("musicbookId"))     //音乐id
                                        .putExtra("entryType",getIntent().getIntExtra("entryType",0))    //来源
                                        .putExtra("text",danceSave.musicName) //歌曲名字
                                        .putExtra("imgurl",getIntent().getStringExtra("imgurl"))
                        );
                    }
                }
                break;
            case R.id.iv_video_back:
                iv_video_back.setVisibility(View.GONE);
                iv_video_enlarge.setVisibility(View.VISIBLE);
                // rl_video must be detached before addView, because Android throws
                // IllegalStateException when a view that already has a parent is added elsewhere.
                AudioUtils.removeFromParent(rl_video);
                fl_video.addView(rl_video);
                break;
            case R.id.iv_video_enlarge:
                iv_video_back.setVisibility(View.VISIBLE);
                iv_video_enlarge.setVisibility(View.INVISIBLE);
                AudioUtils.removeFromParent(rl_video);
                // Adding to cl_parent moves the player into the full layout; iv_video_back moves
                // it back into fl_video.
                cl_parent.addView(rl_video);
                break;
            case R.id.iv_view_control:
                if (null == playUrl) {
                    return;
                }
                //暂停  播放
                if (video_view.isPlaying()) {
                    iv_view_control.setBackground(ContextCompat.getDrawable(this,R.mipmap.ic_audio_play_omo));
                    //暂停
                    video_view.pause();
                } else {
                    // After playback has completed, replay(true) starts over from the beginning.
                    // Otherwise start resumes from the paused position.
                    if (video_view.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                        video_view.replay(true);
                    } else {
                        video_view.start();
                    }
                    //设置
                    iv_view_control.setBackground(ContextCompat.getDrawable(this,R.mipmap.ic_audio_puase_omo));
                }
                break;
            default:
                break;
        }
    }

    public boolean supportsFullScreen() {
        return true;
    }

    public boolean isKeepScreenOn() {
        return false;
    }

    @Override
    public void updateProgress(int progress, String alltime, String nowtime) {
        // Progress ticks can arrive while the activity is finishing, so the views are only updated
        // before then.
        if (! isFinishing()) {
            this.video_seekbar.setProgress(progress);
            this.tv_start_time.setText(nowtime);
        }
    }

    @Override
    public void onDestroy() {
        AnimationHelper.clear();
        // The listener is removed so the controller stops calling onProgress on a destroyed
        // activity.
        videoController.getListenVideoVodView().setProgressTimeListen(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released whenever the activity leaves the foreground, so nothing keeps
        // playing behind the camera screen.
        video_view.release();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (isFinishing()) {
            return;
        }
        switch (playState) {
            case VideoView.STATE_IDLE:
                break;
            case VideoView.STATE_PREPARING:

                break;
            case VideoView.STATE_PREPARED:
                // The total time label is filled once the media is prepared, which is the point
                // where the duration is known.
                this.tv_over_time.setText(PlayerUtils.stringForTime((int)video_view.getDuration()));
                break;
            case VideoView.STATE_PLAYING:
                // PLAYING shows the pause icon, while PAUSED and PLAYBACK_COMPLETED show the play
                // icon. This matches what the control button sets itself.
                this.iv_view_control.setBackground(ContextCompat.getDrawable(this,R.mipmap.ic_audio_puase_omo));
                break;
            case VideoView.STATE_PAUSED:
                this.iv_view_control.setBackground(ContextCompat.getDrawable(this,R.mipmap.ic_audio_play_omo));
                break;
            case VideoView.STATE_BUFFERING:

                break;
            case VideoView.STATE_BUFFERED:

                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                this.iv_view_control.setBackground(ContextCompat.getDrawable(this,R.mipmap.ic_audio_play_omo));
                break;
            case VideoView.STATE_ERROR: //播放错误
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!isFinishing()) {
            //计算位置
            int position = (int) (video_view.getDuration() * seekBar.getProgress() / seekBar.getMax());
            this.video_view.seekTo(position);
            this.tv_start_time.setText(PlayerUtils.stringForTime(position));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
       super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // For request code 4096, the first denied result shows one toast and stops the loop.
        // Granted permissions produce no message.
        if (requestCode == 4096) {
            for (int per : grantResults) {
                if (per != PackageManager.PERMISSION_GRANTED) {
                    showToast(R.string.rtc_permisson_error_tip);
                    break;
                }
            }
        }
    }


    @Override
    public void onRestart() {
        // After super, the same load that initViews starts is run again on every restart, such as
        // on return from KaraokeDancerCameraActivity.
        super.onRestart();
        ((DancerLoadingPresenter)presenter).loadDanceSave(
                this.getIntent().getStringExtra("musicbookId"), this.getIntent().getIntExtra("entryType", 0)
        );
    }
}
