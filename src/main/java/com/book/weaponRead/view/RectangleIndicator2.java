/*
 * Sets up the banner library's rectangle indicator when it is built: each size is given in dp and
 * turned into pixels by multiplying by the screen density, then the normal and selected colours
 * are set.
 */
package com.book.weaponRead.view;

import android.content.Context;
import android.graphics.Color;

import com.youth.banner.indicator.RectangleIndicator;

/**
 * Banner indicator of short bars, the selected one longer and white, the others half-transparent.
 */
public class RectangleIndicator2 extends RectangleIndicator {

    public RectangleIndicator2(Context context) {
        super(context);
        // At density 2 the selected bar becomes 28 by 6 px.
        float density = context.getResources().getDisplayMetrics().density;
        config.setNormalWidth((int) (6 * density));
        config.setSelectedWidth((int) (14 * density));
        config.setHeight((int) (3 * density));
        config.setRadius((int) (2 * density));
        config.setIndicatorSpace((int) (4 * density));
        config.setNormalColor(0x88FFFFFF);
        config.setSelectedColor(Color.WHITE);
    }
}
