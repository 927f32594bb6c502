/*
 * Presenter for the device test screen; it only binds the screen through the base requester and
 * sends no requests.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.DeviceTestActivity;

import app.rx.ApiRequester;

public class DeviceTestPresenter extends ApiRequester<DeviceTestActivity> {

    public DeviceTestPresenter(DeviceTestActivity value) {
        super(value);
    }
}
