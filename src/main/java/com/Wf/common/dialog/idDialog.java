/*
 * A dialog that reuses the take_suecced_dialog layout to show a message from the caller, with an
 * OK button that only dismisses. The constructor stores the message, and init writes it into the
 * content view after onCreate has inflated the layout, so the text appears on first show. The
 * one-argument constructor leaves the message null, and the view then shows empty text. showDialog
 * places the window at the given offsets and turns off cancel on an outside tap before showing.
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

public class idDialog extends BaseDialog implements View.OnClickListener {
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
    private TextView tv_confirm_content;
    private String content;

    public idDialog(Context context) {
        super(context);
    }

    public idDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_suecced_dialog);
        init();
    }

    /**
     * Runs after setContentView. The content text is set only here, so changing the content field
     * after the first show does not update the view.
     */
    protected void init() {
        tv_confirm_content = findViewById(R.id.tv_confirm_content);
        tv_confirm_ok = findViewById(R.id.tv_confirm_ok);
        tv_confirm_ok.setOnClickListener(this);
        tv_confirm_content.setText(content);
    }

    /***
     * @describe ：显示Dialog
     */
    public void showDialog(int x, int y) {
        windowDeploy(x, y);
        setCanceledOnTouchOutside(false);// 设置窗口是否在外宽可点击

        show();
    }

    /**
     * [窗口定位]
     *
     * @param x
     * @param y
     */
    private void windowDeploy(int x, int y) {
        window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);    // 设置窗口背景
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_ok://确定
                // Unlike the sibling dialogs, OK has no callback here; it only closes the dialog.
                dismiss();
                break;
        }
    }

    /**
     * The parameters are not read; this only shows the dialog when it is not already visible.
     */
    public void show(String title, String content) {
        if (!isShowing()) {
            show();
        }

    }
}
