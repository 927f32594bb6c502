/*
 * Handles the student-detail response after phone binding. On success it stores the profile fields
 * in preferences and then either opens ImproveInformationActivity with the nickname, gender and
 * birthday when infoFinish is set, or opens MainActivity and finishes the binding screen. On
 * failure it calls clearUserData and shows the message if the screen is open; onFinish dismisses
 * the loading dialog.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.login.BindingPhoneActivity;
import com.cybetra.vipsing.ui.my.ImproveInformationActivity;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

/**
 * @Description: 账号信息接口回调
 */
public class LoginSuccessCallback2 extends ApiSubscriber<BaseMoudle<UserInfo>> {
    private final BindingPhonePresenter presenter;

    public LoginSuccessCallback2(BindingPhonePresenter p) {
        presenter = p;

    }

    @Override
    public void onSuccess(BaseMoudle<UserInfo> data) {
        // Each field is committed separately, and all are stored before any navigation runs.
        PreferenceStore.getInstance().editor.putString("headportrait", data.data.avatar).commit();
        PreferenceStore.getInstance().editor.putString("imtoken", data.data.imToken).commit();
        PreferenceStore.getInstance().editor.putString("loginid", data.data.id).commit();
        PreferenceStore.getInstance().editor.putString("username", data.data.nickname).commit();
        PreferenceStore.getInstance().editor.putString("useravatar", data.data.avatar).commit();
        PreferenceStore.getInstance().editor.putString("birthday", data.data.birthday).commit();
        PreferenceStore.getInstance().editor.putString("gender", data.data.gender).commit();
        PreferenceStore.getInstance().editor.putString("wechat", data.data.wechat).commit();
        BindingPhoneActivity activity = presenter.value;
        UserInfo value = data.data;
        if (value.infoFinish) {
            // Integer.valueOf needs birthday to be a decimal integer string such as "2010",
            // otherwise it throws NumberFormatException. This branch leaves the binding screen
            // open.
            ImproveInformationActivity.startWithInfo(activity, value.nickname, value.gender, Integer.valueOf(value.birthday));
        } else {
            MainActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public void onFailure(String message) {
        PreferenceStore.getInstance().clearUserData();
        BindingPhoneActivity activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, message);
        }
    }

    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }
}
