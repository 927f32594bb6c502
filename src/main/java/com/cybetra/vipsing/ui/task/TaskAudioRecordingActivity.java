/*
 * Records audio from the microphone alongside the presenter's player, then lets the user play the
 * take back, record it again or upload it. initData reads the intent extras and asks
 * AudioRecordingPresenter to load the musicurl file. A microphone tap plays a ready cue through
 * the shared AudioPlayer singleton and opens CountdownDialog, onProgress starts the countdown, and
 * onFinish2 starts the presenter's player and a MediaRecorder whose output path is stored on the
 * presenter. Two Runnables on one Handler advance elapsedSeconds once a second, recordTick during
 * a take and playTick while the presenter's player plays. playMode decides which AudioPlayer
 * callbacks act, and resetRecordingUi and showRecordFinished switch between the start view and the
 * review view.
 */
package com.cybetra.vipsing.ui.task;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.FileUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;

import app.rx.ApiRequester;
import app.presenter.AudioRecordingPresenter;
import app.presenter.AudioUploadStsCallback;
import app.media.DateUtils;
import app.media.FileNameUtils;
import app.media.AppLog;
import app.media.ClickUtils;
import app.media.AudioPlayer;
import app.media.PreparedListener;
import app.media.CompletionListener;
import app.ui.dialog.CountdownDialog;

import java.io.IOException;

public class TaskAudioRecordingActivity extends BaseActivity implements CountdownDialog.CountdownListener, SeekBar.OnSeekBarChangeListener, AudioPlayer.PlayerListener {

    /**
     * Created in initData with this activity as its listener; onStop and onDestroy detach that
     * listener again.
     */
    public CountdownDialog countdownDialog;

    /**
     * Base of the recording file name: onFinish2 appends the current time to it before
     * FileNameUtils turns it into a file name.
     */
    public String fileName;

    public String commitId;

    public String classId;

    public String homeworkId;
    @BindView(R.id.audio_seekbar)
    public SeekBar audio_seekbar;
    /**
     * Copied onto the presenter's paused flag when the take is saved.
     */
    public boolean isOmo;
    @BindView(R.id.iv_audio_recording)
    public ImageView ivAudioRecording;
    @BindView(R.id.iv_audio_play)
    public ImageView iv_audio_play;
    @BindView(R.id.iv_microphone)
    public ImageView iv_microphone;
    @BindView(R.id.iv_play)
    public ImageView iv_play;
    @BindView(R.id.rl_audio)
    public RelativeLayout rlAudio;
    @BindView(R.id.rl_audio_play)
    public RelativeLayout rl_audio_play;
    @BindView(R.id.fl_save)
    public FrameLayout fl_save;
    @BindView(R.id.fl_rerecord)
    public FrameLayout fl_rerecord;
    @BindView(R.id.tv_music_time1)
    public TextView tv_music_time1;
    @BindView(R.id.tv_music_time2)
    public TextView tv_music_time2;
    @BindView(R.id.tv_audio_time)
    public TextView tv_audio_time;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_audio_state)
    public TextView tv_audio_state;
    /**
     * Set by initData and by each microphone tap that starts the ready cue, and cleared only when
     * a microphone tap opens the review view. While it is true, onStop throws the current session
     * away.
     */
    public boolean recordingActive;
    /**
     * Length in seconds that both ticks count toward. While it is 0, neither tick reposts, and
     * neither ends or rewinds anything.
     */
    public int musicDuration = 0;
    /**
     * Seconds counted by whichever tick is running; every reset path sets it back to 0.
     */
    public int elapsedSeconds = 0;
    /**
     * Set when the recorded take is first loaded for playback. Until then iv_play taps are
     * ignored, and the delayed check in onProgress shows a toast.
     */
    public boolean hasPlayed = false;
    /**
     * Set when the ready cue reports 100%. The next microphone tap then ends the take through
     * showRecordFinished instead of playing the cue again.
     */
    public boolean recordingFinished = false;
    /**
     * Both ticks run on this single handler, so removeCallbacksAndMessages(null) stops whichever
     * one is active.
     */
    public Handler handler = new Handler();
    /**
     * Recording timer that adds one second per run and reposts while the count stays below
     * musicDuration. With musicDuration 3 it shows 1 and 2, and the run that reaches 3 calls
     * showRecordFinished, so the take ends after musicDuration seconds.
     */
    public Runnable recordTick = new Runnable() {
        @Override 
        public void run() {
            TaskAudioRecordingActivity taskAudioRecordingActivity = TaskAudioRecordingActivity.this;
            int elapsed = taskAudioRecordingActivity.elapsedSeconds + 1;
            taskAudioRecordingActivity.elapsedSeconds = elapsed;
            int duration = taskAudioRecordingActivity.musicDuration;
            if (elapsed < duration) {
                taskAudioRecordingActivity.handler.postDelayed(this, 1000L);
                TaskAudioRecordingActivity.this.tv_music_time1.setText(DateUtils.formatDuration(TaskAudioRecordingActivity.this.elapsedSeconds));
                TaskAudioRecordingActivity.this.tv_music_time2.setText(DateUtils.formatDuration(TaskAudioRecordingActivity.this.musicDuration));
                TaskAudioRecordingActivity.this.tv_time.setText(DateUtils.formatDuration(TaskAudioRecordingActivity.this.elapsedSeconds));
                TaskAudioRecordingActivity.this.audio_seekbar.setProgress(TaskAudioRecordingActivity.this.elapsedSeconds);
            } else if (duration == 0) {
            } else {
                taskAudioRecordingActivity.showRecordFinished();
            }
        }
    };

    /**
     * 1 while the recording flow drives AudioPlayer callbacks, when only onProgress acts. 2 while
     * the recorded take plays, when only onPrepared2, onCompletion2 and onStateChanged act.
     */
    public int playMode = 1;
    /**
     * Playback timer for the presenter's player, with an inclusive limit. With musicDuration 3 it
     * shows 1, 2 and 3; the run that counts 4 pauses the player, rewinds it to 0 and resets the
     * button and the seek bar.
     */
    public Runnable playTick = new Runnable() {
        @Override 
        public void run() {
            TaskAudioRecordingActivity taskAudioRecordingActivity = TaskAudioRecordingActivity.this;
            int elapsed = taskAudioRecordingActivity.elapsedSeconds + 1;
            taskAudioRecordingActivity.elapsedSeconds = elapsed;
            if (elapsed <= taskAudioRecordingActivity.musicDuration) {
                taskAudioRecordingActivity.handler.postDelayed(this, 1000L);
                TaskAudioRecordingActivity.this.tv_music_time1.setText(DateUtils.formatDuration(TaskAudioRecordingActivity.this.elapsedSeconds));
                TaskAudioRecordingActivity.this.tv_music_time2.setText(DateUtils.formatDuration(TaskAudioRecordingActivity.this.musicDuration));
                TaskAudioRecordingActivity.this.audio_seekbar.setProgress(TaskAudioRecordingActivity.this.elapsedSeconds);
                return;
            }
            int duration = taskAudioRecordingActivity.musicDuration;
            if (duration == 0) {
                return;
            }
            taskAudioRecordingActivity.elapsedSeconds = 0;
            ((AudioRecordingPresenter) taskAudioRecordingActivity.presenter).pausePlayback();
            TaskAudioRecordingActivity.this.updatePlayButton(false);
            ((AudioRecordingPresenter) TaskAudioRecordingActivity.this.presenter).seekTo(0);
            TaskAudioRecordingActivity.this.audio_seekbar.setProgress(0);
        }
    };

    /**
     * Every later use reads this back through the base class's presenter field and casts it to
     * AudioRecordingPresenter.
     */
    @Override
    public ApiRequester createPresenter() {
        return new AudioRecordingPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_audio_recording;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        this.recordingActive = true;
        this.fileName = getIntent().getStringExtra("homeworkfilename");
        this.commitId = getIntent().getStringExtra("homeworkcommitid");
        this.classId = getIntent().getStringExtra("homeworkcommitclassId");
        this.homeworkId = getIntent().getStringExtra("homeworkcommithomeworkId");
        this.isOmo = getIntent().getBooleanExtra("isOMO", false);
        this.tv_title.setText(getIntent().getStringExtra("homeworkname"));
        String stringExtra = getIntent().getStringExtra("musicurl");
        // An empty or missing musicurl skips both the loading dialog and the presenter load.
        if (!TextUtils.isEmpty(stringExtra)) {
            showLoadingDialogWithFlags(false, true);
            ((AudioRecordingPresenter) this.presenter).prepareAudio(stringExtra);
        }
        // The dialog has to exist before any microphone tap, onStop or onDestroy, because all of
        // them dereference it.
        this.countdownDialog = new CountdownDialog(this);
        CountdownDialog countdownDialog = this.countdownDialog;
        countdownDialog.countdownListener = this;
    }

    @Override 
    public void onCompletion2(int duration) {
        if (this.playMode != 2) {
            return;
        }
        updatePlayIcon();
    }

    /**
     * AudioPlayer is a shared static instance, so its listener is cleared to stop it calling back
     * into a destroyed activity.
     */
    @Override 
    public void onDestroy() {
        super.onDestroy();
        AudioPlayer.InstanceHolder.instance.listener = null;
        AudioPlayer.InstanceHolder.instance.release();
        this.countdownDialog.countdownListener = null;
    }

    @Override 
    public void onFinish() {
    }

    /**
     * Starts the take by zeroing the counter and toggling the presenter's player. A microphone tap
     * has already paused that player if it was playing, so this toggle starts it. It then
     * configures and starts a MediaRecorder and posts recordTick.
     */
    @Override 
    public void onFinish2() {
        this.elapsedSeconds = 0;
        AudioRecordingPresenter audioRecordingPresenter = (AudioRecordingPresenter) this.presenter;
        if (audioRecordingPresenter.player != null) {
            if (audioRecordingPresenter.player.isPlaying()) {
                audioRecordingPresenter.player.pause();
            } else {
                audioRecordingPresenter.player.start();
            }
        }
        AudioRecordingPresenter audioRecordingPresenter2 = (AudioRecordingPresenter) this.presenter;
        if (audioRecordingPresenter2.player != null) {
            // The recorder's limit follows the player's duration in milliseconds. A duration of 0
            // or less falls back to 240000 ms, which is four minutes.
            int duration = audioRecordingPresenter2.player.getDuration();
            // The recorder is created once and reused for later takes; the failure paths reset it.
            if (audioRecordingPresenter2.recorder == null) {
                audioRecordingPresenter2.recorder = new MediaRecorder();
            }
            try {
                audioRecordingPresenter2.recorder.setAudioSource(1);
                audioRecordingPresenter2.recorder.setOutputFormat(2);
                audioRecordingPresenter2.recorder.setAudioEncoder(3);
                if (duration <= 0) {
                    duration = 240000;
                }
                audioRecordingPresenter2.recorder.setMaxDuration(duration);
                // Each take gets a new path: the current time is appended to fileName,
                // FileNameUtils converts the result, and the file goes under the directory
                // FileUtils returns for DIRECTORY_MUSIC with an .m4a suffix. iv_audio_play later
                // loads the take from this path.
                audioRecordingPresenter2.audioFilePath = FileUtils.getDirPath(audioRecordingPresenter2.value, Environment.DIRECTORY_MUSIC) + "/" + FileNameUtils.toFileName(((TaskAudioRecordingActivity) audioRecordingPresenter2.value).fileName + DateUtils.getCurrentTime()) + ".m4a";
                audioRecordingPresenter2.recorder.setOutputFile(audioRecordingPresenter2.audioFilePath);
                audioRecordingPresenter2.recorder.prepare();
                audioRecordingPresenter2.recorder.start();
            } catch (IllegalStateException e) {
                AppLog.logInfo("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
                audioRecordingPresenter2.recorder.reset();
                resetRecordingUi();
                return;
            } catch (IOException e) {
                AppLog.logInfo("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
                audioRecordingPresenter2.recorder.reset();
                resetRecordingUi();
                return;
            }
        }
        // Posted even when the player is null, so the timer and its finish step still run.
        this.handler.post(this.recordTick);
        // Hidden for the length of the take; resetRecordingUi shows it again.
        this.iv_play.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles every bound control, and drops a tap when ClickUtils.isFastClick reports it, on top
     * of the debouncing listeners in the view binding.
     */
    @OnClick({R.id.iv_play, R.id.iv_microphone, R.id.iv_audio_play, R.id.fl_rerecord, R.id.fl_save, R.id.iv_back})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_rerecord://从新录音
                // Discards the take by releasing the shared player, pausing the presenter's
                // playback and returning to the start view.
                playMode = 1;

                AudioPlayer.InstanceHolder.instance.release();

                ((AudioRecordingPresenter) this.presenter).pausePlayback();

                resetRecordingUi();
                return;
            case R.id.fl_save:
                // Upload starts with a token request. AudioUploadStsCallback receives the response
                // together with the presenter, which carries isOmo in its paused flag.
                this.playMode = 1;
                AudioRecordingPresenter audioRecordingPresenter = (AudioRecordingPresenter) this.presenter;
                audioRecordingPresenter.paused = this.isOmo;

                audioRecordingPresenter.value.showLoadingDialogWithFlags(false, false);

                audioRecordingPresenter.subscribe(audioRecordingPresenter.api.getOssToken(), new AudioUploadStsCallback(audioRecordingPresenter));
                return;
            case R.id.iv_audio_play:
                // Plays back the recorded take through the AudioPlayer singleton. Only a null
                // singleton player causes the file to be loaded; otherwise the tap toggles play
                // and pause.
                this.playMode = 2;
                boolean noPlayer = AudioPlayer.InstanceHolder.instance.player == null; // 如果播放器为空
                if (noPlayer) {
                    // From here on iv_play responds, and the delayed toast in onProgress no longer
                    // shows.
                    this.hasPlayed = true;
                    String str = ((AudioRecordingPresenter) this.presenter).audioFilePath; // 获取录音文件路径
                    AudioPlayer audioPlayer = AudioPlayer.InstanceHolder.instance;
                    audioPlayer.listener = this;
                    // 创建播放器并加载录音文件
                    MediaPlayer mediaPlayer = audioPlayer.player;
                    if (mediaPlayer == null) {
                        audioPlayer.elapsedSeconds = 0;
                        if (mediaPlayer == null) {
                            audioPlayer.player = new MediaPlayer();
                        }
                        Handler playerHandler = audioPlayer.handler;
                        if (playerHandler != null) {
                            playerHandler.removeCallbacks(audioPlayer.progressTask);
                            // The onProgress(0, 0) call below returns early, because playMode is
                            // already 2.
                            AudioPlayer.PlayerListener listener = audioPlayer.listener;
                            if (listener != null) {
                                listener.onProgress(0, 0);
                            }
                        }
                        try {
                            audioPlayer.player.reset();
                            audioPlayer.player.setDataSource(str);
                            audioPlayer.player.setScreenOnWhilePlaying(true);
                            audioPlayer.player.setOnPreparedListener(new PreparedListener(audioPlayer));
                            // prepare() is synchronous, so a missing or unreadable recording
                            // surfaces here as an IOException. It is printed and the shared
                            // player released, so the next tap loads the file again.
                            audioPlayer.player.prepare();
                            audioPlayer.player.setOnCompletionListener(new CompletionListener(audioPlayer));
                        } catch (IOException e) {
                            e.printStackTrace();
                            audioPlayer.release();
                        }
                        return;
                    }
                    audioPlayer.elapsedSeconds = 0;
                    Handler playerHandler = audioPlayer.handler;
                    if (playerHandler != null) {
                        playerHandler.post(audioPlayer.progressTask);
                    }
                    MediaPlayer currentPlayer = audioPlayer.player;
                    if (currentPlayer != null && !currentPlayer.isPlaying()) {
                        audioPlayer.player.start();
                        AudioPlayer.PlayerListener listener = audioPlayer.listener;
                        if (listener != null) {
                            listener.onStateChanged(1);
                        }
                    }
                } else {
                    AudioPlayer.InstanceHolder.instance.togglePlayPause();
                }
                return;
            case R.id.iv_back:
                this.playMode = 1;
                finish(); // 结束当前活动
                return;
            case R.id.iv_microphone:
                // Starts or ends a take. A playing presenter player is paused first, so the toggle
                // in onFinish2 starts it from a paused state.
                this.playMode = 1;
                boolean hasPlayer = ((AudioRecordingPresenter) this.presenter).player != null;


                if (hasPlayer && ((AudioRecordingPresenter) this.presenter).player.isPlaying()) {
                    ((AudioRecordingPresenter) this.presenter).togglePlayPause();
                }

                // Once the ready cue has finished, this tap ends the take instead of starting
                // another one.
                if (this.recordingFinished) {
                    this.recordingActive = false;
                    showRecordFinished();
                    return;
                }

                // 播放准备录音的音频
                this.recordingActive = true;
                // The ready cue plays through the singleton with this activity as listener, so its
                // progress reaches onProgress while playMode is 1.
                AudioPlayer audioPlayer = AudioPlayer.InstanceHolder.instance;
                audioPlayer.listener = this;
                audioPlayer.playResource(this, R.raw.recorder_video_ready, true);

                // 显示倒计时对话框

                this.countdownDialog.countdownListener = this;
                this.countdownDialog.setMessage("Ready");
                this.countdownDialog.showDialog();

                // Switches the controls to their recording look; resetRecordingUi restores the
                // start icons.
                this.iv_microphone.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_audio_microphone));
                this.tv_time.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_recording_time));
                this.tv_audio_state.setText(getString(R.string.stop_audio));
                // 移除Handler中的回调任务
                this.handler.removeCallbacksAndMessages(null);

                return;
            case R.id.iv_play:
                // Plays or pauses the presenter's player and keeps playTick running only while it
                // plays: the tick is removed before a pause and posted before a start.
                if (!this.hasPlayed) {
                    return;
                }
                playMode = 2;
                // With no presenter player, the tap only reloads the musicurl file, so a further
                // tap is needed to play it.
                boolean isPlayerFinished = ((AudioRecordingPresenter) this.presenter).player == null ? true : false;
                if (isPlayerFinished) {
                    String musicUrl = getIntent().getStringExtra("musicurl");
                    if (!TextUtils.isEmpty(musicUrl)) {
                        ((AudioRecordingPresenter) this.presenter).prepareAudio(musicUrl); // 准备播放音乐文件
                        return;
                    }
                    return;
                }
                //当媒体播放器播放时返回true
                boolean isPlaying = ((AudioRecordingPresenter) this.presenter).player != null ? ((AudioRecordingPresenter) this.presenter).player.isPlaying() : false;
                if (isPlaying) {
                    this.handler.removeCallbacks(this.playTick);
                } else {
                    this.handler.post(this.playTick); 

                }
                ((AudioRecordingPresenter) this.presenter).togglePlayPause();
                return;
            default:
                return;
        }
    }

    public boolean isLoadingEnabled() {
        return false;
    }

    /**
     * dismissLoadingDialog closes the loading view opened in initData. The seek bar stays disabled
     * afterwards.
     */
    public void onLoadFailed() {
        dismissLoadingDialog();
        SeekBar seekBar = this.audio_seekbar;
        if (seekBar != null) {
            seekBar.setEnabled(false);
        }
    }

    @Override 
    public void onPause() {
        super.onPause();
    }

    @Override 
    public void onPrepared2(int duration) {
        if (this.playMode != 2) {
            return;
        }
        updatePlayIcon();
    }

    /**
     * Drives the ready-cue sequence while playMode is 1. When the cue reports an elapsed time of
     * 7, the countdown is set to 3 and its first tick is posted one second later.
     */
    @Override 
    public void onProgress(int elapsedTime, int percentage) {
        if (this.playMode != 1) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (elapsedTime == 7) {
            CountdownDialog countdownDialog = this.countdownDialog;
            countdownDialog.setCountdown(3);
            countdownDialog.handler.postDelayed(countdownDialog.tickTask, 1000L);
        }
        // 进度达到100时进入录音状态
        if (percentage == 100) {
            // At 100% the presenter's player is paused and rewound, and recordingFinished is set,
            // so the next microphone tap ends the take.
            this.audio_seekbar.setProgress(0);
            this.tv_music_time1.setText("00:00");
            this.tv_music_time2.setText(DateUtils.formatDuration(this.musicDuration));
            ((AudioRecordingPresenter) this.presenter).pausePlayback();
            ((AudioRecordingPresenter) this.presenter).seekTo(0);
            this.recordingFinished = true;
            // Three seconds later, a toast appears if the take still has not been played back.
            this.audio_seekbar.postDelayed(new Runnable() {
                @Override 
                public void run() {

                    if (!TaskAudioRecordingActivity.this.hasPlayed) {
                        TaskAudioRecordingActivity.this.showToast(TaskAudioRecordingActivity.this.getString(R.string.network_overtime1));
                    }
                }
            }, 3000L);
        }
    }

    @Override 
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override 
    public void onResume() {
        super.onResume();
    }


    @Override 
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override 
    public void onStateChanged(int state) {
        if (this.playMode != 2) {
            return;
        }
        updatePlayIcon();
    }

    /**
     * While a session is open, leaving the screen throws it away. The countdown is detached and
     * closed, both players are released, the timers stop and the start view returns.
     */
    @Override 
    public void onStop() {
        super.onStop();
        if (this.recordingActive) {
            CountdownDialog countdownDialog = this.countdownDialog;
            countdownDialog.countdownListener = null;
            Dialog dialog = countdownDialog.dialog;
            if (dialog != null ? dialog.isShowing() : false) {
                countdownDialog.dismissDialog();
            }
            AudioPlayer.InstanceHolder.instance.release();
            this.recordingFinished = false;
            this.tv_audio_state.setText(getString(R.string.start_audio));
            // The elapsed time is written out before the counter is zeroed.
            this.tv_audio_time.setText(DateUtils.formatDuration(this.elapsedSeconds));
            this.elapsedSeconds = 0;
            this.handler.removeCallbacksAndMessages(null);
            ((AudioRecordingPresenter) this.presenter).releasePlayer();
            ((AudioRecordingPresenter) this.presenter).pausePlayback();
            resetRecordingUi();
            updatePlayButton(false);
        }
    }

    /**
     * Maps the seek bar's fraction onto the player's duration. For example, progress 30 of max 100
     * on a 200000 ms track seeks to 60000 ms. Nothing happens when the presenter has no player.
     */
    @Override 
    public void onStopTrackingTouch(SeekBar seekBar) {
        AudioRecordingPresenter audioRecordingPresenter = (AudioRecordingPresenter) this.presenter;
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        MediaPlayer mediaPlayer = audioRecordingPresenter.player;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((mediaPlayer.getDuration() * progress) / max);
        }
    }

    /**
     * Clears every pending tick on the shared handler, pauses and rewinds the presenter's player,
     * and zeroes the counter, the seek bar and the 00:00/total label.
     */
    public void resetPlaybackUi() {
        this.handler.removeCallbacksAndMessages(null);
        ((AudioRecordingPresenter) this.presenter).pausePlayback();
        ((AudioRecordingPresenter) this.presenter).seekTo(0);
        this.elapsedSeconds = 0;
        this.audio_seekbar.setProgress(0);
        this.tv_audio_time.setText("00:00/" + DateUtils.formatDuration(this.musicDuration));
    }

    /**
     * Returns to the start view: the countdown goes back to 3, the start icons return, the review
     * controls are hidden and the recording controls shown. It ends with resetPlaybackUi for the
     * timers and the player.
     */
    public void resetRecordingUi() {
        CountdownDialog countdownDialog = this.countdownDialog;
        countdownDialog.setCountdown(3);
        this.iv_microphone.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_work_startaudio));
        this.tv_time.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_audio_recording_time_grey));
        this.elapsedSeconds = 0;
        this.iv_audio_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_white));
        this.audio_seekbar.setProgress(0);
        this.tv_time.setText("00:00");
        this.tv_music_time1.setText("00:00");
        this.tv_music_time2.setText(DateUtils.formatDuration(this.musicDuration));
        this.rl_audio_play.setVisibility(View.GONE);
        this.fl_rerecord.setVisibility(View.GONE);
        this.fl_save.setVisibility(View.GONE);
        this.iv_microphone.setVisibility(View.VISIBLE);
        this.tv_audio_state.setVisibility(View.VISIBLE);
        this.tv_time.setVisibility(View.VISIBLE);
        this.audio_seekbar.setVisibility(View.VISIBLE);
        this.tv_music_time1.setVisibility(View.VISIBLE);
        this.tv_music_time2.setVisibility(View.VISIBLE);
        this.iv_play.setVisibility(View.VISIBLE);
        resetPlaybackUi();
    }

    /**
     * Switches to the review view, the reverse of resetRecordingUi. tv_audio_time gets the elapsed
     * seconds before the counter is zeroed, so it shows the take's length. recordingFinished is
     * cleared so that a later take starts with the cue again.
     */
    public void showRecordFinished() {
        AudioPlayer.InstanceHolder.instance.release();
        this.recordingFinished = false;
        this.tv_audio_state.setText(getString(R.string.start_audio));
        this.tv_audio_time.setText(DateUtils.formatDuration(this.elapsedSeconds));
        this.elapsedSeconds = 0;
        this.handler.removeCallbacksAndMessages(null);
        ((AudioRecordingPresenter) this.presenter).releasePlayer();
        ((AudioRecordingPresenter) this.presenter).pausePlayback();
        this.iv_play.setVisibility(View.INVISIBLE);
        this.iv_microphone.setVisibility(View.GONE);
        this.tv_audio_state.setVisibility(View.GONE);
        this.tv_time.setVisibility(View.GONE);
        this.rl_audio_play.setVisibility(View.VISIBLE);
        this.fl_rerecord.setVisibility(View.VISIBLE);
        this.fl_save.setVisibility(View.VISIBLE);
        this.audio_seekbar.setVisibility(View.GONE);
        this.tv_music_time1.setVisibility(View.GONE);
        this.tv_music_time2.setVisibility(View.GONE);
    }

    /**
     * Sets the icon of iv_play, the button that plays the presenter's player.
     */
    public void updatePlayButton(boolean isPlaying) {
        if (isPlaying) {
            this.iv_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_audio_puase_omo));
        } else {
            this.iv_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_omo));
        }
    }

    /**
     * Sets the icon of iv_audio_play from the singleton's live state; a null player counts as not
     * playing.
     */
    public void updatePlayIcon() {
        boolean isPlaying;
        MediaPlayer mediaPlayer = AudioPlayer.InstanceHolder.instance.player;
        if (mediaPlayer != null) {
            isPlaying = mediaPlayer.isPlaying();
        } else {
            isPlaying = false;
        }
        if (isPlaying) {
            this.iv_audio_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_audio_pause_white));
        } else {
            this.iv_audio_play.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_audio_play_white));
        }
    }
}
