/*
 * Reports a doctor information request to its screen: the loading dialog is dismissed in onFinish,
 * an error is toasted while the activity is not finishing, and the success reply is not read.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.doctor.DoctorInformationActivity;

import app.network.ApiSubscriber;

public class DoctorInfoCallback extends ApiSubscriber<BaseMoudle> {

    public final DoctorInformationPresenter presenter;

    public DoctorInfoCallback(DoctorInformationPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }


    @Override
    public void onFailure(String error) {
        DoctorInformationActivity activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, error);
        }
    }

    @Override
    public void onSuccess(BaseMoudle baseMoudle) {

    }
}
