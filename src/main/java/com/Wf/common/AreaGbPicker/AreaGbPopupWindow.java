/*
 * Configures the AreaGbManager instance with the activity and the isLocal filter, then inflates
 * layout_area_gb_picker_popup and hooks its cancel and confirm buttons to onClick. Subclasses
 * supply clickConfirm to consume the seven values read from the picker.
 */
package com.Wf.common.AreaGbPicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.Wf.R;
import com.Wf.common.popup.BasePopupWindow;

/**
 * 底部弹出的省/市/区县国标选择。取消只关闭；确定把名称、拼好的六位国标代码和三级代码交给 clickConfirm 后关闭。
 * isLocal：""＝全部省份，"0"＝除上海外，"1"＝只有上海（见 AreaGbPicker）。
 */
public abstract class AreaGbPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private AreaGbPicker mAreaGbPicker;

    public AreaGbPopupWindow(Activity activity, String isLocal) {
        super(activity);
        // AreaGbPicker 在 onFinishInflate 里读取 isLocal，所以必须在 inflate 之前设置
        AreaGbManager areagbmgr = AreaGbManager.getInstance();
        areagbmgr.setmContext(activity);
        areagbmgr.setM_isLocal(isLocal);

        View root = LayoutInflater.from(activity).inflate(R.layout.layout_area_gb_picker_popup, null);
        setContentView(root);
        root.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        root.findViewById(R.id.dialog_confirm).setOnClickListener(this);
        // The cast assumes the layout's dialog_area_code_city_picker view is an AreaGbPicker.
        mAreaGbPicker = (AreaGbPicker) root.findViewById(R.id.dialog_area_code_city_picker);
    }

    /**
     * gbCode：当前已选的国标代码。AreaGbPicker 总是从第一项开始联动，没有按代码定位的方法，所以这里不用它。
     */
    public AreaGbPopupWindow(Activity activity, String isLocal, String gbCode) {
        this(activity, isLocal);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismissPopupWindow();
                break;
            case R.id.dialog_confirm:
                // All values are read at the moment of the tap, before the popup is dismissed.
                clickConfirm(mAreaGbPicker.getProvince(), mAreaGbPicker.getCity(), mAreaGbPicker.getCouny(), mAreaGbPicker.getGBCode(),
                        mAreaGbPicker.getProvinceCode(), mAreaGbPicker.getCityCode(), mAreaGbPicker.getDistrictCode());
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Called only on the confirm tap: the province, city and county names first, then the combined
     * code, then each level's own code.
     */
    public abstract void clickConfirm(String strProvince, String strCity, String strCounty, String strGBCode,
                                      String strProvinceCode, String strCityCode, String strDistrictCode);
}
