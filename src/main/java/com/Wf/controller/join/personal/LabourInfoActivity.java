/*
 * Shows the entrant's shipping address and parcel trace, and lets the entrant cancel the shipping
 * order. onCreate fills the header from EntrantDataManager and requests getExpressDetails. That
 * reply fills the address fields and only then requests viewLogisticsDetails, whose reply builds
 * the trace list, so the two requests always run in this order. Cancelling asks for confirmation
 * and sends cancelOrderExpress. On success it clears the stored order number and switches to
 * LabourSubmitActivity.
 */
package com.Wf.controller.join.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.service.IResponse;
import com.solvotec.entity.join.ExpressDetails;
import com.solvotec.entity.join.ExpressTrace;
import com.solvotec.entity.join.JoinLoginVerify;

import java.util.HashMap;

/**
 * @Description 物流信息
 */

public class LabourInfoActivity extends BaseActivity  implements View.OnClickListener {
    private ListView mLv;
    private CommenAdapter<ExpressTrace.tracesItem> mAdapter;
    private View listItem;
    private TextView tv_send_end_time;
    private TextView tv_orderNo;
    private TextView tv_send_start_time;
    private TextView tv_location;
    private TextView tv_address;
    private TextView tv_mp;
    private TextView tv_remarks;
    private TextView tv_send_name;
    private Button btn_cancel;

    private JoinLoginVerify m_Person;
    private ExpressTrace mExpressTrace;
    private ExpressDetails mExpressDetails;
    private boolean isConfirm = false;
    private String mMaterialCode;

    private static final String LOG_TAG = "LabourInfoActivity";
    /**
     * A null or empty value keeps the cancel button hidden.
     */
    private String OrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTrackByTitle(getString(R.string.track_screen_title_audit_of_physical_material));

        setContentView(R.layout.activity_join_labour_info);

        initData();

        initView();
        // Starts the request chain; the trace is requested only after this call succeeds.
        getExpressDetails();
    }

    private void initData() {

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScrollView scroll = (ScrollView)findViewById(R.id.scroll_view);
        scroll.smoothScrollTo(0,20);
    }

    /**
     * Needs entrant information to be stored already, since the sender name is read from it here.
     * The cancel button starts hidden and is shown only when an order number exists.
     */
    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.join_tangible_materials);
        TextView right = (TextView) findViewById(R.id.icon_right);
        right.setText("");

        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        btn_cancel.setVisibility(View.GONE);

        tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);
        EntrantDataManager dataManager = EntrantDataManager.getInstance();
        tv_orderNo.setText(dataManager.GetOrderNo());
        tv_send_name = (TextView) findViewById(R.id.tv_send_name);
        tv_send_name.setText(dataManager.GetPersonEntInfo().getName());
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_mp = (TextView) findViewById(R.id.tv_mp);
        tv_remarks = (TextView) findViewById(R.id.tv_remarks);

        OrderNo = dataManager.GetOrderNo();
        if(OrderNo != null && !OrderNo.isEmpty()){
            btn_cancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only when viewLogisticsDetails returns a non-null item list.
     */
    private void initList() {
        mLv = (ListView) findViewById(R.id.lv_logistic);

        final Context context = getApplicationContext();
        mAdapter = new CommenAdapter<ExpressTrace.tracesItem>(this,
                R.layout.item_logistics, mExpressTrace.getRetObj()) {
            @Override
            public void convert(ViewHolder holder, ExpressTrace.tracesItem item) {
                if(item == null ){
                    return ;
                }
                holder.setText(R.id.lb_info, item.getDesc());
                holder.setText(R.id.lb_time, item.getScanDate());
                Drawable drawable = ContextCompat.getDrawable(context,R.color.orange_04);

                // The first row starts the timeline: its top line is hidden, its dot uses the
                // selected shape and its bottom line takes the orange_04 colour. The second row
                // colours its top line to match.
                if(holder.getPosition() == 0 ) {
                    ImageView line1 = (ImageView) holder.getConvertView().findViewById(R.id.item_logistics_view_top);
                    ImageView circle = (ImageView) holder.getConvertView().findViewById(R.id.item_logistics_view_circle);
                    ImageView line2 = (ImageView) holder.getConvertView().findViewById(R.id.item_logistics_view_bottom);
                    line1.setVisibility(View.INVISIBLE);
                    circle.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_fund_point_select));

                    ViewGroup.LayoutParams params = line2.getLayoutParams();
                    Log.d( LOG_TAG, " line2 " + params.width + "," +params.height  );
                    line2.setBackground(drawable);
                    line2.setLayoutParams(params);

                }  else if(holder.getPosition() == 1 ){
                    ImageView line1 = (ImageView) holder.getConvertView().findViewById(R.id.item_logistics_view_top);
                    line1.setBackground(drawable);
                }
            }
        };
        mLv.setAdapter(mAdapter);

        // 用首个item的高度估算列表高度
        if (mExpressTrace.getRetObj().size() > 0) {
            // With a null convertView the adapter builds a fresh row that can be measured.
            listItem = mAdapter.getView(0, null, mLv);
            ViewGroup.LayoutParams params = mLv.getLayoutParams();
            listItem.measure(0,0);
            params.height = mExpressTrace.getRetObj().size() * listItem.getMeasuredHeight();
            Log.d( LOG_TAG, "height" + listItem.getMeasuredHeight() + "," +params.height  );
        }

        // Any trace entry hides the cancel button, order info and tips; an empty trace shows the
        // cancel button again when an order number is stored.
        if (mExpressTrace.getRetObj() != null && mExpressTrace.getRetObj().size() > 0) {
            btn_cancel.setVisibility(View.GONE);
            LinearLayout ll_orderInfos = (LinearLayout) findViewById(R.id.ll_orderInfos);
            ll_orderInfos.setVisibility(View.GONE);
            LinearLayout ll_tips = (LinearLayout) findViewById(R.id.ll_tips);
            ll_tips.setVisibility(View.GONE);
        } else if (OrderNo != null && !OrderNo.isEmpty()) {
            btn_cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // OK starts cancelExpress; the cancel button does nothing here.
                BaseConfirmDialog dlg = new BaseConfirmDialog(this, new ConfirmDialogBtnClickListener() {
                    @Override
                    public void onOKBtnClick() {
                        cancelExpress();
                    }

                    @Override
                    public void onCancelBtnClick() {

                    }
                }) {
                    @Override
                    protected void init() {
                        // Relabels the OK button and hides the vertical divider.
                        tvConfirmOk.setText(LabourInfoActivity.this.getString( R.string.button_ok) );
                        view_divider_vertical.setVisibility(View.GONE);
                    }
                };
                dlg.show(getString(R.string.base_prompt),
                        getString(R.string.join_input_ask_cancel_logistic));
                break;
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateView() {
        // Province, city and county are joined with no separator.
        tv_location.setText(mExpressDetails.getProvince()+mExpressDetails.getCity()+mExpressDetails.getCounty());
        tv_address.setText(mExpressDetails.getAddress());
        tv_mp.setText(mExpressDetails.getMp());
        tv_remarks.setText(mExpressDetails.getRemark());
    }

    /**
     * 获取物流详情
     */
    private void getLogisticsDetails(){
        EntrantDataManager dataManager = EntrantDataManager.getInstance();
        HashMap<String, Object> params;
        params = new HashMap<String, Object>();
        // Refreshes OrderNo so that the visibility check in initList uses the same value that was
        // sent.
        OrderNo = dataManager.GetOrderNo();

        params.put("order_no", OrderNo);
        showProgress();
        doTask2("viewLogisticsDetails", params);
    }

    private void getExpressDetails(){
        EntrantDataManager dataManager = EntrantDataManager.getInstance();
        HashMap<String, Object> params;
        params = new HashMap<String, Object>();

        // The employee number comes from the entrant information, while cancelExpress takes it
        // from the login record.
        params.put("emp_no", dataManager.GetPersonEntInfo().getEmpno());
        showProgress();
        doTask2("getExpressDetails", params);
    }

    /**
     * 取消物流信息
     */
    private void cancelExpress(){
        // The order is identified by notice number, employee number and sfsc_code from the stored
        // login record.
        m_Person = EntrantDataManager.getInstance().GetPerson();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("notice_no", m_Person.getNotice_no());
        params.put("emp_no", m_Person.getEmp_no());
        params.put("sfsc_code", m_Person.getSfsc_code());

        showProgress();
        doTask2("cancelOrderExpress", params);
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        if (method.contentEquals("viewLogisticsDetails")) {
            dismissProgress();
            mExpressTrace = (ExpressTrace) response.resultData;
            log(" mExpressTrace : " + mExpressTrace.toString());
            // A null item list skips initList and keeps the cancel button state set by initView.
            if (mExpressTrace.getRetObj() != null) {
                initList();
            }
        } else if (method.contentEquals("cancelOrderExpress")) {
            dismissProgress();
            // The order number is cleared before leaving, so later screens see no pending order.
            EntrantDataManager.getInstance().SetOrderNo("");
            finish();
            presentController(LabourSubmitActivity.class,new Intent());
        } else if (method.contentEquals("getExpressDetails")) {
            dismissProgress();
            mExpressDetails = (ExpressDetails) response.resultData;
            log(" mExpressDetails : " + mExpressDetails.toString());
            updateView();
            // The trace request is sent only after the details arrive.
            getLogisticsDetails();
        }
    }

    @Override
    public void onError(String method, IResponse response) {
        // On any failure only the progress indicator is hidden; the fields already shown stay as
        // they are.
        dismissProgress();
    }
}
