/*
 * Backs the settings screen. Construction sends a version check and an OSS token request, each to
 * its own callback. uploadLog has two steps: an async put of the screen's log file under a log/
 * key, then, on success, an API call with the file's URL and the stored login id. The upload needs
 * the application-wide OSS client; without it no upload starts.
 */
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

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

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
        // The dialog stays up through the upload and the API call. This class closes it only when
        // the client is missing or the upload fails.
        value.showLoadingDialogWithFlags(false, false);
        // The file name is log_<current millis>.zip, so two uploads in the same millisecond share
        // a key.
        final String filename = "log_" + System.currentTimeMillis() + ".zip";
        final String key = "log/" + filename;
        PutObjectRequest putRequest = new PutObjectRequest("vsing-oss", key, value.logPath);
        // Progress is only logged, not shown on screen.
        putRequest.setProgressCallback(new OSSProgressCallback() {
            @Override
            public void onProgress(Object request, long currentSize, long totalSize) {
                AppLog.logInfo(new StringBuilder().append("currentSize: ").append(currentSize).append(" totalSize: ")
                        .append(totalSize)
                        .toString());
            }
        });
        com.alibaba.sdk.android.oss.OSS client = MyApplication.ossClient;
        // With no OSS client the loading dialog is dismissed straight away.
        if (client == null) {
            value.dismissLoadingDialog();
        } else {
            client.asyncPutObject(putRequest, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback() {
                @Override
                public void onSuccess(OSSRequest request, com.alibaba.sdk.android.oss.model.OSSResult result) {
                    // The URL is the fixed storage host plus the object key. The same string is
                    // built once for the log and again for the request.
                    AppLog.logInfo("https://oss.storage.example/" + key);

                    String logUrl = new StringBuilder().append("https://oss.storage.example/").append(key).toString();
                    String loginId = PreferenceStore.getInstance().preferences.getString("loginid", null);
                    // The API call starts only after the file is stored, so the server never gets
                    // a URL for a failed put. The reply goes to the log upload callback.
                    subscribe(api.uploadAppLog(loginId, "3", logUrl, ""), new SettingLogUploadCallback(SettingPresenter.this));
                }

                @Override
                public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    SettingActivity value = SettingPresenter.this.value;
                    if (value != null) {
                        value.dismissLoadingDialog();
                        // The toast is shown only while the screen is still attached.
                        value.showToastByIdOnUiThread(R.string.upload_fail_tip);
                    }
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        AppLog.logInfo("clientExcepion-" + clientExcepion.toString());
                    }
                    if (serviceException != null) {
                        // 服务异常
                        AppLog.logInfo(new StringBuilder().append("ErrorCode-").append(serviceException.getErrorCode()).toString());
                        AppLog.logInfo("RequestId-" + serviceException.getRequestId());
                        AppLog.logInfo("HostId-" + serviceException.getHostId());
                        AppLog.logInfo("RawMessage-" + serviceException.getRawMessage());
                    }
                }
            });
        }
    }
}
