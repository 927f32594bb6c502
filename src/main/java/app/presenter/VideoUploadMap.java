/*
 * Submits a recorded homework video as soon as it is constructed. It stores the video's full
 * address on the presenter, then sends it through signOmoWork when recording is true, with
 * TaskVideoUploadCallback handling the reply. Otherwise it sends it through submitStudentHomework,
 * with TaskVideoRecordingCallback handling the reply. Both requests run on an IO thread and report
 * on the main thread, and the map itself gets no entries.
 */
package app.presenter;


import app.common.core.prefs.PreferenceStore;

import java.util.HashMap;

public class VideoUploadMap extends HashMap<String, String> {
    public final TaskVideoRecordingPresenter params;
    public VideoUploadMap(TaskVideoRecordingPresenter p) {
        this.params = p;
        // full address of the uploaded video, then submit it
        this.params.recordPath = new StringBuilder("https://oss.courseapp.example/").append(this.params.videoUrl).toString();
        // A commit id that is null or parses to 0 is sent as null, while "15" is sent as 15. A
        // non-numeric id throws NumberFormatException from this constructor.
        Integer integer = null;
        if (this.params.recording) {
            this.params.api.signOmoWork(
                    (
                            this.params.value.homeworkCommitId == null
                            || (integer = Integer.valueOf(this.params.value.homeworkCommitId)) == 0
                    )? null : integer ,
                    PreferenceStore.getInstance().preferences.getString("loginid",null),
                    this.params.value.homeworkClassId,
                    this.params.value.homeworkId,
                    null,
                    this.params.recordPath
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TaskVideoUploadCallback(this.params));
        } else {
            // This call passes one more trailing null argument than signOmoWork does.
            this.params.api.submitStudentHomework(
                    (
                            this.params.value.homeworkCommitId == null
                            || (integer = Integer.valueOf(this.params.value.homeworkCommitId)) == 0
                    )? null : integer ,
                    PreferenceStore.getInstance().preferences.getString("loginid",null),
                    this.params.value.homeworkClassId,
                    this.params.value.homeworkId,
                    null,
                    this.params.recordPath,
                    null
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TaskVideoRecordingCallback(this.params));
        }
    }
}
