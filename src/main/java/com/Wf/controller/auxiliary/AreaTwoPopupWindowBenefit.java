/*
 * Bottom popup that holds a CityTwoPickerBenefit and hands the caller's date string to the picker
 * when it is built. Cancel only closes the popup. Confirm reads the picker's getTimeSlot() string,
 * passes it to the subclass's clickConfirm and then closes. Both buttons close through
 * dismissPopupWindow, which also sets the host activity's window alpha back to 1.
 */
package com.Wf.controller.auxiliary;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.Wf.R;
import com.Wf.common.CityPicker.CityTwoPickerBenefit;
import com.Wf.common.popup.BasePopupWindow;
import com.Wf.util.ToolUtils;

public abstract class AreaTwoPopupWindowBenefit extends BasePopupWindow implements View.OnClickListener{
	private Context mContext;
	private CityTwoPickerBenefit mCityPicker;
	public AreaTwoPopupWindowBenefit(Activity context, String date) {
		super(context);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		//引入layout获取view
		View view = inflater.inflate(R.layout.layout_area_two_popup_benefit, null);
		setContentView(view);
		//取消
		view.findViewById(R.id.dialog_area_code_cancel).setOnClickListener(this);
		//确定
		view.findViewById(R.id.dialog_area_code_confirm).setOnClickListener(this);
		//弹出选择框view
		mCityPicker = (CityTwoPickerBenefit) view.findViewById(R.id.dialog_area_code_city_picker);
		//选择的日期
		mCityPicker.setSelectDate(date);
		//设置popupWindow背景
		setBackgroundDrawable(null);
		//设置popupWindow显示出现的动画
		setAnimationStyle(R.style.dialog_comment_style);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setFocusable(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.dialog_area_code_cancel:
				dismissPopupWindow();
				break;
			case R.id.dialog_area_code_confirm:
				// clickConfirm runs before the dismiss, so the subclass gets the selection while
				// the popup is still open.
				clickConfirm(mCityPicker.getTimeSlot());
				dismissPopupWindow();
				break;
		}
	}

	//关闭弹窗
	@Override
	public void dismissPopupWindow() {
		dismiss();
		// The cast holds because the constructor only accepts an Activity; full opacity removes
		// any dimming applied to the host window.
		ToolUtils.setWindowAlpha((Activity) mContext, 1f);
	}

	//确认
	public abstract void clickConfirm(String time);
}
