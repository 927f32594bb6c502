package app.homepage.callback;

import android.util.Log;

import com.cybetra.vipsing.ui.homepage.CameraTestFragment;

import f.i.a.b_2;

/**
 * Recorder callback for the camera test screen: it keeps nothing and only logs errors.
 */
public class CameraTestCallback implements b_2 {
    public CameraTestCallback(CameraTestFragment cameraTestFragment) {
    }

    @Override
    public void a() {
    }

    @Override
    public void a(Exception e) {
        // Errors are logged under the same tag as the other recorder callbacks.
        Log.e("CameraRecorder", e.toString());
    }

    @Override
    public void a(boolean b) {

    }

    @Override
    public void b() {
    }

    @Override
    public void c() {

    }
}
