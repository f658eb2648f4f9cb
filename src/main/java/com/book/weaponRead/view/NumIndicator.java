/*
 * Draws a pill-shaped label showing the banner's current page over its page count, sized in dp and
 * taking no space when there is at most one page. BaseIndicator supplies mPaint and config, which
 * are read on every measure and draw.
 */
package com.book.weaponRead.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator that shows "current/total" on a rounded background.
 */
public class NumIndicator extends BaseIndicator {
    private final int width;
    private final int height;
    private final RectF rect = new RectF();
    private int bgColor = 0x66000000;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // dp values are converted to pixels: at density 2 the pill is 88x44 px and the text is 24
        // px.
        width = (int) (44 * density);
        height = (int) (22 * density);
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBg(int color) {
        bgColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With zero or one page the view measures 0x0, which hides it.
        if (config.getIndicatorSize() > 1) {
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        rect.set(0, 0, width, height);
        mPaint.setColor(bgColor);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(rect, height / 2f, height / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        // Position is zero-based, so the third of five pages reads "3/5".
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // drawText takes a baseline, so subtracting the mean of ascent and descent centres the
        // glyphs vertically on height / 2.
        canvas.drawText(text, width / 2f, height / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
