/*
 * Hosts the home, tasks and mine pages in a ViewPager2 with swiping disabled, kept in step with a
 * CommonTabLayout, and reacts to app-wide RxBus events. initData builds the pages and listeners,
 * asks MainPresenter to refresh the course count and badge, and subscribes to the bus. Tab taps,
 * bus events and new intents all change page through selectTab, which sends the user to login for
 * tabs 1 and 2 when no token is stored. startDownload and installApk handle an app update
 * together: the first posts notification 10 and enqueues the APK download, and the second cancels
 * that notification and opens the file with the package installer.
 */
package com.cybetra.vipsing.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.MainPagerAdapter;
import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.LoginMoudle;
import com.cybetra.vipsing.modle.TabDot;
import com.cybetra.vipsing.modle.TabEntity;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.ui.homepage.HomePageFragment;
import com.cybetra.vipsing.ui.login.LoginActivity;
import com.cybetra.vipsing.ui.my.MyFragment;
import com.cybetra.vipsing.ui.task.TaskFragment;
import com.cybetra.vipsing.ui.task.TaskListFinishFragment;
import com.cybetra.vipsing.ui.task.TaskListTobeFragment;
import com.cybetra.vipsing.utils.ScreenUtils;

import app.rx.ApiRequester;
import app.presenter.MainPresenter;
import app.presenter.ApkDownloadCallback;
import app.presenter.MyPresenter;
import app.common.core.prefs.PreferenceStore;
import app.media.AppLog;
import app.media.RxBus;
import app.ui.common.LoadMoreView;
import app.ui.dialog.UpdateAppDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements UpdateAppDialog.OnDownloadListener {

    @BindView(R.id.tablayout)
    public CommonTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager2 viewPager;
    /**
     * Index of the page on screen; it is written back onto the tab strip when selectTab rejects a
     * tap for lack of login.
     */
    public int currentTab = 0;
    /**
     * fragments
     */
    public HomePageFragment homeFragment;
    public TaskFragment taskFragment;
    public MyFragment myFragment;
    public MainPagerAdapter pagerAdapter;
    /**
     * List order fixes the positions that selectTab switches on: 0 home, 1 tasks, 2 mine. Tab 1
     * also carries the unread dot.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * When set, installApk re-enables its OK button once the downloaded APK is ready.
     */
    public UpdateAppDialog downloadDialog;
    /**
     * Assigned only in startDownload, which is why installApk checks it for null before cancelling
     * the notification.
     */
    public NotificationManager notificationManager;
    //创建通知栏必备
    public String channelId = "my_channe";
    public String channelName = "channe";

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /** Brings the main screen back (closing what lies above it) on the given tab: 0 home, 1 tasks, 2 mine. */
    public static void startAtTab(Context context, int tab) {
        // If an instance already exists, it receives the "tab" extra through onNewIntent; in this
        // class the extra is read nowhere else.
        context.startActivity(new Intent(context, MainActivity.class).putExtra("tab", tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Logs the heap limit in MiB; for example, 268435456 bytes gives "256".
        AppLog.logInfo("maxMemory:", Long.toString(Runtime.getRuntime().maxMemory() / (1024 * 1024)));
        homeFragment = new HomePageFragment();
        taskFragment = new TaskFragment();
        myFragment = new MyFragment();
        fragments.add(homeFragment);
        fragments.add(taskFragment);
        fragments.add(myFragment);
        pagerAdapter = new MainPagerAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is turned off, so pages change only through setCurrentItem in selectTab; this
        // callback copies the new position back onto the tab strip.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentTab = position;
                tabLayout.setCurrentTab(position);
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }
        });
        // A limit equal to the page count (3) keeps every page alive, so the bus handler can reach
        // their views and adapters while they are off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setUserInputEnabled(false);

        ((MainPresenter) presenter).refreshCourseCount();
        ((MainPresenter) presenter).refreshCourseBadge();
        /**
         * rx event
         */
        RxBus.getInstance().ofType(Object.class).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept so it can be disposed; ofType(Object.class) lets every
                // posted event reach onNext.
                disposable = d;
            }

            @Override
            public void onNext(Object event) {
                if (event instanceof UserInfo) {
                    UserInfo userInfo = (UserInfo) event;
                    //home page
                    String avatar = null;
                    String nickName = null;
                    if (userInfo != null){
                        avatar = userInfo.avatar;
                        nickName = userInfo.nickname;
                    }
                    homeFragment.updateUserInfo(avatar, nickName);
                    //my page
                    myFragment.showUserInfo(userInfo);
                } else if (event instanceof LoginMoudle) {
                    // The task lists are nested fragments that may not exist yet, so each list and
                    // its adapter is checked before being cleared.
                    TaskListTobeFragment tobeFragment = taskFragment.tobeFragment;
                    if (tobeFragment != null) {
                        RecyclerAdapter tobeAdapter = tobeFragment.courseAdapter;
                        if (tobeAdapter != null) {
                            tobeAdapter.setData(null);
                        }
                    }
                    TaskListFinishFragment finishFragment = taskFragment.finishFragment;
                    if (finishFragment != null) {
                        RecyclerAdapter finishAdapter = finishFragment.adapter;
                        if (finishAdapter != null) {
                            finishAdapter.setData(null);
                        }
                    }
                    homeFragment.reloadCourses();
                    //刷新我的页面
                    if (myFragment.presenter != null) {
                        ((MyPresenter) myFragment.presenter).loadStarNumber();
                    }
                }
                // Starts a second chain that tests the event again; the event types are distinct,
                // so at most one branch from each chain runs.
                if (event instanceof TabDot) {
                    TabDot tabDot = (TabDot) event;
                    updateTabUnread(tabDot.getNum());
                } else if (event instanceof String) {
                    String msg = (String) event;
                    // Logout clears the user info on both pages, empties the home list, resets its
                    // footer and returns to the home tab.
                    if (msg.equals("loginout")) {
                        homeFragment.updateUserInfo(null, null);
                        myFragment.showUserInfo(null);
                        RecyclerAdapter homeAdapter = homeFragment.courseAdapter;
                        if (homeAdapter != null) {
                            homeAdapter.setData(null);
                        }
                        LoadMoreView loadMoreView = homeFragment.loadMoreFooter;
                        if (loadMoreView != null) {
                            loadMoreView.updateState(false, true);
                        }
                        currentTab = 0;
                        if (viewPager != null) {
                            selectTab(currentTab);
                        }
                    }
                    if (msg.equals("tabhome")) {
                        currentTab = 0;
                        if (viewPager != null) {
                            selectTab(currentTab);
                        }
                    } else if (msg.equals("homelistrefresh")) {
                        homeFragment.reloadCourses();
                    } else if (msg.equals("tokeninvalidlogin")) {
                        // The toast is posted to the UI thread, and the login screen is started
                        // before the other activities are finished.
                        runOnUiThread(() -> showToastById(R.string.invalid_login_tip));
                        LoginActivity.start(MainActivity.this);
                        MyApplication instance = MyApplication.instance;
                        MyApplication.finishActivitiesExceptLogin();
                    } else if (msg.equals("loginfinish")) {
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Shows the dot on tab 1 when the stored "unread" flag or num is positive, and stores the
     * result. The stored flag keeps the dot alive: with "unread" at 1, a call with num 0 still
     * shows it; only stored 0 with num 0 hides it.
     */
    public void updateTabUnread(int num) {
        if (tabLayout != null) {
            int trash_flag = PreferenceStore.getInstance().preferences.getInt("unread", 0);
            int quesflag = 0;
            if ((trash_flag > 0) || (num > 0)) { //有新消息
                quesflag = 1;
            }
            if (quesflag > 0){
                tabLayout.showDot(1);
                MsgView trashBadge = tabLayout.getMsgView(1);
                if (trashBadge != null) {
                    // Moves the dot 5 px left and up by dimen_6dp, then sizes it to a 7.5 dp
                    // square converted to pixels.
                    float paddingLeft = -5;
                    float paddingTop = -getDimensionSize(R.dimen.dimen_6dp);
                    this.tabLayout.setMsgMargin(1, paddingLeft, paddingTop);
                    int size = ScreenUtils.dpToPx(7.5F);
                    RelativeLayout.LayoutParams trashParams = (RelativeLayout.LayoutParams) trashBadge.getLayoutParams();
                    trashParams.width = size;
                    trashParams.height = size;
                    trashBadge.setLayoutParams(trashParams);
                }
                PreferenceStore.getInstance().putInt("unread", 1);
            } else {
                PreferenceStore.getInstance().putInt("unread", 0);
                tabLayout.hideMsg(1);
            }
        }

    }

    public void selectTab(int position) {
        // The home tab is open without a stored "token"; for other tabs the login screen opens and
        // the strip's highlight is reset to the page still shown.
        if (position != 0 && PreferenceStore.getInstance().preferences.getString("token", null) == null) {
            LoginActivity.start(MainActivity.this);
            tabLayout.setCurrentTab(currentTab);
            return;
        }
        currentTab = position;
        viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                TextView tv_name = homeFragment.tv_name;
                //根据昵称是否有变化来决定刷新信息
                if (tv_name != null && !tv_name.getText().toString().equals(PreferenceStore.getInstance().preferences.getString("username", null))) {
                    tv_name.setText(PreferenceStore.getInstance().preferences.getString("username", null));
                }
                ((MainPresenter) presenter).submitFeedback(null, "tabClick", "上课");
                break;
            case 1:
                ((MainPresenter) presenter).submitFeedback(null, "tabClick", "课后");
                ((MainPresenter) presenter).submitReport("tab1", "课后Tab", null);
                break;
            case 2:
                if (myFragment.presenter != null) {
                    ((MyPresenter) myFragment.presenter).loadStarNumber();
                }
                ((MainPresenter) presenter).submitFeedback(null, "tabClick", "我的");
                ((MainPresenter) presenter).submitReport("tab2", "我的Tab", null);
                break;
        }
    }

    @Override
    public ApiRequester createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initView() {
        MainPresenter mainPresenter = (MainPresenter) presenter;
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // The presenter's titles, unchecked icons and checked icons are parallel lists, so index i
        // must line up across all three and the icon lists must be at least as long as tabTitles.
        for (int i = 0; i < mainPresenter.tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(mainPresenter.tabTitles.get(i), mainPresenter.uncheckedIcons.get(i).intValue(), mainPresenter.checkedIcons.get(i).intValue()));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(currentTab);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //记录上一次点击退出时间
    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exit needs two back presses within 2000 ms. A press at 10000 shows the toast; a
            // second press at 11500 satisfies 12000 > 11500 and falls through to the default back
            // handling.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                return super.onKeyDown(keyCode, event);
            } else {
                showToast(getString(R.string.back_confirm));
                lastBackPressTime = System.currentTimeMillis();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent returns to the home tab (or the one startAtTab asks for) and refreshes the
        // course badge and count.
        int tab = intent.getIntExtra("tab", 0);
        ((MainPresenter) presenter).refreshCourseBadge();
        ((MainPresenter) presenter).refreshCourseCount();
        if (viewPager != null) {
            // Goes through selectTab's login check, so asking for tab 1 or 2 without a token opens
            // login instead.
            selectTab(tab);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        getApplication();
    }

    @Override
    public void startDownload() {
        MainPresenter mainPresenter = (MainPresenter) presenter;
        if (mainPresenter.selectedTab != null) {
            MainActivity activity = mainPresenter.value;
            activity.showToast(activity.getString(R.string.downloading_apk));
            Notification.Builder builder = new Notification.Builder(activity);
            builder.setContentIntent(PendingIntent.getActivity(activity, 0, new Intent(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0))
                    .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("正在下载")
                    .setWhen(System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(activity.channelId);
            }
            activity.notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(activity.channelId, activity.channelName, NotificationManager.IMPORTANCE_LOW);
                activity.notificationManager.createNotificationChannel(channel);
            }
            Notification notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND;
            activity.notificationManager.notify(10, notification);
            mainPresenter.api.downloadFile(mainPresenter.selectedTab).enqueue(new ApkDownloadCallback(mainPresenter));
        }
    }

    /**
     * Called when the download finishes; it restores the dialog button, removes notification 10,
     * and starts the installer in a new task.
     */
    public void installApk(File file) {
        if (null != downloadDialog) {
            downloadDialog.okButton.setEnabled(true);
            downloadDialog.okButton.setText("确定");
        }
        if (null != notificationManager) {
            notificationManager.cancel(10);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);//android7+ 需要通过FileProvider声明
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);//启动安装
    }

}
