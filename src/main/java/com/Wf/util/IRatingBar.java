/*
 * Draws five stars as filled paths and lets the user pick a whole-star rating by touch. mStar is
 * the only state: setStar clamps it to 0-5 and redraws, onDraw colors the first mStar stars, and
 * starAt maps a touch's x position to a star. Only ACTION_UP notifies the listener, so dragging
 * changes the display without callbacks.
 */
package com.Wf.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分控件（1-5 星，整星）。点击或滑动选择星数，松手时回调 OnRatingChangeListener。
 * 星形直接绘制：选中为橙色，未选中为灰色。
 */
public class IRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFA21F;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Number of highlighted stars, kept within 0-5 by setStar.
     */
    private int mStar;
    private OnRatingChangeListener mListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public IRatingBar(Context context) {
        this(context, null);
    }

    public IRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置显示的星数（0-5），不触发回调
     */
    public void setStar(int star) {
        // Example: setStar(7) shows 5 stars, and setStar(-1) shows none.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public int getStar() {
        return mStar;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size is five 24dp stars with 8dp gaps, plus padding; resolveSize then
        // applies the parent's constraints. Example at density 2: 5*48 + 4*16 = 304 px wide and 48
        // px tall, before padding.
        float density = getResources().getDisplayMetrics().density;
        int starSize = (int) (24 * density);
        int spacing = (int) (8 * density);
        int wantWidth = getPaddingLeft() + getPaddingRight() + starSize * STAR_COUNT + spacing * (STAR_COUNT - 1);
        int wantHeight = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing ignores the spacing from onMeasure and splits the content width into five equal
        // cells. Each outer radius is half of the smaller of 80% of a cell and the content height,
        // so stars stay apart and fit vertically.
        float cellWidth = cellWidth();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(cellWidth * 0.8f, contentHeight) / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cellWidth * i + cellWidth / 2f;
            mPaint.setColor(i < mStar ? COLOR_ON : COLOR_OFF);
            buildStar(cx, cy, radius);
            canvas.drawPath(mStarPath, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag. With no break, DOWN also
                // updates the star as MOVE does.
                getParent().requestDisallowInterceptTouchEvent(true);
                // 按下后与 MOVE 一样更新星数
            case MotionEvent.ACTION_MOVE:
                setStar(starAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                // The lift position sets the final value, and the listener receives it even when
                // it equals the previous rating.
                setStar(starAt(event.getX()));
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onRatingChange(mStar);
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture releases the parent and keeps the last star shown, without a
                // callback.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    /**
     * 触点 x 所在的星序号（1-5）
     */
    private int starAt(float x) {
        float cellWidth = cellWidth();
        // Before layout the width is 0, so the current value is kept instead of dividing by zero.
        if (cellWidth <= 0) {
            return mStar;
        }
        // Example: a 500 px content width with no padding gives 100 px cells, so x = 250 becomes
        // star 3. Clamping allows 1-5 but never 0: touches left of the first cell give 1, and
        // touches right of the last give 5.
        int star = (int) ((x - getPaddingLeft()) / cellWidth) + 1;
        return Math.max(1, Math.min(STAR_COUNT, star));
    }

    private void buildStar(float cx, float cy, float outerRadius) {
        float innerRadius = outerRadius * 0.4f;
        // The one Path is reused for every star, so it is cleared before each star is built.
        mStarPath.reset();
        // Ten vertices alternate between outer and inner radius in 36-degree steps, starting
        // straight up at -90 degrees. The inner radius is 40% of the outer.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outerRadius : innerRadius;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
