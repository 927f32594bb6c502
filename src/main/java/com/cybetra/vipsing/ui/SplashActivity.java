/*
 * Splash screen that decides the first path into the app. initView drops a duplicate launcher
 * start, shows the privacy dialog on first start, and otherwise checks permissions and asks
 * SplashPresenter to play the startup music. onAgree records consent and then does the same, and a
 * permission result always leads to playStartupMusic whatever was granted. navigateRunnable
 * chooses login, a login-info load or the doctor web page from the stored token and flag, but only
 * when none of four named activities is open.
 */
package com.cybetra.vipsing.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;

import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.SplashPresenter;
import app.media.AppLog;
import app.ui.dialog.PrivacyDialog;

import java.util.ArrayList;

/**
 * 开屏页
 */
public class SplashActivity extends BaseActivity implements PrivacyDialog.PrivacyListener {
    /**
     * Read once in initData, with "" when nothing is stored, so TextUtils.isEmpty covers the
     * logged-out case.
     */
    public String token;
    public Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        token = PreferenceStore.getInstance().preferences.getString("token", "");
        // Only "***" or "" is logged in place of the token, so the log shows whether one exists
        // without its value.
        AppLog.logInfo("220", "token=" + (TextUtils.isEmpty(token) ? "" : "***") + "===userid=" + PreferenceStore.getInstance().preferences.getString("loginid", ""));
    }

    @Override
    public ApiRequester createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void initView() {
        // Relaunching from the launcher while the task already runs would stack a second splash,
        // so this instance closes and the existing screens stay.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Created here and cleared in onDestroy.
        handler = new Handler();
        //获取是否第一次启动参数
        boolean isFirstStart = PreferenceStore.getInstance().preferences.getBoolean("firststart", true);
        if (isFirstStart) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.privacyListener = this;
            privacyDialog.showDialog();
        } else {
            boolean haspermission = checkPermissions();
            if (haspermission) {
                ((SplashPresenter) presenter).playStartupMusic();
            }
        }

    }

    @Override
    public void onAgree() {
        PreferenceStore store = PreferenceStore.getInstance();
        // commit writes synchronously, so the consent is saved before the permission request can
        // take the app to the background.
        store.editor.putBoolean("firststart", false);
        store.editor.commit();
        boolean haspermission = checkPermissions();
        if (haspermission) {
            ((SplashPresenter) presenter).playStartupMusic();
        }
    }

    @Override
    public void onDisagree() {
        finish();
    }

    /**
     * Collects every one of the four permissions that is not granted and requests them together
     * with code 4096, returning false; it returns true only when all four are already granted. The
     * answer arrives in onRequestPermissionsResult.
     */
    public final boolean checkPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissions.size() != 0) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]),
                    4096);
            return false;
        }
        return true;
    }

    public Runnable navigateRunnable = () -> {
        // When any of these screens is already open, nothing happens and the splash stays, so the
        // app is not entered twice.
        if (!MyApplication.hasActivity("MainActivity")
                && !MyApplication.hasActivity("LoginActivity")
                && !MyApplication.hasActivity("ImproveInformationActivity")
                && !MyApplication.hasActivity("WebCurrencyActivity")) {
            if (TextUtils.isEmpty(token)) {
                LoginActivity.start(this);
            } else {
                // A non-doctor user with a token returns early so the presenter can load login
                // info; only the login and doctor branches reach finish.
                if (!PreferenceStore.getInstance().preferences.getBoolean("isdoctor", false)) {
                    ((SplashPresenter) presenter).loadLoginInfo();
                    return;
                } else {
                    WebCurrencyActivity.launchWithDoctorFlag(this, "https://e.learning.example/school/home", true);
                }
            }
           finish();
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending post, so navigateRunnable cannot run after the
            // activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and grant results are not checked, so the music starts whether or not
        // the permissions were granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((SplashPresenter) presenter).playStartupMusic();
    }
}
