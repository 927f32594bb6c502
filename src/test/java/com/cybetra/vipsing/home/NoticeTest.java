package com.cybetra.vipsing.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.homepage.NoticeDetailsActivity;
import com.cybetra.vipsing.ui.homepage.NoticeRewardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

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

    @Test
    public void notices() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.iv_message));
        NoticeRewardActivity notices = Screens.open(AppTestSupport.nextStarted(main));
        AppTestSupport.waitFor(() -> notices.adapter != null);
        for (int i = 0; i < notices.adapter.data.size(); i++)
            System.out.println("row " + ((TextView) Screens.row(notices, notices.swipeRecyclerView, i).findViewById(R.id.tv_title)).getText());
        Screens.tapRow(notices, notices.swipeRecyclerView, 1);
        NoticeDetailsActivity details = Screens.open(AppTestSupport.nextStarted(notices));
        System.out.println("detail " + ((TextView) details.findViewById(R.id.tv_title)).getText() + " | " + ((TextView) details.findViewById(R.id.tv_time)).getText() + " | " + ((TextView) details.findViewById(R.id.tv_content)).getText());
    }
}
