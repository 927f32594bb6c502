/*
 * Drives the wait countdown on the doctor information screen's code button. Each tick disables the
 * button and shows the remaining time through the wait_time_format string. When the count ends,
 * the button is enabled again, reset to its obtain label, and the timer is stopped. Both handlers
 * skip the work if the presenter no longer holds a view.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.doctor.DoctorInformationActivity;

import app.media.CountdownTimer;
import app.rx.ApiRequester;

public class DoctorInformationPresenter extends ApiRequester<DoctorInformationActivity> {
    public CountdownTimer.TimerListener callback;
    public CountdownTimer countdownTimer;

    public DoctorInformationPresenter(DoctorInformationActivity view) {
        super(view);
        // 定时器
        callback = new CountdownTimer.TimerListener() {
            @Override
            public void onTick(int timeLeft) {
                DoctorInformationActivity view = value;
                if (view != null) {
                    view.tv_code.setEnabled(false);
                    view.tv_code.setText(String.format(
                            view.getString(R.string.wait_time_format),
                            timeLeft
                    ));
                }
            }

            @Override
            public void onFinish() {
                DoctorInformationActivity view = value;
                if (view != null) {
                    view.tv_code.setEnabled(true);
                    view.tv_code.setText(R.string.obtain);
                    ((DoctorInformationPresenter) view.presenter).countdownTimer.stop();
                }
            }
        };
        // The listener is built first because the timer takes it in its constructor.
        countdownTimer = new CountdownTimer(callback);
    }
}
