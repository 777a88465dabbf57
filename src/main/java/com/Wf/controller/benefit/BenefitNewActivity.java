/*
 * Screen where a user enters a ticket number or an ID number and proves it with a password, an
 * image code or an SMS code before moving on to gift, order or activity screens. Touching the
 * password, image-code or SMS-code field first sends checkAmmount to ask the server what kind of
 * number was typed. The reply fills the shared fields type, isSendSms, mobile, checkQno and
 * idCardNum and decides which input rows are visible. The send button then goes through
 * requestCheckTicketExist: the image-code path sends checkVerCode, whose success sends
 * login_coupons, while the SMS path sends login_coupons directly. Every reply comes back by action
 * name to onSuccess or onError, and a successful login leads to ActiveListActivity for ID numbers
 * or to an orderList query.
 */
package com.Wf.controller.benefit;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.base.WebViewActivity;
import com.Wf.base.WebViewBenefitActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.BaseConfirmBenefitDialog;
import com.Wf.common.zxing.android.CaptureActivity;
import com.Wf.service.HttpUtils;
import com.Wf.service.IResponse;
import com.Wf.util.Contanct;
import com.Wf.util.LogUtil;
import com.Wf.util.StatusBarUtil;
import com.bumptech.glide.Glide;
import com.solvotec.entity.benefit.AmountLoginInfo;
import com.solvotec.entity.benefit.CheckAmountExistInfo;
import com.solvotec.entity.benefit.CheckTicketExistInfo;
import com.solvotec.entity.benefit.OrderListInfo;
import com.solvotec.entity.exam.SearchResultNew;
import com.solvotec.entity.login.LoginVerCode;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Describe:最新的优惠券验证主页面
 */
public class BenefitNewActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Request code passed to the scanner activity; onActivityResult only reads results that carry
     * this same code.
     */
    private final int REQUEST_CODE_SCAN = 10086;

    /**
     * Extra key under which the scan result text is read back from the returned Intent.
     */
    private final static String DECODED_CONTENT_KEY = "codedContent";
    private LinearLayout mBtnSend, rl_put_photo_verification_code;//发送按钮
    /**
     * Held so that onDestroy can cancel a running resend countdown.
     */
    private CountDownTimer countDownTimer;
    private EditText edt_photo_codes;
    private EditText edt_codes;
    private TextView tv_show_phone_num;
    private LinearLayout ll_father_show_phone_num;
    private RelativeLayout rl_put_phone_verification_code;
    private EditText mEtQno;//券号
    private EditText mEtPwd;//激活码
    private ImageButton mIbScan;//扫一扫

    /**
     * Put into the extras for ExchangeRecordsActivity, but nothing in this class assigns it, so it
     * stays null there.
     */
    private String qnoShow;
    /**
     * Last ticket or ID text read from mEtQno. It is sent by checkAmmount, checkVerCode and
     * login_coupons, and DataHandle overwrites it with the qno the server returns.
     */
    private String qno;

    private String EmpNo;
    /**
     * Trimmed password captured by the send-button click, then reused when checkVerCode succeeds
     * to build login_coupons; a blank value is replaced by "".
     */
    private String pwd;
    private String idNumber;
    private String TAG = "BenefitNewActivity";

    private ImageView btn_photo_show;

    /**
     * Latest image-code reply. Its key must be sent back with the typed code in checkVerCode, so
     * the image-code paths stop when this is still null.
     */
    private LoginVerCode mCodeBase64;

    /**
     * SMS code text returned by sendVerifiCode_new. A null or empty value means no SMS has been
     * sent yet, and the SMS path refuses to log in until one has.
     */
    private String checkCode;
    private HashMap<String, Object> params;
    /**
     * Phone number from the checkAmmount reply, sent back when asking for an SMS and shown masked
     * on screen.
     */
    private String mobile;
    private Intent intent;
    private String cardId;//用户自行输入的识别号
    /**
     * Set by applyCheckAmountResult; true only for type 1 results and makes DataHandle open
     * ActiveListActivity instead of querying orders.
     */
    private boolean idCardNum = false;
    /**
     * Page size of the first orderList page requested after login.
     */
    private int pageSize = 10;

    private String realCode;


    private Button btn_send;
    private String checkQno;
    /**
     * SMS switch from the checkAmmount reply: "0" uses the image code, "1" uses the SMS code. Null
     * before any reply, and then requestCheckTicketExist behaves like "0".
     */
    private String isSendSms;
    /**
     * Number kind from the server, compared against 0 and 1. It stays 0 until checkAmmount
     * answers, so the ticket checks run by default.
     */
    private double type;
    /**
     * Copy of type read in the checkAmmount reply, used only to pick the short layout for tickets
     * that start with "1".
     */
    private double idOrQno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, false, R.color.benefit_title_color);
        setContentView(R.layout.activity_benefit_new);
        // A static flag on HttpUtils, set for the whole life of this screen and cleared again in
        // onDestroy.
        HttpUtils.isBenefitRequest = true;
        initView();
        initEvent();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag and stops the countdown, so onTick can no longer touch a button
        // on a destroyed screen.
        HttpUtils.isBenefitRequest = false;
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    private void initView() {
        setBackTitle(getString(R.string.employee_benefits));
        TextView title_en_text = (TextView) findViewById(R.id.title_en_text);
        title_en_text.setText(getString(R.string.employee_benefits_en));

        mBtnSend = (LinearLayout) findViewById(R.id.benefit_btn_send);
        btn_send = (Button) findViewById(R.id.btn_send);
        mEtQno = (EditText) findViewById(R.id.benefit_et_no);
        mEtPwd = (EditText) findViewById(R.id.benefit_et_pwd);
        edt_codes = (EditText) findViewById(R.id.edt_codes);
        edt_photo_codes = (EditText) findViewById(R.id.edt_photo_codes);
        mIbScan = (ImageButton) findViewById(R.id.benefit_ib_scan);

        btn_photo_show = (ImageView) findViewById(R.id.btn_photo_show);
        rl_put_phone_verification_code = (RelativeLayout) findViewById(R.id.rl_put_phone_verification_code);
        rl_put_photo_verification_code = (LinearLayout) findViewById(R.id.rl_put_photo_verification_code);
        ll_father_show_phone_num = (LinearLayout) findViewById(R.id.ll_father_show_phone_num);
        tv_show_phone_num = findViewById(R.id.tv_show_phone_num);

        // The enter button is enabled from the start; later checks happen in onClick and
        // requestCheckTicketExist, not through the button state.
        updateButtonStatus();
        findViewById(R.id.benefit_ai_service).setOnClickListener(this);

    }


    private void initEvent() {
        // One watcher serves both the ticket and the password fields, so typing in either one
        // updates the password colour and the button state.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A ticket starting with "1" needs no password, so the field is greyed and
                // emptied. The length guard matters because setText("") fires this watcher again
                // through mEtPwd, and on that second pass the empty field stops the loop.
                if (mEtQno.getText().toString().startsWith("1")) {
                    mEtPwd.setTextColor(getResources().getColor(R.color.gray_01));
                    if (mEtPwd.getText().toString().length() > 0) {
                        mEtPwd.setText("");
                    }
                } else {
                    mEtPwd.setTextColor(getResources().getColor(R.color.black_01));
                    mEtPwd.setEnabled(true);
                }

                updateButtonStatus();
            }
        };
        mEtQno.addTextChangedListener(textWatcher);
        mEtPwd.addTextChangedListener(textWatcher);
        mEtQno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // For a ticket starting with "1", returning true consumes the Enter key-up on the
                // ticket field. Every other key is left to the default handling.
                if (mEtQno.getText().toString().startsWith("1") && keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                }
                return false;
            }
        });
        mEtPwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter on the password field starts the check directly and skips the empty-field
                // tests in onClick; returning false still lets the key pass on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    requestCheckTicketExist();
                }
                return false;
            }
        });


        mBtnSend.setOnClickListener(this);
        mIbScan.setOnClickListener(this);
        btn_photo_show.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        // Touching any of these three fields first runs queryTicketType, so the number's kind is
        // known before the user fills in the codes.
        mEtPwd.setOnTouchListener(this);
        edt_codes.setOnTouchListener(this);
        edt_photo_codes.setOnTouchListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.benefit_btn_send://发送事件
                // Lower-casing only affects the blank test below; requestCheckTicketExist reads
                // the fields again itself.
                String photoCode = edt_photo_codes.getText().toString().trim().toLowerCase();
                String phoneCode = edt_codes.getText().toString().trim().toLowerCase();
                qno = mEtQno.getText().toString();
                pwd = mEtPwd.getText().toString().trim();
                // An empty ticket stops here with a dialog and no request.
                if ("".contentEquals(qno)) {
                    ShowDialog("请输入礼券编号");
                    return;
                }
                // An ID-number login (and a ticket starting with "1") hides the password field.
                if ("".contentEquals(pwd) && mEtPwd.getVisibility() == View.VISIBLE) {
                    // An empty password only blocks when the field is shown;
                    // applyCheckAmountResult hides it for type 1, and a type 0 ticket starting
                    // with "1" hides it too.
                    ShowDialog("密码不能为空");
                    return;
                }
                // With isSendSms "1", login needs an SMS code that was sent (checkCode set by
                // sendVerifiCode_new) and typed in; "0" or null goes straight to the image-code
                // check.
                if (isSendSms != null) {
                    switch (isSendSms) {
                        case "0":
                            requestCheckTicketExist();
                            break;
                        case "1":
                            if (checkCode == null || checkCode.equals("")) {
                                ShowDialog("请先获取验证码");
                                return;
                            }
                            if (StringUtils.isBlank(phoneCode)) {
                                ShowDialog(getString(R.string.dig_writemobile_conpons));
                                return;
                            }
                            String lowerCase = checkCode.toLowerCase();
                            requestCheckTicketExist();
                            break;
                    }
                } else {
                    requestCheckTicketExist();
                }

                break;
            case R.id.benefit_ib_scan://二维码扫描
                // Opens the scanner for a result; onActivityResult puts the decoded text into the
                // ticket field.
                presentResultController(CaptureActivity.class, REQUEST_CODE_SCAN);
                break;
            case R.id.benefit_ai_service://AI智能客服
                presentAiService();
                break;
            case R.id.btn_photo_show:
                // Tapping the image asks for a new image code; the reply replaces mCodeBase64 and
                // the picture.
                doTask2("getVerCode", null);
                break;
            // Requests an SMS for the number that checkAmmount returned (mobile, type, checkQno).
            // cardId is whatever is in the ticket field right now; success starts the resend
            // countdown.
            case R.id.btn_send:
                cardId = mEtQno.getText().toString();
                showProgress();
                params = new HashMap<>();
                params.put("phoneNum", mobile);
                params.put("type", type);
                params.put("qno", checkQno);
                params.put("cardId", cardId);
                params.put("source", "3");
                doTask2("sendVerifiCode_new", params);
                break;


        }

    }


    /**
     * 打开在线客服页面
     */
    @Override
    public void presentAiService() {
        // Records the title for tracking, then opens the web view with the session token, or ""
        // when none is set.
        setTrackByTitle(getResources().getString(R.string.employee_benefits_online_custormer));
        Intent intent = new Intent();
        intent.putExtra("Title", getString(R.string.employee_benefits_online_custormer));
        intent.putExtra("Type", WebViewActivity.PAGE_TYPE);
        intent.putExtra("isShow", false);
        intent.putExtra("token", TextUtils.isEmpty(HttpUtils.TOKEN) ? "" : HttpUtils.TOKEN);
        intent.putExtra("URL", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID");
        presentController(WebViewBenefitActivity.class, intent);

    }

    //发送按钮倒计时
    private void countDownSendButton() {
        // The countdown lasts getCountDownCount() seconds and ticks once a second. With a count of
        // 60 it runs for 60000 ms, and the label shows whole seconds left, about 60 down to 1,
        // followed by the resend text.
        countDownTimer = new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The button stays disabled while ticking, so a second SMS can't be requested
                // during the countdown.
                btn_send.setEnabled(false);
                btn_send.setText((millisUntilFinished / 1000) + getString(R.string.benefit_resend_phone_code));
                btn_send.setTextColor(getResources().getColor(R.color.benefit_little_text_color_02));
            }

            @Override
            public void onFinish() {
                btn_send.setText(getString(R.string.benefit_resend_phone_code_again));
                btn_send.setEnabled(true);
                btn_send.setTextColor(getResources().getColorStateList(R.color.benefit_cend_phone_text_color));
            }
        }.start();
    }

    /**
     * Asks the server what kind of number is in the ticket field. Empty input quietly does
     * nothing; text of 8 characters or fewer, or more than 20, shows a dialog. For example, 9 to
     * 20 characters pass and send checkAmmount.
     */
    private void queryTicketType() {
        qno = mEtQno.getText().toString();
        if ("".equals(qno)) {
            return;
        }
        if (qno.length() <= 8) {
            ShowDialog("请输入确证的券号或证件号");
            return;
        }
        if (qno.length() > 20) {
            ShowDialog("券号或证件号太长");
            return;
        }
        showProgress();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("ticketNum", qno);
        params.put("source", "3");
        doTask2("checkAmmount", params);
    }


    /**
     * Picks the request from isSendSms and type. With "0" or null, a filled image code sends
     * checkVerCode, and its success then sends login_coupons. With "1", login_coupons is sent at
     * once with the phone code, with numType "0" for tickets and "1" with an empty password for
     * type 1.
     */
    private void requestCheckTicketExist() {
        qno = mEtQno.getText().toString();
        String password = mEtPwd.getText().toString().trim();
        String checkVercode = edt_photo_codes.getText().toString().trim();
        String phoneCode = edt_codes.getText().toString().trim();
        if (isSendSms != null) {
            if ("0".equals(isSendSms)) {
                // For type 0 a password is required unless the ticket starts with "1". Any other
                // type skips the password test.
                if (type == 0) {
                    if (StringUtils.isBlank(qno)) {
                        ShowDialog("请输入礼券编号");
                    } else if (StringUtils.isBlank(password) && !qno.startsWith("1")) {
                        ShowDialog("密码不能为空");
                    } else if (StringUtils.isBlank(checkVercode)) {
                        // A blank image code shows this dialog and no request is sent.
                        ShowDialog("票券号或者密码错误");
                    } else {
                        //发请求吧，下一步是验证验证码是否正确，要不然就不能进行下一步。
                        showProgress();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("inputCode", checkVercode);
                        // With no image-code key the check can't be made, so the progress spinner
                        // is closed and nothing is sent.
                        if (mCodeBase64 == null) {
                            dismissProgress();
                            return;
                        }
                        params.put("key", mCodeBase64.key);
                        doTask2("checkVerCode", params);
                    }
                } else {
                    if (StringUtils.isBlank(qno)) {
                        ShowDialog("请输入礼券编号");
                    } else if (StringUtils.isBlank(checkVercode)) {
                        ShowDialog("票券号或者密码错误");
                    } else {
                        //发请求吧，下一步是验证验证码是否正确，要不然就不能进行下一步。
                        showProgress();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("inputCode", checkVercode);
                        if (mCodeBase64 == null) {
                            dismissProgress();
                            return;
                        }
                        params.put("key", mCodeBase64.key);
                        doTask2("checkVerCode", params);
                    }
                }
            } else if ("1".equals(isSendSms)) {
                if (type == 0) {
                    if (StringUtils.isBlank(qno)) {
                        ShowDialog("请输入礼券编号");
                    } else {
                        //发请求，
                        showProgress();
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("ticketNum", qno);
                        // A blank password is sent as "", as for tickets starting with "1".
                        params.put("password", StringUtils.isBlank(password) ? "" : password);
                        params.put("numType", "0");
                        params.put("phoneVerifyCode", phoneCode);
                        params.put("source", "3");
                        doTask2("login_coupons", params);
                    }
                } else {
                    if (StringUtils.isBlank(qno)) {
                        ShowDialog(getString(R.string.dig_writeid));
                    } else {
                        showProgress();
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("ticketNum", qno);
                        // Type 1 numbers log in with the SMS code only, so the password is always
                        // sent empty.
                        params.put("password", "");
                        params.put("numType", "1");
                        params.put("phoneVerifyCode", phoneCode);
                        params.put("source", "3");
                        doTask2("login_coupons", params);
                    }
                }
            }
        } else {
            // With no checkAmmount reply yet, isSendSms is null and this repeats the image-code
            // checks of the "0" branch.
            if (type == 0) {
                if (StringUtils.isBlank(qno)) {
                    ShowDialog("请输入礼券编号");
                } else if (StringUtils.isBlank(password)&&!qno.startsWith("1")) {
                    ShowDialog("密码不能为空");
                } else if (StringUtils.isBlank(checkVercode)) {
                    ShowDialog("票券号或者密码错误");
                } else {
                        //发请求吧，下一步是验证验证码是否正确，要不然就不能进行下一步。
                        showProgress();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("inputCode", checkVercode);
                        if (mCodeBase64 == null) {
                            dismissProgress();
                            return;
                        }
                        params.put("key", mCodeBase64.key);
                        doTask2("checkVerCode", params);
                }
            } else {
                if (StringUtils.isBlank(qno)) {
                    ShowDialog("请输入礼券编号");
                } else if (StringUtils.isBlank(checkVercode)) {
                    ShowDialog("票券号或者密码错误");
                } else {
                    //发请求吧，下一步是验证验证码是否正确，要不然就不能进行下一步。
                    showProgress();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("inputCode", checkVercode);
                    if (mCodeBase64 == null) {
                        dismissProgress();
                        return;
                    }
                    params.put("key", mCodeBase64.key);
                    doTask2("checkVerCode", params);

                }
            }
        }
    }

    /**
     * One-button notice dialog: the cancel button and its divider are hidden, and either button
     * only closes the dialog.
     */
    public void ShowDialog(String content) {
        new BaseConfirmBenefitDialog(this) {

            @Override
            protected void init() {
                super.init();
                tvConfirmCancel.setVisibility(View.GONE);
                view_divider_vertical.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_confirm_cancel:
                        dismiss();
                        break;
                    case R.id.tv_confirm_ok:
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        }.show("提醒", content);
    }

    /**
     * Both branches enable the button, so the ticket and password contents never disable it.
     */
    private void updateButtonStatus() {
        String qno = mEtQno.getText().toString().trim();
        if (StringUtils.isNotEmpty(qno) && (qno.startsWith("1") || StringUtils.isNotEmpty(mEtPwd.getText().toString()))) {
            mBtnSend.setEnabled(true);
        } else {
            mBtnSend.setEnabled(true);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results that come back with RESULT_OK and data are used. The result text fills
        // the ticket field and then gets the same password colouring as typed input.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                String result = data.getStringExtra(DECODED_CONTENT_KEY);
                mEtQno.setText(result);
                // The text watcher on mEtQno has already run from setText above; this repeats its
                // colouring. A scan that returns no text would make result null here.
                if (result.startsWith("1")) {
                    mEtPwd.setTextColor(getResources().getColor(R.color.gray_01));
                    mEtPwd.setText("");
                } else {
                    mEtPwd.setTextColor(getResources().getColor(R.color.black_01));
                    mEtPwd.setEnabled(true);
                }
            }
        }
    }

    /**
     * Every server reply arrives here by action name. The blocks are checked in order, and a
     * single reply matches at most one name.
     */
    @Override
    public void onSuccess(String actionName, IResponse basicResponse) {
        // Requires the ticket to exist and its password to match, then picks a screen by the
        // status code. Status 1 or 3 opens GiftListActivity; 5, 6, 8 and 9 open
        // ExchangeRecordsActivity with the status; 7 and any other value show a dialog.
        if (actionName.contentEquals("checkTicketExist")) {
            dismissProgress();
            CheckTicketExistInfo checkTicketExistInfo = (CheckTicketExistInfo) basicResponse.resultData;
            if (checkTicketExistInfo == null) {
                ShowDialog(getString(R.string.benefit_dig5));
                return;
            }
            if (!checkTicketExistInfo.exist) {
                ShowDialog(getString(R.string.benefit_dig6));
                return;
            }
            if (!checkTicketExistInfo.truePwd) {
                ShowDialog(getString(R.string.benefit_dig7));
                return;
            }
            switch (checkTicketExistInfo.status) {
                case 1:
                case 3: {
                    Intent intent = new Intent();
                    intent.putExtra("qno", qno);
                    presentController(GiftListActivity.class, intent);
                }
                break;
                case 5:
                case 6:
                case 8:
                case 9: {
                    Intent intent = new Intent();
                    intent.putExtra("qnoShow", qnoShow);
                    intent.putExtra("qno", qno);
                    intent.putExtra("status", checkTicketExistInfo.status);
                    presentController(ExchangeRecordsActivity.class, intent);
                }
                break;
                case 7: {
                    ShowDialog(getString(R.string.benefit_dig8));
                }
                break;
                default: {
                    ShowDialog(getString(R.string.benefit_dig5));
                }
                break;
            }
        } else if (actionName.contentEquals("checkAmmount")) {
            // idNumber is filled from the logged-in user, if there is one, before the reply is
            // read.
            UserInfo myInfo = UserCenter.shareInstance().getUserInfo();
            if (myInfo != null) {
                idNumber = myInfo.getId();
            }
            dismissProgress();
            CheckAmountExistInfo checkAmountExistInfo = (CheckAmountExistInfo) basicResponse.resultData;
            // On success the number's phone, type and server-side ticket are stored for the SMS
            // request. On failure the server's message is shown and the layout stays unchanged.
            if (checkAmountExistInfo.getOpertionResult()) {
                mobile = checkAmountExistInfo.getData().getPhoneNum();
                type = checkAmountExistInfo.getData().getType();
                checkQno = checkAmountExistInfo.getData().getQno();
                idOrQno = checkAmountExistInfo.getData().getType();
                // A type 0 result whose ticket starts with "1" shows only the image code; the
                // password and the SMS fields are hidden. Every other result goes through
                // applyCheckAmountResult.
                if (idOrQno==0&&checkQno.startsWith("1")){
                    // This short path leaves isSendSms and idCardNum as they were, so the previous
                    // reply's values stay in force.
                    mBtnSend.setEnabled(true);
                    ll_father_show_phone_num.setVisibility(View.GONE);
                    rl_put_photo_verification_code.setVisibility(View.VISIBLE);
                    mEtPwd.setVisibility(View.GONE);
                    rl_put_phone_verification_code.setVisibility(View.GONE);
                }else {
                    applyCheckAmountResult(checkAmountExistInfo);
                }
            } else {
                ShowDialog(checkAmountExistInfo.getRspMsg());
            }
        }else if (actionName.contentEquals("sendVerifiCode_new")) {
            // A null or empty code shows the server's message and returns before the countdown, so
            // the user can ask again at once. If reading the message throws, the exception is
            // logged and the countdown still starts.
            SearchResultNew result = (SearchResultNew) basicResponse.resultData;
            checkCode = result.getData();
            try {
                String successMsg = result.getSuccessData();
                if ("".equals(checkCode) || checkCode == null) {
                    dismissProgress();
                    ShowDialog(successMsg);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            countDownSendButton();
            LogUtil.d(TAG, "手机验证码已发送");
            dismissProgress();
        }
        // Each login reply fetches a new image code, whether it succeeded or not, so a retry never
        // shows the old image.
        if (actionName.contentEquals("login_coupons")) {
            dismissProgress();
            doTask2("getVerCode", null);
            AmountLoginInfo loginInfo = (AmountLoginInfo) basicResponse.resultData;
            if (loginInfo.getOpertionResult()) {
                checkCode = "";
                // Clearing checkCode means the next SMS login needs a newly sent code.
                DataHandle(loginInfo);
            }else {
                ShowDialog(loginInfo.getRspMsg());
            }

        }

        // The first order page decides the target: no orders opens GiftListNewActivity, and any
        // orders open OrderListActivity, both with the current qno and type "0".
        if (actionName.contentEquals("orderList")) {
            List<OrderListInfo.DataBean> orderListInfo = ((OrderListInfo) basicResponse.resultData).getData();
            dismissProgress();
            if (orderListInfo.size()==0) {
                intent = new Intent();
                intent.putExtra("qno", qno);
                intent.putExtra("type", "0");
                presentController(GiftListNewActivity.class, intent);
            }else {
                Intent intent = new Intent(this,OrderListActivity.class);
                intent.putExtra("qno",qno);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        }


        // Uses only the text after the first comma of code as Base64 and shows the decoded bytes
        // in the image button. If there is no comma or the decoding fails, the exception is logged
        // and the old picture stays.
        if (actionName.equals("getVerCode")) {
            mCodeBase64 = (LoginVerCode) basicResponse.resultData;
            try {
                String[] split = mCodeBase64.code.split(",");
                mCodeBase64.code = split[1];
                byte[] decode = Base64.decode(mCodeBase64.code, Base64.DEFAULT);
                Glide.with(this).load(decode).placeholder(R.drawable.ic_refresh_24dp).into(btn_photo_show);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A correct image code leads straight to login_coupons as a ticket (numType "0"). It uses
        // the qno and pwd last captured, with a blank password sent as "".
        if (actionName.equals("checkVerCode")) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ticketNum", qno);
            if (StringUtils.isBlank(pwd)) {
                pwd = "";
            }
            params.put("password", pwd);
            params.put("numType", "0");
            params.put("source", "3");
            doTask2("login_coupons", params);

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh image code is fetched each time the screen comes back into view, so a code seen
        // before leaving is never reused.
        doTask2("getVerCode", null);
        Contanct.clear();

    }

    @Override
    public void onError(String actionName, IResponse basicResponse) {
        super.onError(actionName, basicResponse);
        // A failed image-code check clears the typed code and loads a new image. resultCode "3"
        // shows the wrong-code message, "2" the timeout message, and any other code a
        // network-timeout message. A null response shows nothing beyond the base handling.
        if (actionName.equals("checkVerCode")) {
            if (basicResponse != null) {
                switch (basicResponse.resultCode) {
                    case "3":
                        //验证码错误
                        ShowDialog("验证码输入错误");
                        edt_photo_codes.setText("");
                        doTask2("getVerCode", null);
                        break;
                    case "2":
                        //验证码超时
                        ShowDialog("验证码超时");
                        edt_photo_codes.setText("");
                        doTask2("getVerCode", null);
                        break;
                    default:
                        ShowDialog("网络超时错误");
                        edt_photo_codes.setText("");
                        doTask2("getVerCode", null);
                        break;
                }
            }
        }else {
            // Every other failed action shows the same generic network dialog.
            ShowDialog("网络错误");
        }

    }

    /**
     * The local type only goes into the ActiveListActivity extras; the field type is left alone.
     * The server's qno is stored first, but for ID numbers it is replaced again by the field text
     * before it is passed on.
     */
    private void DataHandle(AmountLoginInfo loginInfo) {
        double type = loginInfo.getData().getType();
        qno = loginInfo.getData().getQno();
        if (idCardNum) {
            Intent intent = new Intent(BenefitNewActivity.this,ActiveListActivity.class);
            qno = mEtQno.getText().toString();
            intent.putExtra("qno",qno);
            intent.putExtra("type", type+"");
            startActivity(intent);
        } else {
                // Ticket logins load the first page of orders; the orderList reply in onSuccess
                // then chooses the next screen.
                showProgress();
                HashMap<String,Object> params = new HashMap<>();
                params.put("qno",loginInfo.getData().getQno());
                params.put("page",1);
                params.put("pageSize",pageSize);
                params.put("source", "3");
                doTask2("orderList",params);
        }

    }


    /**
     * Sets up the input rows from the checkAmmount reply. Type 1 always shows the phone and SMS
     * rows, hides the password and image code, and forces isSendSms to "1". For type 0, "0" or
     * null shows the password and image code, and "1" shows the password with the SMS rows.
     */
    private void applyCheckAmountResult(CheckAmountExistInfo checkAmountExistInfo) {
        isSendSms = checkAmountExistInfo.getData().getIsSendSms();
        type = checkAmountExistInfo.getData().getType();
        mBtnSend.setEnabled(true);
        if (type == 1) {
            idCardNum = true;
            edt_codes.setFocusable(true);//设置输入框可聚集
            edt_codes.setFocusableInTouchMode(true);//设置触摸聚焦
            edt_codes.requestFocus();//请求焦点
            ll_father_show_phone_num.setVisibility(View.VISIBLE);
            rl_put_phone_verification_code.setVisibility(View.VISIBLE);
            rl_put_photo_verification_code.setVisibility(View.GONE);
            mEtPwd.setVisibility(View.GONE);
            mobile = checkAmountExistInfo.getData().getPhoneNum();
            // Forcing "1" makes requestCheckTicketExist use the SMS login for ID numbers, whatever
            // the server sent.
            isSendSms = "1";
            if (mobile != null) {
                try {
                    if (!"".equals(mobile)) {
                        // Masks the middle of the phone number, e.g. "12345678901" gives
                        // "123****8901". Numbers under 4 characters make substring throw; that is
                        // caught and the old text stays.
                        String phoneStart = mobile.substring(0, 3);
                        String phoneEnd = mobile.substring(mobile.length() - 4, mobile.length());
                        String placePhone = phoneStart + "****" + phoneEnd;
                        tv_show_phone_num.setText(placePhone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (isSendSms != null && !"".equals(isSendSms)) {
            // Any other non-empty isSendSms value matches neither case and leaves the layout as it
            // was.
            switch (isSendSms) {
                case "0":
                    if (type == 0) {
                        idCardNum = false;
                        ll_father_show_phone_num.setVisibility(View.GONE);
                        rl_put_photo_verification_code.setVisibility(View.VISIBLE);
                        mEtPwd.setVisibility(View.VISIBLE);
                        rl_put_phone_verification_code.setVisibility(View.GONE);
                    }
                    break;
                case "1":
                    if (type == 0) {
                        idCardNum = false;
                        ll_father_show_phone_num.setVisibility(View.VISIBLE);
                        rl_put_phone_verification_code.setVisibility(View.VISIBLE);
                        rl_put_photo_verification_code.setVisibility(View.GONE);
                        mEtPwd.setVisibility(View.VISIBLE);
                    }
                    // The masked phone number is set even when type is not 0, although the rows
                    // are only changed for type 0.
                    mobile = checkAmountExistInfo.getData().getPhoneNum();
                    if (mobile != null) {
                        try {
                            if (!"".equals(mobile)) {
                                String phoneStart = mobile.substring(0, 3);
                                String phoneEnd = mobile.substring(mobile.length() - 4, mobile.length());
                                String placePhone = phoneStart + "****" + phoneEnd;
                                tv_show_phone_num.setText(placePhone);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        } else if (isSendSms == null) {
            // Null means the server gave no SMS switch; type 0 then falls back to password plus
            // image code.
            if (type == 0) {
                idCardNum = false;
                ll_father_show_phone_num.setVisibility(View.GONE);
                rl_put_photo_verification_code.setVisibility(View.VISIBLE);
                mEtPwd.setVisibility(View.VISIBLE);
                rl_put_phone_verification_code.setVisibility(View.GONE);
            }
        }


    }


    /**
     * On finger-up in any of the three code or password fields, the ticket type is checked again.
     * This sends a new checkAmmount request each time the field is touched.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.edt_photo_codes:
                if (motionEvent.getAction() == motionEvent.ACTION_UP) {
                    queryTicketType();
                }
                break;
            case R.id.benefit_et_pwd:
                if (motionEvent.getAction() == motionEvent.ACTION_UP) {
                    queryTicketType();
                }
                break;
            case R.id.edt_codes:
                if (motionEvent.getAction() == motionEvent.ACTION_UP) {
                    queryTicketType();
                }
                break;
            default:
                return false;
        }
        // Returning false lets the fields still take focus and open the keyboard after the check
        // starts.
        return false;
    }
}
