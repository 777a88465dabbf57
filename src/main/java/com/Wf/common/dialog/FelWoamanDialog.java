/*
 * A one-button variant. init renames OK, hides Cancel and the divider, and fills in a fixed title
 * and content. Only the context constructor exists, so there is no listener unless setListener is
 * called.
 */
package com.Wf.common.dialog;

import android.content.Context;
import android.view.View;

import com.Wf.R;

/**
 * 选择婚否后给女性受检者的体检注意事项，只有一个“我知道了”按钮。
 */
public class FelWoamanDialog extends BaseConfirmDialog {

    public FelWoamanDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
        tvConfirmOk.setText(R.string.common_fel_woman_ok);
        tvConfirmCancel.setVisibility(View.GONE);
        view_divider_vertical.setVisibility(View.GONE);
        tvConfirmTitle.setText(R.string.common_fel_woman_title);
        tvConfirmContent.setText(R.string.common_fel_woman_content);
    }
}
