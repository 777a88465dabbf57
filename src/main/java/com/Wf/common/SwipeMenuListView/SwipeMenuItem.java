/*
 * Stores one menu button's background, icon and width; SwipeMenuListView turns each item into an
 * ImageView of that width.
 */
package com.Wf.common.SwipeMenuListView;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单中的一个按钮：背景、图标和宽度（像素）。
 */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable background;
    private Drawable icon;
    /**
     * Pixel width handed to LinearLayout.LayoutParams; 0 gives a button with no width.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(int resId) {
        // Resolves the drawable immediately through the constructor's context.
        this.icon = mContext.getResources().getDrawable(resId);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
