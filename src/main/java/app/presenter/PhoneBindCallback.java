/*
 * Handles the phone-binding response: it stores the login id, wechat, token, the doctor flag set
 * to false, and the phone and country passed in, then requests the student detail, whose response
 * LoginSuccessCallback2 handles. Failure shows the message while the screen is open, and onFinish
 * dismisses the loading dialog.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.ui.login.BindingPhoneActivity;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

/**
 * @Description: 绑定手机号接口回调
 */
public class PhoneBindCallback extends ApiSubscriber<BaseMoudle<UserInfo>> {

    private final BindingPhonePresenter presenter;
    private final String phone;
    private final String country;

    public PhoneBindCallback(BindingPhonePresenter p, String s, String s1) {
        presenter = p;
        phone = s;
        country = s1;
    }

    @Override
    public void onSuccess(BaseMoudle<UserInfo> data) {
        PreferenceStore.getInstance().editor.putString("loginid", data.data.id).commit();
        PreferenceStore.getInstance().editor.putString("wechat", data.data.wechat).commit();
        PreferenceStore.getInstance().editor.putString("token", data.data.userToken).commit();
        PreferenceStore.getInstance().editor.putBoolean("isdoctor", false).commit();
        PreferenceStore.getInstance().editor.putString("lastphone", phone).commit();
        PreferenceStore.getInstance().editor.putString("lastcountry", country).commit();

        // The login id is read back from preferences after the commit above, so the detail request
        // uses the id from this response.
        presenter.subscribe(presenter.api.getStudentDetail(PreferenceStore.getInstance().preferences.getString("loginid", "")), new LoginSuccessCallback2(presenter));

    }

    @Override
    public void onFailure(String message) {
        BindingPhoneActivity value = presenter.value;
        if (!value.isFinishing()) {
            value.toaster.show(value.activity, message);
        }
    }

    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }


}
