package app.presenter;

import com.cybetra.vipsing.ui.homepage.LoadCoursewareActivity;

import f.b.a.a.a.e.OSSProgressCallback;
import f.b.a.a.a.h.f_2;

/**
 * 课件下载进度
 */
public class CoursewareProgressListener implements OSSProgressCallback<f_2> {
    public final CoursewarePresenter state;
    public final long baseOffset;

    public void onProgress(f_2 request, long currentSize, long totalSize) {
        CoursewarePresenter c = state;
        int a = c.currentProgress = (int) ((100 * (currentSize + baseOffset)) / (totalSize + baseOffset));
        LoadCoursewareActivity coursewareActivity = c.value;
        if (coursewareActivity != null) {
            int i = c.totalProgress;
            if (!(i == a || i >= a)) {
                c.totalProgress = a;
                String progress = a + "";
                if (!coursewareActivity.isFinishing()) {
                    coursewareActivity.runOnUiThread(() -> coursewareActivity.setProgressText(progress));
                }
            }
        }
    }

    public CoursewareProgressListener(CoursewarePresenter presenter, long base) {
        this.state = presenter;
        this.baseOffset = base;
    }
}
