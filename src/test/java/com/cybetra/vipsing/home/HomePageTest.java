package com.cybetra.vipsing.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoDownActivity;
import com.cybetra.vipsing.ui.homepage.HomePageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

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
    public void homeListsLessonsAndOpensThemByKind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment home = main.homeFragment;
        AppTestSupport.waitFor(() -> home.courseAdapter != null);
        Screens.layout(main);
        TextView title = Screens.row(main, home.swipeRecyclerView, 2).findViewById(R.id.tv_course_title);
        System.out.println("row2 " + title.getText());
        Screens.tapRow(main, home.swipeRecyclerView, 2);
        System.out.println("next " + Screens.next(main));
        Screens.tapRow(main, home.swipeRecyclerView, 0);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_classtype_omo).performClick();
        AppTestSupport.waitFor(() -> home.courseAdapter.data.size() == 2 && !home.loading);
        Screens.tapRow(main, home.swipeRecyclerView, 1);
        Intent omo = AppTestSupport.nextStarted(main);
        System.out.println("next " + omo.getComponent().getClassName());
        System.out.println("banners " + server.records("app/banner/list") + " icons " + ((TextView) main.findViewById(R.id.tv_title2)).getText());
    }
}
