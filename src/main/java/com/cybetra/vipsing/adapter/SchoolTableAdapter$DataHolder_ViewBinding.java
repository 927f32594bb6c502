/*
 * Looks up each row view of a schedule-entry holder by resource id in the inflated item view and
 * stores it in the holder's public fields, so the holder's bind code can fill them. Unbind later
 * drops those references. The constructor has to finish before the holder binds any data, and
 * unbind works for one call only.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class SchoolTableAdapter$DataHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. Unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    public SchoolTableAdapter.DataHolder target;

    @UiThread
    public SchoolTableAdapter$DataHolder_ViewBinding(SchoolTableAdapter.DataHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message built from the quoted field name when the id
        // is absent from the layout or the view is not of the requested class.
        target.rl_schooltable = Utils.findRequiredViewAsType(source, R.id.rl_schooltable, "field 'rl_schooltable'", RelativeLayout.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.tv_class_type = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tv_class_type'", TextView.class);
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_course_type = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tv_course_type'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolTableAdapter.DataHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_cover = null;
        target.tv_class_type = null;
        target.tv_course_name = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_class_name = null;
        target.tv_start_time = null;
        target.tv_course_type = null;
    }
}
