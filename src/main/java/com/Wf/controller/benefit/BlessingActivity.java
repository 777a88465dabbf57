/*
 * Shows a company's benefit message. The "logo" extra, when not blank, is loaded into the logo
 * image, and the "activeDec" extra is rendered as HTML in a WebView with no base URL. Loading
 * errors are caught and logged, and the return button is wired after the try block, so it still
 * closes the screen when loading fails.
 */
package com.Wf.controller.benefit;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.widget.URLImageView;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.util.StatusBarUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * @描述：福利说页面
 *
 */
public class BlessingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarMode(this, false, R.color.benefit_title_color);
        setTrackByTitle(getString(R.string.track_screen_title_welfare_benefit_message));
        setContentView(R.layout.activity_blessing);
        initView();
    }

    private void initView() {
        setBackTitle(getString(R.string.employee_benefits_company_say));

        ((TextView) findViewById(R.id.title_en_text)).setText(getString(R.string.employee_benefits_Company_blessing_en));

        try {
            //加载logo
            String logoUrl = getIntent().getStringExtra("logo");
            // A blank or missing logo leaves the image view untouched.
            if (StringUtils.isNotBlank(logoUrl)) {
                URLImageView imageView = findViewById(R.id.blessing_iv_logo);
                ImageLoader.with(this).url(logoUrl).into(imageView);
            }

            //加载html
            WebView webView = findViewById(R.id.blessing_webView);

            String content = getIntent().getStringExtra("activeDec");
            // The HTML is loaded from the extra string rather than fetched from a URL, and is
            // decoded as utf-8.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null); //显示网页内容
            webView.setVerticalScrollBarEnabled(false); //设置滚动条是否显示
            webView.setHorizontalScrollBarEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.benefit_btn_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
