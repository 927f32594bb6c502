/*
 * Delivers a loaded pronunciation list to the reading screen through onPronunciationsLoaded, and
 * toasts errors while the screen is not finishing. The loading dialog is dismissed in onFinish and
 * again on failure.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.CoursePronunciationModel;
import com.cybetra.vipsing.ui.task.RighteousReadingActivity;

import app.network.ApiSubscriber;

import java.util.List;

public class RighteousReadingCallback2 extends ApiSubscriber<BaseMoudle<List<CoursePronunciationModel>>> {

    public final RighteousReadingPresenter presenter;

    public RighteousReadingCallback2(RighteousReadingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }

    @Override
    public void onFailure(String error) {
        RighteousReadingActivity activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, error);
        }
        presenter.value.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(BaseMoudle<List<CoursePronunciationModel>> value) {
        List<CoursePronunciationModel> data = value.data;
        // An empty list is still passed on; only null data is skipped.
        if (data != null) {
            presenter.value.onPronunciationsLoaded(data);
        }
    }
}
