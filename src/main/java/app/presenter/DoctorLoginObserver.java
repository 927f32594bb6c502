/*
 * Completes a login for the doctor-information screen. A response whose type is TEACHER is
 * rejected with a toast. For any other account, the profile and tokens are written to the
 * preference store, and the login data plus two completion strings are posted on the RxBus
 * subject. The web home page is then opened with the doctor flag before the screen finishes.
 * onFinish dismisses the loading dialog.
 */
package app.presenter;

import android.app.Activity;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.LoginMoudle;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.doctor.DoctorInformationActivity;

import app.network.ApiSubscriber;
import app.media.AppLog;
import app.common.core.prefs.PreferenceStore;
import app.media.RxBus;

public class DoctorLoginObserver extends ApiSubscriber<BaseMoudle<LoginMoudle>>{
    public final DoctorInformationPresenter presenter;

    public DoctorLoginObserver(DoctorInformationPresenter doctorInformationPresenter){
        this.presenter = doctorInformationPresenter;
    }
    @Override
    public void onFailure(String message) {
        DoctorInformationActivity activity = presenter.value;
        if (!activity.isFinishing())
            activity.toaster.show(activity.activity, message);
    }

    @Override
    public void onSuccess(BaseMoudle<LoginMoudle> response) {
        // equals is called on the constant, so a null type is treated as a
        // non-teacher.
        if ("TEACHER".equals(response.data.type)){
            DoctorInformationActivity activity = presenter.value;
            if (!activity.isFinishing())
                activity.toaster.show(activity.activity, "没有这个账号");
        }else {
            // Each value is committed as soon as it is put, so every key is persisted
            // individually, in this order, before any bus event fires.
            PreferenceStore.getInstance().editor.putString("headportrait", response.data.avatar);
            PreferenceStore.getInstance().editor.commit();
            PreferenceStore.getInstance().editor.putString("channel", response.data.channel);
            PreferenceStore.getInstance().editor.commit();
            PreferenceStore.getInstance().editor.putString("lastphone", response.data.phone);
            PreferenceStore.getInstance().editor.commit();
            PreferenceStore.getInstance().editor.putString("token", response.data.userToken);
            PreferenceStore.getInstance().editor.commit();
            PreferenceStore.getInstance().editor.putString("imtoken", response.data.imToken);
            PreferenceStore.getInstance().editor.commit();
            PreferenceStore.getInstance().editor.putString("loginid", response.data.id);
            PreferenceStore.getInstance().editor.commit();
            PreferenceStore.getInstance().editor.putString("username", response.data.username);
            PreferenceStore.getInstance().editor.commit();
            AppLog.logInfo("220",response.data.id);
            Activity activity = presenter.value;
            // lastdoctorphone comes from the launching intent's "text" extra, not from the
            // response; a missing extra stores null.
            PreferenceStore.getInstance().editor.putString("lastdoctorphone", activity.getIntent().getStringExtra("text"));
            PreferenceStore.getInstance().editor.commit();
            // Subscribers receive the LoginMoudle object first, then "doctorloginfinish", then
            // "loginfinish", all after the preferences are committed.
            RxBus.getInstance().subject.onNext(response.data);
            RxBus.getInstance().subject.onNext("doctorloginfinish");
            RxBus.getInstance().subject.onNext("loginfinish");
            WebCurrencyActivity.launchWithDoctorFlag(activity, "https://app.example/school/home",true);
            // The screen finishes only after the launch call and only in the non-teacher branch,
            // so a rejected teacher stays on this screen.
            activity.finish();
        }

    }

    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }
}
