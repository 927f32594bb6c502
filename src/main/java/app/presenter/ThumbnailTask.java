/*
 * Reads the frame at time 0 with MediaMetadataRetriever on whatever thread runs it, releases the
 * retriever in every case, then posts the bitmap to the UI thread into the iv_video_pic view.
 */
package app.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.cybetra.vipsing.R;

import java.util.HashMap;

import app.media.AppLog;

/**
 * Reads a video's first frame off the main thread and shows it as the video's cover.
 */
public class ThumbnailTask implements Runnable {
    public final Activity activity;
    public final String url;

    public ThumbnailTask(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;
        try {
            // Strings starting with "http" use the form that takes request headers, here an empty
            // map; any other string is read as a local path.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            AppLog.logInfo("no video frame: " + e);
        } finally {
            // Errors from release are ignored so the UI step still runs.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Copied into an effectively final local so the lambda can capture it.
        Bitmap cover = frame;
        activity.runOnUiThread(() -> {
            ImageView view = activity.findViewById(R.id.iv_video_pic);
            // Skipped when the screen is finishing, has no such view, or no frame was read.
            if (!activity.isFinishing() && view != null && cover != null) {
                view.setImageBitmap(cover);
            }
        });
    }
}
