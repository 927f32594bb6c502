package app.presenter;

import app.rx.ApiRequester;

import com.cybetra.vipsing.ui.MusicSquareFragment;

/**
 * Presenter of the music square; the page itself is a web page, so it makes no requests of its own.
 */
public class MusicSquarePresenter extends ApiRequester<MusicSquareFragment> {

    public MusicSquarePresenter(MusicSquareFragment fragment) {
        super(fragment);
    }
}
