/*
 * Untitled dialog whose layout holds a WebView that loads the given URL and a close button that
 * dismisses the dialog.
 */
package com.ji.box.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ji.box.R;

/**
 * 首页公告：在 WebView 中显示 url 页面
 */
public class IndexNoticeDialog extends Dialog {

    public IndexNoticeDialog(Context context, String url) {
        super(context);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_index_notice);
        WebView webView = findViewById(R.id.noticeWebView);
        // A plain WebViewClient keeps clicked links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        findViewById(R.id.closeBtn).setOnClickListener(v -> dismiss());
    }
}
