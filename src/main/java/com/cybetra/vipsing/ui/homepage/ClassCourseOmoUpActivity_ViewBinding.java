/*
 * Connects the activity's views and click handlers by id and later releases them. The constructor
 * finds each required view in source and assigns it to the matching public field of target; an
 * absent id or a wrong view type fails with the field name in the message. The two clickable views
 * are also kept here and wired to target.onClick through debouncing listeners. unbind nulls every
 * field, detaches both listeners, and may run only once.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.TextDrawable;

public class ClassCourseOmoUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks these bindings as already released.
   */
  public ClassCourseOmoUpActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View viewStartClass;

  public View viewLessonPreparation;

  @UiThread
  public ClassCourseOmoUpActivity_ViewBinding(final ClassCourseOmoUpActivity target, View source) {
    this.target = target;

    View view;
    target.iv_my_top = Utils.findRequiredViewAsType(source, R.id.iv_my_top, "field 'iv_my_top'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_class_type = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tv_class_type'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_coursedetails_time = Utils.findRequiredViewAsType(source, R.id.tv_coursedetails_time, "field 'tv_coursedetails_time'", TextView.class);
    target.tv_class_info = Utils.findRequiredViewAsType(source, R.id.tv_class_info, "field 'tv_class_info'", TextView.class);
    target.tv_lesson_preparation_bg = Utils.findRequiredView(source, R.id.tv_lesson_preparation_bg, "field 'tv_lesson_preparation_bg'");
    // The message names both the field and the onClick method, because the view serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_lesson_preparation, "field 'tv_lesson_preparation' and method 'onClick'");
    target.tv_lesson_preparation = Utils.castView(view, R.id.tv_lesson_preparation, "field 'tv_lesson_preparation'", TextView.class);
    viewLessonPreparation = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has cleared, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_class_num = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tv_class_num'", TextDrawable.class);
    target.iv_teacher_head = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'iv_teacher_head'", ImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.iv_student_head = Utils.findRequiredViewAsType(source, R.id.iv_student_head, "field 'iv_student_head'", ImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.rv_menu_view = Utils.findRequiredViewAsType(source, R.id.rv_menu_view, "field 'rv_menu_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_class, "field 'tv_start_class' and method 'onClick'");
    target.tv_start_class = Utils.castView(view, R.id.tv_start_class, "field 'tv_start_class'", TextView.class);
    viewStartClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassCourseOmoUpActivity target = this.target;
    // A second unbind fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_my_top = null;
    target.iv_back = null;
    target.tv_title = null;
    target.iv_cover = null;
    target.tv_class_type = null;
    target.tv_course_name = null;
    target.tv_coursedetails_time = null;
    target.tv_class_info = null;
    target.tv_lesson_preparation_bg = null;
    target.tv_lesson_preparation = null;
    target.tv_class_num = null;
    target.iv_teacher_head = null;
    target.tv_teacher_name = null;
    target.iv_student_head = null;
    target.tv_student_name = null;
    target.rv_menu_view = null;
    target.tv_start_class = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured target.
    viewLessonPreparation.setOnClickListener(null);
    viewLessonPreparation = null;
    viewStartClass.setOnClickListener(null);
    viewStartClass = null;
  }
}
