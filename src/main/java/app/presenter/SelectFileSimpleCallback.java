/*
 * Reply handler for the standard homework submit request. A successful body is ignored. A failure
 * shows a toast unless the activity is finishing. onFinish sets RESULT_OK on the activity and
 * queues SubmitFinishTask on its UI thread.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.task.SelectFileActivity;

import app.network.ApiSubscriber;
import app.task.listener.SubmitFinishTask;

public class SelectFileSimpleCallback extends ApiSubscriber<BaseMoudle> {
    public final SelectFilePresenter host;

    public SelectFileSimpleCallback(SelectFilePresenter selectPresenter) {
        this.host = selectPresenter;
    }

    @Override
    public void onFailure(String msg) {
        SelectFileActivity owner = this.host.value;
        if (!owner.isFinishing()) {
            owner.toaster.show(owner.activity, msg);
        }
    }

    @Override
    public void onFinish() {
        // setResult runs first, so the result is already in place when SubmitFinishTask runs on
        // the UI thread.
        this.host.value.setResult(Activity.RESULT_OK, new Intent());
        this.host.value.runOnUiThread(new SubmitFinishTask(this.host.value));
    }

    @Override
    public void onSuccess(BaseMoudle response) {
        BaseMoudle stBaseMoudle = (BaseMoudle) response;
    }
}
