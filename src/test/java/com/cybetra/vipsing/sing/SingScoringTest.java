package com.cybetra.vipsing.sing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.karaoke.KaraoKeGradesActivity;
import com.cybetra.vipsing.ui.karaoke.KaraoKeMasterActivity;
import com.cybetra.vipsing.ui.karaoke.KaraoKeRankActivity;
import com.cybetra.vipsing.ui.karaoke.KaraoKeSingActivity;
import com.cybetra.vipsing.ui.task.DancerLoadingActivity;
import com.cybetra.vipsing.ui.task.MusicScoringActivity;
import com.cybetra.vipsing.ui.task.SingDanceGradesActivity;
import com.cybetra.vipsing.ui.task.SingDanceMasterActivity;
import com.cybetra.vipsing.ui.task.SingDanceRankActivity;
import com.cybetra.vipsing.widget.midi.sheetview.ScoreBarrage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import java.util.function.IntUnaryOperator;

import app.common.core.prefs.PreferenceStore;
import app.media.AudioPlayer;
import app.media.ClickUtils;
import app.presenter.MusicScoringPresenter;
import backend.BackendServer;

/** Singing the sing level of lesson L101 (seed: "一闪一闪亮晶晶", 7 notes) from the sing-and-dance menu to its result. */
@RunWith(RobolectricTestRunner.class)
public class SingScoringTest {

    private BackendServer server;
    /** The MIDI number of the note marked on the singing screen now (-1: none): what the microphone "sings" to. */
    private static volatile IntSupplier due = () -> -1;
    /** Whether the singing screen's run records now, and the app-clock time its microphone waits for. */
    private static volatile BooleanSupplier recording = () -> false;
    private static volatile long wanted;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        // The accompaniment sets how long a run lasts; the song's MIDI takes about 4 s.
        DataSource accompaniment = DataSource.toDataSource(RuntimeEnvironment.getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/accompany.wav");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(source.equals(accompaniment) ? 5000 : 500, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        PreferenceStore.getInstance().editor.putString("token", "t").putString("loginid", "1001").commit();
        // Frames come as the clock moves, rather than moving it (the sheet's scrolling would run the song at once).
        ShadowChoreographer.setPaused(true);
        ClickUtils.lastClickTime = 0; // a fresh app: no earlier tap, no player left from an earlier test
        AudioPlayer.Holder.INSTANCE.release();
    }

    @After
    public void tearDown() {
        due = () -> -1;
        recording = () -> false;
        ShadowAudioRecord.clearSource();
        server.stop();
    }

    /** Each run's microphone sings with the given voice (see microphone). */
    private static void sing(IntUnaryOperator voice) {
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> microphones = Collections.synchronizedMap(new IdentityHashMap<>());
        ShadowAudioRecord.setSourceProvider(record -> microphones.computeIfAbsent(record, r -> microphone(voice)));
    }

    /**
     * One run's microphone (44.1 kHz): from its first read on, a read returns once its samples'
     * time has passed on the app's clock, holding the note the function gives for the note marked
     * then (-1: silence).
     */
    private static ShadowAudioRecord.AudioRecordSource microphone(IntUnaryOperator voice) {
        double[] phase = {0};
        long[] heard = {-1};
        return new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                if (heard[0] < 0) {
                    heard[0] = SystemClock.uptimeMillis();
                }
                long until = heard[0] + size * 1000L / 44100;
                wanted = until;
                for (int waited = 0; SystemClock.uptimeMillis() < until; waited++) {
                    try {
                        if (waited == 20) {
                            return 0;
                        }
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return 0;
                    }
                }
                heard[0] = until;
                int expected = due.getAsInt();
                int sung = expected < 0 ? -1 : voice.applyAsInt(expected);
                double hz = 440 * Math.pow(2, (sung - 69) / 12.0);
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = sung < 0 ? 0 : (short) (8000 * Math.sin(phase[0]));
                    phase[0] += 2 * Math.PI * hz / 44100;
                }
                return size;
            }
        };
    }

    private static int expected(ScoreBarrage note, int maxPitch, int minPitch) {
        return note == null ? -1 : MusicScoringPresenter.expectedNumber(note, maxPitch, minPitch);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The next screen after a run, in 10 ms steps; while the run records, the clock moves on only
     * to the time the microphone waits for, so no note changes between a reading and its scoring,
     * however busy the machine.
     */
    private static Intent nextStartedAfterRun(Activity activity) {
        return AppTestSupport.nextStartedAfterRun(activity, Duration.ofMillis(10),
                () -> !recording.getAsBoolean() || SystemClock.uptimeMillis() < wanted);
    }

    private MusicScoringActivity scoring;

    /** From the menu's sing level to the result screen; returns the score the backend was sent. */
    private Map<String, String> singTheLevel(SingDanceRankActivity[] result) {
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        SingDanceMasterActivity.startWithLesson(lesson, "C101", "L101", null, false, 1, 0, "第1课");
        SingDanceMasterActivity menu = open(SingDanceMasterActivity.class, AppTestSupport.nextStarted(lesson));
        RecyclerView levels = menu.rv_sdm_menu;
        AppTestSupport.waitFor(() -> levels.getAdapter() != null && levels.getAdapter().getItemCount() == 3 && levels.getChildCount() > 0);
        levels.getChildAt(0).findViewById(R.id.tv_sdr_go).performClick();

        SingDanceGradesActivity grades = open(SingDanceGradesActivity.class, AppTestSupport.nextStarted(menu));
        AppTestSupport.waitFor(() -> grades.iv_sdm_see.isEnabled());
        ClickUtils.lastClickTime = 0; // the child taps again later than the double-tap guard's half second
        grades.iv_sdm_see.performClick();

        scoring = open(MusicScoringActivity.class, AppTestSupport.nextStarted(grades));
        due = () -> expected(scoring.currentNote, scoring.maxPitch, scoring.minPitch);
        recording = () -> ((MusicScoringPresenter) scoring.mPresenter).state == 2;
        SingDanceRankActivity rank = open(SingDanceRankActivity.class, nextStartedAfterRun(scoring));
        AppTestSupport.waitFor(() -> !server.records("student/practice/record").isEmpty());
        result[0] = rank;
        return server.records("student/practice/singScore").get(0);
    }

    @Test
    public void singingTheMarkedNotesScoresAndKeepsTheRecording() {
        sing(expected -> expected);
        SingDanceRankActivity[] rank = new SingDanceRankActivity[1];
        Map<String, String> score = singTheLevel(rank);

        assertEquals("MB1", score.get("musicbookId"));
        assertEquals("700", score.get("singTotalScore"));
        assertTrue(score.toString(), Integer.parseInt(score.get("intonationScore")) >= 50);
        assertEquals(View.VISIBLE, rank[0].iv_singdance_challengesuccess.getVisibility());
        String record = server.records("student/practice/record").get(0).get("body");
        String url = record.replaceAll(".*\"url\":\"([^\"]*)\".*", "$1");
        assertTrue(record, url.startsWith("https://oss.storage.example/audio/"));
        assertTrue(server.getObject("vsing-oss", url.substring("https://oss.storage.example/".length())).length > 44);
    }

    @Test
    public void singingOtherNotesScoresNoIntonation() {
        // D#4 all along: 3 to 6 semitones from every note of the song (C4, G4, A4), in any octave.
        sing(expected -> 63);
        SingDanceRankActivity[] rank = new SingDanceRankActivity[1];
        Map<String, String> score = singTheLevel(rank);
        assertEquals("0", score.get("intonationScore"));

        // "Again": the singing screen starts the song over and ends on a new result; "next": the lesson's dance level.
        ClickUtils.lastClickTime = 0;
        rank[0].tv_sdr_go.performClick();
        assertTrue(rank[0].isFinishing());
        SingDanceRankActivity again = open(SingDanceRankActivity.class, nextStartedAfterRun(scoring));
        AppTestSupport.waitFor(() -> server.records("student/practice/singScore").size() == 2);
        ClickUtils.lastClickTime = 0;
        again.tv_sdr_next.performClick();
        Intent next = AppTestSupport.nextStarted(again);
        assertEquals(DancerLoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P2", next.getStringExtra("practiceId"));
    }

    @Test
    public void singingAgainSendsOnlyTheNewRunsNotes() {
        sing(expected -> expected);
        SingDanceRankActivity[] rank = new SingDanceRankActivity[1];
        singTheLevel(rank);
        ClickUtils.lastClickTime = 0;
        rank[0].tv_sdr_go.performClick();
        open(SingDanceRankActivity.class, nextStartedAfterRun(scoring));
        AppTestSupport.waitFor(() -> server.records("student/practice/record").size() == 2);
        String first = server.records("student/practice/record").get(0).get("body");
        String again = server.records("student/practice/record").get(1).get("body");
        assertEquals(4, count(first, "\"keyName\""));
        assertEquals(4, count(again, "\"keyName\""));
        assertEquals(count(first, "\"noteNo\":"), count(again, "\"noteNo\":"));
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void karaokeSongFromItsMenuToItsRank() {
        sing(expected -> expected);
        Activity songBook = Robolectric.buildActivity(Activity.class).setup().get();
        KaraoKeMasterActivity.start(songBook, "MB1", 2);
        KaraoKeMasterActivity menu = open(KaraoKeMasterActivity.class, AppTestSupport.nextStarted(songBook));
        AppTestSupport.waitFor(() -> menu.resource != null);
        AppTestSupport.waitFor(() -> menu.rv_sdm_menu.getAdapter().getItemCount() == 3 && menu.rv_sdm_menu.getChildCount() > 0);
        menu.rv_sdm_menu.getChildAt(0).findViewById(R.id.tv_sdr_go).performClick();

        KaraoKeGradesActivity grades = open(KaraoKeGradesActivity.class, AppTestSupport.nextStarted(menu));
        AppTestSupport.waitFor(() -> grades.iv_sdm_see.isEnabled());
        ClickUtils.lastClickTime = 0;
        grades.iv_sdm_see.performClick();
        KaraoKeSingActivity singing = open(KaraoKeSingActivity.class, AppTestSupport.nextStarted(grades));
        due = () -> expected(singing.currentBarrage, singing.maxPitch, singing.minPitch);
        recording = () -> ((MusicScoringPresenter) singing.presenter).state == 2;
        open(KaraoKeRankActivity.class, nextStartedAfterRun(singing));
        AppTestSupport.waitFor(() -> !server.records("student/practice/record").isEmpty());

        Map<String, String> score = server.records("student/practice/singScore").get(0);
        assertEquals("2", score.get("entryType"));
        assertEquals("700", score.get("singTotalScore"));
        assertTrue(score.toString(), Integer.parseInt(score.get("intonationScore")) > 0); // off the notes it is 0 (test above)
        assertTrue(server.records("student/practice/record").get(0).get("body").contains("\"musicbookId\":\"MB1\""));
    }
}
