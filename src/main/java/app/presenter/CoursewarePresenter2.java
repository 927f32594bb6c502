/*
 * Drives the OMO courseware loading screen. Constructing it sends an OSS token request through
 * LoadCoursewareStsTokenCallback. loadRoomStatus fetches the class detail, copies its roomType
 * into the screen's classRoomStatus, and only then starts the class through
 * CoursewareDownloadObserver. ossTask and unzipPath are shared with CourseFileDownloadCallback,
 * which reads the task's cancel state and writes the unzip path.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;

public class CoursewarePresenter2 extends ApiRequester<LoadCoursewareLandscapeOMOActivity> {
    public String courseId;
    public String courseCode;

    public int downloadProgress = 0;

    public int downloadState = 0;

    public String unzipPath; // 解压后路径
    /**
     * Read by CourseFileDownloadCallback to tell a cancelled download from a failed one; null
     * counts as not cancelled.
     */
    public OSSAsyncTask ossTask;



    public CoursewarePresenter2(LoadCoursewareLandscapeOMOActivity a) {
        super(a);
        // The token request is sent from the constructor, before loadRoomStatus can be called on
        // this instance.
        subscribe(api.getOssToken(), new LoadCoursewareStsTokenCallback(this));
    }

    public void loadRoomStatus(String classId) {
        // The login id comes from the loginid preference and is null if it was never stored.
        subscribe(api.getOmoDetail(PreferenceStore.getInstance().preferences.getString("loginid", null), classId),
                new ApiSubscriber<BaseMoudle<ClassRoomStatus>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String s) {
                        // A failed detail request ends the loading screen with the resource
                        // download message.
                        LoadCoursewareLandscapeOMOActivity activity = CoursewarePresenter2.this.value;
                        if (!activity.isFinishing()) {
                            activity.showToast(activity.getString(R.string.courseresource_down_fail));
                            activity.finish();
                        }

                    }

                    @Override
                    public void onSuccess(BaseMoudle<ClassRoomStatus> baseMoudle) {
                        // roomType is written into the screen's existing classRoomStatus, whose
                        // lessonId then goes into the start call; the start request is sent only
                        // after the detail succeeds.
                        ClassRoomStatus classRoomStatus = CoursewarePresenter2.this.value.classRoomStatus;
                        classRoomStatus.roomType = baseMoudle.data.roomType;
                        subscribe(api.startOmo(PreferenceStore.getInstance().preferences.getString("loginid", null),
                                classId, classRoomStatus.lessonId), new CoursewareDownloadObserver(CoursewarePresenter2.this));
                    }
                });
    }
}
