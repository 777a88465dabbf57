/*
 * Group row for an ActivityMakeSureInfo base product group: the header shows the group name, and
 * the children are one row per item-choice pair. The pairs are converted from string maps through
 * a Gson JSON round trip into Inquiryietmitem entities and wrapped by ItemHelperFactory, followed
 * by one NullBean row that is added even for an empty group.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;

import com.Wf.R;
import com.Wf.util.LogUtil;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solvotec.entity.welfareinquiry.Inquiryietmitem;
import com.solvotec.entity.welfareinquiry.MakeSure.ActivityMakeSureInfo;
import com.solvotec.entity.welfareinquiry.NullBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseMealItemMakeSure extends TreeItemGroup<ActivityMakeSureInfo.BaseProductsBean> {

    private String jsonStr;
    private List<Map<String, String>> TitleList = new ArrayList<>();
    private List<Map<String, String>> FamList = new ArrayList<>();


    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.tv_item_name, data.getGroupName());
    }

    @Override
    protected List<TreeItem> initChildList(ActivityMakeSureInfo.BaseProductsBean bean) {
        Type type;
        // Clearing the reused TitleList field keeps a second build from repeating the earlier
        // rows.
        if(TitleList!=null){
            TitleList.clear();
        }
        for (int i = 0; i < bean.getItem().size(); i++) {
            List<ActivityMakeSureInfo.BaseProductsBean.ItemBean.ChoicesBean> choices = bean.getItem().get(i).getChoices();
            // Item name and content are put in front of each choice's name and content, while the
            // point comes from the choice alone; an item with 3 choices gives 3 maps, and one with
            // none gives none.
            for (int j = 0; j < choices.size(); j++) {
                String itemName = bean.getItem().get(i).getItemName();
                String itemContent = bean.getItem().get(i).getItemContent();
                Map<String, String> map = new HashMap<>();
                map.put("ChoiceName", itemName+choices.get(j).getChoiceName());
                map.put("ChoiceContent", itemContent+choices.get(j).getChoiceContent());
                map.put("ChoicePoint", choices.get(j).getChoicePoint());

                TitleList.add(map);
            }
        }
        type = new TypeToken<ArrayList<HashMap<String, String>>>() {
        }.getType();
        // The maps go out as JSON and come back as Inquiryietmitem entities, with Gson matching
        // the keys to fields by name; jsonStr keeps the last result and is also logged.
        jsonStr = new Gson().toJson(TitleList, type);
        type = new TypeToken<List<Inquiryietmitem>>() {
        }.getType();
        List<Inquiryietmitem> entities = new Gson().fromJson(jsonStr, type);
        LogUtil.d("ChoiceItem", "转换后的数据为：" + jsonStr);
        List<TreeItem> treeItems = ItemHelperFactory.createItems(entities, this);
        //添加一个背景颜色布局
        String format = new String("{\"backgroud\":\"1\"}");
        NullBean nullBean = new Gson().fromJson(format, NullBean.class);
        treeItems.add(ItemHelperFactory.createTreeItem(nullBean));

        return treeItems;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_introduce;
    }

}
