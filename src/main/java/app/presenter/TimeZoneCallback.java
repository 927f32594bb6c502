/*
 * Stores the response's timeOffset under "timeZoneOffset" in preferences on success; the
 * MainPresenter argument is not kept, and a failure leaves any earlier value in place.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.TimeZoneReport;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

/**
 * @Description: 时区校验接口回调
 */
public class TimeZoneCallback extends ApiSubscriber<BaseMoudle<TimeZoneReport>> {




    public TimeZoneCallback(MainPresenter q) {
    }

    @Override
    public void onSuccess(BaseMoudle<TimeZoneReport> data) {
        PreferenceStore.getInstance().editor.putLong("timeZoneOffset", data.data.timeOffset).commit();
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onFinish() {
    }
}
