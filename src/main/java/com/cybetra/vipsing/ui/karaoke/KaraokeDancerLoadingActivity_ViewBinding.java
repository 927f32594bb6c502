/*
 * Wires the KaraokeDancerLoadingActivity layout to the activity's public view fields and sends
 * taps on seven views to its single onClick method. The constructor finds each required id under
 * the given root view, casts the view to the field's type and assigns it. For each clickable view
 * it also keeps the raw view in a field of its own and attaches a debouncing listener that
 * forwards the tapped view. unbind reverses this: it nulls every activity field, detaches each
 * listener and drops the kept views, and it can run only once per binding.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;

/**
 * Implements ButterKnife's Unbinder, so the owner of the binding calls unbind when the views go
 * away. Until then this object holds the activity through target and through every click listener
 * it created.
 */
public class KaraokeDancerLoadingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null here marks the binding as already
     * released.
     */
    public KaraokeDancerLoadingActivity target;
    /**
     * These seven view fields exist only so unbind can remove the listeners attached below. The
     * activity's own typed fields point at the same view objects.
     */
    public View viewControlView;
    public View backView;
    public View enlargeView;
    public View gocameraView;
    public View dancerVideoView;
    public View myView;
    public View cameraAgainView;

    /**
     * Must run on the UI thread after the layout has been inflated into view. findRequiredView
     * throws if an id is absent and castView throws if the view is not of the stated class, so a
     * layout missing or retyping any of these views fails here rather than later with a null
     * field. The quoted strings only name the field or method in those error messages.
     */
    @UiThread
    public KaraokeDancerLoadingActivity_ViewBinding(final KaraokeDancerLoadingActivity karaokeDancerLoadingActivity, View view) {
        this.target = karaokeDancerLoadingActivity;
        karaokeDancerLoadingActivity.cl_parent = Utils.castView(Utils.findRequiredView(view, R.id.cl_parent, "field 'cl_parent'"), R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
        karaokeDancerLoadingActivity.video_view = Utils.castView(Utils.findRequiredView(view, R.id.video_view, "field 'video_view'"), R.id.video_view, "field 'video_view'", VideoView.class);
        karaokeDancerLoadingActivity.iv_video_pic = Utils.castView(Utils.findRequiredView(view, R.id.iv_video_pic, "field 'iv_video_pic'"), R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
        // The view is fetched once and then used for both the field and the listener, so the two
        // always refer to the same object.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_view_control, "field 'iv_view_control' and method 'onClick'");
        karaokeDancerLoadingActivity.iv_view_control = Utils.castView(findRequiredView, R.id.iv_view_control, "field 'iv_view_control'", ImageView.class);
        this.viewControlView = findRequiredView;
        // Each listener captures the final activity parameter. DebouncingOnClickListener drops
        // further clicks until the current one has been dispatched, and doClick passes the tapped
        // view so onClick can switch on its id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerLoadingActivity.onClick(view2);
            }
        });
        // Views without a click handler are only looked up, cast and assigned. No extra reference
        // is kept here because unbind has nothing to detach from them.
        karaokeDancerLoadingActivity.tv_start_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        karaokeDancerLoadingActivity.tv_over_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_over_time, "field 'tv_over_time'"), R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
        karaokeDancerLoadingActivity.video_seekbar = Utils.castView(Utils.findRequiredView(view, R.id.video_seekbar, "field 'video_seekbar'"), R.id.video_seekbar, "field 'video_seekbar'", SeekBar.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_video_back, "field 'iv_video_back' and method 'onClick'");
        karaokeDancerLoadingActivity.iv_video_back = Utils.castView(findRequiredView2, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
        this.backView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerLoadingActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_video_enlarge, "field 'iv_video_enlarge' and method 'onClick'");
        karaokeDancerLoadingActivity.iv_video_enlarge = Utils.castView(findRequiredView3, R.id.iv_video_enlarge, "field 'iv_video_enlarge'", ImageView.class);
        this.enlargeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerLoadingActivity.onClick(view2);
            }
        });
        karaokeDancerLoadingActivity.fl_video = Utils.castView(Utils.findRequiredView(view, R.id.fl_video, "field 'fl_video'"), R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        karaokeDancerLoadingActivity.rl_video = Utils.castView(Utils.findRequiredView(view, R.id.rl_video, "field 'rl_video'"), R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        karaokeDancerLoadingActivity.fl_dancer_loading = Utils.castView(Utils.findRequiredView(view, R.id.fl_dancer_loading, "field 'fl_dancer_loading'"), R.id.fl_dancer_loading, "field 'fl_dancer_loading'", FrameLayout.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.iv_dancer_gocamera, "field 'iv_dancer_gocamera' and method 'onClick'");
        karaokeDancerLoadingActivity.iv_dancer_gocamera = Utils.castView(findRequiredView4, R.id.iv_dancer_gocamera, "field 'iv_dancer_gocamera'", ImageView.class);
        this.gocameraView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerLoadingActivity.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_dancer_video, "field 'iv_dancer_video' and method 'onClick'");
        karaokeDancerLoadingActivity.iv_dancer_video = Utils.castView(findRequiredView5, R.id.iv_dancer_video, "field 'iv_dancer_video'", ImageView.class);
        this.dancerVideoView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerLoadingActivity.onClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_dancer_my, "field 'iv_dancer_my' and method 'onClick'");
        karaokeDancerLoadingActivity.iv_dancer_my = Utils.castView(findRequiredView6, R.id.iv_dancer_my, "field 'iv_dancer_my'", ImageView.class);
        this.myView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerLoadingActivity.onClick(view2);
            }
        });
        // This is the last clickable view. Adding another one needs a keep-field, a listener here
        // and a matching detach in unbind.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.iv_dancer_camera_again, "field 'iv_dancer_camera_again' and method 'onClick'");
        karaokeDancerLoadingActivity.iv_dancer_camera_again = Utils.castView(findRequiredView7, R.id.iv_dancer_camera_again, "field 'iv_dancer_camera_again'", ImageView.class);
        this.cameraAgainView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerLoadingActivity.onClick(view2);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null, so each binding
     * must be unbound exactly once.
     */
    @Override
    @CallSuper
    public void unbind() {
        KaraokeDancerLoadingActivity karaokeDancerLoadingActivity = this.target;
        if (karaokeDancerLoadingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so the guard above rejects any later call even
        // while the rest of this method is still running.
        this.target = null;
        // Once these fields are null, any activity code that touches these views afterwards gets a
        // NullPointerException. Such code must either run before unbind or check for null.
        karaokeDancerLoadingActivity.cl_parent = null;
        karaokeDancerLoadingActivity.video_view = null;
        karaokeDancerLoadingActivity.iv_video_pic = null;
        karaokeDancerLoadingActivity.iv_view_control = null;
        karaokeDancerLoadingActivity.tv_start_time = null;
        karaokeDancerLoadingActivity.tv_over_time = null;
        karaokeDancerLoadingActivity.video_seekbar = null;
        karaokeDancerLoadingActivity.iv_video_back = null;
        karaokeDancerLoadingActivity.iv_video_enlarge = null;
        karaokeDancerLoadingActivity.fl_video = null;
        karaokeDancerLoadingActivity.rl_video = null;
        karaokeDancerLoadingActivity.fl_dancer_loading = null;
        karaokeDancerLoadingActivity.iv_dancer_gocamera = null;
        karaokeDancerLoadingActivity.iv_dancer_video = null;
        karaokeDancerLoadingActivity.iv_dancer_my = null;
        karaokeDancerLoadingActivity.iv_dancer_camera_again = null;
        // Removing each listener drops the reference from the view back to the activity that the
        // anonymous listener holds, and then the kept view is released. These calls assume the
        // constructor completed, because a kept field left null would throw here.
        this.viewControlView.setOnClickListener(null);
        this.viewControlView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.enlargeView.setOnClickListener(null);
        this.enlargeView = null;
        this.gocameraView.setOnClickListener(null);
        this.gocameraView = null;
        this.dancerVideoView.setOnClickListener(null);
        this.dancerVideoView = null;
        this.myView.setOnClickListener(null);
        this.myView = null;
        this.cameraAgainView.setOnClickListener(null);
        this.cameraAgainView = null;
    }
}
