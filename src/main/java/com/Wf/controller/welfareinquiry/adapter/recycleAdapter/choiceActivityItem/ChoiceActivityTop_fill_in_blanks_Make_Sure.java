/*
 * Shows one fill-in choice for confirmation. The title, introduction, points and written value are
 * copied from the bound entity, and the box is ticked only when hasChose is exactly "1". Nothing
 * here reads or writes HaveChoiceEntry, and onClick is not overridden.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.choiceActivityItem;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.ChoiceActivityietmitem_fill_in_blanks_make_sure;

public class ChoiceActivityTop_fill_in_blanks_Make_Sure extends TreeItem<ChoiceActivityietmitem_fill_in_blanks_make_sure> {

    private String peopleNo;
    private boolean Click=false;

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        // Any exception while binding is caught and printed, leaving the row partly filled.
        try{
            holder.setText(R.id.tv_title,data.getChoiceName());
            holder.setText(R.id.tv_introduce,data.getChoiceContent());
            holder.setText(R.id.tv_Inergral,data.getChoicePoint());
            holder.setText(R.id.tv_write_in,data.getChoiceValue());


            if("1".equals(data.getHasChose())){
                holder.setChecked(R.id.check_right,true);
            }else{
                holder.setChecked(R.id.check_right,false);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_rv_top_fill_in_blanks_make_sure;
    }
}
