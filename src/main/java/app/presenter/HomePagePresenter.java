/*
 * Feeds the home page fragment: course tab state, a student QR code, banners, icons and paged
 * course lists. The constructor fires three requests at once: tab refresh, banners and icons.
 * Their replies can arrive in any order and failures are ignored, so the fragment keeps whatever
 * it showed before. Tab state needs a stored loginid, while both course lists send an empty id
 * when none is stored. pageIndex and pageSize are read when each course list is requested, and the
 * reply is tagged 1 or 2 for the list it belongs to.
 */
package app.presenter;

import android.text.TextUtils;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassStatusType;
import com.cybetra.vipsing.modle.HomeBanner;
import com.cybetra.vipsing.modle.HomeIconModel;
import com.cybetra.vipsing.ui.homepage.HomePageFragment;

import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;

import java.util.List;

public class HomePagePresenter extends ApiRequester<HomePageFragment> {


    /**
     * Shared by both course lists and read as text at request time, so the caller sets it before
     * calling loadOmoCourses or loadOnlineCourses; it starts at 1.
     */
    public int pageIndex = 1;
    public int pageSize = 10;

    //获取课程标签页状态
    public void loadClassStatus() {
        // Without a stored loginid no request is sent and the fragment's layout is left as it is.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null))) {
            return;
        }
        subscribe(api.getClassStatus(PreferenceStore.getInstance().preferences.getString("loginid", "")), new ApiSubscriber<BaseMoudle<ClassStatusType>>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseMoudle<ClassStatusType> moudle) {
                value.setLayoutVisible(moudle.data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public HomePagePresenter(HomePageFragment value) {
        super(value);
        // These three requests are independent; none waits for another.
        refreshHomeTabs();
        loadBanners();
        loadHomeIcons();
    }

    /**
     * 刷新主页课程标签状态
     */
    public void refreshHomeTabs() {
        if (TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null))) {
            return;
        }
        subscribe(api.getClassStatus(PreferenceStore.getInstance().preferences.getString("loginid", "")), new ApiSubscriber<BaseMoudle<ClassStatusType>>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(BaseMoudle<ClassStatusType> moudle) {
                // When hasOfficial is 1 a second request fetches the QR code for HomePageCallback,
                // while the menu is refreshed at once without waiting for it.
                if (moudle.data.hasOfficial == 1) {
                    subscribe(api.getStudentQrcode(PreferenceStore.getInstance().preferences.getString("loginid", null)), new HomePageCallback(HomePagePresenter.this));
                }
                value.refreshMenuState(moudle.data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Page pageIndex of the OMO courses; the reply is tagged 1 so the fragment can drop it when the
     * system tab was chosen meanwhile.
     */
    public void loadOmoCourses() {
        // With pageIndex 3 and pageSize 10 the request carries "3" and "10"; unlike the tab
        // refresh it is sent even without a stored loginid.
        subscribe(api.getOmoHomeList(PreferenceStore.getInstance().preferences.getString("loginid", ""), String.valueOf(pageIndex), String.valueOf(pageSize)), new HomeCourseListCallback(this, 1));
    }

    /**
     * Page pageIndex of the system courses, tagged 2.
     */
    public void loadOnlineCourses() {
        // Uses the same pageIndex and pageSize as the OMO list, so both tabs share one paging
        // position.
        subscribe(api.getAbList(PreferenceStore.getInstance().preferences.getString("loginid", ""), String.valueOf(pageIndex), String.valueOf(pageSize)), new HomeCourseListCallback(this, 2));
    }

    //加载轮播图资源
    public void loadBanners() {
        // A failed banner request is ignored, so any banners already set stay on screen.
        subscribe(api.getHomeBanners(1), new ApiSubscriber<BaseMoudle<List<HomeBanner>>>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseMoudle<List<HomeBanner>> moudle) {
                List<HomeBanner> banners = moudle.data;
                value.setBanners(banners);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //加载首页icon
    public void loadHomeIcons() {
        // The icon request takes its argument as the string "1", while the banner request takes
        // the int 1.
        subscribe(api.getHomeIcons("1"), new ApiSubscriber<BaseMoudle<List<HomeIconModel>>>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(BaseMoudle<List<HomeIconModel>> moudle) {
                value.setHomeIcons(moudle.data);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
