/*
 * Shows a full-width AlertDialog anchored at the bottom of the screen, with four NumberPickers for
 * a start and end year and month. Show must be called first: it builds the window, finds the
 * pickers and buttons, and then calls init to set ranges and defaults. The start year defaults to
 * one less than the current year; the end year and both months default to the current ones.
 * Confirm calls list, which writes the four picker values into the TimeItem made by init and
 * passes it to the handler in a one-element list; the dialog is then dismissed. Cancel only
 * dismisses.
 */
package com.Wf.common.dialog.date;

import com.Wf.util.ScreenUtil;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.Wf.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Range picker in a bottom sheet: start and end years (1900–2100) and start and end months
 * (1–12).
 */
public class TimesDialog implements NumberPicker.OnValueChangeListener,
        NumberPicker.OnScrollListener, NumberPicker.Formatter {

    public NumberPicker startYearPicker;
    public NumberPicker endYearPicker;
    public NumberPicker startMonthPicker;
    public NumberPicker endMonthPicker;
    public TextView cancel;
    public TextView confirm;
    private ResultHandlers handler;
    public AlertDialog alertDialog;
    /**
     * Made fresh by each init, so each Show starts with a new TimeItem; list() then changes this
     * same object in place.
     */
    public TimeItem time;
    public Context context;
    public String[] fen = {"00", "30"};

    public void Show(Context context, ResultHandlers handler) {
        this.handler = handler;
        this.context = context;
        alertDialog = new AlertDialog.Builder(context).create();
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        // The dialog is shown before its content is set, because the AlertDialog installs its own
        // layout on first show and would overwrite content set earlier.
        alertDialog.show();
        window.setContentView(R.layout.time_selector);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the width to the full screen width reported by ScreenUtil, so the bottom sheet
        // spans the whole screen.
        lp.width = ScreenUtil.getInstance(context).getScreenWidth();//设置宽度
        window.setAttributes(lp);

        startYearPicker = (NumberPicker) window.findViewById(R.id.hour_pv);
        startMonthPicker = (NumberPicker) window.findViewById(R.id.minute_pv);
        endYearPicker = (NumberPicker) window.findViewById(R.id.hour_pv02);
        endMonthPicker = (NumberPicker) window.findViewById(R.id.minute_pv02);
        // FOCUS_BLOCK_DESCENDANTS stops the picker's inner text field from taking focus, so values
        // change by scrolling rather than by typing.
        startYearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        startMonthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        endYearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        endMonthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        confirm = (TextView) window.findViewById(R.id.tv_select);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker values are read when Confirm is tapped and passed on as picked. No
                // order between start and end is enforced: for example, start 2025/5 and end
                // 2024/3 reach the handler unchanged.
                handler.handle(list());
                alertDialog.dismiss();
            }
        });
        cancel = (TextView) window.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        init();
    }

    @Override
    public String format(int i) {
        return String.valueOf(i);
    }

    /**
     * Looks up NumberPicker's private mSelectionDivider field by reflection and replaces it with a
     * transparent ColorDrawable. It stops after the first field with that name and only prints any
     * exception it catches.
     */
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if ("mSelectionDivider".equals(pf.getName())) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, new ColorDrawable(context.getResources().getColor(R.color.transparent)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    /**
     * Runs at the end of Show, after all four picker fields have been assigned from the window.
     */
    private void init() {
        startYearPicker.setEnabled(true);
        endYearPicker.setEnabled(true);
        startMonthPicker.setEnabled(true);
        endMonthPicker.setEnabled(true);
        endYearPicker.setMinimumHeight(80);
        time = new TimeItem();
        time.setFlag(true);
        // Only startYearPicker uses this formatter, which prints values unpadded, e.g. 7 as "7".
        startYearPicker.setFormatter(this);
        startYearPicker.setOnValueChangedListener(this);
        startYearPicker.setOnScrollListener(this);

        // Both formats use the default time zone. A month string such as "03" parses to 3, which
        // fits the picker's 1–12 range.
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
        String year = formatterYear.format(new Date(System.currentTimeMillis()));
        String month = formatterMonth.format(new Date(System.currentTimeMillis()));
        int curryear = Integer.parseInt(year);
        int currmonth = Integer.parseInt(month);

        startYearPicker.setMaxValue(2100);
        startYearPicker.setMinValue(1900);
        // For example, in 2024 the start year defaults to 2023 and the end year to 2024, with both
        // months set to the current month.
        startYearPicker.setValue(curryear - 1);
        endYearPicker.setMaxValue(2100);
        endYearPicker.setMinValue(1900);
        endYearPicker.setValue(curryear);

        startMonthPicker.setOnValueChangedListener(this);
        startMonthPicker.setOnScrollListener(this);
        startMonthPicker.setMinValue(1);
        startMonthPicker.setMaxValue(12);
        startMonthPicker.setValue(currmonth);
        endMonthPicker.setMinValue(1);
        endMonthPicker.setMaxValue(12);
        endMonthPicker.setValue(currmonth);

    }

    /**
     * These listeners are empty, so moving a picker changes nothing until Confirm reads the
     * values.
     */
    @Override
    public void onScrollStateChange(NumberPicker numberPicker, int i) {

    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {

    }

    /**
     * Each call overwrites the same TimeItem, so a list returned earlier shows the latest values
     * too.
     */
    public List<TimeItem> list() {
        List<TimeItem> times = new ArrayList<>();
        time.setEndYear(endYearPicker.getValue());
        time.setStartYear(startYearPicker.getValue());
        time.setStartMonth(startMonthPicker.getValue());
        time.setEndMonth(endMonthPicker.getValue());
        times.add(time);
        return times;
    }


}
