package com.cybetra.vipsing.widget.recordvideo;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Camera preview surface for the video recorder; a tap is passed on (with the view size) so the
 * recorder can focus there.
 */
public class SampleGLView extends GLSurfaceView {
    public TouchListener touchListener;
    public boolean hasRenderer;

    public SampleGLView(Context context) {
        this(context, null);
    }

    public SampleGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && touchListener != null) {
                touchListener.onTouch(event, v.getWidth(), v.getHeight());
            }
            return false;
        });
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        hasRenderer = true;
    }

    // GLSurfaceView's pause/resume need a render thread, which exists only once a renderer is set.
    @Override
    public void onPause() {
        if (hasRenderer) {
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        if (hasRenderer) {
            super.onResume();
        }
    }

    public interface TouchListener {
        void onTouch(MotionEvent event, int width, int height);
    }
}
