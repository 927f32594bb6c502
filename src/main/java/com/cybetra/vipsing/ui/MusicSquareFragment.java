/*
 * Hosts the music square web page inside a WebView and bridges it to the app. initView adjusts
 * padding on screens without a notch. initWebView then creates the WebView, registers the
 * JavaScript bridge and the file-chooser client, and loads the square URL built from the stored
 * login id. Every load, including links the page follows, goes through loadUrl, which adds
 * systemType and deviceType query parameters and an https scheme when missing. File picks flow
 * from onShowFileChooser through a request-code-1 activity result back to the pending
 * uploadCallback.
 */
package com.cybetra.vipsing.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.NewLazyFragment;
import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;
import app.presenter.MusicSquarePresenter;
import app.media.StatusBarUtils;
import app.util.FileUtils;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.task.TabSelectTask;
import app.media.AppLog;
import com.cybetra.vipsing.widget.WebViewCurrency;

/**
 * 音乐广场 ---Fragment
 */

public class MusicSquareFragment extends NewLazyFragment {
    /**
     * Assigned by MusicSquareFragment_ViewBinding; initWebView adds the WebView as this
     * container's child.
     */
    @BindView(R.id.rl_webview)
    public RelativeLayout rl_webview;
    @BindView(R.id.iv_web_back)
    public ImageView iv_back;

    /**
     * Read at the margin check in initWebView before that method assigns it, so on the first call
     * it holds whatever was set earlier, which is null by default.
     */
    public String currentUrl;

    public static final int DEFAULT_VALUE =0;

    public  WebViewCurrency webView;

    /**
     * Pending WebView file-chooser callback. onShowFileChooser sets it, and onActivityResult hands
     * it the picked files and then clears it.
     */
    private ValueCallback<Uri[]> uploadCallback;

    @Override
    public void initView() {
        iv_back.setVisibility(View.GONE);

        // The container is padded down by the toolbar height, and the status bar style applied,
        // only when the screen has no notch.
        NotchUtils.checkNotch(getActivity(), notchInfo -> {
            Log.i("MvpActivity",
                    "MusicSquareFragment this screen notch? " + notchInfo.hasNotch);
            //非全面屏
            if (!notchInfo.hasNotch) {
                rl_webview.setPadding(0, getResources().getDimensionPixelSize(R.dimen.toolbar_height), 0, 0);
                StatusBarUtils.apply(getActivity());
            }
        });
        initWebView(null);
    }
    @Override
    public void lazyLoad() {

    }

    @Override
    public ApiRequester createPresenter() {
        return new MusicSquarePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_music;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches every startActivityForResult in FileChooserChromeClient. The null
        // check skips results from the openFileChooser overloads, which store no callback.
        if (requestCode == 1 && uploadCallback != null) {
            // parseResult turns the chooser result into a Uri array, or null when the pick was
            // cancelled.
            uploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so the same callback is never answered twice; onShowFileChooser treats a
            // non-null value as a request still open.
            uploadCallback = null;
        }
    }


    public void initWebView(@Nullable Bundle savedInstanceState) {
        webView = new WebViewCurrency(getActivity());
        webView.setWebChromeClient(new FileChooserChromeClient());
        rl_webview.addView(webView);//放入父布局

        // Layout params exist only after addView, which generates RelativeLayout params for the
        // child; this cast relies on that order.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // -1 is MATCH_PARENT, so the WebView fills the container in both directions.
        layoutParams.height = -1;
        layoutParams.width = -1;
        if (TextUtils.equals(currentUrl, "https://www.music-app.example")) {
            layoutParams.setMargins(0, ScreenUtils.dp2px(20), 0, 0);
        }
        webView.setLayoutParams(layoutParams);
        // Registered before the first loadUrl so the page's scripts can reach WebJsBridge as
        // window.vipsing.
        webView.addJavascriptInterface(new WebJsBridge(), "vipsing");

        // An empty loginUserId is sent when no login id is stored.
        currentUrl = "https://e.music-app.example/musicSquare" + "?loginUserId=" + PreferenceStore.getInstance().preferences.getString("loginid", "") + "&device=android";
        loadUrl(currentUrl);

        // Every navigation is redirected through loadUrl and true is returned, so the WebView
        // never loads the unmodified link itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadUrl(url);
                return true;
            }

        });
    }

    /**
     * @desc: 加载url
     */
    public void loadUrl(String url) {
        if (!url.contains("systemType")) {
            String split = "?";
            if (url.indexOf("?") != -1) {
                split = "&";
            }
            url += split+"systemType=android";
        }

        //判断是否平板
        String deviceType = FileUtils.isTablet(getContext()) ? "pad" : "phone";
        if (!url.contains("deviceType")) {
            String split = "?";
            if (url.indexOf("?") != -1) {
                split = "&";
            }
            url += split+"deviceType=";
            url += deviceType;
        }

        AppLog.logInfo("deviceType=======" + url);
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("https") && !url.contains("http")) {
                url = "https://" + url;
            }
            webView.loadUrl(url);
        } else {
            webView.loadUrl("about:blank");
        }

    }

    //js引用
    public class WebJsBridge {

        public WebJsBridge() {
        }

        /**
         * 到已点
         */
        @JavascriptInterface
        public void squareKnownLike() {
            // JavascriptInterface methods run on a WebView background thread, so the tab switch is
            // posted to the UI thread; the cast assumes the host is MainActivity.
            MainActivity activity=(MainActivity) getActivity();
            if (activity.tabLayout != null) {
                activity.runOnUiThread(new TabSelectTask(activity, false));
            }
        }

        /**
         * h5点击后台进行跳转
         */
        @JavascriptInterface
        public void goWorksJumpHandle(String result) {
            //打开新的web页面
            WebCurrencyActivity.launch(getActivity(), "https://e.music-app.example/" + result);
        }
    }

    /**
     * Sends every file request to the system content picker with any MIME type and request code 1.
     */
    public class FileChooserChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier request still waiting is answered with null first, so the WebView is not
            // left blocked on it.
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            uploadCallback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), 1);
            // Returning true tells the WebView that this client will answer filePathCallback.
            return true;
        }

        // 旧版WebView调用的文件选择回调
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // These overloads are not WebChromeClient overrides and keep no reference to
            // uploadMsg, so onActivityResult has nothing to deliver for them.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);

        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), 1);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), 1);

        }

        /**
         * Only delegates to super; no progress is shown.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

}
