/*
 * Attaches a KaraokeDancerCoverActivity to its layout's views and later detaches it. Six fields
 * are filled through paired c_2.b and c_2.a calls. Four views get listeners that forward to the
 * activity's onClick, and those four are also kept here so unbind can clear their listeners.
 * unbind may run only once; it nulls the target first and throws if called again.
 */
package com.cybetra.vipsing.ui.karaoke;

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

public class KaraokeDancerCoverActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until the first unbind. A null value here means the bindings are already
     * cleared.
     */
    public KaraokeDancerCoverActivity target;

    /**
     * These are the clickable views, held so unbind can remove their listeners. viewBack is the
     * only reference to iv_back, since the activity has no field for it.
     */
    public View viewDancerPublish;
    public View viewDancerCoverBack;
    public View viewDancerCoverGo;
    public View viewBack;

    @UiThread
    public KaraokeDancerCoverActivity_ViewBinding(final KaraokeDancerCoverActivity target, View source) {
        this.target = target;

        View view;
        // Each field passes source, the id and a text naming the field to Utils.b, then passes that
        // result with the expected class to Utils.a and stores the outcome in the activity.
        target.xGallery = Utils.castView(Utils.findRequiredView(source, R.id.xgallery, "field 'xGallery'"), R.id.xgallery, "field 'xGallery'", XGallery.class);
        target.iv_tip = Utils.castView(Utils.findRequiredView(source, R.id.iv_tip, "field 'iv_tip'"), R.id.iv_tip, "field 'iv_tip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_dancer_publish, "field 'iv_dancer_publish' and method 'onClick'");
        target.iv_dancer_publish = Utils.castView(view, R.id.iv_dancer_publish, "field 'iv_dancer_publish'", ImageView.class);
        viewDancerPublish = view;
        // The override hands the clicked view to target.onClick, where the switch on its id picks
        // the publish branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dancer_cover_back, "field 'iv_dancer_cover_back' and method 'onClick'");
        target.iv_dancer_cover_back = Utils.castView(view, R.id.iv_dancer_cover_back, "field 'iv_dancer_cover_back'", ImageView.class);
        viewDancerCoverBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dancer_cover_go, "field 'iv_dancer_cover_go' and method 'onClick'");
        target.iv_dancer_cover_go = Utils.castView(view, R.id.iv_dancer_cover_go, "field 'iv_dancer_cover_go'", ImageView.class);
        viewDancerCoverGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_done_animation = Utils.castView(Utils.findRequiredView(source, R.id.iv_done_animation, "field 'iv_done_animation'"), R.id.iv_done_animation, "field 'iv_done_animation'", ImageView.class);
        target.tv_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // iv_back is bound only for its click. The activity's onClick handles its id without
        // keeping a field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        KaraokeDancerCoverActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this.target first is what makes a second unbind throw at the check above.
            this.target = null;
            target.xGallery = null;
            target.iv_tip = null;
            target.iv_dancer_publish = null;
            target.iv_dancer_cover_back = null;
            target.iv_dancer_cover_go = null;
            target.iv_done_animation = null;
            target.tv_tip = null;
            // Listeners are detached before the binding fields are nulled, because afterwards the
            // views could not be reached to remove callbacks that point at the activity.
            this.viewDancerPublish.setOnClickListener(null);
            viewDancerPublish = null;
            this.viewDancerCoverBack.setOnClickListener(null);
            viewDancerCoverBack = null;
            this.viewDancerCoverGo.setOnClickListener(null);
            viewDancerCoverGo = null;
            this.viewBack.setOnClickListener(null);
            viewBack = null;
        }
    }
}
