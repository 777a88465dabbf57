/*
 * Draws a circular step marker sized to the view's shorter side, with an optional label centred on
 * top. The two-argument constructor reads the starting values from layout attributes. Each setter
 * stores its value and calls invalidate, so the next onDraw paints the new state. onDraw draws an
 * outlined ring with a check mark for level 4 and a filled disc for every other level, then draws
 * the label over whichever shape it drew.
 */
package com.solvotec;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.Wf.R;

/**
 * 步骤圆点：圆内写步骤号（centerText），按 ovalLevel 区分状态。
 * 1 当前/已到达（蓝色实心），2 待处理（橙色实心），3 未到达（灰色实心），4 已完成（白底蓝圈加对勾）。
 * 布局中可用 app:centerText、app:centerTextColor、app:ovalLevel 设初值。
 */
public class StepOvalView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path checkPath = new Path();
    /**
     * Any value other than 1, 2 or 4, including this default of 3, gets the grey unreached fill in
     * onDraw.
     */
    private int ovalLevel = 3;
    private String centerText = "";
    private int centerTextColor = Color.WHITE;

    public StepOvalView(Context context) {
        this(context, null);
    }

    public StepOvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Each getter falls back to the field's current default when the attribute is absent.
            // The TypedArray must be recycled once reading is done.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StepOvalView);
            ovalLevel = a.getInt(R.styleable.StepOvalView_ovalLevel, ovalLevel);
            centerTextColor = a.getColor(R.styleable.StepOvalView_centerTextColor, centerTextColor);
            String text = a.getString(R.styleable.StepOvalView_centerText);
            // getString returns null for an unset attribute, so the empty default is kept in that
            // case.
            if (text != null) {
                centerText = text;
            }
            a.recycle();
        }
        // With CENTER alignment, the x given to drawText is the middle of the text, so passing cx
        // centres the label horizontally.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOvalLevel(int ovalLevel) {
        this.ovalLevel = ovalLevel;
        invalidate();
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius comes from the shorter side, so in a 40x60 view the circle is 40 across and
        // touches only the left and right edges.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        int blue = ContextCompat.getColor(getContext(), R.color.common_step_reached);
        if (ovalLevel == 4) {
            // The stroke scales with the circle but never drops below 2 px. A radius of 20 gives
            // 2.5, while a radius of 8 gives 1, which is raised to 2.
            float stroke = Math.max(2f, radius / 8f);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius, fillPaint);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(stroke);
            fillPaint.setColor(blue);
            // The ring is inset by half the stroke so its outer edge lies on the bounds instead of
            // being clipped. A radius of 20 with a 2.5 stroke is drawn at 18.75.
            canvas.drawCircle(cx, cy, radius - stroke / 2, fillPaint);
            // 对勾
            checkPath.reset();
            // The check mark reuses the stroke paint and is drawn as two segments whose offsets
            // are fractions of the radius, so it scales with the circle.
            checkPath.moveTo(cx - radius * 0.45f, cy);
            checkPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            checkPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            canvas.drawPath(checkPath, fillPaint);
        } else {
            int color;
            if (ovalLevel == 1) {
                color = blue;
            } else if (ovalLevel == 2) {
                color = ContextCompat.getColor(getContext(), R.color.common_step_pending);
            } else {
                color = ContextCompat.getColor(getContext(), R.color.common_step_unreached);
            }
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(color);
            canvas.drawCircle(cx, cy, radius, fillPaint);
        }
        // The label is drawn for every level, including over the level-4 check mark. Null or empty
        // text skips it.
        if (centerText != null && centerText.length() > 0) {
            textPaint.setColor(centerTextColor);
            // The text size equals the radius, so the label is roughly half the circle's diameter
            // tall.
            textPaint.setTextSize(radius);
            // ascent is negative and descent positive, so subtracting their mean shifts the
            // baseline until the glyphs' vertical middle sits on cy.
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(centerText, cx, baseline, textPaint);
        }
    }
}
