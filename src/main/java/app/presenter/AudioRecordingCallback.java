/*
 * Handles the reply to an audio-recording request for AudioRecordingPresenter's screen: success
 * does nothing, failure shows a toast unless the screen is closing, and onFinish closes the
 * loading dialog and ends the screen.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;

public class AudioRecordingCallback extends ApiSubscriber<BaseMoudle> {
    public final AudioRecordingPresenter owner;

    @Override
    public void onFinish() {
        if (owner.value!=null){
            owner.value.dismissLoadingDialog();
            Activity activity = owner.value;
            // The Intent is empty, so only the RESULT_OK code reaches whoever started this screen.
            activity.setResult(Activity.RESULT_OK, new Intent());
            owner.value.finish();
        }
    }

    public AudioRecordingCallback(AudioRecordingPresenter owner) {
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
