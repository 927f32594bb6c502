/*
 * Shows a web page on a landscape screen, in a WebView made in code and placed in rl_webview, and
 * moves an HTML5 element's full-screen view into flVideoContainer. start packs the url and course
 * extras into the intent, and initData reads them back and loads the url. initData uses the
 * WebView that initView creates, so it relies on initView having run first. customView and
 * customViewCallback are shared by the chrome client, hideCustomView and onBackPressed. onDestroy
 * detaches and destroys the WebView.
 */
package com.cybetra.vipsing.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.HomeCourse;

import app.presenter.WebHorizontalPresenter;

/**
 * Landscape web page for a lesson's courseware; HTML5 videos go full screen in flVideoContainer.
 */
public class WebHorizontalActivity extends BaseActivity<WebHorizontalPresenter> {

    public RelativeLayout rl_webview;
    public ImageView iv_back;
    public FrameLayout flVideoContainer;

    public WebView webView;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String url;
    public int courseStatus;
    public int courseType;
    public String classId;

    /**
     * The extra keys match those initData reads; a missing courseStatus or courseType reads back
     * as 0.
     */
    public static void start(Context context, String url, int courseStatus, int courseType, String classId) {
        Intent intent = new Intent(context, WebHorizontalActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("courseStatus", courseStatus);
        intent.putExtra("courseType", courseType);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    /**
     * course must not be null; only its courseType and classId are passed on.
     */
    public static void startCourseWeb(Context context, String url, int courseStatus, HomeCourse.HomeCourseDetailed course) {
        start(context, url, courseStatus, course.courseType, course.classId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_horizontal;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The WebView is created here and added to rl_webview, so onDestroy removes it from
        // rl_webview before destroying it.
        webView = new WebView(this);
        rl_webview.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Media may start without a tap, so a courseware video can play on its own.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // With mixed content never allowed, an HTTPS page cannot load HTTP sub-resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // link to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Both the view and its callback are kept so hideCustomView can remove the view
                // and tell the page that full screen has ended.
                customView = view;
                customViewCallback = callback;
                flVideoContainer.addView(view);
                flVideoContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideCustomView() {
                // Leaving full screen from the page and from the back key go through the same
                // method.
                hideCustomView();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        courseStatus = intent.getIntExtra("courseStatus", 0);
        courseType = intent.getIntExtra("courseType", 0);
        classId = intent.getStringExtra("classId");
        // A null url leaves the page blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public WebHorizontalPresenter createPresenter() {
        return new WebHorizontalPresenter(this);
    }

    public void hideCustomView() {
        // The guard makes a second call do nothing, for example onHideCustomView arriving after
        // the back key already closed full screen.
        if (customView == null) {
            return;
        }
        flVideoContainer.removeView(customView);
        flVideoContainer.setVisibility(View.GONE);
        customView = null;
        if (customViewCallback != null) {
            // The callback is cleared after use, so the page is told only once.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    public void onClick(View view) {
        // Only the back icon is handled here; other views are ignored.
        if (view.getId() == R.id.iv_web_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // full-screen video first, then the page history, then the screen
        if (customView != null) {
            hideCustomView();
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent before it is destroyed.
            rl_webview.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
