/*
 * Glide listener that makes a blurred square copy of each decoded image for the activity's
 * iv_vague view. The centre square is cut from the loaded bitmap and blurred with a RenderScript
 * intrinsic at radius 10. All RenderScript objects are released before the result is set on the
 * view. Both callbacks return false, so Glide still hands the image or the failure to its own
 * target as usual.
 */
package app.homepage.callback;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.cybetra.vipsing.ui.homepage.CourseReviewActivity;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BlurCoverListener implements RequestListener {
    public final CourseReviewActivity activity;

    public BlurCoverListener(CourseReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request was made for a Bitmap; any other resource type throws a
        // ClassCastException here.
        Bitmap originBitmap = (Bitmap) resource;
        // 截取中间的正方形区域
        int width = Math.min(originBitmap.getWidth(), originBitmap.getHeight());
        // Crops a square of the shorter side, centred; e.g. 400x600 gives a y offset of 100.
        // A bitmap wider than tall is centred horizontally instead.
        Bitmap squareBitmap = Bitmap.createBitmap(originBitmap, (originBitmap.getWidth() - width) / 2, (originBitmap.getHeight() - width) / 2, width, width, null, false);
        // 新建一个RenderScript和一个ScriptIntrinsicBlur实例
        RenderScript renderScript = RenderScript.create(activity);
        // U8_4 is the four-bytes-per-pixel element, which matches ARGB_8888 bitmaps.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // 为输入分配内存
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, squareBitmap);
        // The input and output allocations are both square-sized.
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, squareBitmap);
        // 设置模糊半径在1到25之间
        blurScript.setRadius(10.0f);
        // 设置要被模糊的bitmap
        blurScript.setInput(tmpIn);
        // 将模糊处理结果保存到tmpOut中
        blurScript.forEach(tmpOut);
        // 将最终模糊处理的结果复制到squareBitmap中
        tmpOut.copyTo(squareBitmap);
        // The allocations, script and context are freed only after copyTo has filled squareBitmap
        // with the blurred pixels.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        renderScript.destroy();
        activity.iv_vague.setImageBitmap(squareBitmap);

        return false;
    }
}
