/*
 * Shows claim details in a WebView. With no prod_code extra, it shows a bundled guide image under
 * a fixed title. Otherwise it sends queryMediClaimDetailContent with prod_code and prod_item, and
 * onSuccess puts the returned item name in the title and renders the returned HTML. The layout is
 * shared with the other claim content screens, and the right title button is hidden.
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
import com.solvotec.entity.claims.MediClaim;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

public class MainClaimContent extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainclaim_content);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.claims_title);

        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);

        setTrackByTitle(R.string.track_screen_title_my_security_detail);


        // The prod_code extra picks the mode. When it is absent, the guide image is shown and no
        // request is made.
        if(getIntent().getStringExtra("prod_code")==null){
            tvTitle.setText("理赔指南");
            openRawFile();
        }else {
            showProgress(false);
            // Holds exactly the two request fields, prod_code and prod_item.
            HashMap<String ,Object> params = new HashMap<>(2);
            params.put("prod_code",getIntent().getStringExtra("prod_code"));
            params.put("prod_item",getIntent().getStringExtra("prod_item"));
            doTask2("queryMediClaimDetailContent",params);
        }
    }
    /**
     * Copies the claim_guide raw resource to guide.png in the cache, 8 KB at a time. It then loads
     * a page that shows the image at full width.
     */
    private void openRawFile(){
        showProgress(false);
        File outputFile = new File(getCacheDir().getAbsolutePath()+"/guide.png");
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            fileOutputStream = new FileOutputStream(outputFile);
            inputStream = getResources().openRawResource(R.raw.claim_guide);
            byte[] buffer = new byte[8192];
            int count = 0;
            while ((count = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, count);
            }
        }catch (Exception e){
        }finally {
            // Each stream is closed in its own try, so a failed close on one still lets the other
            // close. A stream that never opened stays null and is skipped.
            try { if (fileOutputStream != null) fileOutputStream.close(); } catch (Exception e) { }
            try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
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
        dismissProgress();
        // Only this task's reply is handled here. Its item name replaces the title set in
        // onCreate.
        if(taskName.contentEquals("queryMediClaimDetailContent")){
            MediClaim info = (MediClaim) response.resultData;

            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText(info.returnData.prod_item_name);
            WebView webView = (WebView)findViewById(R.id.webView);
            webView.loadDataWithBaseURL(null,info.returnData.content,"text/html;charset=utf-8","utf-8",null);
        }
    }

}
