/*
 * Writes the check record of a singing into the result screen's views. The screen is read from
 * presenter.view at the moment the answer arrives, not when the request was made. A failure shows
 * its message as a toast, and onFinish does nothing.
 */
package core.app.base.presenter;

import android.view.View;
import android.widget.ImageView;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.KaraoKeCheckRecord;
import com.cybetra.vipsing.ui.karaoke.KaraoKeRankActivity;

import app.network.ApiSubscriber;

/**
 * The song-library twin of ScoreSubmitCallback: shows the rank, the children beaten, the rise in
 * the ranking and the intonation and rhythm stars of a singing.
 */
public class ScoreSubscriber extends ApiSubscriber<BaseMoudle<KaraoKeCheckRecord>> {

    public final KaraokePresenter presenter;

    public ScoreSubscriber(KaraokePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<KaraoKeCheckRecord> value) {
        KaraoKeRankActivity activity = presenter.view;
        KaraoKeCheckRecord record = value.data;
        // A detached or finishing screen, or an answer with no data, leaves the views untouched.
        if (activity == null || activity.isFinishing() || record == null) {
            return;
        }
        // The rank is shown as a percentage, so 87 becomes "87%".
        activity.iv_music_scoredance_num.setText(record.rank + "%");
        activity.iv_music_rank_num.setText(String.valueOf(record.peopleRank));
        // The rise row shows only for a rise above 0, but its number is set either way.
        activity.ll_music_rankrise.setVisibility(record.peopleRankUp > 0 ? View.VISIBLE : View.GONE);
        activity.iv_music_rankrise_num.setText(String.valueOf(record.peopleRankUp));
        activity.iv_music_scorerank_info.setText(record.rankDocuments);
        ImageView[] intonation = {activity.iv_music_scorestart_intonation1, activity.iv_music_scorestart_intonation2,
                activity.iv_music_scorestart_intonation3, activity.iv_music_scorestart_intonation4, activity.iv_music_scorestart_intonation5};
        ImageView[] rhythm = {activity.iv_music_scorestart_rhythm1, activity.iv_music_scorestart_rhythm2,
                activity.iv_music_scorestart_rhythm3, activity.iv_music_scorestart_rhythm4, activity.iv_music_scorestart_rhythm5};
        // The rating is capped at 5 to match the five star views. A rating of 3 lights the first
        // three, and 0 or less lights none.
        for (int i = 0; i < Math.min(record.intonationRating, 5); i++) {
            activity.showRankStar(intonation[i]);
        }
        // The rhythm row is driven by tonalityRating and uses showRankRiseStar.
        for (int i = 0; i < Math.min(record.tonalityRating, 5); i++) {
            activity.showRankRiseStar(rhythm[i]);
        }
    }

    @Override
    public void onFailure(String message) {
        // The screen may already be detached when the failure arrives.
        if (presenter.view != null) {
            presenter.view.showToast(message);
        }
    }

    @Override
    public void onFinish() {
    }
}
