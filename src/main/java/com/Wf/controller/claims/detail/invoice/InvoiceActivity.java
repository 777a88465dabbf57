/*
 * Lists the invoices of a claim passed in under "Invoice_Bill_List", with a header showing their
 * count and summed fee. initView switches between the list and a tip text depending on whether
 * there is any data. initEvent attaches an InvoiceAdapter, which itself opens the image viewer
 * when an invoice picture is tapped.
 */
package com.Wf.controller.claims.detail.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.claims.image.ImagePagerActivity;
import com.solvotec.entity.claims.BillBean;

import java.text.DecimalFormat;
import java.util.List;

public class InvoiceActivity extends BaseActivity {
    private List<BillBean> data, list;
    private ListView mInvoiceLv;
    private TextView tv_pager_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        data = (List<BillBean>) getIntent().getSerializableExtra("Invoice_Bill_List");
        // The layout must be set before initView looks up views, and initView must run before
        // initEvent, which uses the list view that initView assigns.
        setContentView(R.layout.activity_claims_detail_invoice);
        initView();
        initEvent();
    }

    private void initView() {
        setBackTitle("发票");
        mInvoiceLv = (ListView) findViewById(R.id.lv_invoices);
        tv_pager_tips = (TextView) findViewById(R.id.tv_pager_tips);

        if (data == null || data.size() == 0) {
            showPage(false);
        } else {
            showPage(true);
            TextView tv_invoices_numbers = (TextView) findViewById(R.id.tv_invoices_numbers);
            if (data != null) {
                tv_invoices_numbers.setText(data.size() + "");
            }
            TextView tv_money = (TextView) findViewById(R.id.tv_money);
            // Each apply_fee string is parsed as a double and added up, then shown with two
            // decimals; fees "12.5" and "7" sum to 19.5 and display as "19.50".
            double money = 0;
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    money = money + Double.parseDouble(data.get(i).apply_fee);
                }
                tv_money.setText(new DecimalFormat("0.00").format(money));
            }
        }
    }

    private void initEvent() {
        // With no data no adapter is set; an empty list still gets one, but showPage has already
        // hidden the list.
        if (data == null) {
            return;
        }
        InvoiceAdapter adapter = new InvoiceAdapter(this, R.layout.item_claims_invoice, data);
        mInvoiceLv.setAdapter(adapter);

        mInvoiceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                "0".equals(data.get(position).pic_status);
            }
        });
    }

    /**
     * Exactly one of the list and the tip text is visible afterwards.
     */
    private void showPage(boolean isShow) {
        if (isShow) {
            mInvoiceLv.setVisibility(View.VISIBLE);
            tv_pager_tips.setVisibility(View.GONE);

        } else {
            mInvoiceLv.setVisibility(View.GONE);
            tv_pager_tips.setVisibility(View.VISIBLE);
        }
        mInvoiceLv.postInvalidate();
        tv_pager_tips.postInvalidate();
    }

    /**
     * 打开图片查看器
     */
    private void imageBrower(int position, String[] imageUrls) {
        Intent intent = new Intent(InvoiceActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
}
