/*
 * Robolectric tests of the app shell against a local BackendServer. They cover splash routing for
 * a doctor login, the three main tabs with their unread dot and tap tracking, the guest redirect
 * to login, a forced update download, and how a session-ending code differs from an ordinary
 * error. setUp starts the backend, rewrites its class start times and grants permissions. Each
 * test writes token and loginid into PreferenceStore before building MainActivity, and tearDown
 * stops the server.
 */
package com.cybetra.vipsing.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.login.Ui;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.SplashActivity;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        for (com.google.gson.JsonElement c : server.table("classes")) { // the home list reads startTime as epoch seconds
            JsonObject row = c.getAsJsonObject();
            // The space is swapped for 'T' so LocalDateTime.parse accepts the value as ISO text.
            // The value is read in the JVM's default zone and written back as a string into the
            // same row object the table returned.
            row.addProperty("startTime", String.valueOf(java.time.LocalDateTime.parse(row.get("startTime").getAsString().replace(' ', 'T'))
                    .atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
        }
        // Storage, camera and audio permissions are granted up front, so permission checks pass
        // without prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * commit writes synchronously, so the login is stored before the activity is built. A null uid
     * writes nothing, and the activity then starts with whatever the store holds, which after
     * clearUserData is a guest.
     */
    private MainActivity mainOf(String uid) {
        if (uid != null) {
            PreferenceStore.getInstance().editor.putString("token", "t").putString("loginid", uid).commit();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The child at that index of the tab layout is taken as the tab view to click.
     */
    private static View tab(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(position);
    }

    /**
     * With firststart false and isdoctor true, the splash routes to WebCurrencyActivity. The
     * page's last loaded URL must equal the url extra and end in the school home path.
     */
    @Test
    public void doctorTokenOpensTheWebHomePage() {
        PreferenceStore.getInstance().editor.putBoolean("firststart", false).putString("token", "dt")
                .putString("loginid", "9101").putBoolean("isdoctor", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppTestSupport.nextStarted(splash);
        assertEquals(WebCurrencyActivity.class.getName(), next.getComponent().getClassName());
        WebCurrencyActivity web = Robolectric.buildActivity(WebCurrencyActivity.class, next).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        assertEquals(next.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/school/home"));
    }

    @Test
    public void mainShowsThreeTabsAndTheUnreadDot() {
        MainActivity main = mainOf("1001");
        CommonTabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        // The dot is set asynchronously, so the test waits for it. User 1001's seeded data gives
        // one unread item.
        AppTestSupport.waitFor(() -> tabs.getMsgView(1).getVisibility() == View.VISIBLE);
        assertEquals(1, PreferenceStore.getInstance().preferences.getInt("unread", 0));

        tab(main, 2).performClick();
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem());
        tab(main, 1).performClick();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem());
        // Tracking calls arrive asynchronously. They are compared as a set, so the order of the
        // two taps' records does not matter.
        AppTestSupport.waitFor(() -> server.records("monitor/app/eventTrack").size() == 2);
        assertEquals(java.util.Set.of("tab1", "tab2"), server.records("monitor/app/eventTrack").stream()
                .map(r -> r.get("eventKey")).collect(java.util.stream.Collectors.toSet()));
    }

    @Test
    public void noDotWithoutPendingWorkAndNoTaskTabWithoutLogin() {
        MainActivity withNothingPending = mainOf("1002");
        // The test waits until the key exists, and getInt uses -1 as its default, so a stored 0 is
        // told apart from a value not yet written.
        AppTestSupport.waitFor(() -> PreferenceStore.getInstance().preferences.contains("unread"));
        CommonTabLayout tabs = withNothingPending.findViewById(R.id.tablayout);
        assertEquals(0, PreferenceStore.getInstance().preferences.getInt("unread", -1));
        assertEquals(View.GONE, tabs.getMsgView(1).getVisibility());

        // the "my" page saves the profile (and its token) when it arrives: log out after that
        AppTestSupport.waitFor(() -> PreferenceStore.getInstance().preferences.getString("username", null) != null);
        PreferenceStore.getInstance().clearUserData();
        MainActivity guest = mainOf(null);
        tab(guest, 1).performClick();
        // A guest tapping tab 1 starts LoginActivity, and both the tab layout and the pager stay
        // at position 0.
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(guest).getComponent().getClassName());
        assertEquals(0, ((CommonTabLayout) guest.findViewById(R.id.tablayout)).getCurrentTab());
        assertEquals(0, ((ViewPager2) guest.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        // deepCopy keeps row 1 unchanged. The copy keeps row 1's other fields, so the download
        // serves that row's file, whose bytes are read back below.
        JsonObject forced = server.table("versions").get(1).getAsJsonObject().deepCopy();
        forced.addProperty("version", "2.5.0");
        forced.addProperty("force", true);
        server.table("versions").add(forced);
        MainActivity main = mainOf("1003");
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // A forced update hides the cancel button.
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
        update.findViewById(R.id.tv_ok).performClick();

        Intent install = AppTestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "app-update.apk");
        assertEquals("PK placeholder apk 2.2.0", new String(java.nio.file.Files.readAllBytes(apk.toPath())).trim());
        // After the installer Intent is started, the forced dialog is still showing.
        assertTrue(update.isShowing());
    }

    @Test
    public void sessionEndCodeClearsTheUserAndGoesBackToLogin() {
        MainActivity main = mainOf("1003");
        // Waiting for the practice list request lets the start-up loads finish before the backend
        // ends user 1003's sessions with code 700021.
        AppTestSupport.waitFor(() -> server.records("student/practice/list").size() == 1);
        server.endSessions("1003", 700021);
        tab(main, 2).performClick(); // the "my" tab reloads the star count
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(main).getComponent().getClassName());
        // Both token and loginid are cleared, the custom toast is shown, and the main screen
        // finishes.
        assertNull(PreferenceStore.getInstance().preferences.getString("token", null));
        assertNull(PreferenceStore.getInstance().preferences.getString("loginid", null));
        assertTrue(ShadowToast.showedCustomToast("登录已失效，请重新登录", R.id.message));
        assertTrue(main.isFinishing());
    }

    @Test
    public void anOrdinaryErrorKeepsTheUserSignedIn() {
        MainActivity main = mainOf("4040");
        // User 4040 gets an error answer whose message appears through Ui.toast(). The token stays
        // "t" and no screen is started.
        AppTestSupport.waitFor(() -> "用户不存在或已注销".equals(Ui.toast()));
        assertEquals("t", PreferenceStore.getInstance().preferences.getString("token", null));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
