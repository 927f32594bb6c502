/*
 * Connects CurriculumActivity's annotated fields to the views in its layout and routes clicks on
 * the back button and both tab labels to its onClick. The constructor looks up each required view
 * by id, casts it to the field's type and stores it in the activity. The three clickable views are
 * also kept here so unbind can detach their listeners. unbind clears every field and may run only
 * once per binding.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CurriculumActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public CurriculumActivity target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    public View viewClasstypeSystem;
    public View viewClasstypeOmo;
    public View viewBack;

    @UiThread
    public CurriculumActivity_ViewBinding(final CurriculumActivity target, View source) {
        this.target = target;

        View view;
        // A required view must exist in the layout; the quoted text names the field in the error
        // when it is missing or has the wrong type.
        target.rl_nodata = Utils.castView(Utils.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'"), R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        target.iv_nodata = Utils.castView(Utils.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'"), R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
        target.tv_nodata = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
        target.swipeRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.swipe_view, "field 'swipeRecyclerView'"), R.id.swipe_view, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
        // The same view feeds both the field and the click handler, so it is found once and
        // reused.
        view = Utils.findRequiredView(source, R.id.tv_classtype_system, "field 'tv_classtype_system' and method 'onClick'");
        target.tv_classtype_system = Utils.castView(view, R.id.tv_classtype_system, "field 'tv_classtype_system'", TextView.class);
        viewClasstypeSystem = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap on a tab does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classtype_omo, "field 'tv_classtype_omo' and method 'onClick'");
        target.tv_classtype_omo = Utils.castView(view, R.id.tv_classtype_omo, "field 'tv_classtype_omo'", TextView.class);
        viewClasstypeOmo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_classtype = Utils.castView(Utils.findRequiredView(source, R.id.ll_classtype, "field 'll_classtype'"), R.id.ll_classtype, "field 'll_classtype'", LinearLayout.class);
        target.srlayout = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'srlayout'"), R.id.refresh_layout, "field 'srlayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CurriculumActivity target = this.target;
        // A second unbind throws instead of silently running again on released fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_nodata = null;
        target.iv_nodata = null;
        target.tv_nodata = null;
        target.swipeRecyclerView = null;
        target.tv_classtype_system = null;
        target.tv_classtype_omo = null;
        target.tv_title = null;
        target.ll_classtype = null;
        target.srlayout = null;
        target.iv_back = null;

        // Removing the listeners drops their references to the activity, letting it be released
        // after unbind.
        viewClasstypeSystem.setOnClickListener(null);
        viewClasstypeSystem = null;
        viewClasstypeOmo.setOnClickListener(null);
        viewClasstypeOmo = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
