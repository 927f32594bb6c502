package com.cybetra.vipsing.widget.midi.sheetview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Sharp signs for the sheet: black keys are written as the white key below with a sharp.
 */
public class AccidSymbol {
    /** Pitch classes that are black keys (C#, D#, F#, G#, A#). */
    public static final boolean[] SHARP = {false, true, false, true, false, false, true, false, true, false, true, false};
    public static Paint paint;

    /** Prepares the sign's paint once; the sheet draws it as text. */
    public static void loadImages(Context context) {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        }
    }

    public static boolean isSharp(int number) {
        return SHARP[number % 12];
    }
}
