package app.base.core.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Logs the touches on a text view and leaves them to the view.
 */
public class TextTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        android.util.Log.i("220", "text touch " + event.getAction());
        return false;
    }
}
