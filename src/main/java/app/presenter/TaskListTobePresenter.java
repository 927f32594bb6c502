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
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null))) {
            subscribe(this.api.getClassStatus(PreferenceStore.getInstance().preferences.getString("loginid", "")), new TabStatusCallback(this));
        }
    }

    // OMO courses waiting for practice; the reply is tagged 1 (the fragment's OMO tab)
    public void loadDatas() {
        subscribe(api.getPracticeOmoList(PreferenceStore.getInstance().preferences.getString("loginid", ""), String.valueOf(pageIndex), String.valueOf(pageSize)), new TaskListObserver(this, 1));
    }

    // System courses waiting for practice; the reply is tagged 2 (the fragment's system tab)
    public void loadSystemCoursesWork() {
        subscribe(api.getPracticeList(PreferenceStore.getInstance().preferences.getString("loginid", ""), String.valueOf(pageIndex), String.valueOf(pageSize)), new HomeCourseCallback(this, 2));
    }

    // The latest homework sheet of a system-course class
    public void loadTobeWorkData(String classId) {
        subscribe(api.getOneHomeWork(classId, PreferenceStore.getInstance().preferences.getString("loginid", "")), new HomeWorkCallback2(this));
    }

    // The homework items of an OMO class
    public void loadCoursesWork(String classId) {
        subscribe(api.getOmoHomework(classId, PreferenceStore.getInstance().preferences.getString("loginid", "")), new TobeWorkListCallback(this));
    }
}
