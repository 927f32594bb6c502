package com.cybetra.vipsing.lesson;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.home.Screens;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoDownActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoUpActivity;
import com.cybetra.vipsing.ui.homepage.HomePageFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OmoLessonTest {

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

    private <T extends android.app.Activity> T openOmo(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment home = main.homeFragment;
        AppTestSupport.waitFor(() -> home.requestType == 2 && !home.loading);
        Screens.tap(main.findViewById(R.id.tv_classtype_omo));
        AppTestSupport.waitFor(() -> home.omoMode && !home.loading);
        Screens.tapRow(main, home.swipeRecyclerView, row);
        return Screens.open(AppTestSupport.nextStarted(main));
    }

    @Test
    public void offline() {
        ClassCourseOmoDownActivity down = openOmo(0);
        AppTestSupport.waitFor(() -> down.rv_menu_view.getAdapter() != null);
        System.out.println("down " + down.tv_course_name.getText() + " | " + down.tv_class_location.getText() + " | " + down.tv_class_address.getText() + " | " + down.tv_coursedetails_time.getText());
        Screens.tapRow(down, down.rv_menu_view, 0);
        System.out.println("next " + Screens.next(down));
        Screens.tapRow(down, down.rv_menu_view, 1);
        System.out.println("next " + AppTestSupport.nextStarted(down));
    }

    @Test
    public void online() {
        JsonObject row = server.table("classes").get(4).getAsJsonObject().deepCopy();
        row.addProperty("classId", "O203");
        row.addProperty("classroomType", 0);
        row.addProperty("courseType", 2);
        row.addProperty("classStatus", 1);
        row.addProperty("classType", 2);
        row.addProperty("enterStatus", 1);
        row.addProperty("zipUrl", "https://oss.example.net/course/O203.zip");
        row.addProperty("musicScore", "https://oss.example.net/score/L101.pdf");
        row.addProperty("startTime", row.get("startTime").getAsString().replaceAll("^\\S+", java.time.LocalDate.now().plusDays(3).toString()));
        server.table("classes").add(row);
        JsonObject st = server.table("students").get(0).getAsJsonObject().deepCopy();
        st.addProperty("id", "100000001");
        server.table("students").add(st);
        row.getAsJsonArray("students").add("100000001");
        Screens.loggedIn("100000001");
        ClassCourseOmoUpActivity up = openOmo(0);
        AppTestSupport.waitFor(() -> up.rv_menu_view.getAdapter() != null);
        System.out.println("up " + up.tv_course_name.getText() + " | " + up.tv_class_num.getText() + " | " + up.tv_student_name.getText() + " | " + up.tv_start_class.getText() + " " + up.rv_menu_view.getAdapter().getItemCount());
        Screens.tapRow(up, up.rv_menu_view, 0);
        System.out.println("next " + AppTestSupport.nextStarted(up));
        Screens.tapRow(up, up.rv_menu_view, 1);
        System.out.println("next " + AppTestSupport.nextStarted(up));
        Screens.tapRow(up, up.rv_menu_view, 2);
        System.out.println("tip " + up.toaster2.contentText.getText() + " " + up.toaster2.dialog.isShowing());
        Screens.tap(up.tv_start_class);
        System.out.println("next " + AppTestSupport.nextStarted(up));
    }
}
