/*
 * Sets up process-wide state when the app starts and keeps it in static fields that the rest of
 * the program reads. onCreate stores the instance and builds the shared preference store. It then
 * starts the image, messaging, crash, analytics, video and IM libraries, and finally registers
 * lifecycle callbacks that keep activityStack in step with live activities. The static helpers
 * search or finish activities in that stack by simple class name. initOssClient builds the shared
 * storage client from temporary credentials and needs instance to be set by onCreate first.
 */
package com.cybetra.vipsing;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import app.util.FileUtils;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import io.reactivex.plugins.RxJavaPlugins;

import app.rtm.RtmClientEvents;
import app.network.ApiService;
import app.common.core.prefs.PreferenceStore;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmClient;

import java.util.Stack;

public class MyApplication extends Application {

    /**
     * Shared messaging client, created once in onCreate; it stays null until then.
     */
    public static RtmClient rtmClient;

    /**
     * Last client built by initOssClient. Each successful call replaces it, and a call with an
     * empty credential leaves it as it was.
     */
    public static OSS ossClient;

    /**
     * Builds an object-storage client from a temporary key, secret and session token and stores it
     * in ossClient. Call it only after onCreate, because the client is built with instance as its
     * context.
     */
    public static OSS initOssClient(String accessKeyId, String accessKeySecret, String securityToken) {

        // A null or empty value in any of the three returns null before ossClient is touched, so
        // callers must check the result.
        if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) || TextUtils.isEmpty(securityToken))
            return null;

        // A system property can override the endpoint; without it the accelerated default host is
        // used.
        String endPoint = System.getProperty("vipsing.oss.endpoint", "oss-accelerate.aliyuncs.com");

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        // 客户端网络配置
        ClientConfiguration config = new ClientConfiguration();
        // Connect and socket waits of 15000 ms each, at most five requests in flight, and one
        // retry after a failed request.
        config.setConnectionTimeout(15000);
        config.setSocketTimeout(15000);
        config.setMaxConcurrentRequest(5);
        config.setMaxErrorRetry(1);

        ossClient = new OSSClient(instance, endPoint, credentialProvider, config);

        return ossClient;
    }

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Undeliverable RxJava errors are only printed instead of reaching the default handler,
        // which would end the process. It is set first so that it covers everything started below.
        RxJavaPlugins.setErrorHandler(throwable -> throwable.printStackTrace());

        // Created before the lifecycle callbacks are registered at the end of onCreate, because
        // those callbacks add to it.
        activityStack = new Stack<>();

        // Set early because initOssClient passes it as the storage client's context.
        instance = this;

        Context appContext = getApplicationContext();

        // The preference store is static and filled in by hand, before anything below can read it:
        // the context, the preferences named after the package plus "_preference", and one editor
        // shared through the store.
        String preferenceName = getPackageName() + "_preference";
        PreferenceStore store = PreferenceStore.instance = new PreferenceStore();
        PreferenceStore.context = appContext;
        store.preferences = appContext.getSharedPreferences(preferenceName, 4);
        PreferenceStore.instance.editor = PreferenceStore.instance.preferences.edit();

        /************* 初始化 Fresco 图片库 *************/
        Fresco.initialize(this);

        /***************************************/

        try {
            // Any failure here becomes an unchecked exception, so the app stops at startup instead
            // of running without the messaging client.
            rtmClient = RtmClient.createInstance(this, getString(R.string.agora_app_id), new RtmClientEvents(this));
        } catch (Exception e) {
            throw new RuntimeException("You need to check the RTM init process.");
        }
        /****** banly异常监控 ******/
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // umeng
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", FileUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //设置播放器配置
        VideoViewConfig config = VideoViewConfig.newBuilder()
                //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                // 非WIFI情况下继续播放
                .setPlayOnMobileNetwork(true)
                .build();
        VideoViewManager.setConfig(config);

        // 初始化IM SDK
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(3);
        // The IM connection callbacks below are empty, so connection state is not tracked here.
        V2TIMManager.getInstance().initSDK(getApplicationContext(), 1400290310, v2TIMSDKConfig, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnectSuccess() {
            }

            @Override
            public void onConnectFailed(int error, String errorMsg) {
            }
        });

        // 添加 Activity 到堆栈
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each created activity is pushed, so the stack holds live activities in creation
                // order.
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removed on destroy, so finished activities drop out of the searches below.
                activityStack.remove(activity);
            }
        });
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 切到后台
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            com.bumptech.glide.Glide.get(this).clearMemory();

            ApiService service = FileUtils.getRetrofit().create(ApiService.class);
            // Posts on an IO thread with the saved login id, or "0" when none is saved. Both the
            // result and any error are ignored.
            service.uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid", "0"), "0", "0", "background", "切换到后台")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(messagesConsumeRsp -> {
                    }, throwable -> {
                    });
        }
        // Runs for every level, so the image cache is also trimmed at levels other than going to
        // background.
        com.bumptech.glide.Glide.get(this).trimMemory(level);
    }

    /**
     * Activities created and not yet destroyed, filled by the callbacks registered in onCreate; it
     * is null until onCreate runs.
     */
    public static Stack<Activity> activityStack;

    /**
     * Calls finish on each tracked activity whose simple class name is not LoginActivity, and does
     * nothing when the stack is null or empty. Entries leave the stack later, as each activity is
     * destroyed.
     */
    public static void finishActivitiesExceptLogin() {

        if (activityStack == null || activityStack.empty())
            return;

        for (Activity activity : activityStack) {
            if (!activity.getClass().getSimpleName().equals("LoginActivity"))
                activity.finish();
        }
    }

    /**
     * Matches on simple class name only, so activities from different packages with the same
     * simple name both count.
     */
    public static boolean hasActivity(String activityName) {
        for (Activity activity : activityStack) {
            if (activity.getClass().getSimpleName().equals(activityName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gives the same answer as hasActivity.
     */
    public static boolean isActivityOpen(String activityName) {
        return hasActivity(activityName);
    }

    /** Finishes every tracked activity whose simple class name is activityName. */
    public static void finishActivity(String activityName) {
        // Iterates over a copy, so changes to the stack while activities finish cannot disturb the
        // loop.
        for (Activity activity : new java.util.ArrayList<>(activityStack)) {
            if (activity.getClass().getSimpleName().equals(activityName)) {
                activity.finish();
            }
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Secondary dex files are installed here, before onCreate, so their classes can be loaded
        // from then on.
        MultiDex.install(this);
    }

    // 内存紧张时
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Empties the image memory cache when the system reports low memory.
        com.bumptech.glide.Glide.get(this).clearMemory();
    }

    // 程序終结的时候执行
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the RTC engine when the process-end callback runs.
        RtcEngine.destroy();
    }
}
