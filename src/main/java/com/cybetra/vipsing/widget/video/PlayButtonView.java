/*
 * An image button centred in the player's FrameLayout that shows the play icon at first. It
 * switches between pause and play icons as the play state changes and hides while the player
 * prepares or buffers. The ControlWrapper kept by attach is the one PlayButtonClickListener reads
 * to toggle playback. The other component callbacks do nothing.
 */
package com.cybetra.vipsing.widget.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.cybetra.vipsing.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Centre play/pause button of the player: shows pause while playing, play otherwise.
 */
public class PlayButtonView extends AppCompatImageView implements IControlComponent {
    public ControlWrapper controlWrapper;

    public PlayButtonView(Context context) {
        super(context);
        // These are FrameLayout params with CENTER gravity, so the button is centred when added to
        // the player's frame container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        setLayoutParams(params);
        setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_audio_play_omo));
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
        // Playing shows the pause icon. Preparing and buffering hide the button. Every other state
        // shows the play icon.
        switch (playState) {
            case VideoView.STATE_PLAYING:
                setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_audio_puase_omo));
                setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                // GONE rather than INVISIBLE, so the button also takes no touches while hidden.
                setVisibility(GONE);
                break;
            // Paused, idle, completed, error and any other state fall here and show the play icon.
            default:
                setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_audio_play_omo));
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
