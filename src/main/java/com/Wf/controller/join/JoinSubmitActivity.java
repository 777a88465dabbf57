/*
 * Shows an entrant's personal details and submission progress, and routes to the material,
 * logistics and personal-info screens. Startup reads the employee id and person from the
 * EntrantDataManager singleton, then chains server calls through doTask2: entrant information,
 * showMaterial, enterOrderExpress, findServiceStatus and finally getStatus, with each success
 * branch in onSuccess issuing the next request. Results are kept in fields, and some are also
 * stored in EntrantDataManager. The final status decides which rows and the submit button show. A
 * status of 4 or more without the back extra forwards to JoinSubmitMaterialFinishedActivity.
 */
package com.Wf.controller.join;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.controller.join.personal.DictoryManager;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.controller.join.personal.LabourInfoActivity;
import com.Wf.controller.join.personal.LabourSubmitActivity;
import com.Wf.controller.join.personal.PersonalInfoActivity;
import com.Wf.controller.join.personal.PersonalInfoListActivity;
import com.Wf.controller.join.personal.ServicesStatusActivity;
import com.Wf.service.IDictoryClick;
import com.Wf.service.IResponse;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.join.EntrantInformation;
import com.solvotec.entity.join.EntrantInformation2;
import com.solvotec.entity.join.ExpressOrder;
import com.solvotec.entity.join.JoinLoginVerify;
import com.solvotec.entity.join.JoinStatus;
import com.solvotec.entity.join.MaterialList;
import com.solvotec.entity.join.QueryEntranceClosedResult;
import com.solvotec.entity.join.ServiceStatus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class JoinSubmitActivity extends BaseActivity implements View.OnClickListener, IDictoryClick {
    /**
     * Filled by either entrant-information response and null until one arrives; the personal-info
     * row ignores taps while it is null.
     */
    private EntrantInformation mEntrantInfo;
    private String mEmpid;
    private JoinLoginVerify mPerson;
    private JoinStatus mJoinStatus;
    private MaterialList mMaterialLst;
    /**
     * True until the first onStart. That first call only hides the status rows, because onCreate
     * has already started the data load; later onStart calls, such as on returning from a child
     * screen, rerun initData and so the whole request chain.
     */
    private boolean bFirst = true;
    private TextView edtJoinName;
    private TextView edtJoinWorkunit;
    private TextView edtJoinCerttype;
    private TextView edtJoinCertid;
    private TextView edtMp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTrackByTitle(getString(R.string.track_screen_title_entry_file_submit));
        setContentView(R.layout.activity_join_submit);
        getIntentData();
        initData();

        // Registers this screen as the dictionary callback, so picupClick receives selections.
        DictoryManager.getInstance().SetCallback(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(bFirst){
            bFirst = false;
            showStatus(1);
        }
        else{
            initData();
        }

    }


    /**
     * Reads from the EntrantDataManager singleton, not from the Intent; a null person makes
     * initData show an error toast and send nothing.
     */
    private void getIntentData() {
        EntrantDataManager dm = EntrantDataManager.getInstance();

        mEmpid = dm.GetEmpid();
        mPerson = dm.GetPerson();
    }


    /**
     * Starts the request chain. The sfsc_code picks the endpoint: the one value compared here uses
     * getEntrantInformation, and every other code uses getEntrantInformationCn, which also needs
     * entrant_no. The progress shown here stays up until getStatus succeeds or onError runs.
     */
    private void initData(){
        HashMap<String, Object> params = new HashMap<>();

        params.put("emp_id", mEmpid);
        if(mPerson != null) {
            showProgress();
            params.put("notice_no", mPerson.getNotice_no());
            params.put("emp_no", mPerson.getEmp_no());
            params.put("sfsc_code", mPerson.getSfsc_code());

            if (mPerson.getSfsc_code().contentEquals("132209850")) {
                this.doTask2("getEntrantInformation", params);
            } else {
                params.put("entrant_no", mPerson.getEntrant_no());
                this.doTask2("getEntrantInformationCn", params);
            }
        }
        else{
            showToast(getString(R.string.dig_data_error));
        }
    }

    /**
     * Binds clicks and the detail fields. The submit button starts hidden, and only a getStatus
     * reply with status 3 or more reveals it.
     */
    private void initView() {
        setBackTitle(R.string.join_materials_submit);

        findViewById(R.id.ll_materials).setOnClickListener(this);
        findViewById(R.id.ll_abs_materials).setOnClickListener(this);
        findViewById(R.id.ll_personalinfo).setOnClickListener(this);
        findViewById(R.id.ll_service_status).setOnClickListener(this);
        findViewById(R.id.btn_join_submit_material).setOnClickListener(this);
        findViewById(R.id.btn_join_submit_material).setVisibility(View.GONE);

        edtJoinName = (TextView)findViewById(R.id.edt_join_name);
        edtJoinWorkunit = (TextView)findViewById(R.id.edt_join_workunit);
        edtJoinCerttype = (TextView)findViewById(R.id.edt_join_certtype);
        edtJoinCertid = (TextView)findViewById(R.id.edt_join_certid);
        edtMp = (TextView)findViewById(R.id.edt_mp);


        EntrantDataManager dm = EntrantDataManager.getInstance();
        if(dm != null && dm.GetPerson() != null) {
            // The notice text carries a placeholder phone number that is replaced with the company's number
            if(mPerson != null && mPerson.getSfsc_code().contentEquals("132209850")){
                TextView textView7 = (TextView) findViewById(R.id.textView7);
                textView7.setText(getString(R.string.notice_text1).replace("4000000000", dm.GetPerson().getCompany_mp()));
            }
            else{
                TextView textView7 = (TextView) findViewById(R.id.textView7);
                textView7.setText(getString(R.string.notice_text1_cn).replace("4000000000", dm.GetPerson().getCompany_mp()));
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_next:
                showToast("back");
                break;
            // Needs both entrant information and join status loaded; until then a tap does
            // nothing. The status string travels as the "status" extra, and the same sfsc_code
            // check as initData chooses between the single-record and list screens.
            case R.id.ll_personalinfo:
                intent = new Intent();
                if(mEntrantInfo == null)
                    return;

                if(mJoinStatus == null)
                    return;

                intent.putExtra("status", mJoinStatus.getStatus());


                if(mPerson.getSfsc_code().contentEquals("132209850"))
                    presentController(PersonalInfoActivity.class, intent);
                else
                    presentController(PersonalInfoListActivity.class, intent);
                break;
            case R.id.ll_service_status:
                presentController(ServicesStatusActivity.class, new Intent());
                break;
            case R.id.ll_materials:    //人员预约物流
                // A real object (isRealObject "1") that already has status "2" blocks booking and
                // shows a long toast naming that material; the first such item ends the handler.
                // mMaterialLst is set by the showMaterial response.
                for(MaterialList.MaterialItem item : mMaterialLst.returnDataList)
                {
                   if(item.getIsRealObject().contentEquals("1") && item.getStatus().contentEquals("2")) {
                        Toast.makeText(this, String.format("您的%s已收到，无需预约物流",item.getMaterialCodeName()), Toast.LENGTH_LONG).show();
                       return;
                   }
                }

                intent = new Intent();
                EntrantDataManager dm = EntrantDataManager.getInstance();
                // An empty order number from enterOrderExpress means no express order exists yet,
                // so the booking form opens; any other value opens the saved order instead.
                if(dm.GetOrderNo().isEmpty() || dm.GetOrderNo().contentEquals("")) {
                    presentController(LabourSubmitActivity.class, intent);
                }
                else {
                    presentController(LabourInfoActivity.class, intent);//表示已经提交快递单，跳过快递单界面
                }
                break;
            case R.id.ll_abs_materials:
                presentController(JoinAbstractMaterialsActivity.class, new Intent());
                break;
            case R.id.btn_join_submit_material:
                submitMaterialFinish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the person's identifiers, or an empty map when there is no person. The reply is
     * handled in the submitMaterialFinish branch of onSuccess.
     */
    private void submitMaterialFinish(){
        HashMap<String, Object> params = new HashMap<>();


        if(mPerson != null) {
            params.put("notice_no", mPerson.getNotice_no());
            params.put("emp_no", mPerson.getEmp_no());
            params.put("sfsc_code", mPerson.getSfsc_code());
            params.put("entrant_no", mPerson.getEntrant_no());
            params.put("company_no", mPerson.getCompany_no());
        }

        showProgress();
        this.doTask2("submitMaterialFinish", params);
    }



    /**
     * Receives every doTask2 response by method name. Each branch up to getStatus issues the next
     * request, so a failed step goes to onError and the chain goes no further.
     */
    @Override
    public void onSuccess(String method, IResponse response) {
        if(method.contentEquals("getEntrantInformationCn")) {
            if(response.resultData instanceof EntrantInformation2){
                EntrantInformation2 entrantInformation = (EntrantInformation2)response.resultData;
                // Converts the EntrantInformation2 reply into an EntrantInformation, so the rest
                // of the screen works with one type.
                Field[] candidateFields = EntrantInformation2.class.getDeclaredFields();
                Field[] targetFields = EntrantInformation.class.getDeclaredFields();

                // Copy each field through its getter/setter pair by reflection
                mEntrantInfo = new EntrantInformation();
                // For a declared field named Name, this calls getName() on the source and
                // setName(String) on the new object; the field name is used exactly as spelled.
                // Any exception, such as no public method of that name, a null value reaching
                // toString or a non-String value, is caught, and that field is left unset while
                // the loop continues.
                for (Field candidateField : candidateFields) {
                    Log.d("%s", candidateField.getName());
                    Method getterMethod = null;
                    Method setterMethod = null;
                    Object getResult = null;

                    try {
                        Class[] params = new Class[]{};
                        String fieldName = candidateField.getName();
                        getterMethod = EntrantInformation2.class.getMethod("get" + fieldName, params);
                        getResult = getterMethod.invoke(entrantInformation);
                        Log.d("%s", getResult.toString());

                        Class<?>[] setPars = new Class[]{String.class};
                        fieldName = candidateField.getName();
                        setterMethod = EntrantInformation.class.getMethod("set" + fieldName, setPars);
                        setterMethod.invoke(mEntrantInfo, getResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Shares the converted record, fills the views, then requests the material list as
                // the next step.
                EntrantDataManager dm = EntrantDataManager.getInstance();
                dm.SetPersonEntInfo(mEntrantInfo);
                log("onSuccess " + mEntrantInfo.toString());
                updateView();
                getMateral();

            }
        }
        else if(method.contentEquals("getEntrantInformation")) {
                // The non-Cn endpoint already returns an EntrantInformation, so no copy is needed.
                mEntrantInfo = (EntrantInformation)response.resultData;
                EntrantDataManager dm = EntrantDataManager.getInstance();
                dm.SetPersonEntInfo(mEntrantInfo);
                mEntrantInfo.getReturnDataList();
                log("onSuccess " + mEntrantInfo.toString());
                updateView();
                getMateral();

        }
        else if(method.contentEquals("showMaterial")){
            if(response.resultData instanceof MaterialList){
                // Kept for showStatus and for the logistics-row check in onClick.
                mMaterialLst = (MaterialList)response.resultData;
                log("onSuccess " + mMaterialLst.toString());
                enterOrderExpress();
            }
        }
        else if(method.contentEquals("enterOrderExpress")){     //查询快递单
            ExpressOrder eo = (ExpressOrder)response.resultData;
            EntrantDataManager dm = EntrantDataManager.getInstance();

            // Stored for the logistics row: an empty value opens LabourSubmitActivity, and any
            // other value opens LabourInfoActivity.
            dm.SetOrderNo(eo.getOrderNo());

            log("orderNo = " + eo.getOrderNo());
            getServerStatus();
        }
        else if(method.contentEquals("findServiceStatus")) {
            ServiceStatus ss =  (ServiceStatus)response.resultData;
            EntrantDataManager dm = EntrantDataManager.getInstance();
            // Stored in EntrantDataManager only; this screen keeps its own service-status row
            // hidden.
            dm.SetServiceStatus(ss);
            getJoinStatus();
        }
        else if(method.contentEquals("getStatus")){
            // Last step of the chain, so the progress shown in initData ends here.
            dismissProgress();

            if(response.resultData instanceof  JoinStatus) {
                mJoinStatus = (JoinStatus)response.resultData;

                log("onSuccess " + mJoinStatus);
                // JoinSubmitMaterialFinishedActivity sets the back extra when it opens this screen
                // from step 3. Without it, a status of 4 or more would reopen that finished screen
                // at once.
                boolean bBack = getIntent().getBooleanExtra("back", false);

                // Example: status "4" with no back extra shows the submit button, saves 4 under
                // JOIN_STATUS, then opens the finished screen and closes this one. With back set,
                // the screen stays and calls showStatus(4). Status "2" skips both checks and
                // reaches showStatus, which hides the rows.
                int nStatus = Integer.parseInt(mJoinStatus.getStatus());
                SharedPreferenceUtil.setInteger("JOIN_STATUS", nStatus);

                if(nStatus >= 3){
                    findViewById(R.id.btn_join_submit_material).setVisibility(View.VISIBLE);
                }

                if(nStatus >= 4 && !bBack){
                    presentController(JoinSubmitMaterialFinishedActivity.class);
                    finish();
                    return;
                }

                showStatus(nStatus);
            }
        }
        else if(method.contentEquals("submitMaterialFinish")){
            dismissProgress();
            final QueryEntranceClosedResult r = (QueryEntranceClosedResult)response.resultData;

            // The dialog shows the server message with only an OK button. OK closes this screen
            // and opens the finished screen only when the returned status is 2 or more; otherwise
            // it leaves this screen as it is.
            BaseConfirmDialog dig = new BaseConfirmDialog(JoinSubmitActivity.this, new ConfirmDialogBtnClickListener() {
                @Override
                public void onOKBtnClick() {
                    if(Integer.parseInt(r.getStatus()) >= 2) {
                        finish();
                        presentController(JoinSubmitMaterialFinishedActivity.class);
                    }
                }

                @Override
                public void onCancelBtnClick() {

                }
            }){
                @Override
                protected void init(){
                    // Hides the cancel button and its divider, so OK is the only choice.
                    tvConfirmOk.setText(JoinSubmitActivity.this.getString(R.string.base_ok));
                    tvConfirmCancel.setVisibility(View.GONE);
                    view_divider_vertical.setVisibility(View.GONE);
                }
            };
            dig.show(getString(R.string.base_prompt), r.getMsg());
        }
    }

    /**
     * Below 3 hides the abstract-material, logistics and service-status rows. From 3 up the
     * abstract row shows and service status stays hidden. The logistics row shows when any
     * material is a real object ("1") with code "0004", or whenever status is 4 or more. Example:
     * status 3 with no such item leaves the logistics row as an earlier call left it, hidden after
     * the first onStart.
     */
    public void showStatus(int status)
    {
        if(status < 3){
            findViewById(R.id.ll_abs_materials).setVisibility(View.GONE);
            findViewById(R.id.ll_materials).setVisibility(View.GONE);
            findViewById(R.id.ll_service_status).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.ll_abs_materials).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_service_status).setVisibility(View.GONE);
            int matNum = 0;
            for(MaterialList.MaterialItem item : mMaterialLst.returnDataList)
            {
                if(item.getIsRealObject().contentEquals("1") && item.getMaterialCode().contentEquals("0004")) {
                    matNum++;
                }
            }

            if(matNum > 0)
                findViewById(R.id.ll_materials).setVisibility(View.VISIBLE);

            if(status >= 4)
                findViewById(R.id.ll_materials).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the progress for whichever request failed, and the chain is not continued. A leading
     * minus sign plus three digits is stripped, and the message is only logged: "-101Timeout" logs
     * as "Timeout".
     */
    @Override
    public void onError(String method, IResponse response) {
        dismissProgress();
        if (null != response && !TextUtils.isEmpty(response.resultMessage)) {
            String msg = response.resultMessage.replaceAll("^-\\d{3}", "");
            log(msg);
        }
    }

    private void updateView() {
        edtJoinName.setText(mEntrantInfo.getName());
        edtJoinCerttype.setText(mEntrantInfo.getIdtypename());
        edtJoinWorkunit.setText(mEntrantInfo.getCompanyname());
        edtJoinCertid.setText(mEntrantInfo.getId());
        edtMp.setText(mEntrantInfo.getMp());
    }



    @Override
    public void getDictory(String method, String value) {

    }

    /**
     * Stores a dictionary pick as gender name and sex code on the current entrant record, which
     * must already be loaded.
     */
    @Override
    public void picupClick(String dictory, String code, String name) {
        mEntrantInfo.setGendername(dictory);
        mEntrantInfo.setSex(code);
    }

    /**
     * Third request in the chain; its reply supplies the express order number.
     */
    private void enterOrderExpress(){
        HashMap<String, Object> params = new HashMap<>();

        if(mPerson != null) {

            params.put("notice_no", mPerson.getNotice_no());
            params.put("emp_no", mPerson.getEmp_no());
            params.put("sfsc_code", mPerson.getSfsc_code());
        }

        this.doTask2("enterOrderExpress", params);
    }

    /**
     * Second request; it sends emp_id plus the full set of person identifiers.
     */
    public void getMateral() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("emp_id", mEmpid);
        if(mPerson != null) {
            params.put("notice_no", mPerson.getNotice_no());
            params.put("emp_no", mPerson.getEmp_no());
            params.put("sfsc_code", mPerson.getSfsc_code());
            params.put("entrant_no", mPerson.getEntrant_no());
            params.put("company_no", mPerson.getCompany_no());
        }

        this.doTask2("showMaterial", params);
    }

    /**
     * Fourth request, keyed only by emp_no and sfsc_code.
     */
    public void getServerStatus(){
        HashMap<String, Object> params = new HashMap<>();

        if(mPerson != null){
            params.put("emp_no", mPerson.getEmp_no());
            params.put("sfsc_code", mPerson.getSfsc_code());
        }

        this.doTask2("findServiceStatus", params);
    }

    /**
     * Final request, keyed only by the employee id.
     */
    private void getJoinStatus()
    {
        HashMap<String, Object> params = new HashMap<>();

        params.put("emp_id", mEmpid);

        this.doTask2("getStatus", params);
    }




}
