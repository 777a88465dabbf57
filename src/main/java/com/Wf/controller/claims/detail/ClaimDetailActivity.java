/*
 * Shows the detail screen for one insurance claim. onCreate reads submit_sno from the launching
 * intent, builds the views, and sends a "claimDetail" request through doTask2. On success,
 * onSuccess keeps the first entry of the returned bean, draws the progress stepper, fills the
 * detail fields, and swaps the tip text for the content view. Click handlers pass that stored
 * entry and filtered bill lists to the invoice, bill, birth and supply screens. The supply screen
 * is started for a result with request code 110, and a RESULT_OK reply closes this screen with
 * RESULT_OK as well.
 */
package com.Wf.controller.claims.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.claims.detail.bill.BillActivity;
import com.Wf.controller.claims.detail.birth.BirthActivity;
import com.Wf.controller.claims.detail.invoice.InvoiceActivity;
import com.Wf.controller.claims.supply.SupplyActivity;
import com.solvotec.entity.claims.BillBean;
import com.solvotec.entity.claims.ClaimDetailBean;
import com.solvotec.entity.login.UserInfo;
import com.Wf.service.IResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ClaimDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Whole response bean from the last successful claimDetail request; only its first data entry
     * is used.
     */
    private ClaimDetailBean infos;
    /**
     * First entry of infos.data; it stays null until a claimDetail response succeeds, and every
     * click handler reads it.
     */
    private ClaimDetailBean.ClaimdetailListEntity info;
    /**
     * Claim number taken from the launching intent and sent as the only request parameter.
     */
    private String submit_sno;
    private TextView tv_pager_tips;
    private View view_sucess;
    private UserInfo userInfo;
    /**
     * Tells showDetail what the next tap on layout_detail does: true means expand, false means
     * collapse.
     */
    private boolean isShow;
    private LinearLayout mDetailLl;
    private ImageView mArrowIv;
    /**
     * Set by cheakBirthInList to the first entry with pic_type "03" whose pic_status is not "0";
     * it is forwarded unchanged to BirthActivity.
     */
    private BillBean birthBill;
    private Button btn_enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getResources().getString(R.string.track_screen_title_claims_detail));
        // Read before initEvent, because requestClaimsDetailInfo puts this value in the request.
        submit_sno = getIntent().getStringExtra("submit_sno");
        // Fetched once here; updateInfo later shows its name, id and mobile.
        userInfo = UserCenter.shareInstance().getUserInfo();
        // The layout must be set before initView, or its findViewById calls cannot find the views.
        setContentView(R.layout.activity_claims_detail);
        initView();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 110 (the supply screen opened from btn_enter) shows
        // the toast, passes RESULT_OK back to this screen's caller and finishes; any other result
        // is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 110:
                    showToast(getString(R.string.claims_a7));
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }


    public void initView() {
        setBackTitle(R.string.claim_detail);
        mDetailLl = (LinearLayout) findViewById(R.id.ll_detail);
        mArrowIv = (ImageView) findViewById(R.id.iv_arrow);
        tv_pager_tips = (TextView) findViewById(R.id.tv_pager_tips);
        view_sucess = findViewById(R.id.view_sucess);
        btn_enter = (Button) findViewById(R.id.btn_enter);
        // Content stays hidden until showPage(true) runs after a successful response.
        view_sucess.setVisibility(View.GONE);
        // All five clickable views share the single onClick dispatcher below.
        btn_enter.setOnClickListener(this);
        findViewById(R.id.layout_invoices).setOnClickListener(this);
        findViewById(R.id.layout_bill).setOnClickListener(this);
        findViewById(R.id.layout_birth).setOnClickListener(this);
        findViewById(R.id.layout_detail).setOnClickListener(this);
    }

    public void initEvent() {
        requestClaimsDetailInfo();
    }

    /**
     * 查询理赔信息
     */
    private void requestClaimsDetailInfo() {
        // The progress indicator is dismissed in onSuccess. The "claimDetail" method name must
        // match the string onSuccess checks.
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("submit_sno", submit_sno);
        doTask2("claimDetail", params);
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.btn_enter:
                intent = new Intent();
                // Request code 110 is the one onActivityResult acts on.
                intent.putExtra("ClaimDetailInfo", info);
                presentResultController(SupplyActivity.class, intent, 110);
                break;

            case R.id.layout_detail:
                // Passes the current isShow; showDetail then flips it, so taps alternate between
                // expand and collapse.
                showDetail(isShow);
                break;

            case R.id.layout_invoices:
                invoiceOnClick();
                break;

            case R.id.layout_bill:
                billOnClick();
                break;

            case R.id.layout_birth:
                birthOnClick();
                break;

            default:
                break;
        }
    }


    public void invoiceOnClick() {
        Intent intent = new Intent();
        // Uses the same pic_type "00" filter that updateInfo uses for the invoice count. The
        // returned ArrayList is cast so the Serializable overload of putExtra is chosen.
        intent.putExtra("Invoice_Bill_List", (Serializable) extractList(info.claimsListModel, "00", "0"));
        intent.putExtra("ClaimDetailInfo", info);
        presentController(InvoiceActivity.class, intent);
    }

    public void billOnClick() {
        Intent intent = new Intent();
        // Types "01" and "02" go as two separate extras, while updateInfo shows their combined
        // count as one number.
        intent.putExtra("Bom_Bill_List", (Serializable) extractList(info.claimsListModel, "01", "0"));
        intent.putExtra("Ill_Bill_List", (Serializable) extractList(info.claimsListModel, "02", "0"));
        intent.putExtra("ClaimDetailInfo", info);
        presentController(BillActivity.class, intent);
    }

    public void birthOnClick() {
        Intent intent = new Intent();
        // birthBill is only set when cheakBirthInList finds a qualifying entry; updateInfo hides
        // layout_birth when none is found.
        intent.putExtra("birthBill", birthBill);
        presentController(BirthActivity.class, intent);
    }

    /**
     * true shows the panel with the up arrow and stores false, so the next tap collapses it; false
     * does the reverse. Example: updateInfo calls showDetail(false), which collapses the panel and
     * sets isShow to true; the first tap then calls showDetail(true) and expands it.
     */
    private void showDetail(boolean flag) {
        if (flag) {
            mDetailLl.setVisibility(View.VISIBLE);
            mArrowIv.setImageResource(R.drawable.icon_up);
            isShow = false;
        } else {
            mDetailLl.setVisibility(View.GONE);
            mArrowIv.setImageResource(R.drawable.icon_down);
            isShow = true;
        }
    }

    /**
     * 理赔进度
     */
    private void dispalyProgress(ClaimDetailBean.ClaimdetailListEntity values) {
        TextView tv_tips, tv_submit, tv_check_mark, tv_apply, tv_examine, tv_approve, tv_close; //申请受理，审核中，赔款中,结案
        ImageView iv_line_1, iv_line_2, iv_line_3, iv_line_4;

        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_check_mark = (TextView) findViewById(R.id.tv_check_mark);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_apply = (TextView) findViewById(R.id.tv_apply);
        tv_examine = (TextView) findViewById(R.id.tv_examine);
        tv_approve = (TextView) findViewById(R.id.tv_approve);
        tv_close = (TextView) findViewById(R.id.tv_close);
        iv_line_1 = (ImageView) findViewById(R.id.iv_line_1);
        iv_line_2 = (ImageView) findViewById(R.id.iv_line_2);
        iv_line_3 = (ImageView) findViewById(R.id.iv_line_3);
        iv_line_4 = (ImageView) findViewById(R.id.iv_line_4);

        // insu_status must be non-null, because switching on a null String throws
        // NullPointerException. For steps "1"/"99" through "5", the step reached is highlighted,
        // earlier steps turn gray, and the connector lines up to it light up. Example: "3" lights
        // iv_line_1 and iv_line_2, grays submit and apply, and highlights examine. Any unlisted
        // status leaves the layout defaults untouched.
        switch (values.insu_status) {
            case "1":
            case "99": //新理赔申请
                tv_tips.setText(getString(R.string.claims_b1));
                tv_submit.setTextColor(getResources().getColor(R.color.blue_05));
                setTextImage(tv_submit, R.drawable.icon_claims_submit_hl);
                break;

            case "2":  //申请受理
                tv_tips.setText(getString(R.string.claims_b2));
                setTextImage(tv_submit, R.drawable.icon_claims_submit_bl);
                iv_line_1.setImageResource(R.drawable.icon_claims_line_hl);
                tv_submit.setTextColor(getResources().getColor(R.color.gray_06));
                tv_apply.setTextColor(getResources().getColor(R.color.blue_05));
                setTextImage(tv_apply, R.drawable.icon_claime_apply_hl);
                break;

            case "3":  //审核中
                tv_tips.setText(getString(R.string.claims_b3));
                iv_line_1.setImageResource(R.drawable.icon_claims_line_hl);
                iv_line_2.setImageResource(R.drawable.icon_claims_line_hl);
                tv_submit.setTextColor(getResources().getColor(R.color.gray_06));
                setTextImage(tv_submit, R.drawable.icon_claims_submit_bl);
                tv_apply.setTextColor(getResources().getColor(R.color.gray_06));
                setTextImage(tv_apply, R.drawable.icon_claime_apply_bl);
                tv_examine.setTextColor(getResources().getColor(R.color.blue_05));
                setTextImage(tv_examine, R.drawable.icon_claims_check_hl);
                break;

            case "4": //赔款中
                tv_tips.setText(getString(R.string.claims_b4));
                iv_line_1.setImageResource(R.drawable.icon_claims_line_hl);
                iv_line_2.setImageResource(R.drawable.icon_claims_line_hl);
                iv_line_3.setImageResource(R.drawable.icon_claims_line_hl);
                tv_submit.setTextColor(getResources().getColor(R.color.gray_06));
                setTextImage(tv_submit, R.drawable.icon_claims_submit_bl);
                tv_apply.setTextColor(getResources().getColor(R.color.gray_06));
                setTextImage(tv_apply, R.drawable.icon_claime_apply_bl);
                tv_examine.setTextColor(getResources().getColor(R.color.gray_06));
                setTextImage(tv_examine, R.drawable.icon_claims_check_bl);
                tv_approve.setTextColor(getResources().getColor(R.color.blue_05));
                setTextImage(tv_approve, R.drawable.icon_claims_check_compensate_hl);
                break;

            case "5": //结案
                tv_tips.setText(getString(R.string.claims_b5));
                iv_line_1.setImageResource(R.drawable.icon_claims_line_hl);
                iv_line_2.setImageResource(R.drawable.icon_claims_line_hl);
                iv_line_3.setImageResource(R.drawable.icon_claims_line_hl);
                iv_line_4.setImageResource(R.drawable.icon_claims_line_hl);
                tv_submit.setTextColor(getResources().getColor(R.color.gray_06));
                setTextImage(tv_submit, R.drawable.icon_claims_submit_bl);
                tv_apply.setTextColor(getResources().getColor(R.color.gray_06));
                setTextImage(tv_apply, R.drawable.icon_claime_apply_bl);
                tv_examine.setTextColor(getResources().getColor(R.color.gray_06));
                setTextImage(tv_examine, R.drawable.icon_claims_check_bl);
                tv_approve.setTextColor(getResources().getColor(R.color.gray_06));
                setTextImage(tv_approve, R.drawable.icon_claims_check_compensate_bl);
                tv_close.setTextColor(getResources().getColor(R.color.blue_06));
                setTextImage(tv_close, R.drawable.icon_claims_conclude_case_hl);
                break;

            case "06":
            case "6": //资料补充
                // Only this status shows btn_enter, which opens the supply screen; the server's
                // checkremark replaces the fixed tip text.
                btn_enter.setVisibility(View.VISIBLE);
                tv_tips.setText(values.checkremark);
                tv_submit.setText(getString(R.string.claims_b6));
                tv_submit.setTextColor(getResources().getColor(R.color.red_01));
                setTextImage(tv_submit, R.drawable.icon_claims_recamera);
                break;

            case "10": //拒赔
                tv_tips.setText(getString(R.string.claim_current_state_07));
                tv_check_mark.setVisibility(View.VISIBLE);
                // A null or empty checkremark falls back to claim_tip_00, and claims_b7 is then
                // prefixed to the result.
                String text = StringUtils.defaultIfEmpty(values.checkremark, getString(R.string.claim_tip_00));
                tv_check_mark.setText(getString(R.string.claims_b7) + text);
                break;

            default:
                break;
        }

    }


    //设置textView上下显示图片
    private void setTextImage(TextView view, int id) {
        Drawable img_up = getResources().getDrawable(id);
        img_up.setBounds(0, 0, img_up.getMinimumWidth(), img_up.getMinimumHeight());//必须设置图片大小，否则不显示
        // Places the icon in the top slot and clears the left, right and bottom drawables.
        view.setCompoundDrawables(null, img_up, null, null);
    }

    /**
     * 更新理赔信息
     */
    private void updateInfo(ClaimDetailBean.ClaimdetailListEntity value) {
        // type starts as the raw apply_type, so a code other than I, C or F is shown as-is.
        String type = value.apply_type, type_content;
        TextView tv_claim_num, tv_claim_object, tv_relation, tv_claim_content, tv_claim_name, tv_id, tv_phone, tv_invoices_numbers, tv_document_numbers;
        tv_claim_num = (TextView) findViewById(R.id.tv_claim_num);
        tv_claim_num.setText("No." + value.submit_sno);

        tv_claim_object = (TextView) findViewById(R.id.tv_claim_object);
        tv_claim_object.setText(value.name);

        switch (value.apply_type) {
            case "I":
                type = getString(R.string.self);
                break;

            case "C":
                type = getString(R.string.children);
                break;

            case "F":
                type = getString(R.string.spouse);
                break;

            default:
                break;
        }

        tv_relation = (TextView) findViewById(R.id.tv_relation);
        tv_relation.setText(type);

        // claims_b9 is chosen only when the relation text equals the literal "自己"; every other
        // value, including an unmapped raw code, gets claims_b8.
        switch (type) {
            case "自己":
                type_content = getString(R.string.claims_b9);
                break;

            default:
                type_content = getString(R.string.claims_b8);
                break;
        }
        tv_claim_content = (TextView) findViewById(R.id.tv_claim_content);
        tv_claim_content.setText(type_content);

        tv_claim_name = (TextView) findViewById(R.id.tv_claim_name);
        tv_claim_name.setText(userInfo.getName());

        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_id.setText(userInfo.getId());

        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_phone.setText(userInfo.getMobile());

        // Reads info rather than value; onSuccess passes info, so both refer to the same entry.
        // The count is shown against a fixed "/5".
        int num_inovoice = extractList(info.claimsListModel, "00", "0").size();
        tv_invoices_numbers = (TextView) findViewById(R.id.tv_invoices_numbers);
        tv_invoices_numbers.setText(num_inovoice + "/5");

        int num_bill = extractList(info.claimsListModel, "01", "0").size();
        int num_ill = extractList(info.claimsListModel, "02", "0").size();
        tv_document_numbers = (TextView) findViewById(R.id.tv_document_numbers);
        // The sum is turned into text by adding an empty string. Example: 2 entries of type "01"
        // and 1 of type "02" show "3".
        tv_document_numbers.setText((num_bill + num_ill) + "");

        // Besides giving the result, cheakBirthInList also sets birthBill, which birthOnClick
        // reads.
        if (!cheakBirthInList(value)) {
            findViewById(R.id.layout_birth).setVisibility(View.GONE);
        }


        // Makes the detail panel start collapsed after each load and arms the next tap to expand
        // it.
        isShow = false;
        showDetail(isShow);

    }

    private List<BillBean> extractList(List<BillBean> value, String type) {
        List<BillBean> result = new ArrayList<>();

        for (int i = 0; i < value.size(); i++) {
            if (value.get(i).pic_type.contentEquals(type)) {
                result.add(value.get(i));
            }
        }
        return result;
    }

    /**
     * Returns false for a null list. Otherwise the first entry of type "03" whose status is not
     * "0" wins, and later entries are ignored. Entries need a non-null pic_type, and "03" entries
     * also need a non-null pic_status.
     */
    private boolean cheakBirthInList(ClaimDetailBean.ClaimdetailListEntity value) {
        boolean flag = false;
        if (value.claimsListModel == null) {
            return flag;
        } else {
            for (BillBean v : value.claimsListModel) {
                if (v.pic_type.contentEquals("03")) {
                    if (!v.pic_status.contentEquals("0")) {
                        birthBill = v;
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Keeps entries of the given pic_type whose pic_status differs from status, in list order.
     * A null value gives an empty list, and every entry needs non-null pic_type and pic_status.
     */
    private List<BillBean> extractList(List<BillBean> value, String type, String status) {
        List<BillBean> result = new ArrayList<>();
        if (value == null) {
            return result;
        }

        for (int i = 0; i < value.size(); i++) {
            // Example: entries (00,"1"), (00,"0") and (01,"1"), with type "00" and status "0",
            // give a list holding only the first entry.
            if (value.get(i).pic_type.contentEquals(type) && !value.get(i).pic_status.contentEquals(status)) {
                result.add(value.get(i));
            }
        }

        return result;
    }

    @Override
    public void onSuccess(String method, IResponse result) {
        super.onSuccess(method, result);
        // Dismisses the indicator for every method name, before the method name is checked.
        dismissProgress();
        if (method.contentEquals("claimDetail")) {
            // A code other than "1" shows the tip text. A "1" whose resultData is not a
            // ClaimDetailBean leaves the page as it was, with content still hidden.
            if (result.resultCode.contentEquals("1")) {
                if (result.resultData instanceof ClaimDetailBean) {
                    infos = (ClaimDetailBean) result.resultData;
                    // data must hold at least one entry. info is assigned before the calls below,
                    // because updateInfo reads the field and not only its argument.
                    info = infos.data.get(0);

                    dispalyProgress(info);
                    updateInfo(info);
                    showPage(true);
                }
            } else {
                showPage(false);
            }
        }

    }

    @Override
    public void onError(String method, IResponse result) {
        super.onError(method, result);
        // Any failed request hides the content and shows the tip text.
        showPage(false);
    }

    /**
     * Keeps exactly one of the content view and the tip text visible.
     */
    private void showPage(boolean show) {
        if (show) {
            view_sucess.setVisibility(View.VISIBLE);
            tv_pager_tips.setVisibility(View.GONE);
        } else {
            view_sucess.setVisibility(View.GONE);
            tv_pager_tips.setVisibility(View.VISIBLE);
        }
        // postInvalidate only queues a redraw, and it can be called from any thread.
        view_sucess.postInvalidate();
        tv_pager_tips.postInvalidate();
    }
}
