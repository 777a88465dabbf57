/*
 * Pages a prebuilt list of GridViews in a ViewPager, where each page is simply one of those views.
 * The pager adds a page's view when it creates the page and removes it when the page is dropped.
 */
package com.Wf.controller.news.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 党建园地顶部的分页表格：每页是一个已建好的GridView
 */
public class PartyPagerAdapter extends PagerAdapter {

    private List<GridView> mGridViews;

    public PartyPagerAdapter(List<GridView> gridViews) {
        this.mGridViews = gridViews;
    }

    /**
     * Gives callers direct access to a page's GridView, for example to update its contents.
     */
    public GridView getPageGridView(int position) {
        return mGridViews.get(position);
    }

    @Override
    public int getCount() {
        return mGridViews == null ? 0 : mGridViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object and its view are the same GridView, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView gridView = mGridViews.get(position);
        // The same GridView instance is reused every time its page is shown. A view can have only
        // one parent, so it must have been removed in destroyItem before it is added again.
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
