/*
 * Drives the home screen: a user header, four shortcut icons, a banner carousel and a paged course
 * list that shows either OMO courses or system courses, depending on omoMode. Requests go through
 * the HomePagePresenter. Before each loadCourses call the fragment sets presenter.pageIndex, and
 * results come back through showCourses, which replaces the list, or appendCourses, which adds to
 * it. Two fields are shared across these calls: requestType records which course kind was last
 * requested, and the loading flag blocks item clicks while a request is pending. Class-status data
 * arriving in refreshMenuState picks the tab and starts a fresh page-1 load.
 */
package com.cybetra.vipsing.ui.homepage;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.FileUtils;
import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.MainBannerAdapter;
import com.cybetra.vipsing.adapter.MainCourseAdapter;
import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.base.BaseFragment;
import com.cybetra.vipsing.modle.HomeBanner;
import com.cybetra.vipsing.modle.ClassStatusType;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.modle.HomeIconModel;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;
import com.cybetra.vipsing.ui.my.PersonSetActivity;
import com.cybetra.vipsing.widget.AppBarStateChangeListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.media.AnimationHelper;
import app.media.AppLog;
import app.media.MediaPlayerHolder;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.HomePagePresenter;
import app.ui.common.LoadMoreView;
import app.ui.dialog.WechatCodeDialog;

import java.util.List;

/**
 * Serves as its own listener for pull-to-refresh, list load-more, banner clicks, audio player
 * callbacks and the QR-code dialog close, so each of those arrives at a method of this fragment.
 */
public class HomePageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRecyclerView.LoadMoreListener, OnBannerListener, MediaPlayerHolder.PlayerListener, WechatCodeDialog.CloseListener {

    @BindView(R.id.srlayout)
    public SwipeRefreshLayout srlayout;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.recyclerview)
    public SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.collapsingToolbarLayout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.frame_Layout)
    public RelativeLayout frameLayout;
    @BindView(R.id.fab)
    public ImageView floatingActionButton;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    public ImageView iv_head_omo_mybg;
    @BindView(R.id.tv_classtype_omo)
    public TextView tv_classtype_omo;
    @BindView(R.id.tv_classtype_system)
    public TextView tv_classtype_system;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.iv_message)
    public ImageView iv_message;
    @BindView(R.id.ll_home_addwx)
    public LinearLayout ll_home_addwx;
    @BindView(R.id.rl_home_course)
    public RelativeLayout rl_home_course;

    public ImageView ivImg1, ivImg2, ivImg3, ivImg4;
    @BindView(R.id.v_homemenu1)
    public View vHomemenu1;
    @BindView(R.id.v_homemenu2)
    public View vHomemenu2;
    @BindView(R.id.v_homemenu3)
    public View vHomemenu3;
    @BindView(R.id.v_homemenu4)
    public View vHomemenu4;
    public TextView tvTitle1, tvTitle2, tvTitle3, tvTitle4;
    public ImageView[] menuImages;
    public TextView[] menuTitles;
    public View[] menuViews;

    public LoadMoreView loadMoreFooter;
    /**
     * Set to true in loadCourses when a course request starts, and cleared in showCourses and
     * appendCourses; while true, list item clicks are ignored.
     */
    public boolean loading;
    // 标记是否是OMO模式,true-OMO模式,false-系统课程
    public boolean omoMode = false;
    // 当前课程列表请求类型：1为OMO课程，2为系统课程
    public int requestType = 0;
    //记录首页广告icon索引数
    public int advIndex = 0;
    public MainCourseAdapter courseAdapter;

    public WechatCodeDialog wxDialog;
    public String qrCodeUrl;

    /**
     * Holds the last clicked course; it is passed on to the detail screens.
     */
    public HomeCourse.HomeCourseDetailed selectedCourse;

    /**
     * OnItemClickListener
     */
    public RecyclerAdapter.OnItemClickListener itemClickListener = new RecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, Object item, int position) {
            // Ignores taps while a load is pending, because the list may be replaced under the
            // tap.
            if (loading) return;
            HomeCourse.HomeCourseDetailed info = (HomeCourse.HomeCourseDetailed) item;
            selectedCourse = info;
            // A course with isOpen 0 only shows a toast. Otherwise OMO mode routes by
            // classroomType: 1 opens the Down screen and any other value opens the Up screen.
            // System mode always opens the details screen.
            if (info.isOpen == 0) {
                toaster.show(activity, "课程还未开放，敬请期待！");
            } else {
                if (omoMode) {
                    // OMO课程
                    int classroomType = info.classroomType;
                    if (classroomType == 1) {
                        ClassCourseOmoDownActivity.start(getContext(), selectedCourse);
                    } else {
                        ClassCourseOmoUpActivity.start(getContext(), selectedCourse);
                    }
                } else {
                    ClassCourseDetailsActivity.start(getContext(), selectedCourse);
                }
            }

        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Scroll deltas under 10 pixels are ignored so small jitter does not toggle the
            // button. For example, dy 15 hides it, dy -12 shows it and dy -4 changes nothing.
            if (Math.abs(dy) < 10) {
                return;
            }
            floatingActionButton.setVisibility(dy > 0 ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homemain;
    }

    @Override
    public void initArguments(@Nullable Bundle args) {
    }

    @Override
    public void initView() {
        srlayout.setColorSchemeColors(android.graphics.Color.RED, android.graphics.Color.BLUE, android.graphics.Color.GREEN);
        srlayout.setOnRefreshListener(this);
        loading = false;

        // Groups the four shortcut slots by index so that index i means the same slot in all three
        // arrays; onClick and setHomeIcons rely on this matching order.
        menuImages = new ImageView[]{ivImg1, ivImg2, ivImg3, ivImg4};
        menuTitles = new TextView[]{tvTitle1, tvTitle2, tvTitle3, tvTitle4};
        menuViews = new View[]{vHomemenu1, vHomemenu2, vHomemenu3, vHomemenu4};

        // Name and avatar come from stored preferences; the avatar is loaded only when the stored
        // URL is non-empty, otherwise the layout's default image stays.
        tv_name.setText(PreferenceStore.getInstance().preferences.getString("username", ""));
        String avatarUrl = PreferenceStore.getInstance().preferences.getString("useravatar", null);
        if (!TextUtils.isEmpty(avatarUrl)) {
            StringUtils.prepareRequest(com.bumptech.glide.Glide.with(getContext())
                    .load(avatarUrl)).into(iv_head);
        }
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRecyclerView.setLoadMoreListener(this);
        loadMoreFooter = new LoadMoreView(getContext());
        swipeRecyclerView.addFooterView(loadMoreFooter);
        // The footer is both added to the list and registered as its load-more view, so
        // showCourses, appendCourses and onLoadMore can update the same instance.
        swipeRecyclerView.setLoadMoreView(loadMoreFooter);
        swipeRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                AppLog.logDebug("STATE", state.name());
                // Pull-to-refresh is enabled only while the app bar sits at offset 0; any negative
                // offset means it is collapsing, and refreshing then would compete with that
                // scroll.
                if (verticalOffset >= 0) {
                    srlayout.setEnabled(true);
                } else {
                    srlayout.setEnabled(false);
                }
                // The top button stays hidden while the bar is expanded, appears with an animation
                // once it is collapsed, and hides again in between.
                if (state == State.EXPANDED) {
                    floatingActionButton.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    floatingActionButton.setVisibility(View.VISIBLE);
                    floatingActionButton.setAnimation(AnimationHelper.showAnimation());
                } else {
                    floatingActionButton.setVisibility(View.GONE);
                    floatingActionButton.setAnimation(AnimationHelper.hideAnimation());
                }
            }
        });
    }

    @Override
    public ApiRequester createPresenter() {
        return new HomePagePresenter(this);
    }

    @OnClick({R.id.iv_head, R.id.tv_name, R.id.tv_classtype_omo, R.id.tv_classtype_system, R.id.ll_home_addwx,
            R.id.iv_message, R.id.fab, R.id.v_homemenu1, R.id.v_homemenu2, R.id.v_homemenu3, R.id.v_homemenu4,
            R.id.iv_advertisement})
    public void onClick(View view) {
        // One handler for every view listed in the annotation; the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
                // A non-empty stored token is taken as logged in: profile settings open, otherwise
                // login opens.
                if (!TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("token", null))) {
                    PersonSetActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.tv_classtype_omo:
                // OMO
                setClassTypeTabs(true);
                ((HomePagePresenter) presenter).pageIndex = 1;
                // omoMode must be set before loadCourses because that method reads it to choose
                // the request, and the page was reset to 1 just above.
                omoMode = true;
                loadCourses();
                break;
            case R.id.tv_classtype_system:
                setClassTypeTabs(false);
                ((HomePagePresenter) presenter).pageIndex = 1;
                omoMode = false;
                loadCourses();
                break;
            case R.id.ll_home_addwx:
                // 加微信，弹出二维码
                if (wxDialog == null) {
                    // The dialog is created once and reused; setting closeListener makes onClose
                    // reload class status whenever it is dismissed.
                    wxDialog = new WechatCodeDialog(activity);
                }
                wxDialog.closeListener = this;
                wxDialog.show(qrCodeUrl);
                break;
            case R.id.iv_message:
                if (!TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("token", null))) {
                    NoticeRewardActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.fab:
                // Resets the AppBarLayout behavior offset to 0 so the header expands fully, then
                // scrolls the list to the top. The offset is only reset when the behavior really
                // is an AppBarLayout.Behavior.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                    if (appBarBehavior.getTopAndBottomOffset() != 0) {
                        appBarBehavior.setTopAndBottomOffset(0);
                    }
                }
                swipeRecyclerView.scrollToPosition(0);
                floatingActionButton.setVisibility(View.GONE);
                break;
            case R.id.v_homemenu1:
            case R.id.v_homemenu2:
            case R.id.v_homemenu3:
            case R.id.v_homemenu4:
                // setHomeIcons tags each shortcut with its icon entry
                advIndex = java.util.Arrays.asList(menuViews).indexOf(view);
                // advIndex is the clicked view's position in menuViews, so v_homemenu3 gives 2 and
                // selects menuImages[2] and the adv3 report. A slot whose tag is null, because
                // setHomeIcons had no icon for it, does nothing.
                if (view.getTag() instanceof HomeIconModel) {
                    onIconClick((HomeIconModel) view.getTag(), menuImages[advIndex]);
                }
                break;
            case R.id.iv_advertisement:
                // Opens the trial-class page in the web activity, with the app channel appended as
                // the source parameter.
                WebCurrencyActivity.launch(getContext(), "https://trial-class.example/free?source=" + FileUtils.getChannel(getContext()));
                break;
        }
    }

    /**
     * Records requestType (1 for OMO, 2 for system) before requesting, so that showCourses can
     * discard a reply of the other kind. The page number is whatever the caller left in
     * presenter.pageIndex.
     */
    public void loadCourses() {
        if (omoMode) {
            requestType = 1;
            loading = true;
            ((HomePagePresenter) presenter).loadOmoCourses();
        } else {
            requestType = 2;
            loading = true;
            ((HomePagePresenter) presenter).loadOnlineCourses();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until the first non-empty list arrives, so the empty hint is left
        // alone before that.
        if (courseAdapter != null) {
            setEmptyVisible(courseAdapter.data.size() == 0);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads tabs, class status, banners and icons only when the activity is not finishing
        // and a token is stored. The spinner is stopped after 1000 ms whether or not anything was
        // requested.
        Activity activity = getActivity();
        if (!activity.isFinishing() && !TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("token", null))) {
            ((HomePagePresenter) presenter).refreshHomeTabs();
            ((HomePagePresenter) presenter).loadClassStatus();
            ((HomePagePresenter) presenter).loadBanners();
            ((HomePagePresenter) presenter).pageIndex = 1;
            ((HomePagePresenter) presenter).loadHomeIcons();
        }
        srlayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guarded because the field may be null by the time the delayed task runs.
                if (srlayout != null) srlayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * 刷新
     */
    public void reloadCourses() {
        // Unlike onRefresh, this does not check the login token; it only needs a presenter. It
        // reloads the current tab's list from page 1, plus banners and icons.
        if (presenter != null) {
            ((HomePagePresenter) presenter).pageIndex = 1;
            loadCourses();   // 刷新列表
            ((HomePagePresenter) presenter).loadBanners(); //刷新banner
            ((HomePagePresenter) presenter).loadHomeIcons();
        }
    }

    public void showCourses(List<HomeCourse.HomeCourseDetailed> list, int caller) {
        AppLog.logInfo("initAdapter", "a====" + requestType + "====b====" + caller);
        // Drops stale replies. For example, if the user switches to system courses (requestType 2)
        // while an OMO reply (caller 1) is still pending, that reply is ignored.
        if (requestType != caller) return;
        boolean isEmpty = list == null || list.size() == 0;
        setEmptyVisible(isEmpty);
        if (list != null && list.size() > 0) {
            // Each first page builds a new adapter. A page of exactly 10 items means more may
            // follow, so load-more stays on; a page of 7 marks the end in the footer.
            courseAdapter = new MainCourseAdapter(this.swipeRecyclerView, list, omoMode);
            courseAdapter.itemClickListener = itemClickListener;
            this.swipeRecyclerView.setAdapter(courseAdapter);
            this.swipeRecyclerView.loadMoreFinish(false, list.size() == 10);
            this.loadMoreFooter.updateState(false, list.size() != 10);
        } else {
            // On an empty result the old rows are cleared and load-more is turned off.
            if (courseAdapter != null) courseAdapter.setData(null);
            this.swipeRecyclerView.loadMoreFinish(true, false);
            this.loadMoreFooter.updateState(false, true);
        }
        srlayout.setRefreshing(false);
        loading = false;
    }

    /**
     * 供外部调用刷新UI
     */
    public void updateUserInfo(String avatar, String name) {
        // Skipped when the fragment is not attached to an activity.
        Activity activity = getActivity();
        if (activity != null) {
            // Both values null is treated as signed out: default avatar and an empty name.
            if (avatar == null && name == null) {
                iv_head.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_default_head));
                tv_name.setText("");
            } else {
                if (!TextUtils.isEmpty(avatar)) {
                    com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(getContext()).asDrawable();
                    builder = builder.load(avatar);
                    StringUtils.prepareRequest(builder).into(iv_head);
                }
                // An empty name returns early and keeps the name already shown, even after a new
                // avatar was loaded.
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                tv_name.setText(name);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page for the current tab; the footer shows loading until the
        // response arrives.
        loadMoreFooter.showLoading();
        ((HomePagePresenter) presenter).pageIndex++;
        loadCourses();
    }

    /**
     * 设置Tab按钮的显示
     *
     * @param omo true为OMO选择,false为系统课程选择
     */
    public void setClassTypeTabs(boolean omo) {
        // The selected tab gets white text and the pressed background; the other tab gets gray
        // text and the normal background.
        tv_classtype_omo.setTextColor(omo ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.color_777777));
        tv_classtype_omo.setBackground(omo ? ContextCompat.getDrawable(getContext(), R.drawable.bg_classtype_press)
                : ContextCompat.getDrawable(getContext(), R.drawable.bg_classtype_nomal));
        tv_classtype_system.setTextColor(omo ? ContextCompat.getColor(getContext(), R.color.color_777777) : Color.WHITE);
        tv_classtype_system.setBackground(omo ? ContextCompat.getDrawable(getContext(), R.drawable.bg_classtype_nomal)
                : ContextCompat.getDrawable(getContext(), R.drawable.bg_classtype_press));
    }

    /**
     * 设置空页面
     */
    public void setEmptyVisible(boolean show) {
        Activity activity = getActivity();
        // Skipped when detached or finishing. INVISIBLE rather than GONE keeps the hint's layout
        // space.
        if (activity != null && !activity.isFinishing()) {
            rl_home_course.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * BannerClick
     */
    @Override
    public void OnBannerClick(Object object, int position) {
        // Assumes banner items are HomeBanner, as supplied through setBanners. An empty jumpUrl
        // opens nothing, but the click is still reported.
        HomeBanner banner = (HomeBanner) object;
        if (!TextUtils.isEmpty(banner.jumpUrl)) {
            WebCurrencyActivity.launch(getContext(), banner.jumpUrl);
        }
        ((HomePagePresenter) presenter).submitFeedback(null, "banner", "banner点击");
    }


    /******************** 音频播放监听 *****************************/

    @Override
    public void onCompletion3(boolean isFinish) {
        //菜单点击统计
        ((HomePagePresenter) presenter).submitFeedback(null, "musicListen", "爱听课程点击");
    }

    /**
     * Sends the same listen report as the completion callback, each time the player reports a
     * duration.
     */
    @Override
    public void onDuration(int duration) {
        //菜单点击统计
        ((HomePagePresenter) presenter).submitFeedback(null, "musicListen", "爱听课程点击");
    }

    /**
     * 点击首页ICON 上报渠道与记录
     */
    public void onIconClick(HomeIconModel item, View iconImage) {
        //advIndex 0 到3
        if (advIndex == 0) {
            // Slots 0 to 3 map to report keys adv1 to adv4; any other index sends no report, but
            // the URL below is still opened.
            presenter.submitReport("adv1", "金刚位1", "");
        } else if (advIndex == 1) {
            presenter.submitReport("adv2", "金刚位2", "");
        } else if (advIndex == 2) {
            presenter.submitReport("adv3", "金刚位3", "");
        } else if (advIndex == 3) {
            presenter.submitReport("adv4", "金刚位4", "");
        }
        // Only a non-null, non-empty URL opens the web page.
        if (item.url != null && item.url.length() > 0) {
            WebCurrencyActivity.launch(getContext(), item.url);
        }
    }

    /**
     * 关闭二维码回调
     */
    @Override
    public void onClose() {
        ((HomePagePresenter) presenter).loadClassStatus();
    }

    /**
     * Requires courseAdapter to exist from an earlier showCourses call. A page of 10 keeps
     * load-more on; fewer items marks the end.
     */
    public void appendCourses(List<HomeCourse.HomeCourseDetailed> adapterData) {
        loading = false;
        courseAdapter.appendData(adapterData);

        this.swipeRecyclerView.loadMoreFinish(false, adapterData.size() == 10);
        this.loadMoreFooter.updateState(!(adapterData.size() == 10), false);

    }

    /**
     * Home tab state: hasTab 1 shows the OMO/system switch, currentTab 1 selects OMO; the course
     * list is then loaded from page 1 for the selected tab.
     */
    public void refreshMenuState(ClassStatusType data) {
        // hasTab 1 shows both tab buttons, and any other value hides them. currentTab 1 selects
        // OMO, and any other value selects system.
        int tabVisibility = data.hasTab == 1 ? View.VISIBLE : View.GONE;
        tv_classtype_omo.setVisibility(tabVisibility);
        tv_classtype_system.setVisibility(tabVisibility);
        omoMode = data.currentTab == 1;
        setClassTypeTabs(omoMode);
        ((HomePagePresenter) presenter).pageIndex = 1;
        loadCourses();
        setLayoutVisible(data);
    }

    /**
     * An official student (hasOfficial 1) gets the add-WeChat entry; the OMO header background shows
     * when the student has or is on the OMO tab.
     */
    public void setLayoutVisible(ClassStatusType data) {
        // The add-contact entry shows only when hasOfficial is 1. The OMO header background shows
        // when currentTab or hasTab is 1, otherwise it is INVISIBLE.
        ll_home_addwx.setVisibility(data.hasOfficial == 1 ? View.VISIBLE : View.GONE);
        iv_head_omo_mybg.setVisibility(data.currentTab == 1 || data.hasTab == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBanners(List<HomeBanner> banners) {
        // Each call replaces the banner adapter; clicks are routed to OnBannerClick.
        banner.setAdapter(new MainBannerAdapter(banners)).setOnBannerListener(this);
    }

    /**
     * Fills the four shortcuts in order; each shortcut view carries its icon entry as tag.
     */
    public void setHomeIcons(List<HomeIconModel> icons) {
        // Always walks all four slots. A slot beyond the list gets a null tag but keeps its old
        // title and image. For example, two icons leave slots 3 and 4 untagged, so clicks on them
        // do nothing.
        for (int i = 0; i < menuViews.length; i++) {
            boolean present = icons != null && i < icons.size();
            menuViews[i].setTag(present ? icons.get(i) : null);
            if (present) {
                HomeIconModel item = icons.get(i);
                menuTitles[i].setText(item.title);
                com.bumptech.glide.Glide.with(this).load(item.icon).into(menuImages[i]);
            }
        }
    }
}
