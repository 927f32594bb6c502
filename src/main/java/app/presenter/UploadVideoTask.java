package app.presenter;

import android.app.Activity;
import android.media.MediaScannerConnection;

import java.io.File;

import app.media.AppLog;

/**
 * Before a dance recording is uploaded: checks that it is there and lets the gallery know of it.
 */
public class UploadVideoTask implements Runnable {
    public final Activity activity;
    public final File file;

    public UploadVideoTask(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        if (!file.isFile()) {
            AppLog.logInfo("no recording to upload: " + file);
            return;
        }
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getPath()}, new String[]{"video/mp4"}, null);
    }
}
