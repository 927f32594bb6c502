/*
 * Handles the reply to the request that stops an audio recording: success is ignored, failure
 * shows a toast while the screen is still open, and onFinish hides the loading dialog and closes
 * the screen.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;

public class AudioRecordingStopCallback extends ApiSubscriber<BaseMoudle> {
    public final AudioRecordingPresenter owner;

    @Override
    public void onFinish() {
        if (owner.value != null) {
            owner.value.dismissLoadingDialog();
            Activity activity = owner.value;
            // An empty Intent is returned, so the result carries only the OK code and no data.
            activity.setResult(Activity.RESULT_OK, new Intent());
            owner.value.finish();
        }
    }

    public AudioRecordingStopCallback(AudioRecordingPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle data) {
    }


    @Override
    public void onFailure(String errorMsg) {
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity, errorMsg);
        }
    }

}
