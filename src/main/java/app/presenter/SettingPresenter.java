package app.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.VersionUpdate;
import com.cybetra.vipsing.ui.my.SettingActivity;

import app.media.AppLog;
import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;

import f.b.a.a.a.e.b_2;
import f.b.a.a.a.h.m;
import f.c.a.a.a_2;

/**
 * Settings screen presenter: checks for an app update, refreshes the OSS token and uploads log
 * files.
 */
public class SettingPresenter extends ApiRequester<SettingActivity> {

    public VersionUpdate versionUpdate;

    public SettingPresenter(SettingActivity value) {
        super(value);
        // 检查App升级
        subscribe(api.checkVersion("3", "2.2.0"), new SettingVersionCallback(this));
        // 刷新Oss token
        subscribe(api.getOssToken(), new SettingTokenCallback(this));
    }

    public void uploadLog() {
        // Both flags are false for this log upload dialog.
        value.showLoadingDialogWithFlags(false, false);
        // The file name carries the time in milliseconds, so each upload gets its own key under
        // "log/".
        final String filename = "log_" + System.currentTimeMillis() + ".zip";
        final String key = "log/" + filename;
        m putRequest = new m("vsing-oss", key, value.logPath);
        putRequest.g = new b_2() {
            @Override
            public void a(Object request, long currentSize, long totalSize) {
                AppLog.logInfo(a_2.a("currentSize: ", currentSize, " totalSize: ")
                        .append(totalSize)
                        .toString());
            }
        };
        f.b.a.a.a.b_2 client = MyApplication.ossClient;
        // With no OSS client the loading dialog is never dismissed.
        if (client != null) {
            client.a(putRequest, new f.b.a.a.a.e.a_2() {
                @Override
                public void a(OSSRequest request, f.b.a.a.a.h.j_2 result) {
                    // On success the public object URL is passed to the server; the dialog is left
                    // to SettingLogUploadCallback.
                    AppLog.logInfo("https://oss.storage.example/" + key);

                    String logUrl = a_2.a("https://oss.storage.example/").append(key).toString();
                    String loginId = PreferenceStore.getInstance().prefs.getString("loginid", null);
                    subscribe(api.uploadAppLog(loginId, "3", logUrl, ""), new SettingLogUploadCallback(SettingPresenter.this));
                }

                @Override
                public void a(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    SettingActivity value = SettingPresenter.this.value;
                    if (value != null) {
                        value.dismissLoadingDialog();
                    }
                    // This runs even when value is null, so the null check above does not protect
                    // this line.
                    value.showToastByIdOnUiThread(R.string.upload_fail_tip);
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        AppLog.logInfo("clientExcepion-" + clientExcepion.toString());
                    }
                    if (serviceException != null) {
                        // 服务异常
                        AppLog.logInfo(a_2.a("ErrorCode-").append(serviceException.getErrorCode()).toString());
                        AppLog.logInfo("RequestId-" + serviceException.getRequestId());
                        AppLog.logInfo("HostId-" + serviceException.getHostId());
                        AppLog.logInfo("RawMessage-" + serviceException.getRawMessage());
                    }
                }
            });
        }
    }
}
