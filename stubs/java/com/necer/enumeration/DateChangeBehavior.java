// Stand-in for the NCalendar library (yannecer), not served by any registry.
package com.necer.enumeration;

/** What moved the checked date: the first show, a tap, a page turn or code. */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API
}
