/*
 * Turns OSS transfer progress into a whole percentage on the presenter and pushes it to the
 * courseware activity on the UI thread, but only when the percentage rises.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

public class OssProgressListener implements OSSProgressCallback {
    public final CoursewarePresenter2 presenter;
    /**
     * Added to both current and total size; with offset 500, current 0 and total 500 the result is
     * 50.
     */
    public final long offset;

    public OssProgressListener(CoursewarePresenter2 presenter, long offset) {
        this.presenter = presenter;
        this.offset = offset;
    }

    @Override
    public void onProgress(Object requst, long currentSize, long totalSize) {
        // The product is taken in long before dividing, so 250 of 1000 with offset 0 gives 25
        // rather than 0.
        presenter.downloadProgress = (int) (100 * (currentSize + offset) / (totalSize + offset));
        if (this.presenter.value != null) {
            // 进度增加时才刷新界面
            if (presenter.downloadState != presenter.downloadProgress && presenter.downloadState < presenter.downloadProgress) {
                presenter.downloadState = presenter.downloadProgress;
                final LoadCoursewareLandscapeOMOActivity activity = presenter.value;
                // Copied into final locals so the posted lambda shows this value even if
                // downloadState changes before it runs.
                final String temp = presenter.downloadState + "";
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(() -> activity.updateProgress(temp));
                }
            }
        }
    }
}
