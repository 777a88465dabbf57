/*
 * Lets the user enter an amount, pick one of five preset cities and get a contribution breakdown
 * from two chained server calls. When the field is non-empty, the calculate click sends
 * "getSocialPara" for cityCode. That response is turned into a per-item ratio map and sent on as
 * "calculateSocialAmt". The second response is clamped into perbase and compbase, its items are
 * enriched with names and ratios, and the totals are shown. The TextWatcher keeps isNo and the
 * delete view in step with the field. The details click hands the last result to
 * SocialSecurityDetailsActivity through Intent extras.
 */
package com.Wf.controller.auxiliary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.popup.SelectPickerPopup;
import com.Wf.service.IResponse;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.auxiliary.CalculateSocialAmtInfo;
import com.solvotec.entity.auxiliary.SocialParaInfo;
import com.solvotec.entity.feedback.CityItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialSecurityCalculationActivity extends BaseActivity implements View.OnClickListener{
    public TextView delet,details,dizhi;
    public TextView money,total_personal,total_company,calculation;
    /**
     * perbase and compbase hold the clamped bases from the latest calculateSocialAmt response and
     * travel to the details screen as float extras.
     */
    public float after_money,tax_money,perbase,compbase;
    public EditText edt_money;
    public LinearLayout layout01;
    private RelativeLayout mAddressContainer;
    /**
     * isNo is true only while edt_money holds text; the calculate click does nothing while it is
     * false.
     */
    public Boolean isNo=false,bd=true;
    private ScrollView mScrollView;
    public InputMethodManager imm;
    /**
     * Starts equal to the first cityList entry's code, so a calculation works before the user
     * picks a city.
     */
    public String cityCode="310000";
    /**
     * Holds the display names in the same order as cityList; the picker shows these, and its
     * choice is mapped back to a code by name.
     */
    public ArrayList<String> list;
    public ArrayList<CityItem> cityList;
    /**
     * Replaced by each getSocialPara response and read again by the calculateSocialAmt handler, so
     * that handler depends on the first call having completed.
     */
    public List<SocialParaInfo.SocialParaItem> mlist;
    public SocialParaInfo mInfo;
    public CalculateSocialAmtInfo calculationInfo;
    public String totalPerAmt,totalCompAmt;
    /**
     * Stays null until the first calculateSocialAmt response; the details click checks this.
     */
    public List<CalculateSocialAmtInfo.calculateSocialAmtItem> calculationlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this,false,R.color.red_02);
        setContentView(R.layout.activity_social_security_calculation);
        initView();
    }

    private void initView(){
        setTrackByTitle(getString(R.string.track_screen_title_social_security_calculation));
        setBackTitle(getString(R.string.social_security_calculation));
        Map<String, Object> map = new HashMap<String, Object>();

        //绑定布局元素与属性
        mScrollView = (ScrollView) findViewById(R.id.social_scrollView);
        // When the scroll view's bottom edge moves up, as happens when the window shrinks, it
        // jumps to the end so the lower controls stay in view.
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });
        edt_money=(EditText)findViewById(R.id.text_money);
        delet=(TextView)findViewById(R.id.btn_delete);
        calculation=(TextView)findViewById(R.id.calculation);
        total_personal=(TextView)findViewById(R.id.monery_01);
        total_company=(TextView)findViewById(R.id.monery_02);
        money=(TextView)findViewById(R.id.money);
        layout01=(LinearLayout)findViewById(R.id.layout_01);
        mAddressContainer = (RelativeLayout) findViewById(R.id.address_container);
        dizhi=(TextView)findViewById(R.id.dizhi);
        details=(TextView)findViewById(R.id.details);
        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        //绑定监听
        details.setOnClickListener(this);
        dizhi.setOnClickListener(this);
        mAddressContainer.setOnClickListener(this);
        calculation.setOnClickListener(this);
        delet.setOnClickListener(this);
        // watcher is a field initializer, so it is already set when onCreate runs here.
        edt_money.addTextChangedListener(watcher);
        edt_money.setOnClickListener(this);

        //初始化城市列表
        list=new ArrayList<>();
        cityList=new ArrayList<>();
        cityList.add(new CityItem("310000",getString(R.string.social_city)));
        cityList.add(new CityItem("110000",getString(R.string.social_city1)));
        cityList.add(new CityItem("440100",getString(R.string.social_city2)));
        cityList.add(new CityItem("320100",getString(R.string.social_city3)));
        cityList.add(new CityItem("440300",getString(R.string.social_city4)));
        // Copies the names in cityList order into list, which feeds the picker.
        for (int i=0;i<cityList.size();i++)list.add(cityList.get(i).getName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_container://选择城市
            case R.id.dizhi://选择城市
                ToolUtils.hideSoftInput(this);//隐藏虚拟键盘
                SelectPickerPopup selectPickerPopup = new SelectPickerPopup (this, list) {
                    @Override
                    public void clickConfirm(CityPickerView cityPickerView) {
                        String currentText = cityPickerView.getCurrentText();
                        // The loop has no break, so with duplicate names the last match wins. A
                        // name that matches nothing leaves cityCode unchanged while dizhi still
                        // shows the new text.
                        for(CityItem item: cityList) {
                            if (currentText.equals(item.name))cityCode=item.code;
                        }
                        dizhi.setText(currentText);
                    }
                };
                selectPickerPopup .show();
                break;
            case R.id.btn_delete://清除
                // Clearing fires the watcher with an empty sequence, which hides the delete view
                // and sets isNo back to false.
                edt_money.setText(null);
                break;
            case R.id.calculation://计算
                if(isNo){//判断输入框的值不为空才执行
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//用于隐藏键盘
                    showProgress(getString(R.string.loading),false);
                    Map<String,Object> data2 = new HashMap<>();
                    data2.put("cityCode",cityCode);
                    // First of two chained requests; its success handler sends the second request.
                    doTask2("getSocialPara",data2);
                }
                break;
            case R.id.details://跳转详情页
                if (calculationlList==null) {
                    showToast(getString(R.string.edittext_hint));
                    return;
                }
                Intent intent=new Intent();
                // The cast is needed because putExtra has no List overload; a list that is not
                // Serializable would throw ClassCastException here.
                intent.putExtra("list", (Serializable) calculationlList);
                // Written as floats, so the receiver must read them with getFloatExtra.
                intent.putExtra("compbase", compbase);
                intent.putExtra("perbase", perbase);
                intent.putExtra("totalPerAmt", totalPerAmt);
                intent.putExtra("totalCompAmt", totalCompAmt);
                presentController(SocialSecurityDetailsActivity.class,intent);
                break;
        }
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        super.onSuccess(method,response);
        if (method.contentEquals("getSocialPara")) {  //获取社保参数
            mInfo = (SocialParaInfo) response.resultData;
            mlist = mInfo.returnDataList.models;

                // Builds the request body from cityCode, the raw field text and socialParas.
                // socialParas maps each item code to its minimum company and personal ratios; a
                // repeated code keeps the last one, and a null mlist sends an empty map.
                Map<String,Object> paras = new HashMap<>();
                Map<String,Object> map2 = new HashMap<>();
                paras.put("cityCode",cityCode);
                paras.put("amt",edt_money.getText().toString());
                if(mlist!=null)
                for(int i=0;i<mlist.size();i++){
                    Map<String,Object> params = new HashMap<>();
                    params.put("compscale",mlist.get(i).compscaleMin);
                    params.put("perscale",mlist.get(i).perscaleMin);
                    map2.put(mlist.get(i).code,params);
                }
                paras.put("socialParas",map2);
            // Sent from inside the first success handler, so the second call always uses the
            // parameters just received.
            doTask2("calculateSocialAmt",paras);
        }

        if (method.contentEquals("calculateSocialAmt")) { // 社保参数计算数据
            // The amount is read from the field again when the response arrives, so an edit made
            // between the two requests is used here. For example, "8000" parses to 8000.0f.
            float amt = Float.valueOf(edt_money.getText().toString()).floatValue();
            // Filled during the same pass as the clamping; a repeated code keeps its last item.
            Map<String, SocialParaInfo.SocialParaItem> parasMap = new HashMap<>(); // 用于参数对照查询
            perbase = 0;
            compbase = 0;
            // 提取公积金基数和社保基数
            if (mlist != null)
            for (SocialParaInfo.SocialParaItem item : mlist) {
                parasMap.put(item.code, item);
                // The amount is clamped to the item's compbase range, e.g. min 3000 and max 20000
                // turn 2000 into 3000 and 25000 into 20000. perbase starts from zero for each
                // calculation. Once it is non-zero, only an item matching by name sets it again.
                if ((perbase==0 && item.code.contentEquals("2010")) || item.name.contentEquals("基本公积金")) {
                    if (amt>item.compbaseMax)perbase=item.compbaseMax;
                    else if (amt<item.compbaseMin)perbase=item.compbaseMin;
                    else perbase=amt;
                }
                // Same clamping and non-zero rule as above, applied to compbase.
                if ((compbase==0 && item.code.contentEquals("2001")) || item.name.contentEquals("养老") ) {
                    if (amt>item.compbaseMax)compbase=item.compbaseMax;
                    else if (amt<item.compbaseMin)compbase=item.compbaseMin;
                    else compbase=amt;
                }
            }

            calculationInfo=(CalculateSocialAmtInfo)response.resultData;
            totalPerAmt=calculationInfo.returnDataList.totalPerAmt;
            totalCompAmt=calculationInfo.returnDataList.totalCompAmt;
            calculationlList=calculationInfo.returnDataList.socialAmtDetails;

            // Copies name and minimum ratios from the parameter with the same code onto each
            // result item, so the details adapter can show them.
            for (CalculateSocialAmtInfo.calculateSocialAmtItem item : calculationlList) {
                SocialParaInfo.SocialParaItem paraItem=parasMap.get(item.code);
                item.name=paraItem.name;
                item.compscaleMin=paraItem.compscaleMin;
                item.perscaleMin=paraItem.perscaleMin;
            }

            total_personal.setText(ToolUtils.formatMoney(totalPerAmt));
            total_company.setText(ToolUtils.formatMoney(totalCompAmt));
            // The two server totals arrive as strings and are summed as doubles before formatting;
            // for example "1000.50" and "2000.25" give 3000.75.
            Double number=Double.valueOf(totalPerAmt)+Double.valueOf(totalCompAmt);
            String myString=ToolUtils.formatMoney(number.toString());
            money.setText(myString);
        }
        // Runs after both the getSocialPara and the calculateSocialAmt responses.
        dismissProgress();

    }
    //判断输入框是否有输入
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An edit that leaves the field empty counts as empty; setText(null) from the
            // delete button is one such edit. Every other edit enables calculation.
            if(s.length()<=0) {
                // The calculate view's background switches between two drawables to match whether
                // calculation is currently allowed.
                calculation.setBackground(getResources().getDrawable(R.drawable.btn_title_selector_08));
                delet.setVisibility(View.GONE);
                isNo=false;
            } else {
                calculation.setBackground(getResources().getDrawable(R.drawable.btn_title_selector_06));
                delet.setVisibility(View.VISIBLE);
                isNo=true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
