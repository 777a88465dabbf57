/*
 * Pages a list of grid items, so each adapter holds only the slice for one page index, and sizes
 * every cell so that columnNum by rowNum cells fill the GridView. setmGridView, setRowNum and
 * setColumnNum must be called before cells are bound, because convert reads them to compute each
 * cell's size. Items whose flag is set are drawn disabled.
 */
package com.Wf.controller.news.adpter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.GridView;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.party.PartyGridItem;

import java.util.ArrayList;
import java.util.List;

public class PartyGridAdapter extends CommenAdapter<PartyGridItem> {

    private int mGridSize;
    private int selectItem = -1;
    private GridView mGridView;
    private int rowNum;
    private int columnNum;

    /**
     * Fills the base fields directly rather than through a super constructor, copying the page's
     * slice into a new list so the caller's list is left unchanged.
     */
    public PartyGridAdapter(Context context, int lyaoutId, List<PartyGridItem> list, int pIndex, int mGridSize) {
        mContext = context;
        layoutId = lyaoutId;
        this.mGridSize = mGridSize;
        mDatas = new ArrayList<PartyGridItem>();
        // Take only the items that belong to page pIndex
        int begin = pIndex * this.mGridSize;
        int end = pIndex * this.mGridSize + this.mGridSize;
        // The loop stops at whichever comes first, the page end or the list end. For example, 10
        // items with page size 8 and pIndex 1 copy only indices 8 and 9.
        while (begin < list.size() && begin < end) {
            mDatas.add(list.get(begin));
            begin++;
        }
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public void setmGridView(GridView mGridView) {
        this.mGridView = mGridView;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }

    @Override
    public void convert(final ViewHolder viewHolder, PartyGridItem item) {
        // Size is recomputed on every bind from the GridView's current size, so the grid must
        // already be laid out and both counts must be nonzero.
        viewHolder.getConvertView().setLayoutParams(getItemParams(mGridView, columnNum, rowNum));
        viewHolder.setImageResource(R.id.item_party_icon, item.iconId);
        viewHolder.setText(R.id.item_party_text, item.nameId);
        // Both branches set the enabled state because views are reused, and a view last bound to a
        // flagged item has to be enabled again.
        if (item.flag) {
            viewHolder.getConvertView().setEnabled(false);
            viewHolder.setEnabled(R.id.item_party_text, false);
        } else {
            viewHolder.getConvertView().setEnabled(true);
            viewHolder.setEnabled(R.id.item_party_text, true);
        }
    }

    // Sizes each cell so that the given columns and rows fill the grid
    private AbsListView.LayoutParams getItemParams(GridView G, int column, int row) {
        int itemHorizontalSpacing = G.getHorizontalSpacing();
        int itemVerticalSpacing = G.getVerticalSpacing();
        // One spacing fewer than the count is subtracted per axis. For example, width 1000,
        // spacing 10, padding 20 on each side and 4 columns give (1000-30-40)/4, that is
        // 930/4 = 232.
        int columnWidth = (G.getWidth() - (column - 1) * itemHorizontalSpacing - G.getPaddingLeft() - G.getPaddingRight()) / column;
        // Same formula vertically; integer division drops the leftover pixels on both axes.
        int rowHeight = (G.getHeight() - (row - 1) * itemVerticalSpacing - G.getPaddingTop() - G.getPaddingBottom()) / row;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(columnWidth, rowHeight);
        return params;
    }
}
