/*
 * After an OSS upload finishes, success builds the file's URL from the object key and submits it
 * as the doctor homework for the activity's homeworkCommitId, with DoctorWorkCallback handling the
 * reply. Failure closes the loading dialog and logs the exception details. The submit call runs on
 * an IO thread and reports on the main thread.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;

import app.media.AppLog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OssCompletionCallback implements OSSCompletedCallback {
    public final DoctorWorkSubmitPresenter presenter;
    /**
     * The key under which the file was stored; appended to the fixed URL prefix to form the
     * submitted address.
     */
    public final String objectKey;

    public OssCompletionCallback(DoctorWorkSubmitPresenter presenter, String objectKey) {
        this.presenter = presenter;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest putRequest = (PutObjectRequest) request;
        PutObjectResult getResult = (PutObjectResult) result;
        // The URL comes from the prefix and objectKey alone; nothing from the request or result is
        // used.
        String url = "https://oss.media.example/" + objectKey;
        AppLog.logInfo(url);

        // Submission starts only after the upload succeeded, so a failed upload never sends a URL;
        // the network call runs on an IO thread and DoctorWorkCallback receives results on the
        // main thread.
        presenter.api
                 .submitDoctorHomework(presenter.value.homeworkCommitId, url)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new DoctorWorkCallback(presenter));
        // 上传成功
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
        PutObjectRequest putRequest = (PutObjectRequest) request;
        // 请求异常
        if (presenter.value != null) {
            presenter.value.dismissLoadingDialog();
        }
        // Either exception may be null, so each is checked on its own and both may be reported.
        if (clientExcepion != null) {
            // 本地异常，如网络异常等
            clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
            AppLog.logInfo("ErrorCode-" + serviceException.getErrorCode());
            AppLog.logInfo("RequestId-" + serviceException.getRequestId());
            AppLog.logInfo("HostId-" + serviceException.getHostId());
            AppLog.logInfo("RawMessage-" + serviceException.getRawMessage());
            // 服务异常
        }
    }
}
