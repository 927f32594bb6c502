/*
 * Connects a DancerCameraActivity to the views of its layout. The constructor takes each resource
 * id under source through c_2, stores the result in the matching activity field, and for six ids
 * also keeps the view in this binding. On those six views it installs a b_2 listener whose a
 * method forwards the tap to the activity's single onClick. unbind reverses this: it nulls the
 * activity fields, detaches the six listeners and drops the held views. It may run only once per
 * binding.
 */
package com.cybetra.vipsing.ui.task;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.SrcScrollFrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DancerCameraActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, captured by every listener below; it is set to null by unbind,
     * which is how a repeated unbind is detected.
     */
    public DancerCameraActivity target;

    /**
     * Each of these View fields is kept only so that unbind can remove the click listener
     * installed on it.
     */
    public View backView;

    public View dancerBeautyView;

    public View dancerPropView;

    /**
     * The record-again and record-finish views have no field in the activity, so these two
     * references are the only handle unbind has on them.
     */
    public View recordAgainView;

    public View recordFinishView;

    public View dancerRecordView;

    @UiThread
    public DancerCameraActivity_ViewBinding(final DancerCameraActivity target, View source) {
        this.target = target;

        // Reused for each clickable id, so that one lookup result can be stored in the activity,
        // remembered here and given a listener.
        View view;
        target.mGlSurfaceView = Utils.castView(Utils.findRequiredView(source, R.id.gl_surface, "field 'mGlSurfaceView'"), R.id.gl_surface, "field 'mGlSurfaceView'", GLSurfaceView.class);
        target.fl_dance_countdown = Utils.castView(Utils.findRequiredView(source, R.id.fl_dance_countdown, "field 'fl_dance_countdown'"), R.id.fl_dance_countdown, "field 'fl_dance_countdown'", FrameLayout.class);
        target.iv_dance_countdown = Utils.castView(Utils.findRequiredView(source, R.id.iv_dance_countdown, "field 'iv_dance_countdown'"), R.id.iv_dance_countdown, "field 'iv_dance_countdown'", ImageView.class);
        // Every clickable view gets its own listener, but all of them call the same
        // target.onClick, which has to tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_dancer_record, "field 'iv_dancer_record' and method 'onClick'");
        target.iv_dancer_record = Utils.castView(view, R.id.iv_dancer_record, "field 'iv_dancer_record'", ImageView.class);
        dancerRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoview, "field 'mVideoView'"), R.id.videoview, "field 'mVideoView'", VideoView.class);
        target.pb_progress = Utils.castView(Utils.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
        target.fu_effect_recycler = Utils.castView(Utils.findRequiredView(source, R.id.fu_effect_recycler, "field 'fu_effect_recycler'"), R.id.fu_effect_recycler, "field 'fu_effect_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_dancer_prop, "field 'iv_dancer_prop' and method 'onClick'");
        target.iv_dancer_prop = Utils.castView(view, R.id.iv_dancer_prop, "field 'iv_dancer_prop'", ImageView.class);
        dancerPropView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.dancer_prop = Utils.castView(Utils.findRequiredView(source, R.id.dancer_prop, "field 'dancer_prop'"), R.id.dancer_prop, "field 'dancer_prop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_dancer_beauty, "field 'iv_dancer_beauty' and method 'onClick'");
        // Unlike the image fields above, this view is stored as returned without a typed cast, so
        // the activity field must be declared with a type a View can be assigned to; iv_back below
        // is handled the same way.
        target.iv_dancer_beauty = view;
        dancerBeautyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.dancer_beauty = Utils.castView(Utils.findRequiredView(source, R.id.dancer_beauty, "field 'dancer_beauty'"), R.id.dancer_beauty, "field 'dancer_beauty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = view;
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_effect_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_effect_tip, "field 'tv_effect_tip'"), R.id.tv_effect_tip, "field 'tv_effect_tip'", TextView.class);
        target.fl_main_scroll = Utils.castView(Utils.findRequiredView(source, R.id.fl_main_scroll, "field 'fl_main_scroll'"), R.id.fl_main_scroll, "field 'fl_main_scroll'", SrcScrollFrameLayout.class);
        target.lottieAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.lottieAnimationView, "field 'lottieAnimationView'"), R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.cl_dancercamrea = Utils.castView(Utils.findRequiredView(source, R.id.cl_dancercamrea, "field 'cl_dancercamrea'"), R.id.cl_dancercamrea, "field 'cl_dancercamrea'", ConstraintLayout.class);
        target.tv_progress = Utils.castView(Utils.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'"), R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.pb_down_progress = Utils.castView(Utils.findRequiredView(source, R.id.pb_down_progress, "field 'pb_down_progress'"), R.id.pb_down_progress, "field 'pb_down_progress'", ProgressBar.class);
        // tv_record_finish and tv_record_again are looked up only to receive a click listener;
        // nothing in the activity stores them.
        view = Utils.findRequiredView(source, R.id.tv_record_finish, "method 'onClick'");
        recordFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record_again, "method 'onClick'");
        recordAgainView = view;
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
        // Reading target into a local and nulling the field at once turns a second unbind into an
        // IllegalStateException, rather than a NullPointerException on the view references already
        // cleared below.
        DancerCameraActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGlSurfaceView = null;
        target.fl_dance_countdown = null;
        target.iv_dance_countdown = null;
        target.iv_dancer_record = null;
        target.mVideoView = null;
        target.pb_progress = null;
        target.fu_effect_recycler = null;
        target.iv_dancer_prop = null;
        target.dancer_prop = null;
        target.iv_dancer_beauty = null;
        target.dancer_beauty = null;
        target.iv_back = null;
        target.tv_effect_tip = null;
        target.fl_main_scroll = null;
        target.lottieAnimationView = null;
        target.cl_dancercamrea = null;
        target.tv_progress = null;
        target.pb_down_progress = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // holds the final target parameter and would otherwise keep the activity reachable from a
        // surviving view.
        dancerRecordView.setOnClickListener(null);
        dancerRecordView = null;
        dancerPropView.setOnClickListener(null);
        dancerPropView = null;
        dancerBeautyView.setOnClickListener(null);
        dancerBeautyView = null;
        backView.setOnClickListener(null);
        backView = null;
        recordFinishView.setOnClickListener(null);
        recordFinishView = null;
        recordAgainView.setOnClickListener(null);
        recordAgainView = null;
    }
}
