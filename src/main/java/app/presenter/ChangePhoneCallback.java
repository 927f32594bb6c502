/*
 * Handles the reply to a phone-change request for the ChangePhoneActivity held by the presenter.
 * Success does nothing here, failure restores the obtain button and toasts the message, and finish
 * closes the loading dialog.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.login.ChangePhoneActivity;

import app.network.ApiSubscriber;

public class ChangePhoneCallback extends ApiSubscriber<BaseMoudle> {
    public final ChangePhonePresenter presenter;

    public ChangePhoneCallback(ChangePhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle moudle) {

    }

    @Override
    public void onFailure(String msg) {
        // The button is reset before the finishing check, so it is restored even while the
        // activity closes; only the toast is skipped.
        presenter.value.resetObtainButton();
        ChangePhoneActivity activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, msg);
        }
    }

    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }
}
