/*
 * Computes screen coordinates for a popup tied to an anchor view, placing it below the anchor or
 * above it depending on the screen space left.
 */
package com.Wf.util;

import android.view.View;

/**
 * PopupWindow 位置计算
 */
public class PopupwindowUtil {

    /**
     * 计算弹窗在屏幕上的位置（配合 showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y)）。
     * x 为锚点水平中心；锚点下方放得下时 y 为锚点底部，否则 y 使弹窗显示在锚点上方。
     *
     * @return {x, y}
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        // Measuring with UNSPECIFIED gives the content's natural height before the popup is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();

        int[] windowPos = new int[2];
        // x is the anchor's horizontal center, so with TOP|START gravity the popup's left edge
        // starts there.
        windowPos[0] = anchorLoc[0] + anchorView.getWidth() / 2;
        // Example: a screen 2000 px high, an anchor at 1700 that is 100 px tall, and a 300 px
        // popup leave only 200 px below, so y = 1700 - 300 = 1400.
        boolean showUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight;
        windowPos[1] = showUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        return windowPos;
    }
}
