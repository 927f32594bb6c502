/*
 * Tests the notices screen reached from the message icon on MainActivity, against a BackendServer
 * with a signed-in student. openNotices builds the main screen, taps the icon and builds the
 * started screen through Screens.open, which takes its type from the assignment. One test checks
 * that three notices are listed in order and that one opens into NoticeDetailsActivity with its
 * title, time and content. The other removes the only notice meant for everyone, signs in student
 * 1003, and expects the empty view and no adapter.
 */
package com.cybetra.vipsing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.homepage.NoticeDetailsActivity;
import com.cybetra.vipsing.ui.homepage.NoticeRewardActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The student's notices, from the home tab's message icon. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        Screens.loggedIn("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private NoticeRewardActivity openNotices() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.iv_message));
        // The started Intent is built into a NoticeRewardActivity, the type of the assigned
        // variable.
        NoticeRewardActivity notices = Screens.open(AppTestSupport.nextStarted(main));
        return notices;
    }

    private String text(NoticeRewardActivity notices, int row, int id) {
        return ((TextView) Screens.row(notices, notices.swipeRecyclerView, row).findViewById(id)).getText().toString();
    }

    @Test
    public void noticesListAndOneOpens() {
        NoticeRewardActivity notices = openNotices();
        AppTestSupport.waitFor(() -> notices.adapter != null);
        // Student 1001 sees three notices.
        assertEquals(3, notices.adapter.data.size());
        assertEquals("欢迎来到音乐课堂", text(notices, 0, R.id.tv_title)); // pinned first, then the newest
        assertEquals("上课提醒", text(notices, 1, R.id.tv_title));
        assertEquals("作业已批改", text(notices, 2, R.id.tv_title));
        // The second row is the reminder notice, opened in the details screen.
        Screens.tapRow(notices, notices.swipeRecyclerView, 1);
        NoticeDetailsActivity details = Screens.open(AppTestSupport.nextStarted(notices));
        assertEquals("上课提醒", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        // The seed gives this notice today's date at 08:00:00.
        assertEquals(LocalDate.now() + " 08:00:00", ((TextView) details.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("明天18:00有《节奏游戏》", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void noNoticesShowsTheEmptyView() {
        // The other student, 1003, is signed in only after the row is removed, so the first load
        // already sees no notices.
        server.table("messages").remove(0); // the only notice for everyone
        Screens.loggedIn("1003");
        NoticeRewardActivity notices = openNotices();
        AppTestSupport.waitFor(() -> notices.rl_nodata.getVisibility() == View.VISIBLE);
        // With no notices the adapter is never created, and only the empty view is shown.
        assertNull(notices.adapter);
    }
}
