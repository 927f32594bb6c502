/*
 * On preparation, starts the wrapped MediaPlayer, then stores its duration in whole seconds on the
 * AudioPlayer and passes it to onPrepared2.
 */
package app.media;

import android.media.MediaPlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer player;

    public PreparedListener(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.player.start();
        player.durationSeconds = player.getDuration() / 1000;
        if (player.listener != null)
            player.listener.onPrepared2(player.durationSeconds);
    }
}
