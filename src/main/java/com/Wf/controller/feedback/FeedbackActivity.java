/*
 * Paged list of the current user's feedback entries with pull-down refresh and pull-up load-more.
 * Every request goes through requestFeedbackListInfo to queryFeedbackList. onSuccess then replaces
 * or appends to the shared lists that back mAdapter, choosing by pageNo and by which end was
 * pulled. onResume resets to the first page each time the screen shows. The right-corner button
 * opens AddFeedbackActivity for a result, and RESULT_OK reloads the list. Tapping a row opens
 * FeedbackDetailActivity with that row's advId.
 */
package com.Wf.controller.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.DataFactory;
import com.Wf.common.UserCenter;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.feedback.FeedbackListInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private CommenAdapter<FeedbackListInfo.ListsEntity> mAdapter;
    private PullToRefreshListView mRefreshListView;
    private FeedbackListInfo mFeedbackListInfo;
    /**
     * Backing list of mAdapter; the same instance is cleared and refilled, never reassigned after
     * initView, so notifyDataSetChanged is enough to show changes.
     */
    public List<FeedbackListInfo.ListsEntity> lists;
    private LinearLayout mNoData;
    /**
     * Last page requested: pull-up raises it before asking, pull-down and onResume set it back to
     * 1, and onError takes back a failed pull-up.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        setContentView(R.layout.activity_feedback);
        initView();
        initEvent();
        // Order matters: initView creates mRefreshListView and lists, which initEvent and initData
        // then use; onCreate sends no request itself because onResume follows.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1, so edits made elsewhere show up without a
        // manual pull.
        pageNo = 1;
        pageSize = 20;
        requestFeedbackListInfo(pageNo, pageSize, true);
    }

    /**
     * Parameters shadow the fields of the same name; isFirst only decides whether a blocking
     * progress dialog is shown, since pulls already show the list's own indicator. userName is
     * left out when no user is logged in.
     */
    private void requestFeedbackListInfo(int pageNo, int pageSize, boolean isFirst) {
        if (isFirst) {
            showProgress(getString(R.string.loading), false);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("systemName", "mobile");
        if (UserCenter.shareInstance().getUser() != null) {
            map.put("userName", UserCenter.shareInstance().getUser().loginName);
        }
        // Page numbers are sent as strings.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        doTask2("queryFeedbackList", map);
    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_consultation_feedback));
        setBackTitle(R.string.feedback_feedback, true);
        ImageView iv_right = (ImageView)findViewById(R.id.icon_right);
        iv_right.setImageResource(R.drawable.icon_add_white_border);
        mNoData = (LinearLayout) findViewById(R.id.include_no_data);
        mNoData.setVisibility(View.GONE);
        TextView mTips = (TextView) findViewById(R.id.tv_tips);
        mTips.setText(R.string.not_feedback);
        mRefreshListView = (PullToRefreshListView) findViewById(R.id.feedback_list_view);
        // BOTH turns on pull-down at the top and pull-up at the bottom; onRefresh tells them apart
        // with isHeaderShown.
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        ListView mListView = mRefreshListView.getRefreshableView();
        mListView.setDividerHeight(0);
        mListView.setSelector(android.R.color.transparent);
        lists = new ArrayList<>();

    }

    private void initData() {
        DataFactory.getFeedbackDetailType();
        mAdapter = new CommenAdapter<FeedbackListInfo.ListsEntity>(this, R.layout.item_feedback, lists) {
            @Override
            public void convert(ViewHolder helper, FeedbackListInfo.ListsEntity item) {
                helper.setText(R.id.item_feedback_title, item.theme);
                helper.setText(R.id.item_feedback_date, item.create);
                String status = "";
                // Status codes map to labels: "1" submitted, "3" handled, "4" closed, "5"
                // returned, and any other value, "2" for example, shows as pending.
                switch (item.status) {
                    case "1":
                        status = getString(R.string.feedback_submitted);
                        break;
                    case "3":
                        status = getString(R.string.feedback_handled);
                        break;
                    case "4":
                        status = getString(R.string.fclosed);
                        break;
                    case "5":
                        status = getString(R.string.feedback_returned);
                        break;
                    default:
                        status = getString(R.string.feedback_pending);
                        break;
                }
                helper.setText(R.id.item_feedback_status, status);
            }
        };
        mRefreshListView.setAdapter(mAdapter);
    }

    private void initEvent() {
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over at page 1; pull-up asks for the next page, so with pages 1
                // and 2 loaded (pageNo 2) the next pull-up requests page 3.
                if (refreshView.isHeaderShown()) {
                    pageNo = 1;
                    pageSize = 20;
                    requestFeedbackListInfo(pageNo, pageSize, false);
                } else {
                    requestFeedbackListInfo(++pageNo, pageSize, false);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The pull-to-refresh header takes position 0 of the inner list, so the row at position n
        // is lists entry n - 1.
        intent.putExtra("advId", lists.get(position - 1).advId);
        presentController(FeedbackDetailActivity.class, intent);
    }

    @Override
    public void nextOnClick(View view) {
        super.nextOnClick(view);
        // The request code is not checked in onActivityResult; any RESULT_OK reply triggers the
        // reload.
        presentResultController(AddFeedbackActivity.class, 10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Asks for page 1 directly without changing the pageNo field, which onSuccess reads;
            // onResume, which runs after this on return, also requests page 1.
            requestFeedbackListInfo(1, pageSize, true);
        }
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        if (action.contentEquals("queryFeedbackList") && response.resultData instanceof FeedbackListInfo) {
            dismissProgress();
            mFeedbackListInfo = (FeedbackListInfo) response.resultData;
            // Rows are appended only for a pull-up reply past page 1; a first load, pull-down or
            // resume replaces the list. An empty page on load-more shows a toast and keeps the
            // rows already shown.
            if (!mRefreshListView.isHeaderShown() && pageNo != 1) {
                if (mFeedbackListInfo.lists == null || mFeedbackListInfo.lists.size() <= 0) {
                    showToast(getString(R.string.nor_d3));
                }
            } else {
                lists.clear();
            }
            if (mFeedbackListInfo.lists != null) {
                lists.addAll(mFeedbackListInfo.lists);
            }
            if (lists.size() > 0) {
                // the list comes back once there is feedback (e.g. the first one just added)
                mNoData.setVisibility(View.GONE);
                mRefreshListView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                mRefreshListView.onRefreshComplete();
            } else {
                // With nothing to show, the list view is hidden and the no-data tip from initView
                // takes its place.
                mNoData.setVisibility(View.VISIBLE);
                mRefreshListView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String action, IResponse response) {
        super.onError(action, response);
        // Any error ends the refresh animation before toLogin is called. A failed pull-up gives
        // its page back, so the next pull-up asks for it again.
        if (!mRefreshListView.isHeaderShown() && pageNo != 1) {
            pageNo--;
        }
        mRefreshListView.onRefreshComplete();
        toLogin();
    }
}
