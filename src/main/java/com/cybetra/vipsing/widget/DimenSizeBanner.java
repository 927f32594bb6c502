/*
 * Adds gallery-style spacing to the carousel banner by padding the RecyclerView inside its
 * ViewPager2 along the pager's current orientation, so neighbouring pages show at the edges. A
 * margin transformer is added only for a positive item space, and a scale transformer only for a
 * scale strictly between 0 and 1.
 */
package com.cybetra.vipsing.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;
import com.youth.banner.transformer.ScaleInTransformer;

/**
 * Dimen 控制padding
 */
public class DimenSizeBanner extends Banner {

    /**
     * Passes 0 as the default style attribute, so only the XML attributes and the theme style the
     * banner.
     */
    public DimenSizeBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public Banner setBannerGalleryEffect(int leftItemPadding, int rightItemPadding, int itemSpace, float scale) {
        if (itemSpace > 0) {
            addPageTransformer(new MarginPageTransformer(itemSpace));
        }
        if (scale < 1 && scale > 0) {
            addPageTransformer(new ScaleInTransformer(scale));
        }
        int left = 0;
        int right = 0;
        // Each side's padding includes the item space, so a left padding of 20 with a space of 10
        // gives 30; a zero or negative side padding leaves that side at 0.
        if (leftItemPadding > 0) {
            left = itemSpace + leftItemPadding;
        }
        if (rightItemPadding > 0) {
            right = itemSpace + rightItemPadding;
        }
        // The first child of ViewPager2 is taken to be its internal RecyclerView, and the padding
        // goes there rather than on the pager.
        final RecyclerView rv = (RecyclerView) getViewPager2().getChildAt(0);
        if (getViewPager2().getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            rv.setPadding(getViewPager2().getPaddingLeft(), left, getViewPager2().getPaddingRight(), right);
        } else {
            rv.setPadding(left, getViewPager2().getPaddingTop(), right, getViewPager2().getPaddingBottom());
        }
        // With clipping off, the neighbouring pages are drawn inside the padding instead of being
        // cut off at it.
        rv.setClipToPadding(false);
        return this;
    }

    //轮播效果：左右使用相同padding
    @Override
    public Banner setBannerGalleryEffect(int itemWidthPadding, int itemSpace, float scale) {
        return setBannerGalleryEffect(itemWidthPadding, itemWidthPadding, itemSpace, scale);
    }
}
