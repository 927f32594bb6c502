/*
 * Adds a left compound icon to the text view that can be replaced at run time.
 */
package com.cybetra.vipsing.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with an icon on its left; setDrawable swaps the icon.
 */
public class TextDrawable extends AppCompatTextView {

    public TextDrawable(Context context) {
        super(context);
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawable(Drawable drawable) {
        // Sizes the icon to its intrinsic dimensions. Passing null removes it. Any top, right or
        // bottom icon is cleared too.
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
