/*
 * A dialog that shows two string lists in a ListView through a ShowJdOrderAdapter and reports a
 * tap on its OK button to an optional callback. Android runs onCreate when the dialog is first
 * shown. onCreate inflates show_jd_dialog and runs init, so the views and the adapter exist only
 * after the first show. showDialog moves the window to the given offsets, turns off cancel on an
 * outside tap, then shows the dialog. Tapping OK dismisses the dialog first and only then calls
 * the OnTrueClickLister, when one was set.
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
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.benefit.adapter.ShowJdOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowJDOrderDialog extends BaseDialog implements View.OnClickListener {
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
	private Context mContext;
	private List<String> mCDNList;
	private List<String> mPEDList;
	private ShowJdOrderAdapter showJdOrderAdapter;
	private ListView lt_show_jd;

	/**
	 * Sets no listener and empty lists. Use the four-argument constructor when the list or the
	 * confirm callback is needed.
	 */
	public ShowJDOrderDialog(Context context) {
		super(context);
		this.mContext = context;
		this.mCDNList = new ArrayList<>();
		this.mPEDList = new ArrayList<>();
	}
	/**
	 * Stores the listener and both list references as given. The adapter is built from these same
	 * references later, when the dialog is first created.
	 */
	public ShowJDOrderDialog(Context context, OnTrueClickLister dialogBtnClickListener, List<String> mCDNList,List<String> mPEDList) {
		super(context);
		this.onTrueClickLister = dialogBtnClickListener;
		this.mContext = context;
		this.mCDNList = mCDNList;
		this.mPEDList = mPEDList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_jd_dialog);
		init();
	}
	/**
	 * Runs from onCreate after setContentView, because findViewById only finds views in the layout
	 * that has already been inflated.
	 */
	protected void init(){
		tv_confirm_ok = findViewById(R.id.tv_confirm_ok);
		tv_confirm_ok.setOnClickListener(this);
		lt_show_jd = findViewById(R.id.lt_show_jd);
		initDate();
	}
	private void initDate() {
		// mContext and both lists are set by the constructors.
		showJdOrderAdapter = new ShowJdOrderAdapter(mContext,R.layout.show_jd_dialog,mCDNList,mPEDList);
		// The ListView draws its rows from the adapter, so the rows follow whatever the two list
		// references hold.
		lt_show_jd.setAdapter(showJdOrderAdapter);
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
		// wl.x and wl.y are offsets from where the window's gravity places it. For example, x=0
		// and y=200 shift the dialog 200 px on the y axis.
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
				// Dismiss is requested before the callback runs, so the callback always sees the
				// dialog already closing.
				dismiss();
				if (onTrueClickLister != null) {
					onTrueClickLister.onTrueClick();
				}
				break;
		}
	}
	/**
	 * Shows the dialog only when it is not already showing, so a repeated call leaves it as it is.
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
