/*
 * Shows a paged news list and opens a detail screen for a tapped item. Each "getPubInfo" request
 * is tagged with the topicId argument. saveData parses that tag into a key of mDataContainer and
 * either replaces or extends the list stored there. updateView then binds the stored list to the
 * adapter. Pull-down asks page 1 again, sized to cover every loaded row, and pull-up asks for the
 * page after the loaded ones.
 */
package com.Wf.controller.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.auxiliary.PolicyDetailsActivity;
import com.Wf.controller.news.adpter.PartyListAdapter;
import com.Wf.service.IResponse;
import com.solvotec.entity.party.PubInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsContentActivity extends BaseActivity {

    private PullToRefreshListView mListView;
    private PartyListAdapter mListAdapter;
    /**
     * Lists keyed by the parsed response tag; created on the first reply, and holds what the
     * adapter shows.
     */
    private Map<Integer, List<PubInfo.TopicItem>> mDataContainer;

    private int pageSize = 10;
    /**
     * Used as request tag, cache key and detail extra; the request body sends its own fixed topic
     * value.
     */
    private int topicId=572;
    public List<PubInfo.TopicItem>list;
    public String title="新闻快讯";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_content);

        initView();
        initData();
        initEvent();


    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_news));
        setBackTitle(getString(R.string.home_news));
        mListView = (PullToRefreshListView)findViewById(R.id.policy_list_view);
        mListAdapter = new PartyListAdapter(NewsContentActivity.this, R.layout.item_policy_list, null);
        mListView.setAdapter(mListAdapter);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 removes the header row offset of the pull-to-refresh list.
                PubInfo.TopicItem topicItem = mListAdapter.getItem(position - 1);
                String topicTittle=topicItem.topicTittle;
                String xmlLink=topicItem.xmlLink;
                Intent intent = new Intent();
                // The detail screen gets this screen's topic id and fixed title plus the tapped
                // item's ids, link and title.
                intent.putExtra("topicId", topicId);
                intent.putExtra("ids",topicItem.ids);
                intent.putExtra("title", title);
                intent.putExtra("xmlLink", xmlLink);
                intent.putExtra("topicTittle", topicTittle);

                presentController(PolicyDetailsActivity.class, intent);
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    // 刷新
                    requestRefreshPubInfo(topicId);
                } else {
                    // 加载
                    requestAddPubInfo(topicId);
                }
            }
        });
    }

    private void initData() {
        showProgress(getString(R.string.loading), false);
        requestPubInfo(topicId, 1, pageSize);
    }

    /**
     * pageNo and pageSize go into the body as Integers; topicId is used only as the tag string,
     * e.g. "572", which saveData parses back into the cache key.
     */
    private void requestPubInfo(int topicId, int pageNo, int pageSize){
        HashMap<String,Object>map=new HashMap<>();
        map.put("topicId","544");
        map.put("keyword","");
        map.put("city","");
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        map.put("siteId","9");
        doTask2("getPubInfo",map,topicId + "");

    }

    /**
     * Reloads everything shown as one page: 25 items with pageSize 10 gives 2, the remainder of 5
     * bumps it to 3, so page 1 of size 30 is asked; an empty list still asks for 10 through
     * Math.max.
     */
    private void requestRefreshPubInfo(int topicId){
        List<PubInfo.TopicItem> list = mListAdapter.getData();
        int pageNo = list.size() / pageSize;
        if ((list.size() % pageSize) != 0){
            pageNo ++;
        }
        requestPubInfo(topicId, 1, pageSize * Math.max(pageNo, 1));
    }

    /**
     * Asks for the page after the loaded ones: 25 items round up to 3 pages, so page 4 is
     * requested; a null adapter list sends nothing.
     */
    private void requestAddPubInfo(int topicId){
        List<PubInfo.TopicItem> list = mListAdapter.getData();
        if(list == null){
            return ;
        }
        int pageNo = list.size() / pageSize;
        if ((list.size() % pageSize) != 0){
            pageNo ++;
        }
        pageNo ++;
        requestPubInfo(topicId, pageNo, pageSize);
    }

    /**
     * With no entry for index the adapter keeps its current rows; saveData must have created
     * mDataContainer first.
     */
    private void updateView(int index){
        if (mDataContainer.containsKey(index)) {
            List<PubInfo.TopicItem> list = mDataContainer.get(index);
            mListAdapter.setData(list);
        }
    }

    private void saveData(IResponse response, List<PubInfo.TopicItem> data){
        if (mDataContainer == null){
            mDataContainer = new HashMap<>();
        }

        // A missing tag maps to key -1; a non-numeric tag makes parseInt throw
        // NumberFormatException.
        int index = -1;
        if (response.reponseTag != null) {
            index = Integer.parseInt(response.reponseTag);
        }

        // With the header showing (pull-down) the stored list is replaced; otherwise the new page
        // is appended in place. The first reply for a key is stored as is.
        if (mDataContainer.containsKey(index)){
            if (mListView.isHeaderShown()){
                mDataContainer.put(index, data);
            }else {
                // addAll changes the stored list itself, the same object updateView then hands to
                // the adapter.
                mDataContainer.get(index).addAll(data);
            }
        }else {
            mDataContainer.put(index, data);
        }
    }

    private void initEvent(){

    }
    @Override
    public void onSuccess(String interfaceName, IResponse response) {
        super.onSuccess(interfaceName, response);
        if (interfaceName.contentEquals("getPubInfo")) {
            if (response.resultData instanceof PubInfo) {
                PubInfo pubInfo= (PubInfo) response.resultData;
                // Holds only this reply's page; the accumulated rows live in mDataContainer.
                list = pubInfo.returnDataList;
                saveData(response, list);
                updateView(topicId);

                // Ends the pull indicator; dismissProgress below runs after every reply, whatever
                // the interface.
                mListView.onRefreshComplete();
            }
        }
        dismissProgress();
    }

}
