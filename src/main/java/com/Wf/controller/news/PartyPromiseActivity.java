/*
 * Shows the logged-in user's party-member promises for one year, starting with the current
 * calendar year. initData sets the year label and sends a "searchPromise" request with the user id
 * and year. Tapping the year area opens a popup offering the current and previous years, and
 * picking one sends the same request for that year. Each reply reaches onSuccess, which stores the
 * entries and rebuilds the list through update; update also switches between the list and a
 * no-data view. Any error closes the progress indicator and calls toLogin.
 */
package com.Wf.controller.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.service.IResponse;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.news.PartyPromiseInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PartyPromiseActivity extends BaseActivity implements View.OnClickListener{

    private ListView mLv;
    /**
     * Entries from the latest searchPromise reply; null until the first reply arrives, then
     * replaced by each later reply.
     */
    private List<PartyPromiseInfo.pmListEntity> list;
    /**
     * mYear is the calendar year when the screen opens and nYear the one before it; these are the
     * only two choices the year popup offers.
     */
    private int mYear;
    private int nYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partypromise);
        initData();
    }

    private void initData() {
        setTrackByTitle(getString(R.string.track_screen_title_party_member_commitment));
        setBackTitle(getString(R.string.party_a3));
        mLv = (ListView) findViewById(R.id.promiselv);
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        nYear = mYear-1;
        mLv.addHeaderView(getLayoutInflater().inflate(R.layout.item_header_time,null));
        TextView tv_time = (TextView) findViewById(R.id.tv_year);
        tv_time.setText(String.valueOf(mYear));
        findViewById(R.id.ll_position).setOnClickListener(this);
        UserInfo user = UserCenter.shareInstance().getUserInfo();
        String id = null;
        // With no logged-in user, id stays null and null is sent as pmIdNo.
        if (user != null) id = user.getId();
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        param.put("pmIdNo", id);
        // The year is sent as an int here, while the popup handler sends it as the String it
        // displays.
        param.put("pmYear", mYear);
        // The "searchPromise" id is what onSuccess matches to recognise this reply.
        doTask2("searchPromise", param);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ll_position){
            showYearPopup();
        }
    }

    // Lets the user pick between the current and the previous year
    private void showYearPopup(){
        List list = new ArrayList<>();
        list.add(String.valueOf(mYear));
        list.add(String.valueOf(nYear));
        // The handler gets the chosen text and its index; only the text is used, to set the label
        // and repeat the request from initData for that year.
        CommenPopupWindow popup = new CommenPopupWindow(this, list) {
            @Override
            protected void handler(String content, int position) {
                TextView tv_time = (TextView) PartyPromiseActivity.this.findViewById(R.id.tv_year);
                tv_time.setText(content);
                UserInfo user = UserCenter.shareInstance().getUserInfo();
                String id = null;
                if (user != null) id = user.getId();
                PartyPromiseActivity.this.showProgress();
                HashMap<String, Object> param = new HashMap<>();
                param.put("pmIdNo", id);
                // content is one of the two year strings built in showYearPopup.
                param.put("pmYear", content);
                PartyPromiseActivity.this.doTask2("searchPromise", param);
            }
        };
        popup.show();
    }

    private void update() {
        // A null list, meaning no reply data, gets the same no-data view as an empty one.
        if (list == null || list.size() == 0) {
            showTipsView(true);
        } else {
            showTipsView(false);
        }
        // A new adapter is built for each reply instead of updating the previous one.
        CommenAdapter<PartyPromiseInfo.pmListEntity> adapter=new CommenAdapter<PartyPromiseInfo.pmListEntity>(this,R.layout.item_promise_list,list) {
            @Override
            public void convert(ViewHolder holder, PartyPromiseInfo.pmListEntity pmListEntity) {
                holder.setText(R.id.text_name,pmListEntity.pmName);
                // The time row is a localized label followed by the raw pmUpdatedate value.
                holder.setText(R.id.promise_time,PartyPromiseActivity.this.getString(R.string.party_c7)+pmListEntity.pmUpdatedate);
                holder.setText(R.id.my_promise,pmListEntity.promise);
                // The image address is the entry's yuming prefix joined directly to its image
                // path.
                holder.setFrescoImageURI(R.id.iv_invoice,pmListEntity.yuming+pmListEntity.image);
            }
        };
        mLv.setAdapter(adapter);
    }

    /**
     * True hides the list and shows the no-data include; false does the reverse, so exactly one of
     * the two is visible.
     */
    private void showTipsView(boolean havetips) {
        if (havetips) {
            findViewById(R.id.promiselv).setVisibility(View.GONE);
            findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.promiselv).setVisibility(View.VISIBLE);
            findViewById(R.id.include_no_data).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String msgId, IResponse rsp) {
        // Replies with any other id are ignored and leave the progress indicator showing.
        if (msgId.contentEquals("searchPromise")) {
            dismissProgress();
            PartyPromiseInfo info = (PartyPromiseInfo) rsp.resultData;
            list = info.pmList;
            update();
        }
    }

    @Override
    public void onError(String msgId, IResponse rsp) {
        // This runs for every failed request, whatever its id, so any failure sends the user to
        // login.
        super.onError(msgId, rsp);
        dismissProgress();
        toLogin();
    }

}
