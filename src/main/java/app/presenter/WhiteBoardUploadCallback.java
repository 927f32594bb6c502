/*
 * Completion handler for the whiteboard upload started by TaskWhiteBoardStsCallback. On success it
 * builds the public URL from the object key and stores it in the presenter's audioUrl. It then
 * submits the homework with that URL through the presenter's API, and WhiteBoardEndCallback
 * receives the result on the main thread. On failure it closes the dialog, shows an upload failure
 * toast and logs the client or service error details.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.cybetra.vipsing.R;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import app.common.core.prefs.PreferenceStore;
import app.media.AppLog;

public class WhiteBoardUploadCallback implements OSSCompletedCallback {
    public final String objectKey;
    public final WhiteBoardAudioPresenter uploader;

    public WhiteBoardUploadCallback(WhiteBoardAudioPresenter value, String objectKey) {
        uploader = value;
        this.objectKey = objectKey;
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        PutObjectRequest context = (PutObjectRequest) request;
        if (uploader.value != null) {
            uploader.value.dismissLoadingDialog();
            // The toast goes through the UI-thread helper because this callback runs off the UI
            // thread.
            uploader.value.showToastByIdOnUiThread(R.string.upload_fail_tip);
        }
        // Either exception may be null, so each is checked before it is logged.
        if (clientException != null) {
            // 本地异常，如网络异常等
            clientException.printStackTrace();
            AppLog.logInfo("clientExcepion-" + clientException.toString());
        }
        if (serviceException != null) {
            // 服务异常
            AppLog.logInfo("ErrorCode-" + serviceException.getErrorCode());
            AppLog.logInfo("RequestId-" + serviceException.getRequestId());
            AppLog.logInfo("HostId-" + serviceException.getHostId());
            AppLog.logInfo("RawMessage-" + serviceException.getRawMessage());
        }
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {

        PutObjectRequest context = (PutObjectRequest) request;
        PutObjectResult returnValue = (PutObjectResult) result;

        uploader.audioUrl = "https://oss.music-school.example/" + objectKey;
        AppLog.logInfo(uploader.audioUrl);
        // a commit id of 0 is sent as no commit id
        Integer commitId = null;
        // A missing id and "0" both end up as null; a non-numeric id makes Integer.parseInt throw
        // NumberFormatException.
        if (null != uploader.value.commitId) {
            commitId = Integer.parseInt(uploader.value.commitId);
            if (commitId == 0) {
                commitId = null;
            }
        }

        String loginId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        // The request is subscribed here directly, not through the presenter's subscribe helper.
        // It runs on the io scheduler and delivers to the main thread, and the uploaded URL goes
        // in the last argument with the two before it null.
        uploader.api.submitStudentHomework(commitId, loginId, uploader.value.classId,
                uploader.value.homeworkId, null, null, uploader.audioUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WhiteBoardEndCallback(uploader));

    }
}
