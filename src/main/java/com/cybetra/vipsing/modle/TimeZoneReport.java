/*
 * Holds one timeOffset as a long; the sample gives 28800.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class TimeZoneReport implements Serializable {

    /**
     * timeOffset : 28800
     *  time 相差30s
     */

    public long timeOffset;
}
