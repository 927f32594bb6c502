package app.presenter;

import com.cybetra.vipsing.ui.karaoke.KaraoKeMasterActivity;

import java.io.File;

/**
 * The song-library twin of the sing-and-dance menu: one song's resources instead of a lesson's
 * levels, reported under the song's id.
 */
public class KaraoKeMasterPresenter extends SingDanceMasterPresenter {

    public KaraoKeMasterPresenter(KaraoKeMasterActivity activity) {
        super(activity);
    }

    /** Loads the song's resources into the screen's resource field. */
    public void loadResource(String musicbookId, int entryType) {
        subscribe(api.getKaraoKeResource(loginId(), musicbookId, entryType), new KaraoKeResourceCallback(this));
    }

    public void reportPageVisit(String eventKey, String eventName, String remark) {
        trackEvent(eventKey, eventName, remark);
    }

    public void reportMusicBookVisit(String musicbookId, String eventKey, String remark) {
        trackPage(musicbookId, eventKey, remark);
    }

    @Override
    public void onDownloaded(File file) {
        activity.dismissLoadingDialog();
        ((KaraoKeMasterActivity) activity).openGradesActivity(file);
    }
}
