/*
 * Shows the signed-in user's insurance coverage as a scrolling list of header, detail, intro and
 * notice rows. onCreate requests the list of accounting months. When that list arrives, its last
 * entry is queried automatically, and the date picker button lets the user query any other entry.
 * A detail response takes one of two shapes. With a proModel, fixed rows are written straight into
 * listData. With a coverage item list, SortData groups the items into a three-level tree and
 * renders each one through CreateItemString. ListAdaper reads the shared listData field to draw
 * each row, and onItemClick reads it to choose what MainClaimContent receives.
 */
package com.Wf.controller.claims;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.UserCenter;
import com.Wf.common.popup.SingleSelectPopup;
import com.Wf.service.IResponse;
import com.Wf.util.LogUtil;
import com.solvotec.entity.claims.MediClaim;
import com.solvotec.entity.claims.MediClaim.InsuredProjectXpItem;
import com.solvotec.entity.claims.MediClaim.accYmListItem;
import com.solvotec.entity.login.UserInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 申请保险理赔；显示我的保险；信息
 */
public class InsuredActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Read once in onCreate. If it is null there, the activity finishes before any view setup or
     * request runs.
     */
    public UserInfo userInfo;
    ListView claimListView;
    /**
     * Replaced by a new adapter on every detail response that carries data.
     */
    ListAdaper claimAdapter;

    //进行排序用的，
    public static class SortUnit {
        /**
         * Key the unit is grouped by: the product code at the top level, schema_type at the middle
         * level and prod_item at the bottom level.
         */
        public String uintCode;//对应字段
        /**
         * Filled only on bottom-level units. It holds every item that shares all three keys.
         */
        public ArrayList<MediClaim.InsuredProjectXpItem> listItemData;
        /**
         * Filled only on top-level and middle-level units. It holds the next level down.
         */
        public ArrayList<SortUnit> listUnitData;
    }

    /**
     * Top level of the tree. SortData rebuilds it on each call.
     */
    ArrayList<SortUnit> listBigSort;
    /**
     * Parallel to sortNameList: the code at index i gets the header title at index i, so both
     * arrays must keep the same length and order (12 entries each). SortData scans every entry, so
     * if a code appeared twice the later title would win.
     */
    String[] sortCodeList = {"LW0004", "LW0005", "LW0009", "LW0006", "LW0007", "LW0008", "LW0079", "LW0014", "LW0017", "LW0018", "LW0067", "LW0122"};
    String[] sortNameList = {"人身保障", "医疗保障", "医疗保障", "附加医疗", "重大疾病保障", "住院补贴保障", "特殊医疗附加", "人身意外月付(境外)", "重大疾病月付(境外)", "住院补贴月付(境外)", "医保其他补贴", "医疗保障"};
    /**
     * Written by the date popup and shown beside the date title.
     */
    public String itemAcctime;
    /**
     * Built as accYm + "@" + assign_sno, so an accYm of "A" with an assign_sno of "7" gives "A@7".
     */
    public String itemHumbasAccym;

    /**
     * Single source for the list rows. Both response paths replace it, AddShowItem appends to it,
     * and the adapter and onItemClick index into it by position.
     */
    List<ShowItem> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTrackByTitle(R.string.track_screen_title_my_security);
        setContentView(R.layout.activity_insured);

        // With no user, the session is sent back to login and marked logged out, and the return
        // stops initView and the month request from running on a finishing activity.
        userInfo = UserCenter.shareInstance().getUserInfo();
        if (null == userInfo) {
            reLogin();
            UserCenter.shareInstance().setLogin(false);
            finish();
            return;
        }
        initView();
        initEvent();

        // The progress indicator stays up until onSuccess dismisses it for this task.
        showProgress(false);
        HashMap<String, Object> map = new HashMap<String, Object>(2);
        map.put("humbasNo", userInfo.getHumbasNo());
        map.put("empNoXp", userInfo.getEmpNo());
        // The reply arrives in onSuccess under the task name "queryMediClaimAccym", which stores
        // it and then asks for the details of the newest month.
        doTask2("queryMediClaimAccym", map);
    }

    private void initView() {
        // Both start empty until the date popup fills them.
        itemAcctime = "";
        itemHumbasAccym = "";
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.claims_my_nsurance);
        // The right-hand button is hidden. The second right button is the one that opens the date
        // picker.
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_right1).setOnClickListener(this);
        claimListView = (ListView) findViewById(R.id.list_claim);
        claimListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The user is read again at click time rather than taken from the field, so a session lost
        // since onCreate sends the user to login instead of going on.
        UserInfo userInfoN = UserCenter.shareInstance().getUserInfo();
        if (null == userInfoN) {
            reLogin();
            return;
        }
        // For these four company numbers, every row opens InsuredSpecialActivity, whatever the
        // position and whatever listData holds.
        if ("US12111".equals(userInfoN.getCompanyNo()) || "US8989".equals(userInfoN.getCompanyNo()) || "US8990".equals(userInfoN.getCompanyNo()) || "US8991".equals(userInfoN.getCompanyNo())) {
            presentController(InsuredSpecialActivity.class);
        } else {
            // Only type 1 rows, the numbered detail lines, open the claim content screen. Header
            // (0), intro (2) and notice (3) rows do nothing when tapped.
            ShowItem item = listData.get(position);
            if (item.type == 1) {
                showProgress(false);
                Intent intent = new Intent(InsuredActivity.this, MainClaimContent.class);
                // In the proModel path, prod_code was set directly by the four-argument
                // AddShowItem. In the item-list path, the server item's prod_codedetail is sent
                // instead.
                intent.putExtra("prod_code", isMarket ? item.item.prod_code : item.item.prod_codedetail);
                intent.putExtra("prod_item", item.item.prod_item);
                startActivity(intent);
                // The indicator is dismissed right after startActivity, so it only covers the
                // intent setup.
                dismissProgress();
            }
        }
    }


    /**
     * table_position indexes mediClaim.accYmList, so this needs the month response to have been
     * stored first. Both callers pass an index taken from that same list.
     */
    private void getParms(int table_position) {
        showProgress(false);
        accYmListItem _accYmListItem = mediClaim.accYmList.get(table_position);
        HashMap<String, Object> map = new HashMap<>();
        // Takes the user from UserCenter again rather than from the userInfo field.
        map.put("humbasNo", UserCenter.shareInstance().getUserInfo().getHumbasNo());
        map.put("accYm", _accYmListItem.accYm);
        map.put("assignSno", _accYmListItem.assign_sno);
        map.put("mbpSno", _accYmListItem.mbp_sno);
        // The reply comes back to onSuccess as "queryMediClaimDetail" and replaces the whole list.
        doTask2("queryMediClaimDetail", map);
    }

    /**
     * Null until the month response arrives. onClick guards against that, and getParms relies on
     * it being set.
     */
    public MediClaim mediClaim;

    @Override
    public void onClick(View v) {
        // Only the date button is handled here. List taps go through onItemClick.
        if (v.getId() == R.id.btn_right1) {
            // 日期列表尚未返回时按空列表处理
            showDatePopup(mediClaim == null ? null : mediClaim.accYmList);

        }
    }

    /**
     * A null or empty list only shows a toast, so the picker never opens with nothing to choose.
     * Each row is labelled by its accTime.
     */
    private void showDatePopup(final List<accYmListItem> list) {
        if (list == null || list.size() == 0) {
            showToast("暂未提供");
            return;
        }
        new SingleSelectPopup<accYmListItem>(this, list, 0) {
            @Override
            public String showField(accYmListItem _item) {
                return _item.accTime;
            }

            @Override
            public void clickConfirm(CityPickerView data) {
                // The selected index points into the same list that was passed in, which is
                // mediClaim.accYmList, so getParms reads the same entry the user picked.
                int table_position = data.getSelected();
                itemAcctime = list.get(table_position).accTime;
                itemHumbasAccym = list.get(table_position).accYm + "@" + list.get(table_position).assign_sno;
                TextView tv = (TextView) InsuredActivity.this.findViewById(R.id.select_title);
                // The spaces are padding between the label and the chosen date.
                tv.setText("选择查询日期         " + itemAcctime);
                getParms(table_position);

            }
        }.show();
    }

    /**
     * 按编码查找分类
     * @return SortUnit
     * */
    private SortUnit SearchSort(ArrayList<SortUnit> listSort, String strfind) {
        // Linear scan that returns the first unit whose key matches exactly, or null so the caller
        // can create one. A unit with a null uintCode would throw here.
        for (SortUnit sl : listSort) {
            if (sl.uintCode.contentEquals(strfind)) {
                return sl;
            }
        }
        return null;
    }

    /**
     * 获取数组中的第一个项
     *
     * @param str
     * @return 字符串
     */
    private String getArray0(String str) {
        // Keeps the text before the first comma: "LW0004,LW0005" gives "LW0004". A string with no
        // comma comes back whole, and "" gives "" because split returns a single empty element.
        String[] strArray = str.split(",");
        return strArray[0];
    }

    /**
     * 获取当前所有理赔信息，并进行归类
     *
     * @param _MediClaim
     */
    private void SortData(MediClaim _MediClaim) {

        // 条目归类
        listBigSort = new ArrayList<>();
        // Items whose is_used is anything other than "1" are skipped before any grouping.
        for (InsuredProjectXpItem item : _MediClaim.insuredProjectXpList) {
            if (!item.is_used.contentEquals("1")) {
                continue;
            }
            // Overwrites the item's own fields, so the later rendering, filtering and navigation
            // only ever see the first code of a comma list.
            item.prod_code = getArray0(item.prod_code);
            item.prod_item = getArray0(item.prod_item);

            // 不用显示的项目
            if (orInStr(item.prod_code, new String[]{"LW0006", "LW0079", "LW0014", "LW0017", "LW0018", "LW0067"})) {
                continue;
            }

            // 第一层,大类
            SortUnit sort1 = SearchSort(listBigSort, item.prod_code);
            // Builds a three-level tree: product code, then schema_type, then prod_item, finding
            // or creating a unit at each level. Two items with code LW0004, schema "1" and items
            // "1" and "2" give one top unit, one middle unit "1" and two bottom units. Items whose
            // code is in the list just above are dropped before reaching the tree.
            if (sort1 == null) {
                sort1 = new SortUnit();
                sort1.uintCode = item.prod_code;
                listBigSort.add(sort1);
            }
            if (sort1.listUnitData == null) {
                sort1.listUnitData = new ArrayList<>();
            }

            // 第二层,中类：先通过类别名编码查找，如果没有就创建，有就使用之
            ArrayList<SortUnit> listSort2 = sort1.listUnitData;
            SortUnit sort2 = SearchSort(listSort2, item.schema_type);
            if (sort2 == null) {
                sort2 = new SortUnit();
                sort2.uintCode = item.schema_type;
                listSort2.add(sort2);
            }
            if (sort2.listUnitData == null) {
                sort2.listUnitData = new ArrayList<>();
            }

            // 第三层,小类，通过保险编号创建，
            ArrayList<SortUnit> listSort3 = sort2.listUnitData;
            SortUnit sort3 = SearchSort(listSort3, item.prod_item);
            if (sort3 == null) {
                sort3 = new SortUnit();
                sort3.uintCode = item.prod_item;
                listSort3.add(sort3);
            }
            // Items sharing all three keys collect here. Only the first of them is rendered later,
            // through listItemData.get(0).
            if (sort3.listItemData == null) {
                sort3.listItemData = new ArrayList<>();
            }

            // 把当前的条目添加到最小的一层中去，
            sort3.listItemData.add(item);
        }

        // Rebuilt from scratch on each call. The adapter set further down reads this field for
        // every row.
        listData = new ArrayList<>();
        // listData must already hold the new list at this point, because AddShowItem appends to
        // it. The intro row is type 2, so it is also run through the CheckCode matching.
        AddShowItem(2, "医疗费用可理赔范围为符合当地社会医保范围内个人自负部分。保障内容以示例公司与参保公司的具体约定为准。", "");

        // One bucket per schema type. They are joined below in the order 1, 2, 3, 4, so all
        // employee rows come before spouse rows, whatever order the product codes arrived in.
        ArrayList<ShowItem> listItem0 = new ArrayList<>();
        ArrayList<ShowItem> listItem1 = new ArrayList<>();
        ArrayList<ShowItem> listItem2 = new ArrayList<>();
        ArrayList<ShowItem> listItem3 = new ArrayList<>();

        // Middle units whose schema_type is not "1" to "4" fall to default and add no rows.
        for (SortUnit sort1 : listBigSort) {
            for (SortUnit sort2 : sort1.listUnitData)
                switch (sort2.uintCode) {
                    // A type 0 header is built from the code's title and the schemaMap label, so
                    // LW0004 with schema "1" gives "人身保障(员工)". It is followed by one numbered type
                    // 1 row per bottom unit.
                    case "1":// 员工
                        ShowItem item00 = new ShowItem();
                        item00.type = 0;
                        for (int i = 0; i < sortCodeList.length; i++) {
                            if (sort1.uintCode.contentEquals(sortCodeList[i])) {
                                item00.title = sortNameList[i];
                            }
                        }
                        item00.title += "(" + schemaMap.get(sort2.uintCode) + ")";
                        listItem0.add(item00);

                        // Numbering restarts at 1 for every middle unit. The row text becomes "1、"
                        // followed by the CreateItemString result for that unit's first item.
                        int num = 1;
                        for (SortUnit sort3 : sort2.listUnitData) {
                            InsuredProjectXpItem _insuredProjectXpItem = sort3.listItemData.get(0);
                            ShowItem item0 = new ShowItem();
                            item0.type = 1;
                            item0.title = num + "、" + CreateItemString(_insuredProjectXpItem);
                            item0.item = _insuredProjectXpItem;
                            item0.num = num;
                            num++;
                            listItem0.add(item0);
                        }
                        break;
                    // Same shape as case "1", but the rows go to the spouse bucket.
                    case "2":// 配偶

                        ShowItem item11 = new ShowItem();
                        item11.type = 0;
                        for (int i = 0; i < sortCodeList.length; i++) {
                            if (sort1.uintCode.contentEquals(sortCodeList[i])) {
                                item11.title = sortNameList[i];
                            }
                        }
                        item11.title += "(" + schemaMap.get(sort2.uintCode) + ")";
                        listItem1.add(item11);

                        int num1 = 1;
                        for (SortUnit sort3 : sort2.listUnitData) {
                            InsuredProjectXpItem _insuredProjectXpItem1 = sort3.listItemData.get(0);
                            ShowItem item1 = new ShowItem();
                            item1.type = 1;
                            item1.title = num1 + "、" + CreateItemString(_insuredProjectXpItem1);
                            item1.item = _insuredProjectXpItem1;
                            item1.num = num1;
                            num1++;
                            listItem1.add(item1);

                        }
                        break;

                    // Same shape as case "1", but the rows go to the group-child bucket.
                    case "3":// 子女团保
                        ShowItem item22 = new ShowItem();
                        item22.type = 0;
                        for (int i = 0; i < sortCodeList.length; i++) {
                            if (sort1.uintCode.contentEquals(sortCodeList[i])) {
                                item22.title = sortNameList[i];
                            }
                        }
                        item22.title += "(" + schemaMap.get(sort2.uintCode) + ")";
                        listItem2.add(item22);

                        int num2 = 1;
                        for (SortUnit sort3 : sort2.listUnitData) {
                            InsuredProjectXpItem _insuredProjectXpItem2 = sort3.listItemData.get(0);
                            ShowItem item2 = new ShowItem();
                            item2.type = 1;
                            item2.title = num2 + "、" + CreateItemString(_insuredProjectXpItem2);
                            item2.item = _insuredProjectXpItem2;
                            item2.num = num2;
                            num2++;
                            listItem2.add(item2);
                        }
                        break;
                    // Same shape as case "1", but the rows go to the individual-child bucket.
                    case "4":// 子女个保
                        ShowItem item33 = new ShowItem();
                        item33.type = 0;
                        for (int i = 0; i < sortCodeList.length; i++) {
                            if (sort1.uintCode.contentEquals(sortCodeList[i])) {
                                item33.title = sortNameList[i];
                            }
                        }
                        item33.title += "(" + schemaMap.get(sort2.uintCode) + ")";
                        listItem3.add(item33);

                        int num3 = 1;
                        for (SortUnit sort3 : sort2.listUnitData) {
                            InsuredProjectXpItem _insuredProjectXpItem3 = sort3.listItemData.get(0);
                            ShowItem item3 = new ShowItem();
                            item3.type = 1;
                            item3.title = num3 + "、" + CreateItemString(_insuredProjectXpItem3);
                            item3.item = _insuredProjectXpItem3;
                            item3.num = num3;
                            num3++;
                            listItem3.add(item3);
                        }
                        break;

                    default:

                        break;
                }
        }

        // The concatenation order here fixes the section order on screen.
        listData.addAll(listItem0);
        listData.addAll(listItem1);
        listData.addAll(listItem2);
        listData.addAll(listItem3);

        // A type 3 notice row closes the list. The adapter shows its footer layout.
        ShowItem item = new ShowItem();
        item.type = 3;
        item.title = "以上显示当前最新保障内容，如公司福利标准发生变化，具体赔付按发生日期所对应的福利为准。示例公司保留在法律许可范围内的所有解释权。";
        listData.add(item);

    }

    /**
     * Labels appended to section headers for each schema type. The double-brace form fills the map
     * in an anonymous subclass's initializer.
     */
    private HashMap<String, String> schemaMap = new HashMap<String, String>() {
        {
            put("1", "员工");
            put("2", "配偶");
            put("3", "子女团保");
            put("4", "子女个保");
        }
    };

    /**
     * Treats "", "null", "(null)" and "0" as no value, so an amount of "0" counts as absent. The
     * argument must not be a null reference, since contentEquals is called on it.
     */
    private boolean isNull(String _argStr) {
        if (_argStr.contentEquals("")
                || _argStr.contentEquals("null")
                || _argStr.contentEquals("(null)")
                || _argStr.contentEquals("0")) {
            return true;
        }
        return false;
    }

    /**
     * Exact match against any entry of the array. A null array gives false, but a null first
     * argument would throw.
     */
    private boolean orInStr(String _argStr, String[] argStr) {
        if (argStr != null) {
            for (String _item : argStr) {
                if (_argStr.contentEquals(_item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns a decimal rate string into a whole percentage. The value is multiplied by 100 as a
     * float and the cast truncates toward zero, so "0.5" gives 50 and "1" gives 100. Text that is
     * not a number throws NumberFormatException.
     */
    private int toPercent(String rate) {
        float percent = Float.parseFloat(rate);
        percent *= 100;
        return (int) percent;
    }

    /**
     * 创建显示的每一个字符串
     *
     * @return String 对应的字符串
     * @param _item
     */
    private String CreateItemString(InsuredProjectXpItem _item) {
        // Logs the whole item as JSON before formatting.
        LogUtil.i("CreateItemString",new Gson().toJson(_item));
        // An empty pay_rate is replaced with "0" on the item itself. isNull then treats it as
        // absent, and the Double.parseDouble calls below read 0 instead of throwing.
        if (_item.pay_rate.length() == 0) {
            _item.pay_rate = "0";
        }
        String _display;
        // The general rules run first for every item. The product-code blocks below then replace
        // _display only for the codes and items they handle, and everything else keeps this first
        // result.
        if (_item.if_rate.contentEquals("1")) {
            // With if_rate "1" the amount is a salary multiple. Name "A", multiple "3" and
            // pay_amount "50" give "A:月薪3倍，最高50万元", with the floor appended only when pay_floor is
            // non-empty.
            _display = String.format("%s:月薪%s倍", _item.prod_item_name, _item.insu_amount_multi);
            if (!TextUtils.isEmpty(_item.pay_amount)) {
                _display += "，最高" + _item.pay_amount + "万元";
            }

            if (!TextUtils.isEmpty(_item.pay_floor)) {
                _display += "，最低" + _item.pay_floor + "万元";
            }
        } else {
            // Decided by which of share_insu_amount, pay_amount and pay_rate are present, in that
            // order. With share "", pay_amount "20", isShare "False" and pay_rate "0.9", this
            // gives "A:20万，赔付比例:90%". isShare is lowercased first, so the check ignores case.
            if (isNull(_item.share_insu_amount)) {
                if (isNull(_item.pay_amount)) {
                    if (isNull(_item.pay_rate)) {
                        _display = String.format("%s:保额金额无上限", _item.prod_item_name);
                    } else {
                        _display = String.format("%s:保额金额无上限,赔付比例:%d%%", _item.prod_item_name, toPercent(_item.pay_rate));
                    }
                } else {
                    if (_item.isShare.toLowerCase().contentEquals("true")) {
                        if (isNull(_item.pay_rate)) {
                            _display = String.format("%s:保障总额%s万", _item.prod_item_name, _item.pay_amount);
                        } else {
                            _display = String.format("%s:保障总额%s万,赔付比例:%d%%\"", _item.prod_item_name, _item.pay_amount, toPercent(_item.pay_rate));
                        }
                    } else {
                        if (isNull(_item.pay_rate)) {
                            _display = String.format("%s:%s万", _item.prod_item_name, _item.pay_amount);
                        } else {
                            _display = String.format("%s:%s万，赔付比例:%d%%", _item.prod_item_name, _item.pay_amount, toPercent(_item.pay_rate));
                        }
                    }
                }
            } else {
                // pay_rate is never empty here because of the replacement above, but a non-numeric
                // value makes parseDouble throw. A positive rate adds a ratio to the text.
                if (Double.parseDouble(_item.pay_rate) > 0) {
                    // prod_item values in this list always use the "保障总额" wording, whatever
                    // isShare says. The same list is repeated in several branches below, so they
                    // must be changed together.
                    if (orInStr(_item.prod_item, new String[]{"4", "5", "10", "11", "12", "13", "15", "16", "17", "30", "31", "32", "220", "221", "222"})) {
                        _display = String.format("%s:保障总额%s万，比例%d%%", _item.prod_item_name, _item.share_insu_amount, toPercent(_item.pay_rate));
                    } else {
                        if (_item.isShare.toLowerCase().contentEquals("true")) {
                            _display = String.format("%s:保障总额%s万，比例%d%%", _item.prod_item_name, _item.share_insu_amount, toPercent(_item.pay_rate));
                        } else {
                            _display = String.format("%s:%s万元，比例%d%%", _item.prod_item_name, _item.share_insu_amount, toPercent(_item.pay_rate));
                        }
                    }
                } else {
                    if (orInStr(_item.prod_item, new String[]{"4", "5", "10", "11", "12", "13", "15", "16", "17", "30", "31", "32", "220", "221", "222"})) {
                        _display = String.format("%s:保障总额%s万", _item.prod_item_name, _item.share_insu_amount);
                    } else {
                        if (_item.isShare.toLowerCase().contentEquals("true")) {
                            _display = String.format("%s:保障总额%s万", _item.prod_item_name, _item.share_insu_amount);
                        } else {
                            _display = String.format("%s:%s万元", _item.prod_item_name, _item.share_insu_amount);
                        }
                    }
                }
            }
        }
        // LW0004 is re-rendered only for items "2", "4" and "6". Its other items keep the general
        // text.
        if (_item.prod_code.contentEquals("LW0004")) {
            switch (_item.prod_item) {
                // Same order of checks as the general rules, but with "最高" wording instead of an
                // isShare test, and with no ratio once share_insu_amount is present.
                case "2": // 意外伤残
                    if (_item.if_rate.contentEquals("1")) {
                        _display = String.format("%s:月薪%s倍", _item.prod_item_name, _item.insu_amount_multi);
                        if (!TextUtils.isEmpty(_item.pay_amount)) {
                            _display += "，最高" + _item.pay_amount + "万元";
                        }
                        if (!TextUtils.isEmpty(_item.pay_floor)) {
                            _display += "，最低" + _item.pay_floor + "万元";
                        }
                    } else {
                        if (isNull(_item.share_insu_amount)) {
                            // 没有具体的保额
                            if (isNull(_item.pay_amount)) {
                                // 保额无上限
                                if (isNull(_item.pay_rate)) {
                                    _display = String.format("%s:保额金额无上限", _item.prod_item_name);
                                } else {
                                    _display = String.format("%s:保额金额无上限,赔付比例:%d%%", _item.prod_item_name, toPercent(_item.pay_rate));
                                }
                            } else {
                                // 最大的上限
                                if (isNull(_item.pay_rate)) {
                                    _display = String.format("%s:最高%s万", _item.prod_item_name, _item.pay_amount);
                                } else {
                                    _display = String.format("%s:最高%s万,赔付比例:%d%%", _item.prod_item_name, _item.pay_amount, toPercent(_item.pay_rate));
                                }
                            }
                        } else {
                            if (orInStr(_item.prod_item, new String[]{"4", "5", "10", "11", "12", "13", "15", "16", "17", "30", "31", "32", "220", "221", "222"})) {
                                _display = String.format("%s:保障总额%s万", _item.prod_item_name, _item.share_insu_amount);
                            } else {
                                _display = String.format("%s:%s万", _item.prod_item_name, _item.share_insu_amount);
                            }
                        }
                    }
                    break;
                // If if_rate is not "1" and share_insu_amount is absent, no branch here assigns,
                // so the general text stays.
                case "4": // 意外医疗
                    if (_item.if_rate.contentEquals("1")) {
                        if (isNull(_item.pay_rate)) {
                            _display = String.format("%s: 可报销总额月薪%s倍", _item.prod_item_name, _item.insu_amount_multi);
                        } else {
                            _display = String.format("%s: 可报销总额月薪%s倍，赔付比例:%d%%", _item.prod_item_name, _item.insu_amount_multi, toPercent(_item.pay_rate));
                        }
                    } else {
                        if (!isNull(_item.share_insu_amount)) {
                            if (isNull(_item.pay_rate)) {
                                _display = String.format("%s:保障总额%s万", _item.prod_item_name, _item.share_insu_amount);
                            } else {
                                _display = String.format("%s:保障总额%s万，比例:%d%%", _item.prod_item_name, _item.share_insu_amount, toPercent(_item.pay_rate));
                            }
                        }
                    }
                    break;
                // Uses pay_amount unconditionally, so an empty amount shows as "最高万".
                case "6": // 交通伤残
                    _display = String.format("%s:最高%s万", _item.prod_item_name, _item.pay_amount);
                    break;
                default:
                    break;
            }
        } else if (_item.prod_code.contentEquals("LW0005")) {
            // LW0005 repeats the general rules with its own wording, but with two differences:
            // absence is tested with TextUtils.isEmpty, so "0" counts as present, and isShare must
            // equal "true" exactly, with case mattering.
            if ("1".equals(_item.if_rate)) {
                // pay_rate is formatted without an absence check. An originally empty rate was
                // turned into "0" above, so it shows as 0%.
                _display = String.format("%s: 可报销总额月薪%s倍，赔付比例:%d%%", _item.prod_item_name, _item.insu_amount_multi, toPercent(_item.pay_rate));
                if (!TextUtils.isEmpty(_item.pay_amount)) {
                    _display += "，最高" + _item.pay_amount + "万元";
                }
                if (!TextUtils.isEmpty(_item.pay_floor)) {
                    _display += "，最低" + _item.pay_floor + "万元";
                }
            } else {
                if (TextUtils.isEmpty(_item.share_insu_amount)) {
                    // 没有具体的保额
                    if (TextUtils.isEmpty(_item.pay_amount)) {
                        // 保额无上限
                        if (isNull(_item.pay_rate)) {
                            _display = String.format("%s:保障总额无上限", _item.prod_item_name);
                        } else {
                            _display = String.format("%s:保障总额无上限，赔付比例%d%%", _item.prod_item_name, toPercent(_item.pay_rate));
                        }
                    } else {
                        // 最大的上限
                        if ("true".equals(_item.isShare)) {
                            if (isNull(_item.pay_rate)) {
                                _display = String.format("%s:保障总额%s万", _item.prod_item_name, _item.pay_amount);
                            } else {
                                _display = String.format("%s:保障总额%s万，赔付比例%d%%\"", _item.prod_item_name, _item.pay_amount, toPercent(_item.pay_rate));
                            }
                        } else {
                            if (isNull(_item.pay_rate)) {
                                _display = String.format("%s:%s万", _item.prod_item_name, _item.pay_amount);
                            } else {
                                _display = String.format("%s:%s万，赔付比例%d%%", _item.prod_item_name, _item.pay_amount, toPercent(_item.pay_rate));
                            }
                        }
                    }
                } else {
                    if (Double.parseDouble(_item.pay_rate) > 0) {
                        if (orInStr(_item.prod_item, new String[]{"4", "5", "10", "11", "12", "13", "15", "16", "17", "30", "31", "32", "220", "221", "222"})) {
                            _display = String.format("%s:保障总额%s万，比例%d%%", _item.prod_item_name, _item.share_insu_amount, toPercent(_item.pay_rate));
                        } else {
                            if ("true".equals(_item.isShare)) {
                                _display = String.format("%s:保障总额%s万，赔付比例%d%%", _item.prod_item_name, _item.share_insu_amount, toPercent(_item.pay_rate));
                            } else {
                                _display = String.format("%s:%s万，比例%d%%", _item.prod_item_name, _item.share_insu_amount, toPercent(_item.pay_rate));
                            }
                        }
                    } else {
                        if (orInStr(_item.prod_item, new String[]{"4", "5", "10", "11", "12", "13", "15", "16", "17", "30", "31", "32", "220", "221", "222"})) {
                            _display = String.format("%s:保障总额%s万", _item.prod_item_name, _item.share_insu_amount);
                        } else {
                            if ("true".equals(_item.isShare)) {
                                _display = String.format("%s:保障总额%s万", _item.prod_item_name, _item.share_insu_amount);
                            } else {
                                _display = String.format("%s:%s万", _item.prod_item_name, _item.share_insu_amount);
                            }
                        }
                    }
                }
            }
        } else if (_item.prod_code.contentEquals("LW0007")) {
            // LW0007 is chosen by showStates. The three ifs are independent, and values other than
            // "1", "2" and "3" keep the general text.
            if (_item.showStates.contentEquals("1")) {
                if (isNull(_item.pay_amount)) {
                    // With no pay_amount the cap is unlimited. The rate is formatted even if it is
                    // "0".
                    _display = String.format("门急诊、住院：保障总额总额无上限,赔付比例：%d%%",(toPercent(_item.pay_rate)));
                } else {
                    if (isNull(_item.pay_rate)) {
                        _display = String.format("门急诊、住院：保障总额%s万/年",_item.pay_amount);
                    } else {
                        _display = String.format("门急诊、住院：保障总额%s万/年,赔付比例：%d%%", _item.pay_amount, (toPercent(_item.pay_rate)));
                    }
                }
            }

            if (_item.showStates.contentEquals("2")) {
                // is_bigillness_once "1" selects the one-off payout wording.
                if(_item.is_bigillness_once.contentEquals("1")){
                    _display = String.format("初患三十种重大疾病，一次性给付%s万",_item.pay_amount);
                }else{
                    _display = String.format("初患三十种重大疾病，给付%s万",_item.pay_amount);
                }
            }

            if (_item.showStates.contentEquals("3")) {

                // A shared plan shows fixed text with no values from the item. Otherwise the rate
                // and pay_amount are shown.
                if (_item.isShare.toLowerCase().contentEquals("true") ) {
                    _display = String.format("给付额度无上限。同时给付补贴1万元");
                } else {
                    _display = String.format("门急诊及住院：给付比例%d%%,同时给付补贴%s万元", toPercent(_item.pay_rate),_item.pay_amount);
                }
            }

        } else if (_item.prod_code.contentEquals("LW0008")) {
            // Only item "40" of LW0008 is re-rendered. max_pay_day is shown as the day limit in
            // both forms.
            if (_item.prod_item.contentEquals("40")) { // 住院补贴保障
                if (isNull(_item.pay_amount)) {
                    _display = String.format("%s:因意外、疾病、生育必需住院治疗的，给付天数最高%s天", _item.prod_item_name, _item.max_pay_day);
                } else {
                    _display = String.format("%s:%s元/天。年限额%s天", _item.prod_item_name, _item.pay_amount, _item.max_pay_day);
                }
            }
        } else if (_item.prod_code.contentEquals("LW0009")) {
            // Item "14" is a monthly amount. Item "15" shows a yearly cap, or "no cap" when
            // pay_amount is absent, always with the rate.
            if (_item.prod_item.contentEquals("14")) {
                _display = String.format("%s:%s元/月", _item.prod_item_name, _item.pay_amount);
            }
            if (_item.prod_item.contentEquals("15")) {
                if (isNull(_item.pay_amount)) {
                    _display = String.format("%s:保障金额无上限 赔付比例：%d%%", _item.prod_item_name, toPercent(_item.pay_rate));
                } else {
                    _display = String.format("%s:保障总额%s万/年 赔付比例：%d%%", _item.prod_item_name, _item.pay_amount, toPercent(_item.pay_rate));
                }
            }
        } else if (_item.prod_code.contentEquals("LW0122")) {
            // Only item "223" of LW0122 is re-rendered, as a monthly amount.
            if ((_item.prod_item.contentEquals("223"))) {
                _display = String.format("%s:%s元/月", _item.prod_item_name, _item.pay_amount);
            }
        }
        return _display;
    }

    /**
     * Set to true in onSuccess when a proModel arrives, and cleared when a product list arrives.
     */
    boolean isMarket = false;

    /**
     * 匹对保险编号和代码
     *
     * @param item_item
     *            要对应的保险编号
     * @param item_code
     *            要对应的代码
     * @param title_check
     *            要匹对的文字
     * @param title
     *            当前项目
     * @param item
     *            要设置的ShowItem结构
     * @param head
     *            大项目的标题
     */
    private void CheckCode(String item_item, String item_code, String title_check, String title, ShowItem item,
                           String head) {
        // With a non-empty head, the row also needs item.head to contain it. Every call in this
        // class passes "", so only the substring test on the title applies.
        if (head.length() > 0) {
            if (title.indexOf(title_check) >= 0 && item.head.indexOf(head) >= 0) {
                item.item.prod_item = item_item;
                item.item.prod_code = item_code;
            }
        } else {
            if (title.indexOf(title_check) >= 0) {
                item.item.prod_item = item_item;
                item.item.prod_code = item_code;
            }
        }
    }

    /**
     * 按保险编号添加一起显示条目
     *
     * @return ShowItem对象
     * @param type
     *            项目类型
     * @param title
     *            项目的标题
     * @param head
     *            大项目的标题
     */
    private ShowItem AddShowItem(int type, String title, String head) {
        // Rows start with "0" codes. Type 0 headers keep them, and any higher type is matched
        // against the keyword table below. The row is appended to listData, which must already
        // exist.
        ShowItem item = new ShowItem();
        item.type = type;
        item.title = title;
        item.head = head;
        item.item = new InsuredProjectXpItem();
        item.item.prod_code = "0";
        item.item.prod_item = "0";

        // Every CheckCode call runs, and each match overwrites the earlier one, so the last
        // matching keyword wins. A title containing "交通意外医疗" matches "意外医疗" (4) and then "交通意外医疗"
        // (5), ending with prod_item "5" and prod_code LW0004. Adding or reordering entries
        // changes which code a title gets.
        if (item.type > 0) {
            CheckCode("1", "LW0004", "意外身故", title, item, "");
            CheckCode("2", "LW0004", "意外伤残", title, item, "");
            CheckCode("3", "LW0004", "交通意外死亡", title, item, "");
            CheckCode("4", "LW0004", "意外医疗", title, item, "");
            CheckCode("5", "LW0004", "交通意外医疗", title, item, "");
            CheckCode("6", "LW0004", "交通伤残", title, item, "");
            CheckCode("7", "LW0004", "疾病死亡", title, item, "");
            CheckCode("8", "LW0004", "家财险", title, item, "");

            CheckCode("9", "LW0004", "疾病致残", title, item, "");
            CheckCode("10", "LW0005", "急诊", title, item, "");
            CheckCode("11", "LW0005", "门诊", title, item, "");
            CheckCode("12", "LW0005", "住院", title, item, "");
            CheckCode("13", "LW0005", "生育", title, item, "");
            CheckCode("14", "LW0005", "子女托费", title, item, "");
            CheckCode("15", "LW0005", "急诊", title, item, "");
            CheckCode("16", "LW0005", "门诊", title, item, "");
            CheckCode("17", "LW0005", "住院", title, item, "");

            CheckCode("20", "LW0006", "附加医疗", title, item, "");

            CheckCode("30", "LW0007", "大病急诊", title, item, "");
            CheckCode("31", "LW0007", "大病门诊", title, item, "");
            CheckCode("32", "LW0007", "大病住院", title, item, "");
            CheckCode("33", "LW0007", "大病补贴", title, item, "");

            CheckCode("40", "LW0008", "住院补贴", title, item, "");
            CheckCode("51", "LW0014", "外籍意外死亡", title, item, "");
            CheckCode("52", "LW0014", "外籍意外伤残", title, item, "");
            CheckCode("53", "LW0014", "外籍交通意外死亡", title, item, "");
            CheckCode("54", "LW0014", "外籍意外医疗", title, item, "");
            CheckCode("55", "LW0014", "外籍交通意外医疗", title, item, "");
            CheckCode("56", "LW0014", "外籍交通伤残", title, item, "");
            CheckCode("57", "LW0014", "外籍疾病死亡", title, item, "");
            CheckCode("58", "LW0014", "外籍家财险", title, item, "");
            CheckCode("80", "LW0017", "外籍大病急诊", title, item, "");
            CheckCode("81", "LW0017", "外籍大病门诊", title, item, "");
            CheckCode("82", "LW0017", "外籍大病住院", title, item, "");
            CheckCode("83", "LW0017", "外籍大病补贴", title, item, "");
            CheckCode("90", "LW0018", "外籍住院补贴", title, item, "");
            CheckCode("200", "LW0067", "生育分娩津贴", title, item, "");
            CheckCode("201", "LW0067", "流产终止妊娠第一胎", title, item, "");
            CheckCode("202", "LW0067", "流产终止妊娠非第一胎", title, item, "");
            CheckCode("203", "LW0067", "门急诊挂号费补贴", title, item, "");
            CheckCode("204", "LW0067", "手术住院津贴", title, item, "");

            CheckCode("220", "LW0122", "门诊", title, item, "");
            CheckCode("221", "LW0122", "急诊", title, item, "");
            CheckCode("222", "LW0122", "住院", title, item, "");
            CheckCode("223", "LW0122", "子女托费", title, item, "");


        }
        listData.add(item);
        return item;
    }

    /**
     * Sets the codes directly without any keyword matching, and leaves head null. The proModel
     * path uses this overload for every detail row.
     */
    private ShowItem AddShowItem(int type, String title, String prod_item, String prod_code) {
        ShowItem item = new ShowItem();
        item.type = type;
        item.title = title;

        // 新初始化子项目

        item.item = new InsuredProjectXpItem();
        // 设置显示数据的信息
        item.item.prod_code = prod_code;
        item.item.prod_item = prod_item;

        listData.add(item);
        return item;
    }

    @Override
    public void onSuccess(String taskName, IResponse data) {
        super.onSuccess(taskName, data);
        dismissProgress();
        // The detail response is handled in one of two ways. If proModel is present it takes
        // priority, even when an item list is also present.
        if (taskName.contentEquals("queryMediClaimDetail")) {
            if (data.resultData instanceof MediClaim) {
                MediClaim result = (MediClaim) data.resultData;
                if (result.proModel != null) {
                    isMarket = true;
                    // Starts a new list. The intro row is appended first and the notice row last.
                    listData = new ArrayList<>();
                    AddShowItem(
                            2,
                            "医疗费用可理赔范围为符合当地社会医保范围内个人自负部分。保障内容以示例公司与参保公司的具体约定为准。", "");

                    if (result.proModel.if_unexpect.contentEquals("1")) {
                        AddShowItem(0, "人身保障", "");
                        // The "1、" to "4、" numbering is written into the text here, unlike the
                        // item path, which numbers rows by counter.
                        AddShowItem(1, String.format("1、意外身故：%s万元", result.proModel.unexpect_insu), "1", "LW0004");
                        AddShowItem(1, String.format("2、意外伤残：最高%s万元", result.proModel.unexpect_insu), "2", "LW0004");
                        // "%%" becomes a single "%" in the output.
                        AddShowItem(1, String.format("3、意外医疗：按意外身故投保额的10%%给付"), "5", "LW0004");
                        AddShowItem(1, String.format("4、疾病身故：%s万元", result.proModel.ill_death_insu), "7", "LW0004");
                    }

                    if (result.proModel.if_medical.contentEquals("1")) {
                        // The compare is an exact string match against "100%". Any other value,
                        // including an empty one, takes the split outpatient and inpatient rows.
                        if (!result.proModel.medical_rate.equals("100%")) {
                            AddShowItem(0, "医疗保障", "");
                            AddShowItem(1, "门急诊：给付比例90%", "11", "LW0005");
                            AddShowItem(1, "住院：给付比例100%", "12", "LW0005");
                            if (!TextUtils.isEmpty(result.proModel.medical_amount)) {
                                AddShowItem(
                                        1,
                                        String.format("门、急诊医疗共同给付上限：%s万元（三十种重大疾病除外）",
                                                result.proModel.medical_amount), "10", "LW0005");
                            }
                        } else {
                            AddShowItem(
                                    0,
                                    "医疗保障",
                                    "");
                            AddShowItem(
                                    1,
                                    String.format(
                                            "门急诊和住院费用：符合当地社会医保范围内个人自负部分给付比例100%%；给付额度无上限（三十种重大疾病除外)"), "10",
                                    "LW0005");
                        }
                    }

                    String titles1 = "";

                    String illonce = result.proModel.if_illonce;
                    String illness = result.proModel.if_illness;
                    // toPercent scales by 100, so "50" becomes 5000. The result is only compared
                    // with zero, so only whether the amount is positive matters. An empty amount
                    // counts as zero.
                    int illamount = TextUtils.isEmpty(result.proModel.illamount) ? 0 : toPercent(result.proModel.illamount);
                    // Three combinations produce a row: illonce "1" with no amount gives the
                    // unlimited-cost text (code "1"), "0" with an amount gives the fixed payout
                    // (code "2"), and "1" with an amount gives both (code "3"). Any other
                    // combination leaves only the header row.
                    if ("1".equals(illness)) {
                        AddShowItem(0, "重大疾病保障", "");
                        if (illonce.equals("1") && illamount == 0) {
                            titles1 = "门急诊及住院费用：参保后初患重大疾病（2020版新规范），医保范围内的门急诊及住院费用个人自负部分给付100％；给付额度无上限。";
                            AddShowItem(1, titles1, "1", "LW0007");
                        } else if ("0".equals(illonce) && illamount > 0) {
                            titles1 = "参保后初患30种重大疾病（重度）（2020版新规范），给付" + result.proModel.illamount
                                    + "万。参保后初患3种重大疾病（轻度）（2020版新规范），给付保额的30%。";
                            AddShowItem(1, titles1, "2", "LW0007");
                        } else if ("1".equals(illonce) && illamount > 0) {
                            titles1 = "门急诊及住院费用：参保后初患重大疾病（2020版新规范），医保范围内的门急诊及住院费用个人自负部分给付100％；给付额度无上限。\n";
                            titles1 += "参保后初患30种重大疾病（重度）（2020版新规范），给付" + result.proModel.illamount
                                    + "万。参保后初患3种重大疾病（轻度）（2020版新规范），给付保额的30%。";
                            AddShowItem(1, titles1, "3", "LW0007");
                        }
                    }

                    if (result.proModel.if_hosp.contentEquals("1")) {
                        AddShowItem(0, "住院补贴", "");
                        // hospamount is inserted as it is. The 180-day limit is fixed text.
                        titles1 = String.format("每天%s元；每一保障年度给付天数累计不超过180天", result.proModel.hospamount);

                        AddShowItem(1, titles1, "40", "LW0008");
                    }

                    if (result.proModel.if_child.contentEquals("1")) {
                        String is_childcare = result.proModel.is_childcare;
                        if (!TextUtils.isEmpty(is_childcare) && is_childcare.equals("1")) {
                            // The percent signs are doubled because this text is passed through
                            // String.format below, which turns each "%%" into "%". A single "%"
                            // followed by "；" would make that call throw.
                            titles1 = "医保范围内门急诊及住院费用的个人自负部分，给付50%%；如医保统筹、少儿基金或其他给付超出50%%的，给付剩余部分；托费：每月给付最高50元";
                        } else {
                            titles1 = "医保范围内门急诊及住院费用的个人自负部分，给付50%%；如医保统筹、少儿基金或其他给付超出50%%的，给付剩余部分；";
                        }
                        AddShowItem(0, "独生子女保障", "");
                        // The format call has no arguments and only turns each "%%" into "%".
                        AddShowItem(1, String.format(titles1), "223", "LW0122");
                    }

                    ShowItem item = new ShowItem();
                    item.type = 3;
                    item.title = "温馨提示:\n以上显示当前最新保障内容，如公司福利标准发生变化，具体赔付按发生日期所对应的福利为准。示例公司保留在法律许可范围内的所有解释权。";
                    listData.add(item);

                    // 设置数据，
                    claimAdapter = new ListAdaper(this);
                    // A new adapter is set on every response, so the list redraws from the
                    // replaced listData.
                    claimListView = (ListView) findViewById(R.id.list_claim);
                    claimListView.setAdapter(claimAdapter);

                } else if (result.insuredProjectXpList != null) {
                    // The scroll view is hidden and the list shown for the item-list shape.
                    findViewById(R.id.scrollview_claim).setVisibility(View.GONE);
                    findViewById(R.id.list_claim).setVisibility(View.VISIBLE);
                    isMarket = false;

                    // 处理新数据
                    try {
                        // Any exception from SortData is logged and listData is cleared, so the
                        // adapter is then set with an empty list.
                        SortData(result);
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                        listData = new ArrayList<>();
                    }
                    // The adapter is rebuilt whether SortData succeeded or listData was reset to
                    // empty.
                    claimAdapter = new ListAdaper(this);
                    claimListView = (ListView) findViewById(R.id.list_claim);
                    claimListView.setAdapter(claimAdapter);
                }
            }
            dismissProgress();
        } else if (taskName.contentEquals("queryMediClaimAccym")) {
            if (data.resultData instanceof MediClaim) {
                // Stored for the date popup and for getParms, which both index accYmList.
                mediClaim = (MediClaim) data.resultData;
                if (mediClaim.accYmList != null && mediClaim.accYmList.size() > 0) {
                    // The newest entry is taken to be the last one. With three months, index 2 is
                    // queried. An empty list sends no detail request, and the indicator is
                    // dismissed below.
                    getParms(mediClaim.accYmList.size() - 1);
                }
            }
            dismissProgress();
        }
    }

    @Override
    public void onError(String taskName, IResponse data) {
        super.onError(taskName, data);
        // Any failed task, month or detail, sends the user to login.
        reLogin();
    }

    /**
     * One list row. Type 0 is a section header, 1 a numbered detail line that can be tapped, 2
     * intro text and 3 the closing notice. num is set only in the item path, and head only by the
     * three-argument AddShowItem.
     */
    public static class ShowItem {
        public int type;
        public String head;
        public String title;
        public InsuredProjectXpItem item;
        public int num;
    }

    /**
     * Inner class, so each call reads the activity's current listData rather than a copy.
     */
    public class ListAdaper extends BaseAdapter {
        private LayoutInflater mInflater;
        Context context;

        public ListAdaper(Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            // The count follows listData at the time of the call, so listData must not be null
            // once the adapter is set.
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled through the ViewHolder stored in the view's tag.
            ViewHolder holder = null;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_claim_title, null);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.btn_next = (LinearLayout) convertView.findViewById(R.id.btn_next);
                holder.back_title = (RelativeLayout) convertView.findViewById(R.id.back_title);
                holder.layout_footer = (RelativeLayout) convertView.findViewById(R.id.layout_footer);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ShowItem data = listData.get(position);
            if (data != null) {
                // Every branch sets the visibility of all five views, because a recycled row may
                // have been drawn as another type before.
                if (data.type == 0) {
                    holder.layout_footer.setVisibility(View.GONE);
                    holder.tv_content.setVisibility(View.GONE);
                    holder.btn_next.setVisibility(View.GONE);
                    holder.tv_title.setVisibility(View.VISIBLE);
                    holder.back_title.setVisibility(View.VISIBLE);
                    holder.tv_title.setText(data.title);
                    // Headers are shown on a gray background, and the other row types on white.
                    convertView.setBackgroundColor(ContextCompat.getColor(context,R.color.gray_02));

                } else if (data.type == 1) {
                    holder.layout_footer.setVisibility(View.GONE);
                    holder.tv_content.setVisibility(View.VISIBLE);
                    holder.btn_next.setVisibility(View.VISIBLE);
                    holder.tv_title.setVisibility(View.GONE);
                    holder.back_title.setVisibility(View.GONE);
                    holder.tv_content.setText(data.title);
                    convertView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                } else if (data.type == 2) {
                    holder.layout_footer.setVisibility(View.GONE);
                    holder.tv_content.setVisibility(View.VISIBLE);
                    holder.btn_next.setVisibility(View.GONE);
                    holder.tv_title.setVisibility(View.GONE);
                    holder.back_title.setVisibility(View.GONE);
                    holder.tv_content.setText(data.title);
                    convertView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                } else if (data.type == 3) {
                    // Only the footer layout is shown for the notice row.
                    holder.layout_footer.setVisibility(View.VISIBLE);
                    holder.tv_content.setVisibility(View.GONE);
                    holder.btn_next.setVisibility(View.GONE);
                    holder.tv_title.setVisibility(View.GONE);
                    holder.back_title.setVisibility(View.GONE);
                    holder.tv_content.setText(data.title);
                    convertView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                }
            }
            return convertView;
        }

        /**
         * Caches the five child views, so a recycled row skips the findViewById calls.
         */
        class ViewHolder {
            TextView tv_title,tv_content;
            LinearLayout btn_next;
            RelativeLayout back_title,layout_footer;
        }
    }

    private void initEvent() {
    }

}
