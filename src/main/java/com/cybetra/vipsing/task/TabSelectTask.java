package com.cybetra.vipsing.task;

import com.cybetra.vipsing.ui.MainActivity;

/**
 * Switches the main screen's tab from a web page's callback (run on the UI thread): to the home tab,
 * or else to the "my" tab (the last one).
 */
public class TabSelectTask implements Runnable {

    public final MainActivity activity;
    public final boolean toHome;

    public TabSelectTask(MainActivity activity, boolean toHome) {
        this.activity = activity;
        this.toHome = toHome;
    }

    @Override
    public void run() {
        activity.selectTab(toHome ? 0 : activity.tabLayout.getTabCount() - 1);
    }
}
