/*
 * Shows a single birth certificate image whose URL comes from the BillBean passed under the
 * "birthBill" extra.
 */
package com.Wf.controller.claims.detail.birth;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.imageloader.loader.ImageLoader;
import com.solvotec.entity.claims.BillBean;

/**
 * 生育证件查看界面
 */
public class BirthActivity extends BaseActivity {
    private BillBean birthBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth);
        // The bean is read after setContentView and before initView, which needs both the layout
        // and this bean. The bean must be present, because its pic_url is used without a null
        // check.
        birthBill = (BillBean) getIntent().getSerializableExtra("birthBill");
        initView();
    }

    private void initView() {
        setBackTitle(R.string.claim_birth_certificate);
        ImageView birthPic = (ImageView) findViewById(R.id.iv_birth);
        birthPic.setImageURI(Uri.parse(birthBill.pic_url));
        ImageLoader.with(this).url(birthBill.pic_url).into(birthPic);
    }
}
