/*
 * Decides which OMO homework screen to open from the homework list of the selected class. A null
 * response or an empty list calls openHomework(0) on the fragment. Otherwise CheckWorkOmoActivity
 * opens when the first entry's homeworkStatus is non-zero, and DoWorkOmoActivity opens when it is
 * zero. Both receive the classId and lessonName of the fragment's selectedCourse, so that field
 * must be set before this reply arrives.
 */
package app.presenter;

import androidx.fragment.app.FragmentActivity;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.modle.OmoWorkDetailsModel;
import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;
import com.cybetra.vipsing.ui.task.DoWorkOmoActivity;
import com.cybetra.vipsing.ui.task.TaskListTobeFragment;

import app.network.ApiSubscriber;

import java.util.List;

public class TobeWorkListCallback extends ApiSubscriber<BaseMoudle<List<OmoWorkDetailsModel>>> {

    public final TaskListTobePresenter host;

    public TobeWorkListCallback(TaskListTobePresenter taskListTobePresenter) {
        this.host = taskListTobePresenter;
    }

    @Override
    public void onFailure(String msg) {
        TaskListTobePresenter owner = this.host;
        TaskListTobeFragment owner2 = owner.value;
        // Unlike the other callbacks, this shows the toast without an isFinishing check.
        owner2.toaster.show(owner2.activity, msg);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(BaseMoudle<List<OmoWorkDetailsModel>> response) {
        boolean status = false;
        BaseMoudle stBaseMoudle = (BaseMoudle) response;
        side:
        {
            if (stBaseMoudle != null) {
                if (((List) stBaseMoudle.data).size() != 0) {
                    break side;
                }
            }
            this.host.value.openHomework(0);
            return;
        }
        // status is set only when the leading entries have a non-zero homework status
        int i = 0;
        // Only the first entry decides: statuses [1,0] open the check screen, and [0,2] open the
        // do-work screen.
        while (i < ((List) stBaseMoudle.data).size()
                && ((OmoWorkDetailsModel) ((List) stBaseMoudle.data).get(i)).homeworkStatus != 0) {
            i++;
            status = true;
        }
        TaskListTobeFragment owner = this.host.value;
        FragmentActivity activity = owner.getActivity();
        // selectedCourse supplies the class and lesson passed to whichever screen opens.
        HomeCourse.HomeCourseDetailed course = owner.selectedCourse;
        if (status) {
            CheckWorkOmoActivity.start(activity, course.classId, course.lessonName);
        } else {
            DoWorkOmoActivity.start(activity, course.classId, course.lessonName);
        }
    }
}
