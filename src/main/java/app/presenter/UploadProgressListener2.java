/*
 * OSS upload progress callback that only logs the bytes sent so far and the total, for example
 * currentSize 512000 with totalSize 2048000. The presenter passed to the constructor is not kept.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.media.AppLog;

public class UploadProgressListener2 implements OSSProgressCallback {

    public UploadProgressListener2(DoctorWorkSubmitPresenter host) {
    }

    @Override
    public void onProgress(Object o, long currentSize, long total) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) o;
        AppLog.logInfo("currentSize: " + currentSize + " totalSize: " +total);
    }

}
