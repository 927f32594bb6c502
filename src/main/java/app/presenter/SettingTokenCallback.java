/*
 * Takes temporary storage credentials from the server and sets up the app-wide object storage
 * client with their key id, secret and security token through a static call on the application
 * class; a failure shows the error text while the screen is alive.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import app.network.ApiSubscriber;

public class SettingTokenCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {

    public final SettingPresenter owner;

    public SettingTokenCallback(SettingPresenter owner) {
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
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity,error);
        }
    }
}
