/*
 * Lets a logged-in user change their password: it checks the old, new and confirmation fields,
 * sends submitUpdatePass with the login name and both passwords, and after success shows a dialog
 * whose OK button forces a new login. With no user or an empty login name the screen goes straight
 * to reLogin and never builds its views. A server error with code -235 reports a wrong old
 * password, and any other error also forces a new login.
 */
package com.Wf.controller.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.widget.EditTextWithDel;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.RegexUtils;
import com.Wf.util.TipUtils;
import com.solvotec.entity.login.User;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    private Button btn_register;
    private User userInfo;
    private EditTextWithDel edt_old_pwd;
    private EditTextWithDel edt_new_pwd;
    private EditTextWithDel edt_sure_pwd;

    /**
     * True while the current new-password text is shorter than 8 characters; the watcher below
     * resets it on each change and checkPageData reads it.
     */
    private Boolean Flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepwd);
        userInfo = UserCenter.shareInstance().getUser();
        if (userInfo == null || StringUtils.isEmpty(userInfo.loginName)) {
            reLogin();
        } else {
            initView();
        }

    }


    private void initView() {

        setTrackByTitle(getString(R.string.track_screen_title_modify_pwd));
        setBackTitle(getString(R.string.personal_cpwd));
        btn_register = (Button) findViewById(R.id.btn_register);
        // The field names, not the view ids, say which password each field holds.
        edt_old_pwd = (EditTextWithDel) findViewById(R.id.edt_name);
        edt_new_pwd = (EditTextWithDel) findViewById(R.id.edt_card_no);

        edt_sure_pwd = (EditTextWithDel) findViewById(R.id.edt_email);

        edt_old_pwd.setOffsetRight(100);
        edt_new_pwd.setOffsetRight(100);
        edt_sure_pwd.setOffsetRight(100);

        btn_register.setOnClickListener(this);

        edt_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().length() < 8) {
                    Flag = true;
                } else {
                    Flag = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // Only valid input hides the keyboard and sends the task; the confirmation field's
                // text is sent as newPwd, and checkPageData has already required it to equal the
                // new-password field.
                if (checkPageData()) {
                    AppUtils.hideSoftKeyboard(this);
                    HashMap<String, Object> doTaskMap = new HashMap<String, Object>();
                    doTaskMap.put("userName", userInfo.loginName);
                    doTaskMap.put("oldPwd", edt_old_pwd.getText().toString());
                    doTaskMap.put("newPwd", edt_sure_pwd.getText().toString());
                    doTask2("submitUpdatePass", doTaskMap);
                }
                break;
        }
    }

    /**
     * 页面数据验证
     *
     * @return
     */
    private boolean checkPageData() {
        // Checks the rules in a fixed order and stops at the first failure: old present, new
        // present, 8 to 20 characters, regex match, confirmation present and equal, different from
        // old, not all digits. For example, new abc12345 with confirmation abc12346, if it passes
        // the regex, fails the equality check, so the mismatch tip shows and the confirmation
        // field is highlighted.
        boolean retFlag = false;
        String strPwd = edt_old_pwd.getText().toString();
        String strPwdNew = edt_new_pwd.getText().toString();
        String strPwdNewRe = edt_sure_pwd.getText().toString();

        String msg = "";
        View view = null;
        if (StringUtils.isEmpty(strPwd)) {
            msg = getString(R.string.dig_writeoldpwd);
            view = edt_old_pwd;
        } else if (StringUtils.isEmpty(strPwdNew)) {
            msg = getString(R.string.dig_writenewpwd);
            view = edt_new_pwd;
        } else if (strPwdNew.length() < 8 || strPwdNew.length() > 20) {
            msg = getString(R.string.dig_write_pwd_format);
            view = edt_new_pwd;
        }else if (!RegexUtils.checkPassword(strPwdNew)) {
            msg = getString(R.string.dig_write_pwd_format);
            view = edt_new_pwd;
        } else if (StringUtils.isEmpty(strPwdNewRe)) {
            msg = getString(R.string.dig_confirmnewpwd);
            view = edt_sure_pwd;
        } else if (!strPwdNew.equals(strPwdNewRe)) {
            msg = getString(R.string.dig_pwdshouldsame);
            view = edt_sure_pwd;
        } else if (strPwd.equals(strPwdNew)) {

            msg = getString(R.string.dig_pwdnosame);
            view = edt_new_pwd;

        } else if (isNumeric(strPwdNew) || Flag) {
            msg = getString(R.string.dig_pwdalertnum);
        } else {
            retFlag = true;
        }
        if (!retFlag) {
            TipUtils.showTipMsg(this, msg, R.id.layout_content);
            showViewHigh(view);
        }


        return retFlag;
    }


    private void showViewHigh(View v) {
        if (null != v) {
            // Padding is read before the background change and restored after it, since setting a
            // drawable background can replace the view's padding with the drawable's own.
            int bottom = v.getPaddingBottom();
            int top = v.getPaddingTop();
            int right = v.getPaddingRight();
            int left = v.getPaddingLeft();
            v.setBackgroundResource(R.drawable.top_bottom_border_red);
            v.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Scans from the last character and returns false at the first non-digit, so an empty string
     * gives true; Character.isDigit also accepts non-ASCII digits.
     */
    public static boolean isNumeric(String str) {  //判断str是否全为数字
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onSuccess(String method, IResponse response) {
        dismissProgress();
        if ("submitUpdatePass".equals(method)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.base_prompt))
                    .setMessage(getString(R.string.dig_changepwds))
                    .setPositiveButton(getString(R.string.base_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK ends the session, so the next sign-in uses the new
                                    // password.
                                    reLogin();
                                }
                            }).show();


        }
    }

    @Override
    public void onError(String method, IResponse response) {
        super.onError(method, response);
        dismissProgress();
        // Code -235 shows the wrong-password toast and leaves the user on this screen; any other
        // error code sends the user to log in again.
        if ("-235".equals(response.resultCode)) {
            showToast(getString(R.string.dig_pwdwrong));

        } else {
            reLogin();
        }
    }

}
