/*
 * Loads the QR code returned by a successful request into LoginWxActivity's QR image view, as a
 * bitmap with a cross-fade. A failure shows its message while the screen is open.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.login.LoginWxActivity;

import app.image.BitmapFormatOptions;
import app.image.CrossFadeFactory;
import app.image.ImageLoader;
import app.image.ImageRequestBuilder;
import app.network.ApiSubscriber;

public class WxQrCodeCallback extends ApiSubscriber<BaseMoudle<String>> {

    private final LoginWxPresenter presenter;
    public WxQrCodeCallback(LoginWxPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<String> object) {
        LoginWxActivity iview = presenter.value;
        ImageRequestBuilder requestBuilder = ImageLoader.with(iview.iv_wchat_qrcode.getContext()).asBitmap();
        // The response string becomes the request's model, set together with isModelSet directly
        // on the builder.
        requestBuilder.model = object.data;
        requestBuilder.isModelSet = true;
        ImageRequestBuilder crossFadeRequestBuilder = requestBuilder.apply(new BitmapFormatOptions().build());
        // transition and into act on the builder returned by apply, which carries the bitmap
        // format options.
        crossFadeRequestBuilder.transition(CrossFadeFactory.withCrossFade());
        crossFadeRequestBuilder.into(iview.iv_wchat_qrcode);
    }

    @Override
    public void onFailure(String msg) {
        if(!presenter.value.isFinishing()) {
            presenter.value.showToast(msg);
        }
    }

    @Override
    public void onFinish() {

    }
}
