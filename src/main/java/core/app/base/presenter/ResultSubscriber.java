package core.app.base.presenter;

import app.presenter.PublishCallback;

/**
 * PublishCallback of the song-library result screen.
 */
public class ResultSubscriber extends PublishCallback {

    public ResultSubscriber(KaraokePresenter presenter, String audioPath) {
        super(presenter, audioPath);
    }
}
