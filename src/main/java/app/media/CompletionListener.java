/*
 * Forwards MediaPlayer completion to the AudioPlayer's listener with the durationSeconds value
 * current at that moment, and does nothing when no listener is set.
 */
package app.media;

import android.media.MediaPlayer;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer player;

    public CompletionListener(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (player.listener != null) {
            player.listener.onCompletion2(player.durationSeconds);
        }
    }
}
