/*
 * Lets the user edit a person's household-registration details, which are held in the shared
 * EntrantInformation record from EntrantDataManager. initData turns the stored record into nine
 * list rows. Rows 0 and 1 open dictionary pickers, row 2 opens a province, city and district
 * picker, and the remaining rows are editable text. Loading is chained: findIsLocal's reply
 * triggers findNonLocalSocial, whose first reply starts AreaGbManager, and that manager then calls
 * back into onUpdate. Picker results flow through picupClick and changeAdapterValue, and saveData
 * copies rows and held codes back into the record. Back navigation saves first, then is blocked
 * unless DataCheck returns "00".
 */
package com.Wf.controller.join_leave.join;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.AreaGbPicker.AreaGbManager;
import com.Wf.common.AreaGbPicker.AreaGbPopupWindow;
import com.Wf.common.AreaGbPicker.AreaGbinfo;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.DataCheck;
import com.Wf.common.adapter.CommenDiffAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.popup.SelectPickerPopup;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.controller.join.personal.ScanHelper;
import com.Wf.service.IDataUpdateListener;
import com.Wf.service.IResponse;
import com.Wf.util.LogUtil;
import com.solvotec.entity.join.Dictionary;
import com.solvotec.entity.join.EntrantInformation;
import com.solvotec.entity.join_leave.JoinEditTextItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisteredResidenceActivity extends BaseActivity implements IDataUpdateListener, View.OnClickListener {
	/**
	 * Static, so both dictionaries are shared by every instance of this screen. They are filled
	 * only in onSuccess, and the row 0 and row 1 pickers read them by index.
	 */
	private static Dictionary m_reg_dics;	//户籍字典
	private static Dictionary m_reg_type_dics;//非户籍社保字典

	/**
	 * Province, city and district codes joined into one string. saveData splits it at characters
	 * 0-2, 2-4 and 4 onward, and onUpdate reads it the same way.
	 */
	private String mArenacode;   //地区代码
	private AreaGbManager mAgM;

	/**
	 * Taken from the intent's "status" extra. A numeric value of 3 or more sets isEdit, and then
	 * rows 0 and 1 show a toast instead of opening their pickers.
	 */
	private String sStatus;
	private EntrantInformation eInfo;
	private String mRegister;//户籍
	private String mRegisterType;//非户籍特有
	/**
	 * The same list is handed to the adapter, so afterTextChanged can write typed text straight
	 * into the row at the holder's position.
	 */
	private List list;
	private boolean isEdit;
	private String mArenaname;
	/**
	 * Records which dictionary row (0 or 1) opened the picker, so picupClick knows which row and
	 * field to update.
	 */
	private int selectLiner;
	/**
	 * Position of the text row last released by a touch, or -1 for none. convert uses it to give
	 * focus back to that row after notifyDataSetChanged redraws the list.
	 */
	private int touchItemPosition = -1;
	private CommenDiffAdapter<JoinEditTextItem> mAdapter;
	/**
	 * Names chosen in the area popup are held here and copied into the record only by saveData,
	 * case 2.
	 */
	private String tempRegiProvinceName;
	private String tempRegiDistrictName;
	private String tempRegiCityName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered_residence);
		Intent intent = this.getIntent();
		sStatus = intent.getStringExtra("status");
		// initView must run before initData, and sStatus must be set before initData, because
		// initData parses it.
		initView();
		initData();
	}

	public void initView() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(getString(R.string.personalinfo_a1));
		TextView tv_right = (TextView) findViewById(R.id.icon_right);
		tv_right.setText("");
		tv_right.setText(getResources().getString(R.string.help));
		findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
		// btn_right goes through onClick, which opens ScanHelper.
		findViewById(R.id.btn_right).setOnClickListener(this);
	}

	public void initData() {
		eInfo = EntrantDataManager.getInstance().GetPersonEntInfo();
		// With no stored record, the codes stay unset and contents below holds only its two blank
		// entries.
		if (eInfo != null) {
			mRegister = eInfo.getIslocal();
			mRegisterType = eInfo.getNonlocalsocial();
			mArenacode = eInfo.getRegiProvince() + eInfo.getRegiCity()
					+ eInfo.getRegiDistrict();
			
			tempRegiProvinceName = eInfo.getRegiProvinceName();
			tempRegiDistrictName = eInfo.getRegiDistrictName();
			tempRegiCityName = eInfo.getRegiCityName();
		}
		List<Integer> templates = new ArrayList<>();
		templates.add(R.layout.item_registeredresidence_type1);
		templates.add(R.layout.item_registeredresidence_type2);

		// An empty status leaves isEdit at its default of false.
		if (!TextUtils.isEmpty(sStatus)) {
			if (Integer.parseInt(sStatus) > 2) {
				isEdit = true;
			} else {
				isEdit = false;
			}
		}
		list = new ArrayList<JoinEditTextItem>();
		List<String> titles = new ArrayList<String>();
		titles.add(getString(R.string.personalinfo_a2));
		titles.add(getString(R.string.personalinfo_a3));
		titles.add(getString(R.string.personalinfo_a4));
		titles.add(getString(R.string.personalinfo_a5));
		titles.add(getString(R.string.personalinfo_a6));
		titles.add(getString(R.string.personalinfo_a7));
		titles.add(getString(R.string.personalinfo_a8));
		titles.add(getString(R.string.personalinfo_a9));
		titles.add(getString(R.string.personalinfo_a10));
		List<String> contents = new ArrayList<String>();
		// Rows 0 and 1 start blank. onSuccess later fills them with dictionary names that match
		// the stored keys.
		contents.add("");
		contents.add("");
		if (eInfo != null) {
			contents.add(eInfo.getRegiProvinceName()+eInfo.getRegiCityName()+eInfo.getRegiDistrictName());   //省市区
			contents.add(eInfo.getStreet());
			contents.add(eInfo.getRegiaddr());
			contents.add(eInfo.getCommunity());
			contents.add(eInfo.getRoadnum());
			contents.add(eInfo.getRoom());
			contents.add(eInfo.getRegizip());
			contents.add(eInfo.getArchiveaddr());
		}

		for (int i = 0; i < titles.size(); i++) {
			JoinEditTextItem item = new JoinEditTextItem();
			item.title = titles.get(i).toString();
			// This guard covers the case of a null record, where contents has two entries. Later
			// rows are then left without assigned content.
			if (i < contents.size()) {
				item.content = contents.get(i).toString();
			}
			item.index = i;
			list.add(item);
		}
		ListView listview = (ListView) findViewById(R.id.rr_lv1);
		mAdapter = new CommenDiffAdapter<JoinEditTextItem>(this, templates,
				list) {
			@Override
			public void convert(final ViewHolder holder,
					final JoinEditTextItem item) {
				holder.setText(R.id.tv_content, item.title);
				RegisteredResidenceActivity.this.log("JoinEditTextItem" + holder.getPosition());
				 
				// convertType's result picks the branch: 0 for the three picker rows, 1 for the
				// text rows.
				int r = convertType(holder.getPosition(), item);

				if (r == 0) {
					((TextView) holder.getView(R.id.tv_desc)).setText(item.content);
					LinearLayout itemView = (LinearLayout) holder.getView(R.id.tv_item);
					if (item.index == 0) {
						// The popup list is built in the same order as returnDataList, so the
						// selected index maps straight back to that entry's key and type.
						itemView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								RegisteredResidenceActivity.this.selectLiner = 0;
								if (RegisteredResidenceActivity.this.isEdit) {
									RegisteredResidenceActivity.this.showToast(RegisteredResidenceActivity.this.getString(R.string.personalinfo_b1));
								} else {
									List<String> curlist = new ArrayList<String>();
									if ((RegisteredResidenceActivity.m_reg_dics != null)&&(RegisteredResidenceActivity.m_reg_dics.returnDataList != null)) {
										for (int i = 0; i < RegisteredResidenceActivity.m_reg_dics.returnDataList.size(); i++) {
											curlist.add(RegisteredResidenceActivity.m_reg_dics.returnDataList
															.get(i).getValue());
										}
									}

									SelectPickerPopup pickerView = new SelectPickerPopup(RegisteredResidenceActivity.this, curlist) {
										@Override
										public void clickConfirm(CityPickerView picker) {
											String value = picker.getCurrentText();
											int index = picker.getSelected();
											if (RegisteredResidenceActivity.m_reg_dics != null) {
												String d_key = RegisteredResidenceActivity.m_reg_dics.returnDataList.get(index).getKey();
												String d_type = RegisteredResidenceActivity.m_reg_dics.returnDataList.get(index).getType();

												
												LogUtil.d("DictoryManager", "click value="+ value + " key="+ d_key + " type=" + d_type);
												RegisteredResidenceActivity.this.picupClick(value, d_key, d_type);
											}
											dismissPopupWindow();
										}
									};
									pickerView.show();
								}
							}
						});
					} else if (item.index == 1) {
						// Unlike row 0, a click here does nothing when the second dictionary has
						// not loaded yet.
						itemView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								RegisteredResidenceActivity.this.selectLiner = 1;
								if (RegisteredResidenceActivity.this.isEdit) {
									RegisteredResidenceActivity.this.showToast(RegisteredResidenceActivity.this.getString(R.string.personalinfo_b1));
								} else {
									List<String> curlist = new ArrayList<String>();

									if (RegisteredResidenceActivity.m_reg_type_dics != null) {
										if (RegisteredResidenceActivity.m_reg_type_dics.returnDataList != null) {
											for (int j = 0; j < RegisteredResidenceActivity.m_reg_type_dics.returnDataList.size(); j++) {
												curlist.add(RegisteredResidenceActivity.m_reg_type_dics.returnDataList
																.get(j).getValue());
											}
										}
										SelectPickerPopup pickerView = new SelectPickerPopup(RegisteredResidenceActivity.this, curlist) {
											@Override
											public void clickConfirm(CityPickerView picker) {
												String value = picker.getCurrentText();
												int index = picker.getSelected();

												String d_key = RegisteredResidenceActivity.m_reg_type_dics.returnDataList.get(index).getKey();
												String d_type = RegisteredResidenceActivity.m_reg_type_dics.returnDataList.get(index).getType();
												Log.d("DictoryManager","click value=" + value + " key="+d_key + " type=" + d_type);
												RegisteredResidenceActivity.this.picupClick(value, d_key, d_type);
												dismissPopupWindow();
											}
										};
										pickerView.show();
									}
								}
							}
						});
					} else if (item.index == 2) {
						itemView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								RegisteredResidenceActivity.this.OpenPicker();  //调用省市区选择
							}
						});
					}
					
				} else if (r == 1) {
					final EditText ed = (EditText) holder.getView(R.id.tv_desc);
					ed.setText(item.content);
					// Each edit is stored in the row, then rows 5, 6 and 7 are cut to 9, 5 and 5
					// characters. For example, typing a tenth character in row 5 resets the text
					// to its first nine and puts the cursor at 9. That setText fires this watcher
					// again, which stores the shortened text and then stops because the length is
					// within the limit.
					ed.addTextChangedListener(new TextWatcher() {
						@Override
						public void afterTextChanged(Editable s) {
							JoinEditTextItem rowItem = (JoinEditTextItem) RegisteredResidenceActivity.this.list.get(holder.getPosition());
							rowItem.content = s.toString();
							switch (holder.getPosition()) {
							case 5: //门牌号 (9)
								if (s.toString().length() > 9) {
									ed.setText(rowItem.content.substring(0, 9));
									ed.setSelection(9);
								}
								break;

							case 6://弄号（5）
								if (s.toString().length() > 5) {
									ed.setText(rowItem.content.substring(0, 5));
									ed.setSelection(5);
								}
								break;
							case 7://室号（5）
								if (s.toString().length() > 5) {
									ed.setText(rowItem.content.substring(0, 5));
									ed.setSelection(5);
								}
								break;
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s,int start, int count, int after) {
						}

						@Override
						public void onTextChanged(CharSequence s, int start,int before, int count) {
						}
					});
					
	
					ed.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent motionEvent) {
							// Returning false lets the EditText still handle the touch itself.
							if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
								touchItemPosition = holder.getPosition();
								RegisteredResidenceActivity.this.log("touchItemPosition " + touchItemPosition);
							}
							return false;
						}
					});
					// The list redraws after changeAdapterValue, so focus is requested again on
					// the row the user last touched.
					if ((touchItemPosition != -1)&& (touchItemPosition == holder.getPosition())) {
						RegisteredResidenceActivity.this.log("requestfouce " + touchItemPosition);
						ed.setFocusable(true);
						ed.setFocusableInTouchMode(true);
						ed.requestFocus();
					}
				}
			}

			@Override
			public int convertType(int position,JoinEditTextItem item) {
				// Rows 0 to 2 map to type 0 and rows 3 to 8 map to type 1.
				if (item.index <= 2) {
					return 0;
				} else {
					return 1;
				}
			}

		};
		listview.setAdapter(mAdapter);
		// Defaults the key to "0" when the record has none. The key is later sent as "is_local"
		// and passed to the area popup.
		if ((mRegister == null) || (mRegister.isEmpty())) {
			mRegister = "0";
		}
		// Starts the dictionary loading chain described in onSuccess.
		findIsLocal();
	}

	public void saveData() {
		EntrantDataManager eM = EntrantDataManager.getInstance();
		// The record is fetched again from the manager, and the updated object is stored back at
		// the end.
		eInfo = eM.GetPersonEntInfo();
		List<JoinEditTextItem> data = mAdapter.getData();
		for (int i = 0; i < data.size(); i++) {
			JoinEditTextItem item = data.get(i);
			switch (i) {
			case 0://是否本地
				// Rows 0 and 1 show display names, so the dictionary keys held in fields are saved
				// instead of the row text.
				eInfo.setIslocal(mRegister);
				break;
			case 1://本地非户籍社保情况
				eInfo.setNonlocalsocial(mRegisterType);
				break;
			case 2://省市区县
				// An empty code skips this case, so the stored area stays unchanged. A code such
				// as "123456" becomes province "12", city "34" and district "56", while the full
				// code goes to setRegicity.
				if (!mArenacode.isEmpty()) {
					eInfo.setRegicity(mArenacode);
					eInfo.setRegiProvince(mArenacode.substring(0, 2));
					eInfo.setRegiProvinceName(tempRegiProvinceName);
					eInfo.setRegiCity(mArenacode.substring(2, 4));
					eInfo.setRegiCityName(tempRegiCityName);
					eInfo.setRegiDistrict(mArenacode.substring(4));
					eInfo.setRegiDistrictName(tempRegiDistrictName);
				}
				break;
			case 3:
				eInfo.setStreet(item.content);//街道乡镇
				break;
			case 4:
				eInfo.setRegiaddr(item.content);//详细地址
				break;
			case 5:
				eInfo.setCommunity(item.content);//门牌号
				break;
			case 6:
				eInfo.setRoadnum(item.content);//弄号
				break;
			case 7:
				eInfo.setRoom(item.content);//室号
				break;
			case 8:
				eInfo.setRegizip(item.content);//邮政编码 
				break;
			case 9:
				eInfo.setArchiveaddr(item.content);//人事档案接收单位
				break;
			case 10:
				eInfo.setArchivetel(item.content);  //人事档案接收单位电话
				break;
			}
		}
		eM.SetPersonEntInfo(eInfo);
	}

	@Override
	public void onClick(View v) { 
		int id = v.getId();
		switch (id) {
		// btn_left saves and closes without the DataCheck run that the back key and backOnClick
		// perform.
		case R.id.tv_desc:
			OpenPicker();
			break;
		case R.id.btn_left:
			saveData();
			finish();
			break;

		case R.id.btn_right:
			presentController(ScanHelper.class, new Intent());
			break;

		default:
			break;

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void OpenPicker() {
		// Passes the current registration key to the popup.
		new AreaGbPopupWindow(this,mRegister) {
					@Override
					public void clickConfirm(String province, String city,String county,String code,
							String arenaid,
							String mapareaid, String countryid) {
						// Rejects placeholder county names, or a county equal to its city. It
						// shows a toast and returns without changing any state.
						if ("县".equals(county) || "市".equals(county)
								|| "市辖区".equals(county)
								|| city.contentEquals(county)) {
							Toast.makeText(RegisteredResidenceActivity.this,
									"请选择正确的县市", Toast.LENGTH_SHORT).show();
							return;
						}

						RegisteredResidenceActivity.this.log("所选择的省市区:  " + province + " - " + city + " - " + county);
						RegisteredResidenceActivity.this.log("所选择的国标代码是: " + code);
						
						//显示给用户的省市区
						String selectAreainfo = province + city + county;

						// Null or empty names are stored as "".
						if (province != null && !province.equals("")) {
							tempRegiProvinceName = province;
						}else{
							tempRegiProvinceName = "";
						}
						
						if (city != null && !city.equals("")) {
							tempRegiCityName = city;
						}else{
							tempRegiCityName = "";
						}

						if (county != null && !county.equals("")) {
							tempRegiDistrictName = county;
						}else{
							tempRegiDistrictName = "";
						}
						
						// code 最终的县、区代码
						mArenacode = code;
						// Only the display text of row 2 changes here. The code and names reach
						// the record when saveData runs.
						changeAdapterValue(2, selectAreainfo);  //区域
					}
				}.show();
	}

	/**
	 * AreaGbManager calls this after each level loads, once onSuccess has registered it. It builds
	 * mArenaname one level at a time. For code "123456": "000000" adds the name for "12" and
	 * requests ("12","00","00"); then "120000" adds the name for "34" and requests
	 * ("12","34","00"); then "123400" adds the name for "56". The local mArenacode hides the field
	 * and needs at least six characters.
	 */
	@Override
	public void onUpdate(String provincecode, String citycode, String countycode) {
		AreaGbManager mAgM = AreaGbManager.getInstance();
		String curcode = provincecode + citycode + countycode;
		String mArenacode = this.mArenacode;
		if ((mArenacode == null) || (mArenacode.isEmpty())) {
			// Falls back to this fixed code when no area is held.
			mArenacode = "350800";
		}
		if (curcode.contentEquals("000000")) {
			AreaGbinfo tmp = mAgM.GetDic(provincecode, citycode, countycode);
			if (tmp != null) {
				mArenaname = mAgM.GetAgreaGbinfoDecName(tmp,mArenacode.substring(0, 2));
				mAgM.GetGbInfo(this, mArenacode.substring(0, 2), "00", "00");
			}
		} else if (curcode.contentEquals(mArenacode.substring(0, 2) + "0000")) {
			AreaGbinfo tmp = mAgM.GetDic(provincecode, citycode, countycode);
			if (tmp != null) {
				mArenaname = mArenaname+ mAgM.GetAgreaGbinfoDecName(tmp,mArenacode.substring(2, 4));
				mAgM.GetGbInfo(this, mArenacode.substring(0, 2), mArenacode.substring(2, 4),"00");
			}
		} else if (curcode.contentEquals(mArenacode.substring(0, 4) + "00")) {
			AreaGbinfo tmp = mAgM.GetDic(provincecode, citycode, countycode);
			if (tmp != null) {
				mArenaname = mArenaname+ mAgM.GetAgreaGbinfoDecName(tmp,mArenacode.substring(4, 6));
				log("mArenaname =" + mArenaname);
			}
		}    
	}

	public void picupClick(String value, String key, String type) {
		switch (selectLiner) {
		case 0:
			// 是否本市内无户籍
			changeAdapterValue(0, value);
			// Stores the chosen key. The reload and clearing below follow from it, as the next
			// comment explains.
			this.mRegister = key;
			// The second dictionary depends on the chosen key, so it is reloaded. The old type,
			// area code and names and rows 1 and 2 are cleared because they may not fit the new
			// choice.
			findNonLocalSocial();
			this.mRegisterType="";
		
			// Key "1" gets a preset area code, so saveData still writes area codes even though row
			// 2 is blank. Any other key empties the code, so saveData leaves the stored area
			// alone.
			if (this.mRegister.contentEquals("1")) {
				this.mArenacode = "310108";
			} else {
				this.mArenacode = "";
				
			}
			changeAdapterValue(1, "");  //清空本地非户籍社保
			changeAdapterValue(2, "");	//清空户口区域
			tempRegiProvinceName = tempRegiCityName = tempRegiDistrictName = "";
			break;
		case 1:
			// 本地非户籍社保
			changeAdapterValue(1, value);
			this.mRegisterType = key;
			break;
		}
	}

	private boolean checkBack() {
		// Saves before checking, so the edits are kept in the record even when the check fails.
		saveData();
		DataCheck check = new DataCheck();
		String msg = check.dataCheckRegisteredResidence().trim();
		// Any trimmed result other than "00" is shown as a toast and blocks leaving.
		if (!msg.contentEquals("00")) {
			showToast(msg);
			return false;
		}
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (!checkBack()) {
				// Returning true consumes the back key, so the screen stays open.
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void findIsLocal() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		// doTask2 replies arrive in onSuccess or onError, keyed by the same action name.
		doTask2("findIsLocal", param);
	}

	public void findNonLocalSocial() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		// Sends the current key, so the reply fits the latest row 0 choice.
		param.put("is_local", this.mRegister);   //本地户籍
		doTask2("findNonLocalSocial", param);
	}

	@Override
	public void onSuccess(String action, IResponse response) {
		if (action.contentEquals("findIsLocal")) {
			String curName = "";
			if ((response.resultData instanceof Dictionary)) {
				m_reg_dics = (Dictionary) response.resultData;
				// Finds the stored key in the dictionary and shows its name in row 0.
				if ((eInfo != null) && (!eInfo.getIslocal().isEmpty())) {
					ArrayList<Dictionary.ReturnDataListEntity> blist = 
							(ArrayList<Dictionary.ReturnDataListEntity>) m_reg_dics.returnDataList;
					for (int j = 0; j < blist.size(); j++) {
						Dictionary.ReturnDataListEntity datatmp = blist.get(j);
						if (datatmp.getKey().equals(eInfo.getIslocal())) {
							curName = datatmp.getValue();
							changeAdapterValue(0, curName);  //是否本市内城区内无户籍
							break;
						}
					}
				}
				// Requested whether or not a match was found, which keeps the chain going.
				findNonLocalSocial();
			}
		} else if (action.contentEquals("findNonLocalSocial")) {
			if ((response.resultData instanceof Dictionary)) {
				m_reg_type_dics = ((Dictionary) response.resultData);
				dismissProgress();

				// mAgM is null only on the first reply. Later replies, such as those triggered
				// from picupClick, do not restart area loading.
				if (mAgM == null) {
					mAgM = AreaGbManager.getInstance();
					mAgM.GetGbInfo(this, "00", "00", "00");
					mAgM.SetCallback(this);
				}
				// The guard checks the stored registration key, while the loop matches the stored
				// non-local social key to fill row 1.
				if ((eInfo != null) && (!eInfo.getIslocal().isEmpty())) {
					ArrayList<Dictionary.ReturnDataListEntity> blist = 
							(ArrayList<Dictionary.ReturnDataListEntity>) m_reg_type_dics.returnDataList;
					for (int i = 0; i < blist.size(); i++) {
						Dictionary.ReturnDataListEntity datatmp = blist.get(i);
						if (datatmp.getKey().equals(eInfo.getNonlocalsocial())) {
							changeAdapterValue(1,datatmp.getValue());    //本地非户籍社保
							break;
						}
					}
				}
			}
		}
	}

	@Override
	public void onError(String action, IResponse response) {
		dismissProgress();
		if ((response != null) && (!TextUtils.isEmpty(response.resultMessage))) {
			// Strips a leading minus sign and three digits. For example, "-101Timeout" becomes
			// "Timeout". Empty messages show nothing.
			String msg = response.resultMessage.replaceAll("^-\\d{3}", "");
			log(msg);
			showToast(msg);
		}
	}

	public void changeAdapterValue(int index, String value) {
		List<JoinEditTextItem> data = mAdapter.getData();
		// index must be a valid row (0 to 8).
		JoinEditTextItem item = data.get(index);
		item.content = value;
		data.set(index, item);

		mAdapter.setData(data);
		// Redraws every row, which runs convert again. That is why touchItemPosition is used to
		// restore focus.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void backOnClick(View v) {
		// Runs the same save and check as the back key.
		if (!checkBack()) {
			return;  
		}
		// RESULT_OK is set only after the check passes, before the base class handles the click.
		setResult(RESULT_OK);
		super.backOnClick(v);
	}
	

}
