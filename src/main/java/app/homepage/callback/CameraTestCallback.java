/*
 * Recorder listener for the camera test screen that reacts only to errors, writing the exception
 * text to the log under the CameraRecorder tag; the start, completion, flash-support and
 * thread-finish callbacks do nothing.
 */
package app.homepage.callback;

import android.util.Log;

import com.cybetra.vipsing.ui.homepage.CameraTestFragment;

import com.daasuu.camerarecorder.CameraRecordListener;

public class CameraTestCallback implements CameraRecordListener {
    public CameraTestCallback(CameraTestFragment cameraTestFragment) {
    }

    @Override
    public void onCameraThreadFinish() {
    }

    @Override
    public void onError(Exception e) {
        Log.e("CameraRecorder", e.toString());
    }

    @Override
    public void onGetFlashSupport(boolean b) {

    }

    @Override
    public void onRecordComplete() {
    }

    @Override
    public void onRecordStart() {

    }
}
