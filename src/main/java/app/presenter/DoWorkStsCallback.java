/*
 * Handles an STS token fetched for homework uploads by passing its key ID, secret and security
 * token to MyApplication.initOssClient. A failed fetch toasts the message unless the activity is
 * finishing, and initOssClient is not called.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import app.network.ApiSubscriber;

/***
 * 作业-获取上传配置
 */
public class DoWorkStsCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {

	private final DoWorkOmoPresenter presenter;

	public DoWorkStsCallback(DoWorkOmoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(String message) {
        if (!presenter.value.isFinishing()) {
            presenter.value.toaster.show(presenter.value.activity, message);
        }
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(BaseMoudle<StsTokenMoudle> response) {
		StsTokenMoudle sts = response.data;
		// Nothing else happens on success: no dialog change and no follow-up request.
		MyApplication.initOssClient(sts.accessKeyId, sts.accessKeySecret, sts.securityToken);
	}
}
