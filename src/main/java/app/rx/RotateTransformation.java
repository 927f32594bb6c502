/*
 * Glide bitmap transformation that hands the input back untouched, holding an activity only to
 * build its disk cache key. The key is the package name plus a fixed suffix, so every instance in
 * the app hashes alike.
 */
package app.rx;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.cybetra.vipsing.base.MvpActivity;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {
    public final MvpActivity activity;

    public RotateTransformation(MvpActivity activity) {
        super();
        this.activity = activity;
    }

    // Returns the bitmap unchanged
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = toTransform;
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // getBytes with a charset name declares a checked exception; if it fails the digest
            // receives nothing.
            messageDigest.update((activity.getPackageName() + "RotateTransform").getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
