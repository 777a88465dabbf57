/*
 * A full-width popup with two choice buttons and a cancel button, all built in the constructor
 * from one inflated layout. Clicks on the two choice buttons pass through this class's onClick to
 * the listener given by the caller. Cancel, and any other way the popup closes, set the host
 * activity's window alpha back to 1 through ToolUtils.
 */
package com.Wf.common.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.Wf.R;
import com.Wf.util.ToolUtils;

public class SelectPopupWindow extends PopupWindow implements OnClickListener{

	private View mMenuView;
	private Activity mActivity;
	private Button btn_by_phone;
	private Button btn_by_email;
	private Button btn_cancel;
	/**
	 * This listener may be null; if it is, the choice buttons do nothing.
	 */
	private final OnClickListener mItemsOnClick;



	public SelectPopupWindow(final Activity context, OnClickListener itemsOnClick) {
		super(context);
		this.mActivity = context;
		this.mItemsOnClick = itemsOnClick;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.dialog_popup_select, null);
		btn_by_phone = (Button) mMenuView.findViewById(R.id.btn_by_phone);
		btn_by_email = (Button) mMenuView.findViewById(R.id.btn_by_email);
		btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);

		// Cancel does not reach mItemsOnClick; it only closes the popup.
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopupWindow();
			}
		});

		btn_by_email.setOnClickListener(this);
		btn_by_phone.setOnClickListener(this);

		this.setBackgroundDrawable(null);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.dialog_popup_style);
		this.setContentView(mMenuView);  
		// 设置弹出窗口的宽  
		this.setWidth(LayoutParams.MATCH_PARENT);  
		// 设置弹出窗口的高  
		this.setHeight(LayoutParams.WRAP_CONTENT);  
		// 设置弹出窗口可以点击  
		this.setOutsideTouchable(true);  
		// 设置弹出窗口可以获取焦点  
		this.setFocusable(true);  
		// This listener also runs after an outside touch or a back press, which the outside-touch
		// and focus settings allow, so the window is always restored.
		this.setOnDismissListener(new PopupWindow.OnDismissListener() {
			// 在dismiss中恢复透明度  
			@Override
			public void onDismiss() {  
				//恢复窗体的透明度
				ToolUtils.setWindowAlpha(mActivity, 1f); 
			}  
		});  

	}
	
	/**
	 * The window alpha is set to 1 here and again by the dismiss listener, so the activity ends up
	 * opaque whichever path closes the popup.
	 */
	public void dismissPopupWindow(){
		this.dismiss();
		ToolUtils.setWindowAlpha(mActivity, 1.0f);
	}
	
	/**
	 * This only changes the button text. The listener still tells the choices apart by the clicked
	 * view, not by its label.
	 */
	public void setPopWindowOptions(String byPhoneStr, String byEmailStr){
		btn_by_phone.setText(byPhoneStr);
		btn_by_email.setText(byEmailStr);
	}

	@Override
	public void onClick(View v) {
		if(mItemsOnClick != null){
			mItemsOnClick.onClick(v);
		}
		
	}

}
