/*
 * Confirm dialog on BaseDialog. onCreate inflates the benefit layout, looks up its views, routes
 * their clicks to this class, then calls the overridable init, which sets the button labels.
 * showDialog places the window at given offsets and shows it. show(title, content) and showError
 * show the dialog first and then fill in its text. OK and Cancel call the inherited listener when
 * it is set and then dismiss; other views routed here do nothing.
 */
package com.Wf.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;

public class BaseConfirmBenefitDialog extends BaseDialog implements View.OnClickListener {


    private Window window = null;

    protected TextView tvTitle;
    protected TextView tvConfirmTitle;
    protected TextView tvConfirmContent;
    protected EditText tvConfirmContent2;
    protected TextView tvConfirmOk;
    protected TextView tvConfirmCancel;
    protected LinearLayout llContent;
    protected View view_divider_vertical;
    protected EditText etAddName;


    public BaseConfirmBenefitDialog(Context context) {
        super(context);
    }

    public BaseConfirmBenefitDialog(Context context, ConfirmDialogBtnClickListener listener) {
        super(context, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base_confirm_dialog_benefit);

        view_divider_vertical = findViewById(R.id.view_divider_vertical);
        tvConfirmTitle = (TextView) findViewById(R.id.tv_confirm_title);
        tvConfirmContent = (TextView) findViewById(R.id.tv_confirm_content);
        tvConfirmContent2 = (EditText) findViewById(R.id.et_confirm_content_2);
        tvConfirmOk = (TextView) findViewById(R.id.tv_confirm_ok);
        tvConfirmOk.setOnClickListener(this);
        tvConfirmCancel = (TextView) findViewById(R.id.tv_confirm_cancel);
        tvConfirmCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setOnClickListener(this);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        llContent.setOnClickListener(this);

        etAddName = (EditText) findViewById(R.id.et_addbookname);
        init();

    }

    /**
     * Runs last in onCreate, after every view lookup, so a subclass override can use all the view
     * fields; this default only labels the two buttons.
     */
    protected void init() {
        tvConfirmOk.setText("OK");
        tvConfirmCancel.setText(R.string.pe_cancel);
    }

    /**
     * windowDeploy runs before show() so the offsets, the transparent background and the
     * no-outside-cancel rule are in place when the window first appears.
     */
    public void showDialog(int X, int Y) {
        windowDeploy(X, Y);
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * Writes X and Y into the window's layout params; setAttributes is what pushes the changed
     * copy back to the window.
     */
    private void windowDeploy(int X, int Y) {
        window = getWindow(); // 得到对话框
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = X;

        wl.y = Y;
        window.setAttributes(wl);

    }

    @Override
    public void onClick(View v) {
        // tvTitle and llContent also send clicks here but match no case, so tapping them neither
        // calls the listener nor dismisses.
        switch (v.getId()) {
            case R.id.tv_confirm_ok:
                if (listener != null) {
                    listener.onOKBtnClick();
                }
                // dismiss comes after the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
                break;
            case R.id.tv_confirm_cancel:
                if (listener != null) {
                    listener.onCancelBtnClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    public void show(String title, String content) {
        // show() must come first: a Dialog runs onCreate on its first show, and only then are
        // tvConfirmTitle and tvConfirmContent assigned, so calling setText before it would hit
        // null fields.
        if (isShowing() == false) {
            show();
        }
        if (!TextUtils.isEmpty(title)) {
            tvConfirmTitle.setText(title);
            tvConfirmTitle.setVisibility(View.VISIBLE);
        } else {
            // An empty or null title hides the title row instead of showing blank text.
            tvConfirmTitle.setVisibility(View.GONE);
        }
        tvConfirmContent.setText(content);
    }

    public void showError(String errcode, String errMessage) {
        // The code goes into the inherited errCode field, and the dialog is shown before the views
        // are touched.
        errCode = errcode;
        super.show();
        // An empty or null message falls back to the fixed network-failure text.
        if (!TextUtils.isEmpty(errMessage)) {
            tvConfirmContent.setText(errMessage);
        } else {
            tvConfirmContent.setText("网络连接失败");
        }
    }
}
