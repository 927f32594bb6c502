/*
 * Handles the reply to a login query for the QR login screen. When askResult is 1, it stops the
 * countdown that WxQrcodeCallback started and stores wechatId in preferences. It then either sends
 * the user to phone binding or requests the student detail through WxLoginObserver. When the
 * screen's isBindingWx is 1, the token and loginid are stored first, unless transferTo is 0, which
 * stops at the binding screen. Errors are toasted only while the activity is not finishing.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.AskLoginModel;
import com.cybetra.vipsing.ui.login.BindingPhoneActivity;
import com.cybetra.vipsing.ui.login.LoginWxActivity;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

public class AskLoginCallback extends ApiSubscriber<BaseMoudle<AskLoginModel>> {

    public final LoginWxPresenter presenter;

    public AskLoginCallback(LoginWxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String error) {

        // The presenter's value field holds the screen, and the isFinishing check keeps a toast
        // off a screen that is closing.
        LoginWxActivity activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, error);
        }
    }

    @Override
    public void onSuccess(BaseMoudle<AskLoginModel> value) {
        LoginWxActivity activity = presenter.value;
        AskLoginModel data = value.data;
        // Any askResult other than 1 does nothing here, so the countdown keeps running.
        if (data.askResult == 1) {
            ((LoginWxPresenter) activity.presenter).countdownTimer.stop();
            PreferenceStore wechatStore = PreferenceStore.getInstance();
            wechatStore.editor.putString("wechatId", data.wechatId);
            wechatStore.editor.commit();
            if (activity.isBindingWx == 1) {
                // 未绑定手机号时先去绑定
                if (data.transferTo == 0) {
                    BindingPhoneActivity.start(activity);
                    // Returning here skips both the token storage and the student detail request.
                    return;
                }
                PreferenceStore tokenStore = PreferenceStore.getInstance();
                tokenStore.editor.putString("token", data.userToken);
                tokenStore.editor.commit();
                PreferenceStore loginIdStore = PreferenceStore.getInstance();
                loginIdStore.editor.putString("loginid", data.userId);
                loginIdStore.editor.commit();
            }
            LoginWxPresenter loginPresenter = (LoginWxPresenter) activity.presenter;
            // The detail is requested with data.userId in both cases, but token and loginid are
            // written only when isBindingWx is 1.
            loginPresenter.subscribe(loginPresenter.api.getStudentDetail(data.userId), new WxLoginObserver(loginPresenter));
        }
    }
}
