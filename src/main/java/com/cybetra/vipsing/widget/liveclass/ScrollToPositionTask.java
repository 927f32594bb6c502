package com.cybetra.vipsing.widget.liveclass;

/** Tries again to show the score's starting page once the pages are set. */
public class ScrollToPositionTask implements Runnable {
    public final MusicScoreView view;

    public ScrollToPositionTask(MusicScoreView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scrollToInitPosition();
    }
}
