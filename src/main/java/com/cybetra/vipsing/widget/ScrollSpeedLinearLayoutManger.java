/*
 * Linear layout manager whose smooth scrolls run at a fixed speed. For each request, a
 * LinearSmoothScroller is built that asks this manager for the scroll direction and moves at a
 * fixed 0.6 ms per pixel, whatever the screen density.
 */
package com.cybetra.vipsing.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    public ScrollSpeedLinearLayoutManger(Context context, int orientation,
                                         boolean reverseLayout) {
        // The one-argument super constructor is followed by explicit setters, so the orientation
        // and reverse flag still take effect.
        super(context);
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller= new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction comes from the layout manager, so orientation and reverse layout are
                // taken into account.
                return ScrollSpeedLinearLayoutManger.this
                        .computeScrollVectorForPosition(targetPosition);
            }
            // This returns the milliseconds it takes to
            // scroll one pixel.
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value does not depend on display density; a 1000-pixel distance takes about
                // 600 ms of linear travel.
                return (float) 0.6;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
