/*
 * Runs the countdown on the change-phone screen's get-code button. Field initializers run before
 * the constructor body, so codeTimerCallback already exists when the constructor builds codeTimer
 * with it. Each tick disables the button, swaps its background and shows the seconds left.
 * onFinish hands the button back to resetObtainButton. Both callbacks do nothing once value is
 * null.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.login.ChangePhoneActivity;

import app.media.CountdownTimer;
import app.rx.ApiRequester;

public class ChangePhonePresenter extends ApiRequester<ChangePhoneActivity> {

    public CountdownTimer codeTimer;//验证码获取

    public CountdownTimer.TimerListener codeTimerCallback = new CountdownTimer.TimerListener() {
        @Override
        public void onTick(int seconds) {
            if (ChangePhonePresenter.this.value != null) {
                ChangePhoneActivity owner = value;
                owner.bt_obtain.setEnabled(false);
                owner.bt_obtain.setBackground(owner.getResources().getDrawable(R.drawable.bg_login_getcode_nomal));
                // For example, a tick with seconds = 42 puts 42 into the wait_time_format string
                // resource.
                owner.bt_obtain.setText(String.format(owner.getString(R.string.wait_time_format), seconds));
            }
        }

        @Override
        public void onFinish() {
            if (ChangePhonePresenter.this.value != null) {
                value.resetObtainButton();
            }
        }
    };

    public ChangePhonePresenter(ChangePhoneActivity changePhoneActivity) {
        super(changePhoneActivity);
        codeTimer = new CountdownTimer(codeTimerCallback);
    }
}
