package com.cybetra.vipsing.widget.midi.parsing;

import java.io.Serializable;

/**
 * A tempo mark of a MIDI file: where it stands (startTime, in pulses) and the time it falls on
 * (tick, in milliseconds from the song's start), with the new tempo in microseconds per quarter.
 */
public class MidiEvent implements Serializable {
    public int startTime;
    public long tick;
    public int tempo;

    public MidiEvent(int startTime, long tick, int tempo) {
        this.startTime = startTime;
        this.tick = tick;
        this.tempo = tempo;
    }
}
