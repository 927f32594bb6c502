package com.cybetra.vipsing.widget.midi.sheetview;

/**
 * One symbol of the sheet, in time order: a chord of notes or a rest. Times are in pulses.
 */
public abstract class MusicSymbol {
    public int startTime;
    public int endTime;

    public MusicSymbol(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }
}
