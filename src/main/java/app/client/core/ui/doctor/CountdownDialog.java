/*
 * Shows a small fixed-size modal that counts down from 3 and calls a listener about three seconds
 * after it appears. showDialog posts the first tick one second ahead and then shows the dialog.
 * countdownTask decrements count each second and writes 2 and then 1. When count reaches 0 it
 * notifies the listener, writes 3 back and clears the handler queue, so the dialog can be run
 * again. count, handler and countdownText are shared between showDialog and the task.
 */
package app.client.core.ui.doctor;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.utils.ScreenUtils;

import app.util.StringUtils;
import app.ui.dialog.BaseDialog;

/**
 * 倒计时弹框
 */
public class CountdownDialog extends BaseDialog {

    /**
     * Shows the remaining count; the layout's initial text (or the value written on reset) is what
     * the user sees during the first second, since the ticks only write values 2 and 1.
     */
    public TextView countdownText;
    /**
     * Each tick decrements this before testing it, 3 → 2 → 1 → 0, so the finish branch runs on the
     * third tick.
     */
    public int count = 3;
    /**
     * Built with the no-argument constructor, so it uses the constructing thread's looper and
     * every tick runs on that thread; that thread must be one allowed to change countdownText.
     */
    public Handler handler = new Handler();
    public CountdownListener listener;
    public Context context2;
    public View view;

    public CountdownDialog(Context context) {
        context2 = context;
        // The view and dialog are built only while the inherited dialog field is still unset.
        if (dialog == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_doctor_countdown, null);
            countdownText = view.findViewById(R.id.tv_countdown);
            dialog = new Dialog(context2, R.style.dialog_normal_style);
            // Back presses and outside taps cannot close it while it counts.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            // Replaces the returned params' size with a 115 dp square, centred by the gravity
            // passed above.
            lp.width = ScreenUtils.dp2px(115f);
            lp.height = ScreenUtils.dp2px(115f);
            window.setAttributes(lp);
            window.setAttributes(lp);
            dialog.setContentView(view);
        }
    }

    @Override
    public void showDialog() {
        // The isShowing guard stops a second call made while the dialog is visible from starting
        // another tick chain.
        if (dialog != null && !dialog.isShowing()) {
            // 开始异步倒计时
            handler.postDelayed(countdownTask, 1000);
            dialog.show();
        }
    }

    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (--count > 0) {
                countdownText.setText(String.valueOf(count));
                handler.postDelayed(countdownTask, 1000);
            } else {
                if (listener != null) {
                    listener.onCountdownFinish();
                }
                // Resetting count and the text here lets the next showDialog start again from 3.
                count = 3;
                countdownText.setText(String.valueOf(count));
                handler.removeCallbacksAndMessages(null); // 倒计时结束时取消所有异步操作
            }
        }
    };

    public interface CountdownListener {
        void onCountdownFinish();
    }
}
