/*
 * Logs in with a checkup-card ticket code, typed or scanned, and an optional password through the
 * "ticketLogin" task, then moves on according to the server's canLogin value. When the code field
 * loses focus holding exactly 20 characters whose ninth is "2", a "checkTicketCodeSh" request
 * stores a password flag in HaveOrNotPwd. bindTicket trusts that flag only while the code still
 * equals checkedTicketCode. Scanning asks for camera permission, then opens CaptureActivity, whose
 * result fills the code field. Replies arrive in onSuccess and onError, where they are told apart
 * by task name.
 */
package com.Wf.controller.exam.checkupCard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.zxing.android.CaptureActivity;
import com.Wf.controller.exam.BindPeopleNewsActivity;
import com.Wf.controller.exam.ExamSingleActivity;
import com.Wf.controller.exam.bind.BindFailuredActivity;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.PermissionsUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.exam.CheckTicketSh;
import com.solvotec.entity.exam.CheckUpcardInfo;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 体检卡登陆界面
 */
public class CheckUpCardActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks{

    /**
     * Ticket code field. Its text is read again at every request, so edits made after a password
     * check are what gets sent.
     */
    private EditText mEtQRNumber;
    private EditText mEdtVerify;
    /**
     * Passed to presentResultController when the scanner opens, and matched in onActivityResult so
     * only scanner results fill the field.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Extra key under which the scanner returns the decoded text.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkup_card);
        // Read once at creation. requestBindNationalTicket uses this snapshot, so later changes to
        // the user in UserCenter are not seen here.
        info = UserCenter.shareInstance().getUserInfo();
        initView();
        initEvent();
    }
    /**
     * When null, requestBindNationalTicket sends null name, id and sex.
     */
    private UserInfo info;

    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_exam_login));
        setBackTitle(this.getString(R.string.pe_checkup_crad_login));
        findViewById(R.id.tv_next).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_next)).setText(this.getString(R.string.pe_next_1));
        findViewById(R.id.rl_scan).setOnClickListener(this);
        mEtQRNumber = (EditText) findViewById(R.id.edt_number);
        mEdtVerify = (EditText) findViewById(R.id.edt_verify);
        // The check runs when the user leaves the field, for example by tapping the password box,
        // not on every keystroke.
        mEtQRNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    String ticketCode = ((EditText) v).getText().toString();

                    // Codes longer than 10 characters branch on their ninth character (substring 8
                    // to 9), and every branch shows the password row.
                    if(ticketCode.length()>10){
                        String st = ticketCode.substring(8,9);
                        switch(st){
                            case "2":
                                showVerify(true);
                                break;
                            case "5":
                                showVerify(true);
                                break;
                            case "9":
                                showVerify(true);
                                break;
                            default:
                                showVerify(true);
                                break;
                        }
                    }
                    // Exactly 20 characters starts the password check. onPWDTouchClick only sends
                    // it when the ninth character is "2", e.g. "12345678" + "2" + 11 more
                    // characters.
                    if(ticketCode.length()==20){
                        onPWDTouchClick();
                    }
                    // checkTicket reads this value. It changes only on focus loss, so it can
                    // differ from the field's current text.
                    ticketNum = ticketCode;
                }
            }
        });
        showVerify(true);
    }
    /**
     * The code that the last password check was sent for. bindTicket compares the current code
     * with it before using HaveOrNotPwd.
     */
    private String checkedTicketCode;

    private void onPWDTouchClick() {
        // Taken before the request so that the flag set by the reply belongs to exactly this
        // trimmed code.
        checkedTicketCode = mEtQRNumber.getText().toString().trim();
        try {
            if (checkedTicketCode.length() >= 20) {
                if (checkedTicketCode.substring(8, 9).contentEquals("2")) {
                    showProgress();
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("ticketCode", mEtQRNumber.getText().toString());
                    paramsMap.put("type", "2");
                    // Reset before sending, so a flag from an earlier code is not acted on while
                    // the reply is pending.
                    HaveOrNotPwd = "0";
                    doTask2("checkTicketCodeSh",paramsMap);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // The length check above already keeps substring in range, so this catch only logs.
            e.printStackTrace();
        }
    }

    /**
     * true shows the ll_verify password row. false uses GONE, so the row takes no layout space.
     */
    private void showVerify(boolean b) {
        if(b) {
            findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_verify).setVisibility(View.GONE);
        }
    }

    private void initEvent() {

    }

    @Override
    public void onSuccess(String taskMethod, IResponse response) {
        super.onSuccess(taskMethod, response);
        // Progress is hidden for every task before branching, so each showProgress call made
        // before a request is closed here.
        dismissProgress();
        if (taskMethod.contentEquals("ticketLogin")) {
            CheckUpcardInfo checkUpcardInfo = (CheckUpcardInfo)response.resultData;
            // Only "1" and "2" leave this screen. The other listed values show a toast, and an
            // unlisted value does nothing.
            switch (checkUpcardInfo.getCanLogin()) {
                case "-2":
                    ToastUtil.showShortToast(getString(R.string.pe_invalid_coupon_code));
                    break;
                case "-1":
                    ToastUtil.showShortToast("今天错误登陆已超上限");
                    break;
                case "0":
                    ToastUtil.showShortToast(getString(R.string.pe_pwd_error));
                    break;
                case "1":
                    // The code and backType "4" go into the private "SP" preferences. commit
                    // writes synchronously, so the values are stored before ExamSingleActivity
                    // starts.
                    SharedPreferences sp = getSharedPreferences("SP", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("ticketCodeSingle", mEtQRNumber.getText().toString().trim());
                    edit.putString("backType", "4");
                    edit.commit();
                    Intent intent1 = new Intent(CheckUpCardActivity.this, ExamSingleActivity.class);
                    intent1.putExtra("ticketCode", mEtQRNumber.getText().toString().trim());
                    startActivity(intent1);
                    break;
                case "2":
                    Intent intentSel = new Intent(CheckUpCardActivity.this, BindPeopleNewsActivity.class);
                    // For "2", the code comes from the server response rather than from the field.
                    intentSel.putExtra("ticketCode", ((CheckUpcardInfo)response.resultData).getTicketCode());
                    startActivity(intentSel);
                    break;
                case "3":
                    ToastUtil.showShortToast(getString(R.string.pe_no_expired));
                    break;
                case "-3":
                    ToastUtil.showShortToast("该券为上海券不能直接再次使用");
                    break;
            }

        } else if (taskMethod.contentEquals("checkTicketCodeSh")) {
            CheckTicketSh checkTicketSh = (CheckTicketSh)response.resultData;
            // "1" sets the flag that makes bindTicket refuse login and hides the password row. "2"
            // sets the flag that requires a password and shows the row. Every other result resets
            // the flag to "0", shows the row, and toasts the server message if there is one.
            switch (checkTicketSh.getResult()) {
                case "0":
                    HaveOrNotPwd = "0";
                    if (response.resultMsg != null)
                        ToastUtil.showShortToast(response.resultMsg);
                    break;
                case "1":
                    HaveOrNotPwd = "1";
                    findViewById(R.id.ll_verify).setVisibility(View.GONE);
                    break;
                case "2":
                    HaveOrNotPwd = "2";
                    findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
                    break;
                case "3":
                    HaveOrNotPwd = "0";
                    findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
                    if (response.resultMsg != null)
                        ToastUtil.showShortToast(response.resultMsg);
                    break;
                case "4":
                    HaveOrNotPwd = "0";
                    findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
                    if (response.resultMsg != null)
                        ToastUtil.showShortToast(response.resultMsg);
                    break;
                case "5":
                    HaveOrNotPwd = "0";
                    findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
                    if (response.resultMsg != null)
                        ToastUtil.showShortToast(response.resultMsg);
                    break;
                default:
                    HaveOrNotPwd = "0";
                    findViewById(R.id.ll_verify).setVisibility(View.VISIBLE);
                    if (response.resultMsg != null)
                        ToastUtil.showShortToast(response.resultMsg);
                    break;
            }

            // Waits 300 ms, then makes the password box focusable and sets the window to keep the
            // soft keyboard visible.
            SystemClock.sleep(300);
            //显示键盘
            mEdtVerify.setFocusable(true);
            mEdtVerify.setFocusableInTouchMode(true);
            mEdtVerify.performClick();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onError(String taskName, IResponse response) {
        // Only a bindTicketCode failure opens BindFailuredActivity. Any other failure just closes
        // the progress.
        dismissProgress();
        if (taskName.contentEquals("bindTicketCode")) {
            presentController(BindFailuredActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_scan:
                // Without camera permission the request goes out; the scanner
                // opens from onPermissionsGranted once it is allowed.
                if(!PermissionsUtil.checkPermissions(CheckUpCardActivity.this, PERMISSIONS_CAMERA)) {
                    PermissionsUtil.requestPermissionWithAlert(CheckUpCardActivity.this, getString(R.string.camera_permission_alert_tip),
                            getString(R.string.tips_permission_camera), MY_PERMISSIONS_REQUEST_CAMEAR, PERMISSIONS_CAMERA);
                } else {
                    // With the permission already granted, the scanner opens at once and its
                    // result comes back in onActivityResult.
                    presentResultController(CaptureActivity.class, REQUEST_CODE_SCAN);
                }
                break;
            case R.id.tv_next:
                bindTicket();
                break;
            default:
                break;
        }
    }
    /**
     * "0" is the default and also what the check sets for most results. "1" blocks login and "2"
     * requires a password. Written by onPWDTouchClick and the checkTicketCodeSh reply.
     */
    private String HaveOrNotPwd = "0";
    /**
     * 点击下一步
     */
    private void bindTicket() {
        String mQRNumber = mEtQRNumber.getText().toString().trim();
        String mVerify = mEdtVerify.getText().toString().trim();
        // Checks run in this order: empty field, length exactly 20, ninth character, then first
        // character.
        if ("".equals(mQRNumber)) {
            ToastUtil.showShortToast(getString(R.string.pe_benefit_dig1));
        } else if (mQRNumber.length() < 20 || mQRNumber.length() > 20) {
            ToastUtil.showShortToast(getString(R.string.pe_invalid_coupon_code));
        } else {
            try {
                String frontT = mQRNumber.substring(0, 1);
                String centerT = mQRNumber.substring(8, 9);
                if("2".equals(centerT)) {
                    // Example: code A is checked and its flag becomes "2". The user then edits it
                    // to code B, also with "2" ninth. B does not match checkedTicketCode, so
                    // pwdFlag is "0" and login is sent even with an empty password.
                    String pwdFlag = mQRNumber.equals(checkedTicketCode) ? HaveOrNotPwd : "0";
                    if("2".equals(pwdFlag) && "".equals(mVerify)) {
                        ToastUtil.showShortToast(getString(R.string.pe_enter_pwd));
                        return;
                    }
                    if("1".equals(pwdFlag)) {
                        ToastUtil.showShortToast("此类券不支持单券登录");
                        return;
                    }
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("ticketCode", mEtQRNumber.getText().toString().trim());
                    paramsMap.put("password", mEdtVerify.getText().toString().trim());
                    showProgress();
                    doTask2("ticketLogin",paramsMap);
                } else if ("2".equals(frontT)) {
                    ToastUtil.showShortToast(getString(R.string.pe_not_support_login));
                } else {
                    // All remaining codes need a non-empty password before ticketLogin is sent.
                    if ("".equals(mVerify)) {
                        ToastUtil.showShortToast(getString(R.string.pe_enter_pwd));
                    } else {
                        HashMap<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("ticketCode", mEtQRNumber.getText().toString().trim());
                        paramsMap.put("password", mEdtVerify.getText().toString().trim());
                        showProgress();
                        doTask2("ticketLogin",paramsMap);
                    }
                }
            } catch (Exception e) {
                // At length 20 the substrings cannot fail, so this path only shows the
                // invalid-code toast after any other exception.
                e.printStackTrace();
                ToastUtil.showShortToast(getString(R.string.pe_invalid_coupon_code));
            }
        }
    }

    /**
     * Returns true only when the ninth character is "2". "5" and "9" return false silently, and
     * any other character also shows the pe_b1 toast. Codes shorter than 9 characters make
     * substring throw.
     */
    private boolean isShangHaiTicket(String ticketCode) {
        boolean isShangHai = false;
        String centreCode = ticketCode.substring(8, 9);
        switch (centreCode) {
            case "2": //上海券
                isShangHai = true;
                break;
            case "5" :
                break;
            case "9":
                break;
            default :
                showToast(getString(R.string.pe_b1));
                break;
        }
        return isShangHai;
    }

    private String ticketNum;
    private int ticketType;

    /**
     * Returns false with a toast when ticketNum is blank (pe_b2) or its trimmed length is not 20
     * (pe_b1). For example, 19 characters gives pe_b1 and only 20 returns true.
     */
    private boolean checkTicket() {
        if (StringUtils.isBlank(ticketNum)) {
            showToast(getString(R.string.pe_b2));
            return false;
        } else if (ticketNum.trim().length() != 20) {
            showToast(getString(R.string.pe_b1));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 校验码为空时提示输入，否则请求绑定
     */
    private void presentNational() {
        if (mEdtVerify.getText().toString().trim().length() == 0) {
            showToast(getString(R.string.pe_enter_vcode));
        } else requestBindNationalTicket();
    }
    /**
     * 国健卡接口请求
     */
    private void requestBindNationalTicket() {
        showProgress();
        String userName = null;
        String idCardNum = null;
        String sex = null;
        if (null != info) {
            // "1" maps to "M" and any other value maps to "F".
            sex = info.getSex().contentEquals("1")? "M" : "F";
            userName = info.getName();
            idCardNum = info.getId();
        }
        HashMap<String, Object> params = new HashMap<>();
        // The field text is sent untrimmed here, unlike the trimmed code that ticketLogin sends.
        params.put("ticketCode", mEtQRNumber.getText().toString());
        params.put("verifyCode", mEdtVerify.getText().toString());
        params.put("idNumber", idCardNum);
        params.put("name", userName);
        params.put("sex", sex);

        // A failure arrives in onError, which opens BindFailuredActivity for this task name.
        doTask2("bindTicketCode", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE_SCAN fills the field. setText does not move
        // focus, so the focus-loss password check does not run until the user leaves the field.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                mEtQRNumber.setText(content);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions sends it on to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the scanner whatever the request code. The camera request sent from onClick is
        // what leads here.
        presentResultController(CaptureActivity.class, REQUEST_CODE_SCAN);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial shows a dialog with the camera tip text. Otherwise a toast asks the
        // user to allow the permission and try again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            AppUtils.showPermissionDialog(this, getString(R.string.tips_permission_camera_2),true);
        } else {
            showToast("未获取到权限，请开启后重试");
        }
    }
}
