/*
 * Loads remote images into ImageView widgets through Glide and saves bitmaps into the public DCIM
 * folder. Every Glide call is built on the application context with a RequestOptions object that
 * sets a placeholder drawable, plus optional blur or corner transformations. For saving, downImage
 * fetches the image with HttpURLConnection on an AsyncTask worker through getBitmap. Back on the
 * main thread it hands the bitmap to saveImageToGallery, which writes a JPEG, registers it with
 * MediaStore and asks the media scanner to index it. OnImageDownloadFinishListener reports start,
 * finish and error to the caller.
 */
package com.book.weaponRead.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.view.CornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Glide图片加载
 */

public class ImageUtil {

    /**
     * 普通图片加载
     * @param url
     * @param imageView
     */
    public static void loadImage(String url, ImageView imageView) {
        // One drawable covers all three states: placeholder while loading, error when the request
        // fails, and fallback when url is null. A null url therefore shows the default image
        // instead of failing.
        RequestOptions option = new RequestOptions()
                .placeholder(R.mipmap.defined_image)//设置占位图
                .error(R.mipmap.defined_image)//设置错误图
                .fallback(R.mipmap.defined_image);//设置请求图片为null时的图
        // Glide is bound to the application context, so the request is not cancelled when an
        // Activity or Fragment is destroyed.
        Glide.with(MainApplication.getContext())
                .load(url)
                .apply(option)
                .into(imageView);
    }

    /**
     * 高斯模糊图片加载
     * @param url
     * @param imageView
     */
    public static void loadBlurImage(String url, ImageView imageView){
        RequestOptions option = new RequestOptions()
                .placeholder(R.mipmap.defined_image)//设置占位图
                .error(R.mipmap.defined_image)//设置错误图
                .fallback(R.mipmap.defined_image);//设置请求图片为null时的图
        // BlurTransformation gets blur radius 80 and sampling 3. The sampling factor shrinks the
        // bitmap to a third of its width and height before blurring, which keeps the large radius
        // affordable.
        Glide.with(MainApplication.getContext())
                .load(url)
                .apply(option)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(80, 3)))
                .into(imageView);
    }

    /**
     * 加载头像
     * @param url
     * @param imageView
     */
    public static void loadImageUser(String url, ImageView imageView) {
        // Same chain as loadImage, but every state uses the head drawable, so a missing or broken
        // avatar shows the default head.
        RequestOptions option = new RequestOptions()
                .placeholder(R.mipmap.defined_head)//设置占位图
                .error(R.mipmap.defined_head)//设置错误图
                .fallback(R.mipmap.defined_head);//设置请求图片为null时的图
        Glide.with(MainApplication.getContext())
                .load(url)
                .apply(option)
                .into(imageView);
    }

    /**
     *
     * @param url
     * @param imageView
     * @param radius 半径
     */
    public static void loadRoundedImage(String url, ImageView imageView, int radius){
        // Returning before Glide is called leaves the ImageView showing whatever it already had,
        // with no placeholder. The corner overload below has no such check and lets a null url
        // reach its fallback drawable.
        if(url == null){
            return;
        }
        // RESOURCE stores only the decoded, rounded result on disk, so a later request with the
        // same url and radius skips decoding and transforming. A different radius is a separate
        // cache entry.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defined_image)//设置占位图
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new RoundedCorners(radius));

        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(MainApplication.getContext()).load(url).apply(options).
                transition(DrawableTransitionOptions.withCrossFade());
        drawableRequestBuilder.into(imageView);
    }

    /**
     * 图片圆角设置
     * @param url
     * @param imageView
     * @param radius 半径
     * @param leftTop
     * @param rightTop
     * @param leftBottom
     * @param rightBottom
     */
    public static void loadRoundedImage(String url, ImageView imageView, int radius,
                                        boolean leftTop, boolean rightTop,
                                        boolean leftBottom, boolean rightBottom){
        // Corner flags are forwarded unchanged. Per the note below, passing true keeps a corner
        // square, so (false, false, true, true) rounds only the two top corners.
        CornerTransform cornerTransform = new CornerTransform(MainApplication.getContext(), radius);
        //setExceptCorner=指定不设置为圆角的位置，true表示不是圆角
        cornerTransform.setExceptCorner(leftTop, rightTop, leftBottom, rightBottom);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.defined_image)//设置占位图
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.defined_image)//设置错误图
                .fallback(R.mipmap.defined_image)//设置请求图片为null时的图
                .transform(cornerTransform);
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(MainApplication.getContext()).load(url).apply(options).
                transition(DrawableTransitionOptions.withCrossFade());
        drawableRequestBuilder.into(imageView);
    }

    /**
     * 先保存，再通知相册
     * @param mBitmap
     */
    public static void saveImageToGallery(Bitmap mBitmap) {

        // Writing needs mounted external storage; in any other state the user gets a toast and the
        // bitmap is not saved.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            ToastUtils.showLong("sdcard未使用");
            return ;
        }
        //获取当前手机存储图片的文件夹
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        // The mkdir result is ignored; if the folder still cannot be created, opening the stream
        // below throws FileNotFoundException and the method returns.
        if(!appDir.exists()){
            appDir.mkdir();
        }
        //图片名称和路径
        String fileName = System.currentTimeMillis() + ".jpg";
        // The name is the current time in milliseconds plus .jpg, so two saves within the same
        // millisecond target the same file.
        File file = new File(appDir, fileName);

        //保存
        try{
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; JPEG has no alpha channel, so any
            // transparency in the bitmap is dropped.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100,fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returning here skips the MediaStore insert, the success toast and the scanner
            // broadcast.
            return ;
        } catch (IOException e) {
            e.printStackTrace();
            return ;
        }
        //其次及把文件插入到系统图库
        try {
            // insertImage adds a copy of the file to the MediaStore images table with fileName as
            // its title, and the DCIM file written above stays where it is. A failure here is only
            // logged.
            MediaStore.Images.Media.insertImage(MainApplication.getContext().getContentResolver(),
                    file.getAbsolutePath(),fileName,null);
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ToastUtils.showLong("保存成功");
        //最后通知图库更新
        MainApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Downloads and decodes a URL synchronously, so it must run off the main thread. It returns
     * null on any IOException, including a malformed path, and also when BitmapFactory cannot
     * decode the bytes. A non-null listener additionally receives the IOException through error.
     */
    private static Bitmap getBitmap(String path, OnImageDownloadFinishListener listener) {
        Bitmap bitmap;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(path);
            urlConnection = (HttpURLConnection) url.openConnection();

            //设置连接超时为6秒
            urlConnection.setConnectTimeout(6000);
            //设置下载不使用缓存
            urlConnection.setUseCaches(false);
            //设置当前可从服务器获取内容
            urlConnection.setDoInput(true);
            //得到返回的文件流
            InputStream inputStream = urlConnection.getInputStream();
            // The inner finally closes the stream even if decoding throws, and the outer finally
            // disconnects whether or not the request succeeded.
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            if (listener != null) listener.error(e);
            e.printStackTrace();
            bitmap = null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Must be called on the main thread, because it starts an AsyncTask. start, finish and the
     * error callback run on the main thread.
     */
    public static void downImage(final Context context,
                                 final String path,
                                 final OnImageDownloadFinishListener listener) {
        //异步请求数据
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onPreExecute runs before the worker starts, so start always reaches the listener
                // before finish or error.
                if (listener != null) {
                    listener.start();
                }
            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                // Runs on the worker thread, keeping the network call and the decode off the UI
                // thread.
                return getBitmap(path, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // After an IOException the listener receives error once, here.
                if (bitmap == null) {
                    // A null bitmap stands for both a network failure and data that is not an
                    // image, so the caller cannot tell these cases apart.
                    if (listener != null) {
                        listener.error(new Exception("下载失败"));
                    }
                } else {
                    // Saving runs on the main thread before finish. By the time the listener
                    // receives the bitmap, the save attempt has already ended.
                    saveImageToGallery(bitmap);
                    if (listener != null) {
                        listener.finish(bitmap);
                    }
                }
            }
        };
        // The task is started without parameters; path and listener reach it through the captured
        // final variables.
        task.execute();
    }

    public static void saveImageToGallery(Context context,
                                          String path,
                                          OnImageDownloadFinishListener listener) {
        // Delegates straight to downImage, so this overload downloads path and then runs the
        // single-bitmap save above. Like downImage, it has to be called on the main thread.
        downImage(context, path, listener);
    }

    /**
     * Callbacks are empty methods rather than abstract ones, so a subclass overrides only the ones
     * it needs, for example just finish.
     */
    public static abstract class OnImageDownloadFinishListener {
        public void start() {
        }

        public void finish(Bitmap bitmap) {
        }

        public void error(Exception e) {

        }
    }
}
