package app.core.common.ui.homepage;

import android.view.View;

import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.homepage.CurriculumActivity;

/**
 * A tap on a course of the course list: remembers the course and its status, then takes the
 * normal click path (redirect 0).
 */
public class CourseItemListener implements RecyclerAdapter.OnItemClickListener {
    /** Status of the last tapped course, passed on to the screens it opens. */
    public static int courseStatus;

    public final CurriculumActivity activity;

    public CourseItemListener(CurriculumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
        HomeCourse.HomeCourseDetailed course = (HomeCourse.HomeCourseDetailed) data;
        activity.currentCourse = course;
        courseStatus = course.classStatus;
        activity.handleButtonAction(0);
    }
}
