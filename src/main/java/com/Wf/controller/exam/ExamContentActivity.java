/*
 * Shows the check items of an exam ticket. onCreate reads the ticket code, batch number, ticket
 * type and upgrade flag from the intent, and requestGetTicketExamItemInfo uses them to pick one of
 * three remote methods. onSuccess stores the returned TicketExamItemInfo in UserCenter and passes
 * it to setData. setData flattens every check item into string maps, converts them through Gson
 * into TicketExamItemInfoMeal objects and shows them as a fully expanded tree in rv_meal_test. The
 * add-content row opens ExamAddContentActivity with the same four intent values.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.widget.FullyLinearLayoutManager;
import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.TreeRecyclerAdapter;
import com.Wf.service.IResponse;
import com.baozi.treerecyclerview.adpater.TreeRecyclerType;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solvotec.entity.exam.TicketExamItemInfo;
import com.solvotec.entity.exam.TicketExamItemInfoMeal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体检内容
 */
public class ExamContentActivity extends BaseActivity implements View.OnClickListener{




    // 主要元素
    private ListView mLv;

    /**
     * Sent to the server as request parameters and passed on unchanged to ExamAddContentActivity.
     */
    private String ticketCode;
    private String batchNo;

    // 体检卡类型
    private String ticketType;

    /**
     * Last response received; the same object is also stored in UserCenter.
     */
    private TicketExamItemInfo info;

    private RecyclerView rv_meal_test,rv_meal_add;
    /**
     * One string map per check item, rebuilt on every getMealCvDate call and then turned into
     * JSON.
     */
    private List<Map<String, String>> MealList = new ArrayList<>();
    private String jsonStr;
    private TreeRecyclerAdapter priceTreeAdapternew;
    private LinearLayout addContent;
    /**
     * When true, the request goes to viewUpgradeTicketInfo whatever the ticket type is.
     */
    private boolean isUpgrade;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get intent data
        getIntentData();

        // The intent values are read before the layout is set so they are ready for the request
        // started right after initView, and initView must follow setContentView because it looks
        // up views.
        setContentView(R.layout.activity_exam_content);
        initView();
        requestGetTicketExamItemInfo();
    }


    private void getIntentData() {
        ticketCode = getIntent().getStringExtra("ticketCode");
        batchNo = getIntent().getStringExtra("batchNo");
        isUpgrade = getIntent().getBooleanExtra("isUpgrade",false);
        // If reading the type throws, ticketType becomes empty, so a non-upgrade request falls
        // back to getTicketExamItemInfo with the ticket code.
        try {
            ticketType = getIntent().getStringExtra("ticketType");
        } catch (Exception e) {
            ticketType = "";
            e.printStackTrace();
        }
    }

    public void initView(){
        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_detail));
        setBackTitle(getString(R.string.pe_c7));
        mLv = (ListView) findViewById(R.id.lv);
        rv_meal_test = (RecyclerView) findViewById(R.id.rv_meal_test);
        rv_meal_add = (RecyclerView) findViewById(R.id.rv_meal_add);
        // The no-data view stays hidden until a response shows there is nothing to list.
        showTipsView(false);
        addContent = (LinearLayout) findViewById(R.id.ll_add_content);
        addContent.setOnClickListener(this);
    }

    /**
     * Fills the ListView with one row per check item, flattened across all groups, and shows the
     * no-data view when the response has no group list.
     */
    private void updateView(TicketExamItemInfo info){

        //update item content data...
        if(info != null && info.returnDataList != null && info.returnDataList.lists != null) {

            List<TicketExamItemInfo.ExamItem> lists = info.returnDataList.lists;

            List<TicketExamItemInfo.CheckItem> itemLists = new ArrayList<>();
            for(int i=0; i<lists.size();i++){
                // Items are appended in group order, so groups of 3 and 2 items give five rows.
                for(int j=0; j<lists.get(i).lists.size();j++){
                    itemLists.add(lists.get(i).lists.get(j));
                }

            }
            if(lists != null){
                if (lists.size() != 0) {//有数据则显示 mLv
                    showTipsView(false);
                } else {//没数据显示  未查到相关数据
                    showTipsView(true);
                }
            }else{//没数据显示  未查到相关数据
                showTipsView(true);
            }

            // The empty branch keeps the price header visible for showPrice "1" or "3"; any other
            // value, including null, hides it.
            if ("1".equals(info.returnDataList.showPrice)
                    || "3".equals(info.returnDataList.showPrice)) {
            } else {
                findViewById(R.id.showprice).setVisibility(View.GONE);
            }

            mLv.setAdapter(new CommenAdapter<TicketExamItemInfo.CheckItem>(this, R.layout.item_exam_content_list1, itemLists) {
                @Override
                public void convert(ViewHolder helper, TicketExamItemInfo.CheckItem item) {
                    helper.setText(R.id.tv_title, item.itemName);
                    helper.setText(R.id.tv_sub_content, item.itemDtl);



                    //标注性别
                    if ("1".equals(item.checkM)) {//男
                        helper.setVisibility(R.id.nan, true);
                    }
                    if ("3".equals(item.checkF)) {//未婚, 已婚
                        helper.setVisibility(R.id.nvwei, true);
                        helper.setVisibility(R.id.nvyi, true);
                    } else if("2".equals(item.checkF)) { //已婚
                        helper.setVisibility(R.id.nvyi, true);
                    } else if ("1".equals(item.checkF)) { // 未婚
                        helper.setVisibility(R.id.nvwei, true);
                    }

                }

            });
        }else{//没数据则显示  未查到相关数据
            showTipsView(true);
        }
    }


    /**
     * 请求体检项目信息
     */
    private void requestGetTicketExamItemInfo() {

        // Three routes: upgrade sends ticketType and batchNo, a plain ticket (empty or null type)
        // sends ticketCode and batchNo, and a family ticket sends ticketType and batchNo.
        HashMap<String, Object> params = new HashMap<String, Object>(3);
        // 体检
        try {
            if(isUpgrade){//升级
                params.put("ticketType", ticketType);
                params.put("batchNo", batchNo);
                showProgress();
                doTask2("viewUpgradeTicketInfo", params);
            }else{
                if (TextUtils.isEmpty(ticketType)) {
                    params.put("ticketCode", ticketCode);
                    params.put("batchNo", batchNo);
                    showProgress();
                    doTask2("getTicketExamItemInfo", params);
                } else{
                    // 家属体检卡
                    params.put("ticketType", ticketType);
                    params.put("batchNo", batchNo);
                    showProgress();//开始联网了，加载进度条
                    doTask2("viewFamilyTicketInfo", params);

                }
            }

        } catch (NullPointerException e) {
            // On a NullPointerException the request falls back to getTicketExamItemInfo; entries
            // already put into params before the exception stay in the map.
            e.printStackTrace();
            // 体检
            params.put("ticketCode", ticketCode);
            params.put("batchNo", batchNo);
            showProgress();
            doTask2("getTicketExamItemInfo", params);
        }

    }

    /**
     * 未查询到数据
     */
    private void showTipsView(boolean showTips) {
        if (showTips) {
            findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.include_no_data).setVisibility(View.GONE);
        }
    }



    /**
     * Every successful response is cast to TicketExamItemInfo, whatever methodName is, and shared
     * through the UserCenter singleton before being displayed.
     */
    @Override
    public void onSuccess(String methodName, IResponse response) {
        super.onSuccess(methodName,response);
        dismissProgress();//加载后进度条就消失

        //将数据放到专为登录用户设计的内存空间
        // 体检
        info = (TicketExamItemInfo) response.resultData;
        UserCenter.shareInstance().setTicketExamItemInfo(info);

        //更新   套 餐 内 容显示
        setData(info);



    }


    /**
     * 获取recycleView套餐显示数据
     */
    private void setData(TicketExamItemInfo info) {
        // A missing returnDataList or group list shows the no-data view instead of building the
        // tree.
        if(info != null && info.returnDataList != null && info.returnDataList.lists != null) {

            getMealCvDate(info);
        }else{//没数据则显示  未查到相关数据
            showTipsView(true);
        }
    }


    /**
     * 获取项目内容
     */
    private void getMealCvDate(TicketExamItemInfo info) {
        // Clearing the list keeps a repeated response from stacking a second copy of the rows.
        if(MealList != null){
            MealList.clear();
        }

        // 从数据里面获取
        TicketExamItemInfo.TicketExamItem tdl = info.returnDataList;
        List<TicketExamItemInfo.ExamItem> returnDataList = tdl.lists;

        //套餐加项字段
        if(tdl.addLists != null && tdl.addLists.size() > 0){
            addContent.setVisibility(View.VISIBLE);
        }

        // Total number of check items across all groups, used for lastPosition below.
        int count = 0 ;
        for (int i = 0; i < returnDataList.size(); i++) {
            List<TicketExamItemInfo.CheckItem> items = returnDataList.get(i).lists;
            count += items.size();
            for (int j = 0; j < items.size(); j++) {
                Map<String, String> map = new HashMap<>();


                // The label joins the group's checkType and the item detail, so group "Blood" with
                // detail "CBC" becomes "Blood:CBC".
                map.put("itemName", returnDataList.get(i).checkType + ":"
                        + items.get(j).itemDtl);// 套餐内容
                map.put("checkF", returnDataList.get(i).lists.get(j).checkF);
                map.put("checkM", returnDataList.get(i).lists.get(j).checkM);
                // Ticket-level prices and the showPrice flag are copied into every row so each row
                // can be rendered on its own.
                map.put("priceM", info.returnDataList.priceM);
                map.put("priceF1", info.returnDataList.priceF1);
                map.put("priceF2", info.returnDataList.priceF2);
                map.put("showPrice",info.returnDataList.showPrice);
                MealList.add(map);
            }
        }
        // Every row gets the same value, total minus one; groups of 3 and 2 items put "4" on all
        // five maps.
        for(Map<String, String> map:MealList){
            map.put("lastPosition", (count-1)+ "");
        }
        // The maps are written to JSON and read back as TicketExamItemInfoMeal, so each map key
        // fills the class field of the same name through Gson's default name matching.
        Gson gson = new Gson();

        Type type = new TypeToken<ArrayList<HashMap<String, String>>>(){}.getType();
        jsonStr = gson.toJson(MealList,type);


        // 解析数据
        gson = new Gson();
        Type type2 = new TypeToken<List<TicketExamItemInfoMeal>>() {
        }.getType();
        List<TicketExamItemInfoMeal> datas= gson.fromJson(jsonStr,type2);
        mealRecycleViewContrlor(datas);
    }


    /**
     *  调整 recycleview
     */
    private void mealRecycleViewContrlor(List<TicketExamItemInfoMeal> datas){
        // A new adapter is built on each call, and replaceAllItem below drops any earlier tree
        // items.
        priceTreeAdapternew = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_ALL);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(FullyLinearLayoutManager.VERTICAL);

        // Rcy View
        rv_meal_test.setLayoutManager(manager);
        // Each group is set to expanded so its children are visible without a tap.
        List<TreeItem> items = ItemHelperFactory.createItems(datas, null);
        for (TreeItem groupItem : items) {
            if (groupItem instanceof TreeItemGroup) {
                ((TreeItemGroup) groupItem).setExpand(true);
            }
        }
        priceTreeAdapternew.getItemManager().replaceAllItem(items);
        rv_meal_test.setAdapter(priceTreeAdapternew);
    }


    /**
     * Passes on the same ticket code, batch number, type and upgrade flag that this screen was
     * opened with.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           case R.id.ll_add_content:
               Intent intent = new Intent();
               intent.putExtra("ticketCode",ticketCode);
               intent.putExtra("batchNo",batchNo);
               intent.putExtra("ticketType",ticketType);
               intent.putExtra("isUpgrade",isUpgrade);
               presentController(ExamAddContentActivity.class,intent);
               break;

            default:

        }
    }

}
