/*
 * Bottom popup combining a CityPickerView list with a free-text EditText and cancel and confirm
 * buttons. The constructor inflates the layout, wires both buttons to onClick and loads the
 * optional string list into the picker. Confirm hands the picker to the subclass's abstract
 * clickConfirm, where the typed text can be read through getInput(). Cancel calls the overridable
 * clickCancel hook, which does nothing by default. Either way the window then closes.
 */
package com.Wf.common.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.Wf.R;
import com.Wf.common.CityPicker.CityPickerView;

import java.util.List;

public abstract class SelectPickerInputPopup extends BasePopupWindow implements View.OnClickListener {


    private final CityPickerView mPickerView;
    private EditText mInput;

    public SelectPickerInputPopup(Activity activity, List<String> list) {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_select_picker_select_popup, null);
        setContentView(popupView);
        popupView.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.dialog_confirm).setOnClickListener(this);
        mInput = (EditText) popupView.findViewById(R.id.et_address);
        mPickerView = (CityPickerView) popupView.findViewById(R.id.picker_view);
        // A null list skips setData, so the data can be supplied later through setPickerView.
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
                // The callback runs while the popup is still showing, so the picker selection and
                // the EditText are read before dismissal.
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

    /*
    * 获取输入文字
    * */
    public String getInput() {
        // Returns the text as typed at the moment of the call, with no trimming or validation.
        return mInput.getText().toString();
    }

    public CityPickerView getPickerView() {
        return mPickerView;
    }
    /*
    * 设置数据列表
    * */
    public void setPickerView(List<String> list) {
        // Replaces the picker's items; unlike the constructor, it passes the list through without
        // a null check.
        mPickerView.setData(list);
    }
}
