package com.cybetra.vipsing.mv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.ui.MainActivity;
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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

/** Student 1001 makes an MV of lesson L101 (seed: last singing A1001-1, last dance V1001-1) and publishes it. */
@RunWith(RobolectricTestRunner.class)
public class MakeMvTest {

    BackendServer server;

    @Before
    public void signIn() {
        server = AppTestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ReflectionHelpers.setStaticField(app.media.ClickUtils.class, "lastClickTime", 0L);
        app.media.AudioPlayer.Holder.INSTANCE.release();
        PreferenceStore.getInstance().editor.putBoolean("firststart", false).putString("token", "t").putString("loginid", "1001").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Lets the main looper's clock run in 1 s steps (the screen polls every 5 s) until the condition holds. */
    static void runUntil(BooleanSupplier condition) {
        for (int s = 0; !condition.getAsBoolean(); s++) {
            assertTrue("not reached in 60 s", s < 60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppTestSupport.waitFor(() -> true);
            try {
                Thread.sleep(50); // the poll's answer comes on a network thread
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static String url(View videoView) {
        return ReflectionHelpers.getField(videoView, "mUrl");
    }

    static DancerSynthesisActivity openSynthesis(MainActivity main) {
        DancerSynthesisActivity.start(main, "L101", "cover.png", "第一课");
        DancerSynthesisActivity screen = Robolectric.buildActivity(DancerSynthesisActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> screen.creativeResource != null);
        return screen;
    }

    @Test
    public void mySingingBecomesAnMvPublishedWithTheChosenCover() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        DancerSynthesisActivity synthesis = openSynthesis(main.get());
        assertTrue(url(synthesis.video_view).contains("1001-dance.mp4")); // the last dance plays before the MV is made

        AppTestSupport.tap(synthesis.rb_synthesis_my);
        AppTestSupport.tap(synthesis.iv_synthesis_start);
        assertEquals(View.VISIBLE, synthesis.fl_main_scroll.getVisibility());
        runUntil(() -> synthesis.iv_save.getVisibility() == View.VISIBLE);
        Map<String, String> produce = server.records("student/works/produce").get(0);
        assertEquals("0 A1001-1 V1001-1", produce.get("produceType") + " " + produce.get("audioId") + " " + produce.get("videoId"));
        String workId = synthesis.workId;
        assertEquals(server.baseUrl() + "files/works/" + workId + ".mp4", url(synthesis.video_view));
        byte[] mv = server.getObject("files", "works/" + workId + ".mp4");
        assertNotNull(mv); // the dance with the singing mixed into the accompaniment
        assertTrue(synthesis.publishDialog.dialog.isShowing());
        assertTrue(synthesis.iv_publish.isEnabled());

        AppTestSupport.tap(synthesis.iv_publish);
        Intent toCover = AppTestSupport.nextStarted(synthesis);
        assertEquals(DancerCoverActivity.class.getName(), toCover.getComponent().getClassName());
        DancerCoverActivity cover = Robolectric.buildActivity(DancerCoverActivity.class, toCover).setup().get();
        AppTestSupport.waitFor(() -> cover.xGallery.viewPager.getAdapter() != null);
        cover.xGallery.viewPager.setCurrentItem(1); // the child swipes to the second cover
        AppTestSupport.tap(cover.iv_dancer_publish);
        AppTestSupport.waitFor(() -> !server.records("student/works/publish").isEmpty());
        Map<String, String> publish = server.records("student/works/publish").get(0);
        assertEquals("1001 " + workId + " CV2", publish.get("uid") + " " + publish.get("worksId") + " " + publish.get("coverId"));
        assertEquals(View.VISIBLE, cover.iv_dancer_cover_go.getVisibility());

        AppTestSupport.tap(cover.iv_dancer_cover_go);
        Intent toMain = AppTestSupport.nextStarted(cover);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        main.newIntent(toMain);
        assertEquals(2, main.get().viewPager.getCurrentItem()); // the "my" tab
    }
}
