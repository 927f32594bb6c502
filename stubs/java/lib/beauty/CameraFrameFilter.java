// Stand-in for the face-effect/beauty camera filter SDK the dance screens use (not served by any registry): frames pass through unchanged.
package lib.beauty;

import android.content.Context;

import lib.beauty.effect.Effect;

/**
 * Filters camera frames (beauty, stickers). This stand-in hands every frame's texture back as it
 * came and only remembers the chosen effect and settings.
 */
public class CameraFrameFilter {

    /** Gets each camera frame before the filter; returns the texture to show. */
    public interface FrameCallback {
        int onFrameAvailable(byte[] data, int texId, int width, int height, float[] texMatrix, float[] mvpMatrix, long timestampNanos);
    }

    /** Told the preview's size. */
    public interface SurfaceCallback {
        void onViewSizeChanged(int width, int height);
    }

    public final Context context;
    public int maxFaces;
    public int maxHumans;
    public int inputTextureType;
    public int inputImageFormat;
    public int textureId;
    public int deviceOrientation;
    public Effect defaultEffect;
    public Effect effect;
    public boolean flipX;
    public boolean useFilter;
    public boolean useSticker;
    public boolean useMusic;
    public boolean useHdr;
    public int quality;
    public Object errorListener;
    public FrameCallback frameCallback;
    public Object detectCallback;
    public SurfaceCallback surfaceCallback;
    public boolean twoPass;
    public boolean useMask;
    public boolean previewEnabled = true;
    public boolean beautyPanelShown;
    public int viewWidth;
    public int viewHeight;

    public CameraFrameFilter(Context context, boolean debug, Object license) {
        this.context = context;
    }

    public int filterFrame(byte[] data, int texId, int width, int height) {
        return texId;
    }

    public int filterFrameCpu(byte[] data, int width, int height) {
        return textureId;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public void showBeautyPanel() {
        beautyPanelShown = true;
    }

    public void apply() {
        beautyPanelShown = false;
    }

    public void reset() {
        effect = defaultEffect;
    }

    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }
}
