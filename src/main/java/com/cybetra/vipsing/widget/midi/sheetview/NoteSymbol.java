package com.cybetra.vipsing.widget.midi.sheetview;

/**
 * Notes that start together (a chord, most often one note), lowest first; the symbol lasts until
 * its longest note ends.
 */
public class NoteSymbol extends MusicSymbol {

    /** One note of the chord: its MIDI number and length in pulses. */
    public static class NoteData {
        public int number;
        public int duration;

        public NoteData(int number, int duration) {
            this.number = number;
            this.duration = duration;
        }
    }

    public NoteData[] notes;

    public NoteSymbol(int startTime, int endTime, NoteData[] notes) {
        super(startTime, endTime);
        this.notes = notes;
    }
}
