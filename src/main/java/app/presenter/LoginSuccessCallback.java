/*
 * Finishes login once the student's details arrive. It stores avatar, IM token, id, name,
 * birthday, gender and wechat locally, then posts the UserInfo and the earlier LoginMoudle on
 * RxBus. A true infoFinish opens ImproveInformationActivity with the current name, gender and
 * birthday and leaves this screen open. A false one starts MainActivity and closes this screen. A
 * failure clears the stored user data, and onFinish closes the loading dialog.
 */
package app.presenter;

import android.app.Activity;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.LoginMoudle;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.my.ImproveInformationActivity;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;
import app.media.RxBus;

public class LoginSuccessCallback extends ApiSubscriber<BaseMoudle<UserInfo>> {
    public final LoginCodeCountdownPresenter owner;
    /**
     * The login reply passed in by LoginCallback, kept so it can be posted on RxBus after the
     * UserInfo.
     */
    public final LoginMoudle loginMoudle;

    @Override
    public void onFinish() {
        owner.value.dismissLoadingDialog();
    }

    public LoginSuccessCallback(LoginCodeCountdownPresenter owner, LoginMoudle data) {
        this.owner = owner;
        loginMoudle = data;
    }

    @Override
    public void onSuccess(BaseMoudle<UserInfo> moudle) {
        PreferenceStore store = PreferenceStore.getInstance();
        store.editor.putString("headportrait", moudle.data.avatar);//保存到本地
        store.editor.commit();
        store = PreferenceStore.getInstance();
        store.editor.putString("imtoken", moudle.data.imToken);//保存到本地
        store.editor.commit();
        store = PreferenceStore.getInstance();
        store.editor.putString("loginid", moudle.data.id);//保存到本地
        store.editor.commit();
        store = PreferenceStore.getInstance();
        store.editor.putString("username", moudle.data.nickname);//保存到本地
        store.editor.commit();
        store = PreferenceStore.getInstance();
        // The same avatar is saved under both headportrait and useravatar.
        store.editor.putString("useravatar", moudle.data.avatar);//保存到本地
        store.editor.commit();
        store = PreferenceStore.getInstance();
        store.editor.putString("birthday", moudle.data.birthday);//保存到本地
        store.editor.commit();
        store = PreferenceStore.getInstance();
        store.editor.putString("gender", moudle.data.gender);//保存到本地
        store.editor.commit();
        store = PreferenceStore.getInstance();
        store.editor.putString("wechat", moudle.data.wechat);//保存到本地
        store.editor.commit();
        Activity activity = owner.value;
        UserInfo userInfo = moudle.data;
        RxBus.getInstance().subject.onNext(userInfo);
        RxBus.getInstance().subject.onNext(loginMoudle);
        if (userInfo.infoFinish) {
            // birthday must be a decimal integer string. Integer.valueOf throws
            // NumberFormatException on anything else, including null.
            ImproveInformationActivity.start(activity, userInfo.nickname, userInfo.gender, Integer.valueOf(userInfo.birthday));
        } else {
            MainActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // Clearing runs before the isFinishing check, so it happens even when no toast is shown.
        PreferenceStore.getInstance().clearUserData();//本地该删除的删除
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity, errorMsg);
        }
    }

}
