/*
 * Handles the reply to a login code request. Success does nothing. Failure resets the obtain
 * button and toasts the server message while the activity is open. Finish closes the loading
 * dialog.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.login.LoginActivity;

import app.network.ApiSubscriber;

public class LoginCallback2 extends ApiSubscriber<BaseMoudle> {
    public final LoginCodeCountdownPresenter owner;

    public LoginCallback2(LoginCodeCountdownPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle result) {

    }

    @Override
    public void onFailure(String msg) {
        owner.value.resetObtainButton();
        LoginActivity activity = owner.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, msg);
        }
    }

    @Override
    public void onFinish() {
        owner.value.dismissLoadingDialog();
    }
}
