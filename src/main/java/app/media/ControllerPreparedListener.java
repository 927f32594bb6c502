/*
 * On prepare, stores the player's duration on the given PlaybackController and then passes it to
 * the controller's listener if one is set.
 */
package app.media;

import android.media.MediaPlayer;

public class ControllerPreparedListener implements MediaPlayer.OnPreparedListener{
    public final PlaybackController controller;

    public ControllerPreparedListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Integer division turns milliseconds into whole seconds, e.g. 90500 gives 90;
        // PlaybackController's ticker counts playTime up to this value.
        controller.duration = mediaPlayer.getDuration() / 1000;
        if(controller.listener != null){
            controller.listener.onPrepared(controller.duration);
        }
    }
}
