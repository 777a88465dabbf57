/*
 * Edits the nation, sex and former name in the entrant info held by EntrantDataManager. Creation
 * registers this screen as the DictoryManager callback and loads the stored values. It then
 * resolves the nation code (class SL02) and afterwards the sex code (SL01) into display names
 * through getDictory, keeping progress shown until the second lookup returns. Tapping a row opens
 * a dictionary picker whose result picupClick routes by select_liner. Leaving by the back button
 * or back key saves the edits and blocks exit while sex or nation is empty.
 */
package com.Wf.controller.join.personal;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IDictoryClick;
import com.solvotec.entity.join.Dictionary;
import com.solvotec.entity.join.EntrantInformation;

public class PersonalBasicalInfoActivity extends BaseActivity implements View.OnClickListener,IDictoryClick {
    private TextView lb_nation;
    private TextView lb_sex;
    private TextView lb_record_location;

    private EditText edt_former_name;

    private EntrantInformation  m_EntrantInfo;
    private DictoryManager dm;

    private String      m_nation;
    private String      m_record_location;  //人档归属地
    private String      m_sex;
private Dictionary m_dic;
    /**
     * Id of the last tapped row, so picupClick knows whether the picked value is the nation or the
     * sex.
     */
    private int select_liner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_join_personal_basical_info);
        dm = DictoryManager.getInstance();
        // The callback is registered before any dictionary call so that getDictory and picupClick
        // receive the results.
        dm.SetCallback(this);
        // initView must run first because getIntentData writes into edt_former_name.
        initView();
        getIntentData();
    }
    private void getIntentData(){
        m_EntrantInfo = EntrantDataManager.getInstance().GetPersonEntInfo();
        m_nation = m_EntrantInfo.getNation();
        m_record_location = m_EntrantInfo.getArchiveaddrtype();
        m_sex = m_EntrantInfo.getSex();

        edt_former_name.setText(m_EntrantInfo.getFormername());
        showProgress();
        // Starts the lookup chain: the SL02 answer in getDictory triggers the SL01 lookup, which
        // dismisses this progress.
        dm.CallGetDicItem(this,"SL02", m_nation,"98");
    }
    private void initView(){
        setBackTitle(R.string.basic_information_title);

        findViewById(R.id.ll_nation).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);

        lb_nation = (TextView) findViewById(R.id.lb_nation);
        lb_sex = (TextView) findViewById(R.id.lb_sex);
        
        edt_former_name =  (EditText)findViewById(R.id.edt_former_name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_nation:
                this.select_liner = v.getId();
                dm.callDicPicker(this,"SL02", m_nation,"98");
                break;
            case R.id.ll_sex:
                this.select_liner = v.getId();
                dm.callDicPicker(this,"SL01", m_sex,"0");
                break;
            case R.id.tv_next:
            {
                showToast("back");
            }

        }
    }

    @Override
    public void picupClick(String sValue, String sKey,String sShowKey) {
        switch(this.select_liner){
            case R.id.ll_nation:
                lb_nation.setText(sValue);
                m_nation = sKey;
                break;
            case R.id.ll_sex:
                lb_sex.setText(sValue);
                m_sex = sKey;
                break;
        }

    }
    @Override
    public void getDictory(String clsno, String HzName) {
        switch (clsno){
            case "SL02":
                lb_nation.setText(HzName);


                // The sex lookup is only started after the nation name arrives, so the single
                // progress spans both requests.
                dm.CallGetDicItem(this,"SL01", m_sex,"0");
                break;
            case "SL01":
                lb_sex.setText(HzName);
                dismissProgress();
                break;
        }
    }
    private void saveData(){
        m_EntrantInfo.setNation(m_nation);
        m_EntrantInfo.setSex(m_sex);


        m_EntrantInfo.setFormername(edt_former_name.getText().toString());
        EntrantDataManager.getInstance().SetPersonEntInfo(m_EntrantInfo);
    }
    /**
     * Saves before validating, so the edits are written to EntrantDataManager even when leaving is
     * refused.
     */
    private boolean checkBack(){
        saveData();
        if(m_sex==null||m_sex.isEmpty()){
                showToast(getString(R.string.exam_f1));
            return false;
        }else if(m_nation==null||m_nation.isEmpty()){
            showToast(getString(R.string.exam_f1));
            return false;
        }else{
            return true;
        }
    }
    @Override
    public void backOnClick(View v) {
        if(checkBack()==false)
            return;;
        // RESULT_OK is only set once both sex and nation are non-empty.
        setResult(RESULT_OK);
        super.backOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Because of the short-circuit, only the back key saves and validates. With invalid data
        // it returns true to consume the key and stay; other keys go straight to the superclass.
        if((event.getKeyCode() == KeyEvent.KEYCODE_BACK)&&
                !checkBack()){
            return true;
        }
        else{
            return super.onKeyDown(keyCode, event);
        }
    }


}
