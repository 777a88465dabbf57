/*
 * Lets the user switch the employee's fund enrolment on or off and, when on, type a fund account
 * number into a one-row list, then returns the choice to the calling screen. getIntentData stores
 * four caller extras, initData builds the row sets, and initView binds the checkbox and list to
 * the shared mList, which a checkbox tap swaps between an empty set and the account row. The typed
 * account lives in an EditTextWatcher field so it survives row rebinds, and nextOnClick reads it
 * and sends the result back with RESULT_OK.
 */
package com.Wf.controller.join_leave.join.emp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.util.EditTextWatcher;
import com.solvotec.entity.join_leave.FundStatusInfoItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 入职登记 - 录入员工信息
 */

public class FundStatusActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The checkbox state decides both whether the account row is listed and whether an account is
     * returned.
     */
    private CheckBox mCkb;
    private ListView mLv;
    /**
     * mList backs the adapter; mList1 stays empty and mList2 holds the single account row. Both
     * are copied into mList and never handed to the adapter, so mList.clear() leaves them intact.
     */
    private List<FundStatusInfoItem> mList, mList1, mList2;
    private EditTextWatcher mAccfundEmpAccount;
    /**
     * Raw extras from the caller; each is null when its key was not sent.
     */
    private String mAccfundStatus, mIsBlockedAccount, mEmpAccount, mHasAppendAccfund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_fund_info);
        // 接收参数
        getIntentData();
        // 初始化数据
        initData();
        // 初始化界面
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mAccfundStatus = intent.getStringExtra("accfundStatus");
        mIsBlockedAccount = intent.getStringExtra("isBlockedAccount");
        mEmpAccount = intent.getStringExtra("accfundEmpAccount");
        mHasAppendAccfund = intent.getStringExtra("hasAppendAccfund");
    }

    private void initData() {
        mList = new ArrayList<>();
        mList1 = new ArrayList<>();
        mList2 = new ArrayList<>();
        mList2.add(new FundStatusInfoItem("公积金账号", 1, true));
        mList.clear();
        // Only the exact status "1" lists the account row at start; null, blank or any other
        // value, such as "0", leaves the list empty.
        if (StringUtils.isNotBlank(mAccfundStatus)&&"1".equals(mAccfundStatus)){
            mList.addAll(mList2);
        }else {
            mList.addAll(mList1);
        }
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.emp_fund);
        ((TextView) findViewById(R.id.icon_right)).setText(R.string.complete);
        mCkb = ((CheckBox) findViewById(R.id.ckb_join_fund));
        // Uses the same "1" test as initData, so the checkbox and the list start in agreement.
        mCkb.setChecked(StringUtils.isNotBlank(mAccfundStatus)&&"1".equals(mAccfundStatus)?true:false);
        mCkb.setOnClickListener(this);
        mLv = ((ListView) findViewById(R.id.lv_info));
        // The adapter keeps a reference to mList, so later in-place changes followed by
        // notifyDataSetChanged redraw the rows.
        CommenAdapter<FundStatusInfoItem> adapter = new CommenAdapter<FundStatusInfoItem>(this, R.layout.item_join_fund_status_info, mList) {
            @Override
            public void convert(ViewHolder holder, final FundStatusInfoItem model) {
                holder.setText(R.id.tv_content, model.content);
                holder.setChecked(R.id.ckb_join_fund, model.flag);
                // type picks the widget: 1 shows the edit field used by the account row, 0 shows a
                // per-row checkbox.
                holder.setVisibility(R.id.edt_content, model.type==1);
                holder.setVisibility(R.id.ckb_join_fund, model.type==0);
                if (model.type==0){
                    holder.setOnClickListener(R.id.ckb_join_fund, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the model's flag directly; the row's checkbox is redrawn from
                            // that flag on the next bind.
                            model.flag = !model.flag;
                        }
                    });
                }else{
                    // The watcher is created once with the passed-in account, so an unchanged account
                    // is still returned. Every bind moves it to the row's new edit field and shows
                    // the account it holds.
                    if (mAccfundEmpAccount==null) {
                        mAccfundEmpAccount = new EditTextWatcher();
                        mAccfundEmpAccount.setText(mEmpAccount);
                    }
                    holder.setText(R.id.edt_content, mAccfundEmpAccount.getText());
                    mAccfundEmpAccount.setEditText((EditText)holder.getView(R.id.edt_content));
                }
            }
        };
        mLv.setAdapter(adapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ckb_join_fund: {
                // Rebuilds the list from scratch so repeated taps never duplicate the row: checked
                // gives one row, unchecked gives none.
                mList.clear();
                if (mCkb.isChecked()){
                    mList.addAll(mList2);
                }else{
                    mList.addAll(mList1);
                }
                ((BaseAdapter)mLv.getAdapter()).notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void nextOnClick(View view) {
        Intent intent = new Intent();
        // EmpInfoActivity reads four keys: the two this screen does not edit go back as they came.
        // When checked and the account is null, the screen stays open.
        intent.putExtra("isBlockedAccount", mIsBlockedAccount);
        intent.putExtra("hasAppendAccfund", mHasAppendAccfund);
        // Defaults to "0" and becomes "1" only after a non-null account is read, so an unchecked
        // box reports "0" and sends no account key.
        intent.putExtra("accfundStatus", "0");
        if (mCkb.isChecked()){
            String empAccount = mAccfundEmpAccount.getText();
            if (empAccount==null){
                Toast.makeText(this,"请输入公积金账号",Toast.LENGTH_SHORT).show();
                return;
            }else{
                intent.putExtra("accfundEmpAccount",empAccount);
                intent.putExtra("accfundStatus","1");
            }
        }
        // The caller receives these extras only because the result is set before finish.
        setResult(RESULT_OK,intent);
        finish();
    }
}
