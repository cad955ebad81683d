package com.zalneno.ecard.base;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * 显示网页的基类：内容区是一个 WebView（mWebView），子类在 loadUrl() 中加载地址
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    protected WebView mWebView;

    @Override
    public void setLayout() {
        mWebView = new WebView(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // 页内链接在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        layoutContent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadUrl();
    }

    /**
     * 加载页面
     */
    protected abstract void loadUrl();

    @Override
    public void initMember() {
    }

    @Override
    public void addListener() {
    }
}
