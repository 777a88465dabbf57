/*
 * Renders one choice row on the confirmation tree with its name, description and points, and on
 * bind mirrors its selection from the shared HaveChoiceEntry lists. The row has no click handler,
 * so it only reads choiceItemList and prunes items; changes reach it through the parent group's
 * click and refresh.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.MakeSure.FamilyItem_make_sure_have_more_item_item;
import com.solvotec.entity.welfareinquiry.haveChoice.HaveChoiceEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChoiceItemItem_family_make_sure_have_more_item_item extends TreeItem<FamilyItem_make_sure_have_more_item_item> {
    private List<Map<String, String>> TitleList = new ArrayList<>();
    private Map<String, Object> stringObjectMap;
    private boolean Click = false;
    private boolean IsFirst = true;
    private String itemNo;//每一个选项
    private String peopleNo;


    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_rv_top_make_sure_more_item_item;
    }
    @Override
    public int getSpanSize() {
        return 1;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        try {
            holder.setText(R.id.tv_title,data.getChoiceName());
            holder.setText(R.id.tv_introduce,data.getChoiceContent());
            holder.setText(R.id.tv_Inergral,data.getChoicePoint());
            // The shared-state sync runs only when the parent is
            // ChoiceItemItem_family_make_sure_have_more_item. Under any other parent only the
            // three text fields are bound.
            if (getParentItem() instanceof ChoiceItemItem_family_make_sure_have_more_item){
                String itemNo;
                String itemIsSelect;
                String itemNoParent;
                // The last choiceItemList entry whose itemNo equals this choiceNo sets hasChoice;
                // if none match, the loaded value stays.
                for (int i = 0; i < HaveChoiceEntry.choiceItemList.size(); i++) {
                    Map<String,Object> stringObjectMap = HaveChoiceEntry.choiceItemList.get(i);
                    itemNo = (String) stringObjectMap.get("itemNo");
                    itemIsSelect = (String) stringObjectMap.get("itemIsSelect");
                    itemNoParent = (String) stringObjectMap.get("itemNoParent");
                    if (itemNo.equals(data.getChoiceNo())){
                        data.setHasChoice(itemIsSelect);
                    }
                }

                // Only "1" checks the box; otherwise every items entry for this choiceNo is
                // removed, with j-- revisiting the shifted index so adjacent duplicates go too.
                if ("1".equals(data.getHasChoice())){
                    holder.setChecked(R.id.check_right, true);
                }else {
                    holder.setChecked(R.id.check_right, false);
                    for (int j = 0; j < HaveChoiceEntry.items.size(); j++) {
                        String choiceNo = (String) HaveChoiceEntry.items.get(j).get("choiceNo");
                        if (choiceNo.equals(data.getChoiceNo())){
                            HaveChoiceEntry.items.remove(j--);
                        }
                    }
                }
            }
        }catch (IndexOutOfBoundsException e){
            // Index errors are logged and end binding; texts already set stay shown.
            e.printStackTrace();
        }
    }
}
