/*
 * Loads the current user's leave record and shows two optional sections: registered-residence and
 * unemployment-notice details, and the next employer's housing-fund account. The record is
 * requested from onResume through sendLeaveRequest. The "getLeaveInfo" branch of onSuccess then
 * sets four flags and calls initData, which fills, locks or hides the fields. Submitting first
 * looks up the fund unit name when the fund section is active. That lookup's success runs
 * requestSubmitLeaveInfoDebug, which validates the fields and sends "submitLeaveInfo". The
 * isSubmit flag decides whether the next onResume reloads the record.
 */
package com.Wf.controller.join_leave.leave;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.popup.AreaCodePopupWindow;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.RegexUtils;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.join_leave.LeaveAccFoundInfo;
import com.solvotec.entity.join_leave.LeaveInfo;

import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 离职页面
 */
public class LeaveHandleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * web check flags and whether the web close dates have not expired
     */
    private boolean mUnemplyWebCheck, mWebCloseDateNotExpired, mAccfundWebCheck, mAccfundWebCloseDateNotExpired;
    /**
     * Starts true so the first onResume loads the record. It is set true again when a submit
     * request is built, so returning from LeaveSubmitedActivity reloads. onResume and a
     * "getLeaveInfo" error clear it.
     */
    private boolean isSubmit = true;
    /**公积金单位名称**/
    private String mAccfundUnitName;

    // 视图组件
    private TextView mTvMode, mTvInfoRemind, mTvRegiDesc, mTvUnemployDesc, mTvUnemployReceiver, mTvUnemployReceiverPhone, mTvFundRemind;
    /**
     * mTvAccfundAccountName is cast to EditText in initView and holds the typed fund unit name
     * that is compared with the looked-up name before submitting.
     */
    private EditText mEtRegiStreet, mEtRegiAddr, mEtRegiCommunity, mEtRegiRoadNum, mEtRegiRoom,
            mEtRegiZip, mEtUnemployLeaveAddr, mEtUnemployLeaveZip, mEtAccfundAccount, mEtUnemployReceiver, mEtUnemployReceiverPhone, mTvAccfundAccountName;
    /**
     * mLeaveInfoContainer and mLeaveFundContainer are made visible on each successful load, and
     * initData then hides whichever section's web check is off.
     */
    private LinearLayout mRegiContainer, mUnemployAddressContainer, mUnemployInfoContainer, mLeaveInfoContainer, mLeaveFundContainer;
    /**
     * Shown only when the loaded record is null; the submit button is hidden at the same time.
     */
    private FrameLayout mNoData;

    /**
     * Both codes start from the loaded record in initData and are replaced by openCityPicker.
     * mRetreatType holds "2" or "4" when set from the mode popup.
     */
    private String mUnemployGBCode, mRegiGBCode, mRetreatType;// 选择的城市编码,离职方式
    /**
     * Null until "getLeaveInfo" succeeds. Both submit methods re-request the record instead of
     * submitting when it is null or its dynamicSno is blank, because dynamicSno is sent with every
     * submit.
     */
    private LeaveInfo.ReturnDataListEntity mLeaveInfo;

    /**
     * An entered fund account equal to this value opens a confirmation dialog before the unit-name
     * lookup runs.
     */
    private String mBaseNo = "881383287";

    /**
     * Only binds views here; the record is loaded in onResume so a screen returned to after a
     * submit shows fresh server data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_handle);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag after the request keeps ordinary resumes, such as returning from a
        // popup activity, from refetching and overwriting the user's edits.
        if (isSubmit) {
            requestGetLeaveInfo();
            isSubmit = false;
        }
    }

    /**
     * Finds every view once. The shared tv_next header button becomes the submit button, and the
     * unemployment receiver block starts hidden until setUnemployReceiver shows it for mode "2".
     */
    private void initView() {
        setBackTitle(R.string.leave);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        tvNext.setText(R.string.submit);
        tvNext.setTextColor(getResources().getColor(R.color.blue_05));
        findViewById(R.id.tv_leave_01).setOnClickListener(this);

        findViewById(R.id.leave_container_mode).setOnClickListener(this);
        mTvMode = (TextView) findViewById(R.id.leave_tv_mode);
        mTvInfoRemind = (TextView) findViewById(R.id.leave_tv_info_remind);
        mLeaveInfoContainer = (LinearLayout) findViewById(R.id.leave_info_container);

        mRegiContainer = (LinearLayout) findViewById(R.id.regi_container);
        mRegiContainer.setOnClickListener(this);
        mTvRegiDesc = (TextView) findViewById(R.id.regi_tv_desc);
        mEtRegiStreet = (EditText) findViewById(R.id.regi_edt_street);
        mEtRegiAddr = (EditText) findViewById(R.id.regi_edt_regiAddr);
        mEtRegiCommunity = (EditText) findViewById(R.id.regi_edt_community);
        mEtRegiRoadNum = (EditText) findViewById(R.id.regi_edt_roadNum);
        mEtRegiRoom = (EditText) findViewById(R.id.regi_edt_room);
        mEtRegiZip = (EditText) findViewById(R.id.regi_edt_regiZip);
        mUnemployInfoContainer = (LinearLayout) findViewById(R.id.unemploy_info_container);
        mUnemployInfoContainer.setVisibility(View.GONE);
        mUnemployAddressContainer = (LinearLayout) findViewById(R.id.unemploy_address_container);
        mUnemployAddressContainer.setOnClickListener(this);
        mTvUnemployDesc = (TextView) findViewById(R.id.unemploy_tv_desc);
        mEtUnemployLeaveAddr = (EditText) findViewById(R.id.unemploy_edt_leaveAddr);
        mEtUnemployLeaveZip = (EditText) findViewById(R.id.unemploy_edt_linkAddrZip);
        mTvUnemployReceiver = (TextView) findViewById(R.id.leave_tv_unemploy_receiver);
        mEtUnemployReceiver = (EditText) findViewById(R.id.leave_et_unemploy_receiver);
        mTvUnemployReceiverPhone = (TextView) findViewById(R.id.leave_tv_unemploy_receiver_phone);
        mEtUnemployReceiverPhone = (EditText) findViewById(R.id.leave_et_unemploy_receiver_phone);
        mLeaveFundContainer = (LinearLayout) findViewById(R.id.leave_fund_container);
        mTvFundRemind = (TextView) findViewById(R.id.leave_tv_fund_remind);
        mEtAccfundAccount = (EditText) findViewById(R.id.leave_et_accfund_account);
        mTvAccfundAccountName = (EditText) findViewById(R.id.leave_et_accfund_account_name);
        mNoData = (FrameLayout) findViewById(R.id.leave_handle_no_data);
    }

    /**
     * Needs a non-null mLeaveInfo, which holds because onSuccess returns early on null before
     * calling it. Each unemployment field is filled by setCacheData with editing allowed only
     * while mWebCloseDateNotExpired is true. The fund fields follow the same pattern with
     * mAccfundWebCloseDateNotExpired.
     */
    private void initData() {

        if (mUnemplyWebCheck) {
            setCacheData(mTvRegiDesc, mLeaveInfo.regiCityName, mWebCloseDateNotExpired);
            setCacheData(mEtRegiAddr, mLeaveInfo.regiAddr, mWebCloseDateNotExpired);
            setCacheData(mEtRegiCommunity, mLeaveInfo.community, mWebCloseDateNotExpired);
            setCacheData(mEtRegiRoadNum, mLeaveInfo.roadNum, mWebCloseDateNotExpired);
            setCacheData(mEtRegiRoom, mLeaveInfo.room, mWebCloseDateNotExpired);
            setCacheData(mEtRegiStreet, mLeaveInfo.street, mWebCloseDateNotExpired);
            setCacheData(mEtRegiZip, mLeaveInfo.regiZip, mWebCloseDateNotExpired);
            setCacheData(mTvUnemployDesc, mLeaveInfo.leaveAddrCityName, mWebCloseDateNotExpired);
            setCacheData(mEtUnemployLeaveAddr, mLeaveInfo.leaveAddr, mWebCloseDateNotExpired);
            setCacheData(mEtUnemployLeaveZip, mLeaveInfo.leaveZip, mWebCloseDateNotExpired);
            setCacheData(mEtUnemployReceiver, mLeaveInfo.unemployReceiver, mWebCloseDateNotExpired);
            setCacheData(mEtUnemployReceiverPhone, mLeaveInfo.unemployReceiverPhone, mWebCloseDateNotExpired);
            // Disabling these containers stops the city pickers and mode popup from opening once
            // the close date has passed; onClick also guards them on mUnemplyWebCheck.
            mRegiContainer.setEnabled(mWebCloseDateNotExpired);
            mUnemployAddressContainer.setEnabled(mWebCloseDateNotExpired);
            findViewById(R.id.leave_container_mode).setEnabled(mWebCloseDateNotExpired);

        } else {
            mLeaveInfoContainer.setVisibility(View.GONE);

        }

        if (mAccfundWebCheck) {
            setCacheData(mEtAccfundAccount, mLeaveInfo.accfundAccount, mAccfundWebCloseDateNotExpired);
            setCacheData(mTvAccfundAccountName, mLeaveInfo.accfundAccountName, mAccfundWebCloseDateNotExpired);
        } else {
            mLeaveFundContainer.setVisibility(View.GONE);
        }
        // With neither section active there is nothing to submit, so the button is removed.
        if (!mUnemplyWebCheck && !mAccfundWebCheck) {
            findViewById(R.id.tv_next).setVisibility(View.GONE);
        }

        // init
        mRegiGBCode = mLeaveInfo.regiCity;
        // Seeding the codes from the record means a submit without using the picker sends the
        // stored cities unchanged.
        mUnemployGBCode = mLeaveInfo.leaveAddrCity;
        // setUnemployReceiver reads only its argument, so calling it before mRetreatType is
        // assigned still shows the stored mode.
        setUnemployReceiver(mLeaveInfo.retreatType);
        mRetreatType = mLeaveInfo.retreatType;

    }

    /**
     * @param text shown if not blank; otherwise an EditText that may not be edited is hidden
     */
    private void setCacheData(TextView tv, CharSequence text, boolean checkDate) {
        // isBlank treats null, empty and whitespace-only text as blank. Example: a blank room with
        // checkDate false hides that EditText. A blank TextView label stays visible. A blank value
        // with checkDate true leaves the field visible and its enabled state untouched.
        if (!StringUtils.isBlank(text)) {
            tv.setText(text);
            tv.setEnabled(checkDate);
        } else {
            if (!checkDate && tv instanceof EditText) {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Routes taps from the back button, submit button, both city containers and the leave-mode
     * container.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_leave_01:
                backOnClick(v);
                break;
            case R.id.tv_next:

                // Fund checks run in order: account present, length 9 to 12, unit name present,
                // then the special-account confirmation. Example: "12345678" has 8 characters and
                // stops at the length toast. Submission itself happens only after the lookup
                // succeeds in onSuccess.
                if (mAccfundWebCheck) {
                    String accfundAccount = mEtAccfundAccount.getText().toString().trim();
                    String accountName = mTvAccfundAccountName.getText().toString().trim();

                    if (TextUtils.isEmpty(accfundAccount)) {
                        showToast("请填写公积金下家单位账号");
                        return;
                    }
                    if (accfundAccount.length() < 9 || accfundAccount.length() > 12) {
                        showToast("公积金账号必须在9-12位");
                        return;
                    }
                    if (TextUtils.isEmpty(accountName)) {
                        showToast("公积金下家单位名称必填");
                        return;
                    }
                    // OK runs the same lookup as the normal path and Cancel does nothing. The
                    // return keeps the lookup from also starting right away.
                    if (mBaseNo.equals(accfundAccount)) {
                        DialogUtils.showNoticeDailog(this, getString(R.string.base_prompt), getString(R.string.leave_fund_account_tips),
                                new ConfirmDialogBtnClickListener() {
                                    @Override
                                    public void onOKBtnClick() {
                                        checkAccfoundByCode(accfundAccount);
                                    }

                                    @Override
                                    public void onCancelBtnClick() {
                                    }
                                });
                        return;
                    }

                    checkAccfoundByCode(accfundAccount);
                } else {
                    // Without the fund section no unit-name lookup is needed, so validation and
                    // submission start directly; requestSubmitLeaveInfoDebug then skips its name
                    // comparison.
                    requestSubmitLeaveInfoDebug();
                }

                break;
            case R.id.regi_container:// 户口所在地
                // Taps are ignored when the unemployment section is off, because the picked city
                // code would not be submitted.
                if (!mUnemplyWebCheck) {
                    return;
                }
                ToolUtils.hideSoftInput(this);
                openCityPicker(mRegiContainer);
                break;
            case R.id.unemploy_address_container:// 失业金通知送达地址
                if (!mUnemplyWebCheck) {
                    return;
                }
                ToolUtils.hideSoftInput(this);
                openCityPicker(mUnemployAddressContainer);
                break;

            case R.id.leave_container_mode:// 修改离职方式的布局
                if (!mUnemplyWebCheck) {
                    return;
                }
                ToolUtils.hideSoftInput(this);
                // Popup position 0 maps to retreat type "2" and position 1 to "4". The popup only
                // updates the labels and visibility; nothing is sent until submit.
                CommenPopupWindow popupMode = new CommenPopupWindow(this, Arrays.asList(getString(R.string.registered_mail), getString(R.string.pickup))) {
                    @Override
                    protected void handler(String item, int position) {
                        switch (position) {
                            case 0:
                                mRetreatType = "2";// 挂号信
                                setUnemployReceiver(mRetreatType);
                                break;
                            case 1:
                                mRetreatType = "4";// 自领
                                setUnemployReceiver(mRetreatType);
                                break;

                        }
                    }
                };
                popupMode.show();
                break;

        }
    }

    /**
     * Mode "2" relabels the receiver fields and shows the mailing block. Mode "4" relabels them
     * and hides the block. Any other value, including null (which defaultString turns into ""),
     * leaves the views as they are.
     */
    private void setUnemployReceiver(String type) {
        switch (StringUtils.defaultString(type)) {
            case "2":
                mTvMode.setText(R.string.registered_mail);
                mTvUnemployReceiver.setText(R.string.recipient_name);
                mTvUnemployReceiverPhone.setText(R.string.contact_number);
                mUnemployInfoContainer.setVisibility(View.VISIBLE);
                break;
            case "4":
                mTvMode.setText(R.string.pickup);
                mTvUnemployReceiver.setText(R.string.name);
                mTvUnemployReceiverPhone.setText(R.string.personalinfo_list_04);
                mUnemployInfoContainer.setVisibility(View.GONE);
                break;
        }
    }

    // 打开城市选择弹框
    private void openCityPicker(final LinearLayout container) {
        // The confirm callback needs each container's child 1 to be the TextView that shows the
        // chosen area and child 2 to be the view revealed after a pick. The picked code is stored
        // by the container's id.
        AreaCodePopupWindow mPopWindow = new AreaCodePopupWindow(this) {

            @Override
            public void clickConfirm(String province, String city, String district, String gbCode) {

                // Rejects generic placeholders and picks whose district equals the city, for
                // example city "X" with district "X", so the code is at district level.
                if ("县".equals(district) || "市".equals(district) || "市辖区".equals(district) || city.contentEquals(district)) {
                    Toast.makeText(LeaveHandleActivity.this, "请选择正确的县市", Toast.LENGTH_SHORT).show();
                    return;
                }

                ((TextView) container.getChildAt(1)).setText(province + city + district);

                container.getChildAt(2).setVisibility(View.VISIBLE);
                switch (container.getId()) {
                    case R.id.unemploy_address_container:
                        mUnemployGBCode = gbCode;
                        break;
                    case R.id.regi_container:// 户口地址
                        mRegiGBCode = gbCode;
                        break;

                }
            }

        };

        mPopWindow.show();
    }

    /**
     * Sends an empty parameter map; the response is handled by the "getLeaveInfo" branch of
     * onSuccess.
     */
    private void requestGetLeaveInfo() {
        HashMap<String, Object> params = new HashMap<>(1);
        sendLeaveRequest(params, "getLeaveInfo");
    }

    /**
     * Builds a submit request like requestSubmitLeaveInfoDebug but with looser checks. The fund
     * unit name is always sent empty, and the residence address rule counts blank fields instead
     * of filled ones.
     */
    private void requestSubmitLeaveInfo() {
        if (mUnemplyWebCheck && StringUtils.isBlank(mRetreatType)) {
            showToast("请选择退工方式");
            return;
        }
        if (mLeaveInfo == null || StringUtils.isBlank(mLeaveInfo.dynamicSno)) {
            requestGetLeaveInfo();
            return;
        }
        // Set before the remaining checks, so even when the account-length check returns early the
        // next onResume reloads the record.
        isSubmit = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicSno", mLeaveInfo.dynamicSno);
        if (mAccfundWebCheck && mAccfundWebCloseDateNotExpired) {
            String _accfundAccount = mEtAccfundAccount.getText().toString();
            if (_accfundAccount.length() < 9 || _accfundAccount.length() > 12) {
                showToast("公积金账号必须在9-12位");
                return;
            }
            params.put("accfundAccount", _accfundAccount);
            params.put("accfundAccountName", "");// 公积金名称仅用于检查，不用于提交。
        } else {
            params.put("accfundAccount", "");
            params.put("accfundAccountName", "");
        }
        if (mUnemplyWebCheck && mWebCloseDateNotExpired) {
            String _unemployReceiverPhone = mEtUnemployReceiverPhone.getText().toString();
            String _regiAddr = mEtRegiAddr.getText().toString();
            String _community = mEtRegiCommunity.getText().toString();
            String _roadNum = mEtRegiRoadNum.getText().toString();
            String _room = mEtRegiRoom.getText().toString();

            //户口第三段地址检查
            int _regiAddrCount = 0;
            if (StringUtils.isBlank(_regiAddr)) {
                _regiAddrCount += 1;
            }
            if (StringUtils.isBlank(_community)) {
                _regiAddrCount += 1;
            }
            if (StringUtils.isBlank(_roadNum)) {
                _regiAddrCount += 1;
            }
            if (StringUtils.isBlank(_room)) {
                _regiAddrCount += 1;
            }
            // Counts blank fields among the four, so more than two blanks means fewer than two
            // filled. Example: only regiAddr and room filled gives a count of 2, which passes.
            if (_regiAddrCount > 2) {
                showToast("请输入户口地址中的“路，弄/村，号，室”至少两项。");
                return;
            }

            params.put("retreat_type", mRetreatType);
            params.put("empAddrSno", "");// 传空字符串
            params.put("regiCity", mRegiGBCode);
            params.put("street", mEtRegiStreet.getText().toString());
            params.put("regiAddr", _regiAddr);
            params.put("community", _community);
            params.put("roadNum", _roadNum);
            params.put("room", _room);
            params.put("regiZip", mEtRegiZip.getText().toString());
            // mRetreatType is not blank here, because the first check returns when the
            // unemployment section is active and the type is blank.
            if (mRetreatType.contentEquals("2")) {
                params.put("leaveAddrCity", mUnemployGBCode);
                params.put("leaveAddr", mEtUnemployLeaveAddr.getText().toString());
                params.put("leaveZip", mEtUnemployLeaveZip.getText().toString());
            }
            params.put("unemployReceiver", mEtUnemployReceiver.getText().toString());
            params.put("unemployReceiverPhone", _unemployReceiverPhone);
        }

        sendLeaveRequest(params, "submitLeaveInfo");
    }
    /**
     * Shows progress before dispatching; every handled tag in onSuccess and onError dismisses it.
     */
    private void sendLeaveRequest(HashMap<String, Object> params, String taskName) {
        showProgress();
        doTask2(taskName, params);
    }

    /**
     * The submit path used by the button and by the unit-name lookup. It checks the retreat type,
     * the record, the section flags and each section's close date in turn, then sends
     * "submitLeaveInfo".
     */
    private void requestSubmitLeaveInfoDebug() {
        if (mUnemplyWebCheck && StringUtils.isBlank(mRetreatType)) {
            showToast("请选择退工方式");
            return;
        }
        if (mLeaveInfo == null || StringUtils.isBlank(mLeaveInfo.dynamicSno)) {
            requestGetLeaveInfo();
            return;
        }
        // Both web checks being off means neither section may be changed, so nothing is sent.
        if (!mUnemplyWebCheck && !mAccfundWebCheck) {
            showToast("权限过期");
            return;
        }
        // Set before the section checks, so an early return below still makes the next onResume
        // reload.
        isSubmit = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicSno", mLeaveInfo.dynamicSno);
        if (mUnemplyWebCheck) {
            if (!mWebCloseDateNotExpired) {
                showToast("退工超过系统更改时间");
                return;
            }
            String _unemployReceiverPhone = mEtUnemployReceiverPhone.getText().toString();
            String _regiAddr = mEtRegiAddr.getText().toString();
            String _community = mEtRegiCommunity.getText().toString();
            String _roadNum = mEtRegiRoadNum.getText().toString();
            String _room = mEtRegiRoom.getText().toString();
            String _regiZip = mEtRegiZip.getText().toString();

            //户口第三段地址检查
            int n = 0;
            if (!StringUtils.isBlank(_regiAddr)) {
                n += 1;
            }
            if (!StringUtils.isBlank(_community)) {
                n += 1;
            }
            if (!StringUtils.isBlank(_roadNum)) {
                n += 1;
            }
            if (!StringUtils.isBlank(_room)) {
                n += 1;
            }
            if (n < 2) {
                showToast("户口详细地址至少填写两项");
                return;
            }

            // The residence zip must be exactly 6 characters; "20000" fails on length.
            if (TextUtils.isEmpty(_regiZip) || _regiZip.length() != 6) {
                showToast("户口邮编格式错误");
                return;
            }

            params.put("retreat_type", mRetreatType);
            params.put("empAddrSno", "");// 传空字符串
            params.put("regiCity", mRegiGBCode);
            params.put("street", mEtRegiStreet.getText().toString());
            params.put("regiAddr", _regiAddr);
            params.put("community", _community);
            params.put("roadNum", _roadNum);
            params.put("room", _room);
            params.put("regiZip", _regiZip);
            // Only registered mail ("2") needs the mailing address and receiver. Other modes send
            // empty strings for those keys so the request always carries the same key set.
            if (mRetreatType.contentEquals("2")) {
                String _LeaveZip = mEtUnemployLeaveZip.getText().toString();
                String _unemployReceiver = mEtUnemployReceiver.getText().toString();
                params.put("leaveAddrCity", mUnemployGBCode);
                params.put("leaveAddr", mEtUnemployLeaveAddr.getText().toString());
                if (TextUtils.isEmpty(_LeaveZip) || _LeaveZip.length() != 6) {
                    showToast("退工单邮编格式错误");
                    return;
                } else if (TextUtils.isEmpty(_unemployReceiver)) {
                    showToast("退工单收件人姓名不能为空");
                    return;
                } else if (TextUtils.isEmpty(_unemployReceiverPhone ) || !RegexUtils.checkMobile(_unemployReceiverPhone)) {
                    showToast("退工单手机号码格式错误");
                    return;
                }
                params.put("unemployReceiverPhone", _unemployReceiverPhone);
                params.put("leaveZip", _LeaveZip);
                params.put("unemployReceiver", _unemployReceiver);
            } else {
                params.put("leaveAddrCity", "");
                params.put("leaveAddr", "");
                params.put("unemployReceiverPhone", "");
                params.put("leaveZip", "");
                params.put("unemployReceiver", "");
            }
        }

        if (mAccfundWebCheck) {
            if (!mAccfundWebCloseDateNotExpired) {
                showToast("公积金超过系统更改时间");
                return;
            }
            // mAccfundUnitName was set by the lookup's success just before this call, because the
            // button always runs the lookup when the fund section is active.
            String _accfundAccount = mEtAccfundAccount.getText().toString().trim();
            String _accfundAccountName = mTvAccfundAccountName.getText().toString().trim();
            // Trims both names and strips ASCII and full-width parentheses before comparing.
            // Example: "A（B）" and "A(B)" both become "AB" and match.
            String unitName = mAccfundUnitName.trim().replace(")","").replace("）","").replace("(","").replace("（","");
            String enteredName = _accfundAccountName.trim().replace(")","").replace("）","").replace("(","").replace("（","");
            if (!unitName.equals(enteredName)) {
                showToast("填写的公积金账号或公司名称有误，请重新确认");
                return;
            }
            // The trimmed account is sent, matching the value used in the lookup.
            params.put("accfundAccount", _accfundAccount);
            params.put("accfundAccountName", _accfundAccountName);
        } else {
            params.put("accfundAccount", "");
            params.put("accfundAccountName", "");
        }

        sendLeaveRequest(params, "submitLeaveInfo");
    }

    /**
     * Asks for the unit name registered to the entered account; onSuccess continues to submission
     * and onError shows a hint or the default error.
     */
    private void checkAccfoundByCode(String accfundAccount) {
        showProgress();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("accfundAccount", accfundAccount);
        doTask2("ajaxGetAccfundUnitName", params);
    }

    /**
     * Dispatches on the task tag passed to doTask2.
     */
    @Override
    public void onSuccess(String tag, IResponse result) {
        if (tag.contentEquals("getLeaveInfo")) {
            dismissProgress();
            mLeaveInfo = ((LeaveInfo)result.resultData).returnDataList;
            if (mLeaveInfo == null) {
                mNoData.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_next).setVisibility(View.GONE);
                return;
            }
            // A web check counts as active only when the record's flag is exactly "1". Each
            // close-date flag comes from DateUtils.checkDateNotExpired using the record's
            // systemDate and the matching close date with pattern "yyyy-MM-dd".
            mUnemplyWebCheck = "1".equals(mLeaveInfo.unemployWebCheck);
            mWebCloseDateNotExpired = DateUtils.checkDateNotExpired(mLeaveInfo.systemDate, mLeaveInfo.webCloseDate, "yyyy-MM-dd");
            mAccfundWebCheck = "1".equals(mLeaveInfo.accfundWebCheck);
            mAccfundWebCloseDateNotExpired = DateUtils.checkDateNotExpired(mLeaveInfo.systemDate, mLeaveInfo.accfundWebCloseDate, "yyyy-MM-dd");
            // The reminder texts show the raw close dates from the record. Both containers are
            // made visible here so that initData can hide the inactive ones after a reload.
            String  _mTv = getString(R.string.closing) + " " + mLeaveInfo.webCloseDate + " "+ getString(R.string.leave_date_remind);
            mTvInfoRemind.setText(_mTv);
            mLeaveInfoContainer.setVisibility(View.VISIBLE);
            String _mTvFund = getString(R.string.closing) + " " + mLeaveInfo.accfundWebCloseDate + " " + getString(R.string.leave_date_remind);
            mTvFundRemind.setText(_mTvFund);
            mLeaveFundContainer.setVisibility(View.VISIBLE);
            initData();
        } else if (tag.contentEquals("submitLeaveInfo")) {
            dismissProgress();
            // isSubmit is already true from the submit method, so coming back here reloads the
            // updated record.
            presentController(LeaveSubmitedActivity.class);
            showToast(getString(R.string.success));
        } else if (tag.contentEquals("ajaxGetAccfundUnitName")) {
            dismissProgress();
            LeaveAccFoundInfo info = (LeaveAccFoundInfo) result.resultData;
            // A null result stops the flow, and the form stays as entered.
            if (info != null) {
                mAccfundUnitName = info.accfundUnitName;
                requestSubmitLeaveInfoDebug();
            } else {
                showToast("公积金信息获取失败");
            }
        }
    }

    /**
     * Progress is dismissed first for every tag.
     */
    @Override
    public void onError(String tag, IResponse result) {
        dismissProgress();
        if (tag.contentEquals("getLeaveInfo")) {
            // Clearing the flag stops onResume from retrying a failed load on every resume.
            isSubmit = false;
            super.onError(tag, result);
        } else if (tag.contentEquals("ajaxGetAccfundUnitName")) {
            // These three result codes from the unit-name lookup get a dedicated hint instead of
            // the base class's default error handling.
            if ("0".equals(result.resultCode) || "-227".equals(result.resultCode) || "-230".equals(result.resultCode)) {
                showToast(getString(R.string.toast_acc_found_hint));
            } else {
                super.onError(tag, result);
            }
        } else {
            super.onError(tag, result);
        }
    }
}
