package app.presenter;

import android.os.Environment;

import android.app.Activity;

import com.cybetra.vipsing.ui.karaoke.KaraokeDancerCameraActivity;
import com.cybetra.vipsing.ui.task.DancerCameraActivity;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import lib.app.core.record.DancerEngine;

/**
 * Starts recording the dance: a new file in Movies, and the engine that records the camera and
 * the microphone into it (its video and sound parts end through the latch).
 */
public class StartTask implements Runnable {
    public final Activity activity;

    public StartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File file = new File(dir, "dance_record_" + System.currentTimeMillis() + ".mp4");
        if (activity instanceof DancerCameraActivity) {
            DancerCameraActivity camera = (DancerCameraActivity) activity;
            camera.videoFile = file;
            camera.frameLatch = new CountDownLatch(2);
            camera.audioRecorder = new DancerEngine(file, camera.recordListener);
            camera.audioRecorder.start();
        } else if (activity instanceof KaraokeDancerCameraActivity) {
            KaraokeDancerCameraActivity camera = (KaraokeDancerCameraActivity) activity;
            camera.recordFile = file;
            camera.frameLatch = new CountDownLatch(2);
            camera.dancerEngine = new DancerEngine(file, camera.glEventListener);
            camera.dancerEngine.start();
        }
    }
}
