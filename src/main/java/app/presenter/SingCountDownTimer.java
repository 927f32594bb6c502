package app.presenter;

import android.os.CountDownTimer;

/**
 * Watches a song for its first seconds while it starts, keeping the play button in step with
 * the player.
 */
public class SingCountDownTimer extends CountDownTimer {

    public final SingDancePresenter presenter;

    public SingCountDownTimer(SingDancePresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        onFinish();
    }

    @Override
    public void onFinish() {
        if (presenter.view != null && presenter.mediaPlayer != null) {
            presenter.showPlaying(presenter.mediaPlayer.isPlaying());
        }
    }
}
