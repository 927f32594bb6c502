// Stand-in for the camera recording engine's renderer handle (not served by any registry).
package lib.app.core.record;

public interface RendererHolder extends android.opengl.GLSurfaceView.Renderer {
    void pause();

    void resume();
}
