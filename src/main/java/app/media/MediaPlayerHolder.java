package app.media;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Wraps one MediaPlayer that can be freed and recreated, reporting duration and completion through
 * an optional PlayerListener. play reuses or creates the player, resets it, sets the source and
 * callbacks, then calls prepareAsync. Starting happens only in the buffering callback, once
 * buffering reaches 100 percent and autoStart is true.
 */
public class MediaPlayerHolder {

    /**
     * onDuration receives getDuration in milliseconds, and onCompletion3 receives the loop flag
     * given to play; the holder itself never restarts playback, so looping is left to the
     * listener.
     */
    public interface PlayerListener{
        void onDuration(int duration);
        void onCompletion3(boolean loop);
    }

    public PlayerListener listener;
    public MediaPlayer player;

    public MediaPlayerHolder(MediaPlayer player) {
        this.player = player;
    }

    /**
     * stop is only valid while playing; release follows. The field is then cleared, so a later
     * play creates a new player.
     */
    public void release() {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                player = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    synchronized public void play(final String videoPath, final boolean autoStart ,final boolean loop) {
        if (player == null) player = new MediaPlayer();

        try {
            // reset returns a reused player to the idle state, where setDataSource is allowed.
            player.reset();
            player.setDataSource(videoPath);
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                    // Runs on every buffering update at or above 100, reporting duration and, with
                    // autoStart, calling start on the player field.
                    if(i >= 100){
                        if(listener != null){
                            listener.onDuration(mediaPlayer.getDuration());
                        }

                        if(autoStart){
                            player.start();
                        }
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if(listener != null){
                        listener.onCompletion3(loop);
                    }
                 }
            });

            player.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports false when there is no player, e.g. after release.
     */
    public boolean isPlaying(){
        if(player != null){
            return player.isPlaying();
        }
        return false;
    }
}
