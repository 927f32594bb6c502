/*
 * Robolectric tests of the settings screen and account cancellation. In one test they clear the
 * cache, zip and upload the log files and report the upload, download the update APK for install,
 * and log out. Other tests cover no update being offered, a failed log upload, and cancellation
 * when confirmed, declined or unreachable. Files are written into the app's external directories
 * before the screen opens so its cache size and log upload have data.
 */
package com.cybetra.vipsing.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;
import com.cybetra.vipsing.ui.my.AccountCancellationActivity;
import com.cybetra.vipsing.ui.my.SettingActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        AppTestSupport.deviceMimeTypes();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Taps ok in the most recent dialog, which is the confirmation each of these actions shows.
     */
    private static void confirm() {
        MyTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    /**
     * App-specific external directory for the given type. getExternalFilesDir creates it if
     * needed.
     */
    private static File appDir(String type) {
        return RuntimeEnvironment.getApplication().getExternalFilesDir(type);
    }

    @Test
    public void clearsCacheUploadsLogsUpdatesAndLogsOut() throws Exception {
        // 50,000 bytes in the Music directory. The label counts kB as 1000 bytes, so it reads
        // "50.00 kB".
        Files.write(new File(appDir(Environment.DIRECTORY_MUSIC), "song.mp3").toPath(), new byte[50_000]);
        Files.write(new File(appDir("log/tencent/imsdk"), "imsdk.log").toPath(), "im log".getBytes());
        MainActivity main = MyTab.open(server);
        SettingActivity setting = MyTab.follow(main, main.findViewById(R.id.tv_setting), SettingActivity.class);
        assertEquals("50.00 kB", setting.tv_cache_size.getText().toString());
        // The label reflects the server listing a version newer than the app's.
        AppTestSupport.waitFor(() -> setting.tv_version_number.getText().toString().equals("有新版本可更新"));
        MyTab.awaitStorageClient();

        MyTab.tap(setting.findViewById(R.id.tv_cleanup_cache));
        confirm();
        // After clearing, the size label drops to "0 B".
        assertEquals("0 B", setting.tv_cache_size.getText().toString());
        assertEquals("缓存已清除", MyTab.toast());

        MyTab.tap(setting.findViewById(R.id.tv_log_updata));
        AppTestSupport.waitFor(() -> "日志文件上传成功".equals(MyTab.toast()));
        // The upload report carries the zip's URL. Removing the host prefix gives its object key.
        String logUrl = server.records("monitor/applog/upload").get(0).get("logUrl");
        byte[] zip = server.getObject("vsing-oss", logUrl.replace("https://oss.storage.example/", ""));
        // The zip's first entry is imsdk.log with its exact content.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            assertEquals("imsdk.log", in.getNextEntry().getName());
            assertEquals("im log", new String(in.readAllBytes()));
        }
        // The log directory is emptied after a successful upload.
        assertEquals(0, appDir("log/tencent/imsdk").list().length);

        MyTab.tap(setting.findViewById(R.id.tv_version_update));
        confirm();
        // Confirming the update downloads vipSing.apk into Downloads and starts an intent with the
        // APK MIME type.
        Intent install = AppTestSupport.nextStarted(setting);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(appDir(Environment.DIRECTORY_DOWNLOADS), "vipSing.apk").length() > 0);

        // Logout clears the token, opens login, finishes settings, and resets the name on the "my"
        // tab.
        MyTab.tap(setting.findViewById(R.id.bt_logout));
        confirm();
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(setting).getComponent().getClassName());
        assertNull(PreferenceStore.getInstance().preferences.getString("token", null));
        assertTrue(setting.isFinishing());
        assertEquals("宝宝姓名", main.myFragment.tvName.getText().toString());
    }

    @Test
    public void latestVersionOffersNoUpdate() {
        // Every version row is set to 2.2.0, the app's own version, so none is newer.
        server.table("versions").forEach(v -> v.getAsJsonObject().addProperty("version", "2.2.0"));
        MyTab.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppTestSupport.waitFor(() -> setting.tv_version_number.getText().toString().equals("已是最新版本"));
        assertEquals(View.GONE, setting.iv_version_number.getVisibility());
        MyTab.tap(setting.findViewById(R.id.tv_version_update));
        // With no newer version, the update row opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedLogUploadSaysSoAndReportsNothing() {
        MyTab.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MyTab.awaitStorageClient();
        // The server is stopped after the storage client exists, so the upload itself fails.
        server.stop();
        MyTab.tap(setting.findViewById(R.id.tv_log_updata));
        AppTestSupport.waitFor(() -> "上传失败，请重试".equals(MyTab.toast()));
        // No upload report is sent after a failed upload.
        assertTrue(server.records("monitor/applog/upload").isEmpty());
    }

    @Test
    public void cancelsTheAccountAfterConfirmingThenSignsOut() {
        MainActivity main = MyTab.open(server);
        SettingActivity setting = MyTab.follow(main, main.findViewById(R.id.tv_setting), SettingActivity.class);
        AccountCancellationActivity cancel = MyTab.follow(setting, setting.findViewById(R.id.tv_account_cancellation),
                AccountCancellationActivity.class);
        MyTab.tap(cancel.btLogout);
        confirm();
        AppTestSupport.waitFor(() -> cancel.rlLogoutOk.getVisibility() == View.VISIBLE);
        // The request carries id 1001 and type 0, and the backend's student rows no longer hold
        // "1001".
        assertEquals(Map.of("id", "1001", "type", "0"), server.records("app/account/invalid").get(0));
        assertFalse(server.table("students").toString().contains("\"1001\""));
        // On success the back arrow is hidden and the button becomes the way out.
        assertEquals(View.GONE, cancel.iv_back.getVisibility());
        assertEquals("返回", cancel.btLogout.getText().toString());

        // The second tap on the same button signs out to the login screen.
        MyTab.tap(cancel.btLogout);
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(cancel).getComponent().getClassName());
        assertNull(PreferenceStore.getInstance().preferences.getString("token", null));
    }

    @Test
    public void cancellationKeepsTheAccountScreenWhenDeclinedOrUnreachable() {
        MyTab.signIn();
        AccountCancellationActivity cancel = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        MyTab.tap(cancel.btLogout);
        // Declining in the dialog sends nothing.
        MyTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(server.records("app/account/invalid").isEmpty());
        // With the server stopped, the confirmed request fails. The screen shows the network
        // toast, logoutState stays 1 and the success panel stays hidden.
        server.stop();
        MyTab.tap(cancel.btLogout);
        confirm();
        AppTestSupport.waitFor(() -> "网络异常，请检查设备网络后重试".equals(MyTab.toast()));
        assertEquals(1, cancel.logoutState);
        assertEquals(View.GONE, cancel.rlLogoutOk.getVisibility());
    }
}
