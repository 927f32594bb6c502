/*
 * Polls the login state with the countdown timer. Each tick sends askWxLogin with the screen's
 * wxText and hands the reply to AskLoginCallback, and the end of the count stops the timer. Ticks
 * and the end do nothing once the presenter holds no view.
 */
package app.presenter;

import com.cybetra.vipsing.ui.login.LoginWxActivity;

import app.media.CountdownTimer;
import app.rx.ApiRequester;

/**
 * 用户 - 登录
 */
public class LoginWxPresenter extends ApiRequester<LoginWxActivity> {
    public CountdownTimer countdownTimer;
    public CountdownTimer.TimerListener callback;

    public LoginWxPresenter(LoginWxActivity view) {
        super(view);
        // 定时器
        callback = new CountdownTimer.TimerListener() {
            @Override
            public void onTick(int timeLeft) {
                LoginWxActivity view = value;
                if (view != null) {
                    LoginWxPresenter pr = (LoginWxPresenter) view.presenter;
                    // The request is sent through the view's presenter, cast to LoginWxPresenter,
                    // rather than through this instance directly.
                    pr.subscribe(pr.api.askWxLogin(view.wxText), new AskLoginCallback(pr));
                }
            }

            @Override
            public void onFinish() {
                LoginWxActivity view = value;
                if (view != null) {
                    LoginWxPresenter pr = (LoginWxPresenter) view.presenter;
                    pr.countdownTimer.stop();
                }
            }
        };
        countdownTimer = new CountdownTimer(callback);
    }
}
