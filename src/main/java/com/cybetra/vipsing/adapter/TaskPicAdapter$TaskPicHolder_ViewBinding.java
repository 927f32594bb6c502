/*
 * Binds a TaskPicAdapter.TaskPicHolder to its item view: the constructor assigns iv_pic from the
 * view found by R.id.iv_pic, and unbind clears it again.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class TaskPicAdapter$TaskPicHolder_ViewBinding implements Unbinder {
    public TaskPicAdapter.TaskPicHolder target;

    @UiThread
    public TaskPicAdapter$TaskPicHolder_ViewBinding(TaskPicAdapter.TaskPicHolder target, View source) {
        this.target = target;

        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskPicAdapter.TaskPicHolder target = this.target;
        // Because target is nulled below, a second call to unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_pic = null;
    }
}
