/*
 * Counts a TextView up from 0.00 to a target over one second with a ValueAnimator, formatting each
 * frame to two decimals. A new call cancels any running count before it starts.
 */
package com.Wf.common.PieChart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 数字从 0 滚动到目标值的文本（两位小数）。
 */
public class CountView extends TextView {

    private static final long DURATION = 1000;
    private ValueAnimator mAnimator;

    public CountView(Context context) {
        super(context);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showNumberWithAnimation(final float number) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, number);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(format((Float) animation.getAnimatedValue()));
            }
        });
        // onAnimationEnd also runs on cancel, so a count replaced by a new call briefly shows its
        // own target before format(0f) resets the text. A count that finishes normally ends on the
        // exact target.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(format(number));
            }
        });
        setText(format(0f));
        mAnimator.start();
    }

    private static String format(float value) {
        // Locale.CHINA fixes the decimal separator as a dot, whatever the device locale.
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
