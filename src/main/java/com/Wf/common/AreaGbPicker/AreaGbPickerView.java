/*
 * Wraps a CityPickerView in a FrameLayout and keeps the GbInfoReuslt list parallel to the wheel's
 * name list, so the wheel's selected index maps straight back to an item's code. setData feeds
 * names to the wheel, getCurrentValue and setSelectedCode translate between index and code, and
 * the wheel's own select event is turned into a code callback.
 */
package com.Wf.common.AreaGbPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.Wf.common.CityPicker.CityPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 国标地区滚轮：显示 decName，按 value 取值和定位。用户选中新的一项后回调该项的 value。
 */
public class AreaGbPickerView extends FrameLayout {

    protected final CityPickerView mWheel;
    /**
     * Kept in the same order as the names given to mWheel, so an index valid for one is valid for
     * the other.
     */
    private List<AreaGbinfo.GbInfoReuslt> mData = new ArrayList<AreaGbinfo.GbInfoReuslt>();
    private OnSelectListener mSelectListener;

    public AreaGbPickerView(Context context) {
        this(context, null);
    }

    public AreaGbPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AreaGbPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWheel = new CityPickerView(context);
        addView(mWheel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Fires only after a user gesture changes the row, not after setData or setSelectedCode.
        mWheel.setOnSelectListener(new CityPickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                if (mSelectListener != null) {
                    mSelectListener.onSelect(getCurrentValue());
                }
            }
        });
    }

    public interface OnSelectListener {
        /** value：选中项的国标代码 */
        void onSelect(String value);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    /** 换数据后选中第一项 */
    public void setData(List<AreaGbinfo.GbInfoReuslt> list) {
        // A null list is stored as empty, so getCurrentValue can test isEmpty without a null
        // check.
        mData = list == null ? new ArrayList<AreaGbinfo.GbInfoReuslt>() : list;
        List<String> names = new ArrayList<String>();
        for (AreaGbinfo.GbInfoReuslt item : mData) {
            names.add(item.getDecName());
        }
        mWheel.setData(names);
        mWheel.setSelected(0);
    }

    public String getCurrentText() {
        return mWheel.getCurrentText();
    }

    /** 选中项的代码，没有数据时为 "" */
    public String getCurrentValue() {
        if (mData.isEmpty()) {
            return "";
        }
        return mData.get(mWheel.getSelected()).getValue();
    }

    /** 选中代码为 code 的项；没有这一项时不变 */
    public void setSelectedCode(String code) {
        for (int i = 0; i < mData.size(); i++) {
            // The first match wins if codes repeat; a null code matches no item.
            if (mData.get(i).getValue().equals(code)) {
                mWheel.setSelected(i);
                return;
            }
        }
    }
}
