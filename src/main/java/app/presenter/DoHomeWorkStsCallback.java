/*
 * Passes the temporary storage credentials in the response to MyApplication.initOssClient, so
 * later uploads from the homework screen can use the shared client. A failure only shows the
 * server message if the activity is still alive; it neither closes the screen nor touches a
 * loading dialog.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import app.network.ApiSubscriber;

public class DoHomeWorkStsCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    public final DoHomeWorkPresenter presenter;

    public DoHomeWorkStsCallback(DoHomeWorkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String failureMsg) {
        if (!presenter.value.isFinishing()) {
            presenter.value.showToast(failureMsg);
        }
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> response) {
        StsTokenMoudle stsToken = response.data;

        MyApplication.initOssClient(stsToken.accessKeyId, stsToken.accessKeySecret, stsToken.securityToken);

    }

}
