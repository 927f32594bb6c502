package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.my.SettingActivity;

import app.network.ApiSubscriber;
import app.media.AppLog;

import java.io.File;

/**
 * After the log upload, reports success and deletes the uploaded files.
 */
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
        // The loading dialog is dismissed whichever way the upload ends.
        this.presenter.value.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(BaseMoudle moudle) {
        SettingActivity settingActivity = this.presenter.value;
        if (!settingActivity.isFinishing())
            settingActivity.toaster.show(settingActivity.activity, "日志文件上传成功");
        // remove the uploaded log files, stopping at the first one that cannot be deleted
        File file = f.f.a.a.a_2.d(this.presenter.value.getExternalFilesDir("log/tencent/imsdk").getPath());
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                int count = files.length;
                for (int index = 0; index < count; index++) {
                    File child = files[index];
                    if (child.isFile()) {
                        boolean isFile = child.isFile();
                        boolean deleted = true;
                        if (isFile ? !child.delete() : !(!child.isDirectory() || f.f.a.a.a_2.a(child)))
                            deleted = false;
                        if (deleted)
                            continue;
                        return;
                    }
                }
            }
        }
    }
}
