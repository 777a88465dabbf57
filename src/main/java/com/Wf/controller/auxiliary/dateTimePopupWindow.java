/*
 * Abstract full-width popup built on BasePopupWindow that inflates layout_area_date_time and wires
 * its cancel and confirm views. Both views only dismiss the popup. Dismissing also restores the
 * host activity's window alpha, which is why the constructor takes an Activity. Subclasses supply
 * clickConfirm(date, time).
 */
package com.Wf.controller.auxiliary;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Wf.R;
import com.Wf.common.CityPicker.CityTwoPicker;
import com.Wf.common.popup.BasePopupWindow;
import com.Wf.util.ToolUtils;

public abstract class dateTimePopupWindow extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;

    private CityTwoPicker mCityPicker;

        public dateTimePopupWindow(Activity context) {
            super(context);
            // Kept so dismissPopupWindow can cast it back to Activity; the constructor's parameter
            // type ensures that cast succeeds.
            this.mContext = context;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_area_date_time, null);
            setContentView(view);
            view.findViewById(R.id.dialog_area_code_cancel).setOnClickListener(this);
            view.findViewById(R.id.dialog_area_code_confirm).setOnClickListener(this);
            setBackgroundDrawable(null);
            setAnimationStyle(R.style.dialog_comment_style);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);
            setFocusable(true);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_area_code_cancel:
                    dismissPopupWindow();
                    break;
                // Confirm currently behaves the same as cancel and only closes the popup.
                case R.id.dialog_area_code_confirm:
                    dismissPopupWindow();
                    break;
            }
        }

        @Override
        public void dismissPopupWindow() {
            dismiss();
            // Sets the activity window back to full opacity after the popup closes.
            ToolUtils.setWindowAlpha((Activity) mContext, 1.0f);
        }

        /**
         * 点击确认
         */
        public abstract void clickConfirm(String date, String time);

}
