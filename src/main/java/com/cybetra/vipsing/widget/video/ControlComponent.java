/*
 * A seek bar at the bottom of the player frame whose range of 0 to 1000 stands for thousandths of
 * the duration. The player pushes its position through setProgress, which moves the bar unless the
 * user is dragging. The dragging flag is set by onStartTrackingTouch and cleared by
 * onStopTrackingTouch. On release, the bar seeks through the ControlWrapper received in attach.
 * The other component callbacks do nothing.
 */
package com.cybetra.vipsing.widget.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Bottom progress bar of the player: follows playback and seeks when dragged.
 */
public class ControlComponent extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {
    public ControlWrapper controlWrapper;
    public SeekBar seekBar;
    public boolean dragging;

    public ControlComponent(@NonNull Context context) {
        super(context);
        seekBar = new SeekBar(context);
        // There are 1000 steps, so each step is a thousandth of the duration.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // A zero duration is skipped to avoid dividing by zero. A drag in progress keeps its thumb
        // where the finger put it.
        if (!dragging && duration > 0) {
            // The long multiply keeps large positions from overflowing int. For example, duration
            // 200000 and position 50000 give 250.
            seekBar.setProgress((int) (position * 1000L / duration));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        dragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dragging = false;
        if (controlWrapper != null) {
            // Multiplying before dividing keeps integer division from rounding to 0. For example,
            // duration 200000 with progress 250 of 1000 seeks to 50000.
            controlWrapper.seekTo(controlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax());
        }
    }
}
