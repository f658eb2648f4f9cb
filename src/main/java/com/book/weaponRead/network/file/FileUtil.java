package com.book.weaponRead.network.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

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
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
        return file;
    }
}
