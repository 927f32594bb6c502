/*
 * Fills the class screen's five gift counters from a gift reply and shows the error text on
 * failure. Both paths skip the UI when the screen is finishing.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassGift;
import com.cybetra.vipsing.ui.homepage.OMOClassActivity;

import app.network.ApiSubscriber;

public class GiftCallback extends ApiSubscriber<BaseMoudle<ClassGift>> {
    public final OmoClassPresenter presenter;

    public GiftCallback(final OmoClassPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<ClassGift> result) {
        OMOClassActivity value = presenter.value;
        ClassGift gift = result.data;
        // Nothing is shown when the screen is finishing or the response has no data.
        if (gift != null && !value.isFinishing()) {
            // The labels are set only here, so after a failure or an empty reply they keep their
            // previous values.
            value.tv_gift_flower.setText(gift.flower);
            value.tv_gift_crown.setText(gift.crown);
            value.tv_gift_car.setText(gift.car);
            value.tv_gift_mike.setText(gift.microphone);
            value.tv_gift_plane.setText(gift.airplane);
        }
    }

    @Override
    public void onFailure(String error) {
        OMOClassActivity value = presenter.value;
        if (!value.isFinishing()) {
            value.toaster.show(value.activity, error);
        }
    }

    @Override
    public void onFinish() {}
}
