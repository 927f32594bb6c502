package com.cybetra.vipsing.ui.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cybetra.vipsing.R;

import app.common.core.board.RtcManager;
import app.live.core.widget.component.AbilityCardDialog;
import class_room.ClassRoom;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The small tasks the trial class room posts to its views or to the UI thread: RTC and signal
 * callbacks moved to the UI thread, delayed video seeks at join time, and the card tally steps.
 */
public final class ExperienceClassTasks {
    private ExperienceClassTasks() {
    }

    /** Handles one incoming signal on the UI thread. */
    public static class ClassRoomSignalTask implements Runnable {
        final ExperienceClassActivity activity;
        final ClassRoom.signal signal;

        public ClassRoomSignalTask(ExperienceClassActivity activity, ClassRoom.signal signal) {
            this.activity = activity;
            this.signal = signal;
        }

        @Override
        public void run() {
            activity.handleSignal(signal);
        }
    }

    /** An RTC error: joining, token, camera and microphone errors end the class with their message. */
    public static class ErrorTask implements Runnable {
        final ExperienceClassActivity activity;
        final int code;

        public ErrorTask(ExperienceClassActivity activity, int code) {
            this.activity = activity;
            this.code = code;
        }

        @Override
        public void run() {
            int message;
            switch (code) {
                case -3301: case -3308: case 0: case 1002: message = R.string.ERR_ROOM_ENTER_FAIL; break;
                case 110: case 109: case 8: message = R.string.ERR_INVALID_TOKEN; break;
                case -1317: case 9: message = R.string.ERR_MIC_NOT_AUTHORIZED; break;
                case -1316: case 16: message = R.string.ERR_CAMERA_OCCUPY; break;
                case -1314: message = R.string.ERR_CAMERA_NOT_AUTHORIZED; break;
                case -1319: message = R.string.ERR_MIC_OCCUPY; break;
                default: return;
            }
            if (!activity.isFinishing()) {
                activity.showToastById(message);
                activity.finish();
            }
        }
    }

    /**
     * A user's video came or went: it is shown in that user's seat frame (the watched student's in
     * the own seat for an observer), and the user's picture is hidden while the video shows.
     */
    public static class UserVideoStatusTask implements Runnable {
        final ExperienceClassActivity activity;
        final String userId;
        final boolean isAdd;

        public UserVideoStatusTask(ExperienceClassActivity activity, String userId, boolean isAdd) {
            this.activity = activity;
            this.userId = userId;
            this.isAdd = isAdd;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(userId) || activity.isFinishing()) {
                return;
            }
            FrameLayout frame = userId.equals(activity.studentId) && activity.accompanimentPlaying
                    ? activity.fl_student1 : activity.studentFrames.get(userId);
            if (frame == null) {
                return;
            }
            ImageView picture = userId.equals(activity.studentId) ? activity.view_observer : activity.stageIcons.get(userId);
            if (picture != null) {
                picture.setVisibility(isAdd ? View.GONE : View.VISIBLE);
            }
            if (isAdd) {
                RtcManager rtc = RtcManager.Holder.INSTANCE;
                rtc.bindVideoView(frame, rtc.getVideoView(userId), userId);
            } else {
                frame.removeAllViews();
            }
        }
    }

    /** Forwards the end of the card dialog's animation to the screen. */
    public static class CardDialogCallback implements AbilityCardDialog.OnCardListener {
        final ExperienceClassActivity activity;

        public CardDialogCallback(ExperienceClassActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd() {
            activity.onAnimationEnd();
        }
    }

    /** After the card animation: the dialog closes and the tally of all cards shows. */
    public static class SettlementEndTask implements Runnable {
        final ExperienceClassActivity activity;

        public SettlementEndTask(ExperienceClassActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (activity.isFinishing()) {
                return;
            }
            if (activity.abilityCardDialog != null && activity.abilityCardDialog.isShowing()) {
                activity.abilityCardDialog.dismiss();
                activity.showCardSettlement();
            }
        }
    }

    /** Closes a card dialog still open 10 s after the cards were given out. */
    public static class CardSettlementTask implements Runnable {
        final ExperienceClassActivity activity;

        public CardSettlementTask(ExperienceClassActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!activity.isFinishing() && activity.abilityCardDialog != null && activity.abilityCardDialog.isShowing()) {
                activity.abilityCardDialog.dismiss();
            }
        }
    }

    /** Hides the card tally again. */
    public static class CardSettlementRunnable implements Runnable {
        final ExperienceClassActivity activity;

        public CardSettlementRunnable(ExperienceClassActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.ll_card_settlement.setVisibility(View.GONE);
        }
    }

    /** Seeks the course video to a position in seconds (join-time sync, or a seek before playing). */
    public static class DelayedVideoSeek implements Runnable {
        final ExperienceClassActivity activity;
        final long seconds;

        public DelayedVideoSeek(ExperienceClassActivity activity, long seconds) {
            this.activity = activity;
            this.seconds = seconds;
        }

        @Override
        public void run() {
            if (!activity.isFinishing() && activity.videoView != null) {
                activity.videoView.seekTo(seconds * 1000);
            }
        }
    }

    public static class PlayFromPositionTask extends DelayedVideoSeek {
        public PlayFromPositionTask(ExperienceClassActivity activity, long seconds) {
            super(activity, seconds);
        }
    }

    /** Seeks once the started video is ready, with its cover hidden. */
    public static class CoverHideTask extends DelayedVideoSeek {
        public CoverHideTask(ExperienceClassActivity activity, long seconds) {
            super(activity, seconds);
        }

        @Override
        public void run() {
            activity.iv_video_pic.setVisibility(View.GONE);
            super.run();
        }
    }

    /** Starts the course video if it is not playing yet. */
    public static class VideoStartTask implements Runnable {
        final ExperienceClassActivity activity;

        public VideoStartTask(ExperienceClassActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!activity.isFinishing() && activity.videoView != null && !activity.videoView.isPlaying()) {
                activity.videoView.start();
            }
        }
    }

    /** Shows the video's cover picture again when it has played to the end. */
    public static class VideoStateListener implements VideoView.OnStateChangeListener {
        final ExperienceClassActivity activity;

        public VideoStateListener(ExperienceClassActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == VideoView.STATE_PLAYBACK_COMPLETED && !activity.isFinishing()) {
                activity.iv_video_pic.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Join-time sync of the media page. */
    public static class MediaDelayTask implements Runnable {
        final ExperienceClassActivity activity;
        final ClassRoom.class_be_consistent_signal signal;

        public MediaDelayTask(ExperienceClassActivity activity, ClassRoom.class_be_consistent_signal signal) {
            this.activity = activity;
            this.signal = signal;
        }

        @Override
        public void run() {
            if (!activity.isFinishing()) {
                activity.viewPagerMedia.setCurrentItem(signal.getImageIndex());
            }
        }
    }

    /** Join-time sync of the course video (action and position). */
    public static class VideoDelayTask extends MediaDelayTask {
        public VideoDelayTask(ExperienceClassActivity activity, ClassRoom.class_be_consistent_signal signal) {
            super(activity, signal);
        }

        @Override
        public void run() {
            activity.handleMediaSignal(signal.getMedia(), true);
        }
    }

    /** Join-time sync of the accompaniment page. */
    public static class AccompanimentDelayTask extends MediaDelayTask {
        public AccompanimentDelayTask(ExperienceClassActivity activity, ClassRoom.class_be_consistent_signal signal) {
            super(activity, signal);
        }

        @Override
        public void run() {
            if (!activity.isFinishing()) {
                activity.viewpager_accompanimentview.setCurrentItem(signal.getAccompanimentSignal().getIndex());
            }
        }
    }
}
