/*
 * Shows the signed-in employee's salary card numbers, then their name and employee number, as a
 * two-column list. onCreate reads the user from UserCenter and requests the card list with the
 * user's humbasNo. onSuccess then either shows the empty view or calls initData, which turns the
 * cards and the user fields into WageCardBean rows for CardAdapter. mUserInfo is read once in
 * onCreate and reused later for the name and number rows.
 */
package com.Wf.controller.wage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.wage.WageCardBean;
import com.solvotec.entity.wage.WageCardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WageCardActivity extends BaseActivity {

    private LinearLayout mNoData;
    private ListView mListView;
    /**
     * Card accounts from the reply; null or empty hides the whole list, including the name and
     * number rows.
     */
    private List<WageCardInfo.empAccountListEntity> mCardInfos;
    private UserInfo mUserInfo;
    /**
     * Rows in display order: the cards first, then the name, then the employee number.
     */
    private List<WageCardBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage_card);
        showProgress();
        mUserInfo = UserCenter.shareInstance().getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        // The same task name is checked in onSuccess and onError; replies to other tasks are
        // ignored there.
        params.put("humbasNo", mUserInfo.getHumbasNo());
        doTask2("getWechatSalaryCardNo", params);
        initView();
    }

    private void initView() {
        setBackTitle(getString(R.string.wage_card_title));
        mNoData = (LinearLayout) findViewById(R.id.include_no_data);
        mNoData.setVisibility(View.GONE);
        mListView = (ListView) findViewById(R.id.wage_card_list_view);
    }

    private void initData() {
        mData = new ArrayList<>();
        if (mCardInfos != null && mCardInfos.size() != 0) {// 账号
            // With several cards each label gets a 1-based index, e.g. two cards give labels
            // ending in 1 and 2 and, with the name and number rows, four rows in all. A single
            // card gets the plain label.
            if (mCardInfos.size() > 1) {
                for (int i = 0; i < mCardInfos.size(); i++) {
                    WageCardBean card = new WageCardBean();
                    card.left = "银行卡号" + (i + 1);
                    card.right = ToolUtils.formatCardNumber(mCardInfos.get(i).cardSno);
                    mData.add(card);
                }
            } else {
                WageCardBean card = new WageCardBean();
                card.left = "银行卡号";
                card.right = ToolUtils.formatCardNumber(mCardInfos.get(0).cardSno);
                mData.add(card);
            }
        }

        // The name and employee number rows are always appended after the cards, so the list has
        // at least two rows whenever it is shown.
        WageCardBean name = new WageCardBean();//Name
        name.left = getString(R.string.name);
        name.right = mUserInfo.getName();
        mData.add(name);

        WageCardBean num = new WageCardBean();//Number
        num.left = getString(R.string.wage_empno);
        num.right = mUserInfo.getHumbasNo();
        mData.add(num);

        mListView.setAdapter(new CardAdapter());
    }

    @Override
    public void onSuccess(String taskId, IResponse response) {
        super.onSuccess(taskId, response);
        if (taskId.contentEquals("getWechatSalaryCardNo")) {
            // The progress is dismissed before the reply is checked, so both the empty path and
            // the filled path leave it closed.
            dismissProgress();
            // resultData is cast without a type check, so a reply to this task must carry a
            // WageCardInfo.
            WageCardInfo info = (WageCardInfo) response.resultData;
            mCardInfos = info.empAccount;
            // With no cards the whole list is hidden, so the name and number rows are shown only
            // when at least one card exists.
            if (mCardInfos == null || mCardInfos.size() == 0) {
                mNoData.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            } else {
                mNoData.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                initData();
            }
        }
    }

    @Override
    public void onError(String taskId, IResponse response) {
        if (taskId.contentEquals("getWechatSalaryCardNo")) {
            mNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            // Every error for this task reaches the base handler, whatever its message; errors for
            // other tasks are not passed on.
            super.onError(taskId, response);
        }
    }

    private class ViewHolder {
        public TextView tvLeft;
        public TextView tvRight;
        public View line;
        public View top;
    }

    private class CardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(HROApplication.shareInstance(), R.layout.item_wage_card, null);
                holder.tvLeft = (TextView) view.findViewById(R.id.item_wage_card_left);
                holder.tvRight = (TextView) view.findViewById(R.id.item_wage_card_right);
                holder.line = view.findViewById(R.id.item_wage_card_line);
                holder.top = view.findViewById(R.id.item_wage_card_top);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            final WageCardBean card = mData.get(position);
            holder.tvLeft.setText(card.left);
            holder.tvRight.setText(card.right);

            // The top spacer shows only on the first row and the divider only on the last, so a
            // single row shows both. Both are set on every bind because rows are recycled.
            holder.top.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.line.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);

            return view;
        }
    }
}
