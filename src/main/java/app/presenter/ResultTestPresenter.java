/*
 * Binds ResultTestFragment as the view of an ApiRequester, with no requests of its own.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.ResultTestFragment;

import app.rx.ApiRequester;

public class ResultTestPresenter extends ApiRequester<ResultTestFragment> {

    public ResultTestPresenter(ResultTestFragment view) {
        super(view);
    }
}
