/*
 * Shows four rows (marriage, education, political status, health), each opening a dictionary
 * picker of its own type and showing the chosen name. select_liner records which row opened the
 * picker so picupClick writes the result into that row. getDictory handles lookups in the chain
 * SL04, SL09, SL05, SPO1: each case shows its result, or the "choice" text when empty, and
 * requests the next type, and SPO1 ends the chain.
 */
package com.Wf.controller.join_leave;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.join.personal.DictoryManager;
import com.Wf.service.IDictoryClick;

public class OtherInfoActivity extends BaseActivity implements View.OnClickListener, IDictoryClick {

    private TextView marriage;
    private TextView education;
    private TextView political;
    private TextView healthy;

    private String s_marriage;
    private String s_education;
    private String s_political;
    private String s_healthy;

    private int select_liner;
    /**
     * A shared instance also used by other screens, so SetCallback is called on every click to
     * make this activity receive the picker result.
     */
    private DictoryManager dm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_info);
        dm = DictoryManager.getInstance();
        initView();
        getIntentData();
    }

    public void initView(){
        marriage = (TextView) findViewById(R.id.marriage);
        marriage.setOnClickListener(this);
        education = (TextView) findViewById(R.id.education);
        education.setOnClickListener(this);
        political = (TextView) findViewById(R.id.political);
        political.setOnClickListener(this);
        healthy = (TextView) findViewById(R.id.healthy);
        healthy.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.marriage :
                select_liner = v.getId();
                dm.SetCallback(this);
                // The marriage picker uses the four-argument overload; the other rows pass only
                // the type.
                dm.callDicPicker(this,"SL04","","9");

                break;

            case R.id.education:
                select_liner = v.getId();
                dm.SetCallback(this);
                dm.callDicPicker(this,"SL09");
                break;

            case R.id.political :
                select_liner = v.getId();
                dm.SetCallback(this);
                dm.callDicPicker(this,"SL05");
                break;

            case R.id.healthy :
                select_liner = v.getId();
                dm.SetCallback(this);
                dm.callDicPicker(this,"SPO1");
                break;

        }
    }

    @Override
    public void picupClick(String sName, String sCode, String extra) {
        // select_liner starts at 0, which matches no case, so a result arriving before any row was
        // clicked changes nothing.
        switch (select_liner){
            case R.id.marriage:
                marriage.setText(sName);
                break;

            case R.id.education:
                education.setText(sName);
                break;

            case R.id.political:
                political.setText(sName);
                break;

            case R.id.healthy:
                healthy.setText(sName);
                break;
        }
    }
    //回调界面设定数据
    @Override
    public void getDictory(String type, String selectflag) {
        switch (type) {

            case "SL04":
                // An empty result shows the R.string.choice text instead of leaving the row blank.
                marriage.setText(TextUtils.isEmpty(selectflag) ? getText(R.string.choice) : selectflag);
                // Requesting the next type from inside each case makes one SL04 lookup fill all
                // four rows in order.
                dm.CallGetDicItem(this, "SL09", s_education);
                break;
            case "SL09":
                education.setText(TextUtils.isEmpty(selectflag) ? getText(R.string.choice) : selectflag);
                dm.CallGetDicItem(this, "SL05", s_political);
                break;
            case "SL05":
                political.setText(TextUtils.isEmpty(selectflag) ? getText(R.string.choice) : selectflag);
                dm.CallGetDicItem(this, "SPO1", s_healthy);
                break;
            case "SPO1":
                healthy.setText(TextUtils.isEmpty(selectflag) ? getText(R.string.choice) : selectflag);
                break;
        }
    }

    /**
     * Called last in onCreate; its body is empty, so no values are read from the intent.
     */
    private void getIntentData() {
    }
}
