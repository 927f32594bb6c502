/*
 * Fills the rank screen from the server's verdict on a singing: the rank percentage, the place,
 * the rise, the message, the trophy and the challenge result. It then lights the intonation and
 * rhythm stars. Each star is handed to the screen's animation with its sound. The reply is dropped
 * if the screen is gone or finishing.
 */
package app.presenter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.PracticeMusicCheckRecord;
import com.cybetra.vipsing.ui.task.SingDanceRankActivity;

import app.network.ApiSubscriber;

/**
 * Shows what the server made of a singing: the rank reached, the children beaten, the rise in
 * the ranking, the trophy, whether the challenge succeeded, and the intonation and rhythm stars,
 * which light one after another with their sounds.
 */
public class ScoreSubmitCallback extends ApiSubscriber<BaseMoudle<PracticeMusicCheckRecord>> {

    public final SingDancePresenter presenter;

    public ScoreSubmitCallback(SingDancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<PracticeMusicCheckRecord> value) {
        // The presenter's view is cast to the rank screen, because these fields exist only there.
        SingDanceRankActivity activity = (SingDanceRankActivity) presenter.view;
        PracticeMusicCheckRecord record = value.data;
        if (activity == null || activity.isFinishing() || record == null) {
            return;
        }
        activity.cl_music_scorerank.setVisibility(View.VISIBLE);
        // The rank is shown as a percentage; for example, 85 becomes "85%".
        activity.iv_music_scoredance_num.setText(record.rank + "%");
        activity.iv_music_rank_num.setText(String.valueOf(record.peopleRank));
        // The rise row is shown only for a rise above 0. A rise of 0 or less hides it, though its
        // number is still set.
        activity.ll_music_rankrise.setVisibility(record.peopleRankUp > 0 ? View.VISIBLE : View.GONE);
        activity.iv_music_rankrise_num.setText(String.valueOf(record.peopleRankUp));
        activity.iv_music_scorerank_info.setText(record.rankDocuments);
        // The trophy image is loaded only when the server sends an icon.
        if (record.rankIcon != null) {
            Glide.with(activity).load(record.rankIcon).into(activity.iv_music_scorerank_trophy);
        }
        // Both challenge views follow gameSuccess together.
        activity.iv_singdance_challengesuccess.setVisibility(record.gameSuccess ? View.VISIBLE : View.GONE);
        activity.iv_challenge_result.setVisibility(record.gameSuccess ? View.VISIBLE : View.GONE);
        ImageView[] intonation = {activity.iv_music_scorestart_intonation1, activity.iv_music_scorestart_intonation2,
                activity.iv_music_scorestart_intonation3, activity.iv_music_scorestart_intonation4, activity.iv_music_scorestart_intonation5};
        ImageView[] rhythm = {activity.iv_music_scorestart_rhythm1, activity.iv_music_scorestart_rhythm2,
                activity.iv_music_scorestart_rhythm3, activity.iv_music_scorestart_rhythm4, activity.iv_music_scorestart_rhythm5};
        // The count is capped at 5 so the index stays within the five star views. A rating of 7
        // lights 5 stars, and 0 lights none.
        for (int i = 0; i < Math.min(record.intonationRating, 5); i++) {
            activity.showRankStarAnimation(intonation[i]);
        }
        // The rhythm row lights as many stars as tonalityRating, capped at 5 in the same way.
        for (int i = 0; i < Math.min(record.tonalityRating, 5); i++) {
            activity.showStarSoundAnimation(rhythm[i]);
        }
    }

    @Override
    public void onFailure(String message) {
        if (presenter.view != null) {
            presenter.view.showToast(message);
        }
    }

    @Override
    public void onFinish() {
    }
}
