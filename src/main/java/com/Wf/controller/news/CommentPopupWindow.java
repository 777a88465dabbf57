/*
 * A bottom comment box popup. The constructor inflates the layout, wires the cancel and publish
 * buttons to onClick, makes the window focusable and raises the soft keyboard. Publish passes the
 * EditText to the subclass's releaseContent. Cancel and dismissPopupWindow close the popup and set
 * the host window back to fully opaque.
 */
package com.Wf.controller.news;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.Wf.R;
import com.Wf.util.ToolUtils;

public abstract class CommentPopupWindow extends PopupWindow implements View.OnClickListener {
    private final EditText mEtContent;
    /**
     * Kept for restoring window alpha on dismiss, so the context passed in must be an Activity or
     * the cast in dismissPopupWindow fails.
     */
    private final Context mContext;

    public abstract void releaseContent(EditText editText);

    public CommentPopupWindow(final Context context) {
        super(context);
        mContext = context;
        final View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_news_comment_popup, null);
        view.findViewById(R.id.dialog_news_comment_cancel).setOnClickListener(this); //取消或发表
        view.findViewById(R.id.dialog_news_comment_release).setOnClickListener(this);
        mEtContent = (EditText) view.findViewById(R.id.dialog_news_comment_et); //输入框

        setBackgroundDrawable(null);
        setAnimationStyle(R.style.dialog_comment_style);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Focusable lets the EditText inside the popup take keyboard input.
        setFocusable(true);

        mEtContent.requestFocus();
        InputMethodManager imm = (InputMethodManager)context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden, so opening the popup brings the
        // keyboard up with focus already in the input box.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_news_comment_cancel:
                dismissPopupWindow();
                break;
            case R.id.dialog_news_comment_release:
                // Publishing does not close the popup here; the subclass decides when to call
                // dismissPopupWindow.
                releaseContent(mEtContent);
                break;
            default: break;
        }
    }

    public void dismissPopupWindow() {
        this.dismiss();
        ToolUtils.setWindowAlpha((Activity)mContext,1f);
    }
}
