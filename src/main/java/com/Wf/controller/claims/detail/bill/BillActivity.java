/*
 * Shows a claim's supporting documents as an expandable list with two fixed groups: the bill list
 * and the medical history and test report list, both passed in through the launching Intent.
 * initData builds the group headers and child lists in matching order and hands them to
 * ExpandBillAdapter, which nests a SubListBillAdapter in each group. Those item images carry an
 * ItemPosition tag and report taps back to onClick here. onClick maps the group index to one of
 * the two URL arrays built by initUrls and opens ImagePagerActivity at the tapped image.
 */
package com.Wf.controller.claims.detail.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.widget.MyExpandListView;
import com.Wf.controller.claims.common.BillGroup;
import com.Wf.controller.claims.common.ItemPosition;
import com.Wf.controller.claims.image.ImagePagerActivity;
import com.Wf.util.LogUtil;
import com.solvotec.entity.claims.BillBean;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity implements View.OnClickListener {

    private List<BillBean> bill_list;
    private List<BillBean> ill_list;
    private List<BillGroup> groupList;
    private List<List<BillBean>> childList;

    private MyExpandListView exLv;
    private ExpandBillAdapter adapter;

    private String[] bill_urls, ill_urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both lists are read before setContentView and then used by the logging and by initData
        // without a null check, so the caller must supply both extras.
        bill_list = (List<BillBean>) getIntent().getSerializableExtra("Bom_Bill_List");
        ill_list = (List<BillBean>) getIntent().getSerializableExtra("Ill_Bill_List");

        setContentView(R.layout.activity_claims_detail_bill);
        LogUtil.d("BillActivity", "bill_list-->" + bill_list.toString());
        LogUtil.d("BillActivity", "ill_list-->" + ill_list.toString());
        initView();
        initData();
    }

    private void initView() {
        setBackTitle("理赔单据");
        exLv = (MyExpandListView) findViewById(R.id.exLv);
    }

    private void initData() {
        groupList = new ArrayList<>();
        childList = new ArrayList<>();
        BillGroup billGroup = new BillGroup();
        billGroup.category = "清单类";
        billGroup.number = bill_list.size();
        // Group order matters: index 0 is the bill group and index 1 the report group, and both
        // childList below and the cases in onClick follow that order. A bill list of 3 items gives
        // this header a count of 3.
        groupList.add(billGroup);

        BillGroup illGroup = new BillGroup();
        illGroup.category = "病史检查化验报告类";
        illGroup.number = ill_list.size();
        groupList.add(illGroup);

        childList.add(bill_list);
        childList.add(ill_list);

        setupListView();
        initUrls();
    }

    private void initUrls() {
        if (bill_list != null) {
            bill_urls = new String[bill_list.size()];
            for (int i = 0; i < bill_list.size(); i++) {
                bill_urls[i] = bill_list.get(i).pic_url;
            }

        }
        if (ill_list != null) {
            ill_urls = new String[ill_list.size()];
            for (int i = 0; i < ill_list.size(); i++) {
                ill_urls[i] = ill_list.get(i).pic_url;
            }
        }
    }

    private void setupListView() {
        adapter = new ExpandBillAdapter(this, childList, groupList, this);
        exLv.setAdapter(adapter);
        exLv.expandAll();
    }

    /**
     * Group 0 opens bill_urls and group 1 opens ill_urls; any other index, such as the -1 that an
     * empty group passes down, opens nothing.
     */
    @Override
    public void onClick(View v) {
        ItemPosition position = (ItemPosition) v.getTag();
        int groupPosition = position.getGroupPosition();
        switch (groupPosition) {
            case 0:
                imageBrower(position.getPosition(), bill_urls);
                break;
            case 1:
                imageBrower(position.getPosition(), ill_urls);
                break;

        }

    }

    /**
     * 打开图片查看器
     */
    private void imageBrower(int position, String[] imageUrls) {
        Intent intent = new Intent(BillActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

}
