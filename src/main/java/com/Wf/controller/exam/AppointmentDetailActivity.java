/*
 * Shows the read-only details of a health-check ticket reservation, fetched by its ticket code.
 * onCreate reads the ticket code, person type and detail flag from the launching Intent, plus the
 * signed-in user's mobile and email. It binds the views and then sends a "getTicketInfo" request
 * through doTask2. When onSuccess receives a TicketDetailInfo, it stores it in info, reveals the
 * add-item rows that have data, copies the reservation fields into reserveExamInfo, builds
 * list_add and fills every label. Clicks open the exam content or add-item screens, passing the
 * ticket code and reserveExamInfo's batch number. The shared ticket exam item info in UserCenter
 * is cleared when the screen starts and again when it is destroyed.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.solvotec.entity.exam.AddItem;
import com.solvotec.entity.exam.ReserveExamInfo;
import com.solvotec.entity.exam.TicketDetailInfo;
import com.solvotec.entity.exam.TicketDetailInfo.AddItemListBean;
import com.solvotec.entity.exam.TicketDetailInfo.ItemListItem;
import com.solvotec.entity.login.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AppointmentDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Response of the ticket detail request; it stays null until onSuccess runs, and every
     * view-filling method reads returnDataList from it.
     */
    private TicketDetailInfo          info;
    /**
     * Created in initView and filled by setReserveExamInfo; its batchNo is what the click handlers
     * pass to the child screens.
     */
    private ReserveExamInfo           reserveExamInfo;
    /**
     * Mobile and email of the signed-in user, shown only when the ticket itself carries no mobile
     * or mail.
     */
    private String                    mobile;
    private String                    email;
    private String                    ticketCode;
    /**
     * Intent value; "1" and "3" count as a family member in isFamilyMember.
     */
    private String                    personType;
    /**
     * Intent flag; only "1" enables the exam content row and its arrow click.
     */
    private String                    showDetail;
    /**
     * One AddItem per entry of itemList, each with flag false; setAddItemList appends to it.
     */
    private List<AddItem>             list_add;
    /**
     * Raw list of add-item codes read by getArrAddItemName, which matches each element's toString
     * against itemCode.
     */
    private ArrayList                 arr;
    private LinearLayout mLlAddContentPerson;
    private LinearLayout mLlAddContentCompany;
    private LinearLayout mLlAddContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_appointment_datail);
        // Created before anything else so getArrAddItemName always has a list to iterate.
        arr = new ArrayList();
        // Must run before initView, because initView passes showDetail to showExamContentView.
        getIntentData();
        initView();
        initEvent();
        // Sent last, so the layout fields used by onSuccess are already bound when the reply
        // arrives.
        requestTicketDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared item selection so the next screen does not inherit it.
        UserCenter.shareInstance().setTicketExamItemInfo(null);
    }

    private void getIntentData() {
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // Without a signed-in user, mobile and email stay null and the ticket's own values are
        // shown as they are.
        if (userInfo != null) {
            mobile = userInfo.getMobile();
            email = userInfo.getEmail();
        }
        ticketCode = getIntent().getStringExtra("ticketCode");
        personType = getIntent().getStringExtra("personType");
        showDetail = getIntent().getStringExtra("showDetail");
    }

    private void initEvent() {
        // Resets the shared item selection each time this screen is created.
        UserCenter.shareInstance().setTicketExamItemInfo(null);
    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_make_an_appointment_detail));
        setBackTitle(getString(R.string.pe_detail_appointment));
        mLlAddContent = (LinearLayout) findViewById(R.id.ll_add_content);
        mLlAddContentPerson = (LinearLayout) findViewById(R.id.ll_person_add_content);
        mLlAddContentCompany = (LinearLayout) findViewById(R.id.ll_company_add_content);
        mLlAddContentPerson.setOnClickListener(this);
        mLlAddContentCompany.setOnClickListener(this);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        // The next button is hidden because this screen only displays a reservation.
        tvNext.setVisibility(View.INVISIBLE);
        // Created here, before the request, so the click handlers can read batchNo even before any
        // response.
        reserveExamInfo = new ReserveExamInfo();
        // Greys out the exam content row unless showDetail is "1".
        showExamContentView(showDetail);
        LinearLayout btnBack = (LinearLayout) findViewById(R.id.btn_left);
        btnBack.setOnClickListener(this);
        findViewById(R.id.iv_arrow_content).setOnClickListener(this);
        findViewById(R.id.iv_add_3).setOnClickListener(this);
        findViewById(R.id.iv_add_2).setOnClickListener(this);
        findViewById(R.id.iv_add_content).setOnClickListener(this);
    }

    private void requestTicketDetail() {
        Map<String, Object> para = new HashMap<String, Object>(2);
        para.put("ticketCode", ticketCode);
        // The progress shown here is dismissed in onSuccess.
        showProgress();
        // The reply arrives in onSuccess under the method name "getTicketInfo".
        doTask2("getTicketInfo", para);
    }

    @Override
    public void onClick(View v) {
        // One Intent serves every case; only the branches that open a screen add extras to it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.iv_arrow_content:
                // The arrow opens the exam content screen only when showDetail is "1", matching
                // the row state set by showExamContentView.
                if (showDetail.contentEquals("1")) {
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("batchNo",reserveExamInfo.batchNo);
                    presentController(ExamContentActivity.class, intent);
                }
                break;
            // All three add-item buttons open the same screen with the same extras.
            case R.id.iv_add_content:
            case R.id.iv_add_3:
            case R.id.iv_add_2:
                intent.putExtra("ticketCode", ticketCode);
                intent.putExtra("batchNo",reserveExamInfo.batchNo);
                presentController(ExamAddContentActivity.class, intent);
                break;
            default:
                break;
        }
    }

    /**
     * 显示婚姻选择项
     * @param sex 性别
     */
    private void showMarryView(String sex) {
        // Any sex other than "F", including null or empty, is treated as male: the marriage row is
        // greyed, cleared and disabled, and returnDataList.sex is rewritten to "M". Because
        // setReserveExamInfo runs before updateView, reserveExamInfo.sex keeps the unmodified
        // value, so an empty sex stays empty there.
        if (!"F".equals(sex)) {
            // 不允许选择
            ((TextView) findViewById(R.id.tv_marriage))
                    .setTextColor(getResources().getColor(R.color.gray_13));
            ((TextView) findViewById(R.id.tv_marry_content))
                    .setTextColor(getResources().getColor(R.color.gray_13));
            ((TextView) findViewById(R.id.tv_marriage)).setText("");
            // The marriage arrow is hidden in both branches.
            findViewById(R.id.iv_arrow_marry).setVisibility(View.GONE);
            findViewById(R.id.ll_marry).setEnabled(false);
            info.returnDataList.sex ="M";
        } else {
            ((TextView) findViewById(R.id.tv_marriage))
                    .setTextColor(getResources().getColor(R.color.gray_05));
            ((TextView) findViewById(R.id.tv_marry_content))
                    .setTextColor(getResources().getColor(R.color.gray_06));
            ((TextView) findViewById(R.id.tv_marriage)).setText(getString(R.string.pe_choice));
            findViewById(R.id.iv_arrow_marry).setVisibility(View.GONE);
            findViewById(R.id.ll_marry).setEnabled(true);
            info.returnDataList.sex = "F";
        }
    }

    /**
     * 初始化检查内容
     * @param showExam 是否显示检查内容
     */
    private void showExamContentView(String showExam) {
        // Any value other than "1" greys the labels, hides the arrow and disables the row; "1"
        // leaves the layout defaults.
        if (!showExam.contentEquals("1")) {
            ((TextView) findViewById(R.id.tv_exam_content))
                    .setTextColor(getResources().getColor(R.color.gray_13));
            ((TextView) findViewById(R.id.tv_content))
                    .setTextColor(getResources().getColor(R.color.gray_13));
            findViewById(R.id.iv_arrow_content).setVisibility(View.GONE);
            findViewById(R.id.ll_content).setEnabled(false);
        }
    }

    /**
     * 初始化加项目视图
     * @param item_List 加项列表
     */
    private void showAddContentView(List<TicketDetailInfo.ItemListItem> item_List) {
        // A null or empty item list shows the pe_d5 text and disables the row.
        if (item_List == null || item_List.size() == 0) {
            ((TextView) findViewById(R.id.tv_add)).setText(getString(R.string.pe_d5));
            findViewById(R.id.ll_add_content).setEnabled(false);
        } else {
            // With no selected add item, addItemCode becomes "999" and the label keeps its layout
            // text.
            if (StringUtils.isEmpty(info.returnDataList.addItem)) {
                reserveExamInfo.addItemCode = "999";
            } else {
                String addItemNames = "";
                if (!TextUtils.isEmpty(info.returnDataList.addItem)) {
                    // The selection is a pipe-separated code list. For example, "A|B" with A named
                    // X and B named Y builds "X,Y,". Names follow the order of the codes, and
                    // codes with no match are skipped.
                    String[] addItems = info.returnDataList.addItem.split("\\|");
                    for (String addItem : addItems) {
                        for (ItemListItem itemListItem : item_List) {
                            if (addItem.equals(itemListItem.itemCode)) {
                                addItemNames += itemListItem.itemName + ",";
                            }
                        }
                    }
                } else {
                    boolean isContains = false;
                    for (ItemListItem item : item_List) {
                        if (item.itemCode.contentEquals("999")) {
                            isContains = true;
                            break;
                        }
                    }
                    if (isContains) {
                        reserveExamInfo.addItemCode = "999";
                    } else {
                        reserveExamInfo.addItemCode = item_List.get(0).itemCode;
                    }
                }
                // 加项
                ((TextView) findViewById(R.id.tv_add)).setText(formatItemName(addItemNames));
            }
        }
    }

    /**
     * Fills every label from info.returnDataList; empty text fields fall back to pe_base_null.
     */
    private void updateView() {
        TicketDetailInfo.TicDetItem ticDetItem = info.returnDataList;
        // 体检券
        ((TextView) findViewById(R.id.tv_ticketName)).setText(ticDetItem.ticketName);
        // 客户名称
        ((TextView) findViewById(R.id.tv_custorm))
                .setText(
                        StringUtils.isEmpty(ticDetItem.companyName) ? getString(R.string.pe_base_null)
                                : ticDetItem.companyName);
        // 城市
        ((TextView) findViewById(R.id.tv_city_name))
                .setText(
                        StringUtils.isEmpty(ticDetItem.cityName) ?
                                getString(R.string.pe_base_null) : ticDetItem.cityName);
        // 受检机构
        ((TextView) findViewById(R.id.tv_point_name))
                .setText(
                        StringUtils.isEmpty(ticDetItem.pointName) ?
                                getString(R.string.pe_base_null) : ticDetItem.pointName);
        // 体检日期
        ((TextView) findViewById(R.id.tv_check_date))
                .setText(
                        StringUtils.isEmpty(ticDetItem.checkDate) ?
                                getString(R.string.pe_base_null) : ticDetItem.checkDate);
        // 体检时间
        LinearLayout checkTimeLine = (LinearLayout) findViewById(R.id.layout_check_time_line);
        LinearLayout checkTime = (LinearLayout) findViewById(R.id.ll_check_time);
        TextView time = (TextView) findViewById(R.id.tv_check_time);
        // An empty check time hides both the time row and its divider line.
        if (StringUtils.isEmpty(ticDetItem.checkTime)) {
            checkTimeLine.setVisibility(View.GONE);
            checkTime.setVisibility(View.GONE);
        } else {
            // 时间
            String timeValue = ticDetItem.checkTime;
            checkTimeLine.setVisibility(View.VISIBLE);
            checkTime.setVisibility(View.VISIBLE);
            time.setText(timeValue);
        }
        // 手机号码
        ((TextView) findViewById(R.id.tv_phone_num))
                .setText(StringUtils.isEmpty(ticDetItem.mobile) ? mobile : ticDetItem.mobile);
        // 邮箱
        ((TextView) findViewById(R.id.tv_maill))
                .setText(StringUtils.isEmpty(ticDetItem.mail) ? email : ticDetItem.mail);
        // 有效期
        ((TextView) findViewById(R.id.tv_during))
                .setText(getString(R.string.pe_wage_zhi) + ticDetItem.endDate);
        // 性别
        TextView sex = (TextView) findViewById(R.id.tv_sex);
        String sexString;
        // An empty sex shows the "choose" prompt, "F" shows female, and any other value shows
        // male.
        if (StringUtils.isEmpty(ticDetItem.sex)) {
            sexString = getString(R.string.pe_choice);
        } else {
            switch (ticDetItem.sex) {
                case "F":
                    sexString = getString(R.string.pe_female);
                    break;
                case "M":
                    sexString = getString(R.string.pe_male);
                    break;
                default:
                    sexString = getString(R.string.pe_male);
                    break;
            }
        }
        sex.setText(sexString);
        // Called after the label is set, so if sex is rewritten to "M" the label is not changed.
        showMarryView(ticDetItem.sex);
        // A flag of "0" locks the sex row; the marriage row below follows the same rule.
        if (ticDetItem.sexUpdateFlag.contentEquals("0")) {
            findViewById(R.id.ll_sex).setEnabled(false);
        }
        // 婚姻状况
        ((TextView) findViewById(R.id.tv_marriage))
                .setText(StringUtils.isEmpty(ticDetItem.marry) ? getString(R.string.pe_base_null) : ticDetItem.marry);
        if (ticDetItem.marryUpdateFlag.contentEquals("0")) {
            findViewById(R.id.ll_marry).setEnabled(false);
        }
        // 体检对象
        if (isFamilyMember(personType)) {
            ((TextView) findViewById(R.id.tv_object)).setText(ticDetItem.name);
        } else {
            ((TextView) findViewById(R.id.tv_object)).setText(ticDetItem.name);
            findViewById(R.id.tv_object).setFocusable(false);
        }
        // 证件号码
        ((TextView) findViewById(R.id.tv_id)).setText(ticDetItem.idNumber);
        // 检查内容
        ((TextView) findViewById(R.id.tv_content)).setText(ticDetItem.ticketName);
        //服务地点
        LinearLayout ll_father_place = (LinearLayout) findViewById(R.id.ll_father_place);
        // The service location block is always made visible once data arrives.
        ll_father_place.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_physical_examination_institution))
                .setText(info.returnDataList.pointName);
        ((TextView) findViewById(R.id.tv_contant_people))
                .setText(info.returnDataList.pointTelStr);
        ((TextView) findViewById(R.id.tv_service_time))
                .setText(info.returnDataList.pointTimeStr);
        ((TextView) findViewById(R.id.tv_service_place))
                .setText(info.returnDataList.pointAddressStr);
        // Choose type "2" keeps separate person and company selections. Each pipe list is resolved
        // against its own list into tv_add_1 or tv_add_2. Every other type uses the single
        // itemList path.
        if (info.returnDataList.addItemChooseType.equals("2")) {
            String addItemNames = "";
            if (!TextUtils.isEmpty(info.returnDataList.addItemPerson)) {
                String[] addItems = info.returnDataList.addItemPerson.split("\\|");
                for (String addItem : addItems) {
                    for (AddItemListBean itemListItem : info.returnDataList.personAddItemList) {
                        if (addItem.equals(itemListItem.itemCode)) {
                            addItemNames += itemListItem.itemName + ",";
                        }
                    }
                }
            }
            ((TextView) findViewById(R.id.tv_add_1)).setText(formatItemName(addItemNames));
            String addItemNames_1 = "";
            if (!TextUtils.isEmpty(info.returnDataList.addItemCompany)) {
                String[] addItems = info.returnDataList.addItemCompany.split("\\|");

                for (String addItem : addItems) {
                    for (AddItemListBean itemListItem : info.returnDataList.compAddItemList) {
                        if (addItem.equals(itemListItem.itemCode)) {
                            addItemNames_1 += itemListItem.itemName + ",";
                        }
                    }
                }
            }
            ((TextView) findViewById(R.id.tv_add_2)).setText(formatItemName(addItemNames_1));
        } else {
            // 加项
            showAddContentView(info.returnDataList.itemList);
        }
    }

    /**
     * Only "1" and "3" return true; every other string returns false.
     */
    private boolean isFamilyMember(String personType) {
        switch (personType) {
            case "1":
            case "3":
                return true;
            default:
                return false;
        }
    }

    /**
     * Copies the reservation fields out of the response, renaming cityId to cityNo, pointId to
     * pointNo and checkDate to regdate. The family check here uses the response's personType, not
     * the Intent's.
     */
    private void setReserveExamInfo() {
        reserveExamInfo.ticketCode = info.returnDataList.ticketCode;
        reserveExamInfo.batchNo = info.returnDataList.batchNo;
        reserveExamInfo.idNumber = info.returnDataList.idNumber;
        reserveExamInfo.mobile = info.returnDataList.mobile;
        reserveExamInfo.mail = info.returnDataList.mail;
        reserveExamInfo.sex = info.returnDataList.sex;
        reserveExamInfo.marry = info.returnDataList.marry;
        reserveExamInfo.cityNo = info.returnDataList.cityId;
        reserveExamInfo.pointNo = info.returnDataList.pointId;
        reserveExamInfo.regdate = info.returnDataList.checkDate;
        reserveExamInfo.addItemCode = info.returnDataList.addItem;
        // 家属时置空姓名，否则使用返回的姓名
        final boolean familyMember = isFamilyMember(info.returnDataList.personType);
        if (familyMember) {
            reserveExamInfo.name = "";
        } else {
            reserveExamInfo.name = info.returnDataList.name;
        }
    }

    /**
     * The list is created lazily and never cleared, so each call appends one entry per item.
     */
    private void setAddItemList() {
        List<ItemListItem> item_List = info.returnDataList.itemList;
        if (list_add == null) {
            list_add = new ArrayList<>();
        }
        // A null itemList leaves list_add empty but non-null.
        if (item_List == null) {
            return;
        }
        for (ItemListItem item : item_List) {
            final AddItem addItem = new AddItem();
            addItem.itemName = item.itemName;
            addItem.itemCode = item.itemCode;
            addItem.flag = false;
            list_add.add(addItem);
        }
    }

    /**
     * 根据加项编号查询对应的加项名称
     * @param addItemNo 加项编号
     * @param mTicketDetailInfo 体检券详情
     * @return 加项名称
     */
    private String getAddItemName(String addItemNo, TicketDetailInfo mTicketDetailInfo) {
        List<ItemListItem> item_List = mTicketDetailInfo.returnDataList.itemList;
        String addItemName = getString(R.string.pe_d5);
        // The first exact code match wins; with no match, the pe_d5 text is returned.
        for (ItemListItem item : item_List) {
            if (item.itemCode.contentEquals(addItemNo)) {
                addItemName = item.itemName;
                break;
            }
        }
        return addItemName;
    }

    /**
     * 根据arr中的加项编号拼接对应的加项名称
     * @param mTicketDetailInfo 体检券详情
     * @return 以"，"分隔的加项名称
     */
    private String getArrAddItemName(TicketDetailInfo mTicketDetailInfo) {
        List<ItemListItem> item_List = mTicketDetailInfo.returnDataList.itemList;
        String addItemName = "";
        // Each code in arr adds a full-width comma followed by the first matching name. For
        // example, arr ["A","B"] builds "，X，Y", and the leading comma is dropped below to give
        // "X，Y".
        for (int i = 0; i < arr.size(); i++) {
            String s = arr.get(i).toString();
            for (ItemListItem item : item_List) {
                if (item.itemCode.contentEquals(s)) {
                    addItemName = addItemName + "，" + item.itemName;
                    break;
                }
            }
        }
        // The length check leaves a lone separator untouched and strips the leading comma only
        // when a name follows it.
        if (!TextUtils.isEmpty(addItemName) && addItemName.length() > 1) {
            addItemName = addItemName.substring(1, addItemName.length());
        }
        return addItemName;
    }


    @Override
    public void onSuccess(final String method, final IResponse response) {
        super.onSuccess(method, response);
        dismissProgress();
        // Only "getTicketInfo" is handled. A null info or returnDataList leaves the screen as it
        // was initialized.
        switch (method) {
            case "getTicketInfo":
                info = (TicketDetailInfo)response.resultData;
                if (info != null && info.returnDataList != null) {
                    // An add-item row is revealed only when its list is non-empty; otherwise it
                    // keeps its layout visibility.
                    if (info.returnDataList.addItemChooseType.equals("2")) {
                        if (info.returnDataList.compAddItemList != null && info.returnDataList.compAddItemList.size() > 0) {
                            mLlAddContentCompany.setVisibility(View.VISIBLE);
                        }
                        if (info.returnDataList.personAddItemList != null && info.returnDataList.personAddItemList.size() > 0) {
                            mLlAddContentPerson.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (info.returnDataList.itemList != null && info.returnDataList.itemList.size() > 0) {
                            mLlAddContent.setVisibility(View.VISIBLE);
                        }
                    }
                    // The order matters: reserveExamInfo must copy sex before updateView lets
                    // showMarryView rewrite it.
                    setReserveExamInfo();
                    setAddItemList();
                    updateView();
                }
                break;
        }
    }

    @Override
    public void onError(final String method, final IResponse respone) {
        // Error handling is left entirely to the superclass.
        super.onError(method, respone);
    }

    /**
     * 格式化加项目名称，若encodeName为空时，返回getString(R.string.pe_d5)，
     * 否则截去名称的最后一个字符（逗号）；
     * @param encodeName 加项目名称
     * @return 格式化之后的加项目名称
     */
    private String formatItemName(String encodeName) {
        if (TextUtils.isEmpty(encodeName)) {
            encodeName = getString(R.string.pe_d5);
        } else {
            // For example, "X,Y," becomes "X,Y".
            encodeName = encodeName.substring(0, encodeName.length() - 1);
        }
        return encodeName;
    }
}
