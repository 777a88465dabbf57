/*
 * Shows a read-only detail screen for one add-on exam item. The title and the sub-item list arrive
 * as intent extras from the selection screen, and each sub-item is drawn as one row.
 */
package com.Wf.controller.exam.add;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.exam.TicketExamItemInfo;

import java.util.List;

public class AddItemDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_add_item_detail);

        getIntentData();
    }

    private void getIntentData() {
        setBackTitle(getString(R.string.pe_h8));

        final String title = getIntent().getStringExtra("title");
        // The "sublist" extra is cast without a type check. AddItemSelActivity puts the tapped
        // item's sublist there, and the adapter reads it row by row.
        final List<TicketExamItemInfo.AddItemSubModel> sublist = (List<TicketExamItemInfo.AddItemSubModel>) getIntent().getSerializableExtra("sublist");

        ((TextView) findViewById(R.id.tv_content)).setText(title);
        ListView lv = (ListView) findViewById(R.id.lv);

        lv.setAdapter(new CommenAdapter<TicketExamItemInfo.AddItemSubModel>(this, R.layout.item_exam_add_content_detail, sublist) {
            @Override
            public void convert(ViewHolder holder, TicketExamItemInfo.AddItemSubModel item) {
                holder.setText(R.id.tv_title, item.itemName);
                holder.setText(R.id.tv_subTitle, item.itemDtl);
            }
        });
    }
}
