package app.presenter;

import android.os.Environment;

import com.cybetra.vipsing.ui.task.DancerCameraActivity;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import lib.app.core.record.DancerEngine;

/**
 * Starts recording the dance: a new file in Movies, and the engine that records the camera and
 * the microphone into it (its video and sound parts end through the latch).
 */
public class StartTask implements Runnable {
    public final DancerCameraActivity activity;

    public StartTask(DancerCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        activity.videoFile = new File(dir, "dance_record_" + System.currentTimeMillis() + ".mp4");
        activity.frameLatch = new CountDownLatch(2);
        activity.audioRecorder = new DancerEngine(activity.videoFile, activity.recordListener);
        activity.audioRecorder.start();
    }
}
