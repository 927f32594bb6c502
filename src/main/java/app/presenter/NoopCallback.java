/*
 * Discards every outcome of a request. The presenter passed in is not kept, so this subscriber
 * holds no reference to any screen.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;

public class NoopCallback extends ApiSubscriber<BaseMoudle> {
    public NoopCallback(LoginCodeCountdownPresenter owner) {
    }

    @Override
    public void onSuccess(BaseMoudle result) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onFinish() {

    }
}
