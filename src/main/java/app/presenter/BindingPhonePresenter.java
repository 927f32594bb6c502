/*
 * Drives the countdown shown on the activity's obtain-code button. The constructor builds a timer
 * listener and then a CountdownTimer bound to it. Each tick disables the button, swaps its
 * background and shows the remaining time. On finish, the activity resets the button itself.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.login.BindingPhoneActivity;

import app.rx.ApiRequester;
import app.media.CountdownTimer;

public class BindingPhonePresenter extends ApiRequester<BindingPhoneActivity> {


    public CountdownTimer countdown;

    public BindingPhonePresenter(BindingPhoneActivity value) {
        super(value);
        // The listener reads the presenter's value at each callback instead of capturing it once,
        // and it skips the update when that value is null.
        this.countdownListener = new CountdownTimer.TimerListener() {
            @Override
            public void onTick(int time) {
                BindingPhoneActivity bindingPhoneActivity = BindingPhonePresenter.this.value;
                if (bindingPhoneActivity != null) {
                    bindingPhoneActivity.bt_obtain.setEnabled(false);
                    bindingPhoneActivity.bt_obtain.setBackground(bindingPhoneActivity.getResources().getDrawable(R.drawable.bg_login_getcode_nomal));
                    bindingPhoneActivity.bt_obtain.setText(String.format(bindingPhoneActivity.getString(R.string.wait_time_format), time));
                }
            }

            @Override
            public void onFinish() {
                BindingPhoneActivity bindingPhoneActivity = BindingPhonePresenter.this.value;
                if (bindingPhoneActivity != null) {
                    bindingPhoneActivity.resetObtainButton();
                }
            }
        };
        countdown = new CountdownTimer(countdownListener);
    }

    public CountdownTimer.TimerListener countdownListener;


}
