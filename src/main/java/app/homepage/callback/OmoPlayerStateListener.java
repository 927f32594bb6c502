/*
 * Makes the activity's iv_video_pic view visible when playback completes. Every other play state
 * and any player-state change is ignored, and nothing here hides it again.
 */
package app.homepage.callback;

import android.view.View;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.ui.homepage.OMOClassActivity;

public class OmoPlayerStateListener implements VideoView.OnStateChangeListener {
	public final OMOClassActivity activity;
	
	public OmoPlayerStateListener(OMOClassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPlayerStateChanged(int playerState) {
	}
	
	@Override
	public void onPlayStateChanged(int playState) {
		if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
			activity.iv_video_pic.setVisibility(View.VISIBLE);
		}
	}
}
