package app.presenter;

import android.text.TextUtils;

import com.cybetra.vipsing.ui.task.TaskListTobeFragment;

import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;

public class TaskListTobePresenter extends ApiRequester<TaskListTobeFragment> {
    public int pageIndex = 1;
    public int pageSize = 10;

    public TaskListTobePresenter(TaskListTobeFragment taskListTobeFragment) {
        super(taskListTobeFragment);
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().prefs.getString("loginid", null))) {
            subscribe(this.api.getClassStatus(PreferenceStore.getInstance().prefs.getString("loginid", "")), new TabStatusCallback(this));
        }
    }
}
