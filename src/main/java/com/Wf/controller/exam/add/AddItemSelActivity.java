/*
 * Lets the user pick add-on exam items for a ticket and hands the picks back to the caller. Intent
 * extras bring the earlier selections keyed by item code, the ticket detail with its choose type
 * and limits, and the gender and attribute type. The exam item catalogue comes from UserCenter's
 * cache or from a "getTicketExamItemInfo" request. convertList rebuilds list_add from the
 * catalogue and mSelAddItemInfo, and each tap edits flags and the map, then rebuilds and refreshes
 * the list. Choose type "0" keeps one item selected; other types toggle items under per-attribute
 * count limits.
 */
package com.Wf.controller.exam.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.dialog.DateOutDialog;
import com.Wf.service.IResponse;
import com.Wf.util.LogUtil;
import com.solvotec.entity.exam.AddItem;
import com.solvotec.entity.exam.CheckAddItemInfo;
import com.solvotec.entity.exam.TicketDetailInfo;
import com.solvotec.entity.exam.TicketExamItemInfo;
import com.solvotec.entity.exam.reservation.SelAddItemInfo;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AddItemSelActivity extends BaseActivity {

	private String mGenderType;
	/**
	 * Extra key for the TicketDetailInfo. getIntentData dereferences it with no null check, so the
	 * caller must supply it.
	 */
	public static final String TICKET_DETAIL_INFO = "TICKET_DETAIL_INFO";
	TicketExamItemInfo info;
	/**
	 * Index in list_add of the row last tapped or found selected. In single-choice mode it marks
	 * the row whose flag is cleared when another row is tapped.
	 */
	private int currentPosition;

	/**
	 * Items passed in as "list_add". Only those with code "999" are appended to the displayed
	 * list.
	 */
	private List<AddItem> list;

	private ListView mLv;

	private List<AddItem> list_add;
	/**
	 * Selected items keyed by item code. This map is what onBack returns under "addItem".
	 */
	private HashMap<String, SelAddItemInfo> mSelAddItemInfo;

	private String ticketCode;
	private String mAttr;
	private String batchNo;
	/**
	 * Selection counts per attribute "0", "1" and "2". They are seeded from the incoming
	 * selections and moved by checkAddItemLimit.
	 */
	private int mOldSelectedCount;
	private int mCompanySelectedCount;
	private int mPersonSelectedCount;

	private String addItemChooseType;
	private String addItemUpdateFlag;

	TicketDetailInfo mTicketInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_add_item);

		getIntentData();
		initEvent();
	}

	@SuppressWarnings("unchecked")
	public void getIntentData() {
		Intent intent = getIntent();
		list = (ArrayList<AddItem>) intent.getSerializableExtra("list_add");
		mSelAddItemInfo = (HashMap<String, SelAddItemInfo>) intent.getSerializableExtra("addItem");
		if (mSelAddItemInfo == null) {
			mSelAddItemInfo = new HashMap<String, SelAddItemInfo>();
		}
		// Each incoming selection is counted under its attr; for example, two entries with attr
		// "1" give mCompanySelectedCount 2. Other attr values are not counted.
		if (!"0".equals(addItemChooseType)) {
			for (Iterator<SelAddItemInfo> iterator = mSelAddItemInfo.values().iterator(); iterator.hasNext(); ) {
				SelAddItemInfo sel = iterator.next();
				String attr = sel.attr;
				if ("0".equals(attr)) {
					mOldSelectedCount++;
				} else if ("2".equals(attr)) {
					mPersonSelectedCount++;
				} else if ("1".equals(attr)) {
					mCompanySelectedCount++;
				}
			}
		}
		ticketCode = intent.getStringExtra("ticketCode");
		mAttr = intent.getStringExtra("type");
		mGenderType = intent.getStringExtra("genderType");
		batchNo = intent.getStringExtra("batchNo");
		mTicketInfo = (TicketDetailInfo) intent.getSerializableExtra(TICKET_DETAIL_INFO);
		addItemUpdateFlag = mTicketInfo.returnDataList.addItemUpdateFlag;
		addItemChooseType = mTicketInfo.returnDataList.addItemChooseType;

	}

	public void initEvent() {
		setBackTitle(getString(R.string.pe_h8));

		list_add = new ArrayList<>();
		// Reuses the catalogue cached in UserCenter. Otherwise it is requested first, and
		// updateView runs from onSuccess.
		info = UserCenter.shareInstance().getTicketExamItemInfo();
		if (info == null) {
			requestGetTicketExamItemInfo();
		} else {
			updateView();
		}
	}

	private void updateView() {
		setBackTitle(getString(R.string.pe_h8));

		mLv = (ListView)findViewById(R.id.lv);

		convertList();

		CommenAdapter<AddItem> adapter = new CommenAdapter<AddItem>(AddItemSelActivity.this, R.layout.item_exam_add_content_list2, list_add) {
			@Override
			public void convert(ViewHolder holder, final AddItem model) {
				holder.setText(R.id.tv_title, model.itemName);
				holder.setText(R.id.tv_subTitle, model.subTitle);
				holder.setImageResource(R.id.iv_add, model.flag ? (R.drawable.icon_add_smal) : R.drawable.icon_add_smal_nor);

				// Code "999" rows come from the passed list and have no sub-items, so their detail
				// area is hidden. Other rows open AddItemDetailActivity with their name and
				// sub-items.
				if (model.itemCode.contentEquals("999")) {
					holder.setVisibility(R.id.ll_detail, View.GONE);
				} else {
					holder.setOnClickListener(R.id.tv_detail, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.putExtra("title", model.itemName);
							intent.putExtra("sublist", (Serializable) model.sublist);
							presentController(AddItemDetailActivity.class, intent);
						}
					});
				}
			}
		};
		mLv.setAdapter(adapter);

		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Single choice: tapping a different row moves the flag and swaps the previous
				// row's map entry for the new one. Tapping the current row changes nothing. Each
				// new pick triggers getUncheckItem.
				if ("0".equals(addItemChooseType)) {
					boolean isCurrent = list_add.get(currentPosition).flag;
					if (currentPosition != position) {
						list_add.get(currentPosition).flag = false;
						list_add.get(position).flag = true;
						String code = list_add.get(position).itemCode;
						mSelAddItemInfo.remove(list_add.get(currentPosition).itemCode);
						mSelAddItemInfo.put(code,
								new SelAddItemInfo(code, list_add.get(position).itemName, mAttr, list_add.get(position).notAvailable));

						uncheckItem(code);
					}

				} else {
					// Multi choice: the limit check runs first and already adjusts the count for
					// this toggle. If the tap is over the limit, it is dropped with the flag and
					// the map unchanged.
					boolean overLimit = checkAddItemLimit(position);
					if (overLimit) {
						return;
					}
					list_add.get(position).flag = !list_add.get(position).flag;
					String code = list_add.get(position).itemCode;
					if (list_add.get(position).flag) {

						uncheckItem(code);

						mSelAddItemInfo.put(code,
								new SelAddItemInfo(code, list_add.get(position).itemName, mAttr, list_add.get(position).notAvailable));
					} else {
						mSelAddItemInfo.remove(code);
					}
				}
				// convertList rebuilds the rows and resets currentPosition to the last selected
				// match, so the tapped position is assigned afterwards.
				convertList();
				currentPosition = position;
				((BaseAdapter) mLv.getAdapter()).notifyDataSetChanged();
			}
		});
	}

	/**
	 * Asks the service about the chosen package code. onSuccess turns a reply that names items
	 * into a warning dialog.
	 */
	private void uncheckItem(String code) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("addPackageCode", code);
		showProgress(false);
		doTask2("getUncheckItem", map);
	}

	/**
	 * 检查是否超过次数限制
	 */
	private boolean checkAddItemLimit(int position) {
		switch (mAttr) {
			case "0":
				if (list_add.get(position).flag) {
					mOldSelectedCount--;
				} else {
					mOldSelectedCount++;
				}
				if (!TextUtils.isEmpty(mTicketInfo.returnDataList.addItemUpperLimit)
						&& mOldSelectedCount > Integer.parseInt(mTicketInfo.returnDataList.addItemUpperLimit)) {
					mOldSelectedCount -= 1;
					showToast(getString(R.string.exam_j1));
					return true;
				}
				break;
			case "1":
				if (list_add.get(position).flag) {
					mCompanySelectedCount--;
				} else {
					mCompanySelectedCount++;
				}
				if (!TextUtils.isEmpty(mTicketInfo.returnDataList.companyAddUpper)
						&& mCompanySelectedCount > Integer.parseInt(mTicketInfo.returnDataList.companyAddUpper)) {
					mCompanySelectedCount -= 1;
					showToast(String.format(getResources().getString(R.string.pe_string_add_com_item_max), mTicketInfo.returnDataList.companyAddUpper));
					return true;
				}
				break;
			case "2":
				if (list_add.get(position).flag) {
					mPersonSelectedCount--;
				} else {
					mPersonSelectedCount++;
				}
				if (!TextUtils.isEmpty(mTicketInfo.returnDataList.personAddUpper)
						&& mPersonSelectedCount > Integer.parseInt(mTicketInfo.returnDataList.personAddUpper)) {
					mPersonSelectedCount -= 1;
					showToast(String.format(getResources().getString(R.string.pe_string_add_person_item_max), mTicketInfo.returnDataList.personAddUpper));
					return true;
				}
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * The request is keyed by the ticketCode and batchNo taken from the intent.
	 */
	private void requestGetTicketExamItemInfo(){
		HashMap<String,Object> map =new HashMap<String, Object>();
		map.put("ticketCode", ticketCode);
		map.put("batchNo", batchNo);
		showProgress();
		doTask2("getTicketExamItemInfo", map);
	}

	@Override
	public void backOnClick(View v) {
		onBack();
		super.backOnClick(v);
	}

	/**
	 * Always returns RESULT_OK with the whole selection map, even when nothing changed, and logs
	 * the map as JSON.
	 */
	private void onBack() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("addItem", mSelAddItemInfo);
		LogUtil.d("HTTP_CONNECT", "ADDITEMCONTENT:"+new Gson().toJson(mSelAddItemInfo));
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	public void onBackPressed() {
		onBack();
	}

	@Override
	public void onSuccess(String method, IResponse iResponse) {
		super.onSuccess(method, iResponse);
		dismissProgress();
		// The fetched catalogue is cached in UserCenter before the list is built.
		if(method.contentEquals("getTicketExamItemInfo")){
			info = (TicketExamItemInfo) iResponse.resultData;
			UserCenter.shareInstance().setTicketExamItemInfo(info);
			updateView();
		} else if (method.contentEquals("getUncheckItem")) {
			CheckAddItemInfo checkAddItemInfo = (CheckAddItemInfo) iResponse.resultData;
			// The dialog shows only when the service names items, and the message embeds those
			// names.
			if (checkAddItemInfo != null && !TextUtils.isEmpty(checkAddItemInfo.itemNames)) {
				String msg = "存在"+ checkAddItemInfo.itemNames + "可使用机构较少，请知晓。";
				DateOutDialog dialog = new DateOutDialog(AddItemSelActivity.this);
				dialog.show(getString(R.string.pe_note), msg);
			}
		}
	}

	/**
	 * Rebuilds list_add in three passes. First it gathers the selected items' notAvailable codes
	 * into one string. Then it walks the catalogue, skipping entries excluded by choose type,
	 * codes found in that string, and entries not meant for mGenderType, and appends the "999"
	 * items from list. Last, it marks the rows that are selected.
	 */
	private void convertList(){
		list_add.clear();
		if (info == null || info.returnDataList == null || info.returnDataList.addLists == null) {
			return;
		}
		List<TicketExamItemInfo.AddItem> addLists = info.returnDataList.addLists;// 获取增项列表

		// For example, a selected item "A1" with notAvali "A1B2" and attr "0" adds "B2", which
		// hides catalogue entry B2. contains() matches substrings.
		String selAddCodec = "";
		if(!"0".equals(addItemChooseType)) {
			for (Iterator<SelAddItemInfo> iterator = mSelAddItemInfo.values().iterator(); iterator.hasNext(); ) {
				SelAddItemInfo sel = iterator.next();
				String attr = sel.attr;
				String item = sel.addItemCode;
				String notAvali = sel.notAvali;
				if ("0".equals(attr) || mAttr.equals(attr)) {
					notAvali = notAvali.replace(item, "");
				}
				selAddCodec += notAvali;
			}
		}

		for(int i=0;i<addLists.size();i++){
			TicketExamItemInfo.AddItem mAddItem = addLists.get(i);
			String attr = mAddItem.additemAttribute;
			// Unless choose type is "2", every attribute is shown; with "2", only attribute "0"
			// and this screen's mAttr are shown.
			if((!addItemChooseType.equals("2")) || ("0".equals(attr) || mAttr.equals(attr))) {
				AddItem itemSubModel1 = new AddItem();
				List<TicketExamItemInfo.AddItemSub> subLists = mAddItem.list;
				// Only the first AddItemSub of each entry supplies the code, title and sub-items,
				// and an empty list throws here.
				TicketExamItemInfo.AddItemSub addItemSubModel = subLists.get(0);
				if (selAddCodec.contains(addItemSubModel.addItemCode)) {
					continue;
				}
				String code = addItemSubModel.addItemCode;
				String title = addItemSubModel.checkType;
				itemSubModel1.itemCode = code;
				itemSubModel1.itemName = title;
				itemSubModel1.title = title;
				String subTitle = new String();
				// Joins the sub-item names with "、"; for example, X, Y and Z give "X、Y、Z".
				for (int j = 0; j < addItemSubModel.lists.size(); j++) {
					subTitle += addItemSubModel.lists.get(j).itemName;
					if (j != addItemSubModel.lists.size() - 1) {
						subTitle += "、";
					}
				}
				itemSubModel1.subTitle = subTitle;
				itemSubModel1.sublist = addItemSubModel.lists;
				itemSubModel1.notAvailable = mAddItem.notAvailable;
				// 根據性別來判斷是否符合條件
				if (mGenderType.equals("0")) {
					if (mAddItem.isForMale.equals("1")) {
						list_add.add(itemSubModel1);
					}
				} else if (mGenderType.equals("1")) {
					if (mAddItem.isForFemale1.equals("1")) {
						list_add.add(itemSubModel1);
					}
				} else if (mGenderType.equals("2")) {
					if (mAddItem.isForFemale2.equals("1")) {
						list_add.add(itemSubModel1);
					}
				}
			}
		}

		if (this.list != null) {
			for (AddItem item : list) {
				if (!TextUtils.isEmpty(item.itemCode) && item.itemCode.contentEquals("999")) {
					list_add.add(item);
				}
			}
		}

		// Single choice: the last row whose code is in the map becomes currentPosition, or row 0
		// if none matches. That row is then written into the map, so a non-empty list always
		// leaves one map entry for it.
		currentPosition = 0;
		if ("0".equals(addItemChooseType)) {
			if(list_add!=null && list_add.size()!=0) {
				for (int i = 0; i < list_add.size(); i++) {
					String addItemCode = list_add.get(i).itemCode;
					if (mSelAddItemInfo != null && mSelAddItemInfo.size() > 0) {
						for (Iterator<SelAddItemInfo> iterator = mSelAddItemInfo.values().iterator(); iterator.hasNext(); ) {
							SelAddItemInfo sel = iterator.next();
							if (addItemCode.contentEquals(sel.addItemCode)) {
								currentPosition = i;
								list_add.get(i).flag = true;
								break;
							}
						}
					}
				}
			}

			if(list_add!=null && list_add.size()!=0) {
				String code = list_add.get(currentPosition).itemCode;
				mSelAddItemInfo.put(code,
						new SelAddItemInfo(code, list_add.get(currentPosition).itemName, mAttr, list_add.get(currentPosition).notAvailable));
			}
		} else {
			// Codes are copied out first so that the map can be rewritten safely inside the loop.
			// Each selected code found in list_add gets its flag set and its entry rewritten with
			// this screen's mAttr. Codes not shown keep their old entries.
			if (mSelAddItemInfo.size() > 0) {
				ArrayList<String> listMainNO = new ArrayList<String>();
				for (Iterator<SelAddItemInfo> iterator = mSelAddItemInfo.values().iterator(); iterator.hasNext(); ) {
					SelAddItemInfo selInfo = iterator.next();
					listMainNO.add(selInfo.addItemCode);
				}
				for (int i = 0; i < listMainNO.size(); i++) {
					for (int j = 0; j < list_add.size(); j++) {
						String itemCode = list_add.get(j).itemCode;
						if (!TextUtils.isEmpty(itemCode)) {
							if (itemCode.contentEquals(listMainNO.get(i).toString())) {
								currentPosition = j;
								list_add.get(j).flag = true;

								String code = list_add.get(currentPosition).itemCode;
								mSelAddItemInfo.put(code,
										new SelAddItemInfo(code, list_add.get(currentPosition).itemName, mAttr, list_add.get(currentPosition).notAvailable));
								break;
							}
						}
					}
				}
			}
		}
	}
}
