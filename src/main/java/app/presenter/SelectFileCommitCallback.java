/*
 * Reply handler for the OMO homework sign request. A successful body is ignored. A failure shows a
 * toast unless the activity is finishing. The logging, RESULT_OK and SubmitFinishTask all sit in
 * onFinish rather than onSuccess, and SubmitFinishTask is run on the activity's UI thread.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.task.SelectFileActivity;

import app.media.AppLog;
import app.network.ApiSubscriber;
import app.task.listener.SubmitFinishTask;

public class SelectFileCommitCallback extends ApiSubscriber<BaseMoudle> {

    public final SelectFilePresenter host;

    public SelectFileCommitCallback(SelectFilePresenter host){
        this.host = host;
    }

    @Override
    public void onSuccess(BaseMoudle response) {
        BaseMoudle stBaseMoudle = (BaseMoudle) response;
    }

    @Override
    public void onFailure(String s) {
        SelectFileActivity owner = this.host.value;
        if (!owner.isFinishing()) {
        owner.toaster.show(owner.activity, s);
        }
    }

    @Override
    public void onFinish() {
        AppLog.logInfo("homeWorkDetailsModelList===resultCo上传成功de==");
        // The result is set before SubmitFinishTask is queued, so it is already in place when that
        // task runs.
        this.host.value.setResult(Activity.RESULT_OK, new Intent());
        this.host.value.runOnUiThread(new SubmitFinishTask(this.host.value));
    }
}
