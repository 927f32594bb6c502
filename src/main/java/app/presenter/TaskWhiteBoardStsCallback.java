/*
 * Starts the whiteboard image upload once temporary credentials arrive. It initialises the shared
 * OSS client, shows a loading dialog, and puts the file at the activity's savedImagePath into the
 * bucket under a key of the form image/<current millis>.png. The upload's completion goes to
 * WhiteBoardUploadCallback with the same key, and its progress goes to
 * WhiteBoardUploadProgressListener.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import app.network.ApiSubscriber;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class TaskWhiteBoardStsCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    public final WhiteBoardAudioPresenter uploader;

    public TaskWhiteBoardStsCallback(WhiteBoardAudioPresenter uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String failureMsg) {
        if (!uploader.value.isFinishing()) {
            uploader.value.showToast(failureMsg);
        }
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> response) {
        StsTokenMoudle stsToken = response.data;

        MyApplication.initOssClient(stsToken.accessKeyId, stsToken.accessKeySecret, stsToken.securityToken);

        uploader.value.showLoadingDialogWithFlags(false, false);
        final String objectKey = "image/" + System.currentTimeMillis() + ".png";
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("vsing-oss", objectKey, uploader.value.savedImagePath);

        // 设置进度回调
        put.setProgressCallback(new WhiteBoardUploadProgressListener(uploader));

        // If the client is still null after initialisation, no upload starts and the loading
        // dialog shown above stays open.
        if (MyApplication.ossClient != null) {
            MyApplication.ossClient.asyncPutObject(put, new WhiteBoardUploadCallback(uploader, objectKey));
        }
    }

}
