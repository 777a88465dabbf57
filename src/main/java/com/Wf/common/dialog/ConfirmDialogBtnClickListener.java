/*
 * Callbacks a confirm dialog invokes for its OK and Cancel buttons.
 */
package com.Wf.common.dialog;

public interface ConfirmDialogBtnClickListener {
    public void onOKBtnClick();

    public void onCancelBtnClick();
}
