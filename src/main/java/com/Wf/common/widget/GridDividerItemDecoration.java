/*
 * Spaces the items of a grid. getItemOffsets reserves spacing pixels around each item, and onDraw
 * paints exactly those reserved strips, but only when a non-zero colour was given. Column offsets
 * add up to spacing between neighbours, and every item gives up the same width. Rows get spacing
 * on top except the first row, and the outer top and bottom are added only when
 * includeVerticalEdge is set.
 */
package com.Wf.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager 的等宽间隔：列与列、行与行之间留 spacing（px）。
 * color 非 0 时用该颜色画出间隔；includeHorizontalEdge / includeVerticalEdge 为 true 时
 * 左右两侧 / 上下两端也留同样的间隔。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeHorizontalEdge;
    private final boolean includeVerticalEdge;
    private final Paint paint;

    public GridDividerItemDecoration(Context context, int spacing, int color, boolean includeHorizontalEdge, boolean includeVerticalEdge) {
        this.spacing = spacing;
        this.includeHorizontalEdge = includeHorizontalEdge;
        this.includeVerticalEdge = includeVerticalEdge;
        if (color != 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
        } else {
            paint = null;
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Layout managers other than GridLayoutManager count as a single column.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // The column is position modulo span count, which matches the grid when every item takes
        // one span.
        int column = position % spanCount;
        if (includeHorizontalEdge) {
            // Example with 3 columns and spacing 30. With edges, left/right are 30/10, 20/20 and
            // 10/30, so each inner gap is 10+20=30 and each item gives up 40. Without edges they
            // are 0/20, 10/10 and 20/0, so the gaps are still 30 and each item gives up 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        if (position >= spanCount) {
            outRect.top = spacing;
        } else if (includeVerticalEdge) {
            outRect.top = spacing;
        }
        if (includeVerticalEdge) {
            int itemCount = state.getItemCount();
            // This finds the start of the last row. Seven items in 3 columns give 6 - 0 = 6; nine
            // items give 8 - 2 = 6, so positions 6 to 8 form the last row.
            int lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount;
            if (position >= lastRowStart) {
                outRect.bottom = spacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a colour, the spacing is left unpainted.
        if (paint == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This reads back the offsets this decoration set, so the painted strips match the
            // reserved space.
            parent.getLayoutManager().calculateItemDecorationsForChild(child, offsets);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // The top and bottom strips also span the side offsets so the corners are filled. The
            // side strips cover only the child's height.
            c.drawRect(l - offsets.left, t - offsets.top, r + offsets.right, t, paint);
            c.drawRect(l - offsets.left, b, r + offsets.right, b + offsets.bottom, paint);
            c.drawRect(l - offsets.left, t, l, b, paint);
            c.drawRect(r, t, r + offsets.right, b, paint);
        }
    }
}
