/*
 * Starts endless loop animations on the two animal views, unless the screen is finishing by the
 * time the posted runnable runs.
 */
package sing.app.core.ui.scoring;

import android.app.Activity;

import com.cybetra.vipsing.R;

import app.media.AnimationHelper;

/**
 * Once the stage-6 animals have slid in, they keep bouncing.
 */
public class AnimalLoopRunnable implements Runnable {
    public final Activity activity;

    public AnimalLoopRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The runnable is posted with a delay, so the screen may be closing by the time it runs.
        if (activity.isFinishing()) {
            return;
        }
        AnimationHelper.startLoop(activity.findViewById(R.id.iv_animal6));
        AnimationHelper.startLoop(activity.findViewById(R.id.iv_animal7));
    }
}
