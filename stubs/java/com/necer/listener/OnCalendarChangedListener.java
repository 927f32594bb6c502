// Stand-in for the NCalendar library (yannecer), not served by any registry.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import java.time.LocalDate;

/** Told the year, month and checked date whenever the checked date or page changes. */
public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
