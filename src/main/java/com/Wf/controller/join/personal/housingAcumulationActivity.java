/*
 * Edits the housing fund part of the shared personal entrant record: a status code chosen from the
 * SL20 dictionary picker, the employer account number and two yes/no toggles. On create the
 * activity registers itself as the dictionary callback, binds its views, then copies the record's
 * fields from EntrantDataManager into members and views and asks for the stored status to be
 * resolved. Picker results reach picupClick, and saveData writes the views and the chosen code
 * back into the record and hands it to EntrantDataManager, both on the back click and in
 * onDestroy.
 */
package com.Wf.controller.join.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.widget.androidtoggleswitch.widgets.ToggleSwitch;
import com.Wf.service.IDictoryClick;
import com.solvotec.entity.join.Dictionary;
import com.solvotec.entity.join.EntrantInformation;

public class housingAcumulationActivity extends BaseActivity implements View.OnClickListener,IDictoryClick {

    private ToggleSwitch ts_isblockedaccount;
    private ToggleSwitch ts_hasappendaccfund;

    private TextView lb_housing_accumulation;
    private EditText edt_account;

    private String m_housing_accumulation;
    private String m_accfundempaccount;
    private String m_isblockedaccount;
    private String m_hasappendaccfund;

    /**
     * View id of the row whose picker was opened last; picupClick applies a result only when it
     * equals the housing row id.
     */
    private int select_liner;

    private EntrantInformation m_EntrantInfo;
    private Dictionary m_dic;
    private DictoryManager dm;//数据字典传值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_housing_acumulation);
        // DictoryManager is a shared instance, so the callback is set before getIntentData issues
        // its lookup, letting that result come back to this activity.
        dm = DictoryManager.getInstance();
        dm.SetCallback(this);

        // initView must run first because updateView writes into the views it assigns; the other
        // order would dereference null fields.
        initView();
        getIntentData();
    }




    private void getIntentData() {
        m_EntrantInfo = EntrantDataManager.getInstance().GetPersonEntInfo();

        m_housing_accumulation = m_EntrantInfo.getAccfundstatus();
        m_accfundempaccount = m_EntrantInfo.getAccfundempaccount();
        m_isblockedaccount = m_EntrantInfo.getIsblockedaccount();
        m_hasappendaccfund = m_EntrantInfo.getHasappendaccfund();
        updateView();

        // Runs after updateView; the SL20 case of getDictory is what shows the resolved name in
        // the label.
        dm.CallGetDicItem(this, "SL20", m_housing_accumulation);
    }

    private void updateView() {
        edt_account.setText(m_accfundempaccount);
        // "0" selects toggle position 0 and any other string selects position 1, so "1" or "" both
        // show position 1; saveData writes the position back with %d, so values settle to "0" or
        // "1".
        if (m_isblockedaccount.contentEquals("0")) {
            ts_isblockedaccount.setCheckedTogglePosition(0);
        } else {
            ts_isblockedaccount.setCheckedTogglePosition(1);
        }
        if (m_hasappendaccfund.contentEquals("0")) {
            ts_hasappendaccfund.setCheckedTogglePosition(0);
        } else {
            ts_hasappendaccfund.setCheckedTogglePosition(1);
        }
    }


    private void initView() {
        setBackTitle(R.string.basic_information_title);
        findViewById(R.id.ll_housing_accumulation).setOnClickListener(this);//公积金
        lb_housing_accumulation = (TextView) findViewById(R.id.lb_housing_accumulation);

        ts_isblockedaccount = (ToggleSwitch) findViewById(R.id.ts_isblockedaccount);
        ts_hasappendaccfund = (ToggleSwitch) findViewById(R.id.ts_hasappendaccfund);
        edt_account = (EditText) findViewById(R.id.edt_housing_accumulation_account);

    }

    /*保存数据*/
    @Override
    public void onDestroy() {
        // Saving here keeps edits even when the screen closes without the back row; after the back
        // path's finish it runs again and rewrites the same values.
        saveData();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_housing_accumulation:
                // Records the row before opening the picker so picupClick knows which field the
                // result belongs to.
                select_liner = view.getId();
                dm.callDicPicker(this, "SL20");
                break;
            case R.id.tv_back:
                //退出前保存数据
                saveData();
                finish();
                break;
            case R.id.tv_next:
                showToast("back");
                break;
        }
    }

    @Override
    public void picupClick(String sName, String sCode, String extra) {
        if (select_liner == R.id.ll_housing_accumulation) {
            lb_housing_accumulation.setText(sName);
            // The code, not the display name, is kept; saveData stores it as the fund status.
            m_housing_accumulation = sCode;
        }
    }
    //回调界面设定数据
    @Override
    public void getDictory(String type, String selectflag) {
        switch (type) {
            case "SL20":
                lb_housing_accumulation.setText(selectflag);
                break;
        }
    }


    /*修改数据*/
    private void saveData() {
        m_accfundempaccount = edt_account.getText().toString();
        // Position 1 becomes "1", matching the strings updateView reads.
        m_isblockedaccount =  String.format("%d",ts_isblockedaccount.getCheckedTogglePosition());
        m_hasappendaccfund = String.format("%d",ts_hasappendaccfund.getCheckedTogglePosition());
        log("m_isblockedaccount ="+m_isblockedaccount);
        m_EntrantInfo.setAccfundstatus(m_housing_accumulation);
        m_EntrantInfo.setAccfundempaccount(m_accfundempaccount);
        m_EntrantInfo.setIsblockedaccount(m_isblockedaccount);
        m_EntrantInfo.setHasappendaccfund(m_hasappendaccfund);

        // The edited record is handed back so the next screen reading it sees these values.
        EntrantDataManager.getInstance().SetPersonEntInfo(m_EntrantInfo);
    }

}
