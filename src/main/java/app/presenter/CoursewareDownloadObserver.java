/*
 * Reports the result of a courseware download to its screen. Success sets the progress text to
 * complete. If the launching intent carries enterclass=true, it then opens the class screen with
 * the stored room status and observer student; otherwise it shows a download-success toast. Both
 * callbacks skip UI work while the screen is finishing, and onFinish closes the screen.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;
import com.cybetra.vipsing.ui.homepage.OMOClassActivity;

import app.network.ApiSubscriber;

public class CoursewareDownloadObserver extends ApiSubscriber<BaseMoudle> {

    public final CoursewarePresenter2 presenter;
    public CoursewareDownloadObserver(CoursewarePresenter2  coursewarePresenter2){
        this.presenter = coursewarePresenter2;
    }

    @Override
    public void onFailure(String message) {
        LoadCoursewareLandscapeOMOActivity activity = presenter.value;
        if (!activity.isFinishing())
            activity.toaster.show(activity.activity, message);
    }

    @Override
    public void onSuccess(BaseMoudle response) {
        LoadCoursewareLandscapeOMOActivity activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.tv_progress.setText("已完成100%");
            boolean enter = activity.getIntent().getBooleanExtra("enterclass",false);
            if (enter==true){
                OMOClassActivity.start(activity,activity.classRoomStatus,activity.observerStudent);
            }else {
                activity.showToastById(R.string.course_down_success);
            }
        }
    }

    @Override
    public void onFinish() {
        presenter.value.finish();
    }
}
