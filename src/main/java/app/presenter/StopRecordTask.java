/*
 * Takes the DancerEngine of whichever of the two dance camera screens it runs on, stops it so the
 * engine finishes the file, then clears that screen's GL recorder field while holding the screen's
 * lock.
 */
package app.presenter;

import android.app.Activity;

import com.cybetra.vipsing.ui.karaoke.KaraokeDancerCameraActivity;
import com.cybetra.vipsing.ui.task.DancerCameraActivity;

import lib.app.core.record.DancerEngine;

import java.io.IOException;

import app.media.AppLog;

/**
 * Stops recording the dance; the engine finishes the file.
 */
public class StopRecordTask implements Runnable {
    public final Activity activity;

    public StopRecordTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any other activity type gives null, and the task then does nothing.
        DancerEngine engine = activity instanceof DancerCameraActivity ? ((DancerCameraActivity) activity).audioRecorder
                : activity instanceof KaraokeDancerCameraActivity ? ((KaraokeDancerCameraActivity) activity).dancerEngine : null;
        if (engine == null) {
            return;
        }
        try {
            // A failed stop is only logged; the recorder field below is still cleared.
            engine.stop();
        } catch (IOException e) {
            AppLog.logInfo("dance recording not written: " + e);
        }
        if (activity instanceof DancerCameraActivity) {
            // The field is cleared under the lock object of the screen that owns it, so code
            // synchronized on that lock sees the change.
            synchronized (((DancerCameraActivity) activity).lock) {
                ((DancerCameraActivity) activity).glRecorder = null;
            }
        } else {
            synchronized (((KaraokeDancerCameraActivity) activity).frameLock) {
                ((KaraokeDancerCameraActivity) activity).glFrameProcessor = null;
            }
        }
    }
}
