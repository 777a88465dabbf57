/*
 * Single-button dialog that shows a message given to its constructor. onCreate inflates the
 * layout, and init sets the text and routes the OK click here. OK dismisses first and then calls
 * OnTrueClickLister when one was given. showDialog writes X/Y offsets and a transparent background
 * into the window before showing it, and turns off cancel on outside touch.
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

public class HaveOneDialog extends BaseDialog implements View.OnClickListener {
    private Window window = null;
    private TextView tv_confirm;
    private TextView tv_confirm_ok;
    private TextView tv_confirm_content;
    private ImageView Im_pic_woman;

    protected TextView tvTitle;
    protected TextView tvConfirmTitle;
    protected TextView tvConfirmContent;
    protected EditText tvConfirmContent2;
    protected TextView tvConfirmOk;
    protected TextView tvConfirmCancel;
    protected LinearLayout llContent;
    protected View view_divider_vertical;
    protected EditText etAddName;
    private OnTrueClickLister onTrueClickLister;
    private String str;


    public HaveOneDialog(Context context) {
        super(context);
    }

    /**
     * The OK handler calls onTrueClickLister when one is given here.
     */
    public HaveOneDialog(Context context, OnTrueClickLister onTrueClickLister, String string) {
        super(context);
        this.onTrueClickLister=onTrueClickLister;
        // Applied only in init, so the one-argument constructor shows empty text.
        this.str=string;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_suecced_dialog);
        init();
    }

    protected void init() {
        tv_confirm_ok = (TextView) findViewById(R.id.tv_confirm_ok);
        tv_confirm_ok.setOnClickListener(this);
        tv_confirm_content = (TextView) findViewById(R.id.tv_confirm_content);
        // Set once during onCreate; later changes to str do not reach the view.
        tv_confirm_content.setText(str);
    }

    /**
     * Offsets must be written before show() so the first layout uses them.
     */
    public void showDialog(int X, int Y) {
        windowDeploy(X, Y);
        setCanceledOnTouchOutside(false);
        show();
    }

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
        switch (v.getId()) {
            case R.id.tv_confirm_ok:
                // dismiss comes before the callback, the reverse of DoubleDialog, so the dialog is
                // already closing when onTrueClick runs.
                dismiss();
                if (onTrueClickLister != null) {
                    onTrueClickLister.onTrueClick();
                }
                break;

        }
    }


    /**
     * Only shows the dialog; both arguments are ignored.
     */
    public void show(String errCode, String content) {
        if (isShowing() == false) {
            show();
        }

    }


    /**
     * Single callback for the OK button; may be absent, since the click handler checks for null.
     */
    public interface OnTrueClickLister {
        public void onTrueClick();
    }
}
