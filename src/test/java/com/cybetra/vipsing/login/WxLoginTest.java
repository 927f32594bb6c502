/*
 * Covers WeChat QR login against the local backend. The backend fakes a scan of the QR text shown
 * on LoginWxActivity. A new WeChat user then binds a phone by SMS and goes on to the profile form,
 * appending a student row. A known user goes straight to main as 1001. The change-phone screen is
 * also checked, for its SMS request and its input toasts.
 */
package com.cybetra.vipsing.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.login.BindingPhoneActivity;
import com.cybetra.vipsing.ui.login.ChangePhoneActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;
import com.cybetra.vipsing.ui.login.LoginWxActivity;
import com.cybetra.vipsing.ui.my.ImproveInformationActivity;

import com.google.gson.JsonObject;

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
public class WxLoginTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        // Registers a package named com.tencent.mm, so the app sees WeChat as installed. scanBy
        // expects the WeChat button to be visible with this in place.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the login screen's WeChat button to the QR screen, which shows the QR and polls for a scan by the given WeChat user. */
    private LoginWxActivity scanBy(String wechatId) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View wxButton = login.findViewById(R.id.iv_wx_login);
        assertEquals(View.VISIBLE, wxButton.getVisibility());
        wxButton.performClick();
        LoginWxActivity qr = Robolectric.buildActivity(LoginWxActivity.class, AppTestSupport.nextStarted(login)).setup().get();
        ImageView image = qr.findViewById(R.id.iv_wchat_qrcode);
        // The QR text and its image are loaded asynchronously. The scan can only be faked once
        // wxText exists, because the backend is told that exact text.
        AppTestSupport.waitFor(() -> qr.wxText != null && image.getDrawable() != null);
        server.scanWxQr(qr.wxText, wechatId);
        return qr;
    }

    @Test
    public void newWechatUserBindsAPhoneBySmsAndGoesOnToTheProfileForm() {
        LoginWxActivity qr = scanBy("wx_new_user");
        // An unknown WeChat id makes the QR screen open the phone-binding screen next.
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, AppTestSupport.nextStarted(qr)).setup().get();
        Ui.type(bind, R.id.et_admin, "13900000007");
        bind.findViewById(R.id.bt_obtain).performClick();
        AppTestSupport.waitFor(() -> server.lastSmsCode("13900000007") != null && !bind.findViewById(R.id.bt_obtain).isEnabled());
        Ui.type(bind, R.id.et_code, server.lastSmsCode("13900000007"));
        bind.findViewById(R.id.bt_login).performClick();

        assertEquals(ImproveInformationActivity.class.getName(), AppTestSupport.nextStarted(bind).getComponent().getClassName());
        SharedPreferences prefs = PreferenceStore.getInstance().preferences;
        // The WeChat id from the scan is stored under "wechat".
        assertEquals("wx_new_user", prefs.getString("wechat", null));
        assertTrue(server.acceptsToken(prefs.getString("token", null)));
        com.google.gson.JsonArray students = server.table("students");
        // Binding appends a new student row. The last row has the bound phone, and its id is the
        // loginid now stored.
        JsonObject bound = students.get(students.size() - 1).getAsJsonObject();
        assertEquals("13900000007", bound.get("phone").getAsString());
        assertEquals(prefs.getString("loginid", null), bound.get("id").getAsString());
    }

    @Test
    public void knownWechatUserLogsInStraightToMain() {
        // "wx_xiaoming" is already linked to student 1001, so the next screen after the scan is
        // main.
        LoginWxActivity qr = scanBy("wx_xiaoming");
        Intent next = AppTestSupport.nextStarted(qr);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", PreferenceStore.getInstance().preferences.getString("loginid", null));
        assertTrue(server.acceptsToken(PreferenceStore.getInstance().preferences.getString("token", null)));
        assertTrue(qr.isFinishing());
    }

    @Test
    public void changePhoneSendsTheCodeAndChecksItsInput() {
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // The checks run in order: an empty phone stops the code request, then an empty code and
        // then a three-digit code stop the confirm button. The last tap is throttled because the
        // previous confirm click came less than 500 ms earlier.
        change.findViewById(R.id.bt_obtain).performClick();
        assertEquals("请输入手机号", Ui.toast());
        Ui.type(change, R.id.et_admin, "13900000006");
        Ui.tap(change, R.id.bt_obtain);
        AppTestSupport.waitFor(() -> server.lastSmsCode("13900000006") != null && !change.findViewById(R.id.bt_obtain).isEnabled());
        change.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入验证码", Ui.toast());
        Ui.type(change, R.id.et_code, "123");
        Ui.tapThrottled(change, R.id.bt_login);
        assertEquals("验证码不足6位", Ui.toast());
    }
}
