/*
 * Binds the API requester base to StartTestFragment and adds no behaviour of its own.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.StartTestFragment;

import app.rx.ApiRequester;

public class StartTestPresenter extends ApiRequester<StartTestFragment> {

    public StartTestPresenter(StartTestFragment value) {
        super(value);
    }
}
