/*
 * Logs seed phone 13800000001 in through TestLoginActivity, built directly and not reached from
 * another screen. It takes the SMS code from the backend, ticks the agreement and logs in. It then
 * checks that MainActivity starts, that the backend accepts the stored token, and that the stored
 * login id and last phone are right.
 */
package com.cybetra.vipsing.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.test.TestLoginActivity;
import com.cybetra.vipsing.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

/** The data-binding copy of the phone login (nothing starts it: from its own start). */
@RunWith(RobolectricTestRunner.class)
public class TestLoginTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void seedPhoneLogsInBySmsCodeAndGoesOnToMain() {
        TestLoginActivity screen = Robolectric.buildActivity(TestLoginActivity.class).setup().get();
        Ui.type(screen, R.id.et_admin, "13800000001");
        Ui.tap(screen, R.id.bt_obtain);
        // The code has reached the backend, and the button is then disabled for the resend
        // countdown.
        AppTestSupport.waitFor(() -> server.lastSmsCode("13800000001") != null);
        AppTestSupport.waitFor(() -> !screen.findViewById(R.id.bt_obtain).isEnabled());
        assertTrue(Ui.text(screen, R.id.bt_obtain).endsWith("s后重新获取"));

        Ui.type(screen, R.id.et_code, server.lastSmsCode("13800000001"));
        // Ui.tap idles the main looper before each click, so these taps in quick succession are
        // not swallowed by the one-click-per-frame debounce.
        Ui.tap(screen, R.id.cb_agreement);
        Ui.tap(screen, R.id.bt_login);

        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(screen).getComponent().getClassName());
        SharedPreferences prefs = PreferenceStore.getInstance().preferences;
        assertTrue(server.acceptsToken(prefs.getString("token", null)));
        // The seed phone maps to student 1001.
        assertEquals("1001", prefs.getString("loginid", null));
        assertEquals("13800000001", prefs.getString("lastphone", null));
        assertTrue(screen.isFinishing());
    }
}
