/*
 * Shows a list of person names passed in by the launching screen and, when one is tapped, records
 * that choice in the shared static list on HaveChoiceEntry and closes. The names and their numbers
 * arrive as two parallel string lists plus a list number, all read before the views are built. The
 * click handler can therefore index both lists by the same row position. The height helper sizes a
 * ListView to fit all of its rows.
 */
package com.Wf.controller.welfareinquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.welfareinquiry.adapter.WelfareChoicePeopleAdapter;
import com.solvotec.entity.welfareinquiry.haveChoice.HaveChoiceEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoicePeopleActivity extends BaseActivity {

    private WelfareChoicePeopleAdapter welfarechoicePeopleAdapter;
    private ListView mlv;
    private String idNumber;
    /**
     * Display names; entry i matches entry i of dataNo, and the click handler relies on that
     * pairing.
     */
    private ArrayList<String> data;
    private ArrayList<String> dataNo;
    private boolean isSaved = true;
    private HashMap<String, Object> map;
    private List<Map<String, Object>> choiePeopleNameList;
    private HashMap<String, Object> map1;
    /**
     * Identifies the item that the chosen person belongs to; it is stored under "ItemNo" with each
     * choice.
     */
    private String peopleListNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_choice_people);
        getData();
        initView();
        initData();
    }

    private void getData() {
        Intent intent = getIntent();
        data = intent.getStringArrayListExtra("data");
        dataNo = intent.getStringArrayListExtra("dataNo");
        peopleListNo = intent.getStringExtra("PeopleListNo");
    }

    private void initView() {
        setBackTitle(getString(R.string.welfare_choice_people));
        mlv = (ListView)findViewById(R.id.welfare_inquriy_lv);
    }
    private void initData() {

        welfarechoicePeopleAdapter = new WelfareChoicePeopleAdapter(this,R.layout.item_welfare_list_choice_people,null);
        mlv.setAdapter(welfarechoicePeopleAdapter);
        if (null != welfarechoicePeopleAdapter){
            // The adapter is created with no data and filled here with the name list.
            welfarechoicePeopleAdapter.setData(data);
        }
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Each tap builds a fresh map from the name and number at the tapped position, so
                // dataNo must have an entry for every row of data.
                map = new HashMap<>();
                map.put("peopleName",data.get(position));
                map.put("peopleNo",dataNo.get(position));
                //将此map转成一个list
                choiePeopleNameList = new ArrayList<>();
                choiePeopleNameList.add(map);

                map1 = new HashMap<>();
                map1.put("ItemNo",peopleListNo);
                map1.put("ItemHaveChoice",choiePeopleNameList);
                // The entry is appended rather than replacing anything, so each tap adds one more
                // entry: the ItemNo plus a one-element list holding the chosen person.
                HaveChoiceEntry.saveItemNoMap.add(map1);
                finish();
            }
        });
    }


    /**
     * 根据所有子项的高度之和设置ListView的高度
     */
    public void setListViewHeightBasedOnChildren(ListView listView)
    {
        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
        {
            return;
        }

        // Each row is measured with unspecified specs (0, 0), so it reports its natural height
        // before the heights are summed.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++)
        {
            // listAdapter.getCount()返回数据项的数目

            View listItem = listAdapter.getView(i, null, listView);

            // 计算子项View 的宽高

            listItem.measure(0, 0);

            // 统计所有子项的总高度

            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // One divider sits between each pair of rows; for example, three rows of 100 px with a 2
        // px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.invalidate();
    }


}
