/*
 * Runs a countdown on a java.util.Timer thread and hands each step to a TimerListener through
 * handler. Because Handler(Callback) binds to the constructing thread's Looper, onTick and
 * onFinish run on that thread. start cancels any running countdown before scheduling a new one,
 * and the finish message calls stop so the timer ends itself.
 */
package app.media;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {
    public int remaining;
    public int state;
    public TimerTask task;
    public Timer timer;
    public Handler handler;

    public CountdownTimer(final TimerListener listener) {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // what 1 carries the remaining count in arg1 for onTick; what 2 marks the end.
                if (msg.what == 1) {
                    if (listener != null)
                        listener.onTick(msg.arg1);
                    return true;
                } else if (msg.what == 2) {
                    if (listener != null)
                        listener.onFinish();
                    stop();
                    return true;
                }
                return false;
            }
        });
    }

    public void stop() {
        if (task != null && timer != null) {
            // Queued messages are dropped too, so a tick already sent but not yet handled never
            // reaches the listener.
            handler.removeCallbacksAndMessages(null);
            task.cancel();
            task = null;
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public void start(int period, int countdown) {
        stop();
        this.remaining = countdown;
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = null;
                if (remaining > 0) {
                    message = handler.obtainMessage();
                    message.what = 1;
                    message.arg1 = remaining;
                    state = 1;
                } else {
                    message = handler.obtainMessage();
                    message.what = 2;
                    state = 2;
                    remaining = 60;
                }
                handler.sendMessage(message);
                // The tick carries remaining in arg1, so the handler sees the value at send
                // time; countdown 3 sends ticks then finish on the fourth run.
                remaining--;
            }
        };
        timer = new Timer(true);
        // period is given in seconds and converted to milliseconds, and the first run happens
        // immediately. The daemon timer thread does not keep the process alive.
        timer.schedule(task, 0, period * 1000);
    }

    public interface TimerListener {
        void onTick(int countdown);

        void onFinish();
    }
}
