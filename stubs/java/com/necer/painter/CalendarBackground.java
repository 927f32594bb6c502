// Stand-in for the NCalendar library (yannecer), not served by any registry.
package com.necer.painter;

import android.graphics.drawable.Drawable;

import java.time.LocalDate;

/** Supplies the background drawn behind a page of the calendar. */
public interface CalendarBackground {
    Drawable getBackgroundDrawable(LocalDate localDate, int currentDistance, int totalDistance);
}
