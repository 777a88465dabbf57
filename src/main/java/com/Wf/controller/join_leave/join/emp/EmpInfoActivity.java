/*
 * Hub screen for an entrant's employee information. It fetches the record with getEntrantInfo,
 * lists six sections that each open their own editing activity, merges each section's returned
 * extras back into the fetched entity, and uploads the whole record with uploadEntrantInfo. A row
 * is shown as complete from a per-section SharedPreferences flag that is set when that section
 * returns RESULT_OK. Row clicks and submit do nothing until the fetch has succeeded. After a
 * successful upload the activity finishes, and onDestroy broadcasts whether that upload happened.
 */
package com.Wf.controller.join_leave.join.emp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.IConstant;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.join_leave.EmpInfoItem;
import com.solvotec.entity.join_leave.EntrantInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EmpInfoActivity extends BaseActivity {
    private ListView mLv;
    private CommenAdapter<EmpInfoItem> mAdapter;
    private List<EmpInfoItem> mList;
    /**
     * From the launching Intent; sent with the upload and, once the upload succeeds, used as a
     * SharedPreferences key marking this material as submitted.
     */
    private String mMaterialCode;
    /**
     * Set only in the upload success branch, so the onDestroy broadcast carries false when the
     * user leaves without a successful submit.
     */
    private boolean isConfirm;

    /**
     * Null until getEntrantInfo succeeds; onItemClick and nextOnClick return early before then.
     */
    private EntrantInfo.ReturnDataListEntity mEntrantInfo;
    /**
     * Same object as mEntrantInfo.entrantInfoApp, so edits merged through it are exactly what
     * nextOnClick uploads.
     */
    private EntrantInfo.ReturnDataListEntity.EntrantInfoAppEntity mEntrantInfoApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_emp_info);

        // Extras are read first, rows are built before the adapter uses them, and the fetch starts
        // last.
        getIntentData();
        initData();
        initView();
        requestEntrantInfo();
    }

    private void getIntentData() {
        mMaterialCode = getIntent().getStringExtra("materialCode");
    }

    private void initData() {
        mList = new ArrayList<EmpInfoItem>();

        // Index i is the row position, the value passed to presentResultController and the case
        // taken in onItemClick and onActivityResult, so this order must match those switches.
        Class intentList[] = {BasicInformationActivity.class, AddressInfoActivity.class,
                ContactInfoActivity.class, BankCardActivity.class,
                FundStatusActivity.class, KidsInfoActivity.class};
        for (int i = 0, length = 6; i < length; i++) {
            EmpInfoItem item = new EmpInfoItem();
            // consecutive string resources, one per row
            item.content = 2131690114 + i;
            // Row 0 always shows as complete; rows 1 to 5 read their stored section flag through
            // getPerfect.
            item.flag = i == 0 || getPerfect(i);
            item.intent_class = intentList[i];

            mList.add(item);
        }
    }

    /**
     * Maps positions 1 to 5 to the section keys address, contact, bank, fund and child under
     * IConstant.entrantFlag(); onActivityResult writes the same keys on RESULT_OK.
     */
    private boolean getPerfect(int position) {
        String section = "";
        switch (position) {
            case 1:
                section = "address";
                break;
            case 2:
                section = "contact";
                break;
            case 3:
                section = "bank";
                break;
            case 4:
                section = "fund";
                break;
            case 5:
                section = "child";
                break;
        }
        return SharedPreferenceUtil.getBoolean(IConstant.entrantFlag(), section);
    }

    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.emp_information_sheet);
        TextView tv_right = (TextView) findViewById(R.id.icon_right);
        tv_right.setText(R.string.submit);
        mLv = (ListView) findViewById(R.id.lv_emp_info);

        // Picks the already_perfect text with the blue_05 colour resource or the not_perfection
        // text with gray_05 from item.flag; notifyDataSetChanged in onActivityResult redraws a row
        // after its section returns.
        mAdapter = new CommenAdapter<EmpInfoItem>(this, R.layout.item_empinfo, mList) {

            @Override
            public void convert(ViewHolder holder, EmpInfoItem item) {
                holder.setText(R.id.tv_content, item.content);
                holder.setText(R.id.tv_desc
                        , item.flag ? getString(R.string.already_perfect) : getString(R.string.not_perfection));
                holder.setTextColor(R.id.tv_desc, item.flag ? R.color.blue_05 : R.color.gray_05);
                // No divider for the first row, so dividers only separate rows.
                boolean head_visible = holder.getPosition() != 0;
                holder.setVisibility(R.id.ll_divider, head_visible);
            }

        };
        mLv.setAdapter(mAdapter);

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                Class intent_class = mList.get(position).intent_class;
                if (intent_class == null)
                    return;
                // Blocks every row until getEntrantInfo has filled mEntrantInfoApp, since each
                // case reads from it.
                if (mEntrantInfoApp == null)
                    return;
                // Each case copies the section's current values into extras under the keys its
                // editing activity reads and later returns, then passes the row position to
                // presentResultController; onActivityResult switches on the same numbers.
                switch (position) {
                    case 0:
                        intent = new Intent();
                        intent.putExtra("empName", mEntrantInfoApp.empName); //姓名
                        intent.putExtra("empId", mEntrantInfoApp.empId); //身份证
                        presentResultController(intent_class, intent, position);
                        break;
                    case 1:
                        intent = new Intent();
                        intent.putExtra("regiCity", mEntrantInfoApp.regiCity); //户口所在省市
                        intent.putExtra("street", mEntrantInfoApp.street); //街道
                        intent.putExtra("regiAddr", mEntrantInfoApp.regiAddr); //详细地址
                        intent.putExtra("community", mEntrantInfoApp.community); //小区名/写字楼
                        intent.putExtra("roadNum", mEntrantInfoApp.roadNum); //路和门牌号
                        intent.putExtra("room", mEntrantInfoApp.room);//房号
                        intent.putExtra("regiZip", mEntrantInfoApp.regiZip);//户口所在地邮编
                        intent.putExtra("linkAddr", mEntrantInfoApp.linkAddr);//联络地址
                        intent.putExtra("linkAddrZip", mEntrantInfoApp.linkAddrZip);//联络地址邮编
                        intent.putExtra("workCity", mEntrantInfoApp.workCity);//工作所在省市/自治区
                        intent.putExtra("archiveAddrType", mEntrantInfoApp.archiveAddrType);//档案寄送地址类型
                        intent.putExtra("archiveAddr", mEntrantInfoApp.archiveAddr);//档案寄送地址
                        intent.putExtra("regiCityCache", mEntrantInfoApp.regiCityCache);//所在省市区名称
                        intent.putExtra("workCityCache", mEntrantInfoApp.workCityCache);//所在省市区名称
                        presentResultController(intent_class, intent, position);
                        break;
                    case 2:
                        intent = new Intent();
                        // These keys match what ContactInfoActivity reads and returns; the entity
                        // fields ophone and hphone travel under the keys oPhone and hPhone.
                        intent.putExtra("mp", mEntrantInfoApp.mp); //手机号码
                        intent.putExtra("oPhone", mEntrantInfoApp.ophone); //办公电话
                        intent.putExtra("hPhone", mEntrantInfoApp.hphone); //住宅电话
                        intent.putExtra("email", mEntrantInfoApp.email); //电子邮箱
                        intent.putExtra("urgencyName", mEntrantInfoApp.urgencyName); //紧急联系人姓名
                        intent.putExtra("urgencyPhone", mEntrantInfoApp.urgencyPhone); //紧急联系人手机号
                        presentResultController(intent_class, intent, position);
                        break;
                    case 3:
                        intent = new Intent();
                        intent.putExtra("bankAccountName", mEntrantInfoApp.bankAccountName); //银行账户姓名
                        intent.putExtra("bankAccount", mEntrantInfoApp.bankAccount); //银行账号
                        intent.putExtra("bank", mEntrantInfoApp.bank); //开户银行
                        intent.putExtra("bankAreagb", mEntrantInfoApp.bankAreagb); //所在地区
                        intent.putExtra("subBank", mEntrantInfoApp.subBank); //支行名称
                        presentResultController(intent_class, intent, position);
                        break;
                    case 4:
                        intent = new Intent();
                        intent.putExtra("isBlockedAccount", mEntrantInfoApp.isBlockedAccount); //是否账户止付
                        intent.putExtra("accfundEmpAccount", mEntrantInfoApp.accfundEmpAccount); //公积金账户
                        intent.putExtra("hasAppendAccfund", mEntrantInfoApp.hasAppendAccfund); //是否补公积金
                        intent.putExtra("accfundStatus", mEntrantInfoApp.accfundStatus); //公积金状态
                        presentResultController(intent_class, intent, position);
                        break;
                    case 5:
                        intent = new Intent();
                        // Row 5 takes the child list from the outer entity rather than from
                        // mEntrantInfoApp and casts it to Serializable to put it in the intent.
                        intent.putExtra("ChildInfos", (Serializable) mEntrantInfo.familyInfoApp);
                        presentResultController(intent_class, intent, position);
                        break;
                    default:
                        presentResultController(intent_class, null, position);
                        break;
                }
            }
        });
    }

    /**
     * Request codes 1 to 5 correspond to row positions. On RESULT_OK the section's extras
     * overwrite the entity fields, the row is marked complete in memory, and its SharedPreferences
     * flag is set so later launches also show it complete. Any other result changes nothing but
     * still triggers the log and redraw below. Code 0 has no case, so whatever row 0 returns is
     * not merged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    mList.get(1).flag = true;
                    //通信地址表
                    mEntrantInfoApp.regiCity = data.getStringExtra("regiCity");
                    mEntrantInfoApp.street = data.getStringExtra("street");
                    mEntrantInfoApp.regiAddr = data.getStringExtra("regiAddr");
                    mEntrantInfoApp.community = data.getStringExtra("community");
                    mEntrantInfoApp.roadNum = data.getStringExtra("roadNum");
                    mEntrantInfoApp.room = data.getStringExtra("room");
                    mEntrantInfoApp.regiZip = data.getStringExtra("regiZip");
                    mEntrantInfoApp.workCity = data.getStringExtra("workCity");
                    mEntrantInfoApp.linkAddr = data.getStringExtra("linkAddr");
                    mEntrantInfoApp.linkAddrZip = data.getStringExtra("linkAddrZip");
                    mEntrantInfoApp.archiveAddrType = data.getStringExtra("archiveAddrType");
                    mEntrantInfoApp.archiveAddr = data.getStringExtra("archiveAddr");
                    mEntrantInfoApp.regiCityCache = data.getStringExtra("regiCityCache");
                    mEntrantInfoApp.workCityCache = data.getStringExtra("workCityCache");
                    // Persists completion for the address section; getPerfect reads this key in
                    // initData on the next launch.
                    SharedPreferenceUtil.setBoolean(IConstant.entrantFlag(), "address", true);
                }

                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    mList.get(2).flag = true;
                    //联系信息表
                    mEntrantInfoApp.mp = data.getStringExtra("mp");
                    mEntrantInfoApp.ophone = data.getStringExtra("oPhone");
                    mEntrantInfoApp.hphone = data.getStringExtra("hPhone");
                    mEntrantInfoApp.email = data.getStringExtra("email");
                    mEntrantInfoApp.urgencyName = data.getStringExtra("urgencyName");
                    mEntrantInfoApp.urgencyPhone = data.getStringExtra("urgencyPhone");
                    SharedPreferenceUtil.setBoolean(IConstant.entrantFlag(), "contact", true);
                }

                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    mList.get(3).flag = true;
                    //银行信息表
                    mEntrantInfoApp.bankAccountName = data.getStringExtra("bankAccountName");
                    mEntrantInfoApp.bankAccount = data.getStringExtra("bankAccount");
                    mEntrantInfoApp.bank = data.getStringExtra("bank");
                    mEntrantInfoApp.bankAreagb = data.getStringExtra("bankAreagb");
                    mEntrantInfoApp.subBank = data.getStringExtra("subBank");
                    SharedPreferenceUtil.setBoolean(IConstant.entrantFlag(), "bank", true);
                }

                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    mList.get(4).flag = true;
                    //公积金信息表
                    mEntrantInfoApp.isBlockedAccount = data.getStringExtra("isBlockedAccount");
                    mEntrantInfoApp.accfundEmpAccount = data.getStringExtra("accfundEmpAccount");
                    mEntrantInfoApp.hasAppendAccfund = data.getStringExtra("hasAppendAccfund");
                    mEntrantInfoApp.accfundStatus = data.getStringExtra("accfundStatus");
                    SharedPreferenceUtil.setBoolean(IConstant.entrantFlag(), "fund", true);
                }

                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    mList.get(5).flag = true;
                    //子女信息
                    mEntrantInfo.familyInfoApp = (List<EntrantInfo.FamilyInfoAppEntity>) data.getSerializableExtra("ChildInfos");
                    SharedPreferenceUtil.setBoolean(IConstant.entrantFlag(), "child", true);
                }

                break;

        }
        // Runs for every request code, whether or not a case matched or the result was OK.
        log(mEntrantInfoApp.toString());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 提交
     */
    @Override
    public void nextOnClick(View v) {
        // Nothing is sent until getEntrantInfo has succeeded and filled mEntrantInfo.
        if (mEntrantInfo == null)
            return;
        showProgress();
        HashMap<String, Object> map = new HashMap<>();

        map.put("empNo", mEntrantInfo.empNo);
        map.put("materialCode", mMaterialCode);
        map.put("submitFlag", "");

        // regiCity, workCity, bankAreagb and bank are kept only if they consist entirely of
        // digits; any other text is set to null on mEntrantInfoApp itself, so the null also stays
        // for later row clicks. For example, "310000" is kept while "Shanghai" becomes null, and
        // an empty string matches \d* and is kept.
        if (mEntrantInfoApp.regiCity != null && !mEntrantInfoApp.regiCity.matches("\\d*")) {
            mEntrantInfoApp.regiCity = null;
        }
        if (mEntrantInfoApp.workCity != null && !mEntrantInfoApp.workCity.matches("\\d*")) {
            mEntrantInfoApp.workCity = null;
        }
        if (mEntrantInfoApp.bankAreagb != null && !mEntrantInfoApp.bankAreagb.matches("\\d*")) {
            mEntrantInfoApp.bankAreagb = null;
        }
        if (mEntrantInfoApp.bank != null && !mEntrantInfoApp.bank.matches("\\d*")) {
            mEntrantInfoApp.bank = null;
        }
        map.put("entrantInfoApp", mEntrantInfoApp);

        // Each child entry with a blank no is given "0" before upload: no = " " becomes "0", while
        // no = "2" stays. A null or empty list is sent as it is.
        if (mEntrantInfo.familyInfoApp != null && mEntrantInfo.familyInfoApp.size() != 0) {
            for (int i = 0; i < mEntrantInfo.familyInfoApp.size(); i++) {
                EntrantInfo.FamilyInfoAppEntity entity = mEntrantInfo.familyInfoApp.get(i);
                entity.no = StringUtils.isBlank(entity.no) ? "0" : entity.no;
            }
        }
        map.put("familyInfoApp", mEntrantInfo.familyInfoApp);

        // The reply arrives in onSuccess under the method name uploadEntrantInfo, which finishes
        // the screen.
        doTask("uploadEntrantInfo", map);
    }

    /**
     * 获取信息
     */
    private void requestEntrantInfo() {
        // The progress shown here is dismissed in the getEntrantInfo branch of onSuccess.
        showProgress();
        doTask("getEntrantInfo", null);
    }

    @Override
    public void onSuccess(String method, IResponse resp) {
        // The two branches match on method name; each dismisses the progress its own request
        // opened.
        if (method.contentEquals("getEntrantInfo")) {
            dismissProgress();
            // Later section edits go through mEntrantInfoApp, which points into this fetched
            // record, so the upload sends the merged data.
            mEntrantInfo = ((EntrantInfo) resp.resultData).returnDataList;
            mEntrantInfoApp = mEntrantInfo.entrantInfoApp;
            log(mEntrantInfo.toString());
        }
        if (method.contentEquals("uploadEntrantInfo")) {
            dismissProgress();
            showToast("雇员服务信息表提交成功");
            // Marks this material code as submitted in the same flag group as the per-section
            // keys.
            SharedPreferenceUtil.setBoolean(IConstant.entrantFlag(), mMaterialCode, true);
            isConfirm = true;
            // finish leads to onDestroy, which broadcasts isConfirm as true.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, including a plain back-out; the isConfirm extra tells a
        // successful submit apart from leaving without one.
        Intent broadcast = new Intent("FormSubmitFragment_MATERIAL_ACTION");
        broadcast.putExtra("isConfirm", isConfirm);
        sendBroadcast(broadcast);
    }

}
