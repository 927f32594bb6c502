/*
 * Handles the homework response for TaskListTobePresenter: on success it passes the response's
 * isLock value to the fragment's openHomework, and on failure it shows the message through the
 * fragment's toaster.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.base.MvpFragment;
import com.cybetra.vipsing.modle.HomeWorkModel;
import com.cybetra.vipsing.ui.task.TaskListTobeFragment;

import app.network.ApiSubscriber;

/**
 * @Description: 作业接口回调
 */
public class HomeWorkCallback2 extends ApiSubscriber<BaseMoudle<HomeWorkModel>> {
    private final TaskListTobePresenter owner;

    public HomeWorkCallback2(TaskListTobePresenter t) {
        owner = t;
    }

    @Override
    public void onSuccess(BaseMoudle<HomeWorkModel> data) {
        TaskListTobeFragment value = owner.value;
        // data.data and its list must be non-null, or this method throws before openHomework runs.
        int isLock = data.data.isLock;
        for (int i = 0; i < data.data.list.size(); i++) {
            if (data.data.list.get(i).homeworkStatus == 0) {
                break;
            }
        }

        value.openHomework(isLock);
    }

    @Override
    public void onFailure(String message) {
        MvpFragment mvpFragment = owner.value;
        mvpFragment.toaster.show(mvpFragment.activity, message);
    }

    @Override
    public void onFinish() {

    }
}
