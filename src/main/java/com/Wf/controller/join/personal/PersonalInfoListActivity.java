/*
 * Loads the entrant's personal-information configuration from the server and shows it as a list of
 * field groups, each marked as filled in or not. onCreate sends "getEntrantInformationCn" with
 * keys from EntrantDataManager. onSuccess stores a copy of the reply in the manager, builds one
 * row per field group plus a trailing family row, and collects current values into mItemValues
 * keyed by each item's fromKey. Tapping a group opens PersonalInfoInputActivity; the map it
 * returns replaces mItemValues, and checkdatacompleted then recomputes every row's status. The
 * submit button fills in model fields the map lacks and sends "updateEntrantInformation".
 */
package com.Wf.controller.join.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.join_leave.join.JoinFamilyInfoActivity;
import com.Wf.service.IResponse;
import com.Wf.util.LogUtil;
import com.solvotec.entity.join.EntrantInformation;
import com.solvotec.entity.join.EntrantInformation2;
import com.solvotec.entity.join.EntrantModel;
import com.solvotec.entity.join.SerializableHashMap;
import com.solvotec.entity.join_leave.EmpInfoItemEx;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 基本信息维护
 * 
 */
public class PersonalInfoListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * The map exists before the request goes out, so later handlers can use it. The request
	 * carries only emp_id when the manager has no person, and no keys when the manager is null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_personal_info_list);
		setTrackByTitle(getString(R.string.track_screen_title_entry_info_submit));
		mItemValues = new HashMap<>();
		((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.join_personal_info));
		TextView icon_right = ((TextView) findViewById(R.id.icon_right));
		icon_right.setText(getResources().getString(R.string.submit));
		icon_right.setOnClickListener(this);
		EntrantDataManager manager = EntrantDataManager.getInstance();
		HashMap<String, Object> param = new HashMap<>();
		if (manager != null) {
			param.put("emp_id", manager.GetEmpid());
			if (manager.GetPerson() != null) {
				param.put("notice_no", manager.GetPerson().getNotice_no());
				param.put("emp_no", manager.GetPerson().getEmp_no());
				param.put("sfsc_code", manager.GetPerson().getSfsc_code());
				param.put("entrant_no", manager.GetPerson().getEntrant_no());
			}
		}
		showProgress();
		doTask2("getEntrantInformationCn", param);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Copies each declared field by calling "get"+name on the reply and "set"+name(String) on a
	 * new EntrantInformation. A field is skipped whenever a step throws, for example when the
	 * getter is missing, the value is null so toString fails, or there is no String setter. The
	 * return data list is copied separately, and the result is stored in the manager for
	 * checkdatacompleted and onClick.
	 */
	private void UpdateFamilyData(EntrantInformation2 en) {
		Field[] fields = EntrantInformation2.class.getDeclaredFields();
		EntrantInformation e = new EntrantInformation();
		for (Field f : fields) {
			Log.d("%s", f.getName());
			Class[] PartTypes = new Class[] {};
			try {
				Method m = EntrantInformation2.class.getMethod("get" + f.getName(), PartTypes);
				Object s = m.invoke(en);
				Log.d("%s", s.toString());

				Class[] PartSetTypes = new Class[] { String.class };

				m = EntrantInformation.class.getMethod("set" + f.getName(), PartSetTypes);
				m.invoke(e, s);
			} catch (Exception e1) {
			}
		}
		e.setReturnDataList(en.getReturnDataList());
		EntrantDataManager.getInstance().SetPersonEntInfo(e);
	}

	@Override
	public void onSuccess(String taskName, IResponse response) {
		if (taskName.contentEquals("getEntrantInformationCn")) {
			dismissProgress();
			if (response.resultCode.contentEquals("1")) {
				mEntrantInformation = (EntrantInformation2) response.resultData;
				UpdateFamilyData(mEntrantInformation);
				mInfoList = new ArrayList<>();
				List<EntrantInformation2.FieldDataListEntity> list = mEntrantInformation.getFieldConfigList();
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						final EntrantInformation2.FieldDataListEntity f = list.get(i);
						// Groups whose name contains the housing-fund or bank keyword are hidden
						// when the matching flag is "0". dataPostion keeps the index into the
						// config list, so after a skip the row index and dataPostion differ: with
						// entry 1 skipped, row 1 holds dataPostion 2.
						if (f.getFieldName().indexOf("公积金") >= 0 && "0".equals(mEntrantInformation.getAccfund())) {
							continue;
						}
						if (f.getFieldName().indexOf("银行") >= 0 && "0".equals(mEntrantInformation.getBankcard())) {
							continue;
						}
						EmpInfoItemEx ex = new EmpInfoItemEx();
						ex.content = f.getFieldName();
						ex.desc = getString(R.string.not_perfection);
						ex.fieldNo = f.getfieldNo();
						ex.dataPostion = i;
						mInfoList.add(ex);
					}
					// The family row always goes last with fieldNo "0"; onItemClick and
					// checkdatacompleted find it by that position.
					EmpInfoItemEx ex = new EmpInfoItemEx();
					ex.content = "家属信息";
					ex.desc = getString(R.string.not_perfection);
					ex.fieldNo = "0";
					mInfoList.add(ex);
					mAdapter = new BasicInfoListAdaper(this, mInfoList);
					mListView = (ListView) findViewById(R.id.lv_personal_info);
					mListView.setAdapter(mAdapter);
					mListView.setOnItemClickListener(this);

					View head = getLayoutInflater().inflate(R.layout.item_join_emp_info_input_remark, null);
					TextView tv = (TextView) head.findViewById(R.id.tv_content);
					tv.setText("提醒：所有加*的均为必填");
					tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
					mListView.addHeaderView(head);
					// Every configured fromKey gets an entry, "" when the raw JSON lacks it, so
					// the completeness check sees it as empty. org.json getString throws on an
					// absent key, so workcity without its three name keys ends the loop and later
					// keys stay unset.
					try {
						JSONObject jobject = new JSONObject(response.response);
						JSONObject resultDataobj = jobject.getJSONObject("resultData");
						for (EntrantInformation2.ItemDataListEntity en : mEntrantInformation.getItemConfigList()) {
							if (resultDataobj.has(en.getfromKey())) {
								mItemValues.put(en.getfromKey(), resultDataobj.getString(en.getfromKey()));
								if (en.getfromKey().contentEquals("workcity")) {
									mItemValues.put("workProvinceName", resultDataobj.getString("workProvinceName"));
									mItemValues.put("workCityName", resultDataobj.getString("workCityName"));
									mItemValues.put("workDistrictName", resultDataobj.getString("workDistrictName"));
								}
							} else {
								mItemValues.put(en.getfromKey(), "");
							}
						}
					} catch (Exception ex2) {
						ex2.printStackTrace();
					}
					checkdatacompleted();

				} else {
					showToast("没有配置数据！");
				}

			} else {
				showToast(response.resultMessage);
			}
		} else if (taskName.contentEquals("updateEntrantInformation")) {
			dismissProgress();
			if (response.resultCode.contentEquals("1")) {
				showToast(getString(R.string.success));
				finish();
			}

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		int index = position - 1;
		// the header view sits at position 0 and has no entry in mInfoList
		if (index < 0) {
			return;
		}
		final int datapostion = mInfoList.get(index).dataPostion;
		// The family row opens JoinFamilyInfoActivity with request code 9999. Other rows use
		// dataPostion both to index getFieldConfigList and as the request code. They pass the
		// reply as JSON and mItemValues wrapped in a SerializableHashMap.
		if (index == mInfoList.size() - 1) {
			presentResultController(JoinFamilyInfoActivity.class, new Intent(), 9999, 0);
		} else {
			Intent intent = new Intent();
			intent.putExtra("data", new Gson().toJson(mEntrantInformation));
			intent.putExtra("fieldNo", mEntrantInformation.getFieldConfigList().get(datapostion).getfieldNo());
			intent.putExtra("fieldName", mEntrantInformation.getFieldConfigList().get(datapostion).getFieldName());
			intent.putExtra("remarks", mEntrantInformation.getFieldConfigList().get(datapostion).getRemarks());
			intent.putExtra("remarksBottom", mEntrantInformation.getFieldConfigList().get(datapostion).getRemarksBottom());

			SerializableHashMap sermap = new SerializableHashMap();
			sermap.setMap(mItemValues);
			Bundle bundle = new Bundle();
			bundle.putSerializable("itemValues", sermap);
			intent.putExtras(bundle);
			presentResultController(PersonalInfoInputActivity.class, intent, datapostion, 0);
		}

	}

	/**
	 * Holds the same list reference it is given, so status changes written into mInfoList show
	 * after notifyDataSetChanged.
	 */
	public class BasicInfoListAdaper extends BaseAdapter {
		private ArrayList<EmpInfoItemEx> mList;
		private LayoutInflater mInflater;

		public BasicInfoListAdaper(Context context, ArrayList<EmpInfoItemEx> list) {
			mInflater = LayoutInflater.from(context);
			mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		/**
		 * The ViewHolder kept in the view's tag means findViewById runs only when a row is first
		 * inflated.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_empinfo, null);
				holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
				holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			EmpInfoItemEx data = mList.get(position);
			if (data != null) {
				holder.tv_content.setText(data.content);
				holder.tv_desc.setText(data.desc);
			}

			return convertView;
		}

		class ViewHolder {
			TextView tv_content;
			TextView tv_desc;
		}
	}

	private BasicInfoListAdaper mAdapter;
	private ListView mListView;
	private EntrantInformation2 mEntrantInformation;
	private ArrayList<EmpInfoItemEx> mInfoList;
	/**
	 * Values are read as Strings by checkdatacompleted, and onClick sends the whole map as
	 * entrant_model.
	 */
	private HashMap<String, Object> mItemValues;

	/**
	 * After the family screen (9999) the map is kept. For any other request, a returned
	 * "itemValues" extra replaces it entirely. Status is recomputed whether or not data came back.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 9999) {
		} else {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					SerializableHashMap tmpValue = (SerializableHashMap) bundle.get("itemValues");
					if (tmpValue != null) {
						mItemValues = tmpValue.getMap();
						LogUtil.i("itemValues", "result:" + new Gson().toJson(mItemValues));
					}
				}
			}
		}
		checkdatacompleted();
	}

	/**
	 * Gives each row a status from the item configs sharing its fieldNo; rows with no such items
	 * keep their text. It does nothing before the first reply sets mInfoList.
	 */
	private void checkdatacompleted() {
		if (mInfoList != null) {
			for (EmpInfoItemEx item : mInfoList) {
				List<EntrantInformation2.ItemDataListEntity> list = mEntrantInformation.getItemConfigList();
				List<EntrantInformation2.ItemDataListEntity> mycontrols = new ArrayList<>();
				for (EntrantInformation2.ItemDataListEntity e : list) {
					if (e.getfieldNo().equals(item.fieldNo)) {
						mycontrols.add(e);
					}
				}
				if (mycontrols.size() == 0) {
					continue;
				}
				// A required item counts as filled when non-empty, but a select or drop-down value
				// of "0" counts as unfilled unless the key is "islocal". An optional item counts
				// when non-empty and a select value is neither "0" nor "00".
				int require = 0;
				int nonrequire = 0;
				int requireselect = 0;
				int noneseelct = 0;
				for (int i = 0; i < mycontrols.size(); i++) {
					EntrantInformation2.ItemDataListEntity e = mycontrols.get(i);
					String v = (String) mItemValues.get(e.getfromKey());
					if (e.getisNecessary().contentEquals("1")) {
						require++;
						if (!TextUtils.isEmpty(v)) {
							if ((e.getctrlType().equals(String.valueOf(EmpInfoItemEx.CTRL_TYPE_MULTI_SELECT))
									|| e.getctrlType().equals(String.valueOf(EmpInfoItemEx.CTRL_TYPE_SINGLE_SELECT))
									|| e.getctrlType().equals(String.valueOf(EmpInfoItemEx.CTRL_TYPE_DROP_DOWN)))
									&& "0".equals(v) && !"islocal".equals(e.getfromKey())) {

							} else {
								requireselect++;
							}

						}
					} else {
						nonrequire++;
						if (!TextUtils.isEmpty(v)) {
							if ((e.getctrlType().equals(String.valueOf(EmpInfoItemEx.CTRL_TYPE_MULTI_SELECT))
									|| e.getctrlType().equals(String.valueOf(EmpInfoItemEx.CTRL_TYPE_SINGLE_SELECT))
									|| e.getctrlType().equals(String.valueOf(EmpInfoItemEx.CTRL_TYPE_DROP_DOWN)))
									&& ("0".equals(v) || "00".equals(v))) {
							} else {
								noneseelct++;
							}

						}
					}
				}
				String state = getString(R.string.not_perfection);
				// A row is complete when all its required items are filled, or, when it has none,
				// all optional items are filled. Example: 2 of 3 required filled gives
				// not_perfection; 0 required with 2 of 2 optional filled gives already_input.
				if (!(require > 0 && requireselect != require || require == 0 && nonrequire != noneseelct)) {
					state = getString(R.string.already_input);
				}
				// The contains check keeps repeated calls from adding a second "*".
				if (require > 0) {
					if (!item.content.contains("*")) {
						item.content = item.content + "*";
					}
				}
				item.desc = state;
			}
			// The family row's status comes from the stored return data list, overriding whatever
			// the loop set for fieldNo "0".
			EmpInfoItemEx itemex = mInfoList.get(mInfoList.size() - 1);
			if ((EntrantDataManager.getInstance().GetPersonEntInfo().getReturnDataList()).size() > 0) {
				itemex.desc = getString(R.string.already_input);
			} else {
				itemex.desc = getString(R.string.not_perfection);
			}
			mAdapter.notifyDataSetChanged();

		}
	}

	/**
	 * accfund is always set to "1" regardless of the stored value.
	 */
	public EntrantModel getEntrantModel(EntrantInformation en) {
		EntrantModel e = new EntrantModel();
		e.setCompanyname(en.getCompanyname());
		e.setIdtypename(en.getIdtypename());
		e.setGendername(en.getGendername());

		e.setAccfund("1");
		e.setBankcard(en.getBankcard());
		e.setEntrantno(en.getEntrantno());
		e.setNoticeno(en.getNoticeno());
		e.setEmpno(en.getEmpno());
		e.setCompanyno(en.getCompanyno());
		e.setName(en.getName());
		e.setIdtype(en.getIdtype());
		e.setId(en.getId());
		e.setSex(en.getSex());
		e.setEducation(en.getEducation());
		e.setNation(en.getNation());
		e.setMarry(en.getMarry());
		e.setParty(en.getParty());
		e.setOphone(en.getOphone());
		e.setHphone(en.getHphone());
		e.setEmail(en.getEmail());
		e.setUrgencyname(en.getUrgencyname());
		e.setUrgencyphone(en.getUrgencyphone());
		e.setRegicity(en.getRegicity());
		e.setStreet(en.getStreet());
		e.setRegiaddr(en.getRegiaddr());
		e.setCommunity(en.getCommunity());
		e.setRoadnum(en.getRoadnum());
		e.setRoom(en.getRoom());
		e.setRegizip(en.getRegizip());
		e.setWorkcity(en.getWorkcity());
		e.setLinkaddr(en.getLinkaddr());
		e.setZip(en.getZip());
		e.setFremark(en.getFremark());
		e.setIslocal(en.getIslocal());
		e.setNonlocalsocial(en.getNonlocalsocial());
		e.setBankaccount(en.getBankaccount());
		e.setCardtype(en.getCardtype());
		e.setBankname(en.getBankname());
		e.setAccountname(en.getAccountname());
		e.setBankcity(en.getBankcity());
		e.setFormername(en.getFormername());
		e.setHealth(en.getHealth());
		e.setSfsccode(en.getSfsccode());
		return e;
	}

	/**
	 * Only EntrantModel fields whose names are absent from mItemValues are read reflectively, so
	 * values already in the map win.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.icon_right) {
			EntrantModel e = getEntrantModel(EntrantDataManager.getInstance().GetPersonEntInfo());
			for (Field f : e.getClass().getDeclaredFields()) {
				if ("32".equals(f.getName()) || "$change".equals(f.getName()) || "serialVersionUID".equals(f.getName()))
					continue;
				if (!mItemValues.containsKey(f.getName())) {
					try {
						f.setAccessible(true);
						mItemValues.put(f.getName(), f.get(e));
					} catch (Exception ex) {
						log(ex.getMessage());
					}
				}
			}
			// The three name keys added beside workcity in onSuccess are dropped before sending.
			// Success shows a toast and finishes; other result codes only hide the progress
			// indicator.
			HashMap<String, Object> param = new HashMap<>(2);
			mItemValues.remove("workProvinceName");
			mItemValues.remove("workCityName");
			mItemValues.remove("workDistrictName");
			param.put("flag", 1);
			mItemValues.put("dealsource", "4");
			param.put("entrant_model", mItemValues);
			showProgress();
			doTask2("updateEntrantInformation", param);
		}
	}
}
