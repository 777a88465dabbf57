/*
 * Shows a pull-to-refresh list of items for one of five topics. Five tab buttons switch between
 * the topics. Each page is loaded with the "getPubInfo" task, tagged with its topic id. onSuccess
 * stores the items in mDataContainer under that tag and shows the list for the current topicId. A
 * topic that is already cached is shown again without a new request. Pulling down reloads
 * everything shown from page 1, pulling up appends the next page, and tapping an item opens
 * PolicyDetailsActivity with that item's fields.
 */
package com.Wf.controller.auxiliary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.news.adpter.PartyListAdapter;
import com.Wf.service.IResponse;
import com.solvotec.entity.party.PubInfo;
import com.solvotec.entity.party.PubInfo.TopicItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 法律法规
 * 
 */
public class PolicyActivity extends BaseActivity implements View.OnClickListener {

	private PullToRefreshListView mListView;
	private PartyListAdapter mListAdapter;
	public List<TopicItem> list;
	/**
	 * Currently selected topic; 572 is the first tab's topic and is loaded by initData.
	 */
	private int topicId = 572;
	/**
	 * Loaded items keyed by topic id. It starts empty and is filled by getPubInfo responses.
	 */
	private Map<Integer, List<TopicItem>> mDataContainer = new HashMap<Integer, List<TopicItem>>();
	/**
	 * Page size used for the first load, for appended pages and as the unit for full reloads.
	 */
	private int pageSize = 10;
	/**
	 * Passed to the details screen as "title"; the details screen picks its layout from this
	 * string.
	 */
	public String title = "法律法规";
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy);
		initView();
		initData();
		initEvent();
	}

	private void initView() {
		setTrackByTitle(getString(R.string.track_screen_title_policies_and_regulations));
		setBackTitle(R.string.Policy);
		
		// the five tab buttons have consecutive ids
		for (int i = 0; i < 5; i++) {
			View view = findViewById(R.id.policy_rb_01 + i);
			view.setOnClickListener(this);
		}
		
		mListView = (PullToRefreshListView) findViewById(R.id.policy_list_view);
		mListAdapter = new PartyListAdapter(this, R.layout.item_policy_list, null);
		mListView.setAdapter(mListAdapter);
		mListView.setMode(Mode.BOTH);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int i,
					long arg3) {
				// position is shifted by the refresh header
				TopicItem item =mListAdapter.getItem(i-1);
				String topicTittle = item.topicTittle;
				String xmlLink =item.xmlLink;
				Intent intent =new Intent();
				intent.putExtra("topicId", topicId);
				intent.putExtra("ids", item.ids);
				intent.putExtra("title", title);
				intent.putExtra("xmlLink", xmlLink);
				intent.putExtra("topicTittle", topicTittle);
				
				presentController(PolicyDetailsActivity.class,intent);
			}
		});
		mListView.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The header is shown on a pull-down, which reloads from the top; a pull-up at the
				// footer fetches the next page.
				if (refreshView.isHeaderShown()) {
					requestRefreshPubInfo(topicId);
				} else {
					requestAddPubInfo(topicId);
				}
			}
		});
	}

	private void initData() {
		requestPubInfo(topicId, 1, pageSize);
	}
	
	private void requestPubInfo(int topicId, int pageNo, int pageSize) {
		showProgress(getString(R.string.loading), false);
		
		HashMap<String, Object> paras = new HashMap<String, Object>();
		paras.put("topicId", topicId + "");
		paras.put("keyword", "");
		paras.put("city", "");
		paras.put("pageNo", pageNo);
		paras.put("pageSize", pageSize);
		paras.put("siteId", "9");
		// The topic id is sent as the request tag so saveData can tell which topic the response
		// belongs to.
		doTask2("getPubInfo", paras, topicId + "");
	}
	
	private void requestTopicInfo(String topicId, String pubInfo) {
		Map<String, Object> paras = new HashMap<String, Object>();
		paras.put("topicId", topicId);
		paras.put("type", "2");
		paras.put("pubInfo", pubInfo);
		paras.put("count", "1");
		paras.put("keyword", "");
		paras.put("city", "");
		paras.put("details", "1");
		paras.put("pageNo", 1);
		paras.put("siteId", "9");
		doTask2("getTopicInfo", paras);
	}
	
	/** 把UI数据加载到最前面 */
	private void requestRefreshPubInfo(int topicId) {
		List<TopicItem> uiList = mListAdapter.getData();
		// Rounds the shown item count up to whole pages and reloads them as a single page 1. For
		// example, 25 items gives 2 pages plus a remainder, so 3, and the request is page 1 of
		// size 30. An empty list still asks for 10.
		int pageNo = uiList.size() / pageSize;
		if (uiList.size() % pageSize != 0) {
			pageNo++;
		}
		int pageSize = Math.max(pageNo, 1) * this.pageSize;
		requestPubInfo(topicId, 1, pageSize);
	}

	/** 把UI数据加载到最后面 */
	private void requestAddPubInfo(int topicId) {
		List<TopicItem> uiList = mListAdapter.getData();
		// Chooses the page after those shown. For example, 20 items gives page 2, so page 3 of
		// size 10 is requested. With 25 items the remainder branch adds two, so page 4 is
		// requested.
		int pageNo = uiList.size() / pageSize;
		if (uiList.size() % pageSize != 0) {
			pageNo = pageNo + 2;
		} else {
			pageNo = pageNo + 1;
		}
		int pageSize = this.pageSize;
		requestPubInfo(topicId, pageNo, pageSize);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.policy_rb_01:			
			topicId = 572;
			title=getString(R.string.policy_tab_01);
			// Only an uncached topic is fetched; a cached one is redisplayed as stored, with no
			// refresh.
			if (!mDataContainer.containsKey(topicId)) {
				requestPubInfo(topicId, 1, pageSize);
			} else {
				updateView(topicId);
			}
			break;

		case R.id.policy_rb_02:
			
			topicId = 573;
			title=getString(R.string.policy_tab_02);
			if (!mDataContainer.containsKey(topicId)) {
				requestPubInfo(topicId, 1, pageSize);
			} else {
				updateView(topicId);
			}
			break;

		case R.id.policy_rb_03:			
			topicId = 574;
			title=getString(R.string.policy_tab_03);
			if (!mDataContainer.containsKey(topicId)) {
				requestPubInfo(topicId, 1, pageSize);
			} else {
				updateView(topicId);
			}
			break;

		case R.id.policy_rb_04:			
			topicId = 575;
			title=getString(R.string.policy_tab_04);
			if (!mDataContainer.containsKey(topicId)) {
				requestPubInfo(topicId, 1, pageSize);
			} else {
				updateView(topicId);
			}
			break;

		case R.id.policy_rb_05:			
			topicId = 576;
			title=getString(R.string.policy_tab_05);
			if (!mDataContainer.containsKey(topicId)) {
				requestPubInfo(topicId, 1, pageSize);
			} else {
				updateView(topicId);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing if the topic has no stored list yet, so the list keeps its current contents.
	 */
	private void updateView(int topicId) {
		if (mDataContainer.containsKey(topicId)) {
			List<TopicItem> list = mDataContainer.get(topicId);
			mListAdapter.setData(list);
		}
	}
	
	private void saveData(IResponse response, List<TopicItem> list) {
		if (mDataContainer == null) {
			mDataContainer = new HashMap<Integer, List<TopicItem>>();
		}
		
		// If the response has no tag, the items are stored under -1, which no tab uses.
		int topicId = -1;
		
		// the request tag carries the topic id
		if (response.reponseTag != null) {
			topicId = Integer.parseInt(response.reponseTag);
		}
		
		if (mDataContainer.containsKey(topicId)) {
			// A pull-down reload replaces the stored list, since it already covers every shown
			// page. Any other response for a known topic is a next page and is appended.
			if (mListView.isHeaderShown()) { // 把数据插入到最前面
				mDataContainer.put(topicId, list);
			} else { // 把数据插入到最后面
				mDataContainer.get(topicId).addAll(list);
			}
		} else {
			mDataContainer.put(topicId, list);
		}
	}

	@Override
	public void onSuccess(String methodName, IResponse response) {
		super.onSuccess(methodName, response);
		
		if (methodName.contentEquals("getPubInfo")) {
			if (response.resultData instanceof PubInfo) {
				PubInfo pubInfo = (PubInfo) response.resultData;
				list = pubInfo.returnDataList;
				saveData(response, list);
				// Shows the list for the current tab, not the tagged topic. A response for a tab
				// the user has left is therefore stored but not displayed.
				updateView(topicId);
				mListView.onRefreshComplete();
			}
		}
		// Runs for every successful task, including those other than getPubInfo.
		dismissProgress();
	}

	@Override
	public void onError(String methodName, IResponse response) {
		// Stops the refresh indicator first so a failed pull does not leave the list stuck in its
		// refreshing state.
		mListView.onRefreshComplete();
		super.onError(methodName, response);
	}

	private void initEvent() {
		
	}

}
