/*
 * Cancels the user's account from a single button whose action depends on logoutState. In state 1
 * the button opens a lazily made CancelAccountDialog whose confirmation reaches onConfirm.
 * onConfirm sends the cancellation request with the stored loginid. In state 2 the same button
 * broadcasts the logout, clears user data and returns to login.
 */
package com.cybetra.vipsing.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;

import app.common.core.prefs.PreferenceStore;
import app.media.RxBus;
import app.presenter.AccountCancellationCallback;
import app.presenter.AccountCancellationPresenter;
import app.ui.dialog.CancelAccountDialog;

/**
 * 账号注销: the button asks for confirmation (CancelAccountDialog) and then cancels the account;
 * once AccountCancellationCallback has set logoutState 2 the same button reads "返回" and signs out.
 */
public class AccountCancellationActivity extends BaseActivity<AccountCancellationPresenter>
        implements CancelAccountDialog.ConfirmListener {

    /**
     * Only the value 2 is tested; any other value makes the button ask for confirmation.
     */
    public int logoutState = 1;
    public View rlLogoutOk;
    public ImageView iv_back;
    public Button btLogout;
    public CancelAccountDialog cancelDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountCancellationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public AccountCancellationPresenter createPresenter() {
        return new AccountCancellationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initView() {
        rlLogoutOk = findViewById(R.id.rl_logout_ok);
        iv_back = findViewById(R.id.iv_back);
        btLogout = findViewById(R.id.bt_logout);
        // The state is read at click time, so one listener serves both the cancel and the sign-out
        // step.
        btLogout.setOnClickListener(v -> {
            if (logoutState == 2) {
                // The account is gone: sign out the same way the settings logout does.
                RxBus.getInstance().subject.onNext("loginout");
                // Other screens are told of the logout before the stored user data is cleared.
                PreferenceStore.getInstance().clearUserData();
                LoginActivity.start(this);
                // Every other activity except login is finished, and then this one, so back cannot
                // return into the signed-out session.
                MyApplication.finishActivitiesExceptLogin();
                finish();
                return;
            }
            // The dialog is made once and reused; its listener is this activity, so a confirmation
            // arrives in onConfirm.
            if (cancelDialog == null) {
                cancelDialog = new CancelAccountDialog(this);
                cancelDialog.confirmListener = this;
            }
            cancelDialog.showDialog();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onConfirm() {
        // loginid is read from preferences and is null when absent; the response is handled by
        // AccountCancellationCallback, which is given the presenter.
        presenter.subscribe(presenter.api.checkAccountInvalid(
                PreferenceStore.getInstance().preferences.getString("loginid", null), "0"),
                new AccountCancellationCallback(presenter));
    }
}
