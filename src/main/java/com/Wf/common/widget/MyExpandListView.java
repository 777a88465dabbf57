/*
 * Makes an expandable list report the full height of all its rows instead of scrolling on its own,
 * so it can sit inside an outer scrolling parent, and can open every group in one call.
 */
package com.Wf.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 嵌在 ScrollView 中使用的 ExpandableListView：高度展开为全部内容。
 */
public class MyExpandListView extends ExpandableListView {

    public MyExpandListView(Context context) {
        super(context);
    }

    public MyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size within the bits a MeasureSpec has for size; with
        // AT_MOST the list measures every row and reports their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 展开所有分组
     */
    public void expandAll() {
        // An adapter must already be set; the group count is read once, so groups added later stay
        // collapsed.
        int count = getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; i++) {
            expandGroup(i);
        }
    }
}
