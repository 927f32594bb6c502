/*
 * Receives temporary OSS credentials for SelectFilePresenter and passes the key id, key secret and
 * security token to MyApplication.initOssClient; a failure shows the message while the activity is
 * open, and onFinish does nothing.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;
import com.cybetra.vipsing.ui.task.SelectFileActivity;

import app.network.ApiSubscriber;

/**
 * @Description: 获取上传OSSToken接口回调
 */
public class StsTokenCallback4 extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    private final SelectFilePresenter owner;

    public StsTokenCallback4(SelectFilePresenter v) {
        owner = v;
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> data) {
        // data.data must be non-null here or the call throws.
        MyApplication.initOssClient(data.data.accessKeyId, data.data.accessKeySecret, data.data.securityToken);
    }

    @Override
    public void onFailure(String message) {
        SelectFileActivity activity = owner.value;
        if (!activity.isFinishing()) {//没销毁
            activity.toaster.show(activity.activity, message);
        }
    }

    @Override
    public void onFinish() {
    }
}
