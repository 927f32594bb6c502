package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;

/**
 * The reply to publishing an MV; the screen shows its "published" state already, so only a
 * failure is told.
 */
public class PublishWorkObserver extends ApiSubscriber<BaseMoudle> {

    public final DancerCoverPresenter presenter;

    public PublishWorkObserver(DancerCoverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle value) {
    }

    @Override
    public void onFailure(String message) {
        if (presenter.value != null) {
            presenter.value.showToast(message);
        }
    }

    @Override
    public void onFinish() {
    }
}
