package app.media;

import android.media.MediaPlayer;

/**
 * Completion listener for a MediaPlayerHolder that always reports loop as false, whatever loop
 * value was passed to play.
 */
public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayerHolder owner;

    public PlayerCompletionListener(MediaPlayerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if(owner.listener != null){
            owner.listener.onCompletion3(false);
        }
    }

}
