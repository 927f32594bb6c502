/*
 * Binds a RighteousReadingActivity to the shared request base class, adding no state or requests
 * of its own.
 */
package app.presenter;

import com.cybetra.vipsing.ui.task.RighteousReadingActivity;

import app.rx.ApiRequester;

public class RighteousReadingPresenter extends ApiRequester<RighteousReadingActivity> {


    public RighteousReadingPresenter(RighteousReadingActivity v) {
        super(v);
    }

}
