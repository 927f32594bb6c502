/*
 * Handles the version check for MainPresenter: a non-null response stores its downloadUrl in the
 * owner's selectedTab, and status 1 shows an UpdateAppDialog on MainActivity with the activity as
 * its download listener. Failures are only logged.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.VersionUpdate;
import com.cybetra.vipsing.ui.MainActivity;

import app.media.AppLog;
import app.network.ApiSubscriber;
import app.ui.dialog.UpdateAppDialog;

/**
 * @Description: 版本检测接口回调
 */
public class VersionUpdateCallback extends ApiSubscriber<BaseMoudle<VersionUpdate>> {

    private final MainPresenter owner;

    public VersionUpdateCallback(MainPresenter q) {
        owner = q;
    }

    @Override
    public void onSuccess(BaseMoudle<VersionUpdate> data) {
        if (data.data != null) {
            // The URL is stored for any status, including ones that show no dialog.
            owner.selectedTab = data.data.downloadUrl;
            MainActivity presenter = owner.value;
            VersionUpdate value = data.data;
            if (value.status == 1) {
                presenter.downloadDialog = new UpdateAppDialog(presenter, true);
                presenter.downloadDialog.downloadListener = presenter;
                presenter.downloadDialog.showDialog();
            }
        }
    }

    @Override
    public void onFailure(String message) {
        AppLog.logInfo(message);
    }

    @Override
    public void onFinish() {
    }
}
