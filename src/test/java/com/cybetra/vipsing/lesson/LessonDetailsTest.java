package com.cybetra.vipsing.lesson;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.home.Screens;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.HomePageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LessonDetailsTest {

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

    private ClassCourseDetailsActivity openFromHome(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment home = main.homeFragment;
        AppTestSupport.waitFor(() -> home.courseAdapter != null);
        Screens.tapRow(main, home.swipeRecyclerView, row);
        return Screens.open(AppTestSupport.nextStarted(main));
    }

    @Test
    public void sheetMusicAndReview() {
        ClassCourseDetailsActivity details = openFromHome(0);
        app.media.AppLog.enabled = true; org.robolectric.shadows.ShadowLog.stream = System.out;
        AppTestSupport.waitFor(() -> details.rv_menu_view.getAdapter() != null);
        System.out.println("sheet " + details.tv_lesson_sheetmusic.getVisibility() + " " + details.sheetPath);
        Screens.tap(details.tv_lesson_sheetmusic);
        com.cybetra.vipsing.ui.homepage.OpenPDFActivity pdf = Screens.open(AppTestSupport.nextStarted(details));
        AppTestSupport.waitFor(() -> pdf.pdfView.getPageCount() > 0);
        System.out.println("page " + pdf.tv_page.getText() + " pages " + pdf.pdfView.getPageCount());
        Screens.tapRow(details, details.rv_menu_view, 6);
        com.cybetra.vipsing.ui.homepage.CourseReviewActivity review = Screens.open(AppTestSupport.nextStarted(details));
        AppTestSupport.waitFor(() -> review.reviewDetails != null);
        System.out.println("steps " + review.rg.getChildCount() + " title " + review.tv_review_content_title.getText() + " items " + review.reviewDetails.size());
        for (int step = 0; step < 3; step++) {
            int s0 = step;
            AppTestSupport.waitFor(() -> review.rg.getCheckedRadioButtonId() == s0 && review.reviewDetails != null);
            review.iv_review_next.performLongClick();
            System.out.println("submit " + review.submitMode + " idx " + review.currentIndex + " checked " + review.rg.getCheckedRadioButtonId());
            Screens.tap(review.iv_review_next);
            AppTestSupport.waitFor(() -> server.records("student/review/nextLog").size() > s0);
            System.out.println("nextLog " + server.records("student/review/nextLog"));
        }
        AppTestSupport.waitFor(() -> server.records("student/review/done").size() > 0);
        System.out.println("done " + review.rl_review_done.getVisibility());
    }

    @Test
    public void lessonShowsItsMenu() {
        ClassCourseDetailsActivity details = openFromHome(2);
        AppTestSupport.waitFor(() -> details.rv_menu_view.getAdapter() != null);
        Screens.layout(details);
        for (int i = 0; i < details.rv_menu_view.getAdapter().getItemCount(); i += 2) {
            View row = Screens.row(details, details.rv_menu_view, i);
            System.out.println("menu " + ((TextView) row.findViewById(R.id.tv_title)).getText() + " lock " + row.findViewById(R.id.iv_lockedstate).getVisibility());
        }
        System.out.println("time " + details.tv_coursedetails_time.getText() + " class " + details.tv_class_num.getText() + " start " + details.tv_start_class.getText()
          + " sheet " + details.tv_lesson_sheetmusic.getVisibility() + " info " + details.tv_class_info.getText());
        Screens.tapRow(details, details.rv_menu_view, 0);
        System.out.println("next " + Screens.next(details));
        Screens.tapRow(details, details.rv_menu_view, 6);
        System.out.println("next " + Screens.next(details));
    }
}
