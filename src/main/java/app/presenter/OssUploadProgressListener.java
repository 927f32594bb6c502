package app.presenter;

import f.b.a.a.a.e.b_2;
import f.b.a.a.a.h.m;
import app.media.AppLog;

/**
 * Logs upload progress for feedback images. The presenter passed in is not kept.
 */
public class OssUploadProgressListener implements b_2 {

    public OssUploadProgressListener(FeedbackPresenter presenter) {
    }

    /**
     * The object is the put request, cast to m, which is not used after the cast.
     */
    @Override
    public void a(Object object, long currentSize, long totalSize) {
        m request = (m) object;
        AppLog.logInfo("currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
