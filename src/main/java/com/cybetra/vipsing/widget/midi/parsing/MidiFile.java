/*
 * Parses a Standard MIDI File held in memory as soon as it is constructed, so a bad file throws
 * MidiFileException with the byte offset where reading failed. One shared cursor, pos, moves
 * forward through the header and then through each track chunk; every read helper advances it, so
 * the reads must happen in file order. readTrack pairs note-ons with note-offs into MidiNotes and
 * gathers tempo marks and the first time signature from every track. parse then sorts the tempo
 * marks and converts each one to milliseconds. pulsesToMillis uses those marks to turn any pulse
 * into song time.
 */
package com.cybetra.vipsing.widget.midi.parsing;

import com.cybetra.vipsing.widget.midi.utils.TimeSignature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Standard MIDI File (format 0 or 1) read from its bytes: the notes of each track that has any,
 * the first time signature, the tempo marks and the song's length in milliseconds.
 */
public class MidiFile {

    /** One note: start and length in pulses, MIDI number (60 = middle C), channel. */
    public static class MidiNote {
        public int startTime;
        public int duration;
        public int number;
        public int channel;

        public MidiNote(int startTime, int number, int channel) {
            this.startTime = startTime;
            this.number = number;
            this.channel = channel;
        }

        public int getEndTime() {
            return startTime + duration;
        }
    }

    /** The notes of one track, by start time. */
    public static class MidiTrack {
        public final int number;
        public final ArrayList<MidiNote> notes = new ArrayList<>();
        public String name;

        public MidiTrack(int number) {
            this.number = number;
        }
    }

    public final String fileName;
    public int format;
    /** Pulses per quarter note. */
    public int division;
    public TimeSignature timeSignature;
    /** Tempo marks by position; the first one stands at pulse 0. */
    public ArrayList<MidiEvent> events = new ArrayList<>();
    /** The same tempo marks, under the song-library screen's name. */
    public ArrayList<MidiEvent> timeMarks = events;
    /** Tracks that hold notes, in file order. */
    public ArrayList<MidiTrack> tracks = new ArrayList<>();
    /** Pulse where the last note ends, and that moment in milliseconds. */
    public int totalPulses;
    public long totalTime;

    private final byte[] data;
    private int pos;

    public MidiFile(byte[] data, String fileName) {
        this.data = data;
        this.fileName = fileName;
        parse();
    }

    private void parse() {
        if (!"MThd".equals(readId())) {
            throw new MidiFileException("not a MIDI file: no MThd", 0);
        }
        // The header's declared length is kept so that any header bytes past the three shorts are
        // skipped when pos jumps to headerEnd.
        int headerLength = readInt();
        int headerEnd = pos + headerLength;
        format = readShort();
        int trackCount = readShort();
        division = readShort();
        // A set high bit means SMPTE frame timing, and a zero division would later divide by zero
        // in the millisecond conversions.
        if ((division & 0x8000) != 0 || division == 0) {
            throw new MidiFileException("SMPTE time division is not supported", pos - 2);
        }
        pos = headerEnd;
        int[] meter = null;
        List<int[]> tempos = new ArrayList<>(); // {pulse, tempo}
        // Reading stops at the declared track count or at the end of the data, whichever comes
        // first, so a file with fewer chunks than declared ends quietly.
        for (int t = 0; t < trackCount && pos < data.length; t++) {
            String id = readId();
            int length = readInt();
            int end = pos + length;
            if (end > data.length) {
                throw new MidiFileException("track " + t + " runs past the end", pos);
            }
            // Chunks with any other id are skipped whole, though they still use up one track index
            // t.
            if (!"MTrk".equals(id)) {
                pos = end;
                continue;
            }
            MidiTrack track = new MidiTrack(t);
            int[] foundMeter = readTrack(track, end, tempos);
            // A track that has no time signature returns null, so the first track that does have
            // one sets the meter.
            if (meter == null) {
                meter = foundMeter;
            }
            pos = end;
            // Only tracks with notes are kept, so a track's list index can differ from its number,
            // which stays the chunk index t.
            if (!track.notes.isEmpty()) {
                Collections.sort(track.notes, (a, b) -> a.startTime != b.startTime ? a.startTime - b.startTime : a.number - b.number);
                tracks.add(track);
            }
        }
        // Collections.sort is stable, so marks at the same pulse keep the order of their tracks.
        Collections.sort(tempos, (a, b) -> a[0] - b[0]);
        // With no mark at pulse 0, the song starts at 500000 microseconds per quarter note.
        if (tempos.isEmpty() || tempos.get(0)[0] != 0) {
            tempos.add(0, new int[]{0, 500000});
        }
        // Each mark's time adds up the spans before it at their own tempos.
        long micros = 0;
        int lastPulse = 0;
        int lastTempo = tempos.get(0)[1];
        for (int[] mark : tempos) {
            // Each span is timed at the tempo in force before the mark, and the long cast keeps
            // the product from overflowing an int. For example, at division 480 and tempo 500000,
            // a mark at pulse 960 gives 960*500000/480 = 1000000 µs, so its tick is 1000 ms.
            micros += (long) (mark[0] - lastPulse) * lastTempo / division;
            lastPulse = mark[0];
            lastTempo = mark[1];
            events.add(new MidiEvent(mark[0], micros / 1000, mark[1]));
        }
        for (MidiTrack track : tracks) {
            for (MidiNote note : track.notes) {
                totalPulses = Math.max(totalPulses, note.getEndTime());
            }
        }
        totalTime = pulsesToMillis(totalPulses);
        // Defaults to 4/4 when no track has a time signature, and takes the tempo of the mark at
        // pulse 0.
        timeSignature = new TimeSignature(meter != null ? meter[0] : 4, meter != null ? meter[1] : 4, division, events.get(0).tempo);
    }

    /** Milliseconds from the song's start to the pulse, through the tempo marks. */
    public long pulsesToMillis(int pulse) {
        MidiEvent mark = events.get(0);
        // The events are sorted, so this finds the last mark at or before the pulse; a negative
        // pulse falls back to the first mark.
        for (MidiEvent e : events) {
            if (e.startTime <= pulse) {
                mark = e;
            }
        }
        // With marks at 0 (tick 0) and 960 (tick 1000, tempo 250000) at division 480, pulse 1440
        // gives 1000 + 480*250000/480/1000 = 1250 ms.
        return mark.tick + (long) (pulse - mark.startTime) * mark.tempo / division / 1000;
    }

    /** Reads one track's events; returns its first time signature {numerator, denominator}, if any. */
    private int[] readTrack(MidiTrack track, int end, List<int[]> tempos) {
        int pulse = 0;
        int status = 0;
        int[] meter = null;
        // Holds the note still sounding for each channel and note number, so an off event can find
        // its on.
        MidiNote[][] open = new MidiNote[16][128];
        while (pos < end) {
            pulse += readVarLen();
            // The byte is only peeked at here: a data byte below 0x80 reuses the previous status
            // (running status) and is read as the first data byte.
            int b = data[pos] & 0xFF;
            if (b >= 0x80) {
                status = b;
                pos++;
            } else if (status < 0x80) {
                throw new MidiFileException("data byte without a running status", pos);
            }
            int type = status & 0xF0;
            int channel = status & 0x0F;
            if (status == 0xFF) {
                int metaType = readByte();
                int length = readVarLen();
                int metaStart = pos;
                if (metaType == 0x51 && length >= 3) {
                    // The tempo is three big-endian bytes of microseconds per quarter note.
                    tempos.add(new int[]{pulse, ((data[pos] & 0xFF) << 16) | ((data[pos + 1] & 0xFF) << 8) | (data[pos + 2] & 0xFF)});
                } else if (metaType == 0x58 && length >= 2 && meter == null) {
                    // The denominator is stored as a power of two, so a stored 2 gives 4.
                    meter = new int[]{data[pos] & 0xFF, 1 << (data[pos + 1] & 0xFF)};
                } else if (metaType == 0x03) {
                    track.name = new String(data, pos, length);
                } else if (metaType == 0x2F) {
                    // End of track stops the loop even if chunk bytes remain; parse moves pos to
                    // the chunk end afterwards.
                    pos = metaStart + length;
                    break;
                }
                pos = metaStart + length;
                // Clearing the status after a meta event makes a following bare data byte throw.
                status = 0;
            } else if (status == 0xF0 || status == 0xF7) {
                pos += readVarLen();
                status = 0;
            } else if (type == 0x90 || type == 0x80) {
                int number = readByte();
                int velocity = readByte();
                // Any on or off for a pitch that is already sounding ends that note at this pulse,
                // so a repeated note-on cuts the earlier note short.
                MidiNote playing = open[channel][number];
                if (playing != null) {
                    playing.duration = pulse - playing.startTime;
                    open[channel][number] = null;
                }
                // A note-on with velocity 0 counts as a note-off and opens nothing.
                if (type == 0x90 && velocity > 0) {
                    MidiNote note = new MidiNote(pulse, number, channel);
                    track.notes.add(note);
                    open[channel][number] = note;
                }
            } else if (type == 0xC0 || type == 0xD0) {
                // Program change and channel pressure carry one data byte; every other channel
                // message carries two.
                pos += 1;
            } else {
                pos += 2;
            }
        }
        // Notes still sounding at the end of the track end there.
        for (MidiNote[] channel : open) {
            for (MidiNote note : channel) {
                if (note != null) {
                    note.duration = pulse - note.startTime;
                }
            }
        }
        return meter;
    }

    private String readId() {
        check(4);
        String id = new String(data, pos, 4);
        pos += 4;
        return id;
    }

    private int readByte() {
        check(1);
        return data[pos++] & 0xFF;
    }

    private int readShort() {
        return (readByte() << 8) | readByte();
    }

    private int readInt() {
        return (readShort() << 16) | readShort();
    }

    /**
     * Seven bits per byte, with the high bit meaning that more bytes follow; for example 0x81 0x00
     * gives 128.
     */
    private int readVarLen() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int b = readByte();
            value = (value << 7) | (b & 0x7F);
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new MidiFileException("variable-length number longer than 4 bytes", pos);
    }

    private void check(int n) {
        if (pos + n > data.length) {
            throw new MidiFileException("unexpected end of file", pos);
        }
    }

    @Override
    public String toString() {
        return "MidiFile " + fileName + " tracks=" + tracks.size() + " " + timeSignature + " totalTime=" + totalTime + "ms";
    }
}
