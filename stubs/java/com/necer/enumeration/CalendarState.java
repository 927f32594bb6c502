// Stand-in for the NCalendar library (yannecer), not served by any registry.
package com.necer.enumeration;

/** Whether the calendar shows a whole month or one week. */
public enum CalendarState {
    WEEK(100), MONTH(101);

    private final int value;

    CalendarState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
