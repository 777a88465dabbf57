/*
 * Lets the user pick a date for one profile field and saves it as the birthday through the
 * editPersonInfo request. The date in play is kept only as the tag of the clickable row.
 * initPageData seeds that tag from the incoming InfoItem's old value, and the date dialog replaces
 * it. checkPageData refuses to submit while the tag is null, and onSuccess hands it back to the
 * caller as the "value" extra with RESULT_OK. Every other profile entry is copied from the user
 * info obtained from UserCenter, so the request carries a full profile in which only the birthday
 * comes from this page.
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
import com.Wf.common.timeselector.ResultHandler;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.TipUtils;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.personal.InfoItem;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Title: 日期编辑
 */
@SuppressWarnings({"All"})
public class DateEditActivity extends BaseActivity implements View.OnClickListener {

    //头部控件
    private TextView icon_right;
    // Shown but made non-clickable with no listener, so confirming is done through icon_right
    // alone.
    private LinearLayout btn_right;

    private TextView tv_lable;
    private TextView tv_content;
    // Its tag holds the chosen date as yyyy-MM-dd text, or null while no date has been set;
    // submit, the dialog and onSuccess all read it from here.
    private RelativeLayout relativeLa_layout;

    // Read from the "editInfo" extra and may be null, in which case the title, the label and the
    // initial date are all left unset.
    private InfoItem editInfo;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_edit);

        editInfo = (InfoItem) getIntent().getSerializableExtra("editInfo");
        userInfo = UserCenter.shareInstance().getUserInfo();

        // The views must be bound before initPageData writes the label and the tag into them.
        initPageControl();
        initPageData();
    }

    /**
     * 初始化界面控件
     */
    private void initPageControl() {

        icon_right = (TextView) findViewById(R.id.icon_right);
        btn_right = (LinearLayout) findViewById(R.id.btn_right);

        tv_lable = (TextView) findViewById(R.id.tv_lable);
        tv_content = (TextView) findViewById(R.id.tv_content);
        relativeLa_layout = (RelativeLayout) findViewById(R.id.relativeLa_layout);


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

        relativeLa_layout.setOnClickListener(this);
    }

    /**
     * 初始化界面数据
     */
    private void initPageData() {

        if (editInfo != null) {

            tv_lable.setText(editInfo.getFieldName());

            if (StringUtils.isNotBlank(editInfo.getOldValue())) {

                // The stored value is parsed and formatted back with the same pattern, so the
                // label, the tag and the old value end up holding one identical text; a blank old
                // value skips all three, and the tag stays null.
                String date = DateUtils.getDateFromate(DateUtils.strToDate(editInfo.getOldValue(),"yyyy-MM-dd"),"yyyy-MM-dd");

                tv_content.setText(date);

                relativeLa_layout.setTag(date);

                // Writing the normalized text back keeps editInfo's old value in exactly the form
                // the tag holds.
                editInfo.setOldValue(date);
            }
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

        Object tag = relativeLa_layout.getTag();

        // A null tag means there was no old value and nothing has been picked yet, so submit is
        // blocked with a tip that names the field.
        if (tag == null) {
            msg = String.format("请选择%s", editInfo.getFieldName());
            flag = false;
        }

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

                    // checkPageData has just confirmed that the tag is non-null, so toString here
                    // reads the date that is on screen.
                    String date = relativeLa_layout.getTag().toString();

                    Map<String, Object> params = new HashMap<>();
                    // Only the birthday comes from this page. The other nine entries are the
                    // cached profile values, sent unchanged.
                    params.put("birthday", date);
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

            case R.id.relativeLa_layout:

                Object tag = relativeLa_layout.getTag();
                // The current date, or empty text when none is set, is passed to the dialog
                // together with the handler and the two fixed bounds.
                String oldDate = tag != null ? tag.toString() : "";

                DialogUtils.showDateDialog(DateEditActivity.this,new ResultHandler() {
                        @Override
                        public void handle(String time) {
                            log(time);
                            // Only the first ten characters are kept as the date, for example
                            // 2001-09-15 08:30 becomes 2001-09-15. Tag and label are then set
                            // together, so submit sends exactly what the user sees.
                            String date = time.substring(0, 10);
                            relativeLa_layout.setTag(date);

                            tv_content.setText(date);
                        }
                    },"1788-01-01 00:00","2111-12-31 23:59",oldDate).show();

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
        // The tag is non-null here because the request is only sent after checkPageData passes.
        resultIntent.putExtra("value", relativeLa_layout.getTag().toString());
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

        // With a null result only the progress is dismissed and no tip appears; a blank message
        // falls back to the generic error text.
        if (result != null) {

            if (StringUtils.isNotBlank(result.resultMessage)) {
                TipUtils.showTipMsg(this, result.resultMessage, R.id.layout_content);
            } else {
                TipUtils.showTipMsg(this, "请求错误", R.id.layout_content);
            }
        }
    }
}
