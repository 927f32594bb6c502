/*
 * A Glide bitmap transformation that cuts the centered square out of the source and paints it as a
 * circle into an ARGB_8888 bitmap, reused from Glide's pool when available. outWidth and outHeight
 * are ignored, so each side of the result equals the shorter side of the source. A null source
 * yields null.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleTransform extends BitmapTransformation{
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Example: a 200×120 source gives size 120, x = 40 and y = 0, so the middle 120×120 square
        // is kept.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // When pool.get returns null, a new transparent bitmap of the same size is created.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader samples the squared copy at the same size as the result, so no offset matrix
        // is needed.
        BitmapShader shader = new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        paint.setStrokeWidth(3f);
        paint.setColor(Color.BLUE);

        // The circle is centered at (r, r) with radius r, so it touches all four edges and the
        // corners outside it are left unpainted.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }
}
