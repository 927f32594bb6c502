/*
 * Handles a finished task list reply the same way as TaskListCallback. When the presenter's
 * pageIndex is 1, the fragment's adapter is rebuilt with the list and the position given at
 * construction; otherwise the list is appended. Failure shows the server message through the
 * fragment's toaster.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.base.MvpFragment;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.task.TaskListFinishFragment;

import app.network.ApiSubscriber;

public class TaskListFinishCallback extends ApiSubscriber<BaseMoudle<HomeCourse>> {
    public final TaskListPresenter owner;
    public final int position;

    public TaskListFinishCallback(TaskListPresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseMoudle<HomeCourse> resp) {
        TaskListPresenter owner = this.owner;
        int page = owner.pageIndex;
        TaskListFinishFragment view = owner.value;
        if (page == 1) {
            view.initAdapter(resp.data.list, position);
        } else {
            view.appendData(resp.data.list);
        }
    }

    @Override
    public void onFailure(String msg) {
        MvpFragment fragment = owner.value;
        fragment.toaster.show(fragment.activity, msg);
    }

    @Override
    public void onFinish() {

    }
}
