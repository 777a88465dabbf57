/*
 * Shows the fields of one claim detail record that arrives as the serialized extra "item".
 * updateView reads that extra every time it runs, and its argument is not read. It fills the
 * dates, counts and result name as given. It formats the three amounts with ToolUtils.formatMoney,
 * masks the account to its last four characters, and replaces an empty deduction reason or remark
 * with the base_null string. onCreate fills the view once, and a queryMbpClaimDetail response
 * triggers the same fill again.
 */
package com.Wf.controller.claims.offline;

import android.os.Bundle;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.MBPClaimDetail;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class OfflineDetailActivity extends BaseActivity {

    private String rcv_sno;
    private String mbp_type_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_offlline_detail);
        setBackTitle(getString(R.string.claims_details));
        updateView(null);
    }

    /**
     * 查询理赔详情
     */
    private void requestQueryMbpClaimDetail(){
        // The progress dialog is dismissed in onSuccess.
        showProgress();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mbpType", mbp_type_code);
        params.put("rcv_sno", rcv_sno);

        params.put("pageNo", "1");
        params.put("pageSize", "10");
        doTask2("queryMbpClaimDetail", params);
    }

    /**
     * The intent must carry an "item" extra of type QueryMbpClaimDetailModel; without it, item is
     * null and the first setText throws.
     */
    private void updateView(MBPClaimDetail _data){
        MBPClaimDetail.QueryMbpClaimDetailModel item =
                (MBPClaimDetail.QueryMbpClaimDetailModel)getIntent().getSerializableExtra("item");

        ((TextView)findViewById(R.id.tv_input_category)).setText(item.medical_type);
        ((TextView)findViewById(R.id.tv_input_date)).setText(item.input_date);
        ((TextView)findViewById(R.id.tv_seedoctor_date)).setText(item.seedoctor_date);
        ((TextView)findViewById(R.id.tv_leavehospital_date)).setText(item.leavehospital_date);

        ((TextView)findViewById(R.id.tv_bill_count)).setText(item.bill_count);
        ((TextView)findViewById(R.id.tv_proc_resultname)).setText(item.proc_resultname);
        ((TextView)findViewById(R.id.tv_proc_incard)).setText(hideAccount(item.account));
        ((TextView)findViewById(R.id.tv_incard_date)).setText(item.incard_date);

        ((TextView)findViewById(R.id.tv_apply_pay)).setText(ToolUtils.formatMoney(item.apply_pay));
        ((TextView)findViewById(R.id.tv_deduct_pay)).setText(ToolUtils.formatMoney(item.deduct_pay));
        ((TextView)findViewById(R.id.tv_real_pay)).setText(ToolUtils.formatMoney(item.real_pay));

        ((TextView)findViewById(R.id.tv_reason)).setText(StringUtils.defaultIfEmpty(item.deduct_reson, getString(R.string.base_null)));
        ((TextView)findViewById(R.id.tv_remarks)).setText(StringUtils.defaultIfEmpty(item.remark, getString(R.string.base_null)));//备注
    }

    /**
     * 银行卡号隐藏
     */
    private String hideAccount(final String account){
        // For a null or empty account this returns null, so the card field shows no text.
        if (StringUtils.isEmpty(account)){
            return null;
        }
        // Keeps only the last four characters after ten asterisks, so "6222001234" becomes
        // "**********1234". An account shorter than four characters makes substring throw.
        return "**********" + account.substring(account.length() - 4, account.length()); //展示卡号后四位
    }

    @Override
    public void onSuccess(String actionName, IResponse response) {
        super.onSuccess(actionName, response);
        dismissProgress();
        if (actionName.contentEquals("queryMbpClaimDetail")){
            MBPClaimDetail _response = (MBPClaimDetail) response.resultData;
            updateView(_response);
        }
    }
}
