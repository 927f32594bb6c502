/*
 * Logs each whiteboard upload progress step as bytes sent and total bytes; the presenter passed to
 * the constructor is not kept, and the cast request is not used.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import app.media.AppLog;

public class WhiteBoardUploadProgressListener implements OSSProgressCallback {

    public WhiteBoardUploadProgressListener(WhiteBoardAudioPresenter whiteBoardAudioPresenter) {

    }

    @Override
    public void onProgress(Object object, long currentSize, long totalSize) {
        PutObjectRequest request = (PutObjectRequest) object;
        AppLog.logInfo("currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
