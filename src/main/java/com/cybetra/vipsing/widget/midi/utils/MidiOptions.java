package com.cybetra.vipsing.widget.midi.utils;

import com.cybetra.vipsing.widget.midi.parsing.MidiFile;

/**
 * How a MIDI file is shown and played: which of its note tracks are used, the time signature and
 * tempo, and the display choices of the sheet.
 */
public class MidiOptions {
    /** One entry per note track of the file; all are used at first. */
    public boolean[] tracks;
    public TimeSignature time;
    public boolean scrollVert;
    public boolean largeNoteSize;
    public boolean twoStaffs;
    public boolean showLyrics;

    public MidiOptions(MidiFile midiFile) {
        tracks = new boolean[midiFile.tracks.size()];
        for (int i = 0; i < tracks.length; i++) {
            tracks[i] = true;
        }
        time = midiFile.timeSignature;
        scrollVert = true;
        largeNoteSize = false;
        twoStaffs = tracks.length > 1;
        showLyrics = false;
    }
}
