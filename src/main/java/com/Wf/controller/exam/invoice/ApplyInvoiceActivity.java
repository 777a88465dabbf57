/*
 * Loads the invoice application for one ticket, lets the user edit it and sends it back to the
 * service. loadData asks for the current application; onSuccess and onError, keyed by the command
 * name, either bind the returned InvoiceInfo or build a default one, then request the top level of
 * regions. All edits go into the shared mInfo and are pushed to the data-bound layout with
 * ui.setInfo. The province, city and county spinners fill one level at a time, each pick
 * requesting the next level. The submit button validates mInfo, asks for confirmation and posts
 * every field for saving.
 */
package com.Wf.controller.exam.invoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;
import com.Wf.util.StatusBarUtil;
import com.solvotec.InvoiceInfo;
import com.solvotec.entity.event.InvoiceEditEvent;
import com.solvotec.entity.exam.AreaItem;
import com.solvotec.entity.exam.RiseCompany;
import com.solvotec.entity.login.UserInfo;
import com.wf.ActivityApplyInvoiceBinding;
import com.wf.ItemInVoiceExamBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票申请
 */
public class ApplyInvoiceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Picks the success message after saving: true shows the "added" text, false the "modified"
     * text.
     */
    private boolean newOrModify = true;
    public static final int RISE_TITLE = 10001;
    public static final String TICKET_CODE = "ticketCode";
    public static final String EDIT_STATE = "editState";
    public static final String MODIFY_TYPE = "modifyType"; //修改状态值
    /**
     * Region code built up by the spinners: two digits after a province pick, four after a city,
     * six after a county.
     */
    String mCode;

    ActivityApplyInvoiceBinding ui;
    /**
     * Stored personal titles, split from one "|"-separated string in bindData; stays null when
     * none are stored.
     */
    private String[] mPersonList;
    private String mTicketCode;
    /**
     * 发票抬头
     */
    private InvoiceInfo mInfo = new InvoiceInfo();
    /**
     * Saved six-digit region code of the loaded application, used only to preselect each spinner
     * level as it loads.
     */
    private String mReceiverCityNo;

    /**
     * Single "- -" entry shown before a level is loaded; region lists put the same entry at index
     * 0, so list index i is spinner position i + 1.
     */
    private String[] mPlaceholderArray = new String[]{"- -"};

    /**
     * 省
     */
    private List<AreaItem.ReturnDataListBean> mProvinces;

    /**
     * 市
     */
    private List<AreaItem.ReturnDataListBean> mCitys;
    /**
     * 区
     */
    private List<AreaItem.ReturnDataListBean> mCountys;
    /**
     * 0:省，1：市，2：区
     */
    private int mSpinnerType = 0;

    /**
     * Sent inside the InvoiceEditEvent posted when this screen closes after saving.
     */
    private int modifyType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        ui = DataBindingUtil.setContentView(ApplyInvoiceActivity.this, R.layout.activity_apply_invoice);
        View btnRight = findViewById(R.id.btn_right);
        btnRight.setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_invoice_submit).setOnClickListener(this);
        setBackTitle(getString(R.string.pe_invoice_application));
        // With extras present, a missing EDIT_STATE key makes getBoolean return false, so
        // newOrModify is then false, not its default true.
        if (getIntent().getExtras() != null) {
            mTicketCode = getIntent().getExtras().getString(TICKET_CODE);
             newOrModify = getIntent().getExtras().getBoolean(EDIT_STATE);
             modifyType = getIntent().getExtras().getInt(MODIFY_TYPE); //修改状态值
        }
        ui.spinnerProvince.setOnItemSelectedListener(this);
        ui.spinnerCity.setOnItemSelectedListener(this);
        ui.spinnerCounty.setOnItemSelectedListener(this);
        // Each spinner starts with only the placeholder, so onItemSelected sees position 0 and
        // returns before any region list is needed.
        ui.spinnerProvince.setAdapter(buildSpinnerAdapter(mPlaceholderArray));
        ui.spinnerCity.setAdapter(buildSpinnerAdapter(mPlaceholderArray));
        ui.spinnerCounty.setAdapter(buildSpinnerAdapter((mPlaceholderArray)));
        // The response arrives in onSuccess or onError under the command name
        // "queryApplicationforInvoice".
        loadData();
    }
    //选择发票类型
    public void invoiceTypeChange(View view){
        // Only the electronic option changes the type; a click from any other view just rebinds
        // mInfo unchanged.
        if(view.getId() ==R.id.tv_invoice_electronic){
            //电子发票类型
            mInfo.setInvoiceApplyType("2");
        }
        ui.setInfo(mInfo);
    }
    //选择发票接收人
    public void invoiceReceiveChange(View view){
        int id = view.getId();
        // A title chosen for one receiver type is cleared on every switch, so checkData asks for a
        // new one.
        mInfo.setInvoiceTitle("");
        if(id ==R.id.tv_person){
            mInfo.setInvoiceReceiveType("1");
        }else if(id ==R.id.tv_enterprise){
            mInfo.setInvoiceReceiveType("2");
        }
        ui.setInfo(mInfo);
    }
    /*选择发票抬头*/
    public void choiceRiseCompany(View view) {
        // Receiver type "1" picks from a dialog of stored personal titles with the individual
        // label appended last; other types open RiseListActivity and the pick returns through
        // onActivityResult under RISE_TITLE.
        if("1".equals(mInfo.getInvoiceReceiveType())){
            String [] items;
            if (mPersonList==null){
                items = new String[]{getString(R.string.pe_individual)};

            }else {
                // Copied into a new ArrayList because the list from Arrays.asList cannot grow.
                List<String> list = new ArrayList<>(Arrays.asList(mPersonList));
                list.add(getString(R.string.pe_individual));
                items = new String[list.size()];
                list.toArray(items);
            }
            showPersonDialog(items, 1);
        }else {
            Intent intent = new Intent();
            intent.putExtra(TICKET_CODE, mTicketCode);
            presentResultController(RiseListActivity.class, intent, RISE_TITLE);
        }
    }
    /**
     * Shows the stored personal titles and saves the pick as the receiver name (type 2 in
     * showPersonDialog).
     */
    public void choicePersonOrTitle(View view){
        showPersonDialog(mPersonList,2);
    }
    /**
     * Type 1 writes the tapped item into the invoice title, any other type into the receiver name;
     * both then rebind the layout.
     */
    private void showPersonDialog(final String[] items,final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(type ==1){
                    //个人
                    mInfo.setInvoiceTitle(items[which]);
                }else {
                    //个人或企业
                    mInfo.setInvoiceReceiveName(items[which]);
                }
                ui.setInfo(mInfo);
            }
        });
        builder.show();
    }

    private void loadData() {
        showProgress();
        Map<String, Object> params = new HashMap<>(2);
        params.put("ticketCode", mTicketCode);
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // Without a logged-in user an empty socialid is sent.
        params.put("socialid", userInfo != null ? userInfo.getId() : "");
        doTask2("queryApplicationforInvoice", params);

    }

    /**
     * The result is routed to a spinner by mSpinnerType, so the caller must set that field before
     * calling here.
     */
    private void getAreaDataByCode( String code) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("code", code);
        doTask2("getAreaCodeAndNameList2", params);
    }

    private ArrayAdapter<String> buildSpinnerAdapter(String[] array) {
        ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(this, R.layout.item_area_layout, array);
        spAdapter.setDropDownViewResource(R.layout.item_area_layout);
        return spAdapter;
    }

    @Override
    public void onSuccess(String cmdUrl, IResponse response) {
        super.onSuccess(cmdUrl, response);
        dismissProgress();
        // Each branch handles the reply to one command sent through doTask2.
        if (cmdUrl.equals("queryApplicationforInvoice")) {
            // A null result leaves mInfo null and skips binding.
            mInfo = (InvoiceInfo) response.resultData;
            if (mInfo != null) {
                bindData();
            }
        } else if (cmdUrl.equals("saveApplicationforInvoice")) {
            showTipsDialog(new ConfirmDialogBtnClickListener() {
                @Override
                public void onOKBtnClick() {
                    // On OK the event is posted before the screen closes; cancel leaves the user
                    // on the screen.
                    EventBus.getDefault().post(new InvoiceEditEvent(modifyType));
                    finish();
                }

                @Override
                public void onCancelBtnClick() {

                }
            }, getString(R.string.pe_note), newOrModify ? getString(R.string.toast_hint_added_success) : getString(R.string.toast_hint_modify_success));

        }else if(cmdUrl.equals("getAreaCodeAndNameList2")){
            //查询地址 ，0:省，1：市，2：区
            AreaItem item = (AreaItem) response.resultData;
            // Names for the spinner, starting with the placeholder so position 0 means nothing
            // picked.
            ArrayList<String> data = new ArrayList<>();
            data.add("- -");
            // Stays 0, the placeholder, when no entry matches the saved code.
            int position = 0;
            for (int i=0; i<item.getReturnDataList().size(); i++) {
                AreaItem.ReturnDataListBean bean = item.getReturnDataList().get(i);
                String storedCode = "";
                // A stored code too short for its slice throws here and leaves storedCode empty. The
                // finally block still adds every name, so the spinner entries stay aligned with
                // getReturnDataList.
                try {
                    // The slice depends on which level lists are still null: for a saved "123456",
                    // the province load matches "12", the city load "34", the county load "56".
                    // Once all three lists are set, storedCode stays empty.
                    if (!TextUtils.isEmpty(mReceiverCityNo)) {
                        if (mProvinces == null) {
                            storedCode = mReceiverCityNo.substring(0,2);
                        } else if (mCitys == null) {
                            storedCode = mReceiverCityNo.substring(2,4);
                        } else if (mCountys == null) {
                            storedCode = mReceiverCityNo.substring(4);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (bean.getCode().equals(storedCode)) {
                        position = i + 1;
                    }
                    data.add(bean.getCatgTransName());
                }
            }
            String[] array = new String[data.size()];
            data.toArray(array);
            // mSpinnerType says which level this reply belongs to: 0 before any pick, 1 after a
            // province pick, 2 after a city pick.
            switch (mSpinnerType){
                case 0:
                    mProvinces = item.getReturnDataList();
                    ui.spinnerProvince.setAdapter(buildSpinnerAdapter(array));
                    // Setting a nonzero position fires onItemSelected, which requests the next
                    // level, so a saved code fills all three spinners in turn.
                    ui.spinnerProvince.setSelection(position);
                    break;
                case 1:
                    mCitys = item.getReturnDataList();
                    ui.spinnerCity.setAdapter(buildSpinnerAdapter(array));
                    ui.spinnerCity.setSelection(position);
                    break;
                case 2:
                    mCountys = item.getReturnDataList();
                    ui.spinnerCounty.setAdapter(buildSpinnerAdapter(array));
                    ui.spinnerCounty.setSelection(position);
                    break;
            }
        }
    }


    /**
     * 绑定数据
     */
    private void bindData() {
        // Binding happens before the defaults below are set; the later ui.setInfo calls from user
        // actions show them.
        ui.setInfo(mInfo);
        // Forces the electronic type on every load, so the empty check on the apply type below
        // never fires.
        mInfo.setInvoiceApplyType("2");//默认电子发票
        mReceiverCityNo = mInfo.getInvoiceReceiveCityNo();
        // Loads the provinces; preselection uses mReceiverCityNo, which must be set first.
        getAreaDataByCode("000000");

        if(TextUtils.isEmpty(mInfo.getInvoiceApplyType())){
            mInfo.setInvoiceApplyType("2");
        }

        if(TextUtils.isEmpty(mInfo.getInvoiceReceiveType())){
            mInfo.setInvoiceReceiveType("1");
        }
        if(!TextUtils.isEmpty(mInfo.getInvoicePersonTitle())){
            // split takes a regex, so the pipe is escaped to split on a literal "|".
            mPersonList = mInfo.getInvoicePersonTitle().split("\\|");//分割
        }
        List<InvoiceInfo.OrderInfosBean> orderInfosList = mInfo.getOrderInfos();
        if (orderInfosList!=null&&orderInfosList.size()>0) {
            // Clears the rows before adding one row per order, showing its name and price.
            ui.llInvoiceExamLayout.removeAllViews();
            for (InvoiceInfo.OrderInfosBean orderInfosBean : orderInfosList) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_invoice_exam_layout, null);
                ItemInVoiceExamBinding itemUi = DataBindingUtil.bind(view);
                itemUi.tvAddPackageTitle.setText(orderInfosBean.getOrderName());
                itemUi.tvAddPackageMoney.setText("￥" + orderInfosBean.getOrderPrice());
                ui.llInvoiceExamLayout.addView(view);
            }
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_invoice_submit) {
            submitInvoiceData();
        }
    }

    private void submitInvoiceData() {
        // No dialog appears when checkData fails, since checkData has already shown a toast.
        if (checkData()) {
        showTipsTitleDialog(new ConfirmDialogBtnClickListener() {
            @Override
            public void onOKBtnClick() {
                submit();
            }

            @Override
            public void onCancelBtnClick() {

            }
        }, getString(R.string.enter_commit));
        }
    }

    /**
     * The ticket code is taken from the loaded mInfo, not from the intent extra.
     */
    private void submit() {
        showProgress(false);
        Map<String, Object> paramMap = new HashMap<>(14);
        paramMap.put("ticketCode", mInfo.getTicketCode());
        paramMap.put("invoiceApplyType", mInfo.getInvoiceApplyType());
        paramMap.put("invoiceReceiveType", mInfo.getInvoiceReceiveType());
        paramMap.put("invoiceTitle", mInfo.getInvoiceTitle());
        paramMap.put("taxRegNo", mInfo.getTaxRegNo());//税号
        paramMap.put("bankName",mInfo.getBankName());//开户行
        paramMap.put("bankAccount", mInfo.getBankAccount());//开户行账号
        paramMap.put("companyAddress", mInfo.getCompanyAddress());//企业地址
        paramMap.put("companyTel", mInfo.getCompanyTel());//企业电话
        paramMap.put("invoiceReceiveAddress", mInfo.getInvoiceReceiveAddress());
        paramMap.put("invoiceReceiveName", mInfo.getInvoiceReceiveName());//收件人
        paramMap.put("invoiceReceiveMobile", mInfo.getInvoiceReceiveMobile());
        paramMap.put("invoiceReceiveZip", mInfo.getInvoiceReceiveZip());
        paramMap.put("invoiceReceiveEmail", mInfo.getInvoiceReceiveEmail());//电子发票接受邮箱
        paramMap.put("invoiceReceiveCityNo", mInfo.getInvoiceReceiveCityNo());
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        paramMap.put("socialid", userInfo != null ? userInfo.getId() : "");
        doTask2("saveApplicationforInvoice", paramMap);
    }


    /**
     * 申请发票中间做的数据验证
     */
    private boolean checkData()  {
        // A title is needed for either receiver type; only the toast text differs, by receiver
        // type.
        if (TextUtils.isEmpty(mInfo.getInvoiceTitle())) {
            if("2".equals(mInfo.getInvoiceReceiveType())){
                showToast(getString(R.string.pe_search_invoice_title));
            }else {
                showToast(getString(R.string.pe_select_invoice_title));
            }
            return false;
        }
        // Apply type "1" needs a receiver name, a full region code, an address and an 11-character
        // mobile; type "2" needs only an email that RegexUtils accepts; any other type passes.
        if("1".equals(mInfo.getInvoiceApplyType())){//普通发票

            //收件人
            if (TextUtils.isEmpty(mInfo.getInvoiceReceiveName())) {
                showToast(getString(R.string.pe_select_recipient_name));
                return false;
            }
            if (TextUtils.isEmpty(mInfo.getInvoiceReceiveCityNo())) {
                showToast(getString(R.string.pe_select_a_region));
                return false;
            }
            if (TextUtils.isEmpty(mInfo.getInvoiceReceiveAddress())) {
                showToast(getString(R.string.pe_input_recipient_address));
                return false;
            }
            // Only the length is checked, so any 11 characters pass.
            if (TextUtils.isEmpty(mInfo.getInvoiceReceiveMobile()) || mInfo.getInvoiceReceiveMobile().length() != 11) {
                showToast(getString(R.string.pe_input_recipient_mobile));
                return false;
            }
        }else  if("2".equals(mInfo.getInvoiceApplyType())){//电子发票
            if (TextUtils.isEmpty(mInfo.getInvoiceReceiveEmail())) {
                showToast("请输入接收邮箱");
                return false;
            }else {
                if (!RegexUtils.checkEmail(mInfo.getInvoiceReceiveEmail())) {
                    showToast("请输入合法的邮箱");
                    return false;
                }

            }

        }
        return true;
    }

    @Override
    public void onError(String cmdUrl, IResponse response) {
        dismissProgress();
        // If the query fails, defaults to a personal ordinary invoice and still loads the
        // provinces; with mReceiverCityNo unset, nothing is preselected.
        if (cmdUrl.equals("queryApplicationforInvoice")) {
            super.onError(cmdUrl, response);
            dismissProgress();
            mInfo = new InvoiceInfo();
            mInfo.setInvoiceApplyType("1");//发票分类： 1：普通发票 2：电子发票 默认 普通发票
            mInfo.setInvoiceReceiveType("1");//发票类型：1个人 2：企业 默认 个人
            ui.setInfo(mInfo);
            getAreaDataByCode("000000");
        }else if (cmdUrl.equals("saveApplicationforInvoice")) {
            String resultCode = response.resultCode;
            // Result codes "2" and "3" show their own tip and close the screen on OK, posting the
            // same event as a successful save; any other code goes to the base handler.
            if ("2".equals(resultCode)) {
                showTipsDialog(new ConfirmDialogBtnClickListener() {
                    @Override
                    public void onOKBtnClick() {
                        EventBus.getDefault().post(new InvoiceEditEvent(modifyType));
                        finish();
                    }

                    @Override
                    public void onCancelBtnClick() {

                    }
                }, "", getString(R.string.invoice_already_apply_tips));
            }else if ("3".equals(resultCode)) {
                showTipsDialog(new ConfirmDialogBtnClickListener() {
                    @Override
                    public void onOKBtnClick() {
                        EventBus.getDefault().post(new InvoiceEditEvent(modifyType));
                        finish();
                    }

                    @Override
                    public void onCancelBtnClick() {

                    }
                }, "", getString(R.string.invoice_invalid_tips));
            }else {
                super.onError(cmdUrl, response);

            }
        }else if (cmdUrl.equals("getAreaCodeAndNameList2")) {
            super.onError(cmdUrl, response);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the title list counts; if the extra is missing, mInfo is left as
        // it was.
        if (requestCode == RISE_TITLE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            RiseCompany.CompanyInfosBean info = (RiseCompany.CompanyInfosBean) bundle.getSerializable("invoiceRise");
            if(info!=null){
                mInfo.setInvoiceTitle(info.getInvoiceTitle());
                mInfo.setTaxRegNo(info.getTaxRegNo());
                mInfo.setBankName(info.getBankName());
                mInfo.setBankAccount(info.getBankAccount());
                mInfo.setCompanyAddress(info.getCompanyAddress());
                mInfo.setCompanyTel(info.getCompanyTel());
                ui.setInfo(mInfo);
            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any selection, the placeholder included, clears the saved region, so only a county pick
        // or one of the four listed province codes sets it again.
        mInfo.setInvoiceReceiveCityNo("");
        if (position == 0) {
            return;
        }
        switch (parent.getId()) {
            case R.id.spinner_province:
                mSpinnerType = 1;
                // position - 1 skips the placeholder at index 0 of the adapter.
                mCode = mProvinces.get(position - 1).getCode();
                ui.spinnerCity.setAdapter(buildSpinnerAdapter(mPlaceholderArray));
                ui.spinnerCounty.setAdapter(buildSpinnerAdapter(mPlaceholderArray));
                // For these four province codes no city list is requested; the province code
                // padded with "0000" becomes the region code.
                if (!"71".equals(mCode) && !"81".equals(mCode) && !"82".equals(mCode) && !"99".equals(mCode)) {
                    getAreaDataByCode(mCode + "0000");
                } else {
                    mInfo.setInvoiceReceiveCityNo(mCode + "0000"); // 把省加入收件地址中
                }
                break;
            case R.id.spinner_city:
                mSpinnerType = 2;
                ui.spinnerCounty.setAdapter(buildSpinnerAdapter(mPlaceholderArray));
                // Keeps the province digits and adds the city code, e.g. "12" + "34" gives "1234",
                // then requests "123400" for the counties.
                mCode = mCode.substring(0, 2) + mCitys.get(position - 1).getCode();
                getAreaDataByCode(mCode + "00");
                break;
            case R.id.spinner_county:
                // Keeps the first four digits and adds the county code, giving the full six-digit
                // region code checkData requires.
                mCode = mCode.substring(0, 4) + mCountys.get(position - 1).getCode();
                mInfo.setInvoiceReceiveCityNo(mCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
