// Stand-in for CameraRecorder-android (com.daasuu.camerarecorder, not served by any registry).
// There is no camera or encoder here: start() marks a take as running and stop() writes a small
// placeholder MP4 (an ftyp box and an empty mdat box) to the requested path, then reports the
// take complete, so the screens' record -> preview -> upload flow can run.
package com.daasuu.camerarecorder;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraRecorder {
    private static final byte[] PLACEHOLDER_MP4 = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1',
            0, 0, 0, 8, 'm', 'd', 'a', 't'};

    private final CameraRecorderBuilder settings;
    private String filePath;
    private boolean recording;
    private boolean released;

    CameraRecorder(CameraRecorderBuilder settings) {
        this.settings = settings;
        if (settings.listener != null) {
            // No camera is opened, so there is no flash to offer.
            settings.listener.onGetFlashSupport(false);
        }
    }

    public void start(String filePath) {
        if (recording || released) {
            return;
        }
        this.filePath = filePath;
        recording = true;
        if (settings.listener != null) {
            settings.listener.onRecordStart();
        }
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            out.write(PLACEHOLDER_MP4);
        } catch (IOException e) {
            if (settings.listener != null) {
                settings.listener.onError(e);
            }
            return;
        }
        if (settings.listener != null) {
            settings.listener.onRecordComplete();
        }
    }

    public void release() {
        if (released) {
            return;
        }
        stop();
        released = true;
        if (settings.listener != null) {
            settings.listener.onCameraThreadFinish();
        }
    }

    public void changeManualFocusPoint(float eventX, float eventY, int viewWidth, int viewHeight) {
        // No camera to focus.
    }
}
