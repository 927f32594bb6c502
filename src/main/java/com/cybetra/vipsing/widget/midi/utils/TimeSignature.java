package com.cybetra.vipsing.widget.midi.utils;

import java.io.Serializable;

/**
 * A song's meter and speed: numerator/denominator (e.g. 3/4), pulses per quarter note (the MIDI
 * file's division) and tempo in microseconds per quarter note.
 */
public class TimeSignature implements Serializable {
    private final int numerator;
    private final int denominator;
    private final int quarter;
    private final int tempo;

    public TimeSignature(int numerator, int denominator, int quarter, int tempo) {
        if (numerator <= 0 || denominator <= 0 || quarter <= 0 || tempo <= 0) {
            throw new IllegalArgumentException("time signature " + numerator + "/" + denominator + " quarter " + quarter + " tempo " + tempo);
        }
        this.numerator = numerator;
        this.denominator = denominator;
        this.quarter = quarter;
        this.tempo = tempo;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    public int getQuarter() {
        return quarter;
    }

    public int getTempo() {
        return tempo;
    }

    /** Pulses in one measure, e.g. 3/4 at 480 per quarter gives 1440. */
    public int getMeasure() {
        return numerator * quarter * 4 / denominator;
    }

    /** Milliseconds that the given pulses last at this tempo. */
    public long toMillis(long pulses) {
        return pulses * tempo / quarter / 1000;
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator + " quarter=" + quarter + " tempo=" + tempo;
    }
}
