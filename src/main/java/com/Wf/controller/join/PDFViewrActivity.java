/*
 * Shows a PDF whose address comes in the "url" extra. A progress indicator is shown, and a
 * PDFDownloader gets this activity, the url, the PDFView and a main-thread handler; the handler
 * ends the progress when it receives the downloader's success message.
 */
package com.Wf.controller.join;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.util.PDFDownloader;
import com.github.barteksc.pdfviewer.PDFView;

public class PDFViewrActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdfviewr);

        PDFView pdfView = (PDFView) findViewById(R.id.pdfView);

        showProgress(false);
        // Created on the main thread, so handleMessage runs there. The downloader receives this
        // handler, and only its success message dismisses the progress.
        Handler downloadHandler =new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == PDFDownloader.MSG_SUCCESS) {
                    dismissProgress();
                }
            }
        };

        // A missing extra gives null, which is passed to the downloader as is.
        String url = getIntent().getStringExtra("url");
        PDFDownloader downloader = new PDFDownloader(this, url , pdfView, downloadHandler);

        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
    }
}
