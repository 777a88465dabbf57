/*
 * Keeps a row of TextView tabs in sync with a ViewPager. setViewPager registers a page listener
 * and builds the tabs from the adapter. Scroll callbacks store the position and fraction that both
 * scrollToTab and onDraw use, and page selection recolours the tabs. The indicator is drawn by
 * interpolating from the current tab's edges toward the next tab's. setViewPager must come before
 * notifyDataSetChanged, which reads the pager and its adapter.
 */
package com.Wf.common.PagerSlidingTabStrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.Wf.R;

/**
 * ViewPager 的页签条：每页一个页签（文字取 adapter 的 getPageTitle），选中页签下方画指示线，
 * 并把选中页签滚到可见处。点击页签切换到对应页。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint;
    private ViewPager pager;
    /**
     * Together with currentOffset, the pager's latest scroll position; onDraw reads both to place
     * the indicator.
     */
    private int currentPosition;
    private float currentOffset;
    /**
     * true 时点击页签直接跳到该页，不做 ViewPager 的平滑滚动
     */
    private boolean stopScroll;

    private final int tabPadding;
    private final int indicatorHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets a short tab row stretch to the full width of the strip.
        setFillViewport(true);
        // Needed because a ViewGroup skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        tabPadding = (int) (16 * density);
        indicatorHeight = (int) (2 * density);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.common_tab_selected));
    }

    public void setStopScroll(boolean stopScroll) {
        this.stopScroll = stopScroll;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Recorded on every scroll frame, so the indicator and the scroll position follow
                // the finger, not just the final page.
                currentPosition = position;
                currentOffset = positionOffset;
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Tab colours switch only when a page is selected, not during the drag.
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /**
     * 按 adapter 重建页签
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // Requires an adapter to be set on the pager already.
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position, !stopScroll);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        currentPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles(currentPosition);
        // 页签布局完成后再滚到当前页
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTab(currentPosition, 0);
                invalidate();
            }
        });
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == selected);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    i == selected ? R.color.common_tab_selected : R.color.common_tab_normal));
        }
    }

    /**
     * 让选中页签位于可见区域中间
     */
    private void scrollToTab(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Example: a tab at left 300, width 100, offset 0.5 on a 400px strip gives x = 350 - 150 =
        // 200, centring the tab as it moves. scrollTo stays within the scrollable range, so tabs
        // near the ends cannot be centred.
        int x = tab.getLeft() + (int) (offset * tab.getWidth());
        x -= (getWidth() - tab.getWidth()) / 2;
        scrollTo(x, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn in content coordinates, so the indicator scrolls with the tabs.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Example: the current tab spans 0–100, the next 100–220, offset 0.5, so the indicator
        // spans 50–160.
        if (currentOffset > 0f && next != null) {
            left = left + currentOffset * (next.getLeft() - left);
            right = right + currentOffset * (next.getRight() - right);
        }
        int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
