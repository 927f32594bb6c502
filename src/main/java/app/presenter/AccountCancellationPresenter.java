/*
 * Presenter for the account cancellation screen. It binds that activity as its view and adds
 * nothing to ApiRequester.
 */
package app.presenter;

import com.cybetra.vipsing.ui.my.AccountCancellationActivity;

import app.rx.ApiRequester;

/**
 * 用户 - 账号注销
 */
public class AccountCancellationPresenter extends ApiRequester<AccountCancellationActivity> {

    public AccountCancellationPresenter(AccountCancellationActivity view) {
        super(view);
    }
}
