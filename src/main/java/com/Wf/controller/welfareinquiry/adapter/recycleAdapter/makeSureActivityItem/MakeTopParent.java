/*
 * Builds one expandable group of a tree list from a ChooseProductsBean and keeps static selection
 * lists on HaveChoiceEntry in step with that bean. initChildList walks the bean's items in order.
 * It turns each item into child rows by type: hand-built maps are serialized with Gson and parsed
 * back into entity classes. It then appends one row per selected family member, and finally a
 * blank row. onBindViewHolder shows the group name and, for every choice, replaces that choice's
 * entries in HaveChoiceEntry.items, choiceItemList and choiceItemParentList. Most instance lists
 * are scratch space that a branch clears before filling, so their contents only mean something
 * within one pass.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.makeSureActivityItem;

import android.content.Context;

import com.Wf.R;
import com.Wf.util.LogUtil;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solvotec.entity.welfareinquiry.ChoiceActivityietmitem_fill_in_blanks_make_sure;
import com.solvotec.entity.welfareinquiry.FamilyItem_choice_Have_Choice;
import com.solvotec.entity.welfareinquiry.FamilyItem_make_sure_have_more_item;
import com.solvotec.entity.welfareinquiry.MakeSure.ActivityMakeSureInfo;
import com.solvotec.entity.welfareinquiry.MakeSureActivityietmitem;
import com.solvotec.entity.welfareinquiry.NullBean;
import com.solvotec.entity.welfareinquiry.haveChoice.HaveChoiceEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group row whose data is one ChooseProductsBean; its children come from initChildList and its
 * header from onBindViewHolder.
 */
public class MakeTopParent extends TreeItemGroup<ActivityMakeSureInfo.ChooseProductsBean> {
    /**
     * Scratch list for type "2" and "3" items; it is cleared for each such item and then filled
     * with the maps that are converted into child beans.
     */
    private List<Map<String, Object>> TitleList;
    /**
     * Holds the single title map of the current type "1" item and is cleared before each such
     * item.
     */
    private List<Map<String, Object>> TitleListParram;
    /**
     * Choice maps of the current type "1" item, cleared together with TitleListParram and stored
     * by reference under the title map's "choice" key.
     */
    private List<Map<String, String>> choiceList;
    /**
     * JSON text of TitleList for the latest type "2" or "3" item, used for the conversion and the
     * log line.
     */
    private String jsonStr;
    /**
     * JSON text of the latest type "1" title list or selected-member list that was converted.
     */
    private String jsonStr1;
    private List<Map<String, String>> FamList;
    private List<Map<String, String>> FamList_Map_Content;
    private List<Map<String, Object>> FamList_Map_Content_have_choice;
    /**
     * Per-member scratch list of {peopleName} maps, reset before each selected member is
     * converted.
     */
    private List<Map<String, Object>> FamList_Map_Content_have_choice_two;
    private List<Map<String, Object>> FamList_map;
    private List<Map<String, Object>> FamList_map_have_choice;
    /**
     * Per-member list that is serialized into FamilyItem_choice_Have_Choice rows; it holds at most
     * one map after each reset.
     */
    private List<Map<String, Object>> FamList_map_have_choice_two;
    /**
     * Child rows returned by initChildList. This stays null until the first item is converted, and
     * that first conversion creates the list with this group as parent.
     */
    private List<TreeItem> items;
    private boolean SHOW_ONE;
    private String TAG;
    private HashMap<String, String> map3;
    /**
     * Last {peopleName} map built in the member loop; this is the map that goes into
     * FamList_map_have_choice_two.
     */
    private HashMap<String, Object> map3_two;
    /**
     * Fresh one-element list per family member, stored under "ItemHaveChoice".
     */
    private ArrayList<Map<String, Object>> choiePeopleNameList;
    /**
     * Per-member wrapper {ItemNo, ItemHaveChoice}, rebuilt for every member whether or not that
     * member is selected.
     */
    private HashMap<String, Object> map1;
    /**
     * Selected members of the current family group, cleared for each non-empty group and then
     * copied into HaveChoiceEntry.haveChoiceItemNoMap.
     */
    private ArrayList<Map<String, Object>> HavechoiePeopleNameList;
    /**
     * Per-member {peopleName, peopleNo} map for type "1" items; the other types use locals
     * instead.
     */
    private HashMap<String, Object> map;
    private HashMap<String, Object> map3_have_choice;
    /**
     * Comma-joined family numbers built in onBindViewHolder, reset to an empty string for each
     * choice of an item that has family groups.
     */
    private String peopleNo;


    /**
     * Creates the scratch lists up front; items, map, map1, map3_two and choiePeopleNameList stay
     * null until initChildList assigns them.
     */
    public MakeTopParent() {
        TitleList = new ArrayList<Map<String,Object>>();
        TitleListParram = new ArrayList<Map<String,Object>>();
        choiceList = new ArrayList<Map<String,String>>();
        FamList = new ArrayList<Map<String,String>>();
        FamList_Map_Content = new ArrayList<Map<String,String>>();
        FamList_Map_Content_have_choice = new ArrayList<Map<String, Object>>();
        FamList_Map_Content_have_choice_two = new ArrayList<Map<String, Object>>();
        FamList_map = new ArrayList<Map<String,Object>>();
        FamList_map_have_choice = new ArrayList<Map<String, Object>>();
        FamList_map_have_choice_two = new ArrayList<Map<String, Object>>();
        SHOW_ONE=true;
        TAG = "ChoiceTopParent";

        HavechoiePeopleNameList=new ArrayList<Map<String,Object>>();
    }
    @Override
    public int getLayoutId(Context context) {
        // Header layout for the group; only its tv_item_name view is written, in onBindViewHolder.
        return R.layout.item_activity_introduce;
    }

    @Override
    public int getSpanSize() {
        // The group row takes a span of one.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // data is the bean this group was built from. After the header text is set, the rest of
        // this method updates HaveChoiceEntry and touches no views.
        holder.setText(R.id.tv_item_name, data.getGroupName());
        // Works per choice, not per item, so every choice of every item refreshes all three shared
        // lists.
        for (int i = 0; i < data.getItem().size(); i++) {
            ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX itemBeanX = data.getItem().get(i);
            List<ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.ChoicesBeanX> choices = data.getItem().get(i).getChoices();

            for(int k=0;k<choices.size();k++){
               ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.ChoicesBeanX choicesBeanX= choices.get(k);

                // Entry for choiceItemList, keyed by the choice number under "itemNo" and carrying
                // the choice's flag and its parent item number.
                Map<String,Object> map=new HashMap<String,Object>();
                map.put("itemNo",choicesBeanX.getChoiceNo());
                map.put("itemIsSelect",choicesBeanX.getHasChose());
                map.put("itemNoParent",itemBeanX.getItemNo());

                // Entry for choiceItemParentList, keyed by the parent item number; it records the
                // item's own hasChose flag, not the choice's.
                Map<String,Object> map1=new HashMap<String,Object>();
                map1.put("itemNoParent",itemBeanX.getItemNo());
                map1.put("itemHaveChoice",itemBeanX.getHasChose());

                // Entry for HaveChoiceEntry.items; familyNo is added below.
                Map<String,Object> map2=new HashMap<String,Object>();
                map2.put("choiceNo",choicesBeanX.getChoiceNo());
                map2.put("choiceValue",choicesBeanX.getChoiceValue());

                List<List<ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.FamilyBeanX>> family = data.getItem().get(i).getFamily();

                // Joins the numbers of members marked "1" across all of the item's family groups,
                // e.g. A (1), B (0), C (1) gives "A,C". With no member selected the value stays
                // empty, and an item without family groups gets "-1".
                if(family.size()>0){
                    peopleNo="";
                    for(int m=0;m<family.size();m++){
                        List<ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanXES=family.get(m);
                        for(int j=0;j<familyBeanXES.size();j++){
                            ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.FamilyBeanX familyBeanX=familyBeanXES.get(j);
                            if("1".equals(familyBeanX.getHasChose())){
                                // Testing for the empty string picks out the first number, so no
                                // leading comma is written.
                                if("".equals(peopleNo)){
                                    peopleNo=familyBeanX.getFamilyNo();
                                }else {
                                    peopleNo+=","+familyBeanX.getFamilyNo();
                                }

                            }
                        }
                    }
                    map2.put("familyNo",peopleNo);
                }else {
                    map2.put("familyNo","-1");
                }

                // Removes earlier entries for this choice number so that rebinding replaces them
                // instead of duplicating them. k1-- keeps the index on the element that shifted
                // into the removed slot.
                if(HaveChoiceEntry.items.size()>0){
                    for(int k1=0;k1<HaveChoiceEntry.items.size();k1++){
                        String choiceNo=(String)HaveChoiceEntry.items.get(k1).get("choiceNo");
                        if(choicesBeanX.getChoiceNo().equals(choiceNo)){
                            HaveChoiceEntry.items.remove(k1--);
                        }
                    }
                }
                // Only selected choices are added back, so a choice that has been deselected ends
                // with no entry.
                if("1".equals(choicesBeanX.getHasChose())){
                    HaveChoiceEntry.items.add(map2);
                }

                String itemNo;
                // Same replace-by-key step for choiceItemList, matched on the choice number stored
                // under "itemNo"; ii-- again covers the shift after a removal.
                for(int ii=0;ii<HaveChoiceEntry.choiceItemList.size();ii++){
                    itemNo=(String) HaveChoiceEntry.choiceItemList.get(ii).get("itemNo");
                    if(itemNo.equals(choicesBeanX.getChoiceNo())){
                        HaveChoiceEntry.choiceItemList.remove(ii--);
                    }
                }
                if("1".equals(choicesBeanX.getHasChose())){
                    HaveChoiceEntry.choiceItemList.add(map);
                }

                // Entries for this item are cleared on its first choice and again on any selected
                // choice. With c0 (0) and c1 (1), k=0 removes the old entry and adds nothing, and
                // k=1 adds one. With both selected, k=1 removes the entry k=0 added and adds its
                // own, so one entry remains.
                if(HaveChoiceEntry.choiceItemParentList.size()>0 && (k==0 || "1".equals(choicesBeanX.getHasChose()))){
                    for(int jj=0;jj< HaveChoiceEntry.choiceItemParentList.size();jj++){
                        String itemNoParent=(String) HaveChoiceEntry.choiceItemParentList.get(jj).get("itemNoParent");
                        if(itemNoParent.equals(itemBeanX.getItemNo())){
                            HaveChoiceEntry.choiceItemParentList.remove(jj--);
                        }
                    }
                }
                if("1".equals(choicesBeanX.getHasChose())){
                    HaveChoiceEntry.choiceItemParentList.add(map1);
                }

            }

        }

    }
    @Override
    protected List<TreeItem> initChildList(ActivityMakeSureInfo.ChooseProductsBean data) {
        // Items are converted in list order, so their rows appear in that order, each followed by
        // its family rows. Types other than "1", "2" and "3" add no rows.
        for(int i=0;i<data.getItem().size();i++){
            List<ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.ChoicesBeanX> choices = data.getItem().get(i).getChoices();
            ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX itemBeanX=data.getItem().get(i);
            String type = data.getItem().get(i).getItemType();

            // Each branch converts maps to entities through JSON, so the map keys must match the
            // names the target class reads from JSON, or the values are lost.
            switch (type) {
                case "1":
                    // Type "1": one row holds the item's name, content, number and full choice
                    // list, followed by a row for each selected family member.
                    if (TitleListParram != null) {
                        TitleListParram.clear();
                        choiceList.clear();
                    }
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("itemName", data.getItem().get(i).getItemName());
                    map1.put("itemContent", data.getItem().get(i).getItemContent());
                    map1.put("itemNo", data.getItem().get(i).getItemNo());

                    // Each choice becomes a six-key string map. Putting choiceList under "choice"
                    // again on each pass stores the same list object, and an item with no choices
                    // gets no "choice" key.
                    for (int mm = 0; mm < choices.size(); mm++) {
                        ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.ChoicesBeanX choicesBeanX = choices.get(mm);
                        String HasChose = choicesBeanX.getHasChose();
                        String ChoiceContent = choicesBeanX.getChoiceContent();
                        String ChoiceName = choicesBeanX.getChoiceName();
                        String ChoiceNo = choicesBeanX.getChoiceNo();
                        String ChoicePoint = choicesBeanX.getChoicePoint();
                        String ChoiceValue = choicesBeanX.getChoiceValue();
                        Map<String, String> map2 = new HashMap<String, String>();
                        map2.put("hasChose", HasChose);
                        map2.put("choiceContent", ChoiceContent);
                        map2.put("choiceName", ChoiceName);
                        map2.put("choiceNo", ChoiceNo);
                        map2.put("choicePoint", ChoicePoint);
                        map2.put("choiceValue", ChoiceValue);
                        choiceList.add(map2);
                        map1.put("choice", choiceList);
                    }
                    TitleListParram.add(map1);
                    // Converts the single title map into FamilyItem_make_sure_have_more_item
                    // objects.
                    Type listType3 = new TypeToken<ArrayList<HashMap<String, String>>>() {
                    }.getType();
                    jsonStr1 = new Gson().toJson(TitleListParram, listType3);

                    Type type3 = new TypeToken<List<FamilyItem_make_sure_have_more_item>>() {
                    }.getType();
                    List<FamilyItem_make_sure_have_more_item> items_make_sure_have_more_items = new Gson().fromJson(jsonStr1, type3);
                    // Rows created after the list exists are appended through createTreeItem.
                    // Exceptions are printed and swallowed, so the build goes on with the family
                    // rows.
                    try {
                        if(this.items!=null){
                            for (FamilyItem_make_sure_have_more_item f : items_make_sure_have_more_items) {
                                this.items.add(ItemHelperFactory.createTreeItem(f));
                            }
                        }else {
                            this.items = ItemHelperFactory.createItems(items_make_sure_have_more_items, this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<List<ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.FamilyBeanX>> family = data.getItem().get(i).getFamily();

                    // Within each non-empty family group, selected members are collected, copied
                    // into haveChoiceItemNoMap and given one FamilyItem_choice_Have_Choice row
                    // each. For example, A (1), B (0), C (1) adds two rows, A then C.
                    for(int ii=0;ii<family.size();ii++){
                        List<ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX=family.get(ii);
                        if(familyBeanX.size()>0){
                            // Cleared per group, so each addAll below adds only that group's
                            // selections. Nothing is removed from haveChoiceItemNoMap first, so it
                            // grows with each group, item and call.
                            if(HavechoiePeopleNameList!=null){
                                HavechoiePeopleNameList.clear();
                            }
                            for(int jj=0;jj<familyBeanX.size();jj++){
                                map = new HashMap<>();
                                map.put("peopleName",familyBeanX.get(jj).getFamilyName());
                                map.put("peopleNo",familyBeanX.get(jj).getFamilyNo());
                                choiePeopleNameList=new ArrayList<>();
                                choiePeopleNameList.add(map);
                                this.map1=new HashMap<>();
                                this.map1.put("ItemNo",data.getItem().get(i).getItemNo());
                                this.map1.put("ItemHaveChoice",choiePeopleNameList);
                                // A wrapper is built for every member but kept only when the
                                // member is marked "1".
                                if("1".equals(familyBeanX.get(jj).getHasChose())){
                                    HavechoiePeopleNameList.add(this.map1);
                                }

                            }
                            // addAll adds references, so the shared list and this scratch list
                            // hold the same wrapper maps.
                            HaveChoiceEntry.haveChoiceItemNoMap.addAll(HavechoiePeopleNameList);
                            if (HavechoiePeopleNameList.size() != 0) {
                                for(int kk=0;kk<HavechoiePeopleNameList.size();kk++){
                                    Map<String, Object> map2=HavechoiePeopleNameList.get(kk);
                                    String ItemNoTwo=(String) map2.get("ItemNo");
                                    List<HashMap<String, String>> ItemHaveChoice= (List<HashMap<String, String>>) map2.get("ItemHaveChoice");
                                    String ItemNo= data.getItem().get(i).getItemNo();
                                    // Each wrapper here was tagged with the current item's number
                                    // just above, so this comparison matches all of them.
                                    if (ItemNoTwo.equals(data.getItem().get(i).getItemNo())) {
                                        // The per-member lists are reset so the conversion sees
                                        // only this member's name.
                                        if (FamList_map_have_choice_two != null) {
                                            FamList_map_have_choice_two.clear();
                                            FamList_Map_Content_have_choice_two.clear();
                                        }
                                        Map<String, Object> map3_content = new HashMap<>();
                                        // ItemHaveChoice holds one map, so this loop runs once and
                                        // map3_two ends up as that member's {peopleName} map.
                                        for (int ll = 0; ll < ItemHaveChoice.size(); ll++) {
                                            if (ItemHaveChoice.size() > 0) {
                                                map3_two = new HashMap<>();
                                                map3_two.put("peopleName", ItemHaveChoice.get(ll).get("peopleName"));
                                                FamList_Map_Content_have_choice_two.add(map3_two);
                                                map3_content.put("people", FamList_Map_Content_have_choice_two);
                                            }
                                        }
                                        // map3_content is non-empty only if the loop ran, so a
                                        // member without a name map adds no row.
                                        if (map3_content.size() != 0) {
                                            FamList_map_have_choice_two.add(map3_two);
                                        }

                                        // Converts the one-element list to
                                        // FamilyItem_choice_Have_Choice and appends it after the
                                        // rows already built.
                                        Type listType_haveChoice = new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType();
                                        jsonStr1 = new Gson().toJson(FamList_map_have_choice_two, listType_haveChoice);
                                        Type type_haveChoice = new TypeToken<List<FamilyItem_choice_Have_Choice>>() {}.getType();
                                        List<FamilyItem_choice_Have_Choice> items_make_sure_have_more_items_have_choice = new Gson().fromJson(jsonStr1, type_haveChoice);
                                        try {
                                            for (FamilyItem_choice_Have_Choice f : items_make_sure_have_more_items_have_choice) {
                                                this.items.add(ItemHelperFactory.createTreeItem(f));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            }

                        }
                    }

                    break;
                // Type "2": one row is built from the item and its first choice only, so
                // choices.get(0) needs at least one choice. ChoiceContent joins the item name and
                // the choice name, e.g. "X" and "a" give "Xa".
                case "2":
                    if (TitleList != null) {
                        TitleList.clear();
                    }
                    String ItemName = data.getItem().get(i).getItemName();
                    String ItemContent = data.getItem().get(i).getItemContent();
                    Map<String, Object> map = new HashMap<>();
                    map.put("ChoiceName", ItemName);
                    map.put("ChoiceContent", ItemName + choices.get(0).getChoiceName());
                    map.put("ChoicePoint", choices.get(0).getChoicePoint());
                    map.put("ChoiceNo", choices.get(0).getChoiceNo());
                    map.put("HasChose", choices.get(0).getHasChose());
                    map.put("itemNo", data.getItem().get(i).getItemNo());
                    map.put("ChoiceValue", choices.get(0).getChoiceValue());

                    TitleList.add(map);
                    Type listType2 = new TypeToken<ArrayList<HashMap<String, String>>>() {
                    }.getType();
                    // Converts the single map into a
                    // ChoiceActivityietmitem_fill_in_blanks_make_sure list and logs the JSON.
                    jsonStr = new Gson().toJson(TitleList, listType2);
                    Type type2 = new TypeToken<List<ChoiceActivityietmitem_fill_in_blanks_make_sure>>() {
                    }.getType();
                    List<ChoiceActivityietmitem_fill_in_blanks_make_sure> choiceActivityietmitem = new Gson().fromJson(jsonStr, type2);
                    LogUtil.d("ChoiceItem", "转换后的数据为：" + jsonStr);

                    // Same parent rule as type "1": the first converted item creates the list with
                    // this group as parent, and later rows are appended one by one.
                    if (this.items != null) {
                        for (ChoiceActivityietmitem_fill_in_blanks_make_sure f : choiceActivityietmitem) {
                            this.items.add(ItemHelperFactory.createTreeItem(f));
                        }
                    } else {
                        this.items = ItemHelperFactory.createItems(choiceActivityietmitem, this);
                    }
                    List<List<ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.FamilyBeanX>> family_more = data.getItem().get(i).getFamily();

                    // Family rows are produced just as for type "1".
                    for(int ii=0;ii<family_more.size();ii++){
                        List<ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX=family_more.get(ii);
                        if(familyBeanX.size()>0){
                            if(HavechoiePeopleNameList!=null){
                                HavechoiePeopleNameList.clear();
                            }
                            for(int jj=0;jj<familyBeanX.size();jj++){
                                // map here is this branch's local title map, so reassigning it
                                // leaves the map already in TitleList as it was.
                                map = new HashMap<>();
                                map.put("peopleName",familyBeanX.get(jj).getFamilyName());
                                map.put("peopleNo",familyBeanX.get(jj).getFamilyNo());
                                choiePeopleNameList=new ArrayList<>();
                                choiePeopleNameList.add(map);
                                this.map1=new HashMap<>();
                                this.map1.put("ItemNo",data.getItem().get(i).getItemNo());
                                this.map1.put("ItemHaveChoice",choiePeopleNameList);

                                if("1".equals(familyBeanX.get(jj).getHasChose())){
                                    HavechoiePeopleNameList.add(this.map1);
                                }

                            }
                            HaveChoiceEntry.haveChoiceItemNoMap.addAll(HavechoiePeopleNameList);
                            if (HavechoiePeopleNameList.size() != 0) {
                                for(int kk=0;kk<HavechoiePeopleNameList.size();kk++){
                                    Map<String, Object> map2=HavechoiePeopleNameList.get(kk);
                                    String ItemNoTwo=(String) map2.get("ItemNo");
                                    List<HashMap<String, String>> ItemHaveChoice= (List<HashMap<String, String>>) map2.get("ItemHaveChoice");
                                    String ItemNo= data.getItem().get(i).getItemNo();
                                    if (ItemNoTwo.equals(data.getItem().get(i).getItemNo())) {
                                        if (FamList_map_have_choice_two != null) {
                                            FamList_map_have_choice_two.clear();
                                            FamList_Map_Content_have_choice_two.clear();
                                        }
                                        Map<String, Object> map3_content = new HashMap<>();
                                        for (int ll = 0; ll < ItemHaveChoice.size(); ll++) {
                                            if (ItemHaveChoice.size() > 0) {
                                                map3_two = new HashMap<>();
                                                map3_two.put("peopleName", ItemHaveChoice.get(ll).get("peopleName"));
                                                FamList_Map_Content_have_choice_two.add(map3_two);
                                                map3_content.put("people", FamList_Map_Content_have_choice_two);
                                            }
                                        }
                                        if (map3_content.size() != 0) {
                                            FamList_map_have_choice_two.add(map3_two);
                                        }

                                        Type listType_haveChoice = new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType();
                                        jsonStr1 = new Gson().toJson(FamList_map_have_choice_two, listType_haveChoice);
                                        Type type_haveChoice = new TypeToken<List<FamilyItem_choice_Have_Choice>>() {}.getType();
                                        List<FamilyItem_choice_Have_Choice> items_make_sure_have_more_items_have_choice = new Gson().fromJson(jsonStr1, type_haveChoice);
                                        try {
                                            for (FamilyItem_choice_Have_Choice f : items_make_sure_have_more_items_have_choice) {
                                                this.items.add(ItemHelperFactory.createTreeItem(f));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            }

                        }
                    }

                    break;
                // Type "3": one row per choice, named by joining, e.g. item name "X" with choices
                // "a" and "b" gives "Xa" and "Xb"; content is joined the same way from item and
                // choice content. These maps carry no itemNo or ChoiceValue.
                case "3":
                    TitleList.clear();
                    for (int j = 0; j < choices.size(); j++) {
                        String ItemName_two = data.getItem().get(i).getItemName();
                        String ItemContent_two = data.getItem().get(i).getItemContent();
                        Map<String, Object> map2_two = new HashMap<>();
                        map2_two.put("ChoiceName", ItemName_two + choices.get(j).getChoiceName());
                        map2_two.put("ChoiceContent", ItemContent_two + choices.get(j).getChoiceContent());
                        map2_two.put("ChoicePoint", choices.get(j).getChoicePoint());
                        map2_two.put("ChoiceNo", choices.get(j).getChoiceNo());
                        map2_two.put("HasChose", choices.get(j).getHasChose());
                        TitleList.add(map2_two);
                    }
                    Type listType3_two = new TypeToken<ArrayList<HashMap<String, String>>>() {
                    }.getType();
                    jsonStr = new Gson().toJson(TitleList, listType3_two);

                    Type type3_two = new TypeToken<List<MakeSureActivityietmitem>>() {
                    }.getType();
                    List<MakeSureActivityietmitem> makeSureActivityietmitem = new Gson().fromJson(jsonStr, type3_two);
                    LogUtil.d("ChoiceItem", "转换后的数据为：" + jsonStr);
                    // Here each batch goes through createItems with this group as parent, and the
                    // list is created first if no earlier item did so.
                    if (this.items == null) this.items = new ArrayList<>();
                    this.items.addAll(ItemHelperFactory.createItems(makeSureActivityietmitem, this));

                    // Family rows as in type "1", using a local map per member instead of the
                    // field.
                    List<List<ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.FamilyBeanX>> family_own = data.getItem().get(i).getFamily();
                    for(int kk=0;kk<family_own.size();kk++){
                        List<ActivityMakeSureInfo.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX=family_own.get(kk);
                        if(familyBeanX.size()>0){
                            if(HavechoiePeopleNameList!=null){
                                HavechoiePeopleNameList.clear();
                            }
                            for(int ll=0;ll<familyBeanX.size();ll++){
                                Map<String, Object> map_own = new HashMap<>();
                                map_own.put("peopleName",familyBeanX.get(ll).getFamilyName());
                                map_own.put("peopleNo",familyBeanX.get(ll).getFamilyNo());
                                choiePeopleNameList=new ArrayList<>();
                                choiePeopleNameList.add(map_own);
                                this.map1=new HashMap<>();
                                this.map1.put("ItemNo",data.getItem().get(i).getItemNo());
                                this.map1.put("ItemHaveChoice",choiePeopleNameList);
                                if("1".equals(familyBeanX.get(ll).getHasChose())){
                                    HavechoiePeopleNameList.add(this.map1);
                                }

                            }
                            HaveChoiceEntry.haveChoiceItemNoMap.addAll(HavechoiePeopleNameList);
                            if (HavechoiePeopleNameList.size() != 0) {
                                for(int kkk=0;kkk<HavechoiePeopleNameList.size();kkk++){
                                    Map<String, Object> map2=HavechoiePeopleNameList.get(kkk);
                                    String ItemNoTwo=(String) map2.get("ItemNo");
                                    List<HashMap<String, String>> ItemHaveChoice= (List<HashMap<String, String>>) map2.get("ItemHaveChoice");
                                    String ItemNo= data.getItem().get(i).getItemNo();
                                    if (ItemNoTwo.equals(data.getItem().get(i).getItemNo())) {
                                        if (FamList_map_have_choice_two != null) {
                                            FamList_map_have_choice_two.clear();
                                            FamList_Map_Content_have_choice_two.clear();
                                        }
                                        Map<String, Object> map3_content = new HashMap<>();
                                        for (int ll = 0; ll < ItemHaveChoice.size(); ll++) {
                                            if (ItemHaveChoice.size() > 0) {
                                                map3_two = new HashMap<>();
                                                map3_two.put("peopleName", ItemHaveChoice.get(ll).get("peopleName"));
                                                FamList_Map_Content_have_choice_two.add(map3_two);
                                                map3_content.put("people", FamList_Map_Content_have_choice_two);
                                            }
                                        }
                                        if (map3_content.size() != 0) {
                                            FamList_map_have_choice_two.add(map3_two);
                                        }

                                        Type listType_haveChoice = new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType();
                                        jsonStr1 = new Gson().toJson(FamList_map_have_choice_two, listType_haveChoice);
                                        Type type_haveChoice = new TypeToken<List<FamilyItem_choice_Have_Choice>>() {}.getType();
                                        List<FamilyItem_choice_Have_Choice> items_make_sure_have_more_items_have_choice = new Gson().fromJson(jsonStr1, type_haveChoice);
                                        try {
                                            for (FamilyItem_choice_Have_Choice f : items_make_sure_have_more_items_have_choice) {
                                                this.items.add(ItemHelperFactory.createTreeItem(f));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            }

                        }


                    }


                    break;
                default:
                    break;
            }
        }
        // 添加空白布局
        String jsonString=new String("{\"backgroud\":\"1\"}");
        // The NullBean is parsed from a fixed JSON object and becomes the last child on every
        // return, including for a bean with no items.
        final NullBean nullBean = new Gson().fromJson(jsonString, NullBean.class);
        // items is still null here when no item had a handled type.
        if (items == null) items = new ArrayList<>();
        items.add(ItemHelperFactory.createTreeItem(nullBean));
        LogUtil.d("ChoiceItemReal", "此时的items数组为：" + items);
        // Returns the field itself, so a later call on the same instance appends to the rows it
        // already holds.
        return items;
    }

}
