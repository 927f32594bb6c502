/*
 * Connects DoctorVideoRecordActivity's view fields to the layout and routes its clickable views to
 * the activity's onClick. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. For the seven clickable ids it installs a debouncing listener that
 * forwards the clicked view. It keeps those seven views in its own fields so that unbind can later
 * detach their listeners. unbind must be called at most once after construction: it clears target
 * first, nulls every bound activity field and then removes each listener, and a second call
 * throws.
 */
package com.cybetra.vipsing.ui.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.recordvideo.SampleGLView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorVideoRecordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect that the bindings were
     * already cleared.
     */
    public DoctorVideoRecordActivity target;

    /**
     * These are kept only so unbind can remove their click listeners; three of them (iv_back,
     * fl_rerecord, rl_save) have no activity field at all.
     */
    public View viewFlRerecord;
    public View viewLlRecordVideo;
    public View viewRlAuditionPlayback;
    public View viewIvVideoCoverPlayback;
    public View viewIvBack;
    public View viewRlSave;
    public View viewRlAudition;

    /**
     * Each required lookup throws if the id is absent from the given view, and the quoted
     * description names the field or method in that error, so a layout mismatch fails here at
     * construction.
     */
    @UiThread
    public DoctorVideoRecordActivity_ViewBinding(final DoctorVideoRecordActivity target, View view) {
        this.target = target;

        target.rl_bglayout = Utils.findRequiredViewAsType(view, R.id.rl_bglayout, "field 'rl_bglayout'", RelativeLayout.class);
        target.video_view_playback = Utils.findRequiredViewAsType(view, R.id.video_view_playback, "field 'video_view_playback'", VideoView.class);
        // Views that serve as both a field and a click target are looked up once and then cast, so
        // the field and the listener share the same instance.
        View view1 = Utils.findRequiredView(view, R.id.iv_video_cover_playback, "field 'iv_video_cover_playback' and method 'onClick'");
        target.iv_video_cover_playback = Utils.castView(view1, R.id.iv_video_cover_playback, "field 'iv_video_cover_playback'", ImageView.class);
        viewIvVideoCoverPlayback = view1;
        // DebouncingOnClickListener drops a click on any bound view that arrives before the
        // previous click's re-enable post has run, so a quick double tap reaches onClick once; the
        // handler passes the view so onClick can switch on its id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.rl_audition_playback, "field 'rl_audition_playback' and method 'onClick'");
        target.rl_audition_playback = Utils.castView(view2, R.id.rl_audition_playback, "field 'rl_audition_playback'", RelativeLayout.class);
        viewRlAuditionPlayback = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_progress_time_playback = Utils.findRequiredViewAsType(view, R.id.tv_progress_time_playback, "field 'tv_progress_time_playback'", TextView.class);
        target.tv_duration_playback = Utils.findRequiredViewAsType(view, R.id.tv_duration_playback, "field 'tv_duration_playback'", TextView.class);
        target.audio_seekbar_playback = Utils.findRequiredViewAsType(view, R.id.audio_seekbar_playback, "field 'audio_seekbar_playback'", SeekBar.class);
        target.iv_audition_playback = Utils.findRequiredViewAsType(view, R.id.iv_audition_playback, "field 'iv_audition_playback'", ImageView.class);
        target.cf_layout_video = Utils.findRequiredViewAsType(view, R.id.cf_layout_video, "field 'cf_layout_video'", CornersFrameLayout.class);
        target.videoView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'videoView'", VideoView.class);
        target.iv_video_cover = Utils.findRequiredViewAsType(view, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
        target.tv_audition = Utils.findRequiredViewAsType(view, R.id.tv_audition, "field 'tv_audition'", TextView.class);
        target.tv_progress_time = Utils.findRequiredViewAsType(view, R.id.tv_progress_time, "field 'tv_progress_time'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.audio_seekbar = Utils.findRequiredViewAsType(view, R.id.audio_seekbar, "field 'audio_seekbar'", SeekBar.class);
        target.ivRecordVideo = Utils.findRequiredViewAsType(view, R.id.iv_record_video, "field 'ivRecordVideo'", ImageView.class);
        target.tv_video_time = Utils.findRequiredViewAsType(view, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
        target.rl_record_finish = Utils.findRequiredViewAsType(view, R.id.rl_record_finish, "field 'rl_record_finish'", RelativeLayout.class);
        // sampleGLView is set here from the layout's sg_view, but the activity's onResume swaps in
        // a fresh instance inside glview_layout.
        target.sampleGLView = Utils.findRequiredViewAsType(view, R.id.sg_view, "field 'sampleGLView'", SampleGLView.class);
        View view3 = Utils.findRequiredView(view, R.id.rl_audition, "field 'rl_audition' and method 'onClick'");
        target.rl_audition = Utils.castView(view3, R.id.rl_audition, "field 'rl_audition'", RelativeLayout.class);
        viewRlAudition = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.ll_record_video, "field 'll_record_video' and method 'onClick'");
        target.ll_record_video = Utils.castView(view4, R.id.ll_record_video, "field 'll_record_video'", LinearLayout.class);
        viewLlRecordVideo = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_back, fl_rerecord and rl_save only need a click handler, so no activity field is set
        // and only the reference for unbind is kept.
        View view5 = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        viewIvBack = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.fl_rerecord, "method 'onClick'");
        viewFlRerecord = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.rl_save, "method 'onClick'");
        viewRlSave = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses overriding this must call through; activity fields are cleared before the
     * listeners are removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        DoctorVideoRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a repeated call hit the check above and
        // throw.
        this.target = null;

        // After this, activity code that still runs sees null views, which is why updateProgress,
        // progressListener and the seek-bar handler check their views for null.
        target.rl_bglayout = null;
        target.video_view_playback = null;
        target.iv_video_cover_playback = null;
        target.rl_audition_playback = null;
        target.tv_progress_time_playback = null;
        target.tv_duration_playback = null;
        target.audio_seekbar_playback = null;
        target.iv_audition_playback = null;
        target.cf_layout_video = null;
        target.videoView = null;
        target.iv_video_cover = null;
        target.tv_audition = null;
        target.tv_progress_time = null;
        target.tv_duration = null;
        target.audio_seekbar = null;
        target.ivRecordVideo = null;
        target.tv_video_time = null;
        target.rl_record_finish = null;
        target.sampleGLView = null;
        target.rl_audition = null;
        target.ll_record_video = null;

        // Removing the listeners keeps late clicks from reaching an activity whose view fields are
        // now null.
        viewIvVideoCoverPlayback.setOnClickListener(null);
        viewIvVideoCoverPlayback = null;
        viewRlAuditionPlayback.setOnClickListener(null);
        viewRlAuditionPlayback = null;
        viewRlAudition.setOnClickListener(null);
        viewRlAudition = null;
        viewLlRecordVideo.setOnClickListener(null);
        viewLlRecordVideo = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewFlRerecord.setOnClickListener(null);
        viewFlRerecord = null;
        viewRlSave.setOnClickListener(null);
        viewRlSave = null;
    }
}
