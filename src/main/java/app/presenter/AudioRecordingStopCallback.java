package app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;

/**
 * Always returns RESULT_OK and closes the screen once the stop request ends, whatever the outcome.
 */
public class AudioRecordingStopCallback extends ApiSubscriber<BaseMoudle> {
    public final AudioRecordingPresenter owner;

    @Override
    public void onFinish() {
        // Only onFinish checks the view for null; onFailure dereferences it directly.
        if (owner.view != null) {
            owner.view.dismissLoadingDialog();
            Activity activity = owner.view;
            activity.setResult(Activity.RESULT_OK, new Intent());
            owner.view.finish();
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
        if (!owner.view.isFinishing()) {
            owner.view.toastUtils.show(owner.view.context, errorMsg);
        }
    }

}
