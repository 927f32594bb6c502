/*
 * Wires the views of the recording screen into TaskAudioRecordingActivity's fields and sends
 * clicks from six controls to its onClick, in the form ButterKnife uses for @BindView and
 * @OnClick. The constructor looks up each view under the given root and fails if a view is missing
 * or of the wrong type. It keeps every clickable view so that unbind can remove its listener.
 * unbind nulls the activity's fields and may run only once; a second call throws.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskAudioRecordingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already spent.
     */
    public TaskAudioRecordingActivity target;
    /**
     * Clickable views kept only so that unbind can detach their listeners.
     */
    public View viewPlay;
    public View viewMicrophone;
    public View viewAudioPlay;
    public View viewRerecord;
    public View viewSave;
    public View viewBack;

    @UiThread
    public TaskAudioRecordingActivity_ViewBinding(final TaskAudioRecordingActivity taskAudioRecordingActivity, View view) {
        this.target = taskAudioRecordingActivity;
        // ivAudioRecording and rlAudio are bound but get no listener.
        taskAudioRecordingActivity.ivAudioRecording = Utils.findRequiredViewAsType(view, R.id.iv_audio_recording, "field 'ivAudioRecording'", ImageView.class);
        taskAudioRecordingActivity.rlAudio = Utils.findRequiredViewAsType(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_play, "field 'iv_play' and method 'onClick'");
        taskAudioRecordingActivity.iv_play = Utils.castView(findRequiredView, R.id.iv_play, "field 'iv_play'", ImageView.class);
        this.viewPlay = findRequiredView;
        // Every listener forwards to the single onClick, which switches on the view id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskAudioRecordingActivity.onClick(view2);
            }
        });
        taskAudioRecordingActivity.audio_seekbar = Utils.findRequiredViewAsType(view, R.id.audio_seekbar, "field 'audio_seekbar'", SeekBar.class);
        taskAudioRecordingActivity.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        taskAudioRecordingActivity.tv_music_time1 = Utils.findRequiredViewAsType(view, R.id.tv_music_time1, "field 'tv_music_time1'", TextView.class);
        taskAudioRecordingActivity.tv_music_time2 = Utils.findRequiredViewAsType(view, R.id.tv_music_time2, "field 'tv_music_time2'", TextView.class);
        taskAudioRecordingActivity.tv_audio_time = Utils.findRequiredViewAsType(view, R.id.tv_audio_time, "field 'tv_audio_time'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_microphone, "field 'iv_microphone' and method 'onClick'");
        taskAudioRecordingActivity.iv_microphone = Utils.castView(findRequiredView2, R.id.iv_microphone, "field 'iv_microphone'", ImageView.class);
        this.viewMicrophone = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskAudioRecordingActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_audio_play, "field 'iv_audio_play' and method 'onClick'");
        taskAudioRecordingActivity.iv_audio_play = Utils.castView(findRequiredView3, R.id.iv_audio_play, "field 'iv_audio_play'", ImageView.class);
        this.viewAudioPlay = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskAudioRecordingActivity.onClick(view2);
            }
        });
        taskAudioRecordingActivity.rl_audio_play = Utils.findRequiredViewAsType(view, R.id.rl_audio_play, "field 'rl_audio_play'", RelativeLayout.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.fl_rerecord, "field 'fl_rerecord' and method 'onClick'");
        taskAudioRecordingActivity.fl_rerecord = Utils.castView(findRequiredView4, R.id.fl_rerecord, "field 'fl_rerecord'", FrameLayout.class);
        this.viewRerecord = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskAudioRecordingActivity.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.fl_save, "field 'fl_save' and method 'onClick'");
        taskAudioRecordingActivity.fl_save = Utils.castView(findRequiredView5, R.id.fl_save, "field 'fl_save'", FrameLayout.class);
        this.viewSave = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskAudioRecordingActivity.onClick(view2);
            }
        });
        taskAudioRecordingActivity.tv_audio_state = Utils.findRequiredViewAsType(view, R.id.tv_audio_state, "field 'tv_audio_state'", TextView.class);
        taskAudioRecordingActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The activity has no field for iv_back, so this view is looked up only to attach the
        // click listener.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.viewBack = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskAudioRecordingActivity.onClick(view2);
            }
        });
    }

    /**
     * Nulls every bound field and then detaches the listeners. Because the target is cleared
     * first, a repeated call reaches the IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        TaskAudioRecordingActivity taskAudioRecordingActivity = this.target;
        if (taskAudioRecordingActivity != null) {
            this.target = null;
            taskAudioRecordingActivity.ivAudioRecording = null;
            taskAudioRecordingActivity.rlAudio = null;
            taskAudioRecordingActivity.iv_play = null;
            taskAudioRecordingActivity.audio_seekbar = null;
            taskAudioRecordingActivity.tv_time = null;
            taskAudioRecordingActivity.tv_music_time1 = null;
            taskAudioRecordingActivity.tv_music_time2 = null;
            taskAudioRecordingActivity.tv_audio_time = null;
            taskAudioRecordingActivity.iv_microphone = null;
            taskAudioRecordingActivity.iv_audio_play = null;
            taskAudioRecordingActivity.rl_audio_play = null;
            taskAudioRecordingActivity.fl_rerecord = null;
            taskAudioRecordingActivity.fl_save = null;
            taskAudioRecordingActivity.tv_audio_state = null;
            taskAudioRecordingActivity.tv_title = null;
            // Listeners are removed through the views kept here, because the activity's fields are
            // already null at this point.
            this.viewPlay.setOnClickListener(null);
            this.viewPlay = null;
            this.viewMicrophone.setOnClickListener(null);
            this.viewMicrophone = null;
            this.viewAudioPlay.setOnClickListener(null);
            this.viewAudioPlay = null;
            this.viewRerecord.setOnClickListener(null);
            this.viewRerecord = null;
            this.viewSave.setOnClickListener(null);
            this.viewSave = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
