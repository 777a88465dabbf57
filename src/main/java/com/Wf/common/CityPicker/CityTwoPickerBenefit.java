/*
 * Reuses the parent's two wheels, replacing the date wheel's seven days with a single date from
 * the caller.
 */
package com.Wf.common.CityPicker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Collections;

/**
 * 日期已在别处选好，这里只给这一天选时段：setSelectDate 把日期滚轮换成这一天，getTimeSlot 返回选中的时段。
 */
public class CityTwoPickerBenefit extends CityTwoPicker {

    public CityTwoPickerBenefit(Context context) {
        this(context, null);
    }

    public CityTwoPickerBenefit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityTwoPickerBenefit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectDate(String date) {
        // A one-item list leaves only row 0, so getDate returns this date; the time wheel keeps
        // the parent's slots.
        datePicker.setData(Collections.singletonList(date));
        datePicker.setSelected(0);
    }
}
