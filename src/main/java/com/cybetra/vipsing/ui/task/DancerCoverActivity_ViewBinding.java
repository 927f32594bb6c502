/*
 * Connects a DancerCoverActivity to its layout. The constructor stores the gallery, the tip views,
 * the three action images and the done-animation view in the activity's fields. It also gives four
 * ids a b_2 listener that forwards to the activity's onClick, keeping each of those views so
 * unbind can detach it. unbind clears the fields and listeners, and it may be called only once.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.pagetransformer.XGallery;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DancerCoverActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a later unbind sees null and throws.
     */
    public DancerCoverActivity target;

    public View publishView;

    public View coverBackView;

    public View coverGoView;

    /**
     * Holds iv_back, which the activity binds only for clicks and has no field for, so this is the
     * only reference unbind has to it.
     */
    public View backView;

    @UiThread
    public DancerCoverActivity_ViewBinding(final DancerCoverActivity target, View source) {
        this.target = target;

        View view;
        target.xGallery = Utils.castView(Utils.findRequiredView(source, R.id.xgallery, "field 'xGallery'"), R.id.xgallery, "field 'xGallery'", XGallery.class);
        target.iv_tip = Utils.castView(Utils.findRequiredView(source, R.id.iv_tip, "field 'iv_tip'"), R.id.iv_tip, "field 'iv_tip'", ImageView.class);
        // Each of the three action images is cast into its activity field, kept in this binding
        // and given a listener that calls onClick.
        view = Utils.findRequiredView(source, R.id.iv_dancer_publish, "field 'iv_dancer_publish' and method 'onClick'");
        target.iv_dancer_publish = Utils.castView(view, R.id.iv_dancer_publish, "field 'iv_dancer_publish'", ImageView.class);
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dancer_cover_back, "field 'iv_dancer_cover_back' and method 'onClick'");
        target.iv_dancer_cover_back = Utils.castView(view, R.id.iv_dancer_cover_back, "field 'iv_dancer_cover_back'", ImageView.class);
        coverBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dancer_cover_go, "field 'iv_dancer_cover_go' and method 'onClick'");
        target.iv_dancer_cover_go = Utils.castView(view, R.id.iv_dancer_cover_go, "field 'iv_dancer_cover_go'", ImageView.class);
        coverGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.iv_done_animation = Utils.castView(Utils.findRequiredView(source, R.id.iv_done_animation, "field 'iv_done_animation'"), R.id.iv_done_animation, "field 'iv_done_animation'", ImageView.class);
        target.tv_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // The back arrow is looked up only for its click listener; onClick checks its id to decide
        // whether the synthesis screen closes too.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check plus the immediate reset makes a double unbind fail with
        // IllegalStateException instead of reaching the already-nulled view references.
        DancerCoverActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xGallery = null;
        target.iv_tip = null;
        target.iv_dancer_publish = null;
        target.iv_dancer_cover_back = null;
        target.iv_dancer_cover_go = null;
        target.iv_done_animation = null;
        target.tv_tip = null;

        // The listeners hold the activity through the captured target, so they are detached before
        // the view references are dropped.
        publishView.setOnClickListener(null);
        publishView = null;
        coverBackView.setOnClickListener(null);
        coverBackView = null;
        coverGoView.setOnClickListener(null);
        coverGoView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
