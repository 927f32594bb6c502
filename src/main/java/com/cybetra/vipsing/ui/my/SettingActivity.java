/*
 * Runs the settings screen. It shows and clears the cache, zips and uploads the IM log folder,
 * handles account cancellation and logout, and downloads and installs app updates. A
 * SettingPresenter holds the version data and the network API. startDownload posts a progress
 * notification with id 10 and stores notificationManager, and installApk later cancels that same
 * id and opens the system installer. Logout is broadcast on RxBus as the string "loginout", and
 * the subscription made in initData finishes this screen when it sees that string.
 */
package com.cybetra.vipsing.ui.my;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.ApkDownloadCallback2;
import app.presenter.SettingPresenter;
import app.media.RxBus;
import app.ui.dialog.ClearConfirmDialog;
import app.ui.dialog.LogoutDialog;
import app.ui.dialog.UpdateAppDialog;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.VersionUpdate;
import com.cybetra.vipsing.ui.login.LoginActivity;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

/**
 * Settings activity that is also the listener for its cache-clear, update-download and logout
 * dialogs.
 */
public class SettingActivity
        extends BaseActivity
        implements ClearConfirmDialog.ClearConfirmListener, UpdateAppDialog.OnDownloadListener, LogoutDialog.LogoutListener {

    /**
     * Set only in startDownload; installApk checks it for null because no download may have
     * started.
     */
    public NotificationManager notificationManager;
    @BindView(R.id.tv_cache_size)
    public TextView tv_cache_size;
    @BindView(R.id.tv_version_number)
    public TextView tv_version_number;
    @BindView(R.id.iv_version_number)
    public View iv_version_number;
    public UpdateAppDialog updateDialog;
    public ClearConfirmDialog cacheDialog;
    public LogoutDialog logoutDialog;

    /**
     * Channel id and name used for the download notification on Android O and later.
     */
    public String channelId = "my_channe";
    public String channelName = "channe";
    /**
     * The zip path is stored here rather than passed, since uploadLog takes no argument.
     */
    public String logPath;
    /**
     * Starts true, and the version-update branch opens its dialog only when this is false; this
     * class never changes it.
     */
    public boolean updating = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Shows the cache size when the screen opens. The logout dialog is created here, while the
     * cache dialog is created lazily on first use.
     */
    @Override
    public void initView() {
        tv_cache_size.setText(app.util.FileUtils.getCacheSize(this));
        logoutDialog = new LogoutDialog(this);
        logoutDialog.listener = this;
    }

    @Override
    public ApiRequester createPresenter() {
        return new SettingPresenter(this);
    }

    /**
     * 点击控件实现
     */
    @OnClick(value = {R.id.iv_back, R.id.bt_logout, R.id.tv_account_cancellation, R.id.tv_cleanup_cache,
            R.id.tv_log_updata, R.id.tv_version_update})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_account_cancellation: {//账号注销
                AccountCancellationActivity.start(this);
                break;
            }
            case R.id.bt_logout: //退出登录
            {
                logoutDialog.showDialog();
                break;
            }
            case R.id.tv_cleanup_cache: //清除缓存
            {
                // Created once and then reused on later taps.
                if (cacheDialog == null) {
                    cacheDialog = new ClearConfirmDialog(this);
                    cacheDialog.listener = this;
                }
                cacheDialog.showDialog();
                break;
            }
            case R.id.tv_log_updata: //日志上传
            {
                try {
                    // Each tap makes a new name such as log_<current millis>.zip inside the same
                    // log folder it zips.
                    logPath = getExternalFilesDir("log/tencent/imsdk").getPath() + "/log_" + System.currentTimeMillis() + ".zip";
                    // The upload starts only if zipping reports success; an IOException is printed
                    // and the tap ends.
                    if (app.util.FileUtils.zipFolder(app.util.FileUtils.getLogDirPath(this, "log/tencent/imsdk"), logPath)) {
                        ((SettingPresenter) presenter).uploadLog();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case R.id.tv_version_update: //APP版本更新
            {
                if (!updating) {
                    updateDialog = new UpdateAppDialog(this, false);
                    updateDialog.downloadListener = this;
                    updateDialog.showDialog();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Receives every RxBus event, but only the exact string "loginout" acts, finishing this
        // screen.
        RxBus.getInstance().ofType(Object.class)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof String && ((String) o).equals("loginout")) {
                            finish();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription handle goes into the inherited disposable field.
                        disposable = d;
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClear() {
        // Empties four app-specific external folders, then recomputes the size so the label
        // matches what is left.
        FileUtils.deleteAllInDir(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath());
        FileUtils.deleteAllInDir(getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath());
        FileUtils.deleteAllInDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
        FileUtils.deleteAllInDir(getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath());
        tv_cache_size.setText(app.util.FileUtils.getCacheSize(this));
        showToastById(R.string.cache_cleared);
    }

    @Override
    public void onLogout() {
        // The broadcast goes out before user data is cleared, so subscribed screens, this one
        // included, finish. The login screen is started and the remaining activities are then
        // closed.
        RxBus.getInstance().subject.onNext("loginout");
        PreferenceStore.getInstance().clearUserData();
        LoginActivity.start(this);
        MyApplication.finishActivitiesExceptLogin();
    }

    @Override
    public void startDownload() {
        // Does nothing unless the presenter already has version info with a download URL.
        SettingPresenter settingPresenter = (SettingPresenter) presenter;
        VersionUpdate versionUpdate = settingPresenter.versionUpdate;
        if (versionUpdate != null && versionUpdate.downloadUrl != null) {
            SettingActivity activity = settingPresenter.value;
            activity.showToast(activity.getString(R.string.downloading_apk));
            Notification.Builder builder = new Notification.Builder(activity);
            // The PendingIntent wraps an empty Intent. FLAG_IMMUTABLE is added from Android M
            // onward, where newer targets require a mutability flag.
            builder.setContentIntent(PendingIntent.getActivity(activity, 0, new Intent(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0))
                    .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher))
                    .setSmallIcon(R.mipmap.ic_launcher).setContentText("正在下载")
                    .setWhen(System.currentTimeMillis());
            // From Android O a notification needs a channel id, and the channel itself is created
            // just below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(activity.channelId);
            }
            activity.notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(activity.channelId, activity.channelName,
                        NotificationManager.IMPORTANCE_LOW);
                activity.notificationManager.createNotificationChannel(channel);
            }
            Notification notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND;
            // Id 10 is the same id that installApk cancels once the file is ready.
            activity.notificationManager.notify(10, notification);
            String downloadUrl = settingPresenter.versionUpdate.downloadUrl;
            // The download runs asynchronously, and ApkDownloadCallback2 receives the result
            // through the presenter.
            settingPresenter.api.downloadFile(downloadUrl).enqueue(new ApkDownloadCallback2(settingPresenter));
        }
    }

    /**
     * Re-enables the update dialog's button, removes the download notification and hands the file
     * to the system installer.
     */
    public void installApk(File file) {
        if (updateDialog != null) {
            updateDialog.okButton.setEnabled(true);
            updateDialog.okButton.setText("确定");
        }
        if (notificationManager != null) {
            notificationManager.cancel(10);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The APK MIME type makes the view intent resolve to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

}
