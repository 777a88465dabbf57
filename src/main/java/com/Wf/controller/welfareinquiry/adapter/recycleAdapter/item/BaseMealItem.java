/*
 * Group row for one base product group: its header shows the group name and hides the introduce
 * panel when the group has no items. Its children are flattened from the items' choices, one row
 * per item-choice pair, converted through a Gson JSON round trip into Inquiryietmitem entities and
 * wrapped by ItemHelperFactory. One extra row built from a NullBean follows them, but only when
 * the group has items.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;

import com.Wf.R;
import com.Wf.util.LogUtil;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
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

public class BaseMealItem extends TreeItemGroup<Inquiryietm.BaseProductsBean> {

    private String jsonStr;
    private List<Map<String, String>> TitleList = new ArrayList<>();
    private List<Map<String, String>> FamList = new ArrayList<>();


    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.tv_item_name, data.getGroupName());

        // getItem() must not be null, as size() is called on it; an empty list hides
        // ll_parent_introduce.
        holder.setVisible(R.id.ll_parent_introduce, data.getItem().size() != 0);
    }

    @Override
    protected List<TreeItem> initChildList(Inquiryietm.BaseProductsBean bean) {
        Type type;
        if(TitleList!=null){
            TitleList.clear();
        }

        // Each choice yields one map whose name and content are the item's text followed by the
        // choice's text, and whose point comes from the choice alone. Example: an item with 2
        // choices and another with 3 give 5 maps in that order; an item with no choices adds
        // nothing.
        for (int i = 0; i < bean.getItem().size(); i++) {
            List<Inquiryietm.BaseProductsBean.ItemBean.ChoicesBean> choices =
                    bean.getItem().get(i).getChoices();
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
        jsonStr = new Gson().toJson(TitleList, type);
        type = new TypeToken<List<Inquiryietmitem>>() {
        }.getType();
        // Gson fills the Inquiryietmitem fields from the keys ChoiceName, ChoiceContent and
        // ChoicePoint by name, and jsonStr keeps the last converted text for the log below.
        List<Inquiryietmitem> entities = new Gson().fromJson(jsonStr, type);

        LogUtil.d("ChoiceItem", "转换后的数据为：" + jsonStr);
        List<TreeItem> treeItems = ItemHelperFactory.createItems(entities, this);
        //添加一个背景颜色布局
        String format = new String("{\"backgroud\":\"1\"}");
        NullBean nullBean = new Gson().fromJson(format, NullBean.class);

        // The NullBean row is added only for a non-empty group, matching the header, which hides
        // its panel when the list is empty.
        if (bean.getItem().size() != 0) {
            treeItems.add(ItemHelperFactory.createTreeItem(nullBean));
        }
        return treeItems;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_introduce;
    }


}
