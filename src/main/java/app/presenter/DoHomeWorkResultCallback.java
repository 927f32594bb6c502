/*
 * Handles the homework submission response. On success the returned string becomes the activity's
 * share image path, the activity is marked as submitted, and sharing starts at once. Both outcomes
 * dismiss the loading dialog first, and the error toast appears only if the activity is not
 * finishing.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;

public class DoHomeWorkResultCallback extends ApiSubscriber<BaseMoudle<String>> {

    public final DoHomeWorkPresenter presenter;

    public DoHomeWorkResultCallback(DoHomeWorkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String failureMsg) {
        presenter.value.dismissLoadingDialog();
        if (!presenter.value.isFinishing()) {
            presenter.value.showToast(failureMsg);
        }
    }

    @Override
    public void onSuccess(BaseMoudle<String> response) {
        presenter.value.dismissLoadingDialog();

        presenter.value.shareImagePath = response.data;
        presenter.value.submitted = true;
        presenter.value.shareHomework();
    }

}
