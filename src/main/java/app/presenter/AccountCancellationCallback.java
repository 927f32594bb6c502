/*
 * Handles the reply to an account cancellation request made through AccountCancellationPresenter,
 * reaching the screen through the presenter's value field. Success switches the screen into its
 * finished state, and failure shows the server message as a toast unless the activity is closing.
 */
package app.presenter;

import android.view.View;

import com.cybetra.vipsing.ui.my.AccountCancellationActivity;

import app.network.ApiSubscriber;

public class AccountCancellationCallback extends ApiSubscriber<com.google.gson.JsonObject> {
    public final AccountCancellationPresenter owner;

    public AccountCancellationCallback(AccountCancellationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.google.gson.JsonObject response) {
        AccountCancellationActivity activity = owner.value;
        // State 2 marks the cancellation as done. The button text changes to "Back" along with it.
        activity.logoutState = 2;
        activity.rlLogoutOk.setVisibility(View.VISIBLE);
        activity.iv_back.setVisibility(View.GONE);
        activity.btLogout.setText("返回");
    }

    @Override
    public void onFailure(String msg) {
        AccountCancellationActivity activity = owner.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, msg);
        }
    }

    @Override
    public void onFinish() {

    }
}
