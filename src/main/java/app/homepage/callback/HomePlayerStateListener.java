/*
 * Makes the activity's iv_video_pic view visible once playback completes. Other play states and
 * player-state changes leave the view untouched, and nothing here hides it again.
 */
package app.homepage.callback;

import android.view.View;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.ui.homepage.AttendClassActivityNew;

public class HomePlayerStateListener implements VideoView.OnStateChangeListener {
	public final AttendClassActivityNew activity;
	
	public HomePlayerStateListener(AttendClassActivityNew activity) {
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
