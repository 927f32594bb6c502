/*
 * Drives the lesson review screen in Robolectric against a local backend that is started before
 * each test and stopped after it, with user 1001 logged in. openReview goes from the first
 * lesson's details to the review by tapping menu row 6. It waits until the review's item list has
 * loaded, so a caller can act on the first step at once. The tests press next on each step and
 * then check what the backend recorded under student/review/nextLog and student/review/done. Media
 * lengths come from ShadowMediaPlayer's info provider, and buffered fires the buffering callback
 * by reflection once a player is prepared.
 */
package com.cybetra.vipsing.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.home.Screens;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.CourseReviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.media.AudioPlayer;
import app.presenter.CourseReviewPlayer;
import backend.BackendServer;

/** Reviewing a lesson: its steps, each step's items, the step log and the end of the review. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /**
     * Started in setUp and stopped in tearDown. Tests edit its tables before opening a screen, so
     * the app reads the edited rows.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        // Logged in as 1001, the same uid that the progress row in aReviewOfOneStepStartsAtIt
        // names.
        Screens.loggedIn("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CourseReviewActivity openReview() {
        ClassCourseDetailsActivity details = Screens.openLesson(0);
        // Tapping a row before the menu adapter is set would find no row, so the menu must load
        // first.
        AppTestSupport.waitFor(() -> details.rv_menu_view.getAdapter() != null);
        Screens.tapRow(details, details.rv_menu_view, 6); // 复习
        // nextStarted returns the intent that the tap fired, and Screens.open launches it as the
        // review activity.
        CourseReviewActivity review = Screens.open(AppTestSupport.nextStarted(details));
        // reviewDetails stays null until the current step's items arrive, so a caller that returns
        // earlier would find no items.
        AppTestSupport.waitFor(() -> review.reviewDetails != null);
        return review;
    }

    /** The permissions that the review asks for first lead, once granted, to the review and not to the class. */
    @Test
    public void grantingThePermissionsTheReviewAskedOpensTheReview() {
        // With both permissions denied, the tap requests them instead of starting the review.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ClassCourseDetailsActivity details = Screens.openLesson(0);
        AppTestSupport.waitFor(() -> details.rv_menu_view.getAdapter() != null);
        Screens.tapRow(details, details.rv_menu_view, 6); // 复习
        // The exact array that was requested is reused, so the grant and the result cover the same
        // permissions.
        String[] asked = shadowOf(details).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Robolectric never answers a permission request by itself, so the result is delivered by
        // hand. A new int array is all zeros, which is PERMISSION_GRANTED for each permission
        // asked.
        details.onRequestPermissionsResult(4096, asked, new int[asked.length]);
        assertEquals(CourseReviewActivity.class.getName(), AppTestSupport.nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void reviewWalksThroughItsStepsAndEnds() {
        CourseReviewActivity review = openReview();
        // The default review data has three steps.
        assertEquals(3, review.rg.getChildCount());
        // The first step's title, with one character per line.
        assertEquals("听\n一\n听", review.tv_review_content_title.getText().toString());
        for (int step = 0; step < 3; step++) {
            // The lambdas below need an effectively final copy of the loop variable.
            int current = step;
            // Each pass waits for the checked id to equal the pass number and for that step's
            // items to load, so every next press acts on the step it is expected to log.
            AppTestSupport.waitFor(() -> review.rg.getCheckedRadioButtonId() == current && review.reviewDetails != null);
            review.iv_review_next.performLongClick(); // the long press marks the item heard
            Screens.tap(review.iv_review_next);
            // The log arrives asynchronously. "size > current" means this pass's record has
            // landed: on the third pass, for example, the size must reach 3.
            AppTestSupport.waitFor(() -> server.records("student/review/nextLog").size() > current);
            Map<String, String> log = server.records("student/review/nextLog").get(step);
            // stepId is 1-based while the checked id is 0-based, so pass 0 logs stepId "1".
            assertEquals(String.valueOf(step + 1), log.get("stepId"));
            assertEquals("C101", log.get("classId"));
            assertEquals("L101", log.get("lessonId"));
        }
        // After the third next, done is posted once and the done panel becomes visible.
        AppTestSupport.waitFor(() -> server.records("student/review/done").size() == 1);
        assertEquals(View.VISIBLE, review.rl_review_done.getVisibility());
    }

    @Test
    public void nextWaitsUntilTheItemsVoiceHasPlayed() throws Exception {
        // Every player lasts 2000 ms with no preparation delay, so each one reaches PREPARED at
        // once and can play to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        CourseReviewActivity review = openReview();
        // Before any voice has played, this tap only starts the tip sound and does not move on.
        Screens.tap(review.iv_review_next);
        assertTrue(((CourseReviewPlayer) review.presenter).tipPlayer.player.isPlaying());
        // The guide voice comes first. The wait below then checks that the shared AudioPlayer is
        // loaded with the first item's voice URL. Comparing DataSource values makes sure the
        // buffered player is that item's and not one left over from before.
        buffered(((CourseReviewPlayer) review.presenter).voicePlayer.player); // the step's guide voice
        AppTestSupport.waitFor(() -> AudioPlayer.InstanceHolder.instance.player != null
                && DataSource.toDataSource(review.reviewDetails.get(0).voiceUrl).equals(shadowOf(AudioPlayer.InstanceHolder.instance.player).getDataSource()));
        buffered(AudioPlayer.InstanceHolder.instance.player); // then the item's own voice
        // submitMode turns true only once the item's voice has played. Nothing has been logged yet
        // at that point.
        AppTestSupport.waitFor(() -> review.submitMode);
        assertEquals(0, server.records("student/review/nextLog").size());
        // Only this second tap, made in submitMode, logs step "1" and moves the checked id to 1.
        Screens.tap(review.iv_review_next);
        AppTestSupport.waitFor(() -> review.rg.getCheckedRadioButtonId() == 1);
        assertEquals("1", server.records("student/review/nextLog").get(0).get("stepId"));
    }

    /** A 6 s video: the last periodic report is 83 %, its end unlocks next, and the review can end. */
    @Test
    public void aShortVideoItemLetsNextOnAtItsEndAndTheReviewEnds() {
        // Every player lasts 6000 ms, so the seekbar passes 80 while the video is still playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6_000, 0));
        // The fixture is edited before the review opens: item D1 becomes a video served by the
        // local backend.
        for (JsonElement item : server.table("reviewDetails")) {
            if ("D1".equals(item.getAsJsonObject().get("id").getAsString())) {
                item.getAsJsonObject().addProperty("resourceType", 4); // the first step shows a video
                item.getAsJsonObject().addProperty("videoUrl", server.baseUrl() + "files/media/demo.mp4");
            }
        }
        CourseReviewActivity review = openReview();
        // With resourceType 4, the video view is shown.
        assertEquals(View.VISIBLE, review.cr_video.getVisibility());
        // Playback starts only when the control is tapped.
        Screens.tap(review.iv_view_control);
        AppTestSupport.waitFor(() -> review.video_seekbar.getProgress() >= 80);
        // Progress of 80 or more still leaves next locked; only completion unlocks it.
        assertFalse(review.submitMode);
        AppTestSupport.waitFor(() -> review.submitMode);
        // The unlock comes with the bar at 90 or more, which shows it came at the video's end.
        assertTrue(review.video_seekbar.getProgress() >= 90);
        for (int step = 0; step < 3; step++) {
            int current = step;
            AppTestSupport.waitFor(() -> review.rg.getCheckedRadioButtonId() == current && review.reviewDetails != null);
            // Step 0 was unlocked by the video ending. Steps 1 and 2 keep their default items and
            // still need the long press.
            if (step > 0) {
                review.iv_review_next.performLongClick();
            }
            Screens.tap(review.iv_review_next);
        }
        AppTestSupport.waitFor(() -> server.records("student/review/done").size() == 1);
    }

    /** A one-step review whose only step is marked current starts at that step. */
    @Test
    public void aReviewOfOneStepStartsAtIt() {
        // Index 2 is removed before index 1 so that both indexes still point at the intended rows.
        // Removing 1 first would shift the third step down to index 1, and the second removal
        // would then take it.
        server.table("reviewSteps").remove(2);
        server.table("reviewSteps").remove(1);
        // A progress row for uid 1001, class C101 and lesson L101 whose steps list holds "1".
        JsonObject progress = new JsonObject();
        progress.addProperty("uid", "1001");
        progress.addProperty("classId", "C101");
        progress.addProperty("lessonId", "L101");
        JsonArray steps = new JsonArray();
        steps.add("1");
        progress.add("steps", steps);
        server.table("progress").add(progress);
        // The review is opened directly with the extras it reads, skipping the details screen.
        CourseReviewActivity review = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CourseReviewActivity.class)
                .putExtra("classid", "C101").putExtra("lessonid", "L101").putExtra("firstreview", true));
        AppTestSupport.waitFor(() -> review.reviewDetails != null); // the step's items load
        assertEquals(1, review.rg.getChildCount());
        // reviewIndex and the checked id are both 0-based, so step "1" is at index 0.
        assertEquals(0, review.reviewIndex);
        assertEquals(0, review.rg.getCheckedRadioButtonId());
    }

    /**
     * The stream of a network source has arrived: a real player reports it to the buffering
     * listener, which the player shadow never calls.
     */
    private static void buffered(MediaPlayer player) throws ReflectiveOperationException {
        // Waiting for PREPARED keeps the real order of events, because a real player buffers only
        // after it has been prepared.
        AppTestSupport.waitFor(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.PREPARED);
        // The listener field is private to MediaPlayer, so it is read by reflection. The value 100
        // passed to it reports a fully buffered stream.
        java.lang.reflect.Field listener = MediaPlayer.class.getDeclaredField("mOnBufferingUpdateListener");
        listener.setAccessible(true);
        ((MediaPlayer.OnBufferingUpdateListener) listener.get(player)).onBufferingUpdate(player, 100);
    }
}
