package app.presenter;

import com.cybetra.vipsing.ui.task.MusicScoringActivity;
import com.cybetra.vipsing.ui.task.SingDanceGradesActivity;

/**
 * Keeps the preparation screen's headset flag, which the singing screen is started with.
 */
public class HeadsetListener implements MusicScoringActivity.HeadsetReceiver.HeadsetListener {

    public final SingDanceGradesActivity activity;

    public HeadsetListener(SingDanceGradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeadsetStateChanged(boolean lost) {
        SingDanceGradesActivity.isHeadSet = !lost;
    }
}
