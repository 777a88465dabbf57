package com.handmark.pulltorefresh.library;

// Stand-in for Android-PullToRefresh (com.handmark, not served): wraps a scrollable view. Dragging
// down while it is at its top (or up while at its bottom) by at least 48dp and letting go starts
// a refresh and calls the OnRefreshListener; isHeaderShown() tells a pull-down refresh from a
// pull-up one until onRefreshComplete().

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Lacks the library's DISABLED and MANUAL_REFRESH_ONLY modes, so pulling cannot be switched
     * off through the mode.
     */
    public enum Mode {
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final int mTouchSlop;
    private final float mPullThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    /** Direction of the running (or dragged) refresh; null when none. */
    private Mode mCurrentMode;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialY;
    private OnRefreshListener<T> mOnRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 48dp pull starts a refresh here, whereas the library measures the pull against
        // the size of its header or footer loading view.
        mPullThreshold = 48 * context.getResources().getDisplayMetrics().density;
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Shows the indicator of a refresh that started from the given end. */
    protected void onRefreshing(Mode from) {
    }

    /** Hides the refresh indicators. */
    protected void onReset() {
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** True while a refresh started by pulling down is running. */
    public boolean isHeaderShown() {
        return mRefreshing && mCurrentMode == Mode.PULL_FROM_START;
    }

    /**
     * Snaps back at once: this base draws no loading header or footer, so nothing is animated away
     * as in the library.
     */
    public void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            mCurrentMode = null;
            onReset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mRefreshing && !mBeingDragged) {
                    float dy = event.getY() - mInitialY;
                    if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                        mBeingDragged = true;
                        mCurrentMode = Mode.PULL_FROM_START;
                    } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        mBeingDragged = true;
                        mCurrentMode = Mode.PULL_FROM_END;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mBeingDragged) {
            return false;
        }
        float dy = event.getY() - mInitialY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mRefreshableView.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                mRefreshableView.setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= mPullThreshold) {
                    mRefreshing = true;
                    onRefreshing(mCurrentMode);
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh(this);
                    }
                } else {
                    mCurrentMode = null;
                }
                return true;
        }
        return true;
    }
}
