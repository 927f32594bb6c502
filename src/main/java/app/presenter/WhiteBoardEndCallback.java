/*
 * Closes the white-board audio screen when an end request finishes. onSuccess does nothing itself.
 * onFinish dismisses the loading dialog, sets an OK result and finishes the activity, while the
 * view is non-null. Failure toasts the message unless the activity is finishing.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;

public class WhiteBoardEndCallback extends ApiSubscriber<BaseMoudle> {

	private final WhiteBoardAudioPresenter presenter;

	public WhiteBoardEndCallback(WhiteBoardAudioPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(String message) {
        if (!presenter.value.isFinishing()) {
            presenter.value.toaster.show(presenter.value.activity, message);
        }
	}

	@Override
	public void onFinish() {
		if (presenter.value != null) {
			presenter.value.dismissLoadingDialog();
			presenter.value.setOkResult();
			presenter.value.finish();
		}
	}

	@Override
	public void onSuccess(BaseMoudle response) {
	}
}
