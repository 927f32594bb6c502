package app.presenter;

import android.media.MediaPlayer;

/**
 * At the end of a song the play button shows play again.
 */
public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final SingDancePresenter presenter;

    public CompletionListener(SingDancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (presenter.view != null) {
            presenter.showPlaying(false);
        }
    }
}
