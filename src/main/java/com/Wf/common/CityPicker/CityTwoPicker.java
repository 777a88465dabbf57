/*
 * Inflates area_two_picker, takes its two CityPickerView children and fills them once at
 * construction: seven dates starting tomorrow and three fixed time slots, each wheel on its first
 * row. The getters return the text under each wheel, and the dates are computed only when the view
 * is created.
 */
package com.Wf.common.CityPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.Wf.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 两个滚轮：左边是配送日期（明天起 7 天，yyyy-MM-dd），右边是配送时段（如 "9-12"，显示时后面接“点”）。
 */
public class CityTwoPicker extends FrameLayout {

    private static final int DAYS = 7;
    private static final List<String> TIMES = Arrays.asList("9-12", "12-15", "15-18");

    protected CityPickerView datePicker;
    protected CityPickerView timePicker;

    public CityTwoPicker(Context context) {
        this(context, null);
    }

    public CityTwoPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityTwoPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.area_two_picker, this);
        // The layout's province and city ids are reused for the date and time wheels.
        datePicker = (CityPickerView) findViewById(R.id.province);
        timePicker = (CityPickerView) findViewById(R.id.city);

        List<String> dates = new ArrayList<String>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            // Adding a day before each format skips today, and Calendar rolls over month and year
            // ends.
            calendar.add(Calendar.DATE, 1);
            dates.add(format.format(calendar.getTime()));
        }
        datePicker.setData(dates);
        datePicker.setSelected(0);
        timePicker.setData(TIMES);
        timePicker.setSelected(0);
    }

    /** 选中的日期 */
    public String getDate() {
        return datePicker.getCurrentText();
    }

    /** 选中的时段 */
    public String getTimeSlot() {
        return timePicker.getCurrentText();
    }
}
