// Stand-in for the NCalendar library (yannecer), not served by any registry.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

/** Told when the calendar switches between month and week. */
public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
