/*
 * A zoomable image view driven by three matrices. baseMatrix fits the drawable inside the padded
 * content area, suppMatrix holds the user's zoom and pan on top of it, and drawMatrix is their
 * product, which is handed to setImageMatrix. Touches go to a double-tap detector and to
 * ScaleDragDetector, which calls back onScale and onDrag. Both callbacks edit suppMatrix and then
 * call applyMatrix, which shifts suppMatrix to keep the image in bounds before redrawing. A new
 * drawable or a new view size rebuilds the base fit and drops the user's zoom.
 */
package com.Wf.common.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.Wf.common.photoview.gestures.GestureDetector;
import com.Wf.common.photoview.gestures.OnGestureListener;

/**
 * 可缩放查看的图片：图片先居中完整显示，双指缩放（1～3 倍），放大后可拖动，双击在原始大小与 2 倍之间切换。
 */
public class PhotoView extends AppCompatImageView implements OnGestureListener {

    /**
     * These zoom limits are relative to the base fit, and onScale clamps every change into
     * MIN..MAX.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private Matrix baseMatrix;
    private Matrix suppMatrix;
    private Matrix drawMatrix;
    private GestureDetector scaleDragDetector;
    private android.view.GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        // ImageView only honours setImageMatrix in MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDragDetector = new ScaleDragDetector(context);
        scaleDragDetector.setOnGestureListener(this);
        tapDetector = new android.view.GestureDetector(context, new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x, this zooms to exactly 2x around the tap point; at 1.5x the factor is 2
                // / 1.5 ≈ 1.33. At 2x or above, clearing suppMatrix returns the image to the base
                // fit.
                if (getScale() < MID_SCALE) {
                    onScale(MID_SCALE / getScale(), e.getX(), e.getY());
                } else {
                    suppMatrix.reset();
                    applyMatrix();
                }
                return true;
            }
        });
        // A drawable set during the superclass constructor was skipped by the null check, so the
        // fit is computed here once the matrices exist.
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Both detectors see every event. Returning true keeps this view receiving the rest of the
        // gesture.
        tapDetector.onTouchEvent(ev);
        scaleDragDetector.onTouchEvent(ev);
        if (getParent() != null) {
            // 放大后拖动图片时不让外层（如 ViewPager）抢走事件
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || scaleDragDetector.isScaling());
        }
        return true;
    }

    /**
     * 当前相对于“居中完整显示”的缩放倍数
     */
    public float getScale() {
        // suppMatrix only ever receives uniform scales and translations, so its X-scale entry is
        // the zoom relative to the base fit, where 1 means not zoomed.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Pinching also moves the fingers, and ignoring those moves keeps panning from fighting
        // the focal-point scale.
        if (scaleDragDetector.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // 不做惯性滑动
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // The resulting zoom is clamped, then scaled by the ratio that reaches it. At 2.5x, a
        // pinch factor of 1.5 would give 3.75, which clamps to 3, so the applied factor is 1.2.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * scaleFactor));
        float factor = target / getScale();
        // Scaling about the focus keeps the point under the fingers fixed, before checkBounds may
        // shift the image.
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private void updateBaseMatrix() {
        // 父类构造时（xml 的 src）也会调到这里，此时矩阵还没创建
        if (baseMatrix == null) {
            return;
        }
        Drawable d = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Resetting suppMatrix here loses any zoom or pan whenever the drawable or the size
        // changes.
        suppMatrix.reset();
        baseMatrix.reset();
        // With no drawable, no laid-out size, or a drawable without an intrinsic size, baseMatrix
        // stays the identity.
        if (d != null && viewW > 0 && viewH > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewW, viewH);
            // CENTER scales uniformly to fit and then centres. For example, a 400x200 image in a
            // 1000x1000 area scales by 2.5 to 1000x500, leaving 250 px above and below.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * 把图片限制在控件内：比控件小的方向居中，比控件大的方向不留空白。
     */
    private void checkBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Bounds are measured with the combined matrix, which gives where the image would be drawn
        // right now.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0, dy = 0;
        // Example with viewH 1000: a 500-tall image with top 300 gets dy -50, which centres it at
        // 250. A 2000-tall image with top 100 gets dy -100, so its top edge meets the view's top.
        if (rect.height() <= viewH) {
            dy = (viewH - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewH) {
            dy = viewH - rect.bottom;
        }
        // The horizontal axis follows the same three cases, using width, left and right.
        if (rect.width() <= viewW) {
            dx = (viewW - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewW) {
            dx = viewW - rect.right;
        }
        // The correction is added to suppMatrix so that it persists. applyMatrix then rebuilds
        // drawMatrix with it.
        suppMatrix.postTranslate(dx, dy);
    }

    private void applyMatrix() {
        // checkBounds must run first, because it edits suppMatrix, which the product below reads.
        checkBounds();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * 双指缩放与单指拖动的识别
     */
    private static class ScaleDragDetector implements GestureDetector {

        private final ScaleGestureDetector scaleDetector;
        private OnGestureListener listener;
        private float lastX, lastY;
        /**
         * This is the finger that drives dragging. It is tracked by id because its index can
         * change as other fingers go down or up.
         */
        private int activePointerId = MotionEvent.INVALID_POINTER_ID;
        private boolean dragging;

        ScaleDragDetector(Context context) {
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    // Returning false leaves the event unhandled, so ScaleGestureDetector keeps
                    // accumulating from the last handled span instead of passing the bad factor
                    // on.
                    if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                        return false;
                    }
                    listener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector is fed first so that isInProgress() below already reflects this
            // event.
            scaleDetector.onTouchEvent(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = ev.getPointerId(0);
                    lastX = ev.getX();
                    lastY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    int index = ev.findPointerIndex(activePointerId);
                    // If the tracked pointer is not in this event, the first pointer is used
                    // instead.
                    if (index < 0) {
                        index = 0;
                    }
                    float x = ev.getX(index);
                    float y = ev.getY(index);
                    if (!scaleDetector.isInProgress()) {
                        dragging = true;
                        listener.onDrag(x - lastX, y - lastY);
                    }
                    // The last position updates even while scaling, so a drag after a pinch starts
                    // from the finger's current spot instead of jumping.
                    lastX = x;
                    lastY = y;
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // 抬起的是当前跟踪的手指时，改跟踪另一根
                    int index = ev.getActionIndex();
                    if (ev.getPointerId(index) == activePointerId) {
                        // Any other pointer will do, and choosing between index 0 and 1 guarantees
                        // it differs from the lifted one.
                        int newIndex = index == 0 ? 1 : 0;
                        activePointerId = ev.getPointerId(newIndex);
                        lastX = ev.getX(newIndex);
                        lastY = ev.getY(newIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    dragging = false;
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean isScaling() {
            return scaleDetector.isInProgress();
        }

        @Override
        public boolean isDragging() {
            return dragging;
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            this.listener = listener;
        }
    }
}
