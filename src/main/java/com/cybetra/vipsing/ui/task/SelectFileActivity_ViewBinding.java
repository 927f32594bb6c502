/*
 * Connects SelectFileActivity's recyclerView and fl_upload fields to views found under the given
 * root, and sends clicks on fl_upload to the activity's onClick. unbind undoes both and may run
 * only once per binding.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectFileActivity_ViewBinding implements Unbinder {
    public SelectFileActivity target;
    /**
     * Kept so unbind can detach the click listener after the activity's own field has been nulled.
     */
    public View viewFlUpload;

    @UiThread
    public SelectFileActivity_ViewBinding(final SelectFileActivity selectFileActivity, View view) {
        this.target = selectFileActivity;
        selectFileActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the Button field and the click listener, so the two always refer
        // to the same view.
        View findRequiredView = Utils.findRequiredView(view, R.id.fl_upload, "field 'fl_upload' and method 'onClick'");
        selectFileActivity.fl_upload = Utils.castView(findRequiredView, R.id.fl_upload, "field 'fl_upload'", Button.class);
        this.viewFlUpload = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                selectFileActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFileActivity selectFileActivity = this.target;
        // A null target means unbind has already run, so a second call falls through to the
        // exception.
        if (selectFileActivity != null) {
            this.target = null;
            selectFileActivity.recyclerView = null;
            selectFileActivity.fl_upload = null;
            this.viewFlUpload.setOnClickListener(null);
            this.viewFlUpload = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
