/*
 * Shows a party-affairs screen where a paged strip of category icons selects what the
 * pull-to-refresh list below it displays. onCreate builds the five category items and a fixed
 * contact directory, lays out one four-column GridView per pager page, wires the list listeners
 * and then loads the first category. tempPosition holds the selected category index and is shared
 * by the grid clicks, the list clicks, the refresh handler and onSuccess. Fetched topic lists are
 * cached per category in mDataContainer, keyed by that index, which also travels as the request
 * tag. One category, matched by its name string, shows the local contact directory instead, and
 * phone taps there go through the call-permission callbacks.
 */
package com.Wf.controller.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.auxiliary.PolicyDetailsActivity;
import com.Wf.controller.home.contact.BusinessDetailsActivity;
import com.Wf.controller.news.adpter.PartyCommunicationAdapter;
import com.Wf.controller.news.adpter.PartyGridAdapter;
import com.Wf.controller.news.adpter.PartyListAdapter;
import com.Wf.controller.news.adpter.PartyPagerAdapter;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.solvotec.entity.party.PartyCommunicationDetailsItem;
import com.solvotec.entity.party.PartyGridItem;
import com.solvotec.entity.party.PubInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 党建
 */
public class PartyActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * One GridView per pager page, built in initGvList before the pager adapter receives the list.
     */
    private List<GridView> mGvList;
    private ViewPager mViewPager;
    private LinearLayout mPointContainer;
    private PartyPagerAdapter pagerAdapter;

    /**
     * Icons per pager page and also the column count, so each page holds a single row of four.
     */
    public static final int GRID_SIZE = 4;
    /**
     * Number of pager pages, the item count divided by GRID_SIZE and rounded up; initCirclePoint
     * and onPageSelected need it set first.
     */
    private int mPagerCount;


    private String[] topicIds = new String[]
            {
                    "556", "557", "558",
                    "559", "560", "561"
            };
    private List<PubInfo.TopicItem> mDatas;
    private PullToRefreshListView mPtr_Lv;
    private PartyListAdapter mListAdapter;
    /**
     * Page size for the first load and for load-more; a top pull multiplies it so that all shown
     * pages reload at once.
     */
    private int pageSize = 10;
    /**
     * Cache of fetched topic items keyed by category index; a present key means that category has
     * been loaded, even if its list is empty.
     */
    private Map<Integer, List<PubInfo.TopicItem>> mDataContainer;

    /**
     * Index of the pager page last selected, used to turn a grid cell position into a category
     * index.
     */
    private int currentPage;
    /**
     * Index into mGridList of the selected category; it starts at 0, the item that initData marks
     * as selected.
     */
    private int tempPosition;
    private List<PartyGridItem> mGridList;

    /**
     * Membership value of the signed-in user; it stays null without user info, which the blank
     * checks treat as not a member.
     */
    private String isPartyMember;
    /**
     * Last number tapped in the contact list, kept so the call can be retried once the permission
     * is granted.
     */
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communist_party);
        initData();
        addDate();
        initView();
        setListner();
        loadNetData();

    }

    /**
     * Fixed directory shown in place of topic items when the contact category is selected; a list
     * row maps to its index after the one-row shift.
     */
    public List<PartyCommunicationDetailsItem> pcList;
    public PartyCommunicationAdapter pcAdapter;

    /**
     * Fills pcList with twelve fixed entries, in the order the list shows them.
     */
    public void addDate(){
        pcList = new ArrayList<>();
        PartyCommunicationDetailsItem pc0 = new PartyCommunicationDetailsItem();
        pc0.setName("示例集团党委办公室");
        pc0.setPhone("021-55500001");
        pc0.setFax("021-55500101");
        pc0.setAddress("示例市示例路1号示例大厦22楼");
        pc0.setZipCode("100001");
        pc0.setEmail("party@corp.example");
        pc0.setZzsj("");
        pc0.setDjgw("");
        pcList.add(pc0);

        PartyCommunicationDetailsItem pc1 = new PartyCommunicationDetailsItem();
        pc1.setName("外滩业务中心党总支部");
        pc1.setPhone("021-55500002");
        pc1.setFax("021-55500102");
        pc1.setAddress("示例市示例区示例路1号示例大厦16楼");
        pc1.setZipCode("100001");
        pc1.setEmail("party1@corp.example");
        pc1.setZzsj("联系人01 55510001");
        pc1.setDjgw("联系人02 55520001");
        pcList.add(pc1);

        PartyCommunicationDetailsItem pc2 = new PartyCommunicationDetailsItem();
        pc2.setName("南京路业务中心党总支部");
        pc2.setPhone("021-55500003");
        pc2.setFax("021-55500103");
        pc2.setAddress("示例市示例区示例西路2号示例广场1706室");
        pc2.setZipCode("100002");
        pc2.setEmail("party2@corp.example");
        pc2.setZzsj("联系人03 55510002");
        pc2.setDjgw("联系人04 55520002");
        pcList.add(pc2);

        PartyCommunicationDetailsItem pc3 = new PartyCommunicationDetailsItem();
        pc3.setName("徐家汇业务中心党总支部");
        pc3.setPhone("021-55500004");
        pc3.setFax("021-55500104");
        pc3.setAddress("示例市示例路3号示例中心一座906室");
        pc3.setZipCode("100003");
        pc3.setEmail("party3@corp.example");
        pc3.setZzsj("联系人05 55510003");
        pc3.setDjgw("联系人06 55520003");
        pcList.add(pc3);

        PartyCommunicationDetailsItem pc4 = new PartyCommunicationDetailsItem();
        pc4.setName("虹桥业务中心党总支部");
        pc4.setPhone("021-55500005");
        pc4.setFax("021-55500105");
        pc4.setAddress("示例市示例区示例西路4号示例中心316室");
        pc4.setZipCode("100004");
        pc4.setEmail("party4@corp.example");
        pc4.setZzsj("联系人07 55510004");
        pc4.setDjgw("联系人08 55520004");
        pcList.add(pc4);

        PartyCommunicationDetailsItem pc5 = new PartyCommunicationDetailsItem();
        pc5.setName("人民广场业务中心党总支部");
        pc5.setPhone("021-55500006");
        pc5.setFax("021-55500106");
        pc5.setAddress("示例市示例西路5号20楼");
        pc5.setZipCode("100005");
        pc5.setEmail("party5@corp.example");
        pc5.setZzsj("联系人09 55510005");
        pc5.setDjgw("联系人10 55520005");
        pcList.add(pc5);

        PartyCommunicationDetailsItem pc6 = new PartyCommunicationDetailsItem();
        pc6.setName("新天地业务中心党总支部");
        pc6.setPhone("021-55500007");
        pc6.setFax("021-55500107");
        pc6.setAddress("示例市示例西路6号示例大厦12楼 ");
        pc6.setZipCode("100006");
        pc6.setEmail("party6@corp.example");
        pc6.setZzsj("联系人11 55510006");
        pc6.setDjgw("联系人12 55520006");
        pcList.add(pc6);

        PartyCommunicationDetailsItem pc7 = new PartyCommunicationDetailsItem();
        pc7.setName("陆家嘴业务中心党总支部");
        pc7.setPhone("021-55500008");
        pc7.setFax("021-55500108");
        pc7.setAddress("示例市示例新区示例环路7号示例大厦14楼14033室");
        pc7.setZipCode("100007");
        pc7.setEmail("party7@corp.example");
        pc7.setZzsj("联系人13 55510006");
        pc7.setDjgw("联系人14 55520007");
        pcList.add(pc7);

        PartyCommunicationDetailsItem pc8 = new PartyCommunicationDetailsItem();
        pc8.setName("日本事业部党总支部");
        pc8.setPhone("021-55500009");
        pc8.setFax("021-55500109");
        pc8.setAddress("示例市示例西路6号示例大厦12楼 ");
        pc8.setZipCode("100006");
        pc8.setEmail("party10@corp.example");
        pc8.setZzsj("联系人15 55510007");
        pc8.setDjgw("联系人16 55520008");
        pcList.add(pc8);

        PartyCommunicationDetailsItem pc9 = new PartyCommunicationDetailsItem();
        pc9.setName("人力资源BPO中心/示例党支部");
        pc9.setPhone("021-55500010");
        pc9.setFax("021-55500110");
        pc9.setAddress("示例市示例区示例路8号示例大厦24楼 ");
        pc9.setZipCode("100008");
        pc9.setEmail("暂无");
        pc9.setEmail("暂无");
        pc9.setZzsj("联系人17 55510008");
        pcList.add(pc9);

        PartyCommunicationDetailsItem pc10 = new PartyCommunicationDetailsItem();
        pc10.setName("示例人力资源有限公司党支部");
        pc10.setPhone("021-55500011");
        pc10.setFax("021-55500111");
        pc10.setAddress("示例市示例区示例路1号示例大厦17楼");
        pc10.setZipCode("100001");
        pc10.setEmail("暂无");
        pc10.setZzsj("联系人18 55510009");
        pc10.setDjgw("");
        pcList.add(pc10);

        PartyCommunicationDetailsItem pc11 = new PartyCommunicationDetailsItem();
        pc11.setName("雇员工作服务中心党支部");
        pc11.setPhone("021-55500012");
        pc11.setFax("021-55500112");
        pc11.setAddress("示例市示例区示例路9号示例大厦5楼");
        pc11.setZipCode("100002");
        pc11.setEmail("暂无");
        pc11.setZzsj("联系人19 55510010");
        pc11.setDjgw("");
        pcList.add(pc11);
    }

    /**
     * Builds the five category items. Item i takes its icon and name from resource ids offset by i
     * from party_new, so those resources need consecutive ids, and only item 0 starts selected.
     * The pager is then sized from the item count.
     */
    private void initData() {
        mGridList = new ArrayList<>();
        int flagCount = 5;
        String[] flags = new String[]{"0", "0", "0", "0", "0"};
        for (int i = 0; i < flagCount; i++) {
            PartyGridItem item = new PartyGridItem();
            item.iconId = R.drawable.party_new + i;
            item.nameId = R.string.party_new + i;
            item.topicId = getString(2131691002 + i);
            if (i == 0) {
                item.flag = true;
            } else {
                item.flag = false;
            }
            // All five limit flags here are "0", so the member-only check in the list click blocks
            // none of the items as built.
            item.limit_flag = flags[i];
            mGridList.add(item);
        }
        tempPosition = 0;
        initGvList();
        // Read only when user info exists; otherwise the membership gates see the unset value as
        // blank.
        if (UserCenter.shareInstance().getUserInfo() != null)
            isPartyMember = UserCenter.shareInstance().getUserInfo().getParty();
    }

    /**
     * Looks up the views and creates both list adapters, starting the list with the topic adapter.
     * The contact adapter's tap callback stores the number before dialing, so the permission
     * callback can reuse it.
     */
    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_e_home));
        TextView mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_title.setText(getString(R.string.party));
        ImageView icon_right = (ImageView) findViewById(R.id.icon_right);
        icon_right.setImageResource(R.drawable.partyright);
        mPtr_Lv = (PullToRefreshListView) findViewById(R.id.party_list_view);
        pcAdapter = new PartyCommunicationAdapter(pcList,this,new PartyCommunicationAdapter.MyListener() {
            @Override
            public void onClick(String phone) {
                mPhone = phone;
                callPhone(mPhone);
            }
        });
        // Starts with no data; updateView fills it when the first response arrives.
        mListAdapter = new PartyListAdapter(this, R.layout.item_party_list, null);
        mPtr_Lv.setAdapter(mListAdapter);
        // BOTH lets the user pull from the top to reload and from the bottom to load more; the
        // refresh listener tells the two apart with isHeaderShown.
        mPtr_Lv.setMode(PullToRefreshBase.Mode.BOTH);
        initCirclePoint();
        initViewPager();
        // Must exist before loadNetData's response reaches saveData.
        mDataContainer = new HashMap<>();
        showTipsView(false);
    }

    private void setListner() {
        mPtr_Lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row is read against the selected category, not against whichever
                // adapter happens to be attached.
                PartyGridItem partyGridItem = mGridList.get(tempPosition);
                // A category flagged "1" is blocked for users with no membership value.
                if (org.apache.commons.lang3.StringUtils.isBlank(isPartyMember) && partyGridItem.limit_flag.contentEquals("1")) {
                    showToast(getString(R.string.partysure));
                } else {
                    if (getString(partyGridItem.nameId).equals(getString(R.string.party_05))) {
                        // List positions are shifted by one, so position 1 is the first directory
                        // entry, at index 0.
                        PartyCommunicationDetailsItem pcDetailsItem = pcList.get(position-1);
                        Intent intent = new Intent();
                        intent.putExtra("contactUsInfo", pcDetailsItem == null ? null : pcDetailsItem);
                        presentController(BusinessDetailsActivity.class, intent);
                    } else {
                        // Topic rows use the same one-row shift as the directory.
                        PubInfo.TopicItem data = mListAdapter.getItem(position - 1);
                        Intent intent = new Intent();
                        intent.putExtra("title",""+getString(partyGridItem.nameId));
                        intent.putExtra("topicId", partyGridItem.topicId);
                        // The detail screen gets the category title and topic id, plus the clicked
                        // item's ids, xmlLink and topicTittle.
                        intent.putExtra("ids", data.ids);
                        intent.putExtra("xmlLink", data.xmlLink);
                        intent.putExtra("topicTittle", data.topicTittle);
                        presentController(PolicyDetailsActivity.class, intent);
                    }
                }
            }
        });

        mPtr_Lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                PartyGridItem partyGridItem = mGridList.get(tempPosition);
                // The contact category has nothing to fetch, so the pull only ends its animation
                // after 1000 ms.
                if(getString(partyGridItem.nameId).equals(getString(R.string.party_05))){
                    mPtr_Lv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPtr_Lv.onRefreshComplete();
                        }
                    },1000);
                }else {
                    // A visible header means a pull from the top, which reloads what is shown;
                    // otherwise the bottom pull asks for the next page.
                    if (refreshView.isHeaderShown()) {
                        requestRefreshPubInfo(tempPosition);
                    } else {
                        requestAddPubInfo(tempPosition);
                    }
                }
            }

        });

    }

    /**
     * ViewPager里面嵌套Gridview 需要自己创建GridView
     */
    private void initGvList() {
        // Example: 5 items with GRID_SIZE 4 give division 1 and mod 1, so there are two pages and
        // the second holds one icon.
        int adapterCount;
        int listCount = mGridList.size();
        int mod = listCount % GRID_SIZE;
        int division = listCount / GRID_SIZE;
        if (mod != 0) {
            adapterCount = division + 1;
        } else {
            adapterCount = division;
        }
        mPagerCount = adapterCount;
        mGvList = new ArrayList<>();
        for (int i = 0; i < adapterCount; i++) {
            GridView gridView = getGridView(i);
            mGvList.add(gridView);
        }
    }

    /**
     * Adds one dot per page, with the first drawn as selected; with a single page no dots are
     * added and the container stays empty.
     */
    private void initCirclePoint() {
        mPointContainer = (LinearLayout) findViewById(R.id.party_point_container);
        if (mPagerCount == 1) {
            return;
        }
        for (int i = 0; i < mPagerCount; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                // The margin goes only between dots, so the first one sits flush.
                layoutParams.leftMargin = pxToDip(20);
            }
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.shape_party_point_select);
            } else {
                imageView.setBackgroundResource(R.drawable.shape_party_point_normal);
            }
            mPointContainer.addView(imageView, layoutParams);
        }
    }

    private void initViewPager() {
        mViewPager = (ViewPager) findViewById(R.id.party_view_pager);
        pagerAdapter = new PartyPagerAdapter(mGvList);
        mViewPager.setAdapter(pagerAdapter);
        //设置切换事件
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page for updateGridView's index math, then moves the selected dot
                // using the one-per-page dots added by initCirclePoint.
                currentPage = position;
                for (int i = 0; i < mPagerCount; i++) {
                    if (i == position) {
                        mPointContainer.getChildAt(i).setBackgroundResource(R.drawable.shape_party_point_select);
                    } else {
                        mPointContainer.getChildAt(i).setBackgroundResource(R.drawable.shape_party_point_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void nextOnClick(View view) {
        if (org.apache.commons.lang3.StringUtils.isBlank(isPartyMember)) {
            showToast(getString(R.string.partysure));
        } else {
            presentController(PartyMenuActivity.class);
        }
    }

    /**
     * Builds the GridView for page i. Its adapter gets the whole item list plus the page index and
     * page size, and a cell click maps back to a category before the list is switched.
     */
    private GridView getGridView(final int i) {
        GridView gridView = new GridView(this);
        // 给GridView设置适配器
        PartyGridAdapter adapter = new PartyGridAdapter(this, R.layout.item_party_grid, mGridList, i, GRID_SIZE);
        adapter.setmGridView(gridView);
        adapter.setRowNum(1);
        adapter.setColumnNum(GRID_SIZE);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(GRID_SIZE);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 更新切换GridView即刷新界面
                updateGridView(position);
                // tempPosition already holds the new category, because updateGridView ran first.
                PartyGridItem item = mGridList.get(tempPosition);
                if(getString(item.nameId).equals(getString(R.string.party_05))){
                    // Switching to the directory sends no request; the no-data view is hidden
                    // because pcList holds fixed entries.
                    showTipsView(false);
                    mPtr_Lv.setAdapter(pcAdapter);
                }else {
                    mPtr_Lv.setAdapter(mListAdapter);
                    // 判断数据缓存池中是否存在当前条目下需要显示的数据
                    if (!mDataContainer.containsKey(tempPosition)) {
                        // 不存在，则显示进度窗，请求网络数据
                        showProgress(getString(R.string.loading), false);
                        requestPubInfo(tempPosition, 1, pageSize);
                    } else {
                        // 存在，则直接更新
                        updateView(tempPosition);
                    }
                }
            }

            /**
             * 单击GradView的Item更新GradView
             *
             * @param position
             */
            private void updateGridView(int position) {
                // Example: on page 1 (currentPage 1), the cell at position 0 gives 1*4+0 = 4, the
                // fifth category.
                int newPosition = currentPage * GRID_SIZE + position;
                // Clicking the already selected cell changes no flags; only the adapters are
                // refreshed.
                if (tempPosition != newPosition) {
                    changeListItem(newPosition, true);
                    changeListItem(tempPosition, false);
                    tempPosition = newPosition;
                }
                // Every page's adapter is notified, because the old and new selection may sit on
                // different pages.
                for (int i = 0; i < mPagerCount; i++) {
                    GridView pageGridView = pagerAdapter.getPageGridView(i);
                    BaseAdapter pageAdapter = (BaseAdapter) pageGridView.getAdapter();
                    pageAdapter.notifyDataSetChanged();
                }
            }

            /**
             * 改值GridView的Item集合中选中相应的Item
             *
             * @param position
             * @param flag
             */
            private void changeListItem(int position, boolean flag) {
                // Sets the flag on the item at that category index; set then stores the same
                // object back.
                PartyGridItem item = mGridList.get(position);
                item.flag = flag;
                mGridList.set(position, item);
            }
        });
        return gridView;
    }

    /**
     * 更新列表
     */
    private void updateView(int position) {
        // Does nothing until the category has a cache entry. A null or empty list swaps in the
        // no-data view, and the adapter still receives it.
        if (mDataContainer.containsKey(position)) {
            List<PubInfo.TopicItem> datas = mDataContainer.get(position);
            if (datas == null || datas.size() == 0) {
                showTipsView(true);
            } else {
                showTipsView(false);
            }
            mListAdapter.setData(datas);
        }
    }

    private void loadNetData() {
        // First load, for category 0, behind a blocking progress dialog; it asks for page 1 of
        // pageSize items.
        showProgress(getString(R.string.loading), false);
        requestPubInfo(tempPosition, 1, pageSize);
    }

    /**
     * show TipsView
     *
     * @param visible
     */
    private void showTipsView(boolean visible) {
        if (visible) {
            findViewById(R.id.party_list_view).setVisibility(View.GONE);
            findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.party_list_view).setVisibility(View.VISIBLE);
            findViewById(R.id.include_no_data).setVisibility(View.GONE);
        }
    }

    private void requestPubInfo(int position, int pageNo, int pageSize) {
        // Sends the category's topicId with paging values. The category index travels as the
        // request tag, so saveData can file the response under it even if the selection changes
        // meanwhile.
        String topicId = mGridList.get(position).topicId;

        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("keyword", "");
        params.put("city", "");
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("siteId", "9");
        doTask2("getPubInfo", params, "" + position);
    }

    private void requestTopicInfo(String topicId, String PubInfo) {
        showProgress(getString(R.string.loading), false);

        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("type", "1");
        params.put("pubInfo", PubInfo);
        params.put("count", "");
        params.put("keyword", "");
        params.put("city", "");
        params.put("details", "1");
        params.put("pageNo", 10);
        params.put("siteId", "9");
        doTask2("getTopicInfo", params);
    }

    private void requestRefreshPubInfo(int position) {
        // Reloads everything already shown in one request from page 1. Example: 23 items give
        // division 2 and mod 3, so targetPage is 3 and the page size is 30; an empty list still
        // asks for one page of 10.
        List<PubInfo.TopicItem> datas = mListAdapter.getData();
        int size;
        if (datas == null) {
            size = 0;
        } else {
            size = datas.size();
        }
        int division = size / pageSize;
        int mod = size % pageSize;
        int targetPage;
        if (mod == 0) {
            targetPage = division;
        } else {
            targetPage = division + 1;
        }
        if (targetPage == 0) {
            targetPage = 1;
        }
        requestPubInfo(position, 1, targetPage * pageSize);
    }

    private void requestAddPubInfo(int position) {
        // Asks for the page after those already loaded. Example: 20 items give page 2, so page 3
        // is requested; 23 items round up to 3, so page 4 is requested.
        List<PubInfo.TopicItem> datas = mListAdapter.getData();
        int size = datas == null ? 0 : datas.size();
        int division = size / pageSize;
        int mod = size % pageSize;
        int targetPage;
        if (mod == 0) {
            targetPage = division;
        } else {
            targetPage = division + 1;
        }

        requestPubInfo(position, targetPage + 1, pageSize);
    }

    private void saveData(IResponse response, List<PubInfo.TopicItem> datas) {
        // Files the list under the index parsed from the tag, or under -1 when there is no tag.
        // The first response for an index stores its list. Later responses replace it after a top
        // pull and append to it after a bottom pull, judged by whether the header is showing when
        // the response arrives.
        int index;
        if (response.reponseTag != null) {
            index = Integer.parseInt(response.reponseTag);
        } else {
            index = -1;
        }
        if (mDataContainer.containsKey(index)) {
            if (mPtr_Lv.isHeaderShown()) {
                mDataContainer.put(index, datas);
            } else {
                mDataContainer.get(index).addAll(datas);
            }
        } else {
            mDataContainer.put(index, datas);
        }
    }

    @Override
    public void onSuccess(String requestTag, IResponse response) {
        // Only getPubInfo results that are a PubInfo get saved and shown. The redraw is for the
        // selected category, which may differ from the response's index, and the progress dialog
        // is dismissed after every successful request.
        super.onSuccess(requestTag, response);
        if (requestTag.contentEquals("getPubInfo")) {
            if (response.resultData instanceof PubInfo) {
                PubInfo pubInfo = (PubInfo) response.resultData;
                saveData(response, pubInfo.returnDataList);
                updateView(tempPosition);
                // Ends either pull animation, whichever one started this request.
                mPtr_Lv.onRefreshComplete();
            }
        }
        dismissProgress();
    }

    /**
     * ======================================================================
     * 动态权限申请返回回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // A granted call permission retries the call with the number saved in mPhone.
            case PERMISSIONS_REQUEST_CALL_PHONE:
                callPhone(mPhone);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be undone in system settings, so a dialog explains that;
        // otherwise a toast asks the user to allow the permission and retry.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppUtils.showPermissionDialog(this, "您拒绝了系统授权电话权限，将不能在应用内拨打电话。您可以通过设置开启权限恢复功能", true);
        } else {
            showToast("未获取到权限，请开启后重试");
        }
    }
}
