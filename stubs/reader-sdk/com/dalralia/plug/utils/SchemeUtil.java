// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.dalralia.plug.utils;

import android.net.Uri;

public class SchemeUtil {
    public static String SCHEME_HOST;

    public static Uri getHomePageUri() {
        return Uri.parse("zyreaderplugin://" + SCHEME_HOST + "/home");
    }
}
