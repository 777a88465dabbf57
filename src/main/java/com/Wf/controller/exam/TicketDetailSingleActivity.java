/*
 * Loads one exam ticket by ticketCode and lets the user complete a booking draft before moving on
 * to BookActivity. The "getTicketInfo" reply is stored in info, copied into reserveExamInfo and
 * list_add, and then drawn by updateView. The sex and marriage popups, the name watcher and the
 * add-item result from AddItemSelActivity write into reserveExamInfo, and some of them also write
 * into info. On Next, checkParams and the add-item lower limit are checked before both objects are
 * passed on. info is set only in onSuccess, and the add-content and Next handlers read it.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.crouton.Configuration;
import com.Wf.common.crouton.Crouton;
import com.Wf.common.crouton.Style;
import com.Wf.common.dialog.FelWoamanDialog;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.controller.exam.add.AddItemSelActivity;
import com.Wf.service.IResponse;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.exam.AddItem;
import com.solvotec.entity.exam.ReserveExamInfo;
import com.solvotec.entity.exam.TicketDetailInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TicketDetailSingleActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * The getTicketInfo reply. It is edited in place (sex, marry, addItem), so the copy sent to
	 * BookActivity carries the user's choices.
	 */
	private TicketDetailInfo info;
	/**
	 * The booking draft. setReserveExamInfo fills it from the reply, the form then updates it, and
	 * checkParams validates it before it goes to BookActivity.
	 */
	private ReserveExamInfo reserveExamInfo;
	private String ticketCode;
	/**
	 * AddItem entries built from the reply's itemList. The whole list is sent to
	 * AddItemSelActivity.
	 */
	private List<AddItem> list_add;
	private String personType;
	private String itemCode;
	private String addItemCode;
	private String batchNo;
	private String showDetail;
	/**
	 * Holds the add-item codes split from addItem on '|' by showAddContentView, which
	 * getArrAddItemName resolves to names. Entries are appended to it, never replaced.
	 */
	private ArrayList arr;
	private Configuration tipConfiguration = new Configuration.Builder().setDuration(1500).build();
	/**
	 * Count of chosen add items. getArrAddItemName raises it, and the mLimit result from
	 * AddItemSelActivity replaces it. Next compares it with addItemLowerLimit.
	 */
	private int mSelectedCount = 0;
	/** Request code for the add-item selection */
	private static final int REQUEST_ADD_ITEM_CODE = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_ticket_datail);
		setTrackByTitle(getString(R.string.track_screen_title_exam_card_detail));
		// arr must exist before the reply, because showAddContentView appends to it.
		arr = new ArrayList<String>();
		getIntentData();
		initView();
		initEvent();
		// The request goes out last, so the views and reserveExamInfo exist by the time onSuccess
		// fills them.
		requestTicketDetail();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared ticket exam item info, as initEvent also does, so a value set during
		// this screen is not left behind.
		UserCenter.shareInstance().setTicketExamItemInfo(null);
	}
	
	private void getIntentData(){
		ticketCode = getIntent().getStringExtra("ticketCode");
		personType = getIntent().getStringExtra("personType");
		showDetail = getIntent().getStringExtra("showDetail");
	}
	private void initEvent() {
		itemCode = "999";
		UserCenter.shareInstance().setTicketExamItemInfo(null);
	}
	
	private void initView() {
		setBackTitle(getString(R.string.pe_c7));
		findViewById(R.id.tv_next).setOnClickListener(this);
		findViewById(R.id.ll_content).setOnClickListener(this);// exam content
		findViewById(R.id.ll_add_content).setOnClickListener(this);// add items
		findViewById(R.id.ll_marry).setOnClickListener(this);
		findViewById(R.id.iv_add).setOnClickListener(this);
		findViewById(R.id.ll_sex).setOnClickListener(this);
		// The draft is created before the name watcher below is attached, because the watcher
		// writes into it.
		reserveExamInfo = new ReserveExamInfo();
		showExamContentView(showDetail);
		((TextView) findViewById(R.id.tv_object)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// setText on this field also fires the watcher. So when updateView shows the
				// reply's name, the draft name becomes that text, whatever setReserveExamInfo had
				// stored.
				reserveExamInfo.name = s.toString();
			}
		});
	}
	
	
	/** Requests the ticket detail */
	private void requestTicketDetail(){
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("ticketCode", ticketCode);
		showProgress();
		// The reply arrives in onSuccess under the same tag.
		doTask2("getTicketInfo", paramsMap);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.ll_add_content:
			String itemCode = null;
			// The code starts as the draft's current add item. For choose type "1", the reply's
			// addItem wins instead; onActivityResult keeps that value up to date.
			if(reserveExamInfo.addItemCode != null) itemCode = reserveExamInfo.addItemCode;
			if(info.returnDataList.addItemChooseType.contentEquals("1")) itemCode = info.returnDataList.addItem;
			// list_add is built as an ArrayList, so the Serializable cast holds.
			intent.putExtra("list_add", (Serializable) list_add);
			intent.putExtra("itemCode", itemCode);
			intent.putExtra("ticketCode", ticketCode);
			intent.putExtra("batchNo", batchNo);
			intent.putExtra("addItemUpdateFlag", info.returnDataList.addItemUpdateFlag);
			intent.putExtra("addItemChooseType", info.returnDataList.addItemChooseType);
			intent.putExtra("addItemUpperLimit", info.returnDataList.addItemUpperLimit);
			intent.putExtra("addItemLowerLimit", info.returnDataList.addItemLowerLimit);
			// The chosen items come back to onActivityResult under REQUEST_ADD_ITEM_CODE.
			presentResultController(AddItemSelActivity.class, intent,
					REQUEST_ADD_ITEM_CODE);
			break;
		case R.id.ll_sex:
			showSexPopup();
			break;
		case R.id.ll_marry:
			showMarryPopup();
			break;
		case R.id.tv_next:
			// The name, sex and marriage checks run before the add-item limit check.
			if(!checkParams(reserveExamInfo)){
				return;
			}
			if(info.returnDataList.addItemChooseType.contentEquals("1")){
				// The lower limit is enforced only for choose type "1". For example, a limit of
				// "2" with mSelectedCount 1 shows the exam_j2 toast and keeps the user on this
				// screen.
				if(Integer.valueOf(info.returnDataList.addItemLowerLimit) > mSelectedCount){
					System.out.println("不能低于宜家最小下限");
					ToastUtil.showShortToast(getString(R.string.exam_j2));
					return;
				}
			}
			// info goes along with the draft because the popups and the add-item result have
			// written sex, marry and addItem back into it.
			intent.putExtra("TicketDetailInfo", info);
			intent.putExtra("ReserveExamInfo", reserveExamInfo);
			presentController(BookActivity.class, intent);
			break;
		case R.id.ll_content:// exam content
			// batchNo stays null until the reply supplies one.
			intent.putExtra("ticketCode", ticketCode);
			intent.putExtra("batchNo", batchNo);
			presentController(ExamContentActivity.class, intent);
			break;
		case R.id.iv_add:
			intent.putExtra("ticketCode", ticketCode);
			intent.putExtra("batchNo", batchNo);
			presentController(ExamAddContentActivity.class, intent);
			break;
		default:
			break;
		}

	}
	
	/**
	 * Checks run in this order: name, then sex, then marriage. Marriage is required only for "F";
	 * sex is non-blank by that point, so contentEquals is reached safely. For example, sex "M"
	 * with a blank marry passes.
	 */
	private boolean checkParams(ReserveExamInfo info ){
		if (StringUtils.isBlank(info.name)) {
			showToast(getString(R.string.exam_c8));
			return false;
		}else if (StringUtils.isBlank(info.sex) ) {
			showToast(getString(R.string.pe_c9));
			return false;
		}else if (StringUtils.isBlank(info.marry)&& info.sex.contentEquals("F") ) {
			showToast(getString(R.string.pe_d1));
			return false;
		}
		return true;
	}
	
	private void showMarryPopup(){
		List<String> list = new ArrayList<String>();
		list.add(getString(R.string.pe_d2));
		list.add(getString(R.string.pe_d3));
		CommenPopupWindow popupWindow = new CommenPopupWindow(this, list){

			@Override
			protected void handler(String text, int position) {
				((TextView) TicketDetailSingleActivity.this.findViewById(R.id.tv_marriage)).setText(text);
				// The marriage value is stored as the displayed text, in both the draft and info.
				// Sex, by contrast, is mapped to a code.
				reserveExamInfo.marry = text;
				info.returnDataList.marry = text;
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						new FelWoamanDialog(TicketDetailSingleActivity.this).show();
					}
				});
			}
			
		};
		popupWindow.show();
	}
	
	private void showSexPopup(){
		List<String> list = new ArrayList<String>();
		list.add(getString(R.string.pe_male));
		list.add(getString(R.string.pe_female));
		CommenPopupWindow popupWindow = new CommenPopupWindow(this, list){

			@Override
			protected void handler(String text, int position) {
				((TextView) TicketDetailSingleActivity.this.findViewById(R.id.tv_sex)).setText(text);
				// Any choice other than the pe_male text is stored as "F".
				reserveExamInfo.sex = text.contentEquals(TicketDetailSingleActivity.this.getString(R.string.pe_male)) ? "M" : "F";
				// showMarryView also copies the sex code into info.
				showMarryView(reserveExamInfo.sex);
			}
			
		};
		popupWindow.show();
		
	}
	
	/**
	 * "F" enables the marriage row and resets its text to pe_choice. Any other value, including
	 * the "" that updateView passes for a missing sex, greys out and disables the row and sets
	 * info's sex to "M".
	 */
	private void showMarryView(String sex){
		switch (sex) {
		case "F":
			((TextView) findViewById(R.id.tv_marriage)).setTextColor(getResources().getColor(R.color.gray_05));
			((TextView) findViewById(R.id.tv_marry_content)).setTextColor(getResources().getColor(R.color.gray_06));
			((TextView) findViewById(R.id.tv_marriage)).setText(getString(R.string.pe_choice));
			findViewById(R.id.iv_arrow_marry).setVisibility(View.VISIBLE);
			findViewById(R.id.ll_marry).setEnabled(true);
			info.returnDataList.sex = "F";
			break;
		default:
			((TextView) findViewById(R.id.tv_marriage)).setTextColor(getResources().getColor(R.color.gray_13));
			((TextView) findViewById(R.id.tv_marry_content)).setTextColor(getResources().getColor(R.color.gray_13));
			((TextView) findViewById(R.id.tv_marriage)).setText("");
			findViewById(R.id.iv_arrow_marry).setVisibility(View.GONE);
			findViewById(R.id.ll_marry).setEnabled(false);
			info.returnDataList.sex = "M";
			break;
		}
	}
	
	private void showExamContentView(String showDetail){
		// Only "1" keeps the exam-content row active; any other value greys it out and disables
		// its click.
		if(!showDetail.contentEquals("1")){
			((TextView) findViewById(R.id.tv_exam_content)).setTextColor(getResources().getColor(R.color.gray_13));
			((TextView) findViewById(R.id.tv_content)).setTextColor(getResources().getColor(R.color.gray_13));
			findViewById(R.id.iv_arrow_content).setVisibility(View.GONE);
			findViewById(R.id.ll_content).setEnabled(false);
		}
	}
	
	/**
	 * There are four paths. An empty list greys out and disables the add row. A choose type other
	 * than "1" picks "999" if it is present, else the first item's code. Type "1" with an addItem
	 * shows the joined names and returns early. Type "1" without one falls back to "999".
	 */
	private void showAddContentView(List<AddItem> list_add){
		if(list_add.size() == 0 ){
			((TextView) findViewById(R.id.tv_add_content)).setTextColor(getResources().getColor(R.color.gray_13));
			((TextView) findViewById(R.id.tv_add)).setTextColor(getResources().getColor(R.color.gray_13));
			((TextView) findViewById(R.id.tv_add)).setText(getString(R.string.pe_d5));
			findViewById(R.id.iv_arrow_add).setVisibility(View.GONE);
			findViewById(R.id.iv_arrow_content).setVisibility(View.GONE);
			findViewById(R.id.ll_add_content).setEnabled(false);
		}else{
			if(!"1".equals(info.returnDataList.addItemChooseType)){
				boolean flag = false;
				for(AddItem addItem : list_add){
					if(addItem.itemCode.contentEquals("999")){
						flag = true;
						break;
					}
				}
				if(flag){
					reserveExamInfo.addItemCode = "999";
				}else{
					reserveExamInfo.addItemCode = list_add.get(0).itemCode;
				}
			}else{
				if(!StringUtils.isEmpty(info.returnDataList.addItem)){
					// '|' is escaped because split takes a regex; "A|B" gives ["A","B"], which are
					// appended to arr.
					String [] str = info.returnDataList.addItem.split("\\|");
					for (int i = 0; i < str.length; i++) {
						System.out.println(str[i]);
						arr.add(str[i]);
					}
					((TextView) findViewById(R.id.tv_add)).setText(getArrAddItemName(info));
					return;
				}else{
					reserveExamInfo.addItemCode = "999";
				}
			}
		}
		((TextView) findViewById(R.id.tv_add)).setText(getAddItemName(reserveExamInfo.addItemCode,info));
	}

	private void updateView(TicketDetailInfo info) {
		TicketDetailInfo.TicDetItem returnDataList = info.returnDataList;
		((TextView) findViewById(R.id.tv_ticketName))
				.setText(returnDataList.ticketName);
		((TextView) findViewById(R.id.tv_during)).setText(getString(R.string.pe_wage_zhi)+ returnDataList.endDate);
		((TextView) findViewById(R.id.tv_sex))
				.setText(StringUtils.isEmpty(returnDataList.sex) ? getString(R.string.pe_choice) : 
						returnDataList.sex.contentEquals("F") ? getString(R.string.pe_female) : getString(R.string.pe_male));
		// defaultString turns a null sex into "", so the switch in showMarryView does not receive
		// null.
		showMarryView(StringUtils.defaultString(returnDataList.sex));
		// A flag of "0" locks the sex row.
		if(returnDataList.sexUpdateFlag.contentEquals("0")){
			findViewById(R.id.ll_sex).setEnabled(false);
		}
		((TextView) findViewById(R.id.tv_marriage))
				.setText(StringUtils.isEmpty(returnDataList.marry) ? getString(R.string.pe_choice) : returnDataList.marry);
		if(!StringUtils.isEmpty(returnDataList.marry)){
			new FelWoamanDialog(TicketDetailSingleActivity.this).show();
		}
		if(returnDataList.marryUpdateFlag.contentEquals("0")){
			findViewById(R.id.ll_marry).setEnabled(false);
		}
		// Both branches show the reply's name. Only non-family types make the field unfocusable,
		// so only types "1" and "3" can type a name.
		if (isFamilyMember(personType)) {
			((TextView) findViewById(R.id.tv_object)).setText(returnDataList.name);
		}else{
			((TextView) findViewById(R.id.tv_object)).setText(returnDataList.name);
			((TextView) findViewById(R.id.tv_object)).setFocusable(false);
			
		}
		((TextView) findViewById(R.id.tv_id))
				.setText(returnDataList.idNumber);
		((TextView) findViewById(R.id.tv_content))
				.setText(returnDataList.ticketName);

		// This must run after setAddItemList, because it reads list_add and may overwrite the
		// draft's addItemCode.
		showAddContentView(list_add);
	}

	/**
	 * Person types "1" and "3" count as family members; every other value does not.
	 */
	private boolean isFamilyMember(String personType) {
		switch (personType) {
		case "1":
		case "3":
			return true;
		}
		return false;
	}
	
	/**
	 * Copies the reply into the draft, mapping cityId to cityNo, pointId to pointNo and checkDate
	 * to regdate. The name is left empty for family types, judged here by the reply's personType
	 * rather than the intent's.
	 */
	private void setReserveExamInfo(TicketDetailInfo info) {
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
		if(isFamilyMember(info.returnDataList.personType))reserveExamInfo.name = "";
		else reserveExamInfo.name = info.returnDataList.name;
		
	}

	/**
	 * Appends one unflagged AddItem per reply item. It creates list_add even when itemList is
	 * null, so later readers see an empty list rather than null.
	 */
	private void setAddItemList(TicketDetailInfo info) {
		List<TicketDetailInfo.ItemListItem> itemList = info.returnDataList.itemList;
		if (list_add == null) {
			list_add = new ArrayList<AddItem>();
		}
		if (itemList == null) {
			return;
		}
		for (TicketDetailInfo.ItemListItem item : itemList) {
			AddItem addItem = new AddItem();
			addItem.itemName = item.itemName;
			addItem.itemCode = item.itemCode;
			addItem.flag = false;
			list_add.add(addItem);
		}
	}

	/**
	 * Returns the name of the first item whose code matches, or the pe_d5 text when none does.
	 */
	private String getAddItemName(String itemCode, TicketDetailInfo info) {
		String name = getString(R.string.pe_d5);
		List<TicketDetailInfo.ItemListItem> itemList = info.returnDataList.itemList;
		for (TicketDetailInfo.ItemListItem item : itemList) {
			if(item.itemCode.contentEquals(itemCode)){
				name = item.itemName;
				break;
			}
		}
		return name;
	}

	/**
	 * Joins the names of codes in arr with a full-width comma and adds one to mSelectedCount per match.
	 * With two matches, "，A，B" becomes "A，B" and mSelectedCount rises by 2. With no match the name is
	 * empty.
	 */
	private String getArrAddItemName(TicketDetailInfo info) {
		String name = "";
		List<TicketDetailInfo.ItemListItem> itemList = info.returnDataList.itemList;
		for (int i = 0; i < arr.size(); i++) {
			String str = arr.get(i).toString();
			for (TicketDetailInfo.ItemListItem item : itemList) {
				if(item.itemCode.contentEquals(str)){
					name = name + "，" + item.itemName;
					mSelectedCount ++;
					break;
				}
			}
		}
		String substring = StringUtils.substring(name, 1);
		System.out.println(substring);
		return substring;
	}
	
	private void showTipMsg(String str) {
		// A null or empty message shows nothing; otherwise a crouton appears in layout_content for
		// tipConfiguration's duration.
		if (StringUtils.isNotEmpty(str)) {
			Crouton crouton = Crouton.makeText(this, str,
					new Style.Builder()
							.setBackgroundDrawable(R.drawable.tip_bg)
							.setHeightDimensionResId(R.dimen.margin_30)
							.setTileEnabled(true)
							.setTextColorValue(0xFFFF5A6C).build(),
					R.id.layout_content);
			crouton.setConfiguration(tipConfiguration);
			crouton.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results leave the draft unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_ADD_ITEM_CODE:
			reserveExamInfo.addItemCode = data.getStringExtra("addItemCode");
			// The returned code is written to both the draft and info, so reopening the add screen
			// with choose type "1" passes it back as itemCode.
			info.returnDataList.addItem = data.getStringExtra("addItemCode");
			mSelectedCount = Integer.valueOf(data.getStringExtra("mLimit"));
			((TextView) findViewById(R.id.tv_add)).setText(data
					.getStringExtra("addItemName"));
			break;
		}
	}
	
	@Override
	public void onSuccess(String tag, IResponse response) {
		super.onSuccess(tag, response);
		// The progress indicator is dismissed for every tag, not only getTicketInfo.
		dismissProgress();
		if (tag.contentEquals("getTicketInfo")) {
			info = (TicketDetailInfo) response.resultData;
			// batchNo is replaced only when the reply carries one.
			if(info!=null && info.returnDataList!=null&& info.returnDataList.batchNo !=null){
				batchNo = info.returnDataList.batchNo;
			}
			// The order matters: the draft is filled first, then list_add, and updateView reads
			// both and may overwrite the draft's addItemCode and name.
			setReserveExamInfo(info);
			setAddItemList(info);
			updateView(info);
		}
	}
}
