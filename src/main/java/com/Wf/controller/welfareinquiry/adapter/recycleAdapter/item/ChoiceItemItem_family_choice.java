/*
 * Renders a one-span row that lets the user pick a family member for one item. Clicking the add
 * area opens `ChoicePeopleActivity` with the item's people and item number. A separate popup path
 * lists the same people and, on selection, writes the chosen name into a view holder.
 * `getLayoutId` stores the context that both the click and the popup later use, so it must have
 * run before either.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.Wf.R;
import com.Wf.controller.welfareinquiry.ChoicePeopleActivity;
import com.Wf.controller.welfareinquiry.adapter.JionPeopleNameAdapter;
import com.Wf.util.PopupwindowUtil;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.FamilyItem_choice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceItemItem_family_choice extends TreeItem<FamilyItem_choice> {
    private Context mContext;
    private List<Map<String, Object>> itemNoList = new ArrayList<>();
    private List<Map<String, Object>> FamList_map = new ArrayList<>();
    private List<HashMap<String, String>> FamList_Map_Content = new ArrayList<>();
    private HashMap<String, Object> whichItem;
    private HashMap<String, String> map3;
    private String jsonStr1;
    private PopupWindow mPopupWindow;
    private ListView jionNameListView;
    private JionPeopleNameAdapter jionPeopleNameAdapter;
    private Intent intent;
    private String TAG = "ChoiceItemItem_family_choice";
    private List<String> PeopleList = new ArrayList<>();
    private List<String> PeopleNoList = new ArrayList<>();
    /**
     * Stored only through `setOnAddLister`.
     */
    private AddLister addLister;

    /**
     * 该方法输入我们想要使用的布局id，用于创建ViewHolder
     *
     * @param mContext 上下文
     */
    @Override
    public int getLayoutId(Context mContext) {
        // The context is captured here for use in later click handlers and popups.
        this.mContext = mContext;
        return R.layout.item_activity_choice_base_fam;
    }

    /**
     * 在该方法中我们可以通过传入的ViewHolder，通过ViewHolder的getView（）方法获取布局中的指定view，并对, view赋数据
     *
     * @param viewHolder 该类的实例中缓存了该item中的所有view
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder) {
        // The listener runs at click time and reads `data` then, not at bind time.
        viewHolder.setOnClickListener(R.id.ll_add_one_people, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(mContext, ChoicePeopleActivity.class);
                // Both lists are cleared before filling, so repeated clicks send only the current
                // people and do not append to the previous ones.
                if (PeopleList != null) {
                    PeopleList.clear();
                }
                PeopleNoList.clear();
                // Names and numbers are added in the same order, so index i in "data" and "dataNo"
                // describes the same person.
                for (int i = 0; i < data.getPeople().size(); i++) {
                    PeopleList.add(data.getPeople().get(i).getFamilyName());
                    PeopleNoList.add(data.getPeople().get(i).getFamilyNo());
                }
                // The casts succeed because both lists are created as `ArrayList`, which
                // `putStringArrayListExtra` requires.
                intent.putStringArrayListExtra("data", (ArrayList<String>) PeopleList);
                intent.putStringArrayListExtra("dataNo", (ArrayList<String>) PeopleNoList);
                intent.putExtra("PeopleListNo", data.getItemNo());
                mContext.startActivity(intent);
            }
        });
    }

    public void setOnAddLister(AddLister addLister) {
        this.addLister = addLister;
    }

    interface AddLister {
        void add();
    }


    /**
     * A popup 400 pixels wide and as tall as its content is shown near `view`. Passing true as the
     * last constructor argument makes it focusable.
     */
    public void showPopupWindow(View view, Context mContext, ViewHolder holder) {
        View contentView = getPopupWindowContentView(mContext, holder);
        int width = 400;
        mPopupWindow = new PopupWindow(contentView, width, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置PopupWindow的位置
        int[] pos = PopupwindowUtil.calculatePopWindowPos(view, contentView);
        // The computed x position is moved 230 pixels to the left. For example, a computed x of
        // 500 becomes 270.
        pos[0] = pos[0] - 230;
        // 将PopupWindow显示在某个位置上
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, pos[0], pos[1]);
    }

    public View getPopupWindowContentView(final Context context, final ViewHolder holder) {
        // The layout is inflated with no parent, so it takes its size only from the popup window.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);
        jionNameListView = (ListView) view.findViewById(R.id.list_real_jion_name);
        // The adapter is created with no data and then given the item's people list. List position
        // i is therefore person i in `data.getPeople()`.
        jionPeopleNameAdapter = new JionPeopleNameAdapter(mContext, R.layout.item_join_people_name, null);
        jionNameListView.setAdapter(jionPeopleNameAdapter);
        List<FamilyItem_choice.PeopleBean> li = data.getPeople();
        jionPeopleNameAdapter.setData(li);
        jionNameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Selection acts only after `showPopupWindow` has set `mPopupWindow`. It dismisses
                // the popup and then writes the chosen name into the holder that was passed in.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    // An exception while setting the text is printed and ignored, which leaves the
                    // previous name in place.
                    try {
                        holder.setText(R.id.tv_people, data.getPeople().get(i).getFamilyName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        return view;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }
}
