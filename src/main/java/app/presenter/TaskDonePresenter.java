/*
 * Binds TaskDoneFragment as the view of an ApiRequester and adds nothing else.
 */
package app.presenter;

import com.cybetra.vipsing.ui.task.TaskDoneFragment;

import app.rx.ApiRequester;

public class TaskDonePresenter extends ApiRequester<TaskDoneFragment> {

    public TaskDonePresenter(TaskDoneFragment view) {
        super(view);
    }
}
