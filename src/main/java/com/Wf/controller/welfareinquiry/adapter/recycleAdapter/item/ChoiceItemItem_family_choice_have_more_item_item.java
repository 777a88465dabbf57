/*
 * Shows one choice of a multi-choice family item as a tree-list child row with its name,
 * description and points, and keeps the row's selection in the static lists of HaveChoiceEntry. On
 * bind, the row's hasChoice comes from choiceItemList, which sets the checkbox, and unselected
 * choices are pruned from items. A click on a checked box clears this choice and marks the parent
 * item "0". A click on an unchecked box marks the parent "1" and this choice "1", sets its
 * siblings "0" and drops them from items, then appends this choice to items with a comma-joined
 * people list. Each click ends by refreshing the parent's item manager.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;
import android.widget.CheckBox;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.MakeSure.FamilyItem_choice_have_more_item_item;
import com.solvotec.entity.welfareinquiry.haveChoice.HaveChoiceEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceItemItem_family_choice_have_more_item_item extends TreeItem<FamilyItem_choice_have_more_item_item> {
    private List<Map<String, String>> TitleList = new ArrayList<>();
    private Map<String, Object> stringObjectMap;
    private boolean Click = false;
    private boolean IsFirst = true;
    private String itemNo;//每一个选项
    /**
     * Built in onClick as a comma-separated list of people numbers for this row's item, restarted
     * each time the row is selected.
     */
    private String peopleNo;


    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_rv_top_choicec_more_item_item;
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
            if (getParentItem() instanceof ChoiceItemItem_family_choice_have_more_item){
                String itemNo;
                String itemIsSelect;
                String itemNoParent;
                // Every shared choice entry is scanned, so when several carry this choiceNo the
                // last one in list order decides hasChoice; with no match the bound data keeps its
                // previous value.
                for (int i = 0; i < HaveChoiceEntry.choiceItemList.size(); i++) {
                    Map<String,Object> stringObjectMap = HaveChoiceEntry.choiceItemList.get(i);
                    itemNo = (String) stringObjectMap.get("itemNo");
                    itemIsSelect = (String) stringObjectMap.get("itemIsSelect");
                    itemNoParent = (String) stringObjectMap.get("itemNoParent");
                    if (itemNo.equals(data.getChoiceNo())){
                        data.setHasChoice(itemIsSelect);
                    }
                }

                // Only the string "1" checks the box; any other value, null included, leaves it
                // unchecked and also removes this choice's entries from items on every bind.
                if ("1".equals(data.getHasChoice())){
                    holder.setChecked(R.id.check_right, true);
                }else {
                    holder.setChecked(R.id.check_right, false);
                    for (int j = 0; j < HaveChoiceEntry.items.size(); j++) {
                        String choiceNo = (String) HaveChoiceEntry.items.get(j).get("choiceNo");
                        if (choiceNo.equals(data.getChoiceNo())){
                            // Decrementing j after a removal revisits the index the next entry
                            // shifted into, so adjacent matches are all removed.
                            HaveChoiceEntry.items.remove(j--);
                        }
                    }
                }
            }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(ViewHolder holder) {//选中的时候存
        super.onClick(holder);
        Click = true;
        // Records in shared state that a choice row was clicked.
        HaveChoiceEntry.Click  = true;
        boolean checked = ((CheckBox) holder.getView(R.id.check_right)).isChecked();
        if (checked) {
            int ChoiceItemList_length = HaveChoiceEntry.choiceItemList.size();

            //获取到itemNo的值并与present的选项no进行对比
            for(int i = 0;i<ChoiceItemList_length;i++){
                stringObjectMap = HaveChoiceEntry.choiceItemList.get(i);
                itemNo = (String)stringObjectMap.get("itemNo");
                if(data.getChoiceNo().equals(itemNo)){
                    Map<String, Object> resultMap = new HashMap<String, Object>();
                    resultMap.put("itemNo", data.getChoiceNo());
                    resultMap.put("itemIsSelect", "0");
                    resultMap.put("itemNoParent",data.getItemNo());

                    // Removing and inserting at the same index swaps the entry in place, so list
                    // size and order stay fixed and the length read before the loop remains a
                    // valid bound.
                    HaveChoiceEntry.choiceItemList.remove(i);
                    HaveChoiceEntry.choiceItemList.add(i, resultMap);
                }

            }

            // A deselected choice loses its submission entries in items.
            for (int j = 0; j < HaveChoiceEntry.items.size(); j++) {
                String choiceNo = (String) HaveChoiceEntry.items.get(j).get("choiceNo");
                if (choiceNo.equals(data.getChoiceNo())){
                    HaveChoiceEntry.items.remove(j--);
                    int kickItem_size = HaveChoiceEntry.items.size();
                }
            }



            // The parent item's entry is swapped in place for one marked "0"; if no entry has this
            // itemNoParent, nothing is added.
            if (HaveChoiceEntry.choiceItemParentList.size()>0){
                Map<String, Object> itemNoMap = new HashMap<String, Object>();
                itemNoMap.put("itemNoParent",data.getItemNo());
                itemNoMap.put("itemHaveChoice","0");
                for(int j = 0;j<HaveChoiceEntry.choiceItemParentList.size();j++){
                    String itemNoParent = (String) HaveChoiceEntry.choiceItemParentList.get(j).get("itemNoParent");
                    if (itemNoParent.equals(data.getItemNo())){
                        HaveChoiceEntry.choiceItemParentList.remove(j);
                        HaveChoiceEntry.choiceItemParentList.add(j,itemNoMap);
                    }
                }
            }

        } else {

            // On select, the parent item is marked "1", again only by replacing an existing entry
            // in place.
            Map<String, Object> itemNoMap = new HashMap<String, Object>();
            itemNoMap.put("itemNoParent",data.getItemNo());
            itemNoMap.put("itemHaveChoice","1");

            if (HaveChoiceEntry.choiceItemParentList.size()>0){
                for(int j = 0;j<HaveChoiceEntry.choiceItemParentList.size();j++){
                    String itemNoParent = (String) HaveChoiceEntry.choiceItemParentList.get(j).get("itemNoParent");
                    if (itemNoParent.equals(data.getItemNo())){
                        HaveChoiceEntry.choiceItemParentList.remove(j);
                        HaveChoiceEntry.choiceItemParentList.add(j,itemNoMap);
                    }
                }
            }


            int ChoiceItemList_length = HaveChoiceEntry.choiceItemList.size();
            //获取到itemNo的值并与present的选项no进行对比
            for(int i = 0;i<ChoiceItemList_length;i++){
                Map<String,Object> ChoiceMap = new HashMap<String, Object>();
                ChoiceMap = HaveChoiceEntry.choiceItemList.get(i);
                String optionNo = (String)ChoiceMap.get("itemNo");
                String itemNoParen = (String)ChoiceMap.get("itemNoParent");
                if (itemNoParen.equals(data.getItemNo())){
                    if(data.getChoiceNo().equals(optionNo)){
                        Map<String, Object> jsonMap = new HashMap<String, Object>();
                        jsonMap.put("itemNo", optionNo);
                        jsonMap.put("itemIsSelect", "1");
                        jsonMap.put("itemNoParent",itemNoParen);

                        HaveChoiceEntry.choiceItemList.remove(i);
                        HaveChoiceEntry.choiceItemList.add(i, jsonMap);

                    }else {
                        Map<String, Object> jsonMap = new HashMap<String, Object>();
                        jsonMap.put("itemNo", optionNo);
                        jsonMap.put("itemIsSelect", "0");
                        jsonMap.put("itemNoParent",itemNoParen);

                        HaveChoiceEntry.choiceItemList.remove(i);
                        HaveChoiceEntry.choiceItemList.add(i, jsonMap);

                        // Siblings that lose their selection also lose their submission entries in
                        // items.
                        for (int k = 0; k < HaveChoiceEntry.items.size(); k++) {
                            String choiceNo = (String) HaveChoiceEntry.items.get(k).get("choiceNo");
                            if (choiceNo.equals(optionNo)){
                                HaveChoiceEntry.items.remove(k--);
                            }
                        }
                    }
                }

            }

            // The submission entry for this choice: choiceValue is fixed at "-1" and familyNo
            // receives the people list built below.
            Map<String, Object> stringObjectMap = new HashMap<String, Object>();
            stringObjectMap.put("choiceNo", data.getChoiceNo());
            stringObjectMap.put("choiceValue", "-1");

            peopleNo = "";//每次选项的时候清空姓名的内容

            // People numbers for this row's item are gathered from haveChoiceItemNoMap first and
            // then saveItemNoMap, each list's ItemHaveChoice entries in order, matched on the key
            // "ItemNo".
            if (HaveChoiceEntry.haveChoiceItemNoMap.size()>0){
                for (int i = 0; i < HaveChoiceEntry.haveChoiceItemNoMap.size(); i++) {
                    Map<String, Object> itemNoHaveChoice_map = HaveChoiceEntry.haveChoiceItemNoMap.get(i);
                    String itemNo = (String) itemNoHaveChoice_map.get("ItemNo");
                    if (data.getItemNo().equals(itemNo)) {
                        List<Map<String, String>> ItemHaveChoice = (List<Map<String, String>>)itemNoHaveChoice_map.get("ItemHaveChoice");
                        for (Map<String, String> maps:ItemHaveChoice){
                            // The first number is stored bare and each later one is appended after
                            // a comma, so numbers 3 and 7 give "3,7".
                            if ("".equals(peopleNo)){
                                peopleNo = maps.get("peopleNo");
                            }else {
                                peopleNo = peopleNo + "," +  maps.get("peopleNo");
                            }
                        }
                    }
                }
            }

            if (HaveChoiceEntry.saveItemNoMap.size()>0){

                for (int i = 0; i < HaveChoiceEntry.saveItemNoMap.size(); i++) {
                    Map<String, Object> itemNoHaveChoice_map = HaveChoiceEntry.saveItemNoMap.get(i);
                    String itemNo = (String) itemNoHaveChoice_map.get("ItemNo");
                    if (data.getItemNo().equals(itemNo)) {
                        List<Map<String, String>> ItemHaveChoice = (List<Map<String, String>>)itemNoHaveChoice_map.get("ItemHaveChoice");
                        for (Map<String, String> maps:ItemHaveChoice){
                            if ("".equals(peopleNo)){
                                peopleNo = maps.get("peopleNo");
                            }else {
                                peopleNo = peopleNo + "," + maps.get("peopleNo");
                            }
                        }
                    }
                }
            }

            stringObjectMap.put("familyNo",peopleNo);

            // Any earlier entry for this choiceNo is removed before the new one is appended, so
            // this path leaves a single items entry per choice.
            for (int j = 0; j < HaveChoiceEntry.items.size(); j++) {
                String choiceNo = (String) HaveChoiceEntry.items.get(j).get("choiceNo");
                if (choiceNo.equals(data.getChoiceNo())){
                    HaveChoiceEntry.items.remove(j--);
                }
            }

            HaveChoiceEntry.items.add(stringObjectMap);

        }


        // Refreshing through the parent's manager rebinds the rows, whose onBindViewHolder reads
        // the updated shared lists to set their checkboxes.
        getParentItem().getItemManager().notifyDataChanged();

    }

}
