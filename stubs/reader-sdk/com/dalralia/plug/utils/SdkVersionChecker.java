// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.dalralia.plug.utils;

import android.os.Build;

public class SdkVersionChecker {
    public static boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= 19;
    }
}
