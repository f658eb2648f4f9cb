// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.dalralia.plug.tools;

import android.util.Log;

public class LOG {
    public static boolean DEBUG = false;

    public static void d(String msg) {
        d("ZYReaderPlugin", msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, msg);
    }
}
