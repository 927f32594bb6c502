/*
 * Turns OSS download callbacks into a whole percentage for CoursewarePresenter3's screen. It shows
 * the value on the UI thread only when it rises.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeActivity;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;

public class DownloadProgressListener2 implements OSSProgressCallback<GetObjectRequest> {

    private final CoursewarePresenter3 presenter;
    private final long baseBytes;

    public DownloadProgressListener2(CoursewarePresenter3 presenter, long baseBytes) {
        this.presenter = presenter;
        this.baseBytes = baseBytes;
    }

    @Override
    public void onProgress(GetObjectRequest downloadRequest, long currentSize, long totalSize) {
        // baseBytes is added to both counts. With baseBytes 2,000, currentSize 3,000 and totalSize
        // 8,000, the result is 5,000*100/10,000 = 50, and integer division rounds down.
        int progress = (int) ((currentSize + baseBytes) * 100 / (totalSize + baseBytes));
        presenter.retryCount = progress;
        // downloadState only grows, so a repeated or lower value causes no screen update.
        if (presenter.value != null && presenter.downloadState != progress && presenter.downloadState < progress) {
            presenter.downloadState = progress;
            LoadCoursewareLandscapeActivity iview = presenter.value;
            String progressText = presenter.downloadState+"";
            if(!iview.isFinishing()) {
                iview.runOnUiThread(() -> {
                    iview.updateProgress(progressText);
                });
            }
        }
    }
}
