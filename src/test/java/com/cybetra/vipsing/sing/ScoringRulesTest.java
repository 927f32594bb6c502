package com.cybetra.vipsing.sing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.modle.PracticeMusicResource;
import com.cybetra.vipsing.ui.task.MusicScoringActivity;
import com.cybetra.vipsing.widget.midi.sheetview.ScoreBarrage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import java.util.List;

import app.presenter.MusicScoringPresenter;
import backend.BackendServer;

/** How the singing screen scores the microphone's notes: hits per note, combo, rating buckets, gold bar and stages. */
@RunWith(RobolectricTestRunner.class)
public class ScoringRulesTest {

    private MusicScoringActivity screen;
    private MusicScoringPresenter tuner;

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        File midi = new File(RuntimeEnvironment.getApplication().getCacheDir(), "twinkle.mid");
        try (InputStream in = new URL(server.baseUrl() + "files/sing/twinkle.mid").openStream()) {
            Files.copy(in, midi.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        PracticeMusicResource song = new PracticeMusicResource();
        song.practiceResourceResult = song.new PracticeResourceResult();
        song.practiceResourceResult.accompanyMusicUrl = server.baseUrl() + "files/mv/accompany.wav";
        screen = Robolectric.buildActivity(MusicScoringActivity.class, new Intent(RuntimeEnvironment.getApplication(), MusicScoringActivity.class)
                .putExtra("musicresource", song).putExtra("mididownpath", midi.getPath())).setup().get();
        tuner = (MusicScoringPresenter) screen.mPresenter;
        tuner.stopRecord(false); // the test hands the tuner its notes; the song is taken as one of 12 notes
        screen.maxPitch = 69;
        screen.minPitch = 60;
        screen.currentNote = new ScoreBarrage();
        screen.currentNote.level = 6; // the row of G4 (MIDI 67) in this range
        screen.noteCount = 12;
        screen.totalScore = 1200;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** One note: readings sung on it (G4) and off it (D#4), then the note ends; its score. */
    private int note(int on, int off) {
        for (int i = 0; i < on; i++) tuner.onNoteDetected(67);
        for (int i = 0; i < off; i++) tuner.onNoteDetected(63);
        screen.onNoteScored(1, 67);
        return screen.scoreDetailsList.get(screen.scoreDetailsList.size() - 1).noteScore;
    }

    @Test
    public void aToneOnTheNoteIsAHitOffTheNoteOrSilenceAMiss() {
        assertEquals(100, note(4, 0));
        assertEquals(0, note(0, 4));
        assertEquals(75, note(3, 1));
        tuner.onNoteDetected(55); // an octave below: children sing the tune an octave away
        tuner.onNoteDetected(-1); // silence
        assertEquals(50, note(0, 0));
    }

    @Test
    public void comboBucketsGoldAndStagesFollowTheNoteScores() {
        for (int i = 0; i < 4; i++) note(10, 0);
        assertEquals(1, screen.bestCount);
        assertEquals(4, screen.comboLevel);
        assertEquals(16, screen.iv_music_scoringview.correctNum); // 400 * 40 / (0.8 * 1200)
        for (int i = 0; i < 4; i++) note(8, 2);
        assertEquals(1, screen.betterCount);
        assertEquals(8, screen.comboLevel);
        assertEquals(List.of(2, 3, 4, 5, 6), screen.earnedStages);

        for (int i = 0; i < 4; i++) note(7, 3); // 70 is good, but not above 70: no combo
        assertEquals(1, screen.goodCount);
        assertEquals(8, screen.comboLevel);
        note(0, 1); // the fifth weak note takes the combo down
        assertEquals(7, screen.comboLevel);
        note(1, 0);
        note(1, 0);
        assertEquals(9, screen.comboLevel);
        assertTrue(screen.earnedStages.contains(7)); // 9 >= 0.7 * 12 notes
    }
}
