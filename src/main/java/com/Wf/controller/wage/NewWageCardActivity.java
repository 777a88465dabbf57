/*
 * Lets the user view and maintain a bank card record on a single screen. On creation it requests
 * the stored record ("getBankCardMsgForIF") and fills the card-type list, account name, bank name
 * and both card-number fields from the reply. When an area code is stored, it resolves the code's
 * two region names through chained "findVdrAreaGb" requests. Tapping an area row issues the same
 * lookup with mClick set to 1 or 2, and onSuccess routes the reply by mClick to a picker popup
 * that stores the chosen codes. Saving validates the form, sends "verificationBankAccountForIF",
 * and on success forwards the values in an Intent to WageSendMsgActivity.
 */
package com.Wf.controller.wage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.AreaGbPicker.AreaGbPopupWindow;
import com.Wf.common.AreaGbPicker.AreaGbinfo;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.service.IResponse;
import com.solvotec.entity.auxiliary.HouseDetailInfo;
import com.solvotec.entity.wage.NewWageCardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 工资卡信息维护页面
 */
public class NewWageCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Card-type entries from the stored record; their cardNameWeb values are copied into mList for
     * the popup, and a popup choice is matched back to an entry by that name.
     */
    private List<NewWageCardInfo.cardModelsList> list1;
    /**
     * Stays null until a card name matches an entry; its cardType is sent on save and compared
     * with "14" and "98".
     */
    private NewWageCardInfo.cardModelsList selectItem = null;
    private HouseDetailInfo.houseItem selectItem1 = null;
    /**
     * Raw lists of display names: mList for card types, alist for first-level regions and blist
     * for second-level regions, each feeding a CommenPopupWindow.
     */
    private List mList, alist, blist;
    /**
     * Values taken from the query reply and passed unchanged to the next screen, except mnetMask,
     * which is cleared when OpenPicker confirms or when a non-"98" card type is saved.
     */
    private String misEditBankAccount, mcardTypeName, mnetMask, mseqAccount, mkhd;
    private TextView userName, kabie;
    private EditText bankName;
    private List<HouseDetailInfo.houseItem> slist;
    /**
     * firstAreaCode and secondAreaCode are the first and second two-character slices of the stored
     * empAccountName, used only by the chained lookup in onSuccess.
     */
    private String tempWorkProvinceName, tempWorkCityName, tempWorkDistrictName, tempGBCode, firstAreaCode, secondAreaCode, spareCode;
    private List<AreaGbinfo.GbInfoReuslt> gblist;
    private List<AreaGbinfo.GbInfoReuslt> gblist1;
    private AreaGbinfo.GbInfoReuslt gbItem = null;
    private AreaGbinfo.GbInfoReuslt gbItem1 = null;
    /**
     * mPlace2 holds the first-level region code and mPlace3 the second; saving sends them joined
     * as mempAccountName, and the second-level row refuses to open while mPlace2 is empty.
     */
    private String mPlace2 = "";
    private String mPlace3 = "";
    private EditText edt_wkh, edt_rkh;
    /**
     * Per field, lastString holds the last formatted text and deleteSelect the cursor position
     * computed in onTextChanged and applied in afterTextChanged.
     */
    private String lastString, lastString1;
    /**
     * mStep counts the "findVdrAreaGb" replies that arrive while mClick is 0, which selects the
     * stage of the chained lookup.
     */
    private int deleteSelect, deleteSelect1, mStep;
    /**
     * Routes "findVdrAreaGb" replies: 0 is the chained lookup started from the stored record, 1
     * the first-level popup, 2 the second-level popup; it is never reset once set.
     */
    private int mClick = 0;
    /**
     * Region names found by the chained lookup, written to tv_place and tv_place2 after each
     * chained reply.
     */
    private String cityAds1 = "";
    private String cityAds2 = "";
    private String cityAds3 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_info);
        // Created before initView because the query reply appends card names to mList.
        mList = new ArrayList();
        slist = new ArrayList<>();
        tempGBCode = "0000";
        initView();
    }

    private void initView() {

        setTrackByTitle(getResources().getString(R.string.track_screen_title_bank_card_collect));
        setBackTitle(getString(R.string.wage_d1));
        userName = (TextView) findViewById(R.id.tv_user);
        bankName = (EditText) findViewById(R.id.tv_bank_name);
        kabie = (TextView) findViewById(R.id.tv_bank);
        edt_wkh = (EditText) findViewById(R.id.tv_wkh);
        edt_rkh = (EditText) findViewById(R.id.tv_rkh);
        findViewById(R.id.bank_info).setOnClickListener(this);
        findViewById(R.id.btn_enter).setOnClickListener(this);
        findViewById(R.id.bank_place).setOnClickListener(this);
        findViewById(R.id.bank_place2).setOnClickListener(this);
        findViewById(R.id.ts_place).setOnClickListener(this);
        showProgress();
        // The reply arrives asynchronously in onSuccess, which dispatches on the task name.
        doTask2("getBankCardMsgForIF", null, "getBankCardMsgForIF");
        edt_wkh.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returns on any change that starts at index 0 and inserts text, such as the first
                // keystroke or the setText call below, so deleteSelect keeps the value computed
                // for the user's own edit.
                if (start == 0 && count > 0) return;
                String workCard = edt_wkh.getText().toString();
                if (!TextUtils.isEmpty(workCard) && !TextUtils.isEmpty(lastString)) {
                    String newString = addSpeaceByCredit(workCard);

                    // Example: typing a fifth digit after "1234" yields "1234 5" (length 6 > 4),
                    // so the cursor goes to the end; deleting that digit leaves "1234 " with the
                    // formatted text "1234" (4 <= 6), so the cursor stays at the edit start 5 and
                    // is clamped later.
                    if (newString.length() <= lastString.length()) {
                        deleteSelect = start;
                    } else {
                        deleteSelect = newString.length();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String workCard = edt_wkh.getText().toString();
                String newString = addSpeaceByCredit(workCard);

                // Saved before setText so the nested watcher call that setText triggers already
                // sees the new text; that call finds the text formatted and stops the recursion.
                lastString = newString;
                if (!workCard.equals(newString)) {
                    edt_wkh.setText(newString);
                    // Clamped because deleteSelect can point past a shortened text; in the
                    // deletion example, 5 becomes 4.
                    edt_wkh.setSelection(deleteSelect > newString.length() ? newString.length() : deleteSelect);
                }
            }
        });

        // Same grouping logic for the confirmation field, with its own lastString1 and
        // deleteSelect1 so the two fields don't disturb each other.
        edt_rkh.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start == 0 && count > 0) return;
                String workCard = edt_rkh.getText().toString();
                if (!TextUtils.isEmpty(workCard) && !TextUtils.isEmpty(lastString1)) {
                    String newString = addSpeaceByCredit(workCard);

                    if (newString.length() <= lastString1.length()) {
                        deleteSelect1 = start;
                    } else {
                        deleteSelect1 = newString.length();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String workCard = edt_rkh.getText().toString();
                String newString = addSpeaceByCredit(workCard);

                lastString1 = newString;
                if (!workCard.equals(newString)) {
                    edt_rkh.setText(newString);
                    edt_rkh.setSelection(deleteSelect1 > newString.length() ? newString.length() : deleteSelect1);
                }
            }
        });

    }

    //每隔四位插入空格
    public static String addSpeaceByCredit(String creditNum) {

        // Existing spaces are stripped first, so the result does not depend on earlier grouping
        // and formatting twice gives the same text.
        if (TextUtils.isEmpty(creditNum)) return "";

        String newString = creditNum.replaceAll(" ", "");

        if (TextUtils.isEmpty(newString)) return "";

        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= newString.length(); i++) {
            // A space follows every fourth character except the last one; "123456789" gives "1234
            // 5678 9", and "12345678" gives "1234 5678" with no trailing space.
            if (i % 4 == 0 && i != newString.length()) {
                builder.append(newString.charAt(i - 1) + " ");
            } else {
                builder.append(newString.charAt(i - 1));
            }
        }
        return builder.toString();
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_info:
                // 卡别列表
                showTDetailPopup();
                break;
            case R.id.bank_place:
                // 开户地区一
                mClick = 1;
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("catg1St", "00");
                map.put("catg2Nd", "00");
                map.put("catg3Rd", "00");
                doTask2("findVdrAreaGb", map);
                break;
            case R.id.bank_place2:
                //开户地区二
                if (TextUtils.isEmpty(mPlace2)) {
                    showToast(getString(R.string.wage_d6));
                    return;
                }
                mClick = 2;
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("catg1St", mPlace2);
                map1.put("catg2Nd", "00");
                map1.put("catg3Rd", "00");
                doTask2("findVdrAreaGb", map1);
                break;
            case R.id.btn_enter:
                // 保存
                if (((TextView) findViewById(R.id.tv_bank)).getText().toString().equals(getString(R.string.select))) {
                    showToast(getString(R.string.wage_b1));
                    return;
                }

                if (((TextView) findViewById(R.id.tv_place2)).getText().toString().equals(getString(R.string.select))) {
                    showToast(getString(R.string.wage_b3));
                    return;
                }

                if (TextUtils.isEmpty(edt_wkh.getText().toString())) {
                    showToast(getString(R.string.wage_b1));
                    return;
                }

                if (TextUtils.isEmpty(edt_rkh.getText().toString())) {
                    showToast(getString(R.string.wage_a10));
                    return;
                }

                // An empty account name ends the save silently, with no message.
                if (TextUtils.isEmpty(userName.getText().toString())) {
                    return;
                }

                if (TextUtils.isEmpty(bankName.getText().toString())) {
                    showToast(getString(R.string.wage_b2));
                    return;
                }
                String cardNo = edt_wkh.getText().toString();
                String cardNoAgain = edt_rkh.getText().toString();
                // Both fields are grouped by the same rule, so equal digits give equal strings.
                if (!cardNo.equals(cardNoAgain)) {
                    showToast(getString(R.string.wage_b4));
                    return;
                }
                showProgress();
                Map<String, Object> paramsMap3 = new HashMap<String, Object>();
                // The card number is sent without spaces, and the first-level code alone is sent
                // as the area value.
                paramsMap3.put("cardType", selectItem.cardType);
                paramsMap3.put("bankAccount", edt_wkh.getText().toString().replace(" ", ""));
                paramsMap3.put("provinceValueempAccountName", mPlace2);
                doTask2("verificationBankAccountForIF", paramsMap3);
                break;

        }
    }


    /**
     * Rejects a district of "县", "市" or "市辖区", or one equal to the city name; otherwise it stores
     * the names and code, clears mnetMask and shows the province and city.
     */
    private void OpenPicker() {
        // 开始选择地址
        AreaGbPopupWindow dialog = new AreaGbPopupWindow(this, "") {
            @Override
            public void clickConfirm(String province, String city, String district, String gbCode, String spareCode, String small1, String small2) {

                // 未选择到具体的县市
                if ("县".equals(district) || "市".equals(district) || "市辖区".equals(district) || city.contentEquals(district)) {
                    Toast.makeText(NewWageCardActivity.this, "请选择正确的县市", Toast.LENGTH_SHORT).show();
                } else {
                    log("所选择的省市区:  " + province + " - " + city + " - " + district);
                    log("所选择的国标代码是: " + gbCode);
                    tempWorkProvinceName = province;

                    tempWorkCityName = city;
                    tempWorkDistrictName = district;
                    tempGBCode = gbCode;
                    mnetMask = "";
                    // 修改显示
                    ((TextView) findViewById(R.id.tv_place)).setText(tempWorkProvinceName);
                    ((TextView) findViewById(R.id.tv_place2)).setText(tempWorkCityName);
                }
            }
        };
        dialog.show();
    }

    /**
     * 开户地区一
     */
    private void showFirstAreaPopup() {
        new CommenPopupWindow(this, alist) {
            @Override
            protected void handler(String obj, int position) {
                // With no region list loaded, a choice does nothing.
                if (gblist == null || gblist.size() == 0) {
                    return;
                }
                // The loop does not break, so the last entry with a matching name wins; without a
                // match, gbItem keeps its earlier value.
                for (AreaGbinfo.GbInfoReuslt info : gblist) {
                    if (info.getDecName().equals(obj.toString())) {
                        gbItem = info;
                    }
                }

                // Codes "71", "81" and "82" show the wage_b5 message and leave the previous
                // selection unchanged; any other code becomes mPlace2 and resets the second-level
                // label.
                if ("71".equals(gbItem.getValue()) || "81".equals(gbItem.getValue()) || "82".equals(gbItem.getValue())) {
                    showToast(getString(R.string.wage_b5));
                } else {
                    ((TextView) findViewById(R.id.tv_place)).setText(obj);
                    ((TextView) findViewById(R.id.tv_place2)).setText(getString(R.string.choice));
                    mPlace2 = gbItem.getValue();
                }
            }
        }.show();
    }

    /**
     * 开户地区二
     */
    private void showSecondAreaPopup() {
        new CommenPopupWindow(this, blist) {
            @Override
            protected void handler(String obj, int position) {
                ((TextView) findViewById(R.id.tv_place2)).setText(obj);
                if (gblist1 == null || gblist1.size() == 0) {
                    return;
                }
                for (AreaGbinfo.GbInfoReuslt info : gblist1) {
                    if (info.getDecName().equals(obj.toString())) {
                        gbItem1 = info;
                    }
                }
                // Stores the matched second-level code, later joined after mPlace2 on save.
                mPlace3 = gbItem1.getValue();
            }
        }.show();
    }

    /**
     * 卡别列表
     */
    private void showTDetailPopup() {

        CommenPopupWindow mCommenPopupWindow = new CommenPopupWindow(this, mList) {
            @Override
            protected void handler(String obj, int position) {
                ((TextView) findViewById(R.id.tv_bank)).setText(obj);
                if (list1 == null || list1.size() == 0) {
                    return;
                }

                for (NewWageCardInfo.cardModelsList info : list1) {
                    if (info.cardNameWeb.equals(obj.toString())) {
                        selectItem = info;
                    }
                }
                ((TextView) findViewById(R.id.tv_place)).setText(getString(R.string.choice));
                ((TextView) findViewById(R.id.tv_place2)).setText(getString(R.string.choice));
                // Type "14" shows the wage_d5 notice but keeps the selection.
                if ("14".equals(selectItem.cardType)) {
                    showToast(getString(R.string.wage_d5));
                }
            }
        };
        mCommenPopupWindow.show();
    }


    @Override
    public void onSuccess(String taskName, IResponse response) {
        super.onSuccess(taskName, response);
        dismissProgress();
        if (taskName.contentEquals("getBankCardMsgForIF")) {//查询银行卡信息
            NewWageCardInfo mInfo = (NewWageCardInfo) response.resultData;
            // With no record, or an empty edit flag, the tips label shows wage_d4; a non-null
            // record is still used below.
            if (mInfo == null || StringUtils.isEmpty(mInfo.isEditBankAccount)) {
                //未维护银行卡信息
                ((TextView) findViewById(R.id.tv_tips)).setText(getString(R.string.wage_d4));
            }
            if (mInfo != null) {
                ((Button) findViewById(R.id.btn_enter)).setText(getString(R.string.wage_d3));
                list1 = mInfo.cardModels;

                // Names are appended, so each further reply of this task grows mList.
                for (int i = 0; i < list1.size(); i++) {
                    mList.add(list1.get(i).cardNameWeb);
                }

                //默认选中当前卡别
                for (NewWageCardInfo.cardModelsList info : list1) {
                    if (info.cardNameWeb.equals(mInfo.cardTypeName)) {
                        selectItem = info;
                    }
                }
                mseqAccount = mInfo.seqAccount;
                misEditBankAccount = mInfo.isEditBankAccount;
                mcardTypeName = mInfo.cardTypeName;
                if (mInfo.fsEmpAccCollect != null) {
                    mnetMask = mInfo.fsEmpAccCollect.netMask;
                }
                if ("2".equals(misEditBankAccount)) {//已维护   2：已维护 
                    findViewById(R.id.include_no_data).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_place)).setText(getString(R.string.choice));
                    ((TextView) findViewById(R.id.tv_place2)).setText(getString(R.string.choice));
                    // For a stored value "ABCD…", firstAreaCode becomes "AB" and secondAreaCode
                    // "CD"; mClick is still 0 here, so the reply enters the chained lookup.
                    if (!mInfo.fsEmpAccCollect.empAccountName.isEmpty()) {
                        firstAreaCode = mInfo.fsEmpAccCollect.empAccountName.substring(0, 2);
                        secondAreaCode = mInfo.fsEmpAccCollect.empAccountName.substring(2, 4);
                        mPlace2 = firstAreaCode;
                        mPlace3 = secondAreaCode;
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("catg1St", "00");
                        map.put("catg2Nd", "00");
                        map.put("catg3Rd", "00");
                        doTask2("findVdrAreaGb", map);
                    }
                    userName.setText(mInfo.accountName);
                    bankName.setText(mInfo.fsEmpAccCollect.bankName);//bankName
                    kabie.setText(mInfo.cardTypeName); //银行卡类型
                    // Regroups the stored number from the right end so earlier insert positions
                    // stay valid; for 16 digits, save is 4 - 1 = 3 and spaces go in at 12, 8 and
                    // 4, giving "1234 5678 9012 3456", while 9 digits give save = 2 and "1234 5678
                    // 9".
                    StringBuilder build = new StringBuilder(mInfo.fsEmpAccCollect.bankAccount.replace(" ", ""));
                    int save = build.length() / 4;
                    if (build.length() % 4 == 0) {
                        save -= 1;
                    }
                    for (int i = save; i > 0; i--) {
                        build = build.insert(i * 4, " ");
                    }
                    // Setting the text starts at index 0, so the watchers only record lastString
                    // and leave the cursor logic alone.
                    edt_wkh.setText(build);//bankAccount
                    edt_rkh.setText(build);//bankAccount
                }
            }
        } else if (taskName.contentEquals("verificationBankAccountForIF")) {//验证银行卡信息
            // For type "98" the opening place is read from ts_place and mnetMask is kept;
            // otherwise it is the two area labels joined, and mnetMask is cleared.
            if ("98".equals(selectItem.cardType)) {
                mkhd = ((TextView) findViewById(R.id.ts_place)).getText().toString();
            } else {
                mkhd = ((TextView) findViewById(R.id.tv_place)).getText().toString() +
                        ((TextView) findViewById(R.id.tv_place2)).getText().toString();
                mnetMask = "";
            }
            Intent it = new Intent();
            it.putExtra("mkb", ((TextView) findViewById(R.id.tv_bank)).getText().toString());//银行卡类型
            it.putExtra("mkhh", ((TextView) findViewById(R.id.tv_bank_name)).getText().toString());//开户行
            it.putExtra("mkhm", ((TextView) findViewById(R.id.tv_user)).getText().toString());//开户名
            // The card number goes out with its grouping spaces, unlike the verification request.
            it.putExtra("mkh", ((TextView) findViewById(R.id.tv_wkh)).getText().toString());//卡号
            it.putExtra("mcardType", selectItem.cardType);
            it.putExtra("mseqAccount", mseqAccount);
            it.putExtra("misEditBankAccount", misEditBankAccount);
            it.putExtra("mcardTypeName", mcardTypeName);
            it.putExtra("mnetMask", mnetMask);//netmask
            it.putExtra("mempAccountName", mPlace2 + mPlace3);
            it.putExtra("mkhd", mkhd);//开户地
            presentController(WageSendMsgActivity.class, it);
        } else if (taskName.contentEquals("findVdrAreaGb")) {
            AreaGbinfo info = (AreaGbinfo) response.resultData;
            // Popup replies rebuild their name list and open the matching popup; the same lists
            // are replaced on every tap.
            if (mClick == 1) {
                //开户地区一
                gblist = info.reuslt;
                alist = new ArrayList();
                for (int i = 0; i < info.reuslt.size(); i++) {
                    alist.add(info.reuslt.get(i).getDecName());
                }
                showFirstAreaPopup();
            } else if (mClick == 2) {
                //开户地区二
                gblist1 = info.reuslt;
                blist = new ArrayList();
                for (int i = 0; i < info.reuslt.size(); i++) {
                    blist.add(info.reuslt.get(i).getDecName());
                }
                showSecondAreaPopup();
            } else {
                // Stage 0 reply is the top-level list: it finds the name for firstAreaCode, then
                // asks for that code's children.
                if (mStep == 0) {
                    for (int i = 0; i < info.reuslt.toArray().length; i++) {
                        if (info.reuslt.get(i).getValue().equals(firstAreaCode)) {
                            cityAds1 = info.reuslt.get(i).getDecName();
                            break;
                        }
                    }
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("catg1St", firstAreaCode);
                    map.put("catg2Nd", "00");
                    map.put("catg3Rd", "00");
                    doTask2("findVdrAreaGb", map);
                } if (mStep == 1) {
                    for (int i = 0; i < info.reuslt.toArray().length; i++) {
                        if (info.reuslt.get(i).getValue().equals(secondAreaCode)) {
                            cityAds2 = info.reuslt.get(i).getDecName();
                            break;
                        }
                    }
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("catg1St", firstAreaCode);
                    map.put("catg2Nd", secondAreaCode);
                    map.put("catg3Rd", "00");
                    doTask2("findVdrAreaGb", map);
                }
                // Replies at stage 2 or later request nothing more; the labels are rewritten after
                // each reply, so tv_place2 shows an empty string after stage 0.
                mStep++;
                ((TextView) findViewById(R.id.tv_place)).setText(cityAds1);
                ((TextView) findViewById(R.id.tv_place2)).setText(cityAds2);
            }

        }
    }

    @Override
    public void onError(String taskName, IResponse response) {
        super.onError(taskName, response);

        // A "getWechatSalaryCardNo" failure has no handling in this branch.
        if (taskName.contentEquals("getWechatSalaryCardNo")) {
        } else if (taskName.contentEquals("verificationBankAccountForIF")) {
            dismissProgress();
            // For a failed verification, code "-601" shows wage_c4; any other code shows no
            // message here.
            if ("-601".equals(response.resultCode)) {
                showToast(getString(R.string.wage_c4));
            }
        }
    }

}
