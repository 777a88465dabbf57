/*
 * Shows the examinee form for one exam ticket, where the user fills in name, sex and marital
 * status and picks add-on exam items, then hands the ticket and the filled booking data to
 * BookActivity. onCreate reads the ticket code from the intent and requests ticket info, and
 * onSuccess stores the reply in info, fills reserveExamInfo and list_add, and renders the form.
 * Add-ons are picked in AddItemSelActivity, and onActivityResult rebuilds the selection map, the
 * pipe-joined code strings and three selected counts. The next button compares those counts with
 * the ticket's lower limits, and changing sex or marital status clears chosen add-ons when the
 * ticket allows editing them.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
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
import com.solvotec.entity.exam.AddItem;
import com.solvotec.entity.exam.ReserveExamInfo;
import com.solvotec.entity.exam.TicketDetailInfo;
import com.solvotec.entity.exam.reservation.SelAddItemInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/*
填写受检人信息
 */
public class TicketDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes for the combined, personal and company add-on rows; onActivityResult reads the
	 * same "addItem" extra for all three without checking which code came back.
	 */
	private static final int REQUEST_ADD_ITEM_CODE = 100;
	private static final int REQUEST_ADD_ITEM_PERSON_CODE = 101;
	private static final int REQUEST_ADD_ITEM_COMPANY_CODE = 102;

	/**
	 * Shared by every tip shown through showTipMsg.
	 */
	private Configuration tipConfiguration = new Configuration.Builder().setDuration(1500).build();
	private LinearLayout mLlAddContent;
	private LinearLayout mLlAddContentPerson;
	private LinearLayout mLlAddContentCompany;
	/**
	 * Booking data sent on to BookActivity: filled from the ticket in setReserveExamInfo, then
	 * edited by the name watcher, the sex and marital pickers and the add-on result.
	 */
	private ReserveExamInfo reserveExamInfo;
	/**
	 * Items handed to the selection screen, built from the ticket's itemList in setAddItemList.
	 */
	private List<AddItem> list_add;
	private String ticketCode;
	private ArrayList arr;
	/**
	 * Server reply, null until onSuccess runs; its returnDataList is edited in place by the
	 * pickers and by onActivityResult before it is passed on.
	 */
	private TicketDetailInfo info;
	/**
	 * Chosen add-ons keyed by item code; attr "0" marks a combined item, "1" a company item and
	 * "2" a personal item, as updateView and onActivityResult assign them.
	 */
	private HashMap<String, SelAddItemInfo> mAddItemList;
	/**
	 * Selected counts for the combined, company and personal groups, compared with the ticket's
	 * lower limits when the next button is pressed.
	 */
	private int mOldSelectedCount = 0;
	private int mCompanySelectedCount = 0;
	private int mPersonSelectedCount = 0;
	private String batchNo; //考试批次
	private String personType;
	private String showDetail;
	private TextView mPackageDesc;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_exam_ticket_datail);
		setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_detail));
		arr = new ArrayList();
		// Intent extras are read before initView because initView passes showDetail to
		// showExamContentView; the ticket request goes last, once the views it fills exist.
		getIntentData();
		initView();
		initEvent();
		requestTicketDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared ticket item info on leaving, as initEvent also does on entry.
		UserCenter.shareInstance().setTicketExamItemInfo(null);
	}

	private void getIntentData() {
		ticketCode = getIntent().getStringExtra("ticketCode");
		personType = getIntent().getStringExtra("personType");
		showDetail = getIntent().getStringExtra("showDetail");
	}

	private void initEvent() {
		UserCenter.shareInstance().setTicketExamItemInfo(null);
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		setBackTitle(getString(R.string.pe_c7));
		// The map is created here, but onActivityResult later replaces it with the map returned by
		// the selection screen.
		mAddItemList = new HashMap<>();
		mLlAddContent = (LinearLayout) findViewById(R.id.ll_add_content);
		mLlAddContentPerson = (LinearLayout) findViewById(R.id.ll_person_add_content);
		mLlAddContentCompany = (LinearLayout) findViewById(R.id.ll_company_add_content);
		mPackageDesc = (TextView) findViewById(R.id.package_desc);

		mLlAddContentPerson.setOnClickListener(this);
		mLlAddContentCompany.setOnClickListener(this);

		findViewById(R.id.tv_next).setOnClickListener(this);
		findViewById(R.id.ll_content).setOnClickListener(this);
		findViewById(R.id.ll_add_content).setOnClickListener(this);
		findViewById(R.id.ll_marry).setOnClickListener(this);
		findViewById(R.id.ll_sex).setOnClickListener(this);
		findViewById(R.id.iv_add).setOnClickListener(this);
		findViewById(R.id.iv_add_2).setOnClickListener(this);
		findViewById(R.id.iv_add_3).setOnClickListener(this);

		// Must exist before the name watcher below can write into it; setReserveExamInfo
		// overwrites most fields once the reply arrives.
		reserveExamInfo = new ReserveExamInfo();
		showExamContentView(showDetail); //是否显示体检详情列表

		//输入名字
		((TextView) findViewById(R.id.tv_object)).addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit stores the whole text as the name, and checkParams rejects it when
				// blank.
				reserveExamInfo.name = s.toString();
			}
		});
	}


	/**
	 * Sends the ticket code under action "getTicketInfo"; the reply is handled in onSuccess under
	 * the same action, which also dismisses the progress shown here.
	 */
	private void requestTicketDetail() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("ticketCode", ticketCode);
		showProgress();
		doTask2("getTicketInfo", params);
	}


	@Override
	public void onClick(View v) {
		// One Intent serves every case, and only the branches that open a screen fill it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_add:
		case R.id.iv_add_2:
		case R.id.iv_add_3:
			// batchNo stays null until onSuccess has stored it from the reply.
			intent.putExtra("ticketCode", ticketCode);
			intent.putExtra("batchNo", batchNo);
			presentController(ExamAddContentActivity.class, intent); //加项明细
			break;
		case R.id.ll_content:
			intent.putExtra("ticketCode", ticketCode);
			intent.putExtra("batchNo", batchNo);
			presentController(ExamContentActivity.class, intent); //体检详情
			break;
		case R.id.ll_add_content:
			// The typePerson argument matches the attr codes: 0 for the combined list, 2 for
			// personal and 1 for company.
			selAddItem(0, REQUEST_ADD_ITEM_CODE);
			break;
		case R.id.ll_person_add_content:
			selAddItem(2, REQUEST_ADD_ITEM_PERSON_CODE);
			break;
		case R.id.ll_company_add_content:
			selAddItem(1, REQUEST_ADD_ITEM_COMPANY_CODE);
			break;
		case R.id.ll_marry: //婚否
			showMarryPopup();
			break;
		case R.id.ll_sex: //性别
			showSexPopup();
			break;
		case R.id.tv_next:
			//下一页
			if (!checkParams(reserveExamInfo)) {
				return;
			}
			//加项判断
			String addItemChooseType = info.returnDataList.addItemChooseType; // 0 为组合加项 如果为: 1 公共加项 2 个人公共 加项
			if (("1".equals(addItemChooseType))) {
				if (Integer.parseInt(info.returnDataList.addItemLowerLimit) > mOldSelectedCount) {
					showTipMsg(getString(R.string.exam_j2));
					return;
				}
			} else {
				if ("2".equals(addItemChooseType)) {
					// An empty lower limit skips that group's check; Integer.parseInt throws on
					// text that is not a number.
					if (!TextUtils.isEmpty(info.returnDataList.companyAddLower)) {
						if (Integer.parseInt(info.returnDataList.companyAddLower) > mCompanySelectedCount) {
							showTipMsg(String.format(getResources().getString(R.string.pe_com_select_at_least),
									info.returnDataList.companyAddLower));
							return;
						}
					}
					if (!TextUtils.isEmpty(info.returnDataList.personAddLower)) {
						if (Integer.parseInt(info.returnDataList.personAddLower) > mPersonSelectedCount) {
							showTipMsg(String.format(getResources().getString(R.string.pe_person_select_at_least),
									info.returnDataList.personAddLower));
							return;
						}
					}
				} else {
					if (TextUtils.isEmpty(reserveExamInfo.addItemCode) && info.returnDataList.itemList != null && info.returnDataList.itemList.size() > 0) {
						showTipMsg("请选择加项包");
						return;
					}
				}
			}
			// info carries the add-on code strings rebuilt by onActivityResult, and
			// reserveExamInfo carries the entered fields.
			intent.putExtra("TicketDetailInfo", info);
			intent.putExtra("ReserveExamInfo", reserveExamInfo);
			presentController(BookActivity.class, intent);
			break;
		default:
			break;
		}
	}


	/**
	 * Reads sex and marital status from info, which the pickers and showMarryView keep up to date;
	 * a woman without marital status is stopped with a toast before the selection screen opens.
	 */
	private void selAddItem(int typePerson, int requestCode) {
		Intent intent1 = new Intent();
		// 给组合加项列表页面传入参数，包括性别、婚否
		String sex = info.returnDataList.sex;
		String marry = info.returnDataList.marry;
		if (sex.equals("F")) {
			if (TextUtils.isEmpty(marry)) {
				showToast(getString(R.string.pe_select_a_marital_status));
				return;
			}
		}

		// Male gives 0; for a woman, a marital text equal to the first marital choice (pe_d2)
		// gives 1 and any other gives 2. For example, sex "F" with the pe_d2 label sends
		// genderType "1".
		int genderType = 0; //0-男；1-婚 2-未婚
		String addItem1 = reserveExamInfo.addItemCode;
		if (sex.equals("M")) {
			genderType = 0;
		} else {
			if (marry.equals(getString(R.string.pe_d2))) {
				genderType = 1;
			} else {
				genderType = 2;
			}
		}
		// For type "1" the item code passed is info's addItem rather than
		// reserveExamInfo.addItemCode; after onActivityResult the two hold the same string.
		if (info != null && info.returnDataList != null && info.returnDataList.addItemChooseType.contentEquals("1")) {
			addItem1 = info.returnDataList.addItem; //如果是公共加项就是所有的code
		}
		intent1.putExtra("list_add", (Serializable) list_add);
		intent1.putExtra("itemCode", addItem1);
		intent1.putExtra("ticketCode", ticketCode);
		intent1.putExtra("addItem", mAddItemList);
		intent1.putExtra("batchNo", batchNo);
		intent1.putExtra("type", String.valueOf(typePerson));
		intent1.putExtra("genderType", String.valueOf(genderType));
		if (info != null && info.returnDataList != null) {
			intent1.putExtra("addItemUpdateFlag", info.returnDataList.addItemUpdateFlag);
			intent1.putExtra("addItemChooseType", info.returnDataList.addItemChooseType);
			// addLimit is the current combined count, not the ticket's lower limit.
			intent1.putExtra("addLimit", mOldSelectedCount);
			intent1.putExtra("TICKET_DETAIL_INFO", info);
		}
		// The chosen items come back through onActivityResult.
		presentResultController(AddItemSelActivity.class, intent1, requestCode);
	}

	/*
	校验
	 */
	private boolean checkParams(ReserveExamInfo reserveExamInfo) {
		//姓名
		if (StringUtils.isBlank(reserveExamInfo.name)) {
			showToast(getString(R.string.exam_c8));
			return false;
		}
		//性别
		if (StringUtils.isBlank(reserveExamInfo.sex)) {
			showToast(getString(R.string.pe_c9));
			return false;
		}
		//婚否
		if (StringUtils.isBlank(reserveExamInfo.marry)) {
			// A blank marital status is accepted unless sex is "F".
			if (reserveExamInfo.sex.contentEquals("F")) {
				showToast(getString(R.string.pe_d1));
				return false;
			}
		}
		return true;
	}


	/*
	婚否选择
	 */
	private void showMarryPopup() {
		// The first entry is the label selAddItem treats as married.
		List<String> list = new ArrayList<>();
		list.add(getString(R.string.pe_d2));
		list.add(getString(R.string.pe_d3));
		CommenPopupWindow popup = new CommenPopupWindow(this, list) {

			@Override
			protected void handler(String marry, int position) {
				((TextView) TicketDetailActivity.this.findViewById(R.id.tv_marriage)).setText(marry);
				// Stored both in reserveExamInfo for booking and in info so that selAddItem sees
				// it; clearAddContent then drops add-ons chosen under the old status.
				reserveExamInfo.marry = marry;
				info.returnDataList.marry = marry;
				clearAddContent();
				TicketDetailActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// FelWoamanDialog appears after every marital pick.
						new FelWoamanDialog(TicketDetailActivity.this).show();
					}
				});

			}
		};
		popup.show();
	}

	/*
	如果加项可修改（标志不为 0），则清空已选的加项
	 */
	private void clearAddContent() {
		// Flag "0" keeps the current add-ons, since they cannot be changed; any other value resets
		// the map, the three labels, the code strings and the counts, so items must be picked
		// again for the new sex or status.
		if (!"0".equals(info.returnDataList.addItemUpdateFlag)) {
			mAddItemList.clear();
			((TextView) findViewById(R.id.tv_add)).setText(getString(R.string.pe_d5));
			((TextView) findViewById(R.id.tv_add_1)).setText(getString(R.string.pe_d5));
			((TextView) findViewById(R.id.tv_add_2)).setText(getString(R.string.pe_d5));
			info.returnDataList.addItem = "";
			info.returnDataList.itemAddCode = "";
			info.returnDataList.addItemPerson = ""; //个人
			info.returnDataList.addItemCompany = ""; //公共
			mOldSelectedCount = 0;
			mCompanySelectedCount = 0;
			mPersonSelectedCount = 0;
			reserveExamInfo.addItemCode = "";
		}
	}

	/***
	 * 性别选择
	 */
	private void showSexPopup() {
		// Choosing a sex also clears editable add-ons and re-enables or disables the marital row.
		List<String> list = new ArrayList<>();
		list.add(getString(R.string.pe_male));
		list.add(getString(R.string.pe_female));
		CommenPopupWindow popup = new CommenPopupWindow(this, list) {

			@Override
			protected void handler(String sex, int position) {
				((TextView) TicketDetailActivity.this.findViewById(R.id.tv_sex)).setText(sex);
				//转换
				reserveExamInfo.sex = sex.contentEquals(TicketDetailActivity.this.getString(R.string.pe_male)) ? "M" : "F";
				clearAddContent();
				showMarryView(reserveExamInfo.sex); //显示婚姻字段的状态
			}
		};
		popup.show();
	}


	/***
	 * 显示婚姻字段的状态
	 *
	 * @param sex
	 */
	private void showMarryView(String sex) {
		// Any value other than "F", including "" for an unknown sex, greys out and disables the
		// marital row, blanks its text and stores "M" in info; "F" enables it and stores "F".
		switch (sex) {
		default: //非女性不需要婚姻的资料 禁用
			((TextView) findViewById(R.id.tv_marriage)).setTextColor(getResources().getColor(R.color.gray_13));
			((TextView) findViewById(R.id.tv_marry_content)).setTextColor(getResources().getColor(R.color.gray_13));
			((TextView) findViewById(R.id.tv_marriage)).setText("");
			findViewById(R.id.iv_arrow_marry).setVisibility(View.GONE);
			findViewById(R.id.ll_marry).setEnabled(false);
			info.returnDataList.sex = "M";
			break;
		case "F": //女性
			((TextView) findViewById(R.id.tv_marriage)).setTextColor(getResources().getColor(R.color.gray_05));
			((TextView) findViewById(R.id.tv_marry_content)).setTextColor(getResources().getColor(R.color.gray_06));
			((TextView) findViewById(R.id.tv_marriage)).setText(getString(R.string.pe_choice));
			findViewById(R.id.iv_arrow_marry).setVisibility(View.VISIBLE);
			findViewById(R.id.ll_marry).setEnabled(true);
			info.returnDataList.sex = "F";
			break;
		}
	}


	/***
	 * 体检详情
	 */
	private void showExamContentView(String showDetail) {
		//是否显示体检详情
		if (!showDetail.contentEquals("1")) {
			((TextView) findViewById(R.id.tv_exam_content)).setTextColor(getResources().getColor(R.color.gray_13));
			((TextView) findViewById(R.id.tv_content)).setTextColor(getResources().getColor(R.color.gray_13));
			// Any showDetail other than "1" greys out and disables the exam detail row.
			findViewById(R.id.iv_arrow_content).setVisibility(View.GONE);
			findViewById(R.id.ll_content).setEnabled(false);
		}
	}


	/***
	 * 加项选择
	 */
	private void showAddContentView(List<TicketDetailInfo.ItemListItem> itemList) {
		// With no offered items, the row shows the pe_d5 text, loses its arrow and plus icon and
		// is disabled.
		int itemCount = itemList == null ? 0 : itemList.size();
		if (itemCount == 0) {
			((TextView) findViewById(R.id.tv_add)).setText(getString(R.string.pe_d5));
			findViewById(R.id.iv_arrow_add).setVisibility(View.GONE);
			findViewById(R.id.iv_add).setVisibility(View.GONE);
			findViewById(R.id.ll_add_content).setEnabled(false);
		} else {
			String addItemNameS = "";
			//默认加上未检套餐
			if (StringUtils.isEmpty(info.returnDataList.addItem)) {
				// With no preset add-on, a "999" entry named pe_j4 is seeded into the map with an
				// empty attr, so onActivityResult's switch counts it in no group, and the row
				// label is left unchanged.
				mAddItemList.put("999", new SelAddItemInfo("999", getString(R.string.pe_j4), "", ""));
			} else {
				//查找相对应的套餐名字
				String addItemCodes1 = info.returnDataList.addItem;
				//如果addItem如果为空的话，就设置为未检套餐初始值给后台
				boolean isSetZero = TextUtils.isEmpty(addItemCodes1);
				if (isSetZero) {
					boolean isHaveZeroAddItem = false; //查找是否有999为code的套餐
					for (TicketDetailInfo.ItemListItem listItem : itemList) {
						if (listItem.itemCode.contentEquals("999")) {
							isHaveZeroAddItem = true;
							break;
						}
					}
					//如果没有零项就设置为默认第一项
					if (isHaveZeroAddItem) {
						mAddItemList.put("999", new SelAddItemInfo("999", getString(R.string.pe_j4), "0", ""));
					} else {
						mAddItemList.put(itemList.get(0).itemCode, new SelAddItemInfo(itemList.get(0).itemCode, itemList.get(0).itemName, "", itemList.get(0).notAvailable));
					}
				} else {
					// Every preset code that matches an offered item adds one to mOldSelectedCount. For
					// example, "A|B" with both offered gives mOldSelectedCount 2 and a label of
					// "nameA,nameB".
					String[] split = addItemCodes1.split("\\|");
					for (String code : split) {
						for (TicketDetailInfo.ItemListItem listItem : itemList) {
							if (code.equals(listItem.itemCode)) {
								addItemNameS = addItemNameS + listItem.itemName + ",";
								mOldSelectedCount++;
								mAddItemList.put(listItem.itemCode, new SelAddItemInfo(listItem.itemCode, listItem.itemName, "0", listItem.notAvailable));
							}
						}
					}
				}
				((TextView) findViewById(R.id.tv_add)).setText(formatItemName(addItemNameS));
			}
		}
	}

	/**
	 * Fills the form from the reply, sets the sex and marital rows' state and their edit locks,
	 * and builds the add-on labels, raising the selected counts for items already on the ticket.
	 */
	private void updateView(TicketDetailInfo info) {

		TicketDetailInfo.TicDetItem returnDataList = info.returnDataList;
		((TextView) findViewById(R.id.tv_ticketName)).setText(returnDataList.ticketName);
		String str1 = getString(R.string.pe_wage_zhi);
		((TextView) findViewById(R.id.tv_during)).setText(str1 + returnDataList.endDate);

		TextView tv_sex = (TextView) findViewById(R.id.tv_sex);
        //套餐说明，没有则隐藏
        if(!TextUtils.isEmpty(info.returnDataList.packageDesc)){
            mPackageDesc.setText(info.returnDataList.packageDesc);
        }else {
            mPackageDesc.setVisibility(View.GONE);
            findViewById(R.id.package_desc_line).setVisibility(View.GONE);
        }
		if (StringUtils.isEmpty(returnDataList.sex)) {
			tv_sex.setText(getString(R.string.pe_choice));
		} else {
			String sex = returnDataList.sex;
			// Any sex code other than "F" is shown with the male label.
			switch (sex) {
			case "M":
				tv_sex.setText(getString(R.string.pe_male));
				break;
			case "F":
				tv_sex.setText(getString(R.string.pe_female));
				break;
			default:
				tv_sex.setText(getString(R.string.pe_male));
				break;
			}
		}

		//婚否
		showMarryView(returnDataList.sex == null ? "" : returnDataList.sex);
		// Flag "0" locks the sex row; marryUpdateFlag does the same for the marital row below.
		if (returnDataList.sexUpdateFlag.contentEquals("0")) {
			findViewById(R.id.ll_sex).setEnabled(false);
		}

		TextView tv_marry = (TextView) findViewById(R.id.tv_marriage);
		if (StringUtils.isEmpty(returnDataList.marry)) {
			tv_marry.setText(getString(R.string.pe_choice));
		} else {
			tv_marry.setText(returnDataList.marry);
			// The dialog is shown whenever the ticket already has a marital status.
			new FelWoamanDialog(this).show();
		}
		if (returnDataList.marryUpdateFlag.contentEquals("0")) {
			findViewById(R.id.ll_marry).setEnabled(false);
		}
		// Person types "1" and "3" can edit the name; for others the field is made unfocusable.
		if (isFamilyMember(personType)) {
			((TextView) findViewById(R.id.tv_object)).setText(returnDataList.name);
		} else {
			((TextView) findViewById(R.id.tv_object)).setText(returnDataList.name);
			((TextView) findViewById(R.id.tv_object)).setFocusable(false);
		}
		((TextView) findViewById(R.id.tv_id)).setText(returnDataList.idNumber);

		((TextView) findViewById(R.id.tv_content)).setText(returnDataList.ticketName);


		//个人、公共加项分开显示
		if (info.returnDataList.addItemChooseType.equals("2")) {
			// Personal codes are matched against personAddItemList with attr "2", and company
			// codes against compAddItemList with attr "1". For example, "P1|P2" with both listed
			// gives mPersonSelectedCount 2 and the label "nameP1,nameP2".
			String addItemNameS = "";
			String addPersonCodes = info.returnDataList.addItemPerson;
			if (!TextUtils.isEmpty(addPersonCodes)) {
				String[] split = addPersonCodes.split("\\|");
				//查找相对应的名字
				for (String code : split) {
					for (TicketDetailInfo.AddItemListBean listItem : info.returnDataList.personAddItemList) {
						if (code.equals(listItem.itemCode)) {
							addItemNameS = addItemNameS + listItem.itemName + ",";
							mPersonSelectedCount++;
							mAddItemList.put(listItem.itemCode, new SelAddItemInfo(listItem.itemCode, listItem.itemName, "2", listItem.notAvailable));
						}
					}
				}
			}
			((TextView) findViewById(R.id.tv_add_1)).setText(formatItemName(addItemNameS)); //个人组合描述

			addItemNameS = "";
			addPersonCodes = info.returnDataList.addItemCompany;
			if (!TextUtils.isEmpty(addPersonCodes)) {
				String[] split = addPersonCodes.split("\\|");
				//查找相对应的名字
				for (String code : split) {
					for (TicketDetailInfo.AddItemListBean listItem : info.returnDataList.compAddItemList) {
						if (code.equals(listItem.itemCode)) {
							addItemNameS = addItemNameS + listItem.itemName + ",";
							mCompanySelectedCount++;
							mAddItemList.put(listItem.itemCode, new SelAddItemInfo(listItem.itemCode, listItem.itemName, "1", listItem.notAvailable));
						}
					}
				}
			}
			((TextView) findViewById(R.id.tv_add_2)).setText(formatItemName(addItemNameS)); //公共组合描述
		} else {
			// Every type other than "2" uses the single combined list.
			showAddContentView(info.returnDataList.itemList); //加项项目(显示名字)
		}

	}

	private boolean isFamilyMember(String personType) {
		// Only "1" and "3" count; every other value returns false.
		switch (personType) {
		case "1":
			return true;
		case "3":
			return true;
		}
		return false;
	}

	/**
	 * 预约信息
	 */
	private void setReserveExamInfo(TicketDetailInfo info) {
		// Copies the ticket's fields into the booking data, mapping cityId to cityNo, pointId to
		// pointNo and checkDate to regdate.
		reserveExamInfo.ticketCode = info.returnDataList.ticketCode;
		reserveExamInfo.batchNo = info.returnDataList.batchNo;
		reserveExamInfo.idNumber = info.returnDataList.idNumber;
		reserveExamInfo.mobile = info.returnDataList.mobile;
		reserveExamInfo.mail = info.returnDataList.mail;
		//性别
		reserveExamInfo.sex = info.returnDataList.sex;
		//婚否
		reserveExamInfo.marry = info.returnDataList.marry;
		reserveExamInfo.cityNo = info.returnDataList.cityId;
		reserveExamInfo.pointNo = info.returnDataList.pointId;
		reserveExamInfo.regdate = info.returnDataList.checkDate;
		//加项code
		reserveExamInfo.addItemCode = info.returnDataList.addItem;

		// For person types "1" and "3" the name starts empty.
		if (isFamilyMember(info.returnDataList.personType)) {
			reserveExamInfo.name = "";
		} else {
			reserveExamInfo.name = info.returnDataList.name;
		}
	}


	/**
	 * 加项项目
	 */
	private void setAddItemList(TicketDetailInfo info) {
		// Created once and only appended to, so a second call would add the items again.
		if (list_add == null) {
			list_add = new ArrayList<AddItem>();
		}
		//个人、公共分开加项时，不建立默认的列表
		if ("2".equals(info.returnDataList.addItemChooseType) || info.returnDataList.itemList == null) {
			return;
		}

		for (int i = 0; i < info.returnDataList.itemList.size(); i++) {
			AddItem addItem = new AddItem();
			addItem.itemName = info.returnDataList.itemList.get(i).itemName;
			addItem.itemCode = info.returnDataList.itemList.get(i).itemCode;
			addItem.flag = false;
			list_add.add(addItem);
		}
	}

	private void showTipMsg(String tipMsg) {
		// Null or empty messages are ignored; the tip appears inside layout_content.
		if (StringUtils.isNotEmpty(tipMsg)) {
			Crouton crouton = Crouton.makeText(this, tipMsg, new Style.Builder().setBackgroundDrawable(R.drawable.tip_bg).setHeightDimensionResId(R.dimen.margin_30).setTileEnabled(true).setTextColorValue(0xffff5a6c).build(), R.id.layout_content);
			crouton.setConfiguration(tipConfiguration);
			crouton.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick without data keeps the current selection and labels.
		if (data == null) {
			return;
		}
		//更新最新的选择项目列表
		mAddItemList = (HashMap<String, SelAddItemInfo>) data.getSerializableExtra("addItem");
		//对于已选择的加项列表进行分析
		//旧功能的变量
		String addItemCodes = "";
		//新的变量
		String addCompanyCodes = "";
		String addPersonCodes = "";
		String addCompanyNames = "";
		String addPersonNames = "";
		String addItemNames = "";

		// Counts and code strings are reset so the old selection is not counted twice.
		mOldSelectedCount = 0;
		mCompanySelectedCount = 0;
		mPersonSelectedCount = 0;
		info.returnDataList.addItem = "";
		info.returnDataList.itemAddCode = "";
		info.returnDataList.addItemPerson = "";
		info.returnDataList.addItemCompany = "";
		if (mAddItemList != null) {
			for (SelAddItemInfo itemInfo : mAddItemList.values()) {
				//用于回显
				info.returnDataList.addItem += itemInfo.addItemCode + "|";
				// attr picks the group; any other attr value, such as the empty one on the "999"
				// entry, adds to no count or string.
				switch (itemInfo.attr) {
				case "0":
					addItemCodes += itemInfo.addItemCode + "|"; //addItem
					addItemNames += itemInfo.addItemName + ",";
					mOldSelectedCount++;
					break;
				case "1":
					addCompanyCodes += itemInfo.addItemCode + "|"; //addCompanyCodes
					addCompanyNames += itemInfo.addItemName + ",";
					mCompanySelectedCount++;
					break;
				case "2":
					addPersonCodes += itemInfo.addItemCode + "|";
					addPersonNames += itemInfo.addItemName + ",";
					mPersonSelectedCount++;
					break;
				}
			}
			// Drops the trailing pipe. For example, combined items A and B give "A|B|" and then
			// "A|B", and the names "nameA,nameB," become "nameA,nameB" through formatItemName; the
			// order follows HashMap iteration, not the order of picking.
			if (!TextUtils.isEmpty(addItemCodes)) {
				addItemCodes = addItemCodes.substring(0, addItemCodes.length() - 1);
			}
			if (!TextUtils.isEmpty(addPersonCodes)) {
				addPersonCodes = addPersonCodes.substring(0, addPersonCodes.length() - 1);
			}
			if (!TextUtils.isEmpty(addCompanyCodes)) {
				addCompanyCodes = addCompanyCodes.substring(0, addCompanyCodes.length() - 1);
			}
			// addItem ends with only the combined ("0") codes, overwriting the full list built in
			// the loop.
			info.returnDataList.addItem = addItemCodes;
			info.returnDataList.addItemPerson = addPersonCodes;
			info.returnDataList.addItemCompany = addCompanyCodes;
			//提供下一步使用
			reserveExamInfo.addItemCode = info.returnDataList.addItem;
		}

		((TextView) findViewById(R.id.tv_add)).setText(formatItemName(addItemNames));
		((TextView) findViewById(R.id.tv_add_1)).setText(formatItemName(addPersonNames));
		((TextView) findViewById(R.id.tv_add_2)).setText(formatItemName(addCompanyNames));
	}

	private String formatItemName(String s) {
		// Expects a trailing comma and removes the last character; null or empty text gives pe_d5.
		return TextUtils.isEmpty(s) ? getString(R.string.pe_d5) : s.substring(0, s.length() - 1);
	}

	@Override
	public void onSuccess(String action, IResponse response) {
		super.onSuccess(action, response);
		// Ends the progress started in requestTicketDetail.
		dismissProgress();
		//获取服务器返回的票劵信息
		if (action.contentEquals("getTicketInfo")) {
			info = (TicketDetailInfo) response.resultData;
			if (info != null && info.returnDataList != null && info.returnDataList.batchNo != null) {
				batchNo = info.returnDataList.batchNo;
			}
			// Flag "0" disables the company and combined rows and hides their arrows; the personal
			// row is only made visible.
			boolean isAddItemContentClickable = !info.returnDataList.addItemUpdateFlag.equals("0");
			if (info.returnDataList.addItemChooseType.equals("2")) {
				if (info.returnDataList.compAddItemList != null && info.returnDataList.compAddItemList.size() > 0) {
					mLlAddContentCompany.setVisibility(View.VISIBLE);
					mLlAddContentCompany.setEnabled(isAddItemContentClickable);
					findViewById(R.id.iv_arrow_add_1).setVisibility(isAddItemContentClickable ? View.VISIBLE : View.GONE);
				}
				if (info.returnDataList.personAddItemList != null && info.returnDataList.personAddItemList.size() > 0) {
					mLlAddContentPerson.setVisibility(View.VISIBLE);
				}
			} else {
				// Types other than "2" clear the personal and company code strings, so only the
				// combined selection goes on to booking.
				info.returnDataList.addItemCompany = "";
				info.returnDataList.addItemPerson = "";
				if (info.returnDataList.itemList != null && info.returnDataList.itemList.size() > 0) {
					mLlAddContent.setVisibility(View.VISIBLE);
					mLlAddContent.setEnabled(isAddItemContentClickable);
					findViewById(R.id.iv_arrow_add).setVisibility(isAddItemContentClickable ? View.VISIBLE : View.GONE);
				}
			}
			// Order matters here. reserveExamInfo and list_add are filled before updateView, and
			// updateView raises mOldSelectedCount, mPersonSelectedCount and mCompanySelectedCount
			// by counting the add-ons already chosen on the ticket.
			setReserveExamInfo(info);
			setAddItemList(info);
			updateView(info);
		}
	}
}
