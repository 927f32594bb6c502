/*
 * Applies a version check result on the settings screen. A non-null result is kept on the
 * presenter and sets the activity's updating flag, version text, text enabled state and update
 * icon. A null result or a failure changes nothing on screen, and a failure is only logged.
 */
package app.presenter;

import android.view.View;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.VersionUpdate;
import com.cybetra.vipsing.ui.my.SettingActivity;

import app.network.ApiSubscriber;
import app.media.AppLog;

public class SettingVersionCallback extends ApiSubscriber<BaseMoudle<VersionUpdate>> {
    public final SettingPresenter presenter;

    public SettingVersionCallback(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String message) {
        AppLog.logInfo(message);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(BaseMoudle<VersionUpdate> moudle) {
        VersionUpdate versionUpdate = moudle.data;
        if (versionUpdate != null) {
            this.presenter.versionUpdate = versionUpdate;
            SettingActivity settingActivity = this.presenter.value;
            boolean isLatest = false;
            // Only status 0 counts as latest. Any other status, for example 1, leaves updating
            // false, so the version text stays enabled and the icon shows.
            if (versionUpdate.status == 0)
                isLatest = true;
            settingActivity.updating = isLatest;
            // XOR with true negates the flag, so the text is disabled exactly when the version is
            // latest.
            settingActivity.tv_version_number.setEnabled(settingActivity.updating ^ true);
            settingActivity.tv_version_number.setText(
                    settingActivity.getString(settingActivity.updating ? R.string.latest_version : R.string.not_latest_version));
            settingActivity.iv_version_number.setVisibility(settingActivity.updating ? View.GONE : View.VISIBLE);
        }
    }
}
