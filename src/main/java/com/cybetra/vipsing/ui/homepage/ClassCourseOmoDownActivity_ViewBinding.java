/*
 * Attaches each view that ClassCourseOmoDownActivity marks with @BindView to its field, and clears
 * those fields again. The constructor looks every id up inside the source view and checks its
 * type, throwing with the quoted field name if the view is missing or of another type. No click
 * listeners are set here, so unbind only nulls the fields. Like other Unbinder implementations,
 * unbind refuses a second call.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.TextDrawable;

public class ClassCourseOmoDownActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind runs, and unbind uses that to detect a repeated call.
     */
    public ClassCourseOmoDownActivity target;
    @UiThread
    public ClassCourseOmoDownActivity_ViewBinding(final ClassCourseOmoDownActivity target, View source) {
        this.target = target;

        // These three header views are bound the same way as the detail views below.
        target.iv_my_top = Utils.findRequiredViewAsType(source, R.id.iv_my_top, "field 'iv_my_top'", ImageView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.tv_course_omo = Utils.findRequiredViewAsType(source, R.id.tv_course_omo, "field 'tv_course_omo'", TextView.class);
        target.tv_class_type = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tv_class_type'", TextView.class);
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_coursedetails_time = Utils.findRequiredViewAsType(source, R.id.tv_coursedetails_time, "field 'tv_coursedetails_time'"
            , TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView
            .class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView
            .class);
        target.tv_class_info = Utils.findRequiredViewAsType(source, R.id.tv_class_info, "field 'tv_class_info'", TextView
            .class);
        // The layout has to use TextDrawable for this id, or the type check throws.
        target.tv_class_location = Utils.findRequiredViewAsType(source, R.id.tv_class_location, "field 'tv_class_location'"
                , TextDrawable.class);
        target.tv_class_address = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'tv_class_address'", TextView.class);
        target.rv_menu_view = Utils.findRequiredViewAsType(source, R.id.rv_menu_view, "field 'rv_menu_view'", RecyclerView
            .class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The binding is read into a local before it is cleared, so the fields below can still be
        // reached while a repeated call throws.
        ClassCourseOmoDownActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines, any activity code that reads these fields gets null.
        target.iv_my_top = null;
        target.iv_back = null;
        target.tv_title = null;
        target.iv_cover = null;
        target.tv_course_omo = null;
        target.tv_class_type = null;
        target.tv_course_name = null;
        target.tv_coursedetails_time = null;
        target.tv_teacher_name = null;
        target.iv_head = null;
        target.tv_class_info = null;
        target.tv_class_location = null;
        target.tv_class_address = null;
        target.rv_menu_view = null;
    }
}
