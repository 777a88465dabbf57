/*
 * Binds home menu items to grid cells sized so that a fixed number of rows and columns fills the
 * GridView, showing each item's label and icon. The grid, row count and column count come from
 * setters, which must all be called before the adapter is attached, since every convert call
 * measures the grid with them.
 */
package com.Wf.controller.home;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.util.LocaleUtil;
import com.solvotec.entity.common.HomeMenuEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeGridAdapter extends CommenAdapter<HomeMenuEntity.ResultDataBean.HomeItemBean> {

    private int rowNum;
    private int columnNum;
    private GridView mGridView;

    public HomeGridAdapter(Context context, int layoutId, List<HomeMenuEntity.ResultDataBean.HomeItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder helper, HomeMenuEntity.ResultDataBean.HomeItemBean item) {
        // In the Chinese locale the name is always used; otherwise the English name, falling back
        // to the name when enName is empty.
        if (LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE) {
            helper.setText(R.id.item_home_text, item.name);
        } else {
            helper.setText(R.id.item_home_text, TextUtils.isEmpty(item.enName) ? item.name : item.enName);
        }
        // Cell size is recomputed on every bind from the grid's current measured size.
        helper.getConvertView().setLayoutParams(getItemParams(mGridView, columnNum, rowNum));
        ImageLoader.getInstance().displayImage(item.iconEnable, (ImageView) helper.getView(R.id.item_home_icon));
        com.Wf.imageloader.loader.ImageLoader.with(mContext).url(item.iconEnable).into(helper.getView(R.id.item_home_icon));
        helper.setTextColor(R.id.item_home_text, R.color.gray_06);
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }

    public void setmGridView(GridView mGridView) {
        this.mGridView = mGridView;
    }

    /**
     * Removes two spacings and the padding from each dimension, then splits the rest evenly. For a
     * 1080x800 grid with 10 px spacing, no padding, 3 columns and 4 rows: (1080 - 20) / 3 = 353
     * wide and (800 - 20) / 4 = 195 high. A row or column count of 0 makes the division throw
     * ArithmeticException.
     */
    private AbsListView.LayoutParams getItemParams(GridView gridView, int columnCount, int rowCount) {
        int horizontalSpace = gridView.getHorizontalSpacing();
        int verticalSpace = gridView.getVerticalSpacing();

        int viewWidth = gridView.getWidth();
        int viewHieght = gridView.getHeight();

        int itemWidth = (viewWidth - horizontalSpace * 2 - gridView.getPaddingLeft() - gridView.getPaddingRight()) / columnCount;// 横向排列的个数
        int itemHeight = (viewHieght - verticalSpace * 2 - gridView.getPaddingTop() - gridView.getPaddingBottom()) / rowCount;// 竖向排列的个数
        return new AbsListView.LayoutParams(itemWidth, itemHeight);
    }

}
