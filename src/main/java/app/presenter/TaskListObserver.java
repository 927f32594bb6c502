/*
 * Delivers a page of home courses to the task-list view, using the presenter's pageIndex to choose
 * between replacing and appending. Failure always shows a toast, and onFinish does nothing.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.base.MvpFragment;
import com.cybetra.vipsing.modle.HomeCourse;

import app.network.ApiSubscriber;

public class TaskListObserver extends ApiSubscriber<BaseMoudle<HomeCourse>> {

    public final TaskListTobePresenter presenter;
    public final int position;

    public TaskListObserver(TaskListTobePresenter taskListTobePresenter,int position) {
        this.presenter = taskListTobePresenter;
        this.position=position;
    }

    @Override
    public void onFailure(String message) {
        MvpFragment homePageFragment = presenter.value;
        homePageFragment.toaster.show(homePageFragment.activity, message);
    }

    @Override
    public void onSuccess(BaseMoudle<HomeCourse> response) {
        // pageIndex is read when the response arrives. Page 1 passes the list along with the
        // stored position; any other page appends to the list already shown.
        if (presenter.pageIndex== 1) {
            presenter.value.onCourseListLoaded(response.data.list,position);
        } else {
            presenter.value.appendCourses(response.data.list);
        }
    }

    @Override
    public void onFinish() {

    }
}
