package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;

/**
 * Closes the whiteboard screen with an OK result once the end request finishes.
 */
public class WhiteBoardEndCallback extends ApiSubscriber<BaseMoudle> {

	private final WhiteBoardAudioPresenter presenter;

	public WhiteBoardEndCallback(WhiteBoardAudioPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(String message) {
        if (!presenter.view.isFinishing()) {
            presenter.view.toaster.show(presenter.view.context, message);
        }
	}

	@Override
	public void onFinish() {
		// Runs after both success and failure, so the screen always closes when the request ends.
		if (presenter.view != null) {
			presenter.view.dismissLoadingDialog();
			presenter.view.setOkResult();
			presenter.view.finish();
		}
	}

	@Override
	public void onSuccess(BaseMoudle response) {
	}
}
