/*
 * Decides from the homework response whether the lesson can be opened. An isLock value of 0 shows
 * the no-class tip. Any other value starts DoHomeWorkActivity with the course's classId and
 * lessonName.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.HomeWorkModel;
import com.cybetra.vipsing.ui.task.DoHomeWorkActivity;

import app.network.ApiSubscriber;

public class HomeWorkCallback extends ApiSubscriber<BaseMoudle<HomeWorkModel>> {
    public final ClassCoursePresenter owner;

    @Override
    public void onFinish() {
    }

    public HomeWorkCallback(ClassCoursePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<HomeWorkModel> data) {
        int courseNumber = data.data.isLock;//是否锁课
        int homeFinished = 0;
        // list must be non-null, since size() is read. The loop stops at the first entry with
        // homeworkStatus 0; if no entry has it, the index stays 0.
        for (int i = 0; i < data.data.list.size(); i++) {//查找第一个未完成作业的下标
            if (data.data.list.get(i).homeworkStatus == 0) {
                homeFinished = i;
                break;
            }
        }

        if (courseNumber == 0) {
            owner.value.tipHelper.setContent(owner.value.getResources().getString(R.string.no_class3));
        } else {
            DoHomeWorkActivity.start(owner.value, owner.value.courseDetail.classId, owner.value.courseDetail.lessonName);
        }
    }


    @Override
    public void onFailure(String errorMsg) {
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity, errorMsg);
        }
    }

}
