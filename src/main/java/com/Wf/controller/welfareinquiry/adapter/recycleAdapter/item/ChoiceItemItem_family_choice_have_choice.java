/*
 * Shows an already chosen person's name as a one-span row, using the
 * `item_activity_choice_base_fam_show_choice_people` layout. `getLayoutId` stores the context it
 * receives.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.Wf.R;
import com.Wf.controller.welfareinquiry.adapter.JionPeopleNameAdapter;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.FamilyItem_choice_Have_Choice;

public class ChoiceItemItem_family_choice_have_choice extends TreeItem<FamilyItem_choice_Have_Choice> {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private ListView jionNameListView;
    private JionPeopleNameAdapter jionPeopleNameAdapter;
    private String TAG = "ChoiceItemItem_family_choice";


    /**
     * 该方法输入我们想要使用的布局id，用于创建ViewHolder
     *
     * @param mContext 上下文
     */
    @Override
    public int getLayoutId(Context mContext) {
        this.mContext = mContext;
        return R.layout.item_activity_choice_base_fam_show_choice_people;
    }

    /**
     * 在该方法中我们可以通过传入的ViewHolder，通过ViewHolder的getView（）方法获取布局中的指定view，并对 view赋数据
     *
     * @param viewHolder 该类的实例中缓存了该item中的所有view
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        // The text comes from `getPeopleName` on the bound data, with no null or empty handling.
        viewHolder.setText(R.id.tv_people_choice_name, data.getPeopleName());
    }

    @Override
    public int getSpanSize() {
        return 1;
    }
}
