/*
 * Drives the login screen's verification-code button from a CountdownTimer. Each tick disables the
 * button, sets the normal background and shows the remaining count through wait_time_format. The
 * finish event calls resetObtainButton. Both handlers read the view at call time and do nothing
 * once it is null.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.login.LoginActivity;

import app.media.CountdownTimer;
import app.rx.ApiRequester;

/**
 * 登录页面验证码倒计时表述器
 */
public class LoginCodeCountdownPresenter extends ApiRequester<LoginActivity> {

	/**
	 * Created in the constructor with countdownListener, so it is non-null once construction ends.
	 */
	public CountdownTimer countdown;
	/**
	 * Initialized as a field, so it already exists when the constructor passes it to the timer.
	 */
	private CountdownTimer.TimerListener countdownListener = new CountdownTimer.TimerListener() {
		@Override
		public void onTick(int remain) {
			LoginActivity view = LoginCodeCountdownPresenter.this.value;
			if (view != null) {
                view.bt_obtain.setEnabled(false);
                view.bt_obtain.setBackground(view.getResources().getDrawable(R.drawable.bg_login_getcode_nomal));
				view.bt_obtain.setText(String.format(view.getString(R.string.wait_time_format), remain));
			}
		}

		@Override
		public void onFinish() {
			LoginActivity view = LoginCodeCountdownPresenter.this.value;
			if (view != null) {
				view.resetObtainButton();
			}
		}
	};

	public LoginCodeCountdownPresenter(LoginActivity view) {
		super(view);
		countdown = new CountdownTimer(countdownListener);
	}
}
