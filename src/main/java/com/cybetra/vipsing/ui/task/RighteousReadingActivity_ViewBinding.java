/*
 * Connects a RighteousReadingActivity to its inflated layout. The constructor looks up each view
 * by id in source and stores it in the activity's matching field. For nine clickable views it also
 * installs a debouncing click listener that forwards the click to the activity's onClickListen.
 * Those nine views are kept in this object's own fields so unbind can later detach their
 * listeners. unbind is meant to run once: it nulls the activity's view fields and removes the
 * listeners, and a second call throws IllegalStateException.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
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

import com.airbnb.lottie.LottieAnimationView;
import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.CornersRelativeLayout;

public class RighteousReadingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    public RighteousReadingActivity target;

    /**
     * Each of these View fields holds a clickable view found in the constructor. Keeping it here
     * lets unbind clear its listener after the activity's own field for it has been nulled.
     */
    public View goBackView;

    public View playView;

    public View upView;

    public View nextView;

    public View speakerView;

    public View okView;

    public View viewControlView;

    public View enlargeView;

    public View videoBackView;

    @UiThread
    public RighteousReadingActivity_ViewBinding(final RighteousReadingActivity target, View source) {
        this.target = target;

        View view;
        target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
        // Clickable views are fetched as plain View first. The same reference can then be cast
        // into the activity's typed field and also kept here for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_goback, "field 'iv_goback' and method 'onClickListen'");
        target.iv_goback = Utils.castView(view, R.id.iv_goback, "field 'iv_goback'", ImageView.class);
        goBackView = view;
        // The debouncing listener filters rapid repeat clicks before doClick runs. Every button
        // here routes to the single onClickListen, which must tell them apart by the view passed
        // in as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClickListen(p0);
       }
    });
        view = Utils.findRequiredView(source, R.id.iv_righteousreading_play, "field 'iv_righteousreading_play' and method 'onClickListen'");
        target.iv_righteousreading_play = Utils.castView(view, R.id.iv_righteousreading_play, "field 'iv_righteousreading_play'", ImageView.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClickListen(p0);
       }
    });
        view = Utils.findRequiredView(source, R.id.iv_righteousreading_up, "field 'iv_righteousreading_up' and method 'onClickListen'");
        target.iv_righteousreading_up = Utils.castView(view, R.id.iv_righteousreading_up, "field 'iv_righteousreading_up'", ImageView.class);
        upView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClickListen(p0);
       }
    });
        view = Utils.findRequiredView(source, R.id.iv_righteousreading_next, "field 'iv_righteousreading_next' and method 'onClickListen'");
        target.iv_righteousreading_next = Utils.castView(view, R.id.iv_righteousreading_next, "field 'iv_righteousreading_next'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClickListen(p0);
       }
    });
        target.iv_righteousreading_img = Utils.findRequiredViewAsType(source, R.id.iv_righteousreading_img, "field 'iv_righteousreading_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_righteousreading_speaker, "field 'iv_righteousreading_speaker' and method 'onClickListen'");
        // The speaker control is bound as a Lottie animation view, not an ImageView, so the
        // activity's field must have that type or the cast throws.
        target.iv_righteousreading_speaker = Utils.castView(view, R.id.iv_righteousreading_speaker, "field 'iv_righteousreading_speaker'", LottieAnimationView.class);
        speakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClickListen(p0);
       }
    });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_righteousreading_ok, "field 'iv_righteousreading_ok' and method 'onClickListen'");
        // The OK control is cast to TextView even though its id is named like the image buttons
        // around it.
        target.iv_righteousreading_ok = Utils.castView(view, R.id.iv_righteousreading_ok, "field 'iv_righteousreading_ok'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClickListen(p0);
       }
    });
        // The player view, its rounded-corner wrapper and the outer container are bound without
        // listeners. Only the control, enlarge and back icons of the video area get click
        // handling.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
        target.cr_video = Utils.findRequiredViewAsType(source, R.id.cr_video, "field 'cr_video'", CornersRelativeLayout.class);
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_view_control, "field 'iv_view_control' and method 'onClickListen'");
        target.iv_view_control = Utils.castView(view, R.id.iv_view_control, "field 'iv_view_control'", ImageView.class);
        viewControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClickListen(p0);
       }
    });
        // The two time labels and the seek bar are bound without listeners. Any seek handling has
        // to be attached by the activity itself.
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
        target.video_seekbar = Utils.findRequiredViewAsType(source, R.id.video_seekbar, "field 'video_seekbar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_video_enlarge, "field 'iv_video_enlarge' and method 'onClickListen'");
        target.iv_video_enlarge = Utils.castView(view, R.id.iv_video_enlarge, "field 'iv_video_enlarge'", ImageView.class);
        enlargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClickListen(p0);
       }
    });
        target.iv_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_back, "field 'iv_video_back' and method 'onClickListen'");
        target.iv_video_back = Utils.castView(view, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
        videoBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClickListen(p0);
       }
    });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local before it is cleared, so the rest of the method can still
        // reach the activity.
        RighteousReadingActivity target = this.target;
        if (target == null) {
              throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later call hits the check above and throws.
        this.target = null;

        // iv_goback is nulled here like the other bound fields; its listener is removed
        // through goBackView below.
        target.cl_parent = null;
        target.iv_goback = null;
        target.iv_righteousreading_play = null;
        target.iv_righteousreading_up = null;
        target.iv_righteousreading_next = null;
        target.iv_righteousreading_img = null;
        target.iv_righteousreading_speaker = null;
        target.tv_title = null;
        target.iv_righteousreading_ok = null;
        target.mVideoView = null;
        target.cr_video = null;
        target.rl_video = null;
        target.iv_view_control = null;
        target.tv_start_time = null;
        target.tv_over_time = null;
        target.video_seekbar = null;
        target.iv_video_enlarge = null;
        target.iv_video_pic = null;
        target.iv_video_back = null;

        // Listeners are removed through the views kept here, because the activity's fields were
        // nulled above. This also drops each listener's captured reference to the activity, and
        // each kept view is nulled in turn.
        goBackView.setOnClickListener(null);
        goBackView = null;
        playView.setOnClickListener(null);
        playView = null;
        upView.setOnClickListener(null);
        upView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        speakerView.setOnClickListener(null);
        speakerView = null;
        okView.setOnClickListener(null);
        okView = null;
        viewControlView.setOnClickListener(null);
        viewControlView = null;
        enlargeView.setOnClickListener(null);
        enlargeView = null;
        videoBackView.setOnClickListener(null);
        videoBackView = null;
    }
}
