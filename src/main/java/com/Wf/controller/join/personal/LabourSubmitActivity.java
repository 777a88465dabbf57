/*
 * Collects a mailing address and mobile number for sending physical materials by express, then
 * submits an express order. Creation reads the stored person from EntrantDataManager and requests
 * saved addresses ("getEmpAddrs"). That response chains into "showMaterial", whose result fills
 * the material name and may reveal textView17. The area comes from either a GB area popup or a
 * saved address, and both write the shared m_Province, m_City, m_Discinct and mCityNo fields that
 * submitOrderExpress sends as "orderExpress". A successful order stores its number and shows a
 * dialog that closes this screen and opens LabourInfoActivity.
 */
package com.Wf.controller.join.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.AreaGbPicker.AreaGbManager;
import com.Wf.common.AreaGbPicker.AreaGbPopupWindow;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.popup.SelectPickerInputPopup;
import com.Wf.service.IResponse;
import com.solvotec.entity.join.EmpAddress;
import com.solvotec.entity.join.ExpressOrder;
import com.solvotec.entity.join.JoinLoginVerify;
import com.solvotec.entity.join.MaterialList;
import com.solvotec.entity.join_leave.EmpInfoItem;
import com.solvotec.entity.join_leave.EntrantInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LabourSubmitActivity extends BaseActivity implements View.OnClickListener {

    private static final String LOG_TAG = LabourSubmitActivity.class.getSimpleName();
    private TextView lb_area, tv_address,tv_send_name;
    private EditText edt_mp, edt_remark;

    private String m_empid;
    private JoinLoginVerify m_Person;
private CommenAdapter<EmpInfoItem> mAdapter;
    private List<EmpInfoItem> mList;
            private EntrantInfo.ReturnDataListEntity mEntrantInfo;
    private EntrantInfo.ReturnDataListEntity.EntrantInfoAppEntity mEntrantInfoApp;
    private ListView mLv;
    private AreaGbManager mAgM;
    private TextView textView17;
    /**
     * 收件地址
     */
    private String m_Province; // 省
    private String m_City; // 市
    private String m_Discinct; // 区
    private String m_arenacode;
    private EmpAddress m_empAddress;
    /**
     * Code of the chosen area. It is null until an area is picked and may be empty when the pick
     * carried no code, and submitOrderExpress rejects both cases.
     */
    private String mCityNo;
    private TextView lb_materialname;
    private MaterialList m_materialLst;
    private boolean isConfirm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_audit_of_physical_material));
        setContentView(R.layout.activity_join_labour_submit);
        // initData runs first so m_empid and m_Person are set before GetMateral reads them once
        // the address response arrives.
        initData();
        initView();
    }

    private void initData() {
        EntrantDataManager dataManager=EntrantDataManager.getInstance();
        m_empid=dataManager.GetEmpid();
        m_Person=dataManager.GetPerson();
        // The success branch for this request in onSuccess calls GetMateral, so the material list
        // is only requested after the addresses are stored.
        this.getEmpAddrs();
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.join_tangible_materials);

        TextView btn_right = findViewById(R.id.icon_right);
        btn_right.setText("");

        lb_area = findViewById(R.id.lb_area);
        lb_area.setOnClickListener(this);
        tv_address = findViewById(R.id.tv_address);
        tv_address.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.ll_location).setOnClickListener(this);
        tv_send_name=findViewById(R.id.tv_send_name);
        EntrantDataManager dataManager=EntrantDataManager.getInstance();
        // Name and mobile are prefilled from the entrant info; the name label's text is what
        // submitOrderExpress sends as "name".
        tv_send_name.setText(dataManager.GetPersonEntInfo().getName());
        edt_mp=findViewById(R.id.edt_mp);
        edt_mp.setText(dataManager.GetPersonEntInfo().getMp());
        edt_remark=findViewById(R.id.edt_remark);

        lb_materialname=findViewById(R.id.lb_materialname);
        textView17=findViewById(R.id.textView17);
        // Kept hidden until a "showMaterial" response has isDispatch equal to "1".
        textView17.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.lb_area:
                openCityPicker((LinearLayout)findViewById(R.id.ll_location));
                break;
            case R.id.ll_location:
                openCityPicker((LinearLayout)findViewById(R.id.ll_location));
                break;
            case R.id.tv_address:
                openSelectInput();
                break;
            case R.id.btn_submit:
                submitOrderExpress();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the GB area popup. On confirm it rejects a district that is only the generic "县", "市"
     * or "市辖区" entry, showing a toast and keeping the previous selection. Otherwise it displays
     * province+city+district and stores all three plus the GB code in mCityNo.
     */
    private void openCityPicker(LinearLayout v){
        new AreaGbPopupWindow(LabourSubmitActivity.this, "1") {

            @Override
            public void clickConfirm(String strProvince, String strCity,
                                     String strDistrict, String strCityCode, String strCodeAC,
                                     String strAreaGbCode, String strError) {
                if("县".equals(strDistrict)||"市".equals(strDistrict)||"市辖区".equals(strDistrict)){
                    Toast.makeText(LabourSubmitActivity.this,"请选择正确的县市",Toast.LENGTH_SHORT).show();
                    return;
                }
                LabourSubmitActivity.this.log( "所选择的省市区:  " + strProvince + " - " + strCity + " - " + strDistrict);
                LabourSubmitActivity.this.log("所选择的国标代码是: " + strCityCode);
                lb_area.setText(strProvince+strCity+strDistrict);
                m_Province=strProvince;
                m_City=strCity;
                m_Discinct=strDistrict;
                mCityNo = strCityCode;
            }

        }.show();
    }
    private void openSelectInput() {
        final List<String> addressList=new ArrayList<>();
         // With no saved addresses the picker still gets one empty entry, so it has a row to
         // display.
         if(m_empAddress==null||m_empAddress.getReturnDataList()==null||m_empAddress.getReturnDataList().size()==0){

             Log.d("openSelectInput","m_empAddress is empty");
             addressList.add("");
         }else{
             for(int i=0;i<m_empAddress.getReturnDataList().size();i++){
                 addressList.add(m_empAddress.getReturnDataList().get(i).getAddressDetail());
             }
         }

        SelectPickerInputPopup p = new SelectPickerInputPopup(this, addressList) {
            @Override
            public void clickConfirm(CityPickerView pop) {
                String value = pop.getCurrentText();
                int pos=pop.getSelected();
                String inputDetail=getInput();
                Log.d("openSelectInput","inputDetail="+inputDetail);
                // A blank typed input means "use the highlighted saved address"; pos indexes
                // getReturnDataList directly because addressList was built in the same order.
                if(inputDetail.trim().isEmpty()) {
                    if(m_empAddress==null||m_empAddress.getReturnDataList()==null||m_empAddress.getReturnDataList().size()==0){
                        // With no saved addresses and nothing typed this returns before
                        // dismissPopupWindow, so the popup stays open.
                        return;
                    }
                    EmpAddress.EmpAddressItem addr=m_empAddress.getReturnDataList().get(pos);
                    String key = addr.getCity();
                    Log.d("openSelectInput", "click value=" + value + " key=" + key);

                    m_Province=addr.getProvince();
                    // The saved address fills every area field: city from getCityTo, while getCity
                    // supplies the code stored in mCityNo.
                    m_City=addr.getCityTo();
                    m_Discinct=addr.getCounty();
                    mCityNo = key;
                    lb_area.setText(addr.getCityName());
                    tv_address.setText(addr.getAddress());
                }else{
                    // Typed text replaces only the address line; the province, city, district and
                    // code keep whatever was picked before.
                    tv_address.setText(inputDetail);
                }
                dismissPopupWindow();
            }

        };
        p.show();
    }
    /**
     * The checks run in order (area picked, area code present, mobile, address), and every failure
     * shows the same tip and sends nothing.
     */
    private void submitOrderExpress() {
        if (mCityNo==null){   //表示 not select
            showToast(getResources().getString(R.string.join_labour_tips));
            return;
        }
        if (mCityNo.isEmpty()){  //表示 can not get code
            showToast(getResources().getString(R.string.join_labour_tips));
            return;
        }
        if (edt_mp.getText().toString().trim().isEmpty()){
            showToast(getResources().getString(R.string.join_labour_tips));
            return;
        }
        if (tv_address.getText().toString().trim().isEmpty()){  //blank address
            showToast(getResources().getString(R.string.join_labour_tips));
            return;
        }
        EntrantDataManager entrantMgr = EntrantDataManager.getInstance();
        JoinLoginVerify entrantBind = entrantMgr.GetPerson();

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", tv_send_name.getText().toString());
        params.put("emp_no", entrantBind.getEmp_no());
        params.put("sfsc_code", entrantBind.getSfsc_code());
        params.put("notice_no", entrantBind.getNotice_no());
        params.put("entrant_no", entrantBind.getEntrant_no());
        params.put("company_no", entrantBind.getCompany_no());
        // The landline field is always sent empty; only the mobile from edt_mp carries a number.
        params.put("phone", "");
        params.put("mp", edt_mp.getText().toString());
        params.put("province", m_Province);
        params.put("city",  m_City);
        params.put("county", m_Discinct);
        params.put("address", tv_address.getText().toString());
        params.put("remark", edt_remark.getText().toString());
        params.put("cityNo", mCityNo);
        // This progress is dismissed either in the "orderExpress" branch of onSuccess or in
        // onError.
        this.showProgress();
        doTask2("orderExpress", params);
    }

    private void getEmpAddrs() {
        EntrantDataManager dataManager=EntrantDataManager.getInstance();
        JoinLoginVerify entrantBind = dataManager.GetPerson();

        HashMap<String, Object> params = new HashMap<>();
        params.put("emp_no", entrantBind.getEmp_no());

        this.showProgress();
        this.doTask2("getEmpAddrs", params);
    }
    /**
     * Requests the material list with the identifiers loaded in initData. It shows no progress of
     * its own, because the address response dismisses its spinner before calling this.
     */
    public void GetMateral() {

        HashMap<String, Object> params = new HashMap<>();

        params.put("emp_id",m_empid);
        params.put("notice_no", m_Person.getNotice_no());
        params.put("emp_no", m_Person.getEmp_no());
        params.put("sfsc_code", m_Person.getSfsc_code());
        params.put("entrant_no", m_Person.getEntrant_no());
        params.put("company_no", m_Person.getCompany_no());
        this.doTask2("showMaterial", params);

    }
    @Override
    public void onSuccess(String action, IResponse iRsp) {
        if (action.contentEquals("orderExpress")) {
            dismissProgress();
            // Any result code other than "1" ends here silently, with the progress already
            // dismissed.
            if (iRsp.resultCode.contentEquals("1")) {
                final ExpressOrder data = (ExpressOrder) iRsp.resultData;
                // The order number is saved to EntrantDataManager before the dialog, so it is kept
                // even if the user never presses OK.
                EntrantDataManager.getInstance().SetOrderNo(data.getOrderNo());
                BaseConfirmDialog baseConfirmDialog = new BaseConfirmDialog(LabourSubmitActivity.this, new ConfirmDialogBtnClickListener() {
                    @Override
                    public void onOKBtnClick() {
                        // This screen finishes and then LabourInfoActivity is launched, so back
                        // navigation does not return to this form.
                        finish();
                        Intent intent = new Intent();
                       presentController(LabourInfoActivity.class,intent);
                    }

                    @Override
                    public void onCancelBtnClick() {
                        // 什么也不做
                    }
                }) {
                    @Override
                    protected void init() {
                        // The dialog is reduced to a single OK button; the cancel button and its
                        // divider are hidden.
                        tvConfirmOk.setText(LabourSubmitActivity.this.getString(R.string.button_ok));
                        // 取消按钮不显示
                        tvConfirmCancel.setVisibility(View.GONE);
                        view_divider_vertical.setVisibility(View.GONE);
                    }


                };
                baseConfirmDialog.show(getString(R.string.base_prompt), data.getOrderNo());
                return;

            }
        }
        else if(action.contentEquals("getEmpAddrs")){
            dismissProgress();
            m_empAddress = (EmpAddress)iRsp.resultData;
           GetMateral();
             return;
        }
        else if (action.contentEquals("showMaterial")) {
            dismissProgress();
            m_materialLst = (MaterialList) iRsp.resultData;

            log("onSuccess "+m_materialLst.toString());
            String materialCodeName = "";
            // Takes the first item that is a real object ("1") with material code "0004". If none
            // matches, the label shows just ";".
            for (MaterialList.MaterialItem item : m_materialLst.returnDataList) {

                if (item.getIsRealObject().contentEquals("1") && item.getMaterialCode().contentEquals("0004"))  //1-实物
                {
                    materialCodeName = item.getMaterialCodeName();
                    break;
                }
            }
            lb_materialname.setText(materialCodeName + ";");
            if(m_materialLst.isDispatch.contentEquals("1"))
                textView17.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String action, IResponse iRsp) {
        dismissProgress();
        if(iRsp!=null && !TextUtils.isEmpty(iRsp.resultMessage)) {
            // Strips a leading "-" followed by three digits, so "-101Request failed" becomes
            // "Request failed". Digits elsewhere in the message are kept.
            String msg = iRsp.resultMessage.replaceAll("^-\\d{3}", "");
            log(msg);
            showToast(msg);
        }
    }
}
