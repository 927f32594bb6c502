/*
 * Binds the explain text view into a TaskDoneFragment and wires the submit view so a debounced
 * click asks the hosting DoHomeWorkActivity to submit homework. unbind detaches that listener and
 * drops both references, and it may run only once.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class TaskDoneFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can remove the click listener it installed.
     */
    public View submitView;
    public TaskDoneFragment target;

    @UiThread
    public TaskDoneFragment_ViewBinding(final TaskDoneFragment taskDoneFragment, View view) {
        this.target = taskDoneFragment;
        taskDoneFragment.tvExplain = Utils.findRequiredViewAsType(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        View submit = Utils.findRequiredView(view, R.id.tv_submit, "method 'onClick'");
        this.submitView = submit;
        // getActivity() is cast to DoHomeWorkActivity, so a click from a fragment hosted by any
        // other activity throws ClassCastException.
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (view2.getId() != R.id.tv_submit) {
                    return;
                }
                ((DoHomeWorkActivity) taskDoneFragment.getActivity()).submitHomework();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDoneFragment taskDoneFragment = this.target;
        if (taskDoneFragment != null) {
            this.target = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            return;
        }
        // A second unbind call, after target was nulled, ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
