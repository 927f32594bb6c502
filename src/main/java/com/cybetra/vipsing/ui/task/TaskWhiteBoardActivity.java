/*
 * Shows a homework prompt above a drawing board where the student draws an answer, saves the board
 * as a PNG and starts an upload. The prompt depends on the "workstemtype" extra: 3 is an audio
 * track with a play button, seekbar and time text, 4 is a video with a cover frame, and 5 is a
 * horizontal image carousel moved by left and right buttons. initView reads the intent extras and
 * picks the visible views; initData then builds the matching player or carousel from workType.
 * Audio state is split between the presenter's mediaPlayer and a Handler-driven one-second timer
 * that updates the seekbar and time label, and resetPlayback returns both to zero. Saving draws
 * rl_task_board into a bitmap file, keeps its path in savedImagePath and asks the presenter for an
 * OSS token, which TaskWhiteBoardStsCallback carries on with.
 */
package com.cybetra.vipsing.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FileUtils;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.TaskWhiteBoardPicAdapter;
import app.rx.ApiRequester;
import com.cybetra.vipsing.base.BaseActivity;
import app.presenter.TaskWhiteBoardStsCallback;
import app.presenter.WhiteBoardAudioPresenter;
import app.media.FileNameUtils;
import app.media.DateUtils;
import app.task.listener.WhiteBoardLayoutManager;
import app.task.listener.WhiteBoardSmoothScroller;
import app.task.listener.WhiteBoardTouchListener;
import app.ui.video.VideoController;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.video.ControlComponent;
import com.cybetra.vipsing.widget.video.PlayButtonClickListener;
import com.cybetra.vipsing.widget.video.PlayButtonView;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Listens to the drawing board so that the first stroke shows the save button and a clear hides it
 * again.
 */
public class TaskWhiteBoardActivity extends BaseActivity implements DrawPenView.OnTouchBoardListener,
        DrawPenView.OnClearBoardListener {
    @BindView(R.id.video_view)
    public VideoView video_view;
    @BindView(R.id.iv_video_pic)
    public ImageView iv_video_pic;
    @BindView(R.id.start_play)
    public ImageView start_play;
    @BindView(R.id.audio_seekbar)
    public SeekBar audioSeekbar;
    @BindView(R.id.iv_audio_recording)
    public ImageView ivAudioRecording;
    @BindView(R.id.tv_music_time)
    public TextView tvMusicTime;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(R.id.rl_music)
    public RelativeLayout rlMusic;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_board_student_bg)
    public ImageView iv_boarad_student_bg;
    @BindView(R.id.iv_pen0)
    public ImageView ivPen0;
    @BindView(R.id.iv_pen1)
    public ImageView ivPen1;
    @BindView(R.id.iv_pen2)
    public ImageView ivPen2;
    @BindView(R.id.iv_pen3)
    public ImageView ivPen3;
    @BindView(R.id.iv_pen4)
    public ImageView ivPen4;
    @BindView(R.id.iv_pen_black)
    public ImageView ivPenBlack;
    @BindView(R.id.iv_pen_red)
    public ImageView ivPenRed;
    @BindView(R.id.iv_pen_orange)
    public ImageView ivPenOrange;
    @BindView(R.id.iv_pen_blue)
    public ImageView ivPenBlue;
    @BindView(R.id.iv_pen_green)
    public ImageView ivPenGreen;
    @BindView(R.id.board_student)
    public DrawPenView board_student;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.v_save)
    public View v_save;
    @BindView(R.id.rl_task_board)
    public FrameLayout rl_task_board;
    @BindView(R.id.rl_coners)
    public CornersRelativeLayout rl_corners;
    @BindView(R.id.iv_pic_left)
    public ImageView ivPicLeft;
    @BindView(R.id.iv_pic_right)
    public ImageView ivPicRight;
    /**
     * The color pen now marked selected. selectPen clears this view's state before marking the new
     * one, so it must not be null before a color click; initView sets it to the black pen.
     */
    public ImageView selectedPenView;
    /**
     * Carousel page index, moved only by the left and right buttons and kept within 0 to itemCount
     * - 1.
     */
    public int picIndex = 0;
    /**
     * savedImagePath stays null until the first save; onKeyDown uses that null to choose between
     * closing and sending the upload again.
     */
    public String homeworkFileName, homeworkId, savedImagePath, commitId, classId;
    /**
     * Created only in initData for workType 5, and the left and right buttons use both this and
     * smoothScroller.
     */
    public LinearLayoutManager linearLayoutManager;
    public RecyclerView.SmoothScroller smoothScroller;
    public int workType;
    /**
     * Compared with elapsedSeconds, which grows by one each second, so it counts whole seconds.
     */
    public int totalDuration = 0;// 音频总时长
    public int elapsedSeconds = 0;
    public boolean isPlaying = false;
    public Handler handler = new Handler();
    /**
     * Each run adds one second, and while still within totalDuration it posts itself again after
     * 1000 ms and refreshes the label and seekbar. Example with totalDuration 3: the runs that set
     * 1, 2 and 3 update the display, and the run that sets 4 calls resetPlayback and posts
     * nothing.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            if (elapsedSeconds <= totalDuration) {
                handler.postDelayed(this, 1000); // 每秒执行一次
                tvMusicTime.setText(DateUtils.formatDuration(elapsedSeconds) + "/" +
                        DateUtils.formatDuration(totalDuration));
                audioSeekbar.setProgress(elapsedSeconds);
            } else {
                // With totalDuration 0 nothing is reset or posted again, so the timer just stops
                // with elapsedSeconds at 1.
                if (totalDuration != 0) {
                    resetPlayback();
                }
            }
        }
    };
    /**
     * Only read here: a tap on iv_play restarts the timer from a paused player only when this is
     * true.
     */
    public boolean isPlay = false;
    @Override
    public void onStop() {
        super.onStop();
        resetPlayback();
        // 释放播放器
        WhiteBoardAudioPresenter audioPresenter = (WhiteBoardAudioPresenter) presenter;
        if (audioPresenter.mediaPlayer != null) {
            if (audioPresenter.mediaPlayer.isPlaying()) {
                audioPresenter.mediaPlayer.stop();
            }
            audioPresenter.mediaPlayer.release();
            audioPresenter.mediaPlayer = null;
        }
    }

    /**
     * 重置播放
     */
    public void resetPlayback() {
        elapsedSeconds = 0;
        // Removes every pending post on this handler, the queued timer tick included, so the count
        // cannot go on after the reset.
        handler.removeCallbacksAndMessages(null);
        WhiteBoardAudioPresenter audioPresenter = (WhiteBoardAudioPresenter) presenter;
        if (audioPresenter.mediaPlayer != null && audioPresenter.mediaPlayer.isPlaying()) {
            audioPresenter.mediaPlayer.pause();
        }
        if (audioPresenter.mediaPlayer != null) {
            // Rewinds so that the next start plays from the beginning, matching elapsedSeconds of
            // 0.
            audioPresenter.mediaPlayer.seekTo(0);
        }
        elapsedSeconds = 0;
        setPlaying(false);
        audioSeekbar.setProgress(0);
        tvMusicTime.setText("00:00/" + DateUtils.formatDuration(totalDuration));
    }
    @OnClick({R.id.iv_pen0, R.id.iv_pen1, R.id.iv_pen2, R.id.iv_pen_black, R.id.iv_pen_blue, R.id.iv_pen_green, R.id.iv_pen_orange,
    R.id.iv_pen_red, R.id.iv_board_retreat, R.id.iv_board_clear, R.id.iv_play, R.id.tv_save,R.id.iv_back,R.id.start_play,R.id.iv_pic_left,R.id.iv_pic_right})
    public void onClick(View view) {
        // One handler serves every bound button and dispatches by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                setOkResult();
                finish();
                break;
            case R.id.iv_board_clear: //清空画板
                board_student.clear();
                break;
            case R.id.iv_board_retreat: //撤销
                board_student.undo();
                break;
            case R.id.iv_play: {
                WhiteBoardAudioPresenter audioPresenter = (WhiteBoardAudioPresenter) presenter;
                // With no player yet, a tap only starts loading the track and returns; later taps
                // toggle play and pause.
                if (audioPresenter.mediaPlayer == null) {
                    String musicurl = getIntent().getStringExtra("musicurl");
                    if (!TextUtils.isEmpty(musicurl)) {
                        audioPresenter.playAudio(musicurl);
                    }
                    return;
                }
                // The timer is set from the state before the toggle: a playing player has its
                // timer cancelled, and a paused one has the timer restarted only when isPlay is
                // set.
                if (audioPresenter.mediaPlayer.isPlaying()) {
                    handler.removeCallbacks(timerTask);
                } else if (isPlay) {
                    handler.post(timerTask);
                }
                // 切换播放/暂停
                if (audioPresenter.mediaPlayer != null) {
                    if (audioPresenter.mediaPlayer.isPlaying()) {
                        audioPresenter.mediaPlayer.pause();
                        audioPresenter.value.setPlaying(false);
                    } else {
                        audioPresenter.mediaPlayer.start();
                        audioPresenter.value.setPlaying(true);
                    }
                }
                break;
            }
            case R.id.start_play:
                // Hides the cover frame and its play button so the video surface shows, then
                // starts playback.
                start_play.setVisibility(View.GONE);
                iv_video_pic.setVisibility(View.GONE);
                video_view.start();
                break;
            // The three size buttons are selected by hand here and set pen sizes 2, 3 and 4; color
            // buttons go through selectPen instead.
            case R.id.iv_pen0:
                ivPen0.setSelected(true);
                ivPen1.setSelected(false);
                ivPen2.setSelected(false);
                board_student.setPenSize(2);
                break;
            case R.id.iv_pen1:
                ivPen0.setSelected(false);
                ivPen2.setSelected(false);
                ivPen1.setSelected(true);
                board_student.setPenSize(3);
                break;
            case R.id.iv_pen2:
                ivPen2.setSelected(true);
                ivPen1.setSelected(false);
                ivPen0.setSelected(false);
                board_student.setPenSize(4);
                break;
            case R.id.iv_pen_black:
                selectPen(ivPenBlack);
                board_student.setPenColor(ContextCompat.getColor(this, R.color.black));
                break;
            case R.id.iv_pen_blue:
                selectPen(ivPenBlue);
                board_student.setPenColor(ContextCompat.getColor(this, R.color.blue));
                break;
            case R.id.iv_pen_green:
                selectPen(ivPenGreen);
                board_student.setPenColor(ContextCompat.getColor(this, R.color.green));
                break;
            case R.id.iv_pen_orange:
                selectPen(ivPenOrange);
                board_student.setPenColor(ContextCompat.getColor(this, R.color.orange));
                break;
            case R.id.iv_pen_red:
                selectPen(ivPenRed);
                board_student.setPenColor(ContextCompat.getColor(this, R.color.red));
                break;
            case R.id.iv_pic_left:
                // The pre-decrement both moves picIndex and sets the scroll target; at page 0
                // nothing happens.
                if (picIndex - 1 >= 0){
                    smoothScroller.setTargetPosition(--picIndex);
                    linearLayoutManager.startSmoothScroll(smoothScroller);
                }
                break;
            case R.id.iv_pic_right:
                // Example with 3 pages: at picIndex 2 the test 3 < 3 fails and the carousel stays
                // on the last page.
                if (picIndex + 1 < linearLayoutManager.getItemCount()){
                    smoothScroller.setTargetPosition(++picIndex);
                    linearLayoutManager.startSmoothScroll(smoothScroller);
                }
                break;
            case R.id.tv_save: {
                // The file goes in the app's own pictures directory, which is created if it is
                // absent.
                String storePath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(storePath);
                // The name is built by generateName from the homework file name plus the current
                // time. The path is stored before the bitmap is written.
                savedImagePath = storePath + "/" + FileNameUtils.generateName(homeworkFileName + DateUtils.getCurrentTime()) + ".png";
                if (rl_task_board != null){
                    // 创建与 FrameLayout 相同尺寸的 Bitmap
                    Bitmap bitmap = Bitmap.createBitmap(rl_task_board.getWidth(), rl_task_board.getHeight(), Bitmap.Config.RGB_565);
                    // 创建一个 Canvas，绘制背景为白色，再绘制原 FrameLayout 的内容
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(ContextCompat.getColor(rl_task_board.getContext(), R.color.white));
                    rl_task_board.draw(canvas);
                    // 保存 Bitmap 到文件
                    try {
                        FileUtils.saveBitmap(bitmap, savedImagePath,50);
                    } catch (IOException e) {
                        // A write failure is only printed, and the token request below still goes
                        // ahead.
                        e.printStackTrace();
                    }
                }
                WhiteBoardAudioPresenter audioPresenter = (WhiteBoardAudioPresenter) presenter;
                // The upload goes on in TaskWhiteBoardStsCallback once the token request returns.
                audioPresenter.subscribe(audioPresenter.api.getOssToken(), new TaskWhiteBoardStsCallback(audioPresenter));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back after a save sends the upload again instead of closing, and the finish step is
            // left to the upload callback. With no save yet the screen closes with RESULT_OK. The
            // event goes on to the superclass only when there is no save.
            if (savedImagePath != null){
                WhiteBoardAudioPresenter audioPresenter = (WhiteBoardAudioPresenter) presenter;
                audioPresenter.subscribe(audioPresenter.api.getOssToken(), new TaskWhiteBoardStsCallback(audioPresenter));
                return true;
            } else {
                setOkResult();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        // workType is set only in initView, so this depends on initView having run; any other
        // value builds nothing.
        switch (workType) {
            case 3:
                String musicurl = getIntent().getStringExtra("musicurl");
                if (!TextUtils.isEmpty(musicurl)) {
                    ((WhiteBoardAudioPresenter) presenter).playAudio(musicurl);
                }
                break;
            case 4:
                String videourl = getIntent().getStringExtra("videourl");
                video_view.setUrl(videourl); // 设置视频地址
                // 设置帧时间
                RequestManager requestManager = Glide.with(this);
                // The frame time is in microseconds, so 1000 * 1000 takes the cover from one
                // second into the video.
                requestManager.setDefaultRequestOptions(new RequestOptions().frame(1000 * 1000L).centerCrop()); // 设置要获取的视频时间点,微秒
                // 加载视频封面
                requestManager.load(videourl).into(iv_video_pic);
                // 创建控制器
                VideoController controller = new VideoController(this);

                // 添加控制组件
                PrepareView prepareView = new PrepareView(controller.getContext());
                CompleteView completeView = new CompleteView(controller.getContext());
                PlayButtonView playButton = new PlayButtonView(controller.getContext());
                playButton.setOnClickListener(new PlayButtonClickListener(playButton));
                // Components are added in this order: prepare, complete and play button first,
                // then the custom component, then the gesture layer.
                controller.addControlComponent(prepareView, completeView, playButton);
                controller.addControlComponent(new ControlComponent(controller.getContext())); // 添加自定义控制组件
                controller.addControlComponent(new GestureView(controller.getContext()));
                controller.setCanChangePosition(true);
                video_view.setVideoController(controller);
                break;
            case 5:
                // The extra is a comma-separated list, so "a.jpg,b.jpg" gives two carousel pages.
                // Arrays.asList returns a fixed-size list over that array.
                String[] urls = getIntent().getStringExtra("imgurl").split(",");
                List<String> urlList = Arrays.asList(urls);
                TaskWhiteBoardPicAdapter adapter = new TaskWhiteBoardPicAdapter(recyclerview, urlList);
                recyclerview.setOnTouchListener(new WhiteBoardTouchListener(this));

                linearLayoutManager = new WhiteBoardLayoutManager(this, this, RecyclerView.HORIZONTAL, false);
                recyclerview.setLayoutManager(linearLayoutManager);
                recyclerview.setAdapter(adapter);

                // Reused for every left and right tap; only its target position changes between
                // scrolls.
                smoothScroller = new WhiteBoardSmoothScroller(this, this);
                break;
        }
    }

    @Override
    public ApiRequester createPresenter() {
        // Each cast of presenter to WhiteBoardAudioPresenter in this class relies on this return
        // type.
        return new WhiteBoardAudioPresenter(this);
    }

    @Override
    public void initView() {
        keepScreenOn();
        homeworkFileName = getIntent().getStringExtra("homeworkfilename");
        // A missing extra falls back to 3, the audio layout.
        workType = getIntent().getIntExtra("workstemtype", 3);
        commitId = getIntent().getStringExtra("homeworkcommitid");
        classId = getIntent().getStringExtra("homeworkcommitclassId");
        homeworkId = getIntent().getStringExtra("homeworkcommithomeworkId");
        tv_title.setText(getIntent().getStringExtra("homeworkname"));
        switch (workType) {
            case 3:
                rl_corners.setVisibility(View.GONE);
                rlMusic.setVisibility(View.VISIBLE);
                break;
            case 4:
                video_view.setVisibility(View.VISIBLE);
                iv_video_pic.setVisibility(View.VISIBLE);
                start_play.setVisibility(View.VISIBLE);
                break;
            case 5:
                recyclerview.setVisibility(View.VISIBLE);
                break;
        }
        // The board background is loaded only when the extra is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("whiteboardbg"))) {
            loadThumbnailImage(iv_boarad_student_bg, getIntent().getStringExtra("whiteboardbg"));
        }
        board_student.setOnTouchBoradListen(this);
        board_student.setOnClearBoradListen(this);
        // Starting state is the middle pen size and black, which matches selectedPenView so the
        // first color pick clears black.
        ivPen1.setSelected(true);
        ivPenBlack.setSelected(true);
        selectedPenView = ivPenBlack;
        board_student.setPenSize(3);
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_whiteboard;
    }

    /**
     * Returns RESULT_OK with an empty Intent; both the back button and the back key call this
     * before finish.
     */
    public void setOkResult() {
        Intent returnData = new Intent();
        setResult(Activity.RESULT_OK, returnData);
    }

    @Override
    public void onTouch(float x, float y, int action) {
        // Only the first touch after a clear changes anything; later touches find the save button
        // already visible.
        if (tv_save.getVisibility() == View.GONE) {
            tv_save.setVisibility(View.VISIBLE);
            v_save.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClear() {
        // Called through the board's clear listener, so an empty board hides the save button and
        // its divider.
        tv_save.setVisibility(View.GONE);
        v_save.setVisibility(View.GONE);
    }

    public void selectPen(ImageView imageView) {
        selectedPenView.setSelected(false);
        selectedPenView = imageView;
        imageView.setSelected(true);
    }

    public void setPlaying(boolean playing) {
        // Keeps the flag and the icon together: the pause icon shows while playing and the play
        // icon otherwise.
        isPlaying = playing;
        if (playing) {
            ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));
        } else {
            ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
        }
    }

    @Override
    public void onDestroy() {
        // The video is paused before release, and both happen before super.onDestroy.
        if (video_view.isPlaying()) {
            video_view.pause();
        }
        video_view.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video pauses whenever the screen leaves the foreground; audio is stopped separately in
        // onStop.
        video_view.pause();
    }
}
