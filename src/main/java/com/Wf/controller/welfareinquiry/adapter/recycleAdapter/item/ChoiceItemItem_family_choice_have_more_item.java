/*
 * Makes one expandable group per item, whose header shows the item's name, description and a
 * checkbox for whether it has a choice. At bind time the checkbox state comes from the shared
 * static `HaveChoiceEntry.choiceItemParentList`. The matching flag is first copied into `data` and
 * then drives the checkbox. `initChildList` turns each choice into a
 * `FamilyItem_choice_have_more_item_item` child through a Gson round trip. Each child carries the
 * parent's item number and choice flag as they were when the children were built.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solvotec.entity.welfareinquiry.FamilyItem_choice_have_more_item;
import com.solvotec.entity.welfareinquiry.MakeSure.FamilyItem_choice_have_more_item_item;
import com.solvotec.entity.welfareinquiry.haveChoice.HaveChoiceEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceItemItem_family_choice_have_more_item extends TreeItemGroup<FamilyItem_choice_have_more_item> {
    private List<Map<String, String>> TitleList = new ArrayList<>();
    private List<TreeItem> itemItems;
    private String jsonStr1;
    private boolean ItemIsChoice = false;
    private boolean Click = false;

    @Override
    public int getLayoutId(Context mContext) {
        return R.layout.item_activity_rv_top_choicec_more_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        try {
            viewHolder.setText(R.id.tv_title, data.getItemName());
            viewHolder.setText(R.id.tv_introduce, data.getItemContent());
            List<FamilyItem_choice_have_more_item.ChoiceBean> productList = data.getChoice();
            // Every entry in the shared list is scanned, so when several entries match this item
            // number, the last one's `itemHaveChoice` wins. Each entry needs a non-null String
            // under "itemNoParent", since anything else throws an exception that the catch below
            // does not handle.
            for (int i = 0; i < HaveChoiceEntry.choiceItemParentList.size(); i++) {
                Map<String, Object> map = HaveChoiceEntry.choiceItemParentList.get(i);
                String itemNoParent = (String) map.get("itemNoParent");
                String itemHaveChoice = (String) map.get("itemHaveChoice");
                if (itemNoParent.equals(data.getItemNo())) {
                    data.setItemHaveChoice(itemHaveChoice);
                }
            }
            // The checkbox is set on both branches so a recycled holder never keeps the checked
            // state of another item. Only the exact string "1" checks it.
            if ("1".equals(data.getItemHaveChoice())) {
                viewHolder.setChecked(R.id.check_right, true);
            } else {
                viewHolder.setChecked(R.id.check_right, false);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected List<TreeItem> initChildList(FamilyItem_choice_have_more_item product) {
        if (TitleList != null) {
            TitleList.clear();
        }

        // The parent's `itemNo` and `itemHaveChoice` are copied into every child map, so each
        // child knows its parent. Children do not see later changes to the parent flag made in
        // `onBindViewHolder` until the list is rebuilt.
        for (int i = 0; i < product.getChoice().size(); i++) {
            FamilyItem_choice_have_more_item.ChoiceBean Product = product.getChoice().get(i);
            Map<String, String> map3 = new HashMap<>();
            map3.put("choiceName", Product.getChoiceName());
            map3.put("choiceContent", Product.getChoiceContent());
            map3.put("choiceNo", Product.getChoiceNo());
            map3.put("choicePoint", Product.getChoicePoint());
            map3.put("hasChoice", Product.getHasChose());
            map3.put("itemNo", product.getItemNo());
            map3.put("itemNoHaveChoice", product.getItemHaveChoice());
            TitleList.add(map3);
        }
        // The maps are converted to JSON and back so Gson fills the child entities from keys of
        // the same names, such as "choiceNo" and "hasChoice".
        Type type2 = new TypeToken<ArrayList<HashMap<String, String>>>() {
        }.getType();
        jsonStr1 = new Gson().toJson(TitleList, type2);//将list转json
        Type type3 = new TypeToken<List<FamilyItem_choice_have_more_item_item>>() {
        }.getType();
        List<FamilyItem_choice_have_more_item_item> itemList = new Gson().fromJson(jsonStr1, type3);//将json数组转list
        // The children are created with this group as their parent and kept in `itemItems` as well
        // as returned.
        itemItems = ItemHelperFactory.createItems(itemList, this);

        return itemItems;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

}
