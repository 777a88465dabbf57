/*
 * Contract for a detector that consumes MotionEvents, reports whether it is scaling or dragging,
 * and accepts an OnGestureListener.
 */
package com.Wf.common.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);

}
