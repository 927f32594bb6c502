// Stand-in for the camera recording engine's video encoder (not served by any registry): counts the frames it gets.
package lib.app.core.record;

import android.opengl.EGLContext;

/**
 * Takes the shown frames into the video being recorded. This stand-in counts them.
 */
public class GlFrameProcessor extends GlEvent {
    public EGLContext eglContext;
    public int frames;

    public GlFrameProcessor(Listener listener) {
        super(listener);
    }

    public void setEglContext(EGLContext context) {
        eglContext = context;
    }

    public void drawFrame(int texture, float[] mvpMatrix, float[] texMatrix) {
        frames++;
    }

    public void flush() {
    }

    public void render(int texture, float[] mvpMatrix, float[] texMatrix) {
        drawFrame(texture, mvpMatrix, texMatrix);
    }

    public void start() {
        flush();
    }
}
