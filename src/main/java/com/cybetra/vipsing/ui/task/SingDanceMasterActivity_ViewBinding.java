/*
 * Connects a SingDanceMasterActivity to its inflated layout. It looks up the menu RecyclerView and
 * the ConstraintLayout by id and stores them on the activity. It also wires three image views so
 * each click goes through a debouncing listener to the activity's onClickListen. Every lookup is
 * required, so the constructor must run after the layout exists, and unbind reverses all of it
 * exactly once.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class SingDanceMasterActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; unbind sets it to null, which is how a
     * second unbind is detected.
     */
    public SingDanceMasterActivity target;
    public View goBackView;
    public View evaluateDismissView;
    public View seeView;

    @UiThread
    public SingDanceMasterActivity_ViewBinding(final SingDanceMasterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rv_sdm_menu, "field 'rv_sdm_menu'");
        target.rv_sdm_menu = Utils.castView(view, R.id.rv_sdm_menu, "field 'rv_sdm_menu'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cl_sdm_see, "field 'cl_sdm_see'");
        target.cl_sdm_see = Utils.castView(view, R.id.cl_sdm_see, "field 'cl_sdm_see'", ConstraintLayout.class);
        // The clickable views are stored in fields only so unbind can detach their listeners
        // later.
        view = Utils.findRequiredView(source, R.id.iv_goback, "method 'onClickListen'");
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickListen(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_evaluate_dismiss, "method 'onClickListen'");
        evaluateDismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickListen(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sdm_see, "method 'onClickListen'");
        seeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickListen(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingDanceMasterActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_sdm_menu = null;
        target.cl_sdm_see = null;

        // Removing each listener drops the anonymous class that captured the activity.
        goBackView.setOnClickListener(null);
        goBackView = null;
        evaluateDismissView.setOnClickListener(null);
        evaluateDismissView = null;
        seeView.setOnClickListener(null);
        seeView = null;
    }
}
