package app.live.core.widget.component;

import android.app.Activity;
import android.widget.Toast;

/**
 * Tells the student, when they leave the stage, how many gifts (hands, hearts, cameras) the class
 * sent them while they were on it.
 */
public class AudioController {
    public final Activity activity;
    public int handCount, loveCount, cameraCount;

    public AudioController(Activity activity) {
        this.activity = activity;
    }

    public void setGiftCounts(int hand, int love, int camera) {
        handCount = hand;
        loveCount = love;
        cameraCount = camera;
    }

    public void refresh() {
        if (handCount + loveCount + cameraCount > 0 && !activity.isFinishing()) {
            Toast.makeText(activity, "点赞 " + handCount + "  爱心 " + loveCount + "  拍照 " + cameraCount, Toast.LENGTH_SHORT).show();
        }
    }
}
