/*
 * Binds the segment tab layout and the ViewPager2 into a TaskFragment by id, using required
 * lookups that throw when a view is missing or has the wrong type. unbind nulls both fields and
 * can be called only once.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.SegmentTabLayoutAfterClass;

public class TaskFragment_ViewBinding implements Unbinder {
    public TaskFragment target;

    @UiThread
    public TaskFragment_ViewBinding(TaskFragment taskFragment, View view) {
        this.target = taskFragment;
        taskFragment.tl_3 = Utils.findRequiredViewAsType(view, R.id.tl_3, "field 'tl_3'", SegmentTabLayoutAfterClass.class);
        taskFragment.viewpager2 = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager2'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskFragment taskFragment = this.target;
        if (taskFragment != null) {
            this.target = null;
            taskFragment.tl_3 = null;
            taskFragment.viewpager2 = null;
            return;
        }
        // Reached on a second unbind, after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
