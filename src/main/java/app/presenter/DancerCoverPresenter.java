/*
 * Requests the cover list as soon as the presenter is built, so the carousel fills without a call
 * from the screen. A reply that arrives after the screen is gone, or one with null data, is
 * ignored. The other two methods only pass requests and events through to the base class.
 */
package app.presenter;

import com.cybetra.vipsing.adapter.DancerCoverGalleryAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.CoverResource;
import com.cybetra.vipsing.widget.pagetransformer.XGallery;
import com.cybetra.vipsing.R;

import java.util.List;

import app.network.ApiService;
import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import io.reactivex.Observable;

/**
 * The MV cover screen: loads the covers into the carousel (coverList keeps them by position)
 * and publishes the work with the chosen one.
 */
public class DancerCoverPresenter extends ApiRequester<BaseActivity> {

    /**
     * The same object as api.
     */
    public final ApiService apiService;
    public List<CoverResource> coverList;

    public DancerCoverPresenter(BaseActivity activity) {
        super(activity);
        apiService = api;
        // The request starts inside the constructor, right after super has set value and api; the
        // login id comes from SingDancePresenter.
        subscribe(api.getCoverList(SingDancePresenter.loginId()), new ApiSubscriber<BaseMoudle<List<CoverResource>>>() {
            @Override
            public void onSuccess(BaseMoudle<List<CoverResource>> result) {
                if (value == null || result.data == null) {
                    return;
                }
                // The list stays null until this reply arrives, so code that reads coverList by
                // position must allow for null.
                coverList = result.data;
                XGallery gallery = value.findViewById(R.id.xgallery);
                // A layout without R.id.xgallery still keeps the list, but shows nothing.
                if (gallery != null) {
                    gallery.setAdapter(new DancerCoverGalleryAdapter(coverList));
                }
            }

            @Override
            public void onFailure(String message) {
                if (value != null) {
                    value.showToast(message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void addSubscription(Observable observable, ApiSubscriber subscriber) {
        subscribe(observable, subscriber);
    }

    public void reportAction(String classId, String eventKey, String remark) {
        trackPageEvent(classId, eventKey, remark);
    }
}
