/*
 * Shows the user's medical-exam tickets in one ListView and switches between bookable tickets and
 * records with a radio group. Each onResume or onNewIntent requests "getTicketListForReserve" with
 * the logged-in user's id. onSuccess then splits the reply into bookList and recordList through
 * extractList and shows the list matching currentType. Adapter left and right clicks store the
 * tapped ticket in info and launch detail, booking or upgrade screens, passing its fields as
 * intent extras. The add button and the new-members view both request "getTicketsCanAddFamily",
 * and mAddMemebeType decides whether the reply shows the bind-ticket button or opens the family
 * screen.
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
import com.Wf.common.LaunchWXMiniProgram;
import com.Wf.common.UserCenter;
import com.Wf.controller.claims.FamilyActivity;
import com.Wf.controller.exam.bind.BindTicketActivity;
import com.Wf.controller.exam.shanghai.SHExamBookActivity;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.solvotec.entity.exam.AddFamily;
import com.solvotec.entity.exam.TicketInfo;
import com.solvotec.entity.login.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 体检预约Activity
 */
public class ExamActivity extends BaseActivity {

    // 体检类型 新建预约
    private static final int TYPE_BOOK = 1;
    // 历史记录
    private static final int TYPE_RECORD = 2;
    // 当前显示类型 默认为预约
    private int currentType;

    /**
     * Request code for BindTicketActivity; a RESULT_OK reply carrying it reloads the ticket list
     * in onActivityResult.
     */
    private static final int REQUEST_BIND_TICKET_CODE = 100;

    private ListView mLv;
    private ExamAdapter mAdapter;

    /*体检单列表*/
    private List<TicketInfo.TicketItem> bookList;

    /*体检记录列表*/
    private List<TicketInfo.TicketItem> recordList;

    private RadioGroup rgChoice;

    /**
     * Ticket last tapped in the list. presentNationalTicket reads several extras from this field
     * rather than from its argument, so it must hold the same item before that call.
     */
    private TicketInfo.TicketItem info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);

        // initView runs first because initEvent uses mLv and rgChoice found there. initData
        // creates the lists before any reply can arrive.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads when the activity is reached through a new intent, as onResume does on every
        // return to the screen.
        loadNetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNetData();
    }

    /**
     * initialize widgets
     */
    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_exam_coupon_list));
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText(getString(R.string.pe_exam_2));
        ImageView iconRight = (ImageView) findViewById(R.id.icon_right);
        iconRight.setImageResource(R.drawable.icon_add);

        mLv = (ListView) findViewById(R.id.lv);
        rgChoice = (RadioGroup) findViewById(R.id.rg_choice);

        // The list is shown at first; showView later swaps in the no-data view when the current
        // list is empty.
        showTipsView(false);

        // Tapping the screen overlay hides both ticket buttons that a family-request reply may
        // have shown.
        findViewById(R.id.screenclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.btn_ticket1).setVisibility(View.GONE);
                findViewById(R.id.btn_ticket2).setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_new_members).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 makes the getTicketsCanAddFamily reply open FamilyActivity instead of
                // showing the bind button.
                mAddMemebeType = 1;
                getTicketCanAddFamily();
            }
        });
    }

    private void initData() {
        bookList = new ArrayList<TicketInfo.TicketItem>();
        recordList = new ArrayList<TicketInfo.TicketItem>();
        currentType = TYPE_BOOK;
    }

    /**
     * @param entity 地址是否需要升级新地址
     * @return boolean 是否升级新地址
     */
    private boolean checkNewWorld(TicketInfo.TicketItem entity) {
        // When alterNewWord is "1", the mini-program handler is launched and true tells the caller
        // to stop handling the click. Any other value, including null, returns false.
        boolean needChange = false;
        if ("1".equals(entity.alterNewWord)) {
            LaunchWXMiniProgram.processAlterNewWorld(this);
            needChange = true;
        }
        return needChange;
    }

    private void initEvent() {
        // The adapter starts with no data; showView supplies a list after the first reply.
        mAdapter = new ExamAdapter(this, R.layout.item_exam_list, null);
        mLv.setAdapter(mAdapter);

        mAdapter.setClickLister(new ExamAdapter.ClickLister() {
            @Override
            public void rightClick(int position) {
                findViewById(R.id.btn_ticket1).setVisibility(View.GONE);
                findViewById(R.id.btn_ticket2).setVisibility(View.GONE);
                TicketInfo.TicketItem item = mAdapter.getItem(position);
                info = item;
                ArrayList<TicketInfo.TicketItem.OrderInfoItem> list = item.orderInfo;
                // flag is set by extractList: "0" for a bookable ticket, "1" for a record.
                switch (item.flag) {
                    case "0":
                        //体检单
                        if (checkNewWorld(item)) {
                            return;
                        }
                        // Both branches call presentNationalTicket, so the Shanghai check does not
                        // change the outcome here.
                        if (isShangHaiTicket(item.ticketCode)) {
                            presentNationalTicket(item);
                        } else {
                            presentNationalTicket(item);
                        }
                        break;
                    case "1":
                        //记录
                        if (item.ticketType.contentEquals("0")) {
                            Intent intent = new Intent();
                            intent.putExtra("ticketCode", item.ticketCode);
                            intent.putExtra("personType", item.personType);
                            intent.putExtra("checkDate", item.checkDate);
                            intent.putExtra("ticketName", item.ticketName);
                            intent.putExtra("name", item.name);
                            intent.putExtra("type", "2");
                            presentController(SHExamBookActivity.class, intent);
                        } else {
                            if (list.size() > 0) {
                                // Status 3, 4, 5 or 8 on the first order opens the exam detail.
                                // Any other status, or no orders at all, opens the appointment
                                // detail.
                                if ("3".equals(list.get(0).orderStatus) || "4".equals(list.get(0).orderStatus)
                                        || "5".equals(list.get(0).orderStatus) || "8".equals(list.get(0).orderStatus)) {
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
                        }
                        break;
                }
            }

            @Override
            public void leftClick(int position) {
                findViewById(R.id.btn_ticket1).setVisibility(View.GONE);
                findViewById(R.id.btn_ticket2).setVisibility(View.GONE);
                TicketInfo.TicketItem item = mAdapter.getItem(position);
                // Here the alterNewWorld check runs for both flags, and info is set only after it
                // passes.
                if (checkNewWorld(item)) {
                    return;
                }
                info = item;
                switch (item.flag) {
                    case "0":
                        //体检单
                        if (DateUtils.checkDateNotExpired(item.endDate)) {
                            // Both branches open TicketDetailActivity with the same extras.
                            if (isShangHaiTicket(item.ticketCode)) {
                                Intent intent = new Intent();
                                intent.putExtra("ticketCode", item.ticketCode);
                                intent.putExtra("personType", item.personType);
                                intent.putExtra("showDetail", item.showDetail);
                                presentController(TicketDetailActivity.class, intent);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("ticketCode", item.ticketCode);
                                intent.putExtra("personType", item.personType);
                                intent.putExtra("showDetail", item.showDetail);
                                presentController(TicketDetailActivity.class, intent);
                            }
                        } else {
                            showToast(getString(R.string.pe_a1));
                            return;
                        }
                        break;
                    case "1":
                        //记录
                        presentNationalTicket(item);
                        break;
                }
            }
        });

        rgChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_book:
                        changeTitle(getString(R.string.pe_exam_2));
                        currentType = TYPE_BOOK;
                        break;

                    case R.id.rb_record:
                        findViewById(R.id.btn_ticket1).setVisibility(View.GONE);
                        findViewById(R.id.btn_ticket2).setVisibility(View.GONE);
                        changeTitle(getString(R.string.pe_a2));
                        currentType = TYPE_RECORD;
                        break;
                }

                // Runs after either button is checked. showView also calls rgChoice.check on the
                // button that matches the type.
                mAdapter.setCurrentType(currentType);

                showView(currentType);
            }
        });

    }

    private void presentNationalTicket(TicketInfo.TicketItem item) {
        Intent intent = new Intent();
        intent.putExtra("ticketCode", item.ticketCode);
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
        // These extras come from info, not item; both click handlers set info to the same item
        // first, so they match.
        intent.putExtra("TicketDetailInfo", info.orderInfo);
        intent.putExtra("idNumber", item.idNumber);
        intent.putExtra("name", info.name);
        intent.putExtra("mobile", info.mobile);
        intent.putExtra("ticketName", info.ticketName);
        intent.putExtra("canApplyInvoice", info.canApplyInvoice);
        intent.putExtra("invoiceStatus", info.invoiceStatus);
        intent.putExtra("ticket", item);
        presentController(ExamUpgradeReWriteActivity.class, intent);
    }

    private boolean isShangHaiTicket(String ticketCode) {
        boolean isSH = false;
        // The ninth character (index 8) of the code is the type digit, and "2" counts as Shanghai.
        // For example, a code with '2' at index 8 returns true. The code needs at least 9
        // characters or substring throws.
        String typeCode = ticketCode.substring(8, 9);
        switch (typeCode) {
            case "2":
                isSH = true;
                break;
        }

        return isSH;
    }

    private void changeTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }


    private void loadNetData() {
        // Only the ticket list is fetched here; the family list is fetched when requested.
        requestgetTicketListForReserve();
    }

    private void showTipsView(boolean show) {
        if (show) {
            findViewById(R.id.lv).setVisibility(View.GONE);
            findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.lv).setVisibility(View.VISIBLE);
            findViewById(R.id.include_no_data).setVisibility(View.GONE);
        }

    }

    @Override
    public void nextOnClick(View view) {
        // Type 0 makes the reply show the bind-ticket button.
        mAddMemebeType = 0;
        getTicketCanAddFamily();
    }

    /**
     * Set just before getTicketCanAddFamily and read in onSuccess: 0 shows the bind button, any
     * other value opens FamilyActivity.
     */
    private int mAddMemebeType;
    List<AddFamily.returnDataListEntity> list;

    private void getTicketCanAddFamily() {
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        // With no logged-in user the request still goes out, with a null idNumber.
        String idNumber = null;
        if (info != null) {
            idNumber = info.getId();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("idNumber", idNumber);
        showProgress();
        // The reply arrives in onSuccess or onError, keyed by this api name, and onSuccess
        // dismisses the progress shown here.
        doTask2("getTicketsCanAddFamily", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND_TICKET_CODE && resultCode == RESULT_OK) {
            loadNetData();
        }
    }

    private void requestgetTicketListForReserve() {
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        String idNumber = null;
        if (info != null) {
            idNumber = info.getId();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("idNumber", idNumber);
        showProgress();
        doTask2("getTicketListForReserve", params);
    }

    /**
     * @param type 1 体检单 2 记录
     */
    private void showView(int type) {
        switch (type) {
            case TYPE_BOOK:
                // A null or empty list shows the no-data view, and the adapter receives the list
                // either way.
                if (bookList != null && bookList.size() != 0) {
                    showTipsView(false);
                } else {
                    showTipsView(true);
                }
                mAdapter.setData(bookList);
                rgChoice.check(R.id.rb_book);
                // The right button is visible and enabled only on the booking tab.
                findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_right).setEnabled(true);
                break;

            case TYPE_RECORD:
                if (recordList != null && recordList.size() != 0) {
                    showTipsView(false);
                } else {
                    showTipsView(true);
                }
                mAdapter.setData(recordList);
                rgChoice.check(R.id.rb_record);
                findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
                findViewById(R.id.btn_right).setEnabled(false);
                break;
        }
    }

    /**
     * 将体检单与记录分开
     */
    private void extractList(List<TicketInfo.TicketItem> list) {
        if (list == null) {
            return;
        }
        // Both lists are rebuilt on each reply. A null ticket list returns early above, so the
        // previous split stays on screen.
        recordList.clear();
        bookList.clear();
        for (int i = 0; i < list.size(); i++) {
            TicketInfo.TicketItem item = list.get(i);
            // Tickets from batch "90" or "152" with personType "1" or "3" are skipped unless
            // operationStatus is "4".
            if (checkSAPBatchNo(item.batchNo) && ((item.personType.contentEquals("1") || item.personType.contentEquals("3"))) && !item.operationStatus.contentEquals("4")) {
                //SAP批次、personType为1/3且operationStatus不为4的不显示
            } else {
                ArrayList<TicketInfo.TicketItem.OrderInfoItem> orderList = item.orderInfo;
                if (orderList.size() > 0) {
                    // Each order overwrites flag, so only the last order decides. Status 3 or 5
                    // makes the ticket a record; otherwise it is bookable only when ticketType is
                    // "1" and operationStatus is not "4". For example, orders with statuses 3 then
                    // 1 on a type "1" ticket with operationStatus "2" end with flag "0".
                    for (int j = 0; j < orderList.size(); j++) {
                        TicketInfo.TicketItem.OrderInfoItem orderInfo = orderList.get(j);
                        // parseInt throws on an orderStatus that is not numeric.
                        if (Integer.parseInt(orderInfo.orderStatus) != 3 && Integer.parseInt(orderInfo.orderStatus) != 5) {
                            if ("4".equals(item.operationStatus) || !"1".equals(item.ticketType)) {
                                item.flag = "1";
                            } else {
                                item.flag = "0";
                            }
                        } else {
                            item.flag = "1";
                        }
                    }
                    if ("1".equals(item.flag)) {
                        //放入记录list
                        recordList.add(item);
                    } else {
                        //放到体检单list
                        bookList.add(item);
                    }
                } else {
                    // Without orders, the same ticketType and operationStatus rule alone picks the
                    // list.
                    if (("1").equals(item.ticketType) && !("4").equals(item.operationStatus)) {
                        item.flag = "0";
                        //放到体检单list
                        bookList.add(item);
                    } else {
                        item.flag = "1";
                        //放到记录list
                        recordList.add(item);
                    }
                }
            }
        }

    }

    private boolean checkSAPBatchNo(String batchNo) {
        // Null or blank batch numbers never match.
        return StringUtils.isNotBlank(batchNo) && (batchNo.contentEquals("90") || batchNo.contentEquals("152"));
    }

    @Override
    public void onSuccess(String api, IResponse res) {
        if (api.contentEquals("getTicketListForReserve")) {
            // A reply of any other type is ignored, but the progress is still dismissed.
            if (res.resultData instanceof TicketInfo) {
                TicketInfo ticketInfo = (TicketInfo) res.resultData;
                extractList(ticketInfo.ticketList);
                showView(currentType);
            }
            dismissProgress();
        } else if (api.contentEquals("getTicketsCanAddFamily")) {
            dismissProgress();
            // The cast assumes the reply is AddFamily; its returnDataList is kept in list for
            // FamilyActivity.
            AddFamily addFamily = (AddFamily) res.resultData;
            list = addFamily.returnDataList;
            if (mAddMemebeType == 0) {
                findViewById(R.id.btn_ticket1).setVisibility(View.VISIBLE);
                // The listener is replaced on each reply. Tapping hides both buttons and starts
                // BindTicketActivity for a result.
                findViewById(R.id.btn_ticket1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findViewById(R.id.btn_ticket1).setVisibility(View.GONE);
                        findViewById(R.id.btn_ticket2).setVisibility(View.GONE);
                        presentResultController(BindTicketActivity.class, REQUEST_BIND_TICKET_CODE);
                    }
                });
            } else {
                Intent intent = new Intent();
                // The cast requires the list's runtime type to be Serializable.
                intent.putExtra("list", (Serializable) list);
                presentController(FamilyActivity.class, intent);
            }
        }
    }

    @Override
    public void onError(String api, IResponse res) {
        super.onError(api, res);
        // After the base handling, an error from either request sends the user to login.
        toLogin();
    }

}
