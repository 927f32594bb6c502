/*
 * Plays one audio clip at a time for the whiteboard task screen, with a single MediaPlayer that
 * each playAudio call replaces. Preparation is asynchronous. Once buffering reports 100 percent,
 * the listener fills the screen's duration, seek bar maximum and time label, and starts the
 * screen's timer if it is playing. Completion clears the screen's playing flag.
 */
package app.presenter;

import android.media.MediaPlayer;

import com.cybetra.vipsing.ui.task.TaskWhiteBoardActivity;

import app.media.AppLog;
import app.media.DateUtils;
import app.rx.ApiRequester;

import java.io.IOException;

public class WhiteBoardAudioPresenter extends ApiRequester<TaskWhiteBoardActivity> {

    public String audioUrl;
    /**
     * Current player. The listeners read this field rather than their own player argument.
     */
    public MediaPlayer mediaPlayer;

    public WhiteBoardAudioPresenter(TaskWhiteBoardActivity value) {
        super(value);
    }

    public synchronized void playAudio(final String audioUrl) {
        AppLog.logInfo("220" ,audioUrl);
        try {
            // A new player is made on every call; the previous one is released first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    AppLog.logInfo("220",percent+"--");

                    TaskWhiteBoardActivity value;
                    if ((value=WhiteBoardAudioPresenter.this.value) != null && percent >= 100) {
                        value.isPlay = true;
                        // Duration goes from milliseconds to whole seconds; for example, 185400 ms
                        // gives 185. That value sets the seek bar maximum and the label 00:00/
                        // followed by the formatted total.
                        value.totalDuration = mediaPlayer!=null ? (mediaPlayer.getDuration() / 1000) : 0;
                        value.audioSeekbar.setMax(value.totalDuration);
                        value.tvMusicTime.setText(new StringBuilder("00:00/")
                                .append(DateUtils.formatDuration(value.totalDuration)).toString());
                        // The timer starts only when playback was already requested;
                        // isPlay was just set true, so this depends on playing alone.
                        if (value.isPlay && value.isPlaying){
                            value.handler.post(value.timerTask);
                        }
                    }
                }
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    value.setPlaying(false);
                    MediaPlayer player = mediaPlayer;
                    if (player!=null && player.isPlaying()) {
                        mediaPlayer.pause();
                    }
                }
            });
        } catch (IOException e) {
            // Only IOException is caught, and it is just printed; the screen gets no notice.
            e.printStackTrace();
        }
    }
}
