/*
 * Pages the finished task list with a 1-based pageIndex and a pageSize of 10. On construction it
 * requests the class status for the stored login id; that reply sets the tab and reloads from page
 * 1.
 */
package app.presenter;

import android.text.TextUtils;

import com.cybetra.vipsing.ui.task.TaskListFinishFragment;

import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;

public class TaskListPresenter extends ApiRequester<TaskListFinishFragment> {

    public int pageIndex = 1;
    public int pageSize = 10;

    public TaskListPresenter(TaskListFinishFragment v) {
        super(v);
        // With no stored loginid, the status request is skipped and the page index stays at its
        // initial 1.
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null))) {
            subscribe(api.getClassStatus(PreferenceStore.getInstance().preferences.getString("loginid", "")), new ClassStatusCallback(this));
        }

    }

}
