/*
 * Shows the activities tied to one benefit card as a pull-to-refresh list, paging the "activeList"
 * request in blocks of pageSize. The card number and type arrive as intent extras, and the first
 * page is fetched in onCreate. Later, a pull-down or pull-up re-requests rows through
 * requestPubInfo. Each response is appended to localList, which is cleared before a fresh load,
 * and the whole list is handed to ActiveAdapter. Row clicks forward the card number and type
 * either to the order list or, for a valid card with picks left, to gift selection.
 */
package com.Wf.controller.benefit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.benefit.adapter.ActiveAdapter;
import com.Wf.service.IResponse;
import com.Wf.util.Contanct;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.benefit.ActiveListInfo;
import com.solvotec.entity.login.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActiveListActivity extends BaseActivity {
    private String qno;
    private String type;
    /**
     * Reused by onRightClick for the gift-selection launch; getIntentDate and onLeftClick use
     * their own local Intent instead.
     */
    private Intent intent;
    private String humbasNo;
    private ActiveAdapter activeAdapter;
    private PullToRefreshListView mlv;
    /**
     * Also the divisor that turns the loaded row count into a page count in the refresh and
     * load-more paths.
     */
    private int pageSize = 10;  //分页请求设置一页默认加载多少数据
    /**
     * Accumulates rows across responses, because onSuccess appends to it and hands it to the
     * adapter; it must be cleared before any request whose result should replace the list rather
     * than extend it.
     */
    private List<ActiveListInfo.DataBean> localList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_list);
        // Extras are read first so qno and type are set before the request and click handlers use
        // them; initView must precede initData, which attaches the adapter to mlv.
        getIntentDate();
        initView();
        initData();
        getInquuiryListData();
        Contanct.HaveActiveActivity = true;

    }

    private void getIntentDate() {
        try {
            Intent intent = getIntent();
            qno = intent.getStringExtra("qno");
            type = intent.getStringExtra("type");
        } catch (NullPointerException nep) {
            nep.printStackTrace();
        }
    }

    private void getInquuiryListData() {
        // Starting from an empty list makes this a reload of page 1 rather than an append.
        localList.clear();
        UserInfo user = UserCenter.shareInstance().getUserInfo();
        // Without a logged-in user, humbasNo keeps whatever value it already had.
        if (user != null) {
            humbasNo = user.getHumbasNo();
        }

        qno.substring(0, 5);

        showProgress();
        //加载数据
        HashMap<String, Object> param = new HashMap<>();
        param.put("cardId", qno);
        param.put("page", 1);
        param.put("pageSize", pageSize);
        param.put("source", "3");
        doTask2("activeList", param);
    }

    private void initView() {

        setBackTitle(getString(R.string.activity_active_lsit));
        mlv = findViewById(R.id.welfare_inquriy_lv);
    }

    private void initData() {
        activeAdapter = new ActiveAdapter(this, R.layout.item_active_list, null);
        mlv.setAdapter(activeAdapter);

        // BOTH enables the header (refresh) and footer (load more) gestures that the listener
        // below tells apart.
        mlv.setMode(PullToRefreshBase.Mode.BOTH);

        mlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The header shows for a pull-down, which reloads; otherwise the footer pull loads
                // the next page.
                if (refreshView.isHeaderShown()) {
                    requestRefreshPubInfo();
                } else {
                    requestAddPubInfo();
                }
            }
        });

        activeAdapter.setOnActiveClickLister(new ActiveAdapter.OnActiveItemClickLister() {
            @Override
            public void onLeftClick(String cardNo) {
                Intent intent = new Intent(ActiveListActivity.this, OrderListActivity.class);
                intent.putExtra("qno", cardNo);
                intent.putExtra("type", type);
                startActivity(intent);
            }

            @Override
            public void onRightClick(String isValid, String cardNo, String prodNum) {

                if (isValid != null) {
                    // Only isValid "1" can open gift selection. Any other non-null value shows the
                    // expired toast, and a null value does nothing.
                    if ("1".equals(isValid)) {
                        // Gift selection opens only when prodNum is present, is not "0" and parses
                        // as a non-negative number, so "2" opens it while "0", "-1" or "abc" show
                        // the already-selected toast.
                        if (prodNum != null && !"0".equals(prodNum) && !isNegativeOrInvalid(prodNum)) {
                            intent = new Intent();

                            intent.putExtra("qno", cardNo);
                            intent.putExtra("type", type);
                            presentController(GiftListNewActivity.class, intent);
                        } else {

                            ToastUtil.showShortToast("当前商品已选择");
                        }
                    } else {
                        ToastUtil.showShortToast("当前活动已过有效期");
                    }
                }
            }
        });
    }

    /**
     * Treats any unparsable text as invalid: "abc" gives true, "-1" true and "2.5" false. The
     * caller checks for null first because parseDouble rejects null.
     */
    private static boolean isNegativeOrInvalid(String value) {
        try {
            return Double.parseDouble(value) < 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * 分页请求 （在已加载的数据上继续加载下一页数据）
     */
    private void requestAddPubInfo() {
        List<ActiveListInfo.DataBean> list = activeAdapter.getData();
        int firstPage = 1;
        // Counts loaded pages and rounds a partial last page up: 25 rows give 2 full pages plus a
        // partial one, so 3, and page 4 is requested. localList is not cleared, so the reply is
        // appended.
        int loadedPages = list.size() / pageSize;
        int total = list.size();
        if (total % pageSize != 0) {
            loadedPages += 1;
        }
        requestPubInfo(firstPage + loadedPages, pageSize);
    }

    /**
     * 下拉刷新时调用，清空数据，重新加载已加载过的条数
     */
    private void requestRefreshPubInfo() {
        localList.clear();
        List<ActiveListInfo.DataBean> list = activeAdapter.getData();
        int firstPage = 1;
        // Re-fetches everything already shown as one big page starting at page 1: 25 rows round up
        // to 3 pages, so page 1 with size 30 is requested into the cleared localList.
        int loadedPages = list.size() / pageSize;
        int total = list.size();
        if (total % pageSize != 0) {
            loadedPages += 1;
        }
        requestPubInfo(firstPage, loadedPages * pageSize);
    }


    /**
     * Shared by both pull gestures; it leaves localList alone, so each caller decides whether the
     * response replaces or extends the list.
     */
    private void requestPubInfo(int page, int psize) {
        showProgress();
        qno.substring(0, 5);

        //加载数据
        HashMap<String, Object> param = new HashMap<>();
        param.put("cardId", qno);
        param.put("page", page);
        param.put("pageSize", psize);
        param.put("source", "3");

        doTask2("activeList", param);
    }

    /**
     * Reloads the first page with the qno already held; the new intent's extras are not read here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //刷新列表数据
        getInquuiryListData();
    }


    @Override
    public void onSuccess(String api, IResponse response) {
        super.onSuccess(api, response);

        if (api.contentEquals("activeList")) {
            // Ends the pull indicator before parsing, so a failed parse still finishes the
            // gesture.
            mlv.onRefreshComplete();
            try {
                ActiveListInfo activeListInfo = (ActiveListInfo) response.resultData;
                // A failed cast or a null data list is caught below and reported with the
                // load-failure toast.
                for (ActiveListInfo.DataBean dataBean : activeListInfo.getData()) {
                    localList.add(dataBean);
                }
                if (activeAdapter != null) {
                    activeAdapter.setData(localList);
                }
                dismissProgress();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShortToast("数据加载失败");
            }

        }
    }

    @Override
    public void onError(String api, IResponse response) {
        super.onError(api, response);
        dismissProgress();
        // Only cancelOrder errors get their own toast; every failure still dismisses progress and
        // ends the pull gesture.
        if (api.contentEquals("cancelOrder")) {
            ToastUtil.showShortToast("订单取消失败~~");
        }

        mlv.onRefreshComplete();

    }
}
