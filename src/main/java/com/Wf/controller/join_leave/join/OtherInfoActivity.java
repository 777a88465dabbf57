/*
 * Edits four coded fields of the entrant record: marriage, education, political status and health.
 * On start the stored codes are read, and DictoryManager is asked for the display text of each
 * field in turn. Each getDictory reply fills one field and requests the next, in the order SL04,
 * SL09, SL05, SPO1. Tapping a field records its id in select_liner and opens a picker, and
 * picupClick then updates that field's text and code. saveData writes the four codes back through
 * EntrantDataManager, and checkBack saves and then asks DataCheck whether the screen may be left.
 */
package com.Wf.controller.join_leave.join;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.DataCheck;
import com.Wf.controller.join.personal.DictoryManager;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.service.IDictoryClick;
import com.solvotec.entity.join.EntrantInformation;

public class OtherInfoActivity extends BaseActivity implements View.OnClickListener,
        IDictoryClick {

    private TextView marriage;
    private TextView education;
    private TextView political;
    private TextView healthy;

    /**
     * These are the dictionary codes for the four fields, and they are what saveData stores. The
     * TextViews hold only the display text.
     */
    private String s_marriage;
    private String s_education;
    private String s_political;
    private String s_healthy;

    private DictoryManager dm;
    private EntrantInformation e_info;

    /**
     * Holds the view id of the field whose picker was opened, so picupClick knows which field a
     * choice belongs to. While it is still 0, a choice is ignored.
     */
    private int select_liner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_info);
        dm = DictoryManager.getInstance();
        // The callback is set before initData so the lookups started there report back to this
        // activity.
        dm.SetCallback(this);

        // 初始化UI
        initView();

        // 初始化数据
        initData();
    }

    // 初始化UI
    public void initView() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(getString(R.string.personalinfo_b2));
        TextView rightBtn = (TextView) findViewById(R.id.icon_right);
        // 设置右上角按钮是否显示
        rightBtn.setText("");
        marriage = (TextView) findViewById(R.id.marriage);
        marriage.setOnClickListener(this);
        education = (TextView) findViewById(R.id.education);
        education.setOnClickListener(this);
        political = (TextView) findViewById(R.id.political);
        political.setOnClickListener(this);
        healthy = (TextView) findViewById(R.id.healthy);
        healthy.setOnClickListener(this);
    }

    // 初始化数据
    public void initData() {
        // 获取个人信息类
        EntrantDataManager e_dm = EntrantDataManager.getInstance();

        e_info = e_dm.GetPersonEntInfo();

        // e_info is used without a null check, so a record must already exist here.
        this.s_marriage = e_info.getMarry();
        this.s_education = e_info.getEducation();
        this.s_political = e_info.getParty();
        this.s_healthy = e_info.getHealth();

        // Starts the lookup chain, which getDictory continues for the other three fields.
        dm.CallGetDicItem(this, "SL04", this.s_marriage, "9");
    }

    public void saveData() {
        EntrantDataManager e_dm = EntrantDataManager.getInstance();
        e_info = e_dm.GetPersonEntInfo();
        // 保存数据
        e_info.setMarry(this.s_marriage);
        e_info.setEducation(this.s_education);
        e_info.setParty(this.s_political);
        e_info.setHealth(this.s_healthy);
        e_dm.SetPersonEntInfo(e_info);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // 婚姻状况
            case R.id.marriage:
                this.select_liner = view.getId();
                dm.callDicPicker(this, "SL04", "", "9");
                break;

            // 教育状况
            case R.id.education:
                this.select_liner = view.getId();
                dm.callDicPicker(this, "SL09");
                break;

            // 政治面貌
            case R.id.political:
                this.select_liner = view.getId();
                dm.callDicPicker(this, "SL05");
                break;

            // 健康状况
            case R.id.healthy:
                this.select_liner = view.getId();
                dm.callDicPicker(this, "SPO1");
                break;

            case R.id.btn_left:
                saveData();
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * choiceText is shown in the tapped field and dicCodeChoice is kept for saveData; order is not
     * used.
     */
    @Override
    public void picupClick(String choiceText, String dicCodeChoice,
                           String order) {
        switch (this.select_liner) {

            case R.id.marriage:
                this.marriage.setText(choiceText);
                this.s_marriage = dicCodeChoice;
                break;
            case R.id.education:
                this.education.setText(choiceText);
                this.s_education = dicCodeChoice;
                break;
            case R.id.political:
                this.political.setText(choiceText);
                this.s_political = dicCodeChoice;
                break;
            case R.id.healthy:
                this.healthy.setText(choiceText);
                this.s_healthy = dicCodeChoice;
                break;

            default:
                break;
        }
    }

    /**
     * Each reply fills one field, showing the choice placeholder when the text is empty, and then
     * requests the next field. The four lookups therefore run one after another, and the chain
     * ends at SPO1.
     */
    @Override
    public void getDictory(String dictoryID, String dicCode) {
        switch (dictoryID) {

            // 婚姻状况
            case "SL04":
                this.marriage
                        .setText(TextUtils.isEmpty(dicCode) ? getText(R.string.choice) : dicCode);
                // 获取教育状况
                dm.CallGetDicItem(this, "SL09", s_education);
                break;

            // 教育状况
            case "SL09":
                this.education
                        .setText(TextUtils.isEmpty(dicCode) ? getText(R.string.choice) : dicCode);
                // 获取政治面貌
                dm.CallGetDicItem(this, "SL05", s_political);
                break;

            // 政治面貌
            case "SL05":
                this.political
                        .setText(TextUtils.isEmpty(dicCode) ? getText(R.string.choice) : dicCode);
                // 获取健康状况
                dm.CallGetDicItem(this, "SPO1", s_healthy);
                break;

            // 健康状况
            case "SPO1":
                this.healthy
                        .setText(TextUtils.isEmpty(dicCode) ? getText(R.string.choice) : dicCode);

                break;
            default:
                break;
        }
    }

    /**
     * Saves on every destroy, so the codes reach the manager even when the screen closes without
     * the back checks.
     */
    @Override
    public void onDestroy() {
        saveData();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Saves before looking at the key, so any key press stores the current codes.
         saveData();
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            // Consumes the back key when the check fails, keeping the screen open.
            if (!checkBack()) return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void backOnClick(View v) {
        if (!checkBack()) return;
        setResult(RESULT_OK);
        super.backOnClick(v);
    }

    /**
     * Stores the current codes, then runs DataCheck.dataCheckOtherInfo. A trimmed result of 00
     * allows leaving; any other text is shown as the warning and blocks it.
     */
    private boolean checkBack() {
        saveData();
        DataCheck dc = new DataCheck();
        String warnning = dc.dataCheckOtherInfo().trim();

        if (!warnning.contentEquals("00")) {
            showToast(warnning);
            return false;
        }
        return true;
    }
}
