/*
 * Turns OSS download progress into a percentage, stores it on CoursewarePresenter2 and shows it on
 * the courseware screen. The offset given at construction is added to both sizes, so the part
 * downloaded before this request counts too.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;

import app.util.StringUtils;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;

public class DownloadProgressListener implements OSSProgressCallback<GetObjectRequest> {
    public final CoursewarePresenter2 owner;
    public final long offset;

    public DownloadProgressListener(
            CoursewarePresenter2 owner, long offset
    ) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
        CoursewarePresenter2 owner = this.owner;
        // 计入已下载部分的偏移量后再算百分比
        long l1 = currentSize + this.offset;
        long l2 = totalSize + this.offset;
        // For example, offset 500 with 250 of 500 bytes done gives 750 * 100 / 1000 = 75.
        int progress = (int) (l1 * 100 / l2);
        owner.downloadProgress = progress;
        LoadCoursewareLandscapeOMOActivity activity = owner.value;
        if (activity != null) {
            // The screen is updated only when the percentage rises. The update goes through
            // runOnUiThread because the view may only be touched on the UI thread.
            if (this.owner.downloadState != progress && this.owner.downloadState < progress) {
                this.owner.downloadState = progress;
                String msg = StringUtils.appendAll(new StringBuilder(), this.owner.downloadState, "");
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(
                            () -> activity.updateProgress(msg)
                    );
                }
            }
        }
    }
}
