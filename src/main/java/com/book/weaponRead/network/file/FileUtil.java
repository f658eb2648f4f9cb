package com.book.weaponRead.network.file;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc  : 下载文件的保存
 * </pre>
 */
public class FileUtil {

    /**
     * Writes the body to destDir/destName, creating the folder, and returns the file.
     */
    public static File saveFile2(ResponseBody body, String destDir, String destName) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destName);
        InputStream is = body.byteStream();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } finally {
            if (fos != null) {
                fos.close();
            }
            is.close();
        }
        return file;
    }

    /**
     * Copies a picked picture to a cache file to upload it, since a content Uri has no file path.
     * Returns null, after a toast, when it cannot be read.
     */
    public static File copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            ToastUtils.showLong("图片读取失败");
            return null;
        }
    }
}
