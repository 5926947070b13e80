/*
 * Shows a web page in a WebView created at runtime, loading the "url" extra from the Intent. The
 * page title replaces the title bar text, and links starting with "http" load in the same WebView.
 * The title bar's back button and the back key both step back through the page history before
 * closing. The WebView's pause, resume and destroy calls follow the activity lifecycle, and the
 * activity has no presenter.
 */
package com.valmeren.teacher.lesson.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmeren.teacher.lesson.base.BaseMvpActivity;
import com.valmeren.teacher.lesson.base.BasePresenter;
import com.valmeren.teacher.utils.WebViewUtils;
import com.valmeren.teacher.view.TitleBar;
import com.landerix.teacher.R;

/**
 * 首页轮播图点击跳转页面
 */

public class HomeBannerWebActivity extends BaseMvpActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mMarket_web)
    LinearLayout mMarketWeb;
    @BindView(R.id.mErrorTv)
    TextView mErrorTv;
    /**
     * Created in intiWeb and set to null in onDestroy after it is destroyed.
     */
    private WebView webView;
    private String url;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        intiWeb();
        mTitleBar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void intiWeb() {
        // Built in code and added to mMarketWeb rather than declared in the layout, so onDestroy
        // must destroy it explicitly.
        webView = new WebView(this);
        mMarketWeb.addView(webView);
        WebViewUtils.initWebView(webView);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
        //WebChromeClient主要帮助WebView处理Javascript的对话框、网站图标、网站title、加载进度等
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Returns early if the bound title bar has already been cleared.
                if (mTitleBar == null) {
                    return;
                }
                // An empty title blanks the title bar instead of leaving the previous page's
                // title.
                if (!TextUtils.isEmpty(title)) {
                    mTitleBar.setTitleText(title);
                } else {
                    mTitleBar.setTitleText("");
                }
                super.onReceivedTitle(view, title);
            }
        };

        webView.setWebChromeClient(mWebChromeClient);


        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true always keeps the WebView from handling the link itself: "http"
                // and "https" URLs are reloaded into the same view, and other schemes such as
                // "tel:" are not opened at all.
                if (view != null && url != null) {
                    if (url.startsWith("http")) {
                        view.loadUrl(url);
                    }
                }

                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
        webView.setWebViewClient(mWebViewClient);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_banner_web);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers applies to every WebView in the process, which is why onResume calls
        // resumeTimers to match.
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still intact.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The null presenter matches the raw BaseMvpActivity type this activity extends.
        return null;
    }
}
