/*
 * A two-step picker. show() opens a date dialog bounded by start and end, and its callback stores
 * the date in selectedCalendar and opens a time dialog. The time callback clamps the full
 * date-time into the range and hands it to the ResultHandler as "yyyy-MM-dd HH:mm". The strings
 * are parsed by TimeSelector.parse, and a bound that fails to parse simply means there is no bound
 * on that side. selectedCalendar is kept between calls, so reopening starts from the last choice.
 */
package com.Wf.common.timeselector;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 日期加时间的选择：先选日期再选时分，可选范围为 start～end，结果以 "yyyy-MM-dd HH:mm" 回调。
 */
public class DatetimeSelector {

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    private final Calendar selectedCalendar;

    public DatetimeSelector(Context context, ResultHandler handler, String start, String end) {
        this(context, handler, start, end, null);
    }

    /**
     * @param selected 打开时预选的日期时间；为空或不能解析时预选当前时间，超出范围的按范围边界处理
     */
    public DatetimeSelector(Context context, ResultHandler handler, String start, String end, String selected) {
        this.context = context;
        this.handler = handler;
        this.startCalendar = TimeSelector.parse(start);
        this.endCalendar = TimeSelector.parse(end);
        Calendar initial = TimeSelector.parse(selected);
        if (initial == null) {
            initial = Calendar.getInstance();
        }
        this.selectedCalendar = clamp(initial);
    }

    /**
     * This returns a copy of the violated bound, or c itself when it is in range. A value equal to
     * a bound counts as in range.
     */
    private Calendar clamp(Calendar c) {
        if (startCalendar != null && c.before(startCalendar)) {
            return (Calendar) startCalendar.clone();
        }
        if (endCalendar != null && c.after(endCalendar)) {
            return (Calendar) endCalendar.clone();
        }
        return c;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based in both DatePickerDialog and Calendar. The previous hour and
                // minute are kept until the time dialog sets them.
                selectedCalendar.set(year, month, dayOfMonth);
                showTime();
            }
        }, selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        if (startCalendar != null) {
            // The date picker limits only the day. Times on the first and last day are checked
            // afterwards by clamp.
            dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        }
        if (endCalendar != null) {
            dialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
        }
        dialog.show();
    }

    private void showTime() {
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                selectedCalendar.set(Calendar.MINUTE, minute);
                // 起止当天选出范围外的时分时取边界
                Calendar result = clamp(selectedCalendar);
                handler.handle(TimeSelector.format(result, "yyyy-MM-dd HH:mm"));
            }
        }, selectedCalendar.get(Calendar.HOUR_OF_DAY), selectedCalendar.get(Calendar.MINUTE), true).show();
    }
}
