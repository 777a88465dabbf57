/*
 * Collects free-text feedback, keeps a live character counter, and on the submit button checks the
 * text and the login before posting it through doTask2 under the method name submitFeedback. The
 * input filters and the counter share MAX_LENGTH, so the counter cannot pass 200. onSuccess
 * matches the same method name string to confirm the submission and close the screen.
 */
package com.Wf.controller.personal.suggest;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.EmojiExcludeFilter;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.solvotec.entity.login.User;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;

/**
 * 意见反馈：填写对APP的意见，按反馈接口 submitFeedback 提交（与 AddFeedbackActivity 相同的参数，
 * 标题为“意见反馈”，类型 detailType "7" 即“其他”）
 */
public class SuggestActivity extends BaseActivity {

    /**
     * Shared by the LengthFilter and the counter text, so changing it moves both the input cap and
     * the "n/200" display.
     */
    private static final int MAX_LENGTH = 200;

    private EditText mEtContent;
    private TextView mTvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        setBackTitle(getString(R.string.personal_suggest));

        mEtContent = (EditText) findViewById(R.id.suggest_et_content);
        mTvCount = (TextView) findViewById(R.id.suggest_tv_count);
        // Filters run in array order, so EmojiExcludeFilter sees each insertion before the
        // LengthFilter, which keeps only as much of it as still fits in 200 characters.
        mEtContent.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(MAX_LENGTH)});
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw length including spaces, e.g. typing "hi " shows 3/200, while
                // submit trims before its empty check.
                mTvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // Sets the starting counter, since afterTextChanged has not fired yet for the empty field.
        mTvCount.setText("0/" + MAX_LENGTH);
    }

    /**
     * 提交按钮（android:onClick）
     */
    public void submit(View view) {
        // Trimming makes input of only spaces count as empty, so it is rejected below.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.suggest_empty));
            return;
        }
        User user = UserCenter.shareInstance().getUser();
        // A login name is required because userName in the request comes from it; the profile info
        // read next may still be missing.
        if (!UserCenter.shareInstance().isLogin() || user == null || TextUtils.isEmpty(user.loginName)) {
            showToast(getString(R.string.suggest_need_login));
            return;
        }
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", getString(R.string.personal_suggest));
        map.put("detailType", "7");
        map.put("content", content);
        map.put("pictureName", "");
        map.put("picture", "");
        // Each profile field falls back to "" when no user info is loaded, so the request still
        // carries every key.
        map.put("id", userInfo == null ? "" : userInfo.getId());
        map.put("realName", userInfo == null ? "" : userInfo.getName());
        map.put("empNo", userInfo == null ? "" : userInfo.getEmpNo());
        map.put("email", userInfo == null ? "" : userInfo.getEmail());
        map.put("phone", userInfo == null ? "" : userInfo.getMobile());
        map.put("companyName", userInfo == null ? "" : userInfo.getComName());
        map.put("userName", user.loginName);
        // Constant fields, sent unchanged on every submit.
        map.put("isLogin", "0");
        map.put("systemName", "android");
        map.put("infoType", "2");
        map.put("companyAddr", "");
        map.put("businessType", "");
        showProgress();
        // The reply comes back in onSuccess under this same method name.
        doTask2("submitFeedback", map);
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        super.onSuccess(method, response);
        // Only the submitFeedback reply closes the screen; other method names get just the base
        // handling.
        if ("submitFeedback".equals(method)) {
            showToast(getString(R.string.suggest_success));
            finish();
        }
    }
}
