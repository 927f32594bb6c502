/*
 * Handles a login result for the login screen. Failure clears stored user data and shows a toast
 * while the screen is open. Success stores the profile and tokens. It then opens the
 * profile-completion screen, opens the main screen, or just finishes, depending on the screen's
 * isBindingWx flag and the response's infoFinish. onFinish dismisses the loading dialog.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.login.LoginWxActivity;
import com.cybetra.vipsing.ui.my.ImproveInformationActivity;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

public class WxLoginObserver extends ApiSubscriber<BaseMoudle<UserInfo>>{

    public final LoginWxPresenter presenter;

    public WxLoginObserver(LoginWxPresenter loginWxPresenter){
        this.presenter = loginWxPresenter;
    }
    @Override
    public void onFailure(String message) {
        // User data is cleared before the toast, even when the screen is finishing.
        PreferenceStore.getInstance().clearUserData();
        LoginWxActivity activity = presenter.value;
        if (!activity.isFinishing())
            activity.toaster.show(activity.activity, message);
    }

    @Override
    public void onSuccess(BaseMoudle<UserInfo> response) {
        //登录成功

        PreferenceStore.getInstance().editor.putString("headportrait", response.data.avatar);//用户头像
        // Each put is committed at once, so every key is persisted on its own, in this order; the
        // avatar is stored under both headportrait and useravatar.
        PreferenceStore.getInstance().editor.commit();
        PreferenceStore.getInstance().editor.putString("imtoken", response.data.imToken); //im登录token
        PreferenceStore.getInstance().editor.commit();
        PreferenceStore.getInstance().editor.putString("loginid", response.data.id);//登录id
        PreferenceStore.getInstance().editor.commit();
        PreferenceStore.getInstance().editor.putString("username", response.data.nickname); //用户昵称
        PreferenceStore.getInstance().editor.commit();
        PreferenceStore.getInstance().editor.putString("useravatar", response.data.avatar);//用户头像
        PreferenceStore.getInstance().editor.commit();
        PreferenceStore.getInstance().editor.putString("birthday", response.data.birthday);//用户生日
        PreferenceStore.getInstance().editor.commit();
        PreferenceStore.getInstance().editor.putString("gender", response.data.gender);//用户性别
        PreferenceStore.getInstance().editor.commit();
        PreferenceStore.getInstance().editor.putString("wechat", response.data.wechat);//wx账号
        PreferenceStore.getInstance().editor.commit();
        PreferenceStore.getInstance().editor.putString("token", response.data.userToken);//用户token
        PreferenceStore.getInstance().editor.commit();

        LoginWxActivity activity = presenter.value;
        UserInfo detailedbean = response.data;
        // When isBindingWx is 1 and infoFinish is true, birthday is parsed as an int, and a null
        // or non-numeric value throws NumberFormatException. The profile screen then opens with
        // the nickname, gender and that int, and the early return keeps this screen open. When
        // infoFinish is false, the main screen opens and this one finishes. Any other isBindingWx
        // value just finishes.
        if (activity.isBindingWx ==1){
            if (detailedbean.infoFinish){
                ImproveInformationActivity.startWithInfo(activity,detailedbean.nickname,detailedbean.gender, Integer.valueOf(detailedbean.birthday));
                return;
            }else {
                MainActivity.start(activity);
            }
        }
        activity.finish();

    }

    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }
}
