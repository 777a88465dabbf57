/*
 * Shows the signed-in user's benefit exchange orders in a pull-to-refresh list, with paging, order
 * cancellation, a jump to logistics tracking and a customer-service web page. onCreate reads qno
 * and type from the launching intent, builds the views and adapter, then asks for page one. Every
 * list request goes through doTask2 with the tag "orderList", and onSuccess appends the returned
 * rows to localList and hands that list to the adapter. Pull-down refresh, the first load and the
 * reload after a cancellation clear localList first, while pull-up load-more keeps it and appends
 * the next page.
 */
package com.Wf.controller.benefit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.WebViewActivity;
import com.Wf.base.WebViewBenefitActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.BaseConfirmBenefitDialog;
import com.Wf.controller.benefit.adapter.OrderAdapter;
import com.Wf.service.HttpUtils;
import com.Wf.service.IResponse;
import com.Wf.util.Contanct;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.benefit.OrderListInfo;
import com.solvotec.entity.login.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 兑换明细
 */

public class OrderListActivity extends BaseActivity {

    private LinearLayout btn_right;
    private PullToRefreshListView mlv;
    private OrderAdapter orderAdapter;
    private String qno;
    private String humbasNo;
    /**
     * Rows per page; load-more derives the next page number from it, and refresh multiplies it by
     * the pages already shown to refetch them in one request.
     */
    private int pageSize = 10;
    /**
     * Rows accumulated across responses and the list given to the adapter, so clearing it before a
     * request decides whether the next response replaces or extends the shown orders.
     */
    private List<OrderListInfo.DataBean> localList = new ArrayList<>();
    private Intent intent;
    private String qno1;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, false, R.color.benefit_title_color);
        setContentView(R.layout .activity_order_list);
        // The intent has to be read before the first request, because every list request sends
        // qno.
        getIntentDate();
        initView();
        initData();
        // initData must run before this so the adapter and refresh listener exist when the
        // response arrives and onSuccess calls setData.
        getInquuiryListData();
    }

    private void getIntentDate() {
        try {
            Intent intent=getIntent();
            // qno and type stay null when the extras are absent; qno is sent with every list
            // request, and type is only forwarded to other screens.
            qno=intent.getStringExtra("qno");
            type=intent.getStringExtra("type");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void getInquuiryListData() {
        // Clearing first makes the coming response replace the list instead of appending to it.
        localList.clear();
        UserInfo user = UserCenter.shareInstance().getUserInfo();
        if (user != null) {
            humbasNo = user.getHumbasNo();
        }
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("qno", qno);//员工号
        // This path asks for page one with the default size; later pages come from
        // requestAddPubInfo.
        params.put("page", 1);
        params.put("pageSize",  pageSize);
        params.put("source", "3");
        doTask2("orderList", params);
    }

    private void initView() {
        setBackTitle(getString(R.string.activity_order_lsit));
        TextView title_en_text=(TextView)findViewById(R.id.title_en_text);
        title_en_text.setText(getString(R.string.employee_benefits__order_list_en));

        btn_right = (LinearLayout) findView(R.id.btn_right);
        mlv = (PullToRefreshListView) findViewById(R.id.welfare_inquriy_lv);
        findViewById(R.id.benefit_ai_service).setOnClickListener(new View.OnClickListener() {// 跳转客服
            @Override
            public void onClick(View view) {
                setTrackByTitle(getResources().getString(R.string.employee_benefits_online_custormer));
                Intent intent = new Intent();
                intent.putExtra("Title", getString(R.string.employee_benefits_online_custormer));
                intent.putExtra("Type", WebViewActivity.PAGE_TYPE);
                intent.putExtra("isShow", false);
                // TextUtils.isEmpty is true for null or empty, so in both cases "" is passed
                // instead of HttpUtils.TOKEN.
                intent.putExtra("token", TextUtils.isEmpty(HttpUtils.TOKEN) ? "":HttpUtils.TOKEN);
                intent.putExtra("URL", "http://p.qiao.baidu.com/cps/chat?siteId=SITE_ID&userId=USER_ID");
                presentController(WebViewBenefitActivity.class, intent);
            }
        });


    }

    private void initData() {
        orderAdapter = new OrderAdapter(this, R.layout.item_order_list, null);
        mlv.setAdapter(orderAdapter);
        // BOTH enables the pull-down header and the pull-up footer; onRefresh tells them apart
        // with isHeaderShown.
        mlv.setMode(PullToRefreshBase.Mode.BOTH);
        mlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {// 下拉刷新
                    requestRefreshPubInfo();
                } else {// 上拉加载更多
                    requestAddPubInfo();
                }
            }
        });
        orderAdapter.setOnCaccleClickLister(new OrderAdapter.OnCancleOrderClickLister() {
            @Override
            public void onCancleClick(final String id , String status , final String activeId , final String proNum) {
                new BaseConfirmBenefitDialog(OrderListActivity.this) {

                    @Override
                    protected void init() {
                        super.init();
                        // Shows the cancel button next to OK and hides the vertical divider;
                        // INVISIBLE keeps the divider's space in the layout.
                        tvConfirmCancel.setVisibility(View.VISIBLE);
                        view_divider_vertical.setVisibility(View.INVISIBLE);
                    }

                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_confirm_ok: {// 取消当前订单
                                showProgress();
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("orderId", id);//订单号
                                // Status "0" and exchange channel "3" are fixed values sent with
                                // each cancellation.
                                params.put("status", "0");//订单状态：0
                                params.put("prodNum", proNum);//兑换数量
                                params.put("activeId", activeId);//活动主键id
                                params.put("exchangeChannel", "3");//兑换渠道
                                doTask2("cancelOrder", params);
                                // The dialog closes as soon as the request is sent; the result
                                // arrives later in onSuccess or onError under the "cancelOrder"
                                // tag.
                                dismiss();
                                break;
                            }
                            case R.id.tv_confirm_cancel: {// 关闭对话框
                                dismiss();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }.show(getString(R.string.reminder),
                        "是否取消当前订单");
            }

            @Override
            public void onSeeIoClick(String orderId, String status, String activeId, String prodNum, final String transComp, final String transNo) {
                // Only the carrier and waybill number are forwarded; the logistics screen runs its
                // own query with them.
                intent = new Intent(OrderListActivity.this,logisticsListActivity.class);
                intent.putExtra("transComp",transComp);
                intent.putExtra("transNo",transNo);
                startActivity(intent);
            }
        });


    }

    private void requestAddPubInfo() {// 加载更多
        List<OrderListInfo.DataBean> mList = orderAdapter.getData();
        // Worked example with pageSize 10: 23 loaded rows give 23 / 10 = 2, the remainder 3 raises
        // it to 3 pages, and the +1 requests page 4. 20 rows give 2 pages and request page 3.
        // localList is not cleared here, so the response is appended.
        int currentPage = mList.size() / pageSize;//获取之前list的总页数
        int number = mList.size();//获取之前list的总条数
        currentPage = number % pageSize == 0 ? currentPage : currentPage + 1;//对总条数取余能整除就是不需要+1 获取下一页，不能整除就+1页
        currentPage = currentPage + 1;//需要获取下一页，所以+1
        requestPubInfo(currentPage,pageSize);
    }
    private void requestRefreshPubInfo() {//刷新
        // A refresh replaces the list, so the accumulated rows are dropped before refetching.
        localList.clear();
        List<OrderListInfo.DataBean> mList = orderAdapter.getData();
        int currentPage = mList.size() / pageSize;//获取之前list的总页数
        int number = mList.size();//获取之前list的总条数
        currentPage = number % pageSize == 0 ? currentPage : currentPage + 1;//对总条数取余能整除就是不需要+1 获取下一页，不能整除就+1页
        // Everything already shown is refetched as one page: 23 rows count as 3 pages, so page 1
        // with pageSize 30 is requested. With nothing loaded the count is 0 and is raised to 1,
        // giving pageSize 10.
        currentPage = currentPage <= 0 ? 1 : currentPage;
        requestPubInfo(1,pageSize*currentPage);
    }
    /**
     * Sends the same body as getInquuiryListData but with the caller's page and size; the response
     * reaches onSuccess like any other "orderList" call.
     */
    private void requestPubInfo(final int currentPage, final int mpageSize) {// 请求数据
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("qno", qno);//员工号
        params.put("page", currentPage);
        params.put("pageSize",  mpageSize);
        params.put("source", "3");
        doTask2("orderList", params);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads from page one. The new intent is neither stored nor read, so qno and type keep
        // the values read at creation.
        getInquuiryListData();
    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        super.onSuccess(tag, response);
        if(tag.contentEquals("orderList")){
            // Stops the pull indicator whichever direction started the request.
            mlv.onRefreshComplete();
            try {
                OrderListInfo listInfo = (OrderListInfo) response.resultData;
                List<OrderListInfo.DataBean> data = listInfo.getData();
                // The right-hand button is shown and clickable only when the response reports a
                // product count above zero; otherwise it is hidden but keeps its space.
                if (listInfo.getProNum()>0){
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setEnabled(true);
                }else {
                    btn_right.setVisibility(View.INVISIBLE);
                    btn_right.setEnabled(false);
                }
                // Appends rather than replaces; earlier rows remain only when the request path did
                // not clear localList.
                for (OrderListInfo.DataBean dataBean : data) {
                    localList.add(dataBean);
                }
                if (orderAdapter != null)
                orderAdapter.setData(localList);
                // This is inside the try, so when reading the response throws, the exception is
                // printed and this call is skipped.
                dismissProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.contentEquals("cancelOrder")){// 订单取消成功
            ToastUtil.showShortToast("订单取消成功");
            // Reloads from page one so the cancelled order's new state is shown.
            getInquuiryListData();
        }
    }

    @Override
    public void onError(String tag, IResponse response) {
        super.onError(tag, response);
        dismissProgress();
        if (tag.contentEquals("cancelOrder")){// 订单取消失败
            ToastUtil.showShortToast("订单取消失败");
        }
        // Runs for every failed tag, so a failed refresh or load-more also stops the pull
        // indicator.
        mlv.onRefreshComplete();
    }

    @Override
    public void nextOnClick(View v) {
        super.nextOnClick(v);
        // Forwards qno and type to GiftListNewActivity through the shared intent field.
        intent = new Intent();
        intent.putExtra("qno",qno);
        intent.putExtra("type",type);
        presentController(GiftListNewActivity.class,intent);
    }

    @Override
    public void backOnClick(View v) {
        // When the HaveActiveActivity flag is set, back opens ActiveListActivity with qno and type
        // instead of only closing this screen.
        if (Contanct.HaveActiveActivity){
            Intent intent = new Intent(this, ActiveListActivity.class);
            intent.putExtra("qno", qno);
            intent.putExtra("type", type);
            startActivity(intent);
        }else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // super runs first, then the same choice as backOnClick between starting
        // ActiveListActivity and calling finish.
        super.onBackPressed();
        if (Contanct.HaveActiveActivity){
            Intent intent = new Intent(this, ActiveListActivity.class);
            intent.putExtra("qno", qno);
            intent.putExtra("type", type);
            startActivity(intent);
        }else {
            finish();
        }
    }
}
