/*
 * Paints a bitmap behind a FrameLayout's children that scrolls without end along one axis.
 * onSizeChanged copies and scales the XML drawable once. onDraw paints one tile at the current
 * offset plus repeatCount tiles after it, then posts scrollRunnable. scrollRunnable advances
 * offset by speed, wraps it at one tile length and invalidates, which starts the next draw.
 * setScrollOrientation and setBitmap rebuild the tile through updateBitmap, which pauses this loop
 * while scaledBitmap and repeatCount are replaced.
 */
package com.cybetra.vipsing.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.shared.core.StyleableIds

/**
 * @类名 : SrcLoopScrollFrameLayout
 * @功能 : TODO 自定义帧布局
 */
class SrcLoopScrollFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var drawable: Drawable? = null
    private lateinit var mMatrix: Matrix
    private lateinit var mPaint: Paint
    private var scaledBitmap: Bitmap? = null
    private var offset = 0f
    /**
     * The base step of 0.5 px is multiplied by the attribute in init. The default multiplier 3
     * gives 1.5 px per step, with a step posted every 5 ms.
     */
    private var speed = 0.5f
    private var mScrollOrientation = DEFAULT_FLAG
    /**
     * Set true in init, so scrolling starts with the first draw that has a tile.
     */
    private var running = false
    private var repeatCount: Int = 0


    /**
     * 设置 背景色
     */
    private @ColorInt
    var backgroundColor: Int = 0

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableIds.srcLoopScrollFrameLayout, 0, 0)
        // The multiplier comes from attribute index 2 and defaults to 3. The orientation defaults
        // to DEFAULT_FLAG.
        val defaultSpeed = ta.getInteger(2, 3)
        mScrollOrientation = ta.getInteger(1, DEFAULT_FLAG)
        speed *= defaultSpeed.toFloat()
        drawable = ta.getDrawable(3)
        running = true
        backgroundColor = ta.getColor(0, Color.TRANSPARENT)
        ta.recycle()
        // ViewGroups skip onDraw by default, and this call enables it so the tiles are painted.
        setWillNotDraw(false)
        mPaint = Paint()
        mMatrix = Matrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a BitmapDrawable produces a tile. Otherwise scaledBitmap stays null, onDraw returns
        // early and the scroll loop never starts.
        if (drawable == null || drawable !is BitmapDrawable) {
            return
        }
        if (visibility == GONE) {
            return
        }
        if (w == 0 || h == 0) {
            return
        }
        // The tile is built once. Later size changes keep the first scale unless updateBitmap
        // runs.
        if (scaledBitmap == null) {
            val tmpBitmap = (drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, true)
            scaledBitmap = scaleBitmap(tmpBitmap)
            when (mScrollOrientation) {
                // Adds one tile beyond the number that fits. For example, a 1000 px height with a
                // 300 px tile gives 1000/300+1 = 4.
                SCROLL_TOP_2_BOTTOM, SCROLL_BOTTOM_2_TOP -> repeatCount = measuredHeight / scaledBitmap!!.height + 1
                SCROLL_LEFT_2_RIGHT, SCROLL_RIGHT_2_LEFT -> repeatCount = measuredWidth / scaledBitmap!!.width + 1
            }
            if (!tmpBitmap.isRecycled) {
                tmpBitmap.isRecycled
                System.gc()
            }
        }
    }

    /**
     * 缩放Bitmap
     * @param tmpBitmap
     */
    private fun scaleBitmap(tmpBitmap: Bitmap): Bitmap {
        val bitmapWidth = tmpBitmap.width
        val bitmapHeight = tmpBitmap.height
        val realWidth: Int
        val realHeight: Int
        // For the top/bottom orientations, the width is fitted to the view and the height keeps
        // the aspect ratio, using integer division. For example, a 400x200 bitmap in a 1080 px
        // wide view becomes 1080x540. Otherwise the height is fitted.
        if (isHorizontal) {
            realWidth = measuredWidth
            realHeight = realWidth * bitmapHeight / bitmapWidth
        } else {
            realHeight = measuredHeight
            realWidth = realHeight * bitmapWidth / bitmapHeight
        }
        return Bitmap.createScaledBitmap(tmpBitmap, realWidth, realHeight, true)
    }

    private val isHorizontal: Boolean
        get() = mScrollOrientation == SCROLL_TOP_2_BOTTOM || mScrollOrientation == SCROLL_BOTTOM_2_TOP

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (scaledBitmap == null) {
            return
        }
        // drawColor fills the whole canvas before the tiles, so they are painted over it.
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor)
        }
        // size is the tile length along the scroll axis.
        val size = if (isHorizontal) scaledBitmap!!.height else scaledBitmap!!.width
        val visibleEnd = (size + offset).toFloat()
        if (visibleEnd != 0f) {
            mMatrix.reset()
            when (mScrollOrientation) {
                SCROLL_TOP_2_BOTTOM -> mMatrix.postTranslate(0f, this.offset)
                // The first tile sits against the bottom edge and rises as offset grows.
                SCROLL_BOTTOM_2_TOP -> mMatrix.postTranslate(0f, measuredHeight - size - this.offset)
                SCROLL_LEFT_2_RIGHT -> mMatrix.postTranslate(this.offset, 0f)
                SCROLL_RIGHT_2_LEFT -> mMatrix.postTranslate(measuredWidth - size - this.offset, 0f)
            }
            canvas.drawBitmap(scaledBitmap!!, mMatrix, mPaint)
        }
        val boundary = (if (isHorizontal) measuredHeight else measuredWidth).toFloat()
        // Extra tiles are drawn only when the first tile ends before the far edge. Tile i is
        // placed i+1 lengths past it, so with size 300 and offset 50 the extras start at 350, 650,
        // 950 and 1250.
        if (size + this.offset < boundary) {

            for (i in 0 until repeatCount) {
                mMatrix.reset()
                when (mScrollOrientation) {
                    SCROLL_TOP_2_BOTTOM -> mMatrix
                            .postTranslate(0f, (i + 1) * size + this.offset)
                    SCROLL_BOTTOM_2_TOP -> mMatrix
                            .postTranslate(0f, measuredHeight - (i + 2) * size - this.offset)
                    SCROLL_LEFT_2_RIGHT -> mMatrix
                            .postTranslate((i + 1) * size + this.offset, 0f)
                    SCROLL_RIGHT_2_LEFT -> mMatrix
                            .postTranslate(measuredWidth - (i + 2) * size - this.offset, 0f)
                }
                canvas.drawBitmap(scaledBitmap!!, mMatrix, mPaint)
            }
        }
        if (running) {
            // Each draw schedules the next step 5 ms later, so the animation continues only while
            // running is true.
            handler.postDelayed(scrollRunnable, 5)
        }
    }

    private val scrollRunnable = Runnable {
        offset += speed
        val size = if (isHorizontal) scaledBitmap!!.height else scaledBitmap!!.width

        // Wrapping after one tile length keeps the motion seamless because the following tile
        // looks the same. For example, offset 299.5 + 1.5 = 301 is reset to 0 when size is 300.
        if (offset >= size) {
            offset = 0f
        }

        invalidate()
    }

    fun setScrollOrientation(orientation: Int) {
        // Resets the offset. The tile is rebuilt only when one already exists. The source
        // drawable's bitmap is used while it is not recycled, and otherwise the current tile is
        // rescaled.
        offset = 0f
        this.mScrollOrientation = orientation
        if (scaledBitmap != null) {
            if (drawable != null) {
                if (drawable is BitmapDrawable) {
                    val oldBitmap = (drawable as BitmapDrawable).bitmap
                    if (!oldBitmap.isRecycled) {
                        updateBitmap(oldBitmap)
                        return
                    }
                }
            }
            updateBitmap(scaledBitmap!!)
        }
    }

    fun setBitmap(bitmapDrawable: Bitmap) {
        // The given bitmap is used only when the XML drawable was a BitmapDrawable and the given
        // bitmap is not recycled. Otherwise the current tile is rescaled. Nothing changes before
        // the first tile exists.
        offset = 0f
        if (scaledBitmap != null) {
            if (drawable == null || drawable !is BitmapDrawable || bitmapDrawable.isRecycled) {
                updateBitmap(scaledBitmap!!)
                return
            }
            updateBitmap(bitmapDrawable)
        }
    }

    /** setBitmap under the name the karaoke screen calls. */
    fun setSrcBitmap(bitmap: Bitmap) = setBitmap(bitmap)

    /**
     * 更新背景
     *
     * @param srcBitmap
     * @param isCopy
     */
    private fun updateBitmap(srcBitmap: Bitmap, isCopy: Boolean = true): Unit {
        // 暂停动画
        val oldState = running
        // oldState was just read from running, so this holds exactly when the loop was active. The
        // loop is stopped and its pending step removed.
        if (oldState && running) {
            running = false
            handler.removeCallbacks(scrollRunnable)
        }
        var tmpBitmap: Bitmap = srcBitmap
        // A copy is made only when the bitmap is not already ARGB_8888.
        if (isCopy && srcBitmap.config != Bitmap.Config.ARGB_8888) {
            tmpBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true)
        }

        scaledBitmap = scaleBitmap(tmpBitmap)
        val space = if (isHorizontal) measuredHeight else measuredWidth
        val size = if (isHorizontal) scaledBitmap!!.height else scaledBitmap!!.width
        // The count is recalculated because the tile length may have changed with the new bitmap
        // or orientation.
        repeatCount = space / size + 1

        if (!srcBitmap.isRecycled) {
            srcBitmap.isRecycled
            System.gc()
        }

        if (!tmpBitmap.isRecycled) {
            tmpBitmap.isRecycled
            System.gc()
        }

        // The loop restarts only if it was running before the swap.
        if (oldState && (scaledBitmap == null || !running)) {
            running = true
            handler.postDelayed(scrollRunnable, 5)
        }
    }


    companion object {
        /**
         * Equal to SCROLL_TOP_2_BOTTOM, so top-to-bottom is the orientation used when none is
         * given.
         */
        private const val DEFAULT_FLAG = 0

        /**
         * 上-> 下
         */
        const val SCROLL_TOP_2_BOTTOM = 0x00

        /**
         * 下 -> 上
         */
        const val SCROLL_BOTTOM_2_TOP = 0x01

        /**
         * 左 -> 右
         */
        const val SCROLL_LEFT_2_RIGHT = 0x02

        /**
         * 右 -> 左
         */
        const val SCROLL_RIGHT_2_LEFT = 0x03
    }
}
