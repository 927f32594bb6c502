/*
 * OSS download progress callback that turns byte counts into a percentage and pushes it to
 * LoadCoursewareActivity on the UI thread, but only when it exceeds the last value shown.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.LoadCoursewareActivity;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;

/**
 * 课件下载进度
 */
public class CoursewareProgressListener implements OSSProgressCallback<GetObjectRequest> {
    public final CoursewarePresenter state;
    public final long baseOffset;

    public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
        CoursewarePresenter c = state;
        // baseOffset is added to both sizes. For example, with baseOffset 50, currentSize 25 and
        // totalSize 50, the result is 100 × 75 / 100 = 75.
        int a = c.currentProgress = (int) ((100 * (currentSize + baseOffset)) / (totalSize + baseOffset));
        LoadCoursewareActivity coursewareActivity = c.value;
        if (coursewareActivity != null) {
            int i = c.totalProgress;
            // The UI updates only when a is greater than totalProgress, so repeated or lower
            // percentages are dropped.
            if (!(i == a || i >= a)) {
                c.totalProgress = a;
                String progress = a + "";
                if (!coursewareActivity.isFinishing()) {
                    coursewareActivity.runOnUiThread(() -> coursewareActivity.updateProgress(progress));
                }
            }
        }
    }

    public CoursewareProgressListener(CoursewarePresenter presenter, long base) {
        this.state = presenter;
        this.baseOffset = base;
    }
}
