/*
 * Common base for bottom-anchored popups that dim the host Activity while shown. The constructor
 * stores the Activity and calls init() to set the animation, full width, content-driven height,
 * focus and outside-touch dismissal, and subclasses then supply the content view. show() places
 * the content at the bottom centre and lowers the Activity window alpha to 0.7. Both the dismiss
 * listener and dismissPopupWindow set it back to 1.0.
 */
package com.Wf.common.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.Wf.R;
import com.Wf.util.ToolUtils;

public abstract class BasePopupWindow extends PopupWindow {

    protected final Activity mActivity;

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        // init() runs from the constructor, so an override in a subclass executes before that
        // subclass's own fields are assigned.
        init();
    }

    protected void init() {
        setBackgroundDrawable(null);
        setAnimationStyle(R.style.dialog_comment_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Restores full opacity on every dismissal path, including outside touches and back
        // presses that never go through dismissPopupWindow.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ToolUtils.setWindowAlpha(mActivity, 1.0f);
            }
        });
    }

    public void show() {
        // The subclass constructor must already have set the content view, since it is passed as
        // the parent for showAtLocation with zero offsets from the bottom centre.
        showAtLocation(getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ToolUtils.setWindowAlpha(mActivity, 0.7f);
    }

    public void dismissPopupWindow() {
        dismiss();
        ToolUtils.setWindowAlpha(mActivity, 1.0f);
    }
}
