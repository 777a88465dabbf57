/*
 * Draws a rotatable pie as filled arcs with a white centre hole. A single angle, mRotation, is
 * added to every slice's offset for both drawing and hit-testing. Slice angles come from
 * startAngleOf and sweepOf, which divide by total(). A touch either drags mRotation directly or
 * ends in setShowItem. setShowItem computes the shortest turn that puts a slice's middle at
 * SELECTED_ANGLE, animates or jumps there, marks the slice selected and notifies the listener. A
 * running animation is cancelled before a new turn or a drag starts, so only one source changes
 * mRotation at a time.
 */
package com.Wf.common.PieChart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可转动的环形饼图。选中的扇区转到正下方并向外突出；拖动转动饼图，松手后正下方的扇区被选中，
 * 点击某个扇区会把它转到下方，点击中间的圆调用 onTriggerClicked。
 * 没有数据（setIsNotData(true)）时只画一个第一种颜色的圆环，不响应触摸。
 */
public class PieChartView extends View {

    /** 选中扇区的中线所在角度：正下方（画布角度顺时针，0 为 3 点钟方向） */
    private static final float SELECTED_ANGLE = 90f;
    /**
     * Assumed frame length in ms; combined with mRotateSpeed degrees per frame, it turns an angle
     * into an animation duration.
     */
    private static final long FRAME_MS = 16;

    /**
     * Raw slice values in clockwise order starting at mRotation; null or empty means only the ring
     * is drawn and touches are refused.
     */
    private float[] mItemsSizes;
    private String[] mItemsColors = {"#DDDDDD"};
    private int mTotal;
    /**
     * Requested radius in px; 0 lets radius() use the largest circle that fits the view.
     */
    private int mRadius;
    private int mExtraHeight;
    private boolean mAnimEnabled = true;
    /** 转动速度：每帧转过的角度 */
    private float mRotateSpeed = 5f;
    private boolean mIsNotData;

    /** 第一个扇区起点的角度 */
    private float mRotation;
    /**
     * Index of the slice drawn pushed outward, or -1 for none.
     */
    private int mSelected = -1;

    private OnPieChartItemSelectedLinstener mItemSelectedListener;
    private OnPieChartSlideLinstener mSlideListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /**
     * Finger angle at the previous event; each MOVE adds only the change since then.
     */
    private float mLastAngle;
    /**
     * Set once the finger passes the touch slop; on UP it decides between snapping the bottom
     * slice and treating the touch as a tap.
     */
    private boolean mDragging;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setItemsSizes(float[] itemsSizes) {
        mItemsSizes = itemsSizes;
        // The old index may point at a different or missing slice in the new array, so the
        // selection is dropped.
        mSelected = -1;
        invalidate();
    }

    /** 颜色字符串如 "#64BCF3"，扇区多于颜色时循环使用 */
    public void setItemsColors(String[] itemsColors) {
        mItemsColors = itemsColors;
        invalidate();
    }

    /** 各项合计；0 表示按各项之和计算 */
    public void setTotal(int total) {
        mTotal = total;
        invalidate();
    }

    public void relaseTotal(int total) {
        mTotal = total;
    }

    public void setRaduis(int radius) {
        // onMeasure sizes the view from mRadius, so a layout pass is needed, not only a redraw.
        mRadius = radius;
        requestLayout();
        invalidate();
    }

    /** 标题栏等的高度；本控件用自身坐标计算触摸角度，只记下这个值 */
    public void setExtraHeight(int extraHeight) {
        mExtraHeight = extraHeight;
    }

    public void setAnimEnabled(boolean animEnabled) {
        mAnimEnabled = animEnabled;
    }

    public void setRotateSpeed(float rotateSpeed) {
        mRotateSpeed = rotateSpeed;
    }

    public void setIsNotData(boolean isNotData) {
        mIsNotData = isNotData;
        invalidate();
    }

    public void setOnItemSelectedListener(OnPieChartItemSelectedLinstener listener) {
        mItemSelectedListener = listener;
    }

    public void setPieChartSlideLinstener(OnPieChartSlideLinstener listener) {
        mSlideListener = listener;
    }

    /**
     * 把第 position 项转到正下方。anim 为 true 且允许动画时逐帧转过去；
     * selected 为 true 时把它标为选中并回调 onPieChartItemSelected。
     */
    public void setShowItem(int position, boolean anim, boolean selected) {
        if (mIsNotData || mItemsSizes == null || position < 0 || position >= mItemsSizes.length) {
            return;
        }
        // Example: sizes {1,1,2} give total 4, so position 2 has start 180 and sweep 180, with its
        // middle at 270; target = 90 - 270 = -180. With mRotation 0, delta becomes 180 and end
        // 180, so the middle lands at 450, i.e. 90, straight down.
        float target = SELECTED_ANGLE - (startAngleOf(position) + sweepOf(position) / 2);
        // Folding into (-180, 180] makes the pie turn the short way; end itself is not wrapped, so
        // mRotation can grow past 360.
        float delta = normalize(target - mRotation);
        float end = mRotation + delta;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (anim && mAnimEnabled && mRotateSpeed > 0 && delta != 0) {
            mAnimator = ValueAnimator.ofFloat(mRotation, end);
            // 180 degrees at 5 per frame is 36 frames, which gives 36 × 16 = 576 ms.
            mAnimator.setDuration((long) (Math.abs(delta) / mRotateSpeed * FRAME_MS));
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mRotation = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mRotation = end;
        }
        // Selection and the callback happen at once, before any animation ends; the listener gets
        // the final angle end.
        mSelected = selected ? position : -1;
        invalidate();
        if (selected && mItemSelectedListener != null) {
            float size = mItemsSizes[position];
            mItemSelectedListener.onPieChartItemSelected(this, position, "", size,
                    size * 100f / total(), true, end);
        }
    }

    /**
     * Uses mTotal when it is positive, otherwise the sum of sizes; a non-positive sum yields 1 so
     * callers never divide by zero. If mTotal exceeds the sum, the slices cover less than a full
     * circle.
     */
    private float total() {
        if (mTotal > 0) {
            return mTotal;
        }
        float sum = 0;
        if (mItemsSizes != null) {
            for (float size : mItemsSizes) {
                sum += size;
            }
        }
        return sum > 0 ? sum : 1;
    }

    /** 第 i 项相对于 mRotation 的起始角度 */
    private float startAngleOf(int index) {
        // Sums the sizes before index; onDraw and itemAt call this for every slice.
        float sum = 0;
        for (int i = 0; i < index; i++) {
            sum += mItemsSizes[i];
        }
        return 360f * sum / total();
    }

    private float sweepOf(int index) {
        return 360f * mItemsSizes[index] / total();
    }

    /** 角度归到 (-180, 180] */
    private static float normalize(float angle) {
        // Java's % keeps the sign of the left side, so values lie in (-360, 360) before folding;
        // e.g. 270 becomes -90 and -190 becomes 170.
        angle %= 360f;
        if (angle > 180f) {
            angle -= 360f;
        } else if (angle <= -180f) {
            angle += 360f;
        }
        return angle;
    }

    private float radius() {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        // mRadius is used only if it fits; the cap max / 1.08 keeps the 8% shift of the selected
        // slice inside, e.g. a 300 × 200 view gives max 100 and a cap of about 92.6.
        float r = mRadius > 0 ? mRadius : max;
        // 留出选中扇区突出的距离
        return Math.min(r, max / 1.08f);
    }

    private int colorAt(int index) {
        // Colours cycle by index modulo the array length, so at least one entry is needed;
        // Color.parseColor throws IllegalArgumentException on an unparsable string.
        return Color.parseColor(mItemsColors[index % mItemsColors.length]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired side is the diameter plus 8% plus vertical padding. With no radius set it is
        // 0, so wrap_content resolves to zero size.
        int size = mRadius > 0 ? (int) (mRadius * 2 * 1.08f) + getPaddingTop() + getPaddingBottom() : 0;
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        mPaint.setStyle(Paint.Style.FILL);
        // The full disc in the first colour becomes a ring once the white centre is drawn over it.
        if (mIsNotData || mItemsSizes == null || mItemsSizes.length == 0) {
            mPaint.setColor(colorAt(0));
            canvas.drawCircle(cx, cy, r, mPaint);
        } else {
            for (int i = 0; i < mItemsSizes.length; i++) {
                float start = mRotation + startAngleOf(i);
                float sweep = sweepOf(i);
                float dx = 0, dy = 0;
                if (i == mSelected) {
                    // The whole disc rectangle of the selected slice shifts 8% of r along the
                    // slice's middle angle; at 90 degrees, dx is 0 and dy is 0.08r.
                    double mid = Math.toRadians(start + sweep / 2);
                    dx = (float) (Math.cos(mid) * r * 0.08f);
                    dy = (float) (Math.sin(mid) * r * 0.08f);
                }
                mRect.set(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy);
                mPaint.setColor(colorAt(i));
                canvas.drawArc(mRect, start, sweep, true, mPaint);
            }
        }
        // 中间挖空，放总金额
        mPaint.setColor(Color.WHITE);
        // This 0.6r hole matches the area onTouchEvent treats as the centre trigger.
        canvas.drawCircle(cx, cy, r * 0.6f, mPaint);
    }

    private float touchAngle(float x, float y) {
        // Screen y grows downward, so atan2 gives degrees in (-180, 180] clockwise from 3 o'clock,
        // matching the canvas angles.
        return (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
    }

    private float touchDistance(float x, float y) {
        return (float) Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    /** 画布角度 angle 处的扇区下标 */
    private int itemAt(float angle) {
        // Wraps into [0, 360) measured from the first slice's start; e.g. angle 90 with mRotation
        // 180 gives 270.
        float relative = ((angle - mRotation) % 360f + 360f) % 360f;
        for (int i = 0; i < mItemsSizes.length; i++) {
            float start = startAngleOf(i);
            if (relative >= start && relative < start + sweepOf(i)) {
                return i;
            }
        }
        // Reached in the empty arc left when mTotal exceeds the sum, or at rounding edges near
        // 360.
        return mItemsSizes.length - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsNotData || mItemsSizes == null || mItemsSizes.length == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the pie is refused, so no further events of that gesture arrive
                // here.
                if (touchDistance(x, y) > radius()) {
                    return false;
                }
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDownX = x;
                mDownY = y;
                mLastAngle = touchAngle(x, y);
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(x - mDownX, y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    mSelected = -1;
                    // Keeps a scrolling parent from taking over while the pie turns.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (mSlideListener != null) {
                        mSlideListener.OnPieChartSlide();
                    }
                }
                if (mDragging) {
                    float angle = touchAngle(x, y);
                    // Adding the normalized change avoids a 360-degree jump where atan2 wraps;
                    // moving from 170 to -170 adds 20.
                    mRotation += normalize(angle - mLastAngle);
                    mLastAngle = angle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    setShowItem(itemAt(SELECTED_ANGLE), true, true);
                } else if (touchDistance(x, y) < radius() * 0.6f) {
                    if (mItemSelectedListener != null) {
                        mItemSelectedListener.onTriggerClicked();
                    }
                } else {
                    setShowItem(itemAt(touchAngle(x, y)), true, true);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still settles on the bottom slice; a cancelled tap does
                // nothing.
                if (mDragging) {
                    setShowItem(itemAt(SELECTED_ANGLE), true, true);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
