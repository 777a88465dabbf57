/*
 * Income tax calculator. The amount field enables calculation only while it holds text, and two
 * radio groups set bd ("1"/"2", later sent as type) and bf ("0"/"1", sent as isOversea).
 * Calculating chains two server calls through doTask2: getTaxDeduct with bf returns a deduction
 * value, and its success handler sends calculateSalaryTax with the amount, that deduction and bd.
 * The second response fills in the after-tax and tax texts.
 */
package com.Wf.controller.auxiliary;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.auxiliary.CalculateSalaryTaxInfo;
import com.solvotec.entity.auxiliary.IndividualIncomeTaxInfo;

import java.util.HashMap;

public class IndividualIncomeTaxActivity extends BaseActivity implements View.OnClickListener  {
    public IndividualIncomeTaxInfo mInfo;
    public EditText edt_money;
    public TextView delet,calculation,after_tax,tax;
    /**
     * These defaults are sent until the user changes the matching radio selection.
     */
    public String bd = "1";
    public String bf = "0";
    public String mlist;
    public LinearLayout layout01;
    public MyRadioGroup rg_title_01;
    private RadioGroup rg_title;
    public InputMethodManager imm;
    private ScrollView mScrollView;
    public float after_money;
    public float tax_money;
    /**
     * Holds the latest calculateSalaryTax response and its returnDataList after they are
     * displayed.
     */
    public CalculateSalaryTaxInfo calculateSalaryTaxInfo;
    public CalculateSalaryTaxInfo.ReturnDataList dateList;
    /**
     * Set by the text watcher and true only while the amount field is non-empty; a calculate click
     * does nothing while it is false.
     */
    public Boolean isNo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_05);
        setContentView(R.layout.activity_individual_income_tax);
        initView();
    }

    private void initView(){
        setTrackByTitle(getString(R.string.track_screen_title_person_income_tax));
        setBackTitle(getString(R.string.individual_income_tax));
        mScrollView = (ScrollView)findViewById(R.id.individua_scrollView);
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom than before, as when the view is resized for the soft keyboard,
                // scrolls to the end so the lower part stays visible.
                if (bottom < oldBottom) {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });
        edt_money = (EditText)findViewById(R.id.text_money);
        delet = (TextView) findViewById(R.id.btn_delete);
        calculation = (TextView) findViewById(R.id.calculation);
        after_tax = (TextView) findViewById(R.id.monery_01);
        tax = (TextView) findViewById(R.id.monery_02);
        layout01 = (LinearLayout) findViewById(R.id.layout01);
        imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE); //键盘

        calculation.setOnClickListener(this);
        delet.setOnClickListener(this);
        edt_money.addTextChangedListener(watcher);
        edt_money.setOnClickListener(this);

        rg_title = (RadioGroup) findViewById(R.id.rg_title);
        rg_title_01 = (MyRadioGroup) findViewById(R.id.rg_title_01);
        rg_title_01.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.vacation_radio_btn_3:
                        bf = "0";
                        break;
                    case R.id.vacation_radio_btn_4:
                        bf = "1";
                        break;
                }
            }
        });
        rg_title.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.vacation_radio_btn_1:
                        bd = "1";
                        break;
                    case R.id.vacation_radio_btn_2:
                        bd = "2";
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_delete:
                // Clearing the text fires the watcher with empty text, which hides this button,
                // restores the inactive background and sets isNo to false.
                edt_money.setText(null);
                break;
            case R.id.calculation://计算个税
                if (isNo){
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    layout01.setVisibility(View.VISIBLE);
                    showProgress(getString(R.string.loading), false);
                    HashMap<String, Object> map1 = new HashMap<>();
                    // Only the oversea choice goes into the first request; the amount and bd are
                    // read in onSuccess, so they reflect the state when the first reply arrives.
                    map1.put("isOversea", bf);
                    doTask2("getTaxDeduct", map1);
                }
                break;
        }
    }

    /**
     * 金额输入框监听事件
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any non-empty text counts here; the amount is not checked as a number.
            if (charSequence.length() > 0){
                calculation.setBackground(getResources().getDrawable(R.drawable.btn_title_selector_06));
                delet.setVisibility(View.VISIBLE);
                isNo = true;
            }else{
                calculation.setBackground(getResources().getDrawable(R.drawable.btn_title_selector_08));
                delet.setVisibility(View.GONE);
                isNo = false;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    //监听软键盘，弹出时隐藏结果区域
    private void listenerSoftInput(){
        final LinearLayout activityRootView = (LinearLayout)findViewById(R.id.layout);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout(){
                // Root height minus this layout's height; a gap over 100 pixels is taken as an
                // open keyboard, and the result area stays hidden until it closes.
                int heightDiff= activityRootView.getRootView().getHeight() -activityRootView.getHeight();
                if(heightDiff>100){
                    layout01.setVisibility(View.GONE);
                }else{
                    layout01.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onSuccess(String action, IResponse data) {
        super.onSuccess(action, data);
        // First reply: its returnDataList string becomes the "deduct" parameter of the second
        // call.
        if (action.contentEquals("getTaxDeduct")){
            mInfo = (IndividualIncomeTaxInfo) data.resultData;
            mlist = mInfo.returnDataList;
            HashMap<String, Object> map = new HashMap<>();
            map.put("amount",edt_money.getText().toString());
            map.put("deduct",mlist);
            map.put("type",bd);
            doTask2("calculateSalaryTax", map);
        }
        // Second reply: both values pass through ToolUtils.formatMoney before they are displayed.
        if (action.contentEquals("calculateSalaryTax")){
            calculateSalaryTaxInfo = (CalculateSalaryTaxInfo) data.resultData;
            dateList = calculateSalaryTaxInfo.returnDataList;
            //税后收入
            after_tax.setText(ToolUtils.formatMoney(dateList.afterTax));
            //需要交的税
            tax.setText(ToolUtils.formatMoney(dateList.tax));
        }
        // Runs after each success callback, including the first of the two chained calls.
        dismissProgress();
    }
}
