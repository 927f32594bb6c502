/*
 * Tests a system lesson's details screen, each against a fresh local backend with user 1001 logged
 * in. Tests first edit backend rows, found by a key column through row, and then open the first
 * lesson, C101, with openC101, which waits for the menu adapter. menu maps a menu item number to
 * its adapter position. The checks cover the menu titles and what each row starts, locked and
 * handed-in parts, an empty student list, an ended lesson, and the courseware download and
 * classroom buttons.
 */
package com.cybetra.vipsing.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.home.Screens;
import com.cybetra.vipsing.ui.WebHorizontalActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareActivity;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeActivity;
import com.cybetra.vipsing.ui.task.DoHomeWorkActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import app.presenter.ClassCourseDetailsCallback;
import app.presenter.ClassCoursePresenter;
import backend.BackendServer;

/** A system lesson's details screen and its menu. */
@RunWith(RobolectricTestRunner.class)
public class SystemLessonTest {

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

    private ClassCourseDetailsActivity openC101() {
        ClassCourseDetailsActivity details = Screens.openLesson(0);
        AppTestSupport.waitFor(() -> details.rv_menu_view.getAdapter() != null);
        return details;
    }

    private View menu(ClassCourseDetailsActivity details, int item) {
        // Items and dividers alternate, so item i sits at position 2i. For example, item 3, the
        // review, is at position 6, the row ReviewTest taps.
        return Screens.row(details, details.rv_menu_view, item * 2); // dividers sit between the items
    }

    /**
     * Returns the live row object, so property edits change what the backend serves afterwards. It
     * throws AssertionError carrying the looked-up value when no row matches, and a row without
     * the key column makes get(key).getAsString() throw NullPointerException.
     */
    private JsonObject row(String table, String key, String value) {
        for (JsonElement e : server.table(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(value);
    }

    @Test
    public void lessonShowsItsMenuAndOpensItsParts() {
        ClassCourseDetailsActivity details = openC101();
        // The expected date is two days before now, formatted yyyy.MM.dd. The weekday character is
        // left as a regex dot, so the match holds on any day.
        String day = LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        assertTrue(details.tv_coursedetails_time.getText().toString().matches(day + " 周. 18:00-19:00"));
        assertEquals("唱歌启蒙A班", details.tv_class_num.getText().toString());
        String[] titles = {"预习", "正音念读", "课后练习", "复习", "学习报告"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) menu(details, i).findViewById(R.id.tv_title)).getText().toString());
        }
        // Item 0 opens a web page whose URL carries lessonId, uid and classId.
        Screens.tap(menu(details, 0));
        WebHorizontalActivity preview = Screens.open(AppTestSupport.nextStarted(details));
        assertEquals("https://e.course.example/course/preview?lessonId=L101&uid=1001&classId=C101",
                shadowOf(preview.webView).getLastLoadedUrl());
        // Item 2 starts the homework screen with C101 in the classlessonid extra.
        Screens.tap(menu(details, 2));
        Intent homework = AppTestSupport.nextStarted(details);
        assertEquals(DoHomeWorkActivity.class.getName(), homework.getComponent().getClassName());
        assertEquals("C101", homework.getStringExtra("classlessonid"));
    }

    @Test
    public void lockedPartOnlyTellsWhyAndHandedInHomeworkIsNotReopened() {
        // Sets homeworkStatus to 2 on every C101 homework row; this is the handed-in case the test
        // checks.
        for (JsonElement e : server.table("homework")) {
            if ("C101".equals(e.getAsJsonObject().get("classId").getAsString())) {
                e.getAsJsonObject().addProperty("homeworkStatus", 2);
            }
        }
        ClassCourseDetailsActivity details = openC101();
        assertEquals(View.VISIBLE, menu(details, 4).findViewById(R.id.iv_lockedstate).getVisibility());
        Screens.tap(menu(details, 4)); // the study report unlocks once every part is done
        // A locked part shows the no_class2 text in an open tip dialog and starts nothing.
        assertEquals(details.getString(R.string.no_class2), details.tipHelper.contentText.getText().toString());
        assertTrue(details.tipHelper.dialog.isShowing());
        Screens.tap(menu(details, 2));
        // The homework tip text is awaited rather than read at once. By then no activity may have
        // been started.
        AppTestSupport.waitFor(() -> details.getString(R.string.no_class3).contentEquals(details.tipHelper.contentText.getText()));
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void classNobodyHasJoinedYetStillFillsTheDetails() {
        ClassCourseDetailsActivity details = openC101();
        // Gson's fromJson(String) parses leniently, which accepts these unquoted keys and single
        // quotes. studentList is empty.
        BaseMoudle<ClassRoomStatus> status = new Gson().fromJson("{code:200,data:{className:'唱歌启蒙B班',courseStatus:0,studentList:[]}}",
                new TypeToken<BaseMoudle<ClassRoomStatus>>() {}.getType());
        // The callback is called directly, so the empty list reaches the screen without changing
        // the backend.
        new ClassCourseDetailsCallback((ClassCoursePresenter) details.presenter).onSuccess(status);
        // With no students the grid still gets a span count of 1. GridLayoutManager rejects a span
        // count below 1.
        assertEquals(1, ((GridLayoutManager) details.rv_student_view.getLayoutManager()).getSpanCount());
        assertEquals("唱歌启蒙B班", details.tv_class_num.getText().toString());
    }

    @Test
    public void endedLessonWithoutScoreHidesSheetMusicAndGreysTheClassButtons() {
        // Both lookups return the same live row: courseStatus 2 marks the lesson ended, and
        // removing musicScore leaves it with no sheet.
        row("classes", "classId", "C101").addProperty("courseStatus", 2);
        row("classes", "classId", "C101").remove("musicScore");
        ClassCourseDetailsActivity details = openC101();
        assertEquals(View.GONE, details.tv_lesson_sheetmusic.getVisibility());
        assertEquals("课程已结束", details.tv_start_class.getText().toString());
        assertFalse(details.tv_start_class.isEnabled());
        assertFalse(details.tv_lesson_preparation.isEnabled());
    }

    @Test
    public void coursewareIsFetchedAheadAndTheClassIsEntered() {
        JsonObject lesson = row("classes", "classId", "C103"); // today's lesson, under way
        // Opening C103 with class type 2 and a zip URL gives it courseware to fetch.
        lesson.addProperty("isOpen", 1);
        lesson.addProperty("classType", 2);
        lesson.addProperty("zipUrl", "https://oss.example.net/course/C103.zip");
        Screens.loggedInForClassroom(server, lesson);
        ClassCourseDetailsActivity details = Screens.openLesson(0);
        // Neither button is tapped before pendingRoomId is set.
        AppTestSupport.waitFor(() -> details.pendingRoomId != null);
        // 100,000 available blocks of 4096 bytes each come to 409,600,000 bytes, enough for the
        // free-space check to pass.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000); // 390 MB free
        Screens.tap(details.tv_lesson_preparation);
        Intent download = AppTestSupport.nextStarted(details);
        assertEquals(LoadCoursewareActivity.class.getName(), download.getComponent().getClassName());
        // The default of true makes this assertion fail if the extra is missing, so false must
        // really be set: preparation only downloads.
        assertFalse(download.getBooleanExtra("enterclass", true));
        Screens.tap(details.tv_start_class);
        Intent classroom = AppTestSupport.nextStarted(details);
        assertEquals(LoadCoursewareLandscapeActivity.class.getName(), classroom.getComponent().getClassName());
        // Here the default is false, so the extra must be set to true to enter the classroom.
        assertTrue(classroom.getBooleanExtra("enterclass", false));
    }
}
