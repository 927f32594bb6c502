package com.cybetra.vipsing.widget;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's WebView with its default settings: JavaScript, DOM storage, no mixed content, no zoom.
 */
public class WebViewCurrency extends WebView {

    public WebViewCurrency(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
    }
}
