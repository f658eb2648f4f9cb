/*
 * Supplies images for Html.fromHtml text by returning a placeholder drawable at once and
 * downloading the real image in a background task. getDrawable creates a URLDrawable that draws a
 * 1x1 btn_gray placeholder and starts an ImageGetterAsyncTask for the URL. That task later swaps
 * the downloaded bitmap into the URLDrawable's drawable field and resets the TextView's text, so
 * the span is measured again at its new bounds. The TextView and the URLDrawable are both held
 * weakly, so a view that is gone simply gets no update.
 */
package com.book.weaponRead.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.book.weaponRead.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class MyImageGetter implements Html.ImageGetter {
    private Context mContext;
    private WeakReference<TextView> mTextViewReference;
    private int mWidth;

    public MyImageGetter(Context context, TextView textView, int width) {
        //注意context的使用，可以防止内存泄露
        this.mContext = context.getApplicationContext();
        this.mTextViewReference = new WeakReference<TextView>(textView);
        this.mWidth = width;
    }

    @Override
    public Drawable getDrawable(String mUrl) {
        // Runs once per img tag; each call starts its own download with no caching, so a repeated
        // URL is fetched again.
        URLDrawable urlDrawable = new URLDrawable(mContext);
        //开启异步任务请求网络获得image
        new ImageGetterAsyncTask(mUrl, urlDrawable).execute();

        return urlDrawable;
    }

    public class URLDrawable extends BitmapDrawable {

        /**
         * Holds the placeholder at first and is replaced in onPostExecute; draw always delegates
         * to whatever this field currently holds.
         */
        protected Drawable drawable;

        public URLDrawable(Context context) {
            /* 先用1x1的占位图，图片加载完成后再替换drawable并更新边界 */
            Rect rect = new Rect(0, 0, 1, 1);
            this.setBounds(rect);
            drawable = context.getResources().getDrawable(R.drawable.btn_gray);
            /* 设置drawable初始的边界 */
            drawable.setBounds(rect);
        }

        @Override
        public void draw(Canvas canvas) {
            /* 每次重绘的时候都调用更新后的drawable */
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {

        WeakReference<URLDrawable> mURLDrawableReference;
        String mUrl;

        public ImageGetterAsyncTask(String url, URLDrawable urlDrawable) {

            this.mURLDrawableReference = new WeakReference<URLDrawable>(urlDrawable);
            this.mUrl = url;

        }

        @Override
        protected Drawable doInBackground(String... params) {
            /* 在这个方法内部，我们请求网络并且解析image,并绑定image边界 */
            Bitmap bitmap = null;
            // If opening or reading fails, bitmap stays null and execution still continues to
            // build a drawable below.
            try (InputStream in = new URL(mUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            // Every image is forced into a square of mWidth pixels, whatever the bitmap's aspect
            // ratio; a width of 300 gives 300x300.
            Rect rect = new Rect(0, 0, mWidth, mWidth);

            if (mURLDrawableReference.get() != null) {
                mURLDrawableReference.get().setBounds(rect);
            }
            drawable.setBounds(rect);

            return drawable;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            if (drawable != null) {
                /* 把加载好的图片赋给URLDrawable的drawable字段，最后通知TextView重绘 */
                if (mURLDrawableReference.get() != null) {
                    mURLDrawableReference.get().drawable = drawable;
                }
                if (mTextViewReference.get() != null) {
                    // Setting the same text again makes the TextView lay out its spans anew, so
                    // the new bounds and drawable are used.
                    mTextViewReference.get().setText(mTextViewReference.get().getText());
                }
            }

        }
    }
}
