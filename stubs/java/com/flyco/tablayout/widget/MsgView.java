// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by any registry): the round message badge.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class MsgView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
    }

    public void setStrokeWidth(int width) {
        // The width is used as pixels with a fixed white stroke, whereas FlycoTabLayout's MsgView
        // converts it from dp and takes the stroke colour from its own attribute.
        background.setStroke(width, Color.WHITE);
    }
}
