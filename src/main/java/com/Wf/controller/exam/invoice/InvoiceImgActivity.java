/*
 * Shows a full-size invoice picture whose URL arrives as the INVOICE_URL extra, loading it into
 * the image view through ImageLoader.
 */
package com.Wf.controller.exam.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.util.StatusBarUtil;
import com.wf.ActivityInvoiceImgBinding;

/**
 * 发票图片 界面
 */
public class InvoiceImgActivity extends BaseActivity {
    /**
     * Key the invoice detail screen uses to pass the picture URL.
     */
    public static final String INVOICE_URL = "invoice_url"; //图片url

    ActivityInvoiceImgBinding ui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        ui = DataBindingUtil.setContentView(this,R.layout.activity_invoice_img);

        setBackTitle("发票图片");
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);

        String img_url = "";
        if (getIntent().getExtras() != null) {
            img_url = getIntent().getExtras().getString(INVOICE_URL);
        }

        // A missing extras bundle or empty URL skips loading, leaving the image view blank rather
        // than requesting an empty address.
        if (!TextUtils.isEmpty(img_url)) {
            ImageLoader.with(this).url(img_url).into(ui.ivInvoiceImg);
        }
    }
}
