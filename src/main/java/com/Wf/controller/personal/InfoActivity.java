/*
 * Lists the user's personal details built from the cached UserInfo, or fetches them first when
 * none is cached. Tapping an editable row opens its edit screen and passes the item as "editInfo".
 * When an edit screen returns RESULT_OK, the details are fetched again and the list is rebuilt
 * from the refreshed UserInfo.
 */
package com.Wf.controller.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.DataFactory;
import com.Wf.common.UserCenter;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.personal.InfoItem;

/**
 * 基本信息：按 DataFactory.getInfoList 列出个人信息，可编辑的行打开对应的编辑界面
 * （extra "editInfo"，请求码为该行的 request_code），编辑成功后重新获取个人信息刷新列表
 */
public class InfoActivity extends BaseActivity {

    /**
     * The adapter starts with no data and is filled by setData once UserInfo is available.
     */
    private CommenAdapter<InfoItem> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        setBackTitle(getString(R.string.personal_basic_info));

        ListView listView = (ListView) findViewById(R.id.info_list);
        // A null list is passed here because the rows are set later through setData.
        mAdapter = new CommenAdapter<InfoItem>(this, R.layout.item_info, null) {
            @Override
            public void convert(ViewHolder holder, InfoItem item) {
                // The divider and the arrow are toggled from each item's flags, so only rows that
                // are meant to open something show the arrow.
                holder.setVisibility(R.id.item_info_divider, item.isShowTopDivider());
                holder.setVisibility(R.id.item_info_arrow, item.isShowRightImg());
                holder.setText(R.id.item_info_title, item.getTitle());
                holder.setText(R.id.item_info_value, item.getOldValue());
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InfoItem item = mAdapter.getItem(position);
                // Rows without an intent class are read-only, so a tap on them is ignored.
                if (item.getIntentClass() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("editInfo", item);
                // The row's own request code is used, but onActivityResult ignores it and
                // refreshes on any RESULT_OK.
                presentResultController(item.getIntentClass(), intent, item.getRequest_code());
            }
        });

        // A cached UserInfo fills the list right away. Only when the cache is empty does the
        // screen wait for the network request.
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo != null) {
            mAdapter.setData(DataFactory.getInfoList(userInfo));
        } else {
            requestPersonInfo();
        }
    }

    private void requestPersonInfo() {
        showProgress();
        // The result arrives in onSuccess below under the method name "getPersonInfo".
        doTask2("getPersonInfo", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit triggers no request; only RESULT_OK leads to a new fetch.
        if (resultCode == Activity.RESULT_OK) {
            requestPersonInfo();
        }
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        // BaseActivity stores the new UserInfo of "getPersonInfo" in UserCenter.
        super.onSuccess(method, response);
        // The list is rebuilt only after the superclass has handled the response, so DataFactory
        // reads the refreshed UserInfo.
        if ("getPersonInfo".equals(method)) {
            UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
            if (userInfo != null) {
                mAdapter.setData(DataFactory.getInfoList(userInfo));
            }
        }
    }
}
