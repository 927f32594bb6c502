/*
 * Paints a bitmap behind a FrameLayout's children that scrolls without end along one axis.
 * onSizeChanged copies and scales the XML drawable once. onDraw paints one tile at the current
 * offset plus repeatCount tiles after it, then posts scrollRunnable. scrollRunnable advances
 * offset by speed, wraps it at one tile length and invalidates, which starts the next draw.
 * setScrollOrientation and setBitmap rebuild the tile through updateBitmap, which pauses this loop
 * while scaledBitmap and repeatCount are replaced.
 */
package com.cybetra.vipsing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import app.shared.core.StyleableIds;

/**
 * @类名 : SrcLoopScrollFrameLayout
 * @功能 : TODO 自定义帧布局
 */
public class SrcLoopScrollFrameLayout extends FrameLayout {
    /**
     * Equal to SCROLL_TOP_2_BOTTOM, so top-to-bottom is the orientation used when none is
     * given.
     */
    private static final int DEFAULT_FLAG = 0;

    /**
     * 上-> 下
     */
    public static final int SCROLL_TOP_2_BOTTOM = 0x00;

    /**
     * 下 -> 上
     */
    public static final int SCROLL_BOTTOM_2_TOP = 0x01;

    /**
     * 左 -> 右
     */
    public static final int SCROLL_LEFT_2_RIGHT = 0x02;

    /**
     * 右 -> 左
     */
    public static final int SCROLL_RIGHT_2_LEFT = 0x03;

    private Drawable drawable;
    private final Matrix mMatrix;
    private final Paint mPaint;
    private Bitmap scaledBitmap;
    private float offset = 0f;
    /**
     * The base step of 0.5 px is multiplied by the attribute in init. The default multiplier 3
     * gives 1.5 px per step, with a step posted every 5 ms.
     */
    private float speed = 0.5f;
    private int mScrollOrientation = DEFAULT_FLAG;
    /**
     * Set true in init, so scrolling starts with the first draw that has a tile.
     */
    private boolean running = false;
    private int repeatCount = 0;


    /**
     * 设置 背景色
     */
    private @ColorInt
    int backgroundColor = 0;

    public SrcLoopScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.srcLoopScrollFrameLayout, 0, 0);
        // The multiplier comes from attribute index 2 and defaults to 3. The orientation defaults
        // to DEFAULT_FLAG.
        int defaultSpeed = ta.getInteger(2, 3);
        mScrollOrientation = ta.getInteger(1, DEFAULT_FLAG);
        speed *= defaultSpeed;
        drawable = ta.getDrawable(3);
        running = true;
        backgroundColor = ta.getColor(0, Color.TRANSPARENT);
        ta.recycle();
        // ViewGroups skip onDraw by default, and this call enables it so the tiles are painted.
        setWillNotDraw(false);
        mPaint = new Paint();
        mMatrix = new Matrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a BitmapDrawable produces a tile. Otherwise scaledBitmap stays null, onDraw returns
        // early and the scroll loop never starts.
        if (drawable == null || !(drawable instanceof BitmapDrawable)) {
            return;
        }
        if (getVisibility() == GONE) {
            return;
        }
        if (w == 0 || h == 0) {
            return;
        }
        // The tile is built once. Later size changes keep the first scale unless updateBitmap
        // runs.
        if (scaledBitmap == null) {
            Bitmap tmpBitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            scaledBitmap = scaleBitmap(tmpBitmap);
            switch (mScrollOrientation) {
                // Adds one tile beyond the number that fits. For example, a 1000 px height with a
                // 300 px tile gives 1000/300+1 = 4.
                case SCROLL_TOP_2_BOTTOM:
                case SCROLL_BOTTOM_2_TOP:
                    repeatCount = getMeasuredHeight() / scaledBitmap.getHeight() + 1;
                    break;
                case SCROLL_LEFT_2_RIGHT:
                case SCROLL_RIGHT_2_LEFT:
                    repeatCount = getMeasuredWidth() / scaledBitmap.getWidth() + 1;
                    break;
            }
        }
    }

    /**
     * 缩放Bitmap
     * @param tmpBitmap
     */
    private Bitmap scaleBitmap(Bitmap tmpBitmap) {
        int bitmapWidth = tmpBitmap.getWidth();
        int bitmapHeight = tmpBitmap.getHeight();
        int realWidth;
        int realHeight;
        // For the top/bottom orientations, the width is fitted to the view and the height keeps
        // the aspect ratio, using integer division. For example, a 400x200 bitmap in a 1080 px
        // wide view becomes 1080x540. Otherwise the height is fitted.
        if (isHorizontal()) {
            realWidth = getMeasuredWidth();
            realHeight = realWidth * bitmapHeight / bitmapWidth;
        } else {
            realHeight = getMeasuredHeight();
            realWidth = realHeight * bitmapWidth / bitmapHeight;
        }
        return Bitmap.createScaledBitmap(tmpBitmap, Math.max(1, realWidth), Math.max(1, realHeight), true);
    }

    private boolean isHorizontal() {
        return mScrollOrientation == SCROLL_TOP_2_BOTTOM || mScrollOrientation == SCROLL_BOTTOM_2_TOP;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scaledBitmap == null) {
            return;
        }
        // size is the tile length along the scroll axis.
        int size = isHorizontal() ? scaledBitmap.getHeight() : scaledBitmap.getWidth();
        float visibleEnd = size + offset;
        if (visibleEnd != 0f) {
            mMatrix.reset();
            switch (mScrollOrientation) {
                case SCROLL_TOP_2_BOTTOM: mMatrix.postTranslate(0f, this.offset); break;
                // The first tile sits against the bottom edge and rises as offset grows.
                case SCROLL_BOTTOM_2_TOP: mMatrix.postTranslate(0f, getMeasuredHeight() - size - this.offset); break;
                case SCROLL_LEFT_2_RIGHT: mMatrix.postTranslate(this.offset, 0f); break;
                case SCROLL_RIGHT_2_LEFT: mMatrix.postTranslate(getMeasuredWidth() - size - this.offset, 0f); break;
            }
            canvas.drawBitmap(scaledBitmap, mMatrix, mPaint);
        }
        float boundary = isHorizontal() ? getMeasuredHeight() : getMeasuredWidth();
        // Extra tiles are drawn only when the first tile ends before the far edge. Tile i is
        // placed i+1 lengths past it, so with size 300 and offset 50 the extras start at 350, 650,
        // 950 and 1250.
        if (size + this.offset < boundary) {
            for (int i = 0; i < repeatCount; i++) {
                mMatrix.reset();
                switch (mScrollOrientation) {
                    case SCROLL_TOP_2_BOTTOM: mMatrix.postTranslate(0f, (i + 1) * size + this.offset); break;
                    case SCROLL_BOTTOM_2_TOP: mMatrix.postTranslate(0f, getMeasuredHeight() - (i + 2) * size - this.offset); break;
                    case SCROLL_LEFT_2_RIGHT: mMatrix.postTranslate((i + 1) * size + this.offset, 0f); break;
                    case SCROLL_RIGHT_2_LEFT: mMatrix.postTranslate(getMeasuredWidth() - (i + 2) * size - this.offset, 0f); break;
                }
                canvas.drawBitmap(scaledBitmap, mMatrix, mPaint);
            }
        }
        // drawColor fills the whole canvas after the tiles, so a colour covers them unless it is
        // translucent.
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor);
        }

        if (running) {
            // Each draw schedules the next step 5 ms later, so the animation continues only while
            // running is true.
            postDelayed(scrollRunnable, 5);
        }
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            offset += speed;
            int size = isHorizontal() ? scaledBitmap.getHeight() : scaledBitmap.getWidth();

            // Wrapping after one tile length keeps the motion seamless because the following tile
            // looks the same. For example, offset 299.5 + 1.5 = 301 is reset to 0 when size is 300.
            if (offset >= size) {
                offset = 0f;
            }

            invalidate();
        }
    };

    public void setScrollOrientation(int orientation) {
        // Resets the offset. The tile is rebuilt only when one already exists. The source
        // drawable's bitmap is used while it is not recycled, and otherwise the current tile is
        // rescaled.
        offset = 0f;
        this.mScrollOrientation = orientation;
        if (scaledBitmap != null) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap oldBitmap = ((BitmapDrawable) drawable).getBitmap();
                if (!oldBitmap.isRecycled()) {
                    updateBitmap(oldBitmap);
                    return;
                }
            }
            updateBitmap(scaledBitmap);
        }
    }

    public void setBitmap(Bitmap bitmapDrawable) {
        // The given bitmap is used only when the XML drawable was a BitmapDrawable and the given
        // bitmap is not recycled. Otherwise the current tile is rescaled. Nothing changes before
        // the first tile exists.
        offset = 0f;
        if (scaledBitmap != null) {
            if (!(drawable instanceof BitmapDrawable) || bitmapDrawable == null || bitmapDrawable.isRecycled()) {
                updateBitmap(scaledBitmap);
                return;
            }
            updateBitmap(bitmapDrawable);
        }
    }

    public void setSrcBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    /**
     * 更新背景
     *
     * @param srcBitmap
     */
    private void updateBitmap(Bitmap srcBitmap) {
        // 暂停动画
        boolean oldState = running;
        // oldState was just read from running, so this holds exactly when the loop was active. The
        // loop is stopped and its pending step removed.
        if (oldState && running) {
            running = false;
            removeCallbacks(scrollRunnable);
        }
        Bitmap tmpBitmap = srcBitmap;
        // A copy is made only when the bitmap is not already ARGB_8888.
        if (srcBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            tmpBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        scaledBitmap = scaleBitmap(tmpBitmap);
        int space = isHorizontal() ? getMeasuredHeight() : getMeasuredWidth();
        int size = isHorizontal() ? scaledBitmap.getHeight() : scaledBitmap.getWidth();
        // The count is recalculated because the tile length may have changed with the new bitmap
        // or orientation.
        repeatCount = space / size + 1;

        // The loop restarts only if it was running before the swap.
        if (oldState && (scaledBitmap == null || !running)) {
            running = true;
            postDelayed(scrollRunnable, 5);
        }
    }
}
