/*
 * Lets the user pick one service of the kind named by the "myType" extra (A, B, C or D), attach
 * photos, choose a delivery method and go on to the next screen. onCreate builds a single photo
 * group and loads the user's personnel data through the "toAddArchives" task. onSuccess then fills
 * the matching service list, preselects its first entry and calls show() to bind the list. Each
 * picked photo is uploaded as base64, and the returned file number is appended to mySno, which
 * deleteOnClick trims again. The register button passes the selected service, the loaded
 * PersonnelInfo fields and mySno to the EMS screen or the self-pickup screen, chosen by postType.
 */
package com.Wf.controller.hrservice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.widget.MyExpandListView;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.controller.claims.PhotoViewActivity;
import com.Wf.controller.claims.apply.ExpandAdapter;
import com.Wf.controller.claims.common.BillGroup;
import com.Wf.controller.claims.common.ItemPosition;
import com.Wf.service.IResponse;
import com.Wf.util.BitmapUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.PicTemp;
import com.solvotec.entity.hrservice.PersonnelInfo;
import com.solvotec.entity.hrservice.SqjlDetailInfo;
import com.solvotec.entity.login.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ATypeActivity extends PhotoBaseActivity implements
		View.OnClickListener {

	/**
	 * Only the adapter, list and selected item that match myType are ever assigned; the other
	 * three of each stay null.
	 */
	private TypeAdaper mAdapter;
	private bTypeAdaper mAdapterB;
	private cTypeAdaper mAdapterC;
	private dTypeAdaper mAdapterD;

	private String archiveAddr;
	private String myType;
	private String sName;
	private String sType;
	private String sCode;

	private ListView mLv;
	private TextView Title_name;
	/**
	 * Uri string of the latest picked photo, read again in onSuccess when its upload returns to
	 * build the PicTemp.
	 */
	private String mPickedPicUri;
	/**
	 * "1" sends the request on to PostByEmsActivity and "2" to TakeSelfActivity; the qems and qzq
	 * buttons set it.
	 */
	private String postType = "1";

	private List<PersonnelInfo.aTypeList> list;
	private List<PersonnelInfo.bTypeList> listB;
	private List<PersonnelInfo.cTypeList> listC;
	private List<PersonnelInfo.dTypeList> listD;

	/**
	 * Set to the first list entry once toAddArchives succeeds and replaced on each row tap; the
	 * register button reads name, code and type from the one that matches myType.
	 */
	private PersonnelInfo.aTypeList selectItem = null;
	private PersonnelInfo.bTypeList selectItemB = null;
	private PersonnelInfo.cTypeList selectItemC = null;
	private PersonnelInfo.dTypeList selectItemD = null;
	private PersonnelInfo infos;
	private MyExpandListView exLv;
	/**
	 * Uploaded file numbers, each preceded by an underscore, e.g. "_12_34"; empty until the first
	 * upload succeeds.
	 */
	private String mySno = "";

	/**
	 * childList holds one child list, bill_list itself, and groupList one matching BillGroup;
	 * index 0 of both is the photo group used everywhere below.
	 */
	private List<List<PicTemp>> childList;
	private List<PicTemp> bill_list;
	private List<BillGroup> groupList;
	private ExpandAdapter adapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alltype);
		// initEvent must run before initView, because setupListView in initView hands childList
		// and groupList to the ExpandAdapter.
		initEvent();
		archiveAddr = getIntent().getStringExtra("archiveAddr");
		myType = getIntent().getStringExtra("myType");
		initView();
	}


	/**
	 * Creates the empty photo list and wraps it as group 0 with a count of 0. bill_list and
	 * childList.get(0) are the same object, so a change through either shows in both.
	 */
	public void initEvent(){
		bill_list = new ArrayList<PicTemp>();

		childList = new ArrayList<List<PicTemp>>();
		groupList = new ArrayList<BillGroup>();

		childList.add(bill_list);

		BillGroup group_bill = new BillGroup();
		group_bill.category = getString(R.string.personnel_clsq_a2);
		group_bill.number = bill_list.size();
		groupList.add(group_bill);

	}
	private void initView() {
		setTrackByTitle(getString(R.string.track_screen_title_material_application));
		setBackTitle(getResources().getString(R.string.personnel_clsq_a1));
		Title_name = (TextView) findViewById(R.id.text_title);
		exLv = (MyExpandListView) this.findViewById(R.id.exLv);

		// Sets the header title and tracking name per type; B keeps the layout's own title and the
		// tracking name set just above.
		if ("A".equals(myType)) {
			Title_name.setText(getString(R.string.personnel_01));
			setTrackByTitle(getResources().getString(R.string.track_screen_title_various_notarization_services));
		} else if ("B".equals(myType)) {

		} else if ("C".equals(myType)) {
			Title_name.setText(getString(R.string.personnel_02));
			setTrackByTitle(getResources().getString(R.string.track_screen_title_various_copy_services));
		} else if ("D".equals(myType)) {
			Title_name.setText(getString(R.string.personnel_03));
			setTrackByTitle(getResources().getString(R.string.track_screen_title_various_certification_services));
		}

		// The photo list is built before the server data arrives, so it starts empty; mLv gets its
		// adapter only later, in show().
		setupListView();
		mLv = (ListView) findViewById(R.id.typelv);
		findViewById(R.id.qems).setOnClickListener(this);
		findViewById(R.id.qzq).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		// humbasNo stays null when no user info is present and is sent as null.
		String humbasNo = null;
		if (userInfo != null) {
			humbasNo = userInfo.getHumbasNo();
		}

		showProgress(false);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("humbasNo", humbasNo);
		// The reply arrives in onSuccess under "toAddArchives", or in onError.
		doTask2("toAddArchives", params);

	}
	/**
	 * Builds a new ExpandAdapter over the shared lists on every call, expands all groups and fixes
	 * the view's height to its measured rows. It is called again after each add or delete so the
	 * new count is drawn.
	 */
	private void setupListView() {

		adapter = new ExpandAdapter(this, childList, groupList, this);
		exLv.setAdapter(adapter);
		exLv.expandAll(); // 展开ExpandableListView
		setListViewHeightBasedOnChildren(exLv);
	}



	@Override
	protected boolean isCropPhoto() {
		// Photos are used as picked, with no crop step.
		return false;
	}

	@Override
	protected void photoCropResult(Uri uri) {
		mPickedPicUri = uri.toString();
		System.out.println(mPickedPicUri);
		// Scales the picked image with BitmapUtils.imageZoom, using 300 as its limit, then encodes
		// it as base64 for the request body.
		Bitmap bitmap = BitmapUtils.imageZoom(300, BitmapUtils.readBitmap(mPickedPicUri));
		String base64 = ToolUtils.convertBitmapToString(bitmap);

		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		String humbasNo = null;
		if (userInfo != null) {
			humbasNo = userInfo.getHumbasNo();
		}

		showProgress(false);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("base64", base64);
		// The upload is labeled .png whatever the picked file was.
		params.put("suffixName", ".png");
		params.put("inputPerson", humbasNo);
		params.put("materialDirectory", "");
		params.put("materialName", "");
		// The PicTemp is added to the list only in onSuccess, once the server returns its file
		// number.
		doTask2("uploadAttachment", params);

	}


	/**
	 * 添加
	 */
	public void addOnClick(int position) {
		// position is not used; imageOnClick(null) from PhotoBaseActivity opens the picker, and
		// its result comes back through photoCropResult.
		imageOnClick(null);
	}

	@Override
	public void onClick(View v) {
		// Buttons inside photo rows also land here, since this activity is passed as listener to
		// ExpandAdapter. Any id not matched falls to default, which casts the view's tag to
		// Integer.
		switch (v.getId()) {
			case R.id.ibtn_delete:
				deleteOnClick(v);
				break;
			case R.id.iv_bill:
				showImgOnClick(v);
				break;
			case R.id.btn_register:
				String sendSno = mySno;
				if (!StringUtils.isEmpty(mySno)) {
					// Drops the leading underscore, so "_12_34" is sent as "12_34"; an empty mySno
					// is sent unchanged.
					sendSno = mySno.substring(1, mySno.length());
				}
				// Copies name, code and type of the selected service for the current myType. For a
				// myType outside A to D they keep their earlier values, null at first.
				if ("A".equals(myType)) {
					sName = selectItem.serviceName;
					sCode = selectItem.serviceCode;
					sType = selectItem.serviceType;
				} else if ("B".equals(myType)) {
					sName = selectItemB.serviceName;
					sCode = selectItemB.serviceCode;
					sType = selectItemB.serviceType;
				} else if ("C".equals(myType)) {
					listC = infos.cType;
					sName = selectItemC.serviceName;
					sCode = selectItemC.serviceCode;
					sType = selectItemC.serviceType;
				} else if ("D".equals(myType)) {
					listD = infos.dType;
					sName = selectItemD.serviceName;
					sCode = selectItemD.serviceCode;
					sType = selectItemD.serviceType;
				}

				// Both intents carry the same PersonnelInfo fields; only the EMS one also carries
				// addressList.
				if ("1".equals(postType)) {
					Intent intent_ems = new Intent();
					intent_ems.putExtra("addresslv",(Serializable) infos.addressList);

					intent_ems.putExtra("receiveNo", infos.receiveNo);
					intent_ems.putExtra("charger", infos.charger);
					intent_ems.putExtra("salaryPlace", infos.salaryPlace);
					intent_ems.putExtra("empNo", infos.empNo);
					intent_ems.putExtra("companyNo", infos.companyNo);
					intent_ems.putExtra("archiveAddrType", infos.archiveAddrType);
					intent_ems.putExtra("operator", infos.operator);
					intent_ems.putExtra("sfscCode", infos.sfscCode);
					intent_ems.putExtra("userId", infos.userId);
					intent_ems.putExtra("empNo", infos.empNo);
					intent_ems.putExtra("cityNo", infos.cityNo);
					intent_ems.putExtra("unitNo", infos.unitNo);

					intent_ems.putExtra("archiveAddr", archiveAddr);
					intent_ems.putExtra("serviceName", sName);

					intent_ems.putExtra("serviceCode", sCode);

					intent_ems.putExtra("serviceType", sType);
					intent_ems.putExtra("mySno", sendSno);
					presentController(PostByEmsActivity.class, intent_ems);
				} else {

					Intent intent_self = new Intent();
					intent_self.putExtra("receiveNo", infos.receiveNo);
					intent_self.putExtra("charger", infos.charger);
					intent_self.putExtra("salaryPlace", infos.salaryPlace);
					intent_self.putExtra("empNo", infos.empNo);
					intent_self.putExtra("companyNo", infos.companyNo);
					intent_self.putExtra("archiveAddrType", infos.archiveAddrType);
					intent_self.putExtra("operator", infos.operator);
					intent_self.putExtra("sfscCode", infos.sfscCode);
					intent_self.putExtra("userId", infos.userId);
					intent_self.putExtra("empNo", infos.empNo);
					intent_self.putExtra("cityNo", infos.cityNo);
					intent_self.putExtra("unitNo", infos.unitNo);

					intent_self.putExtra("archiveAddr", archiveAddr);
					intent_self.putExtra("serviceName", sName);

					intent_self.putExtra("serviceCode", sCode);

					intent_self.putExtra("serviceType", sType);
					intent_self.putExtra("mySno", sendSno);
					presentController(TakeSelfActivity.class, intent_self);
				}
				break;
			case R.id.qzq:
				// Self-pickup shows icon_q1 and icon_q4 and hides icon_q2 and icon_q3; qems sets
				// the opposite.
				postType = "2";
				findViewById(R.id.icon_q1).setVisibility(View.VISIBLE);
				findViewById(R.id.icon_q2).setVisibility(View.GONE);
				findViewById(R.id.icon_q3).setVisibility(View.GONE);
				findViewById(R.id.icon_q4).setVisibility(View.VISIBLE);
				break;
			case R.id.qems:
				postType = "1";
				findViewById(R.id.icon_q1).setVisibility(View.GONE);
				findViewById(R.id.icon_q2).setVisibility(View.VISIBLE);
				findViewById(R.id.icon_q3).setVisibility(View.VISIBLE);
				findViewById(R.id.icon_q4).setVisibility(View.GONE);
				break;
			default:
				// 添加
				addOnClick((Integer) v.getTag());
		}
	}

	public void showImgOnClick(View v) {
		// Opens the full view of the tapped photo. Only position is used, because the list has a
		// single group.
		ItemPosition pos = (ItemPosition) v.getTag();
		int groupPosition = pos.groupPosition;
		int position = pos.position;
		Intent intent = new Intent();
		// 票据
		intent.putExtra("uri", childList.get(0).get(position).uriStr);
		presentController(PhotoViewActivity.class, intent);
	}

	/**
	 * After confirmation, removes the file number from mySno, asks the server to delete the file
	 * and drops the photo locally without waiting for the reply.
	 */
	public void deleteOnClick(final View v) {
		DialogUtils.showNoticeDailog(this,
				getString(R.string.base_prompt),getString(R.string.claims_e6),
				new ConfirmDialogBtnClickListener() {
					@Override
					public void onOKBtnClick() {
						ItemPosition pos = (ItemPosition) v.getTag();
						int groupPosition = pos.groupPosition;
						int position = pos.position;

						System.out.println(bill_list.get(position).fileNo);
						// A trailing underscore is added and then removed so each number is
						// matched with underscores on both sides. Deleting 12 from "_12_34" turns
						// "_12_34_" into "_34_" and then "_34", and 1 would not match inside 12.
						// replaceOnce removes only the first match.
						mySno = StringUtils.removeEnd(StringUtils.replaceOnce(mySno + "_", "_" + bill_list.get(position).fileNo + "_", "_"), "_");
						System.out.println(mySno);

						showProgress(false);
						HashMap<String, Object> params = new HashMap<String, Object>();
						params.put("deleteSno", bill_list.get(position).fileNo);
						doTask2("deleteAttach", params);

						// childList.get(0) is bill_list, so this also shrinks bill_list; the
						// decrement keeps the group count equal to it.
						childList.get(0).remove(position);
						BillGroup group_bill = groupList.get(0);
						group_bill.number--;
						setupListView();
					}

					@Override
					public void onCancelBtnClick() {

					}
				});
	}


	/**
	 * 重新计算ListView的高度
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// Adds the measured height of every adapter row plus one divider between each pair of
		// rows: three rows of 50 with a divider of 2 give 150 + 2 × 2 = 154. Returns early for a
		// null view or adapter.
		if (listView == null)
			return;
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (adapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	/**
	 * Binds mLv to the adapter and list for the current myType and installs a tap handler that
	 * marks the chosen row. It runs once, after toAddArchives succeeds.
	 */
	private void show() {
		if ("A".equals(myType)) {
			mAdapter = new TypeAdaper(this, R.layout.list_pertype, null);
			mLv.setAdapter(mAdapter);
			mAdapter.setData(list);
			mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// Shows the photo section only when the tapped service has isCompanyTemplet
					// "1".
					PersonnelInfo.aTypeList item = mAdapter.getItem(position);
					if (item
							.isCompanyTemplet.contentEquals("1")) {
						exLv.setVisibility(View.VISIBLE);
					} else {
						exLv.setVisibility(View.GONE);
					}
					selectItem = item;
					// Sets every row's isCompanyLetter to "1", sets the tapped row's to "10", then
					// hands the list to the adapter again.
					for (int i = 0; i < list.size(); i++) {
						list.get(i).isCompanyLetter = "1";
					}
					list.get(position).isCompanyLetter = "10";
					mAdapter.setData(list);
				}
			});
		} else if ("B".equals(myType)) {
			// Same flow as type A, over listB and selectItemB.
			mAdapterB = new bTypeAdaper(this, R.layout.list_pertype, null);
			mLv.setAdapter(mAdapterB);
			mAdapterB.setData(listB);
			mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					PersonnelInfo.bTypeList item = mAdapterB.getItem(position);
					if (item
							.isCompanyTemplet.contentEquals("1")) {
						exLv.setVisibility(View.VISIBLE);
					} else {
						exLv.setVisibility(View.GONE);
					}
					selectItemB = item;
					for (int i = 0; i < listB.size(); i++) {
						listB.get(i).isCompanyLetter = "1";
					}
					listB.get(position).isCompanyLetter = "10";
					mAdapterB.setData(listB);
				}
			});
		} else if ("C".equals(myType)) {
			// Same flow as type A, over listC and selectItemC.
			mAdapterC = new cTypeAdaper(this, R.layout.list_pertype, null);
			mLv.setAdapter(mAdapterC);
			mAdapterC.setData(listC);
			mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					PersonnelInfo.cTypeList item = mAdapterC.getItem(position);
					if (item
							.isCompanyTemplet.contentEquals("1")) {
						exLv.setVisibility(View.VISIBLE);
					} else {
						exLv.setVisibility(View.GONE);
					}
					selectItemC = item;
					for (int i = 0; i < listC.size(); i++) {
						listC.get(i).isCompanyLetter = "1";
					}
					listC.get(position).isCompanyLetter = "10";
					mAdapterC.setData(listC);
				}
			});
		} else if ("D".equals(myType)) {
			// Same flow as type A, over listD and selectItemD.
			mAdapterD = new dTypeAdaper(this, R.layout.list_pertype, null);
			mLv.setAdapter(mAdapterD);
			mAdapterD.setData(listD);
			mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					PersonnelInfo.dTypeList item = mAdapterD.getItem(position);
					if (item
							.isCompanyTemplet.contentEquals("1")) {
						exLv.setVisibility(View.VISIBLE);
					} else {
						exLv.setVisibility(View.GONE);
					}
					selectItemD = item;
					for (int i = 0; i < listD.size(); i++) {
						listD.get(i).isCompanyLetter = "1";
					}
					listD.get(position).isCompanyLetter = "10";
					mAdapterD.setData(listD);
				}
			});
		}
		// The height is fixed from the rows present at bind time.
		setListViewHeightBasedOnChildren(mLv);
	}

	@Override
	public void onSuccess(String action, IResponse response) {
		// Each action is checked on its own, and only the one that matches runs.
		if (action.contentEquals("toAddArchives")) {
			dismissProgress();
			infos = (PersonnelInfo) response.resultData;
			// 档案所在地（自取地点）：未随 Intent 传入时取服务端返回的 address
			if (archiveAddr == null) {
				// Because archiveAddr is filled only while it is null, a value passed by Intent
				// takes priority.
				archiveAddr = infos.address;
			}
			if ("A".equals(myType)) {
				list = infos.aType;
				// Preselects and marks the first service, which assumes the returned list has at
				// least one entry. Whether the photo section shows follows that entry's
				// isCompanyTemplet.
				selectItem = list.get(0);
				list.get(0).isCompanyLetter = "10";
				if (!list
						.get(0).isCompanyTemplet.contentEquals("1")) {
					exLv.setVisibility(View.GONE);
				}else {
					exLv.setVisibility(View.VISIBLE);
				}
				// When isShanghaiABC is "1", mytext3 is hidden.
				if("1".equals(infos.isShanghaiABC)){
					findViewById(R.id.mytext3).setVisibility(View.GONE);
				}
			} else if ("B".equals(myType)) {
				listB = infos.bType;
				selectItemB = listB.get(0);
				listB.get(0).isCompanyLetter = "10";
				if (!listB
						.get(0).isCompanyTemplet.contentEquals("1")) {
					exLv.setVisibility(View.GONE);
				}else {
					exLv.setVisibility(View.VISIBLE);
				}
				if("1".equals(infos.isShanghaiABC)){
					findViewById(R.id.mytext3).setVisibility(View.GONE);
				}
			} else if ("C".equals(myType)) {
				listC = infos.cType;
				selectItemC = listC.get(0);
				listC.get(0).isCompanyLetter = "10";
				if (!listC
						.get(0).isCompanyTemplet.contentEquals("1")) {
					exLv.setVisibility(View.GONE);
				}else {
					exLv.setVisibility(View.VISIBLE);
				}
				if("1".equals(infos.isShanghaiABC)){
					findViewById(R.id.mytext2).setVisibility(View.GONE);
					findViewById(R.id.mytext3).setVisibility(View.GONE);
				}
				((TextView) (findViewById(R.id.mytext1_))).setText(getString(R.string.personnel_clsq_msg1));
				((TextView) (findViewById(R.id.mytext2_))).setText(getString(R.string.personnel_clsq_msg2));
				// For C, mytext3 is hidden whether or not isShanghaiABC is "1".
				findViewById(R.id.mytext3).setVisibility(View.GONE);
			} else if ("D".equals(myType)) {
				listD = infos.dType;
				selectItemD = listD.get(0);
				listD.get(0).isCompanyLetter = "10";
				if (!listD
						.get(0).isCompanyTemplet.contentEquals("1")) {
					exLv.setVisibility(View.GONE);
				}else {
					exLv.setVisibility(View.VISIBLE);
				}
				((TextView) (findViewById(R.id.mytext1_))).setText(getString(R.string.personnel_clsq_msg3));
				((TextView) (findViewById(R.id.mytext2_))).setText(getString(R.string.personnel_clsq_msg4));
				((TextView) (findViewById(R.id.mytext3_))).setText(getString(R.string.personnel_clsq_msg5));
			}
			// show() runs only after the list for myType has been set.
			show();
		}


		// Appends the server file number to mySno: with mySno "_12" and fileSno 34 it becomes
		// "_12_34". The photo is added under the uri kept in mPickedPicUri.
		if (action.contentEquals("uploadAttachment")) {
			dismissProgress();
			SqjlDetailInfo details = (SqjlDetailInfo) response.resultData;
			mySno += "_" + details.fileSno;
			System.out.println("old:" + mySno);
			PicTemp picTemp = new PicTemp();
			picTemp.uriStr = mPickedPicUri;
			picTemp.apply_fee = "";
			picTemp.see_doctordate = "";
			picTemp.fileNo = details.fileSno;
			System.out.println(details.fileSno);

			// Every photo uploaded here gets pic_type "01".
			picTemp.pic_type = "01";
			bill_list.add(picTemp);

			BillGroup group_bill = groupList.get(0);
			// Raises the group count to match bill_list and rebuilds the adapter so the new photo
			// appears.
			group_bill.number++;
			setupListView();

			adapter.notifyDataSetChanged();
		}

		if (action.contentEquals("deleteAttach")) {
			// Deletion needs no local follow-up here; the photo was already removed in
			// deleteOnClick.
			dismissProgress();
		}


	}

	@Override
	public void onError(String action, IResponse response) {
		// Any failed action closes the progress and then calls toLogin.
		super.onError(action, response);
		dismissProgress();
		toLogin();
	}

	/**
	 * true swaps the type list for the no-data view; false swaps them back.
	 */
	private void showTipsView(boolean b) {
		if (b) {
			findViewById(R.id.typelv).setVisibility(View.GONE);
			findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.typelv).setVisibility(View.VISIBLE);
			findViewById(R.id.include_no_data).setVisibility(View.GONE);
		}
	}

	/**
	 * Encodes the bitmap as JPEG at quality 100 and returns its base64 text, which Base64.DEFAULT
	 * wraps with line breaks. Returns null for a null bitmap or on an IOException.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

				baos.flush();
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

}
