/*
 * Delivers a fetched page of home courses to TaskListTobePresenter's screen.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.HomeCourse;

import app.network.ApiSubscriber;

public class HomeCourseCallback extends ApiSubscriber<BaseMoudle<HomeCourse>> {

    private final TaskListTobePresenter holder;
    private final int pageIndex;
    public HomeCourseCallback(TaskListTobePresenter holder, int pageIndex){
        this.holder = holder;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(BaseMoudle<HomeCourse> object) {
        // The branch reads the presenter's current pageIndex, not this callback's. Page 1 goes to
        // onCourseListLoaded with the requested page number, and later pages go to appendCourses.
        if(holder.pageIndex == 1) {
            holder.value.onCourseListLoaded(object.data.list, pageIndex);
        }else {
            holder.value.appendCourses(object.data.list);
        }
    }

    @Override
    public void onFailure(String msg) {
        holder.value.showToast(msg);
    }

    @Override
    public void onFinish() {

    }
}
