package com.hh.baselibrary.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hh.baselibrary.R;

/**
 * Shows the extra "url" in a WebView under the title from the extra "title".
 */
public class WebActivity extends BaseUI.MyActivity {
    protected WebView webView;

    @Override
    protected String setTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.base_activity_web;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        //链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
