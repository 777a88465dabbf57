/*
 * Builds one expandable tree group for a product category: the header shows the group name, and
 * the children are built from the category's items. Every choice of every item is flattened into a
 * string map, which Gson turns into `Inquiryietmitem` rows. Family members marked as chosen become
 * `FamilyItem` rows. A single `NullBean` row closes the list when the category has items. Children
 * come in this order: all choice rows, then chosen family rows, then the closing row. `TitleList`
 * and `FamList` are cleared on each build, so rebuilding the child list does not pile up old rows.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.Wf.R;
import com.Wf.util.LogUtil;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solvotec.entity.welfareinquiry.FamilyItem;
import com.solvotec.entity.welfareinquiry.Inquiryietm;
import com.solvotec.entity.welfareinquiry.Inquiryietmitem;
import com.solvotec.entity.welfareinquiry.NullBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON text of the last flattened choice list and family list is kept in the two string fields
 * after each build.
 */
public class ChoiceItem extends TreeItemGroup<Inquiryietm.ChooseProductsBean> {
    private String jsonStr;
    private String jsonStr1;
    private List<Map<String, String>> TitleList = new ArrayList<>();
    private List<Map<String, String>> FamList = new ArrayList<>();
    private LinearLayout view;
    @Override
    public int getLayoutId(Context mContext) {
        return R.layout.item_activity_introduce;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // The `ll_parent_introduce` container is hidden for a category with no items and shown
        // otherwise, so a recycled holder always gets its visibility set again.
        holder.setText(R.id.tv_item_name, data.getGroupName());
        view = holder.getView(R.id.ll_parent_introduce);
            if (data.getItem().size() == 0) {
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
    }

    @Override
    protected List<TreeItem> initChildList(Inquiryietm.ChooseProductsBean product) {
        if (TitleList != null) {
            TitleList.clear();
        }

        // Item name and content are put in front of each choice's own text. For example, item "A"
        // with content "X" and choices "b" and "c" gives the names "Ab" and "Ac" and contents
        // starting with "X".
        for (int i = 0; i < product.getItem().size(); i++) {
            List<Inquiryietm.ChooseProductsBean.ItemBeanX.ChoicesBeanX> choices = product.getItem().get(i).getChoices();
            for (int j = 0; j < choices.size(); j++) {
                String ItemNameParent = product.getItem().get(i).getItemName();
                String ItemContentParent = product.getItem().get(i).getItemContent();
                Map<String, String> map3 = new HashMap<>();
                map3.put("ChoiceName", ItemNameParent + choices.get(j).getChoiceName());
                map3.put("ChoiceContent", ItemContentParent + choices.get(j).getChoiceContent());
                map3.put("ChoicePoint", choices.get(j).getChoicePoint());
                TitleList.add(map3);
            }
        }

        // The maps go to JSON and back so that Gson fills `Inquiryietmitem` from keys of the same
        // names; a key that does not match leaves that field unset.
        Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {
        }.getType();
        jsonStr = new Gson().toJson(TitleList, type);//将list转json
        Type type2 = new TypeToken<List<Inquiryietmitem>>() {
        }.getType();
        List<Inquiryietmitem> itemList = new Gson().fromJson(jsonStr, type2);//将json数组转list
        LogUtil.d("ChoiceItem", "转换后的数据为：" + jsonStr);
        // The factory creates one child tree item per choice, with this group as the parent.
        List<TreeItem> items = ItemHelperFactory.createItems(itemList, this);


        FamList.clear();
        // Family lists are nested as item, then group, then member. Only members whose `hasChose`
        // is exactly the string "1" are kept, and a null flag drops the member.
        for (int i = 0; i < product.getItem().size(); i++) {
            List<List<Inquiryietm.ChooseProductsBean.ItemBeanX.FamilyBeanX>> familyGroups = product.getItem().get(i).getFamily();
            for (int j = 0; j < familyGroups.size(); j++) {
                List<Inquiryietm.ChooseProductsBean.ItemBeanX.FamilyBeanX> lit = familyGroups.get(j);
                Map<String, String> map1;
                for (int k = 0; k < lit.size(); k++) {
                    map1 = new HashMap<>();
                    map1.put("familyName", lit.get(k).getFamilyName());
                    map1.put("familyNo", lit.get(k).getFamilyNo());
                    map1.put("hasChose", lit.get(k).getHasChose());
                    if ("1".equals(lit.get(k).getHasChose())) {
                        FamList.add(map1);
                    }
                }
            }
        }

        Type type3= new TypeToken<ArrayList<HashMap<String, String>>>() {
        }.getType();
        jsonStr1 = new Gson().toJson(FamList, type3);//将list转json
        Type type4= new TypeToken<List<FamilyItem>>() {
        }.getType();
        List<FamilyItem> itemList1 = new Gson().fromJson(jsonStr1, type4);//将json数组转list
        // All family rows are added inside one try block, so an exception stops the rest of them
        // but keeps the rows already appended.
        try {
            for (FamilyItem item : itemList1){
                TreeItem item1 = ItemHelperFactory.createTreeItem(item);
                items.add(item1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // A fixed JSON object is parsed into a `NullBean` to supply the data for the closing row.
        String nullBean ="{\"backgroud\":\"1\"}";
        NullBean nullBean1 = new Gson().fromJson(nullBean,NullBean.class);

        // The closing row is added only when the category has at least one item, matching the
        // header's hidden state for empty categories.
        if (product.getItem().size() != 0) {
            TreeItem item2 = ItemHelperFactory.createTreeItem(nullBean1);
            items.add(item2);
        }
        LogUtil.d("ChoiceItemReal","此时的items数组为："+items);
        return items;
    }

    /**
     * The group header takes 6 spans, while the row items in this package return 1.
     */
    @Override
    public int getSpanSize() {
        return 6;
    }
}
