/*
 * Tests the pronunciation-reading screen, started through its static start() from a bare activity
 * used as the caller. The shared AudioPlayer singleton's MediaPlayer is inspected through its
 * shadow to see which source is loaded. Items use the demo track, and finishing uses the raw
 * closing cue. Finishing must send proDone with the class and lesson ids, show the completion
 * dialog and log a pronunciation_completed event. For a lesson with no items, a tap on the speaker
 * must neither fail nor close the screen.
 */
package com.cybetra.vipsing.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.task.RighteousReadingActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import app.media.AudioPlayer;

/** Pronunciation reading: the lesson's items are heard and seen one by one, and finishing is reported. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest extends TaskScreens {

    @Test
    public void readingThroughTheItemsReportsTheLessonDone() {
        Activity lessonMenu = Robolectric.buildActivity(Activity.class).setup().get(); // the lesson's menu, "正音念读"
        // The server returns two items for lesson L101, which the next wait relies on.
        RighteousReadingActivity.start(lessonMenu, "第1课", "L101", "C101", 1, 0, true);
        RighteousReadingActivity reading = next(lessonMenu, RighteousReadingActivity.class);
        AppTestSupport.waitFor(() -> reading.pronunciations.size() == 2);
        AudioPlayer voice = AudioPlayer.InstanceHolder.instance;
        assertEquals(DataSource.toDataSource(media + "demo.mp3"), shadowOf(voice.player).getDataSource()); // the guide voice
        // Marks the player as buffered through the shared helper; with the idle step after it,
        // this lets the screen go from the guide voice to the item's own reading.
        buffered(voice.player);
        idle(2); // fully buffered: the item's own reading plays
        assertTrue(voice.player.isPlaying());
        assertEquals(View.VISIBLE, reading.findViewById(R.id.iv_righteousreading_img).getVisibility());

        reading.findViewById(R.id.iv_righteousreading_next).performClick(); // the second item is a video
        assertEquals(View.VISIBLE, reading.findViewById(R.id.cr_video).getVisibility());
        idle(1);
        reading.findViewById(R.id.iv_righteousreading_ok).performClick();

        AppTestSupport.waitFor(() -> !server.records("student/course/proDone").isEmpty());
        Map<String, String> done = server.records("student/course/proDone").get(0);
        assertEquals("C101", done.get("classId"));
        assertEquals("L101", done.get("lessonId"));
        assertTrue(reading.complateDialog.dialog.isShowing());
        AppTestSupport.waitFor(() -> server.records("monitor/app/eventTrack").stream().anyMatch(r -> "pronunciation_completed".equals(r.get("eventKey"))));
    }

    @Test
    public void theSpeakerOfALessonWithoutItemsPlaysNothing() {
        Activity lessonMenu = Robolectric.buildActivity(Activity.class).setup().get();
        // Lesson L999 has no pronunciation items, so the list stays empty.
        RighteousReadingActivity.start(lessonMenu, "第9课", "L999", "C101", 1, 0, true);
        RighteousReadingActivity reading = next(lessonMenu, RighteousReadingActivity.class);
        // With an empty list there is no size to wait on, so wait for the pronunciation request
        // itself.
        AppTestSupport.waitFor(() -> !server.records("student/course/pronunciation").isEmpty());
        idle(1);
        // With no items, the speaker tap must leave the screen open.
        reading.findViewById(R.id.iv_righteousreading_speaker).performClick();
        assertTrue(reading.pronunciations.isEmpty());
        assertFalse(reading.isFinishing());
    }

    /** Finishing plays the closing cue, not the player the items' voices left behind. */
    @Test
    public void finishingPlaysTheClosingCue() {
        Activity lessonMenu = Robolectric.buildActivity(Activity.class).setup().get();
        RighteousReadingActivity.start(lessonMenu, "第1课", "L101", "C101", 1, 0, true);
        RighteousReadingActivity reading = next(lessonMenu, RighteousReadingActivity.class);
        AppTestSupport.waitFor(() -> reading.pronunciations.size() == 2);
        reading.findViewById(R.id.iv_righteousreading_next).performClick();
        idle(1);
        reading.findViewById(R.id.iv_righteousreading_ok).performClick();
        // Read the singleton's player after the click, since finishing sets it up for the closing
        // cue.
        MediaPlayer cue = AudioPlayer.InstanceHolder.instance.player;
        assertEquals(R.raw.righteous_reading_end, shadowOf(cue).getSourceResId());
        assertTrue(cue.isPlaying());
    }
}
