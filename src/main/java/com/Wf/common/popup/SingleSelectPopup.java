/*
 * Bottom single-choice popup over a list of any item type, shown in a CityPickerView with cancel
 * and confirm buttons. getStringList turns items into display strings through the subclass's
 * showField, so picker row i corresponds to list.get(i). The full constructor preselects a
 * position, loads the labels and wires both buttons to onClick. Confirm hands the picker to
 * clickConfirm and cancel calls the overridable clickCancel, each followed by dismissal.
 */
package com.Wf.common.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.Wf.R;
import com.Wf.common.CityPicker.CityPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表popup
 *
 * @param <T>
 */
public abstract class SingleSelectPopup<T> extends BasePopupWindow implements View.OnClickListener {


    private CityPickerView mPickerView;
    private List<T> data;

    /**
     * Builds only the base window: nothing is inflated, so no content view is set and mPickerView
     * stays null.
     */
    public SingleSelectPopup(Activity activity) {
        super(activity);
    }

    public SingleSelectPopup(Activity activity, List<T> list) {
        // Defaults the preselected position to the first row.
        this(activity, list, 0);
    }

    public SingleSelectPopup(Activity activity, List<T> list, int pos) {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_select_picker_popup, null);
        setContentView(popupView);
        popupView.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.dialog_confirm).setOnClickListener(this);
        mPickerView = (CityPickerView) popupView.findViewById(R.id.picker_view);
        // A negative pos skips preselection. The selection is set before the data is loaded.
        if (pos>=0) {
            mPickerView.setSelected(pos);
        }

        if (list != null) {
            // showField is called here during construction, so a subclass's implementation runs
            // before that subclass's own fields are initialised.
            mPickerView.setData(getStringList(list));
        }


    }

    public abstract String showField(T t);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                clickCancel();
                dismissPopupWindow();
                break;
            case R.id.dialog_confirm:
                clickConfirm(mPickerView);
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Maps items in order, one label per item; e.g. two items whose showField returns "A" and "B"
     * give ["A", "B"]. An empty list gives an empty list.
     */
    public List<String> getStringList(List<T> list) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data.add(showField(list.get(i)));
        }
        return data;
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
        // Takes ready-made labels and bypasses showField, so their order must match the items for
        // row indexes to keep pointing at the same entries.
        mPickerView.setData(list);
    }

    private void setData(List<T> data) {
        this.data = data;
    }
}
