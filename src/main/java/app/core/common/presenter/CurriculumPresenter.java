package app.core.common.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.homepage.CurriculumActivity;

import app.common.core.prefs.PreferenceStore;
import app.network.ApiSubscriber;
import app.rx.ApiRequester;

/**
 * Presenter of the upcoming-lessons list: pages of 7 system or OMO lessons, and the room status
 * of a lesson to enter.
 */
public class CurriculumPresenter extends ApiRequester<CurriculumActivity> {

    public int page = 1;

    public CurriculumPresenter(CurriculumActivity value) {
        super(value);
    }

    public void loadOmoCourses(int requestType) {
        subscribe(api.getOmoList(loginId(), String.valueOf(page), "7", "1"), new CourseListCallback(requestType));
    }

    public void loadSystemCourses(int requestType) {
        subscribe(api.getCourseList(loginId(), "1", String.valueOf(page), "7"), new CourseListCallback(requestType));
    }

    /**
     * Status 1 (in class) enters the classroom, 0 and 2 tell the student it is too early or over.
     */
    public void queryClassRoomStatus(String classId) {
        value.showLoadingDialog();
        subscribe(api.getCourseDetail(loginId(), classId), new ApiSubscriber<BaseMoudle<ClassRoomStatus>>() {
            @Override
            public void onSuccess(BaseMoudle<ClassRoomStatus> response) {
                ClassRoomStatus status = response.data;
                value.lessonZipUrl = status.zipUrl;
                if (status.status == 1) {
                    boolean observer = false;
                    if (status.observerList != null) {
                        for (ClassRoomStatus.StudentList item : status.observerList) {
                            observer |= loginId().equals(item.id);
                        }
                    }
                    value.enterClassroom(status, observer);
                } else if (status.status == 0) {
                    value.showToast("尚未到上课时间，宝贝可以提前5分钟进入教室哦～");
                } else if (status.status == 2) {
                    value.showToast(value.getString(R.string.class_over));
                }
            }

            @Override
            public void onFailure(String message) {
                value.showToast(message);
            }

            @Override
            public void onFinish() {
                value.dismissLoadingDialog();
            }
        });
    }

    private static String loginId() {
        return PreferenceStore.getInstance().preferences.getString("loginid", "");
    }

    /** Page 1 rebuilds the list (and records the count of the tab), later pages are appended. */
    private class CourseListCallback extends ApiSubscriber<BaseMoudle<HomeCourse>> {
        private final int requestType;

        CourseListCallback(int requestType) {
            this.requestType = requestType;
        }

        @Override
        public void onSuccess(BaseMoudle<HomeCourse> response) {
            if (page == 1) {
                if (requestType == 1) {
                    value.omoCount = response.data.totalCount;
                } else {
                    value.systemCount = response.data.totalCount;
                }
                value.onCoursesLoaded(response.data.list, requestType);
            } else {
                value.appendCourses(response.data.list);
            }
        }

        @Override
        public void onFailure(String message) {
            value.loading = false;
            value.showToast(message);
        }

        @Override
        public void onFinish() {
        }
    }
}
