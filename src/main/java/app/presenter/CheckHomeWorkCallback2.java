/*
 * Handles a response whose payload is a string for the presenter's CheckHomeWorkActivity: both
 * outcomes first dismiss the loading dialog, then success stores the string as shareImagePath and
 * failure shows the message as a toast.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.task.CheckHomeWorkActivity;

import app.network.ApiSubscriber;

public class CheckHomeWorkCallback2 extends ApiSubscriber<BaseMoudle<String>> {
    public final CheckHomeWorkPresenter presenter;

    public CheckHomeWorkCallback2(CheckHomeWorkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String message) {
        this.presenter.value.dismissLoadingDialog();
        CheckHomeWorkActivity checkHomeWorkActivity = this.presenter.value;
        // The toast is skipped once the activity is finishing, but the dialog has already been
        // dismissed.
        if (!checkHomeWorkActivity.isFinishing())
            checkHomeWorkActivity.toaster.show(checkHomeWorkActivity.activity, message);
    }

    @Override
    public void onFinish() {}

    @Override
    public void onSuccess(BaseMoudle<String> moudle) {
        this.presenter.value.dismissLoadingDialog();
        this.presenter.value.shareImagePath = moudle.data;
    }
}
