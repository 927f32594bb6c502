/*
 * Runs after the profile form is saved. It broadcasts the new name, birthday and gender on RxBus,
 * followed by a login-finished signal. It then stores the name locally, starts MainActivity and
 * closes the form.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.ui.MainActivity;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;
import app.media.RxBus;

public class ImproveInfoCallback extends ApiSubscriber<BaseMoudle> {
    public final ImproveInformationPresenter owner;

    @Override
    public void onFinish() {
    }

    public ImproveInfoCallback(ImproveInformationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle data) {
        UserInfo info = new UserInfo();//通知用户信息变更
        info.nickname = owner.value.etName.getText().toString();
        // Adding an empty string turns the numeric birthdayTime into its decimal text.
        info.birthday = owner.value.birthdayTime + "";
        info.gender = "" + (owner.value.rbMan.isChecked() ? 1 : 2);//点击了男是1  女是2
        // The UserInfo event is sent before "loginfinish", so subscribers see the new details
        // before the finish signal.
        RxBus.getInstance().subject.onNext(info);
        RxBus.getInstance().subject.onNext("loginfinish");//登录完成
        PreferenceStore store = PreferenceStore.getInstance();
        store.editor.putString("username", owner.value.etName.getText().toString());//保存到本地
        store.editor.commit();
        MainActivity.start(owner.value);
        owner.value.finish();
    }


    @Override
    public void onFailure(String errorMsg) {
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity, errorMsg);
        }
    }

}
