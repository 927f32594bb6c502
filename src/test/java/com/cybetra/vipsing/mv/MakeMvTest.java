/*
 * Robolectric tests of the lesson MV flow, run against a backend server that is started before
 * each test and stopped after it. The synthesis screen sends a produce request, polls the work's
 * status on a timer, and then hands the work to the cover screen for publishing. The tests check
 * what the app sent through server.records and what it stored through getObject. The main looper's
 * clock is advanced by hand so the timed polls run. One test follows the success path through
 * save, publish and the return to the main screen, two check that a failed or refused request ends
 * the polling, and one covers the song-library variant.
 */
package com.cybetra.vipsing.mv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.karaoke.KaraoKeMasterActivity;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerCoverActivity;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerSynthesisActivity;
import com.cybetra.vipsing.ui.task.DancerCoverActivity;
import com.cybetra.vipsing.ui.task.DancerSynthesisActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

/** Student 1001 makes an MV of lesson L101 (seed: last singing A1001-1, last dance V1001-1) and publishes it. */
@RunWith(RobolectricTestRunner.class)
public class MakeMvTest {

    /**
     * Backend for the current test. records(path) yields the parameter maps of each request to
     * that path in arrival order, and table and getObject expose the server's rows and stored
     * files.
     */
    BackendServer server;

    @Before
    public void signIn() {
        // A fresh backend for each test. stop() in the @After method shuts it down.
        server = AppTestSupport.startBackend();
        // Grants storage and record-audio permissions so the screens' permission checks pass under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // Zeroes ClickUtils' static last-click time, which is static state that lives on between
        // tests in the same JVM, so the first tap here is not measured against an earlier test's
        // taps.
        ReflectionHelpers.setStaticField(app.media.ClickUtils.class, "lastClickTime", 0L);
        // Releases the shared player singleton so playback from an earlier test does not carry
        // into this one.
        app.media.AudioPlayer.Holder.INSTANCE.release();
        // Writes the stored session that the screens read as the signed-in student: first-start
        // off, a token, and login id 1001.
        PreferenceStore.getInstance().editor.putBoolean("firststart", false).putString("token", "t").putString("loginid", "1001").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Lets the main looper's clock run in 1 s steps (the screen polls every 5 s) until the condition holds. */
    static void runUntil(BooleanSupplier condition) {
        // The condition is checked before every step, so a condition that is already true returns
        // at once. s reaches 60 after sixty one-second steps, and the assertion then fails.
        for (int s = 0; !condition.getAsBoolean(); s++) {
            assertTrue("not reached in 60 s", s < 60);
            // Runs every delayed main-looper task that falls due within the next simulated second,
            // including the screen's status poll when its time comes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppTestSupport.waitFor(() -> true);
            try {
                // Real time passes here so that a network thread can answer before the next check
                // runs.
                Thread.sleep(50); // the poll's answer comes on a network thread
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Returns null when no toast has been shown. Otherwise it reads the text from the toast view's
     * R.id.message TextView, because the app's toasts use their own layout.
     */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /**
     * Turns IOException into AssertionError, so a missing saved file fails the test and callers
     * need no checked exception.
     */
    static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the video view's private mUrl field by reflection, which is the address the player was
     * last given.
     */
    static String url(View videoView) {
        return ReflectionHelpers.getField(videoView, "mUrl");
    }

    /**
     * Starts the screen through its own static start helper, then builds the activity from the
     * intent that helper fired. It returns only after creativeResource has been loaded.
     */
    static DancerSynthesisActivity openSynthesis(MainActivity main) {
        DancerSynthesisActivity.start(main, "L101", "cover.png", "第一课");
        DancerSynthesisActivity screen = Robolectric.buildActivity(DancerSynthesisActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> screen.creativeResource != null);
        return screen;
    }

    @Test
    public void mySingingBecomesAnMvPublishedWithTheChosenCover() {
        // The controller is kept, not just the activity, because newIntent is needed at the end of
        // the test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        DancerSynthesisActivity synthesis = openSynthesis(main.get());
        assertTrue(url(synthesis.video_view).contains("1001-dance.mp4")); // the last dance plays before the MV is made

        // Selects "my voice" and taps start, which sends the produce request.
        AppTestSupport.tap(synthesis.rb_synthesis_my);
        AppTestSupport.tap(synthesis.iv_synthesis_start);
        // The waiting overlay is shown as soon as start is tapped.
        assertEquals(View.VISIBLE, synthesis.fl_main_scroll.getVisibility());
        // iv_save becomes visible only when a status poll reports the work done.
        runUntil(() -> synthesis.iv_save.getVisibility() == View.VISIBLE);
        Map<String, String> produce = server.records("student/works/produce").get(0);
        // produceType 0 pairs the seed's last singing A1001-1 with its last dance V1001-1.
        assertEquals("0 A1001-1 V1001-1", produce.get("produceType") + " " + produce.get("audioId") + " " + produce.get("videoId"));
        String workId = synthesis.workId;
        // On success the player switches to the produced file, whose URL is built from the server
        // base, files/works/ and the work id.
        assertEquals(server.baseUrl() + "files/works/" + workId + ".mp4", url(synthesis.video_view));
        byte[] mv = server.getObject("files", "works/" + workId + ".mp4");
        assertNotNull(mv); // the dance with the singing mixed into the accompaniment
        // Bytes 4 to 7 of an MP4 file hold the type of its first box. ISO-8859-1 maps each byte to
        // one char, so they read "ftyp".
        assertEquals("ftyp", new String(mv, 4, 4, StandardCharsets.ISO_8859_1));
        assertTrue(synthesis.publishDialog.dialog.isShowing());
        assertTrue(synthesis.iv_publish.isEnabled());
        // Zeroed again so the save tap, which comes soon after the start tap, is not dropped by
        // the click throttle.
        ReflectionHelpers.setStaticField(app.media.ClickUtils.class, "lastClickTime", 0L);
        AppTestSupport.tap(synthesis.iv_save);
        // The saved copy is expected in the app's Movies directory under the name
        // works_<workId>.mp4.
        File saved = new File(synthesis.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "works_" + workId + ".mp4");
        // The toast marks the end of the save, so the bytes are compared only after it appears.
        AppTestSupport.waitFor(() -> "已保存到相册".equals(toast()));
        assertArrayEquals(mv, readAll(saved));

        // Publish does not publish directly. It opens the cover screen with the work.
        AppTestSupport.tap(synthesis.iv_publish);
        Intent toCover = AppTestSupport.nextStarted(synthesis);
        assertEquals(DancerCoverActivity.class.getName(), toCover.getComponent().getClassName());
        DancerCoverActivity cover = Robolectric.buildActivity(DancerCoverActivity.class, toCover).setup().get();
        AppTestSupport.waitFor(() -> cover.xGallery.viewPager.getAdapter() != null);
        cover.xGallery.viewPager.setCurrentItem(1); // the child swipes to the second cover
        AppTestSupport.tap(cover.iv_dancer_publish);
        AppTestSupport.waitFor(() -> !server.records("student/works/publish").isEmpty());
        Map<String, String> publish = server.records("student/works/publish").get(0);
        // Gallery position 1 is sent as coverId CV2, and uid comes from the stored login id 1001.
        assertEquals("1001 " + workId + " CV2", publish.get("uid") + " " + publish.get("worksId") + " " + publish.get("coverId"));
        // iv_dancer_cover_go shows only after the publish request has been answered.
        assertEquals(View.VISIBLE, cover.iv_dancer_cover_go.getVisibility());

        AppTestSupport.tap(cover.iv_dancer_cover_go);
        Intent toMain = AppTestSupport.nextStarted(cover);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Hands the intent to the main activity that already exists, through onNewIntent, instead
        // of building a new one. That call switches its pager.
        main.newIntent(toMain);
        assertEquals(2, main.get().viewPager.getCurrentItem()); // the "my" tab
    }

    /** Adds the MV material (its url a file of files/mv/), asks for an MV with my voice and waits until the waiting ends. */
    DancerSynthesisActivity myVoiceUntilTheWaitingEnds(String material) {
        // JsonParser.parseString accepts the lenient form with single quotes and unquoted keys.
        // The bare file name in url is replaced by a full URL under files/mv/ on this server.
        com.google.gson.JsonObject row = com.google.gson.JsonParser.parseString(material).getAsJsonObject();
        row.addProperty("url", server.baseUrl() + "files/mv/" + row.get("url").getAsString());
        // The row is added before the screen opens, so the app finds the material when it loads.
        server.table("mvMaterials").add(row);
        DancerSynthesisActivity synthesis = openSynthesis(Robolectric.buildActivity(MainActivity.class).setup().get());
        AppTestSupport.tap(synthesis.rb_synthesis_my);
        AppTestSupport.tap(synthesis.iv_synthesis_start);
        // The overlay is hidden whether the MV succeeded, failed or was refused, so this wait fits
        // all three callers.
        runUntil(() -> synthesis.fl_main_scroll.getVisibility() == View.GONE);
        return synthesis;
    }

    /** A singing whose file the storage lacks: the server fails the MV, the polls stop and the child can start again. */
    @Test
    public void aFailedMvEndsTheWaitingAndThePolls() {
        // A1001-2 points at lost.wav, which the storage does not hold, so producing the MV fails
        // on the server.
        DancerSynthesisActivity synthesis = myVoiceUntilTheWaitingEnds("{id:'A1001-2',studentId:'1001',musicbookId:'MB1',type:'sing',url:'lost.wav'}");
        assertEquals("MV没有做成，请再合成一次", toast());
        // Takes a count of the status polls so far. After 20 more simulated seconds the count must
        // be the same, which shows no poll is still scheduled.
        int polls = server.records("student/works/status").size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(polls, server.records("student/works/status").size());
        // Save stays hidden and start is enabled again, so the child can try again.
        assertEquals(View.GONE, synthesis.iv_save.getVisibility());
        assertTrue(synthesis.iv_synthesis_start.isEnabled());
    }

    /** Student 1002 has a dance but no singing: the server refuses "my voice", and the waiting and the polls end. */
    @Test
    public void aRefusedMvRequestEndsTheWaitingAndThePolls() {
        // Overrides the login id 1001 that signIn wrote. The material added next is 1002's dance,
        // and 1002 has no singing, so the produce request lacks an audioId.
        PreferenceStore.getInstance().editor.putString("loginid", "1002").commit();
        myVoiceUntilTheWaitingEnds("{id:'V1002-1',studentId:'1002',musicbookId:'MB1',type:'dance',url:'1001-dance.mp4'}");
        assertEquals("缺少参数 audioId", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The refusal comes at the produce request, so no status request is ever made, not even
        // after 20 s.
        assertTrue(server.records("student/works/status").isEmpty());
    }

    /** The song library's twin: the original song's MV of song MB1, published under the work's and the cover's ids. */
    @Test
    public void theSongLibraryTwinPublishesItsWork() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the song library's menu for MB1 with 2 as its second argument. The same 2 comes
        // back as entryType in the produce request.
        KaraoKeMasterActivity.start(main, "MB1", 2);
        KaraoKeMasterActivity master = Robolectric.buildActivity(KaraoKeMasterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Scrolls position 2 into view and idles so its view holder is bound.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        master.rv_sdm_menu.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.tap(master.rv_sdm_menu.findViewHolderForAdapterPosition(2).itemView); // 小小创作家
        Intent toSynthesis = AppTestSupport.nextStarted(master);
        KaraokeDancerSynthesisActivity synthesis = Robolectric.buildActivity(KaraokeDancerSynthesisActivity.class, toSynthesis).setup().get();
        // Picks the original song in place of the child's voice.
        AppTestSupport.tap(synthesis.rb_synthesis_original);
        AppTestSupport.tap(synthesis.iv_synthesis_start);
        runUntil(() -> synthesis.iv_publish.isEnabled());
        Map<String, String> produce = server.records("student/works/produce").get(0);
        // produceType 1 with audio MB1-original and the last dance V1001-1, plus entryType 2 from
        // the menu start.
        assertEquals("1 MB1-original V1001-1 2", produce.get("produceType") + " " + produce.get("audioId") + " " + produce.get("videoId") + " " + produce.get("entryType"));

        AppTestSupport.tap(synthesis.iv_publish);
        KaraokeDancerCoverActivity cover = Robolectric.buildActivity(KaraokeDancerCoverActivity.class, AppTestSupport.nextStarted(synthesis)).setup().get();
        AppTestSupport.waitFor(() -> cover.xGallery.viewPager.getAdapter() != null);
        // No swipe is made here, so the gallery's first item is published and sent as CV1.
        AppTestSupport.tap(cover.iv_dancer_publish);
        AppTestSupport.waitFor(() -> !server.records("student/works/publish").isEmpty());
        Map<String, String> publish = server.records("student/works/publish").get(0);
        assertEquals(synthesis.worksId + " CV1", publish.get("worksId") + " " + publish.get("coverId"));
        assertNotNull(synthesis.worksId);
        AppTestSupport.tap(cover.iv_dancer_cover_back); // back past the synthesis screen, to the menu
        // Both activities are finishing, which shows that the cover's back also closes the
        // synthesis screen.
        assertTrue(cover.isFinishing() && synthesis.isFinishing());
    }
}
