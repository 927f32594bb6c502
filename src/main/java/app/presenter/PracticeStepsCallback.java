/*
 * Builds the horizontal level menu from the lesson's practice steps, with the screen as its tap
 * listener. It then stores the id of the dance level for the rank screen. Finally it decides
 * whether the report overlay is shown, using the server's flags and a stored "seen" flag for this
 * lesson.
 */
package app.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetra.vipsing.adapter.SingDanceMenuAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.PracticeSteps;
import com.cybetra.vipsing.modle.SingDanceMenuModel;
import com.cybetra.vipsing.ui.task.SingDanceMasterActivity;

import java.util.ArrayList;

import app.common.core.prefs.PreferenceStore;
import app.network.ApiSubscriber;

/**
 * Fills the sing-and-dance menu with the lesson's levels, left to right, and routes their taps
 * to the screen. The report overlay shows while the report is offered and not yet seen.
 */
public class PracticeStepsCallback extends ApiSubscriber<BaseMoudle<PracticeSteps>> {

    public final SingDanceMasterPresenter presenter;

    public PracticeStepsCallback(SingDanceMasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<PracticeSteps> value) {
        SingDanceMasterActivity activity = (SingDanceMasterActivity) presenter.value;
        if (activity == null || activity.isFinishing() || value.data == null) {
            return;
        }
        PracticeSteps steps = value.data;
        // A missing result list becomes an empty list, so the adapter always gets a list and the
        // menu is simply empty.
        SingDanceMenuAdapter adapter = new SingDanceMenuAdapter(activity.rv_sdm_menu,
                steps.practiceResults != null ? steps.practiceResults : new ArrayList<SingDanceMenuModel>());
        adapter.clickListener = activity;
        activity.rv_sdm_menu.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.rv_sdm_menu.setAdapter(adapter);
        // The rank screen's "next" opens the lesson's dance level.
        for (SingDanceMenuModel level : adapter.menuList) {
            // Every level with skipType 2 writes "nextid". If there are several, the last one in
            // the list is the one kept.
            if (level.skipType == 2) {
                PreferenceStore.getInstance().editor.putString("nextid", level.id).commit();
            }
        }
        // The seen flag is stored per lesson under "see" plus the lesson id, and it counts as
        // false until it is set.
        boolean seen = PreferenceStore.getInstance().preferences.getBoolean("see" + activity.lessonId, false);
        // All three must hold: the report is offered, it is unlocked, and it has not been seen.
        // Otherwise the overlay is hidden.
        activity.cl_sdm_see.setVisibility(steps.showReport && steps.unlockReport && !seen ? View.VISIBLE : View.GONE);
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
