/*
 * A single date picker, plus the parse and format helpers that DatetimeSelector shares. The
 * constructor parses start, end and the preselected value, then clamps the preselection into the
 * range. show() opens a DatePickerDialog limited to that range. The chosen day is reported as
 * "yyyy-MM-dd" followed by a fixed " 00:00", whatever time the bounds or the preselection carried.
 */
package com.Wf.common.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择对话框：可选范围为 start～end（"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"），
 * 选定后以 "yyyy-MM-dd 00:00" 回调 ResultHandler。
 */
public class TimeSelector {

    public enum DialogType {
        DATE
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    private final Calendar selectedCalendar;

    public TimeSelector(Context context, ResultHandler handler, String start, String end, DialogType type) {
        this(context, handler, start, end, null, type);
    }

    /**
     * @param selected 打开时预选的日期（"yyyy-MM-dd"，后面可带时间）；为空或不能解析时预选今天，
     *                 超出范围的按范围边界处理
     */
    public TimeSelector(Context context, ResultHandler handler, String start, String end, String selected, DialogType type) {
        this.context = context;
        this.handler = handler;
        this.startCalendar = parse(start);
        this.endCalendar = parse(end);
        Calendar initial = parse(selected);
        if (initial == null) {
            initial = Calendar.getInstance();
        }
        // The clamp uses the full bound. A start given as "yyyy-MM-dd" parses to 00:00 of that
        // day, so an earlier preselection becomes that midnight.
        if (startCalendar != null && initial.before(startCalendar)) {
            initial = (Calendar) startCalendar.clone();
        }
        if (endCalendar != null && initial.after(endCalendar)) {
            initial = (Calendar) endCalendar.clone();
        }
        this.selectedCalendar = initial;
    }

    /**
     * 依次按 "yyyy-MM-dd HH:mm"、"yyyy-MM-dd" 解析，都不行返回 null
     */
    static Calendar parse(String time) {
        if (time == null) {
            return null;
        }
        // The longer pattern goes first because SimpleDateFormat.parse(String) need not consume
        // the whole text. "yyyy-MM-dd" would also accept a date-time string and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            // A new formatter is made on each try, so these static helpers share no formatter
            // state.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields, such as month 13 or February 30, instead
            // of rolling them over.
            sdf.setLenient(false);
            try {
                Date date = sdf.parse(time.trim());
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                return c;
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        // Null input, and text that neither pattern accepts, both give null. Callers treat that as
        // no bound or no preselection.
        return null;
    }

    static String format(Calendar c, String pattern) {
        // Both this and parse use the default time zone, so a round trip keeps the wall-clock
        // time.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectedCalendar.set(year, month, dayOfMonth);
                // The time part is always 00:00, so a bound's time only affects which days the
                // picker allows.
                handler.handle(format(selectedCalendar, "yyyy-MM-dd") + " 00:00");
            }
        }, selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        if (startCalendar != null) {
            dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        }
        if (endCalendar != null) {
            dialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
        }
        dialog.show();
    }
}
