/*
 * Attaches a KaraokeDancerCameraActivity to the views of its inflated layout and detaches it
 * again. The constructor fills each of the activity's view fields through paired c_2.b and c_2.a
 * calls. For six clickable views it also installs a listener that forwards to the activity's
 * single onClick. It keeps those six views in its own fields because two of them have no activity
 * field, and unbind needs all six to remove the listeners. The constructor must run before the
 * activity touches any bound field. unbind must be called at most once and reverses every
 * assignment.
 */
package com.cybetra.vipsing.ui.karaoke;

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

public class KaraokeDancerCameraActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until the first unbind. unbind nulls it first, so any
     * second call finds null and throws IllegalStateException.
     */
    public KaraokeDancerCameraActivity target;

    /**
     * These are the clickable views, kept beside the activity's fields so unbind can detach their
     * listeners. tv_record_finish and tv_record_again have no activity field and can be reached
     * only through viewRecordFinish and viewRecordAgain.
     */
    public View viewDancerRecord;
    public View viewDancerProp;
    public View viewDancerBeauty;
    public View viewBack;
    public View viewRecordFinish;
    public View viewRecordAgain;

    @UiThread
    public KaraokeDancerCameraActivity_ViewBinding(final KaraokeDancerCameraActivity target, View source) {
        this.target = target;

        View view;
        // Every plain field follows one pattern: Utils.b gets source, the layout id and a text
        // naming the field. Its result then goes to Utils.a with the same id, text and expected
        // class, and what comes back is stored in the matching activity field.
        target.mGlSurfaceView = Utils.castView(Utils.findRequiredView(source, R.id.gl_surface, "field 'mGlSurfaceView'"), R.id.gl_surface, "field 'mGlSurfaceView'", GLSurfaceView.class);
        target.fl_dance_countdown = Utils.castView(Utils.findRequiredView(source, R.id.fl_dance_countdown, "field 'fl_dance_countdown'"), R.id.fl_dance_countdown, "field 'fl_dance_countdown'", FrameLayout.class);
        target.iv_dance_countdown = Utils.castView(Utils.findRequiredView(source, R.id.iv_dance_countdown, "field 'iv_dance_countdown'"), R.id.iv_dance_countdown, "field 'iv_dance_countdown'", ImageView.class);
        // For clickable views the Utils.b result is held in the local view, so one object gets the
        // activity field, the binding field and the click listener.
        view = Utils.findRequiredView(source, R.id.iv_dancer_record, "field 'iv_dancer_record' and method 'onClick'");
        target.iv_dancer_record = Utils.castView(view, R.id.iv_dancer_record, "field 'iv_dancer_record'", ImageView.class);
        viewDancerRecord = view;
        // The override forwards the view it receives to target.onClick. All six listeners in this
        // constructor go to that one method, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoview, "field 'mVideoView'"), R.id.videoview, "field 'mVideoView'", VideoView.class);
        target.pb_progress = Utils.castView(Utils.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
        target.fu_effect_recycler = Utils.castView(Utils.findRequiredView(source, R.id.fu_effect_recycler, "field 'fu_effect_recycler'"), R.id.fu_effect_recycler, "field 'fu_effect_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_dancer_prop, "field 'iv_dancer_prop' and method 'onClick'");
        target.iv_dancer_prop = Utils.castView(view, R.id.iv_dancer_prop, "field 'iv_dancer_prop'", ImageView.class);
        viewDancerProp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dancer_prop = Utils.castView(Utils.findRequiredView(source, R.id.dancer_prop, "field 'dancer_prop'"), R.id.dancer_prop, "field 'dancer_prop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_dancer_beauty, "field 'iv_dancer_beauty' and method 'onClick'");
        // Unlike the other fields, iv_dancer_beauty and iv_back take the Utils.b result directly,
        // with no Utils.a call and no class argument.
        target.iv_dancer_beauty = view;
        viewDancerBeauty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dancer_beauty = Utils.castView(Utils.findRequiredView(source, R.id.dancer_beauty, "field 'dancer_beauty'"), R.id.dancer_beauty, "field 'dancer_beauty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = view;
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_effect_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_effect_tip, "field 'tv_effect_tip'"), R.id.tv_effect_tip, "field 'tv_effect_tip'", TextView.class);
        target.fl_main_scroll = Utils.castView(Utils.findRequiredView(source, R.id.fl_main_scroll, "field 'fl_main_scroll'"), R.id.fl_main_scroll, "field 'fl_main_scroll'", SrcScrollFrameLayout.class);
        target.lottieAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.lottieAnimationView, "field 'lottieAnimationView'"), R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.cl_dancercamrea = Utils.castView(Utils.findRequiredView(source, R.id.cl_dancercamrea, "field 'cl_dancercamrea'"), R.id.cl_dancercamrea, "field 'cl_dancercamrea'", ConstraintLayout.class);
        target.tv_progress = Utils.castView(Utils.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'"), R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.pb_down_progress = Utils.castView(Utils.findRequiredView(source, R.id.pb_down_progress, "field 'pb_down_progress'"), R.id.pb_down_progress, "field 'pb_down_progress'", ProgressBar.class);
        // tv_record_finish is bound for its click only. It has no activity field, so
        // viewRecordFinish is the sole reference that lets unbind clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_record_finish, "method 'onClick'");
        viewRecordFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record_again, "method 'onClick'");
        viewRecordAgain = view;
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
        // The activity is copied to a local before this.target is cleared, so the field nulling
        // below can still reach it.
        KaraokeDancerCameraActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this.target before the rest is what makes a repeated unbind fail at the
            // check above.
            this.target = null;
            // Nulling every bound field drops the activity's references to the layout's views once
            // unbinding is done.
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
            // Each listener is removed before its binding field is nulled. Once the field is gone,
            // the view could no longer be reached to detach a callback that still refers to the
            // activity.
            this.viewDancerRecord.setOnClickListener(null);
            viewDancerRecord = null;
            this.viewDancerProp.setOnClickListener(null);
            viewDancerProp = null;
            this.viewDancerBeauty.setOnClickListener(null);
            viewDancerBeauty = null;
            this.viewBack.setOnClickListener(null);
            viewBack = null;
            this.viewRecordFinish.setOnClickListener(null);
            viewRecordFinish = null;
            this.viewRecordAgain.setOnClickListener(null);
            viewRecordAgain = null;
        }
    }
}
