package com.Wf.controller.welfareinquiry.adapter;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;

import java.util.List;

/**
 * The names the user can pick from on ChoicePeopleActivity, one per row.
 */
public class WelfareChoicePeopleAdapter extends CommenAdapter<String> {

    public WelfareChoicePeopleAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        holder.setText(R.id.tv_people_name, item);
    }
}
