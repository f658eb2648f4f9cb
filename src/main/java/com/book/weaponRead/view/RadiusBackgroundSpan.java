/*
 * Draws a run of text as a rounded rectangle in bgColor with the text on top in textColor, padded
 * by radius pixels left and right. getSize measures the text, adds the padding and stores the
 * result in size; draw reuses that stored width, so it depends on getSize having been called for
 * the span first.
 */
package com.book.weaponRead.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text on a rounded background with radius pixels of padding on each side.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {
    private final int textColor;
    private final int bgColor;
    private final int radius;
    private int size;

    public RadiusBackgroundSpan(int textColor, int bgColor, int radius) {
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.radius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: 40 px of text with radius 6 gives 40 + 12 = 52 px.
        size = (int) (paint.measureText(text, start, end) + 2 * radius);
        return size;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        // The rectangle runs from the font's ascent to its descent around baseline y, not from the
        // line's top to bottom.
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + size, y + paint.descent()), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, y, paint);
        // Puts back the caller's colour, since the same paint draws the rest of the line.
        paint.setColor(color);
    }
}
