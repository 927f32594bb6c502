/*
 * Gives this layout an 8dp rounded outline and clips to it, so children are cut at the corners as
 * well.
 */
package com.cybetra.vipsing.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that clips itself and its children to rounded corners (8dp).
 */
public class CornersRelativeLayout extends RelativeLayout {
    public CornersRelativeLayout(Context context) {
        this(context, null);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is computed once in pixels: 8dp at density 2.75 gives 22px.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's current width and height, so the corners stay right after a
                // resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Turns the outline into a clip; without it only shadows would follow the rounding.
        setClipToOutline(true);
    }
}
