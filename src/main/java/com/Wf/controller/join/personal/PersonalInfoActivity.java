/*
 * Shows an entrant's personal-information sections as a list, marks each section as incomplete or
 * entered, and sends the entrant record to the server. Rows open section screens with request code
 * 101. Any return from those screens reruns the completeness check against DataCheck. Submitting
 * runs three DataCheck validations in order, copies the record held by EntrantDataManager into an
 * EntrantModel and sends the "updateEntrantInformation" task. The reply handled in onSuccess
 * closes the screen when the result code is "1". Both back paths go through showTipsDialog, which
 * leaves at once for a status above 2 and otherwise asks first.
 */
package com.Wf.controller.join.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.DataCheck;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.controller.join_leave.join.ContactInfoActivity;
import com.Wf.controller.join_leave.join.JoinFamilyInfoActivity;
import com.Wf.controller.join_leave.join.LivingInfoActivity;
import com.Wf.controller.join_leave.join.OtherInfoActivity;
import com.Wf.controller.join_leave.join.RegisteredResidenceActivity;
import com.Wf.controller.join_leave.join.emp.BankCardActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.join.EntrantInformation;
import com.solvotec.entity.join.EntrantModel;
import com.solvotec.entity.join_leave.EmpInfoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 入职-个人信息
 *
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built over mList itself, so changing an item's flag or visible field and then notifying the
     * adapter is enough to redraw the rows.
     */
    private CommenAdapter<EmpInfoItem> mAdapter;
    private List<EmpInfoItem> mList;

    private EntrantInformation mEntrantinfo;
    private EditText etRemarks;

    /**
     * Number of rows used to size the ListView height. It starts at 7 and drops to 6 when the bank
     * card row is hidden.
     */
    private int iListCount;
    /**
     * Taken from the "status" intent extra and may be null. It is passed on to the residence and
     * bank card screens and parsed in showTipsDialog.
     */
    private String sStatus;
    /**
     * Titles are in row order, so index i here is list position i in the click handler below.
     */
    private int[] mItemTitles = {
            R.string.personalinfo_list_01,
            R.string.personalinfo_list_02,
            R.string.personalinfo_list_03,
            R.string.personalinfo_list_04,
            R.string.personalinfo_list_05,
            R.string.personalinfo_list_06,
            R.string.personalinfo_list_07,
            R.string.personalinfo_list_08,
            R.string.personalinfo_list_09};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_personal_info);
        // Read before initView, because the click handler and the back dialog both use it.
        sStatus = getIntent().getStringExtra("status");
        // Must run before initView, which builds the adapter over mList and uses iListCount for
        // the list height.
        initData();
        initView();
    }

    /**
     * Rechecks sections 0 to 6 and sets flag true for each index DataCheck returns. A flagged row
     * shows the not_perfection text, and an unflagged row shows already_input.
     */
    private void dataCheck() {
        ArrayList<Integer> iList = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            iList.add(i);
        }
        List<Integer> returnlist = new DataCheck().dataCheck(iList);
        // Clears old marks first, so a section completed in its sub-screen loses its mark even
        // though DataCheck no longer returns it.
        for (int i = 0; i <= 6; i++) {
            mList.get(i).flag = false;
        }
        // Returned values are used directly as list indices, so DataCheck must only return indices
        // of existing rows.
        for (int i : returnlist) {
            mList.get(i).flag = true;
        }
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
            submitInfo();
            break;
        }
    }

    private void initData() {
        mList = new ArrayList<>();
        for (int i = 0; i < mItemTitles.length; i++) {
            EmpInfoItem item = new EmpInfoItem();
            item.content = mItemTitles[i];
            item.flag = false;
            item.visible = true;
            mList.add(item);
        }
        // Bankcard "0" hides row 6 (bank card info) and shrinks the height count to 6. For any
        // other value, or when there is no stored record, all 7 checked rows count.
        iListCount = 7;
        mEntrantinfo = EntrantDataManager.getInstance().GetPersonEntInfo();
        if (mEntrantinfo!=null && mEntrantinfo.getBankcard().contentEquals("0")) {
            mList.get(6).visible = false;
            iListCount -= 1;
        }

        // Same check as dataCheck but without a reset, because every flag was just created as
        // false.
        ArrayList<Integer> iList = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            iList.add(i);
        }
        List<Integer> returnlist = new DataCheck().dataCheck(iList);
        log("returnlist =" + returnlist.toString());
        for (int i : returnlist) {
            mList.get(i).flag = true;
        }
    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_entry_info_submit));
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.join_personal_info));
        TextView tvRight = (TextView) findViewById(R.id.icon_right);
        tvRight.setText(getResources().getString(R.string.submit));
        View v = findViewById(R.id.btn_right);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(this);

        //默认显示备注内容，若已有，从本地加载
        etRemarks = (EditText) findViewById(R.id.et_remarks);
        // With no stored record the remark box starts empty.
        etRemarks.setText(mEntrantinfo !=null? mEntrantinfo.getFremark():"");

        ListView mListView = (ListView) findViewById(R.id.lv_emp_info);
        mAdapter = new CommenAdapter<EmpInfoItem>(this, R.layout.item_empinfo, mList) {
            @Override
            public void convert(ViewHolder helper, EmpInfoItem item) {
                if (null != item) {
                    helper.setText(R.id.tv_content, item.content);
                    helper.setText(R.id.tv_desc, item.flag ?
                            PersonalInfoActivity.this.getString(R.string.not_perfection) :
                            PersonalInfoActivity.this.getString(R.string.already_input));
                    // The divider is hidden only on the first row.
                    helper.setVisibility(R.id.ll_divider, helper.getPosition() != 0);
                    // A hidden item stays in the adapter and only its view is set to GONE. Later
                    // rows therefore keep their positions, and position 6 still means bank card in
                    // the click switch.
                    if (!item.visible){
                        helper.getConvertView().setVisibility(View.GONE);
                    } else {
                        helper.getConvertView().setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        mListView.setAdapter(mAdapter);

        // Measures the first row with an unspecified size and multiplies its height by iListCount.
        // For example, a row measured at 120 px with 6 visible rows gives a list height of 720 px.
        View view = mAdapter.getView(0, null, mListView); //获取第一项的视图
        android.view.ViewGroup.LayoutParams params = mListView.getLayoutParams();
        view.measure(0, 0); //让它去测量
        params.height = view.getMeasuredHeight() * iListCount; //用测量参数再进行重新设置
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                // Every section screen uses request code 101. onActivityResult ignores the code,
                // so returning from any of them triggers the same recheck.
                switch (position) {
                    case 0:
                        //基本信息
                        presentResultController(PersonalBasicalInfoActivity.class, intent, 101);
                        break;
                    case 1:
                        //户籍信息
                        intent.putExtra("status", sStatus);
                        presentResultController(RegisteredResidenceActivity.class, intent, 101);
                        break;
                    case 2:
                        //居住信息
                        presentResultController(LivingInfoActivity.class, intent, 101);
                        break;
                    case 3:
                        //联系信息
                        presentResultController(ContactInfoActivity.class, intent, 101);
                        break;
                    case 4:
                        //入职家庭信息
                        presentResultController(JoinFamilyInfoActivity.class, intent, 101);
                        break;
                    case 5:
                        //其他信息
                        presentResultController(OtherInfoActivity.class, intent, 101);
                        break;
                    case 6:
                        //银行卡信息
                        intent.putExtra("status", sStatus);
                        presentResultController(BankCardActivity.class, intent, 101);
                        break;
                    case 9:
                        //非京户籍补充公积金信息
                     presentResultController(housingAcumulationActivity.class, intent, 101);
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever requestCode and resultCode are, including a cancelled sub-screen, so the
        // marks always reflect the current stored data.
        dataCheck();
    }

    @Override
    public void onSuccess(String request, IResponse result) {
        switch (request) {
            case "updateEntrantInformation":
                // The progress indicator is dismissed before the result is checked. A result code
                // other than "1" leaves the screen open with no message.
                dismissProgress();
                log("onSuccess " + result.resultCode.toString());
                if (result.resultCode.contentEquals("1")) {
                    showToast("提交成功");
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void submitInfo() {

        // Checks run in this order and stop at the first failure, whose text is shown as a toast.
        // validateBankCity and dataCheckNecessary pass with an empty string, while
        // dataCheckRegisteredResidence passes only with "00".
        DataCheck dataCheck = new DataCheck();
        String returnInfo="";
        returnInfo=dataCheck.validateBankCity();
        if (!returnInfo.isEmpty()){
            showToast(returnInfo);
            return;
        }
        returnInfo=dataCheck.dataCheckRegisteredResidence();
        if (!returnInfo.contentEquals("00")){
            showToast(returnInfo);
            return;
        }
        returnInfo=dataCheck.dataCheckNecessary();
        if (!returnInfo.isEmpty()){
            showToast(returnInfo);
            return;
        }
        //备注保存
        mEntrantinfo = EntrantDataManager.getInstance().GetPersonEntInfo();
        mEntrantinfo.setFremark(etRemarks.getText().toString());

        EntrantModel mEntrantModel = getEntrantModel(mEntrantinfo);
        // Request parameters are "flag" set to "1" and the model under "entrant_model". Dealsource
        // "4" is set on the model before it is added.
        HashMap<String, Object> mapParams = new HashMap<String, Object>(2);
        mapParams.put("flag", "1");
        mEntrantModel.setDealsource("4");
        mapParams.put("entrant_model", mEntrantModel);
        showProgress();
        // The reply comes back to onSuccess under this same request name.
        doTask2("updateEntrantInformation", mapParams);
    }

    @Override
    public void nextOnClick(View v) {

    }

    @Override
    public void backOnClick(View v) {
        // The title-bar back button and the hardware back key both end here.
        showTipsDialog();
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not closed by default handling
        // and the dialog decides instead.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showTipsDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Builds the upload model field by field from the stored record. Accfund is always set to "1"
     * whatever the record holds, and the fields are otherwise copied unchanged.
     */
    public EntrantModel getEntrantModel(EntrantInformation mEntrantinfo) {
        EntrantModel mEntrantModel = new EntrantModel();
        mEntrantModel.setCompanyname(mEntrantinfo.getCompanyname());
        mEntrantModel.setIdtypename(mEntrantinfo.getIdtypename());
        mEntrantModel.setGendername(mEntrantinfo.getGendername());
        mEntrantModel.setAccfund("1");
        mEntrantModel.setBankcard(mEntrantinfo.getBankcard());
        mEntrantModel.setEntrantno(mEntrantinfo.getEntrantno());

        mEntrantModel.setNoticeno(mEntrantinfo.getNoticeno());
        mEntrantModel.setEmpno(mEntrantinfo.getEmpno());
        mEntrantModel.setCompanyno(mEntrantinfo.getCompanyno());
        mEntrantModel.setName(mEntrantinfo.getName());
        mEntrantModel.setIdtype(mEntrantinfo.getIdtype());
        mEntrantModel.setId(mEntrantinfo.getId());
        mEntrantModel.setSex(mEntrantinfo.getSex());
        mEntrantModel.setEducation(mEntrantinfo.getEducation());
        mEntrantModel.setNation(mEntrantinfo.getNation());
        mEntrantModel.setMarry(mEntrantinfo.getMarry());
        /* 政治面貌 */
        mEntrantModel.setParty(mEntrantinfo.getParty());
        /* 办公电话 */
        mEntrantModel.setOphone(mEntrantinfo.getOphone());
        mEntrantModel.setHphone(mEntrantinfo.getHphone());
        mEntrantModel.setEmail(mEntrantinfo.getEmail());
        mEntrantModel.setUrgencyname(mEntrantinfo.getUrgencyname());
        mEntrantModel.setUrgencyphone(mEntrantinfo.getUrgencyphone());
        mEntrantModel.setRegicity(mEntrantinfo.getRegicity());
        mEntrantModel.setStreet(mEntrantinfo.getStreet());

        /* 户籍详细住址 */
        mEntrantModel.setRegiaddr(mEntrantinfo.getRegiaddr());
        mEntrantModel.setCommunity(mEntrantinfo.getCommunity());
        mEntrantModel.setRoadnum(mEntrantinfo.getRoadnum());
        mEntrantModel.setRoom(mEntrantinfo.getRoom());
        /* 户籍邮编 */
        mEntrantModel.setRegizip(mEntrantinfo.getRegizip());
        /* 现区域代码 */
        mEntrantModel.setWorkcity(mEntrantinfo.getWorkcity());
        /* 现居住详细地址 */
        mEntrantModel.setLinkaddr(mEntrantinfo.getLinkaddr());

        /* 邮编 */
        mEntrantModel.setZip(mEntrantinfo.getZip());
        /* 备注 */
        mEntrantModel.setFremark(mEntrantinfo.getFremark());

        /* 是否上过非京户籍社保 */
        mEntrantModel.setIslocal(mEntrantinfo.getIslocal());
        /* 是否从原籍社保转移到京社保_转出地 */
        mEntrantModel.setNonlocalsocial(mEntrantinfo.getNonlocalsocial());
        /* 银行卡号 */
        mEntrantModel.setBankaccount(mEntrantinfo.getBankaccount());
        /* 银行卡类型 */
        mEntrantModel.setCardtype(mEntrantinfo.getCardtype());
        /* 银行名称 */
        mEntrantModel.setBankname(mEntrantinfo.getBankname());
        /* 开户名称  银行开户名 */
        mEntrantModel.setAccountname(mEntrantinfo.getAccountname());
        /* 开户地区 */
        mEntrantModel.setBankcity(mEntrantinfo.getBankcity());

        mEntrantModel.setFormername(mEntrantinfo.getFormername());
        mEntrantModel.setHealth(mEntrantinfo.getHealth());
        mEntrantModel.setSfsccode(mEntrantinfo.getSfsccode());
        return mEntrantModel;
    }


    public void showTipsDialog() {
        try {
            // A status such as "3" closes the screen without asking, while "1" falls through to
            // the dialog. A null or non-numeric status makes parseInt throw, the empty catch
            // swallows it, and the dialog is shown.
            if (Integer.parseInt(sStatus) > 2)
            {
                finish();
                return;
            }
        } catch (Exception e) {
        }

        // OK closes the screen, and cancel leaves it open with its current data.
        showTipsDialog(new ConfirmDialogBtnClickListener() {
            @Override
            public void onOKBtnClick() {
                finish();
            }

            @Override
            public void onCancelBtnClick() {

            }
        }, getString(R.string.exam_note), getResources().getString(R.string.join_return_tips));
    }
}
