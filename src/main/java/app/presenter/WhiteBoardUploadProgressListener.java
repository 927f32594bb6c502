package app.presenter;

import f.b.a.a.a.e.b_2;
import f.b.a.a.a.h.m;
import app.media.AppLog;

/**
 * Logs whiteboard upload progress only. The presenter passed in is not kept.
 */
public class WhiteBoardUploadProgressListener implements b_2 {

    public WhiteBoardUploadProgressListener(WhiteBoardAudioPresenter whiteBoardAudioPresenter) {

    }

    @Override
    public void a(Object object, long currentSize, long totalSize) {
        m request = (m) object;
        AppLog.logInfo("currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
