/*
 * Text view that still reports a finished tap while it is disabled. On each ACTION_UP, if the view
 * is disabled and a listener is set, it passes its own id to that listener, then lets the normal
 * dispatch run.
 */
package com.cybetra.vipsing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EnableListenView extends AppCompatTextView {

    public OnDisabledTouchListener disabledTouchListener;

    public interface OnDisabledTouchListener {
        void onDisabledTouch(int id);
    }

    public EnableListenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the release of a gesture counts, so one tap gives one callback and the down and
        // move events give none.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isEnabled() && disabledTouchListener != null) {
                disabledTouchListener.onDisabledTouch(getId());
            }
        }
        // The event is always forwarded, so touch handling while enabled is unchanged.
        return super.dispatchTouchEvent(event);
    }

    public void setViewEnabledListen(OnDisabledTouchListener listener) {
        this.disabledTouchListener = listener;
    }
}
