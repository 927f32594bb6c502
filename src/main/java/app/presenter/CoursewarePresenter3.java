package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeActivity;

import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;

import f.b.a.a.a.g.g_2;

import g.a.h_2;
import g.a.t.b.b_2;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述:课件加载Presenter
 */

public class CoursewarePresenter3 extends ApiRequester<LoadCoursewareLandscapeActivity> {
    public String lessonId;
    public String lessonName;
    public int retryCount = 0;
    public g_2 progressListener;
    public int downloadState = 0;
    public String zipUrl;

    public CoursewarePresenter3(LoadCoursewareLandscapeActivity value) {
        super(value);
        // The OSS token is requested as soon as the presenter is built, before any download.
        subscribe(api.getOssToken(), new StsTokenCallback3(this));
    }

    public void loadClassStatus(String classId) {
        h_2 observable = api.getCourseDetail(PreferenceStore.getInstance().getLoginId(), classId);
        TimeUnit unit = TimeUnit.SECONDS;
        g.a.m scheduler = g.a.v.a_2.a;
        b_2.a(unit, "unit is null");
        b_2.a(scheduler, "scheduler is null");
        // The course-detail observable is wrapped with a 3-second value on the scheduler; the unit
        // and scheduler are checked for null first.
        subscribe(
                new g.a.t.e.c.l(observable, 3L, unit, scheduler),
                new ApiSubscriber<BaseMoudle<ClassRoomStatus>>() {
                    @Override
                    public void onSuccess(BaseMoudle<ClassRoomStatus> data) {
                        //获取到课堂状态
                        LoadCoursewareLandscapeActivity activity = CoursewarePresenter3.this.value;
                        // Mutates the activity's existing status object, which must already be
                        // set, and then starts the course using its lessonId.
                        ClassRoomStatus classRoomStatus = activity.classRoomStatus;
                        classRoomStatus.roomType = data.data.roomType;
                        String inClassId = classId;
                        String inLessonId = classRoomStatus.lessonId;
                        subscribe(api.startCourse(PreferenceStore.getInstance().getLoginId(), inClassId, inLessonId), new CoursewareLoadCallback(CoursewarePresenter3.this));
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure is always reported, but the toast is shown only if the activity
                        // is alive.
                        submitFeedback("", "classRoomStep", "课时状态接口获取失败");
                        LoadCoursewareLandscapeActivity activity = CoursewarePresenter3.this.value;
                        if (!activity.isFinishing()) {//没销毁
                            activity.toaster.show(activity.activity, message);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                }
        );
    }
}
