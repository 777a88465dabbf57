/*
 * Shows a claims page under a fixed title by loading a web address into the WebView. It also has
 * handling for a queryMediClaimDetailContent reply, which puts the product item name in the title
 * and renders the returned HTML. openRawFile copies a bundled guide image into the cache and shows
 * it as a full-width page.
 */
package com.Wf.controller.claims;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.claims.MediClaim;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class InsuredSpecialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this,false, R.color.gray_04);
        setContentView(R.layout.activity_mainclaim_content);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);

        tvTitle.setText(getString(R.string.claims_my_nsurance));

        // The right-hand title button is hidden but keeps its space in the layout.
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl("https://mp.portal.example/lier/index.html");

    }

    /**
     * Copies the claim_guide raw resource to guide.png in the cache dir, 8 KB at a time. Any
     * exception is swallowed, so the page below is still built from whatever file exists.
     */
    private void openRawFile(){
        showProgress(false);
        File outputFile = new File(getCacheDir().getAbsolutePath()+"/guide.png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            InputStream inputStream = getResources().openRawResource(R.raw.claim_guide);
            byte[] buffer = new byte[8192];
            int count = 0;
            // The copy stops once read returns -1 at the end of the resource.
            while ((count = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, count);
            }
            fileOutputStream.close();
            inputStream.close();
        }catch (Exception e){
        }
        WebView webView = (WebView)findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadDataWithBaseURL(null,"<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body><img style=\"width:100%;height:auto;\" src=\"file://"+getCacheDir().getAbsolutePath()+"/guide.png\"/></body></html>","text/html;charset=utf-8",null,null);
        dismissProgress();
    }
    @Override
    public void onSuccess(String taskName, IResponse response) {
        super.onSuccess(taskName, response);
        // The progress indicator is hidden for every task before the name is checked.
        dismissProgress();

        if(taskName.contentEquals("queryMediClaimDetailContent")){
            MediClaim info = (MediClaim) response.resultData;

            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText(info.returnData.prod_item_name);
            WebView webView = (WebView)findViewById(R.id.webView);
            // The server's content is rendered as HTML with no base URL.
            webView.loadDataWithBaseURL(null,info.returnData.content,"text/html;charset=utf-8","utf-8",null);
        }

    }


}
