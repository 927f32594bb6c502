/*
 * Two requests, one for each screen type, feed the same show step. A level's DanceResource fills
 * DancerLoadingActivity, and a library song's DanceSave fills KaraokeDancerLoadingActivity. Each
 * callback casts value to its own screen type, so each loader must be called only from that
 * screen. Whether the child has danced before is judged by a non-empty URL of their last video.
 * Failures show the message through the shared DanceCallback.
 */
package app.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.DanceResource;
import com.cybetra.vipsing.modle.karaoke.DanceSave;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerLoadingActivity;
import com.cybetra.vipsing.ui.task.DancerLoadingActivity;

import app.media.AnimationHelper;
import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Loads the dance-along video of a level (or of a library song) for the dance preparation
 * screen: the video plays, and the buttons offer to dance it again and to watch the child's own
 * dance when there is one.
 */
public class DancerLoadingPresenter extends ApiRequester<BaseActivity> {

    public DancerLoadingPresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadDanceResource(String practiceId, String classId) {
        subscribe(api.getDanceResource(SingDancePresenter.loginId(), practiceId, classId), new DanceCallback<DanceResource>() {
            @Override
            public void onSuccess(BaseMoudle<DanceResource> result) {
                // The cast throws a ClassCastException if this presenter was built for a different
                // kind of screen.
                DancerLoadingActivity activity = (DancerLoadingActivity) value;
                if (activity != null && result.data != null) {
                    activity.danceResource = result.data;
                    activity.playUrl = result.data.videoMVUrl;
                    // A null or empty lastOriginalVideoUrl counts as never danced: "" gives
                    // danced=false, so only the go-camera button shows.
                    show(activity.video_view, activity.playUrl, !TextUtils.isEmpty(result.data.lastOriginalVideoUrl),
                            activity.iv_dancer_gocamera, activity.iv_dancer_camera_again, activity.iv_dancer_my);
                }
            }
        });
    }

    public void loadDanceSave(String musicbookId, int entryType) {
        subscribe(api.getKaraoKeDance(SingDancePresenter.loginId(), musicbookId, entryType), new DanceCallback<DanceSave>() {
            @Override
            public void onSuccess(BaseMoudle<DanceSave> result) {
                KaraokeDancerLoadingActivity activity = (KaraokeDancerLoadingActivity) value;
                if (activity != null && result.data != null) {
                    activity.danceSave = result.data;
                    activity.playUrl = result.data.musicMvUrl;
                    show(activity.video_view, activity.playUrl, !TextUtils.isEmpty(result.data.lastDanceUrl),
                            activity.iv_dancer_gocamera, activity.iv_dancer_camera_again, activity.iv_dancer_my);
                }
            }
        });
    }

    /** Plays the video and shows "dance" for a first time, "again" and "mine" after that. */
    public static void show(VideoView video, String url, boolean danced, ImageView go, ImageView again, ImageView mine) {
        // The buttons are set before playback starts, and the animated button is always the
        // visible one of go or again.
        go.setVisibility(danced ? View.GONE : View.VISIBLE);
        again.setVisibility(danced ? View.VISIBLE : View.GONE);
        mine.setVisibility(danced ? View.VISIBLE : View.GONE);
        AnimationHelper.attach(danced ? again : go);
        // Releasing first drops any earlier video, so the player starts again with the new url.
        video.release();
        video.setUrl(url);
        video.start();
    }

    /**
     * An inner class so it can read the presenter's value; subclasses supply only onSuccess.
     */
    public abstract class DanceCallback<T> extends ApiSubscriber<BaseMoudle<T>> {
        @Override
        public void onFailure(String message) {
            if (value != null) {
                value.showToast(message);
            }
        }

        @Override
        public void onFinish() {
        }
    }
}
