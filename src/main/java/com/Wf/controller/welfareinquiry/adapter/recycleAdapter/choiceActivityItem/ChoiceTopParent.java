/*
 * Shows one group header in a tree list of choice questions and builds the child rows under it
 * from a ChooseProductsBean. It also keeps the static selection lists in HaveChoiceEntry in step
 * with that bean. initChildList walks the group's items in order and, by item type "1", "2" or
 * "3", turns title, selected-member, saved-member and family data into maps, round-trips them
 * through Gson into row beans and wraps each with ItemHelperFactory. onBindViewHolder sets the
 * header text and, on an instance's first bind only, replaces the HaveChoiceEntry entries for each
 * choice and item number; HaveChoiceEntry.OneData decides whether stored entries or only the
 * bean's flags feed that replacement.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.choiceActivityItem;

import android.content.Context;

import com.Wf.R;
import com.Wf.util.LogUtil;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solvotec.entity.welfareinquiry.ChoiceActivityietmitem;
import com.solvotec.entity.welfareinquiry.ChoiceActivityietmitem_fill_in_blanks;
import com.solvotec.entity.welfareinquiry.ChoiceEntry;
import com.solvotec.entity.welfareinquiry.FamilyItem_choice;
import com.solvotec.entity.welfareinquiry.FamilyItem_choice_Have_Choice;
import com.solvotec.entity.welfareinquiry.FamilyItem_choice_have_more_item;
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
 * onBindViewHolder reads the inherited data field and initChildList reads its parameter.
 * initChildList adds to HaveChoiceEntry.haveChoiceItemNoMap and reads saveItemNoMap.
 * onBindViewHolder reads saveItemNoMap and rewrites choiceItemList, choiceItemParentList and
 * items, so the order in which the two run decides what each one sees in those static lists.
 */
public class ChoiceTopParent extends TreeItemGroup<ChoiceEntry.ChooseProductsBean> {

    /**
     * Last JSON built for the title rows of item types "2" and "3"; each such item overwrites it,
     * and it is only read right after it is written.
     */
    private String jsonStr;
    /**
     * Last JSON built for type "1" titles and for every member and family row; like jsonStr it is
     * scratch, rewritten before each Gson parse.
     */
    private String jsonStr1;
    /**
     * Title maps of the current type "2" or "3" item: one map for type "2", one per choice for
     * type "3"; cleared at the start of each such item so titles of earlier items are not parsed
     * again.
     */
    private List<Map<String, Object>> TitleList = new ArrayList<>();
    /**
     * Holds the single title map of the current type "1" item; it is cleared together with
     * choiceList at the start of every type "1" item.
     */
    private List<Map<String, Object>> TitleListParram = new ArrayList<>();
    /**
     * Choice maps of the current type "1" item; the title map stores this very list under
     * "choice", so it has to stay filled until that title has been serialized.
     */
    private List<Map<String, String>> choiceList = new ArrayList<>();
    private List<Map<String, String>> FamList = new ArrayList<>();
    /**
     * People of the current item's family row. The family map keeps a reference to this list, but
     * the rows hold beans parsed from its JSON, so clearing it for the next item leaves rows
     * already built unchanged.
     */
    private List<Map<String, String>> FamList_Map_Content = new ArrayList<>();
    /**
     * People gathered from one matching saved entry in types "2" and "3"; cleared per entry before
     * refilling.
     */
    private List<Map<String, Object>> FamList_Map_Content_have_choice = new ArrayList<>();
    /**
     * People gathered for one selected-member row in any type, and for saved rows in type "1";
     * cleared before each such row is built.
     */
    private List<Map<String, Object>> FamList_Map_Content_have_choice_two = new ArrayList<>();
    /**
     * Holds at most one map, the current item's family map; because it is cleared per item, index
     * 0 after the Gson round trip is this item's family row whenever one exists.
     */
    private List<Map<String, Object>> FamList_map = new ArrayList<>();
    /**
     * Rows list for saved-member rows in types "2" and "3"; it receives at most one map per
     * matching saved entry before each parse.
     */
    private List<Map<String, Object>> FamList_map_have_choice = new ArrayList<>();
    /**
     * Rows list for selected-member rows in all types and for saved rows in type "1"; it receives
     * at most one map before each parse.
     */
    private List<Map<String, Object>> FamList_map_have_choice_two = new ArrayList<>();
    /**
     * Child rows of the whole group. It starts null; the first type "1" or "2" item creates it
     * through createItems, a type "3" item creates an empty list first, and every later item
     * appends, so rows stay in item order.
     */
    private List<TreeItem> items;
    private boolean SHOW_ONE = true;
    private String TAG="ChoiceTopParent";
    private ArrayList<Map<String, Object>> HavechoiePeopleNameList=new ArrayList<>();//放着被选中的人
    /**
     * Rebuilt for every family member, so each entry made from it lists exactly one person.
     */
    private ArrayList<Map<String, Object>> choiePeopleNameList;
    private HashMap<String, Object> map;
    /**
     * Per-member entry holding ItemNo and the one-person list under ItemHaveChoice; only entries
     * whose member has hasChose "1" are kept in HavechoiePeopleNameList.
     */
    private HashMap<String, Object> map1;
    private HashMap<String, String> map3;
    /**
     * Last person map built in the selected-member loop; after the loop this is the map that
     * becomes the row.
     */
    private HashMap<String, Object> map3_two;
    /**
     * Same role as map3_two, for saved entries of types "2" and "3".
     */
    private HashMap<String, Object> map3_have_choice;
    /**
     * Comma-joined family numbers built in onBindViewHolder; as a field it keeps its value between
     * choices, so each join resets it to "" before appending.
     */
    private String peopleNo;
    /**
     * Per-instance flag, cleared on the first bind so the HaveChoiceEntry sync runs once per
     * ChoiceTopParent and not on every rebind of the header.
     */
    private boolean Isfirst=true;


    /**
     * On the first bind only, walks each item and each of its choices and builds three maps per
     * choice: baseChoice with itemNo, itemIsSelect and itemNoParent; parentItem with itemNoParent
     * and itemHaveChoice; and item with choiceNo, choiceValue and familyNo. It then removes stored
     * entries for the same choice or item number from the HaveChoiceEntry lists and appends the
     * new maps, so choiceItemList and choiceItemParentList end up with one current entry per
     * choice and per item.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Runs on every bind, unlike the sync below, which Isfirst limits to the first bind.
        holder.setText(R.id.tv_item_name, data.getGroupName());
        // OneData set: values already stored in HaveChoiceEntry take precedence over the bean's
        // flags, and saved members from saveItemNoMap are added to the family numbers.
        if (HaveChoiceEntry.OneData) {//已经编辑过一次了
            if (Isfirst) {//是否第一次
                Isfirst=false;
                //这是一个项目
                for (int i = 0; i < data.getItem().size(); i++) {
                    //获取到当前的typeitem下的数据
                    ChoiceEntry.ChooseProductsBean.ItemBeanX typeitem = data.getItem().get(i);
                    //获取子项目的list
                    List<ChoiceEntry.ChooseProductsBean.ItemBeanX.ChoicesBeanX> ChoicesBeanX = data.getItem().get(i).getChoices();
                    for (int j = 0; j < ChoicesBeanX.size(); j++) {
                        //当前选项
                        ChoiceEntry.ChooseProductsBean.ItemBeanX.ChoicesBeanX choicesBeanX = ChoicesBeanX.get(j);
                        Map<String, Object> baseChoice = new HashMap<>();
                        Map<String, Object> parentItem = new HashMap<>();
                        baseChoice.put("itemNo", choicesBeanX.getChoiceNo());
                        // With stored entries present, itemIsSelect comes from the last stored
                        // entry whose itemNo equals this choice number, since a later match
                        // overwrites an earlier one; with no match the key stays absent. An entry
                        // without itemNo makes s.equals throw NullPointerException, and the catch
                        // skips just that entry.
                        if (HaveChoiceEntry.choiceItemList.size() > 0) {
                            for (int k = 0; k < HaveChoiceEntry.choiceItemList.size(); k++) {
                                try {
                                    Map<String, Object> choiceItemList = HaveChoiceEntry.choiceItemList.get(k);
                                    String s = (String) choiceItemList.get("itemNo");
                                    String s1 = (String) choiceItemList.get("itemIsSelect");
                                    if (s.equals(choicesBeanX.getChoiceNo())) {
                                        baseChoice.put("itemIsSelect", s1);
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // No stored entries at all, so the bean's own hasChose for this choice
                            // is used.
                            baseChoice.put("itemIsSelect", choicesBeanX.getHasChose());
                        }
                        baseChoice.put("itemNoParent", typeitem.getItemNo());

                        parentItem.put("itemNoParent", typeitem.getItemNo());
                        // Same lookup for the item-level flag: the last stored parent entry with
                        // this itemNoParent supplies itemHaveChoice, and the item's own hasChose
                        // is used only when the stored list is empty; an entry without
                        // itemNoParent throws and is skipped by the catch.
                        if (HaveChoiceEntry.choiceItemParentList.size() > 0) {
                            for (int k = 0; k < HaveChoiceEntry.choiceItemParentList.size(); k++) {
                                try {
                                    Map<String, Object> stringStringMap = HaveChoiceEntry.choiceItemParentList.get(k);
                                    String s = (String) stringStringMap.get("itemNoParent");
                                    String s1 = (String) stringStringMap.get("itemHaveChoice");
                                    if (s.equals(typeitem.getItemNo())) {
                                        parentItem.put("itemHaveChoice", s1);
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            parentItem.put("itemHaveChoice", typeitem.getHasChose());
                        }

                        Map<String, Object> item = new HashMap<>();
                        item.put("choiceNo", choicesBeanX.getChoiceNo());
                        // choiceValue follows the same rule against HaveChoiceEntry.items. Here
                        // the bean's choice number is the receiver of equals, so a stored entry
                        // without choiceNo simply does not match, while a null choice number
                        // throws and is caught per entry.
                        if (HaveChoiceEntry.items.size() > 0) {
                            for (int k = 0; k < HaveChoiceEntry.items.size(); k++) {
                                try {
                                    Map<String, Object> stringStringMap = HaveChoiceEntry.items.get(k);
                                    String s = (String) stringStringMap.get("choiceNo");
                                    String s1 = (String) stringStringMap.get("choiceValue");
                                    if (choicesBeanX.getChoiceNo().equals(s)) {
                                        item.put("choiceValue", s1);
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            item.put("choiceValue", choicesBeanX.getChoiceValue());
                        }
                        //获取当前typeite下面的list集合
                        List<List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX>> FamilyBeanX = data.getItem().get(i).getFamily();
                        // familyNo for an item with family lists: the numbers of members whose
                        // hasChose is "1", in list order, followed by the peopleNo of each person
                        // in this item's saved entries. Example: selected members F1 and F3 and
                        // one saved entry holding F7 give "F1,F3,F7"; with nothing selected and
                        // nothing saved the result is "".
                        if (FamilyBeanX.size() > 0) {
                            peopleNo = "";
                            for (int k1 = 0; k1 < FamilyBeanX.size(); k1++) {
                                List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX = FamilyBeanX.get(k1);
                                for (int k2 = 0; k2 < familyBeanX.size(); k2++) {
                                    ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX FamilyBeanX_Name = familyBeanX.get(k2);
                                    String hasChose = FamilyBeanX_Name.getHasChose();
                                    if ("1".equals(hasChose)) {
                                        if ("".equals(peopleNo)) {
                                            peopleNo = FamilyBeanX_Name.getFamilyNo();
                                        } else {
                                            peopleNo = peopleNo + "," + FamilyBeanX_Name.getFamilyNo();
                                        }
                                    }
                                }
                            }
                            if (HaveChoiceEntry.saveItemNoMap.size() > 0) {
                                for (int k = 0; k < HaveChoiceEntry.saveItemNoMap.size(); k++) {
                                    Map<String, Object> stringObjectMap = HaveChoiceEntry.saveItemNoMap.get(k);
                                    List<Map<String, Object>> toQTI_ItemHaveChoice = (List<Map<String, Object>>) stringObjectMap.get("ItemHaveChoice");
                                    String itemNo = (String) stringObjectMap.get("ItemNo");
                                    for (int k1 = 0; k1 < toQTI_ItemHaveChoice.size(); k1++) {
                                        Map<String, Object> map1 = toQTI_ItemHaveChoice.get(k1);
                                        String peopleNo_tm = (String) map1.get("peopleNo");
                                        // The item-number check sits inside the person loop, so
                                        // the people of a saved entry for another item are read
                                        // but none is appended.
                                        if (itemNo.equals(typeitem.getItemNo())) {
                                            if ("".equals(peopleNo)) {
                                                peopleNo = peopleNo_tm;
                                            } else {
                                                peopleNo = peopleNo + "," + peopleNo_tm;
                                            }
                                        }
                                    }
                                }
                                // Both branches store the same peopleNo; the saved-entry step
                                // above only appends to what the member loop built.
                                item.put("familyNo", peopleNo);
                            } else {
                                item.put("familyNo", peopleNo);
                            }

                        } else {
                            // Item without family lists: familyNo comes from saved entries alone,
                            // or is "" when nothing at all is saved.
                            if (HaveChoiceEntry.saveItemNoMap.size() > 0) {
                                peopleNo = "";
                                for (int k = 0; k < HaveChoiceEntry.saveItemNoMap.size(); k++) {
                                    Map<String, Object> stringObjectMap = HaveChoiceEntry.saveItemNoMap.get(k);
                                    List<Map<String, Object>> toQTI_ItemHaveChoice = (List<Map<String, Object>>) stringObjectMap.get("ItemHaveChoice");
                                    String itemNo = (String) stringObjectMap.get("ItemNo");
                                    for (int k1 = 0; k1 < toQTI_ItemHaveChoice.size(); k1++) {
                                        Map<String, Object> map1 = toQTI_ItemHaveChoice.get(k1);
                                        String peopleNo_tm = (String) map1.get("peopleNo");
                                        if (itemNo.equals(typeitem.getItemNo())) {
                                            if ("".equals(peopleNo)) {
                                                peopleNo = peopleNo_tm;
                                            } else {
                                                peopleNo = peopleNo + "," + peopleNo_tm;
                                            }
                                        }
                                    }
                                }
                                item.put("familyNo", peopleNo);
                            } else {
                                item.put("familyNo", "");
                            }
                        }

                        // Drops earlier entries for this choice from items; m-- steps back after a
                        // removal so the element that shifted into slot m is still checked.
                        if (HaveChoiceEntry.items.size() > 0) {
                            for (int m = 0; m < HaveChoiceEntry.items.size(); m++) {
                                Map<String, Object> itemMap = HaveChoiceEntry.items.get(m);
                                String choiceType = (String) itemMap.get("choiceNo");

                                if (choicesBeanX.getChoiceNo().equals(choiceType)) {
                                    HaveChoiceEntry.items.remove(m--);
                                }

                            }
                        }

                        // This check runs before this item's parentItem is appended below. So for
                        // the first choice of an item it sees only entries left by earlier binds
                        // or by the stored list. When this choice is selected, item is added once
                        // for every matching entry whose itemHaveChoice is "1".
                        for (int k1 = 0; k1 < HaveChoiceEntry.choiceItemParentList.size(); k1++) {
                            Map<String, Object> stringStringMap = HaveChoiceEntry.choiceItemParentList.get(k1);
                            String itemNoParent = (String) stringStringMap.get("itemNoParent");
                            String itemHaveChoice = (String) stringStringMap.get("itemHaveChoice");
                            if (itemNoParent.equals(typeitem.getItemNo()) && "1".equals(itemHaveChoice)
                                    && "1".equals(baseChoice.get("itemIsSelect"))) {
                                HaveChoiceEntry.items.add(item);
                            }
                        }

                        // Replaces this choice's entry: every stored map with the same itemNo is
                        // removed, j1-- keeps the index on the shifted element, and baseChoice is
                        // appended, leaving exactly one entry per choice number.
                        for (int j1 = 0; j1 < HaveChoiceEntry.choiceItemList.size(); j1++) {
                            Map<String, Object> map1 = HaveChoiceEntry.choiceItemList.get(j1);
                            String itemNo = (String) map1.get("itemNo");
                            if (itemNo.equals(choicesBeanX.getChoiceNo())) {
                                HaveChoiceEntry.choiceItemList.remove(j1--);
                            }
                        }

                        HaveChoiceEntry.choiceItemList.add(baseChoice);

                        // Item-level entries are replaced the same way. This runs once per choice,
                        // so a later choice of the same item looks up itemHaveChoice from the
                        // parentItem the previous choice just stored, and the last choice's entry
                        // is the one kept.
                        if (HaveChoiceEntry.choiceItemParentList.size() > 0) {
                            for (int j1 = 0; j1 < HaveChoiceEntry.choiceItemParentList.size(); j1++) {
                                Map<String, Object> stringStringMap = HaveChoiceEntry.choiceItemParentList.get(j1);
                                String itemNoParent = (String) stringStringMap.get("itemNoParent");
                                if (itemNoParent.equals(typeitem.getItemNo())) {
                                    HaveChoiceEntry.choiceItemParentList.remove(j1--);
                                }
                            }
                        }
                        HaveChoiceEntry.choiceItemParentList.add(parentItem);


                    }

                }

            }
        } else {
            // OneData not set: only the bean's own flags and values go into the maps; stored
            // entries are read only to find the ones to remove.
            if (Isfirst) {//是否第一次
                Isfirst=false;
                for (int i = 0; i < data.getItem().size(); i++) {
                    //获取到当前的typeitem下的数据
                    ChoiceEntry.ChooseProductsBean.ItemBeanX typeitem = data.getItem().get(i);
                    //获取子项目的list
                    List<ChoiceEntry.ChooseProductsBean.ItemBeanX.ChoicesBeanX> ChoicesBeanX = data.getItem().get(i).getChoices();
                    for (int j = 0; j < ChoicesBeanX.size(); j++) {
                        //当前选项
                        ChoiceEntry.ChooseProductsBean.ItemBeanX.ChoicesBeanX choicesBeanX = ChoicesBeanX.get(j);
                        Map<String, Object> baseChoice = new HashMap<>();
                        Map<String, Object> parentItem = new HashMap<>();
                        // Every value comes straight from the bean: itemIsSelect from the choice's
                        // hasChose, itemHaveChoice from the item's hasChose, choiceValue from the
                        // choice.
                        baseChoice.put("itemNo", choicesBeanX.getChoiceNo());
                        baseChoice.put("itemIsSelect", choicesBeanX.getHasChose());
                        baseChoice.put("itemNoParent", typeitem.getItemNo());

                        parentItem.put("itemNoParent", typeitem.getItemNo());
                        parentItem.put("itemHaveChoice", typeitem.getHasChose());

                        Map<String, Object> item = new HashMap<>();
                        item.put("choiceNo", choicesBeanX.getChoiceNo());
                        item.put("choiceValue", choicesBeanX.getChoiceValue());
                        //循环获取到选项的家人NO，并保存起来
                        List<List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX>> FamilyBeanX = data.getItem().get(i).getFamily();
                        // Same join of selected family numbers as in the OneData branch but
                        // without saved entries; an item with no family lists gets "-1" here,
                        // where the OneData branch stores "".
                        if (FamilyBeanX.size() > 0) {
                            peopleNo="";
                            for (int k1 = 0; k1 < FamilyBeanX.size(); k1++) {
                                List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX = FamilyBeanX.get(k1);
                                for (int k2 = 0; k2 < familyBeanX.size(); k2++) {
                                    ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX FamilyBeanX_Name = familyBeanX.get(k2);
                                    String hasChose = FamilyBeanX_Name.getHasChose();
                                    if ("1".equals(hasChose)) {
                                        if ("".equals(peopleNo)) {
                                            peopleNo = FamilyBeanX_Name.getFamilyNo();
                                        } else {
                                            peopleNo = peopleNo + "," + FamilyBeanX_Name.getFamilyNo();
                                        }
                                    }
                                }
                            }
                            item.put("familyNo", peopleNo);
                        } else {
                            //没有家人时把familyNo设置成-1
                            item.put("familyNo", "-1");
                        }
                        //保存所有被选中的项目（选择题的）
                        if (HaveChoiceEntry.items.size() > 0) {
                            // Clears earlier entries for this choice before the conditional add
                            // below, so a choice the bean no longer marks "1" leaves no entry in
                            // items.
                            for (int m = 0; m < HaveChoiceEntry.items.size(); m++) {
                                Map<String, Object> itemMap = HaveChoiceEntry.items.get(m);
                                String choiceType = (String) itemMap.get("choiceNo");
                                if (choicesBeanX.getChoiceNo().equals(choiceType)) {
                                    HaveChoiceEntry.items.remove(m--);
                                }
                            }
                        }
                        // Here a choice goes into items only when the server marks the choice
                        // itself "1". The branch above also requires the item-level flag.
                        if ("1".equals(choicesBeanX.getHasChose())) {
                            HaveChoiceEntry.items.add(item);
                        }
                        // Same replace-by-choice-number step as in the OneData branch.
                        for (int j1 = 0; j1 < HaveChoiceEntry.choiceItemList.size(); j1++) {
                            Map<String, Object> map1 = HaveChoiceEntry.choiceItemList.get(j1);
                            String itemNo = (String) map1.get("itemNo");
                            if (itemNo.equals(choicesBeanX.getChoiceNo())) {
                                HaveChoiceEntry.choiceItemList.remove(j1--);
                            }
                        }

                        HaveChoiceEntry.choiceItemList.add(baseChoice);

                        // Same replace-by-item-number step; the parentItem of the item's last
                        // choice is the one that stays.
                        if (HaveChoiceEntry.choiceItemParentList.size() > 0) {
                            for (int j1 = 0; j1 < HaveChoiceEntry.choiceItemParentList.size(); j1++) {
                                Map<String, Object> stringStringMap = HaveChoiceEntry.choiceItemParentList.get(j1);
                                String itemNoParent = (String) stringStringMap.get("itemNoParent");
                                if (itemNoParent.equals(typeitem.getItemNo())) {
                                    HaveChoiceEntry.choiceItemParentList.remove(j1--);
                                }
                            }
                        }
                        HaveChoiceEntry.choiceItemParentList.add(parentItem);

                    }
                }


            }
        }

    }

    /**
     * Builds the rows under the header for each item in order: title rows, one row per selected
     * family member, one row per saved entry, then a single family row. A placeholder row closes
     * the list.
     */
    @Override
    protected List<TreeItem> initChildList(ChoiceEntry.ChooseProductsBean choiceItem) {
        // GroupNo is the item's position in the group; it is also written into the family row as
        // itemNum, so the third item gets "2".
        for (int GroupNo = 0; GroupNo < choiceItem.getItem().size(); GroupNo++)//大标题题数
        {
            List<ChoiceEntry.ChooseProductsBean.ItemBeanX.ChoicesBeanX> choices = choiceItem.getItem().get(GroupNo).getChoices();//获取当前Itembean下面的选项集合
            ChoiceEntry.ChooseProductsBean.ItemBeanX itemBeanX = choiceItem.getItem().get(GroupNo);
            // Only types "1", "2" and "3" add rows; an item of any other type adds none, and the
            // placeholder row is still appended after the loop.
            switch (choiceItem.getItem().get(GroupNo).getItemType()) {
                case "1":////单项选择
                {
                    // TitleListParram is assigned at its declaration and never reassigned, so this
                    // clear runs for every type "1" item and drops the previous item's title and
                    // choices.
                    if (TitleListParram != null) {
                        TitleListParram.clear();
                        choiceList.clear();
                    }
                    // Title map of a type "1" item; Gson later fills the row bean from these keys.
                    Map<String, Object> item2 = new HashMap<>();
                    item2.put("itemName", choiceItem.getItem().get(GroupNo).getItemName());
                    item2.put("itemContent", choiceItem.getItem().get(GroupNo).getItemContent());
                    item2.put("itemNo", choiceItem.getItem().get(GroupNo).getItemNo());
                    String hasChose = choiceItem.getItem().get(GroupNo).getHasChose();
                    item2.put("itemHaveChoice", hasChose);//是否选择了大标题
                    // Each choice becomes a string map in choiceList, and the put below stores the
                    // same list object each pass, so the title ends up holding all choices in
                    // order; with no choices the "choice" key is never set.
                    for (int j = 0; j < choices.size(); j++) {
                        ChoiceEntry.ChooseProductsBean.ItemBeanX.ChoicesBeanX choicesBeanX = choices.get(j);
                        String hasChose1 = choicesBeanX.getHasChose();
                        String choiceContent = choicesBeanX.getChoiceContent();
                        String choiceName = choicesBeanX.getChoiceName();
                        String choiceNo = choicesBeanX.getChoiceNo();
                        String choicePoint = choicesBeanX.getChoicePoint();
                        String choiceValue = choicesBeanX.getChoiceValue();
                        Map<String, String> ChoicesBean = new HashMap<>();
                        ChoicesBean.put("hasChose", hasChose1);
                        ChoicesBean.put("choiceContent", choiceContent);
                        ChoicesBean.put("choiceName", choiceName);
                        ChoicesBean.put("choiceNo", choiceNo);
                        ChoicesBean.put("choicePoint", choicePoint);
                        ChoicesBean.put("choiceValue", choiceValue);
                        choiceList.add(ChoicesBean);
                        item2.put("choice", choiceList);
                    }
                    TitleListParram.add(item2);
                    Type typeee2 = new TypeToken<ArrayList<HashMap<String, String>>>() {
                    }.getType();
                    // Gson round trip: the title list is written to JSON and parsed into
                    // FamilyItem_choice_have_more_item beans, one bean per title map, so exactly
                    // one here.
                    jsonStr1 = new Gson().toJson(TitleListParram, typeee2); // 使用 gson 进行封装。
                    Type listType2 = new TypeToken<List<FamilyItem_choice_have_more_item>>() {
                    }.getType();
                    List<FamilyItem_choice_have_more_item> FamilyItem_choices_more2 = new Gson().fromJson(jsonStr1, listType2);
                    try {
                        // When items already exists the new row is appended after earlier items'
                        // rows; otherwise createItems builds the list, passing this group. Any
                        // exception is printed and the title row is skipped.
                        if (items != null) {
                            for (FamilyItem_choice_have_more_item team : FamilyItem_choices_more2) {
                                items.add(ItemHelperFactory.createTreeItem(team));
                            }

                        } else {
                            items = ItemHelperFactory.createItems(FamilyItem_choices_more2, this);//展示选择题标题
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //获取当前typeite下面的list集合
                    List<List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX>> FamilyBeanX = choiceItem.getItem().get(GroupNo).getFamily();
                    // Selected-member rows: each family sublist is scanned on its own, and every
                    // member with hasChose "1" yields one row showing that member's name.
                    for (int n = 0; n < FamilyBeanX.size(); n++) {
                        List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX = FamilyBeanX.get(n);
                        if (familyBeanX.size() > 0) {
                            if (HavechoiePeopleNameList != null) {
                                // Cleared per sublist, so it only ever holds the selected members
                                // of the sublist being scanned.
                                HavechoiePeopleNameList.clear();
                            }
                            // Each member gets a fresh one-person list and entry; the entry is
                            // kept only when the member is selected.
                            for (int p = 0; p < familyBeanX.size(); p++) {
                                ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX FamilyBeanX_Name = familyBeanX.get(p);
                                map = new HashMap<>();
                                map.put("peopleName", FamilyBeanX_Name.getFamilyName());
                                map.put("peopleNo", FamilyBeanX_Name.getFamilyNo());
                                choiePeopleNameList = new ArrayList<>();
                                choiePeopleNameList.add(map);
                                map1 = new HashMap<>();
                                map1.put("ItemNo", choiceItem.getItem().get(GroupNo).getItemNo());
                                map1.put("ItemHaveChoice", choiePeopleNameList);
                                String hasChose1 = FamilyBeanX_Name.getHasChose();
                                if ("1".equals(hasChose1)) {//把有选中的人存起来
                                    HavechoiePeopleNameList.add(map1);
                                }
                            }
                            // Selected entries are also collected in the static
                            // HaveChoiceEntry.haveChoiceItemNoMap; nothing here removes them, so a
                            // second run of initChildList adds them again.
                            HaveChoiceEntry.haveChoiceItemNoMap.addAll(HavechoiePeopleNameList);
                            //把获取到的被选中的人员放到列表中，在循环到同样itemno的列表中放到selected列表中
                            if (HavechoiePeopleNameList.size() != 0) {
                                // Every entry was tagged with this item's number a few lines
                                // above, so the equals check holds for each, and each holds one
                                // person. Example: a sublist whose members have hasChose "1", "0",
                                // "1" yields two rows, one for each selected name.
                                for (int k3 = 0; k3 < HavechoiePeopleNameList.size(); k3++) {
                                    Map<String, Object> stringList = HavechoiePeopleNameList.get(k3);
                                    String ItemNo = (String) stringList.get("ItemNo");
                                    List<Map<String, String>> toQTI_ItemHaveChoice = (List<Map<String, String>>) stringList.get("ItemHaveChoice");
                                    String itemNo = choiceItem.getItem().get(GroupNo).getItemNo();
                                    if (ItemNo.equals(choiceItem.getItem().get(GroupNo).getItemNo())) {
                                        if (FamList_map_have_choice_two != null) {
                                            FamList_map_have_choice_two.clear();
                                            FamList_Map_Content_have_choice_two.clear();
                                        }
                                        Map<String, Object> map2 = new HashMap<>();
                                        for (int h = 0; h < toQTI_ItemHaveChoice.size(); h++) {
                                            if (toQTI_ItemHaveChoice.size() > 0) {
                                                map3_two = new HashMap<>();
                                                map3_two.put("peopleName", toQTI_ItemHaveChoice.get(h).get("peopleName"));
                                                FamList_Map_Content_have_choice_two.add(map3_two);
                                                map2.put("people", FamList_Map_Content_have_choice_two);//获取人员列表
                                            }
                                        }
                                        // map2 only records whether any person was read; when the
                                        // entry's list is empty no row map is added and the parse
                                        // below yields no row.
                                        if (map2.size() != 0) {
                                            FamList_map_have_choice_two.add(map3_two);
                                        }

                                        Type type3 = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType();
                                        // Round trip into FamilyItem_choice_Have_Choice beans; the
                                        // row map carries peopleName as its only key.
                                        jsonStr1 = new Gson().toJson(FamList_map_have_choice_two, type3); // 使用 gson 进行封装。
                                        Type listType3 = new TypeToken<List<FamilyItem_choice_Have_Choice>>() {
                                        }.getType();
                                        List<FamilyItem_choice_Have_Choice> team3 = new Gson().fromJson(jsonStr1, listType3);
                                        try {
                                            for (FamilyItem_choice_Have_Choice team : team3) {
                                                items.add(ItemHelperFactory.createTreeItem(team));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }

                        }
                    }
                    //把已经保存好的人员展示出来
                    if (HaveChoiceEntry.saveItemNoMap.size() != 0) {
                        // Saved-member rows: each entry in HaveChoiceEntry.saveItemNoMap whose
                        // ItemNo equals this item's number adds one row.
                        for (int k4 = 0; k4 < HaveChoiceEntry.saveItemNoMap.size(); k4++) {
                            Map<String, Object> stringList1 = HaveChoiceEntry.saveItemNoMap.get(k4);
                            String ItemNo1 = (String) stringList1.get("ItemNo");
                            List<Map<String, String>> toQTI_ItemHaveChoice1 = (List<Map<String, String>>) stringList1.get("ItemHaveChoice");
                            String itemNo = choiceItem.getItem().get(GroupNo).getItemNo();
                            if (ItemNo1.equals(choiceItem.getItem().get(GroupNo).getItemNo())) {
                                if (FamList_map_have_choice_two != null) {
                                    FamList_map_have_choice_two.clear();
                                    FamList_Map_Content_have_choice_two.clear();
                                }
                                Map<String, Object> map2 = new HashMap<>();
                                // All of the entry's names are collected, but only map3_two from
                                // the last pass goes into the rows list, so the row shows the
                                // entry's last name. Example: an entry with people P1 and P2
                                // yields one row for P2.
                                for (int h = 0; h < toQTI_ItemHaveChoice1.size(); h++) {
                                    if (toQTI_ItemHaveChoice1.size() > 0) {
                                        map3_two = new HashMap<>();
                                        map3_two.put("peopleName", toQTI_ItemHaveChoice1.get(h).get("peopleName"));
                                        FamList_Map_Content_have_choice_two.add(map3_two);
                                        map2.put("people", FamList_Map_Content_have_choice_two);//获取人员列表
                                    }
                                }
                                if (map2.size() != 0) {
                                    FamList_map_have_choice_two.add(map3_two);
                                }

                                Type type3 = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType();
                                jsonStr1 = new Gson().toJson(FamList_map_have_choice_two, type3); // 使用 gson 进行封装。
                                Type listType3 = new TypeToken<List<FamilyItem_choice_Have_Choice>>() {
                                }.getType();
                                List<FamilyItem_choice_Have_Choice> team3 = new Gson().fromJson(jsonStr1, listType3);
                                try {
                                    for (FamilyItem_choice_Have_Choice team : team3) {
                                        items.add(ItemHelperFactory.createTreeItem(team));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                    //初始化family集合，提供给adapter中的数据
                    if (FamList_map != null) {
                        FamList_map.clear();
                        FamList_Map_Content.clear();
                    }
                    //获取当前typeite下面的list集合
                    List<List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX>> FamilyBeanX1 = choiceItem.getItem().get(GroupNo).getFamily();
                    Map<String, Object> stringObjectMap1 = new HashMap<>();
                    for (int n = 0; n < FamilyBeanX1.size(); n++) {
                        List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX = FamilyBeanX1.get(n);
                        for (int m = 0; m < familyBeanX.size(); m++) {
                            ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX FamilyBeanX_Name = familyBeanX.get(m);
                            // Each member becomes a map in which missing or empty fields are
                            // stored as "-1"; type "1" applies this to familyName too, while types
                            // "2" and "3" copy the name as it is.
                            if (familyBeanX.size() > 0) {
                                map3 = new HashMap<>();
                                if (FamilyBeanX_Name.getFamilyName() == null || "".equals(FamilyBeanX_Name.getFamilyName())) {
                                    map3.put("familyName", "-1");

                                } else {
                                    map3.put("familyName", FamilyBeanX_Name.getFamilyName());
                                }
                                map3.put("hasChoice", FamilyBeanX_Name.getHasChose());
                                if (FamilyBeanX_Name.getEmpNo() == null || "".equals(FamilyBeanX_Name.getEmpNo())) {
                                    map3.put("empNo", "-1");
                                } else {
                                    map3.put("empNo", FamilyBeanX_Name.getEmpNo());
                                }
                                if (FamilyBeanX_Name.getFamilyNo() == null || "".equals(FamilyBeanX_Name.getFamilyNo())) {
                                    map3.put("familyNo", "-1");
                                } else {
                                    map3.put("familyNo", FamilyBeanX_Name.getFamilyNo());
                                }
                                if (FamilyBeanX_Name.getFamilyRelation() == null || "".equals(FamilyBeanX_Name.getFamilyRelation())) {
                                    map3.put("familyRelation", "-1");
                                } else {
                                    map3.put("familyRelation", FamilyBeanX_Name.getFamilyRelation());
                                }
                                if (FamilyBeanX_Name.getSno() == null || "".equals(FamilyBeanX_Name.getSno())) {
                                    map3.put("sno", "-1");
                                } else {
                                    map3.put("sno", FamilyBeanX_Name.getSno());
                                }
                                FamList_Map_Content.add(map3);
                                // The three keys are put for every member, so the map stays empty
                                // only when the item has no members in any sublist.
                                stringObjectMap1.put("people", FamList_Map_Content);//获取人员列表
                                stringObjectMap1.put("itemNo", choiceItem.getItem().get(GroupNo).getItemNo());
                                stringObjectMap1.put("itemNum", GroupNo + "");
                            }
                        }
                    }
                    // No family row when the item has no members or when isFamily is "0"; any
                    // other isFamily value, null included, keeps the row.
                    if (stringObjectMap1.size() != 0) {
                        String isFamily = choiceItem.getItem().get(GroupNo).getIsFamily();
                        if (!"0".equals(isFamily)) {
                            FamList_map.add(stringObjectMap1);//每个有选项携带的人包装成一个list集合 准备放到familt集合中
                        }
                    }
                    Type type2 = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType();
                    jsonStr1 = new Gson().toJson(FamList_map, type2); // 使用 gson 进行封装。
                    Type listType4 = new TypeToken<List<FamilyItem_choice>>() {
                    }.getType();
                    // When FamList_map is empty the JSON is "[]", get(0) throws
                    // IndexOutOfBoundsException and the catch skips the family row; otherwise its
                    // one map becomes a FamilyItem_choice row.
                    List<FamilyItem_choice> team2 = new Gson().fromJson(jsonStr1, listType4);
                    try {
                        items.add(ItemHelperFactory.createTreeItem(team2.get(0)));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }


                // Type "2" shows a single title row built from the item and its first choice only;
                // choices.get(0) needs at least one choice and is not inside a try.
                case "2"://选择填空题
                { //添加头部
                    if (TitleList != null) {
                        TitleList.clear();
                    }
                    String itemName = choiceItem.getItem().get(GroupNo).getItemName();
                    String itemContent = choiceItem.getItem().get(GroupNo).getItemContent();
                    Map<String, Object> item = new HashMap<>();
                    item.put("ChoiceName", itemName);
                    // The shown text joins item name and first choice name; for example item name
                    // "Q" and choice name "A" give "QA".
                    item.put("ChoiceContent", itemName + choices.get(0).getChoiceName());//显示是由题目名称和选项拼接而成
                    item.put("ChoiceValue", choices.get(0).getChoiceValue());
                    item.put("ChoicePoint", choices.get(0).getChoicePoint());
                    item.put("ChoiceNo", choices.get(0).getChoiceNo());
                    item.put("HasChose", choices.get(0).getHasChose());
                    item.put("itemNo", choiceItem.getItem().get(GroupNo).getItemNo());
                    TitleList.add(item);
                    Type typeee = new TypeToken<ArrayList<HashMap<String, String>>>() {
                    }.getType();
                    // Parsed into ChoiceActivityietmitem_fill_in_blanks beans, one per title map,
                    // and the JSON is logged before use.
                    jsonStr = new Gson().toJson(TitleList, typeee); // 使用 gson 进行封装。
                    Type listType = new TypeToken<List<ChoiceActivityietmitem_fill_in_blanks>>() {
                    }.getType();
                    List<ChoiceActivityietmitem_fill_in_blanks> FamilyItem_choices = new Gson().fromJson(jsonStr, listType);

                    LogUtil.d("ChoiceItem", "转换后的数据为：" + jsonStr);
                    // Same append-or-create rule as type "1", but with no try around it, so an
                    // exception here leaves the method.
                    if (items != null) {
                        for (ChoiceActivityietmitem_fill_in_blanks team : FamilyItem_choices) {
                            items.add(ItemHelperFactory.createTreeItem(team));
                        }

                    } else {
                        items = ItemHelperFactory.createItems(FamilyItem_choices, this);//展示选择题标题
                    }

                    //获取当前typeite下面的list集合
                    List<List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX>> FamilyBeanX = choiceItem.getItem().get(GroupNo).getFamily();
                    // Selected-member rows, built exactly as in type "1".
                    for (int n = 0; n < FamilyBeanX.size(); n++) {
                        List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX = FamilyBeanX.get(n);
                        if (familyBeanX.size() > 0) {
                            if (HavechoiePeopleNameList != null) {
                                HavechoiePeopleNameList.clear();
                            }
                            for (int p = 0; p < familyBeanX.size(); p++) {
                                ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX FamilyBeanX_Name = familyBeanX.get(p);
                                Map<String, Object> map5 = new HashMap<>();
                                map5.put("peopleName", FamilyBeanX_Name.getFamilyName());
                                map5.put("peopleNo", FamilyBeanX_Name.getFamilyNo());
                                choiePeopleNameList = new ArrayList<>();
                                choiePeopleNameList.add(map5);
                                map1 = new HashMap<>();
                                map1.put("ItemNo", choiceItem.getItem().get(GroupNo).getItemNo());
                                map1.put("ItemHaveChoice", choiePeopleNameList);
                                String hasChose1 = FamilyBeanX_Name.getHasChose();
                                if ("1".equals(hasChose1)) {//把有选中的人存起来
                                    HavechoiePeopleNameList.add(map1);
                                }
                            }
                            HaveChoiceEntry.haveChoiceItemNoMap.addAll(HavechoiePeopleNameList);
                            //把获取到的被选中的人员放到列表中，在循环到同样itemno的列表中放到selected列表中
                            if (HavechoiePeopleNameList.size() != 0) {
                                for (int k3 = 0; k3 < HavechoiePeopleNameList.size(); k3++) {
                                    Map<String, Object> stringList = HavechoiePeopleNameList.get(k3);
                                    String ItemNo = (String) stringList.get("ItemNo");
                                    List<Map<String, String>> toQTI_ItemHaveChoice = (List<Map<String, String>>) stringList.get("ItemHaveChoice");
                                    String itemNo = choiceItem.getItem().get(GroupNo).getItemNo();
                                    if (ItemNo.equals(choiceItem.getItem().get(GroupNo).getItemNo())) {
                                        if (FamList_map_have_choice_two != null) {
                                            FamList_map_have_choice_two.clear();
                                            FamList_Map_Content_have_choice_two.clear();
                                        }
                                        Map<String, Object> map2 = new HashMap<>();
                                        for (int h = 0; h < toQTI_ItemHaveChoice.size(); h++) {
                                            if (toQTI_ItemHaveChoice.size() > 0) {
                                                map3_two = new HashMap<>();
                                                map3_two.put("peopleName", toQTI_ItemHaveChoice.get(h).get("peopleName"));
                                                FamList_Map_Content_have_choice_two.add(map3_two);
                                                map2.put("people", FamList_Map_Content_have_choice_two);//获取人员列表
                                            }
                                        }
                                        if (map2.size() != 0) {
                                            FamList_map_have_choice_two.add(map3_two);
                                        }

                                        Type type3 = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType();
                                        jsonStr1 = new Gson().toJson(FamList_map_have_choice_two, type3); // 使用 gson 进行封装。
                                        Type listType3 = new TypeToken<List<FamilyItem_choice_Have_Choice>>() {
                                        }.getType();
                                        List<FamilyItem_choice_Have_Choice> team3 = new Gson().fromJson(jsonStr1, listType3);
                                        try {
                                            for (FamilyItem_choice_Have_Choice team : team3) {
                                                items.add(ItemHelperFactory.createTreeItem(team));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }

                        }
                    }
                    //把已经保存好的人员展示出来
                    if (HaveChoiceEntry.saveItemNoMap.size() != 0) {
                        // Saved-member rows as in type "1", but through the _have_choice buffers;
                        // each matching entry again yields one row named after its last person.
                        for (int k4 = 0; k4 < HaveChoiceEntry.saveItemNoMap.size(); k4++) {
                            Map<String, Object> stringList1 = HaveChoiceEntry.saveItemNoMap.get(k4);
                            String ItemNo1 = (String) stringList1.get("ItemNo");
                            List<Map<String, String>> toQTI_ItemHaveChoice1 = (List<Map<String, String>>) stringList1.get("ItemHaveChoice");
                            String itemNo = choiceItem.getItem().get(GroupNo).getItemNo();
                            if (ItemNo1.equals(choiceItem.getItem().get(GroupNo).getItemNo())) {
                                if (FamList_map_have_choice != null) {
                                    FamList_map_have_choice.clear();
                                    FamList_Map_Content_have_choice.clear();
                                }
                                Map<String, Object> map2 = new HashMap<>();
                                for (int h = 0; h < toQTI_ItemHaveChoice1.size(); h++) {
                                    if (toQTI_ItemHaveChoice1.size() > 0) {
                                        map3_have_choice = new HashMap<>();
                                        map3_have_choice.put("peopleName", toQTI_ItemHaveChoice1.get(h).get("peopleName"));
                                        FamList_Map_Content_have_choice.add(map3_have_choice);
                                        map2.put("people", FamList_Map_Content_have_choice);//获取人员列表
                                    }
                                }
                                if (map2.size() != 0) {
                                    FamList_map_have_choice.add(map3_have_choice);
                                }

                                Type type3 = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType();
                                jsonStr1 = new Gson().toJson(FamList_map_have_choice, type3); // 使用 gson 进行封装。
                                Type listType3 = new TypeToken<List<FamilyItem_choice_Have_Choice>>() {
                                }.getType();
                                List<FamilyItem_choice_Have_Choice> team3 = new Gson().fromJson(jsonStr1, listType3);
                                try {
                                    for (FamilyItem_choice_Have_Choice team : team3) {
                                        items.add(ItemHelperFactory.createTreeItem(team));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                    //初始化family集合，提供给adapter中的数据
                    if (FamList_map != null) {
                        // Family row as in type "1", except familyName is copied without a "-1"
                        // default.
                        FamList_map.clear();
                        FamList_Map_Content.clear();
                    }
                    Map<String, Object> stringObjectMap1 = new HashMap<>();
                    //获取当前typeite下面的list集合
                    List<List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX>> FamilyBeanX1 = choiceItem.getItem().get(GroupNo).getFamily();
                    for (int n = 0; n < FamilyBeanX1.size(); n++) {
                        List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX = FamilyBeanX1.get(n);
                        if (familyBeanX.size() > 0) {
                            for (int m = 0; m < familyBeanX.size(); m++) {
                                ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX FamilyBeanX_Name = familyBeanX.get(m);
                                map3 = new HashMap<>();
                                map3.put("familyName", FamilyBeanX_Name.getFamilyName());
                                map3.put("hasChoice", FamilyBeanX_Name.getHasChose());
                                if (FamilyBeanX_Name.getEmpNo() == null || "".equals(FamilyBeanX_Name.getEmpNo())) {
                                    map3.put("empNo", "-1");
                                } else {
                                    map3.put("empNo", FamilyBeanX_Name.getEmpNo());
                                }
                                if (FamilyBeanX_Name.getFamilyNo() == null || "".equals(FamilyBeanX_Name.getFamilyNo())) {
                                    map3.put("familyNo", "-1");
                                } else {
                                    map3.put("familyNo", FamilyBeanX_Name.getFamilyNo());
                                }
                                if (FamilyBeanX_Name.getFamilyRelation() == null || "".equals(FamilyBeanX_Name.getFamilyRelation())) {
                                    map3.put("familyRelation", "-1");
                                } else {
                                    map3.put("familyRelation", FamilyBeanX_Name.getFamilyRelation());
                                }
                                if (FamilyBeanX_Name.getSno() == null || "".equals(FamilyBeanX_Name.getSno())) {
                                    map3.put("sno", "-1");
                                } else {
                                    map3.put("sno", FamilyBeanX_Name.getSno());
                                }
                                FamList_Map_Content.add(map3);
                                stringObjectMap1.put("people", FamList_Map_Content);//获取人员列表
                                stringObjectMap1.put("itemNo", choiceItem.getItem().get(GroupNo).getItemNo());
                                stringObjectMap1.put("itemNum", GroupNo + "");
                            }
                        }
                    }
                    // Same empty-map and isFamily rule as in type "1".
                    if (stringObjectMap1.size() != 0) {
                        String isFamily = choiceItem.getItem().get(GroupNo).getIsFamily();
                        if (!"0".equals(isFamily)) {
                            FamList_map.add(stringObjectMap1);//每个有选项携带的人包装成一个list集合 准备放到familt集合中
                        }
                    }
                    Type type2 = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType();
                    jsonStr1 = new Gson().toJson(FamList_map, type2); // 使用 gson 进行封装。
                    Type listType2 = new TypeToken<List<FamilyItem_choice>>() {
                    }.getType();
                    List<FamilyItem_choice> team2 = new Gson().fromJson(jsonStr1, listType2);
                    try {
                        // An empty FamList_map again makes get(0) throw, and the catch drops the
                        // family row.
                        items.add(ItemHelperFactory.createTreeItem(team2.get(0)));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }


                // Type "3" gets one title row per choice instead of one per item; TitleList is
                // assigned only at its declaration, so it is cleared here without a null check.
                case "3":
                    TitleList.clear();
                    for (int i = 0; i < choices.size(); i++) {


                        String itemName = choiceItem.getItem().get(GroupNo).getItemName();
                        String itemContent = choiceItem.getItem().get(GroupNo).getItemContent();
                        Map<String, Object> item = new HashMap<>();
                        // Each title joins item and choice text: ChoiceName is item name plus
                        // choice name and ChoiceContent is item content plus choice content, so
                        // "Q" and "A" give "QA". This case stores the item number under "ItemNo",
                        // where type "2" uses "itemNo".
                        item.put("ChoiceName", itemName + choices.get(i).getChoiceName());
                        item.put("ChoiceContent", itemContent + choices.get(i).getChoiceContent());
                        item.put("ChoicePoint", choices.get(i).getChoicePoint());
                        item.put("ChoiceNo", choices.get(i).getChoiceNo());
                        item.put("HasChose", choices.get(i).getHasChose());
                        item.put("ItemNo", choiceItem.getItem().get(GroupNo).getItemNo());
                        TitleList.add(item);
                    }
                    Type typeee = new TypeToken<ArrayList<HashMap<String, String>>>() {
                    }.getType();
                    jsonStr = new Gson().toJson(TitleList, typeee); // 使用 gson 进行封装。
                    Type listType = new TypeToken<List<ChoiceActivityietmitem>>() {
                    }.getType();
                    // Parsed into ChoiceActivityietmitem beans, one per choice; with no choices
                    // the JSON is "[]" and no title row is made.
                    List<ChoiceActivityietmitem> FamilyItem_choices = new Gson().fromJson(jsonStr, listType);

                    LogUtil.d("ChoiceItem", "转换后的数据为：" + jsonStr);
                    // Appended, as in types 1 and 2, so rows of earlier items of the group stay.
                    if (items == null) items = new ArrayList<>();
                    items.addAll(ItemHelperFactory.createItems(FamilyItem_choices, this));

                    //获取当前typeite下面的list集合
                    List<List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX>> FamilyBeanX = choiceItem.getItem().get(GroupNo).getFamily();
                    // Selected-member rows, built as in type "1".
                    for (int n = 0; n < FamilyBeanX.size(); n++) {
                        List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX = FamilyBeanX.get(n);
                        if (familyBeanX.size() > 0) {
                            if (HavechoiePeopleNameList != null) {
                                HavechoiePeopleNameList.clear();
                            }
                            for (int p = 0; p < familyBeanX.size(); p++) {
                                ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX FamilyBeanX_Name = familyBeanX.get(p);
                                Map<String, Object> map5 = new HashMap<>();
                                map5.put("peopleName", FamilyBeanX_Name.getFamilyName());
                                map5.put("peopleNo", FamilyBeanX_Name.getFamilyNo());
                                choiePeopleNameList = new ArrayList<>();
                                choiePeopleNameList.add(map5);
                                map1 = new HashMap<>();
                                map1.put("ItemNo", choiceItem.getItem().get(GroupNo).getItemNo());
                                map1.put("ItemHaveChoice", choiePeopleNameList);
                                String hasChose1 = FamilyBeanX_Name.getHasChose();
                                if ("1".equals(hasChose1)) {//把有选中的人存起来
                                    HavechoiePeopleNameList.add(map1);
                                }
                            }
                            HaveChoiceEntry.haveChoiceItemNoMap.addAll(HavechoiePeopleNameList);
                            //把获取到的被选中的人员放到列表中，在循环到同样itemno的列表中放到selected列表中
                            if (HavechoiePeopleNameList.size() != 0) {
                                for (int k3 = 0; k3 < HavechoiePeopleNameList.size(); k3++) {
                                    Map<String, Object> stringList = HavechoiePeopleNameList.get(k3);
                                    String ItemNo = (String) stringList.get("ItemNo");
                                    List<Map<String, String>> toQTI_ItemHaveChoice = (List<Map<String, String>>) stringList.get("ItemHaveChoice");
                                    String itemNo = choiceItem.getItem().get(GroupNo).getItemNo();
                                    if (ItemNo.equals(choiceItem.getItem().get(GroupNo).getItemNo())) {
                                        if (FamList_map_have_choice_two != null) {
                                            FamList_map_have_choice_two.clear();
                                            FamList_Map_Content_have_choice_two.clear();
                                        }
                                        Map<String, Object> map2 = new HashMap<>();
                                        for (int h = 0; h < toQTI_ItemHaveChoice.size(); h++) {
                                            if (toQTI_ItemHaveChoice.size() > 0) {
                                                map3_two = new HashMap<>();
                                                map3_two.put("peopleName", toQTI_ItemHaveChoice.get(h).get("peopleName"));
                                                FamList_Map_Content_have_choice_two.add(map3_two);
                                                map2.put("people", FamList_Map_Content_have_choice_two);//获取人员列表
                                            }
                                        }
                                        if (map2.size() != 0) {
                                            FamList_map_have_choice_two.add(map3_two);
                                        }

                                        Type type3 = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType();
                                        jsonStr1 = new Gson().toJson(FamList_map_have_choice_two, type3); // 使用 gson 进行封装。
                                        Type listType3 = new TypeToken<List<FamilyItem_choice_Have_Choice>>() {
                                        }.getType();
                                        List<FamilyItem_choice_Have_Choice> team3 = new Gson().fromJson(jsonStr1, listType3);
                                        try {
                                            for (FamilyItem_choice_Have_Choice team : team3) {
                                                items.add(ItemHelperFactory.createTreeItem(team));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }

                        }
                    }
                    //把已经保存好的人员展示出来
                    if (HaveChoiceEntry.saveItemNoMap.size() != 0) {
                        // Saved-member rows, built as in type "2".
                        for (int k4 = 0; k4 < HaveChoiceEntry.saveItemNoMap.size(); k4++) {
                            Map<String, Object> stringList1 = HaveChoiceEntry.saveItemNoMap.get(k4);
                            String ItemNo1 = (String) stringList1.get("ItemNo");
                            List<Map<String, String>> toQTI_ItemHaveChoice1 = (List<Map<String, String>>) stringList1.get("ItemHaveChoice");
                            String itemNo = choiceItem.getItem().get(GroupNo).getItemNo();
                            if (ItemNo1.equals(choiceItem.getItem().get(GroupNo).getItemNo())) {
                                if (FamList_map_have_choice != null) {
                                    FamList_map_have_choice.clear();
                                    FamList_Map_Content_have_choice.clear();
                                }
                                Map<String, Object> map2 = new HashMap<>();
                                for (int h = 0; h < toQTI_ItemHaveChoice1.size(); h++) {
                                    if (toQTI_ItemHaveChoice1.size() > 0) {
                                        map3_have_choice = new HashMap<>();
                                        map3_have_choice.put("peopleName", toQTI_ItemHaveChoice1.get(h).get("peopleName"));
                                        FamList_Map_Content_have_choice.add(map3_have_choice);
                                        map2.put("people", FamList_Map_Content_have_choice);//获取人员列表
                                    }
                                }
                                if (map2.size() != 0) {
                                    FamList_map_have_choice.add(map3_have_choice);
                                }

                                Type type3 = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType();
                                jsonStr1 = new Gson().toJson(FamList_map_have_choice, type3); // 使用 gson 进行封装。
                                Type listType3 = new TypeToken<List<FamilyItem_choice_Have_Choice>>() {
                                }.getType();
                                List<FamilyItem_choice_Have_Choice> team3 = new Gson().fromJson(jsonStr1, listType3);
                                try {
                                    for (FamilyItem_choice_Have_Choice team : team3) {
                                        items.add(ItemHelperFactory.createTreeItem(team));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                    //初始化family集合，提供给adapter中的数据
                    if (FamList_map != null) {
                        FamList_map.clear();
                        FamList_Map_Content.clear();
                    }
                    // Family row, built as in type "2".
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    //获取当前typeite下面的list集合
                    List<List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX>> FamilyBeanX1 = choiceItem.getItem().get(GroupNo).getFamily();
                    for (int n = 0; n < FamilyBeanX1.size(); n++) {
                        List<ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX> familyBeanX = FamilyBeanX1.get(n);
                        if (familyBeanX.size() > 0) {
                            for (int m = 0; m < familyBeanX.size(); m++) {
                                ChoiceEntry.ChooseProductsBean.ItemBeanX.FamilyBeanX FamilyBeanX_Name = familyBeanX.get(m);
                                map3 = new HashMap<>();
                                map3.put("familyName", FamilyBeanX_Name.getFamilyName());
                                map3.put("hasChoice", FamilyBeanX_Name.getHasChose());
                                if (FamilyBeanX_Name.getEmpNo() == null || "".equals(FamilyBeanX_Name.getEmpNo())) {
                                    map3.put("empNo", "-1");
                                } else {
                                    map3.put("empNo", FamilyBeanX_Name.getEmpNo());
                                }
                                if (FamilyBeanX_Name.getFamilyNo() == null || "".equals(FamilyBeanX_Name.getFamilyNo())) {
                                    map3.put("familyNo", "-1");
                                } else {
                                    map3.put("familyNo", FamilyBeanX_Name.getFamilyNo());
                                }
                                if (FamilyBeanX_Name.getFamilyRelation() == null || "".equals(FamilyBeanX_Name.getFamilyRelation())) {
                                    map3.put("familyRelation", "-1");
                                } else {
                                    map3.put("familyRelation", FamilyBeanX_Name.getFamilyRelation());
                                }
                                if (FamilyBeanX_Name.getSno() == null || "".equals(FamilyBeanX_Name.getSno())) {
                                    map3.put("sno", "-1");
                                } else {
                                    map3.put("sno", FamilyBeanX_Name.getSno());
                                }
                                FamList_Map_Content.add(map3);
                                stringObjectMap.put("people", FamList_Map_Content);//获取人员列表
                                stringObjectMap.put("itemNo", choiceItem.getItem().get(GroupNo).getItemNo());
                                stringObjectMap.put("itemNum", GroupNo + "");
                            }
                        }
                    }
                    if (stringObjectMap.size() != 0) {
                        String isFamily = choiceItem.getItem().get(GroupNo).getIsFamily();
                        if (!"0".equals(isFamily)) {
                            FamList_map.add(stringObjectMap);//每个有选项携带的人包装成一个list集合 准备放到familt集合中
                        }
                    }
                    Type type2 = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType();
                    jsonStr1 = new Gson().toJson(FamList_map, type2); // 使用 gson 进行封装。
                    Type listType2 = new TypeToken<List<FamilyItem_choice>>() {
                    }.getType();
                    List<FamilyItem_choice> team2 = new Gson().fromJson(jsonStr1, listType2);
                    try {
                        // As in the other types, an empty family list makes get(0) throw and the
                        // row is skipped.
                        items.add(ItemHelperFactory.createTreeItem(team2.get(0)));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }

        }

        //添加空项目占位
        String BgAlpha = new String("{\"backgroud\":\"1\"}");
        // Placeholder row: a NullBean parsed from a fixed JSON literal that sets backgroud to "1";
        // it is appended once after all items, whatever their types.
        NullBean team12 = new Gson().fromJson(BgAlpha, NullBean.class);
        // items can still be null here when the group has no items, none of types "1" to "3", or
        // no earlier step managed to create it, so the list is created before the placeholder goes
        // in.
        if (items == null) items = new ArrayList<>();
        items.add(ItemHelperFactory.createTreeItem(team12));

        // Logs the full row list of the group.
        LogUtil.d("ChoiceItemReal", "此时的items数组为：" + items);
        // Returns the field itself, not a copy, so it is the same list that a later run of
        // initChildList would append to.
        return items;
    }

    /**
     * Layout of the group header; onBindViewHolder writes the group name into its tv_item_name
     * view.
     */
    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_introduce;
    }

    /**
     * The header takes a span size of 1.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }
}
