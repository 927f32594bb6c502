/*
 * Robolectric tests of the "my" tab with student 1001 signed in. The profile name, star count and
 * age are loaded from the backend, and taps on the tab's views open the feedback, profile editing
 * and settings screens. Another test checks that the about screen shows the version label and
 * closes on back. MyTab.follow asserts which screen each tap started.
 */
package com.cybetra.vipsing.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.my.AboutUsActivity;
import com.cybetra.vipsing.ui.my.FeedbackActivity;
import com.cybetra.vipsing.ui.my.MyFragment;
import com.cybetra.vipsing.ui.my.PersonSetActivity;
import com.cybetra.vipsing.ui.my.SettingActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myTabShowsProfileAndCountsAndOpensItsScreens() {
        MainActivity main = MyTab.open(server);
        MyFragment my = main.myFragment;
        // Profile data arrives asynchronously, so each field is awaited instead of read at once.
        AppTestSupport.waitFor(() -> my.tvStarNumber.getText().toString().equals("10"));
        AppTestSupport.waitFor(() -> my.tvName.getText().toString().equals("小明"));
        // The seeded birthday is in epoch seconds and is converted in the device's default zone.
        // The expected age is the count of whole years from that day to today, so the assertion
        // stays valid as time passes.
        LocalDate born = Instant.ofEpochSecond(1420070400L).atZone(ZoneId.systemDefault()).toLocalDate();
        assertEquals(Period.between(born, LocalDate.now()).getYears() + "岁", my.tv_age.getText().toString());
        // 1001 has live classes only: the status shows the live-class header background
        AppTestSupport.waitFor(() -> my.iv_head_omo_mybg.getVisibility() == View.VISIBLE);

        // follow fails unless each tap starts exactly the named activity, and it also builds that
        // activity.
        MyTab.follow(main, my.tvSuggestionBack, FeedbackActivity.class);
        MyTab.follow(main, my.ivMyEdit, PersonSetActivity.class);
        MyTab.follow(main, main.findViewById(R.id.tv_setting), SettingActivity.class);
    }

    @Test
    public void aboutUsShowsTheVersion() {
        MainActivity main = MyTab.open(server);
        AboutUsActivity about = MyTab.follow(main, main.myFragment.tvAboutUs, AboutUsActivity.class);
        assertEquals("版本号：V2.2.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // The back arrow finishes the screen.
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }
}
