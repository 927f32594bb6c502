// Stand-in for CameraRecorder-android (com.daasuu.camerarecorder, not served by any registry).
package com.daasuu.camerarecorder;

public enum LensFacing {
    FRONT,
    BACK
}
