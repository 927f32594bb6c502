/*
 * Shows the song as one treble staff. load groups the notes of the kept tracks by start pulse into
 * chords, lowest note first, and inserts a rest wherever a chord starts after every earlier note
 * has ended. ScorePlayer reads these symbols through getMusicSymbols and moves the highlight with
 * setCurrentTime. Measuring sizes the view to the last symbol's end at a fixed width per quarter
 * note. Drawing places each note head by its diatonic step above the staff's bottom line.
 */
package com.cybetra.vipsing.widget.midi.sheetview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.cybetra.vipsing.widget.midi.parsing.MidiFile;
import com.cybetra.vipsing.widget.midi.utils.MidiOptions;
import com.cybetra.vipsing.widget.midi.utils.TimeSignature;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The song as a single treble staff: the notes of the chosen tracks, grouped into chords, with
 * rests in the gaps, laid out left to right by time. The note being played is drawn in colour.
 */
public class SheetMusicView extends View {

    /** Told by the score player as each chord of the song ends. */
    public interface PlayListener {
        /**
         * @param noteGroupCount notes in the chord that just ended
         * @param midi           its lowest note's MIDI number
         */
        void onNoteScored(int noteGroupCount, int midi);
    }

    /** Diatonic step of each pitch class above C (black keys share the step below). */
    private static final int[] STEP = {0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6};

    private final ArrayList<MusicSymbol> symbols = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint notePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private TimeSignature timeSignature;
    private ScorePlayer player;
    private PlayListener playListener;
    /**
     * -1 means nothing is playing; onDraw's check is never true for it, because symbol start times
     * are not negative.
     */
    private int currentTime = -1;

    public SheetMusicView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.DKGRAY);
        linePaint.setStrokeWidth(density);
    }

    /** Builds the symbols from the tracks the options keep. */
    public void load(MidiFile midiFile, MidiOptions options) {
        symbols.clear();
        // A time signature given in the options overrides the file's own.
        timeSignature = options != null && options.time != null ? options.time : midiFile.timeSignature;
        TreeMap<Integer, List<MidiFile.MidiNote>> chords = new TreeMap<>();
        for (int t = 0; t < midiFile.tracks.size(); t++) {
            // options.tracks is indexed by the file's kept note tracks, and tracks past the end of
            // the array are always shown.
            if (options != null && t < options.tracks.length && !options.tracks[t]) {
                continue;
            }
            for (MidiFile.MidiNote note : midiFile.tracks.get(t).notes) {
                // Notes from different tracks that start on the same pulse merge into one chord.
                chords.computeIfAbsent(note.startTime, k -> new ArrayList<>()).add(note);
            }
        }
        // lastEnd is the furthest end reached so far. With a chord from 0 to 480 and the next
        // starting at 960, a rest from 480 to 960 goes in between.
        int lastEnd = 0;
        for (List<MidiFile.MidiNote> chord : chords.values()) {
            // Lowest first, so notes[0] is the chord's lowest note, which ScorePlayer passes on.
            chord.sort((a, b) -> a.number - b.number);
            int start = chord.get(0).startTime;
            int end = start;
            NoteSymbol.NoteData[] notes = new NoteSymbol.NoteData[chord.size()];
            for (int i = 0; i < notes.length; i++) {
                notes[i] = new NoteSymbol.NoteData(chord.get(i).number, chord.get(i).duration);
                end = Math.max(end, chord.get(i).getEndTime());
            }
            if (start > lastEnd) {
                symbols.add(new RestSymbol(lastEnd, start));
            }
            symbols.add(new NoteSymbol(start, end, notes));
            // The max keeps lastEnd from shrinking when a short chord follows a long one, so no
            // rest appears while the long chord still sounds.
            lastEnd = Math.max(lastEnd, end);
        }
    }

    public ArrayList<MusicSymbol> getMusicSymbols() {
        return symbols;
    }

    public TimeSignature getTimeSignature() {
        return timeSignature;
    }

    public void setPlayer(ScorePlayer player) {
        this.player = player;
    }

    public ScorePlayer getPlayer() {
        return player;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public PlayListener getPlayListener() {
        return playListener;
    }

    /** Marks the symbol playing at this pulse (-1 for none). */
    public void setCurrentTime(int pulse) {
        currentTime = pulse;
        invalidate();
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    private float pixelsPerPulse() {
        // Gives 24 dp per quarter note; at 480 pulses per quarter that is 0.05 dp per pulse. It
        // returns 0 before load, which collapses the layout to the margins.
        return timeSignature == null ? 0 : 24 * density / timeSignature.getQuarter();
    }

    private float left() {
        return 48 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int end = symbols.isEmpty() ? 0 : symbols.get(symbols.size() - 1).getEndTime();
        // The width is the left margin for the clef, plus the song's span, plus 16 dp of padding
        // on the right.
        int width = (int) (left() + end * pixelsPerPulse() + 16 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (96 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 6 * density;
        // Puts the bottom line two gaps below the centre, so the five lines sit centred
        // vertically.
        float bottomLine = getHeight() / 2f + 2 * gap;
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(0, bottomLine - i * gap, getWidth(), bottomLine - i * gap, linePaint);
        }
        if (ClefSymbol.paint != null) {
            canvas.drawText(ClefSymbol.TREBLE, 4 * density, bottomLine, ClefSymbol.paint);
        }
        float scale = pixelsPerPulse();
        for (MusicSymbol symbol : symbols) {
            float x = left() + symbol.getStartTime() * scale;
            // A symbol is lit while the current pulse lies in [start, end).
            boolean current = currentTime >= symbol.getStartTime() && currentTime < symbol.getEndTime();
            notePaint.setColor(current ? Color.parseColor("#FF5722") : Color.BLACK);
            if (symbol instanceof RestSymbol) {
                canvas.drawRect(x, bottomLine - 2.5f * gap, x + gap, bottomLine - 2 * gap, notePaint);
                continue;
            }
            for (NoteSymbol.NoteData note : ((NoteSymbol) symbol).notes) {
                // Steps above E4, the bottom line of the treble staff, each half a line apart.
                int step = (note.number / 12 - 5) * 7 + STEP[note.number % 12] - 2;
                float y = bottomLine - step * gap / 2;
                oval.set(x, y - gap / 2, x + gap * 1.4f, y + gap / 2);
                canvas.drawOval(oval, notePaint);
                // The sharp is drawn only after AccidSymbol.loadImages has created its paint.
                if (AccidSymbol.paint != null && AccidSymbol.isSharp(note.number)) {
                    canvas.drawText("#", x - gap * 1.2f, y + gap / 2, AccidSymbol.paint);
                }
            }
        }
    }
}
