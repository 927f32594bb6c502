/*
 * Completes a code login. On success it stores the doctor flag and token and remembers the phone
 * and country used. It then requests the student's details through LoginSuccessCallback and
 * reports a device record built from a hashed device identifier. On failure it shows the error as
 * a toast and in the form's error row, then hides the loading dialog. On success the dialog stays
 * open, and the details request closes it.
 */
package app.presenter;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.LoginMoudle;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;
import app.media.AppLog;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class LoginCallback extends ApiSubscriber<BaseMoudle<LoginMoudle>> {
    public final LoginCodeCountdownPresenter owner;

    @Override
    public void onFinish() {
    }

    /**
     * Taken from the constructor, not the server reply, and saved as lastphone and lastcountry on
     * success.
     */
    public final String phone;//为了保存最后一次的登录的手机号码
    public final String country;//为了保存最后一次的登录的国家

    public LoginCallback(LoginCodeCountdownPresenter presenter, String phone, String country) {
        owner = presenter;
        this.phone = phone;
        this.country = country;
    }

    @Override
    public void onSuccess(BaseMoudle<LoginMoudle> moudle) {
        PreferenceStore store = PreferenceStore.getInstance();
        store.editor.putBoolean("isdoctor", false);//保存到本地
        store.editor.commit();
        store = PreferenceStore.getInstance();
        store.editor.putString("token", moudle.data.userToken);//保存到本地
        store.editor.commit();
        store = PreferenceStore.getInstance();
        store.editor.putString("lastphone", phone);//保存到本地
        store.editor.commit();
        store = PreferenceStore.getInstance();
        store.editor.putString("lastcountry", country);//保存到本地
        store.editor.commit();
        AppLog.logInfo("220", moudle.data.id);
        // The details request and the device report are two separate subscriptions. The details
        // callback keeps the LoginMoudle so it can post it later.
        owner.subscribe(owner.api.getStudentDetail(moudle.data.id), new LoginSuccessCallback(owner, moudle.data));//先去拿一下用户基础信息
        //提交设备信息
        LoginMoudle loginData = moudle.data;
        String loginPhone = loginData.phone;
        Context context = owner.value;
        StringBuilder builder = new StringBuilder();
        String androidId;
        try {
            // Any failure reading the Android ID falls back to an empty string, which keeps it out
            // of the hashed source.
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "";
        }
        String serial;
        try {
            // String concatenation runs left to right, so each length % 10 is appended as a single
            // digit after the fixed prefix. A BOARD of 12 characters adds "2", and a BRAND of 7
            // adds "7".
            String seed = "3883756" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                    + Build.HARDWARE.length() % 10 + Build.ID.length() % 10 + Build.MODEL.length() % 10
                    + Build.PRODUCT.length() % 10 + Build.SERIAL.length() % 10;
            // The UUID takes the seed's hash as its high 64 bits and SERIAL's hash as its low
            // bits, both widened from int. Its dashes are stripped next.
            serial = new UUID(seed.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            serial = "serial";
        }
        serial = serial.replace("-", "");
        // The source is "androidId|serial" when both exist, or the serial alone.
        if (androidId != null && androidId.length() > 0) {
            builder.append(androidId);
            builder.append("|");
        }
        if (serial != null && serial.length() > 0) {
            builder.append(serial);
        }
        String deviceId = null;
        if (builder.length() > 0) {
            try {
                String source = builder.toString();
                byte[] bytes;
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    digest.reset();
                    digest.update(source.getBytes("UTF-8"));
                    bytes = digest.digest();
                } catch (Exception e) {
                    // A digest failure leaves an empty array, which gives an empty id and so falls
                    // through to the random value below.
                    bytes = "".getBytes();
                }
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < bytes.length; i++) {
                    // Masking with 0xff makes the byte unsigned, and one-digit results get a
                    // leading zero, so each byte becomes two characters. 0x0A becomes "0a" and -1
                    // becomes "ff", which are uppercased to "0A" and "FF".
                    String part = Integer.toHexString(bytes[i] & 0xff);
                    if (part.length() == 1) {
                        hex.append("0");
                    }
                    hex.append(part);
                }
                deviceId = hex.toString().toUpperCase(Locale.CHINA);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //取不到设备标识时用随机值
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        owner.subscribe(owner.api.updateDevice(loginData.id, "0", deviceId, "android",
                Build.BRAND + Build.MODEL, String.valueOf(Build.VERSION.SDK_INT), "2.2.0"),
                new NoopCallback(owner));

    }

    @Override
    public void onFailure(String errorMsg) {
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity, errorMsg);
        }
        // The toast is skipped when the screen is closing, but the error text is still shown
        // inline in the form.
        owner.value.llCodeerr.setVisibility(View.VISIBLE);
        owner.value.tvLoginErrormsg.setText(errorMsg);
        owner.value.dismissLoadingDialog();
    }

}
