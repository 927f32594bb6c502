package sing.app.core.ui.scoring;

import android.view.View;

import app.media.AnimationHelper;

/**
 * Second step of a flying coin: after its throw to the right and down it bounces back up to the
 * height of the treasure chest.
 */
public class GoldDropRunnable implements Runnable {
    public final View coin;
    public final int gapY;

    public GoldDropRunnable(View coin, int gapY) {
        this.coin = coin;
        this.gapY = gapY;
    }

    @Override
    public void run() {
        coin.clearAnimation();
        coin.startAnimation(AnimationHelper.translateAnimation(260, 260, gapY + 150, gapY, 400));
    }
}
