/*
 * Bottom popup that shows a CityPicker with cancel and confirm buttons. The constructor inflates
 * the layout, installs it as the content view and routes both buttons to onClick. On confirm, the
 * picker's province, city, county and GB code strings go to the subclass's clickConfirm before the
 * window closes, while cancel only closes it. The base constructor has already configured the
 * window before this body runs.
 */
package com.Wf.common.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.Wf.R;
import com.Wf.common.CityPicker.CityPicker;

public abstract class AreaCodePopupWindow extends BasePopupWindow implements View.OnClickListener {
    private CityPicker mCityPicker;

    public AreaCodePopupWindow(Activity activity) {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the window is sized by the MATCH_PARENT width and
        // WRAP_CONTENT height set in the base class.
        View popupView = inflater.inflate(R.layout.layout_area_code_popup, null);
        setContentView(popupView);
        popupView.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.dialog_confirm).setOnClickListener(this);
        mCityPicker = (CityPicker) popupView.findViewById(R.id.dialog_area_code_city_picker);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismissPopupWindow();
                break;
            case R.id.dialog_confirm:
                // clickConfirm runs before dismissal, so the subclass gets values read from the
                // picker at click time while the popup is still showing.
                clickConfirm(mCityPicker.getProvince(), mCityPicker.getCity(), mCityPicker.getCouny(),mCityPicker.getGBCode());
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    public abstract void clickConfirm(String province, String city, String couny, String gBCode);
    /**
     * Exposes the picker so callers can preset or inspect it outside the confirm callback.
     */
    public CityPicker getCityPicker() {
        return mCityPicker;
    }
}
