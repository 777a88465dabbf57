/*
 * Starts password recovery from an ID the user types. The next button is enabled only while the
 * field has text. Tapping the phone or email option sets flag and switches the option icons.
 * findUserPwd then sends "findMpAndMailById" when flag is true and "findUserPwd" when it is false.
 * onSuccess opens FindPwdMsgActivity with the phone data, or FindPwdSuccessActivity with the email
 * data, and errors appear as tips in layout_content.
 */
package com.Wf.controller.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.widget.EditTextWithDel;
import com.Wf.service.IResponse;
import com.Wf.util.TipUtils;
import com.solvotec.entity.common.FindPwdInfo;
import com.solvotec.entity.login.FindMpByIdInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 找回密码
 */
@SuppressWarnings("deprecation")
public class FindPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key; any non-empty value switches the title from findpwd_1 to reset_pwd.
     */
    public static final String SET_TITLE = "set_title";

    private EditTextWithDel edtCardNo;
    private Button btnNext;
    private String mTitle;
    /**
     * true selects the phone path, which is the default; false selects the email path.
     */
    private Boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getResources().getString(R.string.track_screen_title_forget_pwd));
        setContentView(R.layout.activity_find_pwd);
        if (getIntent().getExtras()!= null) {
            mTitle = getIntent().getExtras().getString(SET_TITLE,"");
	    }
        initPageControls();
        initControlsEvent();
    }

    private void initPageControls() {
        setBackTitle(getString(TextUtils.isEmpty(mTitle) ? R.string.findpwd_1 : R.string.reset_pwd));
        edtCardNo = (EditTextWithDel) this.findViewById(R.id.edt_card_no);
        btnNext = (Button) this.findViewById(R.id.btn_next);
        edtCardNo.setOffsetRight(100);
    }

    private void initControlsEvent() {
        // The button starts disabled and the watcher below enables it only while the ID field is
        // non-empty.
        btnNext.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotEmpty(s)) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }
        };
        edtCardNo.addTextChangedListener(textWatcher);
        btnNext.setOnClickListener(this);
        //手机短信验证获取方式
        this.findViewById(R.id.phonec).setOnClickListener(this);
        //邮箱验证获取方式
        this.findViewById(R.id.emailc).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next: {
                if (checkPageData()) {
                    findUserPwd();
                }
                break;
            }
            case R.id.phonec:{
                findViewById(R.id.icon_phone1).setVisibility(View.GONE);
                findViewById(R.id.icon_phone2).setVisibility(View.VISIBLE);
                findViewById(R.id.icon_email1).setVisibility(View.VISIBLE);
                findViewById(R.id.icon_email2).setVisibility(View.GONE);
                // Phone option: shows the phone icon pair in its second state and resets the email
                // pair.
                flag =true;
            }
            break;
            case R.id.emailc:{
                findViewById(R.id.icon_phone1).setVisibility(View.VISIBLE);
                findViewById(R.id.icon_phone2).setVisibility(View.GONE);
                findViewById(R.id.icon_email1).setVisibility(View.GONE);
                findViewById(R.id.icon_email2).setVisibility(View.VISIBLE);
                // Email option: the mirror image of the phone case, and it selects the
                // "findUserPwd" request.
                flag =false;
            }
            break;

            default:
                break;
        }
    }

    /**
     * Only rejects an empty ID, showing the dig_writeid tip; it still matters because the click
     * can run whatever the button state is.
     */
    private boolean checkPageData() {
        boolean check = true;
        String errorStr = "";

        String empNo = edtCardNo.getText().toString();
        if (StringUtils.isEmpty(empNo)) {
            check = false;
            errorStr = getString(R.string.dig_writeid);
        }

        if (!check) {
            TipUtils.showTipMsg(FindPwdActivity.this, errorStr, R.id.layout_content);
        }

        return check;
    }

    /**
     * 忘记密码获取信息
     */
    private void findUserPwd() {

        // Both paths send the same single "id" parameter; only the email path shows a progress
        // dialog.
        Map<String, Object> params = new HashMap<>(1);
        params.put("id", edtCardNo.getText().toString());
        if(!flag){
            showProgress(getString(R.string.findpwd_2), false);
            doTask2("findUserPwd", params);
        }else{
            doTask2("findMpAndMailById", params);
        }

    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        dismissProgress();
        if ("findUserPwd".equals(tag)) {
            FindPwdInfo info = (FindPwdInfo) response.resultData;
            Intent intent = new Intent();
            intent.putExtra("email", info.getEmail());
            intent.putExtra("fakeEmail", info.getFakeEmail());
            presentController(FindPwdSuccessActivity.class, intent);
        }
        // An isReg of "1" opens the SMS step with the phone, the typed ID and humbasNo; any other
        // value shows the findpwd_3 tip.
        if("findMpAndMailById".equals(tag)){
            FindMpByIdInfo findMpByIdInfo= (FindMpByIdInfo) response.resultData;
            if("1".equals(findMpByIdInfo.isReg)) {
                Intent intent = new Intent();
                intent.putExtra("mp", findMpByIdInfo.mp);
                intent.putExtra("id",edtCardNo.getText().toString());
                intent.putExtra("humbasNo",findMpByIdInfo.humbasNo);
                presentController(FindPwdMsgActivity.class, intent);
            }else{
                TipUtils.showTipMsg(FindPwdActivity.this, getString(R.string.findpwd_3), R.id.layout_content);
            }
        }
    }

    @Override
    public void onError(String tag, IResponse response) {
        // The base handler runs first. Then, if there is a response, its message is shown as a
        // tip, or findpwd_3 if it is empty. With no response, only the base handler acts.
        super.onError(tag, response);
        dismissProgress();
        if (response != null) {
            if(!TextUtils.isEmpty(response.resultMsg)) {
                TipUtils.showTipMsg(FindPwdActivity.this, response.resultMsg, R.id.layout_content);
            }else{
                TipUtils.showTipMsg(FindPwdActivity.this, getString(R.string.findpwd_3), R.id.layout_content);
            }
        }
    }
}
