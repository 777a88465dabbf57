/*
 * Shows a confirmation page for a chosen benefit package and lets the user submit it, either as a
 * reservation or by paying the balance through WeChat Pay. onCreate reads the contract number
 * (sno), the order number and the state from the intent, and clears the shared HaveChoiceEntry
 * selections. It then requests "confirmPageData", whose reply fills the point and amount labels
 * and two tree lists, one for base products and one for chosen products. The pay amount in that
 * reply decides what Submit sends: "reserveInquiry" when it is empty, otherwise
 * "unifiedorderInquiry", whose reply launches the WeChat payment. Replies come back through
 * onSuccess or onError, keyed by request name.
 */
package com.Wf.controller.welfareinquiry;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.widget.FullyLinearLayoutManager;
import com.Wf.controller.welfareinquiry.adapter.ActivityDetailAdapter;
import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.TreeRecyclerAdapter;
import com.Wf.service.IResponse;
import com.Wf.util.IpUtil;
import com.Wf.util.LogUtil;
import com.baozi.treerecyclerview.adpater.TreeRecyclerType;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solvotec.entity.exam.WxPayInfo;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.welfareinquiry.MakeSure.ActivityMakeSureInfo;
import com.solvotec.entity.welfareinquiry.haveChoice.HaveChoiceEntry;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

public class MakeSureChoiceActivity extends BaseActivity implements View.OnClickListener {


    private ActivityDetailAdapter welfareInquiryAdapter;
    private ListView mlv;
    private String sno;
    private String orderNum;
    /**
     * Order state from the intent; the value "3" selects the continue-payment label in setData.
     */
    private String states = null;
    private TextView tv_make_sure_name;
    private TextView tv_make_sure_can_use_point;
    private TextView tv_make_sure_can_use_point_mid;
    private TextView tv_spent_point;
    private TextView tv_should_pay_money;
    private ActivityMakeSureInfo resultData;
    private TextView tv_submission;
    private TextView tv_save_and_return;
    private List<ActivityMakeSureInfo.BaseProductsBean> baseProducts;
    private List<ActivityMakeSureInfo.ChooseProductsBean> chooseProducts;
    private ActivityMakeSureInfo.EmpActivityBean empActivity;
    private RecyclerView rv_self_choice;
    private RecyclerView rv_base_make_srue;
    private Intent intent;
    /**
     * Adapter for the chosen-products tree in rv_self_choice; created once and reused on later
     * refreshes.
     */
    private TreeRecyclerAdapter baseTreeAdapternew;
    /**
     * Adapter for the base-products tree in rv_base_make_srue; also created once.
     */
    private TreeRecyclerAdapter baseTreeAdapternew2;
    private FullyLinearLayoutManager linearLayoutManager1;
    private List<TreeItem> items1;
    private ActivityMakeSureInfo resultData1;
    private String humbasNo;
    private HashMap<String, Object> params;
    private String operatorId;

    /**
     * Amount still to pay, taken from the confirmPageData reply; it stays null until that reply
     * arrives, and Submit does nothing while it is null.
     */
    private String payMoney;
    private WxPayInfo Pinfo;
    private String TAG = "MakeSureChoiceActivity";
    private String WX_APP_ID = "YOUR_WX_APP_ID";
    private CardView cv_out_pay;
    private String nowDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_sure_choice);
        getData();
        initView();
        initData();
        initEvent();
    }

    private void getData() {
        try {
            intent = getIntent();
            states = intent.getStringExtra("states");
            sno = intent.getStringExtra("sno");
            orderNum = intent.getStringExtra("orderNum");

        }catch (Exception e){

            e.printStackTrace();
        }

        // Drops any selections left in the shared static HaveChoiceEntry state, so this page
        // starts with none.
        HaveChoiceEntry.clear();
    }



    private void initView() {
        setBackTitle(getString(R.string.welfare_inquriy));
        mlv = (ListView)findViewById(R.id.lv);
        tv_make_sure_name = (TextView)findViewById(R.id.tv_make_sure_name);
        tv_make_sure_can_use_point = (TextView)findViewById(R.id.tv_make_sure_can_use_point);
        tv_make_sure_can_use_point_mid = (TextView)findViewById(R.id.tv_make_sure_can_use_point_mid);
        tv_spent_point = (TextView)findViewById(R.id.tv_spent_point);
        tv_should_pay_money = (TextView)findViewById(R.id.tv_should_pay_money);
        tv_submission = (TextView)findViewById(R.id.tv_submission);
        tv_save_and_return = (TextView)findViewById(R.id.tv_save_and_return);
        cv_out_pay = (CardView) findViewById(R.id.cv_out_pay);
        rv_self_choice = (RecyclerView) findViewById(R.id.rv_self_choice);
        rv_base_make_srue = (RecyclerView) findViewById(R.id.rv_base_make_srue);
    }
    private void initData() {
       getConFirmPageData();

    }

    /**
     * If no user is signed in, humbasNo and operatorId keep their earlier values and the request
     * is still sent.
     */
    private void getConFirmPageData() {
        showProgress();
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo != null){

            humbasNo = userInfo.getHumbasNo();
            operatorId = userInfo.getId();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("humbasNo",humbasNo);
        params.put("sno",sno);
        doTask2("confirmPageData", params);
    }

    private void initEvent() {
        tv_submission.setOnClickListener(this);
        tv_save_and_return.setOnClickListener(this);
    }

    /**
     * 根据所有子项的高度之和设置ListView的高度
     */
    public  void setListViewHeightBasedOnChildren(ListView listView)
    {
        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
        {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++)
        {
            // listAdapter.getCount()返回数据项的数目

            View listItem = listAdapter.getView(i, null, listView);

            // 计算子项View 的宽高

            listItem.measure(0, 0);

            // 统计所有子项的总高度

            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Sums the heights of all rows plus one divider between each pair; for example, 4 rows of
        // 80 px with 1 px dividers give 320 + 3 = 323 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.invalidate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_submission:
                // The user info is read again, so the order carries the currently signed-in user
                // and operator.
                UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
                if (userInfo != null){

                    humbasNo = userInfo.getHumbasNo();
                    operatorId = userInfo.getId();
                }
                // Null means the confirm-page reply has not arrived yet, so the tap is ignored.
                if (payMoney == null){
                    break;
                }
                // A non-empty amount leads to a payment order; an empty one leads to a plain
                // reservation.
                if (!"".equals(payMoney) ){
                    // Both branches store backType "3" and the order number in the "SP"
                    // preferences. Both then send unifiedorderInquiry with the contract number,
                    // order number, amount, device IP and operator.
                    if (states != null && "3".equals(states) &&  Double.parseDouble(payMoney) > 0){
                        SharedPreferences.Editor edit1 = getSharedPreferences("SP", MODE_PRIVATE).edit();
                        edit1.putString("backType","3");
                        edit1.putString("orderNum",orderNum);
                        // commit writes synchronously, so the stored values are in place before
                        // the request is sent.
                        edit1.commit();

                        showProgress();
                        String ipAddress = IpUtil.getIPAddress(this);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("humbasNo",humbasNo);
                        params.put("contractSno",sno);
                        params.put("orderNumber",orderNum);
                        params.put("orderPrice",payMoney);
                        params.put("spbill_create_ip",ipAddress);
                        params.put("operatorId",operatorId);

                        doTask2("unifiedorderInquiry", params);
                    }else {
                        SharedPreferences.Editor edit1 = getSharedPreferences("SP", MODE_PRIVATE).edit();
                        edit1.putString("backType","3");
                        edit1.putString("orderNum",orderNum);
                        edit1.commit();

                        showProgress();
                        String ipAddress = IpUtil.getIPAddress(this);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("humbasNo",humbasNo);
                        params.put("contractSno",sno);
                        params.put("orderNumber",orderNum);
                        params.put("orderPrice",payMoney);
                        params.put("spbill_create_ip",ipAddress);
                        params.put("operatorId",operatorId);
                        doTask2("unifiedorderInquiry", params);
                    }
                }else {
                    // A reservation needs only the user and contract numbers; its success reply
                    // opens the inquiry list.
                    showProgress();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("humbasNo",humbasNo);
                    params.put("sno",sno);
                    doTask2("reserveInquiry", params);
                }
                break;

            case R.id.tv_save_and_return:
                // Returns to the inquiry list without submitting anything.
                intent = new Intent(MakeSureChoiceActivity.this, InquiryListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(String req_method_name, IResponse response) {
        super.onSuccess(req_method_name, response);

        // The reply is matched by request name; the dismissProgress call at the end runs after
        // whichever branch matches, and also when none does.
        if (req_method_name.contentEquals("unifiedorderInquiry")){
            LogUtil.d(TAG,"获取支付数据为："+response);
            // resultData carries the prepay fields that weChatPay copies into the payment request.
            Pinfo = (WxPayInfo) response.resultData;
            weChatPay(Pinfo.resultData);
        }else if (req_method_name.contentEquals("orderqueryInquiry")){
            LogUtil.d(TAG,"获取订单状态数据为："+response);
        }else if (req_method_name.contentEquals("confirmPageData")){
            LogUtil.d(TAG,"确认界面的套餐数据为："+response);
            // The three parts are kept in fields because setData and setRecycleViewData read them
            // from there rather than from the argument.
            resultData1 = (ActivityMakeSureInfo) response.resultData;
            baseProducts = resultData1.getBaseProducts();
            chooseProducts = resultData1.getChooseProducts();
            empActivity = resultData1.getEmpActivity();
            setData(resultData1);
        }else if (req_method_name.contentEquals("reserveInquiry")){
            intent = new Intent(MakeSureChoiceActivity.this, InquiryListActivity.class);
            startActivity(intent);
        }
        dismissProgress();
    }

    private void setData(ActivityMakeSureInfo result) {
        tv_make_sure_name.setText(empActivity.getName());
        tv_make_sure_can_use_point.setText(empActivity.getPoint());
        tv_make_sure_can_use_point_mid.setText(empActivity.getPoint());
        tv_spent_point.setText(result.getUsePoint());
        tv_should_pay_money.setText(result.getPayMoney());
        payMoney = result.getPayMoney();
        // Chooses the layout from the amount. An empty amount, or one that is not ≥ 0 (negative,
        // or NaN, since any comparison with NaN is false), hides the payment card. State "3" with
        // a non-negative amount shows the card with the continue-payment label, and anything else
        // shows it with the plain submit label. For example, "12.50" with state "3" shows the card
        // and continue-payment, while "-1" hides it. A non-numeric string makes parseDouble throw
        // NumberFormatException.
        if ("".equals(result.getPayMoney()) || !(Double.parseDouble(result.getPayMoney()) >= 0)){
            cv_out_pay.setVisibility(View.GONE);
            tv_submission.setText(getString(R.string.submit));
            tv_save_and_return.setVisibility(View.GONE);
        }else if (states != null && "3".equals(states) && Double.parseDouble(result.getPayMoney()) >= 0){
            cv_out_pay.setVisibility(View.VISIBLE);
            tv_submission.setText("继续支付");
            tv_save_and_return.setVisibility(View.GONE);
        } else {
            cv_out_pay.setVisibility(View.VISIBLE);
            tv_submission.setText(getString(R.string.submit));
            tv_save_and_return.setVisibility(View.GONE);
        }

        setRecycleViewData();

    }

    private void setRecycleViewData() {
        // The adapters are created on first use and kept, so later calls from onResume only swap
        // their items.
        if (null == baseTreeAdapternew2) {
            baseTreeAdapternew2 = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_ALL);
        }

        // A new vertical FullyLinearLayoutManager is attached to each list on every call.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_base_make_srue.setLayoutManager(linearLayoutManager);
        // createItems turns the product beans into tree items; groups are expanded so their
        // children show without a tap.
        List<TreeItem> baseItems = ItemHelperFactory.createItems(baseProducts, null);
        for (TreeItem item : baseItems) {
            if (item instanceof TreeItemGroup) {
                ((TreeItemGroup) item).setExpand(true);
            }
        }
        // replaceAllItem swaps the whole item list, so a refresh never leaves items from the
        // previous reply.
        baseTreeAdapternew2.getItemManager().replaceAllItem(baseItems);
        rv_base_make_srue.setAdapter(baseTreeAdapternew2);

        if (null == baseTreeAdapternew) {
            // Unlike the base-products adapter, this one also receives the activity as a second
            // argument.
            baseTreeAdapternew = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_ALL,this);
        }

        FullyLinearLayoutManager linearLayoutManager1 = new FullyLinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_self_choice.setLayoutManager(linearLayoutManager1);
        items1 = ItemHelperFactory.createItems(chooseProducts, null);

        for (TreeItem item : items1) {
            if (item instanceof TreeItemGroup) {
                ((TreeItemGroup) item).setExpand(true);
            }
        }
        baseTreeAdapternew.getItemManager().replaceAllItem(items1);
        rv_self_choice.setAdapter(baseTreeAdapternew);
    }


    /**
     * Registers the app with the WeChat SDK under WX_APP_ID, then builds a PayReq from the
     * server's prepay data and sends it.
     */
    private void weChatPay(WxPayInfo.resultDataItem rDI) {
        // 将该app注册到微信
        IWXAPI handleApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);

        handleApi.registerApp(WX_APP_ID);

        // 构造并发送支付请求
        PayReq payReq = new PayReq();
        payReq.appId = WX_APP_ID;
        payReq.partnerId = rDI.mch_id;
        payReq.prepayId = rDI.prepay_id;
        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = rDI.v_nonceStr;
        // The SDK field is a String, so the timestamp is converted by concatenation.
        payReq.timeStamp = rDI.v_timeStamp + "";
        payReq.sign = rDI.sign;

        handleApi.sendReq(payReq);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both adapters exist only after the first confirmPageData reply, so the onResume that
        // follows onCreate skips this. On later returns to the screen it clears the item-number
        // map in HaveChoiceEntry and rebuilds both lists.
        if (baseTreeAdapternew != null && baseTreeAdapternew2 != null){
            HaveChoiceEntry.clearhaveChoiceItemNoMap();
            setRecycleViewData();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static selections again, so they do not outlive this screen.
        HaveChoiceEntry.clear();
    }

    @Override
    public void onError(String req_method_name, IResponse reponse) {
        // Errors are only logged after the progress indicator is hidden, and the page stays as it
        // is.
        super.onError(req_method_name, reponse);
        dismissProgress();
        LogUtil.d(TAG,"失败原因："+ reponse  + "方法名："+req_method_name);
    }

}
