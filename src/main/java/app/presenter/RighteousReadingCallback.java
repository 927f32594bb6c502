/*
 * Passes the pronunciation list from the reply to the reading activity and closes its loading
 * dialog. A null list is ignored, so the screen keeps what it had. Failure toasts the server
 * message if the activity is open and closes the dialog too.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.CoursePronunciationModel;
import com.cybetra.vipsing.ui.task.RighteousReadingActivity;

import app.network.ApiSubscriber;

import java.util.List;

public class RighteousReadingCallback extends ApiSubscriber<BaseMoudle<List<CoursePronunciationModel>>> {
    public final RighteousReadingPresenter owner;

    public RighteousReadingCallback(RighteousReadingPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<List<CoursePronunciationModel>> result) {
        List<CoursePronunciationModel> data = result.data;
        if (data != null) {
            owner.value.onPronunciationsLoaded(data);
        }
    }

    @Override
    public void onFailure(String msg) {
        RighteousReadingActivity activity = owner.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, msg);
        }
        // Closing the dialog here as well covers failures whether or not onFinish follows.
        owner.value.dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
        owner.value.dismissLoadingDialog();
    }
}
