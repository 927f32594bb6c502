/*
 * Drives the splash screen by playing a startup sound and, when the sound ends, routing the user
 * by stored login state. Without a token it opens login. With a token and the isdoctor flag unset,
 * it loads the student profile and opens either the information screen or the main screen. With
 * the flag set, it opens a web page. When the sound starts, a delayed runnable is also posted on
 * the activity's handler.
 */
package app.presenter;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.SplashActivity;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;
import com.cybetra.vipsing.ui.my.ImproveInformationActivity;

import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;

public class SplashPresenter extends ApiRequester<SplashActivity> {

    public MediaPlayer startupMusic;

    public SplashPresenter(SplashActivity value) {
        super(value);
    }

    public void loadLoginInfo() {
        String loginid = PreferenceStore.getInstance().preferences.getString("loginid", null);
        // Without a stored login id no request is made, and the method returns without navigating
        // or finishing the splash.
        if (TextUtils.isEmpty(loginid)) {
            return;
        }
        subscribe(api.getStudentDetail(loginid), new ApiSubscriber<BaseMoudle<UserInfo>>() {
            @Override
            public void onFinish() {
                value.finish();
            }

            @Override
            public void onFailure(String failureMsg) {
                if (!value.isFinishing()) {
                    value.showToast(failureMsg);
                }
                // A failed profile load clears the stored user data before sending the user back
                // to login.
                PreferenceStore.getInstance().clearUserData();
                LoginActivity.start(value);
            }

            @Override
            public void onSuccess(BaseMoudle<UserInfo> data) {
                //完善信息标志位
                if (data.data.infoFinish) {
                    ImproveInformationActivity.start(value);
                } else {
                    MainActivity.start(value);
                }
            }
        });
    }

    public void playStartupMusic() {
        // The player is created once and reused on later calls, while the completion listener is
        // set again on each call.
        if (null == startupMusic) {
            startupMusic = MediaPlayer.create(value, R.raw.startup_music);
        }
        startupMusic.setOnCompletionListener(mediaPlayer -> {
            if (null != value) {
                SplashActivity activity = value;
                if (TextUtils.isEmpty(activity.token)) {
                    LoginActivity.start(activity);
                } else {
                    if (!PreferenceStore.getInstance().preferences.getBoolean("isdoctor", false)) {
                        ((SplashPresenter) activity.presenter).loadLoginInfo();
                        // This branch returns before activity.finish, so closing the splash is
                        // left to the profile request's onFinish.
                        return;
                    }
                    WebCurrencyActivity.start(activity, "https://e.music-school.example/school/home", true);
                }
                activity.finish();
            }
        });
        startupMusic.start();
        // navigateRunnable is posted to run six seconds later, whatever the sound's length, in
        // addition to the completion listener.
        value.handler.postDelayed(value.navigateRunnable, 6 * 1000);
    }
}
