/*
 * Shows an exam ticket's booking details and lets the user change gender, marriage, add-on items,
 * region, institution, date and period, then submit the booking. onCreate reads the intent extras,
 * binds the views and sends the record-info and ticket-detail requests. onSuccess routes each
 * server reply by tag or method name, and the ticket reply fills reserveExamInfo, the add-item map
 * and the screen. reserveExamInfo is the shared form state: popups, dialogs and onActivityResult
 * write into it, and changing an upstream choice clears the choices below it, such as the date and
 * period. Submitting runs checkInfo and then checkNeedPay, whose reply opens the payment screen,
 * shows a blocking dialog for the order status, or calls reserveExam directly. Most handlers
 * dereference ticketDetailInfo.returnDataList, so they assume the ticket detail has already
 * arrived.
 */
package com.Wf.controller.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.UserCenter;
import com.Wf.common.adapter.OnRvItemClickListener;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.common.popup.SingleSelectPopup;
import com.Wf.controller.exam.add.AddItemSelActivity;
import com.Wf.controller.exam.exampoint.ExamPointActivity;
import com.Wf.controller.exam.exampoint.ExamPointDateDialog;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;
import com.solvotec.entity.exam.AddItem;
import com.solvotec.entity.exam.AvailableDateInfo;
import com.solvotec.entity.exam.ExamPointTimeItem;
import com.solvotec.entity.exam.PayItem;
import com.solvotec.entity.exam.PointItem;
import com.solvotec.entity.exam.RecordInfo;
import com.solvotec.entity.exam.ReserveExamInfo;
import com.solvotec.entity.exam.TicketDetailInfo;
import com.solvotec.entity.exam.reservation.SelAddItemInfo;
import com.solvotec.entity.login.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;

public class BookDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set from the getTicketInfo reply. Many click handlers and request builders read its
     * returnDataList without a null check, so they depend on that reply having arrived.
     */
    private TicketDetailInfo ticketDetailInfo;
    private String ticketCode;
    private String batchNo;
    private String ticketType;
    /**
     * Intent extra compared with "1" to decide whether the exam-content row is active. It is read
     * with contentEquals, so it must not be null.
     */
    private String showDetail;
    /**
     * Form state that is sent to the server. It is seeded by setReserveExamInfo and then edited by
     * the popups, the date and period dialogs and the result of the point and add-item screens.
     */
    private ReserveExamInfo reserveExamInfo;
    /**
     * Status of the first order in the ticket detail, or "" when there is none. The checkNeedPay
     * reply branches on it.
     */
    private String orderSta;
    private List<TicketDetailInfo.CityListItem> list_city;
    /**
     * Index of the chosen entry in list_city. -1 means no region has been picked in this screen.
     * It is compared with the new index to decide whether the point and date must be cleared.
     */
    private int cityPosition = -1;
    /**
     * Check date taken from the ticket detail. When it is non-empty, a confirm dialog is shown
     * before the payment screen opens.
     */
    private String myCheckD = "";
    /**
     * Record returned by getExamRecordInfo. Its ticketCode is used when the change button opens
     * BookChangeActivity.
     */
    private RecordInfo info;

    private List<AddItem> list_add;
    private ArrayList arr;
    /**
     * Selected add-on items keyed by item code. The attr field of each value marks the kind: "0"
     * is a general item, "1" a company item and "2" a person item. The map is sent to
     * AddItemSelActivity and is replaced by that screen's result.
     */
    private HashMap<String, SelAddItemInfo> mAddItemList;//挂号的附加项
    private TextView mTvAdd;
    private TextView mTvAddPerson;
    private TextView mTvAddCompany;
    /**
     * Reply of the last checkNeedPay call. The confirm-dialog callback reads it later to fill the
     * payment intent.
     */
    private PayItem infos;

    /**
     * Date label text captured when checkNeedPay is sent, so the payment intent shows what was on
     * screen at that moment.
     */
    private String mDate;
    private String mRPlace;
    private String mCityNo;
    private String mPointNo;
    private String mTicketName;
    private ExamPointDateDialog mDateDialog;

    /**
     * Request codes used when starting AddItemSelActivity for general, person and company items.
     * Any of them reaches the default branch of onActivityResult.
     */
    private static final int REQUEST_ADD_ITEM_CODE = 1000;
    private static final int REQUEST_ADD_ITEM_PERSON_CODE = 1001;
    private static final int REQUEST_ADD_ITEM_COMPANY_CODE = 1002;

    private String mTicketCode;
    private String mName;
    private String mIdNum;
    /**
     * City code of the current region. It is empty until a region is known, and the institution
     * row refuses to open while it is empty.
     */
    private String mCityCode;

    /**
     * Number of selected items of each kind. The change button compares them with the server's
     * lower limits. They are counted while the ticket view is built and counted again from zero
     * after each add-item result.
     */
    private int mOldSelectedCount = 0;
    private int mCompanySelectedCount = 0;
    private int mPersonSelectedCount = 0;
    /**
     * Request code for ExamPointActivity. Its result fills only the point, date and period fields
     * of reserveExamInfo.
     */
    private static final int REQUEST_SELECT_POINT_CODE = 101;
    private LinearLayout mLlAdd;
    private LinearLayout mLlAddPerson;
    private LinearLayout mLlAddCompany;
    private TextView mPackageDesc;
    private View mLinePeriod;
    private LinearLayout mLlPeriod;
    private TextView mTvPeriod;
    /**
     * True when the chosen institution uses time periods. checkInfo then requires a period before
     * submitting.
     */
    private boolean isStruct;
    /**
     * Point lists keyed by city code. When a city has an entry, a local popup is shown instead of
     * ExamPointActivity.
     */
    private Map<String, List<PointItem>> mapPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: initView needs showDetail from getIntentData, and the requests
        // are sent only after initEvent has created reserveExamInfo, list_city and mapPoint, which
        // the replies write into.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_book_datail);
        arr = new ArrayList();
        getIntentData();
        initView();
        initEvent();
        // Both requests are in flight at the same time. onSuccess tells their replies apart by
        // tag, and each branch dismisses the progress.
        requestExamRecordInfo();
        requestTicketDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read with getSerializableExtra in both branches, so a RESULT_OK return must
        // carry an intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_POINT_CODE:
                    // Only the point, date, period and name are merged. The city, add items and
                    // personal fields in reserveExamInfo stay unchanged.
                    ReserveExamInfo info = (ReserveExamInfo) data.getSerializableExtra("reserveExamInfo");
                    reserveExamInfo.pointNo = info.pointNo;
                    reserveExamInfo.regdate = info.regdate;
                    reserveExamInfo.period = info.period;
                    reserveExamInfo.pointName = info.pointName;
                    // An empty period from the point screen means the institution has no time
                    // slots. The period row is hidden and isStruct is cleared so checkInfo skips
                    // the period check.
                    if (TextUtils.isEmpty(reserveExamInfo.period)) {
                        isStruct = false;
                        mLlPeriod.setVisibility(View.GONE);
                        mLinePeriod.setVisibility(View.GONE);
                        mTvPeriod.setText(getString(R.string.pe_select_date));
                    } else {
                        isStruct = true;
                        mLlPeriod.setVisibility(View.VISIBLE);
                        mLinePeriod.setVisibility(View.VISIBLE);
                        mTvPeriod.setText(reserveExamInfo.period);
                    }
                    ((TextView) findViewById(R.id.tv_org)).setText(reserveExamInfo.pointName);
                    ((TextView) findViewById(R.id.tv_date)).setText(reserveExamInfo.regdate);
                    // Builds a PointItem from the returned fields so that the same updatePointView
                    // overload used by the popups can fill the institution panel.
                    PointItem pointItem = new PointItem();

                    pointItem.address = info.address;
                    pointItem.phone = info.mobile;
                    pointItem.pointName = info.pointName;
                    pointItem.serviceTime = info.serviceTime;
                    pointItem.remark = info.remark;
                    updatePointView(pointItem);
                    break;
                default:
                    // resetExamData replaces mAddItemList with the returned map and zeroes the
                    // counters first, so the loop below counts only what was returned.
                    resetExamData(data);
                    String addItems = "";
                    String persons = "";
                    String companys = "";
                    if (mAddItemList != null) {
                        String addItemIds = "";
                        String persionIds = "";
                        String companyIds = "";
                        for (SelAddItemInfo addItemInfo : mAddItemList.values()) {
                            // addItem collects the code of every kind with a trailing bar, while
                            // the per-kind strings below split them. For example, general A and B
                            // plus person C give addItem "A|B|C|" (order follows map iteration),
                            // itemAddCode "A|B" and addItemPerson "C".
                            ticketDetailInfo.returnDataList.addItem += addItemInfo.addItemCode + "|";
                            switch (addItemInfo.attr) {
                                case "0":
                                    addItems += addItemInfo.addItemName + ",";
                                    addItemIds += addItemInfo.addItemCode + "|";
                                    mOldSelectedCount++;
                                    break;
                                case "1"://公司附加项
                                    companys += addItemInfo.addItemName + ",";
                                    companyIds += addItemInfo.addItemCode + "|";
                                    mCompanySelectedCount++;
                                    break;
                                case "2"://个人附加项
                                    persons += addItemInfo.addItemName + ",";
                                    persionIds += addItemInfo.addItemCode + "|";
                                    mPersonSelectedCount++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // If the previous general code string differs from the rebuilt addItem
                        // string, the date and period are cleared again, with both labels reset to
                        // the select-date prompt.
                        if (!reserveExamInfo.addItemCode.equals(ticketDetailInfo.returnDataList.addItem)) {
                            reserveExamInfo.regdate = "";
                            ((TextView) findViewById(R.id.tv_date)).setText(getString(R.string.pe_select_date));
                            reserveExamInfo.period = "";
                            ((TextView) findViewById(R.id.tv_period)).setText(getString(R.string.pe_select_date));
                        }
                        // Each code list is built with a trailing bar; the last character is cut
                        // off when the list is not empty, so "A|B|" becomes "A|B".
                        if (!TextUtils.isEmpty(addItemIds)) {
                            addItemIds = addItemIds.substring(0, addItemIds.length() - 1);
                        }
                        if (!TextUtils.isEmpty(persionIds)) {
                            persionIds = persionIds.substring(0, persionIds.length() - 1);
                        }
                        if (!TextUtils.isEmpty(companyIds)) {
                            companyIds = companyIds.substring(0, companyIds.length() - 1);
                        }
                        ticketDetailInfo.returnDataList.itemAddCode = addItemIds;
                        ticketDetailInfo.returnDataList.addItemPerson = persionIds;
                        ticketDetailInfo.returnDataList.addItemCompany = companyIds;
                        // reserveExamInfo.addItemCode keeps only the general codes. The person and
                        // company codes travel in the ticket detail fields when requests are
                        // built.
                        reserveExamInfo.addItemCode = addItemIds;
                    }
                    ((TextView) findViewById(R.id.tv_add)).setText(formatItemName(addItems));
                    ((TextView) findViewById(R.id.tv_add_person)).setText(formatItemName(persons));
                    ((TextView) findViewById(R.id.tv_add_company)).setText(formatItemName(companys));
                    break;
            }
        }
    }

    /**
     * Clears the add-item state and every choice that follows it. The point, date, period, point
     * name and mCityCode are emptied and their labels reset. reserveExamInfo.cityNo is kept, but
     * the institution row asks for a region again because mCityCode is now empty.
     */
    private void resetExamData(Intent data) {
        mAddItemList = (HashMap<String, SelAddItemInfo>) data.getSerializableExtra("addItem");
        mOldSelectedCount = 0;
        mCompanySelectedCount = 0;
        mPersonSelectedCount = 0;
        ticketDetailInfo.returnDataList.addItem = "";
        ticketDetailInfo.returnDataList.itemAddCode = "";
        ticketDetailInfo.returnDataList.addItemPerson = "";
        ticketDetailInfo.returnDataList.addItemCompany = "";

        reserveExamInfo.pointNo = "";
        reserveExamInfo.regdate = "";
        reserveExamInfo.period = "";
        reserveExamInfo.pointName = "";
        mAddItemList = (HashMap<String, SelAddItemInfo>) data.getSerializableExtra("addItem");
        mCityCode = "";
        ((TextView) findViewById(R.id.tv_org)).setText(getString(R.string.pe_select_an_institute));
        ((TextView) findViewById(R.id.tv_date)).setText(getString(R.string.pe_select_date));
        mLlPeriod.setVisibility(View.GONE);
        mLinePeriod.setVisibility(View.GONE);
        mTvPeriod.setText(getString(R.string.pe_select_date));
        ((TextView) findViewById(R.id.tv_position)).setText(getString(R.string.pe_select_a_region));
        // An empty PointItem clears the institution details panel.
        updatePointView(new PointItem());
    }

    /**
     * Drops the trailing separator from a joined name list, or returns the placeholder text when
     * the list is empty. For example, "A,B," becomes "A,B".
     */
    private String formatItemName(String items) {
        String str;
        if (TextUtils.isEmpty(items)) {
            str = getString(R.string.pe_d5);
        } else {
            str = items.substring(0, items.length() - 1);
        }
        return str;
    }

    /**
     * All four extras are read as strings; showDetail and ticketType are later used with
     * contentEquals, so they are expected to be present.
     */
    private void getIntentData() {
        ticketCode = getIntent().getStringExtra("ticketCode");
        batchNo = getIntent().getStringExtra("batchNo");
        ticketType = getIntent().getStringExtra("ticketType");
        showDetail = getIntent().getStringExtra("showDetail");
    }

    private void initEvent() {
        reserveExamInfo = new ReserveExamInfo();
        list_city = new ArrayList<>();
        mapPoint = new HashMap<>();
    }

    /**
     * Binds the click listener for every editable row and arrow. The add-content and period rows
     * are looked up again and stored in fields, because later code toggles their visibility and
     * enabled state.
     */
    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_make_an_appointment_detail));
        setBackTitle(getString(R.string.pe_detail_appointment));
        findViewById(R.id.btn_change).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_marry).setOnClickListener(this);
        findViewById(R.id.ll_add_content).setOnClickListener(this);
        findViewById(R.id.ll_position).setOnClickListener(this);
        findViewById(R.id.ll_agency).setOnClickListener(this);
        findViewById(R.id.ll_date).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this);
        findViewById(R.id.iv_add_content).setOnClickListener(this);
        findViewById(R.id.iv_add_content_person).setOnClickListener(this);
        findViewById(R.id.iv_add_content_company).setOnClickListener(this);
        // Runs before the text views are cached because it works directly on the views by id.
        showExamContentView(showDetail);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
        mTvAddPerson = (TextView) findViewById(R.id.tv_add_person);
        mTvAddCompany = (TextView) findViewById(R.id.tv_add_company);
        mTvPeriod = (TextView) findViewById(R.id.tv_period);
        mLlAdd = (LinearLayout) findViewById(R.id.ll_add_content);
        mLlAddPerson = (LinearLayout) findViewById(R.id.ll_add_content_person);
        mLlAddCompany = (LinearLayout) findViewById(R.id.ll_add_content_company);
        mLlPeriod = (LinearLayout) findViewById(R.id.ll_period);
        mLlPeriod.setOnClickListener(this);
        mLlAddCompany.setOnClickListener(this);
        mLlAddPerson.setOnClickListener(this);
        mLlAdd.setOnClickListener(this);
        mPackageDesc = (TextView) findViewById(R.id.package_desc);
        mLinePeriod = findViewById(R.id.ic_period);
    }

    /**
     * Fills the screen from the ticket detail and rebuilds mAddItemList from the codes the server
     * has already saved. It relies on ticketDetailInfo and reserveExamInfo already being set from
     * the same reply, which onSuccess does before calling it.
     */
    private void updateView(TicketDetailInfo detailInfo) {
        if (detailInfo == null || detailInfo.returnDataList == null) return;
        if (mAddItemList == null) {
            mAddItemList = new HashMap<>();
        }
        // An empty package description hides both the text and its divider line.
        if (!TextUtils.isEmpty(detailInfo.returnDataList.packageDesc))
            mPackageDesc.setText(detailInfo.returnDataList.packageDesc);
        else {
            mPackageDesc.setVisibility(View.GONE);
            findViewById(R.id.package_desc_line).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_ticketName)).setText(detailInfo.returnDataList.ticketName);
        ((TextView) findViewById(R.id.tv_expiry_date)).setText("至" + detailInfo.returnDataList.endDate);
        ((TextView) findViewById(R.id.tv_object)).setText(StringUtils.defaultIfEmpty(detailInfo.returnDataList.name, getString(R.string.pe_no_data)));
        ((TextView) findViewById(R.id.tv_sex)).setText(StringUtils.defaultIfEmpty(getString(detailInfo.returnDataList.sex.contentEquals("M") ? R.string.pe_male : R.string.pe_female), getString(R.string.pe_no_data)));
        // Called with clearField false so reserveExamInfo.marry stays as loaded. It overwrites the
        // marriage label, so the server value must be set after it.
        showMarryView(detailInfo.returnDataList.sex, false);
        ((TextView) findViewById(R.id.tv_marriage)).setText(StringUtils.defaultIfEmpty(detailInfo.returnDataList.marry, getString(R.string.pe_no_data)));
        ((TextView) findViewById(R.id.tv_id)).setText(StringUtils.defaultIfEmpty(detailInfo.returnDataList.idNumber, getString(R.string.pe_no_data)));
        ((TextView) findViewById(R.id.tv_supplier)).setText(StringUtils.defaultIfEmpty(detailInfo.returnDataList.companyName, getString(R.string.pe_no_data)));
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(StringUtils.defaultIfEmpty(detailInfo.returnDataList.mail, getString(R.string.pe_no_data)));
        tv_content.setText(detailInfo.returnDataList.ticketName);
        // Type "2" splits the items into company and person lists. Each saved code is matched
        // against its list, counted and put into mAddItemList with attr "2" or "1". Codes with no
        // match are skipped.
        if (detailInfo.returnDataList.addItemChooseType.contentEquals("2")) {
            String addItemsPerson = detailInfo.returnDataList.addItemPerson;
            String personItem = "";
            if (!TextUtils.isEmpty(addItemsPerson)) {
                String[] addItemCodePerson = addItemsPerson.split("\\|");
                for (String itemCodePerson : addItemCodePerson) {
                    List<TicketDetailInfo.AddItemListBean> list_add = detailInfo.returnDataList.personAddItemList;
                    for (TicketDetailInfo.AddItemListBean addItemsInfo : list_add) {
                        if (itemCodePerson.equals(addItemsInfo.itemCode)) {
                            personItem += addItemsInfo.itemName + ",";
                            mPersonSelectedCount++;
                            mAddItemList.put(addItemsInfo.itemCode,
                                    new SelAddItemInfo(addItemsInfo.itemCode, addItemsInfo.itemName, "2", addItemsInfo.notAvailable));
                        }
                    }
                }
            }
            mTvAddPerson.setText(formatItemName(personItem));

            String addItemsCompany = detailInfo.returnDataList.addItemCompany;
            String companyItem = "";
            if (!TextUtils.isEmpty(addItemsCompany)) {
                String[] addItemCodeCompany = addItemsCompany.split("\\|");
                for (String itemCodeCompany : addItemCodeCompany) {
                    List<TicketDetailInfo.AddItemListBean> list_add = detailInfo.returnDataList.compAddItemList;
                    for (TicketDetailInfo.AddItemListBean addItemsInfo : list_add) {
                        if (itemCodeCompany.equals(addItemsInfo.itemCode)) {
                            companyItem += addItemsInfo.itemName + ",";
                            mCompanySelectedCount++;
                            mAddItemList.put(addItemsInfo.itemCode,
                                    new SelAddItemInfo(addItemsInfo.itemCode, addItemsInfo.itemName, "1", addItemsInfo.notAvailable));
                        }
                    }
                }
            }
            mTvAddCompany.setText(formatItemName(companyItem));
        } else {
            List<TicketDetailInfo.ItemListItem> addItemList = detailInfo.returnDataList.itemList;
            showAddContentView(addItemList);
        }
        ((TextView) findViewById(R.id.tv_position)).setText(StringUtils.defaultIfEmpty(detailInfo.returnDataList.cityName, getString(R.string.pe_no_data)));
        ((TextView) findViewById(R.id.tv_org)).setText(StringUtils.defaultIfEmpty(detailInfo.returnDataList.pointName, getString(R.string.pe_no_data)));
        ((TextView) findViewById(R.id.tv_date)).setText(StringUtils.defaultIfEmpty(detailInfo.returnDataList.checkDate, getString(R.string.pe_no_data)));
        ((EditText) findViewById(R.id.tv_phone)).setText(StringUtils.defaultIfEmpty(detailInfo.returnDataList.mobile, ""));
        ((EditText) findViewById(R.id.tv_email)).setText(StringUtils.defaultIfEmpty(detailInfo.returnDataList.mail, ""));
        getDateInterval(reserveExamInfo.regdate);
    }

    /**
     * Decides the initial general add-item selection. An empty list shows the placeholder and
     * disables the row. An empty saved addItem selects the code "999" with the pe_j4 name. Saved
     * codes select their matching items. The method reads ticketDetailInfo from the field, not
     * from its argument.
     */
    private void showAddContentView(List<TicketDetailInfo.ItemListItem> list_add) {
        if (list_add.size() == 0) {
            ((TextView) findViewById(R.id.tv_add)).setText(getString(R.string.pe_d5));
            findViewById(R.id.iv_arrow_add).setVisibility(View.GONE);
            findViewById(R.id.ll_add_content).setEnabled(false);
        } else {
            if (StringUtils.isEmpty(ticketDetailInfo.returnDataList.addItem)) {
                // The code "999" is stored with an empty attr, so the general-item counter stays
                // at 0 for it.
                mAddItemList.put("999", new SelAddItemInfo("999", getString(R.string.pe_j4), "", ""));
                reserveExamInfo.addItemCode = "999";
            } else {
                boolean isExistenceAdd = false;
                String addItem = ticketDetailInfo.returnDataList.addItem;
                String addItems = "";
                if (TextUtils.isEmpty(addItem)) {
                    for (TicketDetailInfo.ItemListItem itemListItem : list_add) {
                        String addItemCode = itemListItem.itemCode;
                        if (addItemCode.contentEquals("999")) {
                            isExistenceAdd = true;
                            break;
                        }
                    }
                    if (isExistenceAdd) {
                        mAddItemList.put("999", new SelAddItemInfo("999", getString(R.string.pe_j4), "0", ""));
                        reserveExamInfo.addItemCode = "999";
                    } else {
                        // When no item has the code "999", the first item of the list becomes the
                        // default selection.
                        mAddItemList.put(list_add.get(0).itemCode, new SelAddItemInfo(list_add.get(0).itemCode, list_add.get(0).itemName, "", list_add.get(0).notAvailable));
                        reserveExamInfo.addItemCode = list_add.get(0).itemCode;
                    }
                } else {
                    // Each server code that matches an item in the list is stored with attr "0"
                    // and counted toward mOldSelectedCount, and its name is joined into the tv_add label.
                    String[] addItemCode = addItem.split("\\|");
                    for (String s : addItemCode) {
                        List<TicketDetailInfo.ItemListItem> list = list_add;
                        for (TicketDetailInfo.ItemListItem addItemsInfo : list) {
                            if (s.equals(addItemsInfo.itemCode)) {
                                String addItemName = addItemsInfo.itemName;
                                addItems += addItemName + ",";
                                mOldSelectedCount++;
                                mAddItemList.put(addItemsInfo.itemCode, new SelAddItemInfo(addItemsInfo.itemCode, addItemsInfo.itemName, "0", addItemsInfo.notAvailable));
                            }
                        }
                    }
                }
                ((TextView) findViewById(R.id.tv_add)).setText(formatItemName(addItems));
            }
        }
    }

    /**
     * Applies the server's edit flags to the rows: which add-item rows appear and whether they can
     * be changed, and whether the change button, gender and marriage rows stay active. It runs
     * after updateView, so these flags override what showMarryView enabled.
     */
    private void updateChangeView(TicketDetailInfo detailInfo) {
        if (detailInfo == null || detailInfo.returnDataList == null) return;
        // Any value other than "0" lets the add-item rows open and shows their arrows.
        boolean hasArrow = !detailInfo.returnDataList.addItemUpdateFlag.equals("0");
        if (detailInfo.returnDataList.addItemChooseType.equals("2")) {
            // A company or person row is shown only when the server sent a non-empty list for it.
            // The divider line is shown for type "2" either way.
            if (detailInfo.returnDataList.compAddItemList != null && detailInfo.returnDataList.compAddItemList.size() > 0) {
                mLlAddCompany.setVisibility(View.VISIBLE);
                mLlAddCompany.setEnabled(hasArrow);
                findViewById(R.id.iv_arrow_add_1).setVisibility(hasArrow ? View.VISIBLE : View.GONE);
            }
            if (detailInfo.returnDataList.personAddItemList != null && detailInfo.returnDataList.personAddItemList.size() > 0) {
                mLlAddPerson.setVisibility(View.VISIBLE);
                mLlAddPerson.setEnabled(hasArrow);
                findViewById(R.id.iv_arrow_add_2).setVisibility(hasArrow ? View.VISIBLE : View.GONE);
            }
            findViewById(R.id.line_company).setVisibility(View.VISIBLE);
        } else {
            // Outside type "2" the person and company code strings are emptied, so every later
            // request sends them as empty.
            detailInfo.returnDataList.addItemCompany = "";
            detailInfo.returnDataList.addItemPerson = "";
            if (detailInfo.returnDataList.itemList != null && detailInfo.returnDataList.itemList.size() > 0) {
                mLlAdd.setVisibility(View.VISIBLE);
                mLlAdd.setEnabled(hasArrow);
                findViewById(R.id.iv_arrow_add).setVisibility(hasArrow ? View.VISIBLE : View.GONE);
            }
        }
        // A flag of "0" locks each field: regFlag disables submitting, and the other two flags
        // lock the gender and marriage rows.
        if (detailInfo.returnDataList.regFlag.contentEquals("0"))
            findViewById(R.id.btn_change).setEnabled(false);
        if (detailInfo.returnDataList.sexUpdateFlag.contentEquals("0")) {
            findViewById(R.id.iv_arrow_sex).setVisibility(View.GONE);
            findViewById(R.id.ll_sex).setEnabled(false);
        }
        if (detailInfo.returnDataList.marryUpdateFlag.contentEquals("0")) {
            findViewById(R.id.iv_arrow_marry).setVisibility(View.GONE);
            findViewById(R.id.ll_marry).setEnabled(false);
        }
    }

    /**
     * Fills the institution panel from a point. Only an empty remark hides the remark row; a null
     * remark leaves it visible.
     */
    private void updatePointView(PointItem pointItem) {
        if (pointItem == null) return;
        ((TextView) findViewById(R.id.tv_exam_org)).setText(pointItem.pointName);
        ((TextView) findViewById(R.id.tv_exam_contact)).setText(pointItem.phone);
        ((TextView) findViewById(R.id.tv_exam_time)).setText(pointItem.serviceTime);
        ((TextView) findViewById(R.id.tv_exam_address)).setText(pointItem.address);
        if ("".equals(pointItem.remark)) {
            findViewById(R.id.remark).setVisibility(View.GONE);
        } else {
            findViewById(R.id.remark).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_remarkk)).setText(pointItem.remark);
        }
    }

    /**
     * Fills the same panel from the exam record. A non-empty checkTime means the booking uses
     * periods, so it sets isStruct and shows the period row with that time.
     */
    private void updatePointView(RecordInfo reserveExamInfo) {
        if (reserveExamInfo == null) return;
        ((TextView) findViewById(R.id.tv_exam_org)).setText(reserveExamInfo.pointName);
        ((TextView) findViewById(R.id.tv_exam_contact)).setText(reserveExamInfo.phone);
        ((TextView) findViewById(R.id.tv_exam_time)).setText(reserveExamInfo.serviceTime);
        ((TextView) findViewById(R.id.tv_exam_address)).setText(reserveExamInfo.address);
        if (!TextUtils.isEmpty(reserveExamInfo.checkTime)) {
            isStruct = true;
            mLlPeriod.setVisibility(View.VISIBLE);
            mTvPeriod.setText(reserveExamInfo.checkTime);
            mLinePeriod.setVisibility(View.VISIBLE);
        } else {
            isStruct = false;
            mLlPeriod.setVisibility(View.GONE);
            mLinePeriod.setVisibility(View.GONE);
        }
    }

    /**
     * For "M" the marriage row is greyed out and disabled; for "F" it is enabled. Other values
     * leave the views as they are. The switch throws on a null sex. clearField also empties the
     * stored marital status, as the gender popup needs.
     */
    private void showMarryView(String sex, boolean clearField) {
        switch (sex) {
            case "M":
                ((TextView) findViewById(R.id.tv_marriage)).setTextColor(getResources().getColor(R.color.gray_13));
                ((TextView) findViewById(R.id.tv_marry_content)).setTextColor(getResources().getColor(R.color.gray_13));
                ((TextView) findViewById(R.id.tv_marriage)).setText(getString(R.string.pe_choice));
                this.findViewById(R.id.iv_arrow_marry).setVisibility(View.GONE);
                this.findViewById(R.id.ll_marry).setEnabled(false);
                break;
            case "F":
                ((TextView) findViewById(R.id.tv_marriage)).setTextColor(getResources().getColor(R.color.gray_05));
                ((TextView) findViewById(R.id.tv_marry_content)).setTextColor(getResources().getColor(R.color.gray_06));
                ((TextView) findViewById(R.id.tv_marriage)).setText(getString(R.string.pe_choice));
                this.findViewById(R.id.iv_arrow_marry).setVisibility(View.VISIBLE);
                this.findViewById(R.id.ll_marry).setEnabled(true);
                break;
        }
        if (clearField) {
            this.reserveExamInfo.marry = "";
        }
    }

    /**
     * The reply is matched by the tag "getExamRecordInfo" in onSuccess.
     */
    private void requestExamRecordInfo() {
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        param.put("ticketCode", ticketCode);
        param.put("batchNo", batchNo);
        doTask2("getExamRecordInfo", param, "getExamRecordInfo");
    }

    /**
     * The social id is sent as null when no user is logged in.
     */
    private void requestShTicketInfo() {
        HashMap<String, Object> param = new HashMap<>();
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        String id = null;
        if (userInfo != null) {
            id = userInfo.getId();
        }
        param.put("ticketCode", ticketCode);
        param.put("socialid", id);
        showProgress();
        doTask2("getShTicketInfo", param);
    }

    /**
     * The reply is matched by the tag "getTicketInfo" and sets up the whole screen.
     */
    private void requestTicketDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("ticketCode", ticketCode);
        showProgress();
        doTask2("getTicketInfo", param, "getTicketInfo");
    }

    /**
     * Copies the server's current booking into the form state. addItemCode starts as the saved
     * code string, and showAddContentView may later replace it with "999" or the first item code.
     */
    private void setReserveExamInfo(TicketDetailInfo ticketDetailInfo) {
        if (ticketDetailInfo != null && ticketDetailInfo.returnDataList != null) {
            reserveExamInfo.ticketCode = ticketDetailInfo.returnDataList.ticketCode;
            reserveExamInfo.batchNo = ticketDetailInfo.returnDataList.batchNo;
            reserveExamInfo.name = ticketDetailInfo.returnDataList.name;
            reserveExamInfo.idNumber = ticketDetailInfo.returnDataList.idNumber;
            reserveExamInfo.mobile = ticketDetailInfo.returnDataList.mobile;
            reserveExamInfo.mail = ticketDetailInfo.returnDataList.mail;
            reserveExamInfo.sex = ticketDetailInfo.returnDataList.sex;
            reserveExamInfo.marry = ticketDetailInfo.returnDataList.marry;
            reserveExamInfo.cityNo = ticketDetailInfo.returnDataList.cityId;
            reserveExamInfo.pointNo = ticketDetailInfo.returnDataList.pointId;
            reserveExamInfo.regdate = ticketDetailInfo.returnDataList.checkDate;
            reserveExamInfo.period = ticketDetailInfo.returnDataList.checkTime;
            reserveExamInfo.addItemCode = ticketDetailInfo.returnDataList.addItem;

        }
    }

    /**
     * Any value other than "1" greys out the exam-content row, shows the placeholder and disables
     * it.
     */
    private void showExamContentView(String showDetail) {
        if (!showDetail.contentEquals("1")) {
            ((TextView) findViewById(R.id.tv_exam_content)).setTextColor(getResources().getColor(R.color.gray_13));
            ((TextView) findViewById(R.id.tv_content)).setTextColor(getResources().getColor(R.color.gray_13));
            ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.pe_d5));
            this.findViewById(R.id.iv_arrow_content).setVisibility(View.GONE);
            this.findViewById(R.id.ll_content).setEnabled(false);
        }
    }

    /**
     * Asks the server whether the current selection needs payment. The reply is handled in the
     * checkNeedPay branch of onSuccess.
     */
    private void requestCheckNeedPay(ReserveExamInfo reserveExamInfo) {
        // A visible progress dialog means a request is still running, so a second tap does
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            Log.d("BookDetailActivity", "requestCheckNeedPay: inProgress ");
            return;
        }
        // The date, institution, city and point are captured now because the reply builds the
        // payment intent from these fields.
        mDate = ((TextView) findViewById(R.id.tv_date)).getText().toString();
        mRPlace = ((TextView) findViewById(R.id.tv_org)).getText().toString();
        mCityNo = reserveExamInfo.cityNo;
        mPointNo = reserveExamInfo.pointNo;
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        param.put("ticketCode", reserveExamInfo.ticketCode);
        param.put("batchNo", reserveExamInfo.batchNo);
        param.put("name", reserveExamInfo.name);
        param.put("idNumber", reserveExamInfo.idNumber);
        param.put("mobile", reserveExamInfo.mobile);
        param.put("mail", reserveExamInfo.mail);
        param.put("sex", reserveExamInfo.sex);
        param.put("marry", reserveExamInfo.marry);
        param.put("cityNo", reserveExamInfo.cityNo);
        param.put("pointNo", reserveExamInfo.pointNo);
        // Date entries carry a weekday suffix in full-width parentheses, added when the date list
        // is built; only the part before it is sent. For example, "d（w）" is sent as "d".
        param.put("regdate", reserveExamInfo.regdate.split("\\（")[0]);
        param.put("addItemCode", reserveExamInfo.addItemCode);
        param.put("addItemChooseType", ticketDetailInfo.returnDataList.addItemChooseType);
        param.put("personAddItemCode", ticketDetailInfo.returnDataList.addItemPerson);
        param.put("compAddItemCode", ticketDetailInfo.returnDataList.addItemCompany);
        doTask2("checkNeedPay", param);
    }

    /**
     * Requests the open dates for a point using the current gender, marriage and add-item choices.
     * The reply is handled in the getAvailableDate branch of onSuccess.
     */
    private void requestGetAvailableDate(String pointNo) {
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        param.put("ticketCode", ticketCode);
        param.put("sex", reserveExamInfo.sex);
        param.put("marry", reserveExamInfo.marry);
        param.put("pointNo", pointNo);
        param.put("addItem", reserveExamInfo.addItemCode);
        param.put("personAddItemCode", ticketDetailInfo.returnDataList.addItemPerson);
        param.put("compAddItemCode", ticketDetailInfo.returnDataList.addItemCompany);
        param.put("addItemChooseType", ticketDetailInfo.returnDataList.addItemChooseType);
        doTask2("getAvailableDate", param, getAvailableDateTag(reserveExamInfo));
    }

    /**
     * Builds the request tag from gender, a marriage marker, point and add-item code. For example,
     * sex "F", marry "已婚", point "P1" and code "999" give "FyesP1999". Any other marry value
     * leaves midType null, which appears as "null" in the tag, and a null marry makes the switch
     * throw.
     */
    private String getAvailableDateTag(ReserveExamInfo reserveExamInfo) {
        String midType = null;
        switch (reserveExamInfo.marry) {
            case "已婚":
                midType = "yes";
                break;
            case "未婚":
                midType = "no";
                break;
        }
        return reserveExamInfo.sex + midType + reserveExamInfo.pointNo + reserveExamInfo.addItemCode;
    }

    /**
     * Sends the final booking with the same fields as checkNeedPay plus the chosen period. A
     * successful reply opens BookSuccessActivity.
     */
    private void requestReserveExam(ReserveExamInfo reserveExamInfo) {
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        param.put("ticketCode", reserveExamInfo.ticketCode);
        param.put("batchNo", reserveExamInfo.batchNo);
        param.put("name", reserveExamInfo.name);
        param.put("idNumber", reserveExamInfo.idNumber);
        param.put("mobile", reserveExamInfo.mobile);
        param.put("mail", reserveExamInfo.mail);
        param.put("sex", reserveExamInfo.sex);
        param.put("marry", reserveExamInfo.marry);
        param.put("cityNo", reserveExamInfo.cityNo);
        param.put("pointNo", reserveExamInfo.pointNo);
        param.put("regdate", reserveExamInfo.regdate.split("\\（")[0]);
        param.put("addItemCode", reserveExamInfo.addItemCode);
        param.put("addItemChooseType", ticketDetailInfo.returnDataList.addItemChooseType);
        param.put("personAddItemCode", ticketDetailInfo.returnDataList.addItemPerson);
        param.put("compAddItemCode", ticketDetailInfo.returnDataList.addItemCompany);
        param.put("checkTime", reserveExamInfo.period);
        doTask2("reserveExam", param);
    }

    /**
     * Converts the ticket's general item list into AddItem objects with flag false. The list is
     * passed to AddItemSelActivity. Each call appends to list_add, and itemList must not be null.
     */
    private void setAddItemList(TicketDetailInfo detailInfo) {
        if (detailInfo == null || detailInfo.returnDataList == null) return;
        List<TicketDetailInfo.ItemListItem> itemList =
                detailInfo.returnDataList.itemList;
        if (list_add == null) {
            list_add = new ArrayList<>();
        }

        for (TicketDetailInfo.ItemListItem addItemInfo : itemList) {
            AddItem wxAddItem = new AddItem();
            wxAddItem.itemName = addItemInfo.itemName;
            wxAddItem.itemCode = addItemInfo.itemCode;
            wxAddItem.flag = false;
            list_add.add(wxAddItem);
        }
    }

    /**
     * Returns the name of the first item whose code equals data, or the placeholder text when no
     * code matches.
     */
    private String getAddItemName(String data, TicketDetailInfo ticketDetailInfo) {
        List<TicketDetailInfo.ItemListItem> list_add = ticketDetailInfo.returnDataList.itemList;
        String str = getString(R.string.pe_d5);
        for (TicketDetailInfo.ItemListItem addItemInfo : list_add) {
            if (addItemInfo.itemCode.contentEquals(data)) {
                str = addItemInfo.itemName;
                break;
            }
        }
        return str;
    }

    /**
     * Names are joined with two spaces. Each match also increments mOldSelectedCount, so every call adds
     * to the count again.
     */
    private String getArrAddItemName(TicketDetailInfo ticketDetailInfo) {
        List<TicketDetailInfo.ItemListItem> list_add = ticketDetailInfo.returnDataList.itemList;
        String addItemCodeName = "";
        String str = "";
        // Each entry of arr is matched by its string form; entries with no matching code add
        // nothing.
        for (int i = 0; i < arr.size(); i++) {
            str = arr.get(i).toString();
            for (TicketDetailInfo.ItemListItem addItemsInfo : list_add) {
                if (addItemsInfo.itemCode.contentEquals(str)) {
                    addItemCodeName += addItemsInfo.itemName + "  ";
                    mOldSelectedCount++;
                    break;
                }
            }
        }
        System.out.println(addItemCodeName);
        return addItemCodeName;
    }

    /**
     * Checks the form in a fixed order and stops at the first problem with a toast. Marital status
     * is required only for "F", and a period only when isStruct is set. The trimmed phone and
     * email are written back only when every check passes.
     */
    private boolean checkInfo(ReserveExamInfo reserveExamInfo) {
        if (reserveExamInfo == null) return false;

        if (reserveExamInfo.sex.equals("F") && StringUtils.isBlank(reserveExamInfo.marry)) {
            showToast(getString(R.string.pe_select_a_marital_status));
            return false;
        } else if (StringUtils.isBlank(reserveExamInfo.cityNo)) {
            showToast("请选择变更所在地");
            return false;
        } else if (StringUtils.isBlank(reserveExamInfo.pointNo)) {
            showToast(getString(R.string.pe_select_an_institute));
            return false;
        } else if (StringUtils.isBlank(reserveExamInfo.regdate)) {
            showToast(getString(R.string.pe_regdate));
            return false;
        } else if (isStruct && StringUtils.isBlank(reserveExamInfo.period)) {
            showToast("请选择预约时间段");
            return false;
        }
        // The phone is required and must pass RegexUtils.checkMobile. The email may be empty, but
        // a non-empty one must pass RegexUtils.checkEmail.
        String mobile = ((TextView) findViewById(R.id.tv_phone)).getText().toString().trim();
        String mail = ((TextView) findViewById(R.id.tv_email)).getText().toString().trim();
        if (mobile.length() == 0) {
            showToast(getString(R.string.pe_dig_write_tel));
            return false;
        } else if (!RegexUtils.checkMobile(mobile)) {
            showToast(getString(R.string.pe_f2));
            return false;
        } else if (mail.length() != 0) {
            if (!RegexUtils.checkEmail(mail)) {
                showToast("请输正确的邮箱地址");
                return false;
            }
        }
        reserveExamInfo.mobile = mobile;
        reserveExamInfo.mail = mail;
        return true;
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        super.onSuccess(method, response);
        // The first two replies are matched by request tag, the rest by method name.
        if (matchResponseByTag(response, "getExamRecordInfo")) {
            info = (RecordInfo) response.resultData;
            updatePointView(info);
            dismissProgress();
        } else if (matchResponseByTag(response, "getTicketInfo")) {
            // orderInfo must be non-null when returnDataList is present; an empty list leaves
            // orderSta as "".
            ticketDetailInfo = (TicketDetailInfo) response.resultData;
            orderSta = "";
            if (ticketDetailInfo != null && ticketDetailInfo.returnDataList != null) {
                if (ticketDetailInfo.returnDataList.orderInfo.size() > 0)
                    orderSta = ticketDetailInfo.returnDataList.orderInfo.get(0).orderStatus;
                myCheckD = ticketDetailInfo.returnDataList.checkDate;
                mTicketName = ticketDetailInfo.returnDataList.ticketName;
                mTicketCode = ticketDetailInfo.returnDataList.ticketCode;
                mName = ticketDetailInfo.returnDataList.name;
                mIdNum = ticketDetailInfo.returnDataList.idNumber;
                mCityCode = ticketDetailInfo.returnDataList.cityId;
                // Cities are appended, so a second ticket reply would add them again to the popup
                // list.
                list_city.addAll(ticketDetailInfo.returnDataList.cityList);
            }
            // The order matters: reserveExamInfo must hold the server values before updateView
            // picks the add-item defaults, and updateChangeView then applies the edit flags over
            // what updateView showed.
            setReserveExamInfo(ticketDetailInfo);
            setAddItemList(ticketDetailInfo);
            updateView(ticketDetailInfo);
            updateChangeView(ticketDetailInfo);
            dismissProgress();
        } else if (method.contentEquals("reserveExam")) {
            this.presentController(BookSuccessActivity.class);
            dismissProgress();
        } else if (method.contentEquals("getAvailableDate")) {
            dismissProgress();
            // An empty date list shows a tip and stops. Otherwise each date is paired with the
            // weekday at the same index, so weekList needs at least as many entries.
            AvailableDateInfo availableDateInfo = (AvailableDateInfo) response.resultData;
            List<String> availableDateList = availableDateInfo.availableDateList;
            List<String> data = new ArrayList<>();
            if (availableDateList.size() == 0) {
                showBaseTips("对不起，您选择的门店暂无可约时间，您可以选择其他门店。");
                return;
            }
            for (int i = 0; i < availableDateList.size(); i++) {
                data.add(availableDateList.get(i) + "（" + availableDateInfo.weekList.get(i) + "）");
            }
            showDatePopup(data, availableDateInfo.isStructured);
        } else if (matchResponseByMethod(method, "checkNeedPay")) {
            infos = (PayItem) response.resultData;
            // needPay "1" leads to payment or a status dialog. "0" books directly unless the order
            // status blocks it. Any other value only closes the progress.
            switch (infos.needPay) {
                case "1":
                    dismissProgress();
                    // Payment goes ahead when the original amount is "0" or the order status is
                    // "", "0", "1", "4" or "7". For example, status "1" opens the payment screen,
                    // while status "2" with primaryMoney "50" shows the refund dialog.
                    if ("0".equals(infos.primaryMoney) || "".equals(orderSta) || "1".equals(orderSta) || "0".equals(orderSta) || "4".equals(orderSta) || "7".equals(orderSta)) {
                        // With no earlier check date the payment screen opens at once. Otherwise
                        // the user must confirm in a dialog first.
                        if (StringUtils.isEmpty(myCheckD)) {
                            String phone = ((TextView) findViewById(R.id.tv_phone)).getText().toString();
                            Intent intent = new Intent();
                            intent.putExtra("Name", mName);
                            intent.putExtra("TicketName", mTicketName);
                            intent.putExtra("TicketCode", mTicketCode);
                            intent.putExtra("Date", mDate);
                            intent.putExtra("RPlace", mRPlace);
                            intent.putExtra("IdNum", mIdNum);
                            intent.putExtra("needPay", infos.needPay);
                            intent.putExtra("payMoney", infos.payMoney);
                            intent.putExtra("primaryMoney", infos.primaryMoney);
                            intent.putExtra("pointNo", mPointNo);
                            intent.putExtra("cityNo", mCityNo);
                            intent.putExtra("mobile", phone);
                            intent.putExtra("TicketDetailInfo", ticketDetailInfo);
                            intent.putExtra("ReserveExamInfo", reserveExamInfo);
                            // The payment screen gets the captured booking values, the current
                            // phone text, the amounts and both info objects.
                            presentController(BookPayActivity.class, intent);
                        } else {
                            new AlertDialog.Builder(this)
                                    .setTitle(getString(R.string.pe_system_prompt))
                                    .setMessage(R.string.pe_coupon_cancel)
                                    .setNegativeButton(R.string.pe_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .setPositiveButton(getString(R.string.pe_confirm), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            String phone = ((TextView) findViewById(R.id.tv_phone)).getText().toString();
                                            Intent intent = new Intent();
                                            intent.putExtra("Name", mName);
                                            intent.putExtra("TicketName", mTicketName);
                                            intent.putExtra("TicketCode", mTicketCode);
                                            intent.putExtra("Date", mDate);
                                            intent.putExtra("RPlace", mRPlace);
                                            intent.putExtra("IdNum", mIdNum);
                                            intent.putExtra("needPay", infos.needPay);
                                            intent.putExtra("payMoney", infos.payMoney);
                                            intent.putExtra("primaryMoney", infos.primaryMoney);
                                            intent.putExtra("pointNo", mPointNo);
                                            intent.putExtra("cityNo", mCityNo);
                                            intent.putExtra("mobile", phone);
                                            intent.putExtra("TicketDetailInfo", ticketDetailInfo);
                                            intent.putExtra("ReserveExamInfo", reserveExamInfo);
                                            presentController(BookPayActivity.class, intent);
                                        }
                                    })
                                    .show();
                        }
                    } else if ("2".equals(orderSta)) {
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.pe_system_prompt))
                                .setMessage("预约套餐变更或产生金额变化，请先退款后预约。")
                                .setPositiveButton(getString(R.string.pe_confirm), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .show();
                    } else if ("3".equals(orderSta)) {
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.pe_system_prompt))
                                .setMessage("退款中不能预约，退款完成后才可预约。")
                                .setPositiveButton(getString(R.string.pe_confirm), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .show();
                    } else if ("5".equals(orderSta)) {
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.pe_system_prompt))
                                .setMessage("退款失败不能预约，退款完成后才可预约。")
                                .setPositiveButton(getString(R.string.pe_confirm), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .show();
                    } else if ("8".equals(orderSta)) {
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.pe_system_prompt))
                                .setMessage("申请退款完成，再次预约。")
                                .setPositiveButton(getString(R.string.pe_confirm), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .show();
                    }
                    break;
                case "0":
                    dismissProgress();
                    // With no payment due, statuses "2", "3", "5" and "8" block booking unless the
                    // original amount is "0". Status "2" also passes when both amounts are equal.
                    // For example, primaryMoney "100" and payMoney "100" books; payMoney "80"
                    // shows the refund dialog.
                    if ("2".equals(orderSta)) {
                        if ("0".equals(infos.primaryMoney) || infos.primaryMoney.equals(infos.payMoney)) {

                        } else {
                            new AlertDialog.Builder(this)
                                    .setTitle(getString(R.string.pe_system_prompt))
                                    .setMessage("预约套餐变更或产生金额变化，请先退款后预约。")
                                    .setPositiveButton(getString(R.string.pe_confirm), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    })
                                    .show();
                            return;
                        }
                    } else if ("3".equals(orderSta)) {
                        if ("0".equals(infos.primaryMoney)) {

                        } else {
                            new AlertDialog.Builder(this)
                                    .setTitle(getString(R.string.pe_system_prompt))
                                    .setMessage(getString(R.string.pe_refund_not_appointment))
                                    .setPositiveButton(getString(R.string.pe_confirm), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    })
                                    .show();
                            return;
                        }
                    } else if ("5".equals(orderSta)) {
                        if ("0".equals(infos.primaryMoney)) {

                        } else {
                            new AlertDialog.Builder(this)
                                    .setTitle(getString(R.string.pe_system_prompt))
                                    .setMessage(getString(R.string.pe_refund_not_appointment))
                                    .setPositiveButton(getString(R.string.pe_confirm), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    })
                                    .show();
                            return;
                        }
                    } else if ("8".equals(orderSta)) {
                        if ("0".equals(infos.primaryMoney)) {

                        } else {
                            new AlertDialog.Builder(this)
                                    .setTitle(getString(R.string.pe_system_prompt))
                                    .setMessage("申请退款完成，再次预约。")
                                    .setPositiveButton(getString(R.string.pe_confirm), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    })
                                    .show();
                            return;
                        }
                    }
                    // Reached when no blocking status applies. The progress shown by
                    // requestReserveExam stays until its reply arrives.
                    requestReserveExam(reserveExamInfo);
                    break;
                default:
                    dismissProgress();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A new intent is built for each click; only the branches that open a screen use it.
        Intent intent = new Intent();
        String addItemChooseType;
        switch (v.getId()) {
            // All three add-content icons open the same content screen with the ticket code and
            // batch number.
            case R.id.iv_add_content:
            case R.id.iv_add_content_person:
            case R.id.iv_add_content_company:
                intent.putExtra("ticketCode", ticketCode);
                intent.putExtra("batchNo", batchNo);
                presentController(ExamAddContentActivity.class, intent);
                break;
            case R.id.ll_content:
                if (showDetail.contentEquals("1")) {
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("batchNo", batchNo);
                    presentController(ExamContentActivity.class, intent);
                }
                break;
            // Blocks the change until enough add items are chosen. Type "1" checks
            // addItemLowerLimit against mOldSelectedCount. Type "2" checks the company limit first and
            // then the person limit. For example, companyAddLower "2" with one company item
            // selected shows the company toast. parseInt throws if a limit is null or not numeric.
            case R.id.btn_change:
                addItemChooseType = ticketDetailInfo.returnDataList.addItemChooseType;
                if ("1".equals(addItemChooseType)) {
                    if (Integer.parseInt(ticketDetailInfo.returnDataList.addItemLowerLimit) > mOldSelectedCount) {
                        showToast(getString(R.string.exam_j2));
                        return;
                    }
                } else if ("2".equals(addItemChooseType)) {
                    if (Integer.parseInt(ticketDetailInfo.returnDataList.companyAddLower) > mCompanySelectedCount) {
                        showToast(String.format(getResources().getString(R.string.pe_com_select_at_least), ticketDetailInfo.returnDataList.companyAddLower));
                        return;
                    } else if (Integer.parseInt(ticketDetailInfo.returnDataList.personAddLower) > mPersonSelectedCount) {
                        showToast(String.format(getResources().getString(R.string.pe_person_select_at_least), ticketDetailInfo.returnDataList.personAddLower));
                        return;
                    }
                }

                // Ticket type "0" skips local validation and hands over to BookChangeActivity with
                // the record's ticket code, so the record reply must have arrived. Other types are
                // validated and then go through checkNeedPay.
                if (ticketType.contentEquals("0")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("ticketCode", info.ticketCode);
                    presentController(BookChangeActivity.class, intent1);
                } else {
                    if (checkInfo(reserveExamInfo)) {
                        requestCheckNeedPay(reserveExamInfo);
                    }
                }
                break;
            case R.id.ll_sex:
                showSexPopup();
                break;
            case R.id.ll_marry:
                showMarryPopup();
                break;
            case R.id.ll_date:
                // checkExamPointData returns true when the city or institution is missing, so the
                // date request is only sent once both are set.
                if (checkExamPointData()) return;
                requestGetAvailableDate(reserveExamInfo.pointNo);
                break;
            case R.id.ll_position:
                showCityPopup();
                break;
            case R.id.ll_agency:
                if (TextUtils.isEmpty(mCityCode)) {
                    showToast(getString(R.string.pe_select_a_region));
                    return;
                }
                // When mapPoint holds no list for the city, ExamPointActivity chooses the point
                // and returns through REQUEST_SELECT_POINT_CODE. Otherwise the stored list is
                // shown in a local popup.
                if (!mapPoint.containsKey(mCityCode)) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("reserveExamInfo", reserveExamInfo);
                    intent2.putExtra("addItemChooseType", ticketDetailInfo.returnDataList.addItemChooseType);
                    intent2.putExtra("addItemCode", ticketDetailInfo.returnDataList.itemAddCode);
                    intent2.putExtra("compAddItemCode", ticketDetailInfo.returnDataList.addItemCompany);
                    intent2.putExtra("personAddItemCode", ticketDetailInfo.returnDataList.addItemPerson);
                    presentResultController(ExamPointActivity.class, intent2, REQUEST_SELECT_POINT_CODE);
                } else {
                    showPointPopup(mapPoint.get(mCityCode));
                }
                break;
            case R.id.ll_period:
                // The period list depends on the city, institution and date, so all three must be
                // chosen first.
                if (checkExamPointData()) return;
                if (TextUtils.isEmpty(reserveExamInfo.regdate)) {
                    showToast("请选择预约时间");
                    return;
                }
                choicePointTime(reserveExamInfo.regdate);
                break;
            // The first argument is the item kind passed on as "type": 0 general, 2 person, 1
            // company. Each kind has its own request code.
            case R.id.ll_add_content:
                selAddItem(0, REQUEST_ADD_ITEM_CODE);
                break;
            case R.id.ll_add_content_person:
                selAddItem(2, REQUEST_ADD_ITEM_PERSON_CODE);
                break;
            case R.id.ll_add_content_company:
                selAddItem(1, REQUEST_ADD_ITEM_COMPANY_CODE);
                break;

        }
    }

    /**
     * Fetches the time periods for a date with the same selection fields as the date request.
     * regDate has its weekday suffix removed first. Only a reply with result code "1" opens the
     * period dialog; errors are passed only to the base callback.
     */
    public void choicePointTime(String regDate) {
        HashMap<String, Object> paramV = new HashMap<>(6);
        paramV.put("ticketCode", ticketDetailInfo.returnDataList.ticketCode);
        paramV.put("sex", reserveExamInfo.sex);
        paramV.put("marry", reserveExamInfo.marry);
        paramV.put("pointNo", reserveExamInfo.pointNo);
        paramV.put("addItem", reserveExamInfo.addItemCode);
        paramV.put("personAddItemCode", ticketDetailInfo.returnDataList.addItemPerson);
        paramV.put("compAddItemCode", ticketDetailInfo.returnDataList.addItemCompany);
        paramV.put("addItemChooseType", ticketDetailInfo.returnDataList.addItemChooseType);
        paramV.put("regdate", regDate.split("\\（")[0]);
        RequestManager.postJson("https://service.example/wechatO2O/exam/physicalExamController.do?getAvailableTime", paramV, "POINTTIME", new EntityCallback<ExamPointTimeItem>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Progress is shown before the request and closed in onAfter, so it is dismissed
                // after both success and error.
                showProgress(false);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dismissProgress();
            }

            @Override
            public void onResponse(ExamPointTimeItem response, int id) {
                super.onResponse(response, id);
                if (response != null) {
                    if (response.getResultCode().equals("1")) {
                        showPeriodDialog(response.getResultData().getList());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Choosing a period stores it in the form, updates the label and closes the dialog. The lambda
     * dismisses through mDateDialog, which holds the dialog built here once show returns.
     */
    public void showPeriodDialog(List<String> listTime) {
        mDateDialog = new ExamPointDateDialog.Builder(this)
                .setData(listTime)
                .setTitle(getString(R.string.select_a_period))
                .setOnTvItemClickListener((OnRvItemClickListener<String>) time -> {
                    reserveExamInfo.period = time;
                    ((TextView) findViewById(R.id.tv_period)).setText(time);
                    mDateDialog.dismiss();
                })
                .show();
    }

    /**
     * Returns true when something is missing, after showing a toast for the city or for the
     * institution.
     */
    private boolean checkExamPointData() {
        if (StringUtils.isEmpty(reserveExamInfo.cityNo)) {
            showToast("请选择所在地");
            return true;
        } else if (StringUtils.isEmpty(reserveExamInfo.pointNo)) {
            showToast(getString(R.string.pe_select_an_institute));
            return true;
        }
        return false;
    }


    /**
     * Opens the add-item selection screen with the current lists, selection and flags. Gender and
     * marriage are read from the ticket detail, not from reserveExamInfo. A female ticket with no
     * marital status stops with a toast.
     */
    private void selAddItem(int selType, int requestCodeType) {
        String genderStr = ticketDetailInfo.returnDataList.sex;
        String marry = ticketDetailInfo.returnDataList.marry;
        if (genderStr.equals("F") && TextUtils.isEmpty(marry)) {
            showToast(getString(R.string.pe_select_a_marital_status));
            return;
        }
        // genderType is 0 for "M", 1 when marry equals the pe_d2 label, and 2 otherwise. For
        // example, "F" with the pe_d2 label gives 1.
        int genderType = 2;
        if (genderStr.equals("M")) {
            genderType = 0;
        } else if (marry.equals(getString(R.string.pe_d2))) {
            genderType = 1;
        }
        Intent intent = new Intent();
        intent.putExtra("list_add", (Serializable) list_add);
        intent.putExtra("itemCode", reserveExamInfo.addItemCode);
        intent.putExtra("ticketCode", ticketCode);
        intent.putExtra("batchNo", batchNo);
        intent.putExtra("addItem", mAddItemList);
        intent.putExtra("type", String.valueOf(selType));
        intent.putExtra("genderType", String.valueOf(genderType));
        intent.putExtra("addItemUpdateFlag", ticketDetailInfo.returnDataList.addItemUpdateFlag);
        intent.putExtra("addItemChooseType", ticketDetailInfo.returnDataList.addItemChooseType);
        intent.putExtra("TICKET_DETAIL_INFO", ticketDetailInfo);
        presentResultController(AddItemSelActivity.class, intent, requestCodeType);
    }

    /**
     * Runs only when the server allows add-item changes (flag not "0"). It empties the selection
     * map, the three labels and the code strings in the ticket detail.
     */
    private void clearAddContent() {
        if (!"0".equals(ticketDetailInfo.returnDataList.addItemUpdateFlag)) {
            mAddItemList.clear();
            mTvAdd.setText(getString(R.string.pe_d5));
            mTvAddPerson.setText(getString(R.string.pe_d5));
            mTvAddCompany.setText(getString(R.string.pe_d5));
            ticketDetailInfo.returnDataList.addItem = "";
            ticketDetailInfo.returnDataList.itemAddCode = "";
            ticketDetailInfo.returnDataList.addItemPerson = "";
            ticketDetailInfo.returnDataList.addItemCompany = "";
        }
    }

    private void showMarryPopup() {
        //弹出层
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.pe_d2));
        list.add(getString(R.string.pe_d3));
        // Choosing a marital status clears the date and period and the add-item selection, because
        // those choices depend on it.
        CommenPopupWindow popupWindow = new CommenPopupWindow(this, list) {
            @Override
            protected void handler(String data, int type) {
                ((TextView) BookDetailActivity.this.findViewById(R.id.tv_marriage)).setText(data);
                reserveExamInfo.marry = data;
                reserveExamInfo.regdate = "";
                ((TextView) BookDetailActivity.this.findViewById(R.id.tv_date)).setText(BookDetailActivity.this.getString(R.string.pe_select_date));
                reserveExamInfo.period = "";
                mTvPeriod.setText(BookDetailActivity.this.getString(R.string.pe_select_date));
                clearAddContent();
            }
        };
        popupWindow.show();
    }

    //选择性别
    private void showSexPopup() {
        //弹出层
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.pe_male));
        list.add(getString(R.string.pe_female));
        CommenPopupWindow popupWindow = new CommenPopupWindow(this, list) {
            @Override
            protected void handler(String data, int type) {
                ((TextView) BookDetailActivity.this.findViewById(R.id.tv_sex)).setText(data);
                // The label is mapped back to "M" or "F". showMarryView then clears the marital
                // status, because a new gender needs it chosen again.
                reserveExamInfo.sex = data.contentEquals(BookDetailActivity.this.getString(R.string.pe_male)) ? "M" : "F";
                showMarryView(reserveExamInfo.sex, true);
                reserveExamInfo.regdate = "";
                ((TextView) BookDetailActivity.this.findViewById(R.id.tv_date)).setText(BookDetailActivity.this.getString(R.string.pe_select_date));
                reserveExamInfo.period = "";
                mTvPeriod.setText(BookDetailActivity.this.getString(R.string.pe_select_date));
                clearAddContent();
            }
        };
        popupWindow.show();
    }

    private void showCityPopup() {
        // The popup opens on cityPosition, and the chosen index selects from list_city.
        SingleSelectPopup popup = new SingleSelectPopup<TicketDetailInfo.CityListItem>(this, list_city, cityPosition) {
            @Override
            public String showField(TicketDetailInfo.CityListItem s) {
                return s.cityName;
            }

            @Override
            public void clickConfirm(CityPickerView view) {
                int selected = view.getSelected();
                TicketDetailInfo.CityListItem city = list_city.get(selected);
                mCityCode = city.cityCode;
                // Picking a different city clears the institution, date and period and hides the
                // period row. Picking the same index keeps them. The details panel is cleared in
                // both cases.
                if (cityPosition != selected) {
                    reserveExamInfo.pointNo = "";
                    ((TextView) BookDetailActivity.this.findViewById(R.id.tv_org)).setText(BookDetailActivity.this.getString(R.string.pe_select_an_institute));
                    reserveExamInfo.regdate = "";
                    ((TextView) BookDetailActivity.this.findViewById(R.id.tv_date)).setText(BookDetailActivity.this.getString(R.string.pe_select_date));
                    reserveExamInfo.period = "";
                    mLlPeriod.setVisibility(View.GONE);
                    mLinePeriod.setVisibility(View.GONE);
                    mTvPeriod.setText(BookDetailActivity.this.getString(R.string.pe_select_date));
                }
                cityPosition = selected;
                reserveExamInfo.cityNo = city.cityCode;
                ((TextView) BookDetailActivity.this.findViewById(R.id.tv_position)).setText(city.cityName);
                updatePointView(new PointItem());
            }
        };
        popup.show();
    }

    private void showPointPopup(List<PointItem> mlist) {
        // Uses the city index as the popup's starting position.
        SingleSelectPopup popup = new SingleSelectPopup<PointItem>(this, mlist, cityPosition) {
            @Override
            public String showField(PointItem s) {
                return s.pointName;
            }

            @Override
            public void clickConfirm(CityPickerView view) {
                int selected = view.getSelected();
                PointItem item = mlist.get(selected);
                // A new institution resets the date and period, because they are fetched per
                // point.
                reserveExamInfo.pointNo = item.pointNo;
                ((TextView) BookDetailActivity.this.findViewById(R.id.tv_org)).setText(item.pointName);
                reserveExamInfo.regdate = "";
                ((TextView) BookDetailActivity.this.findViewById(R.id.tv_date)).setText(BookDetailActivity.this.getString(R.string.pe_select_date));
                reserveExamInfo.period = "";
                mTvPeriod.setText(BookDetailActivity.this.getString(R.string.pe_select_date));
                updatePointView(item);
            }
        };
        popup.show();
    }

    /**
     * Each entry holds a date with its weekday suffix. Picking one stores the full text in
     * regdate, clears the period, and for a structured point (isStructured "1") requests the
     * period list at once.
     */
    private void showDatePopup(List<String> availableDateList, String isStructured) {
        if (availableDateList == null || availableDateList.size() == 0) {
            showToast("暂未提供预约时间");
            return;
        }
        mDateDialog = new ExamPointDateDialog.Builder(this)
                .setData(availableDateList)
                .setTitle(getString(R.string.select_a_date))
                .setOnTvItemClickListener((OnRvItemClickListener<String>) data -> {
                    reserveExamInfo.regdate = data;
                    ((TextView) findViewById(R.id.tv_date)).setText(reserveExamInfo.regdate);
                    mTvPeriod.setText(getString(R.string.pe_select_date));
                    reserveExamInfo.period = "";
                    getDateInterval(reserveExamInfo.regdate);
                    mDateDialog.dismiss();
                    if("1".equals(isStructured)) {
                        choicePointTime(reserveExamInfo.regdate);
                    }
                })
                .show();
    }

    private void getDateInterval(String regDate) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ticket exam item held in the shared UserCenter when this screen is destroyed.
        UserCenter.shareInstance().setTicketExamItemInfo(null);
    }
}
