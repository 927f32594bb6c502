/*
 * Connects the views of a course card holder to its fields by resource id and clears all ten
 * references on unbind. Several fields use camel-case names while their ids use underscores, so
 * the id, not the field name, decides which view is found. The constructor must run before the
 * card is bound, and unbind throws if run again.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class TaskCourseAdapter$TaskCourseHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is null once unbind has run.
     */
    public TaskCourseAdapter.TaskCourseHolder target;

    @UiThread
    public TaskCourseAdapter$TaskCourseHolder_ViewBinding(TaskCourseAdapter.TaskCourseHolder target, View source) {
        this.target = target;

        // Each lookup fails, with the quoted field name in the message, if the id is missing from
        // the card layout or the view is not of the requested class, for example if cl_layout were
        // not a ConstraintLayout.
        target.cl_layout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'cl_layout'", ConstraintLayout.class);
        target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivCourseImg'", ImageView.class);
        target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
        target.tvCourseDay = Utils.findRequiredViewAsType(source, R.id.tv_course_day, "field 'tvCourseDay'", TextView.class);
        target.ivCourseTeacher = Utils.findRequiredViewAsType(source, R.id.iv_course_teacher, "field 'ivCourseTeacher'", ImageView.class);
        target.tvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tvCourseTeacher'", TextView.class);
        target.tvCourseYear = Utils.findRequiredViewAsType(source, R.id.tv_course_year, "field 'tvCourseYear'", TextView.class);
        target.tv_course_omo = Utils.findRequiredViewAsType(source, R.id.tv_course_omo, "field 'tv_course_omo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskCourseAdapter.TaskCourseHolder target = this.target;
        // The null check makes a second unbind fail here instead of writing into a holder already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_layout = null;
        target.ivCourseImg = null;
        target.tvClassType = null;
        target.tvCourseTitle = null;
        target.tvCourseTime = null;
        target.tvCourseDay = null;
        target.ivCourseTeacher = null;
        target.tvCourseTeacher = null;
        target.tvCourseYear = null;
        target.tv_course_omo = null;
    }
}
