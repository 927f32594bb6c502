/*
 * Loads the signed-in user's profile and class status for MyFragment when constructed, and loads
 * the rating total when asked. The profile and status requests key on the "loginid" preference and
 * are skipped when it is empty. A loaded profile is shown, published on RxBus, and copied field by
 * field into preferences, including replacing loginid with the id the server sends.
 */
package app.presenter;

import android.text.TextUtils;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.ui.my.MyFragment;

import app.media.RxBus;
import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;

public class MyPresenter extends ApiRequester<MyFragment> {

    public MyPresenter(MyFragment value) {
        super(value);
        loadUserInfo();
        // Class status is requested only for a non-empty loginid; the second read's "" default is
        // never reached because the value was just found.
        if(!TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null))){
            subscribe(this.api.getClassStatus(PreferenceStore.getInstance().preferences.getString("loginid", "")),new MyStatusCallback(this));
        }
    }

    /**
     * Returns without any request when no login id is stored, so a logged-out fragment gets no
     * profile.
     */
    public void loadUserInfo() {
        final String userId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        if (TextUtils.isEmpty(userId)) return;
        subscribe(api.getStudentDetail(userId), new ApiSubscriber<BaseMoudle<UserInfo>>() {
            @Override
            public void onSuccess(BaseMoudle<UserInfo> moudle) {
                //onSuccess
                value.showUserInfo(moudle.data);
                // showUserInfo has already been called, so it gets the nickname as sent; RxBus
                // subscribers and the saved "username" get the filled-in value.
                if (TextUtils.isEmpty(moudle.data.nickname)) {
                    moudle.data.nickname = moudle.data.username;
                }
                // Publishes the profile object to every RxBus subscriber.
                RxBus.getInstance().subject.onNext(moudle.data);
                // Every put is followed by its own commit; headportrait and useravatar both
                // receive the same avatar value.
                PreferenceStore.getInstance().editor.putString("headportrait", moudle.data.avatar);
                PreferenceStore.getInstance().editor.commit();
                PreferenceStore.getInstance().editor.putString("token", moudle.data.userToken);
                PreferenceStore.getInstance().editor.commit();
                PreferenceStore.getInstance().editor.putString("imtoken", moudle.data.imToken);
                PreferenceStore.getInstance().editor.commit();
                // loginid is replaced by the server's id, which every later request in this class
                // reads.
                PreferenceStore.getInstance().editor.putString("loginid", moudle.data.id);
                PreferenceStore.getInstance().editor.commit();
                // Holds the nickname after the fallback above, so it equals the username when no
                // nickname was sent.
                PreferenceStore.getInstance().editor.putString("username", moudle.data.nickname);
                PreferenceStore.getInstance().editor.commit();
                PreferenceStore.getInstance().editor.putString("useravatar", moudle.data.avatar);
                PreferenceStore.getInstance().editor.commit();
                PreferenceStore.getInstance().editor.putString("birthday", moudle.data.birthday);
                PreferenceStore.getInstance().editor.commit();
                PreferenceStore.getInstance().editor.putString("gender", moudle.data.gender);
                PreferenceStore.getInstance().editor.commit();
                PreferenceStore.getInstance().editor.putString("wechat", moudle.data.wechat);
                PreferenceStore.getInstance().editor.commit();
            }

            @Override
            public void onFailure(String msg) {
                //onFailure
                value.toaster.show(value.activity,msg);
            }

            @Override
            public void onFinish() {
                //onFinish
            }
        });
    }

    /**
     * Called on demand rather than from the constructor; the total is written as text into
     * tvStarNumber, e.g. data 12 shows "12".
     */
    public void loadStarNumber(){
        subscribe(api.getRatingTotal(PreferenceStore.getInstance().preferences.getString("loginid", null)),new ApiSubscriber<BaseMoudle<Integer>>() {
            @Override
            public void onSuccess(BaseMoudle<Integer> moudle) {
                //onSuccess
                value.tvStarNumber.setText(String.valueOf(moudle.data));
            }

            @Override
            public void onFailure(String msg) {
                //onFailure
                value.toaster.show(value.activity,msg);
            }

            @Override
            public void onFinish() {
                //onFinish
            }
        });

    }
}
