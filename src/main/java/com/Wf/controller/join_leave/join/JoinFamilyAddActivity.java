/*
 * Form to create or edit one family member of the entrant record cached in EntrantDataManager. The
 * "idx" extra picks the mode: -1 means a new entry, while any other value loads that entry from
 * the cached family list into the fields. Relation and sex come from DictoryManager pickers, which
 * report back through picupClick, and birthday comes from a date dialog. Save checks name and
 * relation, then sends "updateFamily"; delete sends "deleteFamily". Either success closes the
 * screen, and JoinFamilyInfoActivity reloads its list when it starts again.
 */
package com.Wf.controller.join_leave.join;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.timeselector.ResultHandler;
import com.Wf.controller.join.personal.DictoryManager;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.service.IDictoryClick;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.Wf.util.DialogUtils;
import com.solvotec.entity.join.Dictionary;
import com.solvotec.entity.join.EntrantInformation;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe:家属新建/编辑界面
 */
public class JoinFamilyAddActivity extends BaseActivity implements View.OnClickListener, IDictoryClick {
    /**
     * -1 for a new entry; otherwise an index into m_EntrantInfo.getReturnDataList(), matching the
     * row position tapped in JoinFamilyInfoActivity.
     */
    private int m_Postion;
    private EntrantInformation m_EntrantInfo;
    private TextView date_dv;
    private TextView tv_relation, tv_sex, tv_birthday;
    private EditText et_name;
    private DictoryManager dm;
    /**
     * View ID of the row that opened the picker. Both pickers share the picupClick callback, which
     * switches on this value.
     */
    private int select_liner; //记录点击ID

    /**
     * These hold the keys sent to the server, while the TextViews show display names. m_no is the
     * entry number and is empty for a new entry.
     */
    private String m_no, m_relation, m_sex, m_birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntentData runs before initView because initView reads m_Postion and m_EntrantInfo to
        // choose between new and edit mode.
        getIntentData();
        dm = DictoryManager.getInstance();
        // Registers this activity with the DictoryManager singleton so picker results and
        // dictionary loads are delivered to getDictory and picupClick.
        dm.SetCallback(this);
        initView();
    }
    private void initView() {
        setContentView(R.layout.activity_join_family_add);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.personalinfo_list_05));

        findViewById(R.id.btn_right).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.ll_relation).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_birthday).setOnClickListener(this);

        TextView tv_save = (TextView) findViewById(R.id.icon_right);
        tv_relation = (TextView) findViewById(R.id.tv_relation);
        et_name = (EditText) findViewById(R.id.et_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);

        tv_save.setText(getResources().getString(R.string.save));
        if (m_Postion == -1) {
            findViewById(R.id.btn_delete).setVisibility(View.INVISIBLE);
            m_no = "";
        } else {
            // Edit mode copies the cached entry's display names into the TextViews and its keys
            // into the m_ fields. This keeps an unchanged entry saveable without touching the
            // pickers.
            EntrantInformation.FamilyDataListEntity mk = m_EntrantInfo.getReturnDataList().get(m_Postion);
            if (mk != null) {
                tv_relation.setText(mk.getRelaitomname());
                m_relation = mk.getRelaitom();

                et_name.setText(mk.getName());

                tv_sex.setText(mk.getSexname());
                m_sex = mk.getSex();

                tv_birthday.setText(mk.getBirthdayname());
                // The display birthday string is stored as the value; at save time " 00:00:00" is
                // appended to it.
                m_birthday = mk.getBirthdayname();

                m_no = mk.getNo();
            }
        }
        // Requests the "SL01" dictionary up front; picupClick later looks it up with GetDic to
        // turn a sex key into its label.
        dm.CallGetDicItem(this, "SL01", "", "0");

    }
    private void getIntentData() {
        EntrantDataManager em = EntrantDataManager.getInstance();
        m_EntrantInfo = em.GetPersonEntInfo();
        m_Postion = getIntent().getIntExtra("idx", -1);
    }

    private void saveData() {
        updateFamily();
    }

    /**
     * 新建/编辑家属
     */
    private void updateFamily() {
        String m_name = et_name.getText().toString();
        // Name is required, and whitespace-only input counts as empty. The toast text joins two
        // string resources.
        if (m_name.trim().isEmpty()) {
            showToast(getResources().getString(R.string.please_enter) + getResources().getString(R.string.name));
            return;
        }

        // m_relation is null for a new entry until a relation is picked. It is checked before
        // trim() is called on it.
        if (m_relation == null) {
            showToast(getResources().getString(R.string.choice) + getResources().getString(R.string.relation));
            return;
        }

        if (m_relation.trim().isEmpty()) {
            showToast(getResources().getString(R.string.choice) + getResources().getString(R.string.relation));
            return;
        }

        Map<String, Object> heads = new HashMap<>();
        heads.put("empno", m_EntrantInfo.getEmpno());
        heads.put("sfsccode", m_EntrantInfo.getSfsccode());
        heads.put("no", m_no); //编号
        heads.put("relaitom", m_relation); //关系
        heads.put("name", m_name); //名称
        heads.put("sex", m_sex); //性别
        // For example, "1990/05/01" is sent as "1990/05/01 00:00:00", while a null or empty
        // birthday is sent as "".
        heads.put("birthday", m_birthday == null || m_birthday.isEmpty() ? "" : m_birthday + " 00:00:00"); //出生年月
        heads.put("id", ""); //id
        heads.put("dealsource", "3"); //处理来源代码
        showProgress();
        doTask2("updateFamily", heads);
    }
    /**
     * 删除家属
     */
    private void deleteFamily() {
        Map<String, Object> heads = new HashMap<>();
        // The delete request names its keys emp_no and sfsc_code, unlike updateFamily's empno and
        // sfsccode. The entry is identified by m_no.
        heads.put("emp_no", m_EntrantInfo.getEmpno());
        heads.put("sfsc_code", m_EntrantInfo.getSfsccode());
        heads.put("no", m_no); //编号
        showProgress();
        doTask2("deleteFamily", heads);
    }

    @Override
    public void onSuccess(String transaction, IResponse response) {
        // Both successes just close the screen; the list is refreshed by
        // JoinFamilyInfoActivity.onStart, not here.
        if (transaction.contentEquals("updateFamily")) {
            dismissProgress();
            finish();
        } else if (transaction.contentEquals("deleteFamily")) {//删除家属
            dismissProgress();
            finish();
        }
    }

    public void dateOnClick(View view) {
        String minDate = DateUtils.getBeforeDate(5);//最小时间
        String maxDate = DateUtils.getCurrentDate();//最大时间
        String currentYear = String.valueOf(DateUtils.getCurrentYear());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                saveData();
                break;
            case R.id.btn_delete://删除家属
                deleteFamily();
                break;
            case R.id.ll_relation:
                select_liner = view.getId();
                dm.callDicPicker(this, "SL10");
                break;
            case R.id.ll_sex:
                select_liner = view.getId();
                // The sex picker also gets the current m_sex key, unlike the relation picker,
                // which is opened with the dictionary code only.
                dm.callDicPicker(this, "SL01", m_sex, "0");
                break;
            case R.id.ll_birthday:
                // The dialog's range runs from DateUtils.getBeforeDate(130) at 00:00 to today at
                // 23:59.
                String minDate = DateUtils.getBeforeDate(130) + " 00:00";//最小时间
                String maxDate = DateUtils.getCurrentDate() + " 23:59";//最大时间
                DialogUtils.showDateDialog(this,
                        new ResultHandler() {
                            @Override
                            public void handle(String s) {
                                // Only the first ten characters of the picked value are kept for
                                // display and for m_birthday. A string shorter than ten characters
                                // makes substring throw.
                                String time = s.substring(0, 10);
                                time.replace("-", "/");
                                tv_birthday.setText(time);
                                m_birthday = time;
                            }
                        }, minDate, maxDate).show();
                break;
        }
    }

    @Override
    public void getDictory(String key, String data) {
    }

    @Override
    public void picupClick(String data, String key, String key2) {
        switch (select_liner) {
            case R.id.ll_relation:
                tv_relation.setText(data);
                // Picking a relation also sets m_sex from key2, so the relation decides the sex.
                // Its label is found by matching key2 in the cached SL01 dictionary. If that
                // dictionary is not loaded, m_sex still changes but tv_sex keeps its old text.
                m_relation = key;
                m_sex = key2;
                Dictionary DictParams = dm.GetDic("SL01");
                if (DictParams != null) {
                    // Scans every entry; each match sets the text, so the last matching entry
                    // wins.
                    for (Dictionary.ReturnDataListEntity sl01_ent : DictParams.returnDataList) {
                        if (sl01_ent.getKey().contentEquals(key2)) {
                            tv_sex.setText(sl01_ent.getValue());
                        }
                    }
                }
                break;
            case R.id.ll_sex:
                tv_sex.setText(data);
                m_sex = key;
                break;


        }
    }
}
