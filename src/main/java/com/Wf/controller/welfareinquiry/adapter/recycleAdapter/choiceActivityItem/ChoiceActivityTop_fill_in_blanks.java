/*
 * Binds and toggles a choice row that also takes a typed value, keeping HaveChoiceEntry's static
 * lists in step with both the checkbox and the text field. On bind, the checked state comes from
 * the parent item's itemHaveChoice flag in choiceItemParentList. The text comes from this choice's
 * choiceValue in items when that value is non-empty. A TextWatcher attached at each bind rewrites
 * this choice's items entry with the current text while the box is ticked. Clicks update the lists
 * the way ChoiceActivityTop does, with choiceValue added to the items entry, and an empty field is
 * stored as "1".
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.choiceActivityItem;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.ChoiceActivityietmitem_fill_in_blanks;
import com.solvotec.entity.welfareinquiry.haveChoice.HaveChoiceEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceActivityTop_fill_in_blanks extends TreeItem<ChoiceActivityietmitem_fill_in_blanks> {

    /**
     * Shared by onClick and by every watcher this item creates. It is reset to an empty string
     * before each build, so it holds only the latest result.
     */
    private String peopleNo;
    private boolean Click=false;

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        // Any exception while binding is caught and printed. That includes a map without
        // itemNoParent or choiceNo. The row is then left partly bound and no new watcher is
        // attached.
        try{
            holder.setText(R.id.tv_title,data.getChoiceName());
            holder.setText(R.id.tv_introduce,data.getChoiceContent());
            holder.setText(R.id.tv_Inergral,data.getChoicePoint());

            // The checked state here follows the parent item's flag, not the choice's own flag in
            // choiceItemList. After a rebind, every row of this kind under one parent therefore
            // shows the same state. If several entries match, the last one wins.
            for(int i=0;i<HaveChoiceEntry.choiceItemParentList.size();i++){
                Map<String ,Object> chaseItemParent= HaveChoiceEntry.choiceItemParentList.get(i);

                String itemNoParent= (String) chaseItemParent.get("itemNoParent");
                String itemHaveChoice= (String)chaseItemParent.get("itemHaveChoice");
                String id=data.getItemNo();

                if(itemNoParent.equals(data.getItemNo())){
                    data.setHasChose(itemHaveChoice);
                }
            }

            // A non-empty choiceValue stored in items overrides the entity's value, so text typed
            // earlier survives a rebind. A null or empty one leaves the entity's value in place.
            // Example: items holds "3" for this choice while the entity holds "1", so the field
            // shows "3".
            for(int i=0; i< HaveChoiceEntry.items.size(); i++){
                Map<String,Object> chaseItemMap= HaveChoiceEntry.items.get(i);
                String choiceNo=(String)chaseItemMap.get("choiceNo");

                if(choiceNo.equals(data.getChoiceNo())){
                    String choiceValue= (String) chaseItemMap.get("choiceValue");
                    if(choiceValue==null ||"".equals(choiceValue)){
                        data.setChoiceValue(data.getChoiceValue());
                    }else{
                        data.setChoiceValue(choiceValue);
                    }
                }
            }

            EditText editInput = (EditText) holder.getView(R.id.edit_put_in);
            // A recycled row still has the watcher of its last bind, which is removed before the
            // text is set.
            if (editInput.getTag(R.id.edit_put_in) instanceof TextWatcher) {
                editInput.removeTextChangedListener((TextWatcher) editInput.getTag(R.id.edit_put_in));
            }
            // setText runs after the old watcher is removed and before the new one is added.
            // Filling the field therefore fires no watcher, and the previous item cannot record
            // this row's text.
            holder.setText(R.id.edit_put_in,data.getChoiceValue());

            if("1".equals(data.getHasChose())){
                holder.setChecked(R.id.check_right,true);
            }else{
                holder.setChecked(R.id.check_right,false);
            }

            // A new watcher is created on each bind and stored in the field's tag under its own
            // id. The next bind finds it there and removes it.
            TextWatcher watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Only an items entry that already exists for this choice is rewritten. If there
                // is none, typing adds nothing, so a value is recorded only once a click has
                // created the entry. Each match is replaced in place by a fresh map, so the list
                // size and index stay valid.
                @Override
                public void afterTextChanged(Editable s) {
                    for(int i=0; i< HaveChoiceEntry.items.size(); i++){
                        String choiceNo=(String)HaveChoiceEntry.items.get(i).get("choiceNo");
                        Map<String,Object> haveChoiceItem=HaveChoiceEntry.items.get(i);
                        if(choiceNo.equals(data.getChoiceNo())){
                            Map<String,Object> singleMap=new HashMap<>();

                            singleMap.put("choiceNo",data.getChoiceNo());

                            // The text is trimmed, and an empty result becomes "1". Example: "  5
                            // " is stored as "5", and a cleared field stores "1".
                            String strValue=((EditText)holder.getView(R.id.edit_put_in)).getText().toString().trim();

                            if("".equals(strValue)){
                                strValue="1";
                            }

                            singleMap.put("choiceValue",strValue);

                            // familyNo is rebuilt on every change with the same rule as onClick:
                            // matching haveChoiceItemNoMap entries first, then saveItemNoMap,
                            // joined by commas.
                            peopleNo="";

                            if(HaveChoiceEntry.haveChoiceItemNoMap.size()>0){
                                for(int h=0;h<HaveChoiceEntry.haveChoiceItemNoMap.size();h++){
                                    Map<String ,Object>  map= HaveChoiceEntry.haveChoiceItemNoMap.get(h);
                                    String haveItemNo= (String) map.get("ItemNo");

                                    if(data.getItemNo().equals(haveItemNo)){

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

                            if(HaveChoiceEntry.saveItemNoMap.size()>0){
                                for(int k=0;k<HaveChoiceEntry.saveItemNoMap.size();k++){
                                    Map<String ,Object>  map= HaveChoiceEntry.saveItemNoMap.get(k);
                                    String saveItemNo= (String) map.get("ItemNo");

                                    if(data.getItemNo().equals(saveItemNo)){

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

                            singleMap.put("familyNo",peopleNo);

                            CheckBox ckbChec=(CheckBox) holder.getView(R.id.check_right);

                            // While the box is unticked, the typed text stays only in the field.
                            // onClick reads it again when the box is ticked.
                            if(ckbChec.isChecked()){
                                HaveChoiceEntry.items.remove(i);
                                HaveChoiceEntry.items.add(i,singleMap);
                            }
                        }
                    }
                }

            };
            editInput.setTag(R.id.edit_put_in, watcher);
            editInput.addTextChangedListener(watcher);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(ViewHolder holder) {
        // The field is read before the checkbox, so ticking stores the text shown at click time,
        // trimmed, with "1" for an empty field. isChecked gives the state from before this click.
        super.onClick(holder);
        Click=true;
        Map<String,Object> choiceMap=new HashMap<>();
        choiceMap.put("choiceNo",data.getChoiceNo());

        String value=((EditText)holder.getView(R.id.edit_put_in)).getText().toString().trim();

        if("".equals(value)){
            value="1";
        }

        choiceMap.put("choiceValue",value);

        CheckBox ckb = (CheckBox) holder.getView(R.id.check_right);

        if(ckb.isChecked()){
            holder.setChecked(R.id.check_right,false);

            // All entries for this choiceNo are removed, adjacent duplicates included, because i
            // steps back after each removal.
            for(int i=0; i< HaveChoiceEntry.items.size(); i++){
                String choiceNo=(String)HaveChoiceEntry.items.get(i).get("choiceNo");
                if(choiceNo.equals(data.getChoiceNo())){
                    HaveChoiceEntry.items.remove(i--);
                }
            }

            // Unticking marks the whole parent "0". Because bind reads that parent flag, every
            // fill-in row under the parent shows unticked after its next bind.
            if(HaveChoiceEntry.choiceItemParentList.size()>0){
                Map<String ,Object> chaseItemParent=new HashMap<>();
                chaseItemParent.put("itemNoParent",data.getItemNo());
                chaseItemParent.put("itemHaveChoice","0");

                for(int i=0;i<HaveChoiceEntry.choiceItemParentList.size();i++){
                    Map<String ,Object> chaseItemParent2= HaveChoiceEntry.choiceItemParentList.get(i);

                    String itemNoParent2= (String) chaseItemParent2.get("itemNoParent");

                    if(itemNoParent2.equals(data.getItemNo())){
                        HaveChoiceEntry.choiceItemParentList.remove(i);
                        HaveChoiceEntry.choiceItemParentList.add(i,chaseItemParent);
                    }
                }
            }

            int size= HaveChoiceEntry.choiceItemList.size();
            for(int i=0;i<size;i++){
                Map<String ,Object> maps= HaveChoiceEntry.choiceItemList.get(i);
                String strItemNo=(String)maps.get("itemNo");

                // Unlike the ticking branch, this match uses the choice number alone. An entry for
                // this choiceNo under any parent is replaced by one carrying this row's parent
                // number and "0".
                if(data.getChoiceNo().equals(strItemNo)){
                    Map<String ,Object> choice=new HashMap<>();

                    choice.put("itemNo",data.getChoiceNo());
                    choice.put("itemIsSelect","0");
                    choice.put("itemNoParent",data.getItemNo());

                    HaveChoiceEntry.choiceItemList.remove(i);
                    HaveChoiceEntry.choiceItemList.add(i,choice);
                }
            }

        }else{
                // Ticking gathers the people numbers for the parent item. It then replaces any
                // items entry for this choice with choiceMap, which already holds choiceNo and
                // choiceValue.
                holder.setChecked(R.id.check_right,true);

                peopleNo="";

                // Example: haveChoiceItemNoMap lists "P1" for this item and saveItemNoMap lists
                // "P2", so familyNo becomes "P1,P2".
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

                choiceMap.put("familyNo",peopleNo);

                for(int i=0; i< HaveChoiceEntry.items.size(); i++){
                    String choiceNo=(String)HaveChoiceEntry.items.get(i).get("choiceNo");
                    if(choiceNo.equals(data.getChoiceNo())){
                        HaveChoiceEntry.items.remove(i--);
                    }
                }

                HaveChoiceEntry.items.add(choiceMap);

            // The parent is set to "1" only where it already has an entry. No entry is added for a
            // missing parent.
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

            // Size is read once, and each match is a remove and an add at one index, so the count
            // holds. A choice with no entry here gains none.
            int size=HaveChoiceEntry.choiceItemList.size();
            for(int i=0;i<size;i++){
                Map<String ,Object> maps= HaveChoiceEntry.choiceItemList.get(i);
                String strItemNo=(String)maps.get("itemNo");
                String itemNoParent=(String)maps.get("itemNoParent");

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
        // Layout holding the title, introduction and points texts, the check_right box and the
        // edit_put_in field.
        return R.layout.item_activity_rv_top_fill_in_blanks;
    }
}
