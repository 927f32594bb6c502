/*
 * Turns a successful song-material reply into a start of the karaoke MV screen. The material and
 * the current screen's song, entry type and image are carried over as extras.
 */
package app.presenter;

import android.content.Intent;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.karaoke.KaraoKeWorksResource;
import com.cybetra.vipsing.ui.karaoke.KaraoKeMasterActivity;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerSynthesisActivity;

import app.network.ApiSubscriber;

/**
 * Opens the MV making screen of the song-library menu with the song's creation material.
 */
public class LoadCallback extends ApiSubscriber<BaseMoudle<KaraoKeWorksResource>> {

    public final KaraoKeMasterPresenter presenter;

    public LoadCallback(KaraoKeMasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<KaraoKeWorksResource> value) {
        KaraoKeMasterActivity activity = (KaraoKeMasterActivity) presenter.value;
        // Nothing opens when the screen has gone or the reply holds no material.
        if (activity == null || value.data == null) {
            return;
        }
        // The material goes under "musicdata", and the other three extras are copied from the
        // current screen.
        activity.startActivity(new Intent(activity, KaraokeDancerSynthesisActivity.class)
                .putExtra("musicdata", value.data)
                .putExtra("musicbookId", activity.musicbookId)
                .putExtra("entryType", activity.entryType)
                .putExtra("imgurl", activity.imageUrl));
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
