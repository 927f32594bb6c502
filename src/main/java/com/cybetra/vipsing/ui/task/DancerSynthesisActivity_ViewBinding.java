/*
 * Wires the views of DancerSynthesisActivity's inflated layout into the activity's public fields,
 * and routes taps on ten of them to the activity's single onClick method. The constructor must run
 * on the UI thread after the layout exists. Each lookup throws through ButterKnife as soon as a
 * required id is absent or holds the wrong class of view. The clickable views are also kept on
 * this object so that unbind can detach their listeners later. unbind clears every field it set
 * and then the listeners, and may be called only once.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.EnableListenView;
import com.cybetra.vipsing.widget.SrcScrollFrameLayout;

public class DancerSynthesisActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    public DancerSynthesisActivity target;
    /**
     * Each of these ten View fields holds the view a click listener was attached to, stored only
     * so unbind can remove that listener. They are non-null between construction and unbind.
     */
    public View viewControlView;
    public View videoBackView;
    public View videoEnlargeView;
    public View publishView;
    public View saveView;
    public View synthesisMyView;
    public View synthesisOriginalView;
    public View synthesisStartView;
    public View synthesisView;
    /**
     * Kept for the listener only, because iv_tip_dismiss has no matching field on the activity.
     */
    public View tipDismissView;

    /**
     * view must contain every id below. The first missing id or wrong-typed view throws
     * IllegalStateException, and the fields bound before it stay set on the activity.
     */
    @UiThread
    public DancerSynthesisActivity_ViewBinding(final DancerSynthesisActivity target, View view) {
        this.target = target;
        // findRequiredView looks the id up under view, and castView checks that it is the expected
        // class. The quoted description is used only in the exception message.
        target.cl_parent = Utils.castView(Utils.findRequiredView(view, R.id.cl_parent, "field 'cl_parent'"), R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
        target.video_view = Utils.castView(Utils.findRequiredView(view, R.id.video_view, "field 'video_view'"), R.id.video_view, "field 'video_view'", VideoView.class);
        target.iv_video_pic = Utils.castView(Utils.findRequiredView(view, R.id.iv_video_pic, "field 'iv_video_pic'"), R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
        // For clickable views the lookup is done once into a local. That same instance is then
        // cast into the field, remembered for unbind and given the listener.
        View viewControl = Utils.findRequiredView(view, R.id.iv_view_control, "field 'iv_view_control' and method 'onClick'");
        target.iv_view_control = Utils.castView(viewControl, R.id.iv_view_control, "field 'iv_view_control'", ImageView.class);
        this.viewControlView = viewControl;
        // DebouncingOnClickListener ignores a click that arrives before ButterKnife re-enables
        // clicks on the next main-thread message. Its enable flag is shared by all such listeners,
        // so rapid taps on two different controls also collapse to one.
        viewControl.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Every clickable view calls the same onClick and passes itself, so the handler
                // has only v to tell which control was tapped.
                target.onClick(v);
            }
        });
        target.tv_start_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_over_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_over_time, "field 'tv_over_time'"), R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
        target.video_seekbar = Utils.castView(Utils.findRequiredView(view, R.id.video_seekbar, "field 'video_seekbar'"), R.id.video_seekbar, "field 'video_seekbar'", SeekBar.class);
        View videoBack = Utils.findRequiredView(view, R.id.iv_video_back, "field 'iv_video_back' and method 'onClick'");
        target.iv_video_back = Utils.castView(videoBack, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
        this.videoBackView = videoBack;
        videoBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View videoEnlarge = Utils.findRequiredView(view, R.id.iv_video_enlarge, "field 'iv_video_enlarge' and method 'onClick'");
        target.iv_video_enlarge = Utils.castView(videoEnlarge, R.id.iv_video_enlarge, "field 'iv_video_enlarge'", ImageView.class);
        this.videoEnlargeView = videoEnlarge;
        videoEnlarge.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fl_video = Utils.castView(Utils.findRequiredView(view, R.id.fl_video, "field 'fl_video'"), R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        target.rl_video = Utils.castView(Utils.findRequiredView(view, R.id.rl_video, "field 'rl_video'"), R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        View publish = Utils.findRequiredView(view, R.id.iv_publish, "field 'iv_publish' and method 'onClick'");
        // Typed as EnableListenView rather than a platform widget, so the layout must declare that
        // class at iv_publish or castView throws.
        target.iv_publish = Utils.castView(publish, R.id.iv_publish, "field 'iv_publish'", EnableListenView.class);
        this.publishView = publish;
        publish.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View save = Utils.findRequiredView(view, R.id.iv_save, "field 'iv_save' and method 'onClick'");
        // iv_save is cast to TextView whatever its prefix suggests. Making the layout element an
        // ImageView would make this cast throw.
        target.iv_save = Utils.castView(save, R.id.iv_save, "field 'iv_save'", TextView.class);
        this.saveView = save;
        save.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two radio buttons report taps through onClick like the other controls, rather than
        // through a checked-change listener.
        View synthesisMy = Utils.findRequiredView(view, R.id.rb_synthesis_my, "field 'rb_synthesis_my' and method 'onClick'");
        target.rb_synthesis_my = Utils.castView(synthesisMy, R.id.rb_synthesis_my, "field 'rb_synthesis_my'", RadioButton.class);
        this.synthesisMyView = synthesisMy;
        synthesisMy.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View synthesisOriginal = Utils.findRequiredView(view, R.id.rb_synthesis_original, "field 'rb_synthesis_original' and method 'onClick'");
        target.rb_synthesis_original = Utils.castView(synthesisOriginal, R.id.rb_synthesis_original, "field 'rb_synthesis_original'", RadioButton.class);
        this.synthesisOriginalView = synthesisOriginal;
        synthesisOriginal.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pb_progress = Utils.castView(Utils.findRequiredView(view, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
        target.tv_synthesis_my = Utils.castView(Utils.findRequiredView(view, R.id.tv_synthesis_my, "field 'tv_synthesis_my'"), R.id.tv_synthesis_my, "field 'tv_synthesis_my'", TextView.class);
        target.tv_synthesis_original = Utils.castView(Utils.findRequiredView(view, R.id.tv_synthesis_original, "field 'tv_synthesis_original'"), R.id.tv_synthesis_original, "field 'tv_synthesis_original'", TextView.class);
        // Declared only as ViewGroup, so any container class at this id passes the cast.
        target.ll_synthesis_tip = Utils.castView(Utils.findRequiredView(view, R.id.ll_synthesis_tip, "field 'll_synthesis_tip'"), R.id.ll_synthesis_tip, "field 'll_synthesis_tip'", ViewGroup.class);
        target.fl_main_scroll = Utils.castView(Utils.findRequiredView(view, R.id.fl_main_scroll, "field 'fl_main_scroll'"), R.id.fl_main_scroll, "field 'fl_main_scroll'", SrcScrollFrameLayout.class);
        target.lottieAnimationView = Utils.castView(Utils.findRequiredView(view, R.id.lottieAnimationView, "field 'lottieAnimationView'"), R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        View synthesisStart = Utils.findRequiredView(view, R.id.iv_synthesis_start, "field 'iv_synthesis_start' and method 'onClick'");
        target.iv_synthesis_start = Utils.castView(synthesisStart, R.id.iv_synthesis_start, "field 'iv_synthesis_start'", EnableListenView.class);
        this.synthesisStartView = synthesisStart;
        synthesisStart.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No castView here: rb_my_bg and rb_original_bg stay plain View, so any widget class at
        // these ids is accepted.
        target.rb_my_bg = Utils.findRequiredView(view, R.id.rb_my_bg, "field 'rb_my_bg'");
        target.rb_original_bg = Utils.findRequiredView(view, R.id.rb_original_bg, "field 'rb_original_bg'");
        target.rl_synthesis = Utils.castView(Utils.findRequiredView(view, R.id.rl_synthesis, "field 'rl_synthesis'"), R.id.rl_synthesis, "field 'rl_synthesis'", RelativeLayout.class);
        View synthesis = Utils.findRequiredView(view, R.id.iv_synthesis, "field 'iv_synthesis' and method 'onClick'");
        target.iv_synthesis = Utils.castView(synthesis, R.id.iv_synthesis, "field 'iv_synthesis'", TextView.class);
        this.synthesisView = synthesis;
        synthesis.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_head_my = Utils.castView(Utils.findRequiredView(view, R.id.iv_head_my, "field 'iv_head_my'"), R.id.iv_head_my, "field 'iv_head_my'", ImageView.class);
        target.iv_head_original = Utils.castView(Utils.findRequiredView(view, R.id.iv_head_original, "field 'iv_head_original'"), R.id.iv_head_original, "field 'iv_head_original'", ImageView.class);
        target.tv_progress = Utils.castView(Utils.findRequiredView(view, R.id.tv_progress, "field 'tv_progress'"), R.id.tv_progress, "field 'tv_progress'", TextView.class);
        // The description names only the method, because this view is bound for its click alone
        // and is not stored on the activity.
        View tipDismiss = Utils.findRequiredView(view, R.id.iv_tip_dismiss, "method 'onClick'");
        this.tipDismissView = tipDismiss;
        tipDismiss.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run at most once, on the UI thread. Afterwards the activity holds none of the bound
     * views and none of the ten views keeps a listener pointing back at it.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        DancerSynthesisActivity target = this.target;
        if (target == null) {
            // A second call finds target already null and throws here, before it could reach the
            // listener fields that were nulled the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later call is rejected by the check above.
        this.target = null;
        target.cl_parent = null;
        target.video_view = null;
        target.iv_video_pic = null;
        target.iv_view_control = null;
        target.tv_start_time = null;
        target.tv_over_time = null;
        target.video_seekbar = null;
        target.iv_video_back = null;
        target.iv_video_enlarge = null;
        target.fl_video = null;
        target.rl_video = null;
        target.iv_publish = null;
        target.iv_save = null;
        target.rb_synthesis_my = null;
        target.rb_synthesis_original = null;
        target.pb_progress = null;
        target.tv_synthesis_my = null;
        target.tv_synthesis_original = null;
        target.ll_synthesis_tip = null;
        target.fl_main_scroll = null;
        target.lottieAnimationView = null;
        target.iv_synthesis_start = null;
        target.rb_my_bg = null;
        target.rb_original_bg = null;
        target.rl_synthesis = null;
        target.iv_synthesis = null;
        target.iv_head_my = null;
        target.iv_head_original = null;
        target.tv_progress = null;
        // Listeners are removed through the stored view references because the activity fields
        // were nulled above. tipDismissView never had an activity field at all.
        this.viewControlView.setOnClickListener(null);
        this.viewControlView = null;
        this.videoBackView.setOnClickListener(null);
        this.videoBackView = null;
        this.videoEnlargeView.setOnClickListener(null);
        this.videoEnlargeView = null;
        this.publishView.setOnClickListener(null);
        this.publishView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.synthesisMyView.setOnClickListener(null);
        this.synthesisMyView = null;
        this.synthesisOriginalView.setOnClickListener(null);
        this.synthesisOriginalView = null;
        this.synthesisStartView.setOnClickListener(null);
        this.synthesisStartView = null;
        this.synthesisView.setOnClickListener(null);
        this.synthesisView = null;
        this.tipDismissView.setOnClickListener(null);
        this.tipDismissView = null;
    }
}
