/*
 * A success dialog whose only wired view is an OK button. Tapping OK dismisses the dialog and then
 * calls an optional OnTrueClickLister. onCreate inflates take_suecced_dialog and runs init, so the
 * button exists only after the dialog has first been shown. showDialog places the window at the
 * given offsets and turns off cancel on an outside tap before showing.
 */
package com.Wf.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;

public class TakeSuessedDialog extends BaseDialog implements View.OnClickListener {
	protected LinearLayout llContent;
	protected TextView tvTitle;//标题
	protected EditText etAddName;//添加标签
	private TextView tv_confirm;//确认
	protected TextView tvConfirmTitle;
	protected TextView tvConfirmContent;
	protected EditText tvConfirmContent2;
	protected TextView tvConfirmCancel;
	protected TextView tvConfirmOk;
	protected View view_divider_vertical;
	private ImageView Im_pic_woman;
	private TextView tv_confirm_ok;
	private Window window = null;
	private OnTrueClickLister onTrueClickLister;

	/**
	 * Leaves the listener null, so OK only dismisses the dialog.
	 */
	public TakeSuessedDialog(Context context) {
		super(context);
	}
	public TakeSuessedDialog(Context context, OnTrueClickLister dialogBtnClickListener) {
		super(context);
		this.onTrueClickLister = dialogBtnClickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.take_suecced_dialog);
		init();
	}
	/**
	 * Must run after setContentView in onCreate; before that, findViewById cannot find the button.
	 */
	protected void init(){
		tv_confirm_ok = findViewById(R.id.tv_confirm_ok);
		tv_confirm_ok.setOnClickListener(this);

	}
	/***
	 *@describe ：显示Dialog
	 */
	public void showDialog(int x,int y){
		windowDeploy(x,y);
		setCanceledOnTouchOutside(false);// 设置窗口是否在外宽可点击

		show();
	}

	/**
	 * [窗口定位]
	 * @param x
	 * @param y
	 */
	private void windowDeploy(int x,int y){
		window = getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);	// 设置窗口背景
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = x;
		wl.y = y;
		window.setAttributes(wl);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_confirm_ok://确定
				// Dismissing first means the callback runs once the close has already been
				// requested.
				dismiss();
				if (onTrueClickLister != null) {
					onTrueClickLister.onTrueClick();
				}
				break;
		}
	}
	/**
	 * Only calls show when the dialog is hidden, so calling it twice has no further effect.
	 */
	public void show(String title,String content) {
		if (!isShowing()) {
			show();
		}

	}
	public interface OnTrueClickLister{
			public void onTrueClick();
	}
}
