package com.cybetra.vipsing.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.homepage.SchoolTableActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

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
    public void schedule() {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SchoolTableActivity.start(caller);
        SchoolTableActivity table = Screens.open(AppTestSupport.nextStarted(caller));
        AppTestSupport.waitFor(() -> table.adapter != null);
        System.out.println("title " + table.tv_calendar_title.getText() + " rows " + table.adapter.data.size());
        System.out.println("date " + server.records("student/schedule/date") + " list " + server.records("student/schedule/list"));
        Screens.layout(table);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < table.miui9Calendar.getChildCount(); i++) {
            android.view.ViewGroup line = (android.view.ViewGroup) table.miui9Calendar.getChildAt(i);
            for (int j = 0; j < 7; j++) sb.append(((TextView) line.getChildAt(j)).getText().toString().replace("\n", "")).append(' ');
        }
        System.out.println("cal " + sb);
    }
}
