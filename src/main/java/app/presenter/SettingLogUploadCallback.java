/*
 * Reports the result of a log upload to the settings screen. Success shows a confirmation toast
 * unless the activity is finishing, then deletes the files in a log folder under the app's
 * external files directory. Failure only writes the message to AppLog, and onFinish closes the
 * loading dialog.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.my.SettingActivity;

import app.network.ApiSubscriber;
import app.media.AppLog;

import java.io.File;

public class SettingLogUploadCallback extends ApiSubscriber<BaseMoudle> {
    public final SettingPresenter presenter;

    public SettingLogUploadCallback(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String message) {
        AppLog.logInfo(message);
    }

    @Override
    public void onFinish() {
        this.presenter.value.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(BaseMoudle moudle) {
        SettingActivity settingActivity = this.presenter.value;
        if (!settingActivity.isFinishing())
            settingActivity.toaster.show(settingActivity.activity, "日志文件上传成功");
        // remove the uploaded log files
        com.blankj.utilcode.util.FileUtils.deleteFilesInDir(this.presenter.value.getExternalFilesDir("log/tencent/imsdk").getPath());
    }
}
