/*
 * Implements the headset interfaces of both screens with one method. It writes the inverted lost
 * flag into a static field chosen by activity type: the song-library screen's own field, or the
 * sing-and-dance one for any other activity.
 */
package app.presenter;

import android.app.Activity;

import com.cybetra.vipsing.ui.karaoke.KaraoKeGradesActivity;
import com.cybetra.vipsing.ui.task.MusicScoringActivity;
import com.cybetra.vipsing.ui.task.SingDanceGradesActivity;

/**
 * Keeps a preparation screen's headset flag, which its singing screen is started with.
 */
public class HeadsetListener implements MusicScoringActivity.HeadsetReceiver.HeadsetListener,
        KaraoKeGradesActivity.HeadsetReceiver.StateListener {

    public final Activity activity;

    public HeadsetListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeadsetStateChanged(boolean lost) {
        if (activity instanceof KaraoKeGradesActivity) {
            KaraoKeGradesActivity.headsetConnected = !lost;
        } else {
            SingDanceGradesActivity.isHeadSet = !lost;
        }
    }
}
