/*
 * When temporary credentials arrive, rebuilds the shared OSS client with them, aborts any
 * multipart upload still recorded on the presenter, and starts OssUploadTask on a new thread.
 * Failure closes the loading dialog and toasts unless the activity is finishing.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import app.network.ApiSubscriber;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest;

/*授权回调5*/
public class StsTokenCallback5 extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    public final TaskVideoRecordingPresenter presenter;

    public StsTokenCallback5(TaskVideoRecordingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> tokenmoudle) {
        StsTokenMoudle data = tokenmoudle.data;
        // The client is rebuilt before the abort and the upload, both of which use
        // MyApplication.ossClient.
        MyApplication.initOssClient(data.accessKeyId, data.accessKeySecret, data.securityToken);
        // A non-empty videoName means an earlier upload was started; the abort uses its stored key
        // and id, and abort errors are only printed, so the new upload still starts.
        if (!TextUtils.isEmpty(presenter.videoName)) {
            // 取消上一次未完成的分片上传
            try {
                MyApplication.ossClient.abortMultipartUpload(new AbortMultipartUploadRequest("vsing-oss", presenter.videoUrl, presenter.videoName));
            } catch (ClientException | ServiceException e) {
                e.printStackTrace();
            }
        }
        // Runs on its own thread because OssUploadTask calls the OSS client synchronously, part by
        // part.
        new Thread(new OssUploadTask(this)).start();
    }

    @Override
    public void onFailure(String msg) {
        presenter.value.dismissLoadingDialog();
        if (!presenter.value.isFinishing()) {
            presenter.value.toaster.show(presenter.value.activity,msg);
        }
    }

    @Override
    public void onFinish() {
        //onFinish
    }
}
