/*
 * A one-button variant of the confirm dialog. init hides Cancel and the divider and presets the
 * title and content. show(title, content) overwrites both, because it sets them after init has
 * run.
 */
package com.Wf.common.dialog;

import android.content.Context;
import android.view.View;

import com.Wf.R;

/**
 * 体检券已过期的提示框，只有一个“确定”按钮。show() 显示默认提示，show(标题, 内容) 显示指定提示。
 */
public class DateOutDialog extends BaseConfirmDialog {

    public DateOutDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
        tvConfirmCancel.setVisibility(View.GONE);
        view_divider_vertical.setVisibility(View.GONE);
        tvConfirmTitle.setText(R.string.common_date_out_title);
        tvConfirmContent.setText(R.string.common_date_out_content);
    }
}
