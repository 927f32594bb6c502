package sing.app.core.ui.scoring;

import android.app.Activity;
import android.view.View;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.karaoke.KaraoKeSingActivity;
import com.cybetra.vipsing.ui.task.MusicScoringActivity;

import app.media.AnimationHelper;

/**
 * On the singing screen, asks for the headset again when it is lost and hides the ask when one is
 * plugged in.
 */
public class HeadsetStateListener implements MusicScoringActivity.HeadsetReceiver.HeadsetListener,
        KaraoKeSingActivity.HeadsetReceiver.HeadsetListener {
    public final Activity activity;

    public HeadsetStateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeadsetStateChanged(boolean lost) {
        View tip = activity.findViewById(R.id.tv_headset);
        if (tip == null || activity.isFinishing()) {
            return;
        }
        tip.setAnimation(lost ? AnimationHelper.tipInAnimation() : AnimationHelper.tipOutAnimation());
        tip.setVisibility(lost ? View.VISIBLE : View.GONE);
    }

    public void onHeadsetChanged(boolean lost) {
        onHeadsetStateChanged(lost);
    }
}
