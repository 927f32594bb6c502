/*
 * Sets up the shared OSS client from the temporary credentials returned for the PDF screen by
 * passing the three token fields to MyApplication.initOssClient. On failure it ignores the server
 * message and shows the generic network error string, but only while the activity is not
 * finishing.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import app.network.ApiSubscriber;

public class OpenPdfStsCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    public final PdfLoadPresenter presenter;

    public OpenPdfStsCallback(PdfLoadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String failureMsg) {
        if (!presenter.value.isFinishing()) {
            presenter.value.showToast(presenter.value.getString(R.string.network_error));
        }
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> response) {
        StsTokenMoudle stsToken = response.data;

        MyApplication.initOssClient(stsToken.accessKeyId, stsToken.accessKeySecret, stsToken.securityToken);

    }

}
