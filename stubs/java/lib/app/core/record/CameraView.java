// Stand-in for the camera recording engine's screen interface (part of the recording SDK; not served by any registry).
package lib.app.core.record;

/**
 * What the camera renderer tells the screen that shows it; a screen overrides what it needs.
 */
public interface CameraView {
    default void onSizeChanged(int width, int height) {
    }

    default void onCameraSizeChanged(int width, int height) {
    }

    default void applyBeauty() {
    }

    default void resetCamera() {
    }

    default void onBufferingUpdate(int percent) {
    }
}
