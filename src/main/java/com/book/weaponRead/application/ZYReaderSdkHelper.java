package com.book.weaponRead.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.dalralia.plug.api.ZYReaderPluginApi;

public class ZYReaderSdkHelper {

    /**
     * These are public and mutable, and getToken reads their current values on every call.
     */
    public static String sPlatform = "YOUR_ZYREADER_PLATFORM_ID";
    public  static  String sKey = "YOUR_ZYREADER_PRIVATE_KEY";
    public  static  String sAccountExt="";

    public static String getToken(String nb_id) {
        return ZYReaderPluginApi.getToken(sKey, nb_id, sPlatform);
    }

    /**
     * Reads MainApplication.getContext(), so it must run after MainApplication.onCreate has stored
     * the context, as both of its callers do. Every call turns debug mode on and auto-update off.
     */
    public static void initSdk() {
        ZYReaderPluginApi.setDebugMode(true);
        ZYReaderPluginApi.setEnableAutoUpdate(false);
        ZYReaderPluginApi.installPluginPre(MainApplication.getContext());
    }

    private static final String PARAM_ID = "id";
    private static final String PARAM_READ_FILE_PATH = "filepath";
    private static final String PARAM_READ_POSITION = "readposition";

    private static final String SCHEME_BASE_PRE = "zyreaderplugin://" + AppUtils.getAppPackageName();

    private static final String SCHEME_BOOK_DETAIL_PRE = SCHEME_BASE_PRE + "/bookdetail?bookid=";
    private static final String SCHEME_VOICE_DETAIL_PRE = SCHEME_BASE_PRE + "/voicedetail?bookid=";
    private static final String SCHEME_BOOK_DEL_PRE = SCHEME_BASE_PRE + "/bookdel?bookids=";
    private static final String SCHEME_VOICE_PLAYER_PRE = SCHEME_BASE_PRE + "/voiceplayer?bookid=";
    private static final String SCHEME_BOOK_READING_PRE = SCHEME_BASE_PRE + "/bookreading?bookid=";
    private static final String SCHEME_LOCAL_BOOK_READING_PRE = SCHEME_BASE_PRE + "/localbookreading";

    //进入书籍的详情页
    public static void enterBookDetail(Context conetxt, int bookId) {
        String url = SCHEME_BOOK_DETAIL_PRE + bookId;
        openURLByBrowser(conetxt, url);
    }

    //进入书籍的阅读
    public static void enterBook(Context conetxt, int bookId) {
        String url = SCHEME_BOOK_READING_PRE + bookId;
        openURLByBrowser(conetxt, url);
    }

    /**
     * 进入音频详情
     */
    public static void enterVoiceDetail(Context context, int bookId) {
        String url = SCHEME_VOICE_DETAIL_PRE + bookId;
        openURLByBrowser(context, url);
    }

    public static void enterVoicePlay(Context context, int bookId) {
        String url = SCHEME_VOICE_PLAYER_PRE + bookId;
        openURLByBrowser(context, url);
    }

    /**
     * bookIds is appended as given, with no encoding; the plugin's reply reaches the activity's
     * onActivityResult with requestCode.
     */
    public static void deleteBooks(Activity context, String bookIds, int requestCode) {
        String url = SCHEME_BOOK_DEL_PRE + bookIds;
        openURLByBrowser(context, url, requestCode);
    }

    /**
     * Values are appended without URL encoding, so they must not contain '&', '?' or '#'. Example:
     * id 5, path /a/b.epub and position 10 give
     * .../localbookreading?id=5&filepath=/a/b.epub&readposition=10.
     */
    public static void enterLocalEpubBookReading(Activity context, String id, String filePath, String lastReadPosition) {
        StringBuilder builder = new StringBuilder(SCHEME_LOCAL_BOOK_READING_PRE);
        builder.append("?").append(PARAM_ID).append("=").append(id)
                .append("&").append(PARAM_READ_FILE_PATH).append("=").append(filePath)
                .append("&").append(PARAM_READ_POSITION).append("=").append(lastReadPosition);
        openURLByBrowser(context, builder.toString());
    }


    /**
     * 通过 ACTION_VIEW 打开URL
     */
    private static void openURLByBrowser(Context context, String url) {
        // Any exception, such as no activity handling the URI, is printed and swallowed, so
        // callers get no sign that the screen did not open.
        try {
            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Variant that waits for a result: the reply comes back to the calling activity's
     * onActivityResult with requestCode, and errors are handled as in the two-argument version.
     */
    private static void openURLByBrowser(Activity context, String url, int requestCode) {
        try {
            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivityForResult(i, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
