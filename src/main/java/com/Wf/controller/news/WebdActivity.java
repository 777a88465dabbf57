/*
 * Opens the url passed as the "loadurl" extra in an embedded WebView with JavaScript and pinch
 * zoom enabled. Downloads are handed to another app through a view intent. Both the title-bar back
 * and the system back first step back through the WebView history, and the WebView is destroyed
 * along with the activity.
 */
package com.Wf.controller.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/**
 * 文章附件页：在WebView中打开 loadurl（PolicyDetailsActivity 文章中的附件链接），
 * 网页无法显示的文件交给外部浏览器下载
 */
public class WebdActivity extends BaseActivity {

    private WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webd);
        setBackTitle(getString(R.string.webd_title));

        mWebView = (WebView) findViewById(R.id.webd_webview);
        WebSettings settings = mWebView.getSettings();
        // A wide viewport together with overview mode loads the page zoomed out to fit the screen
        // width. Built-in zoom stays on for pinch gestures, while the on-screen zoom buttons are
        // hidden.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Setting a plain WebViewClient keeps clicked links loading inside this WebView instead of
        // passing them to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Content the WebView offers as a download is opened with ACTION_VIEW on the same
                // url, so another app receives it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        String url = getIntent().getStringExtra("loadurl");
        // Without the extra, nothing is loaded and the page stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void backOnClick(View view) {
        // This handles the title-bar back button, using the same history rule as onBackPressed
        // below, so both back paths behave alike.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.backOnClick(view);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass teardown, so it stops its work when the
        // screen closes.
        mWebView.destroy();
        super.onDestroy();
    }
}
