/*
 * Its constructor does the post-upload work for a recorded audio file and puts no map entries. It
 * builds the play URL from a fixed base address and the presenter's object key. It then submits
 * that URL with the stored login ID, class ID, homework ID and commit ID. When the presenter is
 * paused, it calls signOmoWork and subscribes AudioRecordingStopCallback on the IO and main
 * schedulers. Otherwise it uses the presenter's subscribe with submitStudentHomework and
 * AudioRecordingCallback.
 */
package app.presenter;


import app.media.AppLog;
import app.common.core.prefs.PreferenceStore;

import java.util.HashMap;

/***
 * 上传结束请求参数
 */
public class UploadEndParams extends HashMap<String, String> {

	private final AudioRecordingPresenter presenter;

	public UploadEndParams(AudioRecordingPresenter presenter) {
		this.presenter = presenter;
        AppLog.logDebug("uploadEnd", "uploadEnd");
        // Appends fileUrl to the base address, so fileUrl must already hold the key set by
        // AudioUploadTask.
        this.presenter.playUrl = "https://oss.storage.example/" + this.presenter.fileUrl;
        AppLog.logInfo(this.presenter.playUrl);
        // 上传完成之后转到保存功能，要将作业的id存进去
        if (presenter.paused) {
			String url = presenter.playUrl;
			AppLog.logDebug("homeworkId", "commitId==========" + presenter.value.commitId);
			String commitId = presenter.value.commitId;
			Integer commitIdValue;
			// A null commitId or one that parses to 0 is sent as null. Any other value must be
			// numeric text, because Integer.valueOf throws NumberFormatException otherwise; the
			// null check short-circuits before parsing.
			if (null == commitId || (commitIdValue = Integer.valueOf(commitId)) == 0) {
				commitIdValue = null;
			}
			// Subscribed here directly rather than through presenter.subscribe, unlike the other
			// branch.
			presenter.api.signOmoWork(
        		        commitIdValue,
        		        PreferenceStore.getInstance().preferences.getString("loginid", null),
        		        presenter.value.classId,
        		        presenter.value.homeworkId,
        		        url, null
        	)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new AudioRecordingStopCallback(presenter));
		} else {
			String url = presenter.playUrl;
			AppLog.logDebug("homeworkId", "commitId==========" + presenter.value.commitId);
			String commitId = presenter.value.commitId;
			Integer commitIdValue;
			// Same commit ID rule as in the paused branch.
			if (null == commitId || (commitIdValue = Integer.valueOf(commitId)) == 0) {
				commitIdValue = null;
			}
			presenter.subscribe(
		        presenter.api.submitStudentHomework(
		                commitIdValue,
		                PreferenceStore.getInstance().preferences.getString("loginid", null),
		                presenter.value.classId,
		                presenter.value.homeworkId,
		                url, null, null
		        ),
                new AudioRecordingCallback(presenter)
        );
		}
    }
}
