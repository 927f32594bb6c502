/*
 * A Glide transformation that redraws a bitmap at its own size with rounded corners. The corner
 * radius is given in dp and converted to pixels once, in the constructor. The output is taken from
 * the bitmap pool or newly created as ARGB_8888, and the requested outWidth and outHeight play no
 * part in its size. A null source yields null.
 */
package transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class DpRoundCornerTransform extends BitmapTransformation {
    /**
     * Radius in pixels for this instance, set by the constructor.
     */
    public float radius = 0;

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return borderCrop(pool, toTransform);
    }

    /**
     * @param radius dp
     */
    public DpRoundCornerTransform(int radius) {
        // The conversion uses the system display density. For example, density 3 and radius 8 give
        // 24 pixels, and a radius of 0 gives square corners.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    /**
     * 圆角处理
     */
    private Bitmap borderCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The output is the same size as the source, so the shader needs no crop offset.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The rounded rectangle covers the full bitmap, and only the area outside the corner arcs
        // stays unpainted.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }

}
