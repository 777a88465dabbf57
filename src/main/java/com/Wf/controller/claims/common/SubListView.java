/*
 * A ListView that measures itself to its full content height so every row is laid out inside a
 * scrolling parent, and that adds a footer from a layout resource at most once.
 */
package com.Wf.controller.claims.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

public class SubListView extends ListView {

    private LayoutInflater inflater;

    public SubListView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public SubListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure to full content height so the list can sit inside a scrolling parent
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // Only the height spec is replaced, sized within the bits MeasureSpec leaves beside its
        // mode bits; the parent's width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public  void  addFooterView(int res){
        // A footer is added only when none exists, so later calls with any resource keep the first
        // footer.
        if (getFooterViewsCount()==0){
            addFooterView(inflater.inflate(res,null));
        }
    }

}
