/*
 * Offers the same date pickers and dialog helpers as DialogUtils, and has two differences in the
 * shown code. showNoticeEnterDailog builds a BaseConfirmBenefitDialog instead of a
 * BaseConfirmDialog. showSAPNoticeDailog sets its button labels from the literal text 是 and 否
 * instead of string resources. As before, pickers are returned without a show call, while the
 * dialog helpers show before returning.
 */
package com.Wf.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.Wf.R;
import com.Wf.common.dialog.BaseConfirmBenefitDialog;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.timeselector.DatetimeSelector;
import com.Wf.common.timeselector.ResultHandler;
import com.Wf.common.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DialogUtilsBenefit {
    /**
     * 选择器
     **/
    public static TimeSelector showTimerDialog(Context context, ResultHandler handler, String start, String end) {
        // This constructs a date-mode TimeSelector over the given bounds and leaves any showing to
        // the caller.
        TimeSelector mTimerPickerDialog = new TimeSelector(context, handler, start, end, TimeSelector.DialogType.DATE);
        return mTimerPickerDialog;
    }

    public static TimeSelector showDateDialog(Context context, ResultHandler handler, String start) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The end bound is now, formatted as "yyyy-MM-dd HH:mm", so later dates fall outside the
        // range.
        String end = sdf.format(new Date(System.currentTimeMillis()));
        TimeSelector mTimerPickerDialog = showDateDialog(context, handler, start, end);
        return mTimerPickerDialog;
    }

    public static TimeSelector showDateDialog(Context context, ResultHandler handler, String start, String end) {
        TimeSelector mTimerPickerDialog = new TimeSelector(context, handler, start, end, TimeSelector.DialogType.DATE);
        return mTimerPickerDialog;
    }

    public static TimeSelector showDateDialog(Context context, ResultHandler handler, String start, String end, String dateFormat) {
        TimeSelector mTimerPickerDialog;
        // isNotBlank treats null, "" and whitespace alike, so any of them selects the constructor
        // without a custom format.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(dateFormat)) {
            mTimerPickerDialog = new TimeSelector(context, handler, start, end, dateFormat, TimeSelector.DialogType.DATE);
        } else {
            mTimerPickerDialog = new TimeSelector(context, handler, start, end, TimeSelector.DialogType.DATE);
        }
        return mTimerPickerDialog;
    }

    public static DatetimeSelector showDatetimeDialog(Context context, ResultHandler handler, String start, String end, String dateFormat) {
        DatetimeSelector mTimerPickerDialog;
        // This is the same fallback rule as above, applied to DatetimeSelector.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(dateFormat)) {
            mTimerPickerDialog = new DatetimeSelector(context, handler, start, end, dateFormat);
        } else {
            mTimerPickerDialog = new DatetimeSelector(context, handler, start, end);
        }
        return mTimerPickerDialog;
    }

    public static BaseConfirmDialog showNoticeDailog(Context context, String title, String message) {
        BaseConfirmDialog mConfirmDialog = new BaseConfirmDialog(context);
        // The dialog is shown immediately, with no button listener attached.
        mConfirmDialog.show(title, message);
        return mConfirmDialog;
    }

    /**
     * 带回调接口
     */
    public static BaseConfirmDialog showNoticeDailog(Context context, String title, String message, ConfirmDialogBtnClickListener listener) {
        BaseConfirmDialog mConfirmDialog = new BaseConfirmDialog(context, listener);
        // show is called only if the dialog isn't already showing, and it is returned either way.
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show(title, message);
        }
        return mConfirmDialog;
    }

    /**
     * 仅显示确定按钮
     */
    public static BaseConfirmBenefitDialog showNoticeEnterDailog(Context context, String title, String message) {
        BaseConfirmBenefitDialog mConfirmDialog = new BaseConfirmBenefitDialog(context) {
            @Override
            protected void init() {
                super.init();
                // The cancel button is removed from the layout with GONE, and the vertical divider
                // keeps its space as INVISIBLE, so one confirm button stays.
                tvConfirmCancel.setVisibility(View.GONE);
                view_divider_vertical.setVisibility(View.INVISIBLE);
            }
        };
        mConfirmDialog.show(title, message);
        return mConfirmDialog;
    }

    /**
     * 仅显示确定按钮
     */
    public static BaseConfirmBenefitDialog showNoticeEnterDailog(Context context, int title, int message) {
        // The ids are looked up through the context's resources, and an unknown id throws
        // Resources.NotFoundException.
        return showNoticeEnterDailog(context, context.getResources().getString(title), context.getResources().getString(message));
    }

    /**
     * 带回调接口
     */
    public static BaseConfirmDialog showSAPNoticeDailog(Context context, int title, int message, ConfirmDialogBtnClickListener listener) {
        return showSAPNoticeDailog(context, context.getResources().getString(title), context.getResources().getString(message), listener);
    }

    /**
     * 带回调接口
     */
    public static BaseConfirmDialog showSAPNoticeDailog(Context context, String title, String message, ConfirmDialogBtnClickListener listener) {
        BaseConfirmDialog mConfirmDialog = new BaseConfirmDialog(context, listener) {
            @Override
            protected void init() {
                super.init();
                // Labels are fixed Chinese text here rather than resources, so they don't follow
                // the app's language settings.
                tvConfirmOk.setText("是");
                tvConfirmCancel.setText("否");
            }
        };
        mConfirmDialog.show(title, message);
        return mConfirmDialog;
    }

    public static void showAlertDialogOnlyEnter(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        // setCancelable(false) blocks dismissal by back or an outside touch, leaving the one
        // base_ok button, added as the negative button, to close the dialog and trigger the
        // listener.
        new AlertDialog.Builder(context).setCancelable(false).setMessage(message)
                .setNegativeButton(context.getString(R.string.base_ok), onClickListener).show();
    }
}
