package com.cybetra.vipsing.widget.midi.sheetview;

/**
 * One note block of the scoring view. The singing screen fills width, noteCount (units of a
 * sixteenth), level (row, counted down from the top), gap (space before the block after a rest),
 * offset (extra travel up to a tempo mark) and time (when that tempo mark falls, in ms); the view
 * adds startX and endX when it lays the block out.
 */
public class ScoreBarrage {
    public int width;
    public int noteCount;
    public int level;
    public int gap;
    public int offset;
    public long time;
    public int startX;
    public int endX;
}
