/*
 * Passes the temporary storage credentials from the token reply to MyApplication.initOssClient so
 * the doctor homework screen can use OSS. On failure it toasts the server message while the
 * activity is still open. Nothing else happens, and this call sets up no client.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;
import com.cybetra.vipsing.ui.doctor.DoctorDoWorkActivity;

import app.network.ApiSubscriber;

public class DoctorStsTokenCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    public final DoctorDoWorkPresenter owner;

    public DoctorStsTokenCallback(DoctorDoWorkPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> result) {
        StsTokenMoudle stsTokenMoudle = result.data;
        MyApplication.initOssClient(
                stsTokenMoudle.accessKeyId, stsTokenMoudle.accessKeySecret,
                stsTokenMoudle.securityToken
        );
    }

    @Override
    public void onFailure(String msg) {
        DoctorDoWorkActivity activity = owner.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, msg);
        }
    }

    @Override
    public void onFinish() {

    }
}
