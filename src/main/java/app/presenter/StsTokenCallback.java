/*
 * Receives temporary storage credentials for the feedback screen. It builds the application-wide
 * OSS client from their key id, secret and security token, which the feedback presenter's
 * uploadImage then uses. On failure the error text is shown unless the screen is finishing.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;
import com.cybetra.vipsing.ui.my.FeedbackActivity;

import app.network.ApiSubscriber;

public class StsTokenCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    public final FeedbackPresenter feedbackPresenter;

    public StsTokenCallback(FeedbackPresenter feedbackPresenter) {
        this.feedbackPresenter = feedbackPresenter;
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> result) {
        StsTokenMoudle stsToken = result.data;
        MyApplication.initOssClient(stsToken.accessKeyId, stsToken.accessKeySecret, stsToken.securityToken);
    }

    @Override
    public void onFailure(String error) {
        FeedbackActivity value = feedbackPresenter.value;
        if (!value.isFinishing()) {
            value.toaster.show(value.activity, error);
        }
    }

    @Override
    public void onFinish() {}
}
