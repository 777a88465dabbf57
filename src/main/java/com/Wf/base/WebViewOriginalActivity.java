/*
 * Shows the page named by the "URL" extra in a WebView with JavaScript enabled, keeps all link
 * navigation inside it, and sets the title bar from the "Title" extra. Back actions walk the web
 * history first and close the screen with a slide-back animation only when no history is left.
 */
package com.Wf.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.Wf.R;

/**
 * <p>
 *     使用原有WebView浏览网页
 * </p>
 *
 */
public class WebViewOriginalActivity extends Activity {

	private WebView webview;
	private String mUrl;

    private static final String TAG = WebViewOriginalActivity.class.getSimpleName();

	private TextView mTvTitle;
	private String mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initView();
		// initView runs first so that the title bar is set before initWebView configures the
		// WebView and starts loading.
		initWebView();
	}

	public void backOnClick(View v) {
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			finish();
			// The transition is set right after finish() so the closing screen uses the back-slide
			// animation.
			overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
		}

	}

	@Override
	public void onBackPressed() {
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			finish();
			super.onBackPressed();
			overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webview.clearCache(true);
		webview.reload();
		webview.removeAllViews();
		webview.destroy();
	}

	private void initView() {
		mTitle = getIntent().getStringExtra("Title");

		View layout_title = findViewById(R.id.layout_title);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		if (!TextUtils.isEmpty(mTitle)) {
			mTvTitle.setText(mTitle);
			layout_title.setVisibility(View.VISIBLE);
		} else {
			mTvTitle.setText(R.string.app_name);
			layout_title.setVisibility(View.GONE);
		}
		View btn_right = findViewById(R.id.btn_right);
		// The right-hand title button is hidden and made unclickable because this screen has no
		// action for it.
		btn_right.setClickable(false);
		btn_right.setVisibility(View.INVISIBLE);
		webview = (WebView) findViewById(R.id.webview);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void initWebView() {
		webview = (WebView) findViewById(R.id.webview);
		webview.clearCache(true);
		WebSettings webSettings = webview.getSettings();// 获取当前webView对象设置选项
		webSettings.setJavaScriptEnabled(true);//可用JS
		// Lets scripts open windows without a user gesture.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every clicked link is loaded in this WebView instead of being handed to another
				// app.
				view.loadUrl(url);
				return true;
			}
		});
		mUrl = getIntent().getStringExtra("URL");
		webview.loadUrl(mUrl);
	}

}
