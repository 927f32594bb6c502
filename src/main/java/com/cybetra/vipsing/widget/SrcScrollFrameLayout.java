/*
 * Takes the background set on the layout and draws it itself, as two copies side by side that
 * slide left. startScroll posts a repeating step that moves the offset and redraws. stopScroll and
 * detaching from the window cancel that step.
 */
package com.cybetra.vipsing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose background scrolls sideways without end behind its children while scrolling is
 * started: the background is painted twice, one width apart, at an offset that moves 2px every 16ms.
 */
public class SrcScrollFrameLayout extends FrameLayout {
    /**
     * The background from the layout attributes, taken in the constructor before it is cleared.
     */
    private final Drawable tile;
    private int offset;
    private boolean scrolling;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            // Wraps at the width, so with a width of 1080 an offset of 1079 becomes 1. Before
            // layout the width is 0 and the offset stays at 0.
            offset = getWidth() > 0 ? (offset + 2) % getWidth() : 0;
            invalidate();
            postDelayed(this, 16);
        }
    };

    public SrcScrollFrameLayout(Context context) {
        this(context, null);
    }

    public SrcScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tile = getBackground();
        // Cleared so the framework does not also draw it still, under the moving copies.
        setBackground(null);
        // Layouts skip onDraw by default; this makes the custom drawing run.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tile == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // The first copy is shifted left by offset and the second starts where the first ends, so
        // together they always cover the width.
        tile.setBounds(-offset, 0, w - offset, h);
        tile.draw(canvas);
        tile.setBounds(w - offset, 0, 2 * w - offset, h);
        tile.draw(canvas);
    }

    public void startScroll() {
        // The guard keeps a second call from posting a second chain of steps, which would double
        // the speed.
        if (!scrolling) {
            scrolling = true;
            post(step);
        }
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(step);
    }

    /**
     * Does not stop a running scroll; the next step just continues from 0.
     */
    public void resetScroll() {
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting step so it does not keep running once the view is off screen.
        stopScroll();
        super.onDetachedFromWindow();
    }
}
