/*
 * Edits one free-text profile field, described by the incoming InfoItem, and saves it through
 * editPersonInfo. checkPageData does two jobs. It validates the text for the item's paramName,
 * using RegexUtils for email, mobile and zip, and on success it writes the text into the matching
 * field of the user info obtained from UserCenter. onClick then builds the request entirely from
 * that user info, so the edited value reaches the params only through that write. On success the
 * typed text is returned to the caller as the "value" extra with RESULT_OK.
 */
package com.Wf.controller.personal.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.widget.EditTextWithDel;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;
import com.Wf.util.TipUtils;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.personal.InfoItem;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Title: 文本编辑
 */
@SuppressWarnings({"All"})
public class TextEditActivity extends BaseActivity implements View.OnClickListener {

    //头部控件
    private TextView icon_right;
    // Shown but made non-clickable with no listener, so confirming is done only through
    // icon_right.
    private LinearLayout btn_right;

    // The single edit box that holds the value being edited.
    private EditTextWithDel edt_common;

    // Read from the "editInfo" extra; its paramName decides which check and which user info field
    // apply.
    private InfoItem editInfo;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_edit);

        editInfo = (InfoItem) getIntent().getSerializableExtra("editInfo");
        userInfo = UserCenter.shareInstance().getUserInfo();

        // The views must be bound before initPageData fills the edit box.
        initPageControls();
        initPageData();
    }

    /**
     * 初始化界面控件
     */
    private void initPageControls() {

        edt_common = (EditTextWithDel) findViewById(R.id.edt_common);

        icon_right = (TextView) findViewById(R.id.icon_right);
        btn_right = (LinearLayout) findViewById(R.id.btn_right);

        edt_common.setOffsetRight(100);

        if (editInfo != null) {
            setBackTitle(editInfo.getTitle());
        }

        btn_right.setVisibility(View.VISIBLE);
        btn_right.setClickable(false);
        btn_right.setOnClickListener(null);

        icon_right.setText(getString(R.string.complete));
        icon_right.setClickable(true);
        icon_right.setVisibility(View.VISIBLE);
        icon_right.setOnClickListener(this);
    }

    /**
     * 初始化界面数据
     */
    private void initPageData() {

        if (editInfo != null) {

            edt_common.setHint(editInfo.getHint());

            // An old value equal to the no_data string is treated as empty, so that placeholder
            // text is not offered as the current value.
            edt_common.setText(editInfo.getOldValue().equals(getString(R.string.no_data)) ? "" : editInfo.getOldValue());

            // Puts the cursor after the last character of the prefilled text.
            edt_common.setSelection(edt_common.getText().length());
        }
    }

    /**
     * 检查页面输入数据是否正确
     *
     * @return boolean
     */
    private boolean checkPageData() {

        boolean flag = true;
        String msg = "";

        // Empty text fails for every field. StringUtils.isEmpty does not count spaces as empty, so
        // text made only of spaces passes this check.
        if (StringUtils.isEmpty(edt_common.getText().toString())) {
            msg = String.format("%s不能为空", editInfo.getFieldName());
            flag = false;
        } else if ("email".equals(editInfo.getParamName())) {
            if (!RegexUtils.checkEmail(edt_common.getText().toString())) {
                msg = String.format("%s格式输入错误", editInfo.getFieldName());
                flag = false;
            } else {
                userInfo.setEmail(edt_common.getText().toString());
            }
        } else if ("mobile".equals(editInfo.getParamName())) {
            if (!RegexUtils.checkInfoMobile(edt_common.getText().toString())) {
                msg = String.format("%s格式输入错误", editInfo.getFieldName());
                flag = false;
            } else {
                userInfo.setMobile(edt_common.getText().toString());
            }
        }  else if ("zip".equals(editInfo.getParamName())) {
            if (!RegexUtils.checkPostcode(edt_common.getText().toString())) {
                msg = String.format("%s格式输入错误", editInfo.getFieldName());
                flag = false;
            } else {
                userInfo.setZip(edt_common.getText().toString());
            }
        }else if ("name".equals(editInfo.getParamName())) {
            userInfo.setName(edt_common.getText().toString());
        }  else if ("address".equals(editInfo.getParamName())) {
            userInfo.setAddress(edt_common.getText().toString());
        }

        // Only the first failing check sets the message, since the branches are exclusive.
        if (!flag) {
            TipUtils.showTipMsg(this, msg, R.id.layout_content);
        }

        return flag;
    }

    /**
     * Title: 点击监听器
     *
     * @param v View
     * @return void
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.icon_right:

                if (checkPageData()) {

                    Map<String, Object> params = new HashMap<>();
                    // The values are read after checkPageData has written the edited field into
                    // userInfo, so that field carries the new text.
                    params.put("birthday", userInfo.getBirthday());
                    params.put("hphone", userInfo.getHphone());
                    params.put("mail", userInfo.getEmail());
                    params.put("mp", userInfo.getMobile());
                    params.put("name", userInfo.getName());
                    params.put("nameSpell", userInfo.getNameSpell());
                    params.put("sex", userInfo.getSex());
                    params.put("shAddr", userInfo.getAddress());
                    params.put("workCity", userInfo.getWorkCity());
                    params.put("zip", userInfo.getZip());

                    showProgress(getString(R.string.nor_d1), false);
                    doTask2("editPersonInfo", params);
                }

                break;
        }
    }

    /**
     * 服务器响应成功
     *
     * @param taskName 任务名称
     * @param result   返回结果
     */
    @Override
    public void onSuccess(String taskName, IResponse result) {

        dismissProgress();

        //表示处理成功
        Intent resultIntent = new Intent();
        // The caller receives the text as typed, not as read back from userInfo.
        resultIntent.putExtra("value", edt_common.getText().toString());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * 服务器请求错误
     *
     * @param taskName 任务名称
     * @param result   返回结果
     */
    @Override
    public void onError(String taskName, IResponse result) {

        super.onError(taskName, result);
        dismissProgress();

        // A null result dismisses the progress and shows no tip; a blank message falls back to the
        // generic error text.
        if (result != null) {

            if (StringUtils.isNotBlank(result.resultMessage)) {
                TipUtils.showTipMsg(this, result.resultMessage, R.id.layout_content);
            } else {
                TipUtils.showTipMsg(this, "请求错误", R.id.layout_content);
            }
        }
    }
}
