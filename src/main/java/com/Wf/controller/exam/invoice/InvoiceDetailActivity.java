/*
 * Shows one invoice request, loaded from the server by the ticket code passed in the launching
 * intent. onCreate registers with EventBus, wires the buttons and calls initData; the reply
 * arrives in onSuccess and bindData draws it. An InvoiceEditEvent reruns initData until onDestroy
 * unregisters. The loaded invoice is kept in mInfo, which stays null until the first successful
 * reply, so the image and copy handlers do nothing before then.
 */
package com.Wf.controller.exam.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.InvoiceInfo;
import com.solvotec.entity.event.InvoiceEditEvent;
import com.solvotec.entity.login.UserInfo;
import com.wf.ActivityInvoiceDetailBinding;
import com.wf.ItemInVoiceExamBinding;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvoiceDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the ticket code, which initData sends to the
     * server.
     */
    public static final  String TICKET_CODE  = "ticketCode";   //文件id
    ActivityInvoiceDetailBinding ui;

    private InvoiceInfo mInfo;      //发票详情实体类
    private String mTicketCode; //文件id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first load so that an edit event arriving while this screen is
        // open causes a reload; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            // Stays null when the intent has no extras, and the request is then sent with a null
            // ticketCode.
            mTicketCode = (getIntent().getExtras().getString(TICKET_CODE));
        }
        StatusBarUtil.setStatusBarMode(this,true, R.color.blue_06);

        ui = DataBindingUtil.setContentView(this, R.layout.activity_invoice_detail);

        setBackTitle(getString(R.string.pe_invoice_detail));
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);

        initData();

        // Until data arrives this listener always opens the modify screen; bindData later replaces
        // it with one that depends on the invoice status.
        ui.btnDetailModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyInvoice();
            }
        });

        ui.constraintLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfo == null) return;
                Intent intent = new Intent();
                intent.putExtra(InvoiceImgActivity.INVOICE_URL, mInfo.getPicUrl());
                presentController(InvoiceImgActivity.class, intent);
            }
        });

        /* 复制快递单号 */
        ui.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfo == null) return;
                if (AppUtils.copy(InvoiceDetailActivity.this, mInfo.getExpressCode())) {
                    ToastUtil.showShortToast("复制成功");
                }

            }
        });
    }

    private void initData() {
        showProgress(false);
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("ticketCode", mTicketCode);
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // The logged-in user's id goes as socialid, or an empty string when no user is stored.
        map.put("socialid", userInfo != null ? userInfo.getId() : "");
        doTask2("queryApplicationforInvoice", map);
    }

    @Override
    public void onSuccess(String tag, IResponse resp) {
        super.onSuccess(tag, resp);
        dismissProgress();
        // A null resultData leaves mInfo and the views unchanged, so a reload that returns no data
        // keeps the old details on screen.
        if (tag.equals("queryApplicationforInvoice")) {
            InvoiceInfo info = (InvoiceInfo) resp.resultData;
            if (info != null) {
                mInfo = info;
                bindData();
            }
        }
    }

    private void bindData() {
        ui.setInfo(mInfo);
        List<InvoiceInfo.OrderInfosBean> list = mInfo.getOrderInfos();

        // Cleared first because initData reruns after each edit event; without this the order rows
        // would be appended again on every reload.
        ui.llInvoiceDetailExamLayout.removeAllViews();

        String status = "";
        // Any status other than "0", "1" or "2" leaves the label empty.
        switch (mInfo.getInvoiceStatus()) {
            case "0":
                status = getString(R.string.pe_processing);
                break;
            case "1":
                status = getString(R.string.apply_status_2);
                break;
            case "2":
                status = getString(R.string.pe_apply_status_3);
                break;
        }
        ui.tvExamType2.setText(status);

        if (list != null && list.size() > 0) {
            for (InvoiceInfo.OrderInfosBean item : list) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_invoice_exam_layout, null);
                ItemInVoiceExamBinding itemBinding = DataBindingUtil.bind(view);
                itemBinding.tvAddPackageTitle.setText(item.getOrderName());
                // For example, an order price of 120.5 shows as ￥120.5.
                itemBinding.tvAddPackageMoney.setText("￥" + item.getOrderPrice());
                ui.llInvoiceDetailExamLayout.addView(view);
            }
        }

        ui.btnDetailModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "0" still allows editing; any other status makes the button close
                // this screen.
                if ("0".equals(mInfo.getInvoiceStatus())) {
                    modifyInvoice();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 发票修改
     */
    public void modifyInvoice() {
        Intent intent = new Intent();
        intent.putExtra("ticketCode",mTicketCode);
        intent.putExtra("editState", false);
        intent.putExtra("modifyType", 2);
        presentController(ApplyInvoiceActivity.class, intent);
    }

    @Override
    public void onError(String tag, IResponse resp) {
        super.onError(tag, resp);
        dismissProgress();
        // A resultCode of "3" closes the screen; other codes get only the base class handling.
        if ("3".equals(resp.resultCode)) {
            finish();
        }
    }

    /**
     * 收到发票编辑事件后重新加载数据
     */
    @Subscribe
    public void onInvoiceResultEvent(InvoiceEditEvent invoiceEditEvent) {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
