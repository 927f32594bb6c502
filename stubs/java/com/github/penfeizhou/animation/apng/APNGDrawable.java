// Stand-in for the APNG4Android library (penfeizhou), not served by any registry.
package com.github.penfeizhou.animation.apng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.github.penfeizhou.animation.loader.Loader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * An animated PNG shown as its first frame (decoded with BitmapFactory). start() runs the
 * "animation" for one second per loop when a loop limit is set, then reports its end; with no
 * limit it runs until stop().
 */
public class APNGDrawable extends Drawable implements Animatable2Compat {

    private static final long LOOP_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationCallback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = this::stop;
    private Bitmap frame;
    private int loopLimit;
    private boolean running;

    public APNGDrawable(Loader loader) {
        try (InputStream in = loader.obtain()) {
            frame = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static APNGDrawable fromAsset(Context context, String assetPath) {
        return new APNGDrawable(new AssetStreamLoader(context, assetPath));
    }

    /** How often the animation plays before it ends; 0 or less plays until stopped. */
    public void setLoopLimit(int loopLimit) {
        this.loopLimit = loopLimit;
    }

    /** Stops and shows the first frame again. */
    public void reset() {
        stop();
        invalidateSelf();
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        for (AnimationCallback callback : new ArrayList<>(callbacks)) {
            callback.onAnimationStart(this);
        }
        if (loopLimit > 0) {
            // With a limit of 3 the end is reported after 3000 ms, whatever frame delays the file
            // holds; the library ends only after its real frames have played three times.
            handler.postDelayed(endTask, LOOP_MILLIS * loopLimit);
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        handler.removeCallbacks(endTask);
        if (!running) {
            return;
        }
        running = false;
        for (AnimationCallback callback : new ArrayList<>(callbacks)) {
            callback.onAnimationEnd(this);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            if (restart) {
                reset();
            }
            start();
        } else {
            stop();
        }
        return changed;
    }

    @Override
    public void registerAnimationCallback(@NonNull AnimationCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public boolean unregisterAnimationCallback(@NonNull AnimationCallback callback) {
        return callbacks.remove(callback);
    }

    @Override
    public void clearAnimationCallbacks() {
        callbacks.clear();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frame != null ? frame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return frame != null ? frame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
