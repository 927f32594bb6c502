package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;

import app.media.RxBus;
import app.network.ApiSubscriber;

/**
 * Closes the activity on finish whether the submit worked or failed, after a toast on either
 * outcome.
 */
public class DoctorWorkCallback extends ApiSubscriber<BaseMoudle> {

    public final DoctorWorkOwner owner;

    public DoctorWorkCallback(DoctorWorkOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle baseMoudle) {
        if (!owner.activity.isFinishing()) {
            owner.activity.toaster.show(owner.activity.activity, "提交成功");
        }
    }

    @Override
    public void onFinish() {
        if (owner.activity != null) {
            // The bus event is sent before finishing so listeners learn the work is done while
            // this screen still exists.
            RxBus.getInstance().bus.onNext("doctordoworkfinish");
            owner.activity.dismissLoadingDialog();
            owner.activity.finish();
        }
    }

    @Override
    public void onFailure(String msg) {
        if (!owner.activity.isFinishing()) {
            owner.activity.toaster.show(owner.activity.activity, msg);
        }
    }
}
