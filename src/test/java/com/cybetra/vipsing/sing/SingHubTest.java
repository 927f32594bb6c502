/*
 * Robolectric tests of the sing-and-dance hubs against a local BackendServer. One test reaches the
 * lesson hub from the upcoming-lesson list. Another checks that locked levels only toast, and that
 * levels unlock once practice records exist and the hub is resumed. A third checks the extras the
 * song-book menu passes to its dance and creation screens. setUp logs user 1001 in and releases
 * the shared player before each test.
 */
package com.cybetra.vipsing.sing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.home.Screens;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.modle.SingDanceMenuModel;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.CurriculumActivity;
import com.cybetra.vipsing.ui.karaoke.KaraoKeMasterActivity;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerLoadingActivity;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerSynthesisActivity;
import com.cybetra.vipsing.ui.task.DancerLoadingActivity;
import com.cybetra.vipsing.ui.task.DancerSynthesisActivity;
import com.cybetra.vipsing.ui.task.SingDanceMasterActivity;
import com.cybetra.vipsing.modle.karaoke.KaraoKeWorksResource;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.media.AudioPlayer;
import backend.BackendServer;

/** The sing-and-dance hubs: a lesson's levels (from the upcoming lessons) and a song book's menu, opened by kind. */
@RunWith(RobolectricTestRunner.class)
public class SingHubTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        Screens.loggedIn("1001");
        // Releasing the singleton player keeps a player left from an earlier test out of this one.
        AudioPlayer.Holder.INSTANCE.release();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The level is a row index in rv_sdm_menu: row 1 leads to the dance level P2 and row 2 to
     * creation, and the row's go button is what gets tapped.
     */
    private static View go(Activity hub, int level) {
        return Screens.row(hub, hub.findViewById(R.id.rv_sdm_menu), level).findViewById(R.id.tv_sdr_go);
    }

    @Test
    public void upcomingLessonOpensItsSingDanceHub() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CurriculumActivity.start(caller);
        // A plain activity is the caller, and the Intent it records is opened as the real lesson
        // list.
        CurriculumActivity lessons = Screens.open(AppTestSupport.nextStarted(caller));
        AppTestSupport.waitFor(() -> lessons.courseAdapter != null);
        HomeCourse.HomeCourseDetailed first = (HomeCourse.HomeCourseDetailed) lessons.courseAdapter.data.get(0);
        View row = Screens.row(lessons, lessons.swipeRecyclerView, 0);
        assertEquals("第1课 声音的高低", ((TextView) row.findViewById(R.id.tv_course_title)).getText().toString());
        Screens.tap(row);
        assertEquals(ClassCourseDetailsActivity.class.getName(), Screens.next(lessons));

        lessons.handleButtonAction(6); // redirect code 6: the lesson's sing-and-dance hub (no row view sends it)
        SingDanceMasterActivity hub = Screens.open(AppTestSupport.nextStarted(lessons));
        AppTestSupport.waitFor(() -> hub.rv_sdm_menu.getAdapter() != null);
        // The hub's steps request carries the first listed lesson's id, and the menu it builds has
        // three levels.
        assertEquals(first.lessonId, server.records("student/practice/steps").get(0).get("lessonId"));
        assertEquals(3, hub.rv_sdm_menu.getAdapter().getItemCount());

        Screens.tap(lessons.findViewById(R.id.tv_classtype_omo)); // the OMO list counts down to its first lesson's planStartTime
        AppTestSupport.waitFor(() -> lessons.courseAdapter.showOffline);
        // A meterTime other than 0 shows that the countdown was set from the OMO lesson's
        // planStartTime.
        assertNotEquals(0L, ((HomeCourse.HomeCourseDetailed) lessons.courseAdapter.data.get(0)).meterTime);
    }

    @Test
    public void lessonHubOpensUnlockedLevelsByKindAndLockedOnesGiveTheTip() {
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        SingDanceMasterActivity.startWithLesson(lesson, "C101", "L101", "cover.png", false, 1, 0, "第1课");
        // The controller is kept so the test can later take the hub through a background and
        // return cycle.
        ActivityController<SingDanceMasterActivity> controller = Robolectric.buildActivity(SingDanceMasterActivity.class, AppTestSupport.nextStarted(lesson)).setup();
        SingDanceMasterActivity hub = controller.get();
        AppTestSupport.waitFor(() -> hub.rv_sdm_menu.getAdapter() != null);
        Screens.tap(go(hub, 1));
        // With no practice records, tapping row 1 shows the locked-level tip and starts nothing.
        assertEquals("需要点亮旧一关才能挑战哦！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());

        // The child sang and danced; back on the hub the levels are fetched again.
        for (String level : new String[]{"P1", "P2"}) {
            // Records for P1 and P2 are added for student 1001, the user setUp logged in.
            server.table("practiceRecords").add(JsonParser.parseString("{\"studentId\":\"1001\",\"practiceId\":\"" + level + "\",\"intonationScore\":80}"));
        }
        // The pause, stop, restart, start and resume sequence brings the hub back to the front,
        // which triggers the refetch.
        controller.pause().stop().restart().start().resume();
        // The test waits on item 2 showing unlocked before tapping rows 1 and 2.
        AppTestSupport.waitFor(() -> ((SingDanceMenuModel) ((com.cybetra.vipsing.adapter.SingDanceMenuAdapter) hub.rv_sdm_menu.getAdapter()).data.get(2)).unlocked);
        Screens.tap(go(hub, 1));
        Intent dance = AppTestSupport.nextStarted(hub);
        assertEquals(DancerLoadingActivity.class.getName(), dance.getComponent().getClassName());
        assertEquals("P2", dance.getStringExtra("practiceId"));
        assertEquals("C101", dance.getStringExtra("classid"));
        Screens.tap(go(hub, 2));
        Intent create = AppTestSupport.nextStarted(hub);
        assertEquals(DancerSynthesisActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("L101", create.getStringExtra("lessonid"));
    }

    @Test
    public void songBookMenuOpensDanceAndCreationWithTheSong() {
        Activity songBook = Robolectric.buildActivity(Activity.class).setup().get();
        // The song book is opened with id MB1 and entry type 2, and the test waits until the
        // menu's resource has loaded.
        KaraoKeMasterActivity.start(songBook, "MB1", 2);
        KaraoKeMasterActivity menu = Screens.open(AppTestSupport.nextStarted(songBook));
        AppTestSupport.waitFor(() -> menu.resource != null);
        Screens.tap(go(menu, 1));
        Intent dance = AppTestSupport.nextStarted(menu);
        assertEquals(KaraokeDancerLoadingActivity.class.getName(), dance.getComponent().getClassName());
        assertEquals("MB1", dance.getStringExtra("musicbookId"));
        // getIntExtra defaults to 0, so a missing entry type would fail this check.
        assertEquals(2, dance.getIntExtra("entryType", 0));
        Screens.tap(go(menu, 2));
        Intent create = AppTestSupport.nextStarted(menu);
        assertEquals(KaraokeDancerSynthesisActivity.class.getName(), create.getComponent().getClassName());
        // The creation screen receives the song as a serializable extra. Its original audio URL is
        // built from the backend's base URL.
        KaraoKeWorksResource works = (KaraoKeWorksResource) create.getSerializableExtra("musicdata");
        assertEquals("一闪一闪亮晶晶", works.musicName);
        assertEquals(server.baseUrl() + "files/mv/original.wav", works.musicWorksMaterial.originalMusicUrl);
    }
}
