/*
 * Lists the exam tickets linked to one ticket code in two tabs: tickets still to book and tickets
 * already booked or recorded. Each onResume and onNewIntent sends "getTicketForSingle" with the
 * activity's ticketCode. On success it stores the matching ticket's idNumber, splits the list with
 * extractList into book_list and record_list, and shows the current tab. It then chains
 * "getSingleTicketsCanAddFamily", whose result fills ticketList and decides whether the adapter
 * shows its family button. Row clicks route each item by its flag and order status to the detail,
 * appointment or upgrade screens. The new-members view passes ticketList and idNumber on to
 * FamilySingleActivity.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.claims.FamilySingleActivity;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.solvotec.entity.exam.TickeSingletInfo;
import com.solvotec.entity.exam.TicketInfo;
import com.solvotec.entity.exam.TicketSingleInfo;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExamSingleActivity extends BaseActivity {
    /**
     * A result carrying this request code with RESULT_OK triggers a reload in onActivityResult.
     */
    private static final int REQUEST_BIND_TICKET_CODE = 100;
    /**
     * Tab values used by showView and passed to the adapter. TYPE_BOOK is the starting tab set in
     * initData.
     */
    private static final int TYPE_BOOK = 1;
    private static final int TYPE_RECORD = 2;
    private Boolean timeOut = false;
    private int currentType;// 页面显示类型
    private ExamAdapter mAdapter;
    private ListView mLv;
    private List<TicketInfo.TicketItem> book_list; //  预约 当前持有激活码但未选择套餐
    private List<TicketInfo.TicketItem> record_list;   // 记录 当前已选择套餐
    private RadioGroup rg_choice;
    /**
     * The last clicked item. presentNationalTicket reads several extras from it rather than from
     * its argument, so it is set before each call.
     */
    private TicketInfo.TicketItem info;
    /**
     * Filled only by the second request, so it stays null until that response arrives. It decides
     * the btn_right visibility on the book tab and is what the new-members click sends.
     */
    private List<TicketSingleInfo.ReturnDataListBean> ticketList;
    private String ticketCode;
    private String idNumber;
    /**
     * Recomputed from the first entry's valid date on each second response and pushed to the
     * adapter.
     */
    private boolean isShowFamilyBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_single);
        setTrackByTitle(getString(R.string.track_screen_title_exam_card_list));
        // initView and initData must run before initEvent, because initEvent wires the adapter to
        // mLv and rg_choice. The first load then happens in onResume, after ticketCode has been
        // read.
        initView();
        initData();
        initEvent();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A new intent replaces ticketCode before reloading. onResume follows onNewIntent, so
            // it sends the request again.
            this.ticketCode = intent.getStringExtra("ticketCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadNetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNetData();
    }

    private void initView() {
        final TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.pe_exam_2));
        final ImageView iv_right = (ImageView) findViewById(R.id.icon_right);
        iv_right.setVisibility(View.GONE);
        mLv = (ListView) findViewById(R.id.lv);
        rg_choice = (RadioGroup) findViewById(R.id.rg_choice);
        showTipsView(false);
        findViewById(R.id.tv_new_members).setOnClickListener(mListener);
    }

    private void initData() {
        book_list = new ArrayList<>();
        record_list = new ArrayList<>();
        currentType = TYPE_BOOK;
        try {
            this.ticketCode = getIntent().getStringExtra("ticketCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEvent() {
        mAdapter = new ExamAdapter(this, R.layout.item_exam_list, null);
        mAdapter.setSingle(true);
        mLv.setAdapter(mAdapter);
        mAdapter.setClickLister(new ExamAdapter.ClickLister() {
            @Override
            public void rightClick(int position) {
                TicketInfo.TicketItem item = mAdapter.getItem(position);
                info = item;
                // The flag was assigned by extractList: "0" for bookable tickets and "1" for
                // recorded ones.
                switch (item.flag) {
                    case "0":   // 预约
                        // An expired ticket only shows a toast and opens nothing.
                        if (DateUtils.checkDateNotExpired(item.endDate)) {
                            presentNationalTicket(item);
                        } else {
                            showToast(getString(R.string.pe_a1));
                        }
                        break;
                    case "1":   // 记录
                        // A first order in status 3, 4, 5 or 8 opens the examination detail
                        // screen. Any other status, or a ticket with no orders, opens the
                        // appointment detail screen.
                        if (item.orderInfo.size() > 0) {
                            if ("3".equals(item.orderInfo.get(0).orderStatus) ||
                                    "4".equals(item.orderInfo.get(0).orderStatus) ||
                                    "5".equals(item.orderInfo.get(0).orderStatus) ||
                                    "8".equals(item.orderInfo.get(0).orderStatus) ) {
                                //体检
                                Intent intent = new Intent();
                                intent.putExtra("ticketCode", item.ticketCode);
                                intent.putExtra("personType", item.personType);
                                intent.putExtra("showDetail", item.showDetail);
                                intent.putExtra("batchNo", item.batchNo);
                                presentController(HealthExaminationDetailActivity.class, intent);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("ticketCode", item.ticketCode);
                                intent.putExtra("personType", item.personType);
                                intent.putExtra("showDetail", item.showDetail);
                                intent.putExtra("batchNo", item.batchNo);
                                presentController(AppointmentDetailActivity.class, intent);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("ticketCode", item.ticketCode);
                            intent.putExtra("personType", item.personType);
                            intent.putExtra("showDetail", item.showDetail);
                            intent.putExtra("batchNo", item.batchNo);
                            presentController(AppointmentDetailActivity.class, intent);
                        }
                        break;
                }
            }

            @Override
            public void leftClick(int position) {
                TicketInfo.TicketItem item = mAdapter.getItem(position);
                info = item;
                switch (item.flag) {
                    case "0":   // 查看激活码
                        // For a bookable ticket, the left action opens the ticket code details,
                        // but only before the end date.
                        if (DateUtils.checkDateNotExpired(item.endDate)) {
                            Intent intent = new Intent();
                            intent.putExtra("ticketCode", item.ticketCode);
                            intent.putExtra("personType", item.personType);
                            intent.putExtra("showDetail", item.showDetail);
                            presentController(TicketDetailActivity.class, intent);
                        } else {
                            showToast(getString(R.string.pe_a1));
                        }
                        break;
                    // For a recorded ticket, the left action opens the upgrade screen with no
                    // expiry check.
                    case "1":
                        presentNationalTicket(item);
                        break;
                }
            }
        });

        rg_choice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_book:  // 可预约列表
                        changeTitle(getString(R.string.pe_exam));
                        currentType = TYPE_BOOK;

                        break;
                    case R.id.rb_record:    // 已预约列表
                        changeTitle(getString(R.string.pe_a2));
                        currentType = TYPE_RECORD;

                        break;
                }
                // showView calls rg_choice.check with the id that is already checked. RadioGroup
                // ignores a check of the current id, so this listener does not fire again.
                showView(currentType);

            }
        });
    }

    private void presentNationalTicket(TicketInfo.TicketItem item) {
        Intent intent = new Intent();
        intent.putExtra("ticketCode", item.ticketCode);
        // "ticketCode_F" carries the activity's own ticket code, while "ticketCode" carries the
        // clicked item's code.
        intent.putExtra("ticketCode_F", ticketCode);
        intent.putExtra("batchNo", item.batchNo);
        intent.putExtra("ticketType", item.ticketType);
        intent.putExtra("personType", item.personType);
        intent.putExtra("showDetail", item.showDetail);
        intent.putExtra("operationStatus", item.operationStatus);
        intent.putExtra("canChangeType", item.canChangeType);
        intent.putExtra("familyOptFlag", item.familyOptFlag);
        intent.putExtra("familyChangeType", item.familyChangeType);
        intent.putExtra("endDate", item.endDate);
        intent.putExtra("checkDate", item.checkDate);
        // Taken from info, which the click handlers set to this same item just before calling.
        intent.putExtra("TicketDetailInfo", info.orderInfo);
        intent.putExtra("idNumber", item.idNumber);
        intent.putExtra("name", info.name);
        intent.putExtra("hasPdf", info.hasPdf);
        intent.putExtra("checkMobile", info.checkMobile);
        intent.putExtra("nowDateTime", info.nowDateTime);
        intent.putExtra("canApplyInvoice", info.canApplyInvoice);
        intent.putExtra("invoiceStatus", info.invoiceStatus);
        presentController(ExamUpgradeReWriteSingleActivity.class, intent);
    }

    private boolean isShangHaiTicket(String ticketCode) {
        // Takes the ninth character, at index 8, so a code shorter than nine characters throws
        // StringIndexOutOfBoundsException. For example, "ABCDEFGH2X" returns true.
        String code = ticketCode.substring(8, 9);
        switch (code) {
            case "2":
                return true;

            default:
                return false;
        }
    }


    private void changeTitle(String title) {
        final TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
    }


    /**
     * 加载界面数据
     */
    private void loadNetData() {
        requestgetTicketListForReserve();
    }

    private void showTipsView(boolean isNull) {
        // true shows the no-data view in place of the list; false shows the list.
        if (isNull) {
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
        if (requestCode == REQUEST_BIND_TICKET_CODE && resultCode == RESULT_OK) {
            loadNetData();
        }
    }

    private void requestgetTicketListForReserve() {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the activity's ticketCode, which is null when neither intent carried the extra.
        params.put("ticketCode", ticketCode);
        showProgress();
        doTask2("getTicketForSingle", params);
    }

    /**
     * Swaps the adapter data to the chosen tab's list, keeps the radio buttons in step and updates
     * btn_right.
     */
    private void showView(int currentType) {
        switch (currentType) {
            case TYPE_BOOK:
                // 更新list
                if (book_list == null || book_list.size() == 0) showTipsView(true);
                else showTipsView(false);
                mAdapter.setData(book_list);
                // 更新底部checkbox 状态
                rg_choice.check(R.id.rb_book);
                // The button is only ever shown here. An empty ticketList hides it again.
                if (ticketList != null && ticketList.size() > 0) {
                    findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_right).setEnabled(true);
                } else {
                    findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_right).setEnabled(false);
                }
                break;
            case TYPE_RECORD:
                // 更新list
                if (record_list == null || record_list.size() == 0) showTipsView(true);
                else showTipsView(false);
                mAdapter.setData(record_list);
                // 更新底部checkbox 状态
                rg_choice.check(R.id.rb_record);
                // The record tab always hides and disables the right button, whatever ticketList
                // holds.
                findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
                findViewById(R.id.btn_right).setEnabled(false);
                break;

        }
        // Tells the adapter which tab's list it now holds, after the data has been swapped.
        mAdapter.setCurrentType(currentType);
    }

    /**
     *
     * 拆tcick为两个list     book_list record_list
     */
    private void extractList(List<TicketInfo.TicketItem> list) {
        // A null list leaves both lists, and so the current view, unchanged.
        if (list == null) return;
        // Clearing both lists first makes each response replace the previous split instead of
        // adding to it.
        record_list.clear();
        book_list.clear();
        for (int i = 0; i < list.size(); i++) {
            TicketInfo.TicketItem item = list.get(i);
            // Drops tickets from batch 90 or 152 whose personType is "1" or "3", unless
            // operationStatus is "4". For example, batch "90", personType "1" and operationStatus
            // "2" is skipped. personType and operationStatus must be non-null here, or
            // contentEquals throws.
            if ((checkSAPBatchNo(item.batchNo)
                    && (item.personType.contentEquals("1") || item.personType.contentEquals("3")))
                    && !item.operationStatus.contentEquals("4")) {
                // 属于个人体检公司的单身、已婚 不放入任何列表
                continue;
            }
            ArrayList<TicketInfo.TicketItem.OrderInfoItem> orderInfo = item.orderInfo;
            if (orderInfo.size() > 0) {  // 有orderInfo data
                // Each order overwrites the flag, so only the last order decides the tab. For
                // example, with ticketType "1", operationStatus "2" and orders in status 3 then 1,
                // the flag ends as "0" and the item goes to book_list. A non-numeric orderStatus
                // throws NumberFormatException.
                for (int j = 0; j < orderInfo.size(); j++) {
                    TicketInfo.TicketItem.OrderInfoItem orderInfoItem = orderInfo.get(j);
                    if ((Integer.parseInt(orderInfoItem.orderStatus) == 3 || Integer.parseInt(orderInfoItem.orderStatus) == 5) || "4".equals(item.operationStatus)
                            || !"1".equals(item.ticketType)) {
                        item.flag = "1";
                    } else {
                        item.flag = "0";
                    }
                }
                if ("1".equals(item.flag)) {
                    record_list.add(item);
                } else {
                    book_list.add(item);
                }
            } else {  // 无orderInfo data
                // With no orders, only a ticketType "1" ticket that does not have operationStatus
                // "4" is bookable. Everything else is recorded.
                if ("1".equals(item.ticketType) && !"4".equals(item.operationStatus)) {
                    item.flag = "0";
                    book_list.add(item);
                } else {
                    item.flag = "1";
                    record_list.add(item);
                }
            }

        }
    }


    /**
     * 判断批次号是否为 90 或 152
     */
    private boolean checkSAPBatchNo(String batchNo) {
        // A null or blank batch number returns false before contentEquals is reached, so that call
        // never sees null.
        return StringUtils.isNotBlank(batchNo) && (batchNo.contentEquals("90") || batchNo.contentEquals("152"));
    }

    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(ExamSingleActivity.this, FamilySingleActivity.class);
                // ticketList is still null if the family request has not answered yet.
                intent.putExtra("list", (Serializable) ticketList);
                intent.putExtra("idNumber", idNumber);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onSuccess(String method, IResponse response) {
        if (method.contentEquals("getTicketForSingle")) {
            TickeSingletInfo data = (TickeSingletInfo) response.resultData;
            List<TicketInfo.TicketItem> dataList = data.ticketList;
            // If several items match ticketCode, the last match sets idNumber. With no match,
            // idNumber keeps its earlier value.
            for (int i = 0; i < dataList.size(); i++) {
                TicketInfo.TicketItem item = dataList.get(i);
                if (item.ticketCode.equals(ticketCode)) {
                    idNumber = item.idNumber;
                }

            }

            // The list is redrawn at once, and then the family request is chained. The progress
            // shown here is dismissed only when that second request succeeds.
            extractList(dataList);
            showView(currentType);

            HashMap<String, Object> params = new HashMap<>();
            params.put("ticketCode", ticketCode);
            showProgress();
            doTask2("getSingleTicketsCanAddFamily", params);
        }
        if (method.contentEquals("getSingleTicketsCanAddFamily")) {
            TicketSingleInfo res = (TicketSingleInfo) response.resultData;
            // Overwrites ticketList, so btn_right, the family button and the new-members click all
            // follow the latest response.
            ticketList = res.getReturnDataList();
            Date nowDate = new Date();
            long nowT = nowDate.getTime();
            if (ticketList != null && ticketList.size() > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ParsePosition pos = new ParsePosition(0);
                // Appending " 23:59:59" makes the valid date count through the end of that day. On
                // a parse failure, SimpleDateFormat.parse with a ParsePosition returns null
                // instead of throwing. getTime then throws NullPointerException, which is caught
                // and leaves isShowFamilyBtn unchanged.
                Date strtodate = sdf.parse(ticketList.get(0).getVaildDate() + " 23:59:59", pos);
                try {
                    long auTime = strtodate.getTime();
                    // The button shows only while that end-of-day time is still later than the
                    // current time.
                    if (auTime > nowT) {
                        isShowFamilyBtn = true;
                    } else {
                        isShowFamilyBtn = false;

                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                isShowFamilyBtn = false;
            }
            mAdapter.setIsShowBtn(isShowFamilyBtn);
            // Redraws the current tab so btn_right reflects the new ticketList.
            showView(currentType);
            dismissProgress();
        }

    }

    @Override
    public void onError(String method, IResponse response) {
        super.onError(method, response);


    }

}
