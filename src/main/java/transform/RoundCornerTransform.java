/*
 * A Glide Transformation with two shapes. With a positive radius, it center-crops the source to
 * the aspect ratio of the requested output, draws the crop as a rounded rectangle, and scales the
 * radius to the crop's size. With a radius of zero or less, it draws the centered square as a
 * circle instead. An optional border color is filled over the same shape. Output bitmaps come from
 * the pool taken in the constructor and are returned as a BitmapResource tied to that pool.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

public class RoundCornerTransform implements Transformation<Bitmap> {
    public BitmapPool bitmapPool;
    public float radius = 0f; // 圆角半径

    /**
     * -1 marks "no overlay", and -1 is also opaque white. The circle branch skips only exactly -1.
     * The rounded-rectangle branch draws only for values above -1, so any negative int, which
     * includes every color with the top alpha bit set, skips the overlay there.
     */
    public int borderColor = -1;

    public RoundCornerTransform(Context context, int borderColor, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.borderColor = borderColor;
    }

    @Override
    public int hashCode() {
        // The hash mixes the class name with radius only, so instances that differ only in
        // borderColor hash the same.
        return RoundCornerTransform.class.getName().hashCode() + Util.hashCode(radius) * 31;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        Bitmap bitmap = null;

        if (radius > 0) {
            int width = 0;
            int height = 0;
            // Example: output 300×150 on a 400×400 source gives width 400 and height 400 × 150/300
            // = 200. That height fits, so it is kept.
            if(outWidth > outHeight) { // 图片宽度大于图片高度，以图片宽为基准设置高度
                width = source.getWidth();
                height = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
                // Example: output 300×100 on a 400×100 source first gives height 133, which is
                // taller than the source. The fallback then sets height 100 and width 100 × 3 =
                // 300.
                if(height > source.getHeight()) { // 如果根据宽度设置的高度已经超过原图片高度，以图片高为基准设置宽度
                    height = source.getHeight();
                    width = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
                }
            }else if(outWidth < outHeight) { // 图片高度大于图片宽度，以图片高为基准设置宽度
                height = source.getHeight();
                width = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
                // This mirrors the wide case. If the width derived from the source height is wider
                // than the source, the source width becomes the base and the height is recomputed
                // from the output ratio.
                if(width > source.getWidth()) { // 如果根据高度设置的宽度已经超过原图片宽度，以图片宽为基准设置高度
                    width = source.getWidth();
                    height = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
                }
            } else {
                // A square target uses the shorter source side for both sides.
                width = Math.min(source.getWidth(), source.getHeight());
                height = width;
            }

            // The crop window is centered. In the 400×400 example with height 200, this gives x =
            // 0 and y = 100.
            int x = (source.getWidth() - width) / 2;
            int y = (source.getHeight() - height) / 2;
            // The radius is taken as relative to the output height and rescaled to the crop. In
            // the 400×400 example, height 200, outHeight 150 and radius 15 give rx = 20.
            float rx = (float) height / (float) outHeight * radius;

            bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            // Translating the shader by -x and -y maps the crop window's top-left corner to the
            // canvas origin. When there is no offset, the matrix is skipped.
            if(x != 0 || y != 0) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // The canvas is exactly width × height, so the rectangle covers the whole cropped
            // bitmap.
            RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
            canvas.drawRoundRect(rectF, rx, rx, paint);

            Paint paintBg1 = new Paint();
            paintBg1.setAntiAlias(true);
            // paintBg1 uses the default fill style, so it paints the whole rounded area over the
            // image rather than an outline. Only the color's alpha lets the image show through.
            paintBg1.setColor(borderColor);
            if (borderColor > -1) {
                canvas.drawRoundRect(rectF, rx, rx, paintBg1);
            }
        } else {
            // The circle path crops the centered square by offsetting the shader instead of
            // copying a squared bitmap. Example: 300×500 gives size 300, x = 0 and y = 100.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            bitmap = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            if(x != 0 || y != 0) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            // This overlay also fills the circle instead of outlining it. Because of the sentinel,
            // opaque white can never be used here.
            if (borderColor != -1) {
                Paint paint1 = new Paint();
                paint1.setAntiAlias(true);//去边界
                paint1.setColor(borderColor);
                canvas.drawCircle(r, r, r, paint1);
            }
        }


        // The bitmap is wrapped with the pool so that Glide can put it back into the pool when the
        // resource is released. The source resource is not recycled here.
        return BitmapResource.obtain(bitmap,bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
