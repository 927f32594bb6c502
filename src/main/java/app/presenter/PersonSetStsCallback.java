/*
 * Handles an STS token for the avatar uploader by passing its key ID, secret and security token to
 * MyApplication.initOssClient. A failed fetch toasts the message unless the activity is finishing,
 * and no dialog is touched in either case.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import app.network.ApiSubscriber;

/***
 * 获取OSS的STS配置
 */
public class PersonSetStsCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {

	private final AvatarUploader presenter;

	public PersonSetStsCallback(AvatarUploader presenter) {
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
		// Same handling as DoWorkStsCallback, apart from the presenter type.
		MyApplication.initOssClient(sts.accessKeyId, sts.accessKeySecret, sts.securityToken);
	}
}
