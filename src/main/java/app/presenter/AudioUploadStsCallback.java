/*
 * Handles the reply to an STS token request made while recording audio. On success it passes the
 * temporary credentials to MyApplication.initOssClient, aborts any multipart upload whose upload
 * ID is still held on the presenter, and starts an AudioUploadTask on a new thread. That task
 * reaches the presenter back through this callback's field. On failure it dismisses the loading
 * dialog and toasts the message unless the activity is finishing.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import app.network.ApiSubscriber;

/***
 * 音频录制时获取上传配置
 */
public class AudioUploadStsCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {

    /**
     * Shared with AudioUploadTask, which reads audioFilePath from this presenter and writes a new
     * fileUrl and sourceUrl back to it.
     */
    final AudioRecordingPresenter uploadState;

	public AudioUploadStsCallback(AudioRecordingPresenter presenter) {
		uploadState = presenter;
	}

	@Override
    public void onFailure(String message) {
        uploadState.value.dismissLoadingDialog();
        if (!uploadState.value.isFinishing()) {
            uploadState.value.toaster.show(uploadState.value.activity, message);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
	public void onSuccess(BaseMoudle<StsTokenMoudle> response) {
		StsTokenMoudle sts = response.data;
        // Runs before the abort and before the task starts, since both use
        // MyApplication.ossClient.
        MyApplication.initOssClient(sts.accessKeyId, sts.accessKeySecret, sts.securityToken);
        // 取消之前未完成的分片上传
        if (!TextUtils.isEmpty(uploadState.sourceUrl)) {
            // sourceUrl holds the upload ID of an earlier upload, and fileUrl still holds that
            // upload's object key. This runs before the new task overwrites both. A failed abort
            // is only printed, and the new upload still starts.
            try {
                MyApplication.ossClient.abortMultipartUpload(
                        new com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest("example-bucket", uploadState.fileUrl, uploadState.sourceUrl));
            } catch (ClientException | ServiceException e) {
                e.printStackTrace();
            }
        }
        // Runs the blocking upload off the calling thread.
        Thread thread = new Thread(new AudioUploadTask(this));
        thread.start();
        //进入回调，执行上传操作
    }
}
