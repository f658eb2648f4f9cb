/*
 * Queries the external MediaStore files table for rows whose path ends in .epub or .txt, newest
 * modification first. It returns id, path, title, size and modification time. As a CursorLoader,
 * it runs the query off the main thread and hands the cursor to its loader callbacks.
 */
package com.welveto.reader.media;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * 查询本机的电子书文件(epub, txt), 新修改的在前
 */
public class LocalFileLoader extends CursorLoader {

    public LocalFileLoader(Context context) {
        super(context, MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns.DATE_MODIFIED},
                MediaStore.Files.FileColumns.DATA + " LIKE ? OR " + MediaStore.Files.FileColumns.DATA + " LIKE ?",
                new String[]{"%.epub", "%.txt"},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }
}
