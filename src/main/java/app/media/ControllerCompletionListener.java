/*
 * Forwards MediaPlayer completion to a PlaybackController's listener, reading controller.listener
 * at each callback so a listener set later still receives it.
 */
package app.media;

import android.media.MediaPlayer;

public class ControllerCompletionListener implements MediaPlayer.OnCompletionListener{
    public final PlaybackController controller;

    public ControllerCompletionListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if(controller.listener != null){
            controller.listener.onCompletion();
        }
    }
}
