/*
 * Lets the user search company invoice titles by name for a ticket code and return the chosen one
 * to the caller. Typing, the search method and the result callbacks all feed one RiseListAdapter.
 * A tap on a row puts the chosen CompanyInfosBean in the result under INVOICE_RISE with RESULT_OK
 * and closes the screen. mCompanyName holds the last trimmed query, which loadData reads when it
 * builds the request.
 */
package com.Wf.controller.exam.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.exam.RiseCompany;
import com.solvotec.entity.login.UserInfo;
import com.wf.ActivityRiseListBinding;

import java.util.HashMap;

/**
 * 开票企业名称 界面
 */
public class RiseListActivity extends BaseActivity {

    public static final String TICKET_CODE = "ticketCode";
    public static final String INVOICE_RISE = "invoiceRise";
    ActivityRiseListBinding ui;
    RiseListAdapter adapter;

    private String mTicketCode; //企业文件id
    private String mCompanyName; //公司名
    /**
     * Last company list received, from either a success reply or an error reply with resultCode
     * "3".
     */
    RiseCompany mRiseCompany;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            mTicketCode = (getIntent().getExtras().getString(TICKET_CODE));
        }
        StatusBarUtil.setStatusBarMode(this,true, R.color.blue_06);
        ui = DataBindingUtil.setContentView(this, R.layout.activity_rise_list);

        setBackTitle(getString(R.string.pe_invoice_title));
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);

        ui.rvEnterpriseList.setHasFixedSize(true);
        ui.rvEnterpriseList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ui.rvEnterpriseList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RiseListAdapter();
        ui.rvEnterpriseList.setAdapter(adapter);
        adapter.setOnRiseListItemClickListener(new RiseListAdapter.OnRiseListItemClickListener() {
            @Override
            public void onItemClick(RiseCompany.CompanyInfosBean bean) {
                Intent intent = new Intent();
                // The bean goes into the result intent through putExtra, so its class must be one
                // of the Parcelable or Serializable types an Intent can carry.
                intent.putExtra(INVOICE_RISE, bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //监听输入框内容
        ui.etRiseCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              mCompanyName = s.toString().trim();
              // Searches fire on every edit once the trimmed text has at least two characters:
              // "ab" searches but "a" does not, and a single character leaves the previous results
              // shown. An empty box clears the hint and list and hides the list.
              if (!TextUtils.isEmpty(mCompanyName)) {
                  if (mCompanyName.length()>=2){
                      loadData();
                  }
              } else {
                  ui.tvRiseHint.setText("");
                  adapter.setData(null);
                  ui.rvEnterpriseList.setVisibility(View.GONE);
              }
            }
        });

        ui.tvRiseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also runs the watcher's empty branch, which already clears
                // and hides the list.
                ui.etRiseCompany.setText("");
                adapter.setData(null);
            }
        });
    }

    /**
     * Unlike the text watcher, this searches with whatever is typed, including a single character
     * or nothing.
     */
    public void search(View v) {
        mCompanyName = ui.etRiseCompany.getText().toString().trim();
        loadData();
    }

    public void clear(View view) {
        ui.etRiseCompany.setText("");
    }

    /**
     * 公司名称搜索相关机构
     */
    private void loadData() {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("ticketCode", mTicketCode);
        map.put("companyName", mCompanyName);
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // The logged-in user's id goes as socialid, or an empty string when no user is stored.
        map.put("socialid", userInfo != null ? userInfo.getId() : "");
        doTask2("queryCompnayInvoiceTitleDate", map);
    }

    @Override
    public void onSuccess(String tag, IResponse resp) {
        super.onSuccess(tag, resp);
        if (tag.equals("queryCompnayInvoiceTitleDate")) {
            mRiseCompany = (RiseCompany) resp.resultData;
            if (mRiseCompany != null) {
                ui.rvEnterpriseList.setVisibility(View.VISIBLE);
                adapter.setData(mRiseCompany.getCompanyInfos());
            }
            // The server message is shown as the hint even when no company list came back.
            ui.tvRiseHint.setText(resp.resultMsg);
        }
    }

    @Override
    public void onError(String tag, IResponse resp) {
        dismissProgress();
        ui.tvRiseHint.setText(resp.resultMsg);
        // A resultCode of "3" still carries a company list and is shown like a success. A
        // resultCode of "2" clears and hides the list. Only other codes reach the base class
        // handler.
        if ("3".equals(resp.resultCode)) {
            mRiseCompany = (RiseCompany) resp.resultData;
            if (mRiseCompany != null) {
                ui.rvEnterpriseList.setVisibility(View.VISIBLE);
                adapter.setData(mRiseCompany.getCompanyInfos());
            }
        } else if ("2".equals(resp.resultCode)) {
            adapter.setData(null);
            ui.rvEnterpriseList.setVisibility(View.GONE);
        } else {
            super.onError(tag,resp);
        }
    }
}
