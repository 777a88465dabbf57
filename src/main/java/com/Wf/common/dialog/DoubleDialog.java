/*
 * Two-button dialog that shows one message string passed to its constructor. onCreate inflates the
 * layout, and init puts that string into the content view and routes OK and cancel clicks to this
 * class. Each button calls the matching OnBtnClick method when one was given and then dismisses.
 * showDialog places the window at given offsets and shows it without outside-touch cancel.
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

public class DoubleDialog extends BaseDialog implements View.OnClickListener {


    private Window window = null;
    private TextView tv_confirm;
    private TextView tv_confirm_ok;
    private TextView tv_confirm_cancle;
    private TextView tv_confirm_content;
    private ImageView Im_pic_woman;
    private Context context;
    private String str;

    protected TextView tvTitle;
    protected TextView tvConfirmTitle;
    protected TextView tvConfirmContent;
    protected EditText tvConfirmContent2;
    protected TextView tvConfirmOk;
    protected TextView tvConfirmCancel;
    protected LinearLayout llContent;
    protected View view_divider_vertical;
    protected EditText etAddName;
    private OnBtnClick onBtnClick;


    public DoubleDialog(Context context) {
        super(context);
    }

    /**
     * Both buttons call onBtnClick when it is not null; it is given here.
     */
    public DoubleDialog(Context context, OnBtnClick onBtnClick, String string) {
        super(context);
        // Kept until init runs inside onCreate; the one-argument constructor leaves it and the
        // callback null.
        this.str=string;
        this.context=context;
        this.onBtnClick=onBtnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.double_dialog);
        init();
    }

    protected void init() {
        tv_confirm_content = (TextView) findViewById(R.id.tv_confirm_content);
        tv_confirm_ok = (TextView) findViewById(R.id.tv_confirm_ok);
        tv_confirm_cancle = (TextView) findViewById(R.id.tv_confirm_cancle);
        tv_confirm_ok.setOnClickListener(this);
        tv_confirm_cancle.setOnClickListener(this);
         // The text is set once here, so changing str after the first show has no visible effect.
         tv_confirm_content.setText(str);
    }

    /**
     * Offsets and the transparent background are applied before show(), so they are in place when
     * the window first appears.
     */
    public void showDialog(int X, int Y) {
        windowDeploy(X, Y);
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * setAttributes pushes the changed layout params, with the X and Y offsets, back to the
     * window.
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
        // Each callback runs before dismiss, so the dialog is still showing while the listener
        // runs.
        switch (v.getId()) {
            case R.id.tv_confirm_cancle:
                    if (onBtnClick != null) onBtnClick.OnCancleClick();
                dismiss();
                 break;
            case R.id.tv_confirm_ok:
                    if (onBtnClick != null) onBtnClick.OnOkClick();
                dismiss();
                break;
        }
    }


    /**
     * Only makes sure the dialog is showing; both arguments are ignored, and the text stays the
     * constructor's string.
     */
    public void show(String errCode, String content) {
        if (isShowing() == false) {
            show();
        }

    }


    /**
     * Callback pair for the cancel and OK buttons; both are optional, since the click handler
     * checks for null.
     */
    public interface OnBtnClick
    {
        void OnCancleClick();
        void OnOkClick();
    }
}
