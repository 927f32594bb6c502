package app.presenter;

import android.content.Context;

import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerCameraActivity;
import com.cybetra.vipsing.ui.task.DancerCameraActivity;

import app.network.ApiService;
import app.rx.ApiRequester;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The dance camera screen: the dance-along video is downloaded once into Movies (as
 * fileNamePrefix + its name) and played from there while the child dances to it.
 */
public class DancerPresenter extends ApiRequester<BaseActivity> {

    public final Context context;
    /** The same object as api, under the names the screens use. */
    public final ApiService downloadApi;
    public final ApiService apiService;
    public final String fileNamePrefix = "dance_";
    public final String filePrefix = fileNamePrefix;
    /** The local dance-along video, once it is there. */
    public String videoPath;

    public DancerPresenter(BaseActivity activity) {
        super(activity);
        context = activity;
        downloadApi = api;
        apiService = api;
    }

    /** The dance-along video is there: the screen's player gets it. */
    public void onVideoReady() {
        if (value == null || videoPath == null) {
            return;
        }
        // The screen's own player (the camera layout holds other video views too).
        VideoView video = value instanceof DancerCameraActivity ? ((DancerCameraActivity) value).mVideoView
                : value instanceof KaraokeDancerCameraActivity ? ((KaraokeDancerCameraActivity) value).mVideoView : null;
        if (video != null) {
            video.release();
            video.setUrl(videoPath);
        }
    }

    public void trackClassEvent(String classId, String eventKey, String remark) {
        trackPageEvent(classId, eventKey, remark);
    }

    public void track(String eventKey, String eventName, String remark) {
        trackEvent(eventKey, eventName, remark);
    }

    public void trackMusic(String musicbookId, String eventKey, String remark) {
        trackPageEvent(musicbookId, eventKey, remark);
    }
}
