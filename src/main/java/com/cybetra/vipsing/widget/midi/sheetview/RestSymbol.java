/*
 * A span of pulses with no note sounding, drawn as a rest.
 */
package com.cybetra.vipsing.widget.midi.sheetview;

/**
 * Silence between notes.
 */
public class RestSymbol extends MusicSymbol {

    public RestSymbol(int startTime, int endTime) {
        super(startTime, endTime);
    }
}
