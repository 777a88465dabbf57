/*
 * Shows a URL image clipped to the largest circle that fits inside the view, centred in it.
 */
package com.Wf.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * 圆形显示的 URLImageView（如头像），图片按控件内切圆裁剪。
 */
public class URLRoundImageView extends URLImageView {

    /**
     * Kept as a field and reset on each draw, so no new Path is allocated per frame.
     */
    private final Path clipPath = new Path();

    public URLRoundImageView(Context context) {
        super(context);
    }

    public URLRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clipPath.reset();
        // The radius is half the shorter side; for example, a 100x80 view clips to a circle at
        // (50,40) with radius 40.
        clipPath.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // Save and restore confine the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
