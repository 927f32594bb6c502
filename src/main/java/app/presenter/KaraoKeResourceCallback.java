/*
 * Stores the song-resource reply on the song-library menu, reached through the presenter's current
 * view, together with the song's name and cover. On failure it shows the message. Once the view is
 * gone, both paths do nothing.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.karaoke.KaraoKeResource;
import com.cybetra.vipsing.ui.karaoke.KaraoKeMasterActivity;

import app.network.ApiSubscriber;

/**
 * Keeps the song's resources on the song-library menu, which its taps then use.
 */
public class KaraoKeResourceCallback extends ApiSubscriber<BaseMoudle<KaraoKeResource>> {

    public final KaraoKeMasterPresenter presenter;

    public KaraoKeResourceCallback(KaraoKeMasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<KaraoKeResource> value) {
        KaraoKeMasterActivity activity = (KaraoKeMasterActivity) presenter.value;
        if (activity != null && value.data != null) {
            // A null data leaves the earlier resource, title and image in place.
            activity.resource = value.data;
            activity.title = value.data.musicName;
            activity.imageUrl = value.data.coverUrl;
        }
    }

    @Override
    public void onFailure(String message) {
        if (presenter.value != null) {
            presenter.value.showToast(message);
        }
    }

    @Override
    public void onFinish() {
    }
}
