/*
 * Binds the KaraokeDancerRecordDoneActivity layout to its public view fields and sends taps on six
 * views to its onClick. The constructor finds each required id under the root view, casts it to
 * the field's type and assigns it. For each clickable view it keeps the raw view and attaches a
 * debouncing listener that forwards the tapped view. Two of these, iv_record_again and
 * iv_review_back, have no activity field, so this binding holds the only references to them.
 * unbind clears every field, detaches the listeners and may run only once.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.view.View;
import android.view.ViewGroup;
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
 * Holds the activity through target and, via the listeners, through every clickable view until
 * unbind runs.
 */
public class KaraokeDancerRecordDoneActivity_ViewBinding implements Unbinder {
    public KaraokeDancerRecordDoneActivity target;
    /**
     * These fields are kept only so unbind can remove the listeners. For recordAgainView and
     * reviewBackView they are the only references in either class.
     */
    public View viewControlView;
    public View backView;
    public View enlargeView;
    public View nextView;
    public View recordAgainView;
    public View reviewBackView;

    /**
     * Must run on the UI thread after inflation. findRequiredView throws for a missing id and
     * castView throws for the wrong class, so a layout change that drops or retypes any of these
     * views fails at bind time.
     */
    @UiThread
    public KaraokeDancerRecordDoneActivity_ViewBinding(final KaraokeDancerRecordDoneActivity karaokeDancerRecordDoneActivity, View view) {
        this.target = karaokeDancerRecordDoneActivity;
        karaokeDancerRecordDoneActivity.cl_parent = Utils.castView(Utils.findRequiredView(view, R.id.cl_parent, "field 'cl_parent'"), R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
        karaokeDancerRecordDoneActivity.video_view = Utils.castView(Utils.findRequiredView(view, R.id.video_view, "field 'video_view'"), R.id.video_view, "field 'video_view'", VideoView.class);
        karaokeDancerRecordDoneActivity.iv_video_pic = Utils.castView(Utils.findRequiredView(view, R.id.iv_video_pic, "field 'iv_video_pic'"), R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_view_control, "field 'iv_view_control' and method 'onClick'");
        karaokeDancerRecordDoneActivity.iv_view_control = Utils.castView(findRequiredView, R.id.iv_view_control, "field 'iv_view_control'", ImageView.class);
        this.viewControlView = findRequiredView;
        // Each listener captures the activity and forwards the tapped view, so onClick can tell
        // the six sources apart by id. Rapid repeat taps are dropped by DebouncingOnClickListener.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerRecordDoneActivity.onClick(view2);
            }
        });
        karaokeDancerRecordDoneActivity.tv_start_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        karaokeDancerRecordDoneActivity.tv_over_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_over_time, "field 'tv_over_time'"), R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
        karaokeDancerRecordDoneActivity.video_seekbar = Utils.castView(Utils.findRequiredView(view, R.id.video_seekbar, "field 'video_seekbar'"), R.id.video_seekbar, "field 'video_seekbar'", SeekBar.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_video_back, "field 'iv_video_back' and method 'onClick'");
        karaokeDancerRecordDoneActivity.iv_video_back = Utils.castView(findRequiredView2, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
        this.backView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerRecordDoneActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_video_enlarge, "field 'iv_video_enlarge' and method 'onClick'");
        karaokeDancerRecordDoneActivity.iv_video_enlarge = Utils.castView(findRequiredView3, R.id.iv_video_enlarge, "field 'iv_video_enlarge'", ImageView.class);
        this.enlargeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerRecordDoneActivity.onClick(view2);
            }
        });
        karaokeDancerRecordDoneActivity.fl_video = Utils.castView(Utils.findRequiredView(view, R.id.fl_video, "field 'fl_video'"), R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        karaokeDancerRecordDoneActivity.rl_video = Utils.castView(Utils.findRequiredView(view, R.id.rl_video, "field 'rl_video'"), R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        // rl_record_know is cast only to ViewGroup, so the layout element can be any container
        // type.
        karaokeDancerRecordDoneActivity.rl_record_know = Utils.castView(Utils.findRequiredView(view, R.id.rl_record_know, "field 'rl_record_know'"), R.id.rl_record_know, "field 'rl_record_know'", ViewGroup.class);
        karaokeDancerRecordDoneActivity.iv_done_animation = Utils.castView(Utils.findRequiredView(view, R.id.iv_done_animation, "field 'iv_done_animation'"), R.id.iv_done_animation, "field 'iv_done_animation'", ImageView.class);
        karaokeDancerRecordDoneActivity.tv_works_name = Utils.castView(Utils.findRequiredView(view, R.id.tv_works_name, "field 'tv_works_name'"), R.id.tv_works_name, "field 'tv_works_name'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.iv_next, "field 'iv_next' and method 'onClick'");
        karaokeDancerRecordDoneActivity.iv_next = Utils.castView(findRequiredView4, R.id.iv_next, "field 'iv_next'", ImageView.class);
        this.nextView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerRecordDoneActivity.onClick(view2);
            }
        });
        karaokeDancerRecordDoneActivity.iv_upload = Utils.castView(Utils.findRequiredView(view, R.id.iv_upload, "field 'iv_upload'"), R.id.iv_upload, "field 'iv_upload'", ImageView.class);
        karaokeDancerRecordDoneActivity.tv_upload_progress = Utils.castView(Utils.findRequiredView(view, R.id.tv_upload_progress, "field 'tv_upload_progress'"), R.id.tv_upload_progress, "field 'tv_upload_progress'", TextView.class);
        // The lookup message names only the method because no field takes this view. It stays a
        // plain View and is never cast.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_record_again, "method 'onClick'");
        this.recordAgainView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerRecordDoneActivity.onClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_review_back, "method 'onClick'");
        this.reviewBackView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                karaokeDancerRecordDoneActivity.onClick(view2);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because target is nulled before anything else is
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        KaraokeDancerRecordDoneActivity karaokeDancerRecordDoneActivity = this.target;
        if (karaokeDancerRecordDoneActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After these lines the activity's view fields are null, including video_view, which the
        // activity's onDestroy checks before releasing the player.
        karaokeDancerRecordDoneActivity.cl_parent = null;
        karaokeDancerRecordDoneActivity.video_view = null;
        karaokeDancerRecordDoneActivity.iv_video_pic = null;
        karaokeDancerRecordDoneActivity.iv_view_control = null;
        karaokeDancerRecordDoneActivity.tv_start_time = null;
        karaokeDancerRecordDoneActivity.tv_over_time = null;
        karaokeDancerRecordDoneActivity.video_seekbar = null;
        karaokeDancerRecordDoneActivity.iv_video_back = null;
        karaokeDancerRecordDoneActivity.iv_video_enlarge = null;
        karaokeDancerRecordDoneActivity.fl_video = null;
        karaokeDancerRecordDoneActivity.rl_video = null;
        karaokeDancerRecordDoneActivity.rl_record_know = null;
        karaokeDancerRecordDoneActivity.iv_done_animation = null;
        karaokeDancerRecordDoneActivity.tv_works_name = null;
        karaokeDancerRecordDoneActivity.iv_next = null;
        karaokeDancerRecordDoneActivity.iv_upload = null;
        karaokeDancerRecordDoneActivity.tv_upload_progress = null;
        // Listeners are removed and kept views dropped in pairs, including recordAgainView and
        // reviewBackView, which the activity never held. Every call here assumes the constructor
        // finished.
        this.viewControlView.setOnClickListener(null);
        this.viewControlView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.enlargeView.setOnClickListener(null);
        this.enlargeView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.recordAgainView.setOnClickListener(null);
        this.recordAgainView = null;
        this.reviewBackView.setOnClickListener(null);
        this.reviewBackView = null;
    }
}
