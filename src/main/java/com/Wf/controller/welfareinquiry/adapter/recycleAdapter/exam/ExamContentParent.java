/*
 * Group row for an exam price section: its header shows the check type, and it builds a single
 * child, a TicketExamItemInfoPrice holding the group's three prices under a fixed title string.
 * The child is made by putting the prices in a string map, serializing the list of maps to JSON
 * with Gson and reading it back as a list of TicketExamItemInfoPrice, which ItemHelperFactory then
 * turns into tree items under this group.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solvotec.entity.exam.TicketExamItemInfoPrice;
import com.solvotec.entity.exam.TicketExamItemInfoPriceParent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamContentParent extends TreeItemGroup<TicketExamItemInfoPriceParent> {

    private String jsonStr;
    private String jsonStr1;
    private List<Map<String, String>> TitleList = new ArrayList<>();
    private List<Map<String, String>> FamList = new ArrayList<>();
    private List<Map<String, String>> PriceList = new ArrayList<>();

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.tv_price_title,data.getCheckType());
    }

    @Override
    protected List<TreeItem> initChildList(TicketExamItemInfoPriceParent bean) {
        // PriceList is a field, so it is cleared on each call to keep exactly one entry; without
        // this a repeated build would add a second price child.
        if (PriceList!=null){
            PriceList.clear();
        }
        Map<String, String> map =new HashMap<>();
        Type typePrice;
        map.put("priceF1",bean.getPriceF1());
        map.put("priceF2",bean.getPriceF2());
        map.put("priceM",bean.getPriceM());
        map.put("checkType","套餐价格");
        PriceList.add(map);
        typePrice = new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType();
        // Gson matches the keys priceF1, priceF2, priceM and checkType to the entity's fields by
        // name when reading the JSON back, and a key with no matching field is ignored.
        jsonStr=new Gson().toJson(PriceList,typePrice);
        typePrice=new TypeToken<List<TicketExamItemInfoPrice>>(){}.getType();
        List<TicketExamItemInfoPrice> entitiesPrice=new Gson().fromJson(jsonStr,typePrice);

        List<TreeItem> treeItems = ItemHelperFactory.createItems(entitiesPrice, this);
        return treeItems;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_exam_content_list_parent;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

}
