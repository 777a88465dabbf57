/*
 * A bottom popup that wraps a date and time-slot picker. Cancel only dismisses it. Confirm reads
 * the date and slot from the picker, passes them to the subclass's clickConfirm and then
 * dismisses. A subclass supplies only clickConfirm.
 */
package com.Wf.controller.auxiliary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.Wf.R;
import com.Wf.common.CityPicker.CityTwoPicker;
import com.Wf.common.popup.BasePopupWindow;

/**
 * 底部弹出的配送日期 + 时段选择。确定把选中的日期和时段交给 clickConfirm 后关闭，取消只关闭。
 */
public abstract class AreaTwoPopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Taken from the inflated layout; it is read only when confirm is tapped.
     */
    private CityTwoPicker mCityPicker;

    public AreaTwoPopupWindow(Activity context) {
        super(context);
        // Inflated without a parent because the popup window itself holds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_area_two_popup, null);
        setContentView(view);
        view.findViewById(R.id.dialog_area_code_cancel).setOnClickListener(this);
        view.findViewById(R.id.dialog_area_code_confirm).setOnClickListener(this);
        mCityPicker = (CityTwoPicker) view.findViewById(R.id.dialog_area_code_city_picker);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_area_code_cancel:
                dismissPopupWindow();
                break;
            case R.id.dialog_area_code_confirm:
                // clickConfirm runs before the dismiss, while the popup is still open.
                clickConfirm(mCityPicker.getDate(), mCityPicker.getTimeSlot());
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    /** date：yyyy-MM-dd；time：时段，如 "9-12" */
    public abstract void clickConfirm(String date, String time);
}
