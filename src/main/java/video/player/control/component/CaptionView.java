/*
 * A player control component that adds an empty full-size FrameLayout as its own view and ignores
 * every callback. attach keeps no reference to the wrapper, so the layer never reacts to playback,
 * progress, lock or visibility changes.
 */
package video.player.control.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Caption layer of the player: an empty overlay that keeps out of the way of the other components.
 */
public class CaptionView extends FrameLayout implements IControlComponent {

    public CaptionView(Context context) {
        super(context);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        // The controller adds this returned view to its layout, so the component is its own view.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
