/*
 * Bottom popup with a single CityPickerView list and cancel and confirm buttons. The constructor
 * inflates the layout, routes both buttons to onClick and loads the optional string list. Confirm
 * passes the picker itself to the abstract clickConfirm so the subclass reads the selection.
 * Cancel calls clickCancel, an empty hook that subclasses may override. The window closes after
 * either callback returns.
 */
package com.Wf.common.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.Wf.R;
import com.Wf.common.CityPicker.CityPickerView;

import java.util.List;

public abstract class SelectPickerPopup extends BasePopupWindow implements View.OnClickListener {


    private final CityPickerView mPickerView;

    public SelectPickerPopup(Activity activity, List<String> list) {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_select_picker_popup, null);
        setContentView(popupView);
        popupView.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.dialog_confirm).setOnClickListener(this);
        mPickerView = (CityPickerView) popupView.findViewById(R.id.picker_view);
        // With a null list, setData is skipped and the picker can be filled later through
        // setPickerView.
        if (list != null) {
            mPickerView.setData(list);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                clickCancel();
                dismissPopupWindow();
                break;
            case R.id.dialog_confirm:
                // Passing the view rather than a value leaves it to the subclass to decide what to
                // read from the picker before the window is dismissed.
                clickConfirm(mPickerView);
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    /*
    * 取消
    * */
    public void clickCancel() {

    }

    /**
     * 确认
     *
     * @param cityPickerView
     */
    public abstract void clickConfirm(CityPickerView cityPickerView);

    public CityPickerView getPickerView() {
        return mPickerView;
    }
    /*
    * 设置数据列表
    * */
    public void setPickerView(List<String> list) {
        // Replaces the picker's items at any time after construction.
        mPickerView.setData(list);
    }
}
