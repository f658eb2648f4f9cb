/*
 * Draws its drawable through three matrices: baseMatrix fits the picture into the view, userMatrix
 * holds the user's zoom and pan, and drawMatrix is their product. drawMatrix is recomputed in
 * apply() after every change. Scale gestures, drags and double taps edit userMatrix, and apply()
 * then shifts it so the picture cannot drift off screen. reset() rebuilds the fit and drops the
 * zoom whenever the size or the drawable changes.
 */
package com.book.weaponRead.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its picture in the centre and lets the user zoom it with two fingers
 * (1x to 4x), drag it while zoomed, and double-tap to switch between 1x and 2x.
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with the matrix passed to setImageMatrix, which other scale
        // types would replace.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The requested scale is clamped to 1..4 and turned back into a relative factor.
                // For example, at 3x a spread by 1.5 asks for 4.5, is held at 4, and applies a
                // factor of about 1.33.
                float target = Math.max(1f, Math.min(MAX_SCALE, getUserScale() * detector.getScaleFactor()));
                float factor = target / getUserScale();
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Dragging moves the picture only while zoomed; at 1x it stays fitted.
                if (getUserScale() > 1f) {
                    // The detector reports distance as previous minus current position, so
                    // negating it moves the picture with the finger.
                    userMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x returns to the fit; at 1x it zooms to 2x around the tapped
                // point.
                if (getUserScale() > 1f) {
                    userMatrix.reset();
                } else {
                    userMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to intercept the drag; at 1x it may take touches
        // again.
        getParent().requestDisallowInterceptTouchEvent(getUserScale() > 1f);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null while the super constructor applies android:src.
        if (userMatrix != null) {
            reset();
        }
    }

    private float getUserScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        // Reading MSCALE_X is enough because userMatrix is only ever reset, scaled equally on both
        // axes and translated.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Fits the picture in the centre and drops any zoom.
     */
    private void reset() {
        userMatrix.reset();
        baseMatrix.reset();
        Drawable d = getDrawable();
        // Without an intrinsic size, or before the view has a width, baseMatrix stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Keeps the zoomed picture covering the view where it is larger than the view, and centred
     * where it is smaller.
     */
    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            // Each axis is corrected on its own, and the same shift goes into userMatrix so the
            // next gesture starts from the corrected position.
            float dx = shift(rect.left, rect.right, getWidth());
            float dy = shift(rect.top, rect.bottom, getHeight());
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
            setImageMatrix(drawMatrix);
        }
    }

    /**
     * Returns the offset to add. A span that fits is centred: 0..60 in 100 gives 20. A larger span
     * has any edge gap closed: 10..210 gives -10, and -50..80 gives 20.
     */
    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
