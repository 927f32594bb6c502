/*
 * Takes the lesson's MV material and branches on its production status. Status 1 starts the
 * waiting overlay and schedules the first status poll. Any other status loads the work's video.
 * Failures are shown as a toast.
 */
package app.presenter;

import android.view.View;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.CreativeResource;
import com.cybetra.vipsing.ui.task.DancerSynthesisActivity;

import app.network.ApiSubscriber;

/**
 * The lesson's MV material: kept on the screen, whose video shows the finished work or the last
 * dance; a work still being made is followed by the status polls.
 */
public class LessonLoadCallback extends ApiSubscriber<BaseMoudle<CreativeResource>> {

    public final DancerSynthesisPresenter presenter;

    public LessonLoadCallback(DancerSynthesisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<CreativeResource> value) {
        DancerSynthesisActivity activity = (DancerSynthesisActivity) presenter.value;
        if (activity == null || value.data == null) {
            return;
        }
        CreativeResource resource = value.data;
        activity.creativeResource = resource;
        // Status 1: the work being made becomes the screen's work id, and the scrolling overlay
        // runs. The screen's poll runnable is posted after 3000 ms.
        if (resource.worksProduceStatus == 1) {
            activity.workId = resource.beingProduceWorksId;
            activity.fl_main_scroll.setVisibility(View.VISIBLE);
            activity.fl_main_scroll.startScroll();
            activity.handler.postDelayed(activity.pollRunnable, 3000);
        } else {
            // With no finished result, the screen keeps the work id it already had.
            if (resource.produceWorksResult != null) {
                activity.workId = resource.produceWorksResult.id;
            }
            // The video is loaded according to whether the screen is currently resumed.
            activity.loadWorksVideo(activity.resumed);
        }
    }

    @Override
    public void onFailure(String message) {
        if (presenter.value != null) {
            presenter.value.showToast(message);
        }
    }

    @Override
    public void onFinish() {
    }
}
