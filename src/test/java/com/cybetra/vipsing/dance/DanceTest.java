/*
 * Follows a dance level through loading, camera, recording and saving, with student 1001 logged in
 * against the backend. The first test checks several things in turn: the level video is downloaded
 * byte for byte, an effect can be chosen, and a recording is made and uploaded unchanged. It also
 * checks that the save request names the level and that the loading screen shows the saved dance
 * on return. The second test destroys the done screen at once and runs two seconds of posted work.
 * The third saves a library song's dance and checks that the song and entry type are in the saved
 * body.
 */
package com.cybetra.vipsing.dance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerCameraActivity;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerLoadingActivity;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerRecordDoneActivity;
import com.cybetra.vipsing.ui.task.DancerCameraActivity;
import com.cybetra.vipsing.ui.task.DancerLoadingActivity;
import com.cybetra.vipsing.ui.task.DancerRecordDoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import app.common.core.prefs.PreferenceStore;
import app.media.ClickUtils;
import app.presenter.DancerPresenter;
import backend.BackendServer;

/** Dancing along the dance level P2 of lesson L101 (seed: "一闪一闪亮晶晶") from its loading screen to the saved recording. */
@RunWith(RobolectricTestRunner.class)
public class DanceTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // Points the app at a fresh backend through system properties, turns the shared click
        // debouncing back on and gives the media player shadow a duration.
        server = AppTestSupport.startBackend();
        // The upload reads MIME types, and the Robolectric table starts empty.
        AppTestSupport.deviceMimeTypes();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        PreferenceStore.getInstance().editor.putString("token", "t").putString("loginid", "1001").commit();
        // Clears a static time that a previous test's last click may have left set.
        ClickUtils.lastClickTime = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Asserts the intent's target before building it, so a wrong route fails here and names both
     * classes.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theDanceIsRecordedAlongTheVideoUploadedAndSaved() throws Exception {
        // A bare activity used as the launcher, so the intent that DancerLoadingActivity.start
        // sends can be read back as one it started.
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        DancerLoadingActivity.start(hub, "P2", "C101", "L101", null);
        Intent first = AppTestSupport.nextStarted(hub);
        assertEquals(DancerLoadingActivity.class.getName(), first.getComponent().getClassName());
        ActivityController<DancerLoadingActivity> screen = Robolectric.buildActivity(DancerLoadingActivity.class, first).setup();
        DancerLoadingActivity loading = screen.get();
        // The dance resource is loaded from the backend on another thread; tapping before it
        // arrives would not find the camera button ready.
        AppTestSupport.waitFor(() -> loading.danceResource != null);
        assertEquals(View.VISIBLE, loading.iv_dancer_gocamera.getVisibility());
        // tap first runs what is due on the main looper, so the debounced click is not dropped.
        AppTestSupport.tap(loading.iv_dancer_gocamera);

        DancerCameraActivity camera = open(DancerCameraActivity.class, AppTestSupport.nextStarted(loading));
        DancerPresenter presenter = (DancerPresenter) camera.presenter;
        // The camera screen hides this view once the level video is ready, and the downloaded file
        // must then match the backend's stored bytes exactly.
        AppTestSupport.waitFor(() -> camera.fl_main_scroll.getVisibility() == View.GONE);
        assertArrayEquals(server.getObject("files", "dance/twinkle-dance.mp4"), Files.readAllBytes(new File(presenter.videoPath).toPath()));
        // The third item of the effect list is clicked, and it must select the crown bundle.
        camera.fu_effect_recycler.getChildAt(2).performClick();
        assertEquals("crown.bundle", camera.filter.effect.bundle);

        AppTestSupport.tap(camera.iv_dancer_record);
        assertEquals(View.VISIBLE, camera.fl_dance_countdown.getVisibility());
        // Recording starts with a countdown, so the main looper's clock is advanced in 100 ms
        // steps until the done screen is started.
        DancerRecordDoneActivity done = open(DancerRecordDoneActivity.class, AppTestSupport.nextStartedAfterRun(camera));
        File recording = new File(done.videoUrl);
        AppTestSupport.waitFor(recording::isFile);
        AppTestSupport.tap(done.iv_next);
        AppTestSupport.waitFor(() -> !server.records("student/practice/danceSave").isEmpty());
        Map<String, String> save = server.records("student/practice/danceSave").get(0);
        assertEquals("P2", save.get("practiceId"));
        // Cuts the url field out of the JSON body; the rest of the body is dropped.
        String url = save.get("body").replaceAll(".*\"url\":\"([^\"]*)\".*", "$1");
        // Removing the https scheme and host leaves the storage key, and the stored object must
        // equal the local recording byte for byte.
        assertArrayEquals(Files.readAllBytes(recording.toPath()), server.getObject("vsing-oss", url.replaceFirst("^https://[^/]+/", "")));
        AppTestSupport.waitFor(() -> done.isFinishing() && camera.isFinishing());
        // Back on the loading screen: the saved dance is the child's last one.
        screen.pause().stop().restart().start().resume();
        AppTestSupport.waitFor(() -> loading.iv_dancer_my.getVisibility() == View.VISIBLE);
        assertEquals(url, loading.danceResource.lastOriginalVideoUrl);
    }

    @Test
    public void leavingTheDoneScreenAtOnceRunsNothingAfterIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DancerRecordDoneActivity.class)
                .putExtra("videourl", server.baseUrl() + "files/dance/twinkle-dance.mp4").putExtra("practiceId", "P2");
        ActivityController<DancerRecordDoneActivity> done = Robolectric.buildActivity(DancerRecordDoneActivity.class, intent).setup();
        // Destroyed right after setup, before the first second of its clock has passed.
        done.pause().stop().destroy(); // back within the first second
        // Two seconds of main looper time run whatever the screen posted; the test passes if none
        // of it throws and the activity stays destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(done.get().isDestroyed());
    }

    @Test
    public void aLibrarySongsDanceIsSavedWithItsSongAndEntry() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), KaraokeDancerLoadingActivity.class)
                .putExtra("musicbookId", "2001").putExtra("entryType", 2).putExtra("imgurl", "");
        KaraokeDancerLoadingActivity loading = Robolectric.buildActivity(KaraokeDancerLoadingActivity.class, start).setup().get();
        AppTestSupport.waitFor(() -> loading.danceSave != null);
        AppTestSupport.tap(loading.iv_dancer_gocamera);
        KaraokeDancerCameraActivity camera = open(KaraokeDancerCameraActivity.class, AppTestSupport.nextStarted(loading));
        AppTestSupport.waitFor(() -> ((DancerPresenter) camera.presenter).videoPath != null);
        AppTestSupport.tap(camera.iv_dancer_record);
        KaraokeDancerRecordDoneActivity done = open(KaraokeDancerRecordDoneActivity.class, AppTestSupport.nextStartedAfterRun(camera));
        AppTestSupport.waitFor(() -> new File(done.videoUrl).isFile());
        AppTestSupport.tap(done.iv_next);
        AppTestSupport.waitFor(() -> !server.records("student/practice/danceSave").isEmpty());
        String body = server.records("student/practice/danceSave").get(0).get("body");
        assertTrue(body, body.contains("\"musicbookId\":2001") && body.contains("\"entryType\":2"));
        // One save makes exactly one row in the backend's dance records.
        assertEquals(1, server.table("danceRecords").size());
    }
}
