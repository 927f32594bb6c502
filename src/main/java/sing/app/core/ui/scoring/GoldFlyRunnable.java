/*
 * Runs after GoldDropRunnable, which leaves the coin at x 260 and height gapY. This step moves the
 * coin sideways to gapX over 400 ms, then detaches it from its parent. If the screen is finishing,
 * the coin is detached at once with no animation.
 */
package sing.app.core.ui.scoring;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import app.media.AnimationHelper;
import shared.view.util.AudioUtils;

/**
 * Last step of a flying coin: it flies into the treasure chest and is removed there.
 */
public class GoldFlyRunnable implements Runnable {
    public final Activity activity;
    public final int gapX;
    public final int gapY;
    public final View coin;

    public GoldFlyRunnable(Activity activity, int gapX, int gapY, View coin) {
        this.activity = activity;
        this.gapX = gapX;
        this.gapY = gapY;
        this.coin = coin;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            // The coin is still detached, so it doesn't stay in the layout of a closing screen.
            AudioUtils.removeFromParent(coin);
            return;
        }
        // x goes from 260 to gapX while y stays at gapY.
        Animation fly = AnimationHelper.translateAnimation(260, gapX, gapY, gapY, 400);
        fly.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting delays the removal until after the animation callback returns, not in
                // the middle of drawing.
                coin.post(() -> AudioUtils.removeFromParent(coin));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // This drops the bounce animation, so the new animation starts from a clean state.
        coin.clearAnimation();
        coin.startAnimation(fly);
    }
}
