/*
 * Registers an identity-checked account by email (regType 0) or by mobile number: any other
 * regType picks the mobile layout, and 1 wires up the mobile field. The name and ID pair goes to
 * the server first as "checkIdAddName", started by leaving a field or by the register button. A
 * passing reply sets isCheckPass and may prefill and lock the contact fields. The next register
 * click sends "checkEmail" or "checkMobile" and then "register" on success, or sends "register"
 * directly when the ID check reported an inactive user. Replies arrive in onSuccess or onError
 * keyed by command name; they update the shared flags and open the result or verification screen.
 */
package com.Wf.controller.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.base.WebViewActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.crouton.Configuration;
import com.Wf.common.crouton.Crouton;
import com.Wf.common.crouton.Style;
import com.Wf.common.widget.EditTextWithDel;
import com.Wf.service.HttpUtils;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.login.CheckIdAndNameInfo;
import com.solvotec.entity.login.RegisterUserInfo;

import java.util.HashMap;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * description: 注册 Activity
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, EditTextWithDel.EditTextClear, View.OnFocusChangeListener {

    /**
     * edtEmail is looked up only when regType is 0 and mEtMobile only when it is 1, and the other
     * stays null, so every access to them is gated on regType.
     */
    private EditTextWithDel edtEmail, edtName, edtCardNo;
    private Button btnRegister;
    /**
     * isCheckPass is true once the server accepts the name/ID pair, and false again after a
     * rejection or when a name or ID field gains focus or is left blank. isSuccess is true after
     * the server data is applied to the fields; in email mode it skips the local email check.
     */
    private boolean isSuccess, isCheckPass;
    private int regType;
    /**
     * Set when checkIdAddName fails with code -243 or -244, it makes the register button call
     * userRegister directly and skip the email/mobile check. Nothing in this activity resets it.
     */
    private boolean mNotActive;

    /**
     * Starts from the intent extra, which is handed on when switching to mobile registration, and
     * is replaced by each checkIdAddName reply. Its returnData.humbasNo goes with the checks and
     * the registration, or "" when absent.
     */
    private CheckIdAndNameInfo mCheckIdAndNameInfo;
    /**
     * Kept from a successful "register" reply, so a repeat click during the countdown can reopen
     * verification with the same humbasNo and checkCode instead of registering again.
     */
    private RegisterUserInfo mRegisterUserInfo;

    private EditTextWithDel mEtMobile;

    private Configuration tipConfiguration = new Configuration.Builder().setDuration(1500).build();


    // 用户是否勾选了同意个人使用协议及隐私政策
    private boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        regType = getIntent().getIntExtra("regType", 0);
        // regType 0 gets the email layout and any other value gets the mobile layout.
        int layoutId = (regType == 0) ? R.layout.activity_register : R.layout.activity_mobile_reg;
        setContentView(layoutId);

        mCheckIdAndNameInfo = (CheckIdAndNameInfo) getIntent().getSerializableExtra("CheckIdAndNameInfo");

        // Drops the cached user, the stored token and the token held by HttpUtils before any
        // request, so the registration calls never carry an earlier login session.
        UserCenter.shareInstance().clear("User");
        SharedPreferenceUtil.delete(this, "token");
        HttpUtils.TOKEN = null;

        initPageControls();
        setControlsEvent();
    }

    private void initPageControls() {
        edtName = (EditTextWithDel) findViewById(R.id.edt_name);
        edtCardNo = (EditTextWithDel) findViewById(R.id.edt_card_no);
        btnRegister = (Button) findViewById(R.id.btn_register);
        Button registerBtnMobile = (Button) findViewById(R.id.register_btn_mobile);
        registerBtnMobile.setOnClickListener(this);

        // Both modes share one SpannableString. The agreement and privacy links are character
        // ranges 9–15 and 16–20 of register_hint, so these offsets must change whenever that text
        // changes or the links land on the wrong words.
        SpannableString sp = new SpannableString(getResources().getString(R.string.register_hint));
        ClickableSpan gidSheetSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.putExtra("Title", getResources().getString(R.string.user_agreement));
                i.putExtra("isShow", false);
                i.putExtra("URL", "http://www.service.example/public/protocol/201809/t20180903_23689.shtml");
                presentController(WebViewActivity.class, i);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        sp.setSpan(gidSheetSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        gidSheetSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.putExtra("Title", getResources().getString(R.string.privacy_policy));
                i.putExtra("isShow", false);
                i.putExtra("isShow", false);
                i.putExtra("URL", "http://www.service.example/public/protocol/201809/t20180903_23690.shtml");
                presentController(WebViewActivity.class, i);
            }
        };
        sp.setSpan(gidSheetSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colors the same two ranges as the clickable spans, so both pairs of offsets must stay in
        // step.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_06)), 9, 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_06)), 16, 20,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        edtName.setOffsetRight(100);
        edtCardNo.setOffsetRight(100);

        switch (regType) {
            // 邮箱注册
            case 0:
                setTrackByTitle(getResources().getString(R.string.track_screen_title_email_reg));
                setBackTitle(getString(R.string.r_by_email));
                edtEmail = (EditTextWithDel) findViewById(R.id.edt_email);
                edtEmail.setOffsetRight(100);

                // The agreement starts unchecked each time the screen is built, and the listener
                // mirrors it into isAgree, which checkPageData requires before anything is sent.
                CheckBox mCardCheckBox = (CheckBox) findViewById(R.id.card_id_cb_agreement);
                mCardCheckBox.setChecked(false);
                mCardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        isAgree = isChecked;
                    }
                });
                TextView tvAgreement = (TextView) findView(R.id.card_id_tv_agreement);
                // Without LinkMovementMethod the ClickableSpans render but do not react to taps.
                tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                tvAgreement.setText(sp);
                break;
            // 手机号注册
            case 1:
                setTrackByTitle(getResources().getString(R.string.track_screen_title_mobile_reg));
                setBackTitle(getString(R.string.r_by_mobile));
                // As in email mode, the agreement starts unchecked and its state feeds isAgree.
                CheckBox mMobileCheckBox = (CheckBox) findViewById(R.id.mobile_cb_agreement);
                mMobileCheckBox.setChecked(false);
                mMobileCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        isAgree = isChecked;
                    }
                });

                TextView mobileTvAgreement = (TextView) findView(R.id.mobile_tv_agreement);
                mobileTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                mobileTvAgreement.setText(sp);

                mEtMobile = (EditTextWithDel) findViewById(R.id.edt_mobile);
                mEtMobile.setOffsetRight(100);
                break;
            default:
                break;
        }
    }

    private void setControlsEvent() {
        // Losing focus on either the name or the ID field can start the server ID check (see
        // onFocusChange).
        edtName.setOnFocusChangeListener(this);
        edtCardNo.setOnFocusChangeListener(this);
        btnRegister.setOnClickListener(this);
        // Clearing a field with its delete button removes its red border through onTextClear.
        edtName.setEditTextClear(this);
        edtCardNo.setEditTextClear(this);
        switch (regType) {
            case 0:
                edtEmail.setEditTextClear(this);
                break;
            case 1:
                mEtMobile.setEditTextClear(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Invalid fields only show a tip, and a pair not yet accepted is checked again. Mobile
        // mode with a running countdown and an earlier registration goes straight to verification.
        // Otherwise the click registers an inactive user directly or checks the email/mobile
        // first.
        int id = v.getId();
        if (id == R.id.btn_register) {
            String cardNo = edtCardNo.getText().toString();
            String name = edtName.getText().toString();
            if (checkPageData()) {
                if (!isCheckPass) {
                    requestCheckIdAddName();
                } else {
                    // Avoids a second "register" request, and a second code, while the countdown
                    // from the previous mobile registration is running.
                    if (regType == 1 && HROApplication.isCountDown() && mRegisterUserInfo != null) {
                        Intent intent = new Intent();
                        intent.putExtra("mobile", mEtMobile.getText().toString());
                        intent.putExtra("name", name);
                        intent.putExtra("id", cardNo);
                        intent.putExtra("humbasNo", mRegisterUserInfo.humbasNo);
                        intent.putExtra("checkCode", mRegisterUserInfo.checkCode);
                        presentController(MobileVerActivity.class, intent);
                        return;
                    }
                    // Progress stays up across checkEmail/checkMobile and the follow-up register;
                    // onSuccess hides it only on the final reply, and onError hides it on any
                    // failure.
                    showProgress(false);
                    if (mNotActive)
                        userRegister();
                    else {
                        checkEmailOrMobile(regType);
                    }
                }
            }
        } else if (id == R.id.register_btn_mobile) {
            // In email mode this opens a new mobile registration screen and hands over the check
            // info already fetched; in mobile mode it just goes back.
            switch (regType) {
                case 0:
                    Intent intent = new Intent();
                    intent.putExtra("regType", 1);
                    intent.putExtra("CheckIdAndNameInfo", mCheckIdAndNameInfo);
                    presentController(RegisterActivity.class, intent);
                    break;
                case 1:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends only the field that matches regType; onSuccess answers an accepted "checkEmail" or
     * "checkMobile" by calling userRegister at once.
     */
    private void checkEmailOrMobile(int regType) {
        HashMap<String, Object> para = new HashMap<String, Object>(2);
        switch (regType) {
            case 0:
                para.put("email", edtEmail.getText().toString());
                break;
            case 1:
                para.put("mobile", mEtMobile.getText().toString());
                break;
        }
        para.put("humbasNo", (mCheckIdAndNameInfo != null && mCheckIdAndNameInfo.returnData != null) ? mCheckIdAndNameInfo.returnData.humbasNo : "");
        doTask2(regType == 0 ? "checkEmail" : "checkMobile", para);
    }


    // 姓名和证件号都已填写且失去焦点时校验；15 位证件号不做本地格式校验
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && StringUtils.isNotBlank(edtName.getText().toString())
                && StringUtils.isNotBlank(edtCardNo.getText().toString())) {
            String cardId = edtCardNo.getText().toString();
            // Clears red borders left by an earlier attempt before the new result is shown.
            clearAllHigh();
            // For example, an 18-character ID that fails identityCodeValid gets a tip and a red
            // border and no request is sent.
            boolean isPass = (!TextUtils.isEmpty(cardId) && cardId.length() != 15);
            if (isPass && !RegexUtils.identityCodeValid(cardId)) {
                showTipMsg(getString(R.string.input_hint_real_cord_id));
                showViewHigh(edtCardNo);
            } else {
                requestCheckIdAddName();
            }
        } else {
            // Gaining focus, or leaving with either field blank, cancels an earlier pass, so the
            // next register click checks the pair again.
            isCheckPass = false;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: name, ID, ID format, agreement,
     * then the contact field for the mode. The failing field gets a red border and its message
     * shows as a tip. Unlike onFocusChange, a 15-character ID must also pass identityCodeValid
     * here.
     */
    private boolean checkPageData() {
        String msg = "";
        boolean isOK = true;
        String name = edtName.getText().toString();
        String cardNo = edtCardNo.getText().toString();
        View errorView = null;

        clearAllHigh();

        if (StringUtils.isEmpty(name)) {
            msg = getString(R.string.dig_writename);
            errorView = edtName;
            isOK = false;
        } else if (StringUtils.isEmpty(cardNo)) {
            msg = getString(R.string.dig_writeid);
            errorView = edtCardNo;
            isOK = false;
        } else if (!RegexUtils.identityCodeValid(cardNo)) {
            msg = getString(R.string.input_hint_real_cord_id);
            errorView = edtCardNo;
            isOK = false;
        } else if (!isAgree) {
            msg = "请同意样例应用个人使用协议及隐私政策";
            isOK = false;
        } else {
            switch (regType) {
                case 0:
                    // After a server prefill the email is taken as given. If the prefill found no
                    // mail, isSuccess stays false and the typed address is still checked.
                    if (!isSuccess) {
                        String email = edtEmail.getText().toString();
                        if (StringUtils.isEmpty(email)) {
                            msg = getString(R.string.dig_writeemail);
                            errorView = edtEmail;
                            isOK = false;
                        } else if (!RegexUtils.checkEmail(email)) {
                            msg = getString(R.string.dig_writeyemail);
                            errorView = edtEmail;
                            isOK = false;
                        }
                    }
                    break;
                case 1:
                    String mobile = mEtMobile.getText().toString();
                    if (StringUtils.isEmpty(mobile)) {
                        msg = getString(R.string.enter_phone);
                        errorView = mEtMobile;
                        isOK = false;
                        // Re-enables the field in case a prefill locked it, so the user can
                        // correct the number.
                        mEtMobile.setEnabled(true);
                        mEtMobile.setIsShowImgAble(true);
                    } else if (!RegexUtils.checkMobile(mobile)) {
                        msg = getString(R.string.dig_writeymobile);
                        errorView = mEtMobile;
                        isOK = false;
                        mEtMobile.setIsShowImgAble(false);
                        mEtMobile.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        }
        if (!isOK) {
            showTipMsg(msg);
            showViewHigh(errorView);
        }
        return isOK;
    }

    private void requestCheckIdAddName() {
        // onSuccess or onError hides this progress when "checkIdAddName" answers.
        showProgress(getString(R.string.reg_dig1), false);
        HashMap<String, Object> para = new HashMap<String, Object>(2);
        para.put("name", edtName.getText().toString());
        para.put("id", edtCardNo.getText().toString());
        doTask2("checkIdAddName", para);
    }

    private void userRegister() {
        HashMap<String, Object> para = new HashMap<String, Object>(6);

        String name = edtName.getText().toString();
        String cardNo = edtCardNo.getText().toString();
        para.put("name", name);
        para.put("id", cardNo);
        // Each call gets a fresh random UUID, so every register attempt carries a distinct id.
        para.put("uuid", UUID.randomUUID().toString() + "-register-android");
        showProgress(getString(R.string.reg_dig2), false);
        // Fills only the contact for the current mode and sends the other as an empty string, so
        // the request for either mode has the same keys.
        switch (regType) {
            case 0:
                para.put("regType", "email");
                para.put("email", edtEmail.getText().toString());
                para.put("mobile", "");
                break;
            case 1:
                para.put("regType", "mobile");
                para.put("email", "");
                para.put("mobile", mEtMobile.getText().toString());
                break;
            default:
                break;
        }
        para.put("humbasNo", (mCheckIdAndNameInfo != null && mCheckIdAndNameInfo.returnData != null) ? mCheckIdAndNameInfo.returnData.humbasNo : "");
        doTask2("register", para);
    }

    private void showTipMsg(String msg) {
        // An empty message shows nothing. Shown tips stay for 1500 ms, as set in
        // tipConfiguration.
        if (StringUtils.isNotEmpty(msg)) {
            Style style = new Style.Builder().setBackgroundDrawable(R.drawable.tip_bg)
                    .setHeightDimensionResId(R.dimen.margin_30).setTileEnabled(true)
                    .setTextColorValue(0xFFFF5A6C).build();
            Crouton crouton = Crouton.makeText(this, msg, style, R.id.layout_content);
            crouton.setConfiguration(tipConfiguration);
            crouton.show();
        }
    }

    public void newMailRegister() {
    }

    public void newPhoneRegister() {
        mEtMobile.getText().toString().trim();
    }


    /**
     * Setting a background drawable can replace the view's padding with the drawable's, so the
     * padding is read first and put back to keep the text where it was.
     */
    private void showViewHigh(View v) {
        if (v != null) {
            int bp = v.getPaddingBottom();
            int tp = v.getPaddingTop();
            int rp = v.getPaddingRight();
            int lp = v.getPaddingLeft();
            v.setBackgroundResource(R.drawable.top_bottom_border_red);
            v.setPadding(lp, tp, rp, bp);
        }
    }

    /**
     * Uses the same padding save and restore as showViewHigh, but with the gray border.
     */
    private void hideViewHigh(View v) {
        if (v != null) {
            int bp = v.getPaddingBottom();
            int tp = v.getPaddingTop();
            int rp = v.getPaddingRight();
            int lp = v.getPaddingLeft();
            v.setBackgroundResource(R.drawable.top_bottom_border_gray);
            v.setPadding(lp, tp, rp, bp);
        }
    }

    /**
     * Resets the border of the fields in use for the current mode and leaves the other mode's null
     * field alone.
     */
    private void clearAllHigh() {
        hideViewHigh(edtName);
        hideViewHigh(edtCardNo);
        switch (regType) {
            case 0:
                hideViewHigh(edtEmail);
                break;
            case 1:
                hideViewHigh(mEtMobile);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextClear(View v) {
        hideViewHigh(v);
    }

    @Override
    public void onSuccess(String command, IResponse data) {
        // An accepted email or mobile leads straight to the register request, and the progress
        // stays up for it.
        if (command.contentEquals("checkEmail") || command.contentEquals("checkMobile")) {
            userRegister();
        } else {
            dismissProgress();
            // The instanceof test also rules out a null resultData.
            if (command.contentEquals("checkIdAddName") && (data.resultData instanceof CheckIdAndNameInfo)) {
                // The pair counts as accepted even when returnData is null below; the fields then
                // stay editable and isSuccess is left unchanged.
                isCheckPass = true;
                try {
                    mCheckIdAndNameInfo = (CheckIdAndNameInfo) data.resultData;
                    if (mCheckIdAndNameInfo.returnData == null) return;
                    String empNo = mCheckIdAndNameInfo.returnData.empNo;
                    switch (regType) {
                        case 0:
                            String mail = mCheckIdAndNameInfo.returnData.mail;
                            if (!TextUtils.isEmpty(mail)) {
                                edtEmail.setText(mail);
                            }
                            // A non-empty empNo locks name and ID, and locks the email too when
                            // the server supplied one. Without empNo, email mode returns before
                            // isSuccess is set.
                            if (!TextUtils.isEmpty(empNo)) {
                                edtName.setEnabled(false);
                                edtName.setIsShowImgAble(false);
                                edtCardNo.setEnabled(false);
                                edtCardNo.setIsShowImgAble(false);
                                // With no mail, the email field stays editable and isSuccess stays
                                // false, so the typed email is checked on submit.
                                if (TextUtils.isEmpty(mail)) {
                                    showTipMsg("没有查询到雇员邮箱，请联系业务员");
                                    return;
                                }
                                edtEmail.setEnabled(false);
                                edtEmail.setIsShowImgAble(false);
                            } else {
                                return;
                            }
                            break;
                        case 1:
                            String mp = mCheckIdAndNameInfo.returnData.mp;
                            // Unlike email mode, the mobile text is overwritten even when mp is
                            // empty, and an empty empNo still falls through to isSuccess = true.
                            mEtMobile.setText(mp);
                            if (!TextUtils.isEmpty(empNo)) {
                                edtName.setEnabled(false);
                                edtName.setIsShowImgAble(false);
                                edtCardNo.setEnabled(false);
                                edtCardNo.setIsShowImgAble(false);
                                if (TextUtils.isEmpty(mp)) {
                                    showTipMsg("没有查询到雇员手机号，请联系业务员");
                                    return;
                                }
                                mEtMobile.setEnabled(false);
                                mEtMobile.setIsShowImgAble(false);
                            }
                            break;
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (command.contentEquals("register")) {
                if (data.resultData instanceof RegisterUserInfo) {
                    mRegisterUserInfo = (RegisterUserInfo) data.resultData;
                    // Email registration ends on the result page (resultType 0 shows the success
                    // icon). Mobile registration starts the shared countdown and opens code
                    // verification with the data from the register reply.
                    if (regType == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("title", getString(R.string.r_by_email));
                        intent.putExtra("resultType", 0);
                        presentController(RegisterResultActivity.class, intent);
                    } else {
                        HROApplication.startCountDown();
                        Intent intent = new Intent();
                        intent.putExtra("mobile", mEtMobile.getText().toString());
                        intent.putExtra("name", edtName.getText().toString());
                        intent.putExtra("id", edtCardNo.getText().toString());
                        intent.putExtra("humbasNo", mRegisterUserInfo.humbasNo);
                        intent.putExtra("checkCode", mRegisterUserInfo.checkCode);
                        presentController(MobileVerActivity.class, intent);
                    }
                }
            } else if (command.contentEquals("activeUser")) {
                // Opens the result page with the mobile title and resultType 0.
                dismissProgress();
                Intent intent = new Intent();
                intent.putExtra("title", getString(R.string.r_by_mobile));
                intent.putExtra("resultType", 0);
                presentController(RegisterResultActivity.class, intent);
            }
        }
    }

    @Override
    public void onError(String command, IResponse data) {
        // Every failure hides progress first, including failures in the checkEmail/register chain.
        dismissProgress();
        if (data != null) {
            // An empty resultMessage becomes the generic reg_dig12 text, so the comparison and
            // stripping below always have a string.
            data.resultMessage = TextUtils.isEmpty(data.resultMessage) ? getString(R.string.reg_dig12) : data.resultMessage;
            // This exact message ends handling with no tip.
            if (data.resultMessage.contentEquals("-228用户不存在，不提供注册")) {
                return;
            }
            if (command.contentEquals("checkIdAddName")) {
                // Codes -243 and -244 count the check as passed and set mNotActive, so the next
                // click goes straight to userRegister. The returned data fills and locks the
                // fields, and no tip is shown.
                if ("-243".equals(data.resultCode) || "-244".equals(data.resultCode)) {
                    isCheckPass = true;
                    mNotActive = true;
                    mCheckIdAndNameInfo = (data.resultData instanceof CheckIdAndNameInfo) ? (CheckIdAndNameInfo) data.resultData : null;
                    if (mCheckIdAndNameInfo != null && mCheckIdAndNameInfo.returnData != null) {
                        edtName.setEnabled(false);
                        edtName.setIsShowImgAble(false);
                        edtCardNo.setEnabled(false);
                        edtCardNo.setIsShowImgAble(false);
                        switch (regType) {
                            case 0:
                                edtEmail.setText(mCheckIdAndNameInfo.returnData.mail);
                                edtEmail.setEnabled(false);
                                edtEmail.setIsShowImgAble(false);
                                break;
                            case 1:
                                mEtMobile.setText(mCheckIdAndNameInfo.returnData.mp);
                                mEtMobile.setEnabled(false);
                                mEtMobile.setIsShowImgAble(false);
                                break;
                            default:
                                break;
                        }
                        isSuccess = true;
                    }
                    return;
                } else if ("-217".equals(data.resultCode)) {
                    showTipMsg(data.resultMsg);
                    if (data.resultMsg.length() > 0) {
                        return;
                    }
                } else {
                    // Any other checkIdAddName failure forces a new ID check on the next click.
                    isCheckPass = false;
                }
            }
            // Shows resultMsg when it is non-empty. Otherwise resultMessage is shown without a
            // leading minus and three digits: "-217abc" becomes "abc", while "-21abc" stays
            // unchanged.
            if (data.resultMsg.length() > 0) {
                showTipMsg(data.resultMsg);
            } else {
                showTipMsg(data.resultMessage.replaceAll("^-\\d{3}", ""));
            }
        } else {
            showTipMsg(getString(R.string.reg_dig12));
        }
    }
}
