package app.presenter;

import android.media.MediaPlayer;

import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;

import app.rx.ApiRequester;

import java.io.IOException;

/**
 * Presenter of the read-only OMO homework: requests go through the callbacks; durations of the answers are measured here.
 */
public class CheckWorkOmoPresenter extends ApiRequester<CheckWorkOmoActivity> {

    public CheckWorkOmoPresenter(CheckWorkOmoActivity value) {
        super(value);
    }

    /**
     * Prepares the audio synchronously to read its length in milliseconds; 0 on an IOException.
     */
    public synchronized int getAudioDuration(final String audioUrl) {
        int duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        return duration;
    }
}
