/*
 * Produces a new bitmap from Glide's pool and paints the cropped picture into it through a shader
 * as a rounded rectangle. It then patches back square corners where asked. The radius and corner
 * flags also form a key that Glide uses both for its disk cache and for comparing transformations,
 * so two instances with equal settings share cached results.
 */
package com.book.weaponRead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the picture and rounds its corners by radius pixels,
 * except the corners named in setExceptCorner, which stay square.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "com.book.weaponRead.view.CornerTransform";
    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * true keeps that corner square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop scales the picture to cover outWidth by outHeight and cuts off the overflow,
        // so the result has the requested size.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha so the area outside the rounded rectangle stays
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Each patch is a radius-by-radius square drawn with the same shader, so it repaints the
        // picture's own pixels over the rounded corner. For example, with radius 20 on a 200x100
        // bitmap, the bottom-right patch fills (180,80) to (200,100).
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        return result;
    }

    private String key() {
        // Joins the class id, radius and the four flags. For example, radius 20 with only the
        // top-left flag appends "20.0truefalsefalsefalse", because radius is a float.
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode follow the same key as updateDiskCacheKey, so equal settings mean
        // equal transformations for Glide's caches.
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
