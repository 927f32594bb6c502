package app.presenter;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import app.media.AppLog;

/**
 * Logs upload progress for feedback images. The presenter passed in is not kept.
 */
public class OssUploadProgressListener implements OSSProgressCallback {

    public OssUploadProgressListener(FeedbackPresenter presenter) {
    }

    /**
     * The object is the put request, cast to PutObjectRequest, which is not used after the cast.
     */
    @Override
    public void onProgress(Object object, long currentSize, long totalSize) {
        PutObjectRequest request = (PutObjectRequest) object;
        AppLog.logInfo("currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
