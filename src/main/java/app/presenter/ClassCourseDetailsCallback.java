/*
 * Handles the class-status response for the course details screen and fills the presenter's
 * activity from it. On success it copies fields into the activity and then chains a second request
 * for the course modules through the same presenter, which ClassDetailsCallback handles. After
 * that it lets the activity refresh its buttons. Failure shows the message only while the activity
 * is alive, and both failure and finish close the loading dialog.
 */
package app.presenter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetra.vipsing.adapter.ClassDetailsStudentAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.utils.ScreenUtils;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

public class ClassCourseDetailsCallback extends ApiSubscriber<BaseMoudle<ClassRoomStatus>> {

    public final ClassCoursePresenter presenter;

    public ClassCourseDetailsCallback(ClassCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String failureMsg) {
        if (!presenter.value.isFinishing()) {
            presenter.value.showToast(failureMsg);
        }
        presenter.value.dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(BaseMoudle<ClassRoomStatus> data) {
        // zipUrl is stored as pendingRoomId only when it is non-empty, so an empty value keeps
        // whatever the activity already held.
        if (!TextUtils.isEmpty(data.data.zipUrl)) {
            presenter.value.pendingRoomId = data.data.zipUrl;
        }

        ClassCourseDetailsActivity activity = presenter.value;
        ClassRoomStatus status = data.data;
        activity.courseIntro = status.descp;
        // The layout listener lets the activity react once the intro text is laid out, and the
        // link movement method makes links in that text clickable.
        activity.tv_class_info.getViewTreeObserver().addOnGlobalLayoutListener(activity.globalLayoutListener);
        activity.tv_class_info.setMovementMethod(LinkMovementMethod.getInstance());
        ClassCoursePresenter classPresenter = (ClassCoursePresenter) activity.presenter;
        HomeCourse.HomeCourseDetailed courseDetail = activity.courseDetail;
        String classId = courseDetail.classId;
        String lessonId = courseDetail.lessonId;
        int courseStatus = status.courseStatus;
        // The module request reuses classId and lessonId from the detail the activity already
        // held, plus this response's courseStatus; the login id falls back to an empty string when
        // none is stored.
        classPresenter.subscribe(classPresenter.api.getCourseModules(PreferenceStore.getInstance().preferences.getString("loginid", ""), classId, lessonId, courseStatus), new ClassDetailsCallback(classPresenter));
        String musicScore = status.musicScore;
        if (musicScore != null && musicScore.length() > 0) {
            activity.sheetPath = status.musicScore;
        } else {
            activity.tv_lesson_sheetmusic.setVisibility(View.GONE);
        }
        ClassDetailsStudentAdapter adapter = new ClassDetailsStudentAdapter(activity.rv_student_view, status.studentList);
        // one column per student
        activity.rv_student_view.setLayoutManager(new GridLayoutManager(activity, Math.max(1, status.studentList.size())));
        activity.rv_student_view.setAdapter(adapter);
        if (!TextUtils.isEmpty(activity.courseDetail.teacherName)) {
            activity.tv_teacher_name.setText(ScreenUtils.formatName(activity.courseDetail.teacherName));
        }
        activity.courseStatus = status.courseStatus;
        activity.tv_class_num.setText(status.className);
        // courseStatus is assigned just above, so the button refresh reads the new status.
        activity.updateCourseButtons();
    }

}
