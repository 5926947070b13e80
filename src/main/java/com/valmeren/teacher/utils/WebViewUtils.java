/*
 * Sets up a web view for the in-app pages: JavaScript and DOM storage on, the page laid out to a
 * wide viewport and zoomed out to fit, UTF-8 as the default text encoding, and zoom off.
 */
package com.valmeren.teacher.utils;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings for the in-app web pages.
 */
public class WebViewUtils {

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(false);
    }
}
