package app.presenter;

import f.b.a.a.a.e.b_2;

import app.media.AppLog;

/**
 * Logs avatar upload progress only. The presenter passed to the constructor is not kept.
 */
public class UploadProgressListener implements b_2 {

	public UploadProgressListener(PersonSetPresenter presenter) {
	}

    @Override
	public void a(Object o, long currentSize, long totalSize) {
        AppLog.logInfo("currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
