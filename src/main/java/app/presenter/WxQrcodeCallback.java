package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.WxQrcodeModel;
import com.cybetra.vipsing.ui.login.LoginWxActivity;

import f.g.a.b_2;
import f.g.a.f_2;
import f.g.a.k.k.e.c_2;
import f.g.a.o.d_2;
import app.network.ApiSubscriber;

/**
 * Loads the WeChat login QR code and starts polling for a scan.
 */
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
        f_2 builder = b_2.c(activity.iv_wchat_qrcode.getContext())
                .a(model.url)
                .a(new d_2().a());
        builder.a(c_2.a());
        builder.a(activity.iv_wchat_qrcode);
        // The login code is kept so the polling requests can identify this QR session.
        activity.wxText = model.loginCode;
        ((LoginWxPresenter) activity.presenter).countdownTimer.start(3, 60);
    }
}
