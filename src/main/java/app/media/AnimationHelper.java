package app.media;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Static view animations shared by the screens.
 */
public class AnimationHelper {

    /** Fade in over 300 ms, for a view that is being shown. */
    public static Animation showAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    /** Fade out over 300 ms, for a view that is being hidden. */
    public static Animation hideAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        return animation;
    }
}
