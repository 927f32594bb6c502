package app.media;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.List;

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

    /** The view whose button pulse runs (one at a time) and the views running loops. */
    public static View pulseView;
    public static final List<View> loopViews = new ArrayList<>();

    /** Starts an endless gentle pulse on a button, replacing any earlier pulse. */
    public static void attach(View view) {
        release();
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
        pulseView = view;
    }

    public static void pulse(View view) {
        attach(view);
    }

    public static void resetView(View view) {
        attach(view);
    }

    /** Stops the button pulse, if one runs. */
    public static void release() {
        if (pulseView != null) {
            pulseView.clearAnimation();
            pulseView = null;
        }
    }

    public static void clear() {
        release();
    }

    public static void clearAll() {
        release();
    }

    public static void reset() {
        release();
    }

    public static void finishAll() {
        release();
    }

    public static void onNavigate() {
        release();
    }

    /** Slides in from the top over 300 ms, for a tip being shown. */
    public static Animation tipInAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        return animation;
    }

    /** Slides out to the top over 300 ms, for a tip being hidden. */
    public static Animation tipOutAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(300);
        return animation;
    }

    /** Moves by pixels from (fromX, fromY) to (toX, toY) over durationMillis and stays there. */
    public static Animation translateAnimation(float fromX, float toX, float fromY, float toY, int durationMillis) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(durationMillis);
        animation.setFillAfter(true);
        return animation;
    }

    public static Animation createTranslateAnimation(float fromX, float toX, float fromY, float toY, int durationMillis) {
        return translateAnimation(fromX, toX, fromY, toY, durationMillis);
    }

    public static Animation createShowAnimation() {
        return showAnimation();
    }

    public static Animation createHideAnimation() {
        return hideAnimation();
    }

    public static Animation createFadeInAnimation() {
        return showAnimation();
    }

    public static Animation createFadeOutAnimation() {
        return hideAnimation();
    }

    /** Starts an endless little bounce on a view; stopAll ends every one of them. */
    public static void startLoop(View view) {
        TranslateAnimation bounce = new TranslateAnimation(0f, 0f, 0f, -20f);
        bounce.setDuration(500);
        bounce.setInterpolator(new LinearInterpolator());
        bounce.setRepeatMode(Animation.REVERSE);
        bounce.setRepeatCount(Animation.INFINITE);
        view.startAnimation(bounce);
        loopViews.add(view);
    }

    public static void startLoopAnimation(View view) {
        startLoop(view);
    }

    public static void stopAll() {
        for (View view : loopViews) {
            view.clearAnimation();
        }
        loopViews.clear();
    }

    public static void cancelAnimations() {
        stopAll();
    }
}
