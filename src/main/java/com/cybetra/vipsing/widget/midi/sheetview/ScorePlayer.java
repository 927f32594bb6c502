package com.cybetra.vipsing.widget.midi.sheetview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cybetra.vipsing.widget.midi.parsing.MidiFile;
import com.cybetra.vipsing.widget.midi.utils.MidiOptions;
import com.cybetra.vipsing.widget.midi.utils.TimeSignature;

import java.util.ArrayList;

/**
 * Plays the sheet silently in time: after startDelay ms it follows the symbols at the options'
 * tempo, marks the one playing on the sheet, and tells the sheet's PlayListener as each chord
 * ends (onNoteScored), so the singing heard over that chord can be scored.
 */
public class ScorePlayer {
    public final Context context;
    /** Milliseconds between play() and the song's first pulse. */
    public int startDelay;
    public boolean playing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private SheetMusicView sheetView;
    private TimeSignature time;

    public ScorePlayer(Context context) {
        this.context = context;
    }

    public void init(MidiFile midiFile, MidiOptions options, SheetMusicView sheetView) {
        this.sheetView = sheetView;
        this.time = options != null && options.time != null ? options.time : midiFile.timeSignature;
    }

    public void load(MidiFile midiFile, MidiOptions options, SheetMusicView sheetView) {
        init(midiFile, options, sheetView);
    }

    public void play() {
        stop();
        if (sheetView == null || time == null) {
            return;
        }
        playing = true;
        for (MusicSymbol symbol : sheetView.getMusicSymbols()) {
            schedule(time.toMillis(symbol.getStartTime()), () -> sheetView.setCurrentTime(symbol.getStartTime()));
            if (symbol instanceof NoteSymbol) {
                NoteSymbol chord = (NoteSymbol) symbol;
                schedule(time.toMillis(chord.getEndTime()), () -> {
                    SheetMusicView.PlayListener listener = sheetView.getPlayListener();
                    if (listener != null) {
                        listener.onNoteScored(chord.notes.length, chord.notes[0].number);
                    }
                });
            }
        }
        schedule(time.toMillis(sheetView.getMusicSymbols().isEmpty() ? 0
                : sheetView.getMusicSymbols().get(sheetView.getMusicSymbols().size() - 1).getEndTime()), () -> {
            playing = false;
            sheetView.setCurrentTime(-1);
        });
    }

    private void schedule(long songMillis, Runnable task) {
        Runnable once = new Runnable() {
            @Override
            public void run() {
                pending.remove(this);
                task.run();
            }
        };
        pending.add(once);
        handler.postDelayed(once, startDelay + songMillis);
    }

    public void stop() {
        for (Runnable task : pending) {
            handler.removeCallbacks(task);
        }
        pending.clear();
        playing = false;
    }

    /** Stops and shows the sheet from its start. */
    public void reset() {
        stop();
        if (sheetView != null) {
            sheetView.setCurrentTime(-1);
        }
    }
}
