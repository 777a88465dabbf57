/*
 * Thin subclass that passes the context and the confirm-button listener straight to BaseDialog.
 */
package com.Wf.common.dialog;

import android.content.Context;

public class SingleChoiceDialog extends BaseDialog{
	public SingleChoiceDialog(Context context,ConfirmDialogBtnClickListener dialogBtnClickListener) {
		super(context,dialogBtnClickListener);
	}

}
