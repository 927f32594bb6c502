// Stand-in for the NCalendar library (yannecer), not served by any registry.
package com.necer.painter;

import java.time.LocalDate;

/** Decides what a date cell shows besides its day number. */
public interface CalendarPainter {
    /** The mark shown under the day, or "" for none. */
    String getMark(LocalDate date);
}
