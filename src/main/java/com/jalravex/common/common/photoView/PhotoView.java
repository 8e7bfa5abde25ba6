/*
 * Adds pinch zoom to an ImageView. The first touch captures the current image matrix as the base
 * and switches to matrix scaling. The scale detector then applies each pinch around its focus
 * point, keeping the total scale between 1 and 4 times the base.
 */
package com.jalravex.common.common.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final Matrix mMatrix = new Matrix(), mBase = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // factor is clamped so the running scale stays within [1, 4]. At mScale 3.5, a
                // gesture factor of 2 gives min(4, 7) / 3.5, so only about 1.14 is applied.
                float factor = Math.max(1f, Math.min(4f, mScale * detector.getScaleFactor())) / mScale;
                mScale *= factor;
                // Back at exactly 1, the base matrix is restored, which discards any shift left by
                // scaling around different focus points.
                if (mScale == 1f) mMatrix.set(mBase);
                else mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs once, on the first touch, so the layout's own fit is kept as the unzoomed base.
        if (getScaleType() != ScaleType.MATRIX) {
            mBase.set(getImageMatrix());
            mMatrix.set(mBase);
            setScaleType(ScaleType.MATRIX);
        }
        return mScaleDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
