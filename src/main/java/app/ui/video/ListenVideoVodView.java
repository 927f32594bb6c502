package app.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Invisible control component that passes the player's progress on to a listener: the percent
 * played, the total time and the current time as text; the end of playback reports the whole time.
 */
public class ListenVideoVodView extends FrameLayout implements IControlComponent {
    public ProgressTimeListener progressTimeListener;
    public ControlWrapper controlWrapper;
    /** The length of the video that plays, from the last report (a finished player no longer tells it). */
    int duration;

    public ListenVideoVodView(@NonNull Context context) {
        super(context);
    }

    public ListenVideoVodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressTimeListen(ProgressTimeListener listener) {
        this.progressTimeListener = listener;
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
        // the controller reports progress only after a component asks for it
        if (playState == VideoView.STATE_PLAYING && controlWrapper != null) {
            controlWrapper.startProgress();
        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            // the periodic reports stop short of the end: a finished video counts as played whole
            setProgress(duration, duration);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        this.duration = duration;
        if (progressTimeListener != null && duration > 0) {
            progressTimeListener.updateProgress((int) (position * 100L / duration),
                    PlayerUtils.stringForTime(duration), PlayerUtils.stringForTime(position));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    public interface ProgressTimeListener {
        /**
         * @param progress    percent played, 0-100
         * @param duration    total time, e.g. "03:20"
         * @param currentTime time played, e.g. "01:05"
         */
        void updateProgress(int progress, String duration, String currentTime);
    }
}
