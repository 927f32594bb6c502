/*
 * Serializable pair of counts: finished items and items still to practice.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class AfterCount implements Serializable {
    public int finishedCount;
    public int toPracticeCount;
}
