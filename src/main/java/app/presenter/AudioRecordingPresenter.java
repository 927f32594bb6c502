/*
 * Holds the media state for the audio task screen: a MediaPlayer that streams a track from a URL,
 * and a MediaRecorder whose stop and cleanup happen here. prepareAudio must run first, because it
 * builds the player and starts asynchronous preparation. Its buffering and completion listeners
 * push the duration and play state back into the activity held in value. togglePlayPause, seekTo
 * and pausePlayback do nothing while player is null. releasePlayer deals only with the recorder,
 * and deletes the file at audioFilePath if stopping the recorder throws.
 */
package app.presenter;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.widget.Toast;

import com.cybetra.vipsing.ui.task.TaskAudioRecordingActivity;

import app.media.AppLog;
import app.media.DateUtils;
import app.rx.ApiRequester;

import java.io.File;
import java.io.IOException;

public class AudioRecordingPresenter extends ApiRequester<TaskAudioRecordingActivity> {
    public boolean paused;
    public MediaRecorder recorder;

    /**
     * Path of the recording output file; it is set to an empty string once that file has been
     * deleted after a failed stop.
     */
    public String audioFilePath;
    public String sourceUrl;
    public String fileUrl;
    public String playUrl;
    public MediaPlayer player;
    public AudioRecordingPresenter(TaskAudioRecordingActivity value) {
        super(value);
    }
    /**
     * Synchronized, so two calls on the same presenter cannot interleave creating and configuring
     * player.
     */
    public synchronized void prepareAudio(String url) {
        AppLog.logInfo("220",url);
        try {
            player = new MediaPlayer();
            player.reset();
            player.setDataSource(url);
            player.setScreenOnWhilePlaying(true);
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int progress) {
                    AppLog.logInfo("220", progress + "--");

                    if (null != value) {
                        // The activity's timing UI is filled only once buffering reports 100
                        // percent. getDuration is in milliseconds, so a 185000 ms track gives
                        // musicDuration 185, which becomes the seekbar maximum in seconds.
                        if (progress >= 100) {
                            value.hasPlayed = true;
                            final TaskAudioRecordingActivity activity = value;
                            final int musicDuration = player != null ? player.getDuration() / 1000 : 0;
                            activity.musicDuration = musicDuration;
                            activity.audio_seekbar.setMax(musicDuration);
                            activity.tv_music_time1.setText("00:00");
                            activity.tv_music_time2.setText(DateUtils.formatDuration(musicDuration));
                            activity.dismissLoadingDialog();
                        }
                    }
                }
            });
            // prepareAsync returns at once, so this method ends before the track is ready;
            // readiness is seen only through the buffering listener above.
            player.prepareAsync();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    AppLog.logInfo("220", "xx--xx");
                    // At the end of the track the button is reset to its paused look;
                    // pausePlayback then does nothing unless the player still reports playing.
                    if (null != value) {
                        value.updatePlayButton(false);
                        pausePlayback();
                        value.resetPlaybackUi();
                    }

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // IOException from setDataSource is the only exception caught; the activity is told
            // the load failed and a short failure toast is shown.
            if (null != value) {
                value.onLoadFailed();
                Toast.makeText(value, "音频加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void pausePlayback() {
        if (null != player && player.isPlaying()) {
            player.pause();
        }
    }

    public void seekTo(int msecs) {
        if (player != null) {
            player.seekTo(msecs);
        }
    }

    public void togglePlayPause() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                value.updatePlayButton(false);
            } else {
                player.start();
                value.updatePlayButton(true);
            }
        }
    }

    /**
     * Stops and releases the recorder, not the player. If stop throws a RuntimeException, the
     * recorder is reset and released instead and the partial file at audioFilePath is removed.
     */
    public void releasePlayer() {
        try {
            if (null != recorder) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        } catch (RuntimeException e) {
            AppLog.logInfo(e.toString());
            recorder.reset();
            recorder.release();
            recorder = null;
            File file = new File(audioFilePath);
            if (file.exists()) {
                file.delete();
            }
            audioFilePath = "";
        }
    }

}
