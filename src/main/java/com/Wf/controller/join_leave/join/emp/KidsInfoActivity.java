/*
 * Shows the children passed in under "ChildInfos", lets the user add, edit or swipe-delete
 * entries, and returns the edited list. The adapter and every handler share mChildInfos and change
 * it in place. Tapping a row or the footer's add button opens KidsInfoAddActivity with request
 * code 10086. onActivityResult writes the answer back by position, where -1 means append, and
 * nextOnClick returns the whole list under the same key.
 */
package com.Wf.controller.join_leave.join.emp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.SwipeMenuListView.SwipeMenu;
import com.Wf.common.SwipeMenuListView.SwipeMenuCreator;
import com.Wf.common.SwipeMenuListView.SwipeMenuItem;
import com.Wf.common.SwipeMenuListView.SwipeMenuListView;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.join_leave.EntrantInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 入职登记 - 录入子女信息
 */

public class KidsInfoActivity extends BaseActivity implements View.OnClickListener {

    private SwipeMenuListView mLv;
    /**
     * Backing list of the adapter; delete, add and replace all mutate it and then call
     * notifyDataSetChanged.
     */
    private List<EntrantInfo.FamilyInfoAppEntity> mChildInfos;
    private CommenAdapter<EntrantInfo.FamilyInfoAppEntity> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_kids_info);
        // 接收参数
        getIntentData();
        // 初始化数据
        initData();
        // 初始化界面
        initView();
    }

    private void getIntentData() {
        // Null when the caller sends no list; initData then substitutes an empty one.
        mChildInfos = (List<EntrantInfo.FamilyInfoAppEntity>) getIntent().getSerializableExtra("ChildInfos");
    }

    private void initData() {
        if (mChildInfos == null) {
            mChildInfos = new ArrayList<>();
        }
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.kids_info);
        ((TextView) findViewById(R.id.icon_right)).setText(R.string.complete);
        mLv = ((SwipeMenuListView) findViewById(R.id.lv_info));
        View layoutFoot04 = LayoutInflater.from(this).inflate(R.layout.layout_foot_04,null);
        layoutFoot04.findViewById(R.id.btn_add).setOnClickListener(this);
        // The footer is registered as not selectable, so only its add button responds to taps.
        mLv.addFooterView(layoutFoot04, null, false);
        mAdapter = new CommenAdapter<EntrantInfo.FamilyInfoAppEntity>(this,R.layout.item_join_kids_info,mChildInfos) {
            @Override
            public void convert(ViewHolder holder, EntrantInfo.FamilyInfoAppEntity model) {
                // Only sex "1" picks the boy portrait; any other value, null included, picks the
                // girl portrait.
                holder.setImageResource(R.id.iv_portrait,"1".equals(model.sex)?R.drawable.icon_join_porait_boy:R.drawable.icon_join_porait_gril);
                holder.setText(R.id.tv_sex,model.sexText);
                holder.setText(R.id.tv_name,model.name);
                holder.setText(R.id.tv_birthday,model.birthday);
            }
        };
        mLv.setAdapter(mAdapter);
        setListViewCreator();
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                // Sends the row index so the returned record replaces that entry instead of being
                // appended.
                intent.putExtra("ChildInfo", (Serializable) mChildInfos.get(position));
                presentResultController(KidsInfoAddActivity.class, intent, 10086);
            }
        });
    }

    private void setListViewCreator() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(KidsInfoActivity.this);
                item.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // The delete button is 90 dp wide, converted to pixels for the current screen
                // density.
                item.setWidth(dipToPx(90));
                item.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(item);
            }
        };
        mLv.setMenuCreator(creator);
        mLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Each swipe menu holds one item, so index 0 is the delete button.
                switch (index) {
                    case 0: { // 删除
                        // Removes the entry from the shared list, then redraws so the row
                        // disappears.
                        mChildInfos.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add: {
                // 添加子女
                presentResultController(KidsInfoAddActivity.class, null, 10086);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10086: {
                // 添加子女
                if (resultCode==RESULT_OK){
                    // Example: editing row 2 returns position 2 and set(2, entity) replaces it,
                    // while a new child returns -1 and is appended.
                    int position = data.getIntExtra("position", -1);
                    EntrantInfo.FamilyInfoAppEntity entity = (EntrantInfo.FamilyInfoAppEntity) data.getSerializableExtra("ChildInfo");
                    if (position<0){
                        mChildInfos.add(entity);
                    }else{
                        mChildInfos.set(position,entity);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void nextOnClick(View view) {
        Intent intent = new Intent();
        // Returns the list with all adds, edits and deletes, under the key it arrived on.
        intent.putExtra("ChildInfos", (Serializable) mChildInfos);
        setResult(RESULT_OK, intent);
        finish();
    }
}
