/*
 * Finishes a doctor login on DoctorLoginActivity. When newSuccess is 1, the returned info and the
 * entered phone go to DoctorInformationActivity. Otherwise the session values are saved,
 * "loginfinish" is posted on RxBus, the web home page opens and the login screen closes. On either
 * path the user is then marked as a doctor and the phone is kept as the last one used.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.DoctorInfo;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.doctor.DoctorInformationActivity;
import com.cybetra.vipsing.ui.doctor.DoctorLoginActivity;

import app.media.RxBus;
import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

public class DoctorLoginCallback extends ApiSubscriber<BaseMoudle<DoctorInfo>> {

    private final DoctorLoginPresenter presenter;
    public DoctorLoginCallback(DoctorLoginPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<DoctorInfo> object) {
        // Nothing is stored or opened once the login screen is finishing.
        if(!presenter.value.isFinishing()) {
            if(object.data.newSuccess == 1){
                DoctorInformationActivity.start(presenter.value,object.data,presenter.value.et_admin.getText().toString().trim());
            }else{
                PreferenceStore store = PreferenceStore.getInstance();
                // channel, loginid, username and token are saved only on this path; the newSuccess
                // path stores none of them.
                store.editor.putString("channel", object.data.channel);
                store.editor.commit();
                store.editor.putString("loginid", object.data.userId);
                store.editor.commit();
                store.editor.putString("username", object.data.username);
                store.editor.commit();
                store.editor.putString("token", object.data.token);
                store.editor.commit();
                DoctorLoginActivity activity = presenter.value;
                // RxBus subscribers receive "loginfinish" before the web page opens and this
                // screen finishes.
                RxBus.getInstance().subject.onNext("loginfinish");
                WebCurrencyActivity.start(activity, "https://web.app.example/school/home", true);
                activity.finish();
            }
            PreferenceStore store = PreferenceStore.getInstance();
            store.editor.putBoolean("isdoctor", true);
            store.editor.commit();
            store.editor.putString("lastdoctorphone", presenter.value.et_admin.getText().toString().trim());
            store.editor.commit();
        }
    }

    @Override
    public void onFailure(String msg) {
        if(!presenter.value.isFinishing()) {
            presenter.value.showToast(msg);
        }
    }

    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }
}
