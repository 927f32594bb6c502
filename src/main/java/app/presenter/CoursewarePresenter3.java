/*
 * Presenter for the courseware loading screen. Construction immediately requests an OSS token,
 * handled by StsTokenCallback3. loadClassStatus fetches course detail for the stored login id,
 * copies roomType into the activity's classRoomStatus and then starts the course through
 * CoursewareLoadCallback. On failure it sends feedback and shows the message if the activity is
 * still open.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeActivity;

import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述:课件加载Presenter
 */

public class CoursewarePresenter3 extends ApiRequester<LoadCoursewareLandscapeActivity> {
    public String lessonId;
    public String lessonName;
    public int retryCount = 0;
    public OSSAsyncTask ossTask;
    public String classId;
    public int downloadState = 0;
    /**
     * Set by CourseDownloadCallback to the folder a completed course zip is extracted into.
     */
    public String zipUrl;

    public CoursewarePresenter3(LoadCoursewareLandscapeActivity value) {
        super(value);
        subscribe(api.getOssToken(), new StsTokenCallback3(this));
    }

    public void loadClassStatus(String classId) {
        // An empty login id is sent when no "loginid" preference is stored.
        Observable observable = api.getCourseDetail(PreferenceStore.getInstance().preferences.getString("loginid", ""), classId);
        TimeUnit unit = TimeUnit.SECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        // The course-detail observable is throttled to one value per 3 seconds on the scheduler.
        subscribe(
                observable.throttleFirst(3L, unit, scheduler),
                new ApiSubscriber<BaseMoudle<ClassRoomStatus>>() {
                    @Override
                    public void onSuccess(BaseMoudle<ClassRoomStatus> data) {
                        //获取到课堂状态
                        LoadCoursewareLandscapeActivity activity = CoursewarePresenter3.this.value;
                        ClassRoomStatus classRoomStatus = activity.classRoomStatus;
                        classRoomStatus.roomType = data.data.roomType;
                        // Uses the method argument, which hides the classId field; the lesson id
                        // comes from the status already held by the activity, not from this
                        // response.
                        String inClassId = classId;
                        String inLessonId = classRoomStatus.lessonId;
                        subscribe(api.startCourse(PreferenceStore.getInstance().preferences.getString("loginid", ""), inClassId, inLessonId), new CoursewareLoadCallback(CoursewarePresenter3.this));
                    }

                    @Override
                    public void onFailure(String message) {
                        // Feedback is sent even when the activity is finishing; only the toast is
                        // skipped.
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
