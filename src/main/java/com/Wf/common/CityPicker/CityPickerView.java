/*
 * Custom-draws a vertical wheel of strings: mSelected is the row at the centre, and mOffset shifts
 * every row by the current drag distance. Touch handling moves mOffset and shifts mSelected each
 * time the drag passes half a row. On release it either jumps to a tapped row or animates mOffset
 * back to zero. onDraw scales, fades and colours each row by its distance from the centre.
 */
package com.Wf.common.CityPicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.Wf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或点击上下的行来选择，当前项显示在中间两条线之间。
 * 选择变化时（松手后）回调 OnSelectListener，setData / setSelected 不回调。
 */
public class CityPickerView extends View {

    /**
     * The view is sized for five rows, but onDraw also draws one extra row above and below, so
     * rows slide in from the edges.
     */
    private static final int VISIBLE_ROWS = 5;

    private List<String> mDataList = new ArrayList<String>();
    /**
     * While the list is empty this may hold any non-negative value, so a later setData can apply
     * it; otherwise it stays inside the list.
     */
    private int mSelected;
    /** 拖动产生的偏移（像素），向下为正 */
    private float mOffset;
    private float mItemHeight;
    private float mTextSize;
    private int mNormalColor;
    private int mSelectedColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownY;
    private float mLastY;
    private boolean mMoved;
    /**
     * The row at ACTION_DOWN, compared on ACTION_UP to decide whether to notify.
     */
    private int mDownSelected;
    /**
     * The running snap-back animation; a new touch cancels it so it does not fight the drag.
     */
    private ValueAnimator mAnimator;
    private OnSelectListener mSelectListener;

    public CityPickerView(Context context) {
        this(context, null);
    }

    public CityPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        mNormalColor = getResources().getColor(R.color.picker_text_normal);
        mSelectedColor = getResources().getColor(R.color.picker_text_selected);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(getResources().getColor(R.color.picker_line));
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * 设置数据。已设的选中下标保留（超出范围时取最后一项），所以可以先 setSelected 再 setData。
     */
    public void setData(List<String> list) {
        mDataList = list == null ? new ArrayList<String>() : new ArrayList<String>(list);
        // Example: selected 8 with a new 5-item list becomes 4. The drag offset is dropped because
        // the rows changed.
        mSelected = clamp(mSelected);
        mOffset = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        mSelected = mDataList.isEmpty() ? Math.max(selected, 0) : clamp(selected);
        mOffset = 0;
        invalidate();
    }

    public int getSelected() {
        // Clamped on read as well, so callers get 0 for an empty list and never an index past the
        // end.
        return clamp(mSelected);
    }

    public int getCurrentSelected() {
        return getSelected();
    }

    /** 当前选中的文字，没有数据时为 "" */
    public String getCurrentText() {
        if (mDataList.isEmpty()) {
            return "";
        }
        return mDataList.get(getSelected());
    }

    /** 选中行的文字颜色（不同主题的滚轮用） */
    public void setSelectedColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    private int clamp(int index) {
        if (mDataList.isEmpty() || index < 0) {
            return 0;
        }
        return Math.min(index, mDataList.size() - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height (5 × 40dp = 200dp); resolveSize lets an exact or smaller
        // parent size override it.
        int height = resolveSize((int) (mItemHeight * VISIBLE_ROWS), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - mItemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
        // half is 3, so rows -3 to 3 around mSelected are considered; rows outside the list are
        // skipped.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight + mOffset;
            // distance is 0 at the centre and 1 at three rows away. Example: a row one row from
            // the centre with no offset has distance 1/3, so it is drawn at about 92% size and 80%
            // alpha.
            float distance = Math.min(Math.abs(y - centerY) / (mItemHeight * half), 1f);
            mPaint.setTextSize(mTextSize * (1f - 0.25f * distance));
            // Only a row within half a row of the centre (distance below 1/6) takes the selected
            // colour, so while dragging the highlight follows the row between the lines.
            mPaint.setColor(distance < 0.5f / half ? mSelectedColor : mNormalColor);
            // Set after setColor, because setColor also replaces the alpha.
            mPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Moving the baseline by half of ascent plus descent centres the text vertically on y.
            float baseline = y - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mDataList.get(index), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDownY = mLastY = event.getY();
                mMoved = false;
                mDownSelected = mSelected;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // A move of more than a quarter row from the down point turns the gesture into a
                // drag; once set, it stays set for this gesture.
                if (Math.abs(y - mDownY) > mItemHeight / 4) {
                    mMoved = true;
                }
                mOffset += y - mLastY;
                mLastY = y;
                // With 40px rows, an offset of 25 selects the previous row and leaves -15. Both
                // loops stop at the ends of the list.
                while (mOffset > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2 && mSelected < mDataList.size() - 1) {
                    mSelected++;
                    mOffset += mItemHeight;
                }
                // 两端不能再拖出半行
                mOffset = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    // 点击中线上方/下方的行直接选中该行
                    int rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    mSelected = clamp(mSelected + rows);
                    mOffset = 0;
                    invalidate();
                } else {
                    settle();
                }
                // Compared against the row at touch-down, so a drag that ends on the same row
                // reports nothing.
                if (mSelected != mDownSelected && mSelectListener != null) {
                    mSelectListener.onSelect(getCurrentText());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back but never notifies.
                settle();
                return true;
            default:
                return true;
        }
    }

    /** 回弹到当前选中行 */
    private void settle() {
        // mSelected is already final here; only the visual offset eases to 0 over 150ms.
        mAnimator = ValueAnimator.ofFloat(mOffset, 0);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }
}
