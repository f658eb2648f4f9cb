package com.book.weaponRead.view.videoplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin loading bar: a line that grows from the centre to both edges and fades out, over and over,
 * while the view is visible.
 */
public class VideoLoadingProgressbar extends View {
    private static final long PERIOD = 800;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VideoLoadingProgressbar(Context context) {
        this(context, null);
    }

    public VideoLoadingProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float fraction = (SystemClock.uptimeMillis() % PERIOD) / (float) PERIOD;
        float half = getWidth() / 2f * fraction;
        paint.setAlpha((int) (255 * (1 - fraction)));
        paint.setStrokeWidth(getHeight());
        canvas.drawLine(getWidth() / 2f - half, getHeight() / 2f, getWidth() / 2f + half, getHeight() / 2f, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
