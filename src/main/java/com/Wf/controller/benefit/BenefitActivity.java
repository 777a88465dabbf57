/*
 * Lets a user type or scan a benefit card number with an optional password, checks its shape
 * locally, then asks the server through "checkTicketExist" what state the card is in. Numbers
 * starting with "1" carry no password and must be 16 characters; other numbers must be 11
 * characters plus a password that makes 16. A shared TextWatcher keeps the password field and the
 * send button in step with the typed number. The Enter key, the send button and a scan result all
 * lead to requestCheckTicketExist. In onSuccess the server reply routes to gift selection,
 * exchange records or an error toast, depending on status and validity date.
 */
package com.Wf.controller.benefit;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.zxing.android.CaptureActivity;
import com.Wf.service.HttpUtils;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.DateUtils;
import com.Wf.util.PermissionsUtil;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.benefit.CheckTicketExistInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @描述：员工福利模块 福利领取页面
 */
public class BenefitActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private Button mBtnSend;
    private EditText mEtQno;
    private EditText mEtPwd;
    private ImageButton mIbScan;
    /**
     * After requestCheckTicketExist this holds the dashed form including the password, e.g.
     * 23456-789012-abcde, which is what gets sent and forwarded.
     */
    private String qno; //卡号（真正的卡号）
    /**
     * Dashed form without the password, e.g. 23456-789012, handed to the exchange records page.
     */
    private String qnoShow; //卡号（展示出来的卡号，不含密码部分）

    /**
     * Extra key under which the scanner's result carries the decoded text, read in
     * onActivityResult.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    /**
     * Request code passed to presentResultController and matched in onActivityResult to recognize
     * a returning scan.
     */
    private final int REQUEST_CODE_SCAN = 10086; //二维码扫码跳转

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarMode(BenefitActivity.this, true, R.color.white);
        setContentView(R.layout.activity_benefit);
        // Static flag raised for the life of this screen and lowered in onDestroy;
        // BenefitResultActivity also lowers it when it returns on success.
        HttpUtils.isBenefitRequest = true;
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpUtils.isBenefitRequest = false;
    }

    private void initView() {

        setTrackByTitle(getResources().getString(R.string.track_screen_title_welfare));

        setBackTitle(getString(R.string.employee_benefits));

        mBtnSend = findViewById(R.id.benefit_btn_send);
        mEtQno = findViewById(R.id.benefit_et_no);
        mEtPwd = findViewById(R.id.benefit_et_pwd);
        mIbScan = findViewById(R.id.benefit_ib_scan);
        findViewById(R.id.benefit_ai_service).setOnClickListener(this);
        // Runs once with empty fields, so the send button starts disabled.
        updateButtonStatus();
    }

    private void initEvent() {
        // One watcher serves both fields, so an edit to either re-checks the password state and
        // the button.
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (mEtQno.getText().toString().startsWith("1")) {
                    mEtPwd.setTextColor(getResources().getColor(R.color.gray_01));
                    mEtPwd.setEnabled(false);
                    // The length check stops recursion: clearing the field fires this watcher
                    // again, and on that pass the field is already empty, so setText is not called
                    // a second time.
                    if (mEtPwd.getText().toString().length() > 0)
                        mEtPwd.setText("");
                } else {
                    mEtPwd.setTextColor(getResources().getColor(R.color.black_01));
                    mEtPwd.setEnabled(true);
                }
                updateButtonStatus();
            }
        };


        mEtQno.addTextChangedListener(tw);
        mEtPwd.addTextChangedListener(tw);

        mEtQno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter on the number field submits only for password-less numbers and then
                // consumes the key; for other numbers the key is left to default handling.
                if (mEtQno.getText().toString().startsWith("1")) {

                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                        requestCheckTicketExist();
                        return true;
                    }
                }

                return false;
            }
        });

        mEtPwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    requestCheckTicketExist();
                }
                // Returning false leaves the Enter key to default handling even after submitting.
                return false;
            }
        });

        mBtnSend.setOnClickListener(this);
        mIbScan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.benefit_btn_send:
                requestCheckTicketExist();
                break;
            case R.id.benefit_ib_scan:
                // Without camera permission the request goes through PermissionsUtil, and the
                // scanner opens later from onPermissionsGranted.
                if (!PermissionsUtil.checkPermissions(this, new String[]{Manifest.permission.CAMERA})) {
                    PermissionsUtil.requestPermissionWithAlert(this,
                            getString(R.string.camera_permission_alert_tip), getString(R.string.refuse_camera_permission_tip), MY_PERMISSIONS_REQUEST_CAMEAR, new String[]{Manifest.permission.CAMERA});

                } else {
                    presentResultController(CaptureActivity.class, REQUEST_CODE_SCAN);
                }
                break;
            case R.id.benefit_ai_service:
                presentAiService();
                break;
        }
    }

    //卡号位数检查
    private void requestCheckTicketExist() {
        qno = mEtQno.getText().toString();
        String pwd = mEtPwd.getText().toString();
        // Blank checks run on the raw text before dashes are stripped, and the password is
        // required only for numbers not starting with "1".
        if (StringUtils.isBlank(qno)) {
            showToast(getString(R.string.benefit_dig1));
            return;
        }
        if (!qno.startsWith("1")) {
            if (StringUtils.isBlank(pwd)) {
                showToast(getString(R.string.benefit_dig2));
                return;
            }
        }
        // Separator dashes are removed so the lengths count only real characters, e.g.
        // "12345-123456-12345" becomes 16 characters.
        qno = qno.trim().replaceAll("-", "");
        pwd = pwd.trim().replaceAll("-", "");
        if (qno.startsWith("1")) {
            if (qno.length() != 16) {
                showToast(getString(R.string.benefit_dig3));
                return;
            }
        } else {
            // Both the 11-character number and the combined length are checked, so the password
            // must be exactly 5 characters.
            if (qno.length() != 11 || (qno + pwd).length() != 16) {
                showToast(getString(R.string.benefit_dig4));
                return;
            }
        }
        // Splits into groups of 5, 6 and the rest: 1234512345612345 becomes 12345-123456-12345 in
        // both fields, while 23456789012 with password abcde gives qnoShow 23456-789012 and qno
        // 23456-789012-abcde.
        qnoShow = qno.startsWith("1") ? (qno.substring(0, 5) + "-" + qno.substring(5, 11) + "-" + qno.substring(11)) : (qno.substring(0, 5) + "-" + qno.substring(5, 11));
        qno = qno.startsWith("1") ? (qno.substring(0, 5) + "-" + qno.substring(5, 11) + "-" + qno.substring(11)) : (qno.substring(0, 5) + "-" + qno.substring(5, 11) + "-" + pwd);
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        //校验卡号
        param.put("qno", qno);
        doTask2("checkTicketExist", param);
    }

    private void updateButtonStatus() {
        String qno = mEtQno.getText().toString().trim();
        String pwd = mEtPwd.getText().toString();

        // Enabled once the trimmed number is non-empty and either starts with "1" or has a
        // password typed; the full length checks happen only on submit.
        if (StringUtils.isNotEmpty(qno) &&
                (qno.startsWith("1") || StringUtils.isNotEmpty(pwd))) {
            mBtnSend.setEnabled(true);
        } else {
            mBtnSend.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                // setText also fires the shared watcher; the block below sets the same
                // password-field state directly for the scanned value.
                mEtQno.setText(content);

                if (content.startsWith("1")) {
                    mEtPwd.setTextColor(getResources().getColor(R.color.gray_01));
                    mEtPwd.setEnabled(false);
                    mEtPwd.setText("");
                } else {
                    mEtPwd.setTextColor(getResources().getColor(R.color.black_01));
                    mEtPwd.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onSuccess(String api, IResponse response) {
        if (api.contentEquals("checkTicketExist")) {

            dismissProgress();

            CheckTicketExistInfo checkTicketExistInfo = (CheckTicketExistInfo) response.resultData;
            // Checks run in order: missing reply, unknown card, wrong password, then status.
            if (checkTicketExistInfo == null) {
                showToast(getString(R.string.benefit_dig5));
                return;
            }
            if (!checkTicketExistInfo.exist) {
                showToast(getString(R.string.benefit_dig6));
                return;
            }
            if (!checkTicketExistInfo.truePwd) {
                showToast(getString(R.string.benefit_dig7));
                return;
            }
            switch (checkTicketExistInfo.status) {

                case 1:
                case 3:
                    // Both dates are cut to yyyy-MM-dd, so a card whose valid date is today still
                    // counts as valid; only an earlier date shows the expired message.
                    Date validDate = DateUtils.strToDate(checkTicketExistInfo.validDate, "yyyy-MM-dd");
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(validDate);
                    Date currentDate = DateUtils.strToDate(DateUtils.getDateFromate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
                    if (validDate.getTime() < currentDate.getTime()) {
                        showToast(getString(R.string.benefit_dig9));
                    } else {
                        Intent ticket = new Intent();
                        ticket.putExtra("qno", qno);
                        presentController(GiftListActivity.class, ticket);
                    }
                    break;

                case 5:
                case 6:
                case 8:
                case 9:

                    // These statuses open the exchange records with the display number, the full
                    // number and the status code.
                    Intent intent = new Intent();
                    intent.putExtra("qnoShow", qnoShow);
                    intent.putExtra("qno", qno);
                    intent.putExtra("status", checkTicketExistInfo.status);
                    presentController(ExchangeRecordsActivity.class, intent);
                    break;

                case 7:
                    showToast(getString(R.string.benefit_dig8));
                    break;
                // Any status not listed above shows the same generic message as a missing reply.
                default:
                    showToast(getString(R.string.benefit_dig5));
                    break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, BenefitActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the scanner for any granted request code, since camera is the only permission this
        // screen requests.
        presentResultController(CaptureActivity.class, REQUEST_CODE_SCAN);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //权限被永久拒绝时，弹出提示框
        if (EasyPermissions.somePermissionPermanentlyDenied(BenefitActivity.this, perms)) {
            // A permanent denial can only be undone in system settings, so a dialog explains that
            // instead of the retry toast.
            AppUtils.showPermissionDialog(BenefitActivity.this, "您拒绝了系统相机权限，将不能正常使用相关功能。您可以通过设置开启权限恢复功能", true);
        } else {
            //权限被拒绝但未被永久拒绝的情况
            showToast("未获取到权限，请开启后重试");
        }
    }
}
