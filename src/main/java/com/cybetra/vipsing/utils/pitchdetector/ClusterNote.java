package com.cybetra.vipsing.utils.pitchdetector;

/**
 * Turns pitches in Hz into MIDI note numbers against a reference A (usually 440 Hz) and steadies
 * them: a reading exactly an octave from the last note (the detector's usual slip) keeps the last
 * note, while a real change of note is taken at once.
 */
public class ClusterNote {

    public final double reference;
    private int last = -1;

    public ClusterNote(double reference) {
        this.reference = reference;
    }

    /** The nearest MIDI number (A4 = 69) of a pitch, or -1 for no pitch. */
    public int toNote(double hz) {
        if (hz <= 0) {
            return -1;
        }
        return (int) Math.round(69 + 12 * Math.log(hz / reference) / Math.log(2));
    }

    /** The steadied note of this reading, or -1 for none. */
    public synchronized int getNote(double hz) {
        int note = toNote(hz);
        if (note >= 0 && last >= 0 && Math.abs(note - last) == 12) {
            return last;
        }
        last = note;
        return note;
    }

    public synchronized void clear() {
        last = -1;
    }

    /**
     * True when the sung note matches the expected one within a semitone, in any octave:
     * children sing the melody an octave away from the notation.
     */
    public static boolean matches(int sung, int expected) {
        if (sung < 0 || expected < 0) {
            return false;
        }
        int distance = Math.floorMod(sung - expected, 12);
        return distance <= 1 || distance >= 11;
    }
}
