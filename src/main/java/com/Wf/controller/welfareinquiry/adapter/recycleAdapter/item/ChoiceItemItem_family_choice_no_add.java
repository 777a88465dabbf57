/*
 * Renders a family-choice row whose people can only be picked from a list, with no way to add new
 * ones. Tapping the ll_choice_people area builds a popup ListView filled from data.getPeople()
 * through JionPeopleNameAdapterNoAdd. Choosing a row dismisses the popup and writes that person's
 * family name into tv_people. The pick is written only to that text view; this class stores it
 * nowhere else.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.welfareinquiry.adapter.JionPeopleNameAdapterNoAdd;
import com.Wf.util.PopupwindowUtil;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.FamilyItem_choice_no_add;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceItemItem_family_choice_no_add extends TreeItem<FamilyItem_choice_no_add> {

    private String TAG = "ChoiceItemItem_family_choice";
    private List<Map<String,Object>> itemNoList = new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> FamList_map = new ArrayList<Map<String, Object>>();
    private HashMap<String, String> map3;
    private Context mContext;
    private List<HashMap<String,String>> FamList_Map_Content = new ArrayList<HashMap<String, String>>();
    private String jsonStr1;

    private PopupWindow mPopupWindow;
    private JionPeopleNameAdapterNoAdd jionPeopleNameAdapter;

    private HashMap<String,Object> whichItem;
    private ListView jionNameListView;



    @Override
    public int getLayoutId(Context context) {
        // The context is kept here for the popup's adapter, so mContext stays null until this
        // method has run.
        this.mContext = context;
        return R.layout.item_activity_choice_base_fam_no_add;
    }
    @Override
    public int getSpanSize() {
        return 1;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder) {

        // The listener is set again on every bind and captures the current holder, so the pick is
        // written into the row that holder shows at that moment.
        holder.setOnClickListener(R.id.ll_choice_people, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout view = holder.getView(R.id.ll_choice_people);
                TextView textView = holder.getView(R.id.tv_people);
                showPopupWindow(view, mContext, holder);
            }
        });
    }

    public void showPopupWindow(View anchorView, Context context, final ViewHolder holder) {
        View contentView = getPopupWindowContentView(context, holder);
        // Width is fixed at 460 and height wraps the list; a focusable popup with a background
        // drawable closes on back or on a touch outside it.
        mPopupWindow = new PopupWindow(contentView, 460,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // The position comes from PopupwindowUtil for this anchor and content, then x is moved 233
        // to the left; TOP|START gravity makes x and y offsets from the top-left corner.
        int xy[]= PopupwindowUtil.calculatePopWindowPos(anchorView, contentView);
        xy[0] = xy[0] - 233;
        mPopupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, xy[0], xy[1]);
    }

    //定义 pop的布局
    public View getPopupWindowContentView(Context context, final ViewHolder holder) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);
        jionNameListView = (ListView) contentView.findViewById(R.id.list_real_jion_name);
        // The adapter starts with a null list and gets the people through setData, the same list
        // that the click position later indexes.
        jionPeopleNameAdapter = new JionPeopleNameAdapterNoAdd(mContext, R.layout.item_join_people_name, null);
        jionNameListView.setAdapter(jionPeopleNameAdapter);
        List<FamilyItem_choice_no_add.PeopleBean> people = data.getPeople();

        jionPeopleNameAdapter.setData(people);
        jionNameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes data.getPeople() directly; an out-of-range index is
                // logged and leaves the text unchanged.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    try{
                        String s = data.getPeople().get(position).getFamilyName();
                        holder.setText(R.id.tv_people,s);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        return contentView;
    }

}
