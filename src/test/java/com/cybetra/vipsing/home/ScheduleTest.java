/*
 * Robolectric tests of the class schedule screen for student 1001. setUp starts the screen from a
 * plain caller activity. It then waits until the backend has served one month-list request and one
 * day request, so each test begins after the first load. The cell helper finds a calendar cell by
 * its day number. The lessonOfTheDay helper picks the first entry of the day's timeline that is
 * not an hour row. One test checks today's marks and then taps a day two days back. The other
 * pages forward to a month without lessons.
 */
package com.cybetra.vipsing.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.ClassSchedule;
import com.cybetra.vipsing.ui.homepage.SchoolTableActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The schedule: a month calendar with the lesson days marked, and the checked day's timeline. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Started fresh for each test and stopped in tearDown; its records count the requests made per
     * path.
     */
    private BackendServer server;
    private SchoolTableActivity table;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        Screens.loggedIn("1001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting through a caller records the intent on the caller's shadow, so nextStarted can
        // hand it to Screens.open.
        SchoolTableActivity.start(caller);
        table = Screens.open(AppTestSupport.nextStarted(caller));
        // The later request counts build on this baseline of one list request and one day request.
        AppTestSupport.waitFor(() -> server.records("student/schedule/list").size() == 1 && server.records("student/schedule/date").size() == 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The calendar cell of the date (a cell shows the day and, under it, a dot on lesson days). */
    private TextView cell(LocalDate date) {
        // Each child of the calendar is a row group whose children are TextView cells.
        for (int i = 0; i < table.miui9Calendar.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) table.miui9Calendar.getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++) {
                TextView cell = (TextView) line.getChildAt(j);
                // Light-grey cells are skipped, so a day number that shows twice in the grid can
                // only match the cell that is not grey. Matching on the number plus a newline
                // keeps day 1 from matching a cell of day 12, since "12\n" does not start with
                // "1\n".
                if (cell.getCurrentTextColor() != android.graphics.Color.LTGRAY && cell.getText().toString().startsWith(date.getDayOfMonth() + "\n")) {
                    return cell;
                }
            }
        }
        throw new AssertionError(date);
    }

    /**
     * Returns null when the day holds only hour rows.
     */
    private ClassSchedule lessonOfTheDay() {
        for (Object item : table.adapter.data) {
            if (!((ClassSchedule) item).isTimeLine) {
                return (ClassSchedule) item;
            }
        }
        return null;
    }

    @Test
    public void calendarMarksLessonDaysAndTappingADayShowsItsLessons() {
        LocalDate today = LocalDate.now();
        // The dot after the day number marks a lesson day; the adapter is null until the timeline
        // is first bound.
        AppTestSupport.waitFor(() -> table.adapter != null && cell(today).getText().toString().endsWith("•"));
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", table.tv_calendar_title.getText().toString());
        assertEquals(25, table.adapter.data.size()); // 24 hours and today's lesson
        assertEquals("第3课 小星星", lessonOfTheDay().lessonName);
        // Hour rows start at 00:00 at index 0, so 10:00 sits at index 10 and the lesson follows at
        // index 11.
        assertEquals("10:00", ((ClassSchedule) table.adapter.data.get(10)).timeLine);
        assertEquals(lessonOfTheDay(), table.adapter.data.get(11));

        LocalDate past = today.minusDays(2);
        // When today is the 1st or 2nd, two days back lies in the previous month, so the calendar
        // is paged back first to make that cell exist.
        if (past.getMonth() != today.getMonth()) {
            Screens.tap(table.findViewById(R.id.iv_last_month));
        }
        Screens.tap(cell(past));
        AppTestSupport.waitFor(() -> "第1课 声音的高低".equals(lessonOfTheDay().lessonName));
        assertEquals(View.VISIBLE, table.recyclerView.getVisibility());
    }

    @Test
    public void dayWithoutLessonsShowsTheEmptyImage() {
        AppTestSupport.waitFor(() -> table.adapter != null);
        Screens.tap(table.findViewById(R.id.iv_next_month));
        Screens.tap(table.findViewById(R.id.iv_next_month));
        // Three list requests: the one made on opening plus one for each of the two month flips.
        AppTestSupport.waitFor(() -> server.records("student/schedule/list").size() == 3);
        AppTestSupport.waitFor(() -> table.iv_calendar_nodata.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, table.recyclerView.getVisibility());
    }
}
