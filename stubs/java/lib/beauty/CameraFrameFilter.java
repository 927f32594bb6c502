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

    /** The same frame hook under the SDK's other names. */
    public interface FrameListener {
        int processFrame(byte[] data, int texId, int degree, int frontCamera, float[] transform, float[] matrix, long timestampNanos);

        default void onFrameSize(int width, int height) {
        }
    }

    /** Recording and surface events. */
    public interface StateListener {
        default void onRecordStart() {
        }

        default void onSurfaceChanged(int width, int height) {
        }

        default void onBufferChange(int buffer) {
        }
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
    // The same kind of settings under the SDK's other names.
    public int filterType;
    public int encoderType;
    public int outputRatio;
    public int rotation;
    public int secondaryTextureId;
    public boolean mirror;
    public boolean beauty;
    public boolean effectBgmAudio;
    public boolean effectAudio;
    public boolean needsAudio;
    public int beautyLevel;
    public Object listener;
    public FrameListener callback;
    public Object errorCallback;
    public StateListener stateListener;
    public boolean flipVertical;
    public boolean flipHorizontal;
    public boolean recording;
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

    public int filterFrameSimple(byte[] data, int width, int height) {
        return filterFrameCpu(data, width, height);
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setSize(int width, int height) {
        setViewSize(width, height);
    }

    public void showBeauty() {
        showBeautyPanel();
    }

    public void toggleBeauty() {
        beautyPanelShown = !beautyPanelShown;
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
