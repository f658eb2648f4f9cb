// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.dalralia.plug.tools;

import android.util.Log;

public class TraceLog {
    private static final String TAG = "ZYReaderPlugin";

    public static void log(String msg) {
        LOG.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
