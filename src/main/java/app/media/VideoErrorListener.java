package app.media;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * Handles VideoView playback errors by showing a fixed message through the controller's
 * ToastHelper, creating and storing one the first time.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener{

    public final PlaybackController controller;
    public final VideoView view;

    public VideoErrorListener(PlaybackController controller, VideoView view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if(controller.toast == null){
            controller.toast = new ToastHelper();
        }
        controller.toast.show(view.getContext(), "上传视频出错，无法播放");
        // Returning true marks the error as handled, so VideoView shows no default error dialog
        // and the completion listener is not called.
        return true;
    }
}
