/*
 * Unchecked error for MIDI parsing whose message appends the byte offset where parsing failed.
 */
package com.cybetra.vipsing.widget.midi.parsing;

/**
 * Exception thrown while parsing a MIDI file.
 */
public class MidiFileException extends RuntimeException {

    public MidiFileException(String message, int offset) {
        super(message + " at offset " + offset);
    }
}
