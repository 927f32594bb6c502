package app.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * The player's standard controller plus a ListenVideoVodView that reports progress to the screen.
 */
public class VideoController extends StandardVideoController {
    public ListenVideoVodView listenVideoVodView;

    public VideoController(@NonNull Context context) {
        super(context);
    }

    public VideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the progress listener component; call before setVideoController. */
    public void init() {
        addControlComponent(getListenVideoVodView());
    }

    public ListenVideoVodView getListenVideoVodView() {
        if (listenVideoVodView == null) {
            listenVideoVodView = new ListenVideoVodView(getContext());
        }
        return listenVideoVodView;
    }
}
