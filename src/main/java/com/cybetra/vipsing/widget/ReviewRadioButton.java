package com.cybetra.vipsing.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button of one review step. It tells its listener when it is checked or unchecked, and
 * when a locked (disabled) step is tapped.
 */
public class ReviewRadioButton extends AppCompatRadioButton {

    public OnNextListener listener;

    public ReviewRadioButton(Context context) {
        super(context);
    }

    public ReviewRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets who hears about this step's state. */
    public void setRadioButtonEnabled(OnNextListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && listener != null) {
            if (checked) {
                listener.onStateChecked(getId());
            } else {
                listener.onStateNormal(getId());
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() && event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onPlayBlocked();
        }
        return super.onTouchEvent(event);
    }

    public interface OnNextListener {
        void onStateNormal(int position);

        void onStateChecked(int position);

        void onStateFinished(int position);

        /** A step that is not open yet was tapped. */
        void onPlayBlocked();
    }
}
