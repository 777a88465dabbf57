package com.Wf.controller.welfareinquiry.adapter;

import android.content.Context;

import com.Wf.common.adapter.CommenAdapter;

import java.util.List;

/**
 * List adapter base of the welfare and benefit lists: each row uses layoutId and is filled in
 * convert; setData replaces the rows.
 */
public abstract class WelfareInquriAdapterTests<T> extends CommenAdapter<T> {

    public WelfareInquriAdapterTests(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
