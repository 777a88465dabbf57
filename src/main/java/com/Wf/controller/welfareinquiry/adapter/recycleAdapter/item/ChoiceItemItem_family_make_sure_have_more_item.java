/*
 * Shows a family item that groups several choices on a confirmation tree and mirrors the item's
 * selected state from HaveChoiceEntry.choiceItemParentList. Its children are built by turning each
 * choice into a string map, round-tripping the maps through Gson into
 * FamilyItem_make_sure_have_more_item_item beans, and letting ItemHelperFactory create child rows
 * under this group. Clicking a box that reads checked clears the item: its parent entry becomes
 * "0" and its choices' entries in choiceItemList are removed, with a "0" entry appended if any
 * matched. Each click ends with a refresh of this group's item manager.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;
import android.widget.CheckBox;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solvotec.entity.welfareinquiry.FamilyItem_make_sure_have_more_item;
import com.solvotec.entity.welfareinquiry.MakeSure.FamilyItem_make_sure_have_more_item_item;
import com.solvotec.entity.welfareinquiry.haveChoice.HaveChoiceEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceItemItem_family_make_sure_have_more_item extends TreeItemGroup<FamilyItem_make_sure_have_more_item> {
    private List<Map<String, String>> TitleList = new ArrayList<>();
    private List<TreeItem> itemItems;
    private String jsonStr1;
    private boolean ItemIsChoice = false;
    private boolean Click = false;

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_rv_top_make_sure_more_item;
    }
    @Override
    public int getSpanSize() {
        return 1;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        try {
            holder.setText(R.id.tv_title,data.getItemName());
            holder.setText(R.id.tv_introduce,data.getItemContent());
            List<FamilyItem_make_sure_have_more_item.ChoiceBean> choice = data.getChoice();

            // The last parent entry matching this itemNo sets itemHaveChoice; with no match the
            // loaded value stays.
            for (int j = 0; j < HaveChoiceEntry.choiceItemParentList.size(); j++) {
                Map<String,Object> stringObjectMap1 = HaveChoiceEntry.choiceItemParentList.get(j);
                String itemNoParent = (String) stringObjectMap1.get("itemNoParent");
                String itemHaveChoice = (String) stringObjectMap1.get("itemHaveChoice");
                if (itemNoParent.equals(data.getItemNo())){
                    data.setItemHaveChoice(itemHaveChoice);
                }
            }
            // Only "1" checks the box; any other value, null included, unchecks it.
            if ("1".equals(data.getItemHaveChoice())){
                holder.setChecked(R.id.check_right, true);
            }else {
                holder.setChecked(R.id.check_right, false);
            }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }

    @Override
    protected List<TreeItem> initChildList(FamilyItem_make_sure_have_more_item DataParent) {
        if (TitleList != null) {
            // TitleList is reused between calls and cleared first, so children from an earlier
            // build do not reappear.
            TitleList.clear();
        }

        for (int i = 0; i < DataParent.getChoice().size(); i++) {
            List<FamilyItem_make_sure_have_more_item.ChoiceBean> choice = DataParent.getChoice();
            FamilyItem_make_sure_have_more_item.ChoiceBean choiceBean = choice.get(i);
            Map<String, String> objectMap = new HashMap<String, String>();

            // These keys must match the child bean's field names, because Gson fills the beans by
            // name when the JSON is parsed back.
            objectMap.put("choiceName",choiceBean.getChoiceName());
            objectMap.put("choiceContent",choiceBean.getChoiceContent());
            objectMap.put("choiceNo",choiceBean.getChoiceNo());
            objectMap.put("choicePoint",choiceBean.getChoicePoint());
            objectMap.put("hasChoice",choiceBean.getHasChose());
            objectMap.put("itemNo", DataParent.getItemNo());
            // Each child also carries its parent's itemNo and itemHaveChoice, copied as they stand
            // when the children are built.
            objectMap.put("itemNoHaveChoice", DataParent.getItemHaveChoice());
            TitleList.add(objectMap);
        }
        final Type Map_list = new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType();
        jsonStr1 = new Gson().toJson(TitleList, Map_list);

        Type beanType = new TypeToken<List<FamilyItem_make_sure_have_more_item_item>>() {}.getType();
        List<FamilyItem_make_sure_have_more_item_item> books = new Gson().fromJson(jsonStr1, beanType);

        itemItems = ItemHelperFactory.createItems(books, this);
        return itemItems;
    }

    @Override
    public void onClick(ViewHolder holder) {//选中的时候存
        super.onClick(holder);
        Click = true;
        // Only a box that reads checked changes shared state; otherwise the click just refreshes.
        boolean checked = ((CheckBox) holder.getView(R.id.check_right)).isChecked();
        if (checked) {
            Map<String, Object> itemNoMap = new HashMap<String, Object>();
            itemNoMap.put("itemNoParent",data.getItemNo());
            itemNoMap.put("itemHaveChoice","0");
            // All parent entries for this item are removed, with j-- keeping the scan from
            // skipping the shifted entry, then a single "0" entry is appended at the end. Example:
            // [{5,"1"},{6,"1"}] after clicking item 5 becomes [{6,"1"},{5,"0"}].
            for(int j = 0;j<HaveChoiceEntry.choiceItemParentList.size();j++){
                Map<String,Object> stringObjectMap1 = HaveChoiceEntry.choiceItemParentList.get(j);
                String itemNoParent = (String) stringObjectMap1.get("itemNoParent");
                String itemHaveChoice = (String) stringObjectMap1.get("itemHaveChoice");
                if (itemNoParent.equals(data.getItemNo())){
                    HaveChoiceEntry.choiceItemParentList.remove(j--);
                }
            }
            HaveChoiceEntry.choiceItemParentList.add(itemNoMap);

            Map<String, Object> stringObjectMap = new HashMap<String, Object>();
            // Each choiceItemList entry is compared against all of this item's choiceNos, and
            // every match is removed, with i-- revisiting the shifted index.
            for(int i =0;i<HaveChoiceEntry.choiceItemList.size();i++){
                Map<String,Object> stringObjectMap1 = HaveChoiceEntry.choiceItemList.get(i);
                String itemNoParent = (String) stringObjectMap1.get("itemNoParent");
                String itemNo = (String) stringObjectMap1.get("itemNo");

                for (int j = 0; j < data.getChoice().size(); j++) {
                    String choiceNo = data.getChoice().get(j).getChoiceNo();
                    if (itemNo.equals(choiceNo)){
                        stringObjectMap.put("itemNo",itemNo);
                        stringObjectMap.put("itemIsSelect","0");
                        stringObjectMap.put("itemNoParent",itemNoParent);
                        HaveChoiceEntry.choiceItemList.remove(i--);
                    }
                }
            }
            // If any entry matched, the map filled above is appended at the end of the list.
            if (!stringObjectMap.isEmpty()) {
                HaveChoiceEntry.choiceItemList.add(stringObjectMap);
            }

        }
        // Refreshes this group's manager so its rows rebind from the updated shared lists.
        getItemManager().notifyDataChanged();
    }
}
