/*
 * Binds and toggles one selectable choice row, keeping the static lists in HaveChoiceEntry in step
 * with its checkbox. On bind, the checked state is restored from HaveChoiceEntry.choiceItemList,
 * matched by parent item number and choice number. On click, the checkbox is flipped and three
 * lists change together: items gains or loses this choice's entry, choiceItemParentList gets the
 * parent item's flag ("1" or "0"), and choiceItemList gets the choice's own flag. When ticking,
 * the people numbers listed for the parent item in haveChoiceItemNoMap and saveItemNoMap are
 * joined into familyNo.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.choiceActivityItem;

import android.content.Context;
import android.widget.CheckBox;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.ChoiceActivityietmitem;
import com.solvotec.entity.welfareinquiry.haveChoice.HaveChoiceEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceActivityTop extends TreeItem<ChoiceActivityietmitem>{


    /**
     * Comma-joined people numbers. It is reset to an empty string before each build, so a value
     * from an earlier click never carries into the next.
     */
    private String peopleNo;

    @Override
    public int getSpanSize() {
        return 1;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Only IndexOutOfBoundsException is caught here, so a NullPointerException from a null
        // item or choice number, or a ClassCastException from a non-String map value, still
        // reaches the caller.
        try {
            holder.setText(R.id.tv_title,data.getChoiceName());
            holder.setText(R.id.tv_introduce,data.getChoiceContent());
            holder.setText(R.id.tv_Inergral,data.getChoicePoint());

            // Restores this choice's own selected flag from choiceItemList before the checkbox is
            // drawn. Entries are keyed by "itemNoParent" and "itemNo" and carry "itemIsSelect" as
            // "0" or "1". If several entries match, the last one wins.
            for(int i=0;i<HaveChoiceEntry.choiceItemList.size();i++){
                Map<String ,Object> chaseItem= HaveChoiceEntry.choiceItemList.get(i);

                String itemNoParent= (String) chaseItem.get("itemNoParent");
                String itemIsSelect= (String)chaseItem.get("itemIsSelect");
                String itemNo=(String)chaseItem.get("itemNo");

                // When nothing matches, hasChose keeps whatever the entity already held.
                if(data.getItemNo().equals(itemNoParent) && data.getChoiceNo().equals(itemNo)){
                    data.setHasChose(itemIsSelect);
                }
            }

            // Only the exact string "1" ticks the box, and null or "0" clears it. setChecked is
            // called both ways so that a recycled row's old state is always overwritten.
            if("1".equals(data.getHasChose())){
                holder.setChecked(R.id.check_right,true);
            }else{
                holder.setChecked(R.id.check_right,false);
            }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(ViewHolder holder) {
        // The base click handling runs first. The checkbox is read before it is flipped, so
        // isChecked gives the state from before this click: ticked means this click unticks.
        super.onClick(holder);
        CheckBox ckb = (CheckBox) holder.getView(R.id.check_right);
        Map<String,Object> choiceMap=new HashMap<>();
        choiceMap.put("choiceNo",data.getChoiceNo());

        if(ckb.isChecked()){
            holder.setChecked(R.id.check_right,false);
            // Every entry with this choiceNo is removed. The i-- after remove makes the next pass
            // look again at the index the following entry slid into. Example: with entries [A, B,
            // B, C] and B clicked, removing index 1 moves the second B to index 1, i goes back to
            // 1 and that B goes too, leaving [A, C].
            for(int i=0; i< HaveChoiceEntry.items.size(); i++){
                String choiceNo=(String)HaveChoiceEntry.items.get(i).get("choiceNo");
                if(choiceNo.equals(data.getChoiceNo())){
                    HaveChoiceEntry.items.remove(i--);
                }
            }
            /*父 是否选择 0 为没选; 1为选择 */
            if(HaveChoiceEntry.choiceItemParentList.size()>0){
                // Unticking any one choice marks the whole parent "0", and other choices under
                // that parent are not looked at.
                Map<String ,Object> chaseItemParent=new HashMap<>();
                chaseItemParent.put("itemNoParent",data.getItemNo());
                chaseItemParent.put("itemHaveChoice","0");

                // A match is replaced in place by remove and then add at the same index, so order
                // and size stay the same and the loop bound holds. The same new map goes in at
                // every match.
                for(int i=0;i<HaveChoiceEntry.choiceItemParentList.size();i++){
                    Map<String ,Object> chaseItemParent2= HaveChoiceEntry.choiceItemParentList.get(i);

                    String itemNoParent2= (String) chaseItemParent2.get("itemNoParent");

                    if(itemNoParent2.equals(data.getItemNo())){
                        HaveChoiceEntry.choiceItemParentList.remove(i);
                        HaveChoiceEntry.choiceItemParentList.add(i,chaseItemParent);
                    }
                }
            }




            // The size is read once. This is safe only because entries are replaced one for one
            // and the count never changes. The choice is matched on the parent number and choiceNo,
            // stored under "itemNo", and marked "0".
            int size= HaveChoiceEntry.choiceItemList.size();
            for(int i=0;i<size;i++){
                Map<String ,Object> maps= HaveChoiceEntry.choiceItemList.get(i);
                String strItemNo=(String)maps.get("itemNo");

                if(data.getItemNo().equals(maps.get("itemNoParent")) && data.getChoiceNo().equals(strItemNo)){
                    Map<String ,Object> choice=new HashMap<>();

                    choice.put("itemNo",data.getChoiceNo());
                    choice.put("itemIsSelect","0");
                    choice.put("itemNoParent",data.getItemNo());

                    HaveChoiceEntry.choiceItemList.remove(i);
                    HaveChoiceEntry.choiceItemList.add(i,choice);
                }
            }

        }else{
            holder.setChecked(R.id.check_right,true);

            peopleNo="";

            // People numbers come from each entry whose "ItemNo" (capital I) matches this row's
            // parent item, in list order. Example: one matching entry listing "P1" and "P2" gives
            // "P1,P2", and if saveItemNoMap also lists "P3" for the item, the next loop extends it
            // to "P1,P2,P3".
            if(HaveChoiceEntry.haveChoiceItemNoMap.size()>0){
                for(int i=0;i<HaveChoiceEntry.haveChoiceItemNoMap.size();i++){
                    Map<String ,Object>  map= HaveChoiceEntry.haveChoiceItemNoMap.get(i);
                    String itemNo= (String) map.get("ItemNo");

                    if(data.getItemNo().equals(itemNo)){

                        List< Map<String,Object>> list= (List<Map<String, Object>>) map.get("ItemHaveChoice");
                        for(Map<String,Object> itemPeople:list){
                            if("".equals(peopleNo)){
                                peopleNo=(String) itemPeople.get("peopleNo");
                            }else{
                                peopleNo=peopleNo+","+(String) itemPeople.get("peopleNo");
                            }
                        }
                    }
                }
            }

            // The same rule is applied after haveChoiceItemNoMap. A person listed in both maps
            // appears twice, because duplicates are not removed.
            if(HaveChoiceEntry.saveItemNoMap.size()>0){
                for(int i=0;i<HaveChoiceEntry.saveItemNoMap.size();i++){
                    Map<String ,Object>  map= HaveChoiceEntry.saveItemNoMap.get(i);
                    String itemNo= (String) map.get("ItemNo");

                    if(data.getItemNo().equals(itemNo)){

                        List< Map<String,Object>> list= (List<Map<String, Object>>) map.get("ItemHaveChoice");
                        for(Map<String,Object> itemPeople:list){
                            if("".equals(peopleNo)){
                                peopleNo=(String) itemPeople.get("peopleNo");
                            }else{
                                peopleNo=peopleNo+","+(String) itemPeople.get("peopleNo");
                            }
                        }
                    }
                }
            }

            // Any existing entry for this choice is dropped and the new one appended, as in the
            // fill-in row, so a newly ticked choice is submitted too.
            choiceMap.put("familyNo",peopleNo);
            // Because of this, the new entry always ends up last in items, whatever position an
            // earlier one had.
            for(int i=0; i< HaveChoiceEntry.items.size(); i++){
                String choiceNo=(String)HaveChoiceEntry.items.get(i).get("choiceNo");
                if(choiceNo.equals(data.getChoiceNo())){
                    HaveChoiceEntry.items.remove(i--);
                }
            }
            HaveChoiceEntry.items.add(choiceMap);

            // The flag is only written where an entry for this parent already exists. No entry is
            // added for a parent that is missing.
            Map<String ,Object> chaseItemParent=new HashMap<>();
            chaseItemParent.put("itemNoParent",data.getItemNo());
            chaseItemParent.put("itemHaveChoice","1");

            if(HaveChoiceEntry.choiceItemParentList.size()>0){
                for(int i=0;i<HaveChoiceEntry.choiceItemParentList.size();i++){
                    Map<String ,Object> chaseItemParent2= HaveChoiceEntry.choiceItemParentList.get(i);

                    String itemNoParent2= (String) chaseItemParent2.get("itemNoParent");

                    if(itemNoParent2.equals(data.getItemNo())){
                        HaveChoiceEntry.choiceItemParentList.remove(i);
                        HaveChoiceEntry.choiceItemParentList.add(i,chaseItemParent);
                    }
                }
            }

            // Ticking only flips flags that are already present. A choice with no entry in
            // choiceItemList gets none, so the bind loop leaves its hasChose unchanged.
            int size=HaveChoiceEntry.choiceItemList.size();
            for(int i=0;i<size;i++){
                Map<String ,Object> maps= HaveChoiceEntry.choiceItemList.get(i);
                String strItemNo=(String)maps.get("itemNo");
                String itemNoParent=(String)maps.get("itemNoParent");

                // As in the unchecking branch, this matches on both the parent number and the
                // choice number.
                if(itemNoParent.equals(data.getItemNo()) && data.getChoiceNo().equals(strItemNo)){
                    Map<String ,Object> choice=new HashMap<>();

                    choice.put("itemNo",strItemNo);
                    choice.put("itemIsSelect","1");
                    choice.put("itemNoParent",itemNoParent);

                    HaveChoiceEntry.choiceItemList.remove(i);
                    HaveChoiceEntry.choiceItemList.add(i,choice);
                }
            }
        }
    }
    @Override
    public int getLayoutId(Context context) {
        // Layout for the row, holding the title, introduction and points texts and the check_right
        // box used above.
        return R.layout.item_activity_rv_top;
    }
}
