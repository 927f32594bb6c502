package com.cybetra.vipsing.widget.midi.sheetview;

import android.content.Context;
import android.graphics.Paint;

/**
 * The treble clef at the start of the staff.
 */
public class ClefSymbol {
    public static final String TREBLE = "\uD834\uDD1E";
    public static Paint paint;

    /** Prepares the clef's paint once; the sheet draws it as text. */
    public static void loadImages(Context context) {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(40 * context.getResources().getDisplayMetrics().density);
        }
    }
}
