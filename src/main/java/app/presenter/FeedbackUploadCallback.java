/*
 * Completion handler for one image upload in a feedback submission, with one instance per object
 * key. Each successful upload appends its public URL to the presenter's comma-separated imageUrl
 * and increments retryCount. The upload that brings the count up to the number of picked images
 * triggers submitFeedback. A failure only dismisses the dialog and logs, which leaves the count
 * short, so submitFeedback is not called.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import app.media.AppLog;

public class FeedbackUploadCallback implements OSSCompletedCallback {
    public final String objectKey;
    public final FeedbackPresenter owner;

    public FeedbackUploadCallback(FeedbackPresenter owner, String objectKey) {
        this.owner = owner;
        this.objectKey = objectKey;
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        PutObjectRequest context = (PutObjectRequest) request;
        if (owner.value != null) {
            owner.value.dismissLoadingDialog();
        }
        if (clientException != null) {
            // 本地异常，如网络异常等
            clientException.printStackTrace();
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

        // The public URL is a fixed host prefix followed by the object key used for the put.
        final String imageUrl = "https://oss.music-school.example/" + objectKey;
        AppLog.logInfo(imageUrl);
        // Completions can arrive on different SDK threads, so the append and the count run under
        // the presenter's lock. With three images, the first two successes leave "url1,url2," and
        // the third appends url3 and calls submitFeedback without a trailing comma.
        synchronized (owner) {
            owner.imageUrl += imageUrl;
            owner.retryCount++;
            if (owner.retryCount == owner.value.imagePaths.size()) {
                owner.submitFeedback();
            } else {
                owner.imageUrl += ",";
            }
        }
    }
}
