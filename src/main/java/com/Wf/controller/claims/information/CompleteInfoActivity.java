/*
 * Shows the employee's personal record read-only and offers entry points to the bank card and
 * family member screens. onCreate requests the record with "getMbpHumbasInfo", and onSuccess
 * passes it to initData, which fills the text views and reveals the bank and family sections the
 * record allows. A "-2" error code is handled as "nothing to complete" and closes the screen;
 * other errors use the base class handling.
 */
package com.Wf.controller.claims.information;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.service.IResponse;
import com.solvotec.entity.claims.PersonalInfo;

import java.util.HashMap;

public class CompleteInfoActivity extends BaseActivity {

    private TextView mTvName;
    private TextView mTvType;
    private TextView mTvId;
    private TextView mTvGender;
    private TextView mTvDate;
    private LinearLayout mLlBankInfo;
    private LinearLayout mLlFamilyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        setTrackByTitle(R.string.track_screen_title_complete_info);
        getInfo();
        initView();
    }

    private void initView() {
        setBackTitle("个人信息补全");
        mTvName = findViewById(R.id.et_member_name);
        mTvType = findViewById(R.id.tv_ci_type);
        mTvId = findViewById(R.id.tv_ci_id);
        mTvGender = findViewById(R.id.tv_ci_gender);
        mTvDate = findViewById(R.id.tv_ci_date);

        mLlBankInfo = findViewById(R.id.ll_bank_info);
        mLlFamilyInfo = findViewById(R.id.ll_member_info);
    }

    /**
     * Returns without changes when the record has no humbasModel, leaving the views as the layout
     * set them. An idType of 1 selects the basic_information_02 label and any other value selects
     * "others"; a sex of 1 shows male and any other value female.
     */
    public void initData(PersonalInfo personalInfo) {

        if (personalInfo.humbasModel == null) {
            return;
        }
        mTvName.setText(personalInfo.humbasModel.name);
        mTvType.setText(getString(personalInfo.humbasModel.idType == 1 ? R.string.basic_information_02 : R.string.others));
        // The id arrives Base64-encoded and is decoded with the DEFAULT flag before display.
        mTvId.setText(new String(Base64.decode(personalInfo.humbasModel.id, Base64.DEFAULT)));
        mTvGender.setText(getString(personalInfo.humbasModel.sex == 1 ? R.string.male : R.string.female));
        mTvDate.setText(personalInfo.humbasModel.birthday);

        // 10: bank info only, 20: family info only, otherwise both
        switch (personalInfo.humbasModel.isEdit) {
            case 10:
                mLlBankInfo.setVisibility(View.VISIBLE);
                break;
            case 20:
                mLlFamilyInfo.setVisibility(View.VISIBLE);
                break;
            default:
                mLlBankInfo.setVisibility(View.VISIBLE);
                mLlFamilyInfo.setVisibility(View.VISIBLE);
        }
    }

    private void getInfo() {
        showProgress(false);
        HashMap<String, Object> param = new HashMap<>();
        // When no user info is loaded, the request still goes out, with null empNo and sfscCode.
        String empNo = null;
        String sfscCode = null;
        if (UserCenter.shareInstance().getUserInfo() != null) {
            empNo = UserCenter.shareInstance().getUserInfo().getEmpNo();
            sfscCode = UserCenter.shareInstance().getUserInfo().getSfscCode();
        }
        param.put("empNo", empNo);
        param.put("sfscCode", sfscCode);
        doTask2("getMbpHumbasInfo", param);
    }


    public void toBankInfo(View v) {
        // Both entry points pass the target screen class to presenterControlerIsLogin.
        presenterControlerIsLogin(BankInfoActivity.class);
    }

    public void toFamilyInfo(View v) {
        presenterControlerIsLogin(FamilyMembersInfoActivity.class);
    }

    @Override
    public void onSuccess(String event_code, IResponse response) {
        super.onSuccess(event_code, response);
        dismissProgress();
        if (event_code.equals("getMbpHumbasInfo")) {
            PersonalInfo info = (PersonalInfo) response.resultData;
            initData(info);
        }
    }

    @Override
    public void onError(String event_code, IResponse response) {
        dismissProgress();
        // A "-2" code means no personal information needs completing; the dialog's OK closes this
        // screen and cancel leaves it open.
        if ("-2".equals(response.resultCode)) {
            showTipsDialog(new ConfirmDialogBtnClickListener() {
                @Override
                public void onOKBtnClick() {
                    finish();
                }

                @Override
                public void onCancelBtnClick() {
                }
            }, "", "您当前无需补充个人信息");
        } else {
            super.onError(event_code, response);
        }
    }
}
