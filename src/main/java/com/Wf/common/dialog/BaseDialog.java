/*
 * Base for the app's dialogs. Every instance is built with the R.style.Dialog theme, and
 * subclasses read the protected listener for button clicks.
 */
package com.Wf.common.dialog;

import android.app.Dialog;
import android.content.Context;

import com.Wf.R;

/**
 * 应用内对话框的基类：无标题、透明窗口背景（由各自布局画背景）。
 */
public class BaseDialog extends Dialog {

    protected ConfirmDialogBtnClickListener listener;
    protected String errCode;

    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public BaseDialog(Context context, ConfirmDialogBtnClickListener listener) {
        super(context, R.style.Dialog);
        this.listener = listener;
    }
}
