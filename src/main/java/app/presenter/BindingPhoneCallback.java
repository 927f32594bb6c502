/*
 * Reacts to a phone-binding request's result on BindingPhonePresenter's screen: success is
 * ignored, failure resets the obtain button and shows the message while the screen is open, and
 * onFinish closes the loading dialog.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;

public class BindingPhoneCallback extends ApiSubscriber<BaseMoudle>{
    private final BindingPhonePresenter presenter;

    public BindingPhoneCallback(BindingPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle object) {

    }

    @Override
    public void onFailure(String msg) {
        presenter.value.resetObtainButton();
        if (!presenter.value.isFinishing()) {
            presenter.value.showToast(msg);
        }
    }

    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }
}
