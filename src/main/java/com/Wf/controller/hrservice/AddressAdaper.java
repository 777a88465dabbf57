/*
 * Draws each PersonnelInfo address row with its address text. The row whose addressId is "10"
 * shows icon_phone2, and every other row shows icon_phone1.
 */
package com.Wf.controller.hrservice;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.hrservice.PersonnelInfo;

import java.util.List;

public class AddressAdaper extends CommenAdapter<PersonnelInfo.addressList> {

    public AddressAdaper(Context context, int mLayoutId,
                         List<PersonnelInfo.addressList> datas) {
        super(context, mLayoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, PersonnelInfo.addressList list) {

        // The address text is set for every row, marked or not.
        holder.setText(R.id.text_type, list.address);

        if ("10".equals(list.addressId)) { // 已选
            holder.setVisibility(R.id.icon_phone1, View.GONE);
            holder.setVisibility(R.id.icon_phone2, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.icon_phone1, View.VISIBLE);
            holder.setVisibility(R.id.icon_phone2, View.GONE);
        }
    }

}
