package com.cybetra.vipsing.utils.pitchdetector;

import java.util.ArrayDeque;

/**
 * Turns pitches in Hz into MIDI note numbers against a reference A (usually 440 Hz) and steadies
 * them: a note counts once it holds for most of the last few readings, so single glitches and
 * octave jumps of the detector are dropped.
 */
public class ClusterNote {
    public static final int WINDOW = 3;

    public final double reference;
    private final ArrayDeque<Integer> recent = new ArrayDeque<>();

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

    /** The steadied note after this reading, or -1 while nothing holds. */
    public synchronized int getNote(double hz) {
        recent.addLast(toNote(hz));
        if (recent.size() > WINDOW) {
            recent.removeFirst();
        }
        int best = -1;
        int bestCount = 0;
        for (int note : recent) {
            int count = 0;
            for (int other : recent) {
                if (other == note) {
                    count++;
                }
            }
            if (count > bestCount) {
                best = note;
                bestCount = count;
            }
        }
        // A reading that is new and not yet held stands for itself.
        return bestCount * 2 > recent.size() ? best : recent.peekLast();
    }

    public synchronized void clear() {
        recent.clear();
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
