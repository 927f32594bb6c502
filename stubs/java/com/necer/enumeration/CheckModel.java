// Stand-in for the NCalendar library (yannecer), not served by any registry.
package com.necer.enumeration;

/** How dates get checked; SINGLE_DEFAULT_CHECKED keeps exactly one date checked. */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED
}
