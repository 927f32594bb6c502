/*
 * Touch listener that consumes every event by returning true, so the view it is set on does not
 * pass touches on to its own onTouchEvent.
 */
package app.task.listener;

import android.view.MotionEvent;
import android.view.View;

import com.cybetra.vipsing.ui.task.TaskWhiteBoardActivity;

/**
 * 触摸事件
 */
public class WhiteBoardTouchListener implements View.OnTouchListener {
    public final TaskWhiteBoardActivity activity;

    public WhiteBoardTouchListener(TaskWhiteBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
