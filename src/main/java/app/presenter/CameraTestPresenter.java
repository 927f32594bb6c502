/*
 * Presenter for the camera test fragment, adding nothing beyond the ApiRequester base bound to
 * that fragment.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.CameraTestFragment;

import app.rx.ApiRequester;

public class CameraTestPresenter extends ApiRequester<CameraTestFragment> {

    public CameraTestPresenter(CameraTestFragment fragment) {
        super(fragment);
    }
}
