/*
 * Builds a popup that hosts an AreaGbPickerBenefit area picker and reports the chosen area when
 * the user confirms. Each constructor first points the shared AreaGbManager singleton at the
 * activity and stores the local flag there. It then inflates its layout and wires the cancel and
 * confirm buttons to this class. On confirm, the picker's names and codes go to the subclass's
 * clickConfirm, and then the popup closes.
 */
package com.Wf.common.AreaGbPicker;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.Wf.R;
import com.Wf.common.popup.BasePopupWindow;

public abstract class AreaGbBenefitPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private AreaGbPickerBenefit mAreaGbPicker;

    /**
     * Inflates layout_area_gb_popup_benefit. The string is stored on the manager singleton as its
     * local flag and stays there for later manager calls, even after this popup is gone.
     */
    public AreaGbBenefitPopupWindow(Activity activity, String isLocalNChangeGbCodeToNull_New)
    {
        super(activity);

        AreaGbManager areagbmgr = AreaGbManager.getInstance();
        areagbmgr.setmContext(activity); //设置我们的上下文，用以显示动画对话框

        areagbmgr.setM_isLocal(isLocalNChangeGbCodeToNull_New);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.layout_area_gb_popup_benefit, null);
        setContentView(root);

        root.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        root.findViewById(R.id.dialog_confirm).setOnClickListener(this);
        // In either layout the view with this id must be an AreaGbPickerBenefit, or the cast fails
        // while the popup is being built.
        mAreaGbPicker = (AreaGbPickerBenefit) root.findViewById(R.id.dialog_area_code_city_picker);
    }

    // 使用 layout_area_gb_popup 布局
    public AreaGbBenefitPopupWindow(Activity activity, String isLocal, String otherPara)
    {
        // Differs from the first constructor only in the layout it inflates; isLocal reaches the
        // manager in the same way.
        super(activity);

        AreaGbManager areagbmgr = AreaGbManager.getInstance();
        areagbmgr.setmContext(activity); //设置我们的上下文，用以显示动画对话框

        areagbmgr.setM_isLocal(isLocal);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.layout_area_gb_popup, null);
        setContentView(root);

        root.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        root.findViewById(R.id.dialog_confirm).setOnClickListener(this);
        mAreaGbPicker = (AreaGbPickerBenefit) root.findViewById(R.id.dialog_area_code_city_picker);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dialog_cancel:
                this.dismissPopupWindow();
                break;

            case R.id.dialog_confirm:
                // The subclass gets the picker's current values before the popup is dismissed. The
                // arguments follow clickConfirm's order: the three names, the GB code, then the
                // province, city and district codes.
                clickConfirm(mAreaGbPicker.getProvince(), mAreaGbPicker.getCity(), mAreaGbPicker.getCouny(),mAreaGbPicker.getGBCode(),
                        mAreaGbPicker.getProvinceCode(),mAreaGbPicker.getCityCode(),mAreaGbPicker.getDistrictCode());
                this.dismissPopupWindow();
                break;
        }
    }

    public abstract void clickConfirm(String strProvince, String strCity, String strCounty, String strGBCode
            , String strProvinceCode, String strCityCode, String strDistrictCode);

    public AreaGbPickerBenefit getAreaGbPicker() {
        return mAreaGbPicker;
    }

}
