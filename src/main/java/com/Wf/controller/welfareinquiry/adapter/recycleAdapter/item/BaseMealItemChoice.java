/*
 * Group row for a ChoiceEntry base product group: the header shows the group name, and the
 * children are one row per item-choice pair. The pairs are built as string maps, converted by a
 * Gson JSON round trip into Inquiryietmitem entities and wrapped by ItemHelperFactory, with one
 * NullBean row always appended at the end.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;

import com.Wf.R;
import com.Wf.util.LogUtil;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solvotec.entity.welfareinquiry.ChoiceEntry;
import com.solvotec.entity.welfareinquiry.Inquiryietmitem;
import com.solvotec.entity.welfareinquiry.NullBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseMealItemChoice extends TreeItemGroup<ChoiceEntry.BaseProductsBean> {

    private String jsonStr;
    private List<Map<String, String>> TitleList = new ArrayList<>();
    private List<Map<String, String>> FamList = new ArrayList<>();


    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.tv_item_name, data.getGroupName());

    }

    @Override
    protected List<TreeItem> initChildList(ChoiceEntry.BaseProductsBean bean) {
        Type type;
        // TitleList is a field reused across calls, and clearing it first keeps rows from an
        // earlier build from being repeated.
        if (TitleList != null) {
            TitleList.clear();
        }

        for (int i = 0; i < bean.getItem().size(); i++) {
            List<ChoiceEntry.BaseProductsBean.ItemBean.ChoicesBean> choices = bean.getItem().get(i).getChoices();
            // Name and content join the item text and the choice text, and Java string
            // concatenation turns a null on either side into the text "null". Example: items with
            // 2 and 3 choices yield 5 maps in that order.
            for (int j = 0; j < choices.size(); j++) {
                String itemName = bean.getItem().get(i).getItemName();
                String itemContent = bean.getItem().get(i).getItemContent();
                Map<String, String> map = new HashMap<>();
                map.put("ChoiceName", itemName + choices.get(j).getChoiceName());
                map.put("ChoiceContent", itemContent + choices.get(j).getChoiceContent());
                map.put("ChoicePoint", choices.get(j).getChoicePoint());

                TitleList.add(map);
            }
        }
        type = new TypeToken<ArrayList<HashMap<String, String>>>() {
        }.getType();
        jsonStr = new Gson().toJson(TitleList, type);
        type = new TypeToken<List<Inquiryietmitem>>() {
        }.getType();
        // Gson fills the Inquiryietmitem fields from the keys ChoiceName, ChoiceContent and
        // ChoicePoint by name, so renaming a key here without matching the entity leaves that
        // field empty.
        List<Inquiryietmitem> entities = new Gson().fromJson(jsonStr, type);
        LogUtil.d("ChoiceItem", "转换后的数据为：" + jsonStr);
        List<TreeItem> treeItems = ItemHelperFactory.createItems(entities, this);
        //添加一个背景颜色布局
        String format = new String("{\"backgroud\":\"1\"}");
        NullBean nullBean = new Gson().fromJson(format, NullBean.class);
        // Unlike BaseMealItem, this adds the NullBean row even when the group has no items, so an
        // empty group still gets one child.
        treeItems.add(ItemHelperFactory.createTreeItem(nullBean));

        return treeItems;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_introduce;
    }


}
