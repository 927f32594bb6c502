package app.presenter;

import com.cybetra.vipsing.ui.homepage.LoadCoursewareOMOActivity;

import oss.sdk.callback.OssProgressCallback;

public class OssProgressListener implements OssProgressCallback {
    public final CoursewareLoader presenter;
    public final long offset;

    public OssProgressListener(CoursewareLoader presenter, long offset) {
        this.presenter = presenter;
        this.offset = offset;
    }

    @Override
    public void onProgress(Object requst, long currentSize, long totalSize) {
        // The offset is added to both sides so a resumed download reports overall progress. E.g.
        // offset 400, current 100, total 600 gives 100*500/1000 = 50. This assumes totalSize +
        // offset is not 0.
        presenter.progress = (int) (100 * (currentSize + offset) / (totalSize + offset));
        if (this.presenter.activity != null) {
            // 进度增加时才刷新界面
            if (presenter.lastProgress != presenter.progress && presenter.lastProgress < presenter.progress) {
                presenter.lastProgress = presenter.progress;
                final LoadCoursewareOMOActivity activity = presenter.activity;
                // The value is copied into a final string before posting, because the runnable
                // runs later on the UI thread.
                final String temp = presenter.lastProgress + "";
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(() -> activity.showProgress(temp));
                }
            }
        }
    }
}
