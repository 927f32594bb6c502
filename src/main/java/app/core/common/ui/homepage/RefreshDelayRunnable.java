package app.core.common.ui.homepage;

import com.cybetra.vipsing.ui.homepage.CurriculumActivity;

/**
 * Stops the course list's refresh spinner; the view may be unbound by the time it runs.
 */
public class RefreshDelayRunnable implements Runnable {
    public final CurriculumActivity activity;

    public RefreshDelayRunnable(CurriculumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.srlayout != null) {
            activity.srlayout.setRefreshing(false);
        }
    }
}
