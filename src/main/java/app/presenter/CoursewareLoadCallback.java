/*
 * Handles the reply to the check-in request made while courseware loads. On success, if the
 * activity is not finishing, it sets the progress label to its completed text. It then either
 * opens AttendClassActivityNew, when the launching intent asked to enter class, or shows a success
 * toast. Failure shows the message and submits a feedback record. onFinish closes the loading
 * activity.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.homepage.AttendClassActivityNew;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeActivity;

import app.network.ApiSubscriber;

public class CoursewareLoadCallback extends ApiSubscriber<BaseMoudle> {
    public final CoursewarePresenter3 host;

    public CoursewareLoadCallback(CoursewarePresenter3 coursewarePresenter3) {
        this.host = coursewarePresenter3;
    }

    @Override
    public void onFailure(String s) {
        LoadCoursewareLandscapeActivity owner = this.host.value;
        if (!owner.isFinishing()) {
            owner.toaster.show(owner.activity, s);
        }
        // The feedback record is submitted even when the activity is already finishing and the
        // toast was skipped.
        this.host.submitFeedback("", "classRoomStep", "学生上课签入接口获取失败");
    }

    @Override
    public void onSuccess(BaseMoudle stBaseMoudle) {
        LoadCoursewareLandscapeActivity owner = this.host.value;
        if (!owner.isFinishing()) {
            owner.tv_progress.setText("已完成100%");
            // A missing enterclass extra defaults to false, so it takes the toast branch.
            if (owner.getIntent().getBooleanExtra("enterclass", false)) {
                AttendClassActivityNew.start(owner, owner.classRoomStatus, owner.observerStudent);
            } else {
                owner.showToastById(R.string.course_down_success);
            }
        }
    }

    @Override
    public void onFinish() {
        this.host.value.finish();
    }
}
