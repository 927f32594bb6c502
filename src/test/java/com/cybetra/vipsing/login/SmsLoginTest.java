/*
 * Covers phone login by SMS code against the local backend. One flow goes from splash to login,
 * picks country code 1, logs in a new phone and lands on the profile form. There the test checks
 * the stored token, phone, country and the device record. A second flow sends a wrong code, then
 * the right one for seed phone 13800000001, which reaches MainActivity as 1001. A third runs the
 * input checks in order, each stopped by its own toast before any login request.
 */
package com.cybetra.vipsing.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.SplashActivity;
import com.cybetra.vipsing.ui.login.CountryCodeActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;
import com.cybetra.vipsing.ui.my.ImproveInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types the phone, taps obtain and polls the backend until it holds a code for that phone. It
     * returns that code, so the tests never hard-code one.
     */
    private String askCode(LoginActivity login, String phone) {
        Ui.type(login, R.id.et_admin, phone);
        Ui.tap(login, R.id.bt_obtain);
        AppTestSupport.waitFor(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    @Test
    public void newPhoneLogsInBySmsAndGoesOnToTheProfileForm() {
        // With firststart false, the splash screen's next started intent is used to build the
        // login screen.
        PreferenceStore.getInstance().editor.putBoolean("firststart", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AppTestSupport.nextStarted(splash)).setup().get();

        login.findViewById(R.id.vt_areacode_click).performClick();
        Intent pick = AppTestSupport.nextStarted(login);
        CountryCodeActivity countries = Robolectric.buildActivity(CountryCodeActivity.class, pick).setup().get();
        RecyclerView list = countries.findViewById(R.id.contact_member);
        AppTestSupport.waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick(); // 美国 1
        // Separately built Robolectric activities do not pass results to each other, so the
        // picker's result code and intent are handed back to login here.
        shadowOf(login).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("1", Ui.text(login, R.id.tv_areacode));

        String code = askCode(login, "13900000009");
        // During the resend countdown the obtain button is disabled, and its label ends with
        // "s后重新获取".
        AppTestSupport.waitFor(() -> !login.findViewById(R.id.bt_obtain).isEnabled());
        assertTrue(Ui.text(login, R.id.bt_obtain).endsWith("s后重新获取"));
        // Picking country code 1 sent the SMS request to the aboardSms endpoint with countryCode
        // "1".
        assertEquals("1", server.records("student/account/aboardSms").get(0).get("countryCode"));
        Ui.type(login, R.id.et_code, code);
        login.findViewById(R.id.cb_agreement).performClick();
        login.findViewById(R.id.bt_login).performClick();

        // A phone the backend did not know goes on to the profile form rather than to main.
        assertEquals(ImproveInformationActivity.class.getName(), AppTestSupport.nextStarted(login).getComponent().getClassName());
        SharedPreferences prefs = PreferenceStore.getInstance().preferences;
        assertTrue(server.acceptsToken(prefs.getString("token", null)));
        assertEquals("13900000009", prefs.getString("lastphone", null));
        assertEquals("1", prefs.getString("lastcountry", null));
        // The device update is sent asynchronously, so the test waits for it before comparing its
        // uid with the stored loginid.
        AppTestSupport.waitFor(() -> !server.records("monitor/updateDevice").isEmpty());
        assertEquals(prefs.getString("loginid", null), server.records("monitor/updateDevice").get(0).get("uid"));
    }

    @Test
    public void wrongCodeShowsTheErrorThenTheRightCodeTakesAReturningStudentToMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View error = login.findViewById(R.id.ll_codeerr);
        assertEquals(View.GONE, error.getVisibility());
        String code = askCode(login, "13800000001");
        login.findViewById(R.id.cb_agreement).performClick();

        // Chooses a six-digit code that differs from the real one: "222222" if the real code is
        // "111111", otherwise "111111".
        Ui.type(login, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        login.findViewById(R.id.bt_login).performClick();
        AppTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", Ui.text(login, R.id.tv_login_errormsg));
        // A failed login stores no token.
        assertNull(PreferenceStore.getInstance().preferences.getString("token", null));

        Ui.type(login, R.id.et_code, code);
        // Editing the code field hides the error row again.
        assertEquals(View.GONE, error.getVisibility());
        // The previous login click falls inside the 500 ms throttle, so this tap waits it out
        // first.
        Ui.tapThrottled(login, R.id.bt_login);
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(login).getComponent().getClassName());
        // Seed phone 13800000001 belongs to student 1001.
        assertEquals("1001", PreferenceStore.getInstance().preferences.getString("loginid", null));
        assertTrue(login.isFinishing());
    }

    @Test
    public void inputChecksStopTheRequestsWithTheirToasts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no phone, both buttons stop on the same toast.
        login.findViewById(R.id.bt_obtain).performClick();
        assertEquals("请输入手机号", Ui.toast());
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入手机号", Ui.toast());

        Ui.type(login, R.id.et_admin, "13800000001");
        // The checks after the phone run in order: agreement, then an empty code, then a code
        // shorter than six digits ("12345" has five). Each step uses a throttled tap because the
        // previous login click came less than 500 ms earlier.
        Ui.tapThrottled(login, R.id.bt_login);
        assertEquals("请先阅读并同意用户协议", Ui.toast());
        login.findViewById(R.id.cb_agreement).performClick();
        Ui.tapThrottled(login, R.id.bt_login);
        assertEquals("请输入验证码", Ui.toast());
        Ui.type(login, R.id.et_code, "12345");
        Ui.tapThrottled(login, R.id.bt_login);
        assertEquals("验证码不足6位", Ui.toast());
    }
}
