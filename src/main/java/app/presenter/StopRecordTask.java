package app.presenter;

import com.cybetra.vipsing.ui.task.DancerCameraActivity;

import java.io.IOException;

import app.media.AppLog;

/**
 * Stops recording the dance; the engine finishes the file.
 */
public class StopRecordTask implements Runnable {
    public final DancerCameraActivity activity;

    public StopRecordTask(DancerCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.audioRecorder == null) {
            return;
        }
        try {
            activity.audioRecorder.stop();
        } catch (IOException e) {
            AppLog.logInfo("dance recording not written: " + e);
        }
        synchronized (activity.lock) {
            activity.glRecorder = null;
        }
    }
}
