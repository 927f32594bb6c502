/*
 * Looks up the check mark, name, date, size, duration, end-time and preview views of a file-list
 * holder by id and stores them in its fields, then nulls them on unbind. Binding must happen
 * before the holder fills any row, and unbind may run once.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class SelectFileAdapter$SelectFileHolder_ViewBinding implements Unbinder {
    public SelectFileAdapter.SelectFileHolder target;

    @UiThread
    public SelectFileAdapter$SelectFileHolder_ViewBinding(SelectFileAdapter.SelectFileHolder target, View source) {
        this.target = target;

        // tv_check is bound as an ImageView, matching how the holder shows a checked or unchecked
        // image in it. A different view class under that id makes the lookup fail.
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", ImageView.class);
        target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
        target.tv_file_date = Utils.findRequiredViewAsType(source, R.id.tv_file_date, "field 'tv_file_date'", TextView.class);
        target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
        target.tv_file_time = Utils.findRequiredViewAsType(source, R.id.tv_file_time, "field 'tv_file_time'", TextView.class);
        target.tv_file_time_over = Utils.findRequiredViewAsType(source, R.id.tv_file_time_over, "field 'tv_file_time_over'", TextView.class);
        target.tv_preview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tv_preview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFileAdapter.SelectFileHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound view field is cleared here.
        target.tv_check = null;
        target.tv_file_name = null;
        target.tv_file_date = null;
        target.tv_file_size = null;
        target.tv_file_time = null;
        target.tv_file_time_over = null;
        target.tv_preview = null;
    }
}
