/*
 * Lets the user choose between the two options marked by tv_boy and tv_girl, then saves the choice
 * as the sex field through editPersonInfo. The selection is kept as the tag of layout_content: "1"
 * for the first option, "2" for the second, and null before anything is chosen. initPageData seeds
 * it from the incoming old value, and the two click handlers set it. checkPageData blocks submit
 * while it is null, and onSuccess returns it to the caller as the "value" extra with RESULT_OK.
 * All other profile entries in the request come from the user info obtained from UserCenter.
 */
package com.Wf.controller.personal.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.TipUtils;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.personal.InfoItem;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Title: 性别编辑
 */
@SuppressWarnings({"All"})
public class SelEditActivity extends BaseActivity implements View.OnClickListener {

    //头部控件
    private TextView icon_right;
    // Shown but made non-clickable with no listener, so confirming is done only through
    // icon_right.
    private LinearLayout btn_right;
    // Option marks; after any selection exactly one of the two is visible.
    private TextView tv_boy, tv_girl;


    // Its tag holds the selected code, "1" or "2", or null before a choice is made; the same id is
    // the one passed to TipUtils for tips.
    private RelativeLayout layout_content;

    // Read from the "editInfo" extra and may be null, in which case there is no title and no
    // preselection.
    private InfoItem editInfo;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_edit);

        editInfo = (InfoItem) getIntent().getSerializableExtra("editInfo");
        userInfo = UserCenter.shareInstance().getUserInfo();

        // The views must be bound before initPageData can select an option through them.
        initPageControls();
        initPageData();
    }

    /**
     * 初始化界面控件
     */
    private void initPageControls() {
        layout_content = (RelativeLayout)findViewById(R.id.layout_content);
        tv_boy = (TextView) findViewById(R.id.tv_boy);
        tv_girl = (TextView) findViewById(R.id.tv_girl);

        icon_right = (TextView) findViewById(R.id.icon_right);
        btn_right = (LinearLayout) findViewById(R.id.btn_right);

        if (editInfo != null) {
            setBackTitle(editInfo.getTitle());
        }

        btn_right.setVisibility(View.VISIBLE);
        btn_right.setClickable(false);
        btn_right.setOnClickListener(null);

        icon_right.setText(getString(R.string.button_ok));
        icon_right.setClickable(true);
        icon_right.setVisibility(View.VISIBLE);
        icon_right.setOnClickListener(this);
    }

    /**
     * 初始化界面数据
     */
    private void initPageData() {


        if (editInfo != null) {

            // "1", "男", "male" and the shown male label select the first option, and "2", "女",
            // "female" and the shown female label select the second. Any other value leaves both
            // options as they are in the layout and sets no code, so the user is asked to choose.
            if ("1".equals(editInfo.getOldValue()) || "男".equals(editInfo.getOldValue()) || "male".equals(editInfo.getOldValue()) || getString(R.string.male).equals(editInfo.getOldValue())) {
                // Passing null works because neither click handler reads its argument; the same
                // method serves both for taps and for seeding.
                onBoyRelativeClick(null);
            } else if ("2".equals(editInfo.getOldValue()) || "女".equals(editInfo.getOldValue()) || "female".equals(editInfo.getOldValue()) || getString(R.string.female).equals(editInfo.getOldValue())) {
                onGirlRelativeClick(null);
            }
        }

    }

    // Sets the code "1", which is what is later sent as sex and returned to the caller.
    public void onBoyRelativeClick(View v) {
        tv_boy.setVisibility(View.VISIBLE);
        tv_girl.setVisibility(View.GONE);
        layout_content.setTag("1");
    }

    // Mirror of onBoyRelativeClick, setting the code "2" and showing only the second mark.
    public void onGirlRelativeClick(View v) {
        tv_boy.setVisibility(View.GONE);
        tv_girl.setVisibility(View.VISIBLE);
        layout_content.setTag("2");
    }

    /**
     * Title: 点击监听器
     *
     * @param v View
     * @return void
     */
    public void onClick(View v) {

        switch (v.getId()) {

            // icon_right is the only view this listener is attached to, so this is the only case.
            case R.id.icon_right:

                if (checkPageData()) {

                    Object tag = layout_content.getTag();

                    Map<String, Object> params = new HashMap<>();
                    // Only sex comes from this page, and it is put as the raw tag object, "1" or
                    // "2"; the other entries are the cached profile values.
                    params.put("birthday", userInfo.getBirthday());
                    params.put("hphone", userInfo.getHphone());
                    params.put("mail", userInfo.getEmail());
                    params.put("mp", userInfo.getMobile());
                    params.put("name", userInfo.getName());
                    params.put("nameSpell", userInfo.getNameSpell());
                    params.put("sex", tag);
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
     * 检查页面输入数据是否正确
     *
     * @return boolean
     */
    private boolean checkPageData() {

        boolean flag = true;
        String msg = "";


        Object tag = layout_content.getTag();

        // The tag is null until an option is selected, by a known old value or by a tap.
        if (tag == null) {
            flag = false;
            msg = "请选中其中一项";
        }

        if (!flag) {
            TipUtils.showTipMsg(this, msg, R.id.layout_content);
        }

        return flag;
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
        // The tag is non-null here because the request is only sent after checkPageData passes.
        resultIntent.putExtra("value", layout_content.getTag().toString());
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
