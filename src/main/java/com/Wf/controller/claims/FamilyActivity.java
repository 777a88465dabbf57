/*
 * Lets the user attach a family member to one of their voucher tickets and submit it to the
 * server. onCreate keeps only the vouchers from the intent that are still valid and have uses
 * left. initView then preselects the first of them and requests its family-ticket details. Popups
 * let the user change the voucher, detail item, ID type and gender, and they store their choices
 * in shared fields that the "next" click checks and sends through doTask2. Replies come back
 * through onSuccess keyed by action name; for ticketType "55" a "bostonCheck" reply must pass
 * before canGoWay sends the add request.
 */
package com.Wf.controller.claims;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.ExamContentActivity;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.exam.AddFamily;
import com.solvotec.entity.exam.BostCheckEntry;
import com.solvotec.entity.exam.GetFamilyDetail;
import com.solvotec.entity.login.UserInfo;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FamilyActivity extends BaseActivity implements View.OnClickListener {
    private AddFamily.returnDataListEntity selectItem = null;//单选的对象
    private GetFamilyDetail.returnDataListEntity selectItem2 = null;//选中的对象
    /**
     * Voucher entries from the intent; after onCreate it holds only the filtered subset, which the
     * voucher popup and the "next" click read.
     */
    private List<AddFamily.returnDataListEntity> list;
    private   TextView saleTicket,gender,familyIdType;
    private EditText familyName,familyIdNumber;
    /**
     * Detail entries from the latest "getFamilyTicket" reply, or null when that reply was empty;
     * the detail popup matches chosen names against it.
     */
    private List<GetFamilyDetail.returnDataListEntity> list2;
    /**
     * mList holds the ticketName strings shown by the detail popup; newList collects the vouchers
     * that pass the date and count filter.
     */
    private List mList,newList;
    private TextView mEtGrq;
    /**
     * tickCode and batchNo follow the selected voucher, ticketType and ticketName follow the
     * selected detail item, and the two Value fields are codes set during the "next" checks.
     */
    private String tickCode, batchNo, ticketType, ticketName, familyIdTypeValue, genderValue;
    private Object placeholder;
    /**
     * Client for the App Indexing API.
     */
    private GoogleApiClient client;
    private String vaildDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_family);
        StatusBarUtil.setStatusBarMode(this, true, R.color.gray_04);
        //执行初始化
        list = (List<AddFamily.returnDataListEntity>)getIntent().getSerializableExtra("list");
        mList=new ArrayList();
        newList=new ArrayList<>();
        // 只保留有效期晚于今天且仍可使用的券
        long d=System.currentTimeMillis();
        SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd");
        // Formatting today as yyyy-MM-dd and removing the dashes gives an 8-digit number that
        // orders the same way as the date, so it can be compared with the voucher dates by plain
        // integer comparison.
        String vaildTime=format.format(new Date(d)).replace("-","");
        System.out.println(vaildTime);
        int vtime=Integer.valueOf(vaildTime);
        for (int j=0;j<list.size();j++){
            // The voucher's vaildDate is turned into the same 8-digit form; a value that is not
            // all digits once the dashes are removed makes Integer.valueOf throw.
            int val=Integer.valueOf(list.get(j).vaildDate.replace("-",""));
            // The strict > drops a voucher whose date equals today; canUseCount is compared with
            // the string "0", so any other value, null included, is kept.
            if (val>vtime&&!"0".equals(list.get(j).canUseCount)) {
                newList.add(list.get(j));
            }
        }
        // From here on every method sees only the filtered vouchers.
        list=newList;
        initView();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    private void initView() {
        setBackTitle(getString(R.string.pe_add_a_family));
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_marry).setOnClickListener(this);
        findViewById(R.id.ll_grq).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this);
        findViewById(R.id.ll_content1).setOnClickListener(this);
        //默认的数据（list里有内容如果）
        mEtGrq=(TextView)findViewById(R.id.tv_socialid);
        familyName = ((EditText) findViewById(R.id.tv_object));
        familyIdNumber= ((EditText) findViewById(R.id.tv_object2));
        familyIdType = ((TextView) findViewById(R.id.tv_marriage));
        gender = ((TextView) findViewById(R.id.tv_sex));
        saleTicket = ((TextView) findViewById(R.id.saleticket));
        // Preselects the first voucher and asks for its details; the reply goes to onSuccess under
        // "getFamilyTicket", which fills ticketName and ticketType.
        if(list.size()>0&&list!=null){
            selectItem=list.get(0);
            ((TextView)findViewById(R.id.tv_during)).setText(selectItem.vaildDate);
            ((TextView)findViewById(R.id.tv_socialid )).setText(selectItem.ticketName+"("+selectItem.batchName+")");
            // The header shows only the batch name at first; choosing a voucher in the popup later
            // puts the whole "ticketName(batchName)" label here.
            saleTicket.setText(getString(R.string.pe_h2)+"（"+selectItem.batchName+getString(R.string.pe_h3)+"）");
            tickCode = selectItem.ticketCode;
            batchNo = selectItem.batchNo;
            HashMap<String, Object> params = new HashMap<>();
            params.put("ticketCode", selectItem.ticketCode);
            params.put("batchNo", selectItem.batchNo);
            showProgress();
            doTask2("getFamilyTicket", params);
        }else{
            // When no voucher passes the filter, a tip replaces the header and no request is sent.
            saleTicket.setText(getString(R.string.claim_tip_00));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        client.connect();
        // Starts the indexing view action; onStop ends it with an action built the same way.
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onSuccess(String action, IResponse iResponse) {
        dismissProgress();

        if (action.contentEquals("addFamilyTicket")) {
            showToast(getString(R.string.pe_success));
            // After a successful add the user is taken to ExamActivity.
            presentController(ExamActivity.class);
        } else if(action.contentEquals("getFamilyTicket")){
            // This local list hides the voucher field of the same name, which is not touched here.
            List<GetFamilyDetail.returnDataListEntity> list = ((GetFamilyDetail) iResponse.resultData).returnDataList;
            if (list != null && list.size() > 0) {
                // The first detail item becomes the default so "next" has ticketName and
                // ticketType without the detail popup being opened.
                ticketName = list.get(0).ticketName;
                ticketType = list.get(0).ticketType;
                ((TextView) findViewById(R.id.tv_content)).setText(list.get(0).ticketName);
               list2=list;
                for (int i=0; i<list.size();i++){
                    // Names are appended to mList; it is only reset in the voucher popup before a
                    // new request, so the detail popup lists the names from the last fetch.
                    mList.add(list.get(i).ticketName);
                }
            } else {
                // An empty reply clears the ticket fields and list2, but the text in tv_content
                // stays as it was.
                ticketName = null;
                ticketType = null;
                list2 = null;
            }
        }  else if (action.contentEquals("bostonCheck")) {
            // A reply whose resultData is not a BostCheckEntry throws here; the catch only prints
            // it, so neither the dialog nor the add request follows.
            try {
                BostCheckEntry bostCheckEntry = (BostCheckEntry) iResponse.resultData;
                // Only a checkResult of "1", in any letter case, goes on; any other value shows
                // alertConent and nothing is sent.
                if ("1".equalsIgnoreCase(bostCheckEntry.checkResult)) {
                    // 通过
                    canGoWay();
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage(bostCheckEntry.alertConent)
                            .setTitle(getString(R.string.base_prompt))
                            .setPositiveButton(getString(R.string.pe_button_ok), null)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the same add request as the non-"55" branch of onClick, so it relies on
     * familyIdTypeValue and genderValue having been set by those checks. The user id is null when
     * no user info is stored.
     */
    private void canGoWay() {
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        String idNumber = userInfo != null ? userInfo.getId() : null;
        HashMap<String, Object> params = new HashMap<>();
        params.put("idNumber", idNumber);
        params.put("batchNo", batchNo);
        params.put("ticketCode", selectItem.ticketCode);
        params.put("ticketType", ticketType);
        params.put("ticketName", ticketName);
        params.put("familyName", familyName.getText().toString());
        // The name goes out as typed, while the ID number is trimmed.
        params.put("familyIdNumber",  familyIdNumber.getText().toString().trim());
        params.put("familyIdType", familyIdTypeValue);
        params.put("gender", genderValue);
        showProgress(false);
        doTask2("addFamilyTicket", params);
    }

    /*http错误*/
    @Override
    public void onError(String action, IResponse iResponse) {
        // Every failed request closes the spinner and shows the same network-error toast, whatever
        // the action.
        dismissProgress();
        showToast(getString(R.string.dig_intnet_error));
        if (action.contentEquals("getFamilyTicket")) {
            dismissProgress();
        }
    }

    /**
     * Builds the App Indexing view action for this page.
     */
    public Action getIndexApiAction() {
        // Built again on each call; onStart and onStop both use it, so both describe the same
        // page.
        Thing object = new Thing.Builder()
                .setName("Family Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_marry:
                showSidPopup();
                break;
            case R.id.ll_sex:
                showSexPopup();
                break;
            case R.id.ll_grq:
                showGrqPopup();
                break;
            case R.id.ll_content:
                showTDetailPopup();
                break;
            case R.id.ll_content1:
                // Passes the current ticketType, tickCode and batchNo on; ticketType is null if
                // the last detail reply was empty.
                Intent intent = new Intent();
                intent.putExtra("ticketType", ticketType);
                intent.putExtra("ticketCode", tickCode);
                intent.putExtra("batchNo", batchNo);
                presentController(ExamContentActivity.class, intent);
                break;
            case R.id.tv_next:
                // The checks run in this order: ID type, ID-card format, gender, gender against
                // the card, name not blank, ID number not blank; the first failure shows a toast
                // and returns.
                if(list.size()>0&&list!=null){
                    String idNumber=null;
                    // The ID type is read by comparing the shown label with localized strings, so
                    // it only matches text set by the ID-type popup; any other text shows pe_j6.
                    if (familyIdType.getText().toString().equals(getString(R.string.pe_basic_information_02))) {
                        familyIdTypeValue = "1";
                        // This reads the same view as familyIdNumber, trimmed. The trimmed text
                        // is what gets sent.
                        idNumber = ((TextView) findViewById(R.id.tv_object2)).getText().toString().trim();
                        if (!RegexUtils.checkIdCard(idNumber)) {
                            showToast(getString(R.string.pe_j5));
                            return;
                        }
                    } else if (familyIdType.getText().toString().equals(getString(R.string.pe_others))) {
                        // Type "2" skips the ID format check and the gender-against-card check.
                        familyIdTypeValue = "2";
                    } else {
                        showToast(getString(R.string.pe_j6));
                        return;
                    }
                    if (gender.getText().toString().equals(getString(R.string.pe_male))) {
                        genderValue = "M";

                    } else if (gender.getText().toString().equals(getString(R.string.pe_female))) {
                        genderValue = "F";
                    } else {
                        showToast(getString(R.string.pe_c9));
                        return;
                    }
                    // For an ID card, the sex read from the number must equal the chosen "M" or
                    // "F"; idNumber is always set when the type is "1", because it is only
                    // assigned in that branch.
                    if(familyIdTypeValue.equals("1")&&!RegexUtils.getSexForCard(idNumber).equals(genderValue)){
                        showToast(getString(R.string.exam_c10));
                        return;
                    }
                    if (StringUtils.isBlank(familyName.getText().toString())) {
                        showToast(getString(R.string.pe_j7));
                        return;
                    }
                    if (StringUtils.isBlank( familyIdNumber.getText().toString())) {
                        showToast(getString(R.string.pe_j8));
                        return;
                    }
                    // 如果是波士顿套餐
                    if ("55".equals(ticketType)) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("ticketCode", selectItem.ticketCode);
                        params.put("ticketType", ticketType);
                        showProgress(false);
                        // Only ticketCode and ticketType go out first; the add request follows in
                        // canGoWay once the check passes.
                        doTask2("bostonCheck", params);
                    } else {
                        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
                        String idNumber1 = userInfo != null ? userInfo.getId() : null;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("idNumber", idNumber1);
                        params.put("batchNo", batchNo);
                        params.put("ticketCode", selectItem.ticketCode);
                        params.put("ticketType", ticketType);
                        params.put("ticketName", ticketName);
                        params.put("familyName", familyName.getText().toString());
                        params.put("familyIdNumber", familyIdNumber.getText().toString().trim());
                        params.put("familyIdType", familyIdTypeValue);
                        params.put("gender", genderValue);
                        showProgress(false);
                        doTask2("addFamilyTicket", params);
                    }
                }else{
                    showToast("无可选所属个人券");
                }


        }
    }

    /**
     * Writes the chosen label into tv_sex; the "next" click turns it into "M" or "F" by string
     * comparison.
     */
    private void showSexPopup() {
        List mlist = new ArrayList();
        mlist.add(getString(R.string.pe_male));
        mlist.add(getString(R.string.pe_female));
        new CommenPopupWindow(this, mlist) {
            @Override
            protected void handler(String text, int type) {
                ((TextView) findViewById(R.id.tv_sex)).setText(text);
            }
        }.show();
    }

    /**
     * Writes the chosen label into tv_marriage, which the "next" click reads as the ID type.
     */
    private void showSidPopup() {
        List mlist = new ArrayList();
        mlist.add(getString(R.string.pe_others));
        mlist.add(getString(R.string.pe_basic_information_02));
        new CommenPopupWindow(this, mlist) {
            @Override
            protected void handler(String text, int type) {
                ((TextView) findViewById(R.id.tv_marriage)).setText(text);
            }
        }.show();
    }
    private void showGrqPopup() {
        final List mGrq = new ArrayList();
        for (int i = 0; i < list.toArray().length; i++) {
            // Labels use the same "ticketName(batchName)" form that the handler compares against
            // to find the chosen entry.
            mGrq.add(list.get(i).ticketName+"("+list.get(i).batchName+")");
        }
        new CommenPopupWindow(FamilyActivity.this, mGrq) {
            @Override
            protected void handler(final String text, int type) {
                ((TextView) findViewById(R.id.tv_socialid)).setText(text);
                saleTicket.setText(getString(R.string.pe_h2)+"（"+text+getString(R.string.pe_h3)+"）");
                if (list != null && list.size() != 0) {
                    // The loop has no break, so if two vouchers share a label the last one wins;
                    // if none matches, selectItem keeps its earlier value.
                    for (AddFamily.returnDataListEntity mEntity : list) {
                        if ((mEntity.ticketName+"("+mEntity.batchName+")").equals(text.toString())){
                            selectItem = mEntity;
                        }

                    }
                }
                ((TextView)findViewById(R.id.tv_during)).setText(selectItem.vaildDate);
                tickCode = selectItem.ticketCode;
                batchNo = selectItem.batchNo;
                // mList is emptied before the fetch so the detail popup lists only this voucher's
                // names; ticketType and ticketName keep their old values until the reply comes in.
                mList = new ArrayList();
                HashMap<String, Object> params = new HashMap<>();
                params.put("ticketCode", selectItem.ticketCode);
                params.put("batchNo", selectItem.batchNo);
                showProgress();
                doTask2("getFamilyTicket", params);

            }
        }.show();
    }

    /**
     * Sets ticketType and ticketName from the list2 entry whose ticketName matches the chosen
     * text; with duplicate names the last match wins.
     */
    private void showTDetailPopup() {
        new CommenPopupWindow(this, mList) {
            @Override
            protected void handler(String text, int type) {
                ((TextView) findViewById(R.id.tv_content)).setText(text);
                if (list2 == null || list2.size() == 0) {
                    return;
                }
                for (GetFamilyDetail.returnDataListEntity mEntity : list2) {
                    if (mEntity.ticketName.equals(text.toString())) {
                        selectItem2 = mEntity;
                    }
                }
                ticketType=selectItem2.ticketType;
                ticketName = selectItem2.ticketName;
            }
        }.show();
    }
    @Override
    public void onStop() {
        super.onStop();

        // Ends the indexing action before disconnecting, mirroring the order in onStart.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

}
