/*
 * Mirrors each animated integer onto whichever progress bar and percent label the current layout
 * has. Once the value reaches 100, the scrolling overlay stops and is hidden. If the screen's
 * presenter is a DancerPresenter, it is also told that the video is ready.
 */
package app.presenter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.widget.SrcScrollFrameLayout;

/**
 * Shows a waiting screen's animated percentage (the dance video's download, an MV being made);
 * at 100 the waiting overlay goes and a dance screen gets its video.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Activity activity;

    public ProgressUpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Updates after the screen starts finishing are dropped, so no views of a closing screen
        // are touched.
        if (activity.isFinishing()) {
            return;
        }
        int value = (int) animation.getAnimatedValue();
        // Two layouts use different bar ids. The download bar is looked up first and the other is
        // the fallback.
        View bar = activity.findViewById(R.id.pb_down_progress);
        if (bar == null) {
            bar = activity.findViewById(R.id.pb_progress);
        }
        if (bar instanceof ProgressBar) {
            ((ProgressBar) bar).setProgress(value);
        }
        TextView text = activity.findViewById(R.id.tv_progress);
        if (text != null) {
            text.setText(value + "%");
        }
        // At 90 the text shows "90%". At 100 the overlay is also stopped and hidden.
        if (value >= 100) {
            View overlay = activity.findViewById(R.id.fl_main_scroll);
            if (overlay instanceof SrcScrollFrameLayout) {
                ((SrcScrollFrameLayout) overlay).stopScroll();
                overlay.setVisibility(View.GONE);
            }
            // Only screens whose presenter is a DancerPresenter get the ready call.
            if (activity instanceof BaseActivity && ((BaseActivity) activity).presenter instanceof DancerPresenter) {
                ((DancerPresenter) ((BaseActivity) activity).presenter).onVideoReady();
            }
        }
    }
}
