package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import app.network.ApiSubscriber;

/**
 * Feeds the temporary storage credentials from the reply into the app-wide client used for
 * downloads; on failure the old client stays.
 */
public class SettingTokenCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {

    public final SettingOwner owner;

    public SettingTokenCallback(SettingOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> model) {
        StsTokenMoudle data = model.data;

        MyApplication.initOssClient(data.accessKeyId, data.accessKeySecret, data.securityToken);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String error) {
        // A toast on a finishing activity is skipped so it does not show after the screen closes.
        if (!owner.activity.isFinishing()) {
            owner.activity.toaster.show(owner.activity.activity,error);
        }
    }
}
