/*
 * Handles the response of a work submission: success or failure shows a toast while the screen is
 * alive, and onFinish broadcasts "doctordoworkfinish" on RxBus, dismisses the loading dialog and
 * closes the screen.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;

import app.media.RxBus;
import app.network.ApiSubscriber;

public class DoctorWorkCallback extends ApiSubscriber<BaseMoudle> {

    public final DoctorWorkSubmitPresenter owner;

    public DoctorWorkCallback(DoctorWorkSubmitPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle baseMoudle) {
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity, "提交成功");
        }
    }

    @Override
    public void onFinish() {
        // The finish steps run only while the presenter still holds a screen.
        if (owner.value != null) {
            RxBus.getInstance().subject.onNext("doctordoworkfinish");
            owner.value.dismissLoadingDialog();
            owner.value.finish();
        }
    }

    @Override
    public void onFailure(String msg) {
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity, msg);
        }
    }
}
