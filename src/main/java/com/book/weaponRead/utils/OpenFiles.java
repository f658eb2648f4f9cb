package com.book.weaponRead.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Intents that open a downloaded file in another app, handed over through the app's FileProvider.
 */
public class OpenFiles {

    /**
     * type is the file extension, e.g. "pdf" or "docx".
     */
    public static Intent getFileIntent(Context context, String path, String type) {
        String mime = type == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.toLowerCase(Locale.ROOT));
        return viewIntent(context, path, mime == null ? "*/*" : mime);
    }

    public static Intent getPdfFileIntent(Context context, String path) {
        return viewIntent(context, path, "application/pdf");
    }

    private static Intent viewIntent(Context context, String path, String mime) {
        Uri uri = FileProvider.getUriForFile(context, "com.book.weaponread.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
