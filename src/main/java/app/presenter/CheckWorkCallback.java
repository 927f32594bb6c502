/*
 * Handles the reply to a check-work request. Both outcomes close the screen's loading dialog.
 * Success stores the returned string as the screen's share image path. Failure shows the error
 * text unless the screen is finishing.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;

import app.network.ApiSubscriber;

public class CheckWorkCallback extends ApiSubscriber<BaseMoudle<String>> {
    public final CheckWorkOmoPresenter presenter;

    public CheckWorkCallback(final CheckWorkOmoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<String> result) {
        presenter.value.dismissLoadingDialog();
        presenter.value.shareImagePath = result.data;
    }

    @Override
    public void onFailure(String error) {
        presenter.value.dismissLoadingDialog();
        CheckWorkOmoActivity value = presenter.value;
        if (!value.isFinishing()) {
            value.toaster.show(value.activity, error);
        }
    }

    @Override
    public void onFinish() {}
}
