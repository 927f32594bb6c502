/*
 * Logs OSS upload progress as current and total byte counts; the AvatarUploader passed in is not
 * kept.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import app.media.AppLog;

public class UploadProgressListener implements OSSProgressCallback {

	public UploadProgressListener(AvatarUploader presenter) {
	}

    @Override
	public void onProgress(Object o, long currentSize, long totalSize) {
        AppLog.logInfo("currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
