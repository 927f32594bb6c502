package video.player.control.component;

import android.view.View;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * Click on the VOD bar's background: taken here so it does not reach the player's show/hide tap.
 */
public class VodControlClickListener implements View.OnClickListener {
    public final VodControlView vodControlView;

    public VodControlClickListener(VodControlView vodControlView) {
        this.vodControlView = vodControlView;
    }

    @Override
    public void onClick(View v) {
    }
}
