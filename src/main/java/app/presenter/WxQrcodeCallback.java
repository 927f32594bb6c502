/*
 * Loads the login QR code image into the login screen with Glide, center-cropped and cross-faded.
 * It then stores the reply's loginCode in the screen's wxText and starts the presenter's countdown
 * timer, which AskLoginCallback later stops. The loading dialog is dismissed in onFinish, and
 * errors are toasted while the screen is not finishing.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.WxQrcodeModel;
import com.cybetra.vipsing.ui.login.LoginWxActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import app.network.ApiSubscriber;

public class WxQrcodeCallback extends ApiSubscriber<BaseMoudle<WxQrcodeModel>> {

    public final LoginWxPresenter presenter;

    public WxQrcodeCallback(LoginWxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
        presenter.value.dismissLoadingDialog();
    }

    @Override
    public void onFailure(String error) {
        LoginWxActivity activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, error);
        }
    }

    @Override
    public void onSuccess(BaseMoudle<WxQrcodeModel> value) {
        LoginWxActivity activity = presenter.value;
        WxQrcodeModel model = value.data;
        // The request is bound to the image view's context, so Glide ties it to that view's
        // lifecycle.
        RequestBuilder builder = Glide.with(activity.iv_wchat_qrcode.getContext())
                .load(model.url)
                .apply(new RequestOptions().centerCrop());
        // transition and into are applied to the same builder, and into starts the load into the
        // QR code view.
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(activity.iv_wchat_qrcode);
        activity.wxText = model.loginCode;
        ((LoginWxPresenter) activity.presenter).countdownTimer.start(3, 60);
    }
}
