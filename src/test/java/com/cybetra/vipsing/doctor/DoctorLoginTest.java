/*
 * Tests the doctor sign-in path, from LoginActivity's doctor entry through DoctorLoginActivity,
 * against a BackendServer started fresh for each test. Screens are never launched by the system.
 * Each step reads the Intent the previous screen started, and open builds the next activity from
 * it after checking its target. Seed account doctor2 goes straight to WebCurrencyActivity flagged
 * as doctor. Seed accounts doctor1 and teacher1 go first to DoctorInformationActivity, where a
 * phone is bound with an SMS code. Outcomes are checked in the token, loginid and isdoctor
 * preferences, in toasts, and in the requests the server recorded.
 */
package com.cybetra.vipsing.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.doctor.DoctorInformationActivity;
import com.cybetra.vipsing.ui.doctor.DoctorLoginActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DoctorLoginTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Runs what the last tap posted: ButterKnife's click debouncing re-enables all clicks (a static flag) that way.
        shadowOf(Looper.getMainLooper()).idle();
        // The server stops only after the looper is idled, so tasks still queued by the last tap
        // run while it can answer them.
        server.stop();
    }

    /**
     * The target class is checked before the activity is built, so a wrong next screen fails here
     * with both class names instead of later as a bad cast or a missing view.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** LoginActivity's doctor entry, account login; returns the screen that opened next. */
    private Intent doctorLogin(String user, String pass) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.tap(login.findViewById(R.id.rl_doctor_login));
        // The doctor entry on LoginActivity starts DoctorLoginActivity, built here from that
        // Intent.
        DoctorLoginActivity screen = open(DoctorLoginActivity.class, AppTestSupport.nextStarted(login));
        ((EditText) screen.findViewById(R.id.et_admin)).setText(user);
        ((EditText) screen.findViewById(R.id.et_code)).setText(pass);
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
        AppTestSupport.tap(screen.findViewById(R.id.bt_login));
        // Which screen comes next depends on the account the server returns, so the Intent is
        // returned for the caller to check.
        return AppTestSupport.nextStarted(screen);
    }

    @Test
    public void unboundDoctorBindsPhoneAndOpensDoctorHome() {
        // doctor1 has no bound phone, so login leads to the binding screen, which shows the
        // doctor's name from the login answer.
        DoctorInformationActivity info = open(DoctorInformationActivity.class, doctorLogin("doctor1", "123456"));
        assertEquals("王医生", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) info.findViewById(R.id.et_phone)).setText("13900000001");
        AppTestSupport.tap(info.findViewById(R.id.tv_code));
        // The code is sent asynchronously; the test waits until the server has recorded one for
        // this phone and types exactly that code.
        AppTestSupport.waitFor(() -> server.lastSmsCode("13900000001") != null);
        ((EditText) info.findViewById(R.id.et_code)).setText(server.lastSmsCode("13900000001"));
        AppTestSupport.tap(info.findViewById(R.id.bt_ok));

        // A successful bind starts the doctor home, passes the isdoctor extra, stores a token the
        // server accepts and the user id 9101, and finishes the binding screen.
        Intent home = AppTestSupport.nextStarted(info);
        assertEquals(WebCurrencyActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("isdoctor", false));
        assertTrue(server.acceptsToken(PreferenceStore.getInstance().preferences.getString("token", "")));
        assertEquals("9101", PreferenceStore.getInstance().preferences.getString("loginid", ""));
        assertTrue(PreferenceStore.getInstance().preferences.getBoolean("isdoctor", false));
        assertTrue(info.isFinishing());
    }

    @Test
    public void boundDoctorOpensDoctorHomeAtOnce() {
        // doctor2 is already bound, so the login Intent itself is the doctor home, with no binding
        // step.
        Intent home = doctorLogin("doctor2", "123456");
        assertEquals(WebCurrencyActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("isdoctor", false));
        assertEquals("9102", PreferenceStore.getInstance().preferences.getString("loginid", ""));
        assertTrue(server.acceptsToken(PreferenceStore.getInstance().preferences.getString("token", "")));
    }

    /**
     * Reads the message text from the latest toast's view; a toast must already have been shown,
     * because getLatestToast gives null when none was.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** Binding refuses an empty code before asking the server, and a TEACHER account after. */
    @Test
    public void bindingRefusesEmptyCodeAndTeacherAccount() {
        DoctorInformationActivity info = open(DoctorInformationActivity.class, doctorLogin("teacher1", "123456"));
        ((EditText) info.findViewById(R.id.et_phone)).setText("13900000003");
        AppTestSupport.tap(info.findViewById(R.id.tv_code));
        AppTestSupport.waitFor(() -> server.lastSmsCode("13900000003") != null);
        // The code field is still empty at this tap.
        AppTestSupport.tap(info.findViewById(R.id.bt_ok));
        assertEquals(info.getString(R.string.login_code_null), toastText());
        // No doctorlogin request was recorded, so the empty code is refused on the device before
        // any call to the server.
        assertTrue(server.records("doctor/doctorlogin").isEmpty());

        ((EditText) info.findViewById(R.id.et_code)).setText(server.lastSmsCode("13900000003"));
        AppTestSupport.tap(info.findViewById(R.id.bt_ok));
        // With a real code the server answers and the screen shows its refusal as a toast, which
        // arrives asynchronously.
        AppTestSupport.waitFor(() -> "没有这个账号".equals(toastText()));
        // A refused bind starts nothing, leaves the screen open, and stores no token; the empty
        // string is the default when the key is absent.
        assertNull(shadowOf(info).getNextStartedActivity());
        assertFalse(info.isFinishing());
        assertEquals("", PreferenceStore.getInstance().preferences.getString("token", ""));
    }

    /** Opened without a doctor, the binding screen still sends the login and shows the server's answer. */
    @Test
    public void bindingWithoutDoctorAsksTheServer() {
        // Built without an Intent from the login screen, so no doctor is passed in.
        DoctorInformationActivity info = Robolectric.buildActivity(DoctorInformationActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.et_phone)).setText("13900000004");
        ((EditText) info.findViewById(R.id.et_code)).setText("123456");
        AppTestSupport.tap(info.findViewById(R.id.bt_ok));
        // The null check comes first because toastText dereferences the latest toast, and none
        // exists until the server answers.
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null && "没有这个账号".equals(toastText()));
        assertFalse(info.isFinishing());
    }
}
