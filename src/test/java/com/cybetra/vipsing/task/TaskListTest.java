/*
 * Checks the main screen's task tab against the fake server's classes and homework tables.
 * lesson() finds a class row so a test can change it before the tab opens. taskTab() selects tab 1
 * and waits for both the pending and finished fragments. title() reads a course title from a list
 * row. The tests confirm which lessons each list holds, and which screen or tip a tap on a row
 * leads to.
 */
package com.cybetra.vipsing.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;
import com.cybetra.vipsing.ui.task.DoHomeWorkActivity;
import com.cybetra.vipsing.ui.task.TaskListFinishFragment;
import com.cybetra.vipsing.ui.task.TaskListTobeFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The task tab: lessons with homework to do, lessons whose homework is handed in, and what a tap on one opens. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest extends TaskScreens {

    /**
     * Returns the row held in the server table, so property changes are seen by later requests; an
     * unknown id fails the test with that id as the message.
     */
    JsonObject lesson(String classId) {
        for (JsonElement e : server.table("classes")) {
            if (e.getAsJsonObject().get("classId").getAsString().equals(classId)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(classId);
    }

    MainActivity taskTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the task tab; both child fragments must exist before the tests read them.
        main.selectTab(1);
        AppTestSupport.waitFor(() -> main.taskFragment.tobeFragment != null && main.taskFragment.finishFragment != null);
        return main;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position, R.id.tv_course_title)).getText().toString();
    }

    @Test
    public void pendingLessonOpensItsHomework() {
        // With C103 formal and C101 a trial lesson, row 0 shows a tip and row 1 opens the homework
        // sheet.
        lesson("C103").addProperty("courseType", 2); // a formal lesson; C101 is a trial one
        MainActivity main = taskTab();
        TaskListTobeFragment pending = main.taskFragment.tobeFragment;
        AppTestSupport.waitFor(() -> pending.courseAdapter != null);
        assertEquals("第1课 声音的高低", title(pending.swipeRecyclerView, 0));
        assertEquals("第3课 小星星", title(pending.swipeRecyclerView, 1));

        row(pending.swipeRecyclerView, 0, View.NO_ID).performClick(); // a trial lesson has no homework sheet
        // A tap on a trial lesson shows the tip dialog instead of starting an activity.
        assertEquals("暂无课程", ((TextView) pending.tipDialog.dialog.findViewById(R.id.tv_content)).getText().toString());
        row(pending.swipeRecyclerView, 1, View.NO_ID).performClick();
        Intent opened = AppTestSupport.nextStarted(main);
        assertEquals(DoHomeWorkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("C103", opened.getStringExtra("classlessonid"));
    }

    @Test
    public void pendingOmoLessonOpensItsWorkSheet() {
        // All three properties are set so that O201 appears in the OMO pending list.
        lesson("O201").addProperty("classroomType", 0); // an online lesson of the live class
        lesson("O201").addProperty("courseType", 2);
        lesson("O201").addProperty("isOpen", 1);
        MainActivity main = taskTab();
        TaskListTobeFragment pending = main.taskFragment.tobeFragment;
        AppTestSupport.waitFor(() -> pending.courseAdapter != null);
        pending.tv_classtype_omo.performClick();
        // Switching to OMO reloads the list; wait until the adapter is in showOffline mode and
        // loading is over before tapping row 0.
        AppTestSupport.waitFor(() -> pending.courseAdapter.showOffline && !pending.isLoading); // the OMO list

        row(pending.swipeRecyclerView, 0, View.NO_ID).performClick();
        Intent opened = AppTestSupport.nextStarted(main);
        // A pending OMO lesson opens the check screen, not the OMO work sheet.
        assertEquals(CheckWorkOmoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("O201", opened.getStringExtra("classlessonid"));
    }

    @Test
    public void lessonWithAllHomeworkHandedInIsFinished() {
        // Every seeded homework gets status 2, the handed-in value in these tests, so lesson 1
        // moves to the finished list.
        for (JsonElement e : server.table("homework")) {
            e.getAsJsonObject().addProperty("homeworkStatus", 2);
        }
        MainActivity main = taskTab();
        // The tab layout's second child is the finished tab, and clicking it makes the finished
        // fragment load its list.
        main.taskFragment.tl_3.getChildAt(1).performClick(); // 已结束
        TaskListFinishFragment finished = main.taskFragment.finishFragment;
        AppTestSupport.waitFor(() -> finished.adapter != null);
        assertEquals("第1课 声音的高低", title(finished.swipeRecyclerView, 0));

        // A tap on a finished lesson opens the course details screen.
        row(finished.swipeRecyclerView, 0, View.NO_ID).performClick();
        assertEquals(ClassCourseDetailsActivity.class.getName(), AppTestSupport.nextStarted(main).getComponent().getClassName());
    }
}
