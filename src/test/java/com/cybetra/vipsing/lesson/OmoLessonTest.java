/*
 * Robolectric tests of OMO lessons for student 1001. openOmo starts the main screen and switches
 * the home list to OMO if it is not there yet. It then taps a row and builds the screen that row
 * started. The tests tap the lesson's menu rows by position and check the started intents, the tip
 * texts shown and the backend's records.
 */
package com.cybetra.vipsing.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.home.Screens;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoDownActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoUpActivity;
import com.cybetra.vipsing.ui.homepage.HomePageFragment;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;
import com.cybetra.vipsing.ui.homepage.OpenPDFActivity;
import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** OMO lessons: the offline lesson (homework, replay) and the online one (preview, score, class). */
@RunWith(RobolectricTestRunner.class)
public class OmoLessonTest {

    /**
     * Started fresh for each test and stopped in tearDown; its tables are edited before a screen
     * loads them.
     */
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

    /** Starts at the main screen, switches the home list to OMO and taps the row. */
    private <T extends android.app.Activity> T openOmo(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment home = main.homeFragment;
        // A non-zero requestType means the home list has made its first load.
        AppTestSupport.waitFor(() -> home.requestType != 0 && !home.loading);
        // A student with both kinds of lesson starts on the system list, so the OMO tab is tapped
        // only then.
        if (!home.omoMode) { // a student with both kinds of lesson starts on the system list
            Screens.tap(main.findViewById(R.id.tv_classtype_omo));
        }
        // Switching reloads the list, so the row is tapped only after the OMO load ends.
        AppTestSupport.waitFor(() -> home.omoMode && !home.loading);
        Screens.tapRow(main, home.swipeRecyclerView, row);
        return Screens.open(AppTestSupport.nextStarted(main));
    }

    @Test
    public void offlineLessonOpensItsHomeworkAndReplay() {
        ClassCourseOmoDownActivity down = openOmo(0); // O201, over, with a replay
        AppTestSupport.waitFor(() -> down.rv_menu_view.getAdapter() != null);
        assertEquals("上课地点：朝阳校区", down.tv_class_location.getText().toString());
        assertEquals("详细地址：北京市朝阳区1号", down.tv_class_address.getText().toString());
        Screens.tapRow(down, down.rv_menu_view, 0);
        // Row 0 is homework that has been handed in, so it opens the check screen.
        Intent homework = AppTestSupport.nextStarted(down); // the first homework is handed in
        assertEquals(CheckWorkOmoActivity.class.getName(), homework.getComponent().getClassName());
        Screens.tapRow(down, down.rv_menu_view, 1);
        // The replay address carries the student's uid and the class id.
        assertEquals("https://e.school.example/omo/showReplay?uid=1001&classId=O201",
                AppTestSupport.nextStarted(down).getStringExtra("url"));
    }

    @Test
    public void offlineLessonNotYetHeldHasNoHomeworkNorReplay() {
        ClassCourseOmoDownActivity down = openOmo(1); // O202, in two days
        AppTestSupport.waitFor(() -> down.rv_menu_view.getAdapter() != null);
        // Both menu rows of a lesson not yet held only show a tip and start nothing; no homework
        // request is made either.
        Screens.tapRow(down, down.rv_menu_view, 0);
        assertEquals(down.getString(R.string.no_class1), down.tipDialog.contentText.getText().toString());
        Screens.tapRow(down, down.rv_menu_view, 1);
        assertEquals(down.getString(R.string.no_class4), down.tipDialog.contentText.getText().toString());
        assertNull(shadowOf(down).getNextStartedActivity());
        assertEquals(0, server.records("student/omo/homework").size());
    }

    @Test
    public void onlineLessonOpensPreviewScoreAndClass() {
        // Copies O202 and turns the copy into an online formal lesson, O209, set for 19:00 today.
        JsonObject lesson = null; // a copy of O202, made an online formal lesson
        for (com.google.gson.JsonElement c : server.table("classes")) {
            if (c.getAsJsonObject().get("classId").getAsString().equals("O202")) lesson = c.getAsJsonObject().deepCopy();
        }
        lesson.addProperty("classId", "O209");
        // The empty student list is filled by loggedInForClassroom with the 9-digit copy of
        // student 1001.
        lesson.add("students", new com.google.gson.JsonArray());
        lesson.addProperty("classroomType", 0);
        lesson.addProperty("courseType", 2);
        lesson.addProperty("classType", 2);
        lesson.addProperty("enterStatus", 1);
        lesson.addProperty("musicScore", "https://oss.example.net/score/L101.pdf");
        lesson.addProperty("zipUrl", "https://oss.example.net/course/O209.zip");
        lesson.addProperty("startTime", LocalDate.now() + " 19:00:00");
        server.table("classes").add(lesson);
        Screens.loggedInForClassroom(server, lesson);

        // Row 0 must open the online lesson screen, since the result is cast to it.
        ClassCourseOmoUpActivity up = openOmo(0);
        AppTestSupport.waitFor(() -> up.rv_menu_view.getAdapter() != null);
        assertEquals("小明", up.tv_student_name.getText().toString());
        // Three menu rows: preview, score and homework.
        assertEquals(3, up.rv_menu_view.getAdapter().getItemCount());
        Screens.tapRow(up, up.rv_menu_view, 0);
        assertEquals("https://course.example/omo/courseDetail?lessonId=L202", AppTestSupport.nextStarted(up).getStringExtra("url"));
        Screens.tapRow(up, up.rv_menu_view, 1);
        Intent score = AppTestSupport.nextStarted(up);
        assertEquals(OpenPDFActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("https://oss.example.net/score/L101.pdf", score.getStringExtra("musicScore"));
        // Homework before the class has been held shows a tip instead of opening a screen.
        Screens.tapRow(up, up.rv_menu_view, 2); // homework comes after the class
        assertEquals(up.getString(R.string.no_class1), up.toaster2.contentText.getText().toString());
        Screens.tap(up.tv_start_class);
        Intent classroom = AppTestSupport.nextStarted(up);
        assertEquals(LoadCoursewareLandscapeOMOActivity.class.getName(), classroom.getComponent().getClassName());
        // Starting the class fetches a signalling token for the 9-digit uid.
        assertEquals("100000001", server.records("define/rtm/token").get(0).get("uid"));
    }
}
