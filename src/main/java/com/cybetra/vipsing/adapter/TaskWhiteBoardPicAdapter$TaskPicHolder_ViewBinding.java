/*
 * Binds and releases the iv_pic field of TaskWhiteBoardPicAdapter.TaskPicHolder: the constructor
 * stores the target and fills iv_pic from R.id.iv_pic in the source view, and unbind nulls both.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class TaskWhiteBoardPicAdapter$TaskPicHolder_ViewBinding implements Unbinder {
    public TaskWhiteBoardPicAdapter.TaskPicHolder target;

    @UiThread
    public TaskWhiteBoardPicAdapter$TaskPicHolder_ViewBinding(TaskWhiteBoardPicAdapter.TaskPicHolder target, View source) {
        this.target = target;

        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskWhiteBoardPicAdapter.TaskPicHolder target = this.target;
        // target is cleared only after this check, so calling unbind twice throws on the second
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_pic = null;
    }
}
