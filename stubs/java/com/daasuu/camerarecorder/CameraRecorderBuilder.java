// Stand-in for CameraRecorder-android (com.daasuu.camerarecorder, not served by any registry).
package com.daasuu.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/**
 * Collects the recorder settings; build() hands them to a CameraRecorder.
 */
public class CameraRecorderBuilder {
    final Activity activity;
    final GLSurfaceView glSurfaceView;
    LensFacing lensFacing = LensFacing.FRONT;
    CameraRecordListener listener;
    int fileWidth = 720;
    int fileHeight = 1280;
    int cameraWidth = 1280;
    int cameraHeight = 720;

    public CameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
        this.activity = activity;
        this.glSurfaceView = glSurfaceView;
    }

    public CameraRecorderBuilder cameraRecorderListener(CameraRecordListener listener) {
        this.listener = listener;
        return this;
    }

    public CameraRecorderBuilder videoSize(int fileWidth, int fileHeight) {
        this.fileWidth = fileWidth;
        this.fileHeight = fileHeight;
        return this;
    }

    public CameraRecorderBuilder cameraSize(int cameraWidth, int cameraHeight) {
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
        return this;
    }

    public CameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    /**
     * Only the listener reaches the recorder here, so lens and sizes change nothing, while the
     * library opens that camera and encodes at them.
     */
    public CameraRecorder build() {
        return new CameraRecorder(this);
    }
}
