/*
 * Builds a cover carousel from a ViewPager inset by 96 dp on each side inside a frame. Clipping is
 * turned off so the neighbouring pages stay visible in those margins. A page transformer shrinks
 * and fades each page by its distance from the centre. Selecting a page is reported to both
 * listener types. Touches on the frame's margins are forwarded to the pager so the side pages can
 * be dragged.
 */
package com.cybetra.vipsing.widget.pagetransformer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A carousel of pages (covers) where the neighbours of the centred page show at the sides,
 * smaller and paler.
 */
public class XGallery extends FrameLayout {

    public interface OnPageChangedListener {
        void onPageChanged(int position);
    }

    /** The song-library cover screen's name for the same listener. */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public final ViewPager viewPager;
    public OnPageChangedListener pageChangedListener;
    public OnItemSelectedListener itemSelectedListener;

    public XGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        viewPager = new ViewPager(context);
        viewPager.setClipChildren(false);
        // Keeps up to three pages on each side alive, so the covers in the unclipped margins stay
        // drawn.
        viewPager.setOffscreenPageLimit(3);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int side = (int) (96 * context.getResources().getDisplayMetrics().density);
        params.leftMargin = side;
        params.rightMargin = side;
        addView(viewPager, params);
        viewPager.setPageTransformer(false, (page, position) -> {
            // The distance is capped at one page. At position 0.5 a page is scaled to 0.9 with
            // alpha 0.8; from one page away it stays at 0.8 scale and 0.6 alpha.
            float offset = Math.min(1f, Math.abs(position));
            page.setScaleX(1f - 0.2f * offset);
            page.setScaleY(1f - 0.2f * offset);
            page.setAlpha(1f - 0.4f * offset);
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both listeners are optional, and each one that is set gets the same position.
                if (pageChangedListener != null) {
                    pageChangedListener.onPageChanged(position);
                }
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(position);
                }
            }
        });
        // Taps at the sides reach the pager, so a neighbour can be dragged in from there.
        setOnTouchListener((View v, android.view.MotionEvent event) -> viewPager.dispatchTouchEvent(event));
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public int getViewCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }
}
