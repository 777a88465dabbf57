/*
 * Lets ListView rows slide left to reveal a button menu. The adapter passed in is wrapped, so each
 * row is a MenuLayout holding the original row view plus a menu placed past its right edge and
 * revealed by scrollX. On each press, onInterceptTouchEvent records the row under the finger and
 * closes any other open row. A mostly horizontal move past the touch slop becomes a swipe, which
 * onTouchEvent applies to that row. On release the row snaps open or shut at half the menu width.
 * mTouchRow and mOpenRow are shared by the touch code, the adapter wrapper and the menu click
 * path.
 */
package com.Wf.common.SwipeMenuListView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 行可以左滑露出菜单的 ListView。菜单由 setMenuCreator 的 SwipeMenuCreator 生成（每行一份），
 * 点菜单按钮回调 onMenuItemClick(行位置, 菜单, 按钮序号) 并收起该行。
 * 同时只展开一行；按下别的行或点已展开行的内容都会收起它。页眉页脚不能滑动。
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /**
     * Row scroll at press time, so dragging an already open row continues from its open offset.
     */
    private int mStartScroll;
    private boolean mSwiping;
    /**
     * Whether the pressed row was the open one; a plain tap on its content then only closes it.
     */
    private boolean mTouchRowWasOpen;
    private MenuLayout mTouchRow;
    /**
     * The single open row or null; cleared when that row closes or is rebound to another position.
     */
    private MenuLayout mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // getAdapter therefore returns the wrapper, not the adapter passed in.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Interception sees every press before the children do, so the touch state resets even
            // when a child consumes the press.
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // Returning true takes the rest of the gesture from the child, which then receives
            // ACTION_CANCEL.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The swipe can also start here when no child took the press; the list's own
                // pressed state and pending click are then cancelled.
                if (!mSwiping && startSwipe(ev)) {
                    cancelListTouch(ev);
                }
                if (mSwiping) {
                    // Moving left raises scrollX: moving 50 px left from closed gives 50;
                    // setMenuScroll clamps the value to [0, menu width].
                    mTouchRow.setMenuScroll(mStartScroll + (int) (mDownX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mSwiping) {
                    mSwiping = false;
                    // With a 200 px menu, a row released at 120 opens fully and one released at 90
                    // closes.
                    if (mTouchRow.getScrollX() > mTouchRow.menuWidth() / 2) {
                        mTouchRow.smoothScrollTo(mTouchRow.menuWidth());
                        mOpenRow = mTouchRow;
                    } else {
                        mTouchRow.smoothScrollTo(0);
                        if (mOpenRow == mTouchRow) {
                            mOpenRow = null;
                        }
                    }
                    return true;
                }
                // On screen the open row's content ends at width minus scrollX, so x below that is
                // on the content. mTouchRowWasOpen being true also guarantees mTouchRow is not
                // null.
                if (mTouchRowWasOpen && ev.getX() < getWidth() - mTouchRow.getScrollX()) {
                    // 点已展开行的内容：只收起，不当作点击
                    closeOpenRow();
                    cancelListTouch(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    mTouchRow.smoothScrollTo(0);
                    if (mOpenRow == mTouchRow) {
                        mOpenRow = null;
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        // pointToPosition counts header rows, and subtracting the first visible position gives the
        // child index. Header and footer views are not MenuLayout, so mTouchRow stays null for
        // them.
        int position = pointToPosition((int) mDownX, (int) mDownY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        mTouchRow = child instanceof MenuLayout ? (MenuLayout) child : null;
        mTouchRowWasOpen = mTouchRow != null && mTouchRow == mOpenRow;
        // Pressing anywhere but the open row closes it, keeping at most one row open.
        if (mOpenRow != null && mOpenRow != mTouchRow) {
            closeOpenRow();
        }
        mStartScroll = mTouchRow == null ? 0 : mTouchRow.getScrollX();
    }

    /** 横向移动超过阈值且大于纵向移动时开始侧滑 */
    private boolean startSwipe(MotionEvent ev) {
        if (mSwiping) {
            return true;
        }
        // A menu that is not yet measured or has no buttons measures 0 wide and cannot be
        // revealed.
        if (mTouchRow == null || mTouchRow.menuWidth() == 0) {
            return false;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // With an 8 px slop, dx 12 and dy 5 start a swipe, while dx 12 and dy 15 are left to
        // vertical scrolling. Rightward moves qualify too, because both values are absolute.
        if (dx > mTouchSlop && dx > dy) {
            mSwiping = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mSwiping;
    }

    /** 让 ListView 放弃这次按下（按压态、长按、点击） */
    private void cancelListTouch(MotionEvent ev) {
        // The copy keeps the position and time of the current event; obtain takes it from a pool,
        // hence the recycle.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void closeOpenRow() {
        if (mOpenRow != null) {
            mOpenRow.smoothScrollTo(0);
            mOpenRow = null;
        }
    }

    void onMenuItemClick(MenuLayout row, int index) {
        // Closes without animation before the callback runs.
        row.setMenuScroll(0);
        if (mOpenRow == row) {
            mOpenRow = null;
        }
        if (mOnMenuItemClickListener != null) {
            // row.position is the position last passed to getView for this row.
            mOnMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        }
    }

    /**
     * 一行：内容占满宽度，菜单排在内容右边（界外），通过 scrollX 露出。
     */
    static class MenuLayout extends ViewGroup {
        View content;
        LinearLayout menuView;
        SwipeMenu menu;
        int position;

        MenuLayout(Context context) {
            super(context);
        }

        void setContent(View view) {
            // The wrapped adapter may return the view it was given; only a different view replaces
            // the old one, inserted at index 0 so the menu stays after it.
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(view, 0);
            }
        }

        /**
         * getView calls this only while menu is null, so a recycled row keeps its first menu
         * whatever position it now shows.
         */
        void setMenu(SwipeMenu swipeMenu, final SwipeMenuListView listView) {
            menu = swipeMenu;
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < swipeMenu.getMenuItems().size(); i++) {
                SwipeMenuItem item = swipeMenu.getMenuItems().get(i);
                ImageView button = new ImageView(getContext());
                button.setBackgroundDrawable(item.getBackground());
                button.setImageDrawable(item.getIcon());
                button.setScaleType(ImageView.ScaleType.CENTER);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listView.onMenuItemClick(MenuLayout.this, index);
                    }
                });
                // Buttons take their item's width and the full row height, in item order; i is the
                // index reported to onMenuItemClick.
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        int menuWidth() {
            // Measured width, so it stays 0 until the first measure pass.
            return menuView == null ? 0 : menuView.getMeasuredWidth();
        }

        void setMenuScroll(int x) {
            scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
        }

        void smoothScrollTo(int x) {
            ObjectAnimator.ofInt(this, "scrollX", x).setDuration(200).start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (content != null) {
                LayoutParams lp = content.getLayoutParams();
                // A fixed height in the content's params is honoured; match_parent, wrap_content
                // or missing params let the content take its natural height.
                int childHeightSpec = lp != null && lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                // Forcing the content to the row width makes the menu begin exactly at the right
                // edge.
                content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
                height = content.getMeasuredHeight();
            }
            if (menuView != null) {
                // An unspecified width makes the menu the sum of its button widths; its height is
                // set to the content's.
                menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            if (content != null) {
                content.layout(0, 0, width, height);
            }
            if (menuView != null) {
                // Placed just past the right edge, so it stays hidden until scrollX brings it in.
                menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
            }
        }
    }

    /**
     * 把原适配器的每一行包进 MenuLayout，其余全部转给原适配器。
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuLayout row;
            if (convertView instanceof MenuLayout) {
                row = (MenuLayout) convertView;
                // A recycled row now shows another position, so it is reset to closed and no
                // longer counts as open.
                row.scrollTo(0, 0);
                if (mOpenRow == row) {
                    mOpenRow = null;
                }
            } else {
                row = new MenuLayout(getContext());
            }
            row.position = position;
            // The old content goes to the wrapped adapter as its convertView; view types are
            // forwarded, so rows are reused only within one type.
            row.setContent(mAdapter.getView(position, row.content, row));
            if (row.menu == null && mMenuCreator != null) {
                SwipeMenu menu = new SwipeMenu();
                mMenuCreator.create(menu);
                row.setMenu(menu, SwipeMenuListView.this);
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the wrapped adapter, so notifyDataSetChanged on the original adapter
            // refreshes this list.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
