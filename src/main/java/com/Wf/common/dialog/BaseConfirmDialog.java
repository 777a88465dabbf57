/*
 * The views exist only after the first show(), because onCreate inflates the layout. show(title,
 * content) therefore shows the dialog before touching any view, then fills in the title and
 * content. A click on OK or Cancel reports to the listener field inherited from BaseDialog, if it
 * is set, and then dismisses the dialog.
 */
package com.Wf.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;

/**
 * 确认对话框：标题、内容和确定/取消两个按钮。按钮点击先通知 listener（可为空）再关闭。
 * 子类重写 init() 改按钮文字或隐藏取消按钮，init 在首次 show 时、控件找到之后执行。
 */
public class BaseConfirmDialog extends BaseDialog implements View.OnClickListener {

    protected TextView tvConfirmTitle;
    protected TextView tvConfirmContent;
    protected TextView tvConfirmOk;
    protected TextView tvConfirmCancel;
    protected View view_divider_vertical;

    public BaseConfirmDialog(Context context) {
        super(context);
    }

    public BaseConfirmDialog(Context context, ConfirmDialogBtnClickListener listener) {
        super(context, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every lookup below depends on this layout, and the ids checked in onClick come from it
        // as well.
        setContentView(R.layout.layout_base_confirm_dialog);

        view_divider_vertical = findViewById(R.id.view_divider_vertical);
        tvConfirmTitle = (TextView) findViewById(R.id.tv_confirm_title);
        tvConfirmContent = (TextView) findViewById(R.id.tv_confirm_content);
        tvConfirmOk = (TextView) findViewById(R.id.tv_confirm_ok);
        tvConfirmOk.setOnClickListener(this);
        tvConfirmCancel = (TextView) findViewById(R.id.tv_confirm_cancel);
        tvConfirmCancel.setOnClickListener(this);
        // init runs last so that subclasses can rely on every view field being set.
        init();
    }

    /**
     * 子类重写以修改按钮等，只在 onCreate 中执行一次。
     */
    protected void init() {
        tvConfirmOk.setText(R.string.common_dialog_ok);
        tvConfirmCancel.setText(R.string.common_dialog_cancel);
    }

    /**
     * This replaces the listener given to the constructor. The field is read at click time, so it
     * can change while the dialog is open.
     */
    public void setListener(ConfirmDialogBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, and the view id picks the branch. Any other id is
        // ignored and does not dismiss.
        int id = v.getId();
        if (id == R.id.tv_confirm_ok) {
            if (listener != null) {
                listener.onOKBtnClick();
            }
            dismiss();
        } else if (id == R.id.tv_confirm_cancel) {
            if (listener != null) {
                listener.onCancelBtnClick();
            }
            dismiss();
        }
    }

    /**
     * 显示对话框并设置标题和内容；标题为空时隐藏标题行。
     */
    public void show(String title, String content) {
        showTitle(title);
        tvConfirmContent.setText(content);
    }

    /**
     * This does the same as the String overload, but keeps styled content.
     */
    public void show(String title, SpannableStringBuilder content) {
        showTitle(title);
        tvConfirmContent.setText(content);
    }

    private void showTitle(String title) {
        // 首次 show 才会执行 onCreate，之后控件才存在
        if (!isShowing()) {
            show();
        }
        // A null title and an empty title both hide the row.
        if (!TextUtils.isEmpty(title)) {
            tvConfirmTitle.setVisibility(View.VISIBLE);
            tvConfirmTitle.setText(title);
        } else {
            tvConfirmTitle.setVisibility(View.GONE);
        }
    }
}
