/*
 * ApiRequester bound to TaskVideoRecordingActivity that holds a recording's path, name and URL,
 * plus a boxed recording flag that starts null rather than false.
 */
package app.presenter;

import com.cybetra.vipsing.ui.task.TaskVideoRecordingActivity;

import app.rx.ApiRequester;

public class TaskVideoRecordingPresenter extends ApiRequester<TaskVideoRecordingActivity> {
    public String recordPath;
    public String videoName;
    public String videoUrl;
    public Boolean recording;

    public TaskVideoRecordingPresenter(TaskVideoRecordingActivity activity) {
        super(activity);
    }
}
