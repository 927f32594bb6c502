package com.cybetra.vipsing.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.MvpActivity;

/**
 * General in-app web page: loads the "url" extra in a WebView, keeps links inside it, and goes back
 * through the web history before closing. The doctor flag marks the doctor's web home, which is a
 * root screen and so has no back button.
 */
public class WebCurrencyActivity extends MvpActivity {

    public WebView webView;
    public boolean isDoctor;

    public static void start(Context context, String url) {
        start(context, url, false);
    }

    public static void start(Context context, String url, boolean isDoctor) {
        Intent starter = new Intent(context, WebCurrencyActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("isdoctor", isDoctor);
        context.startActivity(starter);
    }

    public static void launch(Context context, String url) {
        start(context, url, false);
    }

    public static void launchWithDoctorFlag(Context context, String url, boolean isDoctor) {
        start(context, url, isDoctor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_currency;
    }

    @Override
    public void initView() {
        isDoctor = getIntent().getBooleanExtra("isdoctor", false);
        if (isDoctor) {
            findViewById(R.id.iv_back).setVisibility(View.GONE);
        }
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url == null ? "about:blank" : url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
