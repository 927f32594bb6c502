/*
 * Takes fresh STS credentials for the doctor-work upload, re-initialises the shared OSS client
 * with them, and then uploads the chosen video file. The object key is built from the current
 * time, so each upload gets its own name under video/. Progress reports go to
 * UploadProgressListener2. Completion goes to OssCompletionCallback, which receives the key. A
 * failed credential request only shows a toast unless the activity is finishing.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;
import com.cybetra.vipsing.ui.doctor.DoctorWorkSubmitActivity;

import app.network.ApiSubscriber;

public class DoctorWorkOssCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {

    public final DoctorWorkSubmitPresenter host;

    public DoctorWorkOssCallback(DoctorWorkSubmitPresenter host) {
        this.host = host;
    }

    @Override
    public void onFailure(String msg) {
        DoctorWorkSubmitActivity owner = this.host.value;
        if (!owner.isFinishing()) {
            owner.toaster.show(owner.activity, msg);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> response) {
        BaseMoudle stBaseMoudle = (BaseMoudle) response;
        StsTokenMoudle self = (StsTokenMoudle) stBaseMoudle.data;
        // 重新初始化
        MyApplication.initOssClient(self.accessKeyId, self.accessKeySecret, self.securityToken);
        // 执行提交逻辑
        final DoctorWorkSubmitPresenter owner = this.host;
        // The loading dialog is shown before the request is built, so it covers the whole upload.
        owner.value.showLoadingDialog();
        // The key is "video/" plus System.currentTimeMillis() plus ".mp4", for example
        // video/123456.mp4 when the clock reads 123456.
        final String objectKey = "video/" + System.currentTimeMillis() + ".mp4";
        PutObjectRequest request = new PutObjectRequest("example-bucket", objectKey, owner.value.filePath);
        request.setProgressCallback(new UploadProgressListener2(owner));
        // The upload starts only if initOssClient left a client in place.
        if (MyApplication.ossClient != null) {
            MyApplication.ossClient.asyncPutObject(request, new OssCompletionCallback(owner, objectKey));
        }
    }
}
