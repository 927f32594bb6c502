/*
 * Stores the QR code link sent to the home page in its qrCodeUrl field, or shows the error message
 * as a toast.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.base.MvpFragment;

import app.network.ApiSubscriber;

public class HomePageCallback extends ApiSubscriber<BaseMoudle<String>> {
    public final HomePagePresenter owner;

    @Override
    public void onFinish() {
    }

    public HomePageCallback(HomePagePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<String> data) {
        owner.value.qrCodeUrl = data.data;
    }


    @Override
    public void onFailure(String errorMsg) {
        // The toast goes through the fragment's own toaster and activity.
        MvpFragment fragment = owner.value;
        fragment.toaster.show(fragment.activity, errorMsg);
    }

}
