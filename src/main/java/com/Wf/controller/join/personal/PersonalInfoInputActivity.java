/*
 * Lets the user edit one group of onboarding fields and hands the edited values back to the
 * caller. The intent supplies a JSON field configuration ("data"), a map of current values
 * ("itemValues") and the group number ("fieldNo"). Matching config entries become display rows in
 * mList, which stays index-aligned with mEntrantInfolist. Text rows save on focus loss, and
 * location rows open an area picker. Code rows first load their option lists asynchronously into
 * mCodeDictionary, keyed by row index, and then open a list picker. Every edit writes into the
 * shared mItemValues map, which back() returns through setResult(1) only when every row passes
 * validateCtrl.
 */
package com.Wf.controller.join.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.AreaGbPicker.AreaGbManager;
import com.Wf.common.AreaGbPicker.AreaGbPopupWindow;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.popup.SelectPickerPopup;
import com.Wf.service.IDataUpdateListener;
import com.Wf.service.IResponse;
import com.Wf.util.LogUtil;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.join.Dictionary;
import com.solvotec.entity.join.EntrantInformation2;
import com.solvotec.entity.join.SerializableHashMap;
import com.solvotec.entity.join_leave.EmpInfoItemEx;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 入职 - 个人信息模块
 */

public class PersonalInfoInputActivity extends BaseActivity implements AdapterView.OnItemClickListener, IDataUpdateListener {

    private ListView mListView;
    private BasicInfoInputAdaper mAdapter;
    /**
     * Maps each config fromKey to its current value; it is read from the intent, updated by every
     * edit and picker, and returned whole by back().
     */
    private HashMap<String, Object> mItemValues;
    /**
     * Key is a row index as a string ("0", "1", …), and the value is that row's
     * List<Dictionary.ReturnDataListEntity>; a row has an entry only after its code list has
     * arrived in onSuccess.
     */
    private HashMap<String, Object> mCodeDictionary;

    /**
     * Set by the list picker's confirm: true when the chosen entry has an empty type.
     * updateNonlocalsocial reads it to choose between auto-filling the rows below and clearing
     * them.
     */
    private boolean isLocal;
    /**
     * Shared working value: the parent code used to filter a child picker, then the code just
     * chosen. It is reset to "" in onSuccess and back(), and can be re-derived in
     * updateListItem(int).
     */
    String key = "";
    /**
     * Holds the picked entry when it has a type; updateListItem(int, int) uses it in place of
     * indexing the full code list.
     */
    Dictionary.ReturnDataListEntity childEntry = null;
    boolean isFirst;
    /**
     * Config entries for this fieldNo only, in config order, so index i here describes row i of
     * mList.
     */
    List<EntrantInformation2.ItemDataListEntity> mEntrantInfolist;
    EntrantInformation2 mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and initData look up views with findViewById.
        setContentView(R.layout.activity_join_personal_info_input);
        initView();
        initData();
    }


    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setFocusable(true);
        // The screen title comes from the caller's "fieldName" extra.
        tvTitle.setText(getIntent().getStringExtra("fieldName"));
        TextView iconRight = (TextView) findViewById(R.id.icon_right);
        iconRight.setVisibility(View.GONE);
    }

    ArrayList<EmpInfoItemEx> mList;
    /**
     * Row last clicked, with header rows already subtracted; the picker callback and
     * updateNonlocalsocial read it after the click handler has returned.
     */
    int position;

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or "itemValues" extra leaves mItemValues null.
        SerializableHashMap serializableMap = bundle != null ? (SerializableHashMap) bundle.get("itemValues") : null;
        mItemValues = serializableMap != null ? serializableMap.getMap() : null;
        LogUtil.i("itemValues", "input:" + new Gson().toJson(mItemValues));

        String json = getIntent().getStringExtra("data");
        Gson gson = new Gson();
        Type type = new TypeToken<EntrantInformation2>() {
        }.getType();
        EntrantInformation2 info = gson.fromJson(json, type);
        mInfo = info;
        List<EntrantInformation2.ItemDataListEntity> entrantInfo = mInfo.getItemConfigList();

        mList = new ArrayList<>();
        String fieldNo = getIntent().getStringExtra("fieldNo");
        mEntrantInfolist = new ArrayList<>();
        // Keeps config order, so the loop index i below is both the row index and the request tag
        // for that row's code list.
        for (EntrantInformation2.ItemDataListEntity entity : entrantInfo) {
            if (!entity.getfieldNo().equals(fieldNo)) {
                continue;
            }
            mEntrantInfolist.add(entity);
        }
        mCodeDictionary = new HashMap<>();
        for (int i = 0; i < mEntrantInfolist.size(); i++) {

            EntrantInformation2.ItemDataListEntity entity = mEntrantInfolist.get(i);
            EmpInfoItemEx item = new EmpInfoItemEx();
            item.content = entity.getitemName();
            // Required entries get a trailing "*" on their label; validateCtrl strips it again
            // when it names the field in a toast.
            if (entity.getisNecessary().contentEquals("1")) {
                item.content += "*";
            }
            // ctrlType, isReadonly and ctrlLength are parsed with Integer.parseInt, so a
            // non-numeric string in the config throws NumberFormatException here or at 145–146.
            item.ctrlType = Integer.parseInt(entity.getctrlType());
            // The starting value is whatever the caller's map holds under this entry's fromKey, so
            // an absent key gives a null value.
            item.data = (String) mItemValues.get(entity.getfromKey());
            item.desc = "";
            if (!entity.getctrlType().equals(String.valueOf(EmpInfoItemEx.CTRL_TYPE_EDIT))) {

                // Code rows (ctrlType "2" or "4") request their option list. The tag is the row
                // index i, and onSuccess parses reponseTag back into a row index to file the list
                // in mCodeDictionary.
                if (entity.getctrlType().equals("2") || entity.getctrlType().equals("4")) {
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("field_no", entity.getfieldNo());
                    paramsMap.put("item_no", entity.getitemNo());
                    paramsMap.put("sfsc_code", entity.getsfscCode());
                    doTask2("findCodeDetailByCode3", paramsMap, String.valueOf(i));
                } else if ("6".equals(entity.getctrlType())) {
                    if ("bankcity".equals(entity.getfromKey())) {
                        // The bank-city label joins the three names from the parsed config. The
                        // map fallback runs only if that join is empty, and it drops each missing
                        // name: province "A", city absent, district "C" gives "AC".
                        item.desc = mInfo.getBcProvinceName() + mInfo.getBcCityName() + mInfo.getBcDistrictName();
                        if (TextUtils.isEmpty(item.desc)) {
                            String provinceName = (String) mItemValues.get("bcProvinceName");
                            String cityName = (String) mItemValues.get("bcCityName");
                            String districtName = (String) mItemValues.get("bcDistrictName");
                            item.desc = (TextUtils.isEmpty(provinceName) ? "" : provinceName)
                                    + (TextUtils.isEmpty(cityName) ? "" : cityName)
                                    + (TextUtils.isEmpty(districtName) ? "" : districtName);
                        }
                    } else {
                        // Any other type-6 row shows the work-location names that openCityPicker
                        // stores in mItemValues.
                        item.desc = (String) mItemValues.get("workProvinceName") + (String) mItemValues.get("workCityName") + (String) mItemValues.get("workDistrictName");
                    }
                }
            }
            // checkType is parsed only from a non-empty all-digit string; otherwise the item keeps
            // EmpInfoItemEx's default, and validateCtrl runs no format check for values it does
            // not recognise.
            if (entity.getcheckType() != null && !TextUtils.isEmpty(entity.getcheckType()) && TextUtils.isDigitsOnly(entity.getcheckType())) {
                item.checkType = Integer.parseInt(entity.getcheckType());
            }
            item.fromKey = entity.getfromKey();
            item.isReadonly = Integer.parseInt(entity.getisReadonly());
            item.ctrlLength = Integer.parseInt(entity.getctrlLength());
            item.isNecessary = entity.getisNecessary();
            mList.add(item);

        }


        LogUtil.i("HTTP_CONNECT", "123456789:" + new Gson().toJson(mList));
        // The adapter holds the same mList instance, so edits to rows followed by setmList or
        // notifyDataSetChanged redraw them.
        mAdapter = new BasicInfoInputAdaper(this, mList);
        mListView = (ListView) findViewById(R.id.lv_personal_info);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        LayoutInflater inflater = getLayoutInflater();
        // The optional header shifts ListView positions by one, which is why onItemClick subtracts
        // getHeaderViewsCount before indexing mList.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("remarks"))) {
            View headerView = inflater.inflate(R.layout.item_join_emp_info_input_remark, null);
            TextView tvSubtitle = ((TextView) headerView.findViewById(R.id.tv_content));
            tvSubtitle.setText(getIntent().getStringExtra("remarks"));
            mListView.addHeaderView(headerView);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("remarksBottom"))) {
            View headerView = inflater.inflate(R.layout.item_join_emp_info_input_remark, null);
            TextView tvSubtitle = ((TextView) headerView.findViewById(R.id.tv_content));
            tvSubtitle.setText(getIntent().getStringExtra("remarksBottom"));
            // The footer is added as not selectable, so a tap on it does not count as a row click.
            mListView.addFooterView(headerView, null, false);
        }
    }


    /**
     * Inner (non-static) adapter so row listeners can write straight into the activity's
     * mEntrantInfolist, mItemValues and mCurEdit.
     */
    public class BasicInfoInputAdaper extends BaseAdapter {
        private LayoutInflater mInflater;
        private ArrayList<EmpInfoItemEx> mList;

        public BasicInfoInputAdaper(Context context, ArrayList<EmpInfoItemEx> list) {
            super();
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
         * Callers pass the activity's own mList, so in practice this acts as a redraw.
         */
        public void setmList(ArrayList<EmpInfoItemEx> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Standard holder reuse: a view is inflated once, and later binds reuse it, so every
            // visibility, enabled state, tag and filter below must be set on each bind.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_join_emp_info_input, null);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
                holder.edInput = (EditText) convertView.findViewById(R.id.ed_input);
                holder.imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            EmpInfoItemEx item = mList.get(position);
            if (item != null) {
                // Code and location rows hide the text box and show the arrow and description;
                // their values change only through onItemClick.
                if (item.ctrlType != EmpInfoItemEx.CTRL_TYPE_EDIT) {
                    holder.edInput.setVisibility(View.GONE);
                    holder.edInput.setTag(Integer.valueOf(position));
                    holder.imgArrow.setVisibility(View.VISIBLE);
                    holder.tvDesc.setVisibility(View.VISIBLE);
                } else {
                    // Read-only text rows are disabled silently (no toast), using the same
                    // isReadonly rules as a click.
                    if (checkisreadonly(item, false)) {
                        holder.edInput.setEnabled(false);
                    } else {
                        holder.edInput.setEnabled(true);
                    }
                    holder.edInput.setVisibility(View.VISIBLE);
                    holder.imgArrow.setVisibility(View.GONE);
                    holder.tvDesc.setVisibility(View.GONE);
                    holder.edInput.setTag(Integer.valueOf(position));
                    // The listener reads the row from the view's tag, not a captured position,
                    // because a recycled view is retagged at 235 with its current row. On focus
                    // loss it stores the raw text in mItemValues and the trimmed text in the row.
                    // On focus gain it records the field so back() can save text that never lost
                    // focus.
                    holder.edInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            int pos = (int) v.getTag();
                            if (!hasFocus) {
                                final EntrantInformation2.ItemDataListEntity entity = mEntrantInfolist.get(pos);
                                EditText editText = (EditText) v;
                                mItemValues.put(entity.getfromKey(), editText.getText().toString());
                                mList.get(pos).data = editText.getText().toString().trim();

                                mCurEdit = null;
                            } else {
                                mCurEdit = (EditText) v;
                                mCurEditPos = pos;
                            }
                        }
                    });
                    holder.edInput.setText(item.data);
                    // Filters are reset before a limit is applied so a recycled box does not keep
                    // another row's length cap; ctrlLength 11 limits input to 11 characters, and 0
                    // or less removes the limit.
                    holder.edInput.setFilters(new InputFilter[]{});

                    if (item.ctrlLength > 0) {
                        holder.edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.ctrlLength)});
                    } else {
                        holder.edInput.setFilters(new InputFilter[]{});
                    }
                }
                holder.tvContent.setText(item.content);
                // An empty description shows the placeholder string R.string.choice instead.
                holder.tvDesc.setText(!TextUtils.isEmpty(item.desc) ? item.desc : getText(R.string.choice));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvContent;
            TextView tvDesc;
            EditText edInput;
            ImageView imgArrow;
        }


    }

    /**
     * Read-only rules by isReadonly: 0 is always read-only, 1 is editable, and 2 becomes read-only
     * once the stored JOIN_STATUS (default 0) is 3 or more. Any other value is editable. For
     * example, 2 with JOIN_STATUS 2 is editable, and with 3 it is read-only. isShowTip only
     * controls the toast.
     */
    private boolean checkisreadonly(EmpInfoItemEx item, boolean isShowTip) {

        if (item.isReadonly == 0) {
            if (isShowTip) {
                showToast(getString(R.string.join_input_item_readonly));
            }
            return true;
        } else if (item.isReadonly == 1) {
            return false;
        } else if (item.isReadonly == 2) {
            if (SharedPreferenceUtil.getInteger("JOIN_STATUS", 0) >= 3) {
                if (isShowTip) {
                    showToast(getString(R.string.join_input_item_readonly_submit));
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        // Converts the ListView position to a row index and keeps it in the field for the picker
        // callbacks; a tap on the header gives a negative index and is ignored.
        position = pos -= mListView.getHeaderViewsCount();
        if (position < 0)
            return;
        final EmpInfoItemEx item = mList.get(position);
        if (checkisreadonly(item, true))
            return;
        // Location rows register this activity with AreaGbManager and open the area picker seeded
        // with the row's current code.
        if (mEntrantInfolist.get(position).getctrlType().equals(String.valueOf(EmpInfoItemEx.CTRL_TYPE_LOCATION))) {
            AreaGbManager.getInstance().SetCallback(this);
            openCityPicker(position, item.data);
        } else if (mCodeDictionary.get(String.valueOf(position)) != null) {
            int index = -1;
            final List<Dictionary.ReturnDataListEntity> shownCodes = new ArrayList<>();
            final List<Dictionary.ReturnDataListEntity> codeList = (List<Dictionary.ReturnDataListEntity>) mCodeDictionary.get(String.valueOf(position));


            // islocal, nonlocalsocial and socialpersontype form a chain: each child's options are
            // filtered by the parent's chosen code, and a change cascades down through
            // updateNonlocalsocial.
            boolean isHousehold = "nonlocalsocial".equals(item.fromKey) || "socialpersontype".equals(item.fromKey) || "islocal".equals(item.fromKey);
            if ("nonlocalsocial".equals(item.fromKey)) {
                // A child row cannot open until its parent has a value; the parent code becomes
                // key for the filter below.
                key = (String) mItemValues.get("islocal");
                if (TextUtils.isEmpty(key)) {
                    showToast("请选择户籍");
                    return;
                }
            } else if ("socialpersontype".equals(item.fromKey)) {
                key = (String) mItemValues.get("nonlocalsocial");
                if (TextUtils.isEmpty(key)) {
                    showToast("请选择户籍类别");
                    return;
                }
            }
            // Child rows keep only entries whose type equals the parent code, and other rows keep
            // all entries. The current value's index is found within the shown list. Example:
            // codes A(type "1"), B(type "2"), C(type "1") with key "1" show [A, C], and a stored
            // value equal to C's key preselects index 1.
            for (int i = 0; i < codeList.size(); i++) {
                boolean isReloadData = "nonlocalsocial".equals(item.fromKey) || "socialpersontype".equals(item.fromKey);

                // 子级选项只保留属于已选父级的条目
                if (!TextUtils.isEmpty(key) && isReloadData) {
                    if (key.equals(codeList.get(i).getType())) {
                        shownCodes.add(codeList.get(i));
                    }
                } else {
                    shownCodes.add(codeList.get(i));
                }
                if (item.data != null && item.data.equals(codeList.get(i).getKey()) && shownCodes.contains(codeList.get(i))) {
                    index = shownCodes.indexOf(codeList.get(i));
                }
            }
            // The picker shows each entry's label (getValue), in shownCodes order.
            final List<String> data = new ArrayList<>();
            for (Dictionary.ReturnDataListEntity entity : shownCodes) {
                data.add(entity.getValue());
            }

            SelectPickerPopup popup = new SelectPickerPopup(this, data) {
                @Override
                public void clickConfirm(CityPickerView view) {
                    // pos indexes the list shown, shownCodes, which can be a filtered subset of
                    // codeList. A typed entry is taken from shownCodes through childEntry, and
                    // updateListItem prefers childEntry over its own index.
                    int pos = view.getSelected();

                    childEntry = null;
                    // The chosen code becomes key, which updateNonlocalsocial writes for this row
                    // and, for an untyped choice, uses to start the cascade.
                    key = shownCodes.get(pos).getKey();
                    if (!TextUtils.isEmpty(shownCodes.get(pos).getType())) {
                        childEntry = shownCodes.get(pos);
                        key = childEntry.getKey();
                        isLocal = false;
                    } else {
                        isLocal = true;
                    }
                    updateListItem(position, pos);
                    //更新“户籍地是否”
                    if (isHousehold) {
                        updateNonlocalsocial();
                    }
                    dismissPopupWindow();

                }
            };
            // Preselects the current value when it is among the shown entries; otherwise the
            // picker keeps its own default selection.
            if (index >= 0) popup.getPickerView().setSelected(index);
            popup.show();
        }

    }

    /**
     * Runs when a row's code list arrives. It turns the stored code into its label so the row
     * shows text rather than a raw code, and leaves the description unchanged when no entry
     * matches.
     */
    private void updateListItem(int pos) {
        for (Dictionary.ReturnDataListEntity entity : (List<Dictionary.ReturnDataListEntity>) (mCodeDictionary.get(String.valueOf(pos)))) {
            if (entity.getKey().equals(mList.get(pos).data)) {
                mList.get(pos).desc = entity.getValue();
            }
        }
        mAdapter.setmList(mList);

        // Only once the lists for rows 1 and 2 have both arrived: if row 2's stored value is a
        // typed entry, key becomes the row-1 code equal to that entry's type. Example: row 2 holds
        // "X", entry X has type "L", and row 1 has code "L", so key becomes "L".
        if (mCodeDictionary != null && mCodeDictionary.get("1") != null && mCodeDictionary.get("2") != null) {
            for (Dictionary.ReturnDataListEntity entity : (List<Dictionary.ReturnDataListEntity>) (mCodeDictionary.get(String.valueOf(2)))) {
                if (mList == null || mList.size() < 3) {
                    return;
                }
                if (!TextUtils.isEmpty(entity.getType())) {
                    if (entity.getKey().equals(mList.get(2).data)) {
                        if (mCodeDictionary == null || mCodeDictionary.get(String.valueOf(1)) == null) {
                            return;
                        }
                        for (Dictionary.ReturnDataListEntity entity1 : (List<Dictionary.ReturnDataListEntity>) (mCodeDictionary.get(String.valueOf(1)))) {
                            if (entity.getType().equals(entity1.getKey())) {
                                key = entity1.getKey();
                                break;
                            }
                        }
                    }

                }
            }
        } else {
            return;
        }

    }


    /**
     * Applies a picker choice to row pos: childEntry when set, else entry index of the row's full
     * code list. It updates the row's code, its label and mItemValues under the row's fromKey.
     */
    private void updateListItem(int pos, int index) {

        List<Dictionary.ReturnDataListEntity> list = (List<Dictionary.ReturnDataListEntity>) (mCodeDictionary.get(String.valueOf(pos)));
        Dictionary.ReturnDataListEntity entity = childEntry != null ? childEntry : list.get(index);
        mList.get(pos).data = entity.getKey();
        mList.get(pos).desc = entity.getValue();
        EntrantInformation2.ItemDataListEntity entity2 = mEntrantInfolist.get(pos);
        mItemValues.put(entity2.getfromKey(), mList.get(pos).data);
        mAdapter.setmList(mList);
    }

    /**
     * Cascades a choice down the rows below, and does so only when the next row has a non-empty
     * code list.
     */
    private void updateNonlocalsocial() {
        List<Dictionary.ReturnDataListEntity> list = (List<Dictionary.ReturnDataListEntity>) mCodeDictionary.get(String.valueOf(position + 1));
        if (list != null && list.size() > 0) {
            mItemValues.put(mList.get(position).fromKey, key);
            // After an untyped choice, each later row with a loaded list is auto-filled when
            // exactly one entry's type equals the running code, which then moves down to that
            // entry. Otherwise the row is cleared. Example: row 0 picks "L", row 1 has one entry
            // typed "L" with key "N" and is set to N, and row 2 has two entries typed "N" and is
            // cleared.
            if (isLocal) {
                String key2 = key;
                for (int i = position + 1; i < mList.size(); i++) {
                    list = (List<Dictionary.ReturnDataListEntity>) mCodeDictionary.get(String.valueOf(i));
                    if (list == null) continue;
                    int count = 0;
                    Dictionary.ReturnDataListEntity entity = null;
                    for (Dictionary.ReturnDataListEntity entity1 : list) {
                        if (entity1.getType().equals(key2)) {
                            count++;
                            entity = entity1;
                        }
                    }
                    if (count == 1 && entity != null) {
                        key2 = entity.getKey();
                        mList.get(i).data = entity.getKey();
                        mList.get(i).desc = entity.getValue();
                        mItemValues.put(mList.get(i).fromKey, entity.getKey());
                    } else {
                        mList.get(i).data = "";
                        mList.get(i).desc = "";
                        mItemValues.put(mList.get(i).fromKey, "");
                    }
                }
            } else {
                // After a typed choice, every later row is cleared, text rows included, in both
                // the display and mItemValues.
                for (int i = position + 1; i < mList.size(); i++) {
                    mList.get(i).data = "";
                    mList.get(i).desc = "";
                    mItemValues.put(mList.get(i).fromKey, "");
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSuccess(String TAG, IResponse response) {
        // reponseTag is the row index sent in initData; the new list replaces any earlier one for
        // that row before the row's label is refreshed.
        if (TAG.contentEquals("findCodeDetailByCode3")) {
            log("item no=" + response.reponseTag);
            // key and childEntry are reset before the new list is stored, so stale picker state is
            // not reused.
            key = "";
            childEntry = null;
            Dictionary resultData = (Dictionary) response.resultData;
            mCodeDictionary.remove(response.reponseTag);
            mCodeDictionary.put(response.reponseTag, resultData.returnDataList);
            // A non-numeric tag would throw NumberFormatException here.
            int pos = Integer.parseInt(response.reponseTag);
            if (pos == 2) {
                isFirst = true;
            }
            updateListItem(pos);
        }
    }

    @Override
    public void onError(String TAG, IResponse response) {
        // A failed code-list request leaves that row without a list, so tapping it does nothing.
        if (TAG.contentEquals("findCodeDetailByCode3")) {
            dismissProgress();
            showToast(response.resultMessage);
        }
    }

    @Override
    public void backOnClick(View view) {
        // The toolbar back button and the system back key both go through back(), so the screen
        // closes only when validation passes.
        if (back()) {
            super.backOnClick(view);
        }
    }

    @Override
    public void onBackPressed() {
        if (back()) {
            super.onBackPressed();
        }


    }


    /**
     * Saves text from a field that still has focus, because the focus listener saves only on focus
     * loss. It then validates every row without stopping at the first failure, and sets the result
     * only if all rows pass. Returning false keeps the screen open.
     */
    private boolean back() {
        boolean isNext = true;
        key = "";
        if (mCurEdit != null) {
            EntrantInformation2.ItemDataListEntity entity = mEntrantInfolist.get(mCurEditPos);
            mItemValues.put(entity.getfromKey(), mCurEdit.getText().toString().trim());
            mList.get(mCurEditPos).data = mCurEdit.getText().toString().trim();
        }
        for (EmpInfoItemEx item : mList) {
            if (!validateCtrl(item.data, item.checkType, item.content, item.isNecessary)) {
                isNext = false;
            }
        }
        // 所有的校验通过，才把数据存回去。
        if (isNext) {
            /**
             * 返回Bundle
             * */
            Intent intent = new Intent();
            SerializableHashMap serializableMap = new SerializableHashMap();
            serializableMap.setMap(mItemValues);
            Bundle bundle = new Bundle();
            bundle.putSerializable("itemValues", serializableMap);
            intent.putExtras(bundle);
            // Result code 1 carries the whole updated map back under "itemValues", which is the
            // same extra key initData reads.
            PersonalInfoInputActivity.this.setResult(1, intent);
        }
        return isNext;
    }

    /**
     * The text box that currently has focus, or null; mCurEditPos is its row index.
     */
    private EditText mCurEdit;
    private int mCurEditPos;

    private void openCityPicker(final int position, String data) {
        EntrantDataManager.getInstance();
        // Clearing the focused field means back() will not overwrite this row from a stale text
        // box while the picker is used.
        mCurEdit = null;
        AreaGbPopupWindow picker = new AreaGbPopupWindow(this, "0", data) {
            @Override
            public void clickConfirm(String province, String city, String area, String mark, String mark1, String mark2, String mark3) {
                // Area names "县", "市" and "市辖区" are rejected with a toast, and nothing is stored.
                if ("县".equals(area) || "市".equals(area) || "市辖区".equals(area)) {
                    Toast.makeText(PersonalInfoInputActivity.this, "请选择正确的县市", Toast.LENGTH_SHORT).show();
                    return;
                }
                log("所选择的省市区:  " + province + " - " + city + " - " + area);
                log("所选择的国标代码是: " + mark);

                EmpInfoItemEx item = mList.get(position);
                // The row stores the area code (mark) as its value and the joined names as its
                // label.
                item.data = mark;
                item.desc = province + city + area;

                EntrantInformation2.ItemDataListEntity entity = mEntrantInfolist.get(position);
                mItemValues.put(entity.getfromKey(), item.data);
                // Names go to bc* keys for the bank-city row and to work* keys for any other
                // location row, which are the same keys initData reads back to rebuild the label.
                if ("bankcity".equals(item.fromKey)) {
                    mItemValues.put("bcProvinceName", province);
                    mItemValues.put("bcCityName", city);
                    mItemValues.put("bcDistrictName", area);
                } else {
                    mItemValues.put("workProvinceName", province);
                    mItemValues.put("workCityName", city);
                    mItemValues.put("workDistrictName", area);
                }

                mAdapter.notifyDataSetChanged();
            }
        };
        picker.show();
    }

    /**
     * An isNecessary of "1" means required. A required
     * value that is empty or equals "000000" fails. A blank optional value passes without any
     * format check.
     */
    private boolean validateCtrl(String value, int checkType, String content, String isNecessary) {
        /**
         * 1 校验输入的内容是否符合要求
         * 如果需要输入（输入框是选填）如果填写的输入的内容不符合校验规则也不允许下一步。
         * */

        // 2.检验是否是选填项目，并且数据有值，并且这些值是符合输入要求的

        if (("1".equals(isNecessary) && (TextUtils.isEmpty(value) || "000000".equals(value)))) {
            // The toast names the field without the "*" that initData added for required rows.
            showToast("请填写" + content.replace("*", ""));
            return false; // 情况1，必填项目数据为空，置is next 为 false，并且弹出 toast
        } else if (value == null || value.trim().isEmpty()) {
            return true;
        }
        if (checkType == EmpInfoItemEx.CHECK_TYPE_MOBILE) {

            // Accepts exactly 11 digits starting 13, 14, 15, 17 or 18 after trimming:
            // "13900000000" passes, and "16600000000" or a 10-digit number fails.
            Pattern p = Pattern.compile("^((14[0-9])|(17[0-9])|(13[0-9])|(15[0-9])|(18[0-9]))\\d{8}$");

            Matcher m = p.matcher(value.trim());
            boolean isMobileNo = m.matches();
            if (isMobileNo) {
                return true;
            } else {
                showToast(content + "输入不正确！");
                return false;
            }
        } else if (checkType == EmpInfoItemEx.CHECK_TYPE_EMAIL) {
            Pattern p = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
            Matcher m = p.matcher(value.trim());
            boolean isEmail = m.matches();
            if (isEmail) {
                return true;
            } else {
                showToast(content + getString(R.string.join_msg03));;
                return false;
            }
        } else if (checkType == EmpInfoItemEx.CHECK_TYPE_PHONE) {

            // Digits only, seven or more, so "010-1234567" fails because of the hyphen.
            Pattern p = Pattern.compile("^\\d{7,}$");
            Matcher m = p.matcher(value.trim());
            boolean ismatch = m.matches();
            if (ismatch) {
                return true;
            } else {
                showToast(content + getString(R.string.join_msg03));;
                return false;
            }
        }
        // A checkType matching none of the three constants needs no format check.
        return true;
    }

    /**
     * Callback registered with AreaGbManager in onItemClick; it is empty, so area results reach
     * this screen only through the picker's clickConfirm.
     */
    @Override
    public void onUpdate(String s, String s1, String s2) {

    }
}
