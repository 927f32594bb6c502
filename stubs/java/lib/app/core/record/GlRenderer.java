// Stand-in for the camera recording engine's preview renderer (not served by any registry): draws nothing, passes frame events on.
package lib.app.core.record;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import lib.beauty.CameraFrameFilter;
import lib.beauty.render.gl.GlUtil;

/**
 * Shows the front camera on a GLSurfaceView through the filter. This stand-in has no camera: it
 * reports the surface size and hands each drawn "frame" to the frame callback.
 */
public class GlRenderer implements GlLifecycle {
    public final CameraView view;
    public final GLSurfaceView surface;
    public final Object callback;
    public int width;
    public int height;

    public GlRenderer(CameraView view, GLSurfaceView surface, Object callback) {
        this.view = view;
        this.surface = surface;
        this.callback = callback;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        view.onCameraSizeChanged(width, height);
        if (callback instanceof CameraFrameFilter.SurfaceCallback) {
            ((CameraFrameFilter.SurfaceCallback) callback).onViewSizeChanged(width, height);
        }
        if (callback instanceof CameraFrameFilter.FrameListener) {
            ((CameraFrameFilter.FrameListener) callback).onFrameSize(width, height);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (callback instanceof CameraFrameFilter.FrameCallback) {
            ((CameraFrameFilter.FrameCallback) callback).onFrameAvailable(null, 0, width, height, GlUtil.IDENTITY, GlUtil.IDENTITY, System.nanoTime());
        } else if (callback instanceof CameraFrameFilter.FrameListener) {
            ((CameraFrameFilter.FrameListener) callback).processFrame(null, 0, 0, 1, GlUtil.IDENTITY, GlUtil.IDENTITY, System.nanoTime());
        }
    }

    @Override
    public void pause() {
        surface.onPause();
    }

    @Override
    public void resume() {
        surface.onResume();
    }
}
