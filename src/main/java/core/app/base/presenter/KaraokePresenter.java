package core.app.base.presenter;

import com.cybetra.vipsing.ui.karaoke.KaraoKeRankActivity;

import app.network.ApiService;
import app.network.ApiSubscriber;
import app.presenter.SingDancePresenter;
import io.reactivex.Observable;

/**
 * SingDancePresenter for the song-library result screen, under that screen's names. (Kept apart
 * from app.presenter, where KaraoKePresenter differs from this name only in case.)
 */
public class KaraokePresenter extends SingDancePresenter<KaraoKeRankActivity> {

    /** The same objects as view and api. */
    public final KaraoKeRankActivity activity;
    public final ApiService apiService;

    public KaraokePresenter(KaraoKeRankActivity activity) {
        super(activity);
        this.activity = activity;
        this.apiService = api;
    }

    public void prepareAudio(String path) {
        preparePlayer(path);
    }

    public void reportClassEvent(String classId, String eventKey, String remark) {
        trackPageEvent(classId, eventKey, remark);
    }

    public void addSubscription(Observable observable, ApiSubscriber subscriber) {
        subscribe(observable, subscriber);
    }

    @Override
    public void showPlaying(boolean playing) {
        view.updatePlayButton(playing);
    }

    @Override
    public void onPlayerPrepared(int seconds) {
        view.setMusicDuration(seconds);
        view.togglePlay();
    }
}
