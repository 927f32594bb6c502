/*
 * Attaches the views of a course-details screen to a ClassCourseDetailsActivity and later releases
 * them. The constructor looks up each required view by id inside the source view, checks its type
 * and stores it in a field on the activity. Three text views also get click listeners that all
 * forward to the activity's single onClick. This object keeps those three views in its own fields
 * so that unbind can detach their listeners. unbind is meant to run once after construction: it
 * clears the activity's view fields and the listeners, and a second call throws.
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

public class ClassCourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value here means the bindings are
     * already released.
     */
    public ClassCourseDetailsActivity target;
    /**
     * These three fields hold the clickable views only so that unbind can remove their listeners.
     */
    public View lessonPrepView;
    public View lessonSheetView;
    public View startClassView;

    @UiThread
    public ClassCourseDetailsActivity_ViewBinding(final ClassCourseDetailsActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing from the source view or the
        // view has a different type, and the quoted field name goes into that error message.
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.tv_class_type = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tv_class_type'", TextView.class);
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_coursedetails_time = Utils.findRequiredViewAsType(source, R.id.tv_coursedetails_time, "field 'tv_coursedetails_time'"
            , TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView
            .class);
        target.iv_teacher_head = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'iv_teacher_head'", ImageView
            .class);
        target.rv_student_view = Utils.findRequiredViewAsType(source, R.id.rv_student_view, "field 'rv_student_view'", RecyclerView
            .class);
        target.rv_menu_view = Utils.findRequiredViewAsType(source, R.id.rv_menu_view, "field 'rv_menu_view'", RecyclerView
            .class);
        target.tv_class_info = Utils.findRequiredViewAsType(source, R.id.tv_class_info, "field 'tv_class_info'", TextView
            .class);
        // The view is first fetched without a type because it serves both a field and a click
        // handler, and castView then checks the type for the field alone.
        View preView = Utils.findRequiredView(source, R.id.tv_lesson_preparation,
            "field 'tv_lesson_preparation' and method 'onClick'");

        target.tv_lesson_preparation = Utils.castView(preView, R.id.tv_lesson_preparation,
            "field 'tv_lesson_preparation'", TextView.class);
        lessonPrepView = preView;
        // DebouncingOnClickListener drops clicks that come in quick succession. All three buttons
        // call the same target.onClick, so the activity has to tell them apart by the clicked
        // view's id.
        preView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onClick(view);
            }
        });

        View sheetmusic = Utils.findRequiredView(source, R.id.tv_lesson_sheetmusic,
            "field 'tv_lesson_sheetmusic' and method 'onClick'");
        target.tv_lesson_sheetmusic =Utils.castView(sheetmusic, R.id.tv_lesson_sheetmusic,
            "field 'tv_lesson_sheetmusic'", TextView.class);
        lessonSheetView = sheetmusic;
        sheetmusic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View classView = Utils.findRequiredView(source, R.id.tv_start_class,
            "field 'tv_start_class' and method 'onClick'");
        target.tv_start_class =Utils.castView(classView, R.id.tv_start_class, "field 'tv_start_class'", TextView
            .class);
        startClassView = classView;
        classView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_class_num = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tv_class_num'", TextView
            .class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The binding is read into a local before this.target is cleared, so the rest of the
        // method can still clear the activity's fields while any later call sees null and throws.
        ClassCourseDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_cover = null;
        target.tv_class_type = null;
        target.tv_course_name = null;
        target.tv_coursedetails_time = null;
        target.tv_teacher_name = null;
        target.iv_teacher_head = null;
        target.rv_student_view = null;
        target.rv_menu_view = null;
        target.tv_class_info = null;
        target.tv_lesson_preparation = null;
        target.tv_lesson_sheetmusic =null;
        target.tv_start_class = null;
        target.tv_class_num = null;

        // Removing the listeners means the views no longer hold listener objects that reference
        // the activity.
        lessonPrepView.setOnClickListener(null);
        lessonPrepView = null;
        lessonSheetView.setOnClickListener(null);
        lessonSheetView = null;
        startClassView.setOnClickListener(null);
        startClassView = null;
    }
}
