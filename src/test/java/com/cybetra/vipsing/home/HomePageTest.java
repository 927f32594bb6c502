/*
 * Tests MainActivity's home tab against a BackendServer, with student 1001 signed in through
 * Screens.loggedIn. openHome builds MainActivity and waits until the first lesson page has loaded;
 * text and opened read rows and the lesson passed to the next screen. The lesson tests check row
 * contents and which activity each kind of lesson opens. They also check that a lesson not yet
 * open only shows a toast, and that scrolling to the end requests page 2. The last test follows a
 * banner link, a shortcut with its event-tracking request, and the QR dialog.
 */
package com.cybetra.vipsing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoDownActivity;
import com.cybetra.vipsing.ui.homepage.HomePageFragment;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The home tab: the student's lessons (system and OMO), banners, shortcuts and the WeChat QR. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private BackendServer server;
    /**
     * main and home are set by openHome, so each test calls it before reading rows.
     */
    private MainActivity main;
    private HomePageFragment home;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        Screens.loggedIn("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.homeFragment;
        // courseAdapter is created on the first answer and loading drops to false when a page is
        // done, so both together mark the first page as loaded.
        AppTestSupport.waitFor(() -> home.courseAdapter != null && !home.loading);
    }

    private String text(int row, int id) {
        // Reads one text field of the lesson row at the given position through Screens.row.
        return ((TextView) Screens.row(main, home.swipeRecyclerView, row).findViewById(id)).getText().toString();
    }

    private HomeCourse.HomeCourseDetailed opened(Intent intent) {
        // The tapped lesson is passed to the next screen as a Serializable under "homecourse".
        return (HomeCourse.HomeCourseDetailed) intent.getSerializableExtra("homecourse");
    }

    @Test
    public void homeListsLessonsAndOpensEachByKind() {
        openHome();
        assertEquals("第1课 声音的高低", text(0, R.id.tv_course_title));
        assertEquals("18:00", text(0, R.id.tv_course_time));
        // The date field shows the lesson's start date, two days before today for the first seed
        // lesson.
        assertEquals(LocalDate.now().minusDays(2).toString(), text(0, R.id.tv_course_year));
        // Row 2 is the next system lesson, because row 1 holds C103.
        assertEquals("第2课 节奏游戏", text(2, R.id.tv_course_title));
        Screens.tapRow(main, home.swipeRecyclerView, 0);
        Intent system = AppTestSupport.nextStarted(main);
        assertEquals(ClassCourseDetailsActivity.class.getName(), system.getComponent().getClassName());
        assertEquals("C101", opened(system).classId);

        // Switching to the OMO kind reloads the list; the wait ends when its two rows are in and
        // loading has stopped.
        Screens.tap(main.findViewById(R.id.tv_classtype_omo));
        AppTestSupport.waitFor(() -> home.courseAdapter.data.size() == 2 && !home.loading);
        assertEquals("线下", text(0, R.id.tv_course_omo));
        Screens.tapRow(main, home.swipeRecyclerView, 0);
        Intent offline = AppTestSupport.nextStarted(main);
        // An offline OMO lesson opens ClassCourseOmoDownActivity instead of the system lesson
        // details.
        assertEquals(ClassCourseOmoDownActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals("O201", opened(offline).classId);
    }

    @Test
    public void lessonNotOpenYetOnlyToasts() {
        openHome();
        Screens.tapRow(main, home.swipeRecyclerView, 1); // C103: isOpen 0
        assertEquals("课程还未开放，敬请期待！", Screens.toast());
        // A lesson that is not open yet starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Nine copies of the second class row are added with new ids, names and start dates 10 to
        // 18 days ahead; the list then holds 10 rows after the first page and 12 after the second.
        for (int i = 0; i < 9; i++) {
            JsonObject row = server.table("classes").get(1).getAsJsonObject().deepCopy();
            row.addProperty("classId", "C9" + i);
            row.addProperty("lessonName", "加课 " + i);
            row.addProperty("startTime", LocalDate.now().plusDays(10 + i) + " 09:00:00");
            server.table("classes").add(row);
        }
        openHome();
        assertEquals(10, home.courseAdapter.data.size());
        // Laying out first gives the RecyclerView a size, so the scroll can reach the end and
        // trigger the next-page load.
        Screens.layout(main);
        home.swipeRecyclerView.smoothScrollToPosition(10); // the user flings to the end of the list
        AppTestSupport.waitFor(() -> home.courseAdapter.data.size() == 12 && !home.loading);
        // The second ablist request carries page "2".
        assertEquals("2", server.records("student/home/ablist").get(1).get("page"));
        // The last row is the copy with the latest start date, "加课 8".
        assertEquals("加课 8", text(11, R.id.tv_course_title));
    }

    @Test
    public void bannerShortcutAndWechatQr() {
        openHome();
        // The banner gets its adapter only after the banner data arrives.
        AppTestSupport.waitFor(() -> home.banner.getAdapter() != null);
        Screens.layout(main);
        home.banner.setCurrentItem(2, false); // the second banner (sortNo 2) links to a page
        Screens.layout(main);
        ((RecyclerView) home.banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // A banner with a link starts a page with its address in the "url" extra.
        assertEquals("https://www.example.com/activity/1", AppTestSupport.nextStarted(main).getStringExtra("url"));

        // The shortcut titles come from the server, so the test waits for the first one before
        // tapping.
        AppTestSupport.waitFor(() -> "爱听课程".contentEquals(((TextView) main.findViewById(R.id.tv_title1)).getText()));
        for (ImageView icon : new ImageView[]{home.ivImg1, home.ivImg2, home.ivImg3, home.ivImg4}) {
            AppTestSupport.waitFor(() -> icon.getDrawable() != null); // the shortcut pictures come from the backend
        }
        Screens.tap(main.findViewById(R.id.v_homemenu1));
        assertEquals("https://www.example.com/listen", AppTestSupport.nextStarted(main).getStringExtra("url"));
        // The shortcut tap also reports an event with key "adv1"; the request is sent
        // asynchronously, so the test waits for it.
        AppTestSupport.waitFor(() -> server.records("monitor/app/eventTrack").stream().anyMatch(r -> "adv1".equals(r.get("eventKey"))));

        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_addwx).getVisibility());
        // The QR address is fetched separately, so the dialog is opened only after it has arrived.
        AppTestSupport.waitFor(() -> home.qrCodeUrl != null);
        Screens.tap(main.findViewById(R.id.ll_home_addwx));
        assertTrue(home.wxDialog.dialog.isShowing());
        // The QR image address is built per student from the server's base URL.
        assertEquals(server.baseUrl() + "qr/student-1001.png", home.qrCodeUrl);
    }
}
