/*
 * Small, non-cancelable dialog that counts down seconds, then closes itself and notifies
 * countdownListener. The count runs only once tickTask is posted to handler, which no method here
 * does first; each tick then reposts itself one second later. setCountdown sets the start value in
 * large text, and setMessage shows text instead at a smaller size.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybetra.vipsing.R;

import app.util.StringUtils;

public class CountdownDialog extends BaseDialog {
    public CountdownListener countdownListener;
    public Context hostContext;
    public View contentView;
    public int countdown = 3;
    public TextView countdownText;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * construct it on a thread with a looper, normally the main one.
     */
    public Handler handler = new Handler();
    public Runnable tickTask = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
             countdown--;
            // From 3, ticks show 2, then 1, and on the third tick the count hits 0 and the dialog
            // finishes; a start of 0 or less finishes on the first tick.
            if (countdown > 0) {
                countdownText.setText(String.valueOf(countdown));
                handler.postDelayed(tickTask, 1000L);
                return;
            }
            dismissDialog();
            if (countdownListener != null) {
                countdownListener.onFinish2();
            }
            // Drops any still-pending ticks, then restores 3 as the start for the next run that
            // skips setCountdown.
            handler.removeCallbacksAndMessages(null);
            countdown = 3;
        }
    };

    public CountdownDialog(Context context) {
        hostContext = context;
        if (dialog == null) {
            contentView = LayoutInflater.from(hostContext).inflate(R.layout.dialog_countdown, null);
            countdownText = contentView.findViewById(R.id.tv_countdown);

            dialog = new Dialog(hostContext, R.style.dialog_normal_style);
            // Back and outside taps do not close it; it closes when the count ends or
            // dismissDialog is called.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            params.width = this.hostContext.getResources().getDimensionPixelSize(R.dimen.dimen_115dp);
            params.height = this.hostContext.getResources().getDimensionPixelSize(R.dimen.dimen_115dp);
            window.setAttributes(params);
            window.setAttributes(params);
            dialog.setContentView(contentView);
        }
    }

    public void setCountdown(int seconds) {
        countdown=seconds;
        countdownText.setText(String.valueOf(seconds));
        // The pixel size is passed with COMPLEX_UNIT_PX, so it is used as is and not scaled by
        // density a second time.
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hostContext.getResources().getDimensionPixelSize(R.dimen.dimen_18sp));
    }

    public void setMessage(String message) {
        countdownText.setText(message);
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hostContext.getResources().getDimensionPixelSize(R.dimen.dimen_8sp));
    }

    @Override
    public void showDialog(){
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface CountdownListener {
        void onFinish2();
    }
}
