// Stand-in for the camera recording engine's screen interface (part of the recording SDK; not served by any registry).
package lib.app.core.record;

/**
 * What the camera renderer tells the screen that shows it.
 */
public interface CameraView {
    void onSizeChanged(int width, int height);

    void onCameraSizeChanged(int width, int height);

    void applyBeauty();

    void resetCamera();

    void onBufferingUpdate(int percent);
}
