/*
 * Lists the signed-in user's exam tickets and decides where a tap on a ticket's report button
 * goes. Creation and each new intent request "getTicketListForView" with the user's id. onSuccess
 * marks each ticket's flag from its personType, hands the list to the adapter, and shows the
 * no-data view when it is empty. A tap first sends unrated tickets to the evaluation screen. Other
 * tickets pass the archive, flag, upgrade and auth checks before opening the detail screen or the
 * SMS check screen. A successful evaluation or binding result reloads the list.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.solvotec.entity.exam.TicketInfo;
import com.solvotec.entity.login.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 体检报告查询
 *
 */
public class ExamReportActivity extends BaseActivity {
    /**
     * Request codes for screens started for a result; onActivityResult reloads the list when
     * either returns RESULT_OK.
     */
    private final static int REQUEST_BIND_TICKET_CODE = 100;
    private final static int SUBMIT_EVALUATE_SUCESS = 101;
    private ListView mLv;

    private List<TicketInfo.TicketItem> bookList;
    /**
     * The list actually shown by the adapter; extractList clears and refills it on each successful
     * load.
     */
    private List<TicketInfo.TicketItem> record_list;
    private ExamReportAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examreport);
        initView();
        initData();
        initEvent();
        loadNetData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadNetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_exam_coupon_quality_query));
        setBackTitle(getString(R.string.pe_report));
        mLv = (ListView) findViewById(R.id.lv);
        showTipsView(false);
    }

    private void initData() {
        bookList = new ArrayList<>();
        record_list = new ArrayList<>();
    }

    private void initEvent() {
        // The adapter starts with no data; onSuccess supplies record_list later.
        mAdapter = new ExamReportAdapter(this, R.layout.item_examreport_list, null);
        mAdapter.setOnItemButtonOnclickListener(new ExamReportAdapter.OnItemButtonOnclickListener() {
            @Override
            public void onQueryReportClick(TicketInfo.TicketItem item) {
                Intent intent = new Intent();
                // "0" means no satisfaction rating has been submitted, so the evaluation screen
                // opens first, and its result triggers a reload.
                switch (item.hasSubmitSatisfaction) {//判断是否提交满意度
                    case "0":
                        intent.putExtra("ticketcode",item.ticketCode);
                        presentResultController(ExamEvaluateActivity.class, intent, SUBMIT_EVALUATE_SUCESS);
                        break;
                    default:
                        // A ticket whose isSelfUnit is not "1", with a check date in a year before
                        // 2020, is archived: a checkDate in 2019 shows the tip and stops, while an
                        // empty checkDate skips this test.
                        if (!item.isSelfUnit.equals("1") && !TextUtils.isEmpty(item.checkDate) && DateUtils.getDateYear(item.checkDate) < 2020) {
                            showBaseTips("您的历史报告已归档，如需查看请联系4001234567-1-2。");
                            return;
                        }
                        // flag was set in extractList: "0" for any personType other than "1", and
                        // these tickets open the PDF detail directly.
                        if ("0".equals(item.flag)) { // 无家庭账户逻辑
                            Intent intent1 = new Intent();
                            intent1.putExtra("ticketcode", item.ticketCode);
                            presentController(ExamReportDetailActivity.class, intent1);
                        } else {
                            // The ninth character of the ticket code (index 8) decides this case,
                            // so a code such as "ABCDEFGH2XYZ" gets the upgrade toast instead of a
                            // report.
                            if ("2".equals(item.ticketCode.substring(8, 9))) {
                                showToast(getString(R.string.system_upgrades));
                                return;
                            }
                            // isAuth "0" requires SMS verification first, passing the ticket's
                            // mobile; an empty or any other value opens the report directly.
                            if (!TextUtils.isEmpty(item.isAuth) && "0".equals(item.isAuth)) { // 需要鉴权
                                intent.putExtra("mobile", item.mobile);
                                intent.putExtra("ticketcode", item.ticketCode);
                                presentController(ExamMobileFamilySend.class, intent);
                            } else {
                                intent.putExtra("ticketcode", item.ticketCode);
                                presentController(ExamReportDetailActivity.class, intent);
                            }
                        }
                        break;
                }
            }
        });
        mLv.setAdapter(mAdapter);
    }

    private void changeTitle(String title) {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(title);
    }

    private void loadNetData() {
        requestgetTicketListForReserve();
    }

    /**
     * Shows either the list or the no-data view, never both.
     */
    private void showTipsView(boolean b) {
        if (b) {
            findViewById(R.id.lv).setVisibility(View.GONE);
            findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.lv).setVisibility(View.VISIBLE);
            findViewById(R.id.include_no_data).setVisibility(View.GONE);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_BIND_TICKET_CODE || requestCode == SUBMIT_EVALUATE_SUCESS)
                && resultCode == RESULT_OK) { // 绑卡成功和满意度提交成功都需要刷新
            loadNetData();
        }
    }

    // 获取列表
    private void requestgetTicketListForReserve() {
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // Without stored user info the request is still sent, with a null idNumber.
        String idNumber = userInfo != null ? userInfo.getId() : null;
        Map<String, Object> map = new HashMap<String, Object>(3);
        map.put("idNumber", idNumber);
        showProgress();
        doTask2("getTicketListForView", map);
    }

    /**
     * A null list leaves the previous contents in place. Otherwise every item is kept and only its
     * flag differs: personType "1" gives flag "1", anything else gives "0".
     */
    private void extractList(List<TicketInfo.TicketItem> list) {
        if (list == null) {
            return;
        }
        record_list.clear();
        bookList.clear();
        for (int i = 0; i < list.size(); i++) {
            TicketInfo.TicketItem bookListBean = list.get(i);
            if (bookListBean.personType.contentEquals("1")) {
                bookListBean.flag = "1";
                record_list.add(bookListBean);
            } else {
                bookListBean.flag = "0";
                record_list.add(bookListBean);
            }

        }
    }

    /**
     * 批次号是否为“90”或者“152”
     */
    private boolean checkSAPBatchNo(String sapBatchNo) {
        return StringUtils.isNotBlank(sapBatchNo) && sapBatchNo.contentEquals("90") ||
                sapBatchNo.contentEquals("152");
    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        // The instanceof check ignores replies whose payload is not a TicketInfo.
        if (tag.contentEquals("getTicketListForView")
                && response.resultData instanceof TicketInfo) {
            TicketInfo ticketInfo = (TicketInfo) response.resultData;
            extractList(ticketInfo.ticketList);
            mAdapter.setData(record_list);
            showTipsView(record_list.isEmpty());
            dismissProgress();
        }
    }

    @Override
    public void onError(String tag, IResponse response) {
        super.onError(tag, response);
        dismissProgress();
        // Any failed request, whatever its tag, sends the user to login.
        toLogin();
    }

    @Override
    public void backOnClick(View v) {
        super.backOnClick(v);
    }

    @Override
    public void nextOnClick(View v) {
    }
}
