/*
 * Connects the eleven views of a home-course row holder to the views with matching ids in the
 * row's layout, casting each to ImageView or TextView. Both row layouts feed the same holder, so
 * each id must exist in item_main_courseone and item_main_courseother alike, or the lookup fails
 * naming the field. unbind empties target first, so a second call throws, and then nulls the
 * fields listed there.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class MainCourseAdapter$MainCourseHolder_ViewBinding implements Unbinder {
  public MainCourseAdapter.MainCourseHolder target;

  @UiThread
  public MainCourseAdapter$MainCourseHolder_ViewBinding(MainCourseAdapter.MainCourseHolder target,
      View source) {
    this.target = target;

    // The quoted text only describes the field in the failure message; the lookup itself is by
    // R.id.
    target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivCourseImg'", ImageView.class);
    target.iv_course_lock = Utils.findRequiredViewAsType(source, R.id.iv_course_lock, "field 'iv_course_lock'", ImageView.class);
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCourseDay = Utils.findRequiredViewAsType(source, R.id.tv_course_day, "field 'tvCourseDay'", TextView.class);
    target.ivCourseTeacher = Utils.findRequiredViewAsType(source, R.id.iv_course_teacher, "field 'ivCourseTeacher'", ImageView.class);
    target.tvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tvCourseTeacher'", TextView.class);
    target.tvCourse1 = Utils.findRequiredViewAsType(source, R.id.tv_course_1, "field 'tvCourse1'", TextView.class);
    target.tvCourseYear = Utils.findRequiredViewAsType(source, R.id.tv_course_year, "field 'tvCourseYear'", TextView.class);
    target.tv_course_omo = Utils.findRequiredViewAsType(source, R.id.tv_course_omo, "field 'tv_course_omo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCourseAdapter.MainCourseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to those views.
    target.ivCourseImg = null;
    target.iv_course_lock = null;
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
