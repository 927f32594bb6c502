// Stand-in for the NCalendar library (yannecer), not served by any registry.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** The folding month/week calendar. */
public class Miui9Calendar extends BaseCalendar {

    public Miui9Calendar(Context context) {
        super(context);
    }

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
