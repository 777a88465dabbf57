/*
 * Shows the HTML passed in the "content" intent extra in a WebView, loaded as UTF-8 with no base
 * URL, and hides the header's right-hand button.
 */
package com.Wf.controller.join;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class JoinGuide extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_guide);

        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);

        WebView webView = (WebView)findViewById(R.id.tv_html);
        String html = getIntent().getStringExtra("content");
        webView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "UTF-8", null);
    }

}
