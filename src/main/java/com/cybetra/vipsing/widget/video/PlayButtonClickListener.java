package com.cybetra.vipsing.widget.video;

import android.view.View;

/**
 * Toggles play/pause on the player the button is attached to.
 */
public class PlayButtonClickListener implements View.OnClickListener {
    public final PlayButtonView playButton;

    public PlayButtonClickListener(PlayButtonView playButton) {
        this.playButton = playButton;
    }

    @Override
    public void onClick(View v) {
        if (playButton.controlWrapper != null) {
            playButton.controlWrapper.togglePlay();
        }
    }
}
